/*
 * Enumerates completeness failures for runtime licenses, master licenses and activation data, each
 * pairing a numeric id with a name string equal to the constant's own name.
 */
package de.zalronix.licensing.api;

public enum DataCompletenessValidationCodes
{
    RUNTIME_LICENSE_HAS_NO_UUID(101, "RUNTIME_LICENSE_HAS_NO_UUID"),

    RUNTIME_LICENSE_HAS_NO_MASTER_REFERENCE(102, "RUNTIME_LICENSE_HAS_NO_MASTER_REFERENCE"),

    RUNTIME_LICENSE_HAS_INCOMPLETE_DATA(104, "RUNTIME_LICENSE_HAS_INCOMPLETE_DATA"),

    MASTER_LICENSE_HAS_NO_UUID(103, "MASTER_LICENSE_HAS_NO_UUID"),

    MASTER_LICENSE_HAS_INCOMPLETE_DATA(104, "MASTER_LICENSE_HAS_INCOMPLETE_DATA"),

    ACTIVATION_DATA_HAS_NO_MASTER_UUID(110, "ACTIVATION_DATA_HAS_NO_MASTER_UUID"),

    ACTIVATION_DATA_HAS_NO_RUNTIME_UUID(111, "ACTIVATION_DATA_HAS_NO_RUNTIME_UUID"),

    ACTIVATION_DATA_HAS_NO_VOLUME_TIMESTAMP(112, "ACTIVATION_DATA_HAS_NO_VOLUME_TIMESTAMP"),

    ACTIVATION_DATA_HAS_NO_FINGERPRINT(113, "ACTIVATION_DATA_HAS_NO_FINGERPRINT"),

    ACTIVATION_DATA_HAS_NO_USED_VOLUME(114, "ACTIVATION_DATA_HAS_NO_USED_VOLUME"),

    ERROR(100, "ERROR");


    /**
     * Spelled the same as the constant, so getCodeName() returns what name() would return.
     */
    private final String codeName;
    private final int codeId;

    /**
     * ordinal() follows declaration order rather than codeId: MASTER_LICENSE_HAS_NO_UUID (103) is
     * declared after an entry with 104, so sort or persist by getCodeId() when the numeric order
     * matters.
     */
    DataCompletenessValidationCodes(int codeId, String codeName)
    {
        this.codeName = codeName;
        this.codeId = codeId;
    }

    public String getCodeName()
    {
        return this.codeName;
    }

    public int getCodeId()
    {
        return this.codeId;
    }
}

package de.zalronix.licensing.entities;

import de.zalronix.licensing.api.DataCompletenessValidationCodes;
import de.zalronix.licensing.exception.DataCompletenessValidationException;

import java.io.Serializable;
import java.util.Date;

/**
 * entity for activation specific data
 * 
 * 
 */
public class ActivationData implements Serializable
{
    /**
     * The field initialisers act as unset markers. The -1 ids and volume and the 0 timestamp all
     * fail validateCompleteness until they are set.
     */
    private static final long serialVersionUID = 6331448029173737221L;

    /**
     * unique serial id from master
     */
    private long uniqueMasterId = -1;

    /**
     * unique serial id from runtime
     */
    private long uniqueRuntimeId = -1;

    /**
     * token linked to runtime
     */
    private String securityToken = null;

    /**
     * used volume for the related runtime license
     */
    private long volumeUsed = -1;

    /**
     * timestamp of last volume update
     */
    private long volumeTimestamp = 0;

    /**
     * Validate completness of Object
     * 
     * @throws DataCompletenessValidationException Not complete
     */
    public void validateCompleteness() throws DataCompletenessValidationException
    {
        // Checks run in a fixed order and only the first failing field is reported. A later gap
        // stays hidden until the earlier one is filled.
        DataCompletenessValidationCodes error = null;
        // Ids must be at least 1, so both the -1 default and 0 are rejected.
        if (1 > this.uniqueMasterId)
        {
            error = DataCompletenessValidationCodes.ACTIVATION_DATA_HAS_NO_MASTER_UUID;
        }
        else if (1 > this.uniqueRuntimeId)
        {
            error = DataCompletenessValidationCodes.ACTIVATION_DATA_HAS_NO_RUNTIME_UUID;
        }
        else if (0 > this.volumeUsed)
        {
            // A used volume of 0 passes; only negative values such as the -1 default fail.
            error = DataCompletenessValidationCodes.ACTIVATION_DATA_HAS_NO_USED_VOLUME;
        }
        else if (1 > this.volumeTimestamp)
        {
            // The timestamp must be at least 1, so the 0 default fails.
            error = DataCompletenessValidationCodes.ACTIVATION_DATA_HAS_NO_VOLUME_TIMESTAMP;
        }

        // securityToken is never checked, so a null token passes validation.
        if (null != error)
        {
            throw new DataCompletenessValidationException(error);
        }
    }

    /**
     * Export the object to a string that's readable by humans.
     * 
     * @return the string representation of the current object in a readable format.
     */
    public final StringBuilder print()
    {
        // The header is the runtime class's simple name, so a subclass prints its own name.
        final StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());

        sb.append("\n\t - uniqueMasterId   = " + this.uniqueMasterId);
        sb.append("\n\t - uniqueRuntimeId  = " + this.uniqueRuntimeId);
        sb.append("\n\t - securityToken    = " + this.securityToken);
        sb.append("\n\t - volumeUsed       = " + this.volumeUsed);
        sb.append("\n\t - volumeTimestamp  = " + printDate(this.volumeTimestamp));

        return sb;
    }

    /**
     * print out a date
     * 
     * @param timestamp timestamp of a date
     * @return the date as string, or the raw value if not positive
     */
    private static String printDate(final long timestamp)
    {
        // Values below 1 print as the plain number; the 0 default prints "0" rather than a date.
        if (1 > timestamp)
        {
            return Long.toString(timestamp);
        }
        return new Date(timestamp).toString();
    }

    /**
     * @return the uniqueMasterId
     */
    public long getUniqueMasterId()
    {
        return uniqueMasterId;
    }

    /**
     * @param uniqueMasterId the uniqueMasterId to set
     */
    public void setUniqueMasterId(long uniqueMasterId)
    {
        this.uniqueMasterId = uniqueMasterId;
    }

    /**
     * @return the uniqueRuntimeId
     */
    public long getUniqueRuntimeId()
    {
        return uniqueRuntimeId;
    }

    /**
     * @param uniqueRuntimeId the uniqueRuntimeId to set
     */
    public void setUniqueRuntimeId(long uniqueRuntimeId)
    {
        this.uniqueRuntimeId = uniqueRuntimeId;
    }

    /**
     * @return the securityToken
     */
    public String getSecurityToken()
    {
        return securityToken;
    }

    /**
     * @param securityToken the securityToken to set
     */
    public void setSecurityToken(String securityToken)
    {
        this.securityToken = securityToken;
    }

    /**
     * @return the volumeUsed
     */
    public long getVolumeUsed()
    {
        return volumeUsed;
    }

    /**
     * @param volumeUsed the volumeUsed to set
     */
    public void setVolumeUsed(long volumeUsed)
    {
        this.volumeUsed = volumeUsed;
    }

    /**
     * @return the volumeTimestamp
     */
    public long getVolumeTimestamp()
    {
        return volumeTimestamp;
    }

    /**
     * @param volumeTimestamp the volumeTimestamp to set
     */
    public void setVolumeTimestamp(long volumeTimestamp)
    {
        this.volumeTimestamp = volumeTimestamp;
    }
}

/*
 * Checks ActivationData.validateCompleteness, which throws DataCompletenessValidationException
 * with the code of the first missing field. It also checks that each
 * DataCompletenessValidationCodes constant gives its own name as its code name. complete builds
 * data that passes, and each case breaks fields of a fresh copy.
 */
package de.zalronix.licensing.entities;

import static org.junit.jupiter.api.Assertions.*;

import de.zalronix.licensing.api.DataCompletenessValidationCodes;
import de.zalronix.licensing.exception.DataCompletenessValidationException;

import org.junit.jupiter.api.Test;

class ActivationDataTest
{
    private static ActivationData complete()
    {
        ActivationData data = new ActivationData();
        data.setUniqueMasterId(7);
        data.setUniqueRuntimeId(42);
        data.setVolumeUsed(0);
        data.setVolumeTimestamp(1000);
        return data;
    }

    private static DataCompletenessValidationException failure(ActivationData data)
    {
        return assertThrows(DataCompletenessValidationException.class, data::validateCompleteness);
    }

    @Test
    void checksRunInOrderAndNameTheMissingField() throws Exception
    {
        complete().validateCompleteness();
        // With nothing set, the master id check fires first.
        assertEquals(DataCompletenessValidationCodes.ACTIVATION_DATA_HAS_NO_MASTER_UUID, failure(new ActivationData()).getError());

        ActivationData data = complete();
        // Runtime id and used volume are both broken here, and the runtime id is reported, so it
        // is checked before the volume.
        data.setUniqueRuntimeId(0);
        data.setVolumeUsed(-1);
        assertEquals(DataCompletenessValidationCodes.ACTIVATION_DATA_HAS_NO_RUNTIME_UUID, failure(data).getError());

        data = complete();
        // A used volume of -1 counts as missing, while the 0 set in complete passes.
        data.setVolumeUsed(-1);
        assertEquals(DataCompletenessValidationCodes.ACTIVATION_DATA_HAS_NO_USED_VOLUME, failure(data).getError());

        data = complete();
        // A volume timestamp of 0 counts as missing; getErrorCodeName gives the name of the
        // constant.
        data.setVolumeTimestamp(0);
        assertEquals("ACTIVATION_DATA_HAS_NO_VOLUME_TIMESTAMP", failure(data).getErrorCodeName());
    }

    @Test
    void everyCodeNameIsItsConstantName()
    {
        // Loops over values(), so any code added later is held to the same rule.
        for (DataCompletenessValidationCodes code : DataCompletenessValidationCodes.values())
        {
            assertEquals(code.name(), code.getCodeName());
        }
    }
}

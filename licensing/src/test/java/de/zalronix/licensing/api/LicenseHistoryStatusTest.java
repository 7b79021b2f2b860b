/*
 * Checks the response codes of LicenseHistoryStatus.validateActivation and validateDeactivation,
 * which take the actual volume (deactivation also takes the caller's security token) and return
 * null when the step may go ahead. status builds a history from four nullable flags with the
 * stored token "abc". The tests set several blocking flags at once, which pins down which check is
 * reported first.
 */
package de.zalronix.licensing.api;

import static de.zalronix.licensing.api.ActivationResponseCodes.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class LicenseHistoryStatusTest
{
    private static LicenseHistoryStatus status(Boolean created, Boolean activated, Boolean deactivated, Boolean disabled)
    {
        LicenseHistoryStatus status = new LicenseHistoryStatus();
        status.setIsCreated(created);
        status.setIsActivated(activated);
        status.setIsDeactivated(deactivated);
        status.setIsDisabled(disabled);
        status.setSecurityToken("abc");
        return status;
    }

    @Test
    void activationGoesOnFromCreatedOrDeactivated()
    {
        // Activation may start from a created status or from one that was deactivated and not
        // disabled; with no flags at all the result is ERROR.
        assertNull(status(true, null, null, null).validateActivation(100L));
        assertNull(status(null, false, true, false).validateActivation(100L));
        assertEquals(ERROR, status(null, null, null, null).validateActivation(100L));
    }

    @Test
    void activationIsBlockedInOrder()
    {
        // Both activated and disabled: a used volume of 120 above the actual 100 is reported
        // first. With an actual volume of 120 the volume fits, and already activated comes next.
        // Disabled is reported on its own only when the license is not activated.
        LicenseHistoryStatus status = status(true, true, null, true);
        status.setVolumeUsed(120L);
        assertEquals(VOLUME_USED_FOUND_GREATER_THAN_ACTUAL_VOLUME, status.validateActivation(100L));
        assertEquals(RUNTIME_LICENSE_ALREADY_ACTIVATED, status.validateActivation(120L));
        assertEquals(RUNTIME_DISABLED_ADMIN, status(true, null, null, true).validateActivation(100L));
    }

    @Test
    void deactivationChecksFingerprintsFirst()
    {
        // Tokens are compared before anything else: a different token gives
        // SECURITY_TOKENS_NOT_MATCHING, while a blank token or a missing stored token gives
        // ERROR_DEACTIVATING_RUNTIME_LICENSE.
        LicenseHistoryStatus status = status(true, true, true, true);
        assertEquals(SECURITY_TOKENS_NOT_MATCHING, status.validateDeactivation(100L, "xyz"));
        assertEquals(ERROR_DEACTIVATING_RUNTIME_LICENSE, status.validateDeactivation(100L, " "));
        status.setSecurityToken(null);
        assertEquals(ERROR_DEACTIVATING_RUNTIME_LICENSE, status.validateDeactivation(100L, "abc"));
    }

    @Test
    void deactivationIsBlockedInOrderAfterMatchingFingerprints()
    {
        LicenseHistoryStatus status = status(true, true, true, true);
        status.setVolumeUsed(120L);
        // " abc " is expected to match "abc", so surrounding whitespace is ignored; disabled is
        // then reported before the volume check.
        assertEquals(RUNTIME_DISABLED_ADMIN, status.validateDeactivation(100L, " abc "));
        status.setIsDisabled(false);
        // With disabled cleared, a used volume of 120 above the actual 100 fails; with an actual
        // volume of 120 the already-deactivated flag decides.
        assertEquals(VOLUME_USED_FOUND_GREATER_THAN_ACTUAL_VOLUME_DEACTIVATION, status.validateDeactivation(100L, "abc"));
        assertEquals(RUNTIME_LICENSE_ALREADY_DEACTIVATED, status.validateDeactivation(120L, "abc"));
        // A license that was created but never activated cannot be deactivated; one that is
        // activated, not deactivated and not disabled passes.
        assertEquals(RUNTIME_LICENSE_CURRENTLY_ONLY_CREATED_AND_NOT_ACTIVATED, status(true, false, null, null).validateDeactivation(100L, "abc"));
        assertNull(status(true, true, false, false).validateDeactivation(100L, "abc"));
    }
}

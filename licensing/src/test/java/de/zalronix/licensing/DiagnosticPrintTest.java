/*
 * Checks the diagnostic print output of MasterLicense, RuntimeLicense, ActivationData and
 * LicenseHistoryStatus, each of which prints one padded "name = value" line per field. The
 * assertions match the exact padding, so changing the column widths in a print method breaks them.
 */
package de.zalronix.licensing;

import static org.junit.jupiter.api.Assertions.*;

import de.zalronix.licensing.api.LicenseHistoryStatus;
import de.zalronix.licensing.entities.ActivationData;
import de.zalronix.licensing.entities.MasterLicense;
import de.zalronix.licensing.entities.RuntimeLicense;

import org.junit.jupiter.api.Test;

class DiagnosticPrintTest
{
    @Test
    void printsShowFieldsAndOnlyTheSizeOfBytes()
    {
        MasterLicense master = new MasterLicense();
        master.setLicensee("ACME");
        // The key is expected to print as its length, "3 bytes", rather than as its content.
        master.setPrivateruntimekey(new byte[] { 11, 12, 13 });
        String printed = master.print().toString();
        assertTrue(printed.startsWith("MasterLicense:"));
        assertTrue(printed.contains("licensee           = ACME"));
        assertTrue(printed.contains("privateruntimekey  = 3 bytes"));
        // An unset time limit prints as -1, the value a new MasterLicense starts with.
        assertTrue(printed.contains("timelimit          = -1"));

        RuntimeLicense runtime = new RuntimeLicense();
        runtime.getFunctiongroups().add("OCR");
        // A list prints in brackets with spaced items, and an empty property map prints as EMPTY.
        assertTrue(runtime.print().toString().contains("functiongroups   = [ OCR ]"));
        assertTrue(runtime.print().toString().contains("properties       = EMPTY"));

        ActivationData data = new ActivationData();
        data.setSecurityToken("abc");
        assertTrue(data.print().toString().contains("securityToken    = abc"));
        assertTrue(data.print().toString().contains("volumeTimestamp  = 0"));

        LicenseHistoryStatus status = new LicenseHistoryStatus();
        status.setVolumeUsed(5L);
        assertTrue(status.print().toString().contains("volumeUsed     = 5"));
        // A Boolean flag that was never set prints as null.
        assertTrue(status.print().toString().contains("isCreated      = null"));
    }
}

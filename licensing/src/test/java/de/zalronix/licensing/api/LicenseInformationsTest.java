/*
 * Checks that LicenseInformations joins a RuntimeLicense with its SecondaryLicenseInformations,
 * and how a list of them prints. The Secondary class answers every call with a constant, so each
 * value in the result can be traced to one of the two sources.
 */
package de.zalronix.licensing.api;

import static org.junit.jupiter.api.Assertions.*;

import de.zalronix.licensing.entities.RuntimeLicense;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class LicenseInformationsTest
{
    private static class Secondary implements SecondaryLicenseInformations
    {
        public String getToken()
        {
            return "alice";
        }

        public boolean isDefaultlicense()
        {
            return true;
        }

        public boolean isActivated()
        {
            return true;
        }

        public long getId()
        {
            return 900;
        }

        public String getFilename()
        {
            return "runtime.xml";
        }

        public Integer getDisabled()
        {
            return LicensingConstants.MANUALLY_DISABLED;
        }
    }

    @Test
    void joinsRuntimeLicenseWithSecondaryInformation()
    {
        RuntimeLicense license = new RuntimeLicense();
        license.setUniqueserialid(42);
        license.setVolume(100);
        license.getFunctiongroups().add("ICAT");
        license.setProperty("site", "north");

        // Function groups are expected to be taken when the wrapper is built: OCR, added
        // afterwards, must not appear.
        LicenseInformations info = new LicenseInformations(license, new Secondary());
        license.getFunctiongroups().add("OCR");
        // Used is set after construction and shows in the print as 5.
        info.setUsed(5);

        // getUniqueSerialID comes from the secondary id 900, while getRuntimelicense holds the
        // license's own serial id 42.
        assertEquals(900, info.getUniqueSerialID());
        assertEquals(42, info.getRuntimelicense());
        assertEquals(List.of("ICAT"), info.getFunctiongroups());
        assertEquals("north", info.getProperties().get("site"));
        assertEquals(LicensingConstants.MANUALLY_DISABLED, info.getDisabled());

        // Each entry prints as an ID header followed by "-- Name = value" lines; a null or empty
        // list prints "NULL or EMPTY".
        String printed = LicenseInformations.print(List.of(info)).toString();
        assertTrue(printed.contains("ID=900"));
        assertTrue(printed.contains("-- Token      = alice"));
        assertTrue(printed.contains("-- Used       = 5"));
        assertTrue(printed.contains("-- Properties = [site=north]"));
        assertEquals("NULL or EMPTY", LicenseInformations.print(new ArrayList<>()).toString());
        assertEquals("NULL or EMPTY", LicenseInformations.print(null).toString());
    }
}

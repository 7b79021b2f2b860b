/*
 * Checks RuntimeLicense completeness validation, securedClone and its JAXB XML form. complete
 * builds a production license that passes validation, with two function groups, one property and
 * DES bytes. The tests break one value at a time, compare a clone with its source, and read back
 * the marshalled XML.
 */
package de.zalronix.licensing.entities;

import static org.junit.jupiter.api.Assertions.*;

import de.zalronix.licensing.api.DataCompletenessValidationCodes;
import de.zalronix.licensing.exception.DataCompletenessValidationException;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

class RuntimeLicenseTest
{
    static RuntimeLicense complete()
    {
        RuntimeLicense license = new RuntimeLicense();
        license.setUniqueserialid(42);
        license.setMasterreference(7);
        license.setVolume(100);
        license.setLicenseType(RuntimeLicenseType.PRODUCTION.getTypeId());
        // A mutable ArrayList, so groups can be added to the license or its clone.
        license.setFunctiongroups(new ArrayList<>(List.of("ICAT", "OCR")));
        license.setProperty("token", "alice");
        license.setDes(new byte[] { 9, 8, 7 });
        return license;
    }

    private static DataCompletenessValidationCodes failure(RuntimeLicense license)
    {
        return assertThrows(DataCompletenessValidationException.class, license::validateCompleteness).getError();
    }

    @Test
    void idIsCheckedBeforeMasterReference() throws Exception
    {
        complete().validateCompleteness();
        // A new license has neither id nor master reference, and the id is the one reported.
        assertEquals(DataCompletenessValidationCodes.RUNTIME_LICENSE_HAS_NO_UUID, failure(new RuntimeLicense()));

        RuntimeLicense license = complete();
        // A master reference of 0 counts as missing.
        license.setMasterreference(0);
        assertEquals(DataCompletenessValidationCodes.RUNTIME_LICENSE_HAS_NO_MASTER_REFERENCE, failure(license));
    }

    @Test
    void securedCloneCopiesOnlyGroupsAndProperties()
    {
        RuntimeLicense original = complete();
        // The clone keeps function groups and properties, resets both ids to -1 and drops the DES
        // bytes.
        RuntimeLicense clone = original.securedClone();
        assertEquals(List.of("ICAT", "OCR"), clone.getFunctiongroups());
        assertEquals(Map.of("token", "alice"), clone.getProperties());
        assertEquals(-1, clone.getUniqueserialid());
        assertEquals(-1, clone.getMasterreference());
        assertNull(clone.getDes());

        // The clone's group list is its own: adding VCAT leaves the original at two groups.
        clone.getFunctiongroups().add("VCAT");
        assertEquals(2, original.getFunctiongroups().size());
    }

    @Test
    void xmlRoundTripKeepsGroupsPropertiesAndBytes() throws Exception
    {
        JAXBContext context = JAXBContext.newInstance(RuntimeLicense.class);
        StringWriter xml = new StringWriter();
        RuntimeLicense license = complete();
        // A property with a null value must survive marshalling as a key that is still present.
        license.setProperty("note", null);
        context.createMarshaller().marshal(license, xml);
        RuntimeLicense read = (RuntimeLicense) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));

        read.validateCompleteness();
        // Each function group is written as its own functiongroup element, and the list read back
        // keeps their order.
        assertTrue(xml.toString().contains("<functiongroup>OCR</functiongroup>"));
        assertEquals(List.of("ICAT", "OCR"), read.getFunctiongroups());
        assertEquals("alice", read.getProperty("token"));
        assertTrue(read.getProperties().containsKey("note"));
        assertEquals(100, read.getVolume());
        assertArrayEquals(new byte[] { 9, 8, 7 }, read.getDes());
    }
}

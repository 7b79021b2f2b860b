/*
 * Checks MasterLicense completeness validation, securedClone and its JAXB XML form. complete fills
 * every field with a value that passes. Each test breaks fields of a fresh copy and expects a
 * DataCompletenessValidationException whose message names the first missing field. A missing id
 * instead gives MASTER_LICENSE_HAS_NO_UUID with no message.
 */
package de.zalronix.licensing.entities;

import static org.junit.jupiter.api.Assertions.*;

import de.zalronix.licensing.api.DataCompletenessValidationCodes;
import de.zalronix.licensing.exception.DataCompletenessValidationException;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

class MasterLicenseTest
{
    static MasterLicense complete()
    {
        MasterLicense master = new MasterLicense();
        master.setUniqueserialid(7);
        master.setGuarantor("guarantor");
        master.setLicensee("licensee");
        master.setCreatinguser("user");
        master.setAddress("address");
        master.setDomain("domain");
        master.setCreatingdomain("creatingdomain");
        master.setAdditional("additional");
        // A time limit of 99 fails below, so this value has to stay large enough to pass.
        master.setTimelimit(4102444800000L);
        master.setProjectcount(3);
        // Non-empty key and raw bytes let the round trip below compare the array contents.
        master.setPrivateruntimekey(new byte[] { 1, 2, 3 });
        master.setRaw(new byte[] { 4, 5 });
        return master;
    }

    private static DataCompletenessValidationException failure(MasterLicense master)
    {
        return assertThrows(DataCompletenessValidationException.class, master::validateCompleteness);
    }

    @Test
    void completeMasterPassesAndFirstGapIsNamed() throws Exception
    {
        complete().validateCompleteness();

        MasterLicense master = complete();
        // Licensee and address are both missing, and only "licensee" is named, so licensee is
        // checked before address.
        master.setLicensee(null);
        master.setAddress(null);
        DataCompletenessValidationException e = failure(master);
        assertEquals(DataCompletenessValidationCodes.MASTER_LICENSE_HAS_INCOMPLETE_DATA, e.getError());
        assertEquals("licensee", e.getMessage());
    }

    @Test
    void missingIdComesBeforeEveryFieldAndCarriesNoMessage()
    {
        MasterLicense master = new MasterLicense();
        DataCompletenessValidationException e = failure(master);
        assertEquals(DataCompletenessValidationCodes.MASTER_LICENSE_HAS_NO_UUID, e.getError());
        // A missing id is told by the code alone; the message is null.
        assertNull(e.getMessage());
    }

    @Test
    void blankFieldsAndLowLimitsCountAsMissing()
    {
        MasterLicense master = complete();
        // A string of whitespace only counts as missing.
        master.setAdditional("   ");
        assertEquals("additional", failure(master).getMessage());

        master = complete();
        // A time limit that is too low and a project count of 0 share one message, which does not
        // tell them apart.
        master.setTimelimit(99);
        assertEquals("timelimit and/or projectcount", failure(master).getMessage());

        master = complete();
        master.setProjectcount(0);
        assertEquals("timelimit and/or projectcount", failure(master).getMessage());
    }

    @Test
    void securedCloneLeavesKeysRawAndIdsOut()
    {
        // The clone keeps descriptive fields such as licensee and project count, resets id and
        // time limit to -1, and leaves guarantor, private runtime key and raw bytes null.
        MasterLicense clone = complete().securedClone();
        assertEquals("licensee", clone.getLicensee());
        assertEquals(3, clone.getProjectcount());
        assertEquals(-1, clone.getUniqueserialid());
        assertEquals(-1, clone.getTimelimit());
        assertNull(clone.getGuarantor());
        assertNull(clone.getPrivateruntimekey());
        assertNull(clone.getRaw());
    }

    @Test
    void xmlRoundTripKeepsFieldsAndBytes() throws Exception
    {
        // The context covers MasterLicense alone. The root element is expected to be named
        // MasterLicense, and byte arrays must come back unchanged from the text form.
        JAXBContext context = JAXBContext.newInstance(MasterLicense.class);
        StringWriter xml = new StringWriter();
        context.createMarshaller().marshal(complete(), xml);
        MasterLicense read = (MasterLicense) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));

        // The read-back object passes validation, so no required field is lost in XML.
        read.validateCompleteness();
        assertTrue(xml.toString().contains("<MasterLicense>"));
        assertEquals(7, read.getUniqueserialid());
        assertEquals("creatingdomain", read.getCreatingdomain());
        assertArrayEquals(new byte[] { 1, 2, 3 }, read.getPrivateruntimekey());
        assertArrayEquals(new byte[] { 4, 5 }, read.getRaw());
    }
}

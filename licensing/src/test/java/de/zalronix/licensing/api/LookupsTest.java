/*
 * Checks three lookups: the alias of a RuntimeLicenseType id, the list of FunctionGroup names, and
 * the Tool.nn checks of whether a value is set.
 */
package de.zalronix.licensing.api;

import static org.junit.jupiter.api.Assertions.*;

import de.zalronix.licensing.entities.RuntimeLicenseType;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class LookupsTest
{
    @Test
    void runtimeLicenseTypeAliases()
    {
        assertEquals("PRODUCTION", RuntimeLicenseType.alias(2));
        assertEquals("GENERATED_TEST", RuntimeLicenseType.alias(8));
        // An id that has no type, here 4, throws instead of returning a value.
        assertThrows(RuntimeException.class, () -> RuntimeLicenseType.alias(4));
    }

    @Test
    void functionGroupsComeAsANewListInOrder()
    {
        List<String> groups = FunctionGroup.getAllGroups();
        assertEquals(FunctionGroup.ICAT, groups.get(0));
        assertEquals(FunctionGroup.BESTSCOUT, groups.get(groups.size() - 1));
        assertTrue(groups.contains("MEDIATRIX"));
        assertFalse(groups.contains(FunctionGroup.WS_CTI));
        // Clearing the returned list leaves later calls unaffected, so each call hands out a new
        // list.
        groups.clear();
        assertFalse(FunctionGroup.getAllGroups().isEmpty());
    }

    @Test
    void toolTellsSetValuesFromEmptyOnes()
    {
        // A string counts as set only if it has a non-blank character. The array {"", "x"} counts
        // as unset, while {"x", null} counts as set.
        assertTrue(Tool.nn(" a "));
        assertFalse(Tool.nn("  "));
        assertFalse(Tool.nn(new String[] { "", "x" }));
        assertTrue(Tool.nn(new String[] { "x", null }));
        // A byte array of length 100 counts as unset, and one of length 101 counts as set.
        assertFalse(Tool.nn(new byte[100]));
        assertTrue(Tool.nn(new byte[101]));
        assertFalse(Tool.nn((Long) null));
        assertFalse(Tool.nn(Map.of()));
    }
}

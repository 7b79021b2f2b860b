/*
 * Checks that a licensing report's signature validates as built and after a Java serialization
 * round trip, and fails once a signed value is altered. Reports come from the report and
 * serialized helpers of LicensingReportTest, imported statically. change overwrites a private
 * field by reflection, so a report can be altered without any setter. validateSignatire is then
 * expected to return false.
 */
package de.zalronix.licensing.reporter.data;

import static de.zalronix.licensing.reporter.data.LicensingReportTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

class LicensingReportSignatureTest {

	/**
	 * Looks the field up only on the runtime class of target, so getDeclaredField throws
	 * NoSuchFieldException for a field declared in a superclass; setAccessible lets a private
	 * field be written.
	 */
	private static void change(final Object target, final String field, final Object value) throws Exception {
		final Field f = target.getClass().getDeclaredField(field);
		f.setAccessible(true);
		f.set(target, value);
	}

	@Test
	void reportAsMadeValidatesAlsoAfterSerialization() throws Exception {
		final LicensingReport report = report(1000L, 2000L, 5, 7);
		assertTrue(LicensingReportSignature.validateSignatire(report));
		assertTrue(LicensingReportSignature.validateSignatire(serialized(report)));
		// With no used counts the report has no licenses and no period bounds, and it must still
		// validate.
		assertTrue(LicensingReportSignature.validateSignatire(report(null, null)));
	}

	@Test
	void changedSignedValuesOrMissingSignatureFail() throws Exception {
		// Each pair names a report field and a value other than the one it was signed with. A
		// fresh serialized report is built per pair, so only one change is in effect at a time.
		final Object[][] changes = { { "id", "other" }, { "timestamp", 1L }, { "begin", 1500L }, { "end", 2500L } };
		for (final Object[] c : changes) {
			final LicensingReport report = serialized(report(1000L, 2000L, 5, 7));
			change(report, (String) c[0], c[1]);
			assertFalse(LicensingReportSignature.validateSignatire(report), (String) c[0]);
		}
		// Covers both entries, licenses 41 and 42 at index 0 and 1, changing their used counts
		// from 5 and 7 to 9.
		for (int i = 0; i < 2; i++) {
			final LicensingReport report = serialized(report(1000L, 2000L, 5, 7));
			change(report.getLiceseReports().get(i), "used", 9L);
			assertFalse(LicensingReportSignature.validateSignatire(report));
		}
		// Both a null and an empty signature must be rejected.
		final LicensingReport unsigned = serialized(report(1000L, 2000L, 5));
		change(unsigned, "signature", null);
		assertFalse(LicensingReportSignature.validateSignatire(unsigned));
		change(unsigned, "signature", new byte[0]);
		assertFalse(LicensingReportSignature.validateSignatire(unsigned));
	}

	@Test
	void reportOfManyLicensesSignsAndValidates() throws Exception {
		// 200 licenses with used counts 1000 to 1199; changing the last one shows that the
		// signature also covers entries at the end of a long list.
		final long[] used = new long[200];
		for (int i = 0; i < used.length; i++) {
			used[i] = 1000 + i;
		}
		final LicensingReport report = report(1000L, 2000L, used);
		assertTrue(LicensingReportSignature.validateSignatire(serialized(report)));
		change(report.getLiceseReports().get(199), "used", 7L);
		assertFalse(LicensingReportSignature.validateSignatire(report));
	}
}

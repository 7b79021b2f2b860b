/*
 * Builds licensing reports from runtime licenses and checks their printed and date views.
 * information joins a RuntimeLicense with an anonymous SecondaryLicenseInformations whose token,
 * file name and id derive from the given id. report wraps one such entry per used count under a
 * master license, and serialized copies a report through Java serialization.
 * LicensingReportSignatureTest reuses all three helpers by static import, so changing their values
 * changes what both test classes sign and check.
 */
package de.zalronix.licensing.reporter.data;

import static org.junit.jupiter.api.Assertions.*;

import de.zalronix.licensing.api.LicenseInformations;
import de.zalronix.licensing.api.SecondaryLicenseInformations;
import de.zalronix.licensing.entities.MasterLicense;
import de.zalronix.licensing.entities.RuntimeLicense;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class LicensingReportTest {

	/**
	 * Every entry gets volume 100, the single group OCR and license type 2, the type that is
	 * expected to print as PRODUCTION.
	 */
	static LicenseInformations information(final long id, final long used) {
		final RuntimeLicense license = new RuntimeLicense();
		license.setUniqueserialid(id);
		license.setVolume(100);
		license.setLicenseType(2);
		license.getFunctiongroups().add("OCR");
		final LicenseInformations info = new LicenseInformations(license, new SecondaryLicenseInformations() {
			public String getToken() {
				return "token-" + id;
			}

			public boolean isDefaultlicense() {
				return false;
			}

			public boolean isActivated() {
				return true;
			}

			public long getId() {
				return id;
			}

			public String getFilename() {
				return "runtime-" + id + ".xml";
			}

			public Integer getDisabled() {
				return 0;
			}
		});
		info.setUsed(used);
		return info;
	}

	/**
	 * Ids count up from 41, so report(1000L, 2000L, 5, 7) holds license 41 with 5 used and license
	 * 42 with 7 used. A null begin or end is passed on as a missing bound, and no used counts give
	 * an empty list.
	 */
	static LicensingReport report(final Long begin, final Long end, final long... used) throws Exception {
		final MasterLicense master = new MasterLicense();
		master.setLicensee("ACME");
		final List<LicenseInformations> list = new ArrayList<LicenseInformations>();
		for (int i = 0; i < used.length; i++) {
			list.add(information(41 + i, used[i]));
		}
		return LicensingReport.newInstance(master, begin, end, list);
	}

	/**
	 * Writes the report to a byte array and reads it back, giving a separate object that went
	 * through the serialized form. The output stream is closed before its bytes are taken, so
	 * everything is flushed.
	 */
	static LicensingReport serialized(final LicensingReport report) throws Exception {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(report);
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			return (LicensingReport) in.readObject();
		}
	}

	@Test
	void reportListsLicensesWithMasterAndDates() throws Exception {
		final LicensingReport report = report(1000L, 2000L, 5, 7);
		assertEquals("ACME", report.printMasterLicense().toString());
		assertEquals(new Date(1000L), report.reportBegin());
		assertEquals(new Date(2000L), report.reportEnd());
		// reportDate is expected to reflect the report's own timestamp, not either period bound.
		assertEquals(new Date(report.getTimestamp()), report.reportDate());
		assertEquals("from " + new Date(1000L) + " until " + new Date(2000L), report.printPeriod().toString());

		final String printed = report.print().toString();
		assertTrue(printed.contains("token-41"));
		assertTrue(printed.contains("runtime-42.xml"));
		assertTrue(printed.contains("PRODUCTION"));
	}

	@Test
	void periodAndListFallBackWhenMissing() throws Exception {
		// printPeriod leaves out the missing half: begin alone gives "from ...", end alone gives
		// "until ...", and neither gives an empty string.
		assertEquals("from " + new Date(1000L), report(1000L, null, 5).printPeriod().toString());
		assertEquals("until " + new Date(2000L), report(null, 2000L, 5).printPeriod().toString());
		assertEquals("", report(null, null, 5).printPeriod().toString());
		assertNull(report(null, null, 5).reportBegin());
		assertNull(report(null, null, 5).reportEnd());
		// With no licenses the period prints empty even though both bounds are set, and print
		// gives "null or empty"; a null master prints as an empty string.
		assertEquals("", report(1000L, 2000L).printPeriod().toString());
		assertEquals("null or empty", report(1000L, 2000L).print().toString());
		assertEquals("", LicensingReport.newInstance(null, null, null, null).printMasterLicense().toString());
	}
}

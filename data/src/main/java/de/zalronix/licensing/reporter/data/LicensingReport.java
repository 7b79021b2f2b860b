/*
 * Builds a signed licensing report. A static factory first creates an unsigned instance that turns
 * each LicenseInformations into a LicenseInformationsReport snapshot. It then asks
 * LicensingReportSignature for a digest of that instance and copies its id, timestamp, period and
 * snapshot list into a second instance that carries the signature. The validator recomputes the
 * digest from those copied values, so they must stay identical to the ones that were digested. The
 * remaining methods render the report as text: the period, the licensee of the master license, and
 * a fixed-width table with one row per license.
 */
package de.zalronix.licensing.reporter.data;

import de.zalronix.licensing.api.LicenseInformations;
import de.zalronix.licensing.api.LicensingConstants;
import de.zalronix.licensing.entities.MasterLicense;
import de.zalronix.licensing.entities.RuntimeLicenseType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 *
 * The main class of the library which provides a licensing report.
 *
 */
public final class LicensingReport implements Serializable {

	private static final long serialVersionUID = 5727880085840117549L;

	/**
	 * Creation time in milliseconds since the epoch; it is set once in the unsigned constructor
	 * and carried over to the signed copy.
	 */
	private final long timestamp;
	/**
	 * Optional lower bound of the reported period in epoch milliseconds; null means the period is
	 * open on that side.
	 */
	private final Long begin;
	private final Long end;
	private final String id;
	private final MasterLicense masterLicense;
	private final List<LicenseInformationsReport> liceseReports;
	// signature
	private final byte[] signature;

	/**
	 * The order matters. The digest is computed over the unsigned instance, so its random id and
	 * timestamp must already be fixed, and the second constructor reuses them rather than
	 * generating new ones. LicensingReportException arises only when the MD5 digest is
	 * unavailable.
	 */
	public static final LicensingReport newInstance(final MasterLicense masterLicense, final Long begin, final Long end,
			final List<LicenseInformations> licenseInformationsList) throws LicensingReportException {
		final LicensingReport unsigned = new LicensingReport(masterLicense, licenseInformationsList, begin, end);
		return new LicensingReport(masterLicense, unsigned, LicensingReportSignature.generateSignatire(unsigned));
	}

	/**
	 * Generates a fresh random id and takes the current time; the signature stays null until the
	 * copy constructor supplies one.
	 */
	LicensingReport(final MasterLicense masterLicense, final List<LicenseInformations> licenseInformationsList,
			final Long begin, final Long end) {
		this.id = UUID.randomUUID().toString();
		this.timestamp = System.currentTimeMillis();
		this.begin = begin;
		this.end = end;
		this.masterLicense = masterLicense;
		this.liceseReports = toReports(licenseInformationsList);
		this.signature = null;
	}

	/**
	 * Takes every field covered by the digest from the given report and only the master license
	 * from the argument, which the digest does not include.
	 */
	LicensingReport(final MasterLicense masterLicense, final LicensingReport licensingReport, byte[] signature) {
		this.id = licensingReport.getId();
		this.timestamp = licensingReport.getTimestamp();
		this.begin = licensingReport.getBegin();
		this.end = licensingReport.getEnd();
		this.masterLicense = masterLicense;
		this.liceseReports = licensingReport.getLiceseReports();
		this.signature = signature;
	}

	private static final List<LicenseInformationsReport> toReports(
			final List<LicenseInformations> licenseInformationsList) {
		final List<LicenseInformationsReport> ret = new ArrayList<LicenseInformationsReport>();
		// A null input list yields an empty list, so getLiceseReports on an instance built here
		// returns an empty list rather than null.
		if (null == licenseInformationsList) {
			return ret;
		}
		for (final LicenseInformations licenseInformations : licenseInformationsList) {
			ret.add(new LicenseInformationsReport(licenseInformations));
		}
		return ret;
	}

	public Date reportDate() {
		return new Date(getTimestamp());
	}

	/**
	 * Converts the optional bound to a Date and keeps null for an open side.
	 */
	public Date reportBegin() {
		return null == getBegin() ? null : new Date(getBegin());
	}

	public Date reportEnd() {
		return null == getEnd() ? null : new Date(getEnd());
	}

	public MasterLicense getMasterLicense() {
		return masterLicense;
	}

	public String getId() {
		return id;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public Long getBegin() {
		return begin;
	}

	public Long getEnd() {
		return end;
	}

	public byte[] getSignature() {
		return signature;
	}

	public List<LicenseInformationsReport> getLiceseReports() {
		return liceseReports;
	}

	/**
	 * The widths add up to 22 + 33 + 33 + 6 × 16 = 184, which equals four copies of the
	 * 46-character HEADER_LINE, so the rule under the headline spans the full row.
	 */
	private static final int COLUMN_WIDTH_LARGE = 33;
	private static final int COLUMN_WIDTH_NORMAL = 22;
	private static final int COLUMN_WIDTH_SMALL = 16;
	private static final String HEADER_LINE = "==============================================";

	/**
	 * Returns empty text when there are no license rows or no bounds. Otherwise, for example,
	 * begin set and end null gives "from " followed by Date.toString() of begin.
	 */
	public final StringBuilder printPeriod() {
		if (null == liceseReports || liceseReports.isEmpty()) {
			return new StringBuilder("");
		}
		if (null == getBegin() && null == getEnd()) {
			return new StringBuilder("");
		} else if (null != getBegin() && null == getEnd()) {
			return new StringBuilder("from " + new Date(getBegin()));
		} else if (null == getBegin() && null != getEnd()) {
			return new StringBuilder("until " + new Date(getEnd()));
		} else if (null != getBegin() && null != getEnd()) {
			return new StringBuilder("from " + new Date(getBegin()) + " until " + new Date(getEnd()));
		} else {
			return new StringBuilder("");
		}
	}

	public final StringBuilder printMasterLicense() {
		if (null == masterLicense) {
			return new StringBuilder("");
		}
		return new StringBuilder(masterLicense.getLicensee());
	}

	/**
	 * Builds the headline, a rule line, and one row per snapshot in list order. The ID, token and
	 * filename columns are left-aligned and the other columns are right-aligned.
	 */
	public final StringBuilder print() {
		if (null == liceseReports || liceseReports.isEmpty()) {
			return new StringBuilder("null or empty");
		}
		final StringBuilder sb = new StringBuilder();
		sb.append("\n");
		// headline
		sb.append(padRight("ID", COLUMN_WIDTH_NORMAL));
		sb.append(padRight("Token", COLUMN_WIDTH_LARGE));
		sb.append(padRight("Filename", COLUMN_WIDTH_LARGE));
		sb.append(padLeft("Activated", COLUMN_WIDTH_SMALL));
		sb.append(padLeft("Default", COLUMN_WIDTH_SMALL));
		sb.append(padLeft("Disabled", COLUMN_WIDTH_SMALL));
		sb.append(padLeft("License Type", COLUMN_WIDTH_SMALL));
		sb.append(padLeft("Usage", COLUMN_WIDTH_SMALL));
		sb.append(padLeft("Volume Limit", COLUMN_WIDTH_SMALL));
		sb.append("\n" + HEADER_LINE + HEADER_LINE + HEADER_LINE + HEADER_LINE);
		// values
		for (final LicenseInformationsReport licenseInformationsReport : getLiceseReports()) {
			sb.append("\n");
			// Concatenating with "" turns numbers into text, and a null token or filename into
			// "null", before padding.
			sb.append(padRight("" + licenseInformationsReport.getId(), COLUMN_WIDTH_NORMAL));
			sb.append(padRight("" + licenseInformationsReport.getToken(), COLUMN_WIDTH_LARGE));
			sb.append(padRight("" + licenseInformationsReport.getFilename(), COLUMN_WIDTH_LARGE));
			sb.append(padLeft(printActivated(licenseInformationsReport.isActivated()), COLUMN_WIDTH_SMALL));
			sb.append(padLeft(printDefault(licenseInformationsReport.isDefaultlicense()), COLUMN_WIDTH_SMALL));
			sb.append(padLeft(printDisabled(licenseInformationsReport.getDisabled()), COLUMN_WIDTH_SMALL));
			sb.append(padLeft(printType(licenseInformationsReport.getLicenseType()), COLUMN_WIDTH_SMALL));
			sb.append(padLeft("" + licenseInformationsReport.getUsed(), COLUMN_WIDTH_SMALL));
			sb.append(padLeft("" + licenseInformationsReport.getVolume(), COLUMN_WIDTH_SMALL));
		}
		return sb;
	}

	/**
	 * Maps the disabled-state constants to short labels; a value outside the four listed constants
	 * shows "?".
	 */
	private static final String printDisabled(final int value) {
		switch (value) {
		case LicensingConstants.ENABLED:
			return "";
		case LicensingConstants.MANUALLY_DISABLED:
			return "yes";
		case LicensingConstants.ERROR_DISABLED:
			return "ERROR";
		case LicensingConstants.DEACTIVATED_DISABLED:
			return "CORRUPTED";
		default:
			return "?";
		}
	}

	/**
	 * Delegates to RuntimeLicenseType.alias, so the text in the License Type column comes entirely
	 * from that method.
	 */
	private static final String printType(final int value) {
		return RuntimeLicenseType.alias(value);
	}

	private static final String printActivated(boolean value) {
		return value ? "yes" : "";
	}

	private static final String printDefault(boolean value) {
		return value ? "yes" : "";
	}

	/**
	 * For n = 22 the pattern "%1$-22s" left-justifies s in a field of 22 characters. Longer
	 * strings are not cut, so they push the later columns to the right.
	 */
	private static String padRight(String s, int n) {
		return String.format("%1$-" + n + "s", s);
	}

	/**
	 * Same as padRight but without the minus flag, so "yes" at n = 16 becomes 13 spaces followed
	 * by "yes".
	 */
	private static String padLeft(String s, int n) {
		return String.format("%1$" + n + "s", s);
	}

}

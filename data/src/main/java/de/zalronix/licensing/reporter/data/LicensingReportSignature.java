/*
 * Computes and checks the signature of a LicensingReport as an MD5 digest. The digest covers a
 * string built from the report's id, timestamp, optional period bounds and each license's used
 * count, encoded as UTF-16BE. Validation recomputes the digest from the report itself and compares
 * it byte for byte with the stored one.
 */
package de.zalronix.licensing.reporter.data;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 *
 * Signature generation and check methods.
 *
 */
public final class LicensingReportSignature {

	public static boolean validateSignatire(final LicensingReport licensingReport) throws LicensingReportException {
		final byte[] actualSignature = licensingReport.getSignature();
		// A report with no stored signature, or an empty one, is rejected before any digest is
		// computed.
		if (null == actualSignature || 0 == actualSignature.length) {
			return false;
		}
		final byte[] expectedSignature = generateSignatire(licensingReport);
		if (null == expectedSignature || 0 == expectedSignature.length) {
			return false;
		}
		return Arrays.equals(actualSignature, expectedSignature);
	}

	static byte[] generateSignatire(final LicensingReport licensingReport) throws LicensingReportException {
		try {
			return MessageDigest.getInstance("MD5").digest(bytesToBeSigned(licensingReport));
		} catch (final NoSuchAlgorithmException e) {
			throw new LicensingReportException("System error: can't use MessageDigest with MD5", e);
		}
	}

	/**
	 * Values are appended without separators; for example, id "x", timestamp 5, no begin, end 9
	 * and used counts 3 and 4 give "x5934". Fields not appended here, such as volume, token or the
	 * master license, do not affect the signature.
	 */
	private static final byte[] bytesToBeSigned(final LicensingReport licensingReport) {
		final StringBuilder buffer = new StringBuilder();
		buffer.append(licensingReport.getId());
		buffer.append(Long.toString(licensingReport.getTimestamp()));
		if (null != licensingReport.getBegin()) {
			buffer.append(Long.toString(licensingReport.getBegin()));
		}
		if (null != licensingReport.getEnd()) {
			buffer.append(Long.toString(licensingReport.getEnd()));
		}
		for (final LicenseInformationsReport licenseInformationsReport : licensingReport.getLiceseReports()) {
			buffer.append(Long.toString(licenseInformationsReport.getUsed()));
		}
		return buffer.toString().getBytes(StandardCharsets.UTF_16BE);
	}

}

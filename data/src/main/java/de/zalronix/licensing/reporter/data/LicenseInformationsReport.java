/*
 * Snapshot of one license's state, copied field by field from a LicenseInformations object when it
 * is constructed. print() renders the snapshot as tab-indented "name = value" lines. It hands the
 * function group list and the property map to two helpers, each of which produces a single-line
 * form.
 */
package de.zalronix.licensing.reporter.data;

import de.zalronix.licensing.api.LicenseInformations;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 *
 * Container of a report.
 *
 */
public final class LicenseInformationsReport implements Serializable {

	/**
	 * Part of the serialized form; changing it makes reports serialized before the change fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 741352340829072559L;

	/**
	 * Filled from getRuntimelicense(); it is the value shown as ID here and in the first table
	 * column of LicensingReport.
	 */
	private final long id;
	private final String filename;
	private final String token;
	private final long volume;
	private final long used;
	private final int disabled;
	private final int licenseType;
	private final boolean documentCounting;
	private final boolean peranno;
	private final boolean defaultlicense;
	private final boolean activated;
	/**
	 * Holds the reference returned by the source object; the report does not build a list of its
	 * own.
	 */
	private final List<String> functiongroups;
	/**
	 * Holds the reference returned by the source object as well, so printMap sees whatever that
	 * map contains at print time.
	 */
	private final Map<String, String> properties;

	public LicenseInformationsReport(final LicenseInformations licenseInformations) {
		this.defaultlicense = licenseInformations.isDefaultlicense();
		this.used = licenseInformations.getUsed();
		this.volume = licenseInformations.getVolume();
		this.documentCounting = licenseInformations.isDocumentCounting();
		this.licenseType = licenseInformations.getLicenseType();
		this.peranno = licenseInformations.isPeranno();
		this.activated = licenseInformations.isActivated();
		this.filename = licenseInformations.getFilename();
		this.disabled = licenseInformations.getDisabled();
		this.token = licenseInformations.getToken();
		this.functiongroups = licenseInformations.getFunctiongroups();
		this.properties = licenseInformations.getProperties();
		this.id = licenseInformations.getRuntimelicense();
	}

	/**
	 * Each line begins with a newline and two tabs so the block can be appended under a heading;
	 * the labels are padded so the "=" signs line up.
	 */
	public final StringBuilder print() {
		final StringBuilder sb = new StringBuilder();
		sb.append("\n\t\t - ID                = " + getId());
		sb.append("\n\t\t - File              = " + getFilename());
		sb.append("\n\t\t - User Token        = " + getToken());
		sb.append("\n\t\t - Used              = " + getUsed());
		sb.append("\n\t\t - Volume            = " + getVolume());
		sb.append("\n\t\t - Disabled          = " + getDisabled());
		sb.append("\n\t\t - Activated         = " + isActivated());
		sb.append("\n\t\t - License Type      = " + getLicenseType());
		sb.append("\n\t\t - Default           = " + isDefaultlicense());
		sb.append("\n\t\t - Peranno           = " + isPeranno());
		sb.append("\n\t\t - Document Counting = " + isDocumentCounting());
		sb.append("\n\t\t - Functions         = " + printFunctiongroup());
		sb.append("\n\t\t - Properties        = " + printMap(getProperties()));
		return sb;
	}

	/**
	 * Joins names with ", ": for ["A","B"] the loop yields "A, B, " and the last two characters
	 * are then cut, giving "A, B". An empty list gives an empty builder, which the length check
	 * leaves untouched.
	 */
	private final StringBuilder printFunctiongroup() {
		final StringBuilder sb = new StringBuilder();
		for (final String name : functiongroups) {
			sb.append(name);
			sb.append(", ");
		}
		if (sb.length() > 0) {
			// drop the trailing separator
			sb.delete(sb.length() - 2, sb.length());
		}
		return sb;
	}

	/**
	 * Returns "NULL" for a null map and "EMPTY" for an empty one. Otherwise it returns key=value
	 * entries separated by spaces inside brackets, in the order the map's key set iterates.
	 */
	private static final StringBuilder printMap(final Map<String, String> map) {
		if (null == map) {
			return new StringBuilder("NULL");
		}
		if (map.isEmpty()) {
			return new StringBuilder("EMPTY");
		}
		final StringBuilder sb = new StringBuilder();
		sb.append("[");
		final StringBuilder entries = new StringBuilder();
		for (final String key : map.keySet()) {
			entries.append(key + "=" + map.get(key) + " ");
		}
		// Trimming removes the space left after the last entry, so {a=1, b=2} prints "[a=1 b=2]"
		// rather than "[a=1 b=2 ]".
		sb.append(entries.toString().trim());
		sb.append("]");
		return sb;
	}

	public long getUsed() {
		return used;
	}

	public boolean isActivated() {
		return activated;
	}

	public long getVolume() {
		return volume;
	}

	public boolean isDocumentCounting() {
		return documentCounting;
	}

	public int getLicenseType() {
		return licenseType;
	}

	public boolean isPeranno() {
		return peranno;
	}

	public List<String> getFunctiongroups() {
		return functiongroups;
	}

	public boolean isDefaultlicense() {
		return defaultlicense;
	}

	public String getFilename() {
		return filename;
	}

	public int getDisabled() {
		return disabled;
	}

	public Map<String, String> getProperties() {
		return properties;
	}

	public String getToken() {
		return token;
	}

	public long getId() {
		return id;
	}

}

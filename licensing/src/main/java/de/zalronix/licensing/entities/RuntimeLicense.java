/*
 * Holds one runtime license as a mutable bean that Java can serialize and that binds to XML as a
 * RuntimeLicense element: identifiers, encoded byte forms, lifecycle timestamps, volume counters,
 * function groups and string properties. Callers fill it through setters, then call
 * validateCompleteness, which checks that both identifiers are at least 1. securedClone and
 * getProperties return copies of the property map. getFunctiongroups, getRaw and getDes return the
 * stored references. print renders every field for logging and shows positive timestamps as dates.
 */
package de.zalronix.licensing.entities;

import de.zalronix.licensing.api.DataCompletenessValidationCodes;
import de.zalronix.licensing.exception.DataCompletenessValidationException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@XmlRootElement(name = "RuntimeLicense")
public class RuntimeLicense implements Serializable {

  private static final long serialVersionUID = 6038104873125427317L;

  /**
   * Static, so it is not part of the serialized state.
   */
  private static final Logger log            = LoggerFactory.getLogger(RuntimeLicense.class);

  /**
   * Eindeutige und v.a. redundanzfreie UUID dieser Lizenz - MUSS enthalten sein!
   */
  private long               uniqueserialid   = -1;

  /**
   * Starts at -1, like uniqueserialid, so a fresh instance fails validateCompleteness until both
   * fields are set to 1 or more.
   */
  private long               masterreference  = -1;

  private long               volume;

  private boolean            documentCounting;
  /**
   * Stored as the numeric id of a RuntimeLicenseType, which defaults to TEST (0).
   * RuntimeLicenseType.alias maps the id back to a name and throws for any id other than 0 to 3 or
   * 8.
   */
  private int                licenseType    = RuntimeLicenseType.TEST
                                                .getTypeId();                 // RuntimeLicenseType
  private boolean            peranno;

  private long               timelimit;

  private byte[]             des;
  private byte[]             raw;

  /**
   * Timestamps default to 0, which printDate prints as the raw number. printDate hands positive
   * values to java.util.Date, so they are read as epoch milliseconds.
   */
  private long               created         = 0;
  private long               activated       = 0;
  private long               deactivated     = 0;
  private long               statusValidTo   = 0;

  private long               volumeUsed      = 0;
  private long               volumeTimestamp = 0;

  /**
   * setFunctiongroups replaces this list and getFunctiongroups returns it without copying, so
   * callers can change it in place.
   */
  private List<String>       functiongroups  = new ArrayList<>();

  /**
   * Final and never returned directly: callers change it through setProperty, removeProperty and
   * clearProperties, and getProperties hands out a copy.
   */
  @XmlElement(name = "property")
  private final Map<String, String> properties = new HashMap<>();

  /**
   * @return the uniqueserialid
   */
  public final long getUniqueserialid() {

    return this.uniqueserialid;
  }

  /**
   * @param uniqueserialid the uniqueserialid to set
   */
  public final void setUniqueserialid(long uniqueserialid) {

    this.uniqueserialid = uniqueserialid;
  }

  /**
   * @return the timelimit
   */
  public final long getTimelimit() {

    return this.timelimit;
  }

  /**
   * @param timelimit the timelimit to set
   */
  public final void setTimelimit(long timelimit) {

    this.timelimit = timelimit;
  }

  /**
   * @return the created
   */
  public final long getCreated() {

    return this.created;
  }

  /**
   * @param created the created to set
   */
  public final void setCreated(long created) {

    this.created = created;
  }

  public long getVolume() {

    return this.volume;
  }

  public void setVolume(long volume) {

    this.volume = volume;
  }

  /**
   * @return rohe Byte-Repräsentation der Lizenz
   */
  public byte[] getRaw() {

    return this.raw;
  }

  public void setRaw(byte[] raw) {

    this.raw = raw;
  }

  public boolean isDocumentCounting() {

    return this.documentCounting;
  }

  public void setDocumentCounting(boolean documentCounting) {

    this.documentCounting = documentCounting;
  }

  public int getLicenseType() {

    return this.licenseType;
  }

  public void setLicenseType(int licenseType) {

    this.licenseType = licenseType;
  }

  public boolean isPeranno() {

    return this.peranno;
  }

  public void setPeranno(boolean peranno) {

    this.peranno = peranno;
  }

  /**
   * @return Liste von Funktionsgruppennamen
   */
  @XmlElement(name = "functiongroup")
  public List<String> getFunctiongroups() {

    return this.functiongroups;
  }

  public void setFunctiongroups(List<String> functiongroups) {

    this.functiongroups = functiongroups;
  }

  /**
   * @return DES-verschlüsselte Byte-Repräsentation der Lizenz
   */
  public byte[] getDes() {

    return this.des;
  }

  /**
   * @param des the des to set
   */
  public void setDes(byte[] des) {

    this.des = des;
  }

  /**
   * @return the masterreference
   */
  public long getMasterreference() {

    return this.masterreference;
  }

  /**
   * @param masterreference the masterreference to set
   */
  public void setMasterreference(long masterreference) {

    this.masterreference = masterreference;
  }

  /**
   * @return clone of this RuntimeLicense carrying only the function groups and properties; all
   *         other values stay unset
   */
  public RuntimeLicense securedClone() {

    RuntimeLicense ret = new RuntimeLicense();
    // The list is copied, so adding or removing groups on the clone does not affect this instance;
    // the strings themselves are shared.
    ret.setFunctiongroups(new ArrayList<>(getFunctiongroups()));
    // Copies each property by key. Identifiers, byte forms, timestamps and volumes stay at their
    // defaults, so the clone fails validateCompleteness.
    for (final String key : propertyKeys()) {
      ret.setProperty(key, getProperty(key));
    }
    return ret;
  }

  public long getVolumeUsed() {

    return this.volumeUsed;
  }

  public void setVolumeUsed(long volumeUsed) {

    this.volumeUsed = volumeUsed;
  }

  public long getVolumeTimestamp() {

    return this.volumeTimestamp;
  }

  public void setVolumeTimestamp(long volumeTimestamp) {

    this.volumeTimestamp = volumeTimestamp;
  }

  public void setProperty(String key, String value) {

    this.properties.put(key, value);
  }

  public String getProperty(String key) {

    return this.properties.get(key);
  }

  public void removeProperty(String key) {

    this.properties.remove(key);
  }

  public Set<String> propertyKeys() {

    // Returns the map's live key view. Removing a key from it removes the property, and iterating
    // it while properties change can throw ConcurrentModificationException.
    return this.properties.keySet();
  }

  public void clearProperties() {

    this.properties.clear();
  }

  public long getActivated() {

    return this.activated;
  }

  public void setActivated(long activated) {

    this.activated = activated;
  }

  public long getDeactivated() {

    return this.deactivated;
  }

  public void setDeactivated(long deactivated) {

    this.deactivated = deactivated;
  }

  /**
   * @return (Ablauf-)zeitstempel des aktuellen Aktivierungsstatus dieser
   *         RuntimeLicense
   */
  public long getStatusValidTo() {

    return this.statusValidTo;
  }

  /**
   * @param statusValidTo (Ablauf-)zeitstempel des aktuellen
   *          Aktivierungsstatus dieser RuntimeLicense
   */
  public void setStatusValidTo(long statusValidTo) {

    this.statusValidTo = statusValidTo;
  }

  public void validateCompleteness() throws DataCompletenessValidationException {

    // Only the first missing identifier is reported. With uniqueserialid 5 and masterreference 0
    // the code is RUNTIME_LICENSE_HAS_NO_MASTER_REFERENCE; with both at -1 it is
    // RUNTIME_LICENSE_HAS_NO_UUID.
    DataCompletenessValidationCodes error = null;

    if (1 > this.uniqueserialid) {
      error = DataCompletenessValidationCodes.RUNTIME_LICENSE_HAS_NO_UUID;
    } else if (1 > this.masterreference) {
      error = DataCompletenessValidationCodes.RUNTIME_LICENSE_HAS_NO_MASTER_REFERENCE;
    }

    if (null != error) {
      // The code name is logged before the throw, and the exception carries only the code, with no
      // message.
      log.error(error.getCodeName());
      throw new DataCompletenessValidationException(error);
    }

  }

  public StringBuilder print() {

    // Returns the builder rather than a String, so callers can append more before converting it.
    final StringBuilder sb = new StringBuilder(getClass().getSimpleName() + ":");
    sb.append("\n\t - uniqueserialid   = " + this.uniqueserialid);
    sb.append("\n\t - masterreference  = " + this.masterreference);
    sb.append("\n\t####################################");
    // Only the array lengths are printed, never the bytes themselves.
    sb.append(
        "\n\t - des              = " + (null != this.des ? this.des.length + " bytes" : "NULL"));
    sb.append(
        "\n\t - raw              = " + (null != this.raw ? this.raw.length + " bytes" : "NULL"));
    sb.append("\n\t####################################");
    sb.append("\n\t - timelimit        = " + printDate(this.timelimit));
    sb.append("\n\t - created          = " + printDate(this.created));
    sb.append("\n\t - activated        = " + printDate(this.activated));
    sb.append("\n\t - deactivated      = " + printDate(this.deactivated));
    sb.append("\n\t - statusValidTo    = " + printDate(this.statusValidTo));
    sb.append("\n\t - licenseType      = " + this.licenseType);
    sb.append("\n\t - documentCounting = " + this.documentCounting);
    sb.append("\n\t - peranno          = " + this.peranno);
    sb.append("\n\t - properties       = " + printProperties());
    sb.append("\n\t - functiongroups   = " + printFunctiongroups());
    sb.append("\n\t - volume           = " + this.volume);
    sb.append("\n\t - volumeUsed       = " + this.volumeUsed);
    sb.append("\n\t - volumeTimestamp  = " + printDate(this.volumeTimestamp));
    return sb;
  }

  private static String printDate(long timestamp) {

    // Zero and negative values mean unset and are printed as plain numbers. For example, 0 stays
    // "0", while 1000 becomes the Date text for one second after the epoch in the local time zone.
    if (1 > timestamp) {
      return Long.toString(timestamp);
    } else {
      return new Date(timestamp).toString();
    }

  }

  private final StringBuilder printProperties() {

    if (this.properties.isEmpty()) {
      return new StringBuilder("EMPTY");
    } else {
      StringBuilder sb = new StringBuilder();
      sb.append("[");
      // HashMap iteration order is unspecified, so entries may appear in any order between runs.
      for (final String key : this.properties.keySet()) {
        sb.append(" " + key + "=" + this.properties.get(key) + " ");
      }
      sb.append("]");
      return sb;
    }
  }

  private final StringBuilder printFunctiongroups() {

    if (this.functiongroups.isEmpty()) {
      return new StringBuilder("EMPTY");
    } else {
      StringBuilder sb = new StringBuilder();
      sb.append("[");
      for (final String key : this.functiongroups) {
        sb.append(" " + key + " ");
      }
      sb.append("]");
      return sb;
    }
  }

  public Map<String, String> getProperties() {

    // Copies each entry into a new HashMap, so changes to the result do not reach this license's
    // properties.
    Map<String, String> ret = new HashMap<>();
    for (final String key : this.properties.keySet()) {
      ret.put(key, this.properties.get(key));
    }
    return ret;
  }

}

/*
 * Builds a serializable snapshot of one license activation by merging a RuntimeLicense with its
 * SecondaryLicenseInformations in the constructor. Only the used count and the disabled status
 * have setters; every other field except those two and the properties map is final. The static
 * print method walks a list of snapshots and renders each one as an indented multi-line block,
 * with printDate formatting timestamps, printMap formatting the properties and
 * getFunctiongroupList joining the group names.
 */
package de.zalronix.licensing.api;

import de.zalronix.licensing.entities.RuntimeLicense;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LicenseInformations implements Serializable
{
    private static final long serialVersionUID = 6157120428356691248L;

    private final long runtimelicense; // runtime-lic unique serial id

    private final long volume; // max. Hits (Entitys, Requests o. a.).

    private final boolean documentCounting;

    private final int licenseType;

    private final boolean peranno;

    private final long timelimit; // in ms seit epoch

    private final List<String> functiongroups; // List of functiongroups who are handled by this activation

    private final String token;

    private final boolean defaultlicense;

    private final byte[] des;

    private final boolean activated;

    /**
     * Starts at zero because the constructor never sets it; the value changes only through
     * setUsed.
     */
    private long used;

    private final long id;

    private final String filename;

    public static final StringBuilder print(final List<LicenseInformations> licenseInformationsList)
    {
        if (null == licenseInformationsList || licenseInformationsList.isEmpty())
        {
            return new StringBuilder("NULL or EMPTY");
        }
        final StringBuilder sb = new StringBuilder();
        // Each entry begins with a newline and a tab, so the returned text starts with a line
        // break. The ID shown is the value from getUniqueSerialID.
        for (final LicenseInformations licenseInformations : licenseInformationsList)
        {
            sb.append("\n\t -");
            sb.append(" ID=" + licenseInformations.getUniqueSerialID());
            sb.append("\n\t\t -- File       = " + licenseInformations.getFilename());
            sb.append("\n\t\t -- Token      = " + licenseInformations.getToken());
            sb.append("\n\t\t -- EOT        = " + printDate(licenseInformations.getTimelimit()));
            sb.append("\n\t\t -- Used       = " + licenseInformations.getUsed());
            sb.append("\n\t\t -- Volume     = " + licenseInformations.getVolume());
            sb.append("\n\t\t -- Activated  = " + licenseInformations.isActivated());
            sb.append("\n\t\t -- Default    = " + licenseInformations.isDefaultlicense());
            sb.append("\n\t\t -- Peranno    = " + licenseInformations.isPeranno());
            sb.append("\n\t\t -- Functions  = " + licenseInformations.getFunctiongroupList());
            sb.append("\n\t\t -- Properties = " + printMap(licenseInformations.getProperties()));
            sb.append("\n\t\t -- Disabled   = " + licenseInformations.getDisabled());
            // A present array prints as its full byte list, for example "[1, 2]", while a null
            // array prints "NULL".
            sb.append("\n\t\t -- DES        = " + (null != licenseInformations.getDes() ? Arrays.toString(licenseInformations.getDes()) : "NULL"));
        }
        return sb;
    }

    /**
     * Zero and negative timestamps are printed as the bare number, for example -1 gives "-1".
     * Positive values go through Date.toString, which uses the JVM's default time zone.
     */
    private static String printDate(long timestamp)
    {
        if (1L > timestamp)
        {
            return Long.toString(timestamp);
        }
        return new Date(timestamp).toString();
    }

    /**
     * A null map gives "NULL" and an empty map gives "EMPTY". Otherwise each pair is followed by a
     * space and trim removes the last one, so {a=1, b=2} gives "[a=1 b=2]". The pairs appear in
     * the map's iteration order, which a HashMap does not fix.
     */
    private static StringBuilder printMap(final Map<String, String> map)
    {
        if (null == map)
        {
            return new StringBuilder("NULL");
        }
        if (map.isEmpty())
        {
            return new StringBuilder("EMPTY");
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("[");
        final StringBuilder entries = new StringBuilder();
        for (final String key : map.keySet())
        {
            entries.append(key + "=" + map.get(key) + " ");
        }
        sb.append(entries.toString().trim());
        sb.append("]");
        return sb;
    }
    
    /**
     * Filled only in the constructor, but getProperties returns this same map, so changes made
     * through the getter alter the snapshot.
     */
    private final Map<String, String> properties = new HashMap<String, String>();
    
    private int disabled;

    public LicenseInformations(final RuntimeLicense license, final SecondaryLicenseInformations secInf)
    {
        // id is the secondary information's own id; runtimelicense is the license's unique serial id.
        this.id = secInf.getId();
        this.token = secInf.getToken();
        this.defaultlicense = secInf.isDefaultlicense();
        this.runtimelicense = license.getUniqueserialid();
        this.volume = license.getVolume();
        this.documentCounting = license.isDocumentCounting();
        this.licenseType = license.getLicenseType();
        this.peranno = license.isPeranno();
        this.timelimit = license.getTimelimit();
        this.des = license.getDes();
        this.activated = secInf.isActivated();
        // The license's groups are copied into a new list, so later changes to the license's list
        // do not reach this snapshot. getFunctiongroups, however, returns this list itself.
        this.functiongroups = new ArrayList<String>(license.getFunctiongroups());
        this.filename = secInf.getFilename();
        // getDisabled returns an Integer that is unboxed into the int field, so a null value makes
        // the constructor throw NullPointerException.
        this.disabled = secInf.getDisabled();
        this.properties.clear();
        // Properties are copied key by key, so the map holds the license's properties as they were
        // at construction time.
        for (final String key : license.propertyKeys())
        {
            this.properties.put(key, license.getProperty(key));
        }
    }

    public void setUsed(final long used)
    {
        this.used = used;
    }

    public long getUsed()
    {
        return this.used;
    }

    public byte[] getDes()
    {
        return this.des;
    }

    public boolean isActivated()
    {
        return this.activated;
    }

    public long getRuntimelicense()
    {
        return this.runtimelicense;
    }

    public long getVolume()
    {
        return this.volume;
    }

    public boolean isDocumentCounting()
    {
        return this.documentCounting;
    }

    public int getLicenseType()
    {
        return this.licenseType;
    }

    public boolean isPeranno()
    {
        return this.peranno;
    }

    public long getTimelimit()
    {
        return this.timelimit;
    }

    public List<String> getFunctiongroups()
    {
        return this.functiongroups;
    }

    public String getToken()
    {
        return this.token;
    }

    public boolean isDefaultlicense()
    {
        return this.defaultlicense;
    }

    /**
     * Appends ", " after each name and then cuts the last two characters, so [A, B] gives "A, B"
     * and an empty list gives "". The declared type is Object, but the value returned is always a
     * String.
     */
    public Object getFunctiongroupList()
    {
        final StringBuilder sb = new StringBuilder();
        for (String name : this.functiongroups)
        {
            sb.append(name);
            sb.append(", ");
        }
        if (sb.length() > 0)
        {
            // strip the trailing ", "
            sb.delete(sb.length() - 2, sb.length());
        }

        return sb.toString();
    }

    public long getUniqueSerialID()
    {
        return this.id;
    }

    public String getFilename()
    {
        return this.filename;
    }

    public int getDisabled()
    {
        return this.disabled;
    }

    public void setDisabled(int disabled)
    {
        this.disabled = disabled;
    }

    public Map<String, String> getProperties()
    {
        return properties;
    }
}

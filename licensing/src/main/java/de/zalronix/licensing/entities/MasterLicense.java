package de.zalronix.licensing.entities;

import de.zalronix.licensing.api.DataCompletenessValidationCodes;
import de.zalronix.licensing.api.Tool;
import de.zalronix.licensing.exception.DataCompletenessValidationException;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * hauptlizenz
 * 
 * 
 */
@XmlRootElement(name = "MasterLicense")
public class MasterLicense implements Serializable
{
    /**
     * Field initialisers act as defaults whenever a value is never set, for instance when JAXB
     * finds no element for it. uniqueserialid, created and timelimit default to -1, and
     * concurrentuser to 1. The -1 values of uniqueserialid and timelimit fail
     * validateCompleteness. Keep serialVersionUID unless the field layout changes incompatibly.
     */
    private static final long serialVersionUID = -1662748846291783395L;

    private static final Logger log = LoggerFactory.getLogger(MasterLicense.class);

    /**
     * unique serial id
     */
    private long uniqueserialid = -1;

    /**
     * raw license data
     */
    private byte[] raw;

    /**
     * public runtime key
     */
    private byte[] publicruntimekey;

    /**
     * private runtime key
     */
    private byte[] privateruntimekey;

    /**
     * creation date
     */
    private long created = -1;

    /**
     * expiration timestamp
     */
    private long timelimit = -1;

    /**
     * address
     */
    private String address;

    /**
     * domain
     */
    private String domain;

    /**
     * bürgschaft
     */
    private String guarantor;

    /**
     * licensee
     */
    private String licensee;

    /**
     * project count
     */
    private int projectcount;

    /**
     * ityx domain
     */
    private boolean ityx;

    /**
     * cloud master
     */
    private boolean cloud;

    /**
     * creating user
     */
    private String creatinguser;

    /**
     * creating userdomain
     */
    private String creatingdomain;

    /**
     * additional informations
     */
    private String additional;

    /**
     * concurrent user count
     */
    private int concurrentuser = 1;

    /**
     * oem handler
     */
    private String oemhandler;

    /**
     * simple login hander
     */
    private String loginhandler;

    /**
     * Validate completness of Object
     * @throws DataCompletenessValidationException Not complete
     */
    public void validateCompleteness() throws DataCompletenessValidationException
    {
        // Fields are checked in a fixed order and only the first gap is reported. A license
        // missing both licensee and address reports licensee alone.
        DataCompletenessValidationCodes error = null;
        String message = null;
        // The id must be at least 1, so the -1 default fails.
        if (1 > this.uniqueserialid)
        {
            error = DataCompletenessValidationCodes.MASTER_LICENSE_HAS_NO_UUID;
        }
        else if (!Tool.nn(this.guarantor))
        {
            // Tool.nn rejects null, empty and whitespace-only strings, so "   " counts as missing.
            error = DataCompletenessValidationCodes.MASTER_LICENSE_HAS_INCOMPLETE_DATA;
            message = "guarantor";
        }
        else if (!Tool.nn(this.licensee))
        {
            error = DataCompletenessValidationCodes.MASTER_LICENSE_HAS_INCOMPLETE_DATA;
            message = "licensee";
        }
        else if (!Tool.nn(this.creatinguser))
        {
            error = DataCompletenessValidationCodes.MASTER_LICENSE_HAS_INCOMPLETE_DATA;
            message = "creatinguser";
        }
        else if (!Tool.nn(this.address))
        {
            error = DataCompletenessValidationCodes.MASTER_LICENSE_HAS_INCOMPLETE_DATA;
            message = "address";
        }
        else if (!Tool.nn(this.domain))
        {
            error = DataCompletenessValidationCodes.MASTER_LICENSE_HAS_INCOMPLETE_DATA;
            message = "domain";
        }
        else if (!Tool.nn(this.creatingdomain))
        {
            error = DataCompletenessValidationCodes.MASTER_LICENSE_HAS_INCOMPLETE_DATA;
            message = "creatingdomain";
        }
        else if (!Tool.nn(this.additional))
        {
            error = DataCompletenessValidationCodes.MASTER_LICENSE_HAS_INCOMPLETE_DATA;
            message = "additional";
        }
        else if (100 > this.timelimit || 1 > this.projectcount)
        {
            // timelimit must be at least 100 and projectcount at least 1. The -1 and 0 defaults
            // fail both, and the message names both because either one can trigger it.
            error = DataCompletenessValidationCodes.MASTER_LICENSE_HAS_INCOMPLETE_DATA;
            message = "timelimit and/or projectcount";
        }
        // raw, both runtime keys, created, concurrentuser, ityx, cloud, oemhandler and
        // loginhandler are not checked.
        if (null != error)
        {
            // Only the code name is logged. The field name in message reaches the exception alone.
            log.error(error.getCodeName());

            // message stays null only for the missing-id case, which uses the single-argument
            // constructor.
            if (null != message)
            {
                throw new DataCompletenessValidationException(error, message);
            }
            else
            {
                throw new DataCompletenessValidationException(error);
            }
        }
    }

    /**
     * clone
     * @return clone
     */
    public MasterLicense securedClone()
    {
        // Copies the listed fields only. On the clone, uniqueserialid and timelimit stay -1, and
        // guarantor, creatinguser, raw and both runtime keys stay null.
        final MasterLicense clone = new MasterLicense();

        // Every copied field is a String or a primitive, so the clone shares nothing mutable with
        // the original.
        clone.setAdditional(this.getAdditional());
        clone.setAddress(this.getAddress());
        clone.setCloud(this.isCloud());
        clone.setCreated(this.getCreated());
        clone.setDomain(this.getDomain());
        clone.setCreatingdomain(this.getCreatingdomain());
        clone.setLicensee(this.getLicensee());
        clone.setLoginhandler(this.getLoginhandler());
        clone.setOemhandler(this.getOemhandler());
        clone.setProjectcount(this.getProjectcount());
        clone.setConcurrentuser(this.getConcurrentuser());

        return clone;
    }

    /**
     * @return the uniqueserialid
     */
    public final long getUniqueserialid()
    {
        return uniqueserialid;
    }

    /**
     * @param uniqueserialid the uniqueserialid to set
     */
    public final void setUniqueserialid(long uniqueserialid)
    {
        this.uniqueserialid = uniqueserialid;
    }

    /**
     * @return the timelimit
     */
    public final long getTimelimit()
    {
        return timelimit;
    }

    /**
     * @param timelimit the timelimit to set
     */
    public final void setTimelimit(long timelimit)
    {
        this.timelimit = timelimit;
    }

    /**
     * @return the created
     */
    public final long getCreated()
    {
        return created;
    }

    /**
     * @param created the created to set
     */
    public final void setCreated(long created)
    {
        this.created = created;
    }

    /**
     * @return the raw
     */
    public byte[] getRaw()
    {
        // Returns the stored array itself, so a caller's writes change this license. The same
        // holds for both runtime key getters and all three setters.
        return raw;
    }

    /**
     * @param raw the raw to set
     */
    public void setRaw(byte[] raw)
    {
        this.raw = raw;
    }

    /**
     * @return the address
     */
    public String getAddress()
    {
        return address;
    }

    /**
     * @param address the address to set
     */
    public void setAddress(String address)
    {
        this.address = address;
    }

    /**
     * @return the domain
     */
    public String getDomain()
    {
        return domain;
    }

    /**
     * @param domain the domain to set
     */
    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    /**
     * @return the guarantor
     */
    public String getGuarantor()
    {
        return guarantor;
    }

    /**
     * @param guarantor the guarantor to set
     */
    public void setGuarantor(String guarantor)
    {
        this.guarantor = guarantor;
    }

    /**
     * @return the licensee
     */
    public String getLicensee()
    {
        return licensee;
    }

    /**
     * @param licensee the licensee to set
     */
    public void setLicensee(String licensee)
    {
        this.licensee = licensee;
    }

    /**
     * @return the projectcount
     */
    public int getProjectcount()
    {
        return projectcount;
    }

    /**
     * @param projectcount the projectcount to set
     */
    public void setProjectcount(int projectcount)
    {
        this.projectcount = projectcount;
    }

    /**
     * @return the oemhandler
     */
    public String getOemhandler()
    {
        return oemhandler;
    }

    /**
     * @param oemhandler the oemhandler to set
     */
    public void setOemhandler(String oemhandler)
    {
        this.oemhandler = oemhandler;
    }

    /**
     * @return the loginhandler
     */
    public String getLoginhandler()
    {
        return loginhandler;
    }

    /**
     * @param loginhandler the loginhandler to set
     */
    public void setLoginhandler(String loginhandler)
    {
        this.loginhandler = loginhandler;
    }

    /**
     * @return the ityx
     */
    public boolean isItyx()
    {
        return ityx;
    }

    /**
     * @param ityx the ityx to set
     */
    public void setItyx(boolean ityx)
    {
        this.ityx = ityx;
    }

    /**
     * @return the creatinguser
     */
    public String getCreatinguser()
    {
        return creatinguser;
    }

    /**
     * @param creatinguser the creatinguser to set
     */
    public void setCreatinguser(String creatinguser)
    {
        this.creatinguser = creatinguser;
    }

    /**
     * @return the additional
     */
    public String getAdditional()
    {
        return additional;
    }

    /**
     * @param additional the additional to set
     */
    public void setAdditional(String additional)
    {
        this.additional = additional;
    }

    /**
     * @return the creatingdomain
     */
    public String getCreatingdomain()
    {
        return creatingdomain;
    }

    /**
     * @param creatingdomain the creatingdomain to set
     */
    public void setCreatingdomain(String creatingdomain)
    {
        this.creatingdomain = creatingdomain;
    }

    /**
     * @return the publicruntimekey
     */
    public byte[] getPublicruntimekey()
    {
        return publicruntimekey;
    }

    /**
     * @param publicruntimekey the publicruntimekey to set
     */
    public void setPublicruntimekey(byte[] publicruntimekey)
    {
        this.publicruntimekey = publicruntimekey;
    }

    /**
     * @return the privateruntimekey
     */
    public byte[] getPrivateruntimekey()
    {
        return privateruntimekey;
    }

    /**
     * @param privateruntimekey the privateruntimekey to set
     */
    public void setPrivateruntimekey(byte[] privateruntimekey)
    {
        this.privateruntimekey = privateruntimekey;
    }

    /**
     * @return the cloud
     */
    public boolean isCloud()
    {
        return cloud;
    }

    /**
     * @param cloud the cloud to set
     */
    public void setCloud(boolean cloud)
    {
        this.cloud = cloud;
    }

    public int getConcurrentuser()
	{
		return concurrentuser;
	}

	public void setConcurrentuser(int concurrentuser)
	{
		this.concurrentuser = concurrentuser;
	}

	/**
     * Export the object to a string that's readable by humans.
     * 
     * @return the string representation of the current object in a readable format.
     */
    public final StringBuilder print()
    {
        final StringBuilder sb = new StringBuilder(this.getClass().getSimpleName() + ":");

        sb.append("\n\t - uniqueserialid     = " + this.uniqueserialid);
        sb.append("\n\t####################################");
        // Keys and raw data print as byte counts only; their contents never appear in the output.
        sb.append("\n\t - publicruntimekey   = " + (null != this.publicruntimekey ? this.publicruntimekey.length + " bytes" : "NULL"));
        sb.append("\n\t - privateruntimekey  = " + (null != this.privateruntimekey ? this.privateruntimekey.length + " bytes" : "NULL"));
        sb.append("\n\t - raw                = " + (null != this.raw ? this.raw.length + " bytes" : "NULL"));
        sb.append("\n\t####################################");
        sb.append("\n\t - timelimit          = " + printDate(this.timelimit));
        sb.append("\n\t - created            = " + printDate(this.created));
        sb.append("\n\t - ityx               = " + this.ityx);
        sb.append("\n\t - cloud              = " + this.cloud);
        sb.append("\n\t - domain             = " + this.domain);
        sb.append("\n\t - additional         = " + this.additional);
        sb.append("\n\t - creatingdomain     = " + this.creatingdomain);
        sb.append("\n\t - creatinguser       = " + this.creatinguser);
        sb.append("\n\t - licensee           = " + this.licensee);
        sb.append("\n\t - address            = " + this.address);
        sb.append("\n\t - guarantor          = " + this.guarantor);
        sb.append("\n\t - projectcount       = " + this.projectcount);
        sb.append("\n\t - concurrentuser     = " + this.concurrentuser);
        sb.append("\n\t - loginhandler       = " + this.loginhandler);
        sb.append("\n\t - oemhandler         = " + this.oemhandler);

        return sb;
    }

    /**
     * print out a date
     * 
     * @param timestamp timestamp of a date
     * @return the date as string, or the raw value if not positive
     */
    private static String printDate(final long timestamp)
    {
        // Values below 1 print as the plain number, so the -1 defaults show "-1" instead of a
        // date.
        if (1 > timestamp)
        {
            return Long.toString(timestamp);
        }
        return new Date(timestamp).toString();
    }
}

/*
 * Command-line example: the first argument is a master license XML file, and every further
 * argument is a runtime license XML file. One JAXB unmarshaller reads all of them. An incomplete
 * master ends main with the exception, while an incomplete runtime license is only reported and
 * skipped. Each kept license is paired with a FileInformations adapter, given its used volume and
 * collected into a report without begin or end. The report is then printed together with the
 * result of checking its signature.
 */
package de.zalronix.licensing.example;

import de.zalronix.licensing.api.LicenseInformations;
import de.zalronix.licensing.api.LicensingConstants;
import de.zalronix.licensing.api.SecondaryLicenseInformations;
import de.zalronix.licensing.entities.MasterLicense;
import de.zalronix.licensing.entities.RuntimeLicense;
import de.zalronix.licensing.exception.DataCompletenessValidationException;
import de.zalronix.licensing.reporter.data.LicensingReport;
import de.zalronix.licensing.reporter.data.LicensingReportSignature;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

/**
 * Reads a master license and its runtime licenses from XML files, checks them, and prints the
 * signed licensing report of the complete runtime licenses.
 */
public final class LicenseReportExample
{
    public static void main(String[] args) throws Exception
    {
        // At least one runtime file is required besides the master file.
        if (args.length < 2)
        {
            throw new IllegalArgumentException("usage: master.xml runtime.xml [runtime.xml ...]");
        }
        // The context knows both classes, so the same unmarshaller reads master and runtime files;
        // a file whose root is not the expected class fails at the cast.
        Unmarshaller unmarshaller = JAXBContext.newInstance(MasterLicense.class, RuntimeLicense.class).createUnmarshaller();
        MasterLicense master = (MasterLicense) unmarshaller.unmarshal(new File(args[0]));
        // Unlike the runtime licenses below, an incomplete master is not caught and aborts the
        // run.
        master.validateCompleteness();

        List<LicenseInformations> list = new ArrayList<LicenseInformations>();
        for (int i = 1; i < args.length; i++)
        {
            File file = new File(args[i]);
            RuntimeLicense license = (RuntimeLicense) unmarshaller.unmarshal(file);
            try
            {
                // A failed check prints the file name, error code name and message and goes on
                // with the next file, so the report holds only complete licenses.
                license.validateCompleteness();
            }
            catch (DataCompletenessValidationException e)
            {
                System.out.println(file.getName() + " left out: " + e.getErrorCodeName() + " (" + e.getMessage() + ")");
                continue;
            }
            LicenseInformations info = new LicenseInformations(license, new FileInformations(file, license));
            // The used count is taken from the license's own volumeUsed value.
            info.setUsed(license.getVolumeUsed());
            list.add(info);
        }

        // Begin and end are null, so the report carries no period.
        LicensingReport report = LicensingReport.newInstance(master, null, null, list);
        System.out.println("Licensee: " + report.printMasterLicense());
        System.out.println(report.print());
        System.out.println("Signature holds: " + LicensingReportSignature.validateSignatire(report));
    }

    /**
     * Secondary information of a runtime license file: token, default and disabled come from the
     * license's properties, activated from its activation and deactivation timestamps.
     */
    private static final class FileInformations implements SecondaryLicenseInformations
    {
        private final File file;
        private final RuntimeLicense license;

        /**
         * Keeps the file only for its name and the license for every other value; nothing is read
         * until a getter is called.
         */
        FileInformations(File file, RuntimeLicense license)
        {
            this.file = file;
            this.license = license;
        }

        public String getToken()
        {
            return license.getProperty("token");
        }

        public boolean isDefaultlicense()
        {
            // Boolean.parseBoolean yields true only for "true", ignoring case, so any other or
            // missing value means not default.
            return Boolean.parseBoolean(license.getProperty("default"));
        }

        public boolean isActivated()
        {
            // Activated means the activation timestamp is later than the deactivation timestamp;
            // equal values count as not activated.
            return license.getActivated() > license.getDeactivated();
        }

        public long getId()
        {
            return license.getUniqueserialid();
        }

        public String getFilename()
        {
            return file.getName();
        }

        public Integer getDisabled()
        {
            String disabled = license.getProperty("disabled");
            // A missing "disabled" property means LicensingConstants.ENABLED; any other value must
            // parse as an integer, or Integer.valueOf throws NumberFormatException.
            return null == disabled ? LicensingConstants.ENABLED : Integer.valueOf(disabled);
        }
    }
}

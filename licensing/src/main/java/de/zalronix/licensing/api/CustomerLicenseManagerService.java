/*
 * Declares the operations for managing licenses: adding a runtime license from named bytes,
 * building activation or deactivation request bytes from a LicenseInformations, loading the
 * matching response bytes back, and listing, defaulting, flagging or activating licenses. Every
 * method except getMasterLicense and changeDeactiveFlag may throw a checked Exception.
 */
package de.zalronix.licensing.api;

import de.zalronix.licensing.entities.MasterLicense;

import java.util.List;

public interface CustomerLicenseManagerService
{
    public void addRuntimeLicense(String name, byte[] content) throws Exception;
    public byte[] createActivationData(LicenseInformations licInfo) throws Exception;
    public byte[] createDeactivationData(LicenseInformations licInfo) throws Exception;

    public void loadActivatedRuntime(String name, byte[] licResponse) throws Exception;
    public void loadDeactivatedRuntime(byte[] licResponse) throws Exception;
    public MasterLicense getMasterLicense();
    public List<LicenseInformations> getLicenseInformations() throws Exception;
    public void setAsDefault(LicenseInformations licInfo) throws Exception;
    public void changeDeactiveFlag(LicenseInformations licInfo);
    public void reboot() throws Exception;
    public void activate(LicenseInformations licInfo) throws Exception;
}

/*
 * Declares the core license operations: completing a master license and a runtime license under
 * it, unpacking activation and deactivation file bytes into ActivationData, and turning a master
 * license, runtime license, LicenseHistoryStatus and unpacked data into response bytes for
 * activation or deactivation. Every method may throw a checked Exception.
 */
package de.zalronix.licensing.api;

import de.zalronix.licensing.entities.ActivationData;
import de.zalronix.licensing.entities.MasterLicense;
import de.zalronix.licensing.entities.RuntimeLicense;

public interface LicenseCoreService
{
    public MasterLicense completeMasterLisence(MasterLicense license) throws Exception;
    public RuntimeLicense completeRuntimeLicense(MasterLicense masterLic, RuntimeLicense runtimeLic) throws Exception;
    public ActivationData unpackActivationFile(byte[] file) throws Exception;
    public ActivationData unpackDeactivationFile(byte[] file) throws Exception;
    public byte[] activateRuntimeLicense(MasterLicense masterLic, RuntimeLicense runtimeLic,
            LicenseHistoryStatus historyStatus, ActivationData activationData) throws Exception;
    public byte[] deactivateRuntimeLicense(MasterLicense masterLic, RuntimeLicense runtimeLic,
            LicenseHistoryStatus historyStatus, ActivationData activationData) throws Exception;
}

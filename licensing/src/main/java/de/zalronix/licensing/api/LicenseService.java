package de.zalronix.licensing.api;

/**
 * Both decreaseLicenseVolume overloads return a LicenseVolumeResponse. The overload without an
 * amount takes no count, so how much it reduces by is left to the implementation.
 */
public interface LicenseService
{
    /**
     * used for an simple Authentification
     * 
     * @param token authentification token
     * @return activated token
     */
    LicenseToken authenticate(LicenseToken token);

    /**
     * check if feature with corresponding token activated
     * 
     * @param feature feature
     * @param token actual token
     * @return resulting token
     */
    LicenseToken checkFeature(Feature feature, LicenseToken token);

    /**
     * reduce licensevolume
     * 
     * @param feature feature
     * @param token token
     * @return volume response
     */
    LicenseVolumeResponse decreaseLicenseVolume(Feature feature, LicenseToken token);

    /**
     * reduce licensevolume by amount
     * 
     * @param feature feature
     * @param token token
     * @param amount amount to reduce by
     * @return volume response
     */
    LicenseVolumeResponse decreaseLicenseVolume(Feature feature, LicenseToken token, long amount);
}

package de.zalronix.licensing.api;

/**
 * getDisabled returns a boxed Integer. The LicenseInformations constructor unboxes it, so an
 * implementation passed there must not return null.
 */
public interface SecondaryLicenseInformations
{
    /**
     * gets secondary license information
     * 
     * @return token
     */
    String getToken();

    /**
     * specifies whether this is is the default {@link LicenseInformations}
     * 
     * @return {@code true} in case this id the default {@link LicenseInformations}, otherwise {@code false}
     */
    boolean isDefaultlicense();

    /**
     * is this activation activated at time
     * 
     * @return {@code true} in case this runtimelicense is activated, otherwise {@code false}
     */
    boolean isActivated();

    /**
     * gets secondary license informations id
     * 
     * @return id
     */
    long getId();

    /**
     * gets filename
     * 
     * @return filename
     */
    String getFilename();

    /**
     * gets the disabled status
     * 
     * @return disabled
     */
    Integer getDisabled();

}

/*
 * Unchecked licensing exception whose message names the runtime license whose counter was
 * exceeded; the second constructor also names the feature.
 */
package de.zalronix.licensing.exception;

public class LicenseExceededException extends LicensingException {

  private static final long serialVersionUID = 7848142421471219790L;

  public LicenseExceededException(String licenseTokenName) {

    super("License counter of runtime license [" + licenseTokenName + "] has exceeded!");
  }

  public LicenseExceededException(String licenseTokenName, String featureName) {

    super("License counter for feature [" + featureName + "] of runtime license [" + licenseTokenName
        + "] has exceeded!");
  }

}

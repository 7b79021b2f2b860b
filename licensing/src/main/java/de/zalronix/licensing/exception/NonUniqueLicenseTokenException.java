/*
 * Subtype of LicensingException that adds no state. Its four constructors pass message and cause
 * straight to the parent, so callers can catch it on its own or as a LicensingException.
 */
package de.zalronix.licensing.exception;

public class NonUniqueLicenseTokenException extends LicensingException {

  private static final long serialVersionUID = -656874353893743087L;

  public NonUniqueLicenseTokenException() {
  }

  public NonUniqueLicenseTokenException(String message, Throwable cause) {

    super(message, cause);
  }

  public NonUniqueLicenseTokenException(String message) {

    super(message);
  }

  public NonUniqueLicenseTokenException(Throwable cause) {

    super(cause);
  }

}

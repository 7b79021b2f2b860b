/*
 * Unchecked base for licensing failures. LicenseExceededException and
 * NonUniqueLicenseTokenException extend it, so catching it covers both.
 */
package de.zalronix.licensing.exception;

public class LicensingException extends RuntimeException {

  private static final long serialVersionUID = -6345349407563694997L;

  public LicensingException() {
  }

  public LicensingException(String message, Throwable cause) {

    super(message, cause);
  }

  public LicensingException(String message) {

    super(message);
  }

  public LicensingException(Throwable cause) {

    super(cause);
  }

}

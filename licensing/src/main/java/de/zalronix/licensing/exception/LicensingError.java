/*
 * Extends Error rather than Exception, so catch blocks for Exception, including those for
 * LicensingException, do not catch it.
 */
package de.zalronix.licensing.exception;

public class LicensingError extends Error {

  private static final long serialVersionUID = -6345349407563694997L;

  public LicensingError() {
  }

  public LicensingError(String message, Throwable cause) {

    super(message, cause);
  }

  public LicensingError(String message) {

    super(message);
  }

  public LicensingError(Throwable cause) {

    super(cause);
  }

}

/*
 * Checked exception that carries an ActivationResponseCodes value, so handlers can branch on the
 * code instead of parsing a message.
 */
package de.zalronix.licensing.exception;

import de.zalronix.licensing.api.ActivationResponseCodes;

public final class ActivationDeactivationValidationException extends Exception {

  private static final long serialVersionUID = -6570245157009562042L;

  private final ActivationResponseCodes error;

  /**
   * With this constructor getMessage returns null, so the code name is the only description.
   */
  public ActivationDeactivationValidationException(ActivationResponseCodes error) {

    this.error = error;
  }

  public ActivationDeactivationValidationException(ActivationResponseCodes error, String message) {

    super(message);
    this.error = error;
  }

  public ActivationResponseCodes getError() {

    return this.error;
  }

  public String getCodeName() {

    return this.error.getCodeName();
  }

}

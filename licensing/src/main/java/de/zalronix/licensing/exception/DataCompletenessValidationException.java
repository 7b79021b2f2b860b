/*
 * Checked exception thrown by RuntimeLicense.validateCompleteness. It carries the
 * DataCompletenessValidationCodes value that names the missing identifier.
 */
package de.zalronix.licensing.exception;

import de.zalronix.licensing.api.DataCompletenessValidationCodes;

public final class DataCompletenessValidationException extends Exception {

  private static final long serialVersionUID = -6570245157009562042L;

  private final DataCompletenessValidationCodes error;

  public DataCompletenessValidationException(DataCompletenessValidationCodes error,
      String message) {

    super(message);
    this.error = error;
  }

  /**
   * validateCompleteness uses this form, which leaves getMessage null; getErrorCodeName supplies
   * the readable description instead.
   */
  public DataCompletenessValidationException(DataCompletenessValidationCodes error) {

    this.error = error;
  }

  public DataCompletenessValidationCodes getError() {

    return this.error;
  }

  public String getErrorCodeName() {

    return this.error.getCodeName();
  }

}

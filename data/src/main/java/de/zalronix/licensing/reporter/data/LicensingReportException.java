package de.zalronix.licensing.reporter.data;

/**
 *
 * Exception to wrap signature generation errors.
 *
 */
public final class LicensingReportException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Default constructor.
	 */
	public LicensingReportException() {
		super();
	}

	/**
	 * Constructor.
	 *
	 * @param message
	 *            The error.
	 */
	public LicensingReportException(final String message) {
		super(message);
	}

	/**
	 * Constructor.
	 *
	 * @param message
	 *            The error.
	 * @param cause
	 *            Parent exception.
	 */
	public LicensingReportException(final String message, final Throwable cause) {
		super(message, cause);
	}

}

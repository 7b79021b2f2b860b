package de.zalronix.licensing.api;

public class LicensingConstants {

    /**
     * "UTF8" is a Java alias for the UTF-8 charset and works wherever a charset name string is
     * accepted.
     */
    public static final String UNICODE_FORMAT = "UTF8";

    /**
     * enabled code default
     */
    public static final int ENABLED = 0;

    /**
     * manually disabled code
     */
    public static final int MANUALLY_DISABLED = 1;

    /**
     * error disabled code
     */
    public static final int ERROR_DISABLED = 2;

    /**
     * deactivated disabled code
     */
    public static final int DEACTIVATED_DISABLED = 3;

}

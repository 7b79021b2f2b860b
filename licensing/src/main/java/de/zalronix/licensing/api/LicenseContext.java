/*
 * Empty class: it declares no fields or methods, so instances carry no state.
 */
package de.zalronix.licensing.api;

public class LicenseContext
{
}

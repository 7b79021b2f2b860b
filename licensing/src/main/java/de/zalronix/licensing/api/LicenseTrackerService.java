package de.zalronix.licensing.api;

import de.zalronix.licensing.entities.MasterLicense;
import de.zalronix.licensing.entities.RuntimeLicense;
import de.zalronix.licensing.exception.LicensingException;

import java.util.List;

/**
 * Adds entity tracking, persistence, reload and license lookup to LicenseService. Unlike the
 * inherited methods, these address features and tokens by plain String names rather than Feature
 * and LicenseToken objects. trackEntities signals an interrupt through its return value and a
 * failed operation through LicensingException.
 */
public interface LicenseTrackerService extends LicenseService {
	/**
	 * persists the modified license data
	 * 
	 * @throws Exception if persisting fails
	 */
	void persist() throws Exception;

	/**
	 * tracks feature hitcount for current token
	 * 
	 * Zugriff auf eines Entities aus einem Feature heraus (Name=feature) Ein genereller Vorgang vor dem Entity-Zugriff bzw. vor dem Speichern von des Entities
	 * 
	 * @param feature Featurename
	 * @param entity Entityname, auf welches in dem Zusammenhang seine Funktion zuzreiffen soll oder versucht wird
	 * @param count Anzahl der Entityzugriffe
	 * @param timestamp timestamp of the access
	 * 
	 * @return returns the feature name in case entity tracking should interrupt
	 * 
	 * @throws LicensingException is thrown in case the executed operation cannot complete (entity locked, license not valid anymore)
	 */
	String trackEntities(String feature, String entity, long count, long timestamp)
			throws LicensingException;

	/**
	 * returns all available license token
	 */
	List<String> getAvailableToken();

	/**
	 * gets loaded runtimelicense
	 * @param mappingName runtime-symbolic name
	 *
	 * @return license
	 */
	RuntimeLicense getRuntimeLicense(String mappingName);

	/**
	 * gets the master license
	 *
	 * @return master license
	 */
	public MasterLicense getMasterLicense();

	boolean checkWatermark(String watermark, String function) throws Exception;

	long getEntityCount(String feature);

	/**
	 * Check whether the passed function exists in the license
	 * 
	 * @param token
	 *            Roleid
	 * @param function
	 *            function to be checked
	 * @return watermark watermark in case role and function are valid according license
	 * @throws Exception
	 */
	String getWatermark(String token, String function) throws Exception;

	/**
	 * returns the default token
	 */
	String getDefaultToken();

	/**
	 * reloads all loaded licenses
	 */
	void reload();
}

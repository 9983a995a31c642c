/*
 * Hands out one shared SigesAlertFactory; the first call creates it, and synchronization makes
 * concurrent first callers get the same instance.
 */
package model.msg.dao;

public abstract class SigesAlertFactoryHome {

	private static SigesAlertFactory instance = null;

	/**
	 * Builds one SigesAlertFactoryPostgresql on the first call and returns it on every call.
	 */
	public static synchronized SigesAlertFactory getFactory() {
		if (instance == null) {
			instance = new SigesAlertFactoryPostgresql();
		}
		return instance;
	}
}

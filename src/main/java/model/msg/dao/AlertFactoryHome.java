/*
 * Hands out the one shared AlertFactory, the PostgreSQL one, built lazily under the class lock.
 */
package model.msg.dao;

public abstract class AlertFactoryHome {

	/**
	 * Null until the first getFactory call.
	 */
	private static AlertFactory instance = null;

	/**
	 * Builds one AlertFactoryPostgresql on the first call and returns it on every call.
	 */
	public static synchronized AlertFactory getFactory() {
		if (instance == null) {
			instance = new AlertFactoryPostgresql();
		}
		return instance;
	}
}

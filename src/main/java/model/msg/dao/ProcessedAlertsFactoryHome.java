/*
 * Hands out the one shared ProcessedAlertsFactory, the PostgreSQL one, built lazily under the
 * class lock.
 */
package model.msg.dao;

public abstract class ProcessedAlertsFactoryHome {

	/**
	 * Null until the first getFactory call.
	 */
	private static ProcessedAlertsFactory instance = null;

	/**
	 * Builds one ProcessedAlertsFactoryPostgresql on the first call and returns it on every call.
	 */
	public static synchronized ProcessedAlertsFactory getFactory() {
		if (instance == null) {
			instance = new ProcessedAlertsFactoryPostgresql();
		}
		return instance;
	}
}

/*
 * Hands out the one shared CSHFactory, the PostgreSQL one, built lazily under the class lock.
 */
package model.csh.dao;

public abstract class CSHFactoryHome {

	/**
	 * Null until the first getFactory call.
	 */
	private static CSHFactory instance = null;

	/**
	 * Builds one CSHFactoryPostgresql on the first call and returns it on every call.
	 */
	public static synchronized CSHFactory getFactory() {
		if (instance == null) {
			instance = new CSHFactoryPostgresql();
		}
		return instance;
	}
}

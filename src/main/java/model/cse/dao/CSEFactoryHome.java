/*
 * Hands out the one shared CSEFactory, the PostgreSQL one, built lazily under the class lock.
 */
package model.cse.dao;

public abstract class CSEFactoryHome {

	/**
	 * Null until the first getFactory call.
	 */
	private static CSEFactory instance = null;

	/**
	 * Builds one CSEFactoryPostgresql on the first call and returns it on every call.
	 */
	public static synchronized CSEFactory getFactory() {
		if (instance == null) {
			instance = new CSEFactoryPostgresql();
		}
		return instance;
	}
}

/*
 * Hands out the one shared QueryFactory, the PostgreSQL one, built lazily under the class lock.
 */
package model.msg.dao;

public abstract class QueryFactoryHome {

	/**
	 * Null until the first getFactory call.
	 */
	private static QueryFactory instance = null;

	/**
	 * Builds one QueryFactoryPostgresql on the first call and returns it on every call.
	 */
	public static synchronized QueryFactory getFactory() {
		if (instance == null) {
			instance = new QueryFactoryPostgresql();
		}
		return instance;
	}
}

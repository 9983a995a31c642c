/*
 * Hands out the one shared ChannelFactory, the PostgreSQL one, built lazily under the class lock.
 */
package model.msg.dao;

public abstract class ChannelFactoryHome {

	/**
	 * Null until the first getFactory call.
	 */
	private static ChannelFactory instance = null;

	/**
	 * Builds one ChannelFactoryPostgresql on the first call and returns it on every call.
	 */
	public static synchronized ChannelFactory getFactory() {
		if (instance == null) {
			instance = new ChannelFactoryPostgresql();
		}
		return instance;
	}
}

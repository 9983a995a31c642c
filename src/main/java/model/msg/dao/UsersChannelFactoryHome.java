/*
 * Hands out one shared UsersChannelFactory; the first synchronized call creates it and every later
 * call reuses it.
 */
package model.msg.dao;

public abstract class UsersChannelFactoryHome {

	private static UsersChannelFactory instance = null;

	/**
	 * Builds one UsersChannelFactoryPostgresql on the first call and returns it on every call.
	 */
	public static synchronized UsersChannelFactory getFactory() {
		if (instance == null) {
			instance = new UsersChannelFactoryPostgresql();
		}
		return instance;
	}
}

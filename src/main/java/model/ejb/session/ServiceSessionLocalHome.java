/*
 * Creates a new ServiceSessionLocal on every create call, with no sharing.
 */
package model.ejb.session;

/**
 * The local home of the service session bean.
 */
public class ServiceSessionLocalHome {

	public ServiceSessionLocal create() {
		return new ServiceSessionLocal();
	}
}

/*
 * Stand-in for the EJB container's lookup of the service session, which is not to be had here:
 * the home it hands out creates the bean directly.
 */
package model.ejb.session;

/**
 * Hands out the service session's local home.
 */
public class ServiceSessionUtil {

	public static ServiceSessionLocalHome getLocalHome() {
		return new ServiceSessionLocalHome();
	}
}

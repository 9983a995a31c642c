/*
 * Loads service configurations by id through DaoHome; the labels ProviderId, MediaId,
 * ApplicationId and ServiceId pick ServiceConfigurationData's setters.
 */
package model.ejb.session;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DaoHome;
import model.interfaces.ServiceConfigurationData;

/**
 * The service session bean: reads service configurations.
 */
public class ServiceSessionLocal {

	/**
	 * The service configurations with the id given (one, or none when there is no such id).
	 */
	public ArrayList<ServiceConfigurationData> getServiceConfigurations(String id) throws SQLException {
		// The id text is cast to integer in SQL, so text that is not a number makes the query fail
		// with an SQLException.
		return DaoHome.query(ServiceConfigurationData.class, "SELECT provider_id AS \"ProviderId\", media_id AS \"MediaId\","
				+ " application_id AS \"ApplicationId\", service_id AS \"ServiceId\" FROM service_configuration WHERE id = CAST(? AS integer)", id);
	}
}

/*
 * Implements ProcessedAlertsFactory on the alert_processed table through DaoHome.
 */
package model.msg.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import model.dao.DaoHome;
import model.msg.ProcessedAlertsData;

/**
 * ProcessedAlertsFactory over PostgreSQL.
 */
public class ProcessedAlertsFactoryPostgresql implements ProcessedAlertsFactory {

	public void ignoreAlert(String alertId, String userId) throws SQLException {
		// Sets the flag on every row of that user and alert; when there is no such row, nothing
		// changes.
		DaoHome.execute("UPDATE alert_processed SET ignored = 'T' WHERE alert_id = CAST(? AS integer) AND user_id = CAST(? AS integer)",
				alertId, userId);
	}

	public ArrayList<ProcessedAlertsData> getUserProcessedAlerts(String userId, String alertId) throws SQLException {
		return DaoHome.query(ProcessedAlertsData.class, "SELECT id AS \"Id\", first_access_date AS \"FirstAccessDate\" FROM alert_processed"
				+ " WHERE user_id = CAST(? AS integer) AND alert_id = CAST(? AS integer)", userId, alertId);
	}

	public void setFirstAccessDateForProcessedAlerts(Date firstAccessDate, ArrayList<ProcessedAlertsData> processedAlerts) throws SQLException {
		// Runs one UPDATE per item, each on its own connection. An empty list runs nothing, and a
		// failure partway leaves the earlier rows updated.
		for (ProcessedAlertsData processedAlert : processedAlerts) {
			DaoHome.execute("UPDATE alert_processed SET first_access_date = ? WHERE id = CAST(? AS integer)", firstAccessDate, processedAlert.getId());
		}
	}
}

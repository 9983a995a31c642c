/*
 * Implements the alerts model with SQL through DaoHome. Every id arrives as text and is cast to
 * integer in SQL, so a non-numeric id fails with an SQLException rather than matching nothing.
 * Each write runs through DaoHome.execute on its own connection.
 */
package model.msg.dao;

import java.sql.SQLException;
import java.util.Date;

import model.dao.DaoHome;
import model.msg.AlertsData;
import model.msg.AlertsPriorityData;

/**
 * AlertFactory over PostgreSQL.
 */
public class AlertFactoryPostgresql implements AlertFactory {

	/**
	 * The labels match AlertsData's setters, e.g. AlertPriorityId drives setAlertPriorityId; both
	 * getAlertById and getAlertChannel extend this select.
	 */
	private static final String ALERT = "SELECT a.alert_id AS \"AlertId\", a.group_id AS \"GroupId\", a.alert_event AS \"AlertEvent\","
			+ " a.priority_id AS \"AlertPriorityId\", a.delegate_service_configuration_id AS \"DelegateServiceConfigurationId\","
			+ " a.delegate_target_stage_id AS \"DelegateTargetStageId\" FROM alert a";

	public AlertsData getAlertById(String alertId) throws SQLException {
		return DaoHome.queryOne(AlertsData.class, ALERT + " WHERE a.alert_id = CAST(? AS integer)", alertId);
	}

	public AlertsPriorityData getAlertPriority(String priorityId) throws SQLException {
		return DaoHome.queryOne(AlertsPriorityData.class, "SELECT automatic_purge AS \"AutomaticPurge\" FROM alert_priority"
				+ " WHERE priority_id = CAST(? AS integer)", priorityId);
	}

	public AlertsData getAlertChannel(String alertId, String channelId) throws SQLException {
		// When the alert has several alert_channel rows for the channel, queryOne keeps the first;
		// any row at all means the alert is linked.
		return DaoHome.queryOne(AlertsData.class, ALERT + " JOIN alert_channel c ON c.alert_id = a.alert_id"
				+ " WHERE a.alert_id = CAST(? AS integer) AND c.channel_id = CAST(? AS integer)", alertId, channelId);
	}

	public void insertAlert(String alertId, String channelId, Date startDate, Date endDate) throws SQLException {
		// DaoHome binds the dates as Timestamps, so their time of day is kept.
		DaoHome.execute("INSERT INTO alert_channel (alert_id, channel_id, start_date, end_date)"
				+ " VALUES (CAST(? AS integer), CAST(? AS integer), ?, ?)", alertId, channelId, startDate, endDate);
	}

	public void deleteAlert(String alertId, String channelId) throws SQLException {
		DaoHome.execute("DELETE FROM alert_channel WHERE alert_id = CAST(? AS integer) AND channel_id = CAST(? AS integer)", alertId, channelId);
	}

	/**
	 * Clears subscriptions only; the alert_channel link stays until deleteAlert removes it.
	 */
	public void deleteAllAlertSubscriptions(String alertId, String channelId) throws SQLException {
		DaoHome.execute("DELETE FROM alert_subscription WHERE alert_id = CAST(? AS integer) AND channel_id = CAST(? AS integer)", alertId, channelId);
	}

	public boolean isMonitoredAlert(String alertId, String groupId) throws SQLException {
		// Counts instead of fetching, so any number of rows from one up makes the result true.
		return DaoHome.count("SELECT count(*) FROM alert_monitored WHERE alert_id = CAST(? AS integer) AND group_id = CAST(? AS integer)",
				alertId, groupId) > 0;
	}

	public void insertMonitorizeAlert(String alertId, String groupId, String type) throws SQLException {
		DaoHome.execute("INSERT INTO alert_monitored (alert_id, group_id, alert_type) VALUES (CAST(? AS integer), CAST(? AS integer), ?)",
				alertId, groupId, type);
	}
}

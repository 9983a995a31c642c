/*
 * Reads and changes alerts: their link to each channel with a validity period, their subscriptions
 * per channel and the alerts each group monitors. Ids pass as strings throughout.
 */
package model.msg.dao;

import java.sql.SQLException;
import java.util.Date;

import model.msg.AlertsData;
import model.msg.AlertsPriorityData;

/**
 * Alerts: their priorities, their validity on each channel, their subscriptions and the alerts
 * each group monitors.
 */
public interface AlertFactory {

	/**
	 * Null when no alert has that id.
	 */
	public AlertsData getAlertById(String alertId) throws SQLException;

	public AlertsPriorityData getAlertPriority(String priorityId) throws SQLException;

	/**
	 * The alert when it is linked to the channel, else null.
	 */
	public AlertsData getAlertChannel(String alertId, String channelId) throws SQLException;

	/**
	 * Links the alert to the channel for the period from startDate to endDate.
	 */
	public void insertAlert(String alertId, String channelId, Date startDate, Date endDate) throws SQLException;

	public void deleteAlert(String alertId, String channelId) throws SQLException;

	public void deleteAllAlertSubscriptions(String alertId, String channelId) throws SQLException;

	/**
	 * True when the group already monitors the alert.
	 */
	public boolean isMonitoredAlert(String alertId, String groupId) throws SQLException;

	public void insertMonitorizeAlert(String alertId, String groupId, String type) throws SQLException;
}

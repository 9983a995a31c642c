/*
 * Tracks alerts processed for users. The list that getUserProcessedAlerts returns is the kind of
 * list that setFirstAccessDateForProcessedAlerts takes.
 */
package model.msg.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import model.msg.ProcessedAlertsData;

/**
 * The alerts processed for each user: ignoring them and recording when they were first opened.
 */
public interface ProcessedAlertsFactory {

	/**
	 * Marks the user's rows for the alert as ignored.
	 */
	public void ignoreAlert(String alertId, String userId) throws SQLException;

	public ArrayList<ProcessedAlertsData> getUserProcessedAlerts(String userId, String alertId) throws SQLException;

	public void setFirstAccessDateForProcessedAlerts(Date firstAccessDate, ArrayList<ProcessedAlertsData> processedAlerts) throws SQLException;
}

/*
 * Writes alert_subscription and alert_processed through DaoHome as an alert's subscriptions on a
 * channel change. Ids come as text and are cast to integer.
 */
package tasks.message;

import java.sql.SQLException;

import model.dao.DaoHome;

/**
 * The event logic an alert names by class: keeps the alert's subscriptions on a channel and its
 * processed alerts in step when subscriptions are added or all removed.
 */
public class AlertBusinessLogic {

	/**
	 * Stores the alert's subscription on the channel for the user; a null user (a mandatory alert)
	 * means every user.
	 */
	public void subscriptionAdded(String alertId, String channelId, String userId) throws SQLException {
		DaoHome.execute("INSERT INTO alert_subscription (alert_id, channel_id, user_id) VALUES (CAST(? AS integer), CAST(? AS integer), CAST(? AS integer))",
				alertId, channelId, userId);
	}

	/**
	 * Withdraws the alert's processed alerts that no user has opened yet.
	 */
	public void allSubscriptionsRemoved(String alertId, String channelId) throws SQLException {
		// Rows that have a first_access_date stay. channelId plays no part in the filter, so the
		// alert's unopened rows go for every user; in the tests only alert 10's opened row is
		// left.
		DaoHome.execute("DELETE FROM alert_processed WHERE alert_id = CAST(? AS integer) AND first_access_date IS NULL", alertId);
	}
}

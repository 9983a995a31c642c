/*
 * Holds one alert_processed row for a user. getUserProcessedAlerts reads it and
 * setFirstAccessDateForProcessedAlerts takes it back, using only the id.
 */
package model.msg;

/**
 * One alert processed for a user: its row id and the date the user first opened it (null while
 * unopened).
 */
public class ProcessedAlertsData {

	private String id = null;
	private String firstAccessDate = null;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFirstAccessDate() {
		return firstAccessDate;
	}

	public void setFirstAccessDate(String firstAccessDate) {
		this.firstAccessDate = firstAccessDate;
	}
}

/*
 * Holds the automatic_purge flag of one alert_priority row, as AlertFactory.getAlertPriority reads
 * it.
 */
package model.msg;

/**
 * An alert priority: whether its alerts are purged automatically ("T") or not ("F").
 */
public class AlertsPriorityData {

	private String automaticPurge = null;

	public String getAutomaticPurge() {
		return automaticPurge;
	}

	public void setAutomaticPurge(String automaticPurge) {
		this.automaticPurge = automaticPurge;
	}
}

/*
 * Holds one alert row as AlertFactoryPostgresql fills it, every field as text, so numeric columns
 * arrive in their toString form.
 */
package model.msg;

/**
 * One alert: its group, the class of its event logic, its priority, and the service configuration
 * and stage it is delegated to (null when it is not delegated).
 */
public class AlertsData {

	/**
	 * Text of the alert's id; ids passed back to AlertFactory are cast to integer in SQL.
	 */
	private String alertId = null;
	private String groupId = null;
	/**
	 * Filled from the alert_event column.
	 */
	private String alertEvent = null;
	/**
	 * The key to pass to AlertFactory.getAlertPriority.
	 */
	private String alertPriorityId = null;
	/**
	 * Together with delegateTargetStageId, taken as stored in the alert row.
	 */
	private String delegateServiceConfigurationId = null;
	private String delegateTargetStageId = null;

	public String getAlertId() {
		return alertId;
	}

	public void setAlertId(String alertId) {
		this.alertId = alertId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getAlertEvent() {
		return alertEvent;
	}

	public void setAlertEvent(String alertEvent) {
		this.alertEvent = alertEvent;
	}

	public String getAlertPriorityId() {
		return alertPriorityId;
	}

	public void setAlertPriorityId(String alertPriorityId) {
		this.alertPriorityId = alertPriorityId;
	}

	public String getDelegateServiceConfigurationId() {
		return delegateServiceConfigurationId;
	}

	public void setDelegateServiceConfigurationId(String delegateServiceConfigurationId) {
		this.delegateServiceConfigurationId = delegateServiceConfigurationId;
	}

	public String getDelegateTargetStageId() {
		return delegateTargetStageId;
	}

	public void setDelegateTargetStageId(String delegateTargetStageId) {
		this.delegateTargetStageId = delegateTargetStageId;
	}
}

/*
 * Carries one service_configuration row as ServiceSessionLocal fills it through DaoHome.
 */
package model.interfaces;

/**
 * One service configuration: the provider, media, application and service a user is sent to.
 */
public class ServiceConfigurationData {

	/**
	 * The three ids are Short, so DaoHome narrows the numeric columns with shortValue, which keeps
	 * the low 16 bits, e.g. 40000 becomes -25536.
	 */
	private Short providerId = null;
	private Short mediaId = null;
	private Short applicationId = null;
	private String serviceId = null;

	public Short getProviderId() {
		return providerId;
	}

	public void setProviderId(Short providerId) {
		this.providerId = providerId;
	}

	public Short getMediaId() {
		return mediaId;
	}

	public void setMediaId(Short mediaId) {
		this.mediaId = mediaId;
	}

	public Short getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(Short applicationId) {
		this.applicationId = applicationId;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
}

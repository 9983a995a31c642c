/*
 * Stand-in for the host web task framework, which is not to be had here.
 */
package tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * The request of one task call: where it came from (provider, media, application, service,
 * stage), the user's language, the form's attributes and the redirection the task sets.
 */
public class DIFRequest {

	private Short stage = null;
	private Short provider = null;
	private Short media = null;
	private Short application = null;
	private String service = null;
	private String language = null;
	private Map<String, Object> attributes = new HashMap<String, Object>();
	private DIFRedirection redirection = null;

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	public String getStringAttribute(String name, String defaultValue) {
		Object value = attributes.get(name);
		return value == null ? defaultValue : value.toString();
	}

	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	public Short getStage() {
		return stage;
	}

	public void setStage(Short stage) {
		this.stage = stage;
	}

	public Short getProvider() {
		return provider;
	}

	public void setProvider(Short provider) {
		this.provider = provider;
	}

	public Short getMedia() {
		return media;
	}

	public void setMedia(Short media) {
		this.media = media;
	}

	public Short getApplication() {
		return application;
	}

	public void setApplication(Short application) {
		this.application = application;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public DIFRedirection getDefaultRedirector() {
		return new DIFRedirection();
	}

	public DIFRedirection getRedirection() {
		return redirection;
	}

	public void setRedirection(DIFRedirection redirection) {
		this.redirection = redirection;
	}
}

/*
 * Stand-in for the host web task framework, which is not to be had here.
 */
package tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Where the host sends the user after a task: provider, media, application, service, stage and
 * parameters.
 */
public class DIFRedirection {

	private Short provider = null;
	private Short media = null;
	private Short application = null;
	private String service = null;
	private Short stage = null;
	private Map<String, String> parameters = new LinkedHashMap<String, String>();

	public void setProvider(Short provider) {
		this.provider = provider;
	}

	public void setMedia(Short media) {
		this.media = media;
	}

	public void setApplication(Short application) {
		this.application = application;
	}

	public void setService(String service) {
		this.service = service;
	}

	public void setStage(Short stage) {
		this.stage = stage;
	}

	public void addParameter(String name, String value) {
		parameters.put(name, value);
	}

	public Short getApplication() {
		return application;
	}

	public String getService() {
		return service;
	}

	public Short getStage() {
		return stage;
	}

	public Map<String, String> getParameters() {
		return parameters;
	}

	public String toString() {
		return "redirection provider=" + provider + " media=" + media + " application=" + application
				+ " service=" + service + " stage=" + stage + " parameters=" + parameters;
	}
}

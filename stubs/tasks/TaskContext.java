/*
 * Stand-in for the host web task framework, which is not to be had here.
 */
package tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the host hands a task or list of values: the request, the user, the trace, and the
 * responses the task puts for the page.
 */
public class TaskContext {

	private DIFRequest request = null;
	private DIFUserInterface user = null;
	private DIFTrace trace = new DIFTrace();
	private Map<String, Object> responses = new LinkedHashMap<String, Object>();

	public TaskContext(DIFRequest request, DIFUserInterface user) {
		this.request = request;
		this.user = user;
	}

	public DIFTrace getDIFTrace() {
		return trace;
	}

	public DIFRequest getDIFRequest() {
		return request;
	}

	public DIFUserInterface getDIFUser() {
		return user;
	}

	public void putResponse(String name, Object value) {
		responses.put(name, value);
	}

	public Map<String, Object> getResponses() {
		return responses;
	}
}

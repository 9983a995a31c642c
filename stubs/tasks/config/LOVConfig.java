/*
 * Stand-in for the host web task framework, which is not to be had here.
 */
package tasks.config;

import tasks.TaskContext;

/**
 * A list of values: the host calls list(), which puts its table in the context and writes the
 * page's search data, parameters and pager to the config output.
 */
public abstract class LOVConfig {

	private TaskContext context = null;
	private ConfigOutput configOutput = new ConfigOutput();

	public abstract void list() throws ConfigWrapperException;

	public TaskContext getContext() {
		return context;
	}

	public void setContext(TaskContext context) {
		this.context = context;
	}

	public ConfigOutput getConfigOutput() {
		return configOutput;
	}
}

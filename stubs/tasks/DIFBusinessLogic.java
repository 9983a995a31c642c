/*
 * Stand-in for the host web task framework, which is not to be had here.
 */
package tasks;

import controller.exceptions.TaskException;

/**
 * A task: the host calls init(), and when it returns true, validator() then run().
 */
public abstract class DIFBusinessLogic {

	private TaskContext context = null;

	public abstract boolean init();

	public abstract boolean run();

	public abstract void validator() throws TaskException;

	public TaskContext getContext() {
		return context;
	}

	public void setContext(TaskContext context) {
		this.context = context;
	}
}

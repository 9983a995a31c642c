/*
 * Stand-in for the host web task framework, which is not to be had here.
 */
package controller.exceptions;

/**
 * Failure of a task; unchecked, as init and run throw it undeclared.
 */
public class TaskException extends RuntimeException {

	public TaskException(String message, Throwable cause) {
		super(message, cause);
	}
}

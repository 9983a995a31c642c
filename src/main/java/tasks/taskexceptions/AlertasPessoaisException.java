/*
 * Wraps a failure's message and cause as a TaskException; the request argument is accepted but not
 * kept.
 */
package tasks.taskexceptions;

import controller.exceptions.TaskException;

import tasks.DIFRequest;

public class AlertasPessoaisException extends TaskException {

	public AlertasPessoaisException(String message, Exception cause, DIFRequest request) {
		super(message, cause);
	}
}

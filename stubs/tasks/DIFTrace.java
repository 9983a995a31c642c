/*
 * Stand-in for the host web task framework, which is not to be had here.
 */
package tasks;

/**
 * The host's trace: written to standard error.
 */
public class DIFTrace {

	public void doTrace(String message, int level) {
		System.err.println(message);
	}

	public void doTrace(String message) {
		doTrace(message, 0);
	}
}

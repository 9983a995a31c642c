/*
 * Stand-in for the host web task framework, which is not to be had here.
 */
package tasks.config;

/**
 * Failure of a list of values.
 */
public class ConfigWrapperException extends Exception {

	public ConfigWrapperException(String message, Throwable cause) {
		super(message, cause);
	}
}

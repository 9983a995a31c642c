/*
 * Stand-in for the host web task framework, which is not to be had here.
 */
package tasks;

/**
 * The logged-in user.
 */
public interface DIFUserInterface {

	public Object getId();
}

package tasks.message.plugin;

import tasks.message.ChannelMessage;

/**
 * A channel's plugin: sends its messages and manages the query services on it.
 */
public interface MessageManagerPlugin {

	/**
	 * Sends the message to each of its destinations; throws when it cannot.
	 */
	public void sendMessage(ChannelMessage message, Object options) throws Exception;

	/**
	 * Whether the channel's definition allows the action.
	 */
	public boolean allowAction(int action);

	/**
	 * Drops the query's service from the channel; 0 when done, else the error code.
	 */
	public int removeQueryService(String queryCode) throws Exception;
}

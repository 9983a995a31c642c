/*
 * Holds one outgoing message for a MessageManagerPlugin. Subject and sender have setters but no
 * getters here, so SMSPlugin sends only the body to the destinations.
 */
package tasks.message;

/**
 * A message for a channel's plugin: its text, subject, sender and destinations.
 */
public class ChannelMessage {

	private String body = null;
	private String subject = null;
	private String sender = null;
	/**
	 * SMSPlugin.sendMessage loops over this array and makes one gateway post per entry.
	 */
	private String[] destinations = null;

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String[] getDestinations() {
		return destinations;
	}

	public void setDestinations(String[] destinations) {
		this.destinations = destinations;
	}
}

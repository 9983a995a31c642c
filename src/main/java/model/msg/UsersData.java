/*
 * Plain holder, with getters and setters, for a user's channel identifier and PIN code; it has no
 * logic.
 */
package model.msg;

/**
 * A user's registration on a channel: the user's identifier there and the PIN sent to validate it.
 */
public class UsersData {

	private String channelIdentifier = null;
	/**
	 * Kept as text, so any leading zeros of a PIN survive.
	 */
	private String pincode = null;

	public String getChannelIdentifier() {
		return channelIdentifier;
	}

	public void setChannelIdentifier(String channelIdentifier) {
		this.channelIdentifier = channelIdentifier;
	}

	public String getPincode() {
		return pincode;
	}

	public void setPincode(String pincode) {
		this.pincode = pincode;
	}
}

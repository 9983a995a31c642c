/*
 * Holds one channel row as ChannelFactoryPostgresql fills it, all fields as text, so the numeric
 * id and the flags arrive in their toString form.
 */
package model.msg;

/**
 * One message channel: its plugin class ("undefined" when it has none), whether a registration
 * on it must be validated ("true"/"false"), its status and its description.
 */
public class ChannelData {

	private String id = null;
	private String pluginClass = null;
	private String validate = null;
	private String status = null;
	/**
	 * Picked from channel_descriptions by the requested language, with the fallback that
	 * ChannelFactory describes; null when the channel has no description row.
	 */
	private String channelDescription = null;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPluginClass() {
		return pluginClass;
	}

	public void setPluginClass(String pluginClass) {
		this.pluginClass = pluginClass;
	}

	public String getValidate() {
		return validate;
	}

	public void setValidate(String validate) {
		this.validate = validate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getChannelDescription() {
		return channelDescription;
	}

	public void setChannelDescription(String channelDescription) {
		this.channelDescription = channelDescription;
	}
}

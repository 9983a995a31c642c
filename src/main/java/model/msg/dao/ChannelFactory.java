package model.msg.dao;

import java.sql.SQLException;

import model.msg.ChannelData;

/**
 * Messaging model: the channels.
 */
public interface ChannelFactory {

	/**
	 * The channel with the description of any language.
	 */
	public ChannelData getChannelById(String id) throws SQLException;

	/**
	 * The channel with its description in the language given, or of any language when it has none
	 * there or the language is null.
	 */
	public ChannelData getChannelById(String id, String language) throws SQLException;
}

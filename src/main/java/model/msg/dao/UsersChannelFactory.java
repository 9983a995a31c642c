/*
 * Declares reads and writes of a user's registration on a channel, keyed by the pair of user id
 * and channel id; every operation can fail with SQLException.
 */
package model.msg.dao;

import java.sql.SQLException;

import model.msg.UsersData;

/**
 * Messaging model: the users' registrations on the channels.
 */
public interface UsersChannelFactory {

	/**
	 * The user's registration on the channel, or null when there is none.
	 */
	public UsersData getUserChannel(String userId, String channelId) throws SQLException;

	public void insertChannelRegistry(String userId, String channelId, String channelIdentifier, String pincode, String validated) throws SQLException;

	/**
	 * Overwrites identifier, pincode, status and validated together, so a caller passes the
	 * current value for any field it means to keep.
	 */
	public void updateChannelRegistry(String userId, String channelId, String channelIdentifier, String pincode, String status, String validated) throws SQLException;

	public void deleteChannelRegistry(String userId, String channelId) throws SQLException;
}

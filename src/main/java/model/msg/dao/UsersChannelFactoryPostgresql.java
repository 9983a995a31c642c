/*
 * Runs each UsersChannelFactory operation as one parameterized statement on users_channels through
 * DaoHome. Ids arrive as text and are cast to integer inside the SQL.
 */
package model.msg.dao;

import java.sql.SQLException;

import model.dao.DaoHome;
import model.msg.UsersData;

/**
 * UsersChannelFactory over PostgreSQL.
 */
public class UsersChannelFactoryPostgresql implements UsersChannelFactory {

	/**
	 * Shared key filter. Its two placeholders take the user id and then the channel id, so it must
	 * close the statement for the argument order to line up. Text that is not a number fails the
	 * cast in the database.
	 */
	private static final String USER_CHANNEL = " WHERE user_id = CAST(? AS integer) AND channel_id = CAST(? AS integer)";

	public UsersData getUserChannel(String userId, String channelId) throws SQLException {
		// Only the identifier and pincode columns are selected, under quoted aliases that keep
		// their letter case.
		return DaoHome.queryOne(UsersData.class, "SELECT channel_identifier AS \"ChannelIdentifier\", pincode AS \"Pincode\" FROM users_channels"
				+ USER_CHANNEL, userId, channelId);
	}

	public void insertChannelRegistry(String userId, String channelId, String channelIdentifier, String pincode, String validated) throws SQLException {
		DaoHome.execute("INSERT INTO users_channels (user_id, channel_id, channel_identifier, pincode, validated)"
				+ " VALUES (CAST(? AS integer), CAST(? AS integer), ?, ?, ?)", userId, channelId, channelIdentifier, pincode, validated);
	}

	public void updateChannelRegistry(String userId, String channelId, String channelIdentifier, String pincode, String status, String validated) throws SQLException {
		// The SET placeholders come first, so the four new values precede the two key values in
		// the argument list.
		DaoHome.execute("UPDATE users_channels SET channel_identifier = ?, pincode = ?, status = ?, validated = ?" + USER_CHANNEL,
				channelIdentifier, pincode, status, validated, userId, channelId);
	}

	public void deleteChannelRegistry(String userId, String channelId) throws SQLException {
		DaoHome.execute("DELETE FROM users_channels" + USER_CHANNEL, userId, channelId);
	}
}

/*
 * Reads queries and their period on each channel, and deletes a query's channel record or its
 * subscriptions there; ids pass as strings.
 */
package model.msg.dao;

import java.sql.SQLException;

import model.msg.QueriesChannelsData;
import model.msg.QueriesData;

/**
 * Messaging model: the queries, their records on the channels and the users' subscriptions.
 */
public interface QueryFactory {

	/**
	 * Null when no query has that id.
	 */
	public QueriesData getQueryById(String queryId) throws SQLException;

	/**
	 * The query's record on the channel, or null when there is none.
	 */
	public QueriesChannelsData getQueryChannel(String queryId, String channelId) throws SQLException;

	/**
	 * Deletes every subscription to the query on that channel.
	 */
	public void deleteAllQuerySubscriptions(String queryId, String channelId) throws SQLException;

	/**
	 * Deletes the query's record on the channel.
	 */
	public void deleteQuery(String queryId, String channelId) throws SQLException;
}

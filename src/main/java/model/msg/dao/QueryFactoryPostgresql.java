/*
 * Implements QueryFactory with SQL through DaoHome; three methods share QUERY_CHANNEL, so their
 * arguments always go query id first, then channel id.
 */
package model.msg.dao;

import java.sql.SQLException;

import model.dao.DaoHome;
import model.msg.QueriesChannelsData;
import model.msg.QueriesData;

/**
 * QueryFactory over PostgreSQL.
 */
public class QueryFactoryPostgresql implements QueryFactory {

	/**
	 * Both ids are cast to integer in SQL, so a non-numeric id fails with an SQLException.
	 */
	private static final String QUERY_CHANNEL = " WHERE query_id = CAST(? AS integer) AND channel_id = CAST(? AS integer)";

	public QueriesData getQueryById(String queryId) throws SQLException {
		return DaoHome.queryOne(QueriesData.class, "SELECT query_code AS \"QueryCode\" FROM queries WHERE id = CAST(? AS integer)", queryId);
	}

	public QueriesChannelsData getQueryChannel(String queryId, String channelId) throws SQLException {
		// to_char formats the dates in SQL, so QueriesChannelsData receives ready text; a null
		// date stays null.
		return DaoHome.queryOne(QueriesChannelsData.class, "SELECT to_char(start_date, 'DD-MM-YYYY') AS \"StartDate\","
				+ " to_char(end_date, 'DD-MM-YYYY') AS \"EndDate\" FROM queries_channels" + QUERY_CHANNEL, queryId, channelId);
	}

	public void deleteAllQuerySubscriptions(String queryId, String channelId) throws SQLException {
		DaoHome.execute("DELETE FROM queries_subscriptions" + QUERY_CHANNEL, queryId, channelId);
	}

	public void deleteQuery(String queryId, String channelId) throws SQLException {
		// Leaves queries_subscriptions alone; deleteAllQuerySubscriptions clears those.
		DaoHome.execute("DELETE FROM queries_channels" + QUERY_CHANNEL, queryId, channelId);
	}
}

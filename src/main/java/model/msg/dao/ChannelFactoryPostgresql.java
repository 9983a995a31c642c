/*
 * Implements ChannelFactory with one SQL string whose subquery picks the channel description.
 */
package model.msg.dao;

import java.sql.SQLException;

import model.dao.DaoHome;
import model.msg.ChannelData;

/**
 * ChannelFactory over PostgreSQL.
 */
public class ChannelFactoryPostgresql implements ChannelFactory {

	/**
	 * The language placeholder comes before the id placeholder, so arguments go language first,
	 * then id. Rows whose language equals the one asked sort first. With a null language the test
	 * is null for every row, so the first language in alphabetical order wins.
	 */
	private static final String CHANNEL = "SELECT c.id AS \"Id\", c.plugin_class AS \"PluginClass\", c.validate AS \"Validate\","
			+ " c.status AS \"Status\", (SELECT d.description FROM channel_descriptions d WHERE d.channel_id = c.id"
			+ " ORDER BY d.language = CAST(? AS varchar) DESC NULLS LAST, d.language LIMIT 1) AS \"ChannelDescription\""
			+ " FROM channels c WHERE c.id = CAST(? AS integer)";

	public ChannelData getChannelById(String id) throws SQLException {
		return getChannelById(id, null);
	}

	public ChannelData getChannelById(String id, String language) throws SQLException {
		return DaoHome.queryOne(ChannelData.class, CHANNEL, language, id);
	}
}

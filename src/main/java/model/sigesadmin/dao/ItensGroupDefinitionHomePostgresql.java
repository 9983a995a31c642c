/*
 * Reads item_group_definition rows for one profile, optionally narrowed by site, item or provider.
 * It builds them into ItensGroupDefinitionData through the superclass's query helpers and FIELD_
 * labels. Lists take their sort and page from an OrderByClause appended to the query.
 */
package model.sigesadmin.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import util.sql.OrderByClause;

/**
 * ItensGroupDefinitionHome over PostgreSQL, with the narrowings by site and by provider that
 * RepositoryFactory asks for.
 */
public class ItensGroupDefinitionHomePostgresql extends ItensGroupDefinitionHome {

	/**
	 * Shared select. Its only placeholder is the profile id, so every condition appended after it
	 * adds arguments after profileID.
	 */
	private static final String BY_PROFILE = "SELECT profile_id AS \"" + FIELD_PROFILE_ID + "\", item_id AS \"" + FIELD_ITEM_ID
			+ "\", provider_id AS \"" + FIELD_PROVIDER_ID + "\", description_message_id AS \"" + FIELD_DESCR_MSG_ID
			+ "\" FROM item_group_definition WHERE profile_id = ?";

	public ArrayList<ItensGroupDefinitionData> findByProfileID(String profileID, OrderByClause orderBy) throws SQLException {
		// The item id label goes last in the ORDER BY, so rows with equal sort values keep a fixed
		// order across pages.
		return query(DATA_OBJECT_CLASS, BY_PROFILE + orderBy.getSQL(FIELD_ITEM_ID), profileID);
	}

	public ArrayList<ItensGroupDefinitionData> findByProfileID(String profileID, String siteID, OrderByClause orderBy) throws SQLException {
		return query(DATA_OBJECT_CLASS, BY_PROFILE + " AND site_id = ?" + orderBy.getSQL(FIELD_ITEM_ID), profileID, siteID);
	}

	public int countByProfileID(String profileID) throws SQLException {
		return (int) count("SELECT count(*) FROM item_group_definition WHERE profile_id = ?", profileID);
	}

	public ItensGroupDefinitionData findByID(String itemID, String profileID) throws SQLException {
		// Arguments follow placeholder order, profile before item, which is the reverse of the
		// parameter order.
		return queryOne(DATA_OBJECT_CLASS, BY_PROFILE + " AND item_id = ?", profileID, itemID);
	}

	public ItensGroupDefinitionData findByID(String itemID, String profileID, String providerID) throws SQLException {
		return queryOne(DATA_OBJECT_CLASS, BY_PROFILE + " AND item_id = ? AND provider_id = ?", profileID, itemID, providerID);
	}
}

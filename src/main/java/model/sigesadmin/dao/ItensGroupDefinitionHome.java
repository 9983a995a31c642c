/*
 * Abstract data-access base for item group definitions, keyed by profile and item. Subclasses
 * implement three lookups: a profile's items ordered by the given clause, their count, and one
 * item found by item and profile.
 */
package model.sigesadmin.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DaoHome;

import util.sql.OrderByClause;

public abstract class ItensGroupDefinitionHome extends DaoHome<ItensGroupDefinitionData> {
	/**Profile's fields*/
	public static final String FIELD_PROFILE_ID = "ProfileID";
	public static final String FIELD_ITEM_ID = "ItemID";
	public static final String FIELD_PROVIDER_ID = "ProviderID";
	public static final String FIELD_DESCR_MSG_ID = "DescriptionMessageID";
	
	protected static final Class<ItensGroupDefinitionData> DATA_OBJECT_CLASS = ItensGroupDefinitionData.class;
  
	public abstract ArrayList<ItensGroupDefinitionData> findByProfileID(String profileID, OrderByClause orderBy)
		throws SQLException;
	public abstract int countByProfileID(String profileID)throws SQLException;
	/**
	 * The argument order is item then profile, the reverse of
	 * RepositoryFactory.getItenGroupByID(profileID, itemID), so callers that pass values through
	 * must swap them.
	 */
	public abstract ItensGroupDefinitionData findByID(String itemID, String profileID) throws SQLException;
	
}

/*
 * Stores dynamic groups and group definitions as single SQL statements through DaoHome, and passes
 * item-group calls to one ItensGroupDefinitionHomePostgresql it owns. Rows are read back through
 * quoted column aliases that keep their letter case. Ids held in integer columns arrive as strings
 * and are cast in SQL. Lists are sorted and paged by an OrderByClause that ends the query.
 */
package model.sigesadmin.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DaoHome;

import util.sql.OrderByClause;

/**
 * RepositoryFactory over PostgreSQL; the item groups go through ItensGroupDefinitionHomePostgresql.
 */
public class RepositoryFactoryPostgresql implements RepositoryFactory {

	/**
	 * Has no FROM, so each caller appends its table and filter. The aliases GroupID, SetID and
	 * ItemID are also the labels getByGroup sorts on.
	 */
	private static final String GROUP_DEFINITION = "SELECT group_id AS \"GroupID\", set_id AS \"SetID\", item_id AS \"ItemID\"";

	/**
	 * Full key of a group definition. Its placeholders take group, set and item in that order, and
	 * they must follow any SET placeholders.
	 */
	private static final String GROUP_DEFINITION_KEY = " WHERE group_id = ? AND set_id = CAST(? AS integer) AND item_id = CAST(? AS integer)";

	private static final String DYNAMIC_GROUP = "SELECT group_id AS \"GroupID\", description AS \"Description\", g_time_creation AS \"GTimeCreation\","
			+ " g_time_last_gen AS \"GTimeLastGen\", last_generator AS \"LastGenerator\", g_type AS \"GType\" FROM dynamic_group";

	/**
	 * Every item-group call on this factory is delegated to this one instance.
	 */
	private final ItensGroupDefinitionHomePostgresql itensGroups = new ItensGroupDefinitionHomePostgresql();

	public ArrayList<GroupDefinitionData> getGroupDefinition(Short idItem) throws SQLException {
		// Rows come ordered by group and then set; for item 10 the test expects g1/1/10, g1/2/10,
		// g2/1/10.
		return DaoHome.query(GroupDefinitionData.class, GROUP_DEFINITION + " FROM group_definition WHERE item_id = ? ORDER BY group_id, set_id", idItem);
	}

	public GroupDefinitionData getGroupDefinitionByID(GroupDefinitionData key) throws SQLException {
		return DaoHome.queryOne(GroupDefinitionData.class, GROUP_DEFINITION + " FROM group_definition" + GROUP_DEFINITION_KEY,
				key.getGroupID(), key.getSetID(), key.getItemID());
	}

	public DynamicGroupData newDynamicGroup(String groupID, String description) throws SQLException {
		// The creation time comes from the database clock. The row is then read back so the caller
		// sees the stored timestamp rather than a client-side value.
		DaoHome.execute("INSERT INTO dynamic_group (group_id, description, g_time_creation) VALUES (?, ?, now())", groupID, description);
		return getDynamicByGroupID(groupID);
	}

	public DynamicGroupData getDynamicByGroupID(String groupID) throws SQLException {
		return DaoHome.queryOne(DynamicGroupData.class, DYNAMIC_GROUP + " WHERE group_id = ?", groupID);
	}

	public ArrayList<DynamicGroupData> getAllDynamicGroups() throws SQLException {
		return DaoHome.query(DynamicGroupData.class, DYNAMIC_GROUP + " ORDER BY group_id");
	}

	public ArrayList<DynamicGroupData> getAllImmediate(String tipoDyn) throws SQLException {
		return DaoHome.query(DynamicGroupData.class, DYNAMIC_GROUP + " WHERE g_type = ? ORDER BY group_id", tipoDyn);
	}

	public void updateDynamicGroup(String groupID, String description, String gTimeCreation, String gTimeLastGen, String lastGenerator, String gType) throws SQLException {
		// Timestamps arrive as text and are cast in SQL, so text PostgreSQL cannot read as a
		// timestamp makes the statement fail. The group id is bound last, for the WHERE.
		DaoHome.execute("UPDATE dynamic_group SET description = ?, g_time_creation = CAST(? AS timestamp), g_time_last_gen = CAST(? AS timestamp),"
				+ " last_generator = ?, g_type = ? WHERE group_id = ?", description, gTimeCreation, gTimeLastGen, lastGenerator, gType, groupID);
	}

	public void deleteGroupDefinitions(String groupID) throws SQLException {
		DaoHome.execute("DELETE FROM group_definition WHERE group_id = ?", groupID);
	}

	public void insertGroupDefinition(GroupDefinitionData groupDefinition) throws SQLException {
		DaoHome.execute("INSERT INTO group_definition (group_id, set_id, item_id) VALUES (?, CAST(? AS integer), CAST(? AS integer))",
				groupDefinition.getGroupID(), groupDefinition.getSetID(), groupDefinition.getItemID());
	}

	public void updatesGroupDefinition(GroupDefinitionData oldGroupDefinition, GroupDefinitionData newGroupDefinition) throws SQLException {
		// Can rewrite the whole key. New values bind to SET first, then the old key selects the
		// row; if no row matches, nothing changes.
		DaoHome.execute("UPDATE group_definition SET group_id = ?, set_id = CAST(? AS integer), item_id = CAST(? AS integer)" + GROUP_DEFINITION_KEY,
				newGroupDefinition.getGroupID(), newGroupDefinition.getSetID(), newGroupDefinition.getItemID(),
				oldGroupDefinition.getGroupID(), oldGroupDefinition.getSetID(), oldGroupDefinition.getItemID());
	}

	public void deleteGroupDefinition(GroupDefinitionData groupDefinition) throws SQLException {
		DaoHome.execute("DELETE FROM group_definition" + GROUP_DEFINITION_KEY, groupDefinition.getGroupID(), groupDefinition.getSetID(), groupDefinition.getItemID());
	}

	public int getMaxSetIDForGroup(String groupID) throws SQLException {
		// coalesce turns the max of a group with no rows into 0 rather than null. For example, g1
		// with none gives 0 even when g2 has set 3.
		return (int) DaoHome.count("SELECT coalesce(max(set_id), 0) FROM group_definition WHERE group_id = ?", groupID);
	}

	public ArrayList<GroupDefinitionData> getByGroup(String group, OrderByClause orderBy) throws SQLException {
		// SetID and then ItemID are added last as tie-breakers, so a clause with no properties
		// sorts by set and item.
		return DaoHome.query(GroupDefinitionData.class, GROUP_DEFINITION + " FROM group_definition WHERE group_id = ?" + orderBy.getSQL("SetID", "ItemID"), group);
	}

	public int getNumOfGroupDefByGroupID(String groupID) throws SQLException {
		return (int) DaoHome.count("SELECT count(*) FROM group_definition WHERE group_id = ?", groupID);
	}

	public void removeDynamicGroup(String groupid) throws SQLException {
		DaoHome.execute("DELETE FROM dynamic_group WHERE group_id = ?", groupid);
	}

	public ArrayList<ItensGroupDefinitionData> getItensGroupByProfileID(String profileID, OrderByClause orderBy) throws SQLException {
		return itensGroups.findByProfileID(profileID, orderBy);
	}

	public int getNumOfItensByProfileID(String profileID) throws SQLException {
		return itensGroups.countByProfileID(profileID);
	}

	public ItensGroupDefinitionData getItenGroupByID(String profileID, String itemID) throws SQLException {
		// findByID takes the item first and then the profile, so the two arguments swap here.
		return itensGroups.findByID(itemID, profileID);
	}

	public ArrayList<ItensGroupDefinitionData> getItensGroupByProfileID(String profileID, String siteID, OrderByClause orderBy) throws SQLException {
		return itensGroups.findByProfileID(profileID, siteID, orderBy);
	}

	public ItensGroupDefinitionData getItenGroupByID(String profileID, String itemID, String providerID) throws SQLException {
		return itensGroups.findByID(itemID, profileID, providerID);
	}

	/**
	 * The count is narrowed to int by the cast.
	 */
	public int getNumOfDynamicGroups() throws SQLException {
		return (int) DaoHome.count("SELECT count(*) FROM dynamic_group");
	}

	/**
	 * The engine argument is not used. Each call returns a fresh clause with no properties, page 1
	 * and 10 rows a page.
	 */
	public OrderByClause getNewOrderByClause(int dbEngineCompatibilities) {
		return new OrderByClause();
	}
}

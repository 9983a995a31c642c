package model.sigesadmin.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import util.sql.OrderByClause;

/**
 * Single entry point to the sigesadmin repository: group definitions, dynamic groups and item
 * group definitions. RepositoryFactoryHome hands out the shared instance.
 */
public interface RepositoryFactory {
    
    /**
     * Returns the group definitions of an item
     * @param idItem The item identifier.
     * @return the fetched group definitions.
     * @throws SQLException If the database can not be accessible.
     */
	public ArrayList<GroupDefinitionData> getGroupDefinition(Short idItem) throws SQLException;
	
	
	
 	/**
 	 * The lookup key is passed as a whole GroupDefinitionData rather than as separate ids.
 	 */
 	public abstract GroupDefinitionData getGroupDefinitionByID(GroupDefinitionData key) throws SQLException;
	
	public abstract DynamicGroupData newDynamicGroup(String groupID, String description) throws SQLException;
    
	public abstract DynamicGroupData getDynamicByGroupID(String groupID) throws SQLException;
	
	public abstract ArrayList<DynamicGroupData> getAllDynamicGroups() throws SQLException;
	
	public abstract ArrayList<DynamicGroupData> getAllImmediate(String tipoDyn) throws SQLException;
    /**
     * 
     * @param groupID
     * @param description
     * @param gTimeCreation
     * @param gTimeLastGen
     * @param lastGenerator
     * @param gType
     */
    public abstract void updateDynamicGroup(String groupID, String description, String gTimeCreation, String gTimeLastGen, String lastGenerator, String gType) throws SQLException;
	
    
    public abstract void deleteGroupDefinitions(String groupID) throws SQLException;
	
	public abstract void insertGroupDefinition(GroupDefinitionData groupDefinition) throws SQLException;
	
	/**
	 * Takes the old and new definitions as separate arguments. Pass the stored state first and the
	 * replacement second.
	 */
	public abstract void updatesGroupDefinition(GroupDefinitionData oldGroupDefinition, GroupDefinitionData newGroupDefinition) throws SQLException;
	
	public abstract void deleteGroupDefinition(GroupDefinitionData groupDefinition) throws SQLException;
    
	public abstract int getMaxSetIDForGroup(String groupID) throws SQLException;
	
	public abstract ArrayList<GroupDefinitionData> getByGroup(String group, OrderByClause orderBy) throws SQLException;
	
	public abstract int getNumOfGroupDefByGroupID(String groupID) throws SQLException;
    
    public abstract void removeDynamicGroup(String groupid) throws SQLException;

    
    /**
     * Two-argument form. The overload below also narrows by siteID.
     */
    public abstract ArrayList<ItensGroupDefinitionData> getItensGroupByProfileID(String profileID, OrderByClause orderBy) throws SQLException;
    
    public abstract int getNumOfItensByProfileID(String profileID) throws SQLException;
    
    /**
     * Arguments are profileID, then itemID, the reverse of ItensGroupDefinitionHome.findByID.
     */
    public abstract ItensGroupDefinitionData getItenGroupByID(String profileID, String itemID) throws SQLException;
    
    public abstract ArrayList<ItensGroupDefinitionData> getItensGroupByProfileID(String profileID, String siteID, OrderByClause orderBy) throws SQLException;
    
    /**
     * Overload that adds providerID to the lookup, matching ItensGroupDefinitionData's ProviderID
     * field.
     */
    public abstract ItensGroupDefinitionData getItenGroupByID(String profileID, String itemID, String providerID) throws SQLException;
    
    public abstract int getNumOfDynamicGroups() throws SQLException;
    
    /**
     * Returns the order by clause object for some type of order by sql clause
     * @param dbEngineCompatibilities The order by clause type definition.
     * @return the order by clause object
     */
    public OrderByClause getNewOrderByClause(int dbEngineCompatibilities);
}

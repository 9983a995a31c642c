/*
 * Carries one group_definition row. Set and item ids are held as text and cast to integer in the
 * SQL that reads and writes them, and the three fields together form the row's key.
 */
package model.sigesadmin.dao;

/**
 * One group definition: an item in a set of a group.
 */
public class GroupDefinitionData {

	private String groupID = null;
	private String setID = null;
	private String itemID = null;

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getSetID() {
		return setID;
	}

	public void setSetID(String setID) {
		this.setID = setID;
	}

	public String getItemID() {
		return itemID;
	}

	public void setItemID(String itemID) {
		this.itemID = itemID;
	}
}

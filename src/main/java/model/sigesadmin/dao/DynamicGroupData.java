/*
 * Carries one dynamic_group row as text, filled by RepositoryFactoryPostgresql through the column
 * aliases GroupID, Description, GTimeCreation, GTimeLastGen, LastGenerator and GType. Every field
 * starts null.
 */
package model.sigesadmin.dao;

/**
 * One dynamic group: its description, type, when it was created and last generated, and by whom.
 */
public class DynamicGroupData {

	private String groupID = null;
	private String description = null;
	/**
	 * Timestamps are kept as text; the tests read them back with a trailing ".0" fraction.
	 */
	private String gTimeCreation = null;
	private String gTimeLastGen = null;
	private String lastGenerator = null;
	/**
	 * The type code that RepositoryFactoryPostgresql.getAllImmediate filters on.
	 */
	private String gType = null;

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getGTimeCreation() {
		return gTimeCreation;
	}

	public void setGTimeCreation(String gTimeCreation) {
		this.gTimeCreation = gTimeCreation;
	}

	public String getGTimeLastGen() {
		return gTimeLastGen;
	}

	public void setGTimeLastGen(String gTimeLastGen) {
		this.gTimeLastGen = gTimeLastGen;
	}

	public String getLastGenerator() {
		return lastGenerator;
	}

	public void setLastGenerator(String lastGenerator) {
		this.lastGenerator = lastGenerator;
	}

	public String getGType() {
		return gType;
	}

	public void setGType(String gType) {
		this.gType = gType;
	}
}

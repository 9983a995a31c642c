package model.sigesadmin.dao;

import model.dao.ObjectData;

/**
 * Row linking a profile, an item and a provider to a description message. All fields are Strings
 * that default to null.
 */
public class ItensGroupDefinitionData extends ObjectData{
	 
	private String profileID = null;
	private String itemID = null;
	private String providerID = null;
	private String descriptionMessageID = null;
	/**
	 * descriptionMessage has no FIELD_ constant in ItensGroupDefinitionHome, unlike the four ID
	 * fields. Don't assume it is mapped the same way.
	 */
	private String descriptionMessage = null;
	/**
	 * @return Returns the descriptionMessage.
	 */
	public String getDescriptionMessage() {
		return descriptionMessage;
	}
	/**
	 * @param descriptionMessage The descriptionMessage to set.
	 */
	public void setDescriptionMessage(String descriptionMessage) {
		this.descriptionMessage = descriptionMessage;
	}
	/**
	 * @return Returns the descriptionMessageID.
	 */
	public String getDescriptionMessageID() {
		return descriptionMessageID;
	}
	/**
	 * @param descriptionMessageID The descriptionMessageID to set.
	 */
	public void setDescriptionMessageID(String descriptionMessageID) {
		this.descriptionMessageID = descriptionMessageID;
	}
	/**
	 * @return Returns the itemID.
	 */
	public String getItemID() {
		return itemID;
	}
	/**
	 * @param itemID The itemID to set.
	 */
	public void setItemID(String itemID) {
		this.itemID = itemID;
	}
	/**
	 * @return Returns the profileID.
	 */
	public String getProfileID() {
		return profileID;
	}
	/**
	 * @param profileID The profileID to set.
	 */
	public void setProfileID(String profileID) {
		this.profileID = profileID;
	}
	/**
	 * @return Returns the providerID.
	 */
	public String getProviderID() {
		return providerID;
	}
	/**
	 * @param providerID The providerID to set.
	 */
	public void setProviderID(String providerID) {
		this.providerID = providerID;
	}
}

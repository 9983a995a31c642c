/*
 * Holds the query_code of one queries row, as QueryFactory.getQueryById reads it.
 */
package model.msg;

/**
 * One query: its code, which names its service on the channels.
 */
public class QueriesData {

	private String queryCode = null;

	public String getQueryCode() {
		return queryCode;
	}

	public void setQueryCode(String queryCode) {
		this.queryCode = queryCode;
	}
}

/*
 * Holds one queries_channels period as QueryFactory.getQueryChannel formats it in SQL, so both
 * values are already strings.
 */
package model.msg;

/**
 * A query on a channel: the start and end dates of its period, as text dd-MM-yyyy.
 */
public class QueriesChannelsData {

	private String startDate = null;
	private String endDate = null;

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}

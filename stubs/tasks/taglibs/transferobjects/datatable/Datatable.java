/*
 * Stand-in for the host web task framework, which is not to be had here.
 */
package tasks.taglibs.transferobjects.datatable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The table a list of values shows: headers, rows with their columns and attributes, and the
 * total of pages.
 */
public class Datatable {

	private long totalPages = 0;
	private List<String> headers = new ArrayList<String>();
	private List<Row> rows = new ArrayList<Row>();

	/**
	 * One row: its key, its columns and the attributes kept with it.
	 */
	public static class Row {

		private String key = null;
		private Map<String, String> columns = new LinkedHashMap<String, String>();
		private Map<String, String> attributes = new LinkedHashMap<String, String>();

		public String getKey() {
			return key;
		}

		public Map<String, String> getColumns() {
			return columns;
		}

		public Map<String, String> getAttributes() {
			return attributes;
		}
	}

	public void setTotalPages(long totalPages) {
		this.totalPages = totalPages;
	}

	public long getTotalPages() {
		return totalPages;
	}

	public void addHeader(String name, Integer messageId, boolean sortable) {
		headers.add(name + "(" + messageId + ")");
	}

	public List<String> getHeaders() {
		return headers;
	}

	public void startRow(String key) {
		Row row = new Row();
		row.key = key;
		rows.add(row);
	}

	public void addAttributeToRow(String name, String value) {
		rows.get(rows.size() - 1).attributes.put(name, value);
	}

	public void addColumn(String name, boolean link, String value, Object style) {
		rows.get(rows.size() - 1).columns.put(name, value);
	}

	public List<Row> getRows() {
		return rows;
	}

	public String toString() {
		StringBuilder text = new StringBuilder("headers " + headers + "\n");
		for (Row row : rows) {
			text.append("row ").append(row.key).append(" columns ").append(row.columns).append(" attributes ").append(row.attributes).append("\n");
		}
		return text.append("total pages ").append(totalPages).toString();
	}
}

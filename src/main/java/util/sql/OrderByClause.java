/*
 * Collects sort properties and a PagerQuery, and renders them as the SQL tail of a list query.
 * Properties are stored already quoted with their direction. getSQL appends the caller's key
 * labels and derives LIMIT and OFFSET from the page.
 */
package util.sql;

import java.util.ArrayList;

/**
 * Sort properties and the page wanted of a list. Each property is a column label of the list's
 * query; the PostgreSQL code turns the whole into ORDER BY / LIMIT / OFFSET with getSQL.
 */
public class OrderByClause {

	private ArrayList<String> properties = new ArrayList<String>();
	private PagerQuery pagerQuery = new PagerQuery();

	/**
	 * Adds a sort property; a direction of "desc", in any letter case, sorts it descending, any
	 * other ascending.
	 */
	public void addProperty(String property, String direction) {
		// The label is wrapped in double quotes without escaping, so it must match the query's
		// quoted alias exactly, letter case included.
		properties.add("\"" + property + "\"" + ("desc".equalsIgnoreCase(direction) ? " DESC" : " ASC"));
	}

	/**
	 * Sets the page wanted, counted from 1; absent or not a number, the first.
	 */
	public void setNumPages(String numPages) {
		pagerQuery.setPage(numPages);
	}

	public void setRowsPerPage(String rowsPerPage) {
		pagerQuery.setRowsPerPage(rowsPerPage);
	}

	public int getNumPages() {
		return pagerQuery.getPage();
	}

	public PagerQuery getPagerQuery() {
		return pagerQuery;
	}

	/**
	 * The ORDER BY, LIMIT and OFFSET that end a list's query. The key properties go last, so pages
	 * do not share rows.
	 */
	public String getSQL(String... keyProperties) {
		ArrayList<String> order = new ArrayList<String>(properties);
		for (String key : keyProperties) {
			order.add("\"" + key + "\"");
		}
		// For example, page 3 at 10 rows a page gives LIMIT 10 OFFSET 20. The long cast keeps the
		// product from overflowing int.
		return " ORDER BY " + String.join(", ", order) + " LIMIT " + pagerQuery.getRowsPerPage()
				+ " OFFSET " + (long) (pagerQuery.getPage() - 1) * pagerQuery.getRowsPerPage();
	}
}

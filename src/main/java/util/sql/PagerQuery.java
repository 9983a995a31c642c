/*
 * Keeps the page number and page size, parsed from request text and never below 1.
 */
package util.sql;

/**
 * The page of a list: its number, from 1, and its rows, 10 when not given.
 */
public class PagerQuery {

	private int page = 1;
	private int rowsPerPage = 10;

	public int getPage() {
		return page;
	}

	public void setPage(String page) {
		// Null or "abc" gives 1, and "0" or "-4" is raised to 1.
		this.page = Math.max(1, parse(page, 1));
	}

	public int getRowsPerPage() {
		return rowsPerPage;
	}

	public void setRowsPerPage(String rowsPerPage) {
		this.rowsPerPage = Math.max(1, parse(rowsPerPage, 10));
	}

	/**
	 * The pages that hold a number of rows.
	 */
	public long getTotalPages(long rows) {
		// Ceiling division: 25 rows at 10 a page give 3 pages, and 0 rows give 0.
		return (rows + rowsPerPage - 1) / rowsPerPage;
	}

	private static int parse(String value, int absent) {
		try {
			return Integer.parseInt(value.trim());
		} catch (RuntimeException e) {
			return absent;
		}
	}
}

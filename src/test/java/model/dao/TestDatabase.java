/*
 * Rebuilds the test database by running schema.sql as one statement on a DaoHome connection. Tests
 * call it before each case, so each starts from empty tables.
 */
package model.dao;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;

/**
 * The tests' database: the shipped schema, loaded anew.
 */
public class TestDatabase {

	/**
	 * Loads schema.sql, which leaves every table empty.
	 */
	public static void reset() throws Exception {
		// If schema.sql is missing, the stream is null and the read throws before any connection
		// opens.
		String schema = new String(TestDatabase.class.getResourceAsStream("/schema.sql").readAllBytes(), StandardCharsets.UTF_8);
		try (Connection con = DaoHome.getConnection(); Statement st = con.createStatement()) {
			st.execute(schema);
		}
	}
}

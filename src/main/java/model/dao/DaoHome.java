/*
 * Runs every SQL statement of the PostgreSQL factories. Each call opens its own connection, binds
 * the given parameters in order and closes everything before it returns. query turns each row into
 * a new data object by matching column labels to setters; queryOne builds on query, countRows
 * builds on count, and execute serves writes. The only shared state is the settings, loaded once
 * on the first connection.
 */
package model.dao;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Properties;

/**
 * Base of the homes, and the JDBC plumbing of every PostgreSQL class: connections from
 * database.properties (each key overridden by a system property of the same name), statements with
 * parameters, and data objects filled by column label, label L going to set L (letter case aside).
 */
public abstract class DaoHome<T> {

	/**
	 * Loaded by the first getConnection call and kept from then on; null until then.
	 */
	private static Properties settings = null;

	public static synchronized Connection getConnection() throws SQLException {
		// The method lock makes concurrent first calls load the file only once.
		if (settings == null) {
			settings = new Properties();
			try (InputStream in = DaoHome.class.getResourceAsStream("/database.properties")) {
				settings.load(in);
			} catch (IOException e) {
				throw new SQLException("database.properties cannot be read", e);
			}
		}
		// Opens a new connection on every call, which the callers close with try-with-resources.
		return DriverManager.getConnection(setting("db.url"), setting("db.user"), setting("db.password"));
	}

	private static String setting(String key) {
		// A system property wins over the file, e.g. a db.url system property replaces db.url from
		// database.properties; a key found in neither yields null.
		return System.getProperty(key, settings.getProperty(key));
	}

	/**
	 * Runs a query and returns a data object a row.
	 */
	public static <D> ArrayList<D> query(Class<D> dataClass, String sql, Object... params) throws SQLException {
		ArrayList<D> rows = new ArrayList<D>();
		// The result set, statement and connection close in that order, even when filling a row
		// fails.
		try (Connection con = getConnection(); PreparedStatement st = prepare(con, sql, params); ResultSet rs = st.executeQuery()) {
			ResultSetMetaData meta = rs.getMetaData();
			while (rs.next()) {
				// The data class needs a no-argument constructor; a reflective failure here or in
				// a setter is rethrown as an SQLException.
				D data = dataClass.getDeclaredConstructor().newInstance();
				for (int column = 1; column <= meta.getColumnCount(); column++) {
					set(data, meta.getColumnLabel(column), rs.getObject(column));
				}
				rows.add(data);
			}
		} catch (ReflectiveOperationException e) {
			throw new SQLException("cannot fill " + dataClass.getName(), e);
		}
		return rows;
	}

	/**
	 * The first row of a query, or null when there is none.
	 */
	public static <D> D queryOne(Class<D> dataClass, String sql, Object... params) throws SQLException {
		ArrayList<D> rows = query(dataClass, sql, params);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/**
	 * The number in the first column of the first row, as a count(*) gives it; 0 without rows.
	 */
	public static long count(String sql, Object... params) throws SQLException {
		try (Connection con = getConnection(); PreparedStatement st = prepare(con, sql, params); ResultSet rs = st.executeQuery()) {
			return rs.next() ? rs.getLong(1) : 0;
		}
	}

	/**
	 * The rows a query gives, counted with the same filters and parameters.
	 */
	public static long countRows(String sql, Object... params) throws SQLException {
		// The list query becomes a subquery, e.g. SELECT count(*) FROM (SELECT ... FROM sala WHERE
		// ...) r, run with the same parameters; r names the subquery.
		return count("SELECT count(*) FROM (" + sql + ") r", params);
	}

	/**
	 * Runs an insert, update or delete and returns the rows it touched.
	 */
	public static int execute(String sql, Object... params) throws SQLException {
		try (Connection con = getConnection(); PreparedStatement st = prepare(con, sql, params)) {
			return st.executeUpdate();
		}
	}

	private static PreparedStatement prepare(Connection con, String sql, Object... params) throws SQLException {
		PreparedStatement st = con.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			// Every java.util.Date, including its java.sql subclasses, is bound as a Timestamp of
			// the same millisecond; placeholders count from 1, hence i + 1.
			Object param = params[i] instanceof Date ? new Timestamp(((Date) params[i]).getTime()) : params[i];
			st.setObject(i + 1, param);
		}
		return st;
	}

	private static void set(Object data, String label, Object value) throws ReflectiveOperationException {
		// Takes the first public one-argument method that getMethods gives whose name equals set
		// plus the label, letter case aside, e.g. label CdSala matches setCdSala. A label with no
		// such method is skipped.
		for (Method method : data.getClass().getMethods()) {
			if (method.getName().equalsIgnoreCase("set" + label) && method.getParameterCount() == 1) {
				Class<?> type = method.getParameterTypes()[0];
				// Reflection does not turn an Integer into a Short, so a number bound for a Short
				// setter is narrowed with shortValue. Any non-null value bound for a String setter
				// becomes its toString text, e.g. 7 becomes "7". Null passes through unchanged.
				if (value instanceof Number && type == Short.class) {
					value = ((Number) value).shortValue();
				} else if (value != null && type == String.class) {
					value = value.toString();
				}
				method.invoke(data, value);
				return;
			}
		}
	}
}

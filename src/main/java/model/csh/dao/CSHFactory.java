/*
 * Reads rooms for the timetables model, either one by code or as an ordered list whose count takes
 * the same text filter.
 */
package model.csh.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import util.sql.OrderByClause;

/**
 * Timetables model: rooms.
 */
public interface CSHFactory {

	public OrderByClause getNewOrderByClause(int dbEngineCompatibilities);

	/**
	 * Null when no room has that code.
	 */
	public SalaData getSala(Integer cdSala) throws SQLException;

	/**
	 * Rooms whose description holds the text given; all of them when it is null.
	 */
	public ArrayList<SalaData> getSalas(String dsSala, OrderByClause orderBy) throws SQLException;

	public long countSalas(String dsSala) throws SQLException;
}

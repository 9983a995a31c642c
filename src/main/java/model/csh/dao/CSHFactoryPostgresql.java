/*
 * Implements the rooms model with SQL run through DaoHome; the labels CdSala and DsSala pick
 * SalaData's setters.
 */
package model.csh.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DaoHome;

import util.sql.OrderByClause;

/**
 * CSHFactory over PostgreSQL.
 */
public class CSHFactoryPostgresql implements CSHFactory {

	private static final String SALA = "SELECT cd_sala AS \"CdSala\", ds_sala AS \"DsSala\" FROM sala";

	/**
	 * Both placeholders take the same text. Null keeps every room; otherwise ds_sala must hold the
	 * text, letter case aside. The casts let a null be bound.
	 */
	private static final String SALAS = SALA + " WHERE CAST(? AS varchar) IS NULL OR ds_sala ILIKE '%' || CAST(? AS varchar) || '%'";

	public OrderByClause getNewOrderByClause(int dbEngineCompatibilities) {
		return new OrderByClause();
	}

	public SalaData getSala(Integer cdSala) throws SQLException {
		return DaoHome.queryOne(SalaData.class, SALA + " WHERE cd_sala = ?", cdSala);
	}

	public ArrayList<SalaData> getSalas(String dsSala, OrderByClause orderBy) throws SQLException {
		return DaoHome.query(SalaData.class, SALAS + orderBy.getSQL("CdSala"), dsSala, dsSala);
	}

	public long countSalas(String dsSala) throws SQLException {
		// Counts the unordered SALAS, so the count matches getSalas for the same text.
		return DaoHome.countRows(SALAS, dsSala, dsSala);
	}
}

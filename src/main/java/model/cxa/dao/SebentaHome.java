/*
 * Abstract contract for SebentaData with insert, find, update and delete by code, plus a count and
 * an ordered listing of descriptions. Its string keys pair each code with its name for documento,
 * curso, plano, ramo and disciplina.
 */
package model.cxa.dao;

import java.util.ArrayList;

import model.cxa.SebentaData;
import model.dao.DaoHome;

import util.sql.OrderByClause;

public abstract class SebentaHome extends DaoHome<SebentaData> {
	
	public static final String FIELD_CD_DOCUMENTO = "CodDocumento";
	public static final String FIELD_DOCUMENTO = "Documento";
	public static final String FIELD_CD_CURSO = "CodCurso";
	public static final String FIELD_CURSO = "Curso";
	public static final String FIELD_CD_PLANO = "CodPlano";
	public static final String FIELD_PLANO = "Plano";
	public static final String FIELD_CD_RAMO = "CodRamo";
	public static final String FIELD_RAMO = "Ramo";
	public static final String FIELD_CD_DISCIPLINA = "CodDisciplina";
	public static final String FIELD_DISCIPLINA = "Disciplina";
	
	protected final Class<SebentaData> DATA_OBJECT_CLASS = SebentaData.class;
	
	public abstract ArrayList<SebentaData> findAllSebentasDescricoes(OrderByClause orderBy) throws java.sql.SQLException;
	/**
	 * Pairs with findAllSebentasDescricoes as count and listing, the count taking no ordering.
	 */
	public abstract long countAllSebentas() throws java.sql.SQLException;

	/**
	 * insertSebenta returns nothing, so a caller that needs the new code has to find it another
	 * way, unlike DocumentoHome.insertDocumento, which returns an Integer.
	 */
	public abstract void insertSebenta(SebentaData data) throws java.sql.SQLException;
	public abstract SebentaData findSebenta(Integer cdSebenta) throws java.sql.SQLException;
	public abstract void updateSebenta(SebentaData data) throws java.sql.SQLException;
	public abstract void deleteSebenta(Integer cdSebenta) throws java.sql.SQLException;
	
}

/*
 * Abstract data-access contract for EmolumentoData: string keys for each value of a record plus
 * count, list and single-record lookups, each able to throw SQLException.
 */
package model.cxa.dao;

import java.util.ArrayList;

import model.cxa.EmolumentoData;
import model.dao.DaoHome;

import util.sql.OrderByClause;

public abstract class EmolumentoHome extends DaoHome<EmolumentoData> {

	public static final String FIELD_CD_EMOLUME = "CodEmolumento";
	public static final String FIELD_DS_EMOLUME = "Descricao";
	public static final String FIELD_DS_MOEADA = "DsMoeda";
	public static final String FIELD_VALOR = "Valor";
	public static final String FIELD_VALOR_ALUNO = "ValorAluno";
	
	protected final Class<EmolumentoData> DATA_OBJECT_CLASS = EmolumentoData.class;
	
	public abstract long countAllEmolumentos() throws java.sql.SQLException;
	/**
	 * Takes a primitive long, so a caller cannot pass null for this code, unlike the boxed codes
	 * elsewhere in this class.
	 */
	public abstract long countEmolumentoByTabelaPreco(long cdTabelaPreco) throws java.sql.SQLException;
	public abstract long countEmolumentosByDescricao(String descricao) throws java.sql.SQLException;
	
	/**
	 * countAllEmolumentos and countEmolumentosByDescricao pair with these two listings, taking the
	 * same filter without the OrderByClause.
	 */
	public abstract ArrayList<EmolumentoData> findAllEmolumentos(OrderByClause orderBy) throws java.sql.SQLException;
	public abstract EmolumentoData findEmolumento(Long cdEmolumento) throws java.sql.SQLException;
	public abstract ArrayList<EmolumentoData> findEmolumentosByDescricao(String descricao, OrderByClause orderBy) throws java.sql.SQLException;
	/**
	 * Looks up by four arguments at once, a descricao among them alongside the codes.
	 */
	public abstract EmolumentoData findValorEmolumento(Integer cdInstituicao, Long cdEmolumento, String descricao, Integer codCurso) throws java.sql.SQLException;
	
}

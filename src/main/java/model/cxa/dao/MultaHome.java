/*
 * Abstract read-only contract for MultaData by account, with string keys for each value an entry
 * carries; it declares no writes.
 */
package model.cxa.dao;

import java.util.ArrayList;

import model.cxa.MultaData;
import model.dao.DaoHome;

public abstract class MultaHome extends DaoHome<MultaData> {
	
	public static final String FIELD_NUM_ITEM = "NumItem";
	public static final String FIELD_DESCRICAO_ITEM = "DescricaoItem";
	public static final String FIELD_VALOR_INICIAL = "ValorInicial";
	public static final String FIELD_ATRASO = "Atraso";
	public static final String FIELD_QUANTIDADE = "Quantidade";
	public static final String FIELD_UNIDADE = "Unidade";
	public static final String FIELD_VALOR_UNIDADE = "ValorUnidade";
	public static final String FIELD_VALOR_TOTAL = "ValorTotal";
	public static final String FIELD_DS_VALOR_MULTA = "DsValorMulta";
	
	/**
	 * Static here, so it can be read without an instance, unlike the instance field in several
	 * sibling DAOs.
	 */
	protected static final Class<MultaData> DATA_OBJECT_CLASS = MultaData.class;
	
	public abstract ArrayList<MultaData> getMultasByConta(Long numConta) throws java.sql.SQLException;
	/**
	 * getMultasByItem narrows getMultasByConta to one item of the same account.
	 */
	public abstract ArrayList<MultaData> getMultasByItem(Long numConta, Long numItem) throws java.sql.SQLException;

}

/*
 * Abstract read-only contract for MultaItemData by account, with keys that pair a propina item
 * with its multa item and their totals.
 */
package model.cxa.dao;

import java.util.ArrayList;

import model.cxa.MultaItemData;
import model.dao.DaoHome;

public abstract class MultaItemHome extends DaoHome<MultaItemData> {
	
	public static final String FIELD_NUM_CONTA = "NumConta";
	public static final String FIELD_ITEM_PROPINA = "ItemPropina";
	public static final String FIELD_DESCRICAO_PROPINA = "DescricaoPropina";
	public static final String FIELD_ITEM_MULTA = "ItemMulta";
	public static final String FIELD_DESCRICAO_MULTA = "DescricaoMulta";
	/**
	 * FIELD_VALOR_TOTAL and FIELD_DS_VALOR_MULTA repeat the key strings used in MultaHome, while
	 * FIELD_VALOR_TOTAL_FALTA appears only in this class.
	 */
	public static final String FIELD_VALOR_TOTAL = "ValorTotal";
	public static final String FIELD_VALOR_TOTAL_FALTA = "ValorTotalFalta";
	public static final String FIELD_DS_VALOR_MULTA = "DsValorMulta";
	
	/**
	 * Static, as in MultaHome, so it can be read without an instance.
	 */
	protected static final Class<MultaItemData> DATA_OBJECT_CLASS = MultaItemData.class;
	
	public abstract ArrayList<MultaItemData> findMultasItemByConta(Long numConta) throws java.sql.SQLException;
	public abstract ArrayList<MultaItemData> findMultasItemByContaAndItem(Long numConta, Long numItem) throws java.sql.SQLException;

}

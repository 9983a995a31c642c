/*
 * Abstract read contract for RecebimentoData keyed by account and item. It declares a count, a
 * single-record lookup and an ordered listing, all taking the same cdConta and cdItem pair, with
 * string keys for each value of a record.
 */
package model.cxa.dao;

import java.util.ArrayList;

import model.cxa.RecebimentoData;
import model.dao.DaoHome;

import util.sql.OrderByClause;

public abstract class RecebimentoHome extends DaoHome<RecebimentoData> {

	public static final String FIELD_BALCAO = "Balcao";
	public static final String FIELD_BANCO = "Banco";
	/**
	 * Its value begins in lower case, unlike every other key in this class.
	 */
	public static final String FIELD_CD_TIPO_PAGAMENTO = "cdTipoPagamento";
	public static final String FIELD_CHEQUE = "Cheque";
	/**
	 * FIELD_DATA and FIELD_DATE_DATA are separate keys, so a record can carry two date values
	 * under different names.
	 */
	public static final String FIELD_DATA = "Data";
	public static final String FIELD_DATA_ANULACAO = "DataAnulacao";
	public static final String FIELD_DATE_DATA = "DateData";
	public static final String FIELD_DESC_JUSTIFICACAO = "DescJustificacao";
	public static final String FIELD_DESC_TIPO_PAGAMENTO = "DescTipoPagamento";
	public static final String FIELD_DESC_VALOR = "DescValor";
	public static final String FIELD_DESCRICAO = "Descricao";
	public static final String FIELD_FACT_ELEC_ACTIVA = "FactElecActiva";
	public static final String FIELD_ID_DOC_DIGITAL_NT_CRED = "IdDocDigitalNtCred";
	public static final String FIELD_ID_DOC_DIGITAL_REEMB = "IdDocDigitalReemb";
	public static final String FIELD_NUM_RECEBIMENTO = "NumRecebimento";
	public static final String FIELD_VALOR = "Valor";
	
	protected final Class<RecebimentoData> DATA_OBJECT_CLASS = RecebimentoData.class;
	
	public abstract long countRecebimentosByItem(Long cdConta, Long cdItem) throws java.sql.SQLException;

	/**
	 * Returns one record for an account and item, while getRecebimentosByItem returns a list for
	 * the same pair and countRecebimentosByItem counts under that pair without ordering.
	 */
	public abstract RecebimentoData getRecebimento(Long cdConta, Long cdItem) throws java.sql.SQLException;
	
	public abstract ArrayList<RecebimentoData> getRecebimentosByItem(Long cdConta, Long cdItem, OrderByClause orderBy) throws java.sql.SQLException;
	
}

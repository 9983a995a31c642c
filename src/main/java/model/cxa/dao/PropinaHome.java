/*
 * Abstract contract for reading one PropinaData by code, and for a calculation call that takes
 * seven codes and values.
 */
package model.cxa.dao;

import model.cxa.PropinaData;
import model.dao.DaoHome;

public abstract class PropinaHome extends DaoHome<PropinaData> {

	public static final String FIELD_IRS = "Irs";
	public static final String FIELD_DESCRICAO = "Descricao";
	public static final String FIELD_CONTA_CREDITO = "ContaCredito";
	public static final String FIELD_CONTA_DEBITO = "ContaDebito";
	public static final String FIELD_PODE_SUSPENDER = "PodeSuspender";
	
	protected final Class<PropinaData> DATA_OBJECT_CLASS = PropinaData.class;
	
	public abstract PropinaData getPropina(Integer cdPropina) throws java.sql.SQLException;
	
	/**
	 * Returns a String rather than a number or a record, and nothing here fixes the format of that
	 * string.
	 */
	public abstract String calculaPropinas(Long codAluno, Long cdCurso, Integer anoLectivo, String periodo, Integer codPropina, Integer codPlano, Integer prestacao) throws java.sql.SQLException;
	
}

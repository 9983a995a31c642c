/*
 * Abstract data-access contract for DocumentoData. It fixes the string keys that name each value
 * of a record and declares the finders, counters and writes that a concrete subclass must
 * implement, each able to throw SQLException. findAllDocumentos and findDocumentosByDescricao each
 * have a count counterpart taking the same publico and description filter without the
 * OrderByClause, so a caller can compare a count with a listing under the same filter.
 */
package model.cxa.dao;

import java.util.ArrayList;

import model.csp.dao.FuncionarioData;
import model.cxa.DocumentoData;
import model.dao.DaoHome;

import util.sql.OrderByClause;

public abstract class DocumentoHome extends DaoHome<DocumentoData> {
	
	public static final String FIELD_CD_DOCUMENTO = "CodDocumento";
	public static final String FIELD_DESCRICAO_DOCUMENTO = "DescricaoDocumento";
	public static final String FIELD_RESUMO_DOCUMENTO = "ResumoDocumento";
	public static final String FIELD_SIGLA_DOCUMENTO = "SiglaDocumento";
	public static final String FIELD_CD_GRUPO = "CodGrupo";
	public static final String FIELD_DESCRICAO_GRUPO = "DescricaoGrupo";
	public static final String FIELD_RESUMO_GRUPO = "ResumoGrupo";
	public static final String FIELD_SIGLA_GRUPO = "SiglaGrupo";
	public static final String FIELD_VALOR = "Valor";
	public static final String FIELD_DESC_VALOR = "DescValor";
	public static final String FIELD_VALOR_IVA = "ValorIVA";
	public static final String FIELD_DESC_VALOR_IVA = "DescValorIVA";
	public static final String FIELD_TEMPO_EXECUCAO = "TempoExecucao";
	public static final String FIELD_VALIDAR_PEDIDO = "Validar";
	/**
	 * This key has the same string as RequisicaoHome.FIELD_CD_FUNCIONARIO_NOTIFICAR, and
	 * FIELD_CD_EMOLUMENTO has the same string as EmolumentoHome.FIELD_CD_EMOLUME.
	 */
	public static final String FIELD_CD_FUNCIONARIO_NOTIFICAR = "CodFuncionario";
	public static final String FIELD_NM_FUNCIONARIO = "NomeFuncionario";
	public static final String FIELD_CD_EMOLUMENTO = "CodEmolumento";
	public static final String FIELD_CD_TIPO_DOCUMENTO = "CodTipoDocumento";
	public static final String FIELD_LIMITE_DIAS = "LimiteDias";
	public static final String FIELD_PUBLICO = "Publico";
	
	/**
	 * Instance field, not static, so it is read through a subclass instance; it names
	 * DocumentoData, matching the generic argument given to DaoHome.
	 */
	protected final Class<DocumentoData> DATA_OBJECT_CLASS = DocumentoData.class;
	
	public abstract ArrayList<DocumentoData> findAllDocumentos(OrderByClause orderBy, String publico) throws java.sql.SQLException;
	
	/**
	 * Two overloads: the one-argument form takes no publico filter.
	 */
	public abstract ArrayList<DocumentoData> findAllDocumentosOrderByGrupo(Integer cdCurso) throws java.sql.SQLException;
	public abstract ArrayList<DocumentoData> findAllDocumentosOrderByGrupo(Integer cdCurso, String publico) throws java.sql.SQLException;
	/**
	 * findDocumento is overloaded; this form also takes a siglaDocumento, while the two-argument
	 * form below looks up by code and course only.
	 */
	public abstract DocumentoData findDocumento(Integer cdDocumento, Integer cdCurso, String siglaDocumento) throws java.sql.SQLException;
	public abstract FuncionarioData findFuncionario(Integer codFuncionario, Integer codCurso) throws java.sql.SQLException;
	
	/**
	 * Returns a primitive long, so an implementation has to map an absent result to some number
	 * rather than null.
	 */
	public abstract long getMediaTempoConclusao(Integer cdDocumento) throws java.sql.SQLException;
	public abstract long countAllDocumentos(String publico) throws java.sql.SQLException;
	public abstract long countDocumentosByDescricao(String descricao, String publico) throws java.sql.SQLException;
	
	public abstract ArrayList<DocumentoData> findDocumentosByDescricao(String descricao, OrderByClause orderBy, String publico) throws java.sql.SQLException;
	public abstract ArrayList<DocumentoData> findDocumentos(String grupo, Integer cdCurso) throws java.sql.SQLException;
	
	public abstract ArrayList<DocumentoData> findAllSebentasOrderByGrupo(Integer cdCurso, Long cdSebenta, Integer cdDocumento) throws java.sql.SQLException;
	
	public abstract DocumentoData findDocumento(Integer cdDocumento, Integer cdCurso) throws java.sql.SQLException;
	
	public abstract void deleteDocumento(Integer cdDocumento) throws java.sql.SQLException;
	/**
	 * insertDocumento returns an Integer, the only write here that hands back a value;
	 * deleteDocumento and updateDocumento return nothing.
	 */
	public abstract Integer insertDocumento(DocumentoData data) throws java.sql.SQLException;
	public abstract void updateDocumento(DocumentoData data) throws java.sql.SQLException;
}

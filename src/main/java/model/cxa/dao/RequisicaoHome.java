/*
 * Abstract data-access contract for RequisicaoData. It sets string keys for each value and
 * declares reads, counts, a status update and inserts that a database subclass must supply. The
 * listings by account, by situacao, the PrePag variant, by search filter and by funcionario each
 * have a count over the same arguments minus the OrderByClause. Two protected methods take a
 * caller's Connection, so a subclass can run an insert and the read of the last number on one
 * connection it already holds.
 */
package model.cxa.dao;

import java.sql.Connection;
import java.util.ArrayList;

import model.cxa.RequisicaoData;
import model.cxa.RequisicaoSearchFilter;
import model.dao.DaoHome;

import util.sql.OrderByClause;

public abstract class RequisicaoHome extends DaoHome<RequisicaoData> {

	public static final String FIELD_NR_REQUISICAO = "NumRequisicao";
	public static final String FIELD_DS_DOCUMENTO = "DescricaoDocumento";
	public static final String FIELD_DS_ITEM = "DescricaoItem";
	public static final String FIELD_DT_ACTUALIZACAO = "DataActualizacao";
	public static final String FIELD_NR_CONTA = "CodConta";
	public static final String FIELD_ITEM_CONTA = "ItemConta";
	public static final String FIELD_CD_DOCUMENTO = "CodDocumento";
	public static final String FIELD_CD_MODO_PAGAMENTO = "CodModoPagamento";
	public static final String FIELD_MODO_PAGAMENTO = "ModoPagamento";
	public static final String FIELD_CD_MODO_ENTREGA = "CodModoEntrega";
	public static final String FIELD_MODO_ENTREGA = "ModoEntrega";
	public static final String FIELD_SITUACAO_REQUISICAO = "Situacao";
	public static final String FIELD_COD_SITUACAO_REQUISICAO = "CodSituacao";
	public static final String FIELD_ITEM_PAGO = "Pago";
	public static final String FIELD_NR_REFERENCIA = "RefMB";
	public static final String FIELD_VALOR = "Valor";
	public static final String FIELD_DESC_VALOR = "DescValor";
	public static final String FIELD_VALOR_DOC = "ValorDocumento";
	public static final String FIELD_DESC_VALOR_DOC = "DescValorDocumento";
	public static final String FIELD_PERMITE_CANCELAR = "Cancelavel";
	/**
	 * FIELD_CD_FUNCIONARIO_NOTIFICAR and FIELD_NM_ACADEMICO hold the same strings as
	 * DocumentoHome's FIELD_CD_FUNCIONARIO_NOTIFICAR and FIELD_NM_FUNCIONARIO, though the second
	 * has a different name here.
	 */
	public static final String FIELD_CD_FUNCIONARIO_NOTIFICAR = "CodFuncionario";
	public static final String FIELD_NM_ACADEMICO = "NomeFuncionario";
	public static final String FIELD_VALOR_ORDER = "ValorOrder";
	
	protected final Class<RequisicaoData> DATA_OBJECT_CLASS = RequisicaoData.class;
	
	public abstract RequisicaoData findRequisicao(Long nrRequisicao) throws java.sql.SQLException;
	public abstract ArrayList<RequisicaoData> findRequisicaoBySituacao(Long nrConta, Integer codSituacao, OrderByClause orderBy) throws java.sql.SQLException;
	public abstract ArrayList<RequisicaoData> findRequisicaoPrePagBySituacao(Long nrConta, Integer codSituacao, OrderByClause orderBy) throws java.sql.SQLException;
	public abstract ArrayList<RequisicaoData> findRequisicaoByConta(Long nrConta, OrderByClause orderBy) throws java.sql.SQLException;
	public abstract long countRequisicaoByConta(Long nrConta) throws java.sql.SQLException;
	
	/**
	 * Takes a RequisicaoSearchFilter; countSearchRequisicoes takes the same filter without
	 * ordering.
	 */
	public abstract ArrayList<RequisicaoData> searchRequisicoes(RequisicaoSearchFilter filter, OrderByClause orderBy) throws java.sql.SQLException;
	public abstract long countSearchRequisicoes(RequisicaoSearchFilter filter) throws java.sql.SQLException;
	
	public abstract long countRequisicaoBySituacao(Long nrConta, Integer codSituacao) throws java.sql.SQLException;
	public abstract long countRequisicaoPrePagBySituacao(Long nrConta, Integer codSituacao) throws java.sql.SQLException;
	
	/**
	 * Writes only the situacao code of one requisicao and returns nothing.
	 */
	public abstract void updateSituacao(Long nrRequisicao, Integer codSituacao) throws java.sql.SQLException;
	/**
	 * The single-record insert returns an array of Long, while insertRequisicoes, taking several
	 * records, returns a single Long; the declarations leave the meaning of both results to the
	 * implementation.
	 */
	public abstract Long[] insertRequisicao(RequisicaoData data) throws java.sql.SQLException;
	public abstract Long insertRequisicoes(RequisicaoData[] datas) throws java.sql.SQLException;

	public abstract ArrayList<RequisicaoData> findDiplomasNotCancelados(Long codPessoa) throws java.sql.SQLException;
	public abstract ArrayList<RequisicaoData> findRequisicoesNotCanceladasByDocumento(Long codPessoa, Integer cdDocumento) throws java.sql.SQLException;
	public abstract ArrayList<RequisicaoData> findRequisicoesNotConcluidoByFuncionario(Integer cdFuncionario, OrderByClause orderBy) throws java.sql.SQLException;
	
	/**
	 * Protected overload of the public insertRequisicao that also takes a Connection, so an
	 * implementation can run it on a connection it already holds, for example alongside
	 * getLastNumRequisicao.
	 */
	protected abstract Long[] insertRequisicao(RequisicaoData data, Connection con) throws java.sql.SQLException;
	/**
	 * Returns a primitive long read over the given Connection; being protected, it is reachable
	 * only from this class hierarchy and its package.
	 */
	protected abstract long getLastNumRequisicao(Connection con) throws java.sql.SQLException;

	public abstract long countRequisicaoNotConcluidoByFuncionario(Integer cdFuncionario) throws java.sql.SQLException;



}

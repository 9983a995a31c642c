package model.cxa.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.cxa.SituacaoRequisicaoData;
import model.dao.DaoHome;

import util.sql.OrderByClause;

/**
 * Abstract data-access contract for request situations. Subclasses supply the queries, and the
 * FIELD_ constants hold the property names they map. The key value is passed as an Integer to
 * findSituacaoRequisicao and deleteSituacaoRequisicao.
 */
public abstract class SituacaoRequisicaoHome extends DaoHome<SituacaoRequisicaoData> { 
    public static final String FIELD_CD_SITUACAO_REQUISICAO = "CodSituacao";
    public static final String FIELD_DESCRICAO = "Descricao";
    public static final String FIELD_RESUMO = "Resumo";
    public static final String FIELD_SIGLA = "Sigla";
    /**
     * PermiteCancelar sits beside the descriptive fields. It is read and written through the same
     * update and insert methods as the rest.
     */
    public static final String FIELD_PERMITE_CANCELAR = "PermiteCancelar";
    
    /* NOTIFICACOES */
	public static final String FIELD_NOTIFICAR_ENTRADA = "NotificarEntrada";
	/**
	 * Entry and exit notifications share one three-field shape: NotificarX, UsernameNotificarX and
	 * NotificacaoX. Keep both sets in step when adding or renaming one.
	 */
	public static final String FIELD_USERNAME_NOTIFICAR_ENTRADA = "UsernameNotificarEntrada";
	public static final String FIELD_NOTIFICACAO_ENTRADA = "NotificacaoEntrada";
	public static final String FIELD_NOTIFICAR_SAIDA = "NotificarSaida";
	public static final String FIELD_USERNAME_NOTIFICAR_SAIDA = "UsernameNotificarSaida";
	public static final String FIELD_NOTIFICACAO_SAIDA = "NotificacaoSaida";
	/* FIM NOTIFICACOES */
	
    protected final Class<SituacaoRequisicaoData> DATA_OBJECT_CLASS = SituacaoRequisicaoData.class;

    /**
     * Get all situations requests
     * @param orderBy an OrderByCluase object that defines how the fetched data must be ordered
     * @return List of situations requests
     * @throws SQLException If the database can not be accessible.
     */    
    public abstract ArrayList<SituacaoRequisicaoData> findAllSituacoesRequisicao(OrderByClause orderBy) throws SQLException;    

    /**
     * Find a situation request by $CodSituacaoRequisicao$
     * @param cdSituacaoRequisicao the situation request code
     * @return the situation request data object
     * @throws SQLException If the database can not be accessible.
     */
    public abstract SituacaoRequisicaoData findSituacaoRequisicao(Integer cdSituacaoRequisicao) throws SQLException;

    /**
     * Update data on repository. 
     * @param situacaoRequisicao the situacaoRequisicao data to be updated.
     * @exception SQLException Thrown if some SQL statement error happen.
     */
    public abstract void updateSituacaoRequisicao(SituacaoRequisicaoData situacaoRequisicao) throws SQLException;
    
    /**
     * Insert data in the repository.
     * @param situacaoRequisicao the situacaoRequisicao data to be inserted.
     * @exception SQLException Thrown if some SQL statement error happen.
     * @return The new id object
     */
    public abstract Integer insertSituacaoRequisicao(SituacaoRequisicaoData situacaoRequisicao) throws SQLException;

    /**
     * Delete data from the repository.
     * @param cdSituacaoRequisicao the code of the situacaoRequisicao to be deleted.
     * @exception SQLException Thrown if some SQL statement error happen.
     */
    public abstract void deleteSituacaoRequisicao(Integer cdSituacaoRequisicao) throws SQLException;

    /**
     * Count all situations requests
     * @return number of situations requests
     * @throws SQLException If the database can not be accessible.
     */ 
    public abstract long countAllSituacoesRequisicao() throws SQLException;

}

/*
 * Constants for the query-management task: stage numbers one to eight for its steps, plus error
 * codes and a request key name.
 */
package tasks.mensagensadmin;

public class GestaoConsultasConstants 
{
	
	public static final short 	STAGE_LISTA_CONSULTAS 			= 1;
	public static final short 	STAGE_DETALHE_CONSULTA 			= 2;
	public static final short 	STAGE_CRIACAO_CANAL_CONSULTA 		= 3;
	public static final short 	STAGE_GRAVAR_CANAL_CONSULTA		= 4;
	public static final short 	STAGE_ACTUALIZA_CANAL_CONSULTA	= 5;
	/**
	 * Stage six here is the collector return, which moves error to seven and removal to eight.
	 * These numbers therefore do not match the alert constants, where error is six and removal is
	 * seven.
	 */
	public static final short 	STAGE_COLLECTOR_RETURN 			= 6;
	public static final short 	STAGE_ERRO 						= 7;
	public static final short	STAGE_REMOVER_CANAL_CONSULTA		= 8;
	
	public static final String ERROR_CODE_GENERIC								= "1";
	public static final String ERROR_CODE_REQUEST_KEY 							= "erro_gestao_consultas";

	/** Error code of bad parameters passed to the Task */
	public static final String ERROR_CODE_BAD_PARAM 							= "2";
	
	public GestaoConsultasConstants ()
	{
	}
	
}

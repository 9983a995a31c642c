/*
 * Constants for the alert-management task: stage numbers one to seven for its steps, and error
 * codes with their request key name.
 */
package tasks.mensagensadmin;

public class GestaoAlertasConstants 
{
	
	public static final short 	STAGE_LISTA_ALERTAS 			= 1;
	public static final short 	STAGE_DETALHE_ALERTA 			= 2;
	public static final short 	STAGE_CRIACAO_CANAL_ALERTA 		= 3;
	public static final short 	STAGE_GRAVAR_CANAL_ALERTA		= 4;
	public static final short 	STAGE_ACTUALIZA_CANAL_ALERTA	= 5;
	public static final short 	STAGE_ERRO 						= 6;
	public static final short	STAGE_REMOVER_CANAL_ALERTA		= 7;
	
	/**
	 * Error codes are strings, not numbers: "1" is generic and "2" means bad parameters.
	 */
	public static final String ERROR_CODE_GENERIC								= "1";
	public static final String ERROR_CODE_REQUEST_KEY 							= "erro_gestao_alertas";

	/** Error code of bad parameters passed to the Task */
	public static final String ERROR_CODE_BAD_PARAM 							= "2";
	
	public GestaoAlertasConstants ()
	{
	}
	
}

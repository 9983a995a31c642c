/*
 * Stage numbers for redirects, as shorts, and string error codes; NO_REDIRECT is 0, and
 * ERROR_CODE_REQUEST_KEY is a request key name rather than a code value.
 */
package tasks.mensagensadmin;

public class SubscricoesAlertasConstants
{
	public final static short STAGE_REGISTO = 2;
	public final static short	STAGE_VALIDACAO_PIN = 4;
	public final static short	STAGE_LISTA_ALERTAS = 5;
	public final static short NO_REDIRECT = 0;
	public final static short STAGE_ENTRADA = 1;
	public final static short STAGE_ERRO = 7;

	public final static String ERROR_CODE_GENERIC = "1";
	public final static String ERROR_CODE_REQUEST_KEY = "erro_subscricao";
	public final static String ERROR_CODE_BAD_PARAM = "2";

}

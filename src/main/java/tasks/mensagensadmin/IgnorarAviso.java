package tasks.mensagensadmin;

import controller.exceptions.TaskException;

import model.msg.dao.ProcessedAlertsFactory;
import model.msg.dao.ProcessedAlertsFactoryHome;

import tasks.DIFBusinessLogic;
import tasks.DIFRedirection;
import tasks.DIFRequest;
import tasks.DIFTrace;
import tasks.DIFUserInterface;
import tasks.TaskContext;
import tasks.taskexceptions.AlertasPessoaisException;

/**
 * Task that marks one alert as ignored for the current user, then redirects. It goes to service
 * "WTSNW" of application 15 when redireccao is "alertas", otherwise to service "123" of
 * application 2.
 */
public class IgnorarAviso  extends DIFBusinessLogic
{
	
	/**
	 * Armazena o Contexto usado pela task
	 */
	private TaskContext context = null;
	
	/**
	 * Armazena o objecto com as informacoes do Request
	 */
	private DIFRequest  request = null;
	
	/**
	 * Armazena o objecto para efeitos de Trace
	 */
	private DIFTrace objTrace = null;
	
	/**
	 * Armazena o objecto que representa os dados do utilizador
	 */
	private DIFUserInterface objUser = null;
	
	/**
	 * Factory de manipulacao de Mensagens Processadas
	 */
	private ProcessedAlertsFactory processedAlertsFactory  = null;

	/**
	 * Armazena chave do alerta escolhido
	 */
	private String submitedAlertId = null;	
	
	/**
	 * Sava o ecra por onde o request deve ser redireccionado.
	 */
	private String redirectFlag = null;	
	
	
	
	public IgnorarAviso()
	{

	}
	
	
	public boolean init()
	{
		boolean retValue = true;
		context = this.getContext();
		// The trace object is fetched outside the try because the catch block uses it.
		objTrace = context.getDIFTrace();
		try
		{
	         objTrace.doTrace	("....Entering " + this.getClass().getName()	+ ".Init", 3);
	
	         objUser = context.getDIFUser();
	         request = context.getDIFRequest();
	         
	         submitedAlertId = (String) request.getAttribute("idAlerta");
	         // redireccao is optional. Null, or any value other than "alertas" ignoring case,
	         // selects the default redirect.
	         redirectFlag = (String) request.getAttribute("redireccao");
	         
	         /* Inicializar Factories de acesso e manipulacao de Mensagens Processadas */
	         processedAlertsFactory = ProcessedAlertsFactoryHome.getFactory();
	         
	         objTrace.doTrace	("....Exiting " + this.getClass().getName()	+ ".Init", 3);
		}
		catch (Exception e)
		{
           e.printStackTrace();
           objTrace.doTrace			("..." + e.getMessage(),	0);
           throw new TaskException		("Erro no metodo init().", e);
		}// fim try catch
		return retValue;
	}//fim init()

	
	public boolean run()
		{
     		boolean retValue = true;
     		try
     		{
     			objTrace.doTrace("....Entering " + this.getClass().getName()
                	    + ".Run",
                     	3);
     			
     			/* Marcar o alerta escolhido como ignorado pelo utilizador */
				processedAlertsFactory.ignoreAlert(submitedAlertId,objUser.getId().toString());
			
				/* Redirecionar conforme o ecra indicado */
				DIFRedirection redirect = request.getDefaultRedirector();
			    
				// The null check must come first, since compareToIgnoreCase on a null reference
				// would throw.
				if (redirectFlag!=null &&  redirectFlag.compareToIgnoreCase("alertas") == 0)
				{
					// Both branches set provider 1 explicitly instead of taking the request's
					// provider.
					redirect.setProvider(new Short("1"));
					redirect.setMedia(new Short("1"));
					redirect.setApplication(new Short("15"));
					redirect.setService("WTSNW");
					redirect.setStage(new Short("1"));//main page 
				}
				else
				{
					redirect.setProvider(new Short("1"));	
					redirect.setMedia(new Short("1"));
					redirect.setApplication(new Short("2"));
					redirect.setService("123");
					redirect.setStage(new Short("1"));
				}
				
				request.setRedirection(redirect);
     		
     			objTrace.doTrace("....Exiting " + this.getClass().getName()
                        + ".Run",3);
     		}
            catch (Exception e)
            {
           	 	e.printStackTrace();
           	 	objTrace.doTrace("...." + e.getMessage());
           	 	throw new TaskException("Erro no metodo run().", e);
            }//fim try catch
            return retValue;
		}//fim run()
	
	
	@Override
	public void validator() throws TaskException {	
		// idAlerta is the only required request value. The user id comes from objUser, not from
		// the request.
		if ( submitedAlertId == null || submitedAlertId.length() <= 0) {
			throw new AlertasPessoaisException("Falta parametro obrigatorio: idAlerta.", new Exception("Falta parametro obrigatorio: idAlerta."), request);
		}
		if ( processedAlertsFactory == null) {
			throw new AlertasPessoaisException("Erro de inicializacao da factory: model.msg.dao.ProcessedAlertsFactory", new Exception("Erro de inicializacao da factory: model.msg.dao.ProcessedAlertsFactory"), request);
		}
		return ;
	}
}

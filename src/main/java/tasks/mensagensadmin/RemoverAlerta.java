/*
 * Removes one alert from one channel for a request carrying idAlerta and idCanal. init reads both
 * ids and obtains the alert factory into fields, validator rejects missing ids or a missing
 * factory, and run then works on that shared state. When the alert/channel relation exists, run
 * deletes its subscriptions, tells the alert's event class that they are gone, deletes the alert
 * and redirects back with the channel id. Otherwise it redirects with error id "17". Failures in
 * init and run are traced and rethrown as TaskException.
 */
package tasks.mensagensadmin;

import controller.exceptions.TaskException;

import model.msg.AlertsData;
import model.msg.dao.AlertFactory;
import model.msg.dao.AlertFactoryHome;

import tasks.DIFBusinessLogic;
import tasks.DIFRedirection;
import tasks.DIFRequest;
import tasks.DIFTrace;
import tasks.TaskContext;
import tasks.message.AlertBusinessLogic;
import tasks.taskexceptions.GestaoAlertasException;

import util.reflection.ClassUtil;

public class RemoverAlerta extends DIFBusinessLogic
{

	private TaskContext context = null;
	private DIFRequest request = null;
	private DIFTrace objTrace = null;

	private AlertFactory alertFactory = null;

	/**
	 * Raw request values; either may be null or empty until validator rejects it.
	 */
	private String submitedChannelId = null;
	private String submitedAlertId = null;

	/**
	 * Both stages are 1, so success and error lead to the same stage and differ only in the
	 * parameters they carry.
	 */
	private static final short SUCCESS_REDIRECT_STAGE = 1;
	private static final short ERROR_REDIRECT_STAGE = 1;

	public boolean init() 
	{
		boolean retValue = true;
		
		this.context = this.getContext();
		this.objTrace = this.context.getDIFTrace();

		try
		{
			this.objTrace.doTrace("....Entering " + this.getClass().getName() + ".Init", 3);
			this.request = this.context.getDIFRequest();
			
			// A non-String attribute makes the cast fail; that exception is caught below and
			// rethrown as TaskException.
			this.submitedChannelId = (String)this.request.getAttribute("idCanal");
			this.submitedAlertId = (String)this.request.getAttribute("idAlerta");
			
			this.alertFactory = AlertFactoryHome.getFactory();
			
			this.objTrace.doTrace("....Exiting " + this.getClass().getName() + ".Init", 3);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Level 0 trace of the cause's message when there is a cause, else of the exception's
			// own message.
			this.objTrace.doTrace("..." + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()), 0);
			throw new TaskException("Erro no metodo init().", e);
		}

		return retValue;

	} //End init

	/**
	 * Sends the request back with both submitted ids and the given error id under errorMessageId;
	 * with no request it does nothing.
	 */
	private void performErrorRedirection(String error)
	{
		if (this.request != null)
		{
			//Redireccionar para a mesma stage com o id do alerta e da lista de canais (incluindo o erro)
			DIFRedirection redirect = request.getDefaultRedirector();
			redirect.setProvider(this.request.getProvider());
			redirect.setMedia(this.request.getMedia());
			redirect.setApplication(this.request.getApplication());
			redirect.setService(this.request.getService());
			redirect.setStage(new Short(ERROR_REDIRECT_STAGE));
			redirect.addParameter("idAlerta", this.submitedAlertId);
			redirect.addParameter("idCanal", this.submitedChannelId);
			redirect.addParameter("errorMessageId", error);
			this.request.setRedirection(redirect);
		}
	}

	public boolean run()
	{

		boolean retValue = true;

		try
		{
			this.objTrace.doTrace("....Entering " + this.getClass().getName() + ".Run", 3);

			// A null relation means there is nothing to delete, so the error branch runs without
			// touching any record.
			if (this.alertFactory.getAlertChannel(this.submitedAlertId, this.submitedChannelId) != null)
			{
				// Subscriptions are deleted first, so allSubscriptionsRemoved is only called once
				// they have actually been removed.
				this.alertFactory.deleteAllAlertSubscriptions(this.submitedAlertId, this.submitedChannelId);
				
				// notify the alert's business logic that all subscriptions were removed
				AlertsData alert = this.alertFactory.getAlertById(this.submitedAlertId);
				// The alert is read before deleteAlert below, so its event class name can still be
				// fetched; that name is instantiated by reflection and must be an
				// AlertBusinessLogic, or the cast throws.
				String className = alert.getAlertEvent();
				AlertBusinessLogic business = (AlertBusinessLogic)ClassUtil.createNewInstance(className);
				business.allSubscriptionsRemoved(submitedAlertId, submitedChannelId);
				
				this.alertFactory.deleteAlert(this.submitedAlertId, this.submitedChannelId);
				
				// The success redirect carries only idCanal, since the alert has just been deleted
				// for this channel.
				DIFRedirection redirect = this.request.getDefaultRedirector();
				redirect.setProvider(this.request.getProvider());
				redirect.setMedia(this.request.getMedia());
				redirect.setApplication(this.request.getApplication());
				redirect.setService(this.request.getService());
				redirect.setStage(new Short(SUCCESS_REDIRECT_STAGE));
				redirect.addParameter("idCanal", this.submitedChannelId);			
				this.request.setRedirection(redirect);

			}
			else
			{
				//Nao ha nenhum registo da relacao alerta/canal
				//Redireccionar para a mesma stage com o id do alerta e da lista de canais (incluindo o erro)
				performErrorRedirection("17");
			}
			

			this.objTrace.doTrace("....Exiting " + this.getClass().getName() + ".Run", 3);

		}
		catch (Exception e)
		{
			e.printStackTrace();
			this.objTrace.doTrace("...." + e.getMessage());
			throw new TaskException("Erro no metodo run().", e);
		}

		return retValue;

	}

	@Override
	public void validator() throws TaskException
	{

		// Each check throws on the first failure; null and empty ids both count as missing, and a
		// null factory means init did not obtain one.
		if (this.submitedChannelId == null || this.submitedChannelId.length() <= 0)
		{
			throw new GestaoAlertasException("Falta parametro obrigatorio: idCanal." , new Exception("Falta parametro obrigatorio: idCanal."), this.request);
		}

		if (this.submitedAlertId == null || this.submitedAlertId.length() <= 0)
		{
			throw new GestaoAlertasException("Falta parametro obrigatorio: idAlerta.", new Exception("Falta parametro obrigatorio: idAlerta."), this.request);
        	}

		if (this.alertFactory == null)
		{
			throw new GestaoAlertasException("Erro de inicializacao da factory: " + AlertFactory.class.getName(), new Exception("Erro de inicializacao da factory: " + AlertFactory.class.getName()), request);
		}

	}

} //End

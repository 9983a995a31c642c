package tasks.mensagensadmin;

import controller.exceptions.TaskException;

import model.msg.ChannelData;
import model.msg.UsersData;
import model.msg.dao.ChannelFactory;
import model.msg.dao.ChannelFactoryHome;
import model.msg.dao.UsersChannelFactory;
import model.msg.dao.UsersChannelFactoryHome;

import tasks.DIFBusinessLogic;
import tasks.DIFRedirection;
import tasks.DIFRequest;
import tasks.DIFTrace;
import tasks.DIFUserInterface;
import tasks.TaskContext;
import tasks.message.ChannelMessage;
import tasks.message.plugin.MessageManagerPlugin;
import tasks.taskexceptions.RegistoCanaisException;

/**
 * Task that sends the user's PIN for the chosen channel through that channel's plugin. It then
 * redirects to the channel selection screen with logout set. If sending fails, the user/channel
 * registry is deleted.
 */
public class EnviarValidacao  extends DIFBusinessLogic
{
	/**
	 * Armazena chave do canal escolhido
	 */
	private String submitedChannelId = null;

	/**
	 * Armazena o Contexto usado pela task
	 */
	private TaskContext context 	= null;
	
	/**
	 * Factory de manipulacao de Canais - Channels
	 */
	private ChannelFactory channelFactory = null;

	/**
	 * Factory de manipulacao de Registos de Canais - UsersChannels
	 */
	private UsersChannelFactory usersChannelFactory	 = null;
	
	/**
	 * Armazenar o objecto para efeitos de Trace.
	 */	
	private DIFTrace    objTrace 	    = null;
	
	/**
	 * Armazenar o objecto que representa os dados do utilizador
	 */	
	private DIFUserInterface objUser 			 = null;
	
	/**
	 * Armazenar a instancia do objecto que contem todas as informacoes
	 * geradas pelo Controller acerca do Request
	 */	
	private DIFRequest  request			= null;
	
	
	
	public EnviarValidacao()
	{

	}
	
public boolean init()
	{
		boolean retValue = true;
		// The trace object is fetched before the try because the catch block traces through
		// objTrace.
		context = this.getContext();
		objTrace = context.getDIFTrace();
		try
		{
		         objTrace.doTrace	("....Entering " + this.getClass().getName()	+ ".Init", 3);
		         request = context.getDIFRequest();
		         objUser = context.getDIFUser();
		         // idCanal may be missing from the request. validator rejects a null or empty
		         // value.
		         submitedChannelId  = (String) request.getAttribute("idCanal");
		         /* Inicializar Factories de acesso e manipulacao de canais */
		         channelFactory = ChannelFactoryHome.getFactory();
		         usersChannelFactory = UsersChannelFactoryHome.getFactory();
		        objTrace.doTrace	("....Exiting " + this.getClass().getName()	+ ".Init", 3);
		}
		catch (Exception e)
		{
	            e.printStackTrace();
	            objTrace.doTrace			("..." + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()),	0);
	            throw new TaskException		("Erro no metodo init().", e);
		}
		return retValue;
	}

	
	public boolean run()
	{
		boolean retValue = true;
		
		try
		{
				objTrace.doTrace("....Entering " + this.getClass().getName()
		                                          + ".Run",
		                                          																																3);

				String userId =  objUser.getId().toString();
				
				UsersData userChannel = usersChannelFactory.getUserChannel(userId, submitedChannelId);
				/* Obter o daoChannel que representa o Canal a registar */
				ChannelData channel = channelFactory.getChannelById(submitedChannelId,request.getLanguage());				
				
				
				/* Caso exista um Plugin para canal: sending pin to the new cellphone */
				String pluginClassName = channel.getPluginClass();				
				// The value "undefined", in any letter case, means the channel has no plugin. In
				// that case no PIN is sent and the task goes straight to the redirect.
				if(pluginClassName.compareToIgnoreCase("undefined")!=0)//despite the existence or not of the PIN
				{ 
					
					// The plugin is loaded by class name. It must have a public no-argument
					// constructor and implement MessageManagerPlugin; otherwise this throws and
					// run ends in a TaskException.
					MessageManagerPlugin plugin = (MessageManagerPlugin)Class.forName(pluginClassName).newInstance();
					
					// Exactly one destination: the identifier the user registered for this
					// channel.
					String[] destinations = new String[1];
					destinations[0]= userChannel.getChannelIdentifier();
				
					try
					{
						ChannelMessage message = new ChannelMessage();
						message.setBody("O seu codigo PIN de acesso aos servicos do " +channel.getChannelDescription() + " : " + userChannel.getPincode());
						message.setDestinations(destinations);
						message.setSender("");
						message.setSubject("Registo " + channel.getChannelDescription());
						plugin.sendMessage(message,null) ;
					}
					catch(Exception e)
					{
						//delete user/channel registry
						usersChannelFactory.deleteChannelRegistry(userId, submitedChannelId);
						// Rethrown only after the registry row is deleted, so a PIN that was never
						// sent leaves no registration behind. The outer catch wraps the error in a
						// TaskException.
						throw(e);
					}
				}			

 				/* Redirecionar para o ecra seleccao de canais */
				DIFRedirection redirect = request.getDefaultRedirector();
				redirect.setProvider(request.getProvider());
				// Fixed target screen. Only the provider follows the current request.
				redirect.setMedia(new Short("1"));
				redirect.setApplication(new Short("2"));
				redirect.setService("124");
				redirect.setStage(new Short("1"));
				redirect.addParameter("logout", "true");// Logout needed
				request.setRedirection(redirect);
	
    		objTrace.doTrace("....Exiting " + this.getClass().getName()
                                          + ".Run",3);				
		}
        catch (Exception e)
        {
        	e.printStackTrace();
        	objTrace.doTrace("...." + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()));
            throw new TaskException("Erro no metodo run().", e);
        }	
		return retValue;
	}

	
	@Override
	public void validator() throws TaskException {	
		// Checks run in order: the missing idCanal first, then each factory that init should have
		// set.
		if ( submitedChannelId == null || submitedChannelId.length() <= 0) {
			throw new RegistoCanaisException("Falta parametro obrigatorio: idCanal.", new Exception("Falta parametro obrigatorio: idCanal."), request);
		}
		if ( usersChannelFactory == null ) {
			throw new RegistoCanaisException("Erro de inicializacao da factory: model.msg.dao.UsersChannelFactory", new Exception("Erro de inicializacao da factory: model.msg.dao.UsersChannelFactory"), request);
		}
		if ( channelFactory == null ) {
			throw new RegistoCanaisException("Erro de inicializacao da factory: model.msg.dao.ChannelFactory", new Exception("Erro de inicializacao da factory: model.msg.dao.ChannelFactory"), request);	
		}
		return ;
	}
}

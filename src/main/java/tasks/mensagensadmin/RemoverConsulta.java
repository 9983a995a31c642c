/*
 * Removes one query from one channel, given idConsulta and idCanal in the request. init stores
 * both ids and the query and channel factories, validator checks them, and run acts on that state.
 * When the query/channel relation exists, run asks the channel's plugin, if there is one, to
 * remove the query service, refusing when the plugin disallows the action and the present moment
 * lies inside the channel's date range. It then deletes the subscriptions and the query for that
 * channel and redirects with the channel id. With no relation it redirects with error id "19"; any
 * failure is traced and rethrown as TaskException.
 */
package tasks.mensagensadmin;

import controller.exceptions.TaskException;

import java.util.Calendar;
import java.util.Date;

import model.msg.ChannelData;
import model.msg.QueriesChannelsData;
import model.msg.QueriesData;
import model.msg.dao.ChannelFactory;
import model.msg.dao.ChannelFactoryHome;
import model.msg.dao.QueryFactory;
import model.msg.dao.QueryFactoryHome;

import tasks.DIFBusinessLogic;
import tasks.DIFRedirection;
import tasks.DIFRequest;
import tasks.DIFTrace;
import tasks.TaskContext;
import tasks.message.plugin.MessageManagerPlugin;
import tasks.taskexceptions.GestaoAlertasException;
import tasks.taskexceptions.GestaoConsultasException;

import util.dateutils.DateConverter;
import util.reflection.ClassUtil;

public class RemoverConsulta extends DIFBusinessLogic
{

	/**
	 * Same stage value for both outcomes; only the redirect parameters differ.
	 */
	private static final short ERROR_REDIRECT_STAGE = 1;
	private static final short SUCCESS_REDIRECT_STAGE = 1;

	private ChannelFactory channelFactory = null;
	private TaskContext context = null;
	private DIFTrace objTrace = null;
	private QueryFactory queryFactory = null;
	private DIFRequest request = null;

	private String submitedChannelId = null;
	private String submitedQueryId = null;

	/**
	 * Builds the channel's plugin by reflection, passing initialize as the single Boolean
	 * constructor argument; the channel is looked up from submitedChannelId. Returns null when the
	 * plugin class is null or equals "undefined" in any letter case, which run treats as a
	 * successful removal.
	 */
	private MessageManagerPlugin getChannelPlugin(String channelId, boolean initialize) throws Exception
	{
		MessageManagerPlugin retValue = null;
		ChannelData channel = this.channelFactory.getChannelById(this.submitedChannelId);
		String pluginClassName = channel.getPluginClass();
		if (pluginClassName != null && pluginClassName.compareToIgnoreCase("undefined") != 0)
		{
			Object[] params = {new Boolean(initialize)};
			retValue = (MessageManagerPlugin)ClassUtil.createNewInstance(pluginClassName, params);
		}
		return retValue;
	}

	public boolean init()
	{
		boolean retValue = true;

		this.context = this.getContext();
		this.objTrace = this.context.getDIFTrace();

		try
		{
			this.objTrace.doTrace("....Entering " + this.getClass().getName() + ".Init", 3);
			this.request = this.context.getDIFRequest();

			this.submitedChannelId = (String) this.request.getAttribute("idCanal");
			this.submitedQueryId = (String) this.request.getAttribute("idConsulta");

			this.queryFactory = QueryFactoryHome.getFactory();
			this.channelFactory = ChannelFactoryHome.getFactory();

			this.objTrace.doTrace("....Exiting " + this.getClass().getName() + ".Init", 3);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			this.objTrace.doTrace("..." + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()), 0);
			throw new TaskException("Erro no metodo init().", e);
		}

		return retValue;

	} //End init

	/**
	 * Sends the request back with both submitted ids and the error id as errorMessageId; does
	 * nothing when request is null.
	 */
	private void performErrorRedirection(String error)
	{
		if (this.request != null)
		{
			//Redireccionar para a mesma stage com o id da consulta e da lista de canais (incluindo o erro)
			DIFRedirection redirect = this.request.getDefaultRedirector();
			redirect.setProvider(this.request.getProvider());
			redirect.setMedia(this.request.getMedia());
			redirect.setApplication(this.request.getApplication());
			redirect.setService(this.request.getService());
			redirect.setStage(new Short(ERROR_REDIRECT_STAGE));
			redirect.addParameter("idConsulta", this.submitedQueryId);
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

			// Only an existing query/channel relation is removed; otherwise nothing is deleted.
			if (this.queryFactory.getQueryChannel(this.submitedQueryId, this.submitedChannelId) != null)
			{
				MessageManagerPlugin plugin = getChannelPlugin(this.submitedChannelId, true);
				// Starts non-zero so that only an explicit result of 0 counts as success.
				int pluginOpResult = -1;

				if (plugin != null)
				{
					// Even when the plugin refuses action 3, removal is still allowed outside the
					// channel's date range.
					if (!plugin.allowAction(3))
					{
						//Nao pode apagar durante a vigencia do canal
						QueriesChannelsData queryChannel = this.queryFactory.getQueryChannel(this.submitedQueryId, this.submitedChannelId);

						// Both dates parse to midnight of their day, so the window opens just
						// after midnight of the start date. Because after() is strict against the
						// current time, any moment on the end date itself already falls outside
						// it.
						Date startDate = DateConverter.stringToDate(queryChannel.getStartDate(), "dd-MM-yyyy");
						Date endDate = DateConverter.stringToDate(queryChannel.getEndDate(), "dd-MM-yyyy");
						Date currentDate = Calendar.getInstance().getTime();

						if (startDate.before(currentDate) && endDate.after(currentDate))
						{
							throw new Exception("Tentativa de remover canal de consulta quando a definicao do canal nao o permite.");
						}
					}

					QueriesData query = this.queryFactory.getQueryById(this.submitedQueryId);
					// Plugin removal runs before any database delete, so a plugin failure leaves
					// the relation and its subscriptions in place.
					pluginOpResult = plugin.removeQueryService(query.getQueryCode());
				}
				else
				{
					// Without a plugin the step is skipped and counted as success.
					pluginOpResult = 0;
				}

				if (pluginOpResult != 0)
				{
					throw new Exception("Plugin invocation failed. Error code was - " + pluginOpResult);
				}

				// Subscriptions are deleted before the query/channel record itself.
				this.queryFactory.deleteAllQuerySubscriptions(this.submitedQueryId, this.submitedChannelId);

				this.queryFactory.deleteQuery(this.submitedQueryId, this.submitedChannelId);

				// The success redirect keeps only idCanal.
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
				//Nao ha nenhum registo da relacao consulta/canal
				//Redireccionar para a mesma stage com o id da consulta e da lista de canais (incluindo o erro)
				performErrorRedirection("19");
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
		// Missing ids raise GestaoAlertasException while missing factories raise
		// GestaoConsultasException; null and empty strings both count as missing.
		if (this.submitedChannelId == null || this.submitedChannelId.length() <= 0)
		{
			throw new GestaoAlertasException("Falta parametro obrigatorio: idCanal.", new Exception("Falta parametro obrigatorio: idCanal."), this.request);
		}

		if (this.submitedQueryId == null || this.submitedQueryId.length() <= 0)
		{
			throw new GestaoAlertasException("Falta parametro obrigatorio: idConsulta.", new Exception("Falta parametro obrigatorio: idConsulta."),
					this.request);
		}

		if (this.queryFactory == null)
		{
			throw new GestaoConsultasException("Erro de inicializacao da factory: " + QueryFactory.class.getName(), new Exception("Erro de inicializacao da factory: " + QueryFactory.class.getName()),
					request);
		}

		if (this.channelFactory == null)
		{
			throw new GestaoConsultasException("Erro de inicializacao da factory: " + ChannelFactory.class.getName(), new Exception(
					"Erro de inicializacao da factory: " + ChannelFactory.class.getName()), request);
		}
	}

} //End

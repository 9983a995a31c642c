package tasks.mensagensadmin;

import controller.exceptions.TaskException;

import java.util.ArrayList;
import java.util.Calendar;

import model.ejb.session.ServiceSessionLocal;
import model.ejb.session.ServiceSessionUtil;
import model.interfaces.ServiceConfigurationData;
import model.msg.AlertsData;
import model.msg.AlertsPriorityData;
import model.msg.ProcessedAlertsData;
import model.msg.dao.AlertFactory;
import model.msg.dao.AlertFactoryHome;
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
 * 
 * Nesta aba adicional da tarefa alertas pessoais a ideia é permitir delegar entre servicos um alerta pessoal que
 * o utilizador pretende tratar mais tarde. Assim os alertas que estao configurados para poderem ser delegados
 * permitem que um utilizador possa lá chegar através de outro canal que lhe seja mais conveniente.
 * 
 * Esta tarefa funciona da seguinte forma:
 * 
 * 1 - O utilizador seleciona o alerta que quer tratar no servico originario e depois é lhe mostrado informacao extra sobre qual for o
 * alerta selecionado ou seja pode-lhe ser mostranda a ancora para poder tratar deste.
 * 
 * 2 - Se o alerta foi classificado para se puder delegar ser tratado noutro canal, entao deve existir esta opcao na aba extra de alertas pessoais.
 * Assim o user consegue tratar do alerta que esta a ver em dois ou mais servicos diferentes.
 * 
 * 3 - Depois de selecionar o servico em quetao alerta para o qual havia sido notificado foi delegado, dirigimo-lo para o servico e stage definidos
 * no alerta em causa. Para dirigir estamos a usar o objecto redirect. 
 * 
 * **/
public class RedireccaoAlertaPessoalServicoDelegado extends DIFBusinessLogic {

	
	
	/*VARIAVEL COM O CONTEXTO DA TAREFA*/
	private TaskContext context = null;

	/*VARIAVEL COM O REQUEST DO USER*/
	private DIFRequest request = null;

	/*VARIAVEL PARA O OBJECTO DE RASTREIO*/
	private DIFTrace objTrace = null;

	/*VARIAVEL QUE SE PRETENDE MANTER O UTILIZADOR*/
	private DIFUserInterface objUser = null;

	/*FABRICA DE ALERTAS PROCESSADOS*/
	private ProcessedAlertsFactory processedAlertsFactory = null;

	/*FABRICA DE ALERTAS PESSOAIS*/
	private AlertFactory alertFactory = null;

	/*VARIAVEL COM UM OBJECTO DO TIPO ServiceSession*/
	private ServiceSessionLocal serviceSession = null;

	/*VARIAVEL PARA O ALERTA ESCOLHIDO*/
	private String submitedAlertId = null;



	/**
	 * Verificar se os parametros estao correctos e inicializar as variaveis necessarias
	 */
	public boolean init() {

		boolean retValue = true;
		this.context = getContext();
		this.objTrace = this.context.getDIFTrace();

		try {			
			objTrace.doTrace("....Entering " + this.getClass().getName() + ".Init", 3);

			this.objUser = this.context.getDIFUser();
			
			/*OBTEM O OBJECTO COM O HTTP REQUEST*/
			this.request = this.context.getDIFRequest();			
			this.submitedAlertId = (String) request.getAttribute("idAlerta");

			this.alertFactory = AlertFactoryHome.getFactory(); 
			this.processedAlertsFactory = ProcessedAlertsFactoryHome.getFactory();


			// The service session is created here; validator rejects the request if it is still
			// null.
			this.serviceSession = ServiceSessionUtil.getLocalHome().create();			

			objTrace.doTrace("....Exiting " + this.getClass().getName() + ".Init", 3);

			return retValue;

		}		
		catch (Exception exc) {

			exc.printStackTrace();
			objTrace.doTrace("..." + exc.getMessage() , 0);
			throw new TaskException("Erro no metodo init().", exc);
		}				
	}


	public boolean run() {

		boolean retValue = true;

		try {	
			
			objTrace.doTrace("....Entering " + this.getClass().getName() + ".Run", 3);
					
			
			/*OBTEM INFORMACAO DETALHADA DE UM DADO ALERTA*/
			AlertsData alert = this.alertFactory.getAlertById(this.submitedAlertId);
			
			/*OBTEM A PRIORIDADE DO ALERTA*/			
			AlertsPriorityData priority = this.alertFactory.getAlertPriority(alert.getAlertPriorityId()); 
							
			/*OBTEM A CONFIGURACAO DE SERVICO E O STAGE DELEGADOS DO ALERTA*/
			String serviceConfigId = alert.getDelegateServiceConfigurationId();
			String stageId = alert.getDelegateTargetStageId();
				
			/*VERIFICAR SE A CONFIGURAÇÃO E STAGE ALVO SÃO CORRECTOS*/
			if((serviceConfigId == null) || (serviceConfigId.length() <= 0) || 
				(serviceConfigId.compareToIgnoreCase("null") == 0) || 
				(stageId == null) || (stageId.length()<=0) || 
				(stageId.compareToIgnoreCase("null") == 0))
				throw new Exception("O Alerta indicado nao esta correcto uma vez que nao tem um servico " +
						"delegado definido.");			

			/*OBTÉM ALERTAS PROCESSADOS PARA ESTE UTILIZADOR E PARA ESTE ALERTA*/
			ArrayList<ProcessedAlertsData> processedAlerts = this.processedAlertsFactory.getUserProcessedAlerts(this.objUser.getId().toString(), alert.getAlertId());
			
			/*SE A PRIORIDADE PREVE PURGA AUTOMATICA, O ALERTA E IGNORADO PARA ESTE UTILIZADOR*/
			if(priority.getAutomaticPurge().compareToIgnoreCase("T") == 0){
				this.processedAlertsFactory.ignoreAlert(alert.getAlertId(), this.objUser.getId().toString());
			}
						
			for(int paIndex = 0; paIndex < processedAlerts.size(); paIndex++){
				/*obtem um alerta processado para esta alerta*/
				ProcessedAlertsData item = processedAlerts.get(paIndex);

				String accessDate = item.getFirstAccessDate();

				if(accessDate != null && accessDate.length() > 0){
					/*the alert was already consulted by the user*/
					processedAlerts.remove(paIndex);
					// The index steps back after a removal because the next element shifts into
					// the freed slot. For example, removing index 2 of 5 moves the old index 3 to
					// 2, which must be checked next.
					paIndex--;
				}
			}
			
			// Only processed alerts the user had never opened get their first access date set to
			// now. The call is skipped when none are left.
			if(processedAlerts.size() > 0)
				this.processedAlertsFactory.setFirstAccessDateForProcessedAlerts(Calendar.getInstance().getTime(), processedAlerts);
			
			ArrayList<ServiceConfigurationData> serviceConfigs = this.serviceSession.getServiceConfigurations(serviceConfigId);
			
			// Exactly one configuration must match. Zero or several matches stop the redirect with
			// an exception.
			if(serviceConfigs.size() != 1)
				throw new Exception("Configuracao de Servico de redireccionamento invalida.");
			
			ServiceConfigurationData serviceConfig = serviceConfigs.get(0);

			DIFRedirection redirect = request.getDefaultRedirector();

			// The target comes from the delegated service configuration, not from the current
			// request, so the user leaves the current service.
			redirect.setProvider(serviceConfig.getProviderId());
			redirect.setMedia(serviceConfig.getMediaId());
			redirect.setApplication(serviceConfig.getApplicationId());
			redirect.setService(serviceConfig.getServiceId());			
			
			// A stage id that is not a valid short throws NumberFormatException, which the catch
			// wraps in a TaskException.
			redirect.setStage(Short.parseShort(stageId));
			
			request.setRedirection(redirect);		
			
			objTrace.doTrace("....Exiting " + this.getClass().getName() + ".Run", 3);

			return retValue;

		}		
		catch (Exception exc) {
			exc.printStackTrace();
			objTrace.doTrace("...." + exc.getMessage());
			throw new TaskException("Erro no metodo run().", exc);
		}
	}


	/**
	 * Verifica que os parametros que foram recebidos são validos.
	 */
	@Override
	public void validator() throws TaskException {

		if(submitedAlertId == null || submitedAlertId.length() <= 0){

			throw new AlertasPessoaisException("Falta parametro obrigatorio: idAlerta.", 
                                                new Exception("Falta parametro obrigatorio: idAlerta."), 
                                                this.request);
        }		
		
		if(this.processedAlertsFactory == null){

			throw new AlertasPessoaisException("Erro de inicializacao da factory: model.msg.dao.ProcessedAlertsFactory", 
                                                new Exception("Erro de inicializacao da factory: model.msg.dao.ProcessedAlertsFactory"), 
                                                this.request);
        }

		if(this.alertFactory == null){

			throw new AlertasPessoaisException("Erro de inicializacao da factory: model.msg.dao.AlertFactory", 
                                                new Exception("Erro de inicializacao da factory: model.msg.dao.AlertFactory"), 
                                                this.request);
        }		
		
		if(this.serviceSession == null){

			throw new AlertasPessoaisException("Erro de inicializacao do Bean: model.ejb.session.ServiceSessionLocal", 
									            new Exception("Erro de inicializacao do Bean: model.ejb.session.ServiceSessionLocal"), 
                                                this.request);
        }
	}
}

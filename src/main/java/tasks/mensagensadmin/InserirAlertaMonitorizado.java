package tasks.mensagensadmin;

import controller.exceptions.TaskException;

import java.util.Calendar;

import model.msg.AlertsData;
import model.msg.dao.AlertFactory;
import model.msg.dao.AlertFactoryHome;
import model.msg.dao.SigesAlertFactory;
import model.msg.dao.SigesAlertFactoryHome;

import tasks.DIFBusinessLogic;
import tasks.DIFRedirection;
import tasks.DIFRequest;
import tasks.DIFTrace;
import tasks.TaskContext;
import tasks.message.AlertBusinessLogic;
import tasks.taskexceptions.GestaoAlertasException;

import util.reflection.ClassUtil;

/**
 * Insere o alerta selecionado no grupo.
 * Esta classe vai ser tambem responsavel por inserir a subscricao dos alertas mandatorios.
 * 
 *  Permite tambem especificar as datas de validade do alerta.
 *  Esta classe possui codigo para tratar da recepcao e da insercao para a BD, destas informacoes.
 */
public class InserirAlertaMonitorizado extends DIFBusinessLogic{

	AlertsData alert = null;
	
	/*FLAG QUE INDICA QUAL O STAGE PARA ONDE SE DEVE REDIRECCIONAR NO CASO DE ERRO*/
	private static final short ERROR_REDIRECT_STAGE = 7;
		
	/*FLAG QUE INDICA QUAL O STAGE PARA ONDE SE DEVE REDIRECCIONAR NO CASO DE EXITO*/
	private static final short SUCCESS_REDIRECT_STAGE = 6;
		
		
	/*OBJECTO COM A INSTANCIA DA FABRICA DE TRATAMENTO DE ALERTAS*/
	private AlertFactory alertFactory = null;
	
	/*CONTEXTO DA TAREFA*/
	private TaskContext context = null;
	
	/*OBJECTO COM OS PROCEDIMENTOS DE RASTREIO*/
	private DIFTrace objTrace = null;
		
	/*OBJECTO COM O REQUEST DO USER*/
	private DIFRequest request = null;
	
	/*OBJECTO COM A INSTANCIA DA FABRICA DE TRATAMENTO DE ALERTAS COM O LEGADO*/
	private SigesAlertFactory sigesAlertFactory = null;
	
	/*VARIAVEL QUE VAI ARMAZENAR OS PARAMETROS RECEBIDOS NO REQUEST*/
	private String submitedAlertId = null;
	private String submitedAlertType = null;
	private String submitedStartDay = null;
	private String submitedStartMonth = null;
	private String submitedStartYear = null;
	private String submitedEndDay = null;
	private String submitedEndMonth = null;
	private String submitedEndYear = null;
	
	
	
	/**
	 * Verificar se os parametros estao correctos e inicializar as variaveis necessarias
	 */
	public boolean init() {
		
		boolean retValue = true;
		this.context = getContext();
		this.objTrace = this.context.getDIFTrace();
		
		try {			
			objTrace.doTrace("....Entering " + this.getClass().getName() + ".Init", 3);											
			
			/*OBTEM O OBJECTO COM O HTTP REQUEST*/
			this.request = context.getDIFRequest();
						
			/*RECEBE OS PARAMETROS QUE POSSIVELMENTE VIRAO COM O REQUEST ANTERIOR*/
			this.submitedAlertId = (String) request.getAttribute("idAlerta");
			this.submitedAlertType = (String) request.getAttribute("tipoAlerta");
			
			this.submitedStartDay = (String) request.getAttribute("data_inicio_dia");
			this.submitedStartMonth = (String) request.getAttribute("data_inicio_mes");
			this.submitedStartYear = (String) request.getAttribute("data_inicio_ano");
			
			this.submitedEndDay = (String) request.getAttribute("data_fim_dia");
			this.submitedEndMonth = (String) request.getAttribute("data_fim_mes");
			this.submitedEndYear = (String) request.getAttribute("data_fim_ano");
			
			/*INICIA AS VARIVEIS FACTORY QUE VAO PERMITIR ACEDER AOS METODOS DE TRATAMENTO DE ALERTAS*/
			this.alertFactory = AlertFactoryHome.getFactory();			
			
			this.sigesAlertFactory = SigesAlertFactoryHome.getFactory();
			
			
			// The alert is looked up before validation, so validator can reject the request when
			// this lookup gives no alert.
			this.alert = this.alertFactory.getAlertById(this.submitedAlertId);
						

			// When the dates are incomplete, init redirects to the error stage with message id "9"
			// and returns false.
			if(validateFormParams() == true){
				
				retValue = true;
			}
			else{
				
				/*ERROR WHEN VALIDATING PARAMETERS*/
				performErrorRedirection("9");
				retValue = false;
			}
				
			objTrace.doTrace("....Exiting " + this.getClass().getName() + ".Init", 3);;
			
			return retValue;
			
		}		
		catch (Exception exc) {
			
			exc.printStackTrace();
			objTrace.doTrace("..." + exc.getMessage() , 0);
			throw new TaskException("Erro no metodo init().", exc);
		}				
	}

	/**
	 * Realizar o redirect para o stage de erro
	 */
	private void performErrorRedirection(String error){
		
		/*SE OBTEVE O REQUEST COM EXITO*/
		if(this.request != null){
			
			DIFRedirection redirect = this.request.getDefaultRedirector();				

			/*PASSA-SE OS PARAMETROS PARA O OBJECTO REDIRECT*/
			redirect.setProvider(request.getProvider());
			redirect.setMedia(request.getMedia());
			redirect.setApplication(request.getApplication());			
			redirect.setService(request.getService());			
			redirect.setStage(new Short(ERROR_REDIRECT_STAGE));		
			
			/*IMPORTANTE PARA QUE SE POSSA VER QUAL O ALERTA SELECCIONADO NA PAGINA DE ERROR*/
			redirect.addParameter("idAlerta", this.submitedAlertId);
			redirect.addParameter("tipoAlerta", this.submitedAlertType);
			
			redirect.addParameter("data_inicio_dia", this.submitedStartDay);
			redirect.addParameter("data_inicio_mes", this.submitedStartMonth);
			redirect.addParameter("data_inicio_ano", this.submitedStartYear);
			
			redirect.addParameter("data_fim_dia", this.submitedEndDay);
			redirect.addParameter("data_fim_mes", this.submitedEndMonth);
			redirect.addParameter("data_fim_ano", this.submitedEndYear);
			
			/*INDICA O TIPO DE ERROR*/
			redirect.addParameter("errorMessageId",error);
			
			/*COLOCA O OBJECTO REDIRECT NO REQUEST*/
			request.setRedirection(redirect);
		}
		return;
	}
	
	/**
	 * Insere na base de dados o alerta monitorizado no grupo do alerta.
	 */
	public boolean run() {
		boolean retValue = true;
		
		try {			
			objTrace.doTrace("....Entering " + this.getClass().getName() + ".Run", 3);
			
			/*o alerta ainda nao esta monitorizado entao vou insere-lo*/
			if(this.alertFactory.isMonitoredAlert(this.submitedAlertId, this.alert.getGroupId()) == false){

				// The channel "3" validity record, with the submitted dates, is only created when
				// none exists yet. If one already exists it is kept, and the submitted dates are
				// not used.
				if( this.alertFactory.getAlertChannel(this.submitedAlertId, "3") == null ){
										
					Calendar start = Calendar.getInstance();
					// validateFormParams only checks that the date fields are not empty. A
					// non-numeric value throws NumberFormatException here, and the catch below
					// wraps it in a TaskException.
					start.set(Calendar.YEAR, Integer.parseInt(this.submitedStartYear));
					// Calendar months are zero-based, so the submitted month is shifted down by
					// one: a form value of "3" is stored as 2. Calendar.getInstance() is lenient,
					// so an out-of-range day rolls into the next month: day 31 with month "4"
					// becomes the 1st of the following month.
					start.set(Calendar.MONTH, Integer.parseInt(this.submitedStartMonth)-  1);
					start.set(Calendar.DAY_OF_MONTH, Integer.parseInt(this.submitedStartDay));
					// The start is set to 00:00 and the end (below) to 23:59, so both the first
					// and last submitted days fall inside the validity range.
					start.set(Calendar.HOUR_OF_DAY, 0);
					start.set(Calendar.MINUTE, 0);
					
					Calendar end = Calendar.getInstance();
					end.set(Calendar.YEAR, Integer.parseInt(this.submitedEndYear));
					end.set(Calendar.MONTH, Integer.parseInt(this.submitedEndMonth) - 1);
					end.set(Calendar.DAY_OF_MONTH, Integer.parseInt(this.submitedEndDay));
					end.set(Calendar.HOUR_OF_DAY, 23);
					end.set(Calendar.MINUTE, 59);
					
					// The same channel id "3" is used in getAlertChannel, insertAlert and
					// subscriptionAdded, so these three calls must change together.
					this.alertFactory.insertAlert(this.submitedAlertId, "3", start.getTime(), end.getTime());				
				}
				
				this.alertFactory.insertMonitorizeAlert(this.submitedAlertId, this.alert.getGroupId(), this.submitedAlertType);
				
				/*SE FOR ALERTA MANDATORIO TEMOS QUE ADICIONAR A O REGISTO NA TABELA DE ALERTSSUBSCRIPTIONS*/
				if(this.submitedAlertType.equals("mandatory")){
					
					
					// The class name comes from the alert's event field and is created by
					// reflection. It must implement AlertBusinessLogic; otherwise the cast fails
					// and the outer catch turns the failure into a TaskException.
					AlertsData a = this.alertFactory.getAlertById(this.submitedAlertId);
					String className = a.getAlertEvent();
					
					/*INSTANCIA UM OBJECTO DA CLASSE*/
					AlertBusinessLogic business = (AlertBusinessLogic) ClassUtil.createNewInstance(className);
					
					business.subscriptionAdded(this.submitedAlertId, "3", null);
				}
								
				/*INDICAÇÂO DO STAGE PARA ONDE SE DEVE REDIRECCIONAR*/
				DIFRedirection redirect = this.request.getDefaultRedirector();
				
				
				
				/*PASSA-SE OS PARAMETROS PARA O OBJECTO REDIRECT*/
				redirect.setProvider(this.request.getProvider());
				redirect.setMedia(this.request.getMedia());
				redirect.setApplication(this.request.getApplication());
				redirect.setService(this.request.getService());
				redirect.setStage(new Short(SUCCESS_REDIRECT_STAGE));
				
				/*COLOCA O OBJECTO REDIRECT NO REQUEST*/
				this.request.setRedirection(redirect);
				
			}
			else{
				
				/*O ALERTA QUE ESCOLHEU JA ESTA MONITORIZADO NO GRUPO POR ISSO NAO O PODE INSERIR NOVAMENTE*/
				performErrorRedirection("5");
			}
									
			objTrace.doTrace("....Exiting " + this.getClass().getName() + ".Run", 3);;
			
			return retValue;
			
		}		
		catch (Exception exc) {
			exc.printStackTrace();
			objTrace.doTrace("...." + exc.getMessage());
			throw new TaskException("Erro no metodo run().", exc);
		}
	}
	

	 /*Indica que os parametros leitos no HTTP Request sao correctos
	  *@return true caso os parametros estejam bem
	  *        false caso os parametros nao estejam bem*/
	private boolean validateFormParams() { 
		boolean retValue = false;
		
		try{
			// A missing date attribute leaves its field null. length() then throws, and the catch
			// treats that as invalid.
			if(submitedStartDay.length() > 0 &&
			   submitedStartMonth.length() > 0 &&
			   submitedStartYear.length() > 0 &&
			   submitedEndDay.length() > 0 &&	
			   submitedEndMonth.length() > 0 &&
			   submitedEndYear.length() > 0){
			   retValue = true;	
			}
			else{
			   retValue = false;
			}
		}
		catch(Exception exc){
		   retValue = false;
		}
		 
		return retValue;
	 }


	/**
	 * Valida se os parametros recebidos no request sao validos.
	 */
	@Override
	public void validator() {
		
		if(this.alert == null){
			
			throw new GestaoAlertasException("Problema a obter o alerta", 
                    						 new Exception("Existe um problema de configuração com o alerta que escolheu."), 
                    						 request);
		}
		
		// This check rejects a missing or empty idAlerta; the alert lookup in init has already
		// used that value.
		if(this.submitedAlertId == null || this.submitedAlertId.length() <= 0){
			
			throw new GestaoAlertasException("Falta parametro obrigatorio: idAlerta.", 
                                             new Exception("Falta parametro obrigatorio: idAlerta."), 
                                             request);
        }
		
		if(this.submitedAlertType == null || this.submitedAlertType.length() <= 0){
			
			throw new GestaoAlertasException("Falta parametro obrigatorio: tipoAlerta.", 
                                             new Exception("Falta parametro obrigatorio: tipoAlerta."), 
                                             request);
        }
		
		if(this.alertFactory == null){
			
			throw new GestaoAlertasException("Erro de inicializacao da factory: model.msg.dao.AlertFactory", 
                                             new Exception("Erro de inicializacao da factory: model.msg.dao.AlertFactory"), 
                                             request);
        }
		
		if(this.sigesAlertFactory == null){
			
			throw new GestaoAlertasException("Erro de inicializacao da factory: model.msg.dao.SigesAlertFactory", 
                                             new Exception("Erro de inicializacao da factory: model.msg.dao.SigesAlertFactory"), 
                                             request);
        }		
	}	
}

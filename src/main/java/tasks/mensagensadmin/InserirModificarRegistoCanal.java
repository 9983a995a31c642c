package tasks.mensagensadmin;

import controller.exceptions.TaskException;

import java.security.SecureRandom;
import java.util.Random;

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
import tasks.taskexceptions.RegistoCanaisException;

/**
 * Insere ou modifica o registo para o canal seleccionado
 */
public class InserirModificarRegistoCanal extends DIFBusinessLogic{

	/*VARIAVEL QUE FICA COM O ID DO CANAL SELECIONADO*/
	private String submitedChannelId = null;
	
	/*NUMERO DE IDENTIFICACAO DO UTILIZADOR NO CANAL*/
	private String submitedChannelIdentifier = null;
	
	
	/*CONTEXTO DA TAREFA*/
	private TaskContext context = null;
	
	/*OBJECTO COM O REQUEST DO USER*/
	private DIFRequest request = null;
	
	/*OBJECTO COM OS PROCEDIMENTOS DE RASTREIO*/
	private DIFTrace objTrace = null;
	
	/*OBJECTO COM O UTILIZADOR*/
	private DIFUserInterface objUser = null;
	
	/*OBJECTO COM A INSTANCIA DA FABRICA DA INFORMACAO DOS CANAIS*/
	private ChannelFactory channelFactory = null;
	
	/*OBJECTO COM A INSTANCIA DA FABRICA DA INFORMACAO DE SUBSCRICAO DO UTILIZADOR AO CANAL*/
	private UsersChannelFactory usersChannelFactory = null;
	
	/*FLAG QUE INDICA QUE ESTA A ACTUALIZAR UM REGISTO*/
	private static final short MODIFY_STAGE = 5;
		
	/*FLAG QUE INDICA QUE ESTA A INSERIR UM REGISTO*/
	private static final short INSERT_STAGE = 6;
	
	/*FLAG PARA O STAGE DE FINAL DA TAREFA*/
	private static final short REDIRECT_FINAL_STAGE = 1;
	
	/*FLAG QUE INDICA STAGE DA TAREFA PARA VALIDAR CONTA*/
	private static final short REDIRECT_VALIDATE_STAGE = 8;
	
	/*STAGE DA TAREFA QUE TRATA DOS ERROS*/
	private static final short REDIRECT_ERROR_STAGE = 4;
	
	/**
	 * Criar um codigo aleatorio
	 * @param length é o tamanho em caracteres do codigo pin a gerar.
	 * @return o codigo pin gerado
	 */
	private String generatePinCode(int length){
		
		StringBuffer retValue = new StringBuffer();
		
		Random random = new SecureRandom();
		
		for(int dIndex = 0; dIndex < length; dIndex++){
			
			// Each character is one decimal digit from 0 to 9. A length of 4 gives values such as
			// "0372"; leading zeros are kept because the result is a string. A length of 0 gives
			// an empty string.
			retValue.append(random.nextInt(10));
		}		
		
		return retValue.toString();
	}
	
	
	/**
	 * Verificar se os parametros estao correctos e inicializar as variaveis necessarias
	 */
	public boolean init() {
		
		boolean retValue = true;
		this.context = getContext();
		this.objTrace = this.context.getDIFTrace();
		
		try {			
			objTrace.doTrace("....Entering " + this.getClass().getName() + ".Init", 3);
			
			/*OBTEM O OBJECTO COM O REQUEST*/
			this.request = this.context.getDIFRequest();
			
			/*OBJECTO DE INTERFACE COM O UTILIZADOR*/
			this.objUser = this.context.getDIFUser();										
			
			/*OBTEM OS PARAMETROS VINDOS DO FORMULARIO*/
			this.submitedChannelId = (String) request.getAttribute("idCanal");
			// An absent identificadorCanal becomes "NA". validator treats "NA" the same as a
			// missing value, except for channel "3".
			this.submitedChannelIdentifier = request.getStringAttribute("identificadorCanal", "NA");
			
			this.channelFactory = ChannelFactoryHome.getFactory();			
			this.usersChannelFactory = UsersChannelFactoryHome.getFactory();
			
			/*VALIDAR PARAMETROS*/
			if(validateFormParams() == true){
				
				retValue = true;
			}
			else{
				
				/*ERROR WHEN VALIDATING PARAMETERS*/
				performErrorRedirection("5");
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
		if(request != null){
			DIFRedirection redirect = request.getDefaultRedirector();
			short stage = request.getStage();
						
			/*PASSA-SE OS PARAMETROS PARA O OBJECTO REDIRECT*/
			redirect.setProvider(request.getProvider());
			redirect.setMedia(request.getMedia());
			redirect.setApplication(request.getApplication());			
			redirect.setService(request.getService());			
			redirect.setStage(new Short(REDIRECT_ERROR_STAGE));		
			
			/*DEVENDO VOLTAR PARA A MESMA PAGINA*/
			redirect.addParameter("idCanal", this.submitedChannelId);			
			redirect.addParameter("identificadorCanal", this.submitedChannelIdentifier);
			
			// errorFlag tells the error stage where the request came from: 3 for insert, 4 for
			// modify. From any other stage no flag is added.
			if(stage == INSERT_STAGE) redirect.addParameter("errorFlag", Integer.toString(3));
			else if (stage == MODIFY_STAGE) redirect.addParameter("errorFlag", Integer.toString(4));						
			
			/*INDICA O TIPO DE ERROR*/
			redirect.addParameter("errorMessageId",error);			
			
			/*COLOCA O OBJECTO REDIRECT NO REQUEST*/
			request.setRedirection(redirect);
		}
		return;
	}
	
	/**
	 * Em ambos os casos para modificar ou inserir um registo para o canal selecionado é necessário actualizar a tabela dos UserChannel
	 * Além disso ser depois se é canal necessita de confirmação ou não, irá mandar o redirect para o stage correspondente
	 */
	public boolean run() {
		
		boolean retValue = true;
		
		try {		
			
			/*INDICACAO DO STAGE PARA ONDE SE DEVE REDIRECCIONAR*/
			DIFRedirection redirect = null;
			
			ChannelData channel = this.channelFactory.getChannelById(this.submitedChannelId);
			boolean requiresValidate = (Boolean.valueOf(channel.getValidate())).booleanValue();
			String pinCode = null;
			String channelValidated = null;
			String userId = this.objUser.getId().toString();
			UsersData userChannel = this.usersChannelFactory.getUserChannel(userId, this.submitedChannelId);
			
			/*OBTENÇÃO DO STAGE ACTUAL DA PIPELINE*/
			short stage = this.request.getStage();
			
			/*AQUI É NECESSÁRIO VERIFICAR SE O RECURSO JÁ FOI ADICIONADO AINDA*/
			
			/*NO CASO DE SER STAGE DE INSERÇÃO E SE O REGISTO JÁ EXISTIR
			 * -> REDIRECCIONA PARA ERROR, MANDANDO MENSAGEM "recurso já inserido"*/			
			if((stage == INSERT_STAGE) && (userChannel != null)){
				performErrorRedirection("10");				
			}
			else{
					/*CODIGO PARA ACTUALIZACAO DA INFORMACAO RECEBIDA*/		
					
					/*SE O CANAL NECESSITA DE CONFIRMAÇÃO ("VALIDATE" == TRUE)*/
					if(requiresValidate){
						/*GERAR O PIN CODE*/
						pinCode = generatePinCode(4);				
						channelValidated = new String("false");
					}
					/*CASO DO CANAL NAO NECESSITAR DE ATIVACAO*/
					else{
						pinCode = new String("");
						channelValidated = new String("true");
					}								
					
					/*INSERE OU ACTUALIZA O REGISTO DO UTILIZADOR NO CANAL*/
					if(stage==INSERT_STAGE){
						this.usersChannelFactory.insertChannelRegistry(userId, channel.getId(), this.submitedChannelIdentifier, pinCode, channelValidated);		
					}
					else if (stage==MODIFY_STAGE) {
						// Unlike insert, the update also passes the channel's status.
						this.usersChannelFactory.updateChannelRegistry(userId, channel.getId(), this.submitedChannelIdentifier, pinCode, channel.getStatus(), channelValidated);
					}
					try {
						
						/*INDICAÇÂO DO STAGE PARA ONDE SE DEVE REDIRECCIONAR*/
						redirect = this.request.getDefaultRedirector();
							
						/*PASSA-SE OS PARAMETROS PARA O OBJECTO REDIRECT*/
						redirect.setProvider(this.request.getProvider());
						redirect.setMedia(this.request.getMedia());
						redirect.setApplication(this.request.getApplication());					
						redirect.setService(this.request.getService());
							
						/*SE O CANAL NECESSITA DE CONFIRMAÇÃO ("VALIDATE" == TRUE)*/
						if(requiresValidate){
							redirect.setStage(new Short(REDIRECT_VALIDATE_STAGE));		
							redirect.addParameter("idCanal", this.submitedChannelId);
						}
						else{
							redirect.setStage(new Short(REDIRECT_FINAL_STAGE));
						}							

						/*COLOCA O OBJECTO REDIRECT NO REQUEST*/
						this.request.setRedirection(redirect);
					}
					catch (Exception exc) {
						exc.printStackTrace();
						objTrace.doTrace("...." + exc.getMessage());
						retValue = false;
					}
			}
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
		
		// The insert stage always passes this check. In other stages the identifier only has to be
		// non-null and non-empty, so the "NA" default also passes here.
		return (this.request.getStage().shortValue()==INSERT_STAGE) || ((this.submitedChannelIdentifier != null) && (this.submitedChannelIdentifier.length()>0));		
	 }
	
	/**
	 * Valida se os parametros recebidos no request sao validos.
	 */
	@Override
	public void validator() throws TaskException{
		
		if(this.submitedChannelId == null || this.submitedChannelId.length() <= 0){
			
			throw new RegistoCanaisException("Falta parametro obrigatorio: idCanal.", 
                                             new Exception("Falta parametro obrigatorio: idCanal."), 
                                             this.request);
        }
		
		/*VERIFICA SE O IDENTIFICADOR PARA O CANAL ESTA PREENCHIDO*/ 	
		if(!"3".equals(this.submitedChannelId)){
			
			if(this.submitedChannelIdentifier == null || "NA".equals(this.submitedChannelIdentifier) || "".equals(this.submitedChannelIdentifier)){	
			
				/*CASO NAO TENHA INSERIDO O IDENTIFICADOR VAMOS IMPEDI-LO DE CONTINUAR*/			
				throw new RegistoCanaisException("Falta parametro obrigatorio: identificador do canal.", 
                                            new Exception("Falta parametro obrigatorio: identificador do canal."), 
                                            this.request);				
			}
		}
		
		if(this.usersChannelFactory == null){
			
			throw new RegistoCanaisException("Erro de inicializacao da factory: model.msg.dao.UsersChannelFactory", 
                                             new Exception("Erro de inicializacao da factory: model.msg.dao.UsersChannelFactory"), 
                                             this.request);
        }
		
		if(this.channelFactory == null){
			
			throw new RegistoCanaisException("Erro de inicializacao da factory: model.msg.dao.ChannelFactory", 
                                             new Exception("Erro de inicializacao da factory: model.msg.dao.ChannelFactory"), 
                                             this.request);
        }
	}	
}

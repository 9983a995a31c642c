package model.siges.dao;

/**
 * Plain holder for one institution row. All three fields start null and the setters accept null,
 * so callers check before use. The code is held as a String, not a number.
 */
public class InstituicaoData  {
	
	/** Armazena codigo da Instituicao **/
	private String cdInstituic = null;
	
	/** Armazena descricao da Instituicao **/
	private String dsInstituic = null;
	
	/** Armazena descricao resumida da Instituicao **/
	private String dsInstAbr = null;

	
	/** Retorna cdInstituic **/
	public String getCdInstituic() {
		return cdInstituic;
	}

	/** Atribui valor a cdInstituic **/
	public void setCdInstituic(String cdInstituic) {
		this.cdInstituic = cdInstituic;
	}

	
	/** Retorna dsInstAbr **/
	public String getDsInstAbr() {
		return dsInstAbr;
	}

	/** Atribui valor a dsInstAbr **/
	public void setDsInstAbr(String dsInstAbr) {
		this.dsInstAbr = dsInstAbr;
	}

	
	/** Retorna dsInstituic **/
	public String getDsInstituic() {
		return dsInstituic;
	}

	/** Atribui valor a dsInstituic **/
	public void setDsInstituic(String dsInstituic) {
		this.dsInstituic = dsInstituic;
	}  

}

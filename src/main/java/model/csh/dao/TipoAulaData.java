/*
 * Plain holder for a code and its description, both null until set, with no validation in either
 * setter.
 */
package model.csh.dao;

public class TipoAulaData {

	private String codTipoAula = null;
	private String descricao = null;
	
	public String getCodTipoAula() {
		return codTipoAula;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setCodTipoAula(String codTipoAula) {
		this.codTipoAula = codTipoAula;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
}

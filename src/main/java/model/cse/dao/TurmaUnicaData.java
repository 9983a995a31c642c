/*
 * Holds one single-class row as DaoHome fills it through the labels TurmaUnica, DescTurmaUnica,
 * NmCurso and CodCurso.
 */
package model.cse.dao;

/**
 * One single class of a year: its code and description, and its course's name and code.
 */
public class TurmaUnicaData {

	/**
	 * Every field is a String, so DaoHome hands over non-text columns, such as the course code, as
	 * their toString text.
	 */
	private String turmaUnica = null;
	private String descTurmaUnica = null;
	private String nmCurso = null;
	private String codCurso = null;

	public String getTurmaUnica() {
		return turmaUnica;
	}

	public void setTurmaUnica(String turmaUnica) {
		this.turmaUnica = turmaUnica;
	}

	public String getDescTurmaUnica() {
		return descTurmaUnica;
	}

	public void setDescTurmaUnica(String descTurmaUnica) {
		this.descTurmaUnica = descTurmaUnica;
	}

	public String getNmCurso() {
		return nmCurso;
	}

	public void setNmCurso(String nmCurso) {
		this.nmCurso = nmCurso;
	}

	public String getCodCurso() {
		return codCurso;
	}

	public void setCodCurso(String codCurso) {
		this.codCurso = codCurso;
	}
}

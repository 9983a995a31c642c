/*
 * Holds one discipline row as DaoHome fills it; both fields are strings, so a numeric code arrives
 * as its text.
 */
package model.cse.dao;

/**
 * One discipline: its code and its description (cdDiscipForm).
 */
public class DisciplinaData {

	private String cdDiscip = null;
	private String cdDiscipForm = null;

	public String getCdDiscip() {
		return cdDiscip;
	}

	public void setCdDiscip(String cdDiscip) {
		this.cdDiscip = cdDiscip;
	}

	public String getCdDiscipForm() {
		return cdDiscipForm;
	}

	public void setCdDiscipForm(String cdDiscipForm) {
		this.cdDiscipForm = cdDiscipForm;
	}
}

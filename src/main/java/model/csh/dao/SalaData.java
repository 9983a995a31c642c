/*
 * Holds one room row as DaoHome fills it; the code is a String, so a numeric cd_sala arrives as
 * its text.
 */
package model.csh.dao;

/**
 * One room: its code and description.
 */
public class SalaData {

	private String cdSala = null;
	private String dsSala = null;

	public String getCdSala() {
		return cdSala;
	}

	public void setCdSala(String cdSala) {
		this.cdSala = cdSala;
	}

	public String getDsSala() {
		return dsSala;
	}

	public void setDsSala(String dsSala) {
		this.dsSala = dsSala;
	}
}

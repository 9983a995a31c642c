/*
 * Declares two lookups a concrete subclass must supply and adds a static helper that turns a turma
 * code into a type code by its leading letters.
 */
package model.csh.dao;

import java.util.ArrayList;

import model.dao.DaoHome;

public abstract class TipoAulaHome extends DaoHome<TipoAulaData>{

	protected final Class<TipoAulaData> DATA_OBJECT_CLASS = TipoAulaData.class;
	public final String FIELD_COD_TIPO_AULA = "CodTipoAula";
	public final String FIELD_DESCRICAO = "Descricao";
	
	public abstract ArrayList<TipoAulaData> findAllTipoAula() throws java.sql.SQLException;
	public abstract TipoAulaData findTipoAula(String cdTipoAula) throws java.sql.SQLException;
	
	/**
	 * The result of getCdTipoAula is position plus one, so reordering or inserting entries changes
	 * every returned code.
	 */
	protected static final String[] tipoAulaCods = {"T","TP","P","S","L"};

	/**
	 * Example: "TP1" matches "T" (giving "1"), then the longer "TP" (giving "2"), while "P" sits
	 * at index 1, so "2" is returned. No match, including an empty string, yields "", and null
	 * throws NullPointerException.
	 */
	public static final String getCdTipoAula(String cdTurma) {
		String cdTipoAula = "";
		int matchLength = 0;
		// the longest matching prefix wins, so "TP" is not taken for "T"
		for (int i = 0; i < tipoAulaCods.length; i++) {
			if (cdTurma.indexOf(tipoAulaCods[i]) == 0 && tipoAulaCods[i].length() > matchLength) {
				cdTipoAula = (i+1)+"";
				matchLength = tipoAulaCods[i].length();
			}
		}
		return cdTipoAula;
	}
	
}

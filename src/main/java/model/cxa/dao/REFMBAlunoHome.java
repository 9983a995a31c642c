/*
 * Abstract contract with one lookup that lists REFMBAlunoData for a given aluno and curso, ordered
 * by the caller's OrderByClause.
 */
package model.cxa.dao;

import java.util.ArrayList;

import model.cxa.REFMBAlunoData;
import model.dao.DaoHome;

import util.sql.OrderByClause;

public abstract class REFMBAlunoHome extends DaoHome<REFMBAlunoData> {

	public static final String FIELD_ENTIDADE = "Entidade";
	public static final String FIELD_MONTANTE = "Montante";
	public static final String FIELD_REFERENCIA = "Referencia";
	public static final String FIELD_DT_INICIO = "DtInicio";
	public static final String FIELD_DT_FIM = "DtFim";
	public static final String FIELD_CD_ALUNO = "CdAluno";
	public static final String FIELD_CD_CURSO = "CdCurso";
	public static final String FIELD_MOEDA = "Moeda";
	
	/**
	 * Public and static, so any class can read it without an instance, unlike the protected
	 * instance fields in several sibling DAOs.
	 */
	public static final Class<REFMBAlunoData> DATA_OBJECT_CLASS = REFMBAlunoData.class;
	
	/**
	 * Both codes are passed as Strings here, not as the numeric types other DAOs use.
	 */
	public abstract ArrayList<REFMBAlunoData> getReferenciasValidasByAluno(String cdAluno, String cdCurso, OrderByClause orderBy) throws java.sql.SQLException;
	
}

/*
 * Reads disciplines and single classes for the courses model, and each list has a count method
 * that takes the same filters without the ordering, so a caller pages with the list and sizes the
 * pager with the count. A caller gets an OrderByClause from getNewOrderByClause and passes it to a
 * list method, and the implementation appends its SQL to the query.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import util.sql.OrderByClause;

/**
 * Courses model: disciplines, alone or in a course's plan and branch, and single classes. Lists
 * are ordered and paged by the OrderByClause; each count takes the same filters as its list.
 */
public interface CSEFactory {

	/**
	 * Returns a fresh ordering to hand to one of the list methods.
	 */
	public OrderByClause getNewOrderByClause(int dbEngineCompatibilities);

	public DisciplinaData getDisciplina(Long cdDiscip) throws SQLException;

	/**
	 * Null when the discipline is not in that course, plan and branch.
	 */
	public DisciplinaData getDisciplinaRamo(Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdDiscip) throws SQLException;

	/**
	 * Disciplines whose description holds the text given; all of them when it is null.
	 */
	public ArrayList<DisciplinaData> getDisciplinasByDescricao(String descricao, OrderByClause orderBy) throws SQLException;

	public long countDisciplinasByDescricao(String descricao) throws SQLException;

	public ArrayList<DisciplinaData> getDisciplinasRamoDescricao(Integer cdCurso, Integer cdPlano, Integer cdRamo, String descricao, OrderByClause orderBy) throws SQLException;

	/**
	 * Counts what getDisciplinasRamoDescricao returns for the same arguments.
	 */
	public long countDisciplinasRamoDescricao(Integer cdCurso, Integer cdPlano, Integer cdRamo, String descricao) throws SQLException;

	/**
	 * Single classes of a year and institution; a null teacher, course name or class description
	 * does not narrow.
	 */
	public ArrayList<TurmaUnicaData> getTurmasUnicas(String anoLectivo, String cdInstituic, String cdDocente, String descCurso, String descTurma, OrderByClause orderBy) throws SQLException;

	public long countNumOfTurmasUnicas(String anoLectivo, String cdInstituic, String cdDocente, String descCurso, String descTurma) throws SQLException;
}

/*
 * Implements the courses model as SQL strings run through DaoHome, whose column labels pick the
 * DisciplinaData and TurmaUnicaData setters. Each list and its count share one query string. The
 * list adds ordering from orderBy, and the count wraps the unordered string in countRows, so both
 * always apply the same filters.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DaoHome;

import util.sql.OrderByClause;

/**
 * CSEFactory over PostgreSQL.
 */
public class CSEFactoryPostgresql implements CSEFactory {

	/**
	 * The labels CdDiscip and CdDiscipForm drive setCdDiscip and setCdDiscipForm, so the
	 * description lands in cdDiscipForm.
	 */
	private static final String DISCIPLINA = "SELECT d.cd_discip AS \"CdDiscip\", d.ds_discip AS \"CdDiscipForm\" FROM disciplina d";

	/**
	 * Its three placeholders come before any that callers append, so course, plan and branch
	 * always lead the argument list.
	 */
	private static final String DISCIPLINA_RAMO = DISCIPLINA + " JOIN disciplina_ramo r ON r.cd_discip = d.cd_discip"
			+ " WHERE r.cd_curso = ? AND r.cd_plano = ? AND r.cd_ramo = ?";

	/**
	 * Optional text filter with two placeholders, both bound to the same value. A null value makes
	 * the test true for every row; otherwise it matches letter case aside anywhere in the text,
	 * e.g. 'mat' keeps 'Mathematics'. The casts give each placeholder a type so that a null can be
	 * bound.
	 */
	private static final String DESCRICAO = " (CAST(? AS varchar) IS NULL OR d.ds_discip ILIKE '%' || CAST(? AS varchar) || '%')";

	/**
	 * Eight placeholders in this order: year, institution, teacher twice, course name twice, class
	 * description twice. Each null optional filter lets every row through. The teacher filter is
	 * an EXISTS test, so a class with several matching teacher rows still appears once.
	 */
	private static final String TURMA_UNICA = "SELECT t.turma_unica AS \"TurmaUnica\", t.ds_turma_unica AS \"DescTurmaUnica\","
			+ " c.nm_curso AS \"NmCurso\", c.cd_curso AS \"CodCurso\" FROM turma_unica t JOIN curso c ON c.cd_curso = t.cd_curso"
			+ " WHERE t.cd_lectivo = ? AND t.cd_instituic = CAST(? AS integer)"
			+ " AND (CAST(? AS integer) IS NULL OR EXISTS (SELECT 1 FROM turma_unica_docente td WHERE td.cd_lectivo = t.cd_lectivo"
			+ " AND td.turma_unica = t.turma_unica AND td.cd_docente = CAST(? AS integer)))"
			+ " AND (CAST(? AS varchar) IS NULL OR c.nm_curso ILIKE '%' || CAST(? AS varchar) || '%')"
			+ " AND (CAST(? AS varchar) IS NULL OR t.ds_turma_unica ILIKE '%' || CAST(? AS varchar) || '%')";

	public OrderByClause getNewOrderByClause(int dbEngineCompatibilities) {
		return new OrderByClause();
	}

	public DisciplinaData getDisciplina(Long cdDiscip) throws SQLException {
		return DaoHome.queryOne(DisciplinaData.class, DISCIPLINA + " WHERE d.cd_discip = ?", cdDiscip);
	}

	public DisciplinaData getDisciplinaRamo(Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdDiscip) throws SQLException {
		return DaoHome.queryOne(DisciplinaData.class, DISCIPLINA_RAMO + " AND d.cd_discip = ?", cdCurso, cdPlano, cdRamo, cdDiscip);
	}

	public ArrayList<DisciplinaData> getDisciplinasByDescricao(String descricao, OrderByClause orderBy) throws SQLException {
		// The description is passed twice, once for each DESCRICAO placeholder.
		return DaoHome.query(DisciplinaData.class, DISCIPLINA + " WHERE" + DESCRICAO + orderBy.getSQL("CdDiscip"), descricao, descricao);
	}

	public long countDisciplinasByDescricao(String descricao) throws SQLException {
		return DaoHome.countRows(DISCIPLINA + " WHERE" + DESCRICAO, descricao, descricao);
	}

	public ArrayList<DisciplinaData> getDisciplinasRamoDescricao(Integer cdCurso, Integer cdPlano, Integer cdRamo, String descricao, OrderByClause orderBy) throws SQLException {
		return DaoHome.query(DisciplinaData.class, DISCIPLINA_RAMO + " AND" + DESCRICAO + orderBy.getSQL("CdDiscip"), cdCurso, cdPlano, cdRamo, descricao, descricao);
	}

	public long countDisciplinasRamoDescricao(Integer cdCurso, Integer cdPlano, Integer cdRamo, String descricao) throws SQLException {
		return DaoHome.countRows(DISCIPLINA_RAMO + " AND" + DESCRICAO, cdCurso, cdPlano, cdRamo, descricao, descricao);
	}

	public ArrayList<TurmaUnicaData> getTurmasUnicas(String anoLectivo, String cdInstituic, String cdDocente, String descCurso, String descTurma, OrderByClause orderBy) throws SQLException {
		// cdDocente, descCurso and descTurma each go in twice to fill TURMA_UNICA's paired
		// placeholders.
		return DaoHome.query(TurmaUnicaData.class, TURMA_UNICA + orderBy.getSQL("TurmaUnica"), anoLectivo, cdInstituic, cdDocente, cdDocente, descCurso, descCurso, descTurma, descTurma);
	}

	public long countNumOfTurmasUnicas(String anoLectivo, String cdInstituic, String cdDocente, String descCurso, String descTurma) throws SQLException {
		// Same string and arguments as getTurmasUnicas without the ordering, so the count matches
		// the list.
		return DaoHome.countRows(TURMA_UNICA, anoLectivo, cdInstituic, cdDocente, cdDocente, descCurso, descCurso, descTurma, descTurma);
	}
}

/*
 * Runs list-of-values configuration classes through TaskRunner against a database reset and seeded
 * before each test, and compares the keys of the LovList table each one returns. keys gives null
 * when the run put no LovList response; the tests use this to show that a required filter was
 * absent. Paging is checked through the TotalPags line of the config output.
 */
package config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import model.dao.DaoHome;
import model.dao.TestDatabase;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import tasks.TaskRunner;
import tasks.config.LOVConfig;
import tasks.taglibs.transferobjects.datatable.Datatable;

/**
 * The lists of values, each run by the host's runner against PostgreSQL.
 */
public class LovConfigTest {

	/**
	 * Holds the last run's task, so a test can read its config output after calling keys.
	 */
	private LOVConfig lov = null;

	@BeforeEach
	public void rows() throws Exception {
		TestDatabase.reset();
		DaoHome.execute("INSERT INTO disciplina VALUES (10, 'Matematica I'), (11, 'Matematica II'), (12, 'Fisica')");
		// Links disciplines 10 and 12 to course 1, plan 2 and branch 3, the values the filtered
		// queries pass.
		DaoHome.execute("INSERT INTO disciplina_ramo VALUES (1, 2, 3, 10), (1, 2, 3, 12)");
		DaoHome.execute("INSERT INTO curso VALUES (5, 'Engenharia'), (6, 'Gestao')");
		// Two classes in one year and T2 in another; only TP1 gets teacher 77 below.
		DaoHome.execute("INSERT INTO turma_unica VALUES ('2024', 'TP1', 'Pratica', 1, 5), ('2024', 'T1', 'Teorica', 1, 6), ('2023', 'T2', 'Antiga', 1, 5)");
		DaoHome.execute("INSERT INTO turma_unica_docente VALUES ('2024', 'TP1', 77)");
		DaoHome.execute("INSERT INTO sala VALUES (1, 'Sala A'), (2, 'Sala B'), (3, 'Anfiteatro')");
	}

	private List<String> keys(String... args) throws Exception {
		lov = (LOVConfig) TaskRunner.run(args);
		Datatable table = (Datatable) lov.getContext().getResponses().get("LovList");
		// toList yields an unmodifiable list, compared by value against List.of.
		return table == null ? null : table.getRows().stream().map(Datatable.Row::getKey).toList();
	}

	@Test
	public void disciplinas() throws Exception {
		assertEquals(List.of("11"), keys("config.cse.DisciplinaLovConfig", "codigo=11"));
		// With course, plan and branch given, only linked disciplines are listed: 12 is linked,
		// while 11 is not, so the next query is empty.
		assertEquals(List.of("12"), keys("config.cse.DisciplinaLovConfig", "codigo=12", "codCurso=1", "codPlano=2", "codRamo=3"));
		assertEquals(List.of(), keys("config.cse.DisciplinaLovConfig", "codigo=11", "codCurso=1", "codPlano=2", "codRamo=3"));
		// The description match is partial and ignores letter case: "matem" finds Matematica I,
		// the only linked one.
		assertEquals(List.of("10"), keys("config.cse.DisciplinaLovConfig", "descricao=matem", "codCurso=1", "codPlano=2", "codRamo=3"));
		// by description, sorted descending, one row a page: page 2 of 2
		assertEquals(List.of("10"), keys("config.cse.DisciplinaLovConfig", "descricao=Matem", "MAX_NUM_ROWS=1", "LovList_pageCounter=2",
				"LovList_FORM_IND_descricao=1", "LovList_FORM_descricao=desc"));
		// Two matches at one row a page give 2 pages by PagerQuery's ceiling division.
		assertTrue(lov.getConfigOutput().getLines().contains("attribute TotalPags=2"));
	}

	@Test
	public void turmasUnicas() throws Exception {
		// Institution 1 in that year gives T1 and TP1 in key order; T2 belongs to another year.
		assertEquals(List.of("T1", "TP1"), keys("config.cse.TurmaUnicaCursoLovConfig", "cdLectivo=2024", "cdInstituic=1"));
		assertEquals(List.of("TP1"), keys("config.cse.TurmaUnicaCursoLovConfig", "cdLectivo=2024", "cdInstituic=1", "cdDocente=77"));
		// An empty cdDocente drops the teacher filter, and "gest" keeps only T1, the class whose
		// course is Gestao.
		assertEquals(List.of("T1"), keys("config.cse.TurmaUnicaCursoLovConfig", "cdLectivo=2024", "cdInstituic=1", "codigo=gest", "cdDocente="));
		// Without cdLectivo no LovList is produced.
		assertNull(keys("config.cse.TurmaUnicaCursoLovConfig", "cdInstituic=1"));
	}

	@Test
	public void salas() throws Exception {
		assertEquals(List.of("2"), keys("config.csh.SalaLovConfig", "codigo=2"));
		// Room 3, Anfiteatro, fails the "sala" match; an empty codigo adds no code filter.
		assertEquals(List.of("1", "2"), keys("config.csh.SalaLovConfig", "codigo=", "descricao=sala"));
		assertEquals(List.of("1", "2", "3"), keys("config.csh.SalaLovConfig", "codigo="));
		// Sorting by codigo descending reverses the key order.
		assertEquals(List.of("3", "2", "1"), keys("config.csh.SalaLovConfig", "codigo=", "descricao=", "LovList_FORM_IND_codigo=1", "LovList_FORM_codigo=desc"));
		// Without a codigo parameter no list is produced, even with a description given.
		assertNull(keys("config.csh.SalaLovConfig", "descricao=sala"));
	}
}

/*
 * Checks that the longer prefix TP wins over T, and that an unknown prefix yields no code.
 */
package model.csh.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class TipoAulaHomeTest {

	@Test
	public void longestPrefixGivesTheLessonType() {
		assertEquals("2", TipoAulaHome.getCdTipoAula("TP1"));
		assertEquals("1", TipoAulaHome.getCdTipoAula("T1"));
		assertEquals("", TipoAulaHome.getCdTipoAula("X1"));
	}
}

/*
 * Exercises the RepositoryFactory from RepositoryFactoryHome on a database reset before each test
 * and seeded with three item_group_definition rows. Group definitions and dynamic groups are
 * created through the factory itself, so each test checks reads against its own writes. keys
 * flattens definitions to group/set/item text for ordered comparison.
 */
package model.sigesadmin.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import model.dao.DaoHome;
import model.dao.TestDatabase;

class RepositoryFactoryTest {

	/**
	 * Obtained from RepositoryFactoryHome once per test instance.
	 */
	private final RepositoryFactory repository = RepositoryFactoryHome.getFactory();

	@BeforeEach
	void reset() throws Exception {
		TestDatabase.reset();
		// Read positionally as profile, item, provider, site and message: profile 1 holds items 2
		// and 3, and profile 2 holds item 1.
		DaoHome.execute("INSERT INTO item_group_definition VALUES ('1', '2', 'P1', 'S1', 'M12'), ('1', '3', 'P2', 'S2', 'M13'), ('2', '1', 'P1', 'S1', 'M21')");
	}

	private static GroupDefinitionData definition(String group, String set, String item) {
		GroupDefinitionData definition = new GroupDefinitionData();
		definition.setGroupID(group);
		definition.setSetID(set);
		definition.setItemID(item);
		return definition;
	}

	private static List<String> keys(List<GroupDefinitionData> definitions) {
		return definitions.stream().map(d -> d.getGroupID() + "/" + d.getSetID() + "/" + d.getItemID()).toList();
	}

	@Test
	void dynamicGroups() throws Exception {
		// The creation time is set by the database on insert, so it is never null here.
		assertNotNull(repository.newDynamicGroup("alunos", "Students").getGTimeCreation());
		repository.newDynamicGroup("docentes", "Teachers");
		repository.updateDynamicGroup("alunos", "All students", "2024-01-02 10:00:00", "2024-01-03 11:00:00", "7", "I");
		DynamicGroupData group = repository.getDynamicByGroupID("alunos");
		// Timestamps come back as text with a ".0" fraction.
		assertEquals(List.of("All students", "2024-01-02 10:00:00.0", "2024-01-03 11:00:00.0", "7", "I"),
				List.of(group.getDescription(), group.getGTimeCreation(), group.getGTimeLastGen(), group.getLastGenerator(), group.getGType()));
		assertEquals(2, repository.getAllDynamicGroups().size());
		// Only alunos was given type I; the docentes row keeps no type.
		assertEquals(List.of("alunos"), repository.getAllImmediate("I").stream().map(DynamicGroupData::getGroupID).toList());
		assertEquals(2, repository.getNumOfDynamicGroups());
		repository.removeDynamicGroup("alunos");
		// Once removed, the group reads as null.
		assertNull(repository.getDynamicByGroupID("alunos"));
		assertEquals(1, repository.getNumOfDynamicGroups());
	}

	@Test
	void groupDefinitions() throws Exception {
		// Inserted out of key order, so the sorted reads below prove the ordering.
		for (String[] d : new String[][] {{"g1", "2", "10"}, {"g1", "1", "11"}, {"g1", "1", "10"}, {"g2", "1", "10"}}) {
			repository.insertGroupDefinition(definition(d[0], d[1], d[2]));
		}
		assertEquals(2, repository.getMaxSetIDForGroup("g1"));
		// The default clause sorts by SetID and then ItemID.
		assertEquals(List.of("g1/1/10", "g1/1/11", "g1/2/10"), keys(repository.getByGroup("g1", repository.getNewOrderByClause(0))));
		// Item 10 across groups, ordered by group and then set.
		assertEquals(List.of("g1/1/10", "g1/2/10", "g2/1/10"), keys(repository.getGroupDefinition((short) 10)));
		assertNotNull(repository.getGroupDefinitionByID(definition("g1", "1", "11")));
		// Key g1/1/11 becomes g1/3/12; afterwards the old key is gone and the new one is found.
		repository.updatesGroupDefinition(definition("g1", "1", "11"), definition("g1", "3", "12"));
		assertNull(repository.getGroupDefinitionByID(definition("g1", "1", "11")));
		assertNotNull(repository.getGroupDefinitionByID(definition("g1", "3", "12")));
		repository.deleteGroupDefinition(definition("g1", "2", "10"));
		// Of g1's three rows, one was moved within g1 and one deleted, leaving 2.
		assertEquals(2, repository.getNumOfGroupDefByGroupID("g1"));
		repository.deleteGroupDefinitions("g1");
		assertEquals(0, repository.getNumOfGroupDefByGroupID("g1"));
		// deleteGroupDefinitions leaves other groups alone.
		assertEquals(1, repository.getNumOfGroupDefByGroupID("g2"));
	}

	@Test
	void itemGroups() throws Exception {
		assertEquals(2, repository.getItensGroupByProfileID("1", repository.getNewOrderByClause(0)).size());
		assertEquals(2, repository.getNumOfItensByProfileID("1"));
		// Site S2 narrows profile 1 to item 3.
		assertEquals(List.of("3"), repository.getItensGroupByProfileID("1", "S2", repository.getNewOrderByClause(0)).stream().map(ItensGroupDefinitionData::getItemID).toList());
		ItensGroupDefinitionData item = repository.getItenGroupByID("1", "3");
		assertEquals(List.of("1", "3", "P2", "M13"), List.of(item.getProfileID(), item.getItemID(), item.getProviderID(), item.getDescriptionMessageID()));
		assertEquals("M13", repository.getItenGroupByID("1", "3", "P2").getDescriptionMessageID());
	}

	@Test
	void itemGroupIsFoundByProfileThenItem() throws Exception {
		assertEquals("M12", repository.getItenGroupByID("1", "2").getDescriptionMessageID());
		// Profile 1 item 2 and profile 2 item 1 give different rows, so the order of profile and
		// item matters.
		assertEquals("M21", repository.getItenGroupByID("2", "1").getDescriptionMessageID());
	}

	@Test
	void siteAndProviderNarrow() throws Exception {
		assertEquals(0, repository.getItensGroupByProfileID("1", "S9", repository.getNewOrderByClause(0)).size());
		// Item 3's provider is P2, so asking with P1 finds nothing.
		assertNull(repository.getItenGroupByID("1", "3", "P1"));
	}

	@Test
	void maxSetOfGroupWithNoneIsZero() throws Exception {
		repository.insertGroupDefinition(definition("g2", "3", "10"));
		// g1 has no rows, so coalesce gives 0 even though g2 has set 3.
		assertEquals(0, repository.getMaxSetIDForGroup("g1"));
	}
}

/*
 * Checks the InserirModificarRegistoCanal task, which stores user 7's identifier for a channel:
 * stage 6 inserts a registration and stage 5 modifies it. On channel 1 an insert stores a
 * four-digit PIN, leaves validated 'false' and redirects to stage 8 with idCanal. On channel 2 an
 * insert stores an empty PIN, sets validated 'true' and redirects to stage 1. A second insert for
 * the same user and channel redirects to stage 4 with error parameters.
 */
package tasks.mensagensadmin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import model.dao.DaoHome;
import model.dao.TestDatabase;
import tasks.DIFBusinessLogic;
import tasks.DIFRedirection;
import tasks.TaskRunner;

public class InserirModificarRegistoCanalTest {

	@BeforeEach
	public void setUp() throws Exception {
		TestDatabase.reset();
		DaoHome.execute("INSERT INTO channels VALUES (1, 'tasks.message.plugin.SMSPlugin', 'true', 'A'), (2, 'undefined', 'false', 'A')");
	}

	/**
	 * The first argument is the task class and the rest are key=value pairs; the redirection the
	 * task set is returned.
	 */
	private DIFRedirection run(String... args) throws Exception {
		return ((DIFBusinessLogic) TaskRunner.run(args)).getContext().getDIFRequest().getRedirection();
	}

	/**
	 * The given condition is appended after the user 7 filter as raw SQL, so callers pass literal
	 * fragments only.
	 */
	private long count(String where) throws Exception {
		return DaoHome.count("SELECT count(*) FROM users_channels WHERE user_id = 7 AND " + where);
	}

	@Test
	public void insertsWithPinRefusesASecondInsertAndModifies() throws Exception {
		String task = "tasks.mensagensadmin.InserirModificarRegistoCanal";
		DIFRedirection redirect = run(task, "user=7", "stage=6", "idCanal=1", "identificadorCanal=912345678");
		assertEquals(8, redirect.getStage().intValue());
		assertEquals(Map.of("idCanal", "1"), redirect.getParameters());
		// The PIN is generated, so its shape is matched rather than a value: exactly four digits,
		// start to end.
		assertEquals(1, count("channel_id = 1 AND pincode ~ '^[0-9]{4}$' AND validated = 'false'"));

		// The same insert repeated is refused: stage 4, errorMessageId 10 and errorFlag 3.
		redirect = run(task, "user=7", "stage=6", "idCanal=1", "identificadorCanal=912345678");
		assertEquals(4, redirect.getStage().intValue());
		assertEquals("10", redirect.getParameters().get("errorMessageId"));
		assertEquals("3", redirect.getParameters().get("errorFlag"));

		// Stage 5 with a new identifier changes the existing row; the count of 1 with 919999999
		// and status 'A' shows the row was updated in place.
		run(task, "user=7", "stage=5", "idCanal=1", "identificadorCanal=919999999");
		assertEquals(1, count("channel_identifier = '919999999' AND status = 'A'"));
	}

	@Test
	public void channelWithoutValidationIsValidatedWithoutPin() throws Exception {
		DIFRedirection redirect = run("tasks.mensagensadmin.InserirModificarRegistoCanal", "user=7", "stage=6", "idCanal=2", "identificadorCanal=a@b.pt");
		assertEquals(1, redirect.getStage().intValue());
		assertEquals(1, count("channel_id = 2 AND pincode = '' AND validated = 'true'"));
	}
}

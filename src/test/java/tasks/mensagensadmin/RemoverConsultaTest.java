/*
 * Checks the RemoverConsulta task, which removes query idConsulta from channel idCanal by deleting
 * its queries_channels link and its queries_subscriptions rows. Each test resets the database with
 * channels 1 and 2 and queries 1 (Q1) and 2 (Q2). It starts a gateway that keeps only service Q1,
 * so Q1 can be removed from it once and any other code is answered 1. A gateway refusal or, with
 * sms.actions set, a date inside the link's period makes the task throw and leaves both rows.
 * Channel 2 deletes even with the gateway stopped.
 */
package tasks.mensagensadmin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import controller.exceptions.TaskException;
import model.dao.DaoHome;
import model.dao.TestDatabase;
import sms.SmsGateway;
import tasks.DIFBusinessLogic;
import tasks.DIFRedirection;
import tasks.TaskRunner;

public class RemoverConsultaTest {

	private HttpServer gateway = null;

	@BeforeEach
	public void setUp() throws Exception {
		TestDatabase.reset();
		DaoHome.execute("INSERT INTO channels VALUES (1, 'tasks.message.plugin.SMSPlugin', 'true', 'A'), (2, 'undefined', 'false', 'A')");
		DaoHome.execute("INSERT INTO queries VALUES (1, 'Q1'), (2, 'Q2')");
		// Only Q1 is kept, so /remove answers 0 the first time Q1 is removed and 1 for Q2 or for
		// Q1 a second time.
		gateway = SmsGateway.start(0, Files.createTempFile("outbox", ".txt"), "Q1");
		System.setProperty("sms.gateway.url", "http://localhost:" + gateway.getAddress().getPort());
	}

	@AfterEach
	public void tearDown() {
		gateway.stop(0);
		// Clearing sms.actions keeps one test's setting out of the next; sms.gateway.url needs no
		// clearing because every setUp overwrites it.
		System.clearProperty("sms.actions");
	}

	/**
	 * Links the query to the channel for the days from today given, with one subscription.
	 */
	private void link(int query, int channel, int from, int to) throws Exception {
		// The from and to arguments are day offsets from today, so -10 and 10 give a period around
		// today and -1 and 1 cover only yesterday to tomorrow.
		DaoHome.execute("INSERT INTO queries_channels VALUES (?, ?, current_date + ?, current_date + ?)", query, channel, from, to);
		DaoHome.execute("INSERT INTO queries_subscriptions VALUES (?, ?, 7)", query, channel);
	}

	private DIFRedirection run(String query, String channel) throws Exception {
		return ((DIFBusinessLogic) TaskRunner.run("tasks.mensagensadmin.RemoverConsulta", "idConsulta=" + query, "idCanal=" + channel))
				.getContext().getDIFRequest().getRedirection();
	}

	private long rows() throws Exception {
		// Both counts are summed in one query: 2 means one link with its subscription is
		// untouched, and 0 means both are gone.
		return DaoHome.count("SELECT (SELECT count(*) FROM queries_channels) + (SELECT count(*) FROM queries_subscriptions)");
	}

	@Test
	public void removesThroughGatewayThenHasNoLink() throws Exception {
		link(1, 1, -10, 10);
		DIFRedirection redirect = run("1", "1");
		assertEquals(1, redirect.getStage().intValue());
		assertEquals(Map.of("idCanal", "1"), redirect.getParameters());
		assertEquals(0, rows());
		// Removing the same pair again, with no link left, redirects with errorMessageId 19
		// instead of throwing.
		assertEquals("19", run("1", "1").getParameters().get("errorMessageId"));
	}

	@Test
	public void refusedOnlyDuringChannelPeriod() throws Exception {
		// With sms.actions 1,2 and a link running from yesterday to tomorrow, the removal throws
		// and both rows stay.
		System.setProperty("sms.actions", "1,2");
		link(1, 1, -1, 1);
		assertThrows(TaskException.class, () -> run("1", "1"));
		assertEquals(2, rows());
		// Moving the period to end yesterday puts today outside it, and the same removal then
		// deletes both rows.
		DaoHome.execute("UPDATE queries_channels SET start_date = current_date - 10, end_date = current_date - 1");
		run("1", "1");
		assertEquals(0, rows());
	}

	@Test
	public void pluginErrorDeletesNothing() throws Exception {
		link(2, 1, -10, 10);
		// Query 2 is Q2, which the gateway does not keep, so it answers 1; the task throws and
		// both rows remain.
		assertThrows(TaskException.class, () -> run("2", "1"));
		assertEquals(2, rows());
	}

	@Test
	public void channelWithoutPluginDeletes() throws Exception {
		// With the gateway stopped, removal on channel 2 still deletes both rows.
		gateway.stop(0);
		link(1, 2, -10, 10);
		run("1", "2");
		assertEquals(0, rows());
	}
}

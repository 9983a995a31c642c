/*
 * Checks that the EnviarValidacao task texts user 7's channel PIN through a local SMS gateway and
 * then redirects, and that a failed send removes the registration. Every test starts from a reset
 * database holding SMS channel 1, its PT description and user 7's row on it with identifier
 * 912345678 and PIN 0372. It also starts a gateway that appends each sent message to a temporary
 * outbox file.
 */
package tasks.mensagensadmin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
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

public class EnviarValidacaoTest {

	private Path outbox = null;
	private HttpServer gateway = null;

	@BeforeEach
	public void setUp() throws Exception {
		TestDatabase.reset();
		DaoHome.execute("INSERT INTO channels VALUES (1, 'tasks.message.plugin.SMSPlugin', 'true', 'A')");
		DaoHome.execute("INSERT INTO channel_descriptions VALUES (1, 'PT', 'SMS')");
		DaoHome.execute("INSERT INTO users_channels VALUES (7, 1, '912345678', '0372', NULL, 'false')");
		outbox = Files.createTempFile("outbox", ".txt");
		// Port 0 lets the system choose a free port, and getAddress().getPort() below reads the
		// port actually bound.
		gateway = SmsGateway.start(0, outbox);
		// Each setUp overwrites this property with the new port, so every test talks only to its
		// own gateway.
		System.setProperty("sms.gateway.url", "http://localhost:" + gateway.getAddress().getPort());
	}

	@AfterEach
	public void tearDown() {
		gateway.stop(0);
	}

	@Test
	public void sendsPinThroughGateway() throws Exception {
		// No stage is passed, so TaskRunner leaves stage 1; the returned task still holds its
		// context, from which the redirection it set is read.
		DIFRedirection redirect = ((DIFBusinessLogic) TaskRunner.run("tasks.mensagensadmin.EnviarValidacao", "user=7", "idCanal=1", "language=PT"))
				.getContext().getDIFRequest().getRedirection();
		// Exactly one outbox line is expected: the destination 912345678, a tab, then text ending
		// in the stored PIN 0372, so the message went out once.
		assertEquals(List.of("912345678\tO seu codigo PIN de acesso aos servicos do SMS : 0372"), Files.readAllLines(outbox));
		assertEquals(2, redirect.getApplication().intValue());
		assertEquals("124", redirect.getService());
		assertEquals(1, redirect.getStage().intValue());
		// Map.of equality means logout=true is the only parameter set.
		assertEquals(Map.of("logout", "true"), redirect.getParameters());
	}

	@Test
	public void gatewayDownUndoesRegistration() throws Exception {
		// Stopping the gateway before the run makes the send fail; the count of 0 then shows the
		// row inserted in setUp was deleted as well as the task failing.
		gateway.stop(0);
		assertThrows(TaskException.class, () -> TaskRunner.run("tasks.mensagensadmin.EnviarValidacao", "user=7", "idCanal=1"));
		assertEquals(0, DaoHome.count("SELECT count(*) FROM users_channels"));
	}
}

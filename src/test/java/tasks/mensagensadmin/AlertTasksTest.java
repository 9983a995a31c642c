/*
 * Runs four tasks.mensagensadmin tasks through TaskRunner on a reset database. It is seeded with
 * priorities, one service configuration, three alerts naming AlertBusinessLogic, and
 * processed-alert rows for users 7 and 8. Each test checks the resulting rows with count and the
 * redirection the task leaves on its request. Alert 12 has no service configuration, which the
 * redirection tests use for the failure path.
 */
package tasks.mensagensadmin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import controller.exceptions.TaskException;
import model.dao.DaoHome;
import model.dao.TestDatabase;
import tasks.DIFBusinessLogic;
import tasks.DIFRedirection;
import tasks.TaskRunner;

/**
 * The alert tasks through the runner: IgnorarAviso, RemoverAlerta, InserirAlertaMonitorizado and
 * RedireccaoAlertaPessoalServicoDelegado.
 */
public class AlertTasksTest {

	/**
	 * Date fields as name=value pairs joined by commas; the tests split them into separate task
	 * arguments.
	 */
	private static final String DATES = "data_inicio_dia=3,data_inicio_mes=2,data_inicio_ano=2024,data_fim_dia=20,data_fim_mes=3,data_fim_ano=2024";

	@BeforeEach
	void setUp() throws Exception {
		TestDatabase.reset();
		DaoHome.execute("insert into alert_priority values (1, 'F'), (2, 'T')");
		DaoHome.execute("insert into service_configuration values (4, 1, 2, 30, 'SVC9')");
		// Alerts 10 and 11 point at service configuration 4, while alert 12 leaves those two
		// columns null.
		DaoHome.execute("insert into alert values (10, 5, 'tasks.message.AlertBusinessLogic', 1, 4, 3),"
				+ " (11, 5, 'tasks.message.AlertBusinessLogic', 2, 4, 3), (12, 6, 'tasks.message.AlertBusinessLogic', 1, null, null)");
		// User 7 has three rows for alert 10, one already opened, plus one for alert 11; user 8
		// has one for alert 10.
		DaoHome.execute("insert into alert_processed (alert_id, user_id, first_access_date) values (10, 7, null),"
				+ " (10, 7, '2020-01-02'), (10, 8, null), (11, 7, null), (10, 7, null)");
	}

	private static DIFRedirection run(String task, String... args) throws Exception {
		String[] all = new String[args.length + 1];
		all[0] = "tasks.mensagensadmin." + task;
		System.arraycopy(args, 0, all, 1, args.length);
		// The first argument names the task class, and the rest are its name=value parameters.
		return ((DIFBusinessLogic) TaskRunner.run(all)).getContext().getDIFRequest().getRedirection();
	}

	private static long count(String where) throws Exception {
		// The argument is spliced into the SQL text as given.
		return DaoHome.count("select count(*) from " + where);
	}

	@Test
	void ignorarAviso() throws Exception {
		DIFRedirection r = run("IgnorarAviso", "user=7", "idAlerta=10", "redireccao=alertas");
		// All three of user 7's rows for alert 10, opened or not, are marked ignored; user 8's row
		// is untouched.
		assertEquals(3, count("alert_processed where alert_id = 10 and user_id = 7 and ignored = 'T'"));
		assertEquals(0, count("alert_processed where user_id = 8 and ignored = 'T'"));
		assertEquals("15 WTSNW 1", r.getApplication() + " " + r.getService() + " " + r.getStage());
		r = run("IgnorarAviso", "user=7", "idAlerta=10");
		// Without redireccao the task falls back to a fixed target.
		assertEquals("2 123 1", r.getApplication() + " " + r.getService() + " " + r.getStage());
		assertEquals("Falta parametro obrigatorio: idAlerta.", assertThrows(TaskException.class, () -> run("IgnorarAviso", "user=7")).getMessage());
	}

	@Test
	void removerAlerta() throws Exception {
		DaoHome.execute("insert into alert_channel values (10, 1, now(), now())");
		// Channel 1 has a subscription for user 7 and one for all users; channel 2 has one for
		// user 7.
		DaoHome.execute("insert into alert_subscription values (10, 1, 7), (10, 1, null), (10, 2, 7)");
		DIFRedirection r = run("RemoverAlerta", "user=7", "stage=7", "idCanal=1", "idAlerta=10");
		assertEquals(1, (short) r.getStage());
		// Stage 7 sends the user back to stage 1, carrying the channel on.
		assertEquals(Map.of("idCanal", "1"), r.getParameters());
		assertEquals(0, count("alert_channel"));
		assertEquals(1, count("alert_subscription where channel_id = 2"));
		// Both channel 1 subscriptions and its alert_channel row are gone, while channel 2's
		// subscription stays.
		assertEquals(1, count("alert_subscription"));
		// the unopened processed alerts are withdrawn; the opened one stays
		assertEquals(1, count("alert_processed where alert_id = 10"));
		// User 8's unopened row goes too, because the purge ignores the user.
		assertEquals(1, count("alert_processed where first_access_date = '2020-01-02'"));
		r = run("RemoverAlerta", "user=7", "idCanal=1", "idAlerta=10");
		// A second removal with nothing linked returns error 17 in the redirection instead of
		// throwing.
		assertEquals("17", r.getParameters().get("errorMessageId"));
	}

	@Test
	void inserirAlertaMonitorizado() throws Exception {
		DIFRedirection r = run("InserirAlertaMonitorizado", ("user=7,idAlerta=12,tipoAlerta=mandatory," + DATES).split(","));
		assertEquals(6, (short) r.getStage());
		// The start is stored at midnight of its day and the end at 23:59 of its day.
		assertEquals(1, count("alert_channel where alert_id = 12 and channel_id = 3 and to_char(start_date, 'YYYY-MM-DD HH24:MI') = '2024-02-03 00:00'"
				+ " and to_char(end_date, 'YYYY-MM-DD HH24:MI') = '2024-03-20 23:59'"));
		assertEquals(1, count("alert_monitored where alert_id = 12 and group_id = 6 and alert_type = 'mandatory'"));
		// A mandatory alert subscribes all users through one row with a null user.
		assertEquals(1, count("alert_subscription where alert_id = 12 and channel_id = 3 and user_id is null"));
		r = run("InserirAlertaMonitorizado", ("user=7,idAlerta=12,tipoAlerta=mandatory," + DATES).split(","));
		// Repeating the same monitor returns stage 7 with error 5.
		assertEquals("7 5", r.getStage() + " " + r.getParameters().get("errorMessageId"));
	}

	@Test
	void inserirAlertaMonitorizadoKeepsValidityAndStopsWithoutDates() throws Exception {
		DaoHome.execute("insert into alert_channel values (10, 3, '2000-01-01', '2000-02-01')");
		run("InserirAlertaMonitorizado", ("user=7,idAlerta=10,tipoAlerta=optional," + DATES).split(","));
		// The existing alert_channel row keeps its old start rather than the dates passed.
		assertEquals(1, count("alert_channel where alert_id = 10 and start_date = '2000-01-01'"));
		assertEquals(1, count("alert_monitored where alert_id = 10 and alert_type = 'optional'"));
		// An optional alert adds no subscription.
		assertEquals(0, count("alert_subscription"));
		DIFRedirection r = run("InserirAlertaMonitorizado", "user=7", "idAlerta=11", "tipoAlerta=optional", "data_inicio_dia=3");
		// Incomplete dates give stage 7 with error 9, and nothing is monitored.
		assertEquals("7 9", r.getStage() + " " + r.getParameters().get("errorMessageId"));
		assertEquals(0, count("alert_monitored where alert_id = 11"));
	}

	@Test
	void redireccaoAlertaPessoalServicoDelegado() throws Exception {
		DIFRedirection r = run("RedireccaoAlertaPessoalServicoDelegado", "user=7", "idAlerta=10");
		// Provider, media, application and service come from service configuration 4.
		assertEquals("redirection provider=1 media=2 application=30 service=SVC9 stage=3 parameters={}", r.toString());
		// Both of user 7's unopened rows for alert 10 get today's access date, while the already
		// opened row keeps its date.
		assertEquals(2, count("alert_processed where user_id = 7 and alert_id = 10 and first_access_date::date = current_date"));
		assertEquals(1, count("alert_processed where first_access_date = '2020-01-02'"));
		assertEquals(0, count("alert_processed where user_id = 8 and first_access_date is not null"));
		// This alert's redirection marks nothing ignored.
		assertEquals(0, count("alert_processed where ignored = 'T'"));
	}

	@Test
	void redireccaoPurgesAndFailsWithoutDelegatedService() throws Exception {
		run("RedireccaoAlertaPessoalServicoDelegado", "user=7", "idAlerta=11");
		// For alert 11, user 7's row is both marked ignored and given an access date.
		assertEquals(1, count("alert_processed where alert_id = 11 and ignored = 'T' and first_access_date is not null"));
		TaskException e = assertThrows(TaskException.class, () -> run("RedireccaoAlertaPessoalServicoDelegado", "user=7", "idAlerta=12"));
		// With no service configuration the task throws a TaskException, and its cause carries
		// this message.
		assertEquals("O Alerta indicado nao esta correcto uma vez que nao tem um servico delegado definido.", e.getCause().getMessage());
	}
}

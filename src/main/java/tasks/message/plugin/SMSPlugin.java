/*
 * Sends channel messages to an SMS gateway as HTTP form posts, and asks the gateway to drop query
 * services. Settings are loaded once per instance. Every call goes through post, which reads the
 * gateway address anew, so a changed system property takes effect on the next call.
 */
package tasks.message.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Properties;

import tasks.message.ChannelMessage;

/**
 * The SMS channel's plugin: talks to an SMS gateway over HTTP. Settings in sms.properties, each
 * key overridden by a system property of the same name: sms.gateway.url, the gateway's address;
 * sms.actions, the actions the channel's definition allows (numbers separated by commas).
 */
public class SMSPlugin implements MessageManagerPlugin {

	/**
	 * Filled once from the classpath file by the constructor; a system property wins over it at
	 * each lookup.
	 */
	private Properties settings = new Properties();

	public SMSPlugin() throws IOException {
		// If sms.properties is not on the classpath, the stream is null and load throws, so
		// construction fails.
		try (InputStream in = SMSPlugin.class.getResourceAsStream("/sms.properties")) {
			settings.load(in);
		}
	}

	/**
	 * The form RemoverConsulta creates; the plugin has nothing to set up beyond its settings.
	 */
	public SMSPlugin(Boolean initialize) throws IOException {
		// The Boolean is ignored; construction is the same as the no-argument form.
		this();
	}

	private String setting(String key) {
		return System.getProperty(key, settings.getProperty(key));
	}

	/**
	 * Posts the form to the gateway and returns its answer; throws on a non-2xx answer.
	 */
	private String post(String path, String form) throws IOException, InterruptedException {
		HttpRequest request = HttpRequest.newBuilder(URI.create(setting("sms.gateway.url") + path))
				.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)).build();
		HttpResponse<String> response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
		// Integer division keeps the hundreds digit, so 200 to 299 pass, while 302 or 404 throw
		// with the gateway's body in the message.
		if (response.statusCode() / 100 != 2) {
			throw new IOException("SMS gateway answered " + response.statusCode() + ": " + response.body());
		}
		return response.body();
	}

	private static String encode(String value) {
		return URLEncoder.encode(value, StandardCharsets.UTF_8);
	}

	public void sendMessage(ChannelMessage message, Object options) throws Exception {
		for (String destination : message.getDestinations()) {
			// Each value is URL-encoded as UTF-8. A failure stops the loop, so destinations
			// earlier in the array have already been posted.
			post("/send", "to=" + encode(destination) + "&text=" + encode(message.getBody()));
		}
	}

	public boolean allowAction(int action) {
		// Each comma piece must equal the action's text exactly. With "1,3", action 3 is allowed;
		// with "1, 3" it is not, because the space stays in the piece.
		return Arrays.asList(setting("sms.actions").split(",")).contains(Integer.toString(action));
	}

	public int removeQueryService(String queryCode) throws Exception {
		// The gateway's trimmed answer is read as the result code; an answer that is not a number
		// throws NumberFormatException.
		return Integer.parseInt(post("/remove", "service=" + encode(queryCode)).trim());
	}
}

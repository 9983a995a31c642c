/*
 * Stand-in for the SMS gateway, which is not to be had here.
 */
package sms;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * A small SMS gateway over HTTP. POST /send with the form to, text appends a line
 * "destination TAB text" to the outbox file. POST /remove with the form service drops that
 * query service and answers 0, or 1 when it does not have it. Run: SmsGateway port outbox
 * [query service codes...]
 */
public class SmsGateway {

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]), Arrays.copyOfRange(args, 2, args.length));
		System.out.println("SMS gateway on port " + server.getAddress().getPort() + ", outbox " + args[1]);
	}

	/**
	 * Starts the gateway (port 0: a free one) keeping the query services given.
	 */
	public static HttpServer start(int port, Path outbox, String... services) throws IOException {
		Set<String> kept = new HashSet<String>(Arrays.asList(services));
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/send", exchange -> {
			Map<String, String> form = form(exchange);
			Files.writeString(outbox, form.get("to") + "\t" + form.get("text") + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			answer(exchange, "sent");
		});
		server.createContext("/remove", exchange -> answer(exchange, kept.remove(form(exchange).get("service")) ? "0" : "1"));
		server.start();
		return server;
	}

	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] parts = pair.split("=", 2);
			form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
		}
		return form;
	}

	private static void answer(HttpExchange exchange, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}

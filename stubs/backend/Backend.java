/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine,
 * JDK classes only, that builds each answer from the data rows in data.tsv beside it and serves
 * the icons in icons/. From the project folder: java stubs/backend/Backend.java [port]
 * (8080 by default, where BeanUtils.BASE_URL points). Tests start it on a free port.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class Backend {
	private static final Path DIR = Path.of("stubs", "backend");
	/** Request path, the kind of rows that answer it, and the key that lists them. */
	private static final String[][] ROUTES = {
			{"/googleplay/videohot/get_video_category.php", "category", "categorys"},
			{"/googleplay/videohot/get_video_playlist.php", "video", "videos"},
			{"/googleplay/fireflight_ads/moreapp_chplay.php", "app", "beans"}};

	/** A data row: its kind and its fields, each a key of the answer's objects. */
	private record Row(String kind, Map<String, String> fields) {
	}

	private final List<Row> rows = new ArrayList<>();
	private final HttpServer server;

	public Backend(int port) throws IOException {
		for (String line : Files.readAllLines(DIR.resolve("data.tsv"))) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			String[] cells = line.split("\t");
			Map<String, String> fields = new LinkedHashMap<>();
			for (int i = 1; i < cells.length; i++) {
				String[] pair = cells[i].split("=", 2);
				fields.put(pair[0], pair[1]);
			}
			rows.add(new Row(cells[0], fields));
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		for (String[] route : ROUTES) {
			server.createContext(route[0], exchange -> answer(exchange, route[1], route[2]));
		}
		server.createContext("/icons/", exchange -> send(exchange, "image/png",
				Files.readAllBytes(DIR.resolve("icons").resolve(Path.of(exchange.getRequestURI().getPath()).getFileName()))));
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Lists the rows of the kind whose fields agree with every form field of the request. */
	private void answer(HttpExchange exchange, String kind, String listKey) throws IOException {
		Map<String, String> form = new HashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			String[] keyValue = pair.split("=", 2);
			if (keyValue.length == 2) {
				form.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
						URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
			}
		}
		String base = "http://localhost:" + port() + "/";
		StringJoiner list = new StringJoiner(",", "{" + quote(listKey) + ":[", "]}");
		for (Row row : rows) {
			if (row.kind().equals(kind) && form.entrySet().stream().allMatch(
					field -> field.getValue().equals(row.fields().getOrDefault(field.getKey(), field.getValue())))) {
				StringJoiner object = new StringJoiner(",", "{", "}");
				row.fields().forEach((key, value) -> object.add(quote(key) + ":" + quote(value.replace("{base}", base))));
				list.add(object.toString());
			}
		}
		send(exchange, "application/json; charset=utf-8", list.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	public static void main(String[] args) throws IOException {
		Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("backend stand-in on http://localhost:" + backend.port() + "/");
	}
}

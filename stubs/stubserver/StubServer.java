/*
 * Stand-in for the dictionary's web server, on the JDK's built-in HTTP server: it serves the
 * dictionary data files of stubs/data/ under /data/ and, as the licence server, refuses every
 * redemption. Run from the project's root: java stubs/stubserver/StubServer.java [port]
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class StubServer {
	public static HttpServer start(int port, File dataDir) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/data/", exchange -> {
			File file = new File(dataDir, new File(exchange.getRequestURI().getPath()).getName());
			if (file.isFile())
				send(exchange, 200, Files.readAllBytes(file.toPath()));
			else
				send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
		});
		server.createContext("/redeem", exchange -> send(exchange, 403, "refused".getBytes(StandardCharsets.UTF_8)));
		server.start();
		return server;
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, new File("stubs/data"));
	}
}

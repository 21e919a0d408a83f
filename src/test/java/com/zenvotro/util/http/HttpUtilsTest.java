/*
 * Checks the HTTP download and upload helpers against servers on a free loopback port. Before each
 * test a fresh JDK HttpServer is started whose /file handler records the method and Authorization
 * header of every request in m_seen, keeps the request body in m_received and answers "got N" for
 * an N-byte body. The first two tests compare those records with what the helpers were asked to
 * send; the third swaps in a raw socket loop to count the connections one upload opens.
 */
package com.zenvotro.util.http;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HttpUtilsTest {

	/**
	 * The header value the helpers are expected to send for user "user" and password "password":
	 * "Basic " followed by the Base64 of "user:password".
	 */
	private static final String BASIC = "Basic " + Base64.getEncoder().encodeToString("user:password".getBytes());

	private HttpServer m_server;
	/**
	 * One entry per request handled, in arrival order, so comparing it with a one-element list
	 * also proves that exactly one request was made.
	 */
	private final List<String> m_seen = new ArrayList<>();
	private byte[] m_received;

	@BeforeEach
	void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which url() reads back; backlog 0 asks for the
		// system default.
		m_server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		m_server.createContext("/file", exchange -> {
			m_seen.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Authorization"));
			m_received = exchange.getRequestBody().readAllBytes();
			byte[] body = ("got " + m_received.length).getBytes();
			// A non-empty request body gets 201 and an empty one 200, so the status also shows
			// whether a body arrived; "got 3000", for example, is 8 bytes, and that length is sent
			// as the response length.
			exchange.sendResponseHeaders(m_received.length > 0 ? 201 : 200, body.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(body);
			}
		});
		m_server.start();
	}

	@AfterEach
	void stopServer() {
		// Delay 0 stops the server at once, so each test gets a new server and a new port.
		m_server.stop(0);
	}

	private URL url() throws Exception {
		return new URL("http://127.0.0.1:" + m_server.getAddress().getPort() + "/file");
	}

	@Test
	void downloadSendsBasicAuthAndReturnsCodeAndBody() throws Exception {
		HttpMessage msg = HttpUtils.download(url(), "user", "password");

		assertEquals(List.of("GET " + BASIC), m_seen);
		assertEquals(200, msg.getResponseCode());
		assertEquals("got 0", new String(msg.getInputStream().readAllBytes()));
	}

	@Test
	void uploadPutsWholeBodyWithBasicAuth() throws Exception {
		// 3000 bytes of i * 7 truncated to a byte, so a reordered or shortened body would differ
		// from m_received.
		byte[] data = new byte[3000];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) (i * 7);

		HttpMessage msg = HttpUtils.upload(new ByteArrayInputStream(data), url(), "user", "password");

		assertEquals(201, msg.getResponseCode());
		assertEquals("got 3000", new String(msg.getInputStream().readAllBytes()));
		assertEquals(List.of("PUT " + BASIC), m_seen);
		assertArrayEquals(data, m_received);
	}

	@Test
	void uploadSendsItsRequestOnOneConnection() throws Exception {
		// try-with-resources closes the listener after the asserts; that makes accept throw and
		// ends the server thread through the empty catch.
		try (ServerSocket listener = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
			AtomicInteger connections = new AtomicInteger();
			Thread server = new Thread(() -> {
				try {
					// Every accepted connection is counted, so a second connection, such as a
					// retry, would raise the count above 1.
					while (true) {
						try (Socket s = listener.accept()) {
							connections.incrementAndGet();
							BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
							String line;
							// Reads header lines up to the blank line that ends them; null means
							// the client closed before finishing the headers, and then no reply is
							// written.
							while ((line = in.readLine()) != null && !line.isEmpty())
								;
							if (line != null) {
								// Skips the two characters of the body "hi", then replies 201 with
								// the two-byte body "ok"; closing the socket ends the connection.
								in.skip(2);
								s.getOutputStream().write("HTTP/1.1 201 Created\r\nContent-Length: 2\r\n\r\nok".getBytes());
							}
						}
					}
				} catch (IOException closed) {
				}
			});
			server.start();

			HttpMessage msg = HttpUtils.upload(new ByteArrayInputStream("hi".getBytes()),
					new URL("http://127.0.0.1:" + listener.getLocalPort() + "/file"), "user", "password");

			assertEquals(201, msg.getResponseCode());
			assertEquals("ok", new String(msg.getInputStream().readAllBytes()));
			assertEquals(1, connections.get());
		}
	}
}

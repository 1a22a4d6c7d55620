/*
 * Tests RandomLineFetcher against a local JDK HTTP server that answers every path with the reply
 * string the test sets. A list of names split by # must set SoundManager.rivalPackage to one of
 * them, while a single name or a refused connection must leave it unchanged.
 */
package com.game.minipocket.games24.mototrafficnightrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RandomLineFetcherTest {

	HttpServer server;
	String reply;

	@Before
	public void serve() throws Exception {
		// A known starting value, so an unchanged result can be detected.
		SoundManager.rivalPackage = "com.example.before";
		// Port 0 lets the system pick a free port.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = reply.getBytes(StandardCharsets.US_ASCII);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/game.jpg";
	}

	@Test
	public void aListSetsTheRivalPackageToOneOfItsNames() {
		reply = "com.example.one#com.example.two#com.example.three";
		new RandomLineFetcher().fetchRandomLine(url());
		// Asserting straight after the call relies on fetchRandomLine finishing its request before
		// it returns; the third name is never expected.
		assertTrue(SoundManager.rivalPackage, Arrays.asList("com.example.one", "com.example.two").contains(SoundManager.rivalPackage));
	}

	@Test
	public void aReplyWithoutAListOrNoReplyLeavesItAsItWas() throws Exception {
		reply = "com.example.single";
		new RandomLineFetcher().fetchRandomLine(url());
		assertEquals("com.example.before", SoundManager.rivalPackage);

		int refused;
		// The socket is closed at once, so nothing listens on that port and the connection is
		// refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			refused = socket.getLocalPort();
		}
		new RandomLineFetcher().fetchRandomLine("http://127.0.0.1:" + refused + "/game.jpg");
		assertEquals("com.example.before", SoundManager.rivalPackage);
	}
}

/*
 * Plain stand-in for the game's server, which is not part of this project: on this machine, at
 * the port of the manifest's game_server_url, it answers register and order with success and
 * keeps what it received, in order, where a test can read it.
 */
package com.garrino.game.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameServer {
    public static final int PORT = 18666;
    public final List<Map<String, String>> registers = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    public final List<Map<String, String>> orders = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private HttpServer server;

    public GameServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/register", keepInto(registers));
        server.createContext("/order", keepInto(orders));
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private static HttpHandler keepInto(final List<Map<String, String>> received) {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Map<String, String> form = new HashMap<>();
                for (String pair : body.split("&")) {
                    String[] kv = pair.split("=", 2);
                    form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
                received.add(form);
                byte[] answer = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, answer.length);
                OutputStream out = exchange.getResponseBody();
                out.write(answer);
                out.close();
            }
        };
    }
}

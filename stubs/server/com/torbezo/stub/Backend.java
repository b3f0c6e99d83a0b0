/*
 * Stand-in for the app's backend server, written for this project: a small HTTP server on this
 * machine's loopback that answers the addresses of ApiUrls and the OPT codes sent to
 * interServiceUrl, in the JSON that the app's callers parse (code -1 is success, msg on failure),
 * from state it keeps in memory, seeded from seed.json beside this folder.
 */
package com.torbezo.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Backend {
    /** Answers one request; the returned object is sent as JSON. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A request: its path and its parameters, from the query, a form body or a multipart body. */
    public static class Req {
        public String method;
        public String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    /** An answer sent as it is (a page, an image), with its content type. */
    public static class Raw {
        final byte[] body;
        final String type;

        public Raw(byte[] body, String type) {
            this.body = body;
            this.type = type;
        }
    }

    public static final String SERVICE_PATH = "/qr/interService/service";

    public final Store store;
    private final Map<String, Handler> paths = new HashMap<>();
    private final Map<String, Handler> opts = new HashMap<>();
    private final HttpServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(Backend.class.getResourceAsStream("/seed.json"), baseUrl());
        Api.register(this);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server on the loopback port given, or on a free one for 0. */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void path(String path, Handler handler) {
        paths.put(path, handler);
    }

    public void opt(int code, Handler handler) {
        opts.put(String.valueOf(code), handler);
    }

    /** A success answer, to which the handler adds its data. */
    public static Map<String, Object> ok() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", -1);
        answer.put("msg", "成功");
        return answer;
    }

    /** A success answer with one piece of data. */
    public static Map<String, Object> ok(String key, Object value) {
        Map<String, Object> answer = ok();
        answer.put(key, value);
        return answer;
    }

    public static Map<String, Object> fail(String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 1);
        answer.put("msg", msg);
        return answer;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.method = exchange.getRequestMethod();
        req.path = exchange.getRequestURI().getPath();
        parseForm(exchange.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, req);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        Object answer;
        int status = 200;
        try {
            Handler handler = SERVICE_PATH.equals(req.path) ? opts.get(req.param("OPT")) : paths.get(req.path);
            if (handler == null) {
                status = 404;
                answer = fail("no such service: " + req.path + " " + req.param("OPT"));
            } else {
                synchronized (store) {
                    answer = handler.handle(req);
                }
            }
        } catch (Exception e) {
            status = 500;
            answer = fail(String.valueOf(e));
        }
        String contentType = "application/json; charset=utf-8";
        byte[] out;
        if (answer instanceof Raw) {
            out = ((Raw) answer).body;
            contentType = ((Raw) answer).type;
        } else {
            out = (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the stand-in on the port given (8099 by default) until the process is stopped. */
    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("backend stand-in at " + backend.baseUrl());
    }
}

// Stand-in for the app's server, which cannot be had: serves the five form-posted api/ endpoints
// from data.json beside this file, and the advert photos (the PNGs here) under the same base, over
// HTTP on 127.0.0.1. The data is read from the working directory (the project root under Maven).
package com.fentavan.android.msexcelformula.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StubServer {
    private static final File DIR = new File("stubs/server/com/fentavan/android/msexcelformula/stubserver");

    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, Integer> requests = new HashMap<>();
    private final Set<String> failing = new HashSet<>();
    private int sessions;

    public StubServer(int port) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(new File(DIR, "data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Requests so far to a path under the base, e.g. "api/getAttachmentList" or "advert1.png". */
    public synchronized int getRequestCount(String path) {
        Integer n = requests.get(path);
        return n == null ? 0 : n;
    }

    /** From now on the path answers with the HTTP error status 500 and no body. */
    public synchronized void fail(String path) {
        failing.add(path);
    }

    /** The modified_date that api/getLastUpdateTime gives from now on. */
    public synchronized void setModifiedDate(String date) {
        data.addProperty("modified_date", date);
    }

    /** The advert's click_num, or -1 for an unknown id. */
    public synchronized int getClickNum(int advertId) {
        JsonObject advert = advert(advertId);
        return advert == null ? -1 : advert.get("click_num").getAsInt();
    }

    private JsonObject advert(int id) {
        for (JsonElement e : data.getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        requests.put(path, getRequestCount(path) + 1);
        Map<String, String> form = form(ex.getRequestBody());
        if (failing.contains(path)) {
            send(ex, 500, "text/plain", new byte[0]);
            return;
        }
        JsonObject reply = new JsonObject();
        switch (path) {
            case "api/getLastUpdateTime":
                String key = "stub-session-" + (++sessions);
                ex.getResponseHeaders().add("Set-Cookie", "session=" + key);
                reply.addProperty("error_code", 0);
                reply.addProperty("session_key", key);
                reply.add("modified_date", data.get("modified_date"));
                break;
            case "api/getAttachmentList":
                reply.add("attachment_list", data.get("attachment_list"));
                break;
            case "api/getCategoryList":
                reply.add("categoryList", data.get("categoryList"));
                break;
            case "api/getAdverisList":
                reply.addProperty("error_code", 0);
                reply.add("list", data.get("list"));
                break;
            case "api/updateClickNum":
                JsonObject advert = form.containsKey("id") ? advert(Integer.parseInt(form.get("id"))) : null;
                if (advert != null) {
                    advert.addProperty("click_num", advert.get("click_num").getAsInt() + 1);
                }
                reply.addProperty("error_code", advert == null ? 1 : 0);
                break;
            default:
                File file = new File(DIR, path);
                boolean found = path.endsWith(".png") && file.isFile();
                // Sent as plain bytes: the JVM's URL.getContent then hands back a stream, as Android's does.
                send(ex, found ? 200 : 404, "application/octet-stream", found ? Files.readAllBytes(file.toPath()) : new byte[0]);
                return;
        }
        send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the stand-in alone from the project root; args[0] is the port (default 0, any). */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.start();
        System.out.println("Stub server at " + server.getBaseUrl());
    }
}

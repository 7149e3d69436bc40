/*
 * Stand-in for the vendor cloud, a server that commands devices and that this machine lacks: the
 * JDK's HTTP server on 127.0.0.1, keeping users, sessions, bound modules and device names in
 * memory. It serves every path that FluxWebApi and CommandClient call and answers as the app reads
 * it: {"OK":true,"Result":"<text>"} or {"OK":false,"err_code":N,"err_msg":"..."}.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class CloudStandIn implements Closeable {

    static final int FAILED = 1;
    static final int SESSION_TIMEOUT = 3;
    static final int DEVICE_OFFLINE = 6;
    static final String SESSION_COOKIE = "FluxSession";

    private final HttpServer server;
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> uniqueIds = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> boundModules = new ConcurrentHashMap<>();
    /** Device names by MAC address, as the app uploaded them. */
    public final Map<String, String> deviceNames = new ConcurrentHashMap<>();

    public CloudStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String answer;
        try {
            answer = answer(exchange, path.substring(path.lastIndexOf('/') + 1), body);
        } catch (RuntimeException e) {
            answer = error(FAILED, "bad request: " + e);
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }

    private String answer(HttpExchange exchange, String name, String body) {
        if (name.equals("AB003.ashx")) {
            return ok(exchange.getRequestHeaders().getFirst("zg-app-cmd") + "?" + body);
        }
        JsonObject json = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        String user = text(json, "UserID");
        switch (name) {
            case "PostRegisterUser":
                if (passwords.putIfAbsent(user, text(json, "Password")) != null) {
                    return error(FAILED, "user exists");
                }
                uniqueIds.put(user, UUID.randomUUID().toString());
                boundModules.put(user, new ArrayList<>());
                return ok("");
            case "PostLoginForUser":
                if (!text(json, "Password").equals(passwords.get(user))) {
                    return error(FAILED, "wrong user or password");
                }
                String session = UUID.randomUUID().toString();
                sessions.put(session, user);
                exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + session + "; Path=/");
                return ok("");
            case "PostResetPassword":
                return passwords.containsKey(user) ? ok("") : error(FAILED, "unknown user");
        }
        String me = sessionUser(exchange.getRequestHeaders().getFirst("Cookie"));
        if (me == null) {
            return error(SESSION_TIMEOUT, "session timeout");
        }
        List<JsonObject> mine = boundModules.get(me);
        String mac = query(exchange, "macAddress");
        switch (name) {
            case "PostBindMeWithModel":
            case "PostBindMeWithModelAES":
                JsonObject module = json.getAsJsonObject("Module");
                unbind(mine, text(module, "MacAddress"));
                mine.add(module);
                return ok("");
            case "GetMyBindModuleItems":
                return ok(new Gson().toJson(mine));
            case "GetBindedUserListByMacAddress":
                JsonArray users = new JsonArray();
                boundModules.forEach((account, modules) -> {
                    if (modules.stream().anyMatch(m -> text(m, "MacAddress").equals(mac))) {
                        JsonObject entry = new JsonObject();
                        entry.addProperty("UserID", account);
                        entry.addProperty("UniID", uniqueIds.get(account));
                        users.add(entry);
                    }
                });
                return ok(users.toString());
            case "GetUnBindMeByMacAddress":
                return unbind(mine, mac) ? ok("") : error(FAILED, "not bound");
            case "PostUnBindUserByAssociateUniID":
                for (Map.Entry<String, String> entry : uniqueIds.entrySet()) {
                    if (entry.getValue().equals(user) && unbind(boundModules.get(entry.getKey()), text(json, "MacAddress"))) {
                        return ok("");
                    }
                }
                return error(FAILED, "not bound");
            case "PostRequestCommand":
                return mine.stream().anyMatch(m -> text(m, "MacAddress").equals(text(json, "MacAddress")))
                        ? ok(text(json, "HexData")) : error(DEVICE_OFFLINE, "device offline");
            case "PostUpdateDeviceName":
                for (JsonElement device : JsonParser.parseString(text(json, "Devices")).getAsJsonArray()) {
                    deviceNames.put(text(device.getAsJsonObject(), "MacAddress"), text(device.getAsJsonObject(), "DeviceName"));
                }
                return ok("");
            default:
                return null;
        }
    }

    private String sessionUser(String cookieHeader) {
        if (cookieHeader != null) {
            for (String cookie : cookieHeader.split(";\\s*")) {
                if (cookie.startsWith(SESSION_COOKIE + "=")) {
                    return sessions.get(cookie.substring(SESSION_COOKIE.length() + 1));
                }
            }
        }
        return null;
    }

    private static boolean unbind(List<JsonObject> modules, String mac) {
        return modules != null && modules.removeIf(m -> text(m, "MacAddress").equals(mac));
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return "";
    }

    private static String text(JsonObject json, String name) {
        return json.has(name) ? json.get(name).getAsString() : "";
    }

    private static String ok(String result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("OK", true);
        answer.addProperty("Result", result);
        return answer.toString();
    }

    private static String error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("OK", false);
        answer.addProperty("err_code", code);
        answer.addProperty("err_msg", message);
        return answer.toString();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}

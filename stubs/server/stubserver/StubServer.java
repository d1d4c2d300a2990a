/*
 * Stub of the app's server (the one that http.ServiceAPI.BASE_URL names), for runs and tests on this
 * machine: the JDK's com.sun.net.httpserver on a loopback port, serving files from a data folder.
 *   reginfo/usermgr.php  acttype 1 register, 2 log in, 3 user info, 4 new password, 8 VIP application
 *                        (billing: always answered unpaid). Users live as long as the server runs.
 *   reginfo/viplist.php  viplist.json;  reginfo/userrec.php acttype 10 appends a user's record to records.txt
 *   A password is read from a POST body only, never from the URL.
 *   wzj/upload/<file>, data/upload/<uid>/<file>, data/upload/publicfiles/<file>  files of the data folder
 *   upload/uploadfile.php?foldername=X  stores the POST body under uploads/X/
 * Start: java stubs/server/stubserver/StubServer.java <port> <data folder>
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {
    private final HttpServer server;
    private final Path data;
    private final Map<String, String[]> users = new ConcurrentHashMap<>(); // phone -> id, name, password, viptype
    private int nextId = 1001;

    public StubServer(int port, Path data) throws IOException {
        this.data = data.toAbsolutePath();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(Integer.parseInt(args[0]), Path.of(args[1]));
        s.start();
        System.out.println("stub server on " + s.baseUrl() + " serving " + s.data);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> p = parse(ex.getRequestURI().getRawQuery());
            p.remove("password");
            if ("POST".equals(ex.getRequestMethod()) && !path.startsWith("/upload/")) {
                p.putAll(parse(new String(body, StandardCharsets.UTF_8)));
            }
            if (path.equals("/reginfo/usermgr.php")) {
                send(ex, 200, userMgr(p));
            } else if (path.equals("/reginfo/viplist.php")) {
                sendFile(ex, data.resolve("viplist.json"));
            } else if (path.equals("/reginfo/userrec.php") && "10".equals(p.get("acttype"))) {
                String[] user = users.get(p.getOrDefault("phone", ""));
                if (user == null || !user[2].equals(p.get("password"))) {
                    send(ex, 200, result("1"));
                    return;
                }
                String line = p.get("phone") + "\t" + p.get("fname") + "\t" + p.get("title") + "\t" + p.get("timeM") + "\n";
                synchronized (this) {
                    Files.writeString(data.resolve("records.txt"), line, StandardCharsets.UTF_8,
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
                send(ex, 200, "{\"resultCode\":\"0\"}");
            } else if (path.equals("/upload/uploadfile.php")) {
                Path dir = safe(data.resolve("uploads"), p.getOrDefault("foldername", "default"));
                Files.createDirectories(dir);
                Files.write(dir.resolve(System.nanoTime() + ".txt"), body);
                send(ex, 200, "upload ok");
            } else if (path.startsWith("/wzj/upload/")) {
                sendFile(ex, safe(data, path.substring("/wzj/upload/".length())));
            } else if (path.startsWith("/data/upload/")) {
                sendFile(ex, safe(data, path.substring("/data/upload/".length())));
            } else {
                send(ex, 404, "not found");
            }
        } catch (IllegalArgumentException e) {
            send(ex, 404, "not found");
        } catch (RuntimeException e) {
            send(ex, 500, String.valueOf(e));
        }
    }

    private synchronized String userMgr(Map<String, String> p) throws IOException {
        String phone = p.getOrDefault("phone", "");
        String[] user = users.get(phone);
        boolean pass = user != null && user[2].equals(p.get("password"));
        switch (p.getOrDefault("acttype", "")) {
            case "1":
                if (user != null || phone.isEmpty()) return result("1");
                users.put(phone, new String[]{String.valueOf(nextId++), p.get("username"), p.get("password"),
                        p.getOrDefault("viptype", "")});
                return result("0");
            case "2":
                return pass ? "{\"resultCode\":\"0\",\"UserID\":\"" + user[0] + "\"}" : result("1");
            case "3":
                if (!pass) return result("1");
                return "{\"resultCode\":\"0\",\"viptype\":\"" + esc(user[3]) + "\",\"resultMessage\":\""
                        + esc(read("message.txt")) + "\",\"filever\":" + read("filever.txt") + "}";
            case "4":
                if (user == null) return result("1");
                user[2] = p.get("password");
                return result("0");
            case "8":
                return "{\"resultCode\":\"1\",\"resultMessage\":\"unpaid\"}";
            default:
                return result("1");
        }
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8).trim();
    }

    private static String result(String code) {
        return "{\"resultCode\":\"" + code + "\"}";
    }

    private static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
    }

    private static Path safe(Path root, String relative) {
        Path p = root.resolve(relative).normalize();
        if (!p.startsWith(root)) throw new IllegalArgumentException("outside the data folder");
        return p;
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void sendFile(HttpExchange ex, Path file) throws IOException {
        if (Files.isRegularFile(file)) {
            send(ex, 200, Files.readAllBytes(file));
        } else {
            send(ex, 404, "not found");
        }
    }

    private static void send(HttpExchange ex, int code, String text) throws IOException {
        send(ex, code, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

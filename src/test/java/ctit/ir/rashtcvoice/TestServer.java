/*
 * Runs one HTTPS server per JVM that records every request, so a test can set replies by path,
 * drive the app, wait with await while the main looper runs, and then inspect what was sent. start
 * is meant to run before each test: every call clears the recorded requests, replies and statuses,
 * but only the first call creates the server, so replies set before start are lost.
 */
package ctit.ir.rashtcvoice;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.net.ssl.SSLContext;

/**
 * Serves the app's server names, which src/test/resources/hosts maps to 127.0.0.1, over
 * HTTPS on port 443, answering each path with the reply a test sets.
 */
public class TestServer {
    public static class Received {
        public String method, path, body;
        public Headers headers;

        /**
         * Gives the first field with this name, both sides URL-decoded, so with a body "a=1&b=x+y"
         * form("b") gives "x y"; a name that is not present gives null.
         */
        public String form(String name) {
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                if (URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name))
                    return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
            return null;
        }
    }

    /**
     * The server's handler thread adds to this list while the test thread reads it, so a
     * copy-on-write list keeps iteration consistent.
     */
    public static final List<Received> received = new CopyOnWriteArrayList<>();
    private static final Map<String, String> replies = new ConcurrentHashMap<>();
    private static final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    private static boolean started;

    public static synchronized void start() throws Exception {
        received.clear();
        replies.clear();
        statuses.clear();
        if (started) return;
        HttpHandler handler = exchange -> {
            Received r = new Received();
            r.method = exchange.getRequestMethod();
            r.path = exchange.getRequestURI().getPath();
            r.headers = exchange.getRequestHeaders();
            r.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.add(r);
            // A path with no reply set gets an empty body with status 200.
            byte[] reply = replies.getOrDefault(r.path, "").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length is counted in UTF-8 bytes, not characters; for an empty reply a length of
            // 0 tells HttpServer to use chunked encoding.
            exchange.sendResponseHeaders(statuses.getOrDefault(r.path, HttpURLConnection.HTTP_OK), reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        };
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        https.createContext("/", handler);
        https.start();
        // The flag is set only after the bind succeeds, so a failed start is tried again on the
        // next call.
        started = true;
    }

    public static void reply(String path, String body) {
        reply(path, HttpURLConnection.HTTP_OK, body);
    }

    public static void reply(String path, int status, String body) {
        // A later call for the same path replaces both the status and the body.
        statuses.put(path, status);
        replies.put(path, body);
    }

    public static Received request(String path) {
        // The earliest matching request wins when a path was requested more than once.
        for (Received r : received) if (r.path.equals(path)) return r;
        return null;
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The loop runs at most 500 times with a 20 ms sleep each, which gives the ten seconds.
        // Each pass idles the main looper so that callbacks posted to the main thread, such as
        // RequestQueue deliveries, actually run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}

// Stand-in for the app's backend at backend.example, which cannot be had: the signup API (HTTPS, port 8000,
// POST /signup: SignupApi through Retrofit, certificate for backend.example in signup.p12, trusted by a run
// through signup-trust.p12) and the sponsor API (HTTPS, port 802, POST /sponsor/fetch:
// SponsorFetcher through SecureRequests, certificate for localhost in sponsor.p12, the same
// as res/raw/my_cert). It listens on the loopback address only; a run points backend.example at it with a
// JVM hosts file (-Djdk.net.hosts.file=stubs/hosts). Tests start it with start(); alone it runs as the
// README says (java ... backend.BackendServer stubs/backend/sponsors.json).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {
    private static HttpsServer signupServer;
    private static HttpsServer sponsorServer;
    private static volatile String sponsors = "[]";
    private static final List<String> signups = new CopyOnWriteArrayList<>();
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();

    /** The sponsors that POST /sponsor/fetch answers with, as a JSON array of Sponsor objects. */
    public static void setSponsors(String json) {
        sponsors = json;
    }

    /** The bodies of the signup requests received so far. */
    public static List<String> signups() {
        return signups;
    }

    public static synchronized void start() throws Exception {
        if (signupServer != null) return;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        signupServer = HttpsServer.create(new InetSocketAddress(loopback, 8000), 0);
        signupServer.setHttpsConfigurator(new HttpsConfigurator(ssl("stubs/backend/signup.p12")));
        signupServer.createContext("/signup", post(BackendServer::signup));
        signupServer.start();

        sponsorServer = HttpsServer.create(new InetSocketAddress(loopback, 802), 0);
        sponsorServer.setHttpsConfigurator(new HttpsConfigurator(ssl("stubs/backend/sponsor.p12")));
        sponsorServer.createContext("/sponsor/fetch", post(body -> sponsors));
        sponsorServer.start();
    }

    /** The TLS context of a server whose key and certificate are in the given PKCS12 file. */
    private static SSLContext ssl(String keyFile) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(keyFile))) {
            keys.load(in, "standin".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "standin".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    public static synchronized void stop() {
        if (signupServer == null) return;
        signupServer.stop(0);
        sponsorServer.stop(0);
        signupServer = null;
        sponsorServer = null;
    }

    /** Records the request and answers with the backend token of its user (a JSON string). */
    private static String signup(String body) {
        JsonElement userId = JsonParser.parseString(body).getAsJsonObject().get("userId");
        if (userId == null) return null;
        signups.add(body);
        return "\"" + tokens.computeIfAbsent(userId.getAsString(), id -> UUID.randomUUID().toString()) + "\"";
    }

    interface Api {
        String answer(String body);
    }

    /** A handler for the POST of one API; the answer is JSON, null for a bad request. */
    private static HttpHandler post(Api api) {
        return exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer = null;
            try {
                answer = api.answer(body);
            } catch (RuntimeException e) { // not the JSON asked for: 400
            }
            reply(exchange, answer == null ? 400 : 200, answer == null ? "" : answer);
        };
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0) setSponsors(Files.readString(Path.of(args[0])));
        start();
        System.out.println("Backend stand-in: signup https://backend.example:8000/signup, "
                + "sponsors https://backend.example:802/sponsor/fetch (Ctrl-C stops it)");
    }
}

/*
 * Stand-in for the app's REST backend, which can't be had here: a small HTTP server on 127.0.0.1
 * (a free port) that keeps its state in memory and answers the endpoints the app calls, each answer
 * following from what was sent before. Each area registers its endpoints in one Routes class,
 * listed in areas(). See /work/coord/STANDIN.md (the README names this folder).
 */
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** The endpoints of one area of the app. */
    public interface Routes {
        void register(StandInServer server);
    }

    /** Answers one request; throw a Reply (e.g. Reply.error) to answer with an error. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** Every area's endpoints; each area adds its Routes class here. */
    static List<Routes> areas() {
        return Arrays.asList(
                new UserRoutes(),
                new BannerRoutes(),
                new AirdropRoutes(),
                new PushRoutes(),
                new TabsRoutes(),
                new ProfileRoutes(),
                new ExtrasRoutes(),
                new WalletAuthRoutes(),
                new AuthCoreRoutes(),
                new AwsKeyServices(),
                new ChainRoutes(),
                new MemberRoutes()
        );
    }

    private final List<Route> routes = new ArrayList<>();
    /** The accounts and sessions every area shares. */
    public final Accounts accounts = new Accounts();
    private final Map<Class<?>, Routes> areas = new HashMap<>();
    private HttpServer server;

    public StandInServer() {
        for (Routes area : areas()) {
            areas.put(area.getClass(), area);
            area.register(this);
        }
    }

    /** The registered Routes object of that class, to read its state (e.g. a sent code). */
    @SuppressWarnings("unchecked")
    public <T extends Routes> T area(Class<T> type) {
        return (T) areas.get(type);
    }

    /** Adds an endpoint; path segments written {name} match any value, read with call.path(name). */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(null, method, pattern, handler));
    }

    /** Adds an endpoint of one https host (see TlsListener), e.g. "rpc.service.example". */
    public void route(String host, String method, String pattern, Handler handler) {
        routes.add(new Route(host, method, pattern, handler));
    }

    public StandInServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::serve);
        server.start();
        try {
            TlsListener.serve(this);
        } catch (Exception e) {
            throw new IOException("the https side did not start", e);
        }
        return this;
    }

    public void stop() {
        if (TlsListener.current == this) {
            TlsListener.current = null;
        }
        if (server != null) {
            server.stop(0);
        }
    }

    /** "127.0.0.1:port", the form of the app's API-host setting. */
    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Reply error) {
            reply = error;
        } catch (Exception e) {
            reply = Reply.error(500, 500, String.valueOf(e));
        }
        byte[] bytes = reply.bytes != null ? reply.bytes
                : (reply.text != null ? reply.text : reply.body.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        if (reply.location != null) {
            exchange.getResponseHeaders().set("Location", reply.location);
        }
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        for (Route route : routes) {
            Map<String, String> params = route.host == null || route.host.equals(host) ? route.match(method, path) : null;
            if (params != null) {
                return route.handler.handle(new Call(this, exchange, params, query(exchange), body(exchange)));
            }
        }
        throw Reply.error(404, 404, "no such endpoint: " + method + " " + path);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        return pairs(exchange.getRequestURI().getRawQuery());
    }

    /** The name=value pairs of a query or form, decoded. */
    private static Map<String, String> pairs(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static JSONObject body(HttpExchange exchange) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(bytes);
        }
        String text = bytes.toString(StandardCharsets.UTF_8).trim();
        if (String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
            // A form's fields, read as the JSON body's members.
            JSONObject form = new JSONObject();
            for (Map.Entry<String, String> field : pairs(text).entrySet()) {
                form.put(field.getKey(), field.getValue());
            }
            return form;
        }
        return text.startsWith("{") ? new JSONObject(text) : new JSONObject();
    }

    private static final class Route {
        final String host;
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String host, String method, String pattern, Handler handler) {
            this.host = host;
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String path) {
            String[] parts = path.split("/");
            if (!this.method.equals(method) || parts.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (segments[i].startsWith("{") && segments[i].endsWith("}")) {
                    params.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
                } else if (!segments[i].equals(parts[i])) {
                    return null;
                }
            }
            return params;
        }
    }
}

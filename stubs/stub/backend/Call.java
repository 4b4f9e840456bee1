/*
 * Part of the stand-in backend (see StandInServer): one request as a route sees it.
 */
package stub.backend;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONObject;

import java.util.Map;

public final class Call {

    public final StandInServer server;
    public final HttpExchange exchange;
    /** The JSON body; an empty object when the request has none. */
    public final JSONObject body;
    private final Map<String, String> pathParams;
    private final Map<String, String> query;

    Call(StandInServer server, HttpExchange exchange, Map<String, String> pathParams,
            Map<String, String> query, JSONObject body) {
        this.server = server;
        this.exchange = exchange;
        this.pathParams = pathParams;
        this.query = query;
        this.body = body;
    }

    public String path(String name) {
        return pathParams.get(name);
    }

    /** A query parameter, or null. */
    public String query(String name) {
        return query.get(name);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The account of the session this request carries ("Authorization: HIN token"), or null. */
    public Accounts.Account user() {
        String auth = header("Authorization");
        return auth != null && auth.startsWith("HIN ") ? server.accounts.bySession(auth.substring(4)) : null;
    }

    /** As user(), but a request without a live session is answered with HTTP 401. */
    public Accounts.Account requireUser() throws Reply {
        Accounts.Account account = user();
        if (account == null) {
            throw Reply.error(401, 401, "login required");
        }
        return account;
    }
}

/*
 * Part of the stand-in backend (see StandInServer): the push-token endpoints of the boot area. A
 * token sent for a channel is bound to the signed-in account; unbind drops the channel's token of
 * the session named in its Authorization header.
 */
package stub.backend;

import java.util.HashMap;
import java.util.Map;

public final class PushRoutes implements StandInServer.Routes {

    /** Bound tokens: account id -> (channel -> token). */
    private final Map<Long, Map<String, String>> tokens = new HashMap<>();

    /** The token bound for that account and channel, or null. */
    public synchronized String boundToken(long accountId, String channel) {
        Map<String, String> channels = tokens.get(accountId);
        return channels != null ? channels.get(channel) : null;
    }

    @Override
    public void register(StandInServer server) {
        server.route("POST", "/v1/push/{channel}/token/", call -> {
            Accounts.Account user = call.requireUser();
            String token = call.body.optString("push_token");
            if (token.isEmpty()) {
                throw Reply.error(300001, "push_token missing");
            }
            synchronized (this) {
                tokens.computeIfAbsent(user.id, id -> new HashMap<>()).put(call.path("channel"), token);
            }
            return Reply.ok(null);
        });
        server.route("POST", "/v1/push/unbind/", call -> {
            Accounts.Account user = call.requireUser();
            synchronized (this) {
                Map<String, String> channels = tokens.get(user.id);
                if (channels != null) {
                    channels.remove(call.query("channel"));
                }
            }
            return Reply.ok(null);
        });
    }
}

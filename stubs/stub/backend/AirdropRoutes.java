/*
 * Part of the stand-in backend (see StandInServer): the airdrop ("mint") of each signed-in user.
 * Starting opens the airdrop; from then on one round is minted every ROUND_SECONDS, each worth
 * ROUND_TOKEN vv, and waits unclaimed until collected. A user marked risky must pass a captcha
 * (send a token) before starting or collecting. Tasks give a bonus once their condition is met:
 * the airdrop started, or a Twitter username sent for the followed account. The round history
 * lists the collected rounds; the danmaku feed serves the messages sent so far.
 */
package stub.backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AirdropRoutes implements StandInServer.Routes {

    public static final long ROUND_SECONDS = 3600;
    public static final BigDecimal ROUND_TOKEN = new BigDecimal("1.5");
    /** Bonus of the "start your first airdrop" task. */
    public static final int START_TASK = 1;
    public static final BigDecimal START_BONUS = new BigDecimal("10");
    /** Bonus of the "follow us on Twitter" task, open once a username was sent for it. */
    public static final int TWITTER_TASK = 2;
    public static final BigDecimal TWITTER_BONUS = new BigDecimal("5");
    public static final String TWITTER_ID = "1001";
    public static final String SITE_KEY = "stand-in-site-key";

    /** One user's airdrop. */
    public static final class Mint {
        public long startedAt;          // seconds; 0 while not open
        public long collectedRounds;
        public long lastCollectAt;
        public BigDecimal vv = BigDecimal.ZERO;
        public boolean risky;
        public final Set<Integer> bonuses = new HashSet<>();
        /** Twitter id followed -> username the user gave. */
        public final Map<String, String> twitter = new HashMap<>();

        long rounds(long now) {
            return startedAt == 0 ? 0 : (now - startedAt) / ROUND_SECONDS;
        }
    }

    private final Map<Long, Mint> mints = new HashMap<>();
    /** The home danmaku messages (id, text, user_id), in the order they were sent. */
    private final JSONArray danmaku = new JSONArray();

    /** A user sends a danmaku message; the server gives it an id. */
    public synchronized JSONObject sendDanmaku(long userId, String text) throws Exception {
        JSONObject message = new JSONObject().put("id", danmaku.length() + 1).put("text", text).put("user_id", userId);
        danmaku.put(message);
        return message;
    }

    public synchronized Mint mint(long userId) {
        return mints.computeIfAbsent(userId, id -> new Mint());
    }

    /** Lets time pass for a user's airdrop, as if started that many seconds earlier. */
    public synchronized void elapse(long userId, long seconds) {
        Mint m = mint(userId);
        if (m.startedAt != 0) {
            m.startedAt -= seconds;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private synchronized JSONObject detail(long userId) throws Exception {
        Mint m = mint(userId);
        long now = now();
        long rounds = m.rounds(now);
        long unclaimed = rounds - m.collectedRounds;
        JSONObject d = new JSONObject();
        d.put("user_id", userId);
        d.put("vv", m.vv.stripTrailingZeros().toPlainString());
        d.put("btc", "0");
        d.put("power", "1");
        d.put("team_power", "0");
        d.put("mint_status", m.startedAt == 0 ? "not_open" : "minting");
        d.put("current_round", rounds);
        d.put("current_round_token", ROUND_TOKEN.stripTrailingZeros().toPlainString());
        d.put("current_round_timestamp", m.startedAt + rounds * ROUND_SECONDS);
        d.put("next_round_number", rounds + 1);
        d.put("next_round_token", ROUND_TOKEN.stripTrailingZeros().toPlainString());
        d.put("next_round_timestamp", m.startedAt == 0 ? 0 : m.startedAt + (rounds + 1) * ROUND_SECONDS);
        d.put("un_collect_round", unclaimed);
        d.put("un_collect_token", ROUND_TOKEN.multiply(BigDecimal.valueOf(unclaimed)).stripTrailingZeros().toPlainString());
        d.put("last_collect_at", m.lastCollectAt);
        d.put("max_suspend_round", 24);
        return d;
    }

    /**
     * True when a risky user sent neither a captcha token nor a captcha error code: the answer
     * then asks for a captcha. A token clears the risk; an error code alone is refused.
     */
    private static boolean needsCaptcha(Mint m, JSONObject body) throws Reply {
        if (!m.risky) {
            return false;
        }
        if (!body.optString("token").isEmpty()) {
            m.risky = false;
            return false;
        }
        if (!body.optString("code").isEmpty()) {
            throw Reply.error(300777, "captcha failed (" + body.optString("code") + ")");
        }
        return true;
    }

    @Override
    public void register(StandInServer server) {
        server.route("GET", "/v1/mint/task/list/", call -> {
            long id = call.requireUser().id;
            JSONArray list = new JSONArray();
            synchronized (this) {
                Mint m = mint(id);
                list.put(new JSONObject().put("title", "Start your first airdrop")
                        .put("description", "Bonus " + START_BONUS.stripTrailingZeros().toPlainString() + " VV")
                        .put("bonus_type", START_TASK)
                        .put("can_collect", m.startedAt != 0 && !m.bonuses.contains(START_TASK)));
                list.put(new JSONObject().put("title", "Follow us on Twitter")
                        .put("description", "Bonus " + TWITTER_BONUS.toPlainString() + " VV")
                        .put("bonus_type", TWITTER_TASK)
                        .put("twitter_link", "https://twitter.com/ExampleProject")
                        .put("twitter_id", TWITTER_ID)
                        .put("can_collect", m.twitter.containsKey(TWITTER_ID) && !m.bonuses.contains(TWITTER_TASK)));
            }
            return Reply.ok(new JSONObject().put("detail", detail(id)).put("list", list));
        });
        server.route("POST", "/v1/mint/start/", call -> {
            long id = call.requireUser().id;
            synchronized (this) {
                Mint m = mint(id);
                if (needsCaptcha(m, call.body)) {
                    return Reply.ok(detail(id).put("risk", true).put("hsk", SITE_KEY));
                }
                if (m.startedAt == 0) {
                    m.startedAt = now();
                }
            }
            return Reply.ok(detail(id));
        });
        server.route("POST", "/v1/mint/collect/", call -> {
            long id = call.requireUser().id;
            synchronized (this) {
                Mint m = mint(id);
                if (m.startedAt == 0) {
                    throw Reply.error(300001, "airdrop not started");
                }
                if (needsCaptcha(m, call.body)) {
                    return Reply.ok(detail(id).put("risk", true).put("hsk", SITE_KEY));
                }
                long rounds = m.rounds(now());
                m.vv = m.vv.add(ROUND_TOKEN.multiply(BigDecimal.valueOf(rounds - m.collectedRounds)));
                m.collectedRounds = rounds;
                m.lastCollectAt = now();
            }
            return Reply.ok(detail(id));
        });
        server.route("GET", "/v1/mint/danmaku/", call -> {
            synchronized (this) {
                return Reply.ok(new JSONObject().put("list", new JSONArray(danmaku.toString())));
            }
        });
        server.route("GET", "/v1/mint/list/", call -> {
            long id = call.requireUser().id;
            JSONArray list = new JSONArray();
            synchronized (this) {
                Mint m = mint(id);
                // The collected rounds, newest first.
                for (long round = m.collectedRounds; round >= 1; round--) {
                    list.put(new JSONObject().put("id", round).put("user_id", id).put("round_number", round)
                            .put("airdrop_at", m.startedAt + round * ROUND_SECONDS)
                            .put("amount", ROUND_TOKEN.stripTrailingZeros().toPlainString()));
                }
            }
            return Reply.ok(new JSONObject().put("list", list));
        });
        server.route("PUT", "/v1/mint/twitter/", call -> {
            long id = call.requireUser().id;
            String name = call.body.optString("twitter_username");
            String followed = call.body.optString("followed_twitter_id");
            if (name.isEmpty() || followed.isEmpty()) {
                throw Reply.error(300003, "twitter username required");
            }
            synchronized (this) {
                mint(id).twitter.put(followed, name);
            }
            return Reply.ok(new JSONObject());
        });
        server.route("POST", "/v1/mint/task/bonus/collect/", call -> {
            long id = call.requireUser().id;
            int type = call.body.optInt("bonus_type");
            if (type == ProfileRoutes.MATE_PRIZE) {
                return call.server.area(ProfileRoutes.class).collectMatePrize(call);
            }
            synchronized (this) {
                Mint m = mint(id);
                boolean open = type == START_TASK ? m.startedAt != 0
                        : type == TWITTER_TASK && m.twitter.containsKey(TWITTER_ID);
                if (!open || !m.bonuses.add(type)) {
                    throw Reply.error(300002, "bonus not available");
                }
                m.vv = m.vv.add(type == START_TASK ? START_BONUS : TWITTER_BONUS);
            }
            return Reply.ok(new JSONObject());
        });
    }
}

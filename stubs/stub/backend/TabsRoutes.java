/*
 * Part of the stand-in backend (see StandInServer): the endpoints of the main screen and its tabs
 * (tabs area). The app config, the events, the message inbox, the Twitter tasks, power stones with
 * their exchange teams, gift boxes, and binding an invite code. Everything starts empty; tests (and
 * a local run) put in events, messages, tasks, stones and boxes with the add methods, and the
 * answers follow from that and from what the app sent since.
 */
package stub.backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TabsRoutes implements StandInServer.Routes {

    /** Error codes of the power stone exchange and the gift boxes, as the app maps them. */
    public static final int OWN_EXCHANGE = 210001;
    public static final int ALREADY_EXCHANGED = 210002;
    public static final int EXCHANGE_COMPLETED = 210003;
    public static final int EXCHANGE_CANCELLED = 210004;
    public static final int WRONG_EXCHANGE_CODE = 210005;
    public static final int OWN_GIFT_CODE = 210006;
    public static final int GIFT_CODE_USED = 210007;
    public static final int GIFT_OF_USER_USED = 210008;
    public static final int WRONG_GIFT_CODE = 210009;
    /** Error codes of a Twitter task's verification (TaskCallback): done already, not verified. */
    public static final int TASK_LIMIT = 710001;
    public static final int TASK_NOT_VERIFIED = 710002;
    /** A task's user_status: the user may still do it, or it was verified. */
    public static final int TASK_PENDING = 1;
    public static final int TASK_APPROVED = 3;

    /** The app config (/v1/mint/config/), AirdropConfig's keys. */
    public final JSONObject config = new JSONObject();

    private final List<JSONObject> events = new ArrayList<>();
    private final Map<Long, List<JSONObject>> messages = new HashMap<>();
    private final List<JSONObject> tasks = new ArrayList<>();
    /** Per account: task id -> user_status, for the tasks it verified. */
    private final Map<Long, Map<Integer, Integer>> taskStatus = new HashMap<>();
    private final Map<Long, List<Stone>> stones = new HashMap<>();
    private final Map<String, Team> teams = new HashMap<>();
    private final Map<String, Box> boxes = new LinkedHashMap<>();
    /** Per account: the owners of the gift boxes it used. */
    private final Map<Long, List<Long>> usedBoxOwners = new HashMap<>();
    private int nextId = 1;

    private static final class Stone {
        String id;
        String name;
        int power;
        int type;
        Team team;
    }

    private static final class Team {
        String id;
        String code;
        Accounts.Account leader;
        int memberCount;
        String state = "open";
        final Map<Accounts.Account, Stone> members = new LinkedHashMap<>();
    }

    private static final class Box {
        String code;
        String name;
        int power;
        int receiverPower;
        Accounts.Account owner;
        boolean used;
    }

    public synchronized void addEvent(String title, String link, String linkType, String status) throws Exception {
        events.add(new JSONObject().put("title", title).put("link", link).put("link_type", linkType)
                .put("status_str", status).put("image", ""));
    }

    /** A message of type "system_notification" or "activity_assistant", unread. */
    public synchronized void addMessage(Accounts.Account to, String type, String content) throws Exception {
        messages.computeIfAbsent(to.id, k -> new ArrayList<>()).add(new JSONObject()
                .put("id", String.valueOf(nextId++)).put("type", type).put("content", content)
                .put("create_at", System.currentTimeMillis() / 1000).put("read", false));
    }

    public synchronized int addTask(String title, long startTime, long endTime) throws Exception {
        int id = nextId++;
        tasks.add(new JSONObject().put("task_id", id).put("title", title).put("start_time", startTime)
                .put("end_time", endTime).put("task_status", 1).put("task_type", "post")
                .put("twitter_url", "https://twitter.com/intent/tweet?text=task" + id)
                .put("verify_html_url", "https://m.service.example/task/verify?link="));
        return id;
    }

    /** The user's view of a task: its user_status follows what the user verified. */
    private JSONObject task(Accounts.Account user, JSONObject task) throws Exception {
        return new JSONObject(task.toString()).put("user_status", taskStatus
                .getOrDefault(user.id, new HashMap<>()).getOrDefault(task.getInt("task_id"), TASK_PENDING));
    }

    private JSONObject task(int id) throws Reply {
        for (JSONObject task : tasks) {
            if (task.optInt("task_id") == id) {
                return task;
            }
        }
        throw Reply.error(300777, "no such task");
    }

    public synchronized String addStone(Accounts.Account owner, String name, int power, int type) {
        Stone stone = new Stone();
        stone.id = "stone" + nextId++;
        stone.name = name;
        stone.power = power;
        stone.type = type;
        stones.computeIfAbsent(owner.id, k -> new ArrayList<>()).add(stone);
        return stone.id;
    }

    /** The owner starts an exchange team of memberCount with one of their stones; gives its code. */
    public synchronized String openTeam(Accounts.Account leader, String stoneId, int memberCount) throws Reply {
        Stone stone = stone(leader, stoneId);
        Team team = new Team();
        team.id = "team" + nextId++;
        team.code = "X" + team.id;
        team.leader = leader;
        team.memberCount = memberCount;
        team.members.put(leader, stone);
        stone.team = team;
        teams.put(team.id, team);
        return team.code;
    }

    /** A member puts one of their stones into the exchange team of a code. */
    public synchronized void joinTeam(Accounts.Account member, String stoneId, String code) throws Reply {
        for (Team team : teams.values()) {
            if (team.code.equals(code)) {
                Stone stone = stone(member, stoneId);
                team.members.put(member, stone);
                stone.team = team;
            }
        }
    }

    public synchronized String addGiftBox(Accounts.Account owner, String name, int power, int receiverPower) {
        Box box = new Box();
        box.code = "G" + nextId++;
        box.name = name;
        box.power = power;
        box.receiverPower = receiverPower;
        box.owner = owner;
        boxes.put(box.code, box);
        return box.code;
    }

    public synchronized int power(Accounts.Account owner, String stoneId) throws Reply {
        return stone(owner, stoneId).power;
    }

    @Override
    public void register(StandInServer server) {
        server.route("GET", "/v1/mint/config/", call -> {
            synchronized (this) {
                return Reply.ok(new JSONObject(config.toString()));
            }
        });
        server.route("GET", "/v1/mint/activity/list/", call -> {
            int page = intQuery(call, "page", 1);
            int size = intQuery(call, "page_size", 10);
            synchronized (this) {
                return Reply.ok(new JSONObject().put("list", slice(events, (page - 1) * size, size)));
            }
        });
        server.route("GET", "/v1/message/list/", call -> {
            Accounts.Account user = call.requireUser();
            JSONArray list = new JSONArray();
            synchronized (this) {
                Map<String, JSONObject> byType = new LinkedHashMap<>();
                for (JSONObject message : messages.getOrDefault(user.id, new ArrayList<>())) {
                    String type = message.getString("type");
                    JSONObject entry = byType.computeIfAbsent(type, t -> new JSONObject());
                    entry.put("type", type).put("name", type).put("text", message.getString("content"))
                            .put("time", message.getLong("create_at"))
                            .put("count", entry.optInt("count") + (message.getBoolean("read") ? 0 : 1));
                }
                for (JSONObject entry : byType.values()) {
                    list.put(entry);
                }
            }
            return Reply.ok(new JSONObject().put("list", list));
        });
        server.route("GET", "/v1/message/{type}/list/", call -> {
            Accounts.Account user = call.requireUser();
            String type = call.path("type");
            String lastId = call.query("last_id");
            int size = intQuery(call, "page_size", 10);
            JSONArray page = new JSONArray();
            synchronized (this) {
                // newest first; "prev" continues after last_id
                List<JSONObject> all = new ArrayList<>(messages.getOrDefault(user.id, new ArrayList<>()));
                Collections.reverse(all);
                boolean started = !"prev".equals(call.query("direction")) || lastId == null;
                for (JSONObject message : all) {
                    if (!type.equals(message.getString("type"))) {
                        continue;
                    }
                    if (!started) {
                        started = message.getString("id").equals(lastId);
                        continue;
                    }
                    if (page.length() < size) {
                        message.put("read", true);
                        page.put(new JSONObject().put("id", message.getString("id"))
                                .put("content", message.getString("content"))
                                .put("create_at", message.getLong("create_at")));
                    }
                }
            }
            return Reply.ok(new JSONObject().put("list", page));
        });
        server.route("GET", "/v1/mint/task/twitter/list/", call -> {
            Accounts.Account user = call.requireUser();
            int after = intQuery(call, "read_tag", -1);
            int count = intQuery(call, "count", 10);
            synchronized (this) {
                int from = 0;
                for (int i = 0; i < tasks.size(); i++) {
                    if (tasks.get(i).getInt("task_id") == after) {
                        from = i + 1;
                    }
                }
                JSONArray list = new JSONArray();
                for (int i = from; i < tasks.size() && list.length() < count; i++) {
                    list.put(task(user, tasks.get(i)));
                }
                return Reply.ok(new JSONObject().put("list", list));
            }
        });
        server.route("GET", "/v1/mint/task/twitter/{task_id}/detail/", call -> {
            Accounts.Account user = call.requireUser();
            synchronized (this) {
                return Reply.ok(task(user, task(intPath(call, "task_id"))));
            }
        });
        server.route("POST", "/v1/mint/task/twitter/{task_id}/finish/verify/", call -> {
            Accounts.Account user = call.requireUser();
            synchronized (this) {
                JSONObject task = task(intPath(call, "task_id"));
                Map<Integer, Integer> done = taskStatus.computeIfAbsent(user.id, k -> new HashMap<>());
                if (done.containsKey(task.getInt("task_id")) || task.getLong("end_time") < System.currentTimeMillis() / 1000) {
                    throw Reply.error(TASK_LIMIT, "task can not be done again");
                }
                // The verify page hands on what it found (its result as JSON text): the link of the user's post.
                if (!new JSONObject(call.body.optString("result", "{}")).optString("link").matches("https://(twitter|x)\\.com/\\w+/status/\\d+.*")) {
                    throw Reply.error(TASK_NOT_VERIFIED, "post not found");
                }
                done.put(task.getInt("task_id"), TASK_APPROVED);
            }
            return Reply.ok(null);
        });
        server.route("GET", "/v1/mint/force_stone/", call -> {
            Accounts.Account user = call.requireUser();
            JSONArray list = new JSONArray();
            synchronized (this) {
                for (Stone stone : stones.getOrDefault(user.id, new ArrayList<>())) {
                    list.put(stoneJson(user, stone));
                }
            }
            return Reply.ok(new JSONObject().put("list", list));
        });
        server.route("POST", "/v1/mint/force_stone/team/join/", call -> {
            Accounts.Account user = call.requireUser();
            synchronized (this) {
                Stone stone = stone(user, call.body.optString("force_stone_id"));
                Team team = null;
                for (Team t : teams.values()) {
                    if (t.code.equals(call.body.optString("code"))) {
                        team = t;
                    }
                }
                if (team == null) {
                    throw Reply.error(WRONG_EXCHANGE_CODE, "wrong exchange code");
                }
                checkOpen(team);
                if (team.leader == user) {
                    throw Reply.error(OWN_EXCHANGE, "own exchange");
                }
                if (team.members.containsKey(user) || team.members.size() >= team.memberCount) {
                    throw Reply.error(ALREADY_EXCHANGED, "already in this exchange");
                }
                team.members.put(user, stone);
                stone.team = team;
            }
            return Reply.ok(null);
        });
        server.route("POST", "/v1/mint/force_stone/team/start/", call -> {
            Accounts.Account user = call.requireUser();
            synchronized (this) {
                Team team = leaderTeam(user, call.body.optString("team_id"));
                checkOpen(team);
                // each member gains the power of the other members' stones
                int total = 0;
                for (Stone stone : team.members.values()) {
                    total += stone.power;
                }
                for (Stone stone : team.members.values()) {
                    stone.power = total;
                    stone.team = null;
                }
                team.state = "completed";
            }
            return Reply.ok(null);
        });
        server.route("DELETE", "/v1/mint/force_stone/team/{team_id}/", call -> {
            Accounts.Account user = call.requireUser();
            synchronized (this) {
                Team team = leaderTeam(user, call.path("team_id"));
                checkOpen(team);
                for (Stone stone : team.members.values()) {
                    stone.team = null;
                }
                team.state = "cancelled";
            }
            return Reply.ok(null);
        });
        server.route("DELETE", "/v1/mint/force_stone/team/{team_id}/member/{member_id}/", call -> {
            Accounts.Account user = call.requireUser();
            synchronized (this) {
                Team team = leaderTeam(user, call.path("team_id"));
                checkOpen(team);
                Accounts.Account member = null;
                for (Accounts.Account a : team.members.keySet()) {
                    if (String.valueOf(a.id).equals(call.path("member_id")) && a != user) {
                        member = a;
                    }
                }
                if (member == null) {
                    throw Reply.error(300777, "not a member");
                }
                team.members.remove(member).team = null;
            }
            return Reply.ok(null);
        });
        server.route("GET", "/v1/mint/force_box/", call -> {
            Accounts.Account user = call.requireUser();
            JSONArray list = new JSONArray();
            synchronized (this) {
                for (Box box : boxes.values()) {
                    if (box.owner == user) {
                        list.put(new JSONObject().put("force_box_id", box.code).put("name", box.name)
                                .put("power", box.power).put("receiver_power", box.receiverPower));
                    }
                }
                return Reply.ok(new JSONObject().put("list", list)
                        .put("is_used", usedBoxOwners.containsKey(user.id)));
            }
        });
        server.route("POST", "/v1/mint/force_box/use/", call -> {
            Accounts.Account user = call.requireUser();
            synchronized (this) {
                Box box = boxes.get(call.body.optString("code"));
                if (box == null) {
                    throw Reply.error(WRONG_GIFT_CODE, "wrong gift code");
                }
                if (box.owner == user) {
                    throw Reply.error(OWN_GIFT_CODE, "own gift code");
                }
                if (box.used) {
                    throw Reply.error(GIFT_CODE_USED, "gift code used");
                }
                List<Long> owners = usedBoxOwners.computeIfAbsent(user.id, k -> new ArrayList<>());
                if (owners.contains(box.owner.id)) {
                    throw Reply.error(GIFT_OF_USER_USED, "a gift box of this user was used");
                }
                box.used = true;
                owners.add(box.owner.id);
            }
            return Reply.ok(null);
        });
        server.route("POST", "/v1/user/invitation_code/bind/", call -> {
            Accounts.Account user = call.requireUser();
            Accounts.Account inviter = call.server.accounts.byInviteCode(call.body.optString("invite_code"));
            if (inviter == null || inviter == user) {
                throw Reply.error(UserRoutes.INVALID_INVITE, "invalid invite code");
            }
            synchronized (this) {
                if (user.inviter == null) {
                    user.inviter = inviter;
                }
            }
            return Reply.ok(null);
        });
    }

    private Stone stone(Accounts.Account owner, String stoneId) throws Reply {
        for (Stone stone : stones.getOrDefault(owner.id, new ArrayList<>())) {
            if (stone.id.equals(stoneId)) {
                return stone;
            }
        }
        throw Reply.error(300777, "no such power stone");
    }

    private Team leaderTeam(Accounts.Account user, String teamId) throws Reply {
        Team team = teams.get(teamId);
        if (team == null || team.leader != user) {
            throw Reply.error(300777, "not the leader of this exchange");
        }
        return team;
    }

    private static void checkOpen(Team team) throws Reply {
        if ("completed".equals(team.state)) {
            throw Reply.error(EXCHANGE_COMPLETED, "exchange completed");
        }
        if ("cancelled".equals(team.state)) {
            throw Reply.error(EXCHANGE_CANCELLED, "exchange cancelled");
        }
    }

    private JSONObject stoneJson(Accounts.Account user, Stone stone) throws Exception {
        JSONObject json = new JSONObject().put("force_stone_id", stone.id).put("name", stone.name)
                .put("power", stone.power).put("type", stone.type).put("buff_ratio", 0)
                .put("status", stone.team == null ? "init" : "switching");
        if (stone.team != null) {
            JSONArray members = new JSONArray();
            for (Map.Entry<Accounts.Account, Stone> e : stone.team.members.entrySet()) {
                members.put(new JSONObject().put("user_id", e.getKey().id).put("user_name", e.getKey().name)
                        .put("name", e.getKey().name).put("power", e.getValue().power));
            }
            json.put("team_info", new JSONObject().put("team_id", stone.team.id)
                    .put("is_leader", stone.team.leader == user).put("member_count", stone.team.memberCount)
                    .put("members", members));
        }
        return json;
    }

    private static int intPath(Call call, String name) throws Reply {
        try {
            return Integer.parseInt(call.path(name));
        } catch (RuntimeException e) {
            throw Reply.error(300777, "no such task");
        }
    }

    private static int intQuery(Call call, String name, int fallback) {
        try {
            return Integer.parseInt(call.query(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static JSONArray slice(List<JSONObject> list, int from, int size) {
        JSONArray page = new JSONArray();
        for (int i = Math.max(from, 0); i < list.size() && page.length() < size; i++) {
            page.put(list.get(i));
        }
        return page;
    }
}

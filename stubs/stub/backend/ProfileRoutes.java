/*
 * Part of the stand-in backend (see StandInServer): the profile area's endpoints - a user's team
 * (the accounts that signed up with their invite code, level 1, and with those accounts' codes,
 * level 2), the team reminder, the prize a mate's first airdrop earns the inviter, tags, digital
 * identity, medals, rank, NFTs, another user's detail and the wallet status. A mate's airdrop
 * state and vv balance are read from AirdropRoutes. Tags, NFTs and box medals are what a test gave
 * a user (addTag, giveNft, giveBoxMedal); the other medals follow from the account (signed up,
 * invited someone). A medal's big and share images are plain one-colour PNGs served here.
 */
package stub.backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ProfileRoutes implements StandInServer.Routes {

    public static final int PAGE_SIZE = 20;
    public static final int NFT_PAGE_SIZE = 9;
    /** A team can be reminded once per this many seconds. */
    public static final long REMIND_SECONDS = 24 * 3600;
    /** The bonus type of the prize a mate's airdrop earns (TeamMate "invite_reward"). */
    public static final int MATE_PRIZE = 7;
    public static final BigDecimal LEVEL1_PRIZE = new BigDecimal("0.0001");
    public static final BigDecimal LEVEL2_PRIZE = new BigDecimal("0.00005");
    /** Unclaimed rounds after which an airdrop counts as suspended (AirdropRoutes max_suspend_round). */
    public static final long SUSPEND_ROUNDS = 24;
    public static final int MEDAL_PIONEER = 1;
    public static final int MEDAL_INVITER = 2;
    /** A medal of type 1 is a box: tapping it opens its box page (open_link). */
    public static final int MEDAL_BOX = 3;

    private final Map<Long, Long> lastRemind = new HashMap<>();
    /** Per inviter: the mates whose prize was collected. */
    private final Map<Long, Set<Long>> collected = new HashMap<>();
    private final Map<Long, BigDecimal> btc = new HashMap<>();
    private final Map<Long, List<JSONObject>> tags = new HashMap<>();
    /** Per user: NFT type -> display name and the NFTs of that type, in the order given. */
    private final Map<Long, Map<String, String>> nftTypes = new HashMap<>();
    private final Map<Long, Map<String, List<JSONObject>>> nfts = new HashMap<>();
    private final Map<Long, Integer> avatarMedal = new HashMap<>();
    private final Set<Long> boxHolders = new HashSet<>();
    private final Map<Long, int[]> walletStatus = new HashMap<>();

    /** Gives a user a tag ({animation, action_title, action_data}). */
    public synchronized void addTag(long userId, JSONObject tag) {
        tags.computeIfAbsent(userId, id -> new ArrayList<>()).add(tag);
    }

    /**
     * Gives a user an NFT ({id, name, image, video, ...}) of a type; "genesis" is the genesis NFT.
     * A type "group/sub" is listed in the profile's group "group", with a page per such type.
     */
    public synchronized void giveNft(long userId, String type, String displayType, JSONObject nft) {
        nftTypes.computeIfAbsent(userId, id -> new LinkedHashMap<>()).put(type, displayType);
        nfts.computeIfAbsent(userId, id -> new LinkedHashMap<>()).computeIfAbsent(type, t -> new ArrayList<>()).add(nft);
    }

    /** Gives a user the box medal. */
    public synchronized void giveBoxMedal(long userId) {
        boxHolders.add(userId);
    }

    /** Sets a user's MPC and AA wallet status (0 none, 1 apply, 2 under review, 3 verified, 4 created). */
    public synchronized void setWalletStatus(long userId, int mpc, int aa) {
        walletStatus.put(userId, new int[]{mpc, aa});
    }

    /** The btc a user's mates' prizes paid. */
    public synchronized BigDecimal btc(long userId) {
        return btc.getOrDefault(userId, BigDecimal.ZERO);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    @Override
    public void register(StandInServer server) {
        server.route("GET", "/v1/mint/team/", call -> {
            Accounts.Account user = call.requireUser();
            int level = parse(call.query("level"), 1);
            int page = parse(call.query("page"), 1);
            List<Accounts.Account> team = team(call.server, user, level);
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < team.size() && i < page * PAGE_SIZE; i++) {
                list.put(mate(call.server, user, team.get(i), level));
            }
            return Reply.ok(new JSONObject().put("list", list));
        });
        server.route("GET", "/v1/mint/team/suspend_remind/", call ->
                Reply.ok(new JSONObject().put("remain_time", remainTime(call.requireUser().id))));
        server.route("POST", "/v1/mint/team/suspend_remind/", call -> {
            Accounts.Account user = call.requireUser();
            synchronized (this) {
                if (remainTime(user.id) > 0) {
                    throw Reply.error(300777, "your team was reminded already");
                }
                lastRemind.put(user.id, now());
            }
            return Reply.ok(new JSONObject().put("remain_time", REMIND_SECONDS));
        });
        server.route("GET", "/v1/mint/user/mine/tag/", call -> Reply.ok(tags(call.requireUser().id)));
        server.route("GET", "/v1/mint/user/{user_id}/tag/", call -> Reply.ok(tags(account(call, "user_id").id)));
        server.route("GET", "/v1/mint/user/identity/", call -> {
            Accounts.Account user = call.requireUser();
            JSONObject identity = new JSONObject();
            // A citizen identity comes with the first airdrop.
            if (call.server.area(AirdropRoutes.class).mint(user.id).startedAt != 0) {
                identity.put("identity_name", "Citizen #" + user.id);
                identity.put("link", "https://m.service.example/identity/" + user.id);
            }
            return Reply.ok(identity);
        });
        server.route("GET", "/v1/mint/{user_id}/medal/", call -> {
            Accounts.Account user = account(call, "user_id");
            JSONArray list = new JSONArray();
            for (int id : medals(call.server, user)) {
                list.put(medal(call, user, id));
            }
            return Reply.ok(new JSONObject().put("list", list)
                    .put("text", list.length() + " medals")
                    .put("button", "More medals")
                    .put("link", "https://m.service.example/medals/" + user.id));
        });
        server.route("GET", "/v1/mint/medal/{id}/", call -> {
            Accounts.Account user = call.requireUser();
            return Reply.ok(medal(call, user, ownedMedal(call, user)));
        });
        server.route("POST", "/v1/mint/medal/{id}/avatar/", call -> {
            Accounts.Account user = call.requireUser();
            int id = ownedMedal(call, user);
            synchronized (this) {
                avatarMedal.put(user.id, id);
            }
            return Reply.ok(medal(call, user, id));
        });
        server.route("POST", "/v1/mint/medal/{id}/avatar/cancel/", call -> {
            Accounts.Account user = call.requireUser();
            int id = ownedMedal(call, user);
            synchronized (this) {
                avatarMedal.remove(user.id, id);
            }
            return Reply.ok(medal(call, user, id));
        });
        server.route("GET", "/v1/mint/medal/{id}/image/", call -> Reply.file(image(parse(call.path("id"), 0)), "image/png"));
        server.route("GET", "/v1/mint/user/{user_id}/rank/", call -> {
            Accounts.Account user = account(call, "user_id");
            AirdropRoutes airdrop = call.server.area(AirdropRoutes.class);
            BigDecimal mine = airdrop.mint(user.id).vv;
            int ranking = 1;
            int active = 0;
            for (Accounts.Account other : call.server.accounts.all()) {
                AirdropRoutes.Mint m = airdrop.mint(other.id);
                if (m.startedAt != 0) {
                    active++;
                }
                if (m.vv.compareTo(mine) > 0) {
                    ranking++;
                }
            }
            return Reply.ok(new JSONObject().put("active", active).put("ranking", String.valueOf(ranking))
                    .put("city", "").put("full_country", ""));
        });
        server.route("GET", "/v1/mint/user/{user_id}/nft/", call -> Reply.ok(nftInfo(call, account(call, "user_id"))));
        server.route("GET", "/v1/mint/user/{user_id}/nft/list/", call -> {
            Accounts.Account user = account(call, "user_id");
            int cursor = parse(call.query("cursor"), 0);
            JSONArray list = new JSONArray();
            synchronized (this) {
                List<JSONObject> items = nfts.getOrDefault(user.id, new HashMap<>()).getOrDefault(call.query("type"), new ArrayList<>());
                // The page starts after the NFT whose id is the cursor (0: from the first).
                int start = 0;
                for (int i = 0; cursor != 0 && i < items.size(); i++) {
                    if (items.get(i).optInt("id") == cursor) {
                        start = i + 1;
                    }
                }
                for (int i = start; i < items.size() && i < start + NFT_PAGE_SIZE; i++) {
                    list.put(items.get(i));
                }
            }
            return Reply.ok(new JSONObject().put("list", list));
        });
        server.route("GET", "/v1/user/{user_id}/info/", call -> {
            Accounts.Account user = account(call, "user_id");
            JSONObject json = user.toJson();
            json.put("vv", call.server.area(AirdropRoutes.class).mint(user.id).vv.stripTrailingZeros().toPlainString());
            synchronized (this) {
                json.put("btc", btc.getOrDefault(user.id, BigDecimal.ZERO).stripTrailingZeros().toPlainString());
            }
            json.put("city", "");
            json.put("register_days", String.valueOf((now() - user.createdAt) / 86400 + 1));
            return Reply.ok(json);
        });
        server.route("GET", "/v1/user/wallet/status/", call -> {
            Accounts.Account user = call.requireUser();
            int[] status;
            synchronized (this) {
                // A new user may create the MPC wallet and apply for the AA wallet.
                status = walletStatus.getOrDefault(user.id, new int[]{3, 1});
            }
            return Reply.ok(new JSONObject()
                    .put("note_text", status[0] == 4 ? "" : "Create your wallet to receive assets")
                    .put("mpc", new JSONObject().put("status", status[0]).put("link", "https://m.service.example/wallet/apply?type=mpc"))
                    .put("aa", new JSONObject().put("status", status[1]).put("link", "https://m.service.example/wallet/apply?type=aa")));
        });
    }

    /**
     * POST /v1/mint/task/bonus/collect/ with bonus_type 7 (AirdropRoutes hands it on): the prize a
     * mate's started airdrop earned the inviter, once per mate, paid in btc.
     */
    public Reply collectMatePrize(Call call) throws Exception {
        Accounts.Account user = call.requireUser();
        long mateId = call.body.optLong("invitee_id");
        for (int level = 1; level <= 2; level++) {
            for (Accounts.Account mate : team(call.server, user, level)) {
                if (mate.id == mateId && prize(call.server, user, mate) == 2) {
                    synchronized (this) {
                        collected.computeIfAbsent(user.id, id -> new HashSet<>()).add(mateId);
                        btc.merge(user.id, level == 1 ? LEVEL1_PRIZE : LEVEL2_PRIZE, BigDecimal::add);
                    }
                    return Reply.ok(new JSONObject());
                }
            }
        }
        throw Reply.error(300002, "bonus not available");
    }

    private static int parse(String value, int orElse) {
        try {
            return value == null ? orElse : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return orElse;
        }
    }

    /** The path's user: "mine" or a user id; 404 for no such user. */
    private static Accounts.Account account(Call call, String name) throws Reply {
        String id = call.path(name);
        if ("mine".equals(id)) {
            return call.requireUser();
        }
        for (Accounts.Account account : call.server.accounts.all()) {
            if (String.valueOf(account.id).equals(id)) {
                return account;
            }
        }
        throw Reply.error(404, 300404, "no such user");
    }

    private static List<Accounts.Account> team(StandInServer server, Accounts.Account user, int level) {
        List<Accounts.Account> team = new ArrayList<>();
        for (Accounts.Account account : server.accounts.all()) {
            Accounts.Account inviter = account.inviter;
            if (level == 2 && inviter != null) {
                inviter = inviter.inviter;
            }
            if (inviter == user) {
                team.add(account);
            }
        }
        return team;
    }

    /** 2: the mate's airdrop started and the prize waits; 1: collected; 0: nothing yet. */
    private synchronized int prize(StandInServer server, Accounts.Account user, Accounts.Account mate) {
        if (collected.getOrDefault(user.id, new HashSet<>()).contains(mate.id)) {
            return 1;
        }
        return server.area(AirdropRoutes.class).mint(mate.id).startedAt != 0 ? 2 : 0;
    }

    private JSONObject mate(StandInServer server, Accounts.Account user, Accounts.Account mate, int level) throws Exception {
        AirdropRoutes.Mint m = server.area(AirdropRoutes.class).mint(mate.id);
        String status = m.startedAt == 0 ? "not_open"
                : m.rounds(now()) - m.collectedRounds >= SUSPEND_ROUNDS ? "suspend" : "minting";
        return new JSONObject()
                .put("user_id", mate.id)
                .put("register_at", mate.createdAt)
                .put("power", m.startedAt == 0 ? "0" : "1")
                .put("invite_reward", prize(server, user, mate))
                .put("reward_amount", (level == 1 ? LEVEL1_PRIZE : LEVEL2_PRIZE).toPlainString())
                .put("mint_status", status);
    }

    private synchronized long remainTime(long userId) {
        Long last = lastRemind.get(userId);
        return last == null ? 0 : Math.max(0, last + REMIND_SECONDS - now());
    }

    private synchronized JSONArray tags(long userId) {
        return new JSONArray(tags.getOrDefault(userId, new ArrayList<>()));
    }

    private synchronized List<Integer> medals(StandInServer server, Accounts.Account user) {
        List<Integer> ids = new ArrayList<>();
        ids.add(MEDAL_PIONEER);
        if (!team(server, user, 1).isEmpty()) {
            ids.add(MEDAL_INVITER);
        }
        if (boxHolders.contains(user.id)) {
            ids.add(MEDAL_BOX);
        }
        return ids;
    }

    /** A 32x32 PNG of one colour per medal. */
    private static byte[] image(int id) throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(32, 32, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int colour = id == MEDAL_PIONEER ? 0xC08020 : id == MEDAL_INVITER ? 0x3060C0 : 0x40A040;
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                image.setRGB(x, y, colour);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private int ownedMedal(Call call, Accounts.Account user) throws Reply {
        int id = parse(call.path("id"), 0);
        if (!medals(call.server, user).contains(id)) {
            throw Reply.error(300777, "medal not obtained");
        }
        return id;
    }

    private synchronized JSONObject medal(Call call, Accounts.Account user, int id) throws Exception {
        String name = id == MEDAL_PIONEER ? "Pioneer" : id == MEDAL_INVITER ? "Inviter" : "Box";
        String image = "http://" + call.server.host() + "/v1/mint/medal/" + id + "/image/";
        return new JSONObject()
                .put("id", id)
                .put("type", id == MEDAL_BOX ? 1 : 0)
                .put("name", name)
                .put("icon", "")
                .put("icon_big", image)
                .put("icon_share", image)
                .put("level_icon", "")
                .put("share_text", "I earned the " + name + " medal")
                .put("share_link", "https://m.service.example/medal/" + id)
                .put("obtain_at", user.createdAt)
                .put("is_avatar", Integer.valueOf(id).equals(avatarMedal.get(user.id)))
                .put("can_set_avatar", true)
                .put("open_link", id == MEDAL_BOX ? "https://m.service.example/box/" + user.id : "");
    }

    private synchronized JSONObject nftInfo(Call call, Accounts.Account user) throws Exception {
        Map<String, String> types = nftTypes.getOrDefault(user.id, new LinkedHashMap<>());
        Map<String, List<JSONObject>> held = nfts.getOrDefault(user.id, new HashMap<>());
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        int count = 0;
        JSONObject genesis = null;
        for (Map.Entry<String, String> type : types.entrySet()) {
            List<JSONObject> items = held.get(type.getKey());
            count += items.size();
            if ("genesis".equals(type.getKey())) {
                genesis = items.get(0);
                continue;
            }
            String name = type.getKey().split("/")[0];
            JSONObject group = groups.get(name);
            if (group == null) {
                group = new JSONObject().put("type", name).put("display_type", name.equals(type.getKey()) ? type.getValue() : name)
                        .put("items", new JSONArray()).put("sub_type", new JSONArray());
                groups.put(name, group);
            }
            for (int i = 0; i < items.size() && group.getJSONArray("items").length() < 3; i++) {
                group.getJSONArray("items").put(items.get(i));
            }
            if (!name.equals(type.getKey())) {
                group.getJSONArray("sub_type").put(new JSONObject().put("type", type.getKey()).put("display_type", type.getValue()));
            }
        }
        JSONObject info = new JSONObject()
                .put("has_wallet", walletStatus.getOrDefault(user.id, new int[]{3, 1})[0] == 4)
                .put("has_nft", count > 0)
                .put("score", count)
                .put("group", new JSONArray(groups.values()))
                .put("join_description", "Join the airdrop to get your first NFT")
                .put("join_btn", "Join")
                .put("join_link", "https://m.service.example/join")
                .put("join_link_outside", false);
        if (genesis != null) {
            info.put("genesis_nft", genesis);
        }
        return info;
    }
}

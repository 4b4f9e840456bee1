/*
 * Part of the stand-in backend (see StandInServer): the user module's endpoints - the profile a
 * user completes or edits (read by UserRoutes' POST /v1/user/info/), a new avatar picture, a
 * user's followers, followings and visitors page by page, and feedback. Who follows or visited
 * whom is what a test set (follow, visit); pictures must be PNG or JPEG.
 */
package stub.backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MemberRoutes implements StandInServer.Routes {

    public static final int PAGE_SIZE = 20;

    /** Follower id -> followed id, in the order set. */
    private final Set<List<Long>> follows = new LinkedHashSet<>();
    /** Visitor id -> visited id, the latest visit last. */
    private final List<List<Long>> visits = new ArrayList<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    private int pictures;

    public synchronized void follow(Accounts.Account follower, Accounts.Account followed) {
        if (follows.add(List.of(follower.id, followed.id))) {
            follower.following++;
            followed.followers++;
        }
    }

    public synchronized void visit(Accounts.Account visitor, Accounts.Account visited) {
        visits.remove(List.of(visitor.id, visited.id));
        visits.add(List.of(visitor.id, visited.id));
    }

    /** The feedback sent so far ({user_id, content, contact, images: their sizes}). */
    public synchronized List<JSONObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The fields of POST /v1/user/info/ that the user module sends; a gender ends "new user". */
    static void updateProfile(Accounts.Account account, JSONObject body) {
        account.gender = body.optString("gender", account.gender);
        account.country = body.optString("country", account.country);
        account.announcement = body.optString("announcement", account.announcement);
        account.address = body.optString("address", account.address);
        account.phone = body.optString("phone", account.phone);
        account.eighteen = body.optBoolean("eighteen", account.eighteen);
        if (!account.gender.isEmpty()) {
            account.newUser = false;
        }
    }

    @Override
    public void register(StandInServer server) {
        server.route("POST", "/v1/user/avatar/", call -> {
            Accounts.Account user = call.requireUser();
            picture(call.body.optString("image"));
            synchronized (this) {
                user.avatar = "http://" + call.server.host() + "/v1/user/avatar/" + user.id + "-" + (++pictures) + ".jpg";
            }
            return Reply.ok(user.toJson());
        });
        server.route("GET", "/v1/user/{user_id}/followers/", call -> page(call, true, false));
        server.route("GET", "/v1/user/{user_id}/following/", call -> page(call, false, false));
        server.route("GET", "/v1/user/{user_id}/visitors/", call -> page(call, true, true));
        server.route("POST", "/v1/user/feedback/", call -> {
            Accounts.Account user = call.requireUser();
            String content = call.body.optString("content").trim();
            if (content.isEmpty()) {
                throw Reply.error(300777, "feedback is empty");
            }
            JSONArray sizes = new JSONArray();
            JSONArray images = call.body.optJSONArray("images");
            for (int i = 0; images != null && i < images.length(); i++) {
                sizes.put(picture(images.optString(i)));
            }
            synchronized (this) {
                feedback.add(new JSONObject().put("user_id", user.id).put("content", content)
                        .put("contact", call.body.optString("contact")).put("images", sizes));
            }
            return Reply.ok(null);
        });
    }

    /** A base64 PNG or JPEG picture's size in bytes; anything else is refused. */
    private static int picture(String base64) throws Reply {
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw Reply.error(300777, "not a picture");
        }
        boolean png = bytes.length > 4 && bytes[0] == (byte) 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        boolean jpeg = bytes.length > 3 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8;
        if (!png && !jpeg) {
            throw Reply.error(300777, "not a picture");
        }
        return bytes.length;
    }

    /**
     * The path user's followers (or the users they follow; or their visitors, the latest first),
     * PAGE_SIZE at a time after the user whose id is the cursor.
     */
    private Reply page(Call call, boolean toUser, boolean visitors) throws Exception {
        call.requireUser();
        long userId = Long.parseLong(call.path("user_id"));
        List<Long> ids = new ArrayList<>();
        synchronized (this) {
            List<List<Long>> pairs = new ArrayList<>(visitors ? visits : follows);
            if (visitors) {
                java.util.Collections.reverse(pairs);
            }
            for (List<Long> pair : pairs) {
                if (pair.get(toUser ? 1 : 0) == userId) {
                    ids.add(pair.get(toUser ? 0 : 1));
                }
            }
        }
        String cursor = call.query("cursor");
        int start = cursor == null ? 0 : ids.indexOf(Long.parseLong(cursor)) + 1;
        JSONArray list = new JSONArray();
        for (int i = start; i < ids.size() && i < start + PAGE_SIZE; i++) {
            for (Accounts.Account account : call.server.accounts.all()) {
                if (account.id == ids.get(i)) {
                    list.put(account.toJson());
                }
            }
        }
        return Reply.ok(new JSONObject().put("list", list));
    }
}

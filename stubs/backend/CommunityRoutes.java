package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the community service (COMMUNITY_V2 and the absolute /tania/v2/community/notification):
 * posts with photos, comments with disease mentions, likes, reports, notifications to a post's author,
 * the author's sneak peek and the rankings, which come from the points each user earned.
 */
final class CommunityRoutes {
    private static final String C = "/community_v2/community/";
    private static final int PAGE = 10;
    private static final List<String> TYPES = Arrays.asList("disease", "cultivation", "general");
    private static final List<String> REASONS = Arrays.asList(
            "mencurigakan", "membahayakan", "spam", "penipuan", "kekerasan", "hoaks", "lainnya");

    private CommunityRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", C + "all", req -> feed(b, req));
        b.route("GET", C + "rank", req -> rank(b, req, false));
        b.route("GET", C + "hall_of_fame", req -> rank(b, req, true));
        b.route("POST", C + "post", req -> addPost(b, req));
        b.route("POST", C + "upload_photo", req -> {
            String userId = req.get("user_id") != null ? req.get("user_id") : req.header("user_id");
            AccountRoutes.needUser(b, userId);
            JsonObject image = MediaRoutes.store(b, req, "plant", userId, req.get("type"));
            return Json.of("originalImage", Json.str(image, "original"), "thumbnailImage", Json.str(image, "thumbnail"));
        });
        b.route("POST", C + "answer", req -> addComment(b, req));
        b.route("POST", C + "answer/edit", req -> editComment(b, req));
        b.route("DELETE", C + "answer", req -> deleteComment(b, req));
        b.route("POST", C + "report", req -> report(b, req));
        b.route("POST", C + "likes", req -> like(b, req));
        b.route("GET", C + "sneakpeek/{user_id}", req -> {
            JsonObject u = AccountRoutes.needUser(b, req.get("user_id"));
            return Backend.ok(Json.of("interest", Json.arr(u, "interest"), "name", AccountRoutes.name(u),
                    "premium_status", premiumStatus(b, u), "profile_picture_url", Json.str(u, "profile_picture_url", ""),
                    "username", Json.str(u, "username", "")));
        });
        b.route("GET", C + "unread_notification/{user_id}", req -> {
            int unread = 0;
            for (JsonObject n : b.where("notifications", "user_id", req.get("user_id"))) {
                unread += Json.bool(n, "read", false) ? 0 : 1;
            }
            return Backend.ok(Json.of("unread_notification", unread));
        });
        b.route("GET", "/tania/v2/community/notification/{user_id}", req -> notifications(b, req));
        b.route("GET", C + "{community_id}", req -> Backend.ok(view(b, post(b, req.get("community_id")))));
    }

    static String premiumStatus(Backend b, JsonObject user) {
        return PremiumStoreRoutes.isPremium(b, user) ? "premium" : "free";
    }

    private static JsonObject post(Backend b, String id) {
        JsonObject p = id == null ? null : b.find("posts", "_id", id);
        if (p == null) {
            throw Backend.refuse(404, "Postingan tidak ditemukan");
        }
        return p;
    }

    /** PayloadFeed: the stored post with its author's and commenters' names, pictures and premium status. */
    private static JsonObject view(Backend b, JsonObject post) {
        JsonObject out = post.deepCopy();
        JsonObject author = AccountRoutes.user(b, Json.str(post, "from"));
        out.addProperty("from_name", AccountRoutes.name(author));
        out.addProperty("profile_picture_url", author == null ? "" : Json.str(author, "profile_picture_url", ""));
        out.addProperty("from_premium_status", author == null ? "free" : premiumStatus(b, author));
        JsonArray comments = new JsonArray();
        for (JsonElement e : Json.arr(post, "comments")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonObject u = AccountRoutes.user(b, Json.str(c, "user_id"));
            if (u != null) {
                c.addProperty("user_name", AccountRoutes.name(u));
                c.addProperty("profile_picture_url", Json.str(u, "profile_picture_url", ""));
                c.addProperty("user_premium_status", premiumStatus(b, u));
            }
            comments.add(c);
        }
        out.add("comments", comments);
        out.addProperty("num_of_comments", comments.size());
        return out;
    }

    private static Object feed(Backend b, Request req) {
        int page = Math.max(1, (int) Json.number("item_group", req.get("item_group") == null ? "1" : req.get("item_group")));
        List<String> plants = csv(req.get("plant"));
        List<String> types = csv(req.get("type"));
        String userId = req.get("user_id");
        boolean mine = Boolean.parseBoolean(req.get("personalization"));
        String sort = req.get("sort_by") == null ? "new" : req.get("sort_by");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.table("posts")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject post = Json.obj(p, "post");
            if ((plants.isEmpty() || plants.contains(Json.str(post, "plant")))
                    && (types.isEmpty() || types.contains(Json.str(post, "type")))
                    && (!mine || Json.str(p, "from").equals(userId))
                    && (!sort.equals("no_solution") || !answeredByOthers(p))) {
                rows.add(p);
            }
        }
        Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject p) -> Json.lng(p, "asked_at", 0)).reversed();
        double lat = req.get("lat") == null ? 0 : Json.number("lat", req.get("lat"));
        double lon = req.get("lon") == null ? 0 : Json.number("lon", req.get("lon"));
        if (sort.equals("near") && (lat != 0 || lon != 0)) {
            rows.sort(Comparator.comparingDouble((JsonObject p) -> km(lat, lon,
                    Json.num(Json.obj(p, "post"), "lat", 0), Json.num(Json.obj(p, "post"), "lon", 0))).thenComparing(newest));
        } else if (sort.equals("popular")) {
            rows.sort(Comparator.comparingInt((JsonObject p) -> Json.arr(p, "likes").size() + Json.arr(p, "comments").size())
                    .reversed().thenComparing(newest));
        } else {
            rows.sort(newest);
        }
        JsonArray payload = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) {
            payload.add(view(b, rows.get(i)));
        }
        return Json.of("success", true, "status", 200, "message", "OK", "page", page, "per_page", PAGE,
                "total", rows.size(), "total_pages", (rows.size() + PAGE - 1) / PAGE, "payload", payload);
    }

    private static boolean answeredByOthers(JsonObject post) {
        for (JsonElement c : Json.arr(post, "comments")) {
            if (!Json.str(post, "from").equals(Json.str(c.getAsJsonObject(), "user_id"))) {
                return true;
            }
        }
        return false;
    }

    static List<String> csv(String v) {
        List<String> out = new ArrayList<>();
        if (v != null) {
            for (String s : v.split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static Object addPost(Backend b, Request req) {
        JsonObject in = req.json();
        JsonObject user = AccountRoutes.needUser(b, Json.need(in, "user_id"));
        JsonObject post = Json.obj(in, "post");
        if (post == null) {
            throw new Backend.Fail(400, "post is required");
        }
        if (!TYPES.contains(Json.need(post, "type"))) {
            throw new Backend.Fail(400, "post.type must be one of " + TYPES);
        }
        Json.need(post, "description");
        Json.need(post, "plant");
        List<String> images = Json.texts(post, "images");
        List<String> thumbnails = Json.texts(post, "thumbnails");
        if (thumbnails.size() != images.size()) {
            throw new Backend.Fail(400, "each image needs its thumbnail");
        }
        JsonObject stored = Json.of("description", Json.str(post, "description").trim(), "images", Json.strings(images),
                "thumbnails", Json.strings(thumbnails), "lat", Json.num(post, "lat", 0), "lon", Json.num(post, "lon", 0),
                "location", Json.str(post, "location", ""), "max_temperature", Json.str(post, "max_temperature", ""),
                "min_temperature", Json.str(post, "min_temperature", ""), "plant", Json.str(post, "plant"),
                "plant_part", Json.strings(Json.texts(post, "plant_part")), "severity", (int) Json.num(post, "severity", -1),
                "type", Json.str(post, "type"), "climate_data", Json.str(post, "climate_data", ""));
        String id = b.newId();
        String userId = Json.str(user, "_id");
        b.table("posts").add(Json.of("_id", id, "from", userId, "asked_at", System.currentTimeMillis(), "closed", false,
                "post", stored, "comments", new JsonArray(), "likes", new JsonArray(),
                "contributors", Json.strings(List.of(userId)), "rating", null, "weight", 0.0));
        AccountRoutes.award(b, userId, "post", id);
        return Backend.ok(Json.of("message", "Postingan berhasil dikirim", "status", 200));
    }

    private static Object addComment(Backend b, Request req) {
        JsonObject in = req.json();
        JsonObject post = post(b, Json.need(in, "community_id"));
        JsonObject user = AccountRoutes.needUser(b, Json.need(in, "user_id"));
        String answer = Json.need(in, "answer");
        JsonObject mention = Json.obj(in, "payload");
        JsonObject payload = null;
        if (mention != null) {
            JsonObject disease = CatalogRoutes.disease(b, Json.need(mention, "disease_id"));
            if (disease == null) {
                throw Backend.refuse(404, "Penyakit tidak ditemukan di katalog");
            }
            payload = CatalogRoutes.mention(disease);
        }
        String userId = Json.str(user, "_id");
        String id = b.newId();
        Json.arr(post, "comments").add(Json.of("_id", id, "answer", answer, "answered_at", System.currentTimeMillis(),
                "user_id", userId, "user_name", AccountRoutes.name(user), "user_type", "user", "payload", payload));
        post.add("comments", Json.arr(post, "comments"));
        List<String> contributors = Json.list(Json.arr(post, "contributors"));
        if (!contributors.contains(userId)) {
            contributors.add(userId);
            post.add("contributors", Json.strings(contributors));
        }
        notify(b, post, userId, "comment", answer, id);
        AccountRoutes.award(b, userId, "comment", id);
        return Backend.ok(view(b, post));
    }

    private static JsonObject comment(JsonObject post, String commentId) {
        for (JsonElement e : Json.arr(post, "comments")) {
            if (commentId.equals(Json.str(e.getAsJsonObject(), "_id"))) {
                return e.getAsJsonObject();
            }
        }
        throw Backend.refuse(404, "Komentar tidak ditemukan");
    }

    private static Object editComment(Backend b, Request req) {
        JsonObject in = req.json();
        JsonObject post = post(b, Json.need(in, "community_id"));
        comment(post, Json.need(in, "comment_id")).addProperty("answer", Json.need(in, "new_comment"));
        return Backend.ok(view(b, post));
    }

    private static Object deleteComment(Backend b, Request req) {
        JsonObject in = req.json();
        JsonObject post = post(b, Json.need(in, "community_id"));
        JsonObject c = comment(post, Json.need(in, "comment_id"));
        Json.remove(Json.arr(post, "comments"), "_id", Json.str(c, "_id"));
        Json.remove(b.table("notifications"), "ref", Json.str(c, "_id"));
        AccountRoutes.revoke(b, Json.str(c, "user_id"), "comment", Json.str(c, "_id"));
        return Backend.ok(view(b, post));
    }

    /** Tells a post's author that someone else commented on it or liked it. */
    private static void notify(Backend b, JsonObject post, String actorId, String type, String comment, String ref) {
        String owner = Json.str(post, "from");
        if (owner.equals(actorId)) {
            return;
        }
        JsonObject actor = AccountRoutes.user(b, actorId);
        b.table("notifications").add(Json.of("_id", b.newId(), "user_id", owner, "ref", ref,
                "community_id", Json.str(post, "_id"), "community_user_id", owner,
                "comment_user_id", type.equals("comment") ? actorId : null, "like_user_id", type.equals("like") ? actorId : null,
                "notification_type", type, "comment", comment, "name", AccountRoutes.name(actor), "read", false,
                "profile_picture_url", actor == null ? "" : Json.str(actor, "profile_picture_url", ""),
                "created_at", System.currentTimeMillis()));
    }

    private static Object like(Backend b, Request req) {
        JsonObject in = req.json();
        JsonObject post = post(b, Json.need(in, "community_id"));
        String userId = Json.str(AccountRoutes.needUser(b, Json.need(in, "user_id")), "_id");
        List<String> likes = Json.list(Json.arr(post, "likes"));
        String ref = Json.str(post, "_id") + ":" + userId;
        if (likes.remove(userId)) {
            Json.remove(b.table("notifications"), "ref", ref);
            AccountRoutes.revoke(b, userId, "like", ref);
        } else {
            likes.add(userId);
            notify(b, post, userId, "like", "", ref);
            AccountRoutes.award(b, userId, "like", ref);
        }
        post.add("likes", Json.strings(likes));
        return Backend.ok(Json.of("likes", Json.strings(likes)));
    }

    private static Object report(Backend b, Request req) {
        String userId = Json.str(AccountRoutes.needUser(b, req.require("user_id")), "_id");
        String type = req.require("type");
        JsonObject post = post(b, req.require("community_id"));
        String reason = req.require("report_content").trim().toLowerCase();
        if (!REASONS.contains(reason)) {
            throw new Backend.Fail(400, "report_content must be one of " + REASONS);
        }
        String commentId = req.get("comment_id") == null ? "" : req.get("comment_id").trim();
        if (type.equals("comment")) {
            if (commentId.isEmpty()) {
                throw new Backend.Fail(400, "comment_id is required for a comment report");
            }
            comment(post, commentId);
        } else if (!type.equals("post")) {
            throw new Backend.Fail(400, "type must be post or comment");
        }
        for (JsonObject r : b.where("reports", "user_id", userId)) {
            if (Json.str(post, "_id").equals(Json.str(r, "community_id")) && commentId.equals(Json.str(r, "comment_id"))) {
                return Backend.refused(409, "Anda sudah melaporkan ini");
            }
        }
        b.table("reports").add(Json.of("_id", b.newId(), "user_id", userId, "type", type,
                "community_id", Json.str(post, "_id"), "comment_id", commentId, "report_content", reason,
                "created_at", System.currentTimeMillis()));
        return Backend.ok("Laporan diterima");
    }

    private static Object notifications(Backend b, Request req) {
        List<JsonObject> rows = b.where("notifications", "user_id", req.get("user_id"));
        rows.sort(Comparator.comparingLong((JsonObject n) -> Json.lng(n, "created_at", 0)).reversed());
        JsonArray payload = new JsonArray();
        for (JsonObject n : rows) {
            JsonObject out = n.deepCopy();
            out.remove("user_id");
            out.remove("ref");
            payload.add(out);
            n.addProperty("read", true);
        }
        return Json.of("status", 200, "message", "OK", "payload", payload);
    }

    /**
     * ListPeringkatModel: users by this month's points (or all-time points for the hall of fame, where
     * point is -1 so that total_point shows), the first rank_size of them, and the asking user's own row.
     */
    private static Object rank(Backend b, Request req, boolean allTime) {
        String sizeParam = req.get(allTime ? "size" : "rank_size");
        int size = Math.max(1, (int) Json.number("size", sizeParam == null ? "10" : sizeParam));
        long since = allTime ? 0 : AccountRoutes.monthStart();
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement e : b.table("users")) {
            users.add(e.getAsJsonObject());
        }
        users.sort(Comparator.comparingInt((JsonObject u) -> AccountRoutes.points(b, Json.str(u, "_id"), since)).reversed()
                .thenComparing(u -> AccountRoutes.name(u)));
        JsonArray payload = new JsonArray();
        JsonObject self = null;
        for (int i = 0; i < users.size(); i++) {
            JsonObject u = users.get(i);
            String id = Json.str(u, "_id");
            int point = allTime ? -1 : AccountRoutes.points(b, id, since);
            int total = AccountRoutes.points(b, id, 0);
            if (i < size) {
                payload.add(Json.of("name", AccountRoutes.name(u), "username", Json.str(u, "username", ""),
                        "profile_picture_url", Json.str(u, "profile_picture_url", ""), "point", point, "total_point", total));
            }
            if (id.equals(req.get("user_id"))) {
                self = Json.of("_id", id, "name", AccountRoutes.name(u), "profile_picture_url",
                        Json.str(u, "profile_picture_url", ""), "rank", i + 1, "point", point, "total_point", total,
                        "username", Json.str(u, "username", ""));
            }
        }
        return Json.of("status", 200, "message", "OK", "payload", payload, "self", self);
    }
}

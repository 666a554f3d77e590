package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's user service (USER_V2/V3/V5 and the APP_LINK_* account links): login by phone,
 * registration with its checks, profile updates, device tokens, email verification and password reset
 * (the mails it would send are kept in the "outbox" table), points and the activity counts. Messages
 * carry the server's codes (ApiResponseCode), e.g. "005 Pengguna tidak dapat ditemukan".
 */
final class AccountRoutes {
    static final ZoneId ZONE = ZoneId.of("Asia/Jakarta");
    static final long DAY = 86_400_000L;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern USERNAME = Pattern.compile("[A-Za-z0-9_.]{3,30}");
    /** Points per activity, and the activity key the point history names it by (the app picks its text by the key). */
    private static final Map<String, Object[]> POINTS = Map.of(
            "post", new Object[] {10, "community_post"},
            "comment", new Object[] {5, "community_comment"},
            "like", new Object[] {1, "community_like"},
            "identification", new Object[] {5, "identification"});

    private AccountRoutes() {
    }

    static void register(Backend b) {
        for (String v : new String[] {"/user_v2/", "/user_v3/", "/user_v5/"}) {
            b.route("POST", v + "login", req -> login(b, req));
            b.route("GET", v + "users/validate/{kind}/{value}", req -> validate(b, req));
            b.route("POST", v + "register", req -> ok(b, registerUser(b, req), "000 Pendaftaran berhasil"));
            b.route("POST", v + "update", req -> ok(b, update(b, req), "016 Update Profile sukses"));
            b.route("POST", v + "users/refreshtoken", req -> refreshToken(b, req));
            b.route("POST", v + "users/verification/email", req -> sendVerification(b, req));
            b.route("GET", v + "users/point_history/{userId}", req -> pointHistory(b, req));
            b.route("GET", v + "users/activity_tracker/{userId}", req -> activityTracker(b, req));
        }
        // USER_V2 answers the email token bare, USER_V5 in the envelope.
        b.route("POST", "/user_v2/users/verification/verifyemailtoken", req -> verifyEmail(b, req));
        b.route("POST", "/user_v3/users/verification/verifyemailtoken", req -> verifyEmail(b, req));
        b.route("POST", "/link/verif_token_email", req -> verifyEmail(b, req));
        b.route("POST", "/user_v5/users/verification/verifyemailtoken", req -> {
            JsonObject result = verifyEmail(b, req);
            return Backend.envelope(result.get("success").getAsBoolean(), 200, Json.str(result, "message"), result);
        });
        b.route("POST", "/link/update_user", req -> userJson(b, update(b, req)));
        b.route("GET", "/link/forgot_password/?{email}", req -> forgotPassword(b, req));
        b.route("POST", "/link/verification_password", req -> checkResetCode(b, req, false));
        b.route("POST", "/link/reset_password", req -> checkResetCode(b, req, true));
    }

    // ---- users, shared with the other areas ----

    static JsonObject user(Backend b, String id) {
        return id == null ? null : b.find("users", "_id", id);
    }

    /** The user, or a refusal with code 005 the app reads as "user not found". */
    static JsonObject needUser(Backend b, String id) {
        JsonObject u = user(b, id);
        if (u == null) {
            throw Backend.refuse(404, "005 Pengguna tidak dapat ditemukan");
        }
        return u;
    }

    static String name(JsonObject user) {
        return user == null ? "" : Json.str(user, "name", "");
    }

    /** The user as UserInfo: stored fields less the private ones, with points and premium worked out. */
    static JsonObject view(Backend b, JsonObject user) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            if (!e.getKey().startsWith("_") || e.getKey().equals("_id")) {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        String id = Json.str(user, "_id");
        out.addProperty("point", points(b, id, monthStart()));
        out.addProperty("total_point", points(b, id, 0));
        out.add("premium_info", PremiumStoreRoutes.premiumInfo(b, user));
        return out;
    }

    /** UserJsonModel: {user_id, user_info}. */
    static JsonObject userJson(Backend b, JsonObject user) {
        return Json.of("user_id", Json.str(user, "_id"), "user_info", view(b, user));
    }

    private static JsonObject ok(Backend b, JsonObject user, String message) {
        return Backend.envelope(true, 200, message, userJson(b, user));
    }

    /** Digits only, with the national 0 written as 62: "+62 812-3456-7890" and "0812 3456 7890" are one number. */
    static String phone(String raw) {
        String digits = raw == null ? "" : raw.replaceAll("\\D", "");
        return digits.startsWith("0") ? "62" + digits.substring(1) : digits;
    }

    static long monthStart() {
        return LocalDate.now(ZONE).withDayOfMonth(1).atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    // ---- points ----

    static void award(Backend b, String userId, String kind, String ref) {
        if (user(b, userId) == null) {
            return;
        }
        Object[] p = POINTS.get(kind);
        b.table("points").add(Json.of("_id", b.newId(), "user_id", userId, "kind", kind, "ref", ref,
                "activity", p[1], "point", p[0], "timestamp", System.currentTimeMillis()));
    }

    /** Takes back the points of an activity that was undone (a like withdrawn, a comment deleted). */
    static void revoke(Backend b, String userId, String kind, String ref) {
        JsonArray rows = b.table("points");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject r = rows.get(i).getAsJsonObject();
            if (userId.equals(Json.str(r, "user_id")) && kind.equals(Json.str(r, "kind")) && ref.equals(Json.str(r, "ref"))) {
                rows.remove(i);
                return;
            }
        }
    }

    /** Points earned since the given time (0: all time). */
    static int points(Backend b, String userId, long since) {
        int sum = 0;
        for (JsonObject r : b.where("points", "user_id", userId)) {
            if (Json.lng(r, "timestamp", 0) >= since) {
                sum += (int) Json.lng(r, "point", 0);
            }
        }
        return sum;
    }

    // ---- handlers ----

    private static Object login(Backend b, Request req) {
        String phone = phone(req.require("phone_number"));
        for (JsonElement e : b.table("users")) {
            if (phone.equals(Json.str(e.getAsJsonObject(), "phone"))) {
                return ok(b, e.getAsJsonObject(), "004 Login berhasil");
            }
        }
        return Backend.refused(404, "005 Pengguna tidak dapat ditemukan");
    }

    private static Object validate(Backend b, Request req) {
        String kind = req.get("kind");
        String value = req.get("value").trim();
        String taken;
        boolean wellFormed;
        switch (kind) {
            case "email":
                wellFormed = EMAIL.matcher(value).matches();
                taken = holder(b, "email", value) == null ? null : "002 Email sudah terpakai";
                break;
            case "username":
                wellFormed = USERNAME.matcher(value).matches();
                taken = holder(b, "username", value) == null ? null : "003 Username sudah terpakai";
                break;
            case "phone":
                wellFormed = phone(value).length() >= 9;
                taken = holder(b, "phone", phone(value)) == null ? null : "001 Nomor Handphone sudah terpakai";
                break;
            default:
                throw new Backend.Fail(404, "nothing to validate as " + kind);
        }
        if (!wellFormed) {
            return Backend.envelope(true, 200, kind + " tidak valid", Json.of("valid", false));
        }
        if (taken != null) {
            return Backend.envelope(true, 200, taken, Json.of("valid", false));
        }
        String code = kind.equals("email") ? "018 Email" : kind.equals("username") ? "017 Username" : "019 Nomor Handphone";
        return Backend.envelope(true, 200, code + " dapat digunakan", Json.of("valid", true));
    }

    /** The user holding this value of a field, compared without case. */
    private static JsonObject holder(Backend b, String field, String value) {
        for (JsonElement e : b.table("users")) {
            String v = Json.str(e.getAsJsonObject(), field);
            if (v != null && !v.isEmpty() && v.equalsIgnoreCase(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject registerUser(Backend b, Request req) throws Exception {
        JsonObject in = fields(req);
        Json.need(in, "name");
        Json.need(in, "username");
        Json.need(in, "phone_number");
        long now = System.currentTimeMillis();
        JsonObject user = Json.of("_id", b.newId(), "created_at", now, "is_email_verified", false,
                "interest", new JsonArray(), "premium_info", new JsonObject(), "point_history", new JsonArray());
        apply(b, user, in, req);
        b.table("users").add(user);
        return user;
    }

    private static JsonObject update(Backend b, Request req) throws Exception {
        JsonObject in = fields(req);
        JsonObject user = needUser(b, Json.need(in, "id"));
        JsonObject changed = user.deepCopy();
        apply(b, changed, in, req);
        for (String k : changed.keySet()) {
            user.add(k, changed.get(k));
        }
        return user;
    }

    /** Writes the sent profile fields onto the user, after checking they are well formed and not taken. */
    private static void apply(Backend b, JsonObject user, JsonObject in, Request req) throws Exception {
        String id = Json.str(user, "_id");
        String username = Json.str(in, "username");
        if (username != null && !username.trim().isEmpty()) {
            username = username.trim();
            if (!USERNAME.matcher(username).matches()) {
                throw Backend.refuse(400, "Username tidak valid");
            }
            unique(b, "username", username, id, "003 Username sudah terpakai");
            user.addProperty("username", username);
        }
        String email = Json.str(in, "email");
        if (email != null && !email.trim().isEmpty()) {
            email = email.trim();
            if (!EMAIL.matcher(email).matches()) {
                throw Backend.refuse(400, "Email tidak valid");
            }
            unique(b, "email", email, id, "002 Email sudah terpakai");
            if (!email.equalsIgnoreCase(Json.str(user, "email", ""))) {
                user.addProperty("is_email_verified", false);
            }
            user.addProperty("email", email);
        }
        String phone = Json.str(in, "phone_number");
        if (phone != null && !phone.trim().isEmpty()) {
            phone = phone(phone);
            if (phone.length() < 9) {
                throw Backend.refuse(400, "Nomor Handphone tidak valid");
            }
            unique(b, "phone", phone, id, "001 Nomor Handphone sudah terpakai");
            user.addProperty("phone", phone);
        }
        for (String k : new String[] {"name", "purpose", "type_of_farmer", "profession", "land_area_format"}) {
            String v = Json.str(in, k);
            if (v != null && !v.trim().isEmpty()) {
                user.addProperty(k, v.trim());
            }
        }
        if (Json.str(in, "experience") != null && !Json.str(in, "experience").isEmpty()) {
            user.addProperty("experience", Json.str(in, "experience"));
        }
        if (Json.str(in, "spending") != null && !Json.str(in, "spending").isEmpty()) {
            user.addProperty("spending", (long) Json.num(in, "spending", 0));
        }
        if (Json.str(in, "land_area") != null && !Json.str(in, "land_area").isEmpty()) {
            // the app writes the area as it shows it, with a decimal comma ("2,5")
            user.addProperty("land_area", Json.number("land_area", Json.str(in, "land_area").replace(',', '.')));
        }
        JsonObject address = Json.obj(user, "farmer_address");
        address = address == null ? Json.of("city", "", "lat", 0.0, "lon", 0.0) : address;
        if (Json.str(in, "address_city") != null && !Json.str(in, "address_city").isEmpty()) {
            address.addProperty("city", Json.str(in, "address_city").trim());
        }
        double lat = Json.num(in, "lat", 0);
        double lon = Json.num(in, "lon", 0);
        if (lat != 0 || lon != 0) {
            address.addProperty("lat", lat);
            address.addProperty("lon", lon);
        }
        user.add("farmer_address", address);
        if (in.has("interest")) {
            List<String> interest = Json.texts(in, "interest");
            if (interest.size() > 5) {
                throw Backend.refuse(400, "Pilih paling banyak 5 tanaman");
            }
            user.add("interest", Json.strings(interest));
        }
        if (req.files.containsKey("profpic")) {
            user.addProperty("profile_picture_url",
                    Json.str(MediaRoutes.store(b, req, "profpic", id, "profile"), "original"));
        }
        user.addProperty("updated_at", System.currentTimeMillis());
    }

    private static void unique(Backend b, String field, String value, String ownId, String message) {
        JsonObject other = holder(b, field, value);
        if (other != null && !Json.str(other, "_id").equals(ownId)) {
            throw Backend.refuse(409, message);
        }
    }

    /** The sent fields as one object, from a JSON body or a form (interest[0], interest[1]… become a list). */
    private static JsonObject fields(Request req) {
        String type = req.header("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            return req.json();
        }
        JsonObject in = new JsonObject();
        List<String> interest = new ArrayList<>();
        boolean hasInterest = false;
        for (Map.Entry<String, List<String>> e : req.fields.entrySet()) {
            if (e.getKey().startsWith("interest")) {
                hasInterest = true;
                interest.addAll(e.getValue());
            } else if (!e.getValue().isEmpty()) {
                in.addProperty(e.getKey(), e.getValue().get(0));
            }
        }
        if (hasInterest) {
            in.add("interest", Json.strings(interest));
        }
        return in;
    }

    private static Object refreshToken(Backend b, Request req) {
        JsonObject user = needUser(b, req.require("user_id"));
        user.addProperty("_fcm_token", req.require("refresh_token"));
        return ok(b, user, "023 Berhasil mendapatkan token baru");
    }

    /**
     * Makes a one-time code and keeps the mail that would carry it, with the link that opens the app on it:
     * a dynamic link (the host the app's manifest takes) whose deep link is /kind/email/code.
     */
    private static String mail(Backend b, JsonObject user, String subject, String kind) {
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        String deepLink = "https://app.example/" + kind + "/" + Json.str(user, "email") + "/" + code;
        b.table("outbox").add(Json.of("to", Json.str(user, "email"), "subject", subject, "code", code,
                "link", "https://links.app.example/?link=" + URLEncoder.encode(deepLink, StandardCharsets.UTF_8),
                "sent_at", System.currentTimeMillis()));
        return code;
    }

    private static Object sendVerification(Backend b, Request req) {
        JsonObject user = holder(b, "email", req.require("email").trim());
        if (user == null) {
            return Json.of("success", false, "message", "005 Pengguna tidak dapat ditemukan");
        }
        user.addProperty("_email_token", mail(b, user, "Verifikasi email Dr. Tania", "email-verification"));
        user.addProperty("email_verification_expire", System.currentTimeMillis() + DAY);
        return Json.of("success", true, "message", "007 Email verifikasi terkirim");
    }

    /** EmailVerificationModel: {email, message, success, username}. */
    private static JsonObject verifyEmail(Backend b, Request req) {
        String email = req.require("email").trim();
        String token = req.get("token") == null ? "" : req.get("token").trim();
        JsonObject user = holder(b, "email", email);
        String message;
        boolean success = false;
        if (user == null) {
            message = "005 Pengguna tidak dapat ditemukan";
        } else if (!token.equals(Json.str(user, "_email_token"))) {
            message = "009 Token tidak valid";
        } else if (Json.lng(user, "email_verification_expire", 0) < System.currentTimeMillis()) {
            message = "010 Token sudah kadaluarsa";
        } else {
            user.addProperty("is_email_verified", true);
            user.remove("_email_token");
            success = true;
            message = "008 Verifikasi token email berhasil";
        }
        return Json.of("email", email, "message", message, "success", success,
                "username", user == null ? null : Json.str(user, "username"));
    }

    private static Object forgotPassword(Backend b, Request req) {
        JsonObject user = holder(b, "email", req.get("email").trim());
        if (user == null) {
            return Json.of("success", false, "message", "005 Pengguna tidak dapat ditemukan");
        }
        user.addProperty("_reset_code", mail(b, user, "Kode ubah password Dr. Tania", "password-reset"));
        user.addProperty("_reset_expire", System.currentTimeMillis() + 3_600_000L);
        return Json.of("success", true, "message", "Kode ubah password terkirim");
    }

    /**
     * The reset code for an email (sent as form fields, or as headers). Codes 97 no user, 98 wrong code,
     * 99 expired. With reset, a valid code is used up and the new password, when sent, kept.
     */
    private static Object checkResetCode(Backend b, Request req, boolean reset) {
        String email = req.get("email") != null ? req.get("email") : req.header("email");
        String code = req.get(reset ? "token" : "code") != null ? req.get(reset ? "token" : "code")
                : req.header(reset ? "token" : "code");
        if (email == null || code == null) {
            throw new Backend.Fail(400, "email and code are required");
        }
        JsonObject user = holder(b, "email", email.trim());
        if (user == null) {
            return Json.of("success", false, "code", 97, "message", "005 Pengguna tidak dapat ditemukan");
        }
        if (!code.trim().equals(Json.str(user, "_reset_code"))) {
            return Json.of("success", false, "code", 98, "message", "013 Kode ubah password tidak valid");
        }
        if (Json.lng(user, "_reset_expire", 0) < System.currentTimeMillis()) {
            return Json.of("success", false, "code", 99, "message", "014 Kode ubah password sudah kadaluarsa");
        }
        if (!reset) {
            return Json.of("success", true, "code", 0, "message", "Kode valid");
        }
        user.remove("_reset_code");
        if (req.get("password") != null) {
            user.addProperty("_password", req.get("password"));
        }
        return Json.of("success", true, "code", 0, "username", Json.str(user, "username"),
                "message", "015 Password berhasil diubah");
    }

    private static Object pointHistory(Backend b, Request req) {
        String id = needUser(b, req.get("userId")).get("_id").getAsString();
        int page = Math.max(1, (int) Json.number("page", req.get("page") == null ? "1" : req.get("page")));
        int size = Math.max(1, (int) Json.number("page_size", req.get("page_size") == null ? "10" : req.get("page_size")));
        List<JsonObject> rows = b.where("points", "user_id", id);
        rows.sort((x, y) -> Long.compare(Json.lng(y, "timestamp", 0), Json.lng(x, "timestamp", 0)));
        JsonArray activities = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            JsonObject r = rows.get(i);
            activities.add(Json.of("activity", Json.str(r, "activity"), "point", Json.lng(r, "point", 0),
                    "timestamp", Json.lng(r, "timestamp", 0)));
        }
        return Backend.ok(Json.of("activities", activities, "page", page, "page_size", size,
                "total_activities", rows.size(), "total_pages", (rows.size() + size - 1) / size));
    }

    private static Object activityTracker(Backend b, Request req) {
        String id = needUser(b, req.get("userId")).get("_id").getAsString();
        int comments = 0;
        int likes = 0;
        for (JsonElement e : b.table("posts")) {
            for (JsonElement c : Json.arr(e.getAsJsonObject(), "comments")) {
                comments += id.equals(Json.str(c.getAsJsonObject(), "user_id")) ? 1 : 0;
            }
            likes += Json.list(Json.arr(e.getAsJsonObject(), "likes")).contains(id) ? 1 : 0;
        }
        return Backend.ok(Json.of("activity_tracker", Json.of(
                "total_community_comment", comments,
                "total_community_like", likes,
                "total_community_post", b.where("posts", "from", id).size(),
                "total_identification", b.where("identifications", "user_id", id).size())));
    }
}

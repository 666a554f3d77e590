package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the ask-an-expert service (EXPERT_V5): questions with photos, the thread of answers, read
 * marks on both sides, closing and the user's feedback. Experts answer through the same question/answer
 * call with user_type "expert" (optionally naming a disease from the catalog); a free user may ask
 * {@link PremiumStoreRoutes#FREE_QUESTIONS} questions a month.
 */
final class MessageRoutes {
    private static final String E = "/expert_v5/";
    private static final List<String> ASPECTS = Arrays.asList("communication", "clearness", "effective", "quick");

    private MessageRoutes() {
    }

    static void register(Backend b) {
        b.route("POST", E + "question/ask", req -> ask(b, req));
        b.route("POST", E + "uploadimage", req -> {
            String userId = Json.str(AccountRoutes.needUser(b, req.require("user_id")), "_id");
            JsonObject image = MediaRoutes.store(b, req, "plant", userId, "question");
            return Backend.ok(Json.of("picture", Json.str(image, "original"), "thumbnail", Json.str(image, "thumbnail")));
        });
        b.route("GET", E + "question/open/{id}", req -> {
            String userId = Json.str(AccountRoutes.needUser(b, req.get("id")), "_id");
            List<JsonObject> rows = b.where("questions", "from", userId);
            rows.sort(Comparator.comparingLong((JsonObject q) -> Json.lng(q, "updated_at", 0)).reversed());
            JsonArray out = new JsonArray();
            rows.forEach(q -> out.add(view(b, q)));
            return Backend.ok(out);
        });
        b.route("POST", E + "question/answer", req -> answer(b, req));
        b.route("POST", E + "question/close", req -> {
            JsonObject q = question(b, req.require("question_id"));
            if (!Json.bool(q, "closed", false)) {
                q.addProperty("closed", true);
                q.addProperty("closed_at", System.currentTimeMillis());
                q.addProperty("updated_at", System.currentTimeMillis());
            }
            return Backend.ok(view(b, q));
        });
        b.route("POST", E + "user/addfeedback", req -> feedback(b, req));
        b.route("GET", E + "question/{id}", req -> {
            JsonObject q = question(b, req.get("id"));
            q.addProperty("open_by_user", true);
            return Backend.ok(view(b, q));
        });
    }

    private static JsonObject question(Backend b, String id) {
        JsonObject q = b.find("questions", "_id", id);
        if (q == null) {
            throw Backend.refuse(404, "Pertanyaan tidak ditemukan");
        }
        return q;
    }

    /** MessagesResponseItem: the stored question with the asker's name, picture and premium status. */
    private static JsonObject view(Backend b, JsonObject q) {
        JsonObject out = q.deepCopy();
        JsonObject u = AccountRoutes.user(b, Json.str(q, "from"));
        out.addProperty("user_name", AccountRoutes.name(u));
        out.addProperty("user_profile_picture_url", u == null ? "" : Json.str(u, "profile_picture_url", ""));
        out.addProperty("user_premium_status", u == null ? "free" : CommunityRoutes.premiumStatus(b, u));
        return out;
    }

    private static Object ask(Backend b, Request req) {
        JsonObject in = req.json();
        JsonObject user = AccountRoutes.needUser(b, Json.need(in, "user_id"));
        JsonObject q = Json.obj(in, "question");
        if (q == null) {
            throw new Backend.Fail(400, "question is required");
        }
        Json.need(q, "description");
        Json.need(q, "plant");
        int severity = (int) Json.num(q, "severity", 0);
        if (severity < -1 || severity > 2) {
            throw new Backend.Fail(400, "severity must be 0, 1 or 2");
        }
        if (!PremiumStoreRoutes.isPremium(b, user)
                && Json.lng(PremiumStoreRoutes.premiumInfo(b, user), "question_quota", 0) <= 0) {
            throw new Backend.Fail(403, "Jatah tanya ahli bulan ini sudah habis");
        }
        double lat = Json.num(q, "lat", 0);
        double lon = Json.num(q, "lon", 0);
        long now = System.currentTimeMillis();
        List<String> images = Json.texts(q, "images");
        JsonObject question = Json.of("description", Json.str(q, "description").trim(), "images", Json.strings(images),
                "lat", lat, "lon", lon, "location", Json.str(q, "location", ""),
                "max_temperature", Json.str(q, "max_temperature", ""), "min_temperature", Json.str(q, "min_temperature", ""),
                "plant", Json.str(q, "plant"), "plant_part", Json.strings(Json.texts(q, "plant_part")),
                "severity", severity, "climate_data", Json.str(q, "climate_data", ""), "type", Json.str(q, "type", ""));
        String id = b.newId();
        String userId = Json.str(user, "_id");
        b.table("questions").add(Json.of("_id", id, "from", userId, "type", Json.str(q, "type", ""),
                "answered", false, "closed", false, "asked_at", now, "closed_at", 0, "updated_at", now,
                "open_by_user", true, "open_by_expert", false, "contributors", Json.strings(List.of(userId)),
                "pic", "", "rating", null, "question", question, "conversation", new JsonArray(),
                "location_geojson", Json.of("type", "Point", "coordinates", Json.array(List.of(
                        new JsonPrimitive(lon), new JsonPrimitive(lat)))),
                "notes", Json.of("disease", "", "disease_id", "", "notes", "", "plant_id", Json.str(q, "plant"))));
        return Backend.ok(Json.of("question_id", id));
    }

    private static Object answer(Backend b, Request req) {
        JsonObject in = req.json();
        JsonObject q = question(b, Json.need(in, "question_id"));
        String text = Json.need(in, "answer");
        String userType = Json.str(in, "user_type", "user");
        String userId = Json.need(in, "user_id");
        if (Json.bool(q, "closed", false)) {
            throw new Backend.Fail(400, "Pertanyaan sudah ditutup");
        }
        boolean expert = userType.equals("expert");
        if (!expert && !userType.equals("user")) {
            throw new Backend.Fail(400, "user_type must be user or expert");
        }
        if (!expert && !userId.equals(Json.str(q, "from"))) {
            throw new Backend.Fail(403, "Hanya penanya yang dapat membalas pertanyaan ini");
        }
        JsonObject payload = null;
        JsonObject mention = Json.obj(in, "payload");
        if (mention != null) {
            JsonObject disease = CatalogRoutes.disease(b, Json.need(mention, "disease_id"));
            if (disease == null) {
                throw Backend.refuse(404, "Penyakit tidak ditemukan di katalog");
            }
            payload = CatalogRoutes.mention(disease);
            if (expert) {
                q.add("notes", Json.of("disease", Json.str(payload, "disease_name"), "disease_id", Json.str(disease, "_id"),
                        "notes", text, "plant_id", Json.str(disease, "plant_id")));
            }
        }
        long now = System.currentTimeMillis();
        String name = Json.str(in, "user_name", expert ? "Ahli Dr. Tania" : AccountRoutes.name(AccountRoutes.user(b, userId)));
        Json.arr(q, "conversation").add(Json.of("_id", b.newId(), "answer", text, "answered_at", now, "user_id", userId,
                "user_name", name, "user_type", userType, "payload", payload));
        q.add("conversation", Json.arr(q, "conversation"));
        List<String> contributors = Json.list(Json.arr(q, "contributors"));
        if (!contributors.contains(userId)) {
            contributors.add(userId);
            q.add("contributors", Json.strings(contributors));
        }
        if (expert) {
            q.addProperty("answered", true);
            q.addProperty("pic", userId);
        }
        q.addProperty("open_by_user", !expert);
        q.addProperty("open_by_expert", expert);
        q.addProperty("updated_at", now);
        return Backend.ok(view(b, q));
    }

    private static Object feedback(Backend b, Request req) {
        JsonObject in = req.json();
        JsonObject q = question(b, Json.need(in, "question_id"));
        int rating = (int) Json.number("rating", Json.need(in, "rating"));
        if (rating < 1 || rating > 5) {
            throw new Backend.Fail(400, "rating must be 1 to 5");
        }
        List<String> aspects = Json.texts(in, "aspects");
        for (String a : aspects) {
            if (!ASPECTS.contains(a)) {
                throw new Backend.Fail(400, "aspects must be among " + ASPECTS);
            }
        }
        if (!Json.bool(q, "closed", false)) {
            throw new Backend.Fail(400, "Tutup pertanyaan sebelum memberi penilaian");
        }
        q.addProperty("rating", rating);
        q.add("feedback", Json.of("type", Json.str(in, "type", "user"), "aspects", Json.strings(aspects),
                "feedback", Json.str(in, "feedback", ""), "timestamp", Json.str(in, "timestamp", "")));
        return Backend.ok(view(b, q));
    }
}

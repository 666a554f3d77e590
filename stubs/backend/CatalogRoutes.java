package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * Stand-in for the catalog service (CATALOG_V2/V3/V4), the identification service (CHAT_V2 identify), the
 * disease radar (DISEASE_MAP_V2), the soil insight link (APP_LINK_GET_INSIGHT) and the fertilizer
 * calculator's save (COMMODITY_V2 calculator/save). The catalog is data/catalog.json. Identification,
 * which only the real service's model could do, is a plain stand-in: it looks at the photo's colours
 * (no green: no plant; brown or yellow patches on green: a diseased plant) and draws its answers from the
 * catalog, the same photo always giving the same answer.
 */
final class CatalogRoutes {
    private CatalogRoutes() {
    }

    static void register(Backend b) {
        for (String v : new String[] {"/catalog_v2/", "/catalog_v3/", "/catalog_v4/"}) {
            b.route("GET", v + "catalog/plants", req -> Backend.ok(Json.of("catalog", b.table("catalog"))));
            b.route("GET", v + "catalog/products", req -> products(b, req));
            b.route("GET", v + "catalog/version", req -> Integer.toString(b.table("catalog").size()));
        }
        b.route("POST", "/chat_v2/identify", req -> identify(b, req));
        b.route("GET", "/disease_map_v2/map-alert/getlist", req -> alerts(b, req));
        b.route("POST", "/link/get_insight", req -> insight(b, req));
        b.route("POST", "/commodity_v2/calculator/save", req -> saveCalculation(b, req));
        b.route("GET", "/commodity_v2/calculator/file/{id}", req -> calculationFile(b, req));
    }

    static JsonObject plant(Backend b, String plantId) {
        return b.find("catalog", "_id", plantId);
    }

    static JsonObject disease(Backend b, String diseaseId) {
        for (JsonElement p : b.table("catalog")) {
            for (JsonElement d : Json.arr(p.getAsJsonObject(), "diseases")) {
                if (diseaseId.equals(Json.str(d.getAsJsonObject(), "_id"))) {
                    return d.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The general name: the second of disease_names, or the first when there is one. */
    static String diseaseName(JsonObject disease) {
        List<String> names = Json.list(Json.arr(disease, "disease_names"));
        return names.isEmpty() ? "" : names.get(names.size() > 1 ? 1 : 0);
    }

    /** The first image's address; a disease's images are file names under its base_url. */
    static String firstImage(JsonObject o, String field) {
        List<String> images = Json.list(Json.arr(o, field));
        return images.isEmpty() ? "" : Json.str(o, "base_url", "") + images.get(0);
    }

    /** A disease mention in a comment or an answer: {disease_id, disease_image, disease_name, plant_id, type}. */
    static JsonObject mention(JsonObject disease) {
        return Json.of("disease_id", Json.str(disease, "_id"), "disease_image", firstImage(disease, "disease_images"),
                "disease_name", diseaseName(disease), "plant_id", Json.str(disease, "plant_id"), "type", "disease");
    }

    private static Object products(Backend b, Request req) {
        String ingredient = req.get("active_ingredient");
        String diseaseId = req.get("disease");
        if ((ingredient == null || ingredient.isEmpty()) && (diseaseId == null || diseaseId.isEmpty())) {
            throw new Backend.Fail(400, "active_ingredient or disease is required");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : b.table("products")) {
            JsonObject p = e.getAsJsonObject();
            if (PremiumStoreRoutes.matches(req, "active_ingredient", p, "active_ingredients")
                    && PremiumStoreRoutes.matches(req, "disease", p, "diseases")) {
                out.add(p);
            }
        }
        return Backend.ok(Json.of("products", out));
    }

    private static Object identify(Backend b, Request req) throws Exception {
        String userId = req.get("user_id") != null ? req.get("user_id") : req.header("user_id");
        byte[] photo = req.files.get("plant");
        if (photo == null || photo.length == 0) {
            throw new Backend.Fail(400, "plant (the photo) is required");
        }
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(photo));
        if (image == null) {
            throw new Backend.Fail(400, "plant is not an image");
        }
        double lat = req.get("latitude") == null ? 0 : Json.number("latitude", req.get("latitude"));
        double lon = req.get("longitude") == null ? 0 : Json.number("longitude", req.get("longitude"));
        // Share of leaf-green pixels, and of brown or yellow ones among the rest.
        int green = 0;
        int lesion = 0;
        int step = Math.max(1, Math.max(image.getWidth(), image.getHeight()) / 200);
        int seen = 0;
        for (int y = 0; y < image.getHeight(); y += step) {
            for (int x = 0; x < image.getWidth(); x += step) {
                int rgb = image.getRGB(x, y);
                int r = (rgb >> 16) & 0xff;
                int g = (rgb >> 8) & 0xff;
                int bl = rgb & 0xff;
                seen++;
                if (g > r + 10 && g > bl + 10) {
                    green++;
                } else if (r > bl + 40 && g > bl + 10 && r >= g - 10) {
                    lesion++;
                }
            }
        }
        double greenShare = (double) green / seen;
        double lesionShare = (double) lesion / seen;
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(photo);
        JsonObject stored = MediaRoutes.store(b, req, "plant", userId, "identification");
        int code;
        String message;
        JsonArray results = new JsonArray();
        List<JsonObject> plants = new ArrayList<>();
        for (JsonElement e : b.table("catalog")) {
            plants.add(e.getAsJsonObject());
        }
        plants.sort(Comparator.comparingInt(p -> score(digest, Json.str(p, "_id"))));
        if (greenShare < 0.10 || plants.isEmpty()) {
            code = -1;
            message = "Tanaman tidak terdeteksi";
        } else if (lesionShare >= 0.05) {
            code = 1;
            message = "Penyakit terdeteksi";
            results.add(result(plants.get(0), digest, lesionShare));
        } else {
            code = 0;
            message = "Pilih tanaman yang sesuai";
            for (int i = 0; i < Math.min(3, plants.size()); i++) {
                results.add(result(plants.get(i), digest, Math.max(lesionShare, 0.01)));
            }
        }
        String sessionId = b.newId();
        b.table("identifications").add(Json.of("_id", sessionId, "user_id", userId, "lat", lat, "lon", lon,
                "created_at", System.currentTimeMillis(), "code", code, "picture", Json.str(stored, "original"),
                "results", results));
        if (code != -1) {
            AccountRoutes.award(b, userId, "identification", sessionId);
        }
        return Json.of("code", code, "message", message, "session_id", sessionId, "success", true,
                "payload", Json.of("results", results, "uploaded_image", Json.str(stored, "original")));
    }

    /** A stable per-photo order over catalog entries: the id's hash mixed with the photo's digest. */
    private static int score(byte[] digest, String id) {
        return ((id.hashCode() ^ ByteBuffer.wrap(digest).getInt()) * 0x9E3779B1) & 0x7fffffff;
    }

    /** One plant's result: its diseases ranked for the photo, confidence growing with the lesion share. */
    private static JsonObject result(JsonObject plant, byte[] digest, double lesionShare) {
        List<JsonObject> diseases = new ArrayList<>();
        for (JsonElement d : Json.arr(plant, "diseases")) {
            diseases.add(d.getAsJsonObject());
        }
        diseases.sort(Comparator.comparingInt(d -> score(digest, Json.str(d, "_id"))));
        JsonArray out = new JsonArray();
        double top = Math.min(97.0, 55 + lesionShare * 200);
        for (int i = 0; i < Math.min(3, diseases.size()); i++) {
            JsonObject d = diseases.get(i);
            out.add(Json.of("confidence", String.format(Locale.ROOT, "%.1f", top / (i + 1)), "disease_id", Json.str(d, "_id"),
                    "disease_image", firstImage(d, "disease_images"), "disease_name", diseaseName(d),
                    "disease_cause", Json.str(d, "disease_cause", "")));
        }
        return Json.of("diseases", out, "plant_id", Json.str(plant, "_id"), "plant_name", Json.str(plant, "plant_name"));
    }

    /**
     * Radar markers: expert questions (type "question") and identifications that found a disease, within
     * the last timeframe days and radius km of lat,lon ("all": no limit; no radius check when the
     * position is not a number), from everyone or only from user_id.
     */
    private static Object alerts(Backend b, Request req) {
        double days = limit(req, "timeframe");
        double radius = limit(req, "radius");
        long since = System.currentTimeMillis() - (long) (days * AccountRoutes.DAY);
        Double lat = parsed(req.get("lat"));
        Double lon = parsed(req.get("lon"));
        String owner = req.get("user_id") == null || req.get("user_id").equals("all") ? null : req.get("user_id");
        JsonArray out = new JsonArray();
        if (!"false".equals(req.get("is_question"))) {
            for (JsonElement e : b.table("questions")) {
                JsonObject q = e.getAsJsonObject();
                JsonObject question = Json.obj(q, "question");
                if (Json.lng(q, "asked_at", 0) >= since && (owner == null || owner.equals(Json.str(q, "from")))
                        && near(lat, lon, Json.num(question, "lat", 0), Json.num(question, "lon", 0), radius)) {
                    out.add(questionMarker(b, q));
                }
            }
        }
        if (!"false".equals(req.get("is_identification"))) {
            for (JsonElement e : b.table("identifications")) {
                JsonObject i = e.getAsJsonObject();
                if (Json.lng(i, "created_at", 0) >= since && Json.lng(i, "code", -1) != -1
                        && (owner == null || owner.equals(Json.str(i, "user_id")))
                        && near(lat, lon, Json.num(i, "lat", 0), Json.num(i, "lon", 0), radius)) {
                    out.add(identificationMarker(i));
                }
            }
        }
        return Backend.ok(out);
    }

    /** A limit sent as a number of days or km, 7 when none is sent, none for "all". */
    private static double limit(Request req, String name) {
        String v = req.get(name) == null ? "7" : req.get(name);
        return v.equals("all") ? Double.POSITIVE_INFINITY : Json.number(name, v);
    }

    private static Double parsed(String v) {
        try {
            double d = Double.parseDouble(v);
            return Double.isNaN(d) ? null : d;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean near(Double lat, Double lon, double lat2, double lon2, double radius) {
        return lat == null || lon == null || CommunityRoutes.km(lat, lon, lat2, lon2) <= radius;
    }

    /** QuestionResponse: notes name the diagnosed disease, its names as a list of lists. */
    private static JsonObject questionMarker(Backend b, JsonObject q) {
        JsonObject out = q.deepCopy();
        out.addProperty("type", "question");
        JsonObject notes = Json.obj(q, "notes");
        JsonObject disease = notes == null || Json.str(notes, "disease_id", "").isEmpty() ? null
                : disease(b, Json.str(notes, "disease_id"));
        JsonArray names = new JsonArray();
        if (disease != null) {
            names.add(Json.arr(disease, "disease_names"));
        }
        out.add("notes", Json.of("cause_category", disease == null ? "" : Json.str(disease, "cause_category", ""),
                "disease", notes == null ? "" : Json.str(notes, "disease", ""),
                "disease_cause", disease == null ? "" : Json.str(disease, "disease_cause", ""),
                "disease_id", disease == null ? "" : Json.str(disease, "_id"),
                "disease_image", disease == null ? "" : firstImage(disease, "disease_images"), "disease_name", names,
                "notes", notes == null ? "" : Json.str(notes, "notes", ""),
                "plant_id", notes == null ? "" : Json.str(notes, "plant_id", "")));
        JsonArray conversation = new JsonArray();
        for (JsonElement c : Json.arr(q, "conversation")) {
            JsonObject copy = c.getAsJsonObject().deepCopy();
            copy.remove("payload");
            conversation.add(copy);
        }
        out.add("conversation", conversation);
        return out;
    }

    /** The radar's IdentificationResponse: the photo and the diseases it was found to show. */
    private static JsonObject identificationMarker(JsonObject i) {
        JsonArray options = new JsonArray();
        String chosen = "";
        for (JsonElement r : Json.arr(i, "results")) {
            JsonObject result = r.getAsJsonObject();
            for (JsonElement d : Json.arr(result, "diseases")) {
                JsonObject option = d.getAsJsonObject().deepCopy();
                option.remove("disease_cause");
                // The radar shows a confidence as a fraction, the identification screen as a percentage.
                option.addProperty("confidence", String.format(Locale.ROOT, "%.3f", Json.num(option, "confidence", 0) / 100));
                option.addProperty("plant_id", Json.str(result, "plant_id"));
                option.addProperty("plant_name", Json.str(result, "plant_name"));
                options.add(option);
                chosen = chosen.isEmpty() ? Json.str(option, "disease_id") : chosen;
            }
        }
        return Json.of("_id", Json.str(i, "_id"), "type", "identification", "lat", Json.str(i, "lat"),
                "lon", Json.str(i, "lon"), "created_at", Json.lng(i, "created_at", 0), "updated_at", Json.lng(i, "created_at", 0),
                "entities", Json.of("from", Json.str(i, "user_id", "")),
                "chat", Json.of("chosen_disease", chosen, "chosen_product", new JsonArray(), "chosen_solution", new JsonArray(),
                        "disease_options", options, "picture", Json.str(i, "picture"), "product", new JsonArray(),
                        "rating", "", "severity", "", "solution", new JsonArray(), "state", "done"));
    }

    /**
     * Soil insight from a plant and a sensor's pH and humidity (%), against the plant's needs in
     * data/soil.json: {"result": {plant, ph, humidity, ph_status, humidity_status, ideal_ph, ideal_humidity, advice[]}}.
     */
    private static Object insight(Backend b, Request req) {
        JsonObject in = req.json();
        String plant = Json.need(in, "plant").trim().toLowerCase(Locale.ROOT).replace(' ', '_');
        double ph = Json.number("ph", Json.need(in, "ph"));
        double humidity = Json.number("humidity", Json.need(in, "humidity"));
        if (ph < 0 || ph > 14 || humidity < 0 || humidity > 100) {
            throw new Backend.Fail(400, "ph must be 0-14 and humidity 0-100");
        }
        JsonObject needs = b.find("soil", "plant", plant);
        if (needs == null) {
            throw new Backend.Fail(404, "no soil data for " + plant);
        }
        String name = Json.str(needs, "name");
        double phMin = Json.num(needs, "ph_min", 0);
        double phMax = Json.num(needs, "ph_max", 14);
        double wetMin = Json.num(needs, "humidity_min", 0);
        double wetMax = Json.num(needs, "humidity_max", 100);
        JsonArray advice = new JsonArray();
        String phStatus = ph < phMin ? "asam" : ph > phMax ? "basa" : "ideal";
        String wetStatus = humidity < wetMin ? "kering" : humidity > wetMax ? "basah" : "ideal";
        if (phStatus.equals("asam")) {
            advice.add(String.format(Locale.ROOT, "Tanah terlalu asam untuk %s (pH %.1f). Taburkan kapur dolomit sekitar %.1f ton/ha untuk menaikkan pH ke %.1f-%.1f.",
                    name, ph, Math.min(4.0, (phMin - ph) * 1.5 + 0.5), phMin, phMax));
        } else if (phStatus.equals("basa")) {
            advice.add(String.format(Locale.ROOT, "Tanah terlalu basa untuk %s (pH %.1f). Tambahkan belerang atau pupuk kandang matang agar pH turun ke %.1f-%.1f.",
                    name, ph, phMin, phMax));
        } else {
            advice.add(String.format(Locale.ROOT, "pH tanah %.1f sudah sesuai untuk %s.", ph, name));
        }
        if (wetStatus.equals("kering")) {
            advice.add(String.format(Locale.ROOT, "Kelembapan %.0f%% terlalu rendah. Siram atau airi lahan hingga %.0f-%.0f%% dan gunakan mulsa.",
                    humidity, wetMin, wetMax));
        } else if (wetStatus.equals("basah")) {
            advice.add(String.format(Locale.ROOT, "Kelembapan %.0f%% terlalu tinggi. Perbaiki saluran drainase agar kembali ke %.0f-%.0f%%.",
                    humidity, wetMin, wetMax));
        } else {
            advice.add(String.format(Locale.ROOT, "Kelembapan %.0f%% sudah sesuai untuk %s.", humidity, name));
        }
        return Json.of("result", Json.of("plant", name, "ph", ph, "humidity", humidity, "ph_status", phStatus,
                "humidity_status", wetStatus, "ideal_ph", Json.of("min", phMin, "max", phMax),
                "ideal_humidity", Json.of("min", wetMin, "max", wetMax), "advice", advice));
    }

    private static Object saveCalculation(Backend b, Request req) {
        JsonObject in = req.json();
        Json.need(in, "plant_name");
        if (Json.number("land_size", Json.need(in, "land_size")) <= 0) {
            throw new Backend.Fail(400, "land_size must be above 0");
        }
        if (Json.obj(in, "fertilizer_total") == null) {
            throw new Backend.Fail(400, "fertilizer_total is required");
        }
        String id = b.newId();
        JsonObject row = in.deepCopy();
        row.addProperty("_id", id);
        row.addProperty("created_at", System.currentTimeMillis());
        b.table("calculations").add(row);
        return Backend.ok(Json.of("url_file", Backend.BASE + "commodity_v2/calculator/file/" + id));
    }

    /** The saved calculation as a page: totals and the timeline of each fertilizer. */
    private static Object calculationFile(Backend b, Request req) {
        JsonObject c = b.find("calculations", "_id", req.get("id"));
        if (c == null) {
            throw new Backend.Fail(404, "no such calculation");
        }
        StringBuilder page = new StringBuilder("<html><body><h3>Hasil Perhitungan Pupuk ")
                .append(Json.str(c, "plant_name")).append("</h3><p>Luas lahan: ").append(Json.str(c, "land_size"))
                .append(' ').append(Json.str(c, "land_size_format", "")).append("</p><table>");
        JsonObject total = Json.obj(c, "fertilizer_total");
        for (String k : new String[] {"N", "P", "K"}) {
            JsonObject f = Json.obj(total, k);
            if (f != null) {
                page.append("<tr><td>").append(Json.str(f, "name", k)).append("</td><td>").append(Json.str(f, "weight", ""))
                        .append(' ').append(Json.str(f, "size", "")).append("</td></tr>");
            }
        }
        page.append("</table><ol>");
        for (JsonElement e : Json.arr(c, "fertilizer_timeline")) {
            JsonObject step = e.getAsJsonObject();
            page.append("<li>").append(Json.str(step, "title", "")).append(": ").append(Json.str(step, "notes", ""))
                    .append("</li>");
        }
        page.append("</ol></body></html>");
        return new Backend.Raw("text/html; charset=utf-8", page.toString().getBytes(StandardCharsets.UTF_8));
    }
}

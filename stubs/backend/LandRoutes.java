package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the land management service (LAND_MANAGEMENT): a user's lands with their area and plants,
 * each plant's hst (days since planting) worked out on every read, the land's activities and notes
 * (records), photo uploads, and the recommendations for a plant at its hst from data/recommendations.json.
 */
final class LandRoutes {
    private static final String L = "/land_management/land_management/";
    private static final List<String> UNITS = Arrays.asList("hectare", "m2");
    private static final int MAX_PLANTS = 2;

    private LandRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", L + "lands/{user_id}", req -> {
            String userId = Json.str(AccountRoutes.needUser(b, req.get("user_id")), "_id");
            List<JsonObject> lands = b.where("lands", "user_id", userId);
            lands.sort(Comparator.comparingLong((JsonObject l) -> Json.lng(l, "created_at", 0)).reversed());
            JsonArray out = new JsonArray();
            lands.forEach(l -> out.add(view(l)));
            return Backend.ok(Json.of("lands", out));
        });
        b.route("GET", L + "recommendations", req -> recommendations(b, req));
        b.route("POST", L + "land", req -> saveLand(b, req.json(), true));
        b.route("PUT", L + "land", req -> saveLand(b, req.json(), false));
        for (String kind : new String[] {"activity", "record"}) {
            String table = kind.equals("activity") ? "activities" : "records";
            b.route("GET", L + table + "/{land_id}", req -> Backend.ok(entries(b, land(b, req.get("land_id")), kind)));
            b.route("POST", L + kind, req -> saveEntry(b, req.json(), kind, true));
            b.route("PUT", L + kind, req -> saveEntry(b, req.json(), kind, false));
            b.route("DELETE", L + kind, req -> {
                JsonObject in = req.json();
                JsonObject land = land(b, Json.need(in, "land_id"));
                String id = Json.need(in, kind + "_id");
                if (!Json.remove(b.table(table), "_id", entry(b, land, kind, id).get("_id").getAsString())) {
                    throw Backend.refuse(404, "Data tidak ditemukan");
                }
                return Backend.ok(entries(b, land, kind));
            });
        }
        b.route("POST", L + "image", req -> {
            String userId = Json.str(AccountRoutes.needUser(b, req.require("user_id")), "_id");
            String type = req.require("type");
            if (!Arrays.asList("land", "activity", "record").contains(type)) {
                throw new Backend.Fail(400, "type must be land, activity or record");
            }
            JsonObject image = MediaRoutes.store(b, req, "image", userId, type);
            return Backend.ok(Json.of("originalImage", Json.str(image, "original"),
                    "thumbnailImage", Json.str(image, "thumbnail")));
        });
    }

    private static JsonObject land(Backend b, String id) {
        JsonObject land = b.find("lands", "_id", id);
        if (land == null) {
            throw Backend.refuse(404, "Lahan tidak ditemukan");
        }
        return land;
    }

    /** The land as stored, each planted plant with its hst: the days since planting, past its harvest too. */
    private static JsonObject view(JsonObject land) {
        JsonObject out = land.deepCopy();
        long now = System.currentTimeMillis();
        for (JsonElement e : Json.arr(out, "plants")) {
            JsonObject plant = e.getAsJsonObject();
            long planted = Json.lng(plant, "planting_date", 0);
            plant.remove("hst");
            if (planted > 0 && planted <= now) {
                plant.addProperty("hst", (now - planted) / AccountRoutes.DAY);
            }
        }
        return out;
    }

    private static Object saveLand(Backend b, JsonObject in, boolean add) {
        JsonObject land;
        if (add) {
            String userId = Json.str(AccountRoutes.needUser(b, Json.need(in, "user_id")), "_id");
            land = Json.of("_id", b.newId(), "user_id", userId, "created_at", System.currentTimeMillis());
        } else {
            land = land(b, Json.need(in, "land_id"));
        }
        String name = Json.need(in, "name");
        double size = Json.num(in, "size", 0);
        String unit = Json.need(in, "size_unit");
        if (size <= 0) {
            throw new Backend.Fail(400, "size must be above 0");
        }
        if (!UNITS.contains(unit)) {
            throw new Backend.Fail(400, "size_unit must be hectare or m2");
        }
        JsonArray area = new JsonArray();
        for (JsonElement e : Json.arr(in, "area")) {
            JsonObject p = e.getAsJsonObject();
            area.add(Json.of("lat", Json.num(p, "lat", 0), "lon", Json.num(p, "lon", 0)));
        }
        if (area.size() > 0 && area.size() < 3) {
            throw new Backend.Fail(400, "an area needs at least 3 points");
        }
        JsonArray plants = new JsonArray();
        for (JsonElement e : Json.arr(in, "plants")) {
            JsonObject p = e.getAsJsonObject();
            String plantId = Json.need(p, "plant_id");
            long planted = Json.lng(p, "planting_date", 0);
            long harvest = Json.lng(p, "harvest_date", 0);
            if (planted <= 0) {
                throw new Backend.Fail(400, "planting_date is required");
            }
            if (harvest > 0 && harvest < planted) {
                throw new Backend.Fail(400, "harvest_date is before planting_date");
            }
            plants.add(Json.of("plant_id", plantId, "variety", Json.str(p, "variety", ""),
                    "planting_date", planted, "harvest_date", harvest));
        }
        if (plants.size() > MAX_PLANTS) {
            throw Backend.refuse(400, "Paling banyak " + MAX_PLANTS + " tanaman dalam satu lahan");
        }
        List<String> images = Json.texts(in, "images");
        List<String> thumbnails = Json.texts(in, "thumbnails");
        JsonObject point = Json.obj(in, "point");
        double lat = point == null ? 0 : Json.num(point, "lat", 0);
        double lon = point == null ? 0 : Json.num(point, "lon", 0);
        if (lat == 0 && lon == 0 && area.size() > 0) {
            for (JsonElement e : area) {
                lat += e.getAsJsonObject().get("lat").getAsDouble() / area.size();
                lon += e.getAsJsonObject().get("lon").getAsDouble() / area.size();
            }
        }
        land.addProperty("name", name.trim());
        land.addProperty("active", Json.bool(in, "active", false));
        land.addProperty("size", size);
        land.addProperty("size_unit", unit);
        land.add("area", area);
        land.add("point", Json.of("lat", lat, "lon", lon));
        land.add("plants", plants);
        land.add("images", Json.strings(images));
        land.add("thumbnails", Json.strings(thumbnails));
        land.addProperty("updated_at", System.currentTimeMillis());
        if (add) {
            b.table("lands").add(land);
        }
        return Backend.ok(Json.of("land_info", view(land)));
    }

    private static JsonObject entry(Backend b, JsonObject land, String kind, String id) {
        JsonObject e = b.find(kind.equals("activity") ? "activities" : "records", "_id", id);
        if (e == null || !Json.str(land, "_id").equals(Json.str(e, "land_id"))) {
            throw Backend.refuse(404, "Data tidak ditemukan");
        }
        return e;
    }

    /** {activities: [...]} or {records: [...]} of a land, newest first. */
    private static JsonObject entries(Backend b, JsonObject land, String kind) {
        String table = kind.equals("activity") ? "activities" : "records";
        List<JsonObject> rows = b.where(table, "land_id", Json.str(land, "_id"));
        rows.sort(Comparator.comparingLong((JsonObject r) -> Json.lng(r, "timestamp", 0)).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject copy = r.deepCopy();
            copy.remove("land_id");
            out.add(copy);
        }
        return Json.of(table, out);
    }

    private static Object saveEntry(Backend b, JsonObject in, String kind, boolean add) {
        JsonObject land = land(b, Json.need(in, "land_id"));
        JsonObject e = add ? Json.of("_id", b.newId(), "land_id", Json.str(land, "_id"))
                : entry(b, land, kind, Json.need(in, kind + "_id"));
        long timestamp = Json.lng(in, "timestamp", 0);
        if (timestamp <= 0) {
            throw new Backend.Fail(400, "timestamp is required");
        }
        List<String> images = Json.texts(in, "images");
        List<String> thumbnails = Json.texts(in, "thumbnails");
        JsonObject point = Json.obj(in, "point");
        if (kind.equals("activity")) {
            e.addProperty("type", Json.need(in, "type"));
        }
        e.addProperty("note", Json.str(in, "note", ""));
        e.addProperty("timestamp", timestamp);
        e.add("point", Json.of("lat", point == null ? 0.0 : Json.num(point, "lat", 0),
                "lon", point == null ? 0.0 : Json.num(point, "lon", 0)));
        e.add("images", Json.strings(images));
        e.add("thumbnails", Json.strings(thumbnails));
        if (add) {
            b.table(kind.equals("activity") ? "activities" : "records").add(e);
        }
        return Backend.ok(entries(b, land, kind));
    }

    /** Recommendations for a plant at its hst: those whose day range holds it, with time = hst as the app matches. */
    private static Object recommendations(Backend b, Request req) {
        String plantId = req.require("plant_id");
        int hst = (int) Json.number("hst", req.require("hst"));
        if (hst < 0) {
            throw new Backend.Fail(400, "hst must not be negative");
        }
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonObject r : b.where("recommendations", "plant_id", plantId)) {
            n++;
            if (Json.lng(r, "from_day", 0) <= hst && hst <= Json.lng(r, "to_day", 0)) {
                out.add(Json.of("_id", plantId + "-" + n, "plant_id", plantId, "recommendation", Json.str(r, "recommendation"),
                        "recommendation_type", Json.str(r, "recommendation_type"), "time", hst, "time_unit", "hst"));
            }
        }
        return Backend.ok(Json.of("recommendations", out));
    }
}

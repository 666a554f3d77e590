package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the outside services the code calls by their own hosts (through the run's hosts file):
 * the Dark Sky forecast (api.darksky.net/forecast/KEY/LAT,LON) and Google's reverse geocoding
 * (maps.googleapis.com/maps/api/geocode/json?latlng=LAT,LON). The forecast is worked out from the
 * coordinates and the date (a tropical day: warmest mid-afternoon, showers likelier in the afternoon and
 * in the rainy months, cooler higher from the equator); places are the nearest of data/places.json.
 */
final class WeatherPlaceRoutes {
    private static final String OLC = "23456789CFGHJMPQRVWX";

    private WeatherPlaceRoutes() {
    }

    static void register(Backend b) {
        // The key segment of the path is never checked, so any key gets a forecast, unlike Dark
        // Sky, which answers an unknown key with an error.
        b.route("GET", "/forecast/{key}/{latlon}", req -> forecast(req));
        b.route("GET", "/maps/api/geocode/json", req -> geocode(b, req));
    }

    private static double[] latLon(String v) {
        String[] parts = v == null ? new String[0] : v.split(",");
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lon = Double.parseDouble(parts[1].trim());
            if (Math.abs(lat) <= 90 && Math.abs(lon) <= 180) {
                return new double[] {lat, lon};
            }
        } catch (RuntimeException ignored) {
            // answered below
        }
        return null;
    }

    /** A number in [0,1) fixed by place and day, so a forecast reads the same all day long. */
    private static double noise(double lat, double lon, long n) {
        long h = Double.doubleToLongBits(Math.round(lat * 100) * 31.0 + Math.round(lon * 100)) * 0x9E3779B97F4A7C15L + n * 0xBF58476D1CE4E5B9L;
        h ^= h >>> 31;
        h *= 0x94D049BB133111EBL;
        h ^= h >>> 29;
        return (h >>> 11) / (double) (1L << 53);
    }

    private static JsonObject hour(double lat, double lon, ZonedDateTime t) {
        long day = t.toLocalDate().toEpochDay();
        int month = t.getMonthValue();
        boolean rainySeason = lat < 5 ? (month >= 11 || month <= 3) : (month >= 5 && month <= 10);
        double wet = 0.25 + (rainySeason ? 0.3 : 0) + 0.3 * noise(lat, lon, day);
        double mean = 28 - 0.15 * Math.abs(lat) - 2 * noise(lat, lon, day + 7);
        int h = t.getHour();
        double temperature = mean + 4 * Math.sin(2 * Math.PI * (h - 9) / 24.0) - 2 * wet;
        double afternoon = h >= 13 && h <= 19 ? 0.35 : h >= 20 || h <= 2 ? 0.12 : 0;
        double precip = Math.min(0.95, Math.max(0, wet * 0.8 + afternoon - 0.25 + 0.1 * noise(lat, lon, day * 24 + h)));
        double humidity = Math.min(0.98, 0.55 + 0.35 * precip + 0.01 * (30 - temperature));
        boolean night = h < 6 || h >= 18;
        String icon = precip >= 0.6 ? "rain" : precip >= 0.4 ? "cloudy"
                : precip >= 0.2 ? (night ? "partly-cloudy-night" : "partly-cloudy-day") : (night ? "clear-night" : "clear-day");
        return Json.of("time", t.toEpochSecond(), "summary", summary(icon), "icon", icon,
                "precipIntensity", precip >= 0.6 ? Math.round(precip * 40) / 10.0 : 0.0,
                "precipProbability", Math.round(precip * 100) / 100.0, "temperature", Math.round(temperature * 10) / 10.0,
                "apparentTemperature", Math.round((temperature + 3 * humidity) * 10) / 10.0,
                "humidity", Math.round(humidity * 100) / 100.0,
                "windSpeed", Math.round((1 + 5 * noise(lat, lon, day * 24 + h + 3)) * 10) / 10.0,
                "cloudCover", Math.round(Math.min(1, precip + 0.2) * 100) / 100.0, "uvIndex", night ? 0 : 7);
    }

    private static String summary(String icon) {
        switch (icon) {
            case "rain":
                return "Hujan";
            case "cloudy":
                return "Berawan";
            case "partly-cloudy-day":
            case "partly-cloudy-night":
                return "Sebagian Berawan";
            default:
                return "Cerah";
        }
    }

    private static Object forecast(Request req) {
        double[] at = latLon(req.get("latlon"));
        if (at == null) {
            throw new Backend.Fail(400, "The given location is invalid.");
        }
        double lat = at[0];
        double lon = at[1];
        ZonedDateTime now = Instant.now().atZone(AccountRoutes.ZONE);
        ZonedDateTime thisHour = now.truncatedTo(ChronoUnit.HOURS);
        JsonObject currently = hour(lat, lon, thisHour);
        currently.addProperty("time", now.toEpochSecond());
        JsonArray hours = new JsonArray();
        for (int i = 0; i < 48; i++) {
            hours.add(hour(lat, lon, thisHour.plusHours(i)));
        }
        JsonArray days = new JsonArray();
        for (int d = 0; d < 8; d++) {
            LocalDate date = now.toLocalDate().plusDays(d);
            double min = 99;
            double max = -99;
            double wet = 0;
            double daytime = 0;
            double humid = 0;
            for (int h = 0; h < 24; h++) {
                JsonObject x = hour(lat, lon, date.atStartOfDay(AccountRoutes.ZONE).plusHours(h));
                min = Math.min(min, x.get("temperature").getAsDouble());
                max = Math.max(max, x.get("temperature").getAsDouble());
                wet = Math.max(wet, x.get("precipProbability").getAsDouble());
                daytime += h >= 6 && h < 18 ? x.get("precipProbability").getAsDouble() / 12 : 0;
                humid += x.get("humidity").getAsDouble() / 24;
            }
            String icon = daytime >= 0.5 ? "rain" : daytime >= 0.35 ? "cloudy" : daytime >= 0.2 ? "partly-cloudy-day" : "clear-day";
            days.add(Json.of("time", date.atStartOfDay(AccountRoutes.ZONE).toEpochSecond(), "summary", summary(icon),
                    "icon", icon, "precipProbability", wet, "humidity", Math.round(humid * 100) / 100.0,
                    "temperatureMin", min, "temperatureMax", max, "temperatureLow", min, "temperatureHigh", max,
                    "windSpeed", hour(lat, lon, date.atStartOfDay(AccountRoutes.ZONE).plusHours(14)).get("windSpeed")));
        }
        // The timezone and offset are fixed at Asia/Jakarta and 7 whatever the coordinates, and no
        // units or lang parameter is read, so temperatures are always Celsius and summaries
        // Indonesian; Dark Sky gives the place's own zone, defaults to us units and English.
        JsonObject out = Json.of("latitude", lat, "longitude", lon, "timezone", "Asia/Jakarta", "offset", 7,
                "currently", currently,
                "minutely", Json.of("summary", Json.str(currently, "summary"), "data", new JsonArray()),
                "hourly", Json.of("summary", summary(hours.get(6).getAsJsonObject().get("icon").getAsString())
                        + " dalam beberapa jam ke depan.", "icon", Json.str(hours.get(6).getAsJsonObject(), "icon"), "data", hours),
                "daily", Json.of("summary", summary(Json.str(days.get(1).getAsJsonObject(), "icon")) + " minggu ini.",
                        "icon", Json.str(days.get(1).getAsJsonObject(), "icon"), "data", days),
                "flags", Json.of("units", "si"));
        String exclude = req.get("exclude");
        if (exclude != null) {
            for (String block : exclude.split(",")) {
                out.remove(block.trim());
            }
        }
        return out;
    }

    /** The place nearest to latlng (within 300 km), as Google's reverse geocoding answers it. */
    private static Object geocode(Backend b, Request req) {
        // No key parameter is read, while Google's geocoding answers a missing or bad key with
        // REQUEST_DENIED; and at most one result comes back, where Google usually lists several.
        double[] at = latLon(req.get("latlng"));
        if (at == null) {
            return Json.of("status", "INVALID_REQUEST", "error_message", "Invalid request. Invalid 'latlng' parameter.",
                    "results", new JsonArray());
        }
        JsonObject nearest = null;
        double best = 300;
        for (JsonElement e : b.table("places")) {
            JsonObject p = e.getAsJsonObject();
            double d = CommunityRoutes.km(at[0], at[1], Json.num(p, "lat", 0), Json.num(p, "lon", 0));
            if (d < best) {
                best = d;
                nearest = p;
            }
        }
        String code = plusCode(at[0], at[1]);
        if (nearest == null) {
            return Json.of("plus_code", Json.of("compound_code", "", "global_code", code), "results", new JsonArray(),
                    "status", "ZERO_RESULTS");
        }
        String district = Json.str(nearest, "district");
        String city = Json.str(nearest, "city");
        String province = Json.str(nearest, "province");
        List<JsonObject> parts = Arrays.asList(
                component(district, "administrative_area_level_3"), component(city, "administrative_area_level_2"),
                component(province, "administrative_area_level_1"), component("Indonesia", "country"));
        parts.get(3).addProperty("short_name", "ID");
        String address = district + ", " + city + ", " + province + ", Indonesia";
        JsonObject result = Json.of("address_components", Json.array(parts), "formatted_address", address,
                "geometry", Json.of("location", Json.of("lat", at[0], "lng", at[1]), "location_type", "APPROXIMATE"),
                "place_id", "stand-in-" + Json.str(nearest, "district").toLowerCase().replace(' ', '-'),
                "types", Json.strings(List.of("administrative_area_level_3", "political")));
        return Json.of("plus_code", Json.of("compound_code", code.substring(4) + " " + district + ", " + city + ", " + province,
                "global_code", code), "results", Json.array(List.of(result)), "status", "OK");
    }

    private static JsonObject component(String name, String type) {
        return Json.of("long_name", name, "short_name", name, "types", Json.strings(List.of(type, "political")));
    }

    /** The 10-digit Open Location Code ("plus code") of a point. */
    static String plusCode(double lat, double lon) {
        // In 1/8000 of a degree, the code's finest step, so that no rounding moves a digit.
        long y = Math.min(180 * 8000 - 1, (long) Math.floor((lat + 90) * 8000 + 1e-6));
        long x = ((long) Math.floor((lon + 180) * 8000 + 1e-6) % (360 * 8000) + 360 * 8000) % (360 * 8000);
        StringBuilder code = new StringBuilder();
        long place = 160_000;
        for (int i = 0; i < 5; i++) {
            code.append(OLC.charAt((int) (y / place))).append(OLC.charAt((int) (x / place)));
            y %= place;
            x %= place;
            place /= 20;
            if (i == 3) {
                code.append('+');
            }
        }
        return code.toString();
    }
}

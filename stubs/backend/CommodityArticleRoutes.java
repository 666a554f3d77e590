/*
 * Serves commodity prices computed from seeded rules, bookmark and like toggles kept in tables,
 * and a Strapi-style article listing and HTML article page, all registered as routes on one
 * Backend.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the commodity price service (COMMODITY_V2 commodity/*), the article likes and bookmarks
 * (WELRARIA info-tania/*) and the article CMS that the code reaches at cms.example and cms.app.example
 * (articles, tags, toko-tania-banners, highlights, with Strapi-style filters). Each commodity's daily
 * price history is seed data kept as a rule (data/commodities.json and commodity_locations.json): a base
 * price with seasonal swings and a region's factor, so every day since the history start has its price.
 */
final class CommodityArticleRoutes {
    private static final String K = "/commodity_v2/commodity/";
    private static final String W = "/welraria/info-tania/";

    private CommodityArticleRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", K + "locations", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : b.table("commodity_locations")) {
                out.add(Json.of("province", Json.str(e.getAsJsonObject(), "province"),
                        "regions", Json.arr(e.getAsJsonObject(), "regions")));
            }
            return Backend.ok(Json.of("locations_data", out));
        });
        b.route("GET", K + "price", req -> prices(b, req));
        b.route("GET", K + "insight", req -> insight(b, req));
        b.route("GET", K + "total_farmers", req -> {
            String plantId = req.require("plant_id");
            String city = req.get("city") == null ? "" : req.get("city").trim();
            int all = 0;
            int inCity = 0;
            for (JsonElement e : b.table("users")) {
                JsonObject u = e.getAsJsonObject();
                if (Json.list(Json.arr(u, "interest")).contains(plantId)) {
                    all++;
                    JsonObject address = Json.obj(u, "farmer_address");
                    inCity += !city.isEmpty() && city.equalsIgnoreCase(Json.str(address, "city", "")) ? 1 : 0;
                }
            }
            return Backend.ok(Json.of("all", all, "in_city", inCity));
        });
        for (String what : new String[] {"save", "likes"}) {
            b.route("GET", W + what, req -> marks(b, req, what, false));
            b.route("POST", W + what, req -> marks(b, req, what, true));
        }
        for (String collection : new String[] {"articles", "tags", "toko-tania-banners", "highlights"}) {
            b.route("GET", "/" + collection, req -> query(b.table(collection), req.query));
        }
        b.route("GET", "/articles/{id}", req -> {
            JsonObject a = article(b, req.get("id"));
            if (a == null) {
                throw new Backend.Fail(404, "Not Found");
            }
            return a;
        });
        b.route("GET", "/info-tania/{articleCategory}/{category}/{slug}", req -> page(b, req));
    }

    // ---- commodity prices ----

    private static JsonObject location(Backend b, String province, String region) {
        JsonObject loc = b.find("commodity_locations", "province", province);
        if (loc == null || !Json.list(Json.arr(loc, "regions")).contains(region)) {
            throw Backend.refuse(404, "032 Data harga komoditas tidak valid");
        }
        return loc;
    }

    private static long today() {
        return LocalDate.now(AccountRoutes.ZONE).toEpochDay();
    }

    /** The price of a commodity in a region on a day (days since 1970), rounded to Rp 50. */
    private static int price(JsonObject commodity, JsonObject location, String region, long day) {
        double base = Json.num(commodity, "base_price", 10000) * Json.num(location, "factor", 1);
        int seed = Json.str(commodity, "commodity_id").hashCode();
        double regional = region.equals("Semua") ? 1 : 1 + ((region.hashCode() & 0xff) - 128) / 2560.0;
        double seasonal = 0.10 * Math.sin(2 * Math.PI * day / 365.0 + (seed & 0xff))
                + 0.04 * Math.sin(2 * Math.PI * day / 29.0 + (seed >> 8 & 0xff));
        double daily = (((seed ^ (int) day * 0x9E3779B1) >>> 8) % 100 - 50) / 2500.0;
        return (int) Math.round(base * regional * (1 + seasonal + daily) / 50) * 50;
    }

    /** The window of days for a timeframe: its first day and the step between points. */
    private static long[] window(Backend b, String timeframe, String format) {
        long end = today();
        long start;
        if (timeframe.equals("all")) {
            start = Json.lng(b.find("commodity_locations", "province", "Nasional"), "history_start", 0) / AccountRoutes.DAY;
        } else {
            int n = (int) Json.number("timeframe", timeframe);
            if (n < 1) {
                throw new Backend.Fail(400, "timeframe must be at least 1");
            }
            LocalDate to = LocalDate.ofEpochDay(end);
            switch (format) {
                case "day":
                    start = to.minusDays(n - 1).toEpochDay();
                    break;
                case "month":
                    start = to.minusMonths(n).plusDays(1).toEpochDay();
                    break;
                case "year":
                    start = to.minusYears(n).plusDays(1).toEpochDay();
                    break;
                default:
                    throw new Backend.Fail(400, "timeframe_format must be day, month or year");
            }
        }
        long days = end - start + 1;
        return new long[] {start, days <= 31 ? 1 : days <= 100 ? 3 : days <= 400 ? 7 : 30};
    }

    private static Object prices(Backend b, Request req) {
        String province = req.require("province");
        String region = req.require("region");
        JsonObject loc = location(b, province, region);
        long[] w = window(b, req.require("timeframe"), req.get("timeframe_format") == null ? "day" : req.get("timeframe_format"));
        long end = today();
        JsonArray data = new JsonArray();
        for (JsonElement e : b.table("commodities")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray points = new JsonArray();
            for (long d = end; d >= w[0]; d -= w[1]) {
                points.add(Json.of("date", d * AccountRoutes.DAY, "price", price(c, loc, region, d)));
            }
            JsonArray ordered = new JsonArray();
            for (int i = points.size() - 1; i >= 0; i--) {
                ordered.add(points.get(i));
            }
            long before = w[0] - 1;
            data.add(Json.of("commodity_id", Json.str(c, "commodity_id"), "plant_id", Json.str(c, "plant_id"),
                    "product_name", Json.str(c, "product_name"), "unit", Json.str(c, "unit"), "prices", ordered,
                    "previous_close", Json.array(List.of(Json.of("date", before * AccountRoutes.DAY,
                            "price", price(c, loc, region, before))))));
        }
        return Backend.envelope(true, 200, "030 Berhasil mendapatkan data harga komoditas", Json.of("data", data,
                "last_updated", end * AccountRoutes.DAY, "province", province, "region", region));
    }

    /** Lowest and highest price over the window of the chosen tab (option 1-5). */
    private static int[] range(JsonObject c, JsonObject loc, String region, long[] w) {
        int min = Integer.MAX_VALUE;
        int max = 0;
        for (long d = w[0]; d <= today(); d += w[1]) {
            int p = price(c, loc, region, d);
            min = Math.min(min, p);
            max = Math.max(max, p);
        }
        return new int[] {min, max};
    }

    private static Object insight(Backend b, Request req) {
        JsonObject c = b.find("commodities", "commodity_id", req.require("commodity_id"));
        if (c == null) {
            return Backend.refused(404, "032 Data harga komoditas tidak valid");
        }
        String province = req.require("province");
        String region = req.require("region");
        JsonObject loc = location(b, province, region);
        int option = (int) Json.number("option", req.require("option"));
        String[][] tabs = {{"7", "day"}, {"1", "month"}, {"3", "month"}, {"1", "year"}, {"all", "year"}};
        if (option < 1 || option > tabs.length) {
            throw new Backend.Fail(400, "option must be 1 to 5");
        }
        long[] w = window(b, tabs[option - 1][0], tabs[option - 1][1]);
        int[] national = range(c, b.find("commodity_locations", "province", "Nasional"), "Semua", w);
        int[] provincial = range(c, loc, "Semua", w);
        int[] regional = range(c, loc, region, w);
        String highest = "";
        String lowest = "";
        double high = -1;
        double low = Double.MAX_VALUE;
        for (JsonElement e : b.table("commodity_locations")) {
            JsonObject l = e.getAsJsonObject();
            if (Json.str(l, "province").equals("Nasional")) {
                continue;
            }
            int[] r = range(c, l, "Semua", w);
            double mid = (r[0] + r[1]) / 2.0;
            if (mid > high) {
                high = mid;
                highest = Json.str(l, "province");
            }
            if (mid < low) {
                low = mid;
                lowest = Json.str(l, "province");
            }
        }
        return Backend.envelope(true, 200, "033 Berhasil mendapatkan Insight harga komoditas", Json.of(
                "highest_province", highest, "lowest_province", lowest,
                "national_data", Json.of("min", national[0], "max", national[1]),
                "province_data", Json.of("min", provincial[0], "max", provincial[1]),
                "region_data", Json.of("min", regional[0], "max", regional[1])));
    }

    // ---- article bookmarks and likes ----

    /**
     * Reads (GET) or toggles (POST) a user's bookmark or like of an article: saved_article_ids of the user,
     * or is_user_liking and total_likes of the article.
     */
    private static Object marks(Backend b, Request req, String what, boolean toggle) {
        String userId = Json.str(AccountRoutes.needUser(b, req.require("user_id")), "_id");
        String articleId = req.get("article_id") == null ? "" : req.get("article_id").trim();
        boolean likes = what.equals("likes");
        if ((toggle || likes) && article(b, articleId) == null) {
            return Backend.refused(404, "Artikel tidak ditemukan");
        }
        JsonArray table = b.table(likes ? "article_likes" : "article_saves");
        if (toggle) {
            boolean removed = false;
            for (int i = 0; i < table.size() && !removed; i++) {
                JsonObject r = table.get(i).getAsJsonObject();
                if (userId.equals(Json.str(r, "user_id")) && articleId.equals(Json.str(r, "article_id"))) {
                    table.remove(i);
                    removed = true;
                }
            }
            if (!removed) {
                table.add(Json.of("user_id", userId, "article_id", articleId, "at", System.currentTimeMillis()));
            }
        }
        if (likes) {
            List<JsonObject> all = b.where("article_likes", "article_id", articleId);
            boolean mine = all.stream().anyMatch(r -> userId.equals(Json.str(r, "user_id")));
            return Backend.ok(Json.of("is_user_liking", mine, "total_likes", all.size()));
        }
        List<String> saved = new ArrayList<>();
        for (JsonObject r : b.where("article_saves", "user_id", userId)) {
            saved.add(Json.str(r, "article_id"));
        }
        return Backend.ok(Json.of("saved_article_ids", Json.strings(saved)));
    }

    // ---- CMS ----

    private static JsonObject article(Backend b, String idOrSlug) {
        JsonObject a = b.find("articles", "_id", idOrSlug);
        return a != null ? a : b.find("articles", "slug", idOrSlug);
    }

    /**
     * Strapi-style listing: field=value (dotted paths into objects and lists; repeated = any of them),
     * field_in, field_ne, field_contains; _sort=field:asc|desc, _start, _limit.
     */
    static JsonArray query(JsonArray rows, Map<String, List<String>> params) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            boolean keep = true;
            for (Map.Entry<String, List<String>> p : params.entrySet()) {
                String key = p.getKey();
                if (key.equals("_sort") || key.equals("_start") || key.equals("_limit")) {
                    continue;
                }
                // Strapi also accepts _lt, _gt, _lte, _gte, _nin, _ncontains and _null filters,
                // but this stub does not. Such a key falls through to equality on a field whose
                // name keeps the suffix, such as "views_lt". That field is normally absent, so
                // every row is dropped instead of being compared.
                String op = key.endsWith("_in") ? "in" : key.endsWith("_ne") ? "ne" : key.endsWith("_contains") ? "contains" : "eq";
                String path = op.equals("eq") ? key : key.substring(0, key.lastIndexOf('_'));
                List<String> have = values(row, path.split("\\."), 0);
                boolean any = false;
                for (String want : p.getValue()) {
                    for (String h : have) {
                        any |= op.equals("contains") ? h.toLowerCase().contains(want.toLowerCase()) : h.equals(want);
                    }
                }
                keep &= op.equals("ne") ? !any : any;
            }
            if (keep) {
                out.add(row);
            }
        }
        // Strapi sorts by several comma-separated fields. This stub reads only the first _sort
        // value and splits it on every colon. So "title:desc,date:asc" sorts by title ascending,
        // because s[1] is "desc,date" rather than "desc".
        String sort = params.containsKey("_sort") ? params.get("_sort").get(0) : null;
        if (sort != null) {
            String[] s = sort.split(":");
            // Rows are compared by their values joined as text, so numbers sort as strings and
            // "10" comes before "9". Strapi instead sorts by the stored column type.
            Comparator<JsonObject> by = Comparator.comparing(r -> String.join(",", values(r, s[0].split("\\."), 0)));
            out.sort(s.length > 1 && s[1].equalsIgnoreCase("desc") ? by.reversed() : by);
        }
        int start = params.containsKey("_start") ? (int) Json.number("_start", params.get("_start").get(0)) : 0;
        int limit = params.containsKey("_limit") ? (int) Json.number("_limit", params.get("_limit").get(0)) : 100;
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, start); i < out.size() && (limit < 0 || i < start + limit); i++) {
            page.add(out.get(i));
        }
        return page;
    }

    private static List<String> values(JsonElement e, String[] path, int at) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) {
            return out;
        }
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                out.addAll(values(item, path, at));
            }
        } else if (at == path.length) {
            out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        } else if (e.isJsonObject()) {
            out.addAll(values(e.getAsJsonObject().get(path[at]), path, at + 1));
        }
        return out;
    }

    /** The article page the in-app reader opens: articleCategory/category/slug. */
    private static Object page(Backend b, Request req) {
        JsonObject a = b.find("articles", "slug", req.get("slug"));
        if (a == null || Json.bool(a, "draft", false)) {
            throw new Backend.Fail(404, "Artikel tidak ditemukan");
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(Json.str(a, "title")).append("</title></head><body><h2>").append(Json.str(a, "title"))
                .append("</h2><p><i>").append(Json.str(a, "subtitle", "")).append("</i></p>");
        for (String paragraph : Json.str(a, "content", "").split("\n\n")) {
            html.append("<p>").append(paragraph).append("</p>");
        }
        html.append("</body></html>");
        return new Backend.Raw("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }
}

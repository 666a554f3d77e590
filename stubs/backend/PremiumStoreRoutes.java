package backend;

import com.android.billingclient.api.PlayStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the premium and billing service (USER_V5 users/premium/*, BILLING_V2) and the store
 * (TANIA_STORE market/products). Premium comes only from a Play purchase that the billing stand-in's store
 * completed, or a redeem code the server holds; a payment-link order stays unpaid, since no payment can
 * reach this stand-in. The store answers from the products in data/products.json.
 */
final class PremiumStoreRoutes {
    /** Questions a free user may ask an expert each month. */
    static final int FREE_QUESTIONS = 3;
    private static final String GRACE_DAYS = "3";
    private static final Pattern PERIOD = Pattern.compile("(\\d+)?\\s*_?(day|week|month|year|hari|minggu|bulan|tahun)",
            Pattern.CASE_INSENSITIVE);

    private PremiumStoreRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/user_v5/users/premium/{userId}", req ->
                premiumOk(b, AccountRoutes.needUser(b, req.get("userId")), "022 Berhasil mendapatkan data info premium"));
        b.route("POST", "/user_v5/users/premium/cancel", req -> cancel(b, req));
        b.route("POST", "/user_v5/users/premium/redeem", req -> redeem(b, req));
        b.route("POST", "/billing_v2/processsubs", req -> processSubscription(b, req));
        b.route("GET", "/billing_v2/discount", req -> discount(b, req));
        b.route("GET", "/billing_v2/linkaja/pay/{orderId}", req -> paymentPage(b, req));
        b.route("GET", "/tania_store/market/products", req -> products(b, req));
    }

    /** PremiumInfo of a user: stored history, with status, grace and question quota worked out for now. */
    static JsonObject premiumInfo(Backend b, JsonObject user) {
        JsonObject stored = Json.obj(user, "premium_info");
        JsonObject p = stored == null ? new JsonObject() : stored.deepCopy();
        long now = System.currentTimeMillis();
        long end = Json.lng(p, "premium_end", 0);
        boolean active = end > now;
        p.addProperty("status", active ? "premium" : "");
        p.addProperty("grace_period_day", GRACE_DAYS);
        if (!p.has("history")) {
            p.add("history", new JsonArray());
        }
        p.addProperty("previous_subscribe", Json.arr(p, "history").size() > 0);
        if (!active) {
            p.addProperty("subscription_status", "");
        }
        int asked = 0;
        for (JsonObject q : b.where("questions", "from", Json.str(user, "_id"))) {
            asked += Json.lng(q, "asked_at", 0) >= AccountRoutes.monthStart() ? 1 : 0;
        }
        p.addProperty("question_quota", Math.max(0, FREE_QUESTIONS - asked));
        for (String k : new String[] {"first_start", "premium_start", "premium_end"}) {
            p.addProperty(k, Json.lng(p, k, 0));
        }
        for (String k : new String[] {"method", "promo_code", "purchase_token"}) {
            p.addProperty(k, Json.str(p, k, ""));
        }
        return p;
    }

    static boolean isPremium(Backend b, JsonObject user) {
        return user != null && "premium".equals(Json.str(premiumInfo(b, user), "status"));
    }

    private static JsonObject premiumOk(Backend b, JsonObject user, String message) {
        return Backend.envelope(true, 200, message, Json.of("premium_info", premiumInfo(b, user),
                "user_id", Json.str(user, "_id"), "total_point", AccountRoutes.points(b, Json.str(user, "_id"), 0)));
    }

    /** Adds a paid or redeemed period to the user's premium, from now or from the current end. */
    private static void grant(JsonObject user, long millis, String method, String promo, String token) {
        JsonObject p = Json.obj(user, "premium_info");
        if (p == null) {
            p = new JsonObject();
            user.add("premium_info", p);
        }
        long now = System.currentTimeMillis();
        long start = Math.max(now, Json.lng(p, "premium_end", 0));
        if (Json.lng(p, "first_start", 0) == 0) {
            p.addProperty("first_start", now);
        }
        if (Json.lng(p, "premium_end", 0) <= now) {
            p.addProperty("premium_start", now);
        }
        p.addProperty("premium_end", start + millis);
        p.addProperty("method", method);
        p.addProperty("promo_code", promo);
        p.addProperty("purchase_token", token);
        p.addProperty("subscription_status", "new");
        JsonArray history = Json.arr(p, "history");
        history.add(Json.of("_id", Long.toString(now, 36) + history.size(), "method", method, "promo_code", promo,
                "purchase_token", token, "start", start, "end", start + millis));
        p.add("history", history);
    }

    private static Object cancel(Backend b, Request req) {
        JsonObject user = AccountRoutes.user(b, req.require("user_id"));
        if (user == null) {
            throw new Backend.Fail(404, "005 Pengguna tidak dapat ditemukan");
        }
        JsonObject p = premiumInfo(b, user);
        if (!"premium".equals(Json.str(p, "status")) || "cancel".equals(Json.str(p, "subscription_status"))) {
            throw new Backend.Fail(400, "Tidak ada langganan yang dapat dibatalkan");
        }
        if ("redeem-code".equals(Json.str(p, "method"))) {
            throw new Backend.Fail(400, "Premium dari kode promo tidak dapat dibatalkan");
        }
        Json.obj(user, "premium_info").addProperty("subscription_status", "cancel");
        return premiumOk(b, user, "028 Berhasil membatalkan langganan premium");
    }

    /** A promo code held by the server, checked for its end date and quota; null when there is none. */
    private static JsonObject promo(Backend b, String code, String type) {
        for (JsonElement e : b.table("promos")) {
            JsonObject p = e.getAsJsonObject();
            if (code.equalsIgnoreCase(Json.str(p, "code", "")) && type.equals(Json.str(p, "type"))) {
                return p;
            }
        }
        return null;
    }

    private static Object redeem(Backend b, Request req) {
        JsonObject user = AccountRoutes.needUser(b, req.require("user_id"));
        String code = req.get("promo_code") == null ? "" : req.get("promo_code").trim();
        JsonObject promo = promo(b, code, "redeem");
        if (promo == null || Json.lng(promo, "end_date", Long.MAX_VALUE) < System.currentTimeMillis()) {
            return Backend.refused(404, "025 Kode promo tidak ada");
        }
        List<String> used = Json.list(Json.arr(promo, "used_by"));
        if (used.contains(Json.str(user, "_id"))) {
            return Backend.refused(409, "027 Kode promo sudah digunakan");
        }
        if (used.size() >= Json.lng(promo, "quota", 0)) {
            return Backend.refused(409, "026 Kuota kode promo sudah terpenuhi");
        }
        used.add(Json.str(user, "_id"));
        promo.add("used_by", Json.strings(used));
        grant(user, Json.lng(promo, "days", 30) * AccountRoutes.DAY, "redeem-code", Json.str(promo, "code"), "");
        return premiumOk(b, user, "024 Berhasil menggunakan kode promo");
    }

    /** A period named in a product id or sent as timeframe: "premium_3_bulan", "1 year"; one month when none. */
    private static long period(String count, String unit) {
        int n = count == null || count.isEmpty() ? 1 : Integer.parseInt(count);
        switch (unit.toLowerCase(Locale.ROOT)) {
            case "day":
            case "hari":
                return n * AccountRoutes.DAY;
            case "week":
            case "minggu":
                return n * 7 * AccountRoutes.DAY;
            case "year":
            case "tahun":
                return n * 365 * AccountRoutes.DAY;
            default:
                return n * 30 * AccountRoutes.DAY;
        }
    }

    private static Object processSubscription(Backend b, Request req) {
        JsonObject in = req.json();
        JsonObject user = AccountRoutes.needUser(b, Json.need(in, "user_id"));
        String type = Json.need(in, "type");
        if (type.equals("google")) {
            String product = Json.need(in, "productId");
            String token = Json.need(in, "purchase_token");
            if (b.find("purchases", "purchase_token", token) != null) {
                return Backend.refused(409, "Pembelian ini sudah diproses");
            }
            if (!PlayStore.completed(product, token)) {
                return Backend.refused(400, "Pembelian tidak valid");
            }
            Matcher m = PERIOD.matcher(product);
            long millis = m.find() ? period(m.group(1), m.group(2)) : period(null, "month");
            b.table("purchases").add(Json.of("purchase_token", token, "product_id", product,
                    "user_id", Json.str(user, "_id"), "processed_at", System.currentTimeMillis()));
            grant(user, millis, "google-play", "", token);
            return Backend.ok("Langganan aktif");
        }
        if (!type.equals("linkaja")) {
            throw new Backend.Fail(400, "type must be google or linkaja");
        }
        String unit = Json.need(in, "timeframe_format");
        if (!PERIOD.matcher(unit).matches()) {
            throw new Backend.Fail(400, "timeframe_format must be day, week, month or year");
        }
        int count = (int) Json.number("timeframe", Json.need(in, "timeframe"));
        long price = (long) Json.number("price", Json.need(in, "price"));
        if (count < 1 || price <= 0) {
            return Backend.refused(400, "Paket atau harga tidak valid");
        }
        String promoCode = Json.str(in, "promo_code", "").trim();
        if (!promoCode.isEmpty() && promo(b, promoCode, "discount") == null) {
            return Backend.refused(404, "025 Kode promo tidak ada");
        }
        String orderId = b.newId();
        b.table("orders").add(Json.of("_id", orderId, "user_id", Json.str(user, "_id"), "timeframe", count,
                "timeframe_format", unit, "price", price, "promo_code", promoCode, "status", "pending",
                "created_at", System.currentTimeMillis()));
        return Backend.ok(Json.of("applink", Backend.BASE + "billing_v2/linkaja/pay/" + orderId));
    }

    /** The payment page a payment link opens: the order waits for a payment this stand-in never receives. */
    private static Object paymentPage(Backend b, Request req) {
        JsonObject order = b.find("orders", "_id", req.get("orderId"));
        if (order == null) {
            throw new Backend.Fail(404, "no such order");
        }
        String page = "<html><body><h3>Pembayaran LinkAja</h3><p>Pesanan " + Json.str(order, "_id") + ": premium "
                + Json.str(order, "timeframe") + " " + Json.str(order, "timeframe_format") + ", Rp "
                + Json.str(order, "price") + ".</p><p>Status: menunggu pembayaran.</p></body></html>";
        return new Backend.Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A discount code for a purchase amount. Errors carry no "code" text and a string map as payload:
     * the app tells a PromoCode reply from an error by that word.
     */
    private static Object discount(Backend b, Request req) {
        String code = req.get("promo_code") == null ? "" : req.get("promo_code").trim();
        long purchase = (long) Json.number("purchase", req.require("purchase"));
        JsonObject promo = promo(b, code, "discount");
        if (promo == null || Json.lng(promo, "end_date", Long.MAX_VALUE) < System.currentTimeMillis()) {
            return Backend.refused(404, "Kode promo tidak ada");
        }
        if (b.where("orders", "promo_code", Json.str(promo, "code")).size() >= Json.lng(promo, "quota", Long.MAX_VALUE)) {
            return Backend.refused(409, "Kuota promo sudah terpenuhi");
        }
        long minimum = Json.lng(promo, "minimum_purchase", 0);
        if (purchase < minimum) {
            return Backend.refused(400, "Pembelian belum mencapai minimum",
                    Json.of("minimum_purchase", Long.toString(minimum)));
        }
        JsonObject out = promo.deepCopy();
        out.remove("used_by");
        out.remove("days");
        return Backend.ok(Json.of("promo", out));
    }

    private static Object products(Backend b, Request req) {
        int page = Math.max(1, (int) Json.number("page", req.get("page") == null ? "1" : req.get("page")));
        int size = Math.max(1, (int) Json.number("page_size", req.get("page_size") == null ? "10" : req.get("page_size")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.table("products")) {
            JsonObject p = e.getAsJsonObject();
            if (matches(req, "types", p, "type") && matches(req, "diseases", p, "diseases")
                    && matches(req, "plants", p, "plants") && matches(req, "manufacturers", p, "manufacturer")
                    && matches(req, "promo_ids", p, "promo_id") && matches(req, "active_ingredients", p, "active_ingredients")
                    && matches(req, "categories", p, "category")) {
                rows.add(p);
            }
        }
        String sort = req.get("sort_by") == null ? "" : req.get("sort_by").toLowerCase(Locale.ROOT);
        Comparator<JsonObject> price = Comparator.comparingDouble(p -> Json.num(p,
                Json.num(p, "discounted_price", 0) > 0 ? "discounted_price" : "price", 0));
        if (sort.contains("price")) {
            rows.sort(sort.contains("desc") || sort.contains("high") ? price.reversed() : price);
        } else if (sort.contains("name")) {
            rows.sort(Comparator.comparing(p -> Json.str(p, "name", "")));
        } else {
            rows.sort(Comparator.comparingLong((JsonObject p) -> Json.lng(p, "updated_at", 0)).reversed());
        }
        JsonArray products = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            products.add(rows.get(i));
        }
        return Backend.ok(Json.of("page", page, "page_size", size, "products", products,
                "total_pages", (rows.size() + size - 1) / size, "total_products", rows.size()));
    }

    /** A comma-separated filter: the product's field (a value or a list) holds one of the values, case aside. */
    static boolean matches(Request req, String param, JsonObject product, String field) {
        String wanted = req.get(param);
        if (wanted == null || wanted.trim().isEmpty()) {
            return true;
        }
        JsonElement e = product.get(field);
        List<String> have = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            have.addAll(Json.list(e.getAsJsonArray()));
        } else if (e != null && !e.isJsonNull()) {
            have.add(e.getAsString());
        }
        for (String w : Arrays.asList(wanted.split(","))) {
            for (String h : have) {
                if (h.equalsIgnoreCase(w.trim())) {
                    return true;
                }
            }
        }
        return false;
    }
}

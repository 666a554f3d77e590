package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Small readers and builders over Gson's tree, shared by the backend stand-in's routes. */
final class Json {
    private static final Gson GSON = new Gson();

    private Json() {
    }

    /** A field as text, or null when absent or null; nested values come back as their JSON. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String key, String fallback) {
        String v = str(o, key);
        return v == null ? fallback : v;
    }

    /** A text field that must be there and not blank, else a 400 answer. */
    static String need(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.trim().isEmpty()) {
            throw new Backend.Fail(400, key + " is required");
        }
        return v.trim();
    }

    static double num(JsonObject o, String key, double fallback) {
        String v = str(o, key);
        return v == null || v.trim().isEmpty() ? fallback : number(key, v);
    }

    static long lng(JsonObject o, String key, long fallback) {
        return (long) num(o, key, fallback);
    }

    static boolean bool(JsonObject o, String key, boolean fallback) {
        String v = str(o, key);
        return v == null ? fallback : Boolean.parseBoolean(v.trim());
    }

    /** Text as a number, or a 400 answer naming the field. */
    static double number(String key, String v) {
        try {
            double d = Double.parseDouble(v.trim());
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new NumberFormatException();
            }
            return d;
        } catch (NumberFormatException e) {
            throw new Backend.Fail(400, key + " is not a number: " + v);
        }
    }

    /** The array under the key; a missing or null one reads as empty, anything else is a 400 answer. */
    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return new JsonArray();
        }
        if (!e.isJsonArray()) {
            throw new Backend.Fail(400, key + " must be a list");
        }
        return e.getAsJsonArray();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (!e.isJsonObject()) {
            throw new Backend.Fail(400, key + " must be an object");
        }
        return e.getAsJsonObject();
    }

    /** An object from key, value pairs; values go through Gson, null stays null. */
    static JsonObject of(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray strings(Collection<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    static List<String> list(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) {
            if (!e.isJsonNull()) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    static JsonArray array(Collection<? extends JsonElement> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** A string list field: each element must be text. */
    static List<String> texts(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr(o, key)) {
            if (!e.isJsonPrimitive()) {
                throw new Backend.Fail(400, key + " must hold text");
            }
            out.add(e.getAsString());
        }
        return out;
    }

    /** Removes the first row of the table whose field equals the value; true when one was there. */
    static boolean remove(JsonArray table, String field, String value) {
        for (int i = 0; i < table.size(); i++) {
            JsonObject row = table.get(i).getAsJsonObject();
            if (value.equals(str(row, field))) {
                table.remove(i);
                return true;
            }
        }
        return false;
    }
}

package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request to the backend stand-in: path parameters, query, form or multipart fields, JSON body. */
public final class Request {
    public final String method;
    public final String path;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, List<String>> query = new LinkedHashMap<>();
    public final Map<String, List<String>> fields = new LinkedHashMap<>();
    /** Multipart file parts by field name: the bytes, and the file name under "name". */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> fileNames = new HashMap<>();
    public final byte[] body;
    private final HttpExchange exchange;

    Request(HttpExchange ex, byte[] body) {
        this.exchange = ex;
        this.method = ex.getRequestMethod();
        this.path = ex.getRequestURI().getPath();
        this.body = body;
        parsePairs(ex.getRequestURI().getRawQuery(), query);
        String type = header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parsePairs(new String(body, StandardCharsets.UTF_8), fields);
        } else if (type != null && type.startsWith("multipart/")) {
            parseMultipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A path parameter, or else a query, form or multipart field; null when none is sent. */
    public String get(String name) {
        if (params.containsKey(name)) {
            return params.get(name);
        }
        List<String> v = query.containsKey(name) ? query.get(name) : fields.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** Like get, but a missing or blank value is a 400 answer. */
    public String require(String name) {
        String v = get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new Backend.Fail(400, name + " is required");
        }
        return v;
    }

    public List<String> all(String name) {
        List<String> out = new ArrayList<>();
        if (query.containsKey(name)) {
            out.addAll(query.get(name));
        }
        if (fields.containsKey(name)) {
            out.addAll(fields.get(name));
        }
        return out;
    }

    public JsonObject json() {
        JsonElement e;
        try {
            e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } catch (com.google.gson.JsonParseException bad) {
            throw new Backend.Fail(400, "the body is not JSON");
        }
        if (!e.isJsonObject()) {
            throw new Backend.Fail(400, "a JSON object is expected");
        }
        return e.getAsJsonObject();
    }

    private static void parsePairs(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private void parseMultipart(String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(head, "name");
            if (name == null) {
                continue;
            }
            String fileName = attribute(head, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                files.put(name, bytes);
                fileNames.put(name, fileName);
            } else {
                fields.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}

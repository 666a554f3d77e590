package backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app servers' image storage: keeps each uploaded photo with a thumbnail it makes, and
 * serves both back by URL. Seed data names its pictures under /media/NAME.png; the stand-in draws each as
 * a plain image in one colour taken from the name, since no art is fetched.
 */
final class MediaRoutes {
    private static final int THUMBNAIL = 240;

    private MediaRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/media/uploads/{id}", req -> {
            JsonObject row = b.find("images", "_id", req.get("id"));
            if (row == null) {
                throw new Backend.Fail(404, "no such image");
            }
            return new Backend.Raw(Json.str(row, "content_type"), Base64.getDecoder().decode(Json.str(row, "data")));
        });
        b.route("GET", "/media/{name}", req -> new Backend.Raw("image/png", plain(req.get("name"))));
    }

    /**
     * Keeps the uploaded file of the given part, which must be an image, and its thumbnail. Returns
     * {original, thumbnail} as URLs.
     */
    static JsonObject store(Backend b, Request req, String part, String userId, String type) throws IOException {
        byte[] bytes = req.files.get(part);
        if (bytes == null || bytes.length == 0) {
            throw new Backend.Fail(400, part + " (an image file) is required");
        }
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        if (image == null) {
            throw new Backend.Fail(400, part + " is not an image");
        }
        String name = req.fileNames.getOrDefault(part, "image");
        String original = keep(b, bytes, name.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg", name, userId, type);
        String thumbnail = keep(b, png(scaled(image)), "image/png", "thumb-" + name, userId, type);
        return Json.of("original", original, "thumbnail", thumbnail);
    }

    private static String keep(Backend b, byte[] bytes, String contentType, String name, String userId, String type) {
        String id = b.newId();
        b.table("images").add(Json.of("_id", id, "user_id", userId, "type", type, "name", name,
                "content_type", contentType, "created_at", System.currentTimeMillis(),
                "data", Base64.getEncoder().encodeToString(bytes)));
        return Backend.BASE + "media/uploads/" + id;
    }

    private static BufferedImage scaled(BufferedImage image) {
        double f = Math.min(1.0, (double) THUMBNAIL / Math.max(image.getWidth(), image.getHeight()));
        int w = Math.max(1, (int) Math.round(image.getWidth() * f));
        int h = Math.max(1, (int) Math.round(image.getHeight() * f));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    /** A plain picture for a seed name: one colour from the name, readable as any image. */
    private static byte[] plain(String name) throws IOException {
        BufferedImage out = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.8f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        return png(out);
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ImageIO.write(image, "png", buf);
        return buf.toByteArray();
    }
}

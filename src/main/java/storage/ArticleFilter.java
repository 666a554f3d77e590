package storage;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Keeps the CMS articles that a list can show: objects with an _id, a title, a published_date, a
 * category and an article_category (each with a category_name), and a cover with a url. Others,
 * e.g. an article whose category was deleted or that has no picture yet, are left out. The order is
 * kept.
 */
public final class ArticleFilter {
    private ArticleFilter() {
    }

    public static JsonArray filterArticles(JsonArray articles) {
        JsonArray shown = new JsonArray();
        for (JsonElement element : articles) {
            if (element.isJsonObject() && isComplete(element.getAsJsonObject())) {
                shown.add(element);
            }
        }
        return shown;
    }

    private static boolean isComplete(JsonObject article) {
        return hasText(article, "_id") && hasText(article, "title") && hasText(article, "published_date")
                && hasName(article, "category") && hasName(article, "article_category")
                && article.has("cover") && article.get("cover").isJsonArray()
                && article.getAsJsonArray("cover").size() > 0
                && article.getAsJsonArray("cover").get(0).isJsonObject()
                && hasText(article.getAsJsonArray("cover").get(0).getAsJsonObject(), "url");
    }

    private static boolean hasName(JsonObject article, String key) {
        return article.has(key) && article.get(key).isJsonObject() && hasText(article.getAsJsonObject(key), "category_name");
    }

    private static boolean hasText(JsonObject object, String key) {
        return object.has(key) && object.get(key).isJsonPrimitive();
    }
}

/*
 * Checks that a Retrofit service built by RetrofitProvider sends its calls to the path of the base
 * URL that remote config holds under APP_BASE_URL_USER_V5, with the api_key config value in the
 * x-api-key header. The route registered on Backend echoes that header and the request path back
 * as JSON, and the test compares both with the config values.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import backend.Backend;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;

import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class RetrofitProviderTest {
    /** A call the stand-in answers with the key and the path it was reached on. */
    interface Probe {
        /**
         * The path is relative, so Retrofit resolves it against the provider's base URL, and the
         * echoed path becomes the base path followed by probe.
         */
        @GET("probe")
        Single<JsonObject> probe();
    }

    @Test
    public void aServiceSendsTheApiKeyToTheBaseUrlRemoteConfigNames() {
        Backend backend = Backend.start();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.fetchAndActivate();
        // Only the path of the configured URL is kept, so the route matches whatever host and
        // scheme the base URL names.
        String basePath = URI.create(config.getString("APP_BASE_URL_USER_V5")).getPath();
        backend.route("GET", basePath + "probe", req -> {
            JsonObject seen = new JsonObject();
            seen.addProperty("key", req.header("x-api-key"));
            seen.addProperty("path", req.path);
            return seen;
        });

        JsonObject seen = RetrofitProvider.INSTANCE.createRetrofit(18).create(Probe.class).probe().blockingGet();

        // Without this check the key comparison below could pass with both sides empty.
        assertFalse(config.getString("api_key").isEmpty());
        assertEquals(config.getString("api_key"), seen.get("key").getAsString());
        assertEquals(basePath + "probe", seen.get("path").getAsString());
    }
}

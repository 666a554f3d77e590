/*
 * Builds Retrofit instances with RxJava2 call adapters and Gson conversion, choosing first an
 * OkHttp client and then a base URL from the caller's flags and service type. Most base URLs are
 * strings read from Firebase Remote Config by key, while the localhost flag and type 12 use fixed
 * URLs instead. There are three kinds of client. The default path uses a shared client, built
 * lazily, that adds the API key header and body logging. The progress flag gets a fresh client
 * that adds the key and reports download progress to a listener. Type 12 gets a plain logging
 * client.
 */
package app.network

import app.common.ProgressInfo
import app.common.ProgressListener
import app.common.ProgressObserver
import app.common.ProgressResponseBody
import app.plant.ApiConstants
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitProvider {

    /**
     * JvmOverloads generates Java overloads for the trailing defaults, so Java callers can pass
     * just the type, or the type plus any leading run of the later parameters.
     */
    @JvmOverloads
    fun createRetrofit(
            type: Int,
            isLocalhost: Boolean = false,
            isProgressInterceptor: Boolean = false,
            isV2: Boolean = false,
            apiVersion: Int = 3,
            progressListener: ProgressListener? = null
    ): Retrofit {
        val config = FirebaseRemoteConfig.getInstance()
        val builder = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())

        // The progress flag is checked before type 12, so a progress request with type 12 skips
        // the early return below and falls through to the else branch, reading the USER_V3 key.
        val client = when {
            isProgressInterceptor -> createProgressClient(progressListener)
            type == 12 -> {
                // This service uses a fixed base URL instead of one from remote config
                builder.client(createBaseClient())
                // Returning here skips the base-URL selection below, so isLocalhost and isV2 have
                // no effect for type 12 unless the progress flag is set.
                return builder.baseUrl("https://cms.example/").build()
            }
            else -> getOrCreateClient()
        }
        builder.client(client)
        // Branches are tested in order: isLocalhost beats isV2, and isV2 beats every type. For
        // example, isV2 with apiVersion 3 reads APP_BASE_URL_CATALOG_V3 whatever the type is, and
        // any type not listed reads the USER_V3 key.
        return when {
            isLocalhost -> builder.baseUrl("http://localhost:8080").build()
            isV2        -> builder.baseUrl(config.getString("APP_BASE_URL_CATALOG_V$apiVersion")).build()
            type == 1  -> builder.baseUrl(config.getString("APP_BASE_URL_EXPERT_V2")).build()
            type == 2  -> builder.baseUrl(config.getString("APP_BASE_URL_CHAT_V2")).build()
            type == 3  -> builder.baseUrl(config.getString("APP_BASE_URL_USER_V2")).build()
            type == 4  -> builder.baseUrl(config.getString("APP_BASE_URL_PRODUCE_V2")).build()
            type == 5  -> builder.baseUrl(config.getString("APP_BASE_URL_CATALOG_V2")).build()
            type == 6  -> builder.baseUrl(config.getString("APP_BASE_URL_COMMUNITY_V2")).build()
            type == 7  -> builder.baseUrl(config.getString("APP_BASE_URL_COMMODITY_V2")).build()
            type == 8  -> builder.baseUrl(config.getString("APP_BASE_URL_BILLING_V2")).build()
            type == 9  -> builder.baseUrl(config.getString("APP_BASE_URL_DISEASE_MAP_V2")).build()
            type == 11 -> builder.baseUrl(config.getString("APP_BASE_URL_WELRARIA")).build()
            type == 15 -> builder.baseUrl(config.getString("APP_BASE_URL_CATALOG_V3")).build()
            type == 16 -> builder.baseUrl(config.getString("APP_BASE_URL_TANIA_STORE")).build()
            type == 17 -> builder.baseUrl(config.getString("APP_BASE_URL_LAND_MANAGEMENT")).build()
            type == 18 -> builder.baseUrl(config.getString("APP_BASE_URL_USER_V5")).build()
            type == 19 -> builder.baseUrl(config.getString("APP_BASE_URL_EXPERT_V5")).build()
            else       -> builder.baseUrl(config.getString("APP_BASE_URL_USER_V3")).build()
        }
    }

    /**
     * Holds the shared client after its first build. Only getOrCreateClient reads or fills it, so
     * progress and type 12 clients are never cached.
     */
    private var cachedClient: OkHttpClient? = null

    /**
     * Builds once and then reuses the client, so the API key read at the first build stays in its
     * interceptor for all later calls.
     */
    private fun getOrCreateClient(): OkHttpClient {
        var client = cachedClient
        if (client == null) {
            val config = FirebaseRemoteConfig.getInstance()
            // fetchAndActivate starts an asynchronous fetch; the getString call below reads
            // whatever values are active when it runs.
            config.fetchAndActivate()
            val apiKey = config.getString("api_key")
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
            // Body-level logging also prints headers, so the key header is redacted from the log
            // output.
            logging.redactHeader("x-api-key")
            val builder = OkHttpClient.Builder()
                    .addInterceptor(ApiKeyInterceptor(apiKey))
                    .addInterceptor(logging)

            client = builder
                    .readTimeout(ApiConstants.TIMEOUT_API_SERVICE.toLong(), TimeUnit.SECONDS)
                    .connectTimeout(ApiConstants.TIMEOUT_API_SERVICE.toLong(), TimeUnit.SECONDS)
                    .build()
            cachedClient = client
        }
        return client
    }

    /**
     * Builds a new client on every call because each one carries its own listener, and the shared
     * client is left untouched.
     */
    private fun createProgressClient(progressListener: ProgressListener?): OkHttpClient {
        val config = FirebaseRemoteConfig.getInstance()
        config.fetchAndActivate()
        val apiKey = config.getString("api_key")

        return OkHttpClient.Builder()
                .addInterceptor(ProgressApiKeyInterceptor(apiKey))
                .addNetworkInterceptor(ProgressResponseInterceptor(progressListener))
                .readTimeout(ApiConstants.TIMEOUT_API_SERVICE.toLong(), TimeUnit.SECONDS)
                .connectTimeout(ApiConstants.TIMEOUT_API_SERVICE.toLong(), TimeUnit.SECONDS)
                .build()
    }

    /**
     * Builds a logging-only client with no API key header, used only for type 12 and created fresh
     * on each call.
     */
    private fun createBaseClient(): OkHttpClient =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }.let {
            OkHttpClient.Builder()
                .addInterceptor(it)
                .readTimeout(ApiConstants.TIMEOUT_API_SERVICE.toLong(), TimeUnit.SECONDS)
                .connectTimeout(ApiConstants.TIMEOUT_API_SERVICE.toLong(), TimeUnit.SECONDS)
                .build()

        }


    /**
     * Turns body-read callbacks into a ProgressInfo of total length and bytes read; when the
     * listener is null, updates are dropped.
     */
    private class ProgressForwarder(private val listener: ProgressListener?) : ProgressObserver {
        override fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
            listener?.onProgressChanged(ProgressInfo(contentLength,bytesRead))
        }
    }


    /**
     * addHeader appends rather than replaces, so a request that already has an x-api-key header
     * ends up carrying both values.
     */
    internal class ApiKeyInterceptor(private val apiKey: String) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val builder = request.newBuilder().addHeader("x-api-key", apiKey)
            val authRequest = builder.build()
            return chain.proceed(authRequest)
        }

    }

    /**
     * Does the same header step as ApiKeyInterceptor and is installed only on the progress client.
     */
    internal class ProgressApiKeyInterceptor(private val apiKey: String) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val builder = request.newBuilder()
                    .addHeader("x-api-key", apiKey)
            val authRequest = builder.build()
            return chain.proceed(authRequest)
        }

    }

    private class ProgressResponseInterceptor(private val listener: ProgressListener?) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val req = chain.request()
            val response = chain.proceed(req)
            // Wrapping the body means progress is reported while the caller reads the body, not
            // when the response headers arrive. The body is asserted non-null.
            val body = ProgressResponseBody(response.body!!, ProgressForwarder(listener))
            return response.newBuilder().body(body).build()
        }

    }

}

/*
 * Fetches reverse-geocoding data from the Google Maps Geocoding API and forecasts from Dark Sky
 * through one shared OkHttp client, and maps forecast icon names to drawables. Each public call
 * builds an Rx pipeline: defer runs the blocking request on the io scheduler, the Response is
 * handed to the main thread, and a handler parses the body into a Gson JsonObject or reports a
 * message. The caller's CompositeDisposable owns each subscription, so disposing it stops
 * callbacks. The geocode and forecast paths have separate handlers that differ only in their error
 * texts.
 */
package app.photo

import android.content.Context
import android.graphics.drawable.Drawable
import com.welnovel.drtania.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.Request
import okhttp3.Response
import okhttp3.OkHttpClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException
import java.util.concurrent.TimeUnit
import timber.log.Timber

object WeatherApi {

    /**
     * Logs full request and response bodies and applies a 30 second limit to connect, write and
     * read alike.
     */
    private val client = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply { setLevel(HttpLoggingInterceptor.Level.BODY) })
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

    fun getClient(): OkHttpClient {
        return client
    }

    /**
     * GEOLOCATION API HANDLING
     */

    fun getGeoLocation(
        lat: Double, long: Double, compositeDisposable: CompositeDisposable, onResponseSuccess: (data: JsonObject) -> Unit, onResponseError: (msg: String) -> Unit
    ) {
        // Uses Double.toString, so -6.2 and 106.8 give "-6.2,106.8".
        val latlong = lat.toString() + "," + long.toString()

        Timber.i("Response getGeoLocation")
        // defer delays the request until subscription, so the blocking call happens on the io
        // thread; an exception thrown inside the success handler is routed by the subscriber to
        // the error handler.
        compositeDisposable.add(Observable.defer { requestGeocode(latlong) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ o -> handleGeocodeResponse(onResponseSuccess, onResponseError, o) }, { e -> handleGeocodeError(onResponseError, e) }))
    }

    private fun requestGeocode(loc: String): Observable<Response> {
        // Any exception while building or running the request is printed and returned through
        // Observable.error instead of being thrown.
        try {
            val params = "$loc&key=YOUR_GOOGLE_MAPS_API_KEY"
            // execute blocks, and requesting Long.MAX_VALUE bytes reads the whole body into the
            // buffer here on the io thread, so the later string() call on the main thread reads
            // only memory.
            return Observable.just(getClient().newCall(Request.Builder().url("https://maps.googleapis.com/maps/api/geocode/json?latlng=" + params).build()).execute().also { it.body?.source()?.request(Long.MAX_VALUE) }).also { Timber.i("Response Deffer Just2") }
        } catch (e: Exception) {
            e.printStackTrace()
            return Observable.error<Response>(e)
        }

    }

    private fun handleGeocodeResponse(
        responseSuccess: (data: JsonObject) -> Unit, responseError: (msg: String) -> Unit, o: Any?
    ) {
        val response = o as Response
        val responseBody = response.body!!
        // The body is read and closed before the status check, so it is consumed on both branches.
        val responseBodyResult = responseBody.string()
        // Only 2xx codes count as success; any other status reports the fixed text "error".
        if (response.isSuccessful) {
            Timber.i("Response Success")
            // Malformed JSON throws here and ends in handleGeocodeError through the subscriber.
            val rawData = Gson().fromJson(responseBodyResult, JsonObject::class.java)
            responseSuccess(rawData)
        } else {
            Timber.i("Response Failed")
            responseError("error")
        }
    }

    private fun handleGeocodeError(responseError: (msg: String) -> Unit, e: Throwable) {
        e.printStackTrace()
        // Every geocode failure reports the same fixed message, whatever the cause.
        responseError("Weather data corrupts")
    }

    /**
     * WEATHER API HANDLING
     */
    fun getWeather(
        lat: Double, long: Double, compositeDisposable: CompositeDisposable, onResponseSuccess: (data: JsonObject) -> Unit, onResponseError: (msg: String) -> Unit
    ) {
        // Same threading and disposal as getGeoLocation, but with the forecast handlers.
        compositeDisposable.add(Observable.defer { requestForecast(lat, long) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ o -> handleForecastResponse(onResponseSuccess, onResponseError, o) }, { e -> handleForecastError(onResponseError, e) }))
    }

    private fun requestForecast(lat: Double, long: Double): Observable<Response> {
        try {

            // The query asks for SI units and Indonesian text and leaves out the flags and
            // minutely blocks.
            val encodedLatLong = "$lat,$long?exclude=flags,minutely&units=si&lang=id"

            return Observable.just(getClient().newCall(Request.Builder().url("https://api.darksky.net/forecast/YOUR_DARKSKY_API_KEY" + "/" + encodedLatLong).build()).execute().also { it.body?.source()?.request(Long.MAX_VALUE) })
        } catch (ioException: IOException) {
            Timber.w(ioException)
            return Observable.error<Response>(ioException)
        }

    }

    private fun handleForecastResponse(
        successBlock: (data: JsonObject) -> Unit, responseError: (msg: String) -> Unit, o: Any?
    ) {
        val response = o as Response
        val responseBody = response.body!!
        val responseBodyResult = responseBody.string()
        if (response.isSuccessful) {
            Timber.i("Response Success")
            val rawData = Gson().fromJson(responseBodyResult, JsonObject::class.java)
            successBlock(rawData)
        } else {
            Timber.i("Response Failed")
            // A non-2xx status reports the same text that handleForecastError uses as its
            // fallback.
            responseError("Weather data corrupts")
        }
    }

    private fun handleForecastError(responseError: (msg: String) -> Unit, e: Throwable) {
        e.printStackTrace()
        // A throwable with a null message reports a fixed text instead.
        responseError(e.message ?: "Weather data corrupts")
    }

    /**
     * Matches the icon name exactly and case-sensitively; any unknown name falls back to the same
     * clear-day image as "clear-day".
     */
    fun Context.getWeatherIcon(summary: String): Drawable {

        var drawable: Drawable = with(ResourceUtils) {
            if (summary == "partly-cloudy-night"){
                loadDrawable(R.drawable.partly_cloudy_night_white)
            }else if (summary == "cloudy"){
                loadDrawable(R.drawable.cloudy_white)
            }else if (summary == "clear-day"){
                loadDrawable(R.drawable.clear_day_white)
            }else if (summary == "fog"){
                loadDrawable(R.drawable.fog_white)
            }else if (summary == "rain"){
                loadDrawable(R.drawable.rain_white)
            }else if (summary == "snow"){
                loadDrawable(R.drawable.snow_white)
            }else if (summary == "wind"){
                loadDrawable(R.drawable.wind_white)
            }else if (summary == "sleet"){
                loadDrawable(R.drawable.sleet_white)
            }else if (summary == "clear-night"){
                loadDrawable(R.drawable.clear_night_white)
            }else if (summary == "partly-cloudy-day"){
                loadDrawable(R.drawable.partly_cloudy_day_white)
            }else {
                loadDrawable(R.drawable.clear_day_white)
            }
        }
        return drawable
    }
}

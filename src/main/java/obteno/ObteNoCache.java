/*
 * Keeps weather and place-name data for each land in one private SharedPreferences file and uses
 * it to fill a weather card and a spraying timeline. Three JSON-encoded lists are stored, each
 * keyed by land id: place names, raw weather JSON, and the time that weather was fetched.
 * showLocationDate and loadWeatherData look in these lists first. They call WeatherApi when an
 * entry is missing, or for weather when it is an hour or more old, and the nested callbacks write
 * each response back through the static save methods before updating the views. The weather JSON
 * handed to onComplete is the input that buildSprayingTimeline and buildTimeLabels read, and
 * Companion.get hands out one shared instance built from the first context it receives.
 */
package obteno;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.torviria.adapter.SegmentAdapter;
import app.bravelix.SprayingTimeLineModel;
import app.photo.ResourceUtils;
import app.photo.ToastHelper;
import app.photo.WeatherApi;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.LandGeoLocationModel;
import com.welnovel.drtania.mvvm.data.models.ObteNoLastFetchModel;
import com.welnovel.drtania.mvvm.data.models.ObteNoModel;
import com.welnovel.drtania.mvvm.feature.torviria.model.PlantCareLevel;
import com.welnovel.drtania.mvvm.feature.torviria.model.PlantHealthLevel;
import com.welnovel.drtania.mvvm.feature.torviria.model.PlantHealthRating;
import com.welnovel.drtania.mvvm.feature.torviria.model.PlantVigorLevel;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

import logging.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All instances share one preferences file and one editor. Every put reads the whole list, changes
 * it in memory and writes it back, so entries stay unique per land id as long as writes go through
 * these put methods.
 */
public final class ObteNoCache {

    /**
     * Used to resolve resources, icons and toasts; for the shared instance this is whichever
     * context first reached Companion.get.
     */
    @NotNull
    private final Context context;
    /**
     * Handle to the file named by PREFS_KEY_DOM; the loaders treat a null handle as an empty
     * store.
     */
    private SharedPreferences preferences;
    /**
     * One editor created up front and reused by every put method; each put ends with apply, which
     * updates the in-memory values at once and writes to disk in the background.
     */
    private SharedPreferences.Editor editor;

    public ObteNoCache(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        this.context = context;

        // Load data
        preferences = context.getSharedPreferences(PREFS_KEY_DOM, Context.MODE_PRIVATE);
        // If there is no preferences handle, editor stays null and every put quietly writes
        // nothing.
        editor = preferences == null ? null : preferences.edit();

    }

    /**
     * Named TypeToken subclasses let Gson recover the full generic list type at runtime, which a
     * plain List.class would lose; each loader creates one to decode its key.
     */
    public static final class GeoLocationListType extends TypeToken<List<? extends LandGeoLocationModel>> {
        GeoLocationListType() {
        }
    }

    public static final class WeatherListType extends TypeToken<List<? extends ObteNoModel>> {
        WeatherListType() {
        }
    }

    public static final class WeatherLastFetchListType extends TypeToken<List<? extends ObteNoLastFetchModel>> {
        WeatherLastFetchListType() {
        }
    }

    /**
     * Returns the stored place-name list, or null when there is no preferences handle, the key is
     * absent or its value is empty; callers read null as nothing cached rather than as an empty
     * list.
     */
    private List<LandGeoLocationModel> loadGeoLocations() {
        String string;
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            string = null;
        } else {
            string = sharedPreferences.getString("LandGeoLocation", null);
        }
        Gson gson = new Gson();
        if (string != null && (string.length() > 0)) {
            // The cast relies on the stored JSON being a list written by putGeoLocation.
            return (List) gson.fromJson(string, new GeoLocationListType().getType());
        }
        return null;
    }

    /**
     * Same contract as loadGeoLocations, for the raw weather list under PREFS_KEY_WEATHER.
     */
    private List<ObteNoModel> loadWeather() {
        String string;
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            string = null;
        } else {
            string = sharedPreferences.getString(PREFS_KEY_WEATHER, null);
        }
        Gson gson = new Gson();
        if (string != null && (string.length() > 0)) {
            return (List) gson.fromJson(string, new WeatherListType().getType());
        }
        return null;
    }

    /**
     * Same contract again, for the fetch-time list under PREFS_KEY_WEATHER_LASTFETCHED.
     */
    private List<ObteNoLastFetchModel> loadWeatherLastFetch() {
        String string;
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            string = null;
        } else {
            string = sharedPreferences.getString(PREFS_KEY_WEATHER_LASTFETCHED, null);
        }
        Gson gson = new Gson();
        if (string != null && (string.length() > 0)) {
            return (List) gson.fromJson(string, new WeatherLastFetchListType().getType());
        }
        return null;
    }

    /**
     * Upserts one place-name entry: the first stored entry with the same land id is replaced in
     * place, otherwise the model is appended, and the whole list is re-encoded and written back.
     * For example, stored [A(land 1), B(land 2)] plus a new land-2 model gives [A, new], while a
     * new land-3 model gives [A, B, new].
     */
    private void putGeoLocation(LandGeoLocationModel model) {
        List<LandGeoLocationModel> list = loadGeoLocations();
        if (list != null) {
            // Edits go into a mutable copy while the search walks the loaded list.
            List copyList = CollectionsKt.toMutableList(list);
            Object obj = null;
            Iterator iterator2 = list.iterator();
            while (true) {

                if (!iterator2.hasNext()) {
                    break;
                }
                Object next = iterator2.next();
                if (Intrinsics.areEqual(((LandGeoLocationModel) next).getLandId(), model.getLandId())) {
                    obj = next;
                    break;
                }
            }

            LandGeoLocationModel landGeoLocationModel = (LandGeoLocationModel) obj;
            if (landGeoLocationModel != null) {
                // indexOf finds the matched element's slot in the copy, which holds the same
                // elements in the same order.
                copyList.set(copyList.indexOf(landGeoLocationModel), model);
            } else {
                copyList.add(model);
            }
            String json = new Gson().toJson(copyList);

            SharedPreferences.Editor editor = this.editor;
            if (editor != null) {
                editor.putString("LandGeoLocation", json);
            }
        } else {
            // With nothing stored yet, the list starts as a single entry.
            List singletonList = CollectionsKt.listOf(model);
            String json2 = new Gson().toJson(singletonList);

            SharedPreferences.Editor editor2 = this.editor;
            if (editor2 != null) {
                editor2.putString("LandGeoLocation", json2);
            }
        }

        // apply runs once, for whichever branch queued the string.
        SharedPreferences.Editor editor2 = this.editor;
        if (editor2 != null) {
            editor2.apply();
        }
    }

    /**
     * Same upsert as putGeoLocation, applied to weather entries keyed by land id under
     * PREFS_KEY_WEATHER.
     */
    private void putWeather(ObteNoModel model) {
        List<ObteNoModel> list = loadWeather();
        if (list != null) {
            List copyList = CollectionsKt.toMutableList(list);
            Object obj = null;
            Iterator iterator2 = list.iterator();
            while (true) {

                if (!iterator2.hasNext()) {
                    break;
                }
                Object next = iterator2.next();
                if (Intrinsics.areEqual(((ObteNoModel) next).getLandId(), model.getLandId())) {
                    obj = next;
                    break;
                }
            }

            ObteNoModel obteNoModel = (ObteNoModel) obj;
            if (obteNoModel != null) {
                copyList.set(copyList.indexOf(obteNoModel), model);
            } else {
                copyList.add(model);
            }
            String json = new Gson().toJson(copyList);

            SharedPreferences.Editor editor = this.editor;
            if (editor != null) {
                editor.putString(PREFS_KEY_WEATHER, json);
            }
        } else {
            List singletonList = CollectionsKt.listOf(model);
            String json2 = new Gson().toJson(singletonList);

            SharedPreferences.Editor editor2 = this.editor;
            if (editor2 != null) {
                editor2.putString(PREFS_KEY_WEATHER, json2);
            }
        }

        SharedPreferences.Editor editor2 = this.editor;
        if (editor2 != null) {
            editor2.apply();
        }
    }

    /**
     * Same upsert for fetch times; this one searches the copy itself, which holds the same
     * elements as the loaded list.
     */
    private void putWeatherLastFetch(ObteNoLastFetchModel model) {
        List<ObteNoLastFetchModel> list = loadWeatherLastFetch();
        if (list != null) {
            List copyList = CollectionsKt.toMutableList(list);
            Object obj = null;

            Iterator iterator2 = copyList.iterator();
            while (true) {

                if (!iterator2.hasNext()) {
                    break;
                }
                Object next = iterator2.next();
                if (Intrinsics.areEqual(((ObteNoLastFetchModel) next).getLandId(), model.getLandId())) {
                    obj = next;
                    break;
                }
            }

            ObteNoLastFetchModel obteNoModel = (ObteNoLastFetchModel) obj;
            if (obteNoModel != null) {
                copyList.set(copyList.indexOf(obteNoModel), model);
            } else {
                copyList.add(model);
            }
            String json = new Gson().toJson(copyList);

            SharedPreferences.Editor editor = this.editor;
            if (editor != null) {
                editor.putString(PREFS_KEY_WEATHER_LASTFETCHED, json);
            }
        } else {
            List singletonList = CollectionsKt.listOf(model);
            String json2 = new Gson().toJson(singletonList);

            SharedPreferences.Editor editor2 = this.editor;
            if (editor2 != null) {
                editor2.putString(PREFS_KEY_WEATHER_LASTFETCHED, json2);
            }
        }

        SharedPreferences.Editor editor2 = this.editor;
        if (editor2 != null) {
            editor2.apply();
        }
    }

    /**
     * Puts the place and date into tv_weather_date for one land. A cached place name for landId is
     * used at once. Otherwise n and n2 go to WeatherApi.getGeoLocation, and its callbacks fill the
     * text later and cache the result, so later calls for this land skip the lookup once a result
     * has been saved.
     */
    public final void showLocationDate(double n, double n2, @NotNull CompositeDisposable compositeDisposable, @NotNull ViewGroup parent
            , @NotNull String landId) {
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(landId, "landId");
        // Get Location Date
        var date = (new SimpleDateFormat("dd MMMM yyyy")).format(new Date());
        List<LandGeoLocationModel> list = loadGeoLocations();
        boolean landIdExists = list != null && list.stream().anyMatch(model -> Intrinsics.areEqual(model.getLandId(), landId));

        // landIdExists already implies that list is non-null, so geo below is always found.
        if (list != null && landIdExists) {
            var geo = list.stream().filter(model -> Intrinsics.areEqual(model.getLandId(), landId))
                    .findFirst().orElse(null);
            var dateFormat = (new SimpleDateFormat("dd MMMM yyyy")).format(new Date());
            // The district comes from the cached model; the date is formatted again here instead
            // of reusing date.
            var dom = parent.findViewById(R.id.tv_weather_date);
            ((TextView) dom).setText(geo.getDistrict() + ", " + dateFormat);
        } else {
            // n and n2 are handed on unchanged, and neither callback receives them.
            WeatherApi.INSTANCE.getGeoLocation(n, n2, compositeDisposable,
                    new GeocodeCallback(landId, this, parent, date),
                    new GeocodeErrorCallback(parent, date));
        }

    }

    /**
     * Success callback for the place-name lookup, carrying the land id, cache, card view and date
     * string captured when the lookup started; super(1) gives it an arity of one argument.
     */
    static final class GeocodeCallback extends Lambda<Unit> implements Function1<JsonObject, Unit> {
        GeocodeCallback(String landId, ObteNoCache obteNoCache, ViewGroup viewGroup, String date) {
            super(1);
            this.landId = landId;
            this.cache = obteNoCache;
            this.parent = viewGroup;
            this.date = date;
        }

        /**
         * Returns silently when plus_code.compound_code is empty, leaving the date text as it was.
         * Otherwise it walks the address_components of the first entry in results and classifies
         * each one by its first type only: level 1 gives the province, level 2 the city and level
         * 3 the district, each taken from short_name. A component whose first type is something
         * else is ignored, and a level that never appears stays an empty string.
         */
        public final void handleGeocodeResponse(@NotNull JsonObject geoLocation) {
            Intrinsics.checkNotNullParameter(geoLocation, "json");
            var js = geoLocation;
            var plusCode = js.getAsJsonObject("plus_code").get("compound_code").getAsString();
            Intrinsics.checkNotNullExpressionValue(plusCode, "json.getAsJsonObject(\"pl\u2026\"compound_code\").asString");
            if (!(plusCode.length() > 0)) {
                return;
            }
            String auxProvince, auxCity, auxDistrict;
            auxProvince = "";
            auxCity = "";
            auxDistrict = "";
            // A later component of the same level overwrites an earlier one.
            for (var addressElem : js.getAsJsonArray("results").get(0).getAsJsonObject().getAsJsonArray("address_components")) {
                var jsonObject = addressElem.getAsJsonObject();
                var types = jsonObject.get("types").getAsJsonArray();
                var pv = types.get(0).getAsString();
                switch (pv) {
                    case "administrative_area_level_1":
                        auxProvince = jsonObject.get("short_name").getAsString();
                        Intrinsics.checkNotNullExpressionValue(auxProvince, "jsonObject.get(\"short_name\").asString");
                        break;
                    case "administrative_area_level_2":
                        auxCity = jsonObject.get("short_name").getAsString();
                        Intrinsics.checkNotNullExpressionValue(auxCity, "jsonObject.get(\"short_name\").asString");
                        break;
                    case "administrative_area_level_3":
                        auxDistrict = jsonObject.get("short_name").getAsString();
                        Intrinsics.checkNotNullExpressionValue(auxDistrict, "jsonObject.get(\"short_name\").asString");
                        break;
                }
            }

            String tmpClickName = auxDistrict;
            // Saved before the view is updated, so the next showLocationDate for this land reads
            // the district from the cache.
            LandGeoLocationModel geoModel = new LandGeoLocationModel(landId, auxCity, auxDistrict, auxProvince);
            ObteNoCache.saveGeoLocation(cache, geoModel);
            // Only the district is shown, although city and province are stored too.
            var dom = parent.findViewById(R.id.tv_weather_date);
            ((TextView) dom).setText(tmpClickName + ", " + date);

        }

        @Override
        public Unit invoke(JsonObject json) {
            // The typed handler does the work; Unit is returned because callers invoke this as a
            // Kotlin function.
            handleGeocodeResponse(json);
            return Unit.INSTANCE;
        }


        private final String landId;
        private final ObteNoCache cache;
        private final ViewGroup parent;
        private final String date;
    }

    /**
     * Failure callback for the lookup: logs the message and writes a fixed fallback text followed
     * by the date. It caches nothing, so the next showLocationDate tries the lookup again.
     */
    static final class GeocodeErrorCallback extends Lambda<Unit> implements Function1<String, Unit> {


        GeocodeErrorCallback(ViewGroup viewGroup, String date) {
            super(1);
            this.parent = viewGroup;
            this.date = date;
        }

        public final void onGeocodeError(@NotNull String err) {
            Intrinsics.checkNotNullParameter(err, "it");
            Logger.logError(err);
            var dom = parent.findViewById(R.id.tv_weather_date);
            ((TextView) dom).setText("Lokasi tidak ditemukan, " + date);

        }

        @Override
        public Unit invoke(String err) {
            onGeocodeError(err);
            return Unit.INSTANCE;
        }


        private final ViewGroup parent;
        private final String date;


    }

    /**
     * Returns the weather JSON string stored for landId, or an empty string when no entry matches
     * or nothing is stored; it never contacts the network.
     */
    public final String getWeatherJson(String landId) {
        Intrinsics.checkNotNullParameter(landId, "landId");
        List<ObteNoModel> list = loadWeather();
        String result = "";

        if (list != null) {
            var weather = list.stream().filter(model -> Intrinsics.areEqual(model.getLandId(), landId)).findFirst().orElse(null);
            if (weather == null) {
                return result;
            } else {
                result = weather.getWeatherJson();
                return result;
            }
        } else {
            return result;
        }
    }

    /**
     * Shows weather for one land and passes the JSON to onComplete. A stored entry fetched under
     * an hour ago is rendered from cache with no request. A stored entry an hour or more old is
     * refreshed, and a land with no stored weather is fetched for the first time. Both network
     * paths save the response and its fetch time before rendering.
     */
    public final void loadWeatherData(double n, double n2, @NotNull CompositeDisposable compositeDisposable, @NotNull ViewGroup parent, @NotNull String id, @NotNull Function1<? super JsonObject, Unit> onComplete) {
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(id, "landId");
        Intrinsics.checkNotNullParameter(onComplete, "onWeatherLoaded");
        List<ObteNoLastFetchModel> list = loadWeatherLastFetch();
        List<ObteNoModel> list2 = loadWeather();
        // Boxed flag that is true only when a stored weather entry exists for this land id.
        var obteNoExists = (list2 != null && list2.stream().anyMatch(model -> Intrinsics.areEqual(model.getLandId(), id))) ? Boolean.valueOf(true) : Boolean.valueOf(false);
        // Fetch-time record for this land, or null when either the list or the entry is missing.
        var lastFetched = (list != null) ? list.stream().filter(model -> Intrinsics.areEqual(model.getLandId(), id)).findFirst().orElse(null) : null;

        Logger.log("obteNoExists " + obteNoExists + " lastFetched " + lastFetched);
        Function1 failure;
        Function1 success;
        if (list2 != null && obteNoExists.booleanValue()) {
            var lastFetchedModel = (ObteNoLastFetchModel) lastFetched;
            // With weather stored but no fetch-time record, the method returns without rendering,
            // fetching or calling onComplete.
            if (lastFetched == null) {
                return;
            }
            // A stored time of 0 is handled the same way as a missing record.
            if (lastFetchedModel.getLastFetch() == 0L) {
                return;
            }

            // Age in milliseconds, measured against the device clock.
            var diff = (new Date()).getTime() - lastFetchedModel.getLastFetch();
            // toHours truncates, so an age of 59 minutes gives 0 and serves the cache, while 61
            // minutes gives 1 and triggers a refresh; a negative age from a clock set back also
            // counts as under an hour.
            var hours = (int) TimeUnit.MILLISECONDS.toHours(diff);

            if (hours < 1) {
                Logger.log("Weather LastFetched Less Than 1 Hours");
                ObteNoModel weather = list2.stream().filter(model -> Intrinsics.areEqual(model.getLandId(), id)).findFirst().orElse(null);
                if (weather == null) {
                    return;
                }

                // The cached string is parsed back into a JsonObject, so the cache path gives
                // renderWeatherView and onComplete the same type as the network path.
                JsonObject jsonObj = (JsonObject) (new Gson()).fromJson(weather.getWeatherJson(), JsonObject.class);
                Logger.log("Json: " + jsonObj);
                Intrinsics.checkNotNullExpressionValue(jsonObj, "json");
                renderWeatherView(parent, jsonObj);
                onComplete.invoke(jsonObj);
                return;
            }

            Logger.log("Weather LastFetched More Than Equal 1 Hours");
            // Refresh path: the success callback overwrites the stored weather and fetch time for
            // this land.
            success = new WeatherRefreshCallback(id, this, parent, onComplete);
            // A local class lets onError reach this instance's context for the toast; the error
            // text itself is neither shown nor logged.
            final class RefreshErrorCallback extends Lambda<Unit> implements Function1<String, Unit> {
                RefreshErrorCallback() {
                    super(1);
                }

                @Override
                public Unit invoke(String err) {
                    this.onError(err);
                    return Unit.INSTANCE;
                }

                public final void onError(@NotNull String err) {
                    Intrinsics.checkNotNullParameter(err, "it");
                    ToastHelper.INSTANCE.showError(context, "Terjadi kesalahan!");
                }
            }
            failure = new RefreshErrorCallback();
        } else {
            Logger.log("Weather Init");
            // First fetch for this land; its callbacks store the same data as the refresh path.
            success = new WeatherInitCallback(id, this, parent, onComplete);
            // Behaves exactly like RefreshErrorCallback, kept as a separate class for the init
            // path.
            final class InitErrorCallback extends Lambda<Unit> implements Function1<String, Unit> {
                InitErrorCallback() {
                    super(1);
                }

                @Override
                public Unit invoke(String err) {
                    this.onError(err);
                    return Unit.INSTANCE;
                }

                public final void onError(@NotNull String err) {
                    Intrinsics.checkNotNullParameter(err, "it");
                    ToastHelper.INSTANCE.showError(context, "Terjadi kesalahan!");
                }
            }
            failure = new InitErrorCallback();
        }

        // One request serves both paths; only the callback pair chosen above differs.
        WeatherApi.INSTANCE.getWeather(n, n2, compositeDisposable, success, failure);
    }


    /**
     * Success handler for a first fetch: stores the response as JSON text, records the current
     * time as the fetch time, then renders and calls onWeatherLoaded. Saving comes first, so a
     * later loadWeatherData within the hour finds both entries and stays on the cache path.
     */
    static final class WeatherInitCallback extends Lambda<Unit> implements Function1<JsonObject, Unit> {


        WeatherInitCallback(String landId, ObteNoCache obteNoCache, ViewGroup viewGroup, Function1<? super JsonObject, Unit>
                onWeatherLoaded) {
            super(1);
            this.landId = landId;
            this.cache = obteNoCache;
            this.parent = viewGroup;
            this.onWeatherLoaded = onWeatherLoaded;
        }

        public final void onWeatherInitResponse(@NotNull JsonObject it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Serialising the JsonObject back to text gives the string form that getWeatherJson
            // and the cache path read back.
            ObteNoModel weathermodel = new ObteNoModel(landId, new Gson().toJson(it));
            ObteNoCache.saveWeather(cache, weathermodel);
            ObteNoLastFetchModel lastFetchModel = new ObteNoLastFetchModel(landId, (new Date()).getTime());
            ObteNoCache.saveWeatherLastFetch(cache, lastFetchModel);
            cache.renderWeatherView(parent, it);
            onWeatherLoaded.invoke(it);
        }

        @Override
        public Unit invoke(JsonObject it) {
            onWeatherInitResponse(it);
            return Unit.INSTANCE;
        }


        private final String landId;
        private final ObteNoCache cache;
        private final ViewGroup parent;
        private final Function1<? super JsonObject, Unit> onWeatherLoaded;


    }

    /**
     * Success handler for a refresh. It repeats the steps of WeatherInitCallback, and because the
     * put methods upsert, this land's older entries are replaced rather than duplicated.
     */
    static final class WeatherRefreshCallback extends Lambda<Unit> implements Function1<JsonObject, Unit> {


        WeatherRefreshCallback(String landId, ObteNoCache obteNoCache, ViewGroup
                viewGroup, Function1<? super JsonObject, Unit> onWeatherLoaded) {
            super(1);
            this.landId = landId;
            this.cache = obteNoCache;
            this.parent = viewGroup;
            this.onWeatherLoaded = onWeatherLoaded;
        }

        public final void onWeatherRefreshResponse(@NotNull JsonObject it) {
            Intrinsics.checkNotNullParameter(it, "it");
            ObteNoModel weathermodel = new ObteNoModel(landId, new Gson().toJson(it));
            ObteNoCache.saveWeather(cache, weathermodel);
            ObteNoLastFetchModel lastFetchModel = new ObteNoLastFetchModel(landId, (new Date()).getTime());
            ObteNoCache.saveWeatherLastFetch(cache, lastFetchModel);
            cache.renderWeatherView(parent, it);
            onWeatherLoaded.invoke(it);
        }

        @Override
        public Unit invoke(JsonObject it) {
            onWeatherRefreshResponse(it);
            return Unit.INSTANCE;
        }


        private final String landId;
        private final ObteNoCache cache;
        private final ViewGroup parent;
        private final Function1<? super JsonObject, Unit> onWeatherLoaded;


    }

    /**
     * Builds 24 one-hour segments from hourly.data and hands them to adapter in one setSegments
     * call. For each hour, four readings are scored into levels, their getValue results are
     * averaged, and the average is mapped to a suitability level. The do-while reads indices 0
     * through 23, so the array must hold at least 24 entries.
     */
    public final void buildSprayingTimeline(JsonObject json, SegmentAdapter adapter) {
        Intrinsics.checkNotNullParameter(json, "jsonObject");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        var hourly = json.getAsJsonObject("hourly");
        var hourlyData = hourly.getAsJsonArray("data");
        List<SprayingTimeLineModel> sprayingTimelineModels = new ArrayList<>();

        // Each of these is reassigned every hour; they are declared outside the loop only for
        // reuse.
        var precipProb = 0.0;
        var humidity = 0.0;
        var windSpeed = 0.0;
        var temperature = 0.0;
        var time = 0L; // timestamp

        Logger.log("Hourly Size: " + hourlyData.size());
        var index = 0;
        do {
            Logger.log("index " + index);
            precipProb = hourlyData.get(index).getAsJsonObject().get("precipProbability").getAsDouble();
            humidity = hourlyData.get(index).getAsJsonObject().get("humidity").getAsDouble();
            windSpeed = hourlyData.get(index).getAsJsonObject().get("windSpeed").getAsDouble();
            temperature = hourlyData.get(index).getAsJsonObject().get("temperature").getAsDouble();
            // The JSON time is in seconds; multiplying by 1000 gives the milliseconds
            // SimpleDateFormat expects, so 3600 becomes 3,600,000.
            time = hourlyData.get(index).getAsJsonObject().get("time").getAsLong() * 1000;

            var timeFormatter = new SimpleDateFormat("HH:mm");

            // Each segment ends exactly one hour after it starts, e.g. 06:00 to 07:00 in the
            // default time zone.
            var nextHourInMillis = TimeUnit.HOURS.toMillis(1);

            nextHourInMillis = time + nextHourInMillis;
            Logger.log("Time: " + time + " | " + TimeUnit.HOURS.toMillis(1) + " | " + nextHourInMillis);
            // calculate suitability level

            // 1. Precipitation
            PlantHealthRating plantRating;
            // Precipitation probability: exactly 0 is GOOD, above 0 up to 0.1 is MEDIUM (0.05
            // gives MEDIUM), and above 0.1 is BAD; the last branch is reached only by a negative
            // value or NaN.
            if (precipProb == 0.0) {
                plantRating = PlantHealthRating.GOOD;
            } else if (precipProb > 0.0 && precipProb <= 0.1) {
                plantRating = PlantHealthRating.MEDIUM;
            } else if (precipProb > 0.1) {
                plantRating = PlantHealthRating.BAD;
            } else {
                plantRating = PlantHealthRating.GOOD;
            }
            // 2. Humidity
            PlantHealthLevel humidityLevel;
            // Humidity as a fraction: below 0.4 or above 0.95 is BAD, 0.6 to 0.85 inclusive is
            // GOOD, and the bands in between are MEDIUM, so 0.3 gives BAD, 0.7 gives GOOD, and 0.5
            // or 0.9 gives MEDIUM.
            if (humidity < 0.4 || humidity > 0.95) {
                humidityLevel = PlantHealthLevel.BAD;
            } else if (0.6 <= humidity && humidity <= 0.85) {
                humidityLevel = PlantHealthLevel.GOOD;
            } else if (humidity < 0.6 || humidity > 0.85) {
                humidityLevel = PlantHealthLevel.MEDIUM;
            } else {
                humidityLevel = PlantHealthLevel.GOOD;
            }
            // 3. Wind
            PlantVigorLevel windLevelRating;
            // Wind speed: below 3.5 is GOOD, 3.5 to 7.0 inclusive is MEDIUM and above 7.0 is BAD,
            // so 5.0 gives MEDIUM.
            if (windSpeed < 3.5) {
                windLevelRating = PlantVigorLevel.GOOD;
            } else if (3.5 <= windSpeed && windSpeed <= 7.0) {
                windLevelRating = PlantVigorLevel.MEDIUM;
            } else if (windSpeed > 7.0) {
                windLevelRating = PlantVigorLevel.BAD;
            } else {
                windLevelRating = PlantVigorLevel.GOOD;
            }
            // 4. Temperature
            PlantCareLevel temperatureLevel;
            // Temperature: below 18 is GOOD, 18 to 25 inclusive is MEDIUM and above 25 is BAD, so
            // 20 gives MEDIUM and 30 gives BAD.
            if (temperature < 18) {
                temperatureLevel = PlantCareLevel.GOOD;
            } else if (18.0 <= temperature && temperature <= 25.0) {
                temperatureLevel = PlantCareLevel.MEDIUM;
            } else if (temperature > 25.0) {
                temperatureLevel = PlantCareLevel.BAD;
            } else {
                temperatureLevel = PlantCareLevel.GOOD;
            }
            // calculate total suitability level
            var total = (plantRating.getValue() + humidityLevel.getValue() + windLevelRating.getValue() + temperatureLevel.getValue()) / 4.0;

            // The total is the mean of the four level values; if they sum to 6 the total is 1.5,
            // which gives CAUTIOUS. A total from 0 to 1 inclusive gives FORBID, one strictly
            // between 1 and 2 gives CAUTIOUS, and 2 or more gives NORMAL, which is also the
            // fallback for a negative total.
            SegmentAdapter.SuitabilityLevel rating;
            if (0.0 <= total && total <= 1.0) {
                rating = SegmentAdapter.SuitabilityLevel.FORBID;
            } else if (1.0 < total && total < 2.0) {
                rating = SegmentAdapter.SuitabilityLevel.CAUTIOUS;
            } else if (total > 2.0) {
                rating = SegmentAdapter.SuitabilityLevel.NORMAL;
            } else if (total == 2.0) {
                rating = SegmentAdapter.SuitabilityLevel.NORMAL;
            } else {
                rating = SegmentAdapter.SuitabilityLevel.NORMAL;
            }

            // The formatter uses the default time zone, so the labels follow the device's clock
            // setting.
            var formattedStartTime = timeFormatter.format(time);
            Intrinsics.checkNotNullExpressionValue(formattedStartTime, "timeFormatter.format(startTime)");
            var formattedNextHour = timeFormatter.format(nextHourInMillis);
            Intrinsics.checkNotNullExpressionValue(formattedNextHour, "timeFormatter.format(nextHourInMillis)");
            var sprayingTimelineModel = new SprayingTimeLineModel(formattedStartTime, formattedNextHour, rating);
            Logger.log("sprayingTimelineModel: " + sprayingTimelineModel);

            sprayingTimelineModels.add(sprayingTimelineModel);
            index++;
        } while (index <= 23
        );
        // The adapter receives the list only after all 24 hours are built.
        adapter.setSegments(sprayingTimelineModels);

    }

    /**
     * Returns four axis labels spaced eight hours apart, starting from the first hourly entry:
     * start, +8 h, +16 h and +24 h. For a first time of 06:00 the labels are 06:00, 14:00, 22:00
     * and 06:00.
     */
    public final List<String> buildTimeLabels(JsonObject json) {
        Intrinsics.checkNotNullParameter(json, "jsonObject");
        var hourly = json.getAsJsonObject("hourly");
        var hourlyData = hourly.getAsJsonArray("data");

        var timeFormatter = new SimpleDateFormat("HH:mm");
        var time = hourlyData.get(0).getAsJsonObject().get("time").getAsLong() * 1000;

        List<String> sprayingTimelineModels = new ArrayList<>();
        var formattedStartTime = timeFormatter.format(time);
        Intrinsics.checkNotNullExpressionValue(formattedStartTime, "timeFormatter.format(startTime)");
        sprayingTimelineModels.add(formattedStartTime);

        var index = 1;
        while (true) {
            // index++ uses the old value, so the offsets are 8, 16 and 24 hours; after the third
            // add index is 4, and the check below ends the loop.
            var nextHourInMillis = TimeUnit.HOURS.toMillis((index++ * 1) * 8);
            nextHourInMillis = time + nextHourInMillis;
            var formattedNextHour = timeFormatter.format(nextHourInMillis);
            Intrinsics.checkNotNullExpressionValue(formattedNextHour, "timeFormatter.format(nextHourInMillis)");
            sprayingTimelineModels.add(formattedNextHour);

            if ((index - 1) >= 3) {
                break;
            }
        }

        return sprayingTimelineModels;
    }

    /**
     * Posts the binding to the view's message queue so it runs on the UI thread, whichever thread
     * calls this method.
     */
    public final void renderWeatherView(@NotNull ViewGroup parent, @NotNull JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        parent.post(() -> bindWeatherViews(parent, jsonObject, this));
    }

    /**
     * Fills the weather card from the currently object: the summary text, an icon chosen by its
     * icon name, the temperature rounded to a whole number, and the precipitation probability as a
     * percentage. All four views must exist under parent.
     */
    private static void bindWeatherViews(ViewGroup parent, JsonObject jsonObject, ObteNoCache cache) {
        TextView tvWeather = (TextView) parent.findViewById(R.id.tv_weather);
        ImageView viewWeatherImage = (ImageView) parent.findViewById(R.id.iv_weather_image);
        TextView tvTemperature = (TextView) parent.findViewById(R.id.tv_weather_temperature);
        TextView viewHumidity = (TextView) parent.findViewById(R.id.tv_weather_humidity);

        JsonObject weatherData = jsonObject.getAsJsonObject("currently");
        tvWeather.setText(weatherData.get("summary").getAsString());
        WeatherApi weatherApi = WeatherApi.INSTANCE;
        Context context = cache.context;
        String asString = weatherData.get("icon").getAsString();
        Intrinsics.checkNotNullExpressionValue(asString, "weatherData.get(\"icon\").asString");
        Drawable icon = weatherApi.getWeatherIcon(context, asString);
        // When no icon matches, the previous image stays in place but is still tinted black below.
        if (icon != null) {
            viewWeatherImage.setImageDrawable(icon);
        }
        Logger.log("Weather: " + weatherData.get("icon").getAsString());
        ImageView imageView = viewWeatherImage;
        // Resolves the black color resource into a ColorStateList for the icon tint.
        ColorStateList colorList = ResourceUtils.getColor(ResourceUtils.INSTANCE, cache.context, R.color.black, null, 2, null);
        imageView.setImageTintList(colorList);
        String asString2 = weatherData.get("temperature").getAsString();
        Intrinsics.checkNotNullExpressionValue(asString2, "weatherData.get(\"temperature\").asString");
        TextView view = tvTemperature;
        // The temperature is read as a string, parsed and rounded, so 27.6 becomes 28 followed by
        // the degree sign.
        double doubleValue = Double.parseDouble(asString2);
        view.setText(MathKt.roundToInt(doubleValue) + "℃");
        String asString3 = weatherData.get("precipProbability").getAsString();
        Intrinsics.checkNotNullExpressionValue(asString3, "weatherData.get(\"precipProbability\").asString");
        view = viewHumidity;
        // This view shows precipProbability scaled to a percentage, so 0.35 becomes 35%, followed
        // by a line break and the hari_ini string.
        double doubleValue2 = Double.parseDouble(asString3);
        view.setText(MathKt.roundToInt(doubleValue2 * 100.0d) + "% \n" + cache.context.getString(R.string.hari_ini));
    }

    /**
     * Static entry points that let the nested callback classes reach the private put methods; each
     * one forwards to the upsert on the given instance.
     */
    public static final void saveGeoLocation(ObteNoCache obteNoCache, LandGeoLocationModel raw) {
        obteNoCache.putGeoLocation(raw);
    }

    public static final void saveWeather(ObteNoCache obteNoCache, ObteNoModel raw) {
        obteNoCache.putWeather(raw);
    }

    public static final void saveWeatherLastFetch(ObteNoCache obteNoCache, ObteNoLastFetchModel raw) {
        obteNoCache.putWeatherLastFetch(raw);
    }
    /**
     * Shared instance returned by Companion.get; setInstance can replace or clear it.
     */
    private static ObteNoCache instance;
    public static final Companion Companion = new Companion(null);
    /**
     * Name of the preferences file. The three list keys live inside it, with the place-name key
     * written as a literal in loadGeoLocations and putGeoLocation.
     */
    private static final String PREFS_KEY_DOM = "TorviRiaWeatherAndLocationCache";
    private static final String PREFS_KEY_WEATHER = "ObteNo";
    private static final String PREFS_KEY_WEATHER_LASTFETCHED = "ObteNoLastFetched";

    /**
     * Accessor for the private context of the given instance.
     */
    public static final Context getContext(ObteNoCache cache) {
        return cache.context;
    }

    @Nullable
    public static final ObteNoCache getInstance() {
        return instance;
    }

    public static final void setInstance(@Nullable ObteNoCache cache) {
        instance = cache;
    }



    /**
     * Holds the shared-instance factory; the marker constructor only forwards to the private one.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the shared instance on the first call and returns that same instance afterwards,
         * so a context passed on a later call is ignored; checkNotNull guards the read-back after
         * creation.
         */
        @NotNull
        public final ObteNoCache get(@NotNull Context ctx) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            if (ObteNoCache.getInstance() == null) {
                ObteNoCache.setInstance(new ObteNoCache(ctx));
            }

            ObteNoCache instance = ObteNoCache.getInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }


    }

}

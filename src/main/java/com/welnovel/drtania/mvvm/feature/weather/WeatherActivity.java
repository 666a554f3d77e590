/*
 * Displays a weather forecast built entirely from a JSON string passed in the launching intent
 * under "weatherJson". initViews parses it into a JsonObject and initBinding inflates the layout.
 * observeViewModel then collects the four-slot row views into lists before calling dailyForecast,
 * which fills in current conditions, the four following days and a twelve-hour horizontal list.
 * The per-day lists must be filled before dailyForecast runs, because it reads them by slot index.
 * If the extra is absent, no data is shown and this code never makes the content layout visible.
 */
package com.welnovel.drtania.mvvm.feature.weather;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.HourlyWeatherAdapter;

import base.BaseActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.welnovel.drtania.R;

import app.camera.viewfinder.SharedPrefManager;

import app.binding.WeatherBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import app.photo.ResourceUtils;
import app.photo.ToastHelper;

public final class WeatherActivity extends BaseActivity {
    /**
     * Set only after all twelve hourly entries have been read.
     */
    private RecyclerView.Adapter<?> forecastAdapter;
    private WeatherBinding binding;
    /**
     * Null when the intent carried no weatherJson extra; dailyForecast then skips all of its work.
     */
    private JsonObject weatherJson;
    /**
     * Slot lists for the four forecast days: index 0 holds the first row's view and index 3 the
     * last, matching slot i2 in dailyForecast.
     */
    private List<TextView> minTempViews = new ArrayList();
    private List<TextView> maxTempViews = new ArrayList();
    private List<TextView> humidityViews = new ArrayList();
    private List<TextView> sleetViews = new ArrayList();
    private List<TextView> dayViews = new ArrayList();
    private List<ImageView> iconViews = new ArrayList();
    /**
     * Parallel lists appended together in dailyForecast, so position k in each list describes the
     * same hour; they are passed to HourlyWeatherAdapter as they stand.
     */
    private final List<String> hourTimes = new ArrayList();
    private final List<String> hourTemperatures = new ArrayList();
    private final List<String> hourIcons = new ArrayList();

    private final void dailyForecast() {
        JsonObject weatherDataCurrently;
        WeatherBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Only JsonParseException is caught; it is logged, and the method ends before the content
        // layout is made visible.
        try {
            JsonObject jsonObject = this.weatherJson;
            if (jsonObject != null) {
                WeatherBinding viewBinding = binding;
                JsonObject jsonObject2 = jsonObject;
                JsonObject weatherDataCurrently2 = jsonObject2.getAsJsonObject("currently");
                TextView textView = viewBinding.temperatureText;
                double asDouble = weatherDataCurrently2.get("temperature").getAsDouble();
                weatherDataCurrently = weatherDataCurrently2;
                StringBuilder stringBuilder = new StringBuilder();
                // The temperature is rounded with roundToInt, where halves go up: 27.5 becomes
                // "28" and 27.4 becomes "27". No unit is appended here.
                textView.setText(stringBuilder.append("").append(MathKt.roundToInt(asDouble)).toString());
                viewBinding.summaryText.setText(weatherDataCurrently.get("summary").getAsString());
                TextView textView2 = viewBinding.humidityText;
                // Humidity arrives as a fraction, so 0.834 becomes 83.4 and is shown as "83%".
                double asDouble2 = weatherDataCurrently.get("humidity").getAsDouble() * 100;
                StringBuilder stringBuilder2 = new StringBuilder();
                textView2.setText(stringBuilder2.append(MathKt.roundToInt(asDouble2)).append("%").toString());
                ImageView imageView = viewBinding.summaryIcon;
                Intrinsics.checkNotNullExpressionValue(imageView, "summaryIcon");
                String asString = weatherDataCurrently.get("icon").getAsString();
                Intrinsics.checkNotNullExpressionValue(asString, "weatherDataCurrently.get(\"icon\").asString");
                setWeatherIcon(imageView, asString);
                JsonObject weatherDataDaily = jsonObject2.getAsJsonObject("daily");
                JsonArray dailyInfo = weatherDataDaily.getAsJsonArray("data");
                // Formats a date as the full weekday name in the device's default locale and time
                // zone.
                SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
                JsonObject jsonObject3 = dailyInfo.get(0).getAsJsonObject();
                TextView textView3 = viewBinding.maxMinTempText;
                StringBuilder stringBuilder3 = new StringBuilder();
                StringBuilder append = stringBuilder3.append(getString(R.string.terendah)).append(": ");
                // Today's extremes keep one decimal, for example 23.46 shows as "23.5", using the
                // default locale's decimal separator. This differs from the whole numbers used in
                // the daily rows.
                String format = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(jsonObject3.get("temperatureMin").getAsDouble())}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                StringBuilder stringBuilder4 = stringBuilder3.append(format).append("℃ | ").append(getString(R.string.tertinggi)).append(": ");
                String format2 = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(jsonObject3.get("temperatureMax").getAsDouble())}, 1));
                Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
                textView3.setText(stringBuilder4.append(format2).append("℃").toString());
                // Entry 0 is today; the next four days fill the forecast rows
                int i = 0;
                do {
                    // i2 is the view slot and i is the JSON index one ahead of it, so slot 0 shows
                    // daily entry 1 and slot 3 shows entry 4. The daily array therefore needs at
                    // least five entries; otherwise get throws an IndexOutOfBoundsException, which
                    // the catch below does not handle.
                    int i2 = i;
                    i++;
                    JsonObject weatherInfo = dailyInfo.get(i).getAsJsonObject();
                    TextView textView4 = this.minTempViews.get(i2);
                    StringBuilder stringBuilder5 = new StringBuilder();
                    textView4.setText(stringBuilder5.append(MathKt.roundToInt(weatherInfo.get("temperatureMin").getAsDouble())).append("℃").toString());
                    TextView textView5 = this.maxTempViews.get(i2);
                    StringBuilder stringBuilder6 = new StringBuilder();
                    textView5.setText(stringBuilder6.append(MathKt.roundToInt(weatherInfo.get("temperatureMax").getAsDouble())).append("℃").toString());
                    TextView textView6 = this.humidityViews.get(i2);
                    StringBuilder stringBuilder7 = new StringBuilder();
                    textView6.setText(stringBuilder7.append(MathKt.roundToInt(weatherInfo.get("humidity").getAsDouble() * 100)).append("%").toString());
                    TextView textView7 = this.sleetViews.get(i2);
                    StringBuilder stringBuilder8 = new StringBuilder();
                    // precipProbability is also a fraction and is converted to a percentage the
                    // same way as humidity.
                    textView7.setText(stringBuilder8.append(MathKt.roundToInt(weatherInfo.get("precipProbability").getAsDouble() * 100)).append("%").toString());
                    ImageView imageView2 = this.iconViews.get(i2);
                    String asString2 = weatherInfo.get("icon").getAsString();
                    Intrinsics.checkNotNullExpressionValue(asString2, "weatherInfo.get(\"icon\").asString");
                    setWeatherIcon(imageView2, asString2);
                    // time is in seconds and Date expects milliseconds, so 3600 becomes 3,600,000.
                    // The value is read as a double and truncated to long before scaling.
                    Date date = new Date(((long) weatherInfo.get("time").getAsDouble()) * 1000);
                    this.dayViews.get(i2).setText(sdf.format(date).toString());
                    // After the fourth slot is filled, i equals 4, so control moves on to the
                    // hourly section instead of looping again.
                    if (i <= 3) {
                        continue;
                    } else {
                        // Hours are shown in 24-hour HH:mm form in the device's default time zone.
                        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
                        JsonObject weatherDataHourly = jsonObject2.getAsJsonObject("hourly");
                        viewBinding.dataText1.setText(weatherDataHourly.get("summary").getAsString());
                        JsonArray dailyInfo2 = weatherDataHourly.getAsJsonArray("data");
                        // The hourly list shows the first twelve hours
                        int i3 = 0;
                        do {
                            // i4 runs from 0 to 11, so the hourly array needs at least twelve
                            // entries, for the same reason as the daily array.
                            int i4 = i3;
                            i3++;
                            JsonObject obj = dailyInfo2.get(i4).getAsJsonObject();
                            List<String> hourTimes = this.hourTimes;
                            Date date2 = new Date(obj.get("time").getAsLong() * 1000);
                            String format3 = sdf2.format(date2);
                            Intrinsics.checkNotNullExpressionValue(format3, "sdf.format(date)");
                            hourTimes.add(format3);
                            List<String> hourTemperatures = this.hourTemperatures;
                            StringBuilder stringBuilder9 = new StringBuilder();
                            hourTemperatures.add(stringBuilder9.append(MathKt.roundToInt(obj.get("temperature").getAsDouble())).append((char) 186).toString());
                            List<String> list = this.hourIcons;
                            String asString3 = obj.get("icon").getAsString();
                            Intrinsics.checkNotNullExpressionValue(asString3, "obj.get(\"icon\").asString");
                            list.add(asString3);
                            // When i3 reaches 12 the lists are complete. The adapter is then
                            // created and attached and the whole layout revealed, and the return
                            // skips the code after the loop.
                            if (i3 <= 11) {
                                continue;
                            } else {
                                this.forecastAdapter = new HourlyWeatherAdapter(this.hourTimes, this.hourTemperatures, this.hourIcons, this);
                                viewBinding.hourlyForecastList.setAdapter(this.forecastAdapter);
                                viewBinding.wholeLayout.setVisibility(View.VISIBLE);
                                return;
                            }
                        } while (i3 <= 11);
                        return;
                    }
                } while (i <= 3);
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps an icon name from the JSON to a bundled drawable. Unknown names return early, leaving
     * the image the view already had.
     */
    private final void setWeatherIcon(ImageView imageView, String status) {
        ResourceUtils resources;
        int iconRes;
        switch (status) {
            case "partly-cloudy-night":
                resources = ResourceUtils.INSTANCE;
                iconRes = R.drawable.partly_cloudy_night;
                break;
            case "cloudy":
                resources = ResourceUtils.INSTANCE;
                iconRes = R.drawable.cloudy;
                break;
            case "clear-day":
                resources = ResourceUtils.INSTANCE;
                iconRes = R.drawable.clear_day;
                break;
            case "fog":
                resources = ResourceUtils.INSTANCE;
                iconRes = R.drawable.fog;
                break;
            case "rain":
                resources = ResourceUtils.INSTANCE;
                iconRes = R.drawable.rain;
                break;
            case "snow":
                resources = ResourceUtils.INSTANCE;
                iconRes = R.drawable.snow;
                break;
            case "wind":
                resources = ResourceUtils.INSTANCE;
                iconRes = R.drawable.wind;
                break;
            case "sleet":
                resources = ResourceUtils.INSTANCE;
                iconRes = R.drawable.sleet;
                break;
            case "clear-night":
                resources = ResourceUtils.INSTANCE;
                iconRes = R.drawable.clear_night;
                break;
            case "partly-cloudy-day":
                resources = ResourceUtils.INSTANCE;
                iconRes = R.drawable.partly_cloudy_day;
                break;
            default:
                return;
        }
        imageView.setImageDrawable(ResourceUtils.getDrawable$default(resources, this, iconRes, null, 2, null));
    }

    @Override // base.BaseActivity
    public void initViews() {
        new SharedPrefManager(this);
        String weatherJsonString = getIntent().getStringExtra("weatherJson");
        if (weatherJsonString != null) {
            // fromJson with the captured type yields a JsonObject. A malformed string makes Gson
            // throw a JsonSyntaxException here, which is outside the catch in dailyForecast.
            this.weatherJson = (JsonObject) new Gson().fromJson(weatherJsonString, new ForecastTypeToken().getType());
        }
    }

    @Override // base.BaseActivity
    public void initBinding() {
        WeatherBinding inflate = WeatherBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
    }

    @Override // base.BaseActivity
    public void loadInitialData() {
    }

    @Override // base.BaseActivity
    public void observeViewModel() {
        ToastHelper.INSTANCE.setupWindow(this);
        WeatherBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        Toolbar toolbar = binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        ToastHelper.INSTANCE.setupToolbar(toolbar, "Prakiraan Cuaca", this);
        // Insertion order defines the slots: the view numbered 1 goes to index 0, and so on up to
        // index 3.
        this.minTempViews.add(binding.minTemp1Text);
        this.minTempViews.add(binding.minTemp2Text);
        this.minTempViews.add(binding.minTemp3Text);
        this.minTempViews.add(binding.minTemp4Text);
        this.maxTempViews.add(binding.maxTemp1Text);
        this.maxTempViews.add(binding.maxTemp2Text);
        this.maxTempViews.add(binding.maxTemp3Text);
        this.maxTempViews.add(binding.maxTemp4Text);
        this.humidityViews.add(binding.dataHumidity1Text);
        this.humidityViews.add(binding.dataHumidity2Text);
        this.humidityViews.add(binding.dataHumidity3Text);
        this.humidityViews.add(binding.dataHumidity4Text);
        this.sleetViews.add(binding.dataSleet1Text);
        this.sleetViews.add(binding.dataSleet2Text);
        this.sleetViews.add(binding.dataSleet3Text);
        this.sleetViews.add(binding.dataSleet4Text);
        this.dayViews.add(binding.day1Text);
        this.dayViews.add(binding.day2Text);
        this.dayViews.add(binding.day3Text);
        this.dayViews.add(binding.day4Text);
        this.iconViews.add(binding.weatherIcon1);
        this.iconViews.add(binding.weatherIcon2);
        this.iconViews.add(binding.weatherIcon3);
        this.iconViews.add(binding.weatherIcon4);
        // Orientation 0 is horizontal and false keeps the normal left-to-right order, so the
        // hourly items scroll sideways.
        binding.hourlyForecastList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        // Runs last because it writes into the lists and the RecyclerView configured above.
        dailyForecast();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the toolbar home item closes the screen; every item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows a weather forecast screen: current conditions, today's low and high, the next four days
 * and twelve hours, all filled from one JSON forecast document. onCreate binds every view first.
 * It then passes the cached string stored under "weather_data" to jsonParser. If that string can't
 * be parsed as expected, the hourly lists are cleared and getWeatherInfo fetches a fresh document
 * over HTTP for the device location. The network callback returns to the main thread through
 * handler and fills the same views with the same parsing steps. The main layout stays hidden until
 * one of the two parses completes.
 */
package com.welnovel.drtania.mvvm.feature.old;

import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.HourlyWeatherAdapter;

import app.camera.viewfinder.SharedPrefManager;

import base.AppActivity;

import com.welnovel.drtania.R;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.LocationTracker;

public class WeatherPredictionActivity extends AppActivity {

    /**
     * Supplies the cached forecast JSON, read under the key "weather_data" at start-up.
     */
    private SharedPrefManager data_store;

    /**
     * Replaced by a new HourlyWeatherAdapter after each successful parse, wrapping the three
     * hourly lists.
     */
    private RecyclerView.Adapter adapter1;

    /**
     * Read only after the location permission check in getWeatherInfo; a null location there falls
     * back to fixed coordinates.
     */
    private LocationTracker mLocationTracker;
    /**
     * Created in onCreate on the main thread, so runnables posted from the OkHttp callback thread
     * run where views may be touched.
     */
    private Handler handler;

    private RecyclerView rv_hourly;
    private TextView mTemperatureTextView, mSummaryTextView, mMaxMinTemp, mRain, tv_hourly_summary, location_textview;
    private ImageView mSummaryIcon;
    /**
     * Each array holds four views, one per day after today; slot i shows entry i+1 of the daily
     * data.
     */
    private TextView[] minTemp, maxTemp, humidity, rain_prob;
    private ImageView[] icon;
    private TextView[] day;
    /**
     * Parallel lists: index k of each describes the same hour, and the adapter reads them
     * together. Parsing appends to them rather than replacing them.
     */
    private List<String> hourly_time, hourly_temp, hourly_icon;

    /**
     * Expects an object with "currently", a "daily.data" array of at least five entries (today
     * plus four) and an "hourly.data" array of at least twelve. Anything missing or shorter throws
     * JSONException, which triggers a network reload instead.
     */
    private void jsonParser(String jsonData) {
        try {
            JSONObject forecast = new JSONObject(jsonData);

            // current data
            JSONObject current = forecast.getJSONObject("currently");

            // Parsing JSON  data to result on screen
            mTemperatureTextView.setText(Math.round(current.getDouble("temperature")) + "");
            mSummaryTextView.setText(current.getString("summary"));
            // Probability arrives as a fraction: 0.35 * 100 = 35.0, rounded to 35 and shown as
            // "35%".
            mRain.setText(Math.round((current.getDouble("precipProbability") * 100)) + "%");
            setWeatherIcon(mSummaryIcon, current.getString("icon"));


            // daily data
            JSONArray daily = forecast.getJSONObject("daily").getJSONArray("data");

            // value for day
            SimpleDateFormat df = new SimpleDateFormat("EEEE");

            // Entry 0 is today; its low and high share one line with one decimal, e.g. 24.46 and
            // 31.2 give "24.5℃" and "31.2℃", labelled by R.string.terendah and R.string.tertinggi.
            // The decimal separator follows the default locale.
            JSONObject today = daily.getJSONObject(0);
            mMaxMinTemp.setText(getString(R.string.terendah)+": "+
                    String.format("%.1f", today.getDouble("temperatureMin"))+"℃ | "+
                    getString(R.string.tertinggi) +": "+
                    String.format("%.1f", today.getDouble("temperatureMax"))+"℃");

            // Starts from entry 1 because today is already shown above, so slot i gets entry i+1.
            for (int i = 0; i < 4; i++) {
                JSONObject forecastData = daily.getJSONObject(i+1);
                minTemp[i].setText(Math.round(forecastData.getDouble("temperatureMin")) + "℃");
                maxTemp[i].setText(Math.round(forecastData.getDouble("temperatureMax")) + "℃");
                humidity[i].setText(Math.round(forecastData.getDouble("humidity") * 100) + "%");
                rain_prob[i].setText(Math.round((forecastData.getDouble("precipProbability") * 100)) + "%");
                setWeatherIcon(icon[i], forecastData.getString("icon"));

                // "time" is in seconds since the epoch; the cast makes it a long before
                // multiplying to milliseconds, e.g. 1600000000 becomes 1600000000000. The "EEEE"
                // pattern then gives the full weekday name in the default locale.
                Date date = new Date((long) forecastData.getDouble("time") * 1000);
                day[i].setText(df.format(date));
            }

            // value for hour
            df = new SimpleDateFormat("HH:mm");

            JSONObject hourly = forecast.getJSONObject("hourly");
            tv_hourly_summary.setText(hourly.getString("summary"));

            JSONArray hourly_data = hourly.getJSONArray("data");

            // Takes the first twelve hourly entries in array order.
            for (int i = 0; i < 12; i++) {
                JSONObject hour = hourly_data.getJSONObject(i);

                Date date = new Date((long) hour.getDouble("time") * 1000);
                hourly_time.add(df.format(date));
                hourly_temp.add(Math.round(hour.getDouble("temperature")) + "º");
                hourly_icon.add(hour.getString("icon"));


            }

            // A new adapter is set each time rather than notifying an old one, so the list shows
            // whatever the three lists hold now.
            adapter1 = new HourlyWeatherAdapter(hourly_time, hourly_temp, hourly_icon, WeatherPredictionActivity.this);
            rv_hourly.setAdapter(adapter1);

            // Reveals the content hidden in onCreate only after every field above has been
            // written.
            findViewById(R.id.whole_layout).setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            // reloading
            hourly_time.clear();
            // With the clear above, this drops any hours added before the failure, so fetched
            // hours aren't appended after partial entries.
            hourly_temp.clear();
            hourly_icon.clear();
            // The reload is asynchronous; nothing is shown until its callback parses the response.
            getWeatherInfo();
        }
    }

    /**
     * Requests a forecast for the current location and renders it on the main thread with the same
     * steps as jsonParser. Without location permission it only logs, and the layout stays hidden.
     */
    private void getWeatherInfo() {
        // A new client is built per call, with 30-second connect, write and read timeouts.
        final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        Request request;

        // if location permitted
        if (LocationTracker.hasLocationPermission(this)) {
            Location loc = mLocationTracker.getLocation();
            double latitude;
            double longitude;

            // A missing location yields fixed fallback coordinates rather than skipping the
            // request.
            if (loc != null) {
                latitude = loc.getLatitude();
                longitude = loc.getLongitude();
            } else {
                latitude = -2.5489;
                longitude = 118.0149;
            }

            // Latitude then longitude, comma-separated, form one path segment; e.g. 1.5 and 103.8
            // give "1.5,103.8".
            String location = latitude + "," + longitude;
            // The query leaves out the "flags" and "minutely" blocks and asks for SI units, so
            // temperatures arrive in degrees Celsius, matching the ℃ labels.
            String url = "https://api.darksky.net/forecast/YOUR_DARKSKY_API_KEY/" + location + "?exclude=flags,minutely&units=si";
            url += "&lang=id";

            // Request to URL
            request = new Request.Builder().url(url).build();

            // Create Task to get JSONObject
            client.newCall(request).enqueue(new Callback() {
                // Get the JSONObject here
                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // Runs on an OkHttp worker thread. The body is read fully here because a
                    // response body can be consumed only once, and the view code below must run on
                    // the main thread.
                    final String jsonData = response.body().string();

                    // A zero delay posts the runnable to run as soon as the main looper reaches
                    // it.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Parsing the result to views
                            try {
                                // Same parsing as jsonParser, but a JSONException here ends with a
                                // toast instead of another request, so a bad response doesn't
                                // start a chain of fetches.
                                JSONObject forecast = new JSONObject(jsonData);

                                // current data
                                JSONObject current = forecast.getJSONObject("currently");

                                // Parsing JSON  data to result on screen
                                mTemperatureTextView.setText(Math.round(current.getDouble("temperature")) + "");
                                mSummaryTextView.setText(current.getString("summary"));
                                mRain.setText(Math.round((current.getDouble("precipProbability") * 100)) + "%");
                                setWeatherIcon(mSummaryIcon, current.getString("icon"));


                                // daily data
                                JSONArray daily = forecast.getJSONObject("daily").getJSONArray("data");

                                // value for day
                                SimpleDateFormat df = new SimpleDateFormat("EEEE");

                                JSONObject today = daily.getJSONObject(0);
                                mMaxMinTemp.setText(getString(R.string.terendah)+": "+
                                        String.format("%.1f", today.getDouble("temperatureMin"))+"℃ | "+
                                        getString(R.string.tertinggi) +": "+
                                        String.format("%.1f", today.getDouble("temperatureMax"))+"℃");

                                for (int i = 0; i < 4; i++) {
                                    JSONObject forecastData = daily.getJSONObject(i+1);
                                    minTemp[i].setText(Math.round(forecastData.getDouble("temperatureMin")) + "℃");
                                    maxTemp[i].setText(Math.round(forecastData.getDouble("temperatureMax")) + "℃");
                                    humidity[i].setText(Math.round(forecastData.getDouble("humidity") * 100) + "%");
                                    rain_prob[i].setText(Math.round((forecastData.getDouble("precipProbability") * 100)) + "%");
                                    setWeatherIcon(icon[i], forecastData.getString("icon"));

                                    Date date = new Date((long) forecastData.getDouble("time") * 1000);
                                    day[i].setText(df.format(date));
                                }

                                // value for hour
                                df = new SimpleDateFormat("HH:mm");

                                JSONObject hourly = forecast.getJSONObject("hourly");
                                tv_hourly_summary.setText(hourly.getString("summary"));

                                JSONArray hourly_data = hourly.getJSONArray("data");

                                // Appends twelve hours to the shared lists, which jsonParser's
                                // failure path emptied before this request started.
                                for (int i = 0; i < 12; i++) {
                                    JSONObject hour = hourly_data.getJSONObject(i);

                                    Date date = new Date((long) hour.getDouble("time") * 1000);
                                    hourly_time.add(df.format(date));
                                    hourly_temp.add(Math.round(hour.getDouble("temperature")) + "º");
                                    hourly_icon.add(hour.getString("icon"));
                                }

                                adapter1 = new HourlyWeatherAdapter(hourly_time, hourly_temp, hourly_icon, WeatherPredictionActivity.this);
                                rv_hourly.setAdapter(adapter1);

                                findViewById(R.id.whole_layout).setVisibility(View.VISIBLE);
                            } catch (JSONException e) {
                                Toast.makeText(WeatherPredictionActivity.this, "Weather data corrupts", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, 0);
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    // Cancels the call before logging; no view changes on failure, so the layout
                    // stays hidden.
                    call.cancel();

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("weather : ", " error : no internet connection");
                        }
                    }, 0);
                }
            });
        } else {
            Log.d("getWeatherInfo: ", "location not permitted");
        }
    }

    /**
     * Creates the empty hourly lists and makes the hourly list scroll horizontally. This must run
     * before any parse, since parsing appends to these lists and sets an adapter on this view.
     */
    private void init_hourly_forecast() {
        hourly_time = new ArrayList<>();
        hourly_temp = new ArrayList<>();
        hourly_icon = new ArrayList<>();
        List<String> hourly_summary = new ArrayList<>();

        rv_hourly = (RecyclerView) findViewById(R.id.rv_hourly_forecast);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rv_hourly.setLayoutManager(layoutManager);
    }

    /**
     * Binds the four-slot arrays to their views in day order; slot 0 is the first day after today.
     */
    private void init_day_forecast() {
        minTemp = new TextView[4];
        maxTemp = new TextView[4];
        humidity = new TextView[4];
        rain_prob = new TextView[4];
        day = new TextView[4];
        icon = new ImageView[4];

        minTemp[0] = (TextView) findViewById(R.id.tv_mintemp1);
        minTemp[1] = (TextView) findViewById(R.id.tv_mintemp2);
        minTemp[2] = (TextView) findViewById(R.id.tv_mintemp3);
        minTemp[3] = (TextView) findViewById(R.id.tv_mintemp4);

        maxTemp[0] = (TextView) findViewById(R.id.tv_maxtemp1);
        maxTemp[1] = (TextView) findViewById(R.id.tv_maxtemp2);
        maxTemp[2] = (TextView) findViewById(R.id.tv_maxtemp3);
        maxTemp[3] = (TextView) findViewById(R.id.tv_maxtemp4);

        humidity[0] = (TextView) findViewById(R.id.data_humidity1);
        humidity[1] = (TextView) findViewById(R.id.data_humidity2);
        humidity[2] = (TextView) findViewById(R.id.data_humidity3);
        humidity[3] = (TextView) findViewById(R.id.data_humidity4);

        // The rain_prob slots bind to the data_sleet views.
        rain_prob[0] = (TextView) findViewById(R.id.data_sleet1);
        rain_prob[1] = (TextView) findViewById(R.id.data_sleet2);
        rain_prob[2] = (TextView) findViewById(R.id.data_sleet3);
        rain_prob[3] = (TextView) findViewById(R.id.data_sleet4);

        day[0] = (TextView) findViewById(R.id.tv_day1);
        day[1] = (TextView) findViewById(R.id.tv_day2);
        day[2] = (TextView) findViewById(R.id.tv_day3);
        day[3] = (TextView) findViewById(R.id.tv_day4);

        icon[0] = (ImageView) findViewById(R.id.iv_icon1);
        icon[1] = (ImageView) findViewById(R.id.iv_icon2);
        icon[2] = (ImageView) findViewById(R.id.iv_icon3);
        icon[3] = (ImageView) findViewById(R.id.iv_icon4);
    }

    /**
     * Maps the forecast "icon" string to a drawable; strings not listed leave the image as it was.
     * A null string would throw NullPointerException from the switch.
     */
    private void setWeatherIcon(ImageView image, String iconString) {
        switch (iconString) {
            case "clear-night":
                image.setImageDrawable(getResources().getDrawable(R.drawable.clear_night));
                break;

            case "clear-day":
                image.setImageDrawable(getResources().getDrawable(R.drawable.clear_day));
                break;

            case "rain":
                image.setImageDrawable(getResources().getDrawable(R.drawable.rain));
                break;

            case "snow":
                image.setImageDrawable(getResources().getDrawable(R.drawable.snow));
                break;

            case "sleet":
                image.setImageDrawable(getResources().getDrawable(R.drawable.sleet));
                break;

            case "wind":
                image.setImageDrawable(getResources().getDrawable(R.drawable.wind));
                break;

            case "fog":
                image.setImageDrawable(getResources().getDrawable(R.drawable.fog));
                break;

            case "cloudy":
                image.setImageDrawable(getResources().getDrawable(R.drawable.cloudy));
                break;

            case "partly-cloudy-night":
                image.setImageDrawable(getResources().getDrawable(R.drawable.partly_cloudy_night));
                break;

            case "partly-cloudy-day":
                image.setImageDrawable(getResources().getDrawable(R.drawable.partly_cloudy_day));
                break;
        }
    }

    /**
     * Runs the superclass back handling; it takes a View so it can serve as a click handler.
     */
    public void back(View view) {
        super.onBackPressed();
    }

    /**
     * Order matters: views and lists are bound first, then the tracker and handler are created,
     * and only then is the cached JSON parsed, because a failed parse calls getWeatherInfo, which
     * needs both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);

        // Below API 21 the status bar keeps its default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.silverstrong));

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The light-status-bar flag, available from API 23, draws dark status icons so
                // they stay visible on the white bar set next.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            }
        }

        // Hidden until a parse succeeds, so partly filled views aren't shown.
        findViewById(R.id.whole_layout).setVisibility(View.GONE);

        init_hourly_forecast();
        init_day_forecast();

        mTemperatureTextView = (TextView) findViewById(R.id.tv_temperature);
        mSummaryTextView = (TextView) findViewById(R.id.tv_summary);
        mMaxMinTemp = (TextView) findViewById(R.id.tv_max_min_temp);
        mSummaryIcon = (ImageView) findViewById(R.id.iv_summary);
        mRain = (TextView) findViewById(R.id.tv_humidity);
        tv_hourly_summary = (TextView) findViewById(R.id.tv_data1);
        location_textview = (TextView) findViewById(R.id.location);
        // The city label is taken as given from the launching intent's "location city" extra.
        location_textview.setText(getIntent().getStringExtra("location city"));

        // Initialise instance for Location Tracker
        mLocationTracker = new LocationTracker(this);

        // initiate delayed sync
        handler = new Handler();

        data_store = new SharedPrefManager(this);
        // Cached data is tried first; a network request is made only when it fails to parse.
        jsonParser(data_store.getString("weather_data"));
    }
}

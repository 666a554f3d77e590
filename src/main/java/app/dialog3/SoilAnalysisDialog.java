/*
 * Takes a soil pH and humidity, lets the user pick a plant from a fixed list, and asks a remote
 * insight service for advice on growing it there. onCreate reads the service address and key from
 * Firebase Remote Config, then initViews fills the list. A tap on a plant records its name, shows
 * the loading view and starts InsightTask. The task posts the plant, pH and humidity as JSON and
 * parses the reply into resultHolder. Back on the UI thread it shows either the formatted status
 * and advice, or the list again with a toast. Close and done both report true to the listener.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welnovel.drtania.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import result.holder.Result;
import result.holder.ResultHolder;

public class SoilAnalysisDialog extends Dialog implements View.OnClickListener{

    SoilAnalysisListener listener;

    /**
     * Measured values fixed at construction and sent unchanged in every request this dialog makes.
     */
    private final float ph;
    private final float humidity;
    private ListView plantList;
    private LinearLayout plantListLayout;
    private LinearLayout adviceLayout;
    private RelativeLayout loadingLayout;
    private Button doneButton;
    private WebView adviceWebView;
    /**
     * Set by the item click on the UI thread before the task starts, then read by the task on its
     * worker thread.
     */
    private String selectedPlant;
    /**
     * Written by the background task before it posts to the UI thread; the posted runnable then
     * reads it to build the status and advice.
     */
    private ResultHolder resultHolder;
    private ArrayAdapter plantAdapter;
    /**
     * Read once in onCreate and used by every request. Stored as plain strings, so later remote
     * config changes do not reach an open dialog.
     */
    private String insightUrl;
    private String apiKey;
    private ArrayList plantNames;
    private ImageView closeView;
    private TextView statusText;
    private final Activity activity;

    public SoilAnalysisDialog(Activity activity, float ph, float humidity) {
        super(activity);
        this.ph = ph;
        this.humidity = humidity;
        this.activity = activity;
    }

    /**
     * Must run after setContentView, because every lookup searches the inflated layout. plantList
     * and plantNames are set before populatePlants, which needs both.
     */
    private void initViews() {
        plantList = findViewById(R.id.listViewInterest);
        plantNames = new ArrayList<>();
        populatePlants();

        plantListLayout = findViewById(R.id.linlayListViewPlant);
        adviceLayout = findViewById(R.id.linlaySaran);
        loadingLayout = findViewById(R.id.rellay_loading);
        closeView = findViewById(R.id.ivClose);
        closeView.setOnClickListener(this);
        doneButton = findViewById(R.id.btnDone);
        doneButton.setOnClickListener(this);
        adviceWebView = findViewById(R.id.wvSaran);
        statusText = findViewById(R.id.tvStatus);
    }

    /**
     * Switches the visible section: 1 shows the plant list, 2 the loading view and 3 the advice.
     * Cases 1 and 2 leave the switch and then also hide the advice, while case 3 returns early
     * with the advice shown. Any other value returns without changing anything.
     */
    private void showState(int on) {
        switch (on) {
            case 1:
                plantListLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                break;
            case 2:
                plantListLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                plantListLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                adviceLayout.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
        adviceLayout.setVisibility(View.GONE);
    }

    /**
     * Each label is both the shown name and the plant value sent to the service, after InsightTask
     * renames the three two-word names. The row layout must be a plain TextView, since the item
     * click casts the row view to one.
     */
    private void populatePlants() {
        plantNames.add("Padi");
        plantNames.add("Jagung");
        plantNames.add("Tomat");
        plantNames.add("Kacang Hijau");
        plantNames.add("Gandum");
        plantNames.add("Kentang");
        plantNames.add("Pisang");
        plantNames.add("Kubis");
        plantNames.add("Kol");
        plantNames.add("Wortel");
        plantNames.add("Cabai");
        plantNames.add("Bawang Putih");
        plantNames.add("Bawang Merah");
        plantNames.add("Terong");
        plantNames.add("Bayam");
        plantAdapter = new ArrayAdapter<>(activity, R.layout.simple_list_view, plantNames);
        plantList.setAdapter(plantAdapter);
        plantList.setOnItemClickListener(itemClickListener);
    }

    /**
     * Reads the tapped row's text instead of indexing plantNames, so the label as shown is what
     * gets sent. Each tap starts a new task, and the loading view covers the list while it runs.
     */
    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> av, View view, int i, long l) {
            selectedPlant = ((TextView) view).getText().toString();
            Log.d("SoilAnalyzeDialog", "Info listview clicked : " + selectedPlant);
            showState(2);

            new InsightTask().execute();
        }
    };

    /**
     * Both the close icon and the done button report true; no path here reports false. dismiss
     * also runs after the switch, so a click from any other view closes the dialog too.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                if (listener != null)
                    listener.onResult(true);
                dismiss();
                break;
            case R.id.btnDone:
                if (listener != null)
                    listener.onResult(true);
                dismiss();
                break;
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_soil_analysis);

        // The strings are read once, before initViews, so they are set before any plant can be
        // tapped and a task started.
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.fetchAndActivate();
        insightUrl = remoteConfig.getString("APP_LINK_GET_INSIGHT");
        apiKey = remoteConfig.getString("api_key");

        initViews();
    }

    public interface SoilAnalysisListener {
        void onResult(boolean answer);
    }

    /**
     * Runs the HTTP request off the UI thread. Every view change goes through
     * activity.runOnUiThread, since views may only be touched on that thread.
     */
    private class InsightTask extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            Log.d("SoilAnalyzeDialog", "Send Insight Plant");
            boolean isSuccess = false;
            OkHttpClient httpClient = new OkHttpClient();
            // Only the three two-word names are rewritten, to lowercase with an underscore. Other
            // labels keep their case, so Padi is sent as Padi.
            String param = selectedPlant;
            if (param.equalsIgnoreCase("kacang hijau")) {
                param = "kacang_hijau";
            } else if (param.equalsIgnoreCase("bawang putih")) {
                param = "bawang_putih";
            } else if (param.equalsIgnoreCase("bawang merah")) {
                param = "bawang_merah";
            }

            // Example: Kacang Hijau with ph 6.5 and humidity 70 gives plant "kacang_hijau", ph 6.5
            // and humidity 70.0, with tabs and newlines between the fields. Floats print through
            // Java string conversion, so a whole-number humidity gets a trailing .0.
            String jsonInput = "{\n" +
                    "\t\"plant\":\"" + param + "\",\n" +
                    "\t\"ph\":" + ph + ",\n" +
                    "\t\"humidity\":" + humidity + "\n" +
                    "}";

            Log.d("SoilAnalyzeDialog", "Content Interest : " + jsonInput);
            RequestBody body = RequestBody.create(MediaType.get("application/json"), jsonInput);
            // The API key goes in the x-api-key header. The body's media type and the content-type
            // header both name JSON.
            Request request = new Request.Builder()
                    .url(insightUrl)
                    .addHeader("x-api-key", apiKey)
                    .post(body)
                    .addHeader("content-type", "application/json")
                    .build();

            try {
                Response response = httpClient.newCall(request).execute();
                String responJson = response.body().string();
                Log.d("SoilAnalyzeDialog", "responJson Interest : " + responJson);

                Gson gson = new Gson();
                resultHolder = gson.fromJson(responJson, ResultHolder.class);

                // Success needs both a 2xx status and a non-null parsed holder. A network error or
                // malformed JSON is caught and leaves isSuccess false, which leads to the
                // list-and-toast branch below.
                isSuccess = response.isSuccessful() && resultHolder != null;
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }

            if (isSuccess) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showState(3);

                        StringBuilder sb = new StringBuilder();
                        sb.append("<html><body>");
                        sb.append("<p style=\"line-height: 1.5;\" align=\"justify\">");
                        Result result = resultHolder.getResult();
                        // An answer without a result, such as an error, shows an empty advice.
                        if (result != null) {
                            // Locale.ROOT keeps a dot as the decimal separator on any device.
                            // Example: pH 6.52 with ideal 6.0 to 7.0 prints as pH 6.5 (ideal
                            // 6.0-7.0). Humidity 70.4 prints as Kelembapan 70%, since %.0f rounds
                            // and %% prints a percent sign.
                            statusText.setText(String.format(Locale.ROOT,
                                    "pH %.1f: %s (ideal %.1f-%.1f)\nKelembapan %.0f%%: %s (ideal %.0f-%.0f%%)",
                                    result.getPh(), result.getPhStatus(), result.getIdealPh().getMin(), result.getIdealPh().getMax(),
                                    result.getHumidity(), result.getHumidityStatus(),
                                    result.getIdealHumidity().getMin(), result.getIdealHumidity().getMax()));
                            // Each advice entry becomes its own justified paragraph, because the
                            // separator closes one paragraph and opens the next with the same
                            // style. The opening tag above and the closing tag below complete the
                            // first and last paragraphs.
                            sb.append(TextUtils.join("</p><p style=\"line-height: 1.5;\" align=\"justify\">", result.getAdvice()));
                        }
                        sb.append("</p></body></html>");
                        // With a null base URL, the built string is rendered as HTML in utf-8.
                        adviceWebView.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);
                    }
                });
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Returns to the list so the user can pick again, and the connection-check
                        // message tells them the request failed.
                        showState(1);
                        Toast.makeText(activity, R.string.cekkoneksi, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            Log.d("SoilAnalyzeDialog", "Send Insight Plant done with status : " + isSuccess);
            return null;
        }
    }
}

/*
 * Changes the user's phone number in two steps. First the page checks the typed number with a
 * CountryCodePicker and sends it to OtpEntryActivity. Only when that activity returns RESULT_OK
 * for request 1 does UpdatePhoneTask post the new number, with the user's other profile fields, to
 * the update URL from Firebase Remote Config. bindViews loads the stored user and shows the
 * current number and its country flag; onCreate reads the URL and API key after that, which is in
 * time because the task runs only after the OTP step. On a good reply the stored user is replaced,
 * and the page then finishes in every case.
 */
package com.welnovel.drtania.mvvm.feature.profile;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.camera.viewfinder.KeyboardUtils;
import app.otp.OtpEntryActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.hbb20.CountryCodePicker;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import session.UserSessionStore;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class EditPhonePage extends AppCompatActivity {

    private static final String TAG = EditPhonePage.class.getSimpleName();
    /**
     * Intent extra key that carries the formatted full number to OtpEntryActivity.
     */
    public static String EXTRA_PHONE_NUM = "com.welnovel.drtania.PHONE_NUM";
    private TextView phoneText;
    private TextView phoneError;
    private EditText phoneInput;
    private Button saveButton;
    private CountryCodePicker countryCodePicker;
    private CountryCodePicker flagPicker;
    private ImageView countryFlag;
    private String apiKeyValue;
    private String updateUserUrl;
    /**
     * Stored user loaded in bindViews. Its id, name, username and email fill the update form, and
     * it is replaced by the server's reply on success.
     */
    private UserJsonModel user;
    private UserSessionStore userSession;
    private Toolbar toolbar;
    private ActionBar actionBar;
    private LinearLayout loadingLayout;
    private ScrollView scrollView;

    private void setupListeners() {

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // registerCarrierNumberEditText links the picker to phoneInput, so validity and
                // the formatted number combine the selected country code with the typed digits.
                if (countryCodePicker.isValidFullNumber()) {
                    Intent intent = new Intent(EditPhonePage.this, OtpEntryActivity.class);
                    intent.putExtra(EditPhonePage.EXTRA_PHONE_NUM, countryCodePicker.getFormattedFullNumber());
                    // Request code 1 is the value onActivityResult checks before sending the
                    // update.
                    startActivityForResult(intent, 1);
                } else {
                    // The error stays until the next edit of the number, when the watcher below
                    // hides it.
                    phoneError.setVisibility(TextView.VISIBLE);
                }
            }
        });
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit hides the error, even if the number is still invalid; validity is
                // checked again only on save.
                phoneError.setVisibility(TextView.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    private void bindViews() {
        phoneText = findViewById(R.id.tv_phone);
        phoneError = findViewById(R.id.error_phone);
        saveButton = findViewById(R.id.btn_save);
        phoneInput = findViewById(R.id.editText_carrierNumber);
        countryFlag = (ImageView) findViewById(R.id.country_flag);
        userSession = UserSessionStore.Companion.getInstance();
        user = (UserJsonModel) userSession.loadUser(this).getFirst();
        phoneText.setText(user.getUserInfo().getPhone());

        countryCodePicker = findViewById(R.id.ccp);
        countryCodePicker.registerCarrierNumberEditText(phoneInput);

        flagPicker = (CountryCodePicker) findViewById(R.id.ccp2);
        // The second picker parses the current number to find its country, and its flag drawable
        // is copied into countryFlag.
        flagPicker.setFullNumber(phoneText.getText().toString());
        if (!phoneText.getText().equals("")) {
            countryFlag.setImageDrawable(flagPicker.getImageViewFlag().getDrawable());
        }
        scrollView = (ScrollView) findViewById(R.id.sv_edit_phone);
        loadingLayout = (LinearLayout) findViewById(R.id.linlay_loading_update);

    }


    /**
     * Sends the verified phone number to the server and stores the returned user.
     */
    private class UpdatePhoneTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // doInBackground runs on a worker thread, and views may only be changed on the UI
            // thread, so the swap to the loading layout is posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingLayout.setVisibility(LinearLayout.VISIBLE);
                    scrollView.setVisibility(ScrollView.GONE);
                    toolbar.setVisibility(View.GONE);
                }
            });
            // Connect, write and read may each take up to 30 seconds before the call fails with an
            // IOException, which lands in the catch below.
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            // Hyphens in the formatted number become spaces, e.g. "+62 812-3456-7890" is sent as
            // "+62 812 3456 7890".
            MultipartBody.Builder multipartBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("id", user.getUserInfo().getId())
                    .addFormDataPart("name", user.getUserInfo().getName())
                    .addFormDataPart("username", user.getUserInfo().getUsername())
                    .addFormDataPart("email", user.getUserInfo().getEmail())
                    .addFormDataPart("phone_number", countryCodePicker.getFormattedFullNumber().replace('-',' '));

            Request httpRequest = new Request.Builder()
                    .url(updateUserUrl)
                    .addHeader("x-api-key", apiKeyValue)
                    .post(multipartBody.build())
                    .addHeader("content-type", "multipart/form-data")
                    .build();

            try {

                // execute blocks this worker thread until the reply arrives, and string() reads
                // the whole body into memory.
                String rawResult = httpClient.newCall(httpRequest).execute().body().string();
                Log.d(TAG, "Response JSON :\n" + rawResult);
                com.google.gson.Gson gson = new com.google.gson.Gson();


                UserJsonModel userJson = gson.fromJson(rawResult, UserJsonModel.class);
                // A refusal carries the server's status and message, not a user, so no user id.
                if (userJson == null || userJson.getUserInfo().getId().isEmpty()) {
                    throw new IOException(rawResult);
                }

                // The old stored user is cleared before the reply is saved, and the field is
                // updated as well, so later reads see the new data.
                userSession.clearUser(EditPhonePage.this);
                user = userJson;
                userSession.saveUser(EditPhonePage.this, user);

            } catch (IOException | com.google.gson.JsonParseException e) {
                // When the call fails or the body is no user, the stored user stays unchanged, and
                // the R.string.cekkoneksi message is shown on the UI thread.
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils keyboard = new KeyboardUtils();
                        keyboard.showMessage(EditPhonePage.this, EditPhonePage.this.getResources().getString(R.string.cekkoneksi));
                    }
                });
            }

            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // finish runs after both the success path and the failure path, so the hidden form
            // and toolbar never need restoring.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: "+requestCode+" "+resultCode);
        // Only a successful OTP step for request 1 sends the update; a cancelled or failed one
        // leaves the page open with nothing sent.
        if (resultCode == RESULT_OK && requestCode == 1) {
            new UpdatePhoneTask().execute();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_phone_page);


        toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        toolbar.setTitle(R.string.phone_number);
        toolbar.setTitleTextColor(getResources().getColor(R.color.black));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.silverstrong));
            } else {
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            }
        }
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        bindViews();

        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.fetchAndActivate();
        // fetchAndActivate completes in the background, so these reads see values from an earlier
        // activation or the defaults.
        updateUserUrl = mFirebaseRemoteConfig.getString("APP_LINK_UPDATE_USER");
        apiKeyValue = mFirebaseRemoteConfig.getString("api_key");

        setupListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        switch (id) {
            // The up arrow leaves the page without sending anything.
            case android.R.id.home: {
                finish();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }
}

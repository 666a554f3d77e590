/*
 * Collects an email address, checks its format as the user types, and on a tap sends it to a
 * remotely configured reset endpoint on a background task, then opens VerificationPage. onCreate
 * binds the views, reads the endpoint and API key from Firebase Remote Config, builds the loading
 * dialog and installs the listeners last. The text watcher keeps formValid and the button colour
 * in step, and the click handler starts ResetRequestTask only while formValid is true. The task
 * turns the HTTP response into one of three status integers, which onPostExecute maps to a field
 * error, an error dialog or navigation. A static helper reports whether device location is on, and
 * doSignUp uses it to offer the location settings screen.
 */
package com.welnovel.drtania.mvvm.feature.profile.password;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welnovel.drtania.R;

import app.camera.viewfinder.KeyboardUtils;
import app.dialog3.LoadingDialog;
import app.dialog3.PermissionDialog;

import androidx.appcompat.app.ActionBar;
import base.AppActivity;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordPage extends AppActivity {

    private final String TAG = ForgotPasswordPage.class.getSimpleName();
    private EditText emailInput;
    private TextInputLayout emailLayout;
    private Button resetButton;
    private ImageView logoView;
    private KeyboardUtils helper;
    private LoadingDialog progressDialog;
    private String resetLink;
    private String apiKey;
    /**
     * Status values handed from doInBackground to onPostExecute; they only need to differ from one
     * another.
     */
    private final Integer notFoundStatus = 1;
    private final Integer successStatus = 2;
    private final Integer networkErrorStatus = 3;
    /**
     * Stays false until the first edit passes email validation, so a tap before any typing does
     * nothing.
     */
    private boolean formValid = false;

    /**
     * Gives colour feedback only: the button stays clickable, and the click handler checks
     * formValid again.
     */
    private void updateButtonState() {
        if (formValid) {
            resetButton.setBackgroundColor(getResources().getColor(R.color.greenbutton));
        } else {
            resetButton.setBackgroundColor(getResources().getColor(R.color.whitesilverlow));
        }
    }

    private void setupListeners() {
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (formValid) {
                    Log.d(TAG, "form reset ok");
                    KeyboardUtils.hideKeyboard(ForgotPasswordPage.this);

                    // The task receives the field text as typed, without trimming.
                    new ResetRequestTask().execute(emailInput.getText().toString());
                }
            }
        });

        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit checks the trimmed text again, so surrounding spaces do not make an
                // address invalid.
                if (!KeyboardUtils.isValidEmail(emailInput.getText().toString().trim())) {
                    emailInput.setError(ForgotPasswordPage.this.getResources().getString(R.string.error_email));
                    formValid = false;
                } else {
                    formValid = true;
                }
                updateButtonState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clearing the error before and during each change removes a stale message while
                // typing; afterTextChanged may set it again.
                emailInput.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                emailInput.setError(null);
            }
        });

        emailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus only an empty field is flagged, because the text watcher already
                // reports a bad format.
                if (!hasFocus) {
                    if (emailInput.getText().toString().trim().isEmpty()) {
                        emailInput.setError(ForgotPasswordPage.this.getResources().getString(R.string.error_email));
                    }
                }
            }
        });
    }

    /**
     * On API 19 and later this reads LOCATION_MODE, where 0 means off, and a missing setting also
     * counts as off. Older versions read the list of allowed providers, where null or empty means
     * no provider is on.
     */
    public static boolean isLocationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                int locationMode = Settings.Secure.getInt(context.getContentResolver(),
                        Settings.Secure.LOCATION_MODE);
                return locationMode != 0; // Location is on
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * Shows the dialog only when location is off; a positive answer opens the system location
     * settings, and no result is read back.
     */
    public void doSignUp(View view) {
        if (!isLocationEnabled(this)) {
            final PermissionDialog locationdialog = new PermissionDialog(ForgotPasswordPage.this, "LOCATION");
            locationdialog.show();
            locationdialog.setListener(new PermissionDialog.PermissionListener() {

                @Override
                public void onAnswer(boolean status) {
                    if (status) {
                        // create an intent that opens the location settings
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        //start the action of the intent
                        startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        // Below M the light status bar flag is unavailable, so a darker bar colour is used; from M
        // on the bar is white with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.silverstrong));
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            }
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        //enable back button
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

        logoView = new ImageView(this);
        logoView.setImageResource(R.mipmap.ic_launcher_round);

        emailInput = (EditText) findViewById(R.id.etInputEmail);
        emailLayout = findViewById(R.id.tilInputEmail);
        resetButton = findViewById(R.id.btnRequestReset);

        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // fetchAndActivate is not awaited, so the getString calls below read whatever values are
        // already active, or the defaults if none are.
        mFirebaseRemoteConfig.fetchAndActivate();
        resetLink = mFirebaseRemoteConfig.getString("APP_LINK_FORGOT_PASSWORD");
        apiKey = mFirebaseRemoteConfig.getString("api_key");

        helper = new KeyboardUtils();

        progressDialog = new LoadingDialog(this);
        // Not cancelable, so the user cannot dismiss it while the request runs; only onPostExecute
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Runs last because the listeners use emailInput and resetButton, which are assigned
        // above.
        setupListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class ResetRequestTask extends AsyncTask<String, Void, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected Integer doInBackground(String... email) {
            String emailInput = email[0];
            // Each request builds its own client with 20-second connect, read and write timeouts.
            final OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();

            // The email is URL-encoded and appended, so the configured link must end
            // exactly where the email belongs.
            final Request request = new Request.Builder()
                    .url(resetLink + Uri.encode(emailInput))
                    .addHeader("x-api-key", apiKey)
                    .build();

            try {
                Log.d(TAG, "Send Link Reset Password");
                final Response resp = client.newCall(request).execute();
                // The body is read and parsed before the status code is checked, so a non-JSON
                // body on any code ends in JSONException and the network error status.
                String isiResp = resp.body().string();
                Log.d(TAG, "doInBackground: validate data email: " + isiResp);
                JSONObject object = new JSONObject(isiResp);

                // Only a 200 response whose "success" is true reaches successStatus at the end.
                // For example, 200 with {"success":false} returns 1, and a 200 body without
                // "success" makes getBoolean throw, which gives 3.
                if (resp.code() == 200) {
                    JSONObject dataObject = new JSONObject(isiResp);
                    if (dataObject.getBoolean("success")) {

                    } else {
                        Log.d(TAG, "doInBackground: email invalid");
                        return notFoundStatus;
                    }
                } else {
                    return networkErrorStatus;
                }

            } catch (IOException e) {
                // Connection failures and timeouts land here as IOException.
                e.printStackTrace();
                return networkErrorStatus;
            } catch (JSONException e) {
                e.printStackTrace();
                return networkErrorStatus;
            }
            return successStatus;
        }

        @Override
        protected void onPostExecute(Integer status) {
            super.onPostExecute(status);
            progressDialog.dismiss();
            Log.d(TAG, "onPostExecute: status validasi " + status);
            // Status 1 marks the email layout, and 3 shows the connection dialog. Any other value
            // opens VerificationPage with the trimmed email as the "email" extra, which
            // VerificationPage reads in onCreate.
            if (status == notFoundStatus) {
                emailLayout.setError(getString(R.string.email_not_found));
            } else if (status == networkErrorStatus) {
                helper.showErrorDialog(ForgotPasswordPage.this, getString(R.string.cekkoneksi));
            } else {
                Intent intent = new Intent(ForgotPasswordPage.this, VerificationPage.class);
                intent.putExtra("email", emailInput.getText().toString().trim());
                startActivity(intent);
            }
        }
    }
}

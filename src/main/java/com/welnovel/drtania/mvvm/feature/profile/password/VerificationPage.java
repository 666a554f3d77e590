/*
 * Takes a code and either checks a password-reset code or confirms an email-verification token,
 * chosen by the "verif_email" extra. onCreate reads three Remote Config values, the email extra
 * and the mode, then passes the launching intent to onNewIntent so that a VIEW link's token and
 * email query parameters can prefill the screen. A "password-reset" deeplink_type extra can then
 * override the email and code again. A tap copies the field into token and starts CodeVerifyTask,
 * which opens ResetPasswordActivity on success, or EmailVerifyTask, which marks the stored user's
 * email verified and restarts NavigationActivity. Both tasks read the shared apiKey and link
 * fields.
 */
package com.welnovel.drtania.mvvm.feature.profile.password;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;

import app.camera.viewfinder.KeyboardUtils;
import app.camera.viewfinder.SharedPrefManager;
import app.dialog3.LoadingDialog;
import androidx.appcompat.app.ActionBar;
import base.AppActivity;
import resetpassword.ui.ResetPasswordActivity;
import session.UserSessionStore;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationPage extends AppActivity {

    private final String TAG = VerificationPage.class.getSimpleName();
    private EditText codeInput;
    private TextInputLayout codeLayout;
    private Button verifyButton;
    private KeyboardUtils helper;
    private LoadingDialog progressDialog;
    private String verifyLink;
    private String verifyEmailLink;
    private String apiKey;
    private TextView emailText;
    /**
     * Five status values produced by CodeVerifyTask.doInBackground and matched in its
     * onPostExecute.
     */
    private final Integer invalidCodeStatus = 1;
    private final Integer successStatus = 2;
    private final Integer networkErrorStatus = 3;
    private final Integer expiredStatus = 4;
    private final Integer userNotFoundStatus = 5;
    private ActionBar actionBar;
    private boolean formValid = false;
    /**
     * Holds the link token until the field is filled, then the typed code after each tap;
     * CodeVerifyTask.onPostExecute forwards it as "code".
     */
    private String token = "";
    /**
     * Overwritten in turn by the "email" extra, the link query and the deep-link extra; the later
     * source wins, and a missing value can leave it null.
     */
    private String email="";
    /**
     * Decides which task a tap starts; onCreate sets it before the listeners exist, so it is never
     * null when a click unboxes it.
     */
    private Boolean verifyEmailMode;

    private void updateButtonState() {
        if (formValid) {
            verifyButton.setBackgroundColor(getResources().getColor(R.color.greenbutton));
        } else {
            verifyButton.setBackgroundColor(getResources().getColor(R.color.whitesilverlow));
        }
    }

    private void setupListeners() {
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (formValid) {
                    Log.d(TAG, "form reset ok");
                    KeyboardUtils.hideKeyboard(VerificationPage.this);
                    // Taken without trimming, although validation trims, so whitespace-only input
                    // never gets this far.
                    token = codeInput.getText().toString();
                    Log.d(TAG, "code entered");
                    if(!verifyEmailMode) {
                        // doInBackground reads only the first argument; the email it sends comes
                        // from the outer field.
                        new CodeVerifyTask().execute(token, email);
                    }else{
                        // The token and email are captured now, so later changes to the fields do
                        // not affect this request.
                        new EmailVerifyTask(token,email).execute();
                    }
                }
            }
        });

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The only rule is non-empty after trimming; there is no length or format check.
                if (codeInput.getText().toString().trim().isEmpty()) {
                    codeInput.setError(VerificationPage.this.getResources().getString(R.string.error_verification_empty));
                    formValid = false;
                } else {
                    formValid = true;
                }
                updateButtonState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                codeInput.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                codeInput.setError(null);
            }
        });

        codeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (codeInput.getText().toString().trim().isEmpty()) {
                        codeInput.setError(VerificationPage.this.getResources().getString(R.string.error_verification_empty));
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_password);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.verification_password_title);
        toolbar.setTitleTextColor(getResources().getColor(R.color.black));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(ContextCompat.getColor(VerificationPage.this, R.color.silverstrong));
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(ContextCompat.getColor(VerificationPage.this, R.color.white));
            }
        }
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.fetchAndActivate();
        verifyLink = mFirebaseRemoteConfig.getString("APP_LINK_VERIFICATION_PASSWORD");
        verifyEmailLink = mFirebaseRemoteConfig.getString("APP_LINK_VERIF_TOKEN_EMAIL");
        apiKey = mFirebaseRemoteConfig.getString("api_key");

        codeInput = (EditText) findViewById(R.id.etInputCode);
        codeLayout = (TextInputLayout) findViewById(R.id.tilInputCode);
        verifyButton = (Button) findViewById(R.id.btnRequestVerif);
        emailText = (TextView) findViewById(R.id.email_verif_user);
        try {
            // getStringExtra returns null when the extra is absent rather than throwing.
            email = getIntent().getStringExtra("email");
            Log.d(TAG,"EMAIL" + email);
        }catch (Exception ignored){

        }

        try{
            // getExtras() is null when the activity starts without extras, so this call throws and
            // the catch falls back to code-verification mode; a missing key yields false.
            verifyEmailMode = getIntent().getExtras().getBoolean("verif_email");
            if(verifyEmailMode == null){
                verifyEmailMode = false;
            }
        }catch(Exception e){
            verifyEmailMode = false;
        }

        progressDialog = new LoadingDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Reuses the link parsing for the launching intent, so token and email are set before the
        // views are filled below.
        onNewIntent(this.getIntent());
        helper = new KeyboardUtils();
        emailText.setText(email);
        codeInput.setText(token);
        // A link without a token parameter leaves token null, and null or empty keeps the form
        // invalid.
        if (token != null) {
            formValid = !token.isEmpty();
        } else {
            formValid = false;
        }
        updateButtonState();
        try {

            // Deep-link extras are applied after link parsing, so they take precedence. A
            // logged-in user closes the screen instead, and any exception, such as missing extras,
            // leaves the earlier values in place.
            if (getIntent().getExtras().getString("deeplink_type") != null && getIntent().getExtras().getString("deeplink_type").equals("password-reset")) {
                String tokenDeepLink = getIntent().getExtras().getString("deeplink_param_token");
                String emailDeepLink = getIntent().getExtras().getString("deeplink_param_email");

                email = emailDeepLink;
                emailText.setText(email);
                Log.d(TAG,"Token received from deep link");
                Log.d(TAG,"Email : " + emailDeepLink);
                if (!new SharedPrefManager(this).isLoggedIn()) {
                    codeInput.setText(tokenDeepLink);
                    formValid = true;
                    updateButtonState();
                } else {
                    finish();
                }
            }
        } catch (Exception e) {

        }
        // Listeners are attached after the setText calls above, so those calls never reach the
        // watcher; that is why formValid is set by hand.
        setupListeners();
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String action = intent.getAction();
        String data = intent.getDataString();
        // Only VIEW intents with data are parsed. The query gets a leading "?" because parseQuery
        // looks for one, and a null query becomes "?null", which leaves token and email null. A
        // scheme java.net.URL does not know throws MalformedURLException, an IOException, which is
        // rethrown unchecked.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            try {

                String extractedQuery = "?" + new URL(data).getQuery();
                Map<String,String> queries =  parseQuery(extractedQuery);
                token = queries.get("token");
                email = queries.get("email");
                Log.d("TOKEN ","received");
                Log.d("EMAIL ", String.valueOf(email));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    public Map<String, String> parseQuery(String queryString) throws UnsupportedEncodingException {
        int pos = queryString.indexOf("?");

        Map<String, String> queries = new HashMap<>();

        if (pos > -1) {

            queryString = queryString.substring(queryString.indexOf("?") + 1);

            String fragments[] = queryString.split("&");

            for (String fragment : fragments) {
                String[] split = fragment.split("=");
                queries.put(split[0], split.length > 1 ? URLDecoder.decode(split[1], "UTF-8") : "");
            }
        }

        return queries;
    }

    private class CodeVerifyTask extends AsyncTask<String, Void, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected Integer doInBackground(String... code) {
            String codeInput = code[0];
            final OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();

            // The code and email travel both as multipart fields and as request headers.
            final MultipartBody formBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("code", codeInput)
                    .addFormDataPart("email", email)
                    .build();

            final Request request = new Request.Builder()
                    .url(verifyLink)
                    .addHeader("x-api-key", apiKey)
                    .post(formBody)
                    .addHeader("content-type", "multipart/form-data")
                    .addHeader("code", codeInput)
                    .addHeader("email", email)
                    .build();

            try {
                Log.d("Code", "sending verification code");
                Log.d("Email ",email);
                final Response resp = client.newCall(request).execute();
                String isiResp = resp.body().string();
                JSONObject object = new JSONObject(isiResp);

                // Mapping: 200 with success true gives successStatus; 200 with success false and
                // code 99, 98 or 97 gives expired, invalid or user-not-found; any other code or
                // non-200 response gives the network error. For example,
                // {"success":false,"code":98} becomes 1 and shows invalid_verification_code.
                if (resp.code() == 200) {
                    Log.d(TAG, "doInBackground: validate code: " + isiResp);
                    JSONObject dataObject = new JSONObject(isiResp);
                    if (dataObject.getBoolean("success")) {

                    } else {
                        if (dataObject.getInt("code") == 99) {
                            return expiredStatus;
                        } else if (dataObject.getInt("code") == 98) {
                            return invalidCodeStatus;
                        } else if (dataObject.getInt("code") == 97) {
                            return userNotFoundStatus;
                        } else {
                            return networkErrorStatus;
                        }
                    }
                } else {
                    return networkErrorStatus;
                }

            } catch (IOException e) {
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
            // On success the typed code, the email and verified=true go to ResetPasswordActivity,
            // and this screen stays on the back stack.
            if (status == successStatus) {
                Intent intent = new Intent(VerificationPage.this, ResetPasswordActivity.class);
                intent.putExtra("code", token);
                intent.putExtra("email",email);
                intent.putExtra("verified",true);

                startActivity(intent);
            } else if (status == invalidCodeStatus) {
                codeLayout.setError(getString(R.string.invalid_verification_code));
            } else if ( status == userNotFoundStatus) {
                codeLayout.setError(getString(R.string.user_not_found));
            } else if (status == expiredStatus) {
                codeLayout.setError(getString(R.string.expired_token));
            } else if (status == networkErrorStatus) {
                helper.showErrorDialog(VerificationPage.this, getString(R.string.cekkoneksi));
            }
        }
    }

    /**
     * Returns the raw response body, or an empty string on IOException; onPostExecute then fails
     * to parse it and shows the toast.
     */
    private class EmailVerifyTask extends AsyncTask<Void,Integer,String>{

        String token;
        String email;
        /**
         * This task's own dialog, separate from the activity's; it is created in onPreExecute and
         * dismissed in onPostExecute.
         */
        LoadingDialog progressDialog;

        public EmailVerifyTask(String token,String email){
            this.token = token;
            this.email = email;

        }



        @Override
        protected String doInBackground(Void... voids) {

            // A default-configured client, unlike CodeVerifyTask's 20-second timeouts.
            final OkHttpClient client = new OkHttpClient.Builder().build();
            FormBody formBody = new FormBody.Builder()
                    .add("email", email)
                    .add("token",token)
                    .build();

            final Request request = new Request.Builder()
                    .url(verifyEmailLink)
                    .addHeader("x-api-key", apiKey)
                    .post(formBody)
                    .build();
            try {

                Response response = client.newCall(request).execute();
                String responseS = response.body().string();
                Log.d(TAG, "ResponseVerifEmail : " + responseS);
                return responseS;
            } catch (IOException e) {
                e.printStackTrace();

                return "";
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new LoadingDialog(VerificationPage.this);
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setBackgroundDrawable(new
                    ColorDrawable(android.graphics.Color.TRANSPARENT));
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            try{
                JSONObject response = new JSONObject(s);
                // A missing "success" or "message" key throws, and the catch shows the generic
                // toast.
                boolean success = response.getBoolean("success");
                String message = response.getString("message");
                if(success){
                    // Takes the first element of what loadUser returns as the user model, sets its
                    // email as verified, then clears and saves it again so the store holds the
                    // updated copy.
                    UserSessionStore sessionStore = UserSessionStore.Companion.getInstance();
                    UserJsonModel userJsonModel = (UserJsonModel) sessionStore.loadUser(VerificationPage.this).getFirst();
                    userJsonModel.getUserInfo().setEmailVerified(true);
                    sessionStore.clearUser(VerificationPage.this);
                    sessionStore.saveUser(VerificationPage.this,userJsonModel);
                    Intent intent = new Intent(getApplicationContext(), NavigationActivity.class);
                    // Starts NavigationActivity in a new task with the old one cleared, so back
                    // does not return to this flow.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }else{
                    // On failure the server's message is shown on the code field as returned.
                    codeLayout.setError(message);
                }
            }catch (Exception e){
                Toast.makeText(getApplicationContext(),"Terjadi Kesalahan",Toast.LENGTH_SHORT).show();
            }
        }
    }
}

/*
 * Lets a user set a new password from a reset link whose token and email arrive as intent extras.
 * Typing updates passwordValid and the button colour. A click while the form is valid hides the
 * keyboard and starts ValidateTokenTask with the typed text. That task posts token, email and
 * password to a URL read from Firebase Remote Config and turns the reply into one of the status
 * fields. On the UI thread, onPostExecute then either opens NavigationActivity in a fresh task or
 * shows an error on the input layout. The task reads the token, email, URL and key set in
 * onCreate, so onCreate must run before any click.
 */
package resetpassword.ui;

import android.content.Intent;
import android.graphics.Color;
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

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;

import app.camera.viewfinder.KeyboardUtils;
import app.camera.viewfinder.SharedPrefManager;

import app.dialog3.LoadingDialog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import session.UserSessionStore;

import utils.LocationTracker;

public class ResetPasswordActivity extends androidx.appcompat.app.AppCompatActivity {

    private final String tag = ResetPasswordActivity.class.getSimpleName();

    /**
     * Commons
     */
    private LoadingDialog loadingDialog;
    /**
     * Used only to show the connection message when the task reports networkErrorStatus.
     */
    private KeyboardUtils networkHelper;
    /**
     * Set by the text watcher. It gates the reset button and picks its colour.
     */
    private boolean passwordValid;

    /**
     * Read from the remote config keys APP_LINK_RESET_PASSWORD and api_key in onCreate.
     */
    private String resetPasswordUrl, apiKey;

    /**
     * Results that doInBackground returns and onPostExecute compares against to choose what to
     * show.
     */
    private final Integer codeInvalidStatus = 1;
    private final Integer successStatus = 2;
    private final Integer networkErrorStatus = 3;
    private final Integer expiredTokenStatus = 4;
    private final Integer userNotFoundStatus = 5;

    /**
     * Widgets
     */
    private TextInputEditText passwordInput;
    private TextInputLayout passwordLayout;
    private Button resetButton;
    private androidx.appcompat.app.ActionBar  actionBar;

    /**
     * Objects
     */
    private String token, email, username;

    /**
     * Green while passwordValid is true and silver otherwise, so the button reflects whether a
     * click will do anything.
     */
    private void updateButtonColor() {
        resetButton.setBackgroundColor(
                passwordValid ? getResources().getColor(R.color.greenbutton) :
                        getResources().getColor(R.color.whitesilverlow)
        );
    }

    private void setupListeners() {
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks with an empty field are ignored. A valid click sends the current text as
                // the task's single argument.
                if (passwordValid) {
                    Log.d(tag,"form password ok");
                    KeyboardUtils.hideKeyboard(ResetPasswordActivity.this);
                    new ValidateTokenTask().execute(passwordInput.getText().toString());
                }
            }
        });
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i2, int i3) {
                // Clears any earlier error before each edit, so only the check in onTextChanged
                // decides whether one shows.
                passwordInput.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence cs, int i, int i2, int i3) {
                // Only length is checked, so a whitespace-only password counts as valid here even
                // though the focus check below trims it and shows an error.
                if (cs.length() <= 0){
                    passwordInput.setError(getResources().getString(R.string.reset_password_empty));
                    passwordValid = false;
                }else{
                    passwordValid = true;
                }
                updateButtonColor();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only when the field loses focus, flagging a blank or whitespace-only entry
                // without changing passwordValid.
                if (!hasFocus) {
                    if (passwordInput.getText().toString().trim().isEmpty()) {
                        passwordInput.setError(getResources().getString(R.string.reset_password_empty));
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        // toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.reset_password_title);
        toolbar.setTitleTextColor(getResources().getColor(R.color.black));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);

        // status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.silverstrong));
            }
            else {
                View decorView = getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.white));
            }
        }

        // actionbar
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // commons
        passwordValid = false;
        // These defaults are replaced by the intent extras at the end of onCreate, and
        // getStringExtra returns null when an extra is absent.
        token = ""; email = "";
        new SharedPrefManager(this);
        new LocationTracker(this);
        networkHelper = new KeyboardUtils();
        UserSessionStore.Companion.getInstance();
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // fetchAndActivate runs asynchronously, so the getString calls below read whatever values
        // are active at that moment.
        remoteConfig.fetchAndActivate();
        remoteConfig.getString("APP_LINK_LOGIN");
        resetPasswordUrl = remoteConfig.getString("APP_LINK_RESET_PASSWORD");
        remoteConfig.getString("APP_LINK_UPDATE_USER");
        apiKey = remoteConfig.getString("api_key");

        // widgets
        passwordInput = findViewById(R.id.etInputPassword1);
        passwordLayout = findViewById(R.id.tilInputPassword1);
        resetButton = findViewById(R.id.btnRequestReset);

        // listeners
        setupListeners();

        // loading
        loadingDialog = new LoadingDialog(this);
        // Not cancelable, so the user can't dismiss it while the request runs. The transparent
        // background shows only the dialog's content.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // extra
        Intent intent = getIntent();
        // The token comes from the "code" extra and the email from the "email" extra. Both feed
        // the request's form fields and headers.
        token = intent.getStringExtra("code");
        email = intent.getStringExtra("email");
        intent.getBooleanExtra("verified",false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled by setDisplayHomeAsUpEnabled, simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends token, email and the new password and maps the reply to one of the status fields.
     */
    private class ValidateTokenTask extends AsyncTask<String,Void,Integer> {

        @Override
        protected Integer doInBackground(String... newPassword) {
            // Only the first argument is used, namely the password passed by the click listener.
            String newPass = newPassword[0];

            // A 20-second limit on each of connect, write and read bounds how long the loading
            // dialog stays up.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("token", token)
                    .addFormDataPart("email", email)
                    .addFormDataPart("password", newPass);
            MultipartBody formBody = builder.build();
            // Token and email travel both as form parts and as headers, and the API key goes in
            // the x-api-key header.
            Request request = new Request.Builder()
                    .url(resetPasswordUrl)
                    .addHeader("x-api-key", apiKey)
                    .post(formBody)
                    .addHeader("content-type","multipart/form-data")
                    .addHeader("token",token)
                    .addHeader("email",email)
                    .build();

            try {
                Log.d("EMAILLLL ",email);
                Response response = client.newCall(request).execute();
                // The body is parsed as JSON before the status is checked, so any reply that isn't
                // JSON ends in the JSONException branch.
                String jsonResponse = response.body().string();
                JSONObject jsonObject = new JSONObject(jsonResponse);
                if (response.code() == 200){
                    Log.d(tag, "doInBackground: validate token and email, then reset password: " + jsonResponse);
                    JSONObject result = new JSONObject(jsonResponse);
                    // On success the username is saved in the field. Otherwise code 99 maps to
                    // expiredTokenStatus, code 98 to codeInvalidStatus and any other code to
                    // networkErrorStatus. A reply without these keys throws JSONException.
                    if (result.getBoolean("success")){
                        username = result.getString("username");
                        return successStatus;
                    }
                    else {
                        if (result.getInt("code") == 99){
                            return expiredTokenStatus;
                        }
                        else if (result.getInt("code") == 98) {
                            return codeInvalidStatus;
                        }
                        return networkErrorStatus;
                    }
                }
                // Any HTTP status other than 200 is treated as a network error, whatever the body
                // says.
                return networkErrorStatus;
            } catch (IOException e) {
                e.printStackTrace();
                return networkErrorStatus;
            } catch (JSONException e) {
                e.printStackTrace();
                return networkErrorStatus;
            }
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            loadingDialog.dismiss();
            Log.d(tag,"onPostExecute: status validasi " +integer);
            if (integer == successStatus){

                Intent intent = new Intent(ResetPasswordActivity.this, NavigationActivity.class);
                intent.putExtra("success","reset_password");
                // Clearing the task removes this screen from the back stack once the reset
                // succeeds.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            else if (integer == codeInvalidStatus){
                // Token problems are shown as an error on the password layout rather than in a
                // dialog.
                passwordLayout.setError(getString(R.string.invalid_verification_code));
            }
            else if (integer == userNotFoundStatus){
                passwordLayout.setError(getString(R.string.user_not_found));
            }
            else if (integer == expiredTokenStatus){
                passwordLayout.setError(getString(R.string.expired_token));
            }
            else if (integer == networkErrorStatus){
                networkHelper.showMessage(ResetPasswordActivity.this,getString(R.string.cekkoneksi));
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingDialog.show();
        }
    }
}

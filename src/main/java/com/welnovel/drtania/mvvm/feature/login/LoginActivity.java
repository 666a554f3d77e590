/*
 * Runs the phone-number login screen. It checks the typed number, asks UserViewModel to look the
 * user up, and opens an OTP screen. After that screen reports success, it saves the session and
 * opens NavigationActivity. onCreate must run first, because it builds the binding, dialog,
 * session store and helpers that every listener and observer reads. Whether the number is valid
 * lives in the shared phoneValid flag: PhoneTextWatcher and the focus listener set it,
 * showPhoneError clears it, and the login button sends a request only while it is true. LiveData
 * observers from observeViewModel drive the loading dialog, navigation and error messages for the
 * lookup, profile and save flows.
 */
package com.welnovel.drtania.mvvm.feature.login;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.data.models.user.UserRequest;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;

import app.binding.LoginPageBinding;
import app.camera.viewfinder.ClickListener;
import app.camera.viewfinder.KeyboardUtils;
import app.camera.viewfinder.SharedPrefManager;
import app.dialog3.LoadingDialog;
import app.photo.GpsTracker;
import app.photo.ToastHelper;
import app.user.UserViewModel;
import com.facebook.CallbackManager;
import com.google.gson.Gson;
import kotlin.Lazy;
import kotlin.text.StringsKt;
import logging.Logger;
import session.UserSessionStore;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class LoginActivity extends AppCompatActivity {
    /**
     * Becomes true only after a trimmed entry of at least 12 characters passes a check.
     * showPhoneError resets it, and the login click reads it through access$isPhoneValid.
     */
    private boolean phoneValid;
    private KeyboardUtils utilsManager;
    private LoadingDialog loadingDialog;
    /**
     * Starts as the user stored in the session, read in onCreate. navigateToOtp replaces it with
     * the lookup response, and it is saved when the OTP screen returns with result -1.
     */
    private UserJsonModel userModel;
    private UserSessionStore userDataManager;
    private LoginPageBinding binding;
    private FirebaseAnalytics analytics;
    private SharedPrefManager sharedPrefManager;
    private CallbackManager callbackManager;
    private LocationRequest locationRequest;
    private GoogleSignInClient googleSignInClient;
    /**
     * Created on the first getValue from getLoginViewModel, using the activity's ViewModelStore
     * and default factory, so the same view model is reused while that store lives.
     */
    private final Lazy<UserViewModel> viewModel =
            new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(UserViewModel.class),
                    new ViewModelStoreProvider(LoginActivity.this), new ViewModelFactoryProvider(this));
    private GpsTracker locationTracker;

    /**
     * Checks device location settings for one request and, once the check completes, passes the
     * task to onLocationResult, which may ask the user to change settings. If create returned
     * null, nothing is requested.
     */
    private void setupLocationRequest() {
        this.locationRequest = LocationRequest.create();
        if (locationRequest != null) {
            locationRequest.setPriority(100);
        }
        if (locationRequest != null) {
            LocationSettingsRequest.Builder builder =
                    new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            Task<LocationSettingsResponse> task =
                    LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
            // The listener runs after the asynchronous check finishes, not during onCreate.
            task.addOnCompleteListener(completedTask -> onLocationResult(this, completedTask));
        }
    }

    /**
     * Wires the login button, the text watcher and the focus listener. It reads binding directly,
     * so onCreate calls it only after the binding is inflated.
     */
    private void setupClickListeners() {
        LoginPageBinding loginBinding = binding;
        loginBinding.loginButton.setOnClickListener(new
                ClickListener() {
            @Override
            public void onViewClicked(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                Bundle bundle = new Bundle();
                final ToastHelper toastHelper;
                final CoordinatorLayout snackbarParent;
                final String message;
                // An invalid number never reaches the view model. It only gets a snackbar anchored
                // on the login button.
                if (LoginActivity.access$isPhoneValid(LoginActivity.this)) {
                    // A "login" analytics event is sent before any length check.
                    final FirebaseAnalytics analytics =
                            LoginActivity.access$getAnalytics$p(LoginActivity.this);
                    // analytics is set in onCreate, so a null here means this ran before onCreate
                    // and throws.
                    Intrinsics.checkNotNull(analytics);
                    analytics.logEvent("login", bundle);
                    boolean hasNumber = LoginActivity.access$getBinding$p(LoginActivity.this).countryCodePicker.getFullNumberWithPlus()
                            .length() > 0;
                    // The full number, plus sign included, must be longer than 12 characters; for
                    // example, "+6281234567890" has 14. Anything shorter gets the empty-form
                    // snackbar instead of a request.
                    if (hasNumber && LoginActivity.access$getBinding$p(LoginActivity.this).countryCodePicker.getFullNumberWithPlus().length() > 12) {
                        // formats the number as "+62 812-3456-7890" before the login request
                        final StringBuilder stringBuilder = new StringBuilder(LoginActivity.access$getBinding$p(LoginActivity.this).countryCodePicker.getFullNumberWithPlus());
                        // The lookup answer comes back through getUserLiveData to navigateToOtp,
                        // and its loading state goes to handleDialogState.
                        LoginActivity.access$getActivityViewModel(LoginActivity.this).loadUser(stringBuilder.insert(3, " ").insert(7, "-").insert(12, "-").toString());
                    } else {
                        toastHelper = ToastHelper.INSTANCE;
                        snackbarParent = LoginActivity.access$getBinding$p(LoginActivity.this).getRoot();
                        Intrinsics.checkNotNullExpressionValue(snackbarParent, "binding.root");
                        message = LoginActivity.this.getString(R.string.error_empty_form);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_empty_form)");
                        final MaterialButton loginButton =
                                LoginActivity.access$getBinding$p(LoginActivity.this).loginButton;

                        Intrinsics.checkNotNullExpressionValue(loginButton, "binding.btnLogin");
                        toastHelper.showSnackbar(snackbarParent, message, loginButton);
                    }
                } else {
                    toastHelper = ToastHelper.INSTANCE;
                    snackbarParent = LoginActivity.access$getBinding$p(LoginActivity.this).getRoot();
                    Intrinsics.checkNotNullExpressionValue(snackbarParent, "binding.root");
                    message = LoginActivity.this.getString(R.string.phone_number_invalid);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.phone_number_invalid)");
                    final MaterialButton loginButton =
                            LoginActivity.access$getBinding$p(LoginActivity.this).loginButton;
                    Intrinsics.checkNotNullExpressionValue(loginButton, "binding.btnLogin");
                    toastHelper.showSnackbar(snackbarParent, message, loginButton);
                }
            }
        });
        // The watcher re-checks the number and clears any shown error on every edit.
        loginBinding.phoneInput.addTextChangedListener(new
                PhoneTextWatcher(binding, LoginActivity.this));
        // The focus listener checks the number again when the user leaves the field, so focus loss
        // alone can also flip phoneValid.
        loginBinding.phoneInput.setOnFocusChangeListener
                ((view, hasFocus) -> onPhoneFocusChanged(loginBinding, LoginActivity.this, view, hasFocus));

    }

    /**
     * Runs only when the field loses focus and applies the same rule as
     * PhoneTextWatcher.afterTextChanged: empty text gives one error, fewer than 12 characters
     * gives another, and 12 or more sets phoneValid. Gaining focus does nothing.
     */
    private static final void onPhoneFocusChanged(LoginPageBinding $this_with, LoginActivity this$0, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!hasFocus) {
            String text = $this_with.phoneInput.getText().toString();
            int startIndex = 0;
            int endIndex = text.length() - 1;
            boolean startFound = false;
            // trims characters up to and including the space on both ends
            while (startIndex <= endIndex) {
                // The loop first moves startIndex past blanks. Once it finds a non-blank
                // character, it walks endIndex back instead, reading one end per step.
                int index = !startFound ? startIndex : endIndex;
                char it = text.charAt(index);
                // Any character with code 32 or below counts as blank, so control characters are
                // trimmed along with spaces; for example, "  8123 " becomes "8123".
                boolean match = Intrinsics.compare(it, 32) <= 0;
                if (!startFound) {
                    if (!match) {
                        startFound = true;
                    } else {
                        startIndex++;
                    }
                } else {
                    if (!match) {
                        break;
                    }
                    --endIndex;
                }
            }
            // The end bound is exclusive. For empty or all-blank text, startIndex passes endIndex
            // and the result is empty; for example, "  " gives subSequence(2, 2).
            String message = text.subSequence(startIndex, endIndex + 1).toString();
            if (message.length() == 0) {
                String message2 = this$0.getString(R.string.phone_number_can_not_be_empty);
                Intrinsics.checkNotNullExpressionValue(message2, "getString(R.string.phone_number_can_not_be_empty)");
                this$0.showPhoneError(message2);
            } else if (message.length() < 12) {
                String message3 = this$0.getString(R.string.phone_number_invalid);
                Intrinsics.checkNotNullExpressionValue(message3, "getString(R.string.phone_number_invalid)");
                this$0.showPhoneError(message3);
            } else {
                // Success only ever sets the flag true; showPhoneError is what sets it back to
                // false.
                this$0.phoneValid = true;
            }
        }
    }

    /**
     * Forces the lazy view model on its first call, and every observer and request goes through
     * here.
     */
    private final UserViewModel getLoginViewModel() {
        return (UserViewModel) viewModel.getValue();
    }

    /**
     * Registers three request flows, each with a state, a result and an error stream. The user
     * lookup leads to the OTP screen, the profile result leads to a save with location, and the
     * save state leads to NavigationActivity. The state handlers check that loadingDialog is not
     * null, so it must exist before these observers fire.
     */
    private final void observeViewModel() {
        getLoginViewModel().getUserState().observe(LoginActivity.this,
                state -> handleDialogState(LoginActivity.this, state));
        getLoginViewModel().getUserLiveData().observe(LoginActivity.this,
                model -> navigateToOtp(LoginActivity.this, model));
        getLoginViewModel().getUserError().observe(LoginActivity.this,
                message -> handleErrorMessage(LoginActivity.this, message));
        getLoginViewModel().getProfileState().observe(LoginActivity.this,
                state -> handleLoadingState(LoginActivity.this, state));
        getLoginViewModel().getProfileLiveData().observe(LoginActivity.this,
                model -> handleLoginSuccess(LoginActivity.this, model));
        getLoginViewModel().getProfileError().observe(LoginActivity.this,
                message -> showNetworkError(LoginActivity.this, message));
        getLoginViewModel().getSaveState().observe(LoginActivity.this,
                state -> handleLoginState(LoginActivity.this, state));
        getLoginViewModel().getSaveError().observe(LoginActivity.this,
                message -> showLoginError(LoginActivity.this, message));
    }

    /**
     * Clears phoneValid, moves the country picker down 10 pixels, and sets the error text on the
     * input layout. PhoneTextWatcher.onTextChanged undoes both visual changes on the next edit.
     */
    private void showPhoneError(String error) {
        phoneValid = false;
        LoginPageBinding loginPageBinding = this.binding;
        LoginPageBinding binding = null;
        // These checks throw if onCreate has not set binding yet, so this method can't run before
        // it.
        if (loginPageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        loginPageBinding.countryCodePicker.setTranslationY(10.0f);
        loginPageBinding = this.binding;
        if (loginPageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = loginPageBinding;
        }
        binding.phoneInputLayout.setError(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CallbackManager callbackManager = this.callbackManager;
        Intrinsics.checkNotNull(callbackManager);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 9001) {
            if (requestCode == 9002) {
                // With result -1, the user kept in userModel is saved to the session, the
                // logged-in flag is set, and NavigationActivity replaces this screen. Any other
                // result is only logged.
                if (resultCode == -1) {
                    Logger.d(Intrinsics.stringPlus("Login Berhasil! ", new Gson().toJson(this.userModel)));
                    // userModel is null when no user was stored and no lookup has answered. Saving
                    // is then skipped, but the logged-in flag below is still set.
                    if (this.userModel != null) {
                        UserSessionStore userSessionStore = userDataManager;
                        if (userSessionStore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("userDataManager");
                            userSessionStore = null;
                        }
                        userSessionStore.saveUser(this, this.userModel);
                    }
                    SharedPrefManager sharedPrefManager = this.sharedPrefManager;
                    if (sharedPrefManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
                        sharedPrefManager = null;
                    }
                    sharedPrefManager.setLoggedIn(true);
                    Intent intent = new Intent(this, NavigationActivity.class);
                    intent.setFlags(335577088);
                    startActivity(intent);
                    finish();
                } else {
                    Logger.d(LoginActivity.class.getName(), "Login Gagal!");
                }
            }
        } else {
            GoogleSignInClient googleSignInClient = this.googleSignInClient;
            Intrinsics.checkNotNull(googleSignInClient);
            // The client is signed out and the loading dialog shown before the account is read
            // from the returned intent.
            googleSignInClient.signOut();
            LoadingDialog loadingDialog = this.loadingDialog;
            Intrinsics.checkNotNull(loadingDialog);
            loadingDialog.show();
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed, which leads to the catch
                // block that dismisses the dialog and shows a message.
                GoogleSignInAccount account = task.getResult(ApiException.class);
            } catch (ApiException exception) {
                LoadingDialog loadingDialog2 = this.loadingDialog;
                Intrinsics.checkNotNull(loadingDialog2);
                loadingDialog2.dismiss();
                Log.w("Google sign in failed", exception);
                KeyboardUtils keyboardUtils = utilsManager;
                if (keyboardUtils == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("utilsManager");
                    keyboardUtils = null;
                }
                keyboardUtils.showMessage(this, "Google sign in failed");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginPageBinding binding = LoginPageBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        setContentView(binding.getRoot());
        getWindow().setSoftInputMode(16);
        this.analytics = FirebaseAnalytics.getInstance(this);

        UserSessionStore userSessionStore = UserSessionStore.Companion.getInstance();
        this.userDataManager = userSessionStore;
        if (userSessionStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDataManager");
            userSessionStore = null;
        }
        // Only the first element of what loadUser returns is kept, cast to UserJsonModel.
        this.userModel = (UserJsonModel) userSessionStore.loadUser(this).getFirst();

        utilsManager = new KeyboardUtils();
        sharedPrefManager = new SharedPrefManager(this);
        // Asks for an ID token for the client id in resources, plus the email. onActivityResult
        // signs this client out when a 9001 result arrives.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        FirebaseAuth.getInstance();

        callbackManager = CallbackManager.Factory.create();
        // handleLoginSuccess reads this tracker for permission and coordinates, and handles it
        // being null.
        locationTracker = GpsTracker.Companion.getInstance();
        LoginPageBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        setRequestedOrientation(1);
        // Below API 23 only the status bar color changes. From 23 on, a decor flag is set and the
        // bar is white.
        if (Build.VERSION.SDK_INT >= 21) {
            if (Build.VERSION.SDK_INT < 23) {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.silverstrong));
            } else {
                getWindow().getDecorView().setSystemUiVisibility(8192);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            }
        }

        // The toolbar becomes the action bar with an empty title and an up arrow, which
        // onOptionsItemSelected handles.
        setSupportActionBar(binding3.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar!=null)
            supportActionBar.setTitle("");
        supportActionBar = getSupportActionBar();
        if (supportActionBar!=null)
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null)
            supportActionBar.setDisplayShowHomeEnabled(true);

        // Links the input field to the country picker and selects the "id" country, so
        // getFullNumberWithPlus, read on login, includes that country's code.
        binding3.countryCodePicker.registerCarrierNumberEditText(binding3.phoneInput);
        binding3.countryCodePicker.setCountryForNameCode("id");

        loadingDialog = new LoadingDialog(LoginActivity.this);
        // The user can't cancel the dialog, so only the state handlers and the Google result path
        // dismiss it.
        loadingDialog.setCancelable(false);
        Dialog dialog = loadingDialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null)
                window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // These setup calls come last because they read binding, loadingDialog and the helpers
        // created above.
        setupLocationRequest();
        setupClickListeners();
        observeViewModel();
    }


    @Override
    protected void onDestroy() {
        // If the starting intent carried from_onboarding set to true, onboarding is marked done
        // whenever this screen is destroyed, whether or not login succeeded.
        if (this.getIntent().getExtras() != null) {
            Bundle extras = this.getIntent().getExtras();
            Intrinsics.checkNotNull(extras);
            if (extras.getBoolean("from_onboarding")) {
                SharedPrefManager sharedPrefManager = this.sharedPrefManager;
                if (sharedPrefManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
                    sharedPrefManager = null;
                }
                sharedPrefManager.setOnboardingDone(true);
            }
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The up arrow enabled in onCreate just closes this screen; other items go to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * A successful check does nothing further. Only status 6 leads anywhere: the exception is cast
     * to ResolvableApiException and its resolution started with request code 100. A failed send or
     * a failed cast is dropped without a message.
     */
    private static final void onLocationResult(LoginActivity this$0,
                                               Task<LocationSettingsResponse> task) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        try {
            LocationSettingsResponse response =
                    (LocationSettingsResponse) task.getResult(ApiException.class);
        } catch (ApiException exception) {
            // 6: location settings can be fixed by asking the user
            if (exception.getStatusCode() == 6) try {
                ResolvableApiException resolveApiException = (ResolvableApiException) exception;
                resolveApiException.startResolutionForResult(this$0, 100);
            } catch (IntentSender.SendIntentException sendEx) {
            } catch (ClassCastException castException) {
            }
        }
    }

    /**
     * Drives the loading dialog for the user lookup started by the login button. A null state is
     * ignored.
     */
    private static final void handleDialogState(LoginActivity this$0, State state) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (state != null) switch (state) {
            case LOADING: {
                LoadingDialog loadingDialog = this$0.loadingDialog;
                Intrinsics.checkNotNull(loadingDialog);
                loadingDialog.show();
                break;
            }
            case DONE:
            case ERROR: {
                LoadingDialog loadingDialog = this$0.loadingDialog;
                Intrinsics.checkNotNull(loadingDialog);
                loadingDialog.dismiss();
                break;
            }
        }
    }

    /**
     * Keeps the lookup response in userModel for when the OTP screen answers. It passes the full
     * number, plus sign included but without the snackbar-era formatting, as the phone_numbers
     * extra. The OTP result returns to onActivityResult as request 9002.
     */
    private static final void navigateToOtp(LoginActivity this$0, UserJsonModel model) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Log.wtf("LoginActivity", Intrinsics.stringPlus("LoginResponse: ", new Gson().toJson(model)));
        this$0.userModel = model;
        Intent intent = new Intent(this$0, LoginOtpActivity.class);
        LoginPageBinding loginPageBinding = this$0.binding;
        if (loginPageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            loginPageBinding = null;
        }
        // The unformatted number is sent here, not the spaced and dashed one given to loadUser.
        intent.putExtra("phone_numbers", loginPageBinding.countryCodePicker.getFullNumberWithPlus());
        this$0.startActivityForResult(intent, 9002);
    }

    private static final void handleErrorMessage(LoginActivity this$0, String it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Messages for which StringsKt.startsWith matches "005" get the invalid-credentials text. Any other
        // message is shown as it came.
        if (StringsKt.startsWith(it, "005", false)) {
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            LoginPageBinding loginPageBinding = this$0.binding;
            if (loginPageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                loginPageBinding = null;
            }
            CoordinatorLayout coordinatorLayout = loginPageBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.root");
            String string = this$0.getResources().getString(R.string.invalidcredentials);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.invalidcredentials)");
            MaterialButton materialButton = loginPageBinding.loginButton;
            Intrinsics.checkNotNullExpressionValue(materialButton, "binding.btnLogin");
            toastHelper.showSnackbar(coordinatorLayout, string, materialButton);
        } else {
            // Only these pass-through messages are logged; the "005" case shows its fixed text
            // without logging.
            Logger.e(it);
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            LoginPageBinding loginPageBinding = this$0.binding;
            if (loginPageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                loginPageBinding = null;
            }
            CoordinatorLayout coordinatorLayout = loginPageBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.root");
            MaterialButton materialButton = loginPageBinding.loginButton;
            Intrinsics.checkNotNullExpressionValue(materialButton, "binding.btnLogin");
            toastHelper.showSnackbar(coordinatorLayout, it, materialButton);
        }
    }

    /**
     * LOADING shows the dialog, and DONE or ERROR dismisses it. Error messages for this flow reach
     * showNetworkError.
     */
    private static final void handleLoadingState(LoginActivity this$0, State state) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (state != null) switch (state) {
            case LOADING: {
                LoadingDialog loadingDialog = this$0.loadingDialog;
                Intrinsics.checkNotNull(loadingDialog);
                loadingDialog.show();
                break;
            }
            case DONE:
            case ERROR: {
                LoadingDialog loadingDialog = this$0.loadingDialog;
                Intrinsics.checkNotNull(loadingDialog);
                loadingDialog.dismiss();
                break;
            }
        }
    }

    /**
     * Saves the profile to the session first. Then, only when the tracker exists and
     * checkPermission returns 0, it builds a UserRequest from the profile plus current coordinates
     * and sends it through saveUser, whose state handleLoginState follows. Without that permission
     * the flow stops after saving and this screen stays open.
     */
    private static final void handleLoginSuccess(LoginActivity this$0, UserJsonModel model) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Logger.d(Intrinsics.stringPlus("RESPONSE_EMAIL_LOGIN::: ", new Gson().toJson(model)));
        UserSessionStore userSessionStore = this$0.userDataManager;
        if (userSessionStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDataManager");
            userSessionStore = null;
        }
        Intrinsics.checkNotNullExpressionValue(model, "it");
        userSessionStore.saveUser(this$0, model);
        GpsTracker gpsTracker = this$0.locationTracker;
        // A missing tracker maps to -1, which is treated the same as any permission result other
        // than 0.
        int permission = gpsTracker == null ? -1 : gpsTracker.checkPermission(this$0);
        boolean hasPermission = false;
        if (permission == 0) {
            hasPermission = true;
        }

        if (hasPermission) {
            GpsTracker latitudeTracker = this$0.locationTracker;
            Intrinsics.checkNotNull(latitudeTracker);
            // The coordinates are whatever the tracker holds when the profile arrives.
            double latitude = latitudeTracker.getLatitude();
            GpsTracker longitudeTracker = this$0.locationTracker;
            Intrinsics.checkNotNull(longitudeTracker);
            double longitude = longitudeTracker.getLongitude();
            UserRequest request = new UserRequest();
            request.setPhoneNumber(model.getUserInfo().getPhone());
            Logger.d(Intrinsics.stringPlus("doInBackground: latitude = ", latitude));
            Logger.d(Intrinsics.stringPlus("doInBackground: longitude = ", longitude));
            request.setId(model.getUserInfo().getId());
            request.setName(model.getUserInfo().getName());
            request.setUsername(model.getUserInfo().getUsername());
            request.setEmail(model.getUserInfo().getEmail());
            request.setPhoneNumber(model.getUserInfo().getPhone());
            request.setAddressCity(model.getUserInfo().getFarmerAddress().getCity());
            request.setInterests(model.getUserInfo().getInterest());
            // A null purpose or farmer type becomes an empty string. The other fields are copied
            // as they are, so getUserInfo and getFarmerAddress must not be null here.
            String string = model.getUserInfo().getPurpose();
            if (string == null) {
                string = "";
            }

            request.setPurpose(string);
            string = model.getUserInfo().getTypeOfFarmer();
            if (string == null) {
                string = "";
            }

            request.setTypeOfFarmer(string);
            request.setLat(latitude);
            request.setLon(longitude);
            this$0.getLoginViewModel().saveUser(request);
        }

    }

    /**
     * The raw message only goes to the log. The user sees the fixed cekkoneksi string in a toast.
     */
    private static final void showNetworkError(LoginActivity this$0, String it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Logger.e(it);
        ToastHelper toastHelper = ToastHelper.INSTANCE;
        String string = this$0.getResources().getString(R.string.cekkoneksi);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.cekkoneksi)");
        toastHelper.showToast(this$0, string);

    }

    /**
     * Follows the save request sent by handleLoginSuccess. DONE dismisses the dialog, marks the
     * user logged in, starts NavigationActivity and finishes this screen. ERROR dismisses the
     * dialog and shows the cekkoneksi string. A null state is ignored.
     */
    private static final void handleLoginState(LoginActivity this$0, State state) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (state != null) switch (state) {
            case LOADING: {
                LoadingDialog loadingDialog = this$0.loadingDialog;
                Intrinsics.checkNotNull(loadingDialog);
                loadingDialog.show();
                break;
            }
            case DONE: {
                LoadingDialog loadingDialog = this$0.loadingDialog;
                Intrinsics.checkNotNull(loadingDialog);
                loadingDialog.dismiss();
                SharedPrefManager sharedPrefManager = this$0.sharedPrefManager;
                if (sharedPrefManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
                    sharedPrefManager = null;
                }
                sharedPrefManager.setLoggedIn(true);
                Intent intent = new Intent(this$0, NavigationActivity.class);
                intent.setFlags(67108864);
                intent.setFlags(268468224);
                this$0.startActivity(intent);
                this$0.finish();
                break;
            }
            case ERROR: {
                LoadingDialog loadingDialog = this$0.loadingDialog;
                Intrinsics.checkNotNull(loadingDialog);
                loadingDialog.dismiss();
                KeyboardUtils keyboardUtils = this$0.utilsManager;
                if (keyboardUtils == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("utilsManager");
                    keyboardUtils = null;
                }
                keyboardUtils.showMessage(this$0, this$0.getResources().getString(R.string.cekkoneksi));
                break;
            }
        }
    }

    /**
     * Logs the save error under this activity's local class name and shows the cekkoneksi string
     * rather than the message itself.
     */
    private static final void showLoginError(LoginActivity this$0, String it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Log.e(this$0.getLocalClassName(), it);
        KeyboardUtils keyboardUtils = this$0.utilsManager;
        if (keyboardUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("utilsManager");
            keyboardUtils = null;
        }
        keyboardUtils.showMessage(this$0, this$0.getResources().getString(R.string.cekkoneksi));
    }

    /**
     * These static accessors let the anonymous click listener and PhoneTextWatcher reach private
     * fields and methods.
     */
    public static final LoginPageBinding access$getBinding$p(LoginActivity $this) {
        return $this.binding;
    }

    public static final FirebaseAnalytics access$getAnalytics$p(LoginActivity $this) {
        return $this.analytics;
    }

    public static final UserViewModel access$getActivityViewModel(LoginActivity $this) {
        return $this.getLoginViewModel();
    }

    public static final boolean access$isPhoneValid(LoginActivity $this) {
        return $this.phoneValid;
    }

    /**
     * This is how PhoneTextWatcher marks the number valid; the flag goes back to false only
     * through showPhoneError.
     */
    public static final void access$setPhoneValid$p(LoginActivity $this, boolean $v) {
        $this.phoneValid = $v;
    }

    public static final void access$showPhoneError(LoginActivity $this, String error) {
        $this.showPhoneError(error);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    static {
        new LoginActivity.Companion((DefaultConstructorMarker) null);
        Intrinsics.checkNotNullExpressionValue(LoginActivity.class.getSimpleName(), "LoginActivity::class.java.simpleName");
    }

}

/*
 * Lets a signed-in user confirm their email address by typing a code. onCreate loads the stored
 * user, shows their address, wires the request button to the view model's verifyEmail call, and
 * registers observers on three result streams. A LOADING state shows the loading dialog, and DONE
 * or ERROR dismisses it. Each message becomes a toast and an error log line. A verification result
 * marks the user's email verified, saves the user, opens the success screen and closes this one.
 * The binding, dialog, user model and session store are fields set in onCreate, and the observer
 * callbacks read them later.
 */
package com.welnovel.drtania.mvvm.feature.emailverification;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.user.EmailVerificationModel;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.data.models.user.v5.UserInfo;
import com.welnovel.drtania.mvvm.feature.old.SuccessDialogActivity;

import app.binding.VerificationEmailBinding;

import app.dialog3.LoadingDialog;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import session.UserSessionStore;

import app.photo.ToastHelper;

import verification.EmailVerificationViewModel;

public final class EmailVerificationManualActivity extends AppCompatActivity {

    /**
     * Set once in onCreate. The checks that throw an uninitialized-property exception only fire if
     * it is read before then.
     */
    private VerificationEmailBinding binding;
    private LoadingDialog loadingDialog;
    /**
     * User loaded from the session store in onCreate. When it is null, no email is shown, the
     * button gets no listener, and a verification result skips the save step.
     */
    private UserJsonModel userModel;
    private UserSessionStore userDataManager;

    /**
     * Resolved on the first getValue, scoped to this activity's ViewModelStore and built by the
     * default factory, so the same view model instance outlives configuration changes.
     */
    private final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EmailVerificationViewModel.class), () -> {
            ViewModelStore viewModelStore = this.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }, () -> {
            return this.getDefaultViewModelProviderFactory();
        }
    );

    private final EmailVerificationViewModel getViewModel() {
        return (EmailVerificationViewModel) viewModelLazy.getValue();
    }

    /**
     * Each stream is observed with this activity as lifecycle owner. Must run after the loading
     * dialog and session store exist, because the callbacks read both.
     */
    private final void bindViewModelObservers() {
        getViewModel().getEmailVerificationResult().observe(EmailVerificationManualActivity.this, (model) -> {
            EmailVerificationManualActivity.onEmailVerified(EmailVerificationManualActivity.this, model);
        }
        );
        getViewModel().getVerificationState().observe(EmailVerificationManualActivity.this, (state) -> {
            EmailVerificationManualActivity.updateLoadingState(EmailVerificationManualActivity.this, state);
        }
        );
        getViewModel().getVerificationMessage().observe(EmailVerificationManualActivity.this, (message) -> {
            EmailVerificationManualActivity.showErrorMessage(EmailVerificationManualActivity.this, message);
        }
        );
    }

    /**
     * The model argument is never read, so any emitted result counts as success. When a user is
     * loaded, its emailVerified flag is set and persisted so later loads see it verified. The
     * success screen then opens with extra success=verif_email whether or not a user was loaded,
     * and finish drops this screen from the back stack.
     */
    private static final void onEmailVerified(EmailVerificationManualActivity this$0, EmailVerificationModel model) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        UserJsonModel userModel = this$0.userModel;
        if (userModel != null) {
            userModel.getUserInfo().setEmailVerified(true);
            UserSessionStore userDataManager = this$0.userDataManager;
            // userDataManager is assigned in onCreate before the observers are bound, so this
            // branch only matters if a callback arrives earlier.
            if (userDataManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userDataManager");
                userDataManager = null;
            }
            userDataManager.saveUser(this$0, userModel);
        }
        Intent intent = new Intent(this$0, SuccessDialogActivity.class);
        intent.putExtra("success", "verif_email");
        this$0.startActivity(intent);
        this$0.finish();
    }

    /**
     * Null states are ignored, and states other than the three cases fall through without effect.
     * The dialog null checks cover callbacks that arrive before onCreate created it.
     */
    private static final void updateLoadingState(EmailVerificationManualActivity this$0, State state) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (state == null) {
            return;
        }
        switch (state) {
            case LOADING:
                LoadingDialog loadingDialog = this$0.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                break;
            case DONE:
            case ERROR:
                LoadingDialog loadingDialog2 = this$0.loadingDialog;
                if (loadingDialog2 != null) {
                    loadingDialog2.dismiss();
                }
                break;
        }
    }

    /**
     * A null message fails the not-null check and throws before anything is shown. Otherwise the
     * same text goes to a toast and to the error log, tagged with this activity's local class
     * name.
     */
    private static final void showErrorMessage(EmailVerificationManualActivity this$0, String message) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ToastHelper instance = ToastHelper.instance;
        Intrinsics.checkNotNullExpressionValue(message, "it");
        instance.showToast(this$0, message);
        Log.e(this$0.getLocalClassName(), message);
    }

    /**
     * Reads the code field at click time, so the latest typed text is sent together with the email
     * captured in onCreate.
     */
    private static final void requestVerification(EmailVerificationManualActivity this$0, String $email, VerificationEmailBinding $this_with, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($email, "$email");
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        this$0.getViewModel().verifyEmail($email, $this_with.etInputCode.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before setContentView. The following null check cannot fire,
        // because inflate's result was just checked.
        VerificationEmailBinding obj = VerificationEmailBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(obj, "inflate(layoutInflater)");
        this.binding = obj;
        UserSessionStore userDataManager = null;
        if (obj == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            obj = null;
        }
        this.setContentView(obj.getRoot());
        // The shared companion instance loads the stored user. The first element of loadUser's
        // result is cast to the user model.
        userDataManager = UserSessionStore.Companion.getInstance();
        this.userDataManager = userDataManager;
        if (userDataManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDataManager");
            userDataManager = null;
        }
        this.userModel = (UserJsonModel) userDataManager.loadUser(this).getFirst();
        VerificationEmailBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The toolbar becomes the action bar with an empty title and an Up arrow. Up presses are
        // handled in onOptionsItemSelected.
        this.setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("");
        }
        ActionBar supportActionBar2 = this.getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar3 = this.getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayShowHomeEnabled(true);
        }
        // The address and the click listener are set only when the user, user info and email are
        // all non-null.
        final UserJsonModel userJsonModel = this.userModel;
        if (userJsonModel != null) {
            UserInfo userInfo = userJsonModel.getUserInfo();
            if (userInfo != null) {
                String email = userInfo.getEmail();
                if (email != null) {
                    final String email2 = email;
                    VerificationEmailBinding $this$apply = binding;
                    $this$apply.tvEmailVerifUser.setText(email2);
                    $this$apply.btnRequestVerification.setOnClickListener((view) -> {
                        EmailVerificationManualActivity.requestVerification(EmailVerificationManualActivity.this, email2, $this$apply, view);
                    }
                    );
                }
            }
        }
        // Not cancelable, so back presses and outside taps cannot dismiss it while a request runs.
        // Color 0 is a fully transparent background, so only the dialog's content shows.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        this.loadingDialog = loadingDialog;
        loadingDialog.setCancelable(false);
        LoadingDialog loadingDialog2 = this.loadingDialog;
        if (loadingDialog2 != null) {
            Window window = loadingDialog2.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // Replaces the shared store assigned above with a new instance, and the save in
        // onEmailVerified goes through this one.
        UserSessionStore userDataManager2 = new UserSessionStore();
        this.userDataManager = userDataManager2;
        this.bindViewModelObservers();
        ToastHelper instance = ToastHelper.instance;
        VerificationEmailBinding verificationEmailBinding = this.binding;
        if (verificationEmailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            verificationEmailBinding = null;
        }
        CoordinatorLayout root = verificationEmailBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // Runs on every creation of the activity, including recreation after a rotation, so the
        // snackbar shows again each time.
        instance.showSnackbar(root, "Cek email-mu yuk. Tania sudah kirimkan verifikasi.");
    }

    public boolean onOptionsItemSelected(final MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // android.R.id.home, the Up arrow enabled in onCreate. It just finishes this screen.
        if (item.getItemId() == 16908332) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

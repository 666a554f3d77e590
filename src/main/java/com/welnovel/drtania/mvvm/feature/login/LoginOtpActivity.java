/*
 * Runs phone-number sign-in with a one-time SMS code. The phone number arrives as an intent extra.
 * Firebase phone verification starts with a 90-second timeout, and a matching 90-second on-screen
 * countdown starts with it. Six single-character fields collect the code. Text watchers and key
 * listeners move focus forward and back, and filling the last field builds a credential from the
 * stored verificationId and signs in. The Firebase callbacks store the verificationId and resend
 * token, can fill the fields from an auto-retrieved code, and reset the form on timeout or
 * failure. A successful sign-in cancels the timer and finishes with RESULT_OK. initViews and every
 * callback dereference binding, so initBinding must have run first.
 */
package com.welnovel.drtania.mvvm.feature.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.welnovel.drtania.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import app.binding.OtpFieldsBinding;
import app.binding.FragmentRegisterOtpBinding;

import base.BaseActivity;

import app.photo.ToastHelper;

public final class LoginOtpActivity extends BaseActivity {

    /**
     * Set in initBinding; every other method and callback reads views through it.
     */
    private FragmentRegisterOtpBinding binding;
    private FirebaseAuth auth;
    /**
     * One callbacks object serves both the first verification request and every resend.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    /**
     * Stays null until onCodeSent delivers it; the resend click only calls resendVerificationCode
     * when it is non-null.
     */
    private PhoneAuthProvider.ForceResendingToken forceResendingToken;
    /**
     * Stays empty until onCodeSent or onCodeAutoRetrievalTimeOut stores an id; manual entry signs
     * in only when it is non-empty.
     */
    private String verificationId = "";
    /**
     * Blocks a second manual sign-in while one is pending; the last-field watcher sets it before
     * signing in, and only a failed sign-in clears it.
     */
    private boolean verifying;
    private CountDownTimer timer;
    /**
     * Set by the countdown's onFinish or by the auto-retrieval timeout; the resend click consumes
     * it.
     */
    private boolean canResend;
    /**
     * Holds the six-character code typed by the user or auto-retrieved; resetOtpForm empties it.
     */
    private String insertedOtp = "";
    private String phoneNumber = "";
    /**
     * Empty until observeViewModel fills it; index 0 to 5 matches fields 1 to 6, and both the
     * auto-fill loop and the code assembly index into it.
     */
    private List<? extends TextInputEditText> otpFields = Collections.emptyList();

    /**
     * Nothing to preload; the phone number is read from the intent in initViews.
     */
    @Override
    public void loadInitialData() {
    }

    @Override
    public void initViews() {

        auth = FirebaseAuth.getInstance();
        // The callbacks must exist before the verifyPhoneNumber call below, which is guarded on
        // them being non-null.
        callbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onCodeAutoRetrievalTimeOut(String timedOutId) {
                super.onCodeAutoRetrievalTimeOut(timedOutId);
                Log.d(getLocalClassName(), "onCodeAutoRetrievalTimeOut: " + timedOutId);
                // Keeps the id from the timed-out attempt, so a code typed by hand afterwards can
                // still build a credential.
                verificationId = timedOutId;

                ToastHelper toastHelper = ToastHelper.INSTANCE;
                CoordinatorLayout coordinatorLayout = binding.getRoot();
                String string = getString(R.string.error_otp_timeout);

                toastHelper.showSnackbar(coordinatorLayout, string);
                // Lets the user request a new code at once, even if the countdown has not
                // finished.
                canResend = true;

                resetOtpForm();
            }

            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                super.onCodeSent(verificationId, forceResendingToken);
                Log.d(getLocalClassName(), "onCodeSent: " + verificationId);
                // The parameters shadow the fields, so the outer instance is named explicitly.
                LoginOtpActivity.this.verificationId = verificationId;
                LoginOtpActivity.this.forceResendingToken = forceResendingToken;
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                CoordinatorLayout coordinatorLayout = binding.getRoot();
                String string = getString(R.string.common_otp_code_sent);

                toastHelper.showSnackbar(coordinatorLayout, string);
            }

            @Override
            public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                // getSmsCode can be null, for example when no SMS code is attached to the
                // credential; insertedOtp then keeps its previous value, and the fill loop writes
                // nothing if that value is empty.
                String code2 = phoneAuthCredential.getSmsCode();
                if (code2 != null) {
                    insertedOtp = code2;
                }

                // Fill each OTP field with one character of the received code
                for (int index = 0; index < insertedOtp.length(); index++) {
                    // For the code 482913, field 1 gets "4", field 2 gets "8", and so on through
                    // field 6 with "3".
                    otpFields.get(index).setText(String.valueOf(insertedOtp.charAt(index)));
                }

                // Signs in with the credential Firebase supplied, not one rebuilt from the typed
                // fields.
                signInWithCredential(phoneAuthCredential);
                Log.d(getLocalClassName(), "onVerificationCompleted");
            }

            @Override
            public void onVerificationFailed(FirebaseException exception) {
                Log.e(getLocalClassName(), StringsKt.trimIndent("onVerificationFailed:" + exception.getMessage()));

                // Invalid credentials and too-many-requests get their own message prefixes; every
                // other failure falls through to the generic branch. A null message shows no
                // snackbar in any branch.
                if (exception instanceof FirebaseAuthInvalidCredentialsException) {
                    String message1 = exception.getMessage();
                    if (message1 != null) {
                        ToastHelper toastHelper = ToastHelper.INSTANCE;
                        toastHelper.showSnackbar(binding.getRoot(), "Erorr OTP: " + message1);
                    }
                } else if (exception instanceof FirebaseTooManyRequestsException) {
                    String message1 = exception.getMessage();
                    if (message1 != null) {
                        ToastHelper toastHelper = ToastHelper.INSTANCE;
                        toastHelper.showSnackbar(binding.getRoot(), "Erorr Too Many Request OTP: " + message1);
                    }
                } else {
                    String message1 = exception.getMessage();
                    if (message1 != null) {
                        ToastHelper toastHelper = ToastHelper.INSTANCE;
                        toastHelper.showSnackbar(binding.getRoot(), "Erorr OTP: " + message1);
                    }
                }

                // Clears the fields and restarts the countdown so the user can try again.
                resetOtpForm();
            }
        };

        // The phone number comes from the "phone_numbers" extra. If it is missing, no verification
        // starts and timer stays null, which the later null checks on timer allow for.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String string = extras.getString("phone_numbers");
            if (string != null) {
                Log.d(getLocalClassName(), "PhoneNumber: " + string);
                binding.tvPhoneNumber.setText(string);
                phoneNumber = string;
                if (callbacks != null) {
                    // 90 seconds matches the countdown length, and passing this activity ties the
                    // callbacks to its lifecycle.
                    PhoneAuthProvider.getInstance().verifyPhoneNumber(string, 90L, TimeUnit.SECONDS, this, callbacks);
                }

                // The countdown starts when verification is requested, not when the code is sent.
                timer = startCountdown();
            }
        }
    }

    @Override
    public void initBinding() {
        binding = FragmentRegisterOtpBinding.inflate(getLayoutInflater());
        // The inflated root is a CoordinatorLayout, which the snackbars use as their anchor view.
        setContentView(binding.getRoot());
    }

    @Override
    public void observeViewModel() {
        // Resize mode shrinks the layout when the keyboard opens, so it does not hide the OTP
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        FragmentRegisterOtpBinding fragmentRegisterOtpBinding = binding;
        ToastHelper toastHelper = ToastHelper.INSTANCE;
        MaterialToolbar materialToolbar = fragmentRegisterOtpBinding.toolbar;
        toastHelper.setupToolbar(materialToolbar, "", this);
        // The first tap after canResend becomes true clears the flag and sends one resend. Any tap
        // while it is false only shows the not-available snackbar.
        fragmentRegisterOtpBinding.tvResendOtp.setOnClickListener(view -> {
            if (canResend) {
                canResend = false;
                if (forceResendingToken != null) {
                    resendVerificationCode(phoneNumber, forceResendingToken);
                }
            } else {
                Log.wtf(getLocalClassName(), "Resend OTP not Available");
                CoordinatorLayout coordinatorLayout = fragmentRegisterOtpBinding.getRoot();
                String string = getString(R.string.error_resend_otp_not_available);
                toastHelper.showSnackbar(coordinatorLayout, string);
            }
        });

        // List order must match field order, because auto-fill and code assembly map indexes 0 to
        // 5 onto fields 1 to 6.
        otpFields = Arrays.asList(
                fragmentRegisterOtpBinding.layoutOtpTextField.etOtpField1,
                fragmentRegisterOtpBinding.layoutOtpTextField.etOtpField2,
                fragmentRegisterOtpBinding.layoutOtpTextField.etOtpField3,
                fragmentRegisterOtpBinding.layoutOtpTextField.etOtpField4,
                fragmentRegisterOtpBinding.layoutOtpTextField.etOtpField5,
                fragmentRegisterOtpBinding.layoutOtpTextField.etOtpField6
        );

        // Focus starts on the first digit so typing can begin at once.
        fragmentRegisterOtpBinding.layoutOtpTextField.etOtpField1.requestFocus();

        setupOtpWatchers();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button cancels the countdown before closing, so its ticks stop updating
        // views.
        if (item.getItemId() == android.R.id.home) {
            if (timer != null) {
                timer.cancel();
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onTick or onFinish cannot run against a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Installs the two ways focus moves: text watchers react to changes in content, and key
     * listeners react to backspace on an empty field.
     */
    private void setupOtpWatchers() {
        setupKeyListeners();

        OtpFieldsBinding otp = binding.layoutOtpTextField;
        // Tapping the edit-phone icon closes this screen so the number can be changed.
        binding.ivEditPhone.setOnClickListener(view -> finish());

        // Each filled field moves focus to the next one; a cleared field moves focus back
        otp.etOtpField1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Advances only when the field holds exactly one character. Clearing the field
                // leaves focus where it is.
                if (s.length() == 1) {
                    otp.etOtpField2.requestFocus();
                }
            }
        });

        // Fields 2 to 6 each get two watchers: one moves focus back when the field becomes empty,
        // and a second one moves it forward when the field is filled.
        otp.etOtpField2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field after a change means a deletion, so focus returns to the previous
                // field.
                if (s == null || s.length() == 0) {
                    otp.etOtpField1.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        otp.etOtpField2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    otp.etOtpField3.requestFocus();
                }
            }
        });

        otp.etOtpField3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) {
                    otp.etOtpField2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        otp.etOtpField3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    otp.etOtpField4.requestFocus();
                }
            }
        });

        otp.etOtpField4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) {
                    otp.etOtpField3.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        otp.etOtpField4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    otp.etOtpField5.requestFocus();
                }
            }
        });

        otp.etOtpField5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) {
                    otp.etOtpField4.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        otp.etOtpField5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    otp.etOtpField6.requestFocus();
                }
            }
        });

        // The last field collects the whole code and starts the sign-in
        otp.etOtpField6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    StringBuilder stringBuilder = new StringBuilder();

                    for (int index = 0; index <= 5; index++) {
                        TextInputEditText field = otpFields.get(index);
                        if (field != null) {
                            Editable text = field.getText();
                            // Only fields holding exactly one character count. With fields
                            // 1,2,empty,4,5,6 the result is "12456", length 5, so no sign-in
                            // starts.
                            if (text != null && text.toString().length() == 1) {
                                stringBuilder.append(text.toString());
                            }
                        }
                    }

                    String code = stringBuilder.toString();
                    // Needs all six digits and no sign-in already in progress.
                    if (code.length() == 6 && !verifying) {
                        insertedOtp = code;
                        try {
                            Log.wtf(
                                    getLocalClassName(),
                                    "verificationId: " + verificationId + " | refreshToken: " + forceResendingToken
                            );
                            // Without a verificationId there is nothing to pair the code with, so
                            // the typed code is kept and nothing else happens.
                            if (verificationId.length() > 0 && insertedOtp.length() == 6) {
                                PhoneAuthCredential phoneAuthCredential =
                                        PhoneAuthProvider.getCredential(verificationId, insertedOtp);
                                // Set before the call so that further edits to the sixth field
                                // cannot start a second sign-in while this one is pending.
                                verifying = true;
                                signInWithCredential(phoneAuthCredential);
                            }
                        } catch (Exception e) {
                            Log.e(
                                    getLocalClassName(),
                                    "Verification Code is wrong " + e.getMessage() + " | verificationId: "
                                            + verificationId + " | refreshToken: " + forceResendingToken
                            );
                        }
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        otp.etOtpField6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same backward move as the other fields: emptying the sixth field refocuses the
                // fifth.
                if (s == null || s.length() == 0) {
                    otp.etOtpField5.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Requests a new code for the same number. Passing the token asks Firebase to send the code
     * again instead of treating this as a new request.
     */
    private void resendVerificationCode(String phoneNumber, PhoneAuthProvider.ForceResendingToken token) {
        if (callbacks != null) {
            PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 90L, TimeUnit.SECONDS, this, callbacks, token);
        }
        // Clears the old digits and restarts the countdown from 90 seconds.
        resetOtpForm();
    }

    private void resetOtpForm() {
        // The countdown turns red in its last minute, so the reset restores the normal color.
        binding.tvCountdown.setTextColor(getResources().getColor(R.color.secondaryColor));

        OtpFieldsBinding otp = binding.layoutOtpTextField;
        // Each clear fires the fields' watchers; the forward moves need exactly one character, so
        // only the backward focus moves run.
        otp.etOtpField1.setText("");
        otp.etOtpField2.setText("");
        otp.etOtpField3.setText("");
        otp.etOtpField4.setText("");
        otp.etOtpField5.setText("");
        otp.etOtpField6.setText("");

        insertedOtp = "";

        // Cancelling and then starting restarts the same timer from its full 90 seconds. canResend
        // is not changed here.
        if (timer != null) {
            timer.cancel();
        }
        if (timer != null) {
            timer.start();
        }
    }

    // Backspace on an empty field moves focus to the previous field
    private void setupKeyListeners() {
        OtpFieldsBinding otp = binding.layoutOtpTextField;
        otp.etOtpField2.setOnKeyListener((v, keyCode, event) -> {
            // Acts on key release only, so one key press moves focus once.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
                if (otp.etOtpField2.getText().length() == 0) {
                    otp.etOtpField1.requestFocus();
                    // Returning true consumes the key event; a non-empty field returns false and
                    // lets the normal delete run.
                    return true;
                }
            }
            return false;
        });

        otp.etOtpField3.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
                if (otp.etOtpField3.getText().length() == 0) {
                    otp.etOtpField2.requestFocus();
                    return true;
                }
            }
            return false;
        });

        otp.etOtpField4.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
                if (otp.etOtpField4.getText().length() == 0) {
                    otp.etOtpField3.requestFocus();
                    return true;
                }
            }
            return false;
        });

        otp.etOtpField5.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
                if (otp.etOtpField5.getText().length() == 0) {
                    otp.etOtpField4.requestFocus();
                    return true;
                }
            }
            return false;
        });

        otp.etOtpField6.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
                if (otp.etOtpField6.getText().length() == 0) {
                    otp.etOtpField5.requestFocus();
                    return true;
                }
            }
            return false;
        });
    }

    private void signInWithCredential(PhoneAuthCredential credential) {

        // The result arrives asynchronously on the listener, so this method returns before sign-in
        // completes.
        auth.signInWithCredential(credential).addOnCompleteListener(task -> {
            if (task.isSuccessful()) /*signin success*/ {
                Log.d(getLocalClassName(), "signInWithCredential:success");
                if (timer != null) {
                    timer.cancel();
                }

                // Tells the caller that sign-in succeeded before this screen closes.
                setResult(Activity.RESULT_OK);
                finish();
            } else /*signin failed*/ {

                // Clears the flag so the user can correct the digits and try again from the sixth
                // field.
                verifying = false;
                Log.w(getLocalClassName(), "signInWithCredential:failure", task.getException());

                // Only a wrong code shows a message; any other failure is only logged.
                if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                    ToastHelper.INSTANCE.showSnackbar(binding.getRoot(), getString(R.string.error_otp_invalid));
                }
            }
        });
    }

    private CountDownTimer startCountdown() {
        // Runs for 90 seconds and ticks once per second; started immediately and returned so the
        // caller can store it in timer.
        return new CountDownTimer(90000L, 1000L) {
            @Override
            public void onFinish() {
                // Resend becomes available only after the full countdown, unless the
                // auto-retrieval timeout enabled it earlier.
                canResend = true;
                binding.tvCountdown.setTextColor(getResources().getColor(R.color.silverstrong));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Above one minute the text shows "1:" plus the remaining seconds. At 75,000 ms,
                // (75000−60000)/1000 gives 15, so the text reads "1:15". At 65,000 ms it gives 5,
                // which the zero-padding branch shows as "1:05".
                if (millisUntilFinished > 60000L) {
                    long time = (millisUntilFinished - 60000) / 1000;
                    if (time >= 10L) {
                        binding.tvCountdown.setText(
                                String.format(Locale.getDefault(), "%d:%d", 1, time));
                    } else {
                        binding.tvCountdown.setText(
                                String.format(Locale.getDefault(), "%d:0%d", 1, time));
                    }
                } else {
                    // In the last minute the text turns red and shows seconds directly. At 42,000
                    // ms it reads "0:42", and at 7,000 ms it reads "0:07". Integer division drops
                    // the partial second.
                    binding.tvCountdown.setTextColor(getResources().getColor(R.color.red));
                    long time = millisUntilFinished / 1000;
                    if (time >= 10L) {
                        binding.tvCountdown.setText(
                                String.format(Locale.getDefault(), "%d:%d", 0, time));
                    } else {
                        binding.tvCountdown.setText(
                                String.format(Locale.getDefault(), "%d:0%d", 0, time));
                    }
                }
            }
        }.start();
    }
}

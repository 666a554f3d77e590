/*
 * Runs the phone-number OTP step of registration with Firebase phone authentication. It requests a
 * code for the number passed in the launching intent, shows a 90-second countdown, and signs in
 * once all six digits are present. The code is entered in six single-character fields: text
 * watchers move focus forward and key listeners move it back on delete. One callbacks object
 * receives the verification results, stores the verification id and resend token, fills the fields
 * when the code is retrieved automatically, or reports a failure and resets the fields. A
 * successful sign-in closes the screen with RESULT_OK; the edit icon or toolbar home closes it
 * with RESULT_CANCELED.
 */
package com.welnovel.drtania.mvvm.feature.register;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.FragmentRegisterOtpBinding;
import app.binding.OtpFieldsBinding;
import app.photo.ToastHelper;

import base.BaseActivity;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.welnovel.drtania.R;

import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.FirebaseException;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import logging.Logger;

import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;

import com.google.android.gms.tasks.Task;

/**
 * The lifecycle hooks, verification callbacks, countdown and field watchers all read and write the
 * state in these fields, so most methods depend on observeViewModel having already built the
 * callbacks, the timer and the field list.
 */
public final class RegisterOTPActivity extends BaseActivity {
    /**
     * Assigned in initBinding; every other method reaches its views through it, so it must be
     * inflated before observeViewModel runs.
     */
    private FragmentRegisterOtpBinding binding;
    /**
     * The running countdown, started in observeViewModel and restarted by resetOtpFields;
     * onDestroy sets it to null, so later null checks skip cancelling or restarting it.
     */
    private CountDownTimer timer;
    /**
     * Set true when the countdown finishes or automatic retrieval times out, and cleared by the
     * next resend click, so one click is honoured per window.
     */
    private boolean canResend;
    private FirebaseAuth auth;
    /**
     * Stays empty until onCodeSent or onCodeAutoRetrievalTimeOut supplies an id; while it is
     * empty, completing the six fields starts no sign-in.
     */
    private String verificationId = "";
    /**
     * Set by onCodeSent; a resend click requests a new code only when this is non-null.
     */
    private PhoneAuthProvider.ForceResendingToken resendingToken;
    /**
     * Built in observeViewModel before the first code request; both places that request a code
     * skip the request if this is still null.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    /**
     * The latest complete code, set by the sixth-field watcher or from an automatically retrieved
     * SMS code, and emptied by resetOtpFields.
     */
    private String insertedOtp = "";
    /**
     * Holds the six fields in on-screen order, indexed 0 to 5 by the sign-in watcher, the clear
     * watchers and the automatic fill; it stays an empty list until observeViewModel fills it, so
     * those lookups need that setup first.
     */
    private List<? extends TextInputEditText> otpFields = CollectionsKt.emptyList();
    /**
     * Taken from the "phone_number" intent extra, or empty when the extra is missing; used for the
     * first request, for resends and for the on-screen label.
     */
    private String phoneNumber = "";
    /**
     * Set just before a sign-in starts and cleared only when a sign-in fails, so a second
     * completed entry cannot start a parallel sign-in.
     */
    private boolean verificationInProgress;

    /**
     * Key listeners come first, then the text watchers. Fields one to five each get a watcher that
     * moves focus to the next field. Fields two to six also get a watcher that acts on text longer
     * than one character. Field six additionally gets the watcher that assembles the code and
     * signs in.
     */
    private final void setupTextWatchers() {
        setupKeyListeners();
        final OtpFieldsBinding otp = this.binding.layoutOtpTextField;
        this.binding.ivEditPhone.setOnClickListener(view -> onEditPhoneClick(RegisterOTPActivity.this, view));
        TextView textView = otp.otpField1;
        textView.addTextChangedListener(new Field1Watcher(otp));
        TextView textView2 = otp.otpField2;
        textView2.addTextChangedListener(new Field2Watcher(otp));
        TextView textView3 = otp.otpField2;
        textView3.addTextChangedListener(new Field2ClearWatcher(otp));
        TextView textView4 = otp.otpField3;
        textView4.addTextChangedListener(new Field3Watcher(otp));
        TextView textView5 = otp.otpField3;
        textView5.addTextChangedListener(new Field3ClearWatcher(otp));
        TextView textField4a = otp.otpField4;
        textField4a.addTextChangedListener(new Field4Watcher(otp));
        TextView textField4b = otp.otpField4;
        textField4b.addTextChangedListener(new Field4ClearWatcher(otp));
        TextView textField5a = otp.otpField5;
        textField5a.addTextChangedListener(new Field5Watcher(otp));
        TextView textField5b = otp.otpField5;
        textField5b.addTextChangedListener(new Field5ClearWatcher(otp));
        TextView textField6a = otp.otpField6;
        // Once the last digit is typed, collects all six digits and signs in with them
        textField6a.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Acts only when field six has just reached exactly one character; clearing it to
                // length 0, or longer text, does nothing here.
                if (s.length() == 1) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Appends only fields holding exactly one character, so an empty field
                    // shortens the result. For example, digits 1, 2, empty, 4, 5, 6 give "12456",
                    // length 5, and no sign-in starts.
                    int i = 0;
                    while (i < 6) {
                        List<? extends TextInputEditText> otpFields2 = RegisterOTPActivity.this.otpFields;
                        TextInputEditText textInputEditText = otpFields2 != null ? otpFields2.get(i) : null;
                        Editable fieldText = textInputEditText != null ? textInputEditText.getText() : null;
                        if (fieldText != null && fieldText.toString().length() == 1) {
                            List<? extends TextInputEditText> otpFields4 = RegisterOTPActivity.this.otpFields;
                            String string = null;
                            if (otpFields4 != null) {
                                TextInputEditText textInputEditName = otpFields4.get(i);
                                if (textInputEditName != null) {
                                    Editable text = textInputEditName.getText();
                                    if (text != null) {
                                        string = text.toString();
                                    }
                                }
                            }
                            stringBuilder.append(string);
                        }
                        i++;
                    }
                    String stringOtp = stringBuilder.toString();
                    if (stringOtp.length() == 6) {
                        RegisterOTPActivity registerOtp = RegisterOTPActivity.this;
                        // Skipped while a sign-in is pending, which includes fields filled by
                        // automatic retrieval, because that path sets the flag before filling
                        // them.
                        if (!registerOtp.verificationInProgress) {
                            registerOtp.insertedOtp = stringOtp;
                            try {
                                Logger.info("verificationId: " + RegisterOTPActivity.this.verificationId + " | refreshToken: " + registerOtp.resendingToken);
                                // Needs an id from onCodeSent; a code finished before the id
                                // arrives is stored but not sent, and the user must retype the
                                // last digit to trigger another attempt.
                                if (RegisterOTPActivity.this.verificationId.length() > 0 && registerOtp.insertedOtp.length() == 6) {
                                    // Set before the asynchronous call so that any completed entry
                                    // during the request is ignored; onSignInComplete clears it
                                    // again if the sign-in fails.
                                    registerOtp.verificationInProgress = true;
                                    PhoneAuthCredential credentialOtp = PhoneAuthProvider.getCredential(registerOtp.verificationId, registerOtp.insertedOtp);
                                    registerOtp.signInWithCredential(credentialOtp);
                                }
                            } catch (Exception e) {
                                Logger.info("Verification Code is wrong " + e.getMessage() + " | verificationId: " + registerOtp.verificationId + " | refreshToken: " + registerOtp.resendingToken);
                            }
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }
        });
        TextView textField6b = otp.otpField6;
        textField6b.addTextChangedListener(new Field6Watcher(otp));
    }

    /**
     * Handler for the edit-phone icon: it ends the screen with RESULT_CANCELED, the same outcome
     * as the toolbar home button.
     */
    private static final void onEditPhoneClick(RegisterOTPActivity activity, View view) {
        activity.setResult(0);
        activity.finish();
    }

    /**
     * Requests a new SMS for the same number, passing the resend token so Firebase sends the code
     * again; results arrive through the same callbacks, with the same 90-second timeout as the
     * countdown.
     */
    private final void resendCode(String phoneNumber, PhoneAuthProvider.ForceResendingToken resendToken) {
        PhoneAuthProvider.OnVerificationStateChangedCallbacks stateCallbacks = this.callbacks;
        if (stateCallbacks != null) {
            PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 90L, TimeUnit.SECONDS, this, stateCallbacks, resendToken);
        }
    }

    /**
     * Called after a verification failure and after an auto-retrieval timeout: it restores the
     * countdown colour, empties the fields and the stored code, and restarts the countdown.
     */
    private final void resetOtpFields() {
        this.binding.tvCountdown.setTextColor(getResources().getColor(R.color.secondaryColor));
        OtpFieldsBinding otp = this.binding.layoutOtpTextField;
        // Each setText("") fires the field watchers with empty text, which neither moves focus nor
        // starts a sign-in, because they act only on length 1 or on more than 1.
        otp.otpField1.setText("");
        otp.otpField2.setText("");
        otp.otpField3.setText("");
        otp.otpField4.setText("");
        otp.otpField5.setText("");
        otp.otpField6.setText("");
        this.insertedOtp = "";
        // Cancelling and then starting runs the timer again from 90 seconds. canResend is left
        // unchanged, so after an auto-retrieval timeout a resend stays available while the new
        // countdown runs.
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        CountDownTimer countDownTimer2 = this.timer;
        if (countDownTimer2 != null) {
            countDownTimer2.start();
        }
    }

    /**
     * Field one gets no key listener because there is no earlier field to move back to.
     */
    private final void setupKeyListeners() {
        final OtpFieldsBinding otp = this.binding.layoutOtpTextField;
        otp.otpField2.setOnKeyListener((view, i, keyEvent) -> onField2KeyPressed(otp, view, i, keyEvent));
        otp.otpField3.setOnKeyListener((view, i, keyEvent) -> onField3KeyPressed(otp, view, i, keyEvent));
        otp.otpField4.setOnKeyListener((view, i, keyEvent) -> onField4KeyPressed(otp, view, i, keyEvent));
        otp.otpField5.setOnKeyListener((view, i, keyEvent) -> onField5KeyPressed(otp, view, i, keyEvent));
        otp.otpField6.setOnKeyListener((view, i, keyEvent) -> onField6KeyPressed(otp, view, i, keyEvent));
    }

    // Delete on an empty field moves the focus back to the previous field
    private static final boolean onField2KeyPressed(OtpFieldsBinding binding, View view, int i, KeyEvent keyEvent) {
        // Code 67 is KeyEvent.KEYCODE_DEL and action 1 is ACTION_UP, so only the key release
        // counts. Returning true consumes it; in a non-empty field the method returns false and
        // the field erases its own character.
        if (i == 67 && keyEvent.getAction() == 1) {
            CharSequence text = binding.otpField2.getText();
            if (text.length() == 0) {
                binding.otpField1.requestFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as for field two: a delete released on an empty field three moves focus to field
     * two.
     */
    private static final boolean onField3KeyPressed(OtpFieldsBinding binding, View view, int i, KeyEvent keyEvent) {
        if (i == 67 && keyEvent.getAction() == 1) {
            CharSequence text = binding.otpField3.getText();
            if (text.length() == 0) {
                binding.otpField2.requestFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * A delete released on an empty field four moves focus to field three; otherwise the key is
     * not consumed.
     */
    private static final boolean onField4KeyPressed(OtpFieldsBinding binding, View view, int i, KeyEvent keyEvent) {
        if (i == 67 && keyEvent.getAction() == 1) {
            CharSequence text = binding.otpField4.getText();
            if (text.length() == 0) {
                binding.otpField3.requestFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * A delete released on an empty field five moves focus to field four; otherwise the key is not
     * consumed.
     */
    private static final boolean onField5KeyPressed(OtpFieldsBinding binding, View view, int i, KeyEvent keyEvent) {
        if (i == 67 && keyEvent.getAction() == 1) {
            CharSequence text = binding.otpField5.getText();
            if (text.length() == 0) {
                binding.otpField4.requestFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * A delete released on an empty field six moves focus to field five; a non-empty field six
     * erases its digit first.
     */
    private static final boolean onField6KeyPressed(OtpFieldsBinding binding, View view, int i, KeyEvent keyEvent) {
        if (i == 67 && keyEvent.getAction() == 1) {
            CharSequence text = binding.otpField6.getText();
            if (text.length() == 0) {
                binding.otpField5.requestFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * Honoured only while canResend is true. The flag is cleared at once, so further taps in the
     * same window show the snackbar instead. If no resend token has arrived yet, the click still
     * uses up the window without sending a request.
     */
    private static final void onResendOtpClick(RegisterOTPActivity registerOtp, FragmentRegisterOtpBinding binding, View view) {
        if (registerOtp.canResend) {
            registerOtp.canResend = false;
            PhoneAuthProvider.ForceResendingToken resendToken = registerOtp.resendingToken;
            if (resendToken != null) {
                registerOtp.resendCode(registerOtp.phoneNumber, resendToken);
            }
            return;
        }
        Logger.warning("Resend OTP not Available");
        ToastHelper toastHelper = ToastHelper.INSTANCE;
        CoordinatorLayout root = binding.getRoot();
        String string = registerOtp.getString(R.string.error_resend_otp_not_available);
        toastHelper.showSnackbar(root, string);
    }

    /**
     * Submits the credential asynchronously; onSignInComplete handles the result whether the
     * credential came from typed digits or from automatic retrieval.
     */
    private final void signInWithCredential(PhoneAuthCredential credential) {
        FirebaseAuth firebaseAuth = this.auth;
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(task -> onSignInComplete(RegisterOTPActivity.this, task));
    }

    /**
     * On success it cancels the countdown and finishes with RESULT_OK. On failure it clears the
     * in-progress flag so a re-entered code can be sent, and it shows a snackbar only for an
     * invalid code; other failures are only logged.
     */
    private static final void onSignInComplete(RegisterOTPActivity registerOtp, Task task) {
        if (task.isSuccessful()) {
            Logger.info("signInWithCredential:success");
            CountDownTimer countDownTimer = registerOtp.timer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            registerOtp.setResult(-1);
            registerOtp.finish();
            return;
        }
        registerOtp.verificationInProgress = false;
        Exception o = task.getException();
        Logger.error(o, "signInWithCredential:failure");
        if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            CoordinatorLayout root = registerOtp.binding.getRoot();
            String string = registerOtp.getString(R.string.error_otp_invalid);
            toastHelper.showSnackbar(root, string);
        }
    }

    // Shows the remaining time until a new code may be requested
    private final CountDownTimer startCountdown() {
        // Runs 90000 ms with a tick every 1000 ms, so the label counts down from one and a half
        // minutes and the returned timer is already running.
        CountDownTimer countDownTimer = new CountDownTimer(90000L, 1000L) {
            @Override
            public void onFinish() {
                // Once the full period passes, a resend is allowed and the label turns from red to
                // the muted colour.
                RegisterOTPActivity.this.canResend = true;
                RegisterOTPActivity.this.binding.tvCountdown.setTextColor(RegisterOTPActivity.this.getResources().getColor(R.color.silverstrong));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Above one minute the label reads "1:" plus the seconds past the minute. For
                // example, the first tick at about 90000 ms gives (90000-60000)/1000 = 30, shown
                // as "1:30"; 65000 ms gives 5, shown zero-padded as "1:05".
                if (millisUntilFinished > 60000) {
                    long seconds = (millisUntilFinished - 60000) / 1000;
                    if (seconds >= 10) {
                        TextView textView = RegisterOTPActivity.this.binding.tvCountdown;
                        String value = String.format(Locale.getDefault(), "%d:%d", Arrays.copyOf(new Object[]{1, Long.valueOf(seconds)}, 2));
                        textView.setText(value);
                        return;
                    }
                    TextView textView2 = RegisterOTPActivity.this.binding.tvCountdown;
                    String value2 = String.format(Locale.getDefault(), "%d:0%d", Arrays.copyOf(new Object[]{1, Long.valueOf(seconds)}, 2));
                    textView2.setText(value2);
                    return;
                }
                // At 60 seconds or less the label turns red and shows the whole seconds left;
                // integer division makes 45500 ms read "0:45" and 9000 ms read "0:09".
                RegisterOTPActivity.this.binding.tvCountdown.setTextColor(RegisterOTPActivity.this.getResources().getColor(R.color.red));
                long secs = millisUntilFinished / 1000;
                if (secs >= 10) {
                    TextView textView3 = RegisterOTPActivity.this.binding.tvCountdown;
                    String value = String.format(Locale.getDefault(), "%d:%d", Arrays.copyOf(new Object[]{0, Long.valueOf(secs)}, 2));
                    textView3.setText(value);
                    return;
                }
                TextView textView4 = RegisterOTPActivity.this.binding.tvCountdown;
                String value3 = String.format(Locale.getDefault(), "%d:0%d", Arrays.copyOf(new Object[]{0, Long.valueOf(secs)}, 2));
                textView4.setText(value3);
            }
        };
        return countDownTimer.start();
    }

    /**
     * Cancels the countdown so its ticks and onFinish no longer reach this screen's views after it
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.timer = null;
        super.onDestroy();
    }

    /**
     * Takes the FirebaseAuth instance and the phone number that observeViewModel later uses for
     * the request and the label.
     */
    @Override
    public void initViews() {
        FirebaseAuth instance = FirebaseAuth.getInstance();
        this.auth = instance;
        // Test phone number whose SMS code is filled in without a real SMS
        instance.getFirebaseAuthSettings().setAutoRetrievedSmsCodeForPhoneNumber("+628000000000", "000000");
        // A missing extra becomes an empty string, so later string use never sees null.
        String stringExtra = getIntent().getStringExtra("phone_number");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.phoneNumber = stringExtra;
    }

    /**
     * Inflates the layout and stores the binding that every other method reaches its views
     * through.
     */
    @Override
    public void initBinding() {
        FragmentRegisterOtpBinding inflate = FragmentRegisterOtpBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
    }

    @Override
    public void loadInitialData() {
    }

    /**
     * Starts the whole flow: it sets up the callbacks, toolbar, label, code request, countdown,
     * resend button, field list and watchers, in an order where each step relies on the ones
     * before.
     */
    @Override
    public void observeViewModel() {
        // 16 is WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, so the window resizes when
        // the keyboard opens.
        getWindow().setSoftInputMode(16);
        this.callbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            // Called when Firebase verifies the number without typed input. The flag is set before
            // the fields are filled, and sign-in uses the credential itself rather than the field
            // contents.
            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                int index = 0;
                String smsCode = credential.getSmsCode();
                if (smsCode != null) {
                    RegisterOTPActivity.this.insertedOtp = smsCode;
                }
                String otpText = RegisterOTPActivity.this.insertedOtp;
                RegisterOTPActivity registerOtp = RegisterOTPActivity.this;
                registerOtp.verificationInProgress = true;
                // Puts each character in the field at the same position; for example "123456" sets
                // '1' in field one through '6' in field six. With no SMS code in the credential,
                // the loop uses whatever insertedOtp already held, which is empty after a reset.
                int length = otpText.length();
                int digitCount = 0;
                while (true) {
                    if (!(index < length)) {
                        break;
                    }
                    int itemIndex = index + 1;
                    char it = otpText.charAt(index);
                    List<? extends TextInputEditText> otpFields = registerOtp.otpFields;
                    // Setting text fires the same watchers as typing, so focus moves forward; the
                    // sign-in watcher skips because a sign-in is already marked in progress.
                    otpFields.get(digitCount).setText(String.valueOf(it));
                    digitCount++;
                    index = itemIndex;
                }
                RegisterOTPActivity.this.signInWithCredential(credential);
                Logger.info("onVerificationCompleted");
            }

            // Shows a snackbar with Firebase's message for each failure type when that message is
            // non-null, then always calls resetOtpFields, which empties the fields and restarts
            // the countdown.
            @Override
            public void onVerificationFailed(FirebaseException exception) {
                Logger.warning(StringsKt.trimIndent("onVerificationFailed:" + exception.getMessage()));
                if (exception instanceof FirebaseAuthInvalidCredentialsException) {
                    String message = exception.getMessage();
                    if (message != null) {
                        ToastHelper toastHelper = ToastHelper.INSTANCE;
                        CoordinatorLayout coordinatorLayout = RegisterOTPActivity.this.binding.getRoot();
                        toastHelper.showSnackbar(coordinatorLayout, "Erorr OTP: " + message);
                    }
                } else if (exception instanceof FirebaseTooManyRequestsException) {
                    String message2 = exception.getMessage();
                    if (message2 != null) {
                        ToastHelper toastHelper2 = ToastHelper.INSTANCE;
                        CoordinatorLayout coordinatorLayout2 = RegisterOTPActivity.this.binding.getRoot();
                        toastHelper2.showSnackbar(coordinatorLayout2, "Erorr Too Many Request OTP: " + message2);
                    }
                } else {
                    String message3 = exception.getMessage();
                    if (message3 != null) {
                        ToastHelper toastHelper3 = ToastHelper.INSTANCE;
                        CoordinatorLayout coordinatorLayout3 = RegisterOTPActivity.this.binding.getRoot();
                        toastHelper3.showSnackbar(coordinatorLayout3, "Erorr OTP: " + message3);
                    }
                }
                RegisterOTPActivity.this.resetOtpFields();
            }

            // Stores the id that the sixth-field watcher needs before it can sign in, and the
            // token that a resend click needs before it can request another code.
            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                super.onCodeSent(verificationId, token);
                Logger.info("onCodeSent: " + verificationId);
                RegisterOTPActivity.this.verificationId = verificationId;
                RegisterOTPActivity.this.resendingToken = token;
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                CoordinatorLayout coordinatorLayout = RegisterOTPActivity.this.binding.getRoot();
                String string = RegisterOTPActivity.this.getString(R.string.common_otp_code_sent);
                toastHelper.showSnackbar(coordinatorLayout, string);
            }

            // Called when automatic SMS detection gives up after the request's 90-second timeout.
            // It keeps the new id, enables resend without waiting for the countdown, and clears
            // the fields.
            @Override
            public void onCodeAutoRetrievalTimeOut(String verificationId) {
                super.onCodeAutoRetrievalTimeOut(verificationId);
                Logger.info("onCodeAutoRetrievalTimeOut: ");
                RegisterOTPActivity.this.verificationId = verificationId;
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                CoordinatorLayout coordinatorLayout = RegisterOTPActivity.this.binding.getRoot();
                String string = RegisterOTPActivity.this.getString(R.string.error_otp_timeout);
                toastHelper.showSnackbar(coordinatorLayout, string);
                RegisterOTPActivity.this.canResend = true;
                RegisterOTPActivity.this.resetOtpFields();
            }
        };
        final FragmentRegisterOtpBinding viewBinding = this.binding;
        ToastHelper toastHelper = ToastHelper.INSTANCE;
        MaterialToolbar materialToolbar = viewBinding.toolbar;
        toastHelper.setupToolbar(materialToolbar, "", this);
        this.binding.tvPhoneNumber.setText(this.phoneNumber);
        // The first request carries no resend token; the countdown starts right after it, so both
        // cover the same 90-second window.
        PhoneAuthProvider.OnVerificationStateChangedCallbacks stateCallbacks = this.callbacks;
        if (stateCallbacks != null) {
            PhoneAuthProvider.getInstance().verifyPhoneNumber(this.phoneNumber, 90L, TimeUnit.SECONDS, this, stateCallbacks);
        }
        this.timer = startCountdown();
        viewBinding.tvResendOtp.setOnClickListener(view -> onResendOtpClick(RegisterOTPActivity.this, viewBinding, view));
        OtpFieldsBinding layoutOtpTextField = viewBinding.layoutOtpTextField;
        // The array order matches the field numbers, which every index-based lookup on otpFields
        // relies on.
        TextInputEditText[] textInputEditTextArr = new TextInputEditText[6];
        TextInputEditText textInputEditText = layoutOtpTextField.otpField1;
        textInputEditTextArr[0] = textInputEditText;
        TextInputEditText textInputEditText2 = layoutOtpTextField.otpField2;
        textInputEditTextArr[1] = textInputEditText2;
        TextInputEditText textInputEditText3 = layoutOtpTextField.otpField3;
        textInputEditTextArr[2] = textInputEditText3;
        TextInputEditText textInputEditText4 = layoutOtpTextField.otpField4;
        textInputEditTextArr[3] = textInputEditText4;
        TextInputEditText textInputEditText5 = layoutOtpTextField.otpField5;
        textInputEditTextArr[4] = textInputEditText5;
        TextInputEditText textInputEditText6 = layoutOtpTextField.otpField6;
        textInputEditTextArr[5] = textInputEditText6;
        this.otpFields = ArraysKt.asList(textInputEditTextArr);
        // Called after otpFields is filled, because the clear watchers and the sign-in watcher
        // read that list.
        setupTextWatchers();
    }

    /**
     * The toolbar home button (android.R.id.home) closes the screen with RESULT_CANCELED, like the
     * edit icon.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(0);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Registered on field two next to Field2Watcher. It acts only when the field holds more than
     * one character: it reads the field again as index 1 of otpFields and calls setText("") only
     * when that text is empty.
     */
    public final class Field2ClearWatcher implements TextWatcher {
        private final OtpFieldsBinding binding;

        public Field2ClearWatcher(OtpFieldsBinding binding) {
            this.binding = binding;
        }

        @Override
        public void afterTextChanged(Editable s) {
            TextInputEditText textInputEditText;
            Editable text;
            String it = null;
            if (s.length() > 1) {
                List<? extends TextInputEditText> otpFields = RegisterOTPActivity.this.otpFields;
                TextInputEditText textField2c = otpFields.get(1);
                if (textField2c != null && (text = textField2c.getText()) != null) {
                    it = String.valueOf(text);
                }
                String fieldText = String.valueOf(it);
                if (fieldText.length() == 0 && (textInputEditText = this.binding.otpField2) != null) {
                    textInputEditText.setText("");
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }
    }

    /**
     * Moves focus forward and shows the cursor in field two once field one holds one character;
     * moving back is left to the key listeners.
     */
    public final class Field1Watcher implements TextWatcher {
        private final OtpFieldsBinding binding;

        public Field1Watcher(OtpFieldsBinding binding) {
            this.binding = binding;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 1) {
                this.binding.otpField2.requestFocus();
                this.binding.otpField2.setCursorVisible(true);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }
    }

    /**
     * Moves focus to field three and shows its cursor once field two holds exactly one character.
     */
    public final class Field2Watcher implements TextWatcher {
        private final OtpFieldsBinding binding;

        public Field2Watcher(OtpFieldsBinding binding) {
            this.binding = binding;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 1) {
                this.binding.otpField3.requestFocus();
                this.binding.otpField3.setCursorVisible(true);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }
    }

    /**
     * Moves focus to field four and shows its cursor once field three holds exactly one character.
     */
    public final class Field3Watcher implements TextWatcher {
        private final OtpFieldsBinding binding;

        public Field3Watcher(OtpFieldsBinding binding) {
            this.binding = binding;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 1) {
                this.binding.otpField4.requestFocus();
                this.binding.otpField4.setCursorVisible(true);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }
    }

    /**
     * Same rule as Field2ClearWatcher applied to field three, read as index 2 of otpFields.
     */
    public final class Field3ClearWatcher implements TextWatcher {
        private final OtpFieldsBinding binding;

        public Field3ClearWatcher(OtpFieldsBinding binding) {
            this.binding = binding;
        }

        @Override
        public void afterTextChanged(Editable s) {
            TextInputEditText textInputEditText;
            Editable text;
            String it = null;
            if (s.length() > 1) {
                List<? extends TextInputEditText> otpFields = RegisterOTPActivity.this.otpFields;
                TextInputEditText textField3c = otpFields.get(2);
                if (textField3c != null && (text = textField3c.getText()) != null) {
                    it = String.valueOf(text);
                }
                String fieldText = String.valueOf(it);
                if (fieldText.length() == 0 && (textInputEditText = this.binding.otpField3) != null) {
                    textInputEditText.setText("");
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }
    }

    /**
     * Moves focus to field five and shows its cursor once field four holds exactly one character.
     */
    public final class Field4Watcher implements TextWatcher {
        private final OtpFieldsBinding binding;

        public Field4Watcher(OtpFieldsBinding binding) {
            this.binding = binding;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 1) {
                this.binding.otpField5.requestFocus();
                this.binding.otpField5.setCursorVisible(true);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }
    }

    /**
     * Same rule as Field2ClearWatcher applied to field four, read as index 3 of otpFields.
     */
    public final class Field4ClearWatcher implements TextWatcher {
        private final OtpFieldsBinding binding;

        public Field4ClearWatcher(OtpFieldsBinding binding) {
            this.binding = binding;
        }

        @Override
        public void afterTextChanged(Editable s) {
            TextInputEditText textInputEditText;
            Editable text;
            String it = null;
            if (s.length() > 1) {
                List<? extends TextInputEditText> otpFields = RegisterOTPActivity.this.otpFields;
                TextInputEditText textField4c = otpFields.get(3);
                if (textField4c != null && (text = textField4c.getText()) != null) {
                    it = String.valueOf(text);
                }
                String fieldText = String.valueOf(it);
                if (fieldText.length() == 0 && (textInputEditText = this.binding.otpField4) != null) {
                    textInputEditText.setText("");
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }
    }

    /**
     * Moves focus to the last field and shows its cursor once field five holds exactly one
     * character.
     */
    public final class Field5Watcher implements TextWatcher {
        private final OtpFieldsBinding binding;

        public Field5Watcher(OtpFieldsBinding binding) {
            this.binding = binding;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 1) {
                this.binding.otpField6.requestFocus();
                this.binding.otpField6.setCursorVisible(true);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }
    }

    /**
     * Same rule as Field2ClearWatcher applied to field five, read as index 4 of otpFields.
     */
    public final class Field5ClearWatcher implements TextWatcher {
        private final OtpFieldsBinding binding;

        public Field5ClearWatcher(OtpFieldsBinding binding) {
            this.binding = binding;
        }

        @Override
        public void afterTextChanged(Editable s) {
            TextInputEditText textInputEditText;
            Editable text;
            String it = null;
            if (s.length() > 1) {
                List<? extends TextInputEditText> otpFields = RegisterOTPActivity.this.otpFields;
                TextInputEditText textField5c = otpFields.get(4);
                if (textField5c != null && (text = textField5c.getText()) != null) {
                    it = String.valueOf(text);
                }
                String fieldText = String.valueOf(it);
                if (fieldText.length() == 0 && (textInputEditText = this.binding.otpField5) != null) {
                    textInputEditText.setText("");
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }
    }

    /**
     * Same rule as Field2ClearWatcher applied to field six, read as index 5 of otpFields. It runs
     * after the sign-in watcher, which was added to that field first.
     */
    public final class Field6Watcher implements TextWatcher {
        private final OtpFieldsBinding binding;

        public Field6Watcher(OtpFieldsBinding binding) {
            this.binding = binding;
        }

        @Override
        public void afterTextChanged(Editable s) {
            TextInputEditText textInputEditText;
            Editable text;
            String it = null;
            if (s.length() > 1) {
                List<? extends TextInputEditText> otpFields = RegisterOTPActivity.this.otpFields;
                TextInputEditText textField6c = otpFields.get(5);
                if (textField6c != null && (text = textField6c.getText()) != null) {
                    it = String.valueOf(text);
                }
                String fieldText = String.valueOf(it);
                if (fieldText.length() == 0 && (textInputEditText = this.binding.otpField6) != null) {
                    textInputEditText.setText("");
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }
    }
}

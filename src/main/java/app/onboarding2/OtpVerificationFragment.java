/*
 * Drives the phone-number OTP step of registration: once the shared AuthViewModel publishes a user
 * request with a phone number, it asks Firebase PhoneAuthProvider to send an SMS code and starts a
 * 90-second countdown. The user types the code into six single-character fields whose watchers
 * move focus forward and back; filling the sixth field joins the digits and signs in with a
 * PhoneAuthCredential built from the stored verification id. Firebase callbacks store the
 * verification id and resend token, auto-fill the fields, or reset the input on failure or
 * timeout. A successful sign-in moves the view model's page state to PERSONAL_INFO, and the
 * edit-phone icon or the toolbar's home item moves it back to START.
 */
package app.onboarding2;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.RegisterPageState;
import com.welnovel.drtania.mvvm.data.models.user.UserRequest;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.binding.FragmentRegisterOtpBinding;
import app.binding.OtpFieldsBinding;

import app.photo.AuthSessionHelper;
import app.photo.ToastHelper;

import app.viewmodel.AuthViewModel;

import base.BaseFragment;

import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class OtpVerificationFragment extends BaseFragment {
    public static final Companion Companion = new Companion();
    /**
     * Lazily resolves the AuthViewModel shared with the other registration pages; read only
     * through getViewModel.
     */
    private final kotlin.Lazy viewModel;
    /**
     * Bundle key under which the verification id is saved in onSaveInstanceState and read back in
     * onViewStateRestored.
     */
    private final String verificationIdKey;
    private FirebaseAuth auth;
    private FragmentRegisterOtpBinding binding;
    private CountDownTimer countDownTimer;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks phoneCallbacks;
    /**
     * Set by onCodeSent or onCodeAutoRetrievalTimeOut; stays empty until Firebase reports one, and
     * while empty no manual sign-in is attempted.
     */
    private String verificationId;
    /**
     * Token from onCodeSent that a resend must pass back to verifyPhoneNumber; while it is null a
     * resend click sends nothing.
     */
    private PhoneAuthProvider.ForceResendingToken resendToken;
    /**
     * Holds the six joined digits or the auto-retrieved SMS code; cleared by resetOtpInput.
     */
    private String insertedOtp;
    /**
     * Empty until initViews fills it with the six fields in order 1 to 6; the sixth field's
     * watcher and the auto-fill both index into it by position.
     */
    private List<? extends TextInputEditText> otpFields;
    private String phoneNumber;
    /**
     * This is true from the moment a sign-in starts until a sign-in fails.
     */
    private boolean verifying;
    /**
     * Set true when the countdown finishes or auto-retrieval times out; one resend click consumes
     * it.
     */
    private boolean resendAvailable;

    public OtpVerificationFragment() {
        this.verificationIdKey = "key_verification_id";
        this.verificationId = "";
        this.insertedOtp = "";
        this.phoneNumber = "";
        this.otpFields = CollectionsKt.emptyList();
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthViewModel.class), new FarmerTypeViewModelStoreProducer(this), new FarmerTypeViewModelFactoryProducer(this));
    }

    private final AuthViewModel getViewModel() {
        return (AuthViewModel) this.viewModel.getValue();
    }

    /**
     * Observer for the view model's user request. An empty phone number is ignored. Otherwise the
     * number is shown, kept for resends, and a code is requested with a 90-second timeout bound to
     * the activity. The countdown starts even when phoneCallbacks is still null, in which case no
     * code is sent.
     */
    private static final void onUserRequest(OtpVerificationFragment fragment, UserRequest userRequest) {
        if (userRequest.getPhoneNumber().length() > 0) {
            Log.d(fragment.getTag(), "PhoneNumber: " + userRequest.getPhoneNumber());
            FragmentRegisterOtpBinding fragmentRegisterOtpBinding = fragment.getBinding();
            fragmentRegisterOtpBinding.tvPhoneNumber.setText(userRequest.getPhoneNumber());
            fragment.phoneNumber = userRequest.getPhoneNumber();
            PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = fragment.phoneCallbacks;
            if (callbacks != null) {
                PhoneAuthProvider provider = PhoneAuthProvider.getInstance();
                String phoneNumber = userRequest.getPhoneNumber();
                long timeout = 90;
                TimeUnit timeUnit = TimeUnit.SECONDS;
                provider.verifyPhoneNumber(phoneNumber, timeout, timeUnit, fragment.requireActivity(), callbacks);
            }
            fragment.countDownTimer = fragment.startCountdown();
        }
    }

    /**
     * Resend variant: passing the ForceResendingToken lets Firebase send a new SMS for the same
     * number; unlike onUserRequest it starts no countdown.
     */
    private final void sendVerificationCode(String phoneNumber, PhoneAuthProvider.ForceResendingToken token) {
        PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = this.phoneCallbacks;
        if (callbacks != null) {
            PhoneAuthProvider provider = PhoneAuthProvider.getInstance();
            long timeout = 90;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            provider.verifyPhoneNumber(phoneNumber, timeout, timeUnit, requireActivity(), callbacks, token);
        }
    }

    /**
     * Returns the screen to a fresh attempt: restores the countdown colour, empties all six fields
     * and the joined code, then restarts the timer. Emptying the fields fires the
     * PreviousFieldWatchers, so focus steps back toward the first field.
     */
    private final void resetOtpInput() {
        FragmentRegisterOtpBinding fragmentRegisterOtpBinding = this.getBinding();
        fragmentRegisterOtpBinding.tvCountdown.setTextColor(getResources().getColor(R.color.secondaryColor));
        OtpFieldsBinding llfOtpBinding = fragmentRegisterOtpBinding.layoutOtpTextField;
        llfOtpBinding.etOtpField1.setText("");
        llfOtpBinding.etOtpField2.setText("");
        llfOtpBinding.etOtpField3.setText("");
        llfOtpBinding.etOtpField4.setText("");
        llfOtpBinding.etOtpField5.setText("");
        llfOtpBinding.etOtpField6.setText("");
        this.insertedOtp = "";
        // Cancelling before start makes the existing timer run again from the full 90 seconds
        // instead of continuing; with no timer yet, nothing restarts.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        CountDownTimer countDownTimer2 = this.countDownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.start();
        }
    }

    /**
     * The first field has no previous field, so only fields 2 to 6 get a backspace key listener.
     * The key listener covers backspace on a field that is already empty, where no text change
     * fires and PreviousFieldWatcher cannot react.
     */
    private final void setOtpKeyListeners() {
        OtpFieldsBinding otp = getBinding().layoutOtpTextField;
        otp.etOtpField2.setOnKeyListener((v, keyCode, event) -> onUserRequest$handleBackspaceFromField2(otp, v, keyCode, event));
        otp.etOtpField3.setOnKeyListener((v, keyCode, event) -> onUserRequest$handleBackspaceFromField3(otp, v, keyCode, event));
        otp.etOtpField4.setOnKeyListener((v, keyCode, event) -> onUserRequest$handleBackspaceFromField4(otp, v, keyCode, event));
        otp.etOtpField5.setOnKeyListener((v, keyCode, event) -> onUserRequest$handleBackspaceFromField5(otp, v, keyCode, event));
        otp.etOtpField6.setOnKeyListener((v, keyCode, event) -> onUserRequest$handleBackspaceFromField6(otp, v, keyCode, event));
    }

    // Backspace released on an empty field moves the focus to the previous field.
    private static final boolean onUserRequest$handleBackspaceFromField2(OtpFieldsBinding binding, View v, int keyCode, KeyEvent event) {
        boolean result = false;
        // 67 is KeyEvent.KEYCODE_DEL and action 1 is ACTION_UP, so only the key release counts;
        // returning true consumes it, while false on a non-empty field lets the normal delete run.
        if (keyCode == 67 && event.getAction() == 1) {
            Editable text = binding.etOtpField2.getText();
            Objects.requireNonNull(text);
            if ((text.length() == 0 ? 1 : 0) != 0) {
                binding.etOtpField1.requestFocus();
                return true;
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Same rule as field 2, one position later: an empty field 3 sends focus to field 2.
     */
    private static final boolean onUserRequest$handleBackspaceFromField3(OtpFieldsBinding binding, View v, int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == 67 && event.getAction() == 1) {
            Editable text = binding.etOtpField3.getText();
            Objects.requireNonNull(text);
            if ((text.length() == 0 ? 1 : 0) != 0) {
                binding.etOtpField2.requestFocus();
                return true;
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * An empty field 4 sends focus to field 3 on backspace release.
     */
    private static final boolean onUserRequest$handleBackspaceFromField4(OtpFieldsBinding binding, View v, int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == 67 && event.getAction() == 1) {
            Editable text = binding.etOtpField4.getText();
            Objects.requireNonNull(text);
            if ((text.length() == 0 ? 1 : 0) != 0) {
                binding.etOtpField3.requestFocus();
                return true;
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * An empty field 5 sends focus to field 4 on backspace release.
     */
    private static final boolean onUserRequest$handleBackspaceFromField5(OtpFieldsBinding binding, View v, int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == 67 && event.getAction() == 1) {
            Editable text = binding.etOtpField5.getText();
            Objects.requireNonNull(text);
            if ((text.length() == 0 ? 1 : 0) != 0) {
                binding.etOtpField4.requestFocus();
                return true;
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * An empty field 6 sends focus to field 5 on backspace release.
     */
    private static final boolean onUserRequest$handleBackspaceFromField6(OtpFieldsBinding binding, View v, int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == 67 && event.getAction() == 1) {
            Editable text = binding.etOtpField6.getText();
            Objects.requireNonNull(text);
            if ((text.length() == 0 ? 1 : 0) != 0) {
                binding.etOtpField5.requestFocus();
                return true;
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * A resend is allowed only after the countdown ended or auto-retrieval timed out. Clearing the
     * flag first limits it to one click per availability, even when no token is stored and nothing
     * is sent. Clicks before that only log and show an error message.
     */
    private static final void onResendOtpClicked(OtpVerificationFragment fragment, FragmentRegisterOtpBinding registerBinding, View it) {
        if (fragment.resendAvailable) {
            fragment.resendAvailable = false;
            PhoneAuthProvider.ForceResendingToken forceResendingToken = fragment.resendToken;
            if (forceResendingToken != null) {
                fragment.sendVerificationCode(fragment.phoneNumber, forceResendingToken);
            }
        } else {
            Log.wtf(fragment.getTag(), "Resend OTP not Available");
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            CoordinatorLayout root = registerBinding.getRoot();
            String string = fragment.getString(R.string.error_resend_otp_not_available);
            toastHelper.showMessage(root, string);
        }
    }

    /**
     * Called both for manual entry and for Firebase's own auto-verification; the result is handled
     * in onSignInComplete. Requires readArguments to have set auth first.
     */
    private final void signInWithCredential(PhoneAuthCredential credential) {
        FirebaseAuth firebaseAuth = this.auth;
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(task -> onSignInComplete(this, task));
    }

    /**
     * On success the timer is cancelled so onFinish cannot fire later, and the page state moves on
     * to PERSONAL_INFO. On failure verifying is cleared, so typing six digits again starts a new
     * attempt. Only an invalid-credential error shows a message; other failures are only logged.
     */
    private static final void onSignInComplete(OtpVerificationFragment fragment, Task task) {
        if (task.isSuccessful()) {
            Log.d(fragment.getTag(), "signInWithCredential:success");
            CountDownTimer countDownTimer = fragment.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            fragment.getViewModel().getRegisterPageState().setValue(RegisterPageState.PERSONAL_INFO);
            return;
        }
        fragment.verifying = false;
        Log.w(fragment.getTag(), "signInWithCredential:failure", task.getException());
        if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            CoordinatorLayout root = fragment.getBinding().getRoot();
            String string = fragment.getString(R.string.error_otp_invalid);
            toastHelper.showMessage(root, string);
        }
    }

    // Counts down 90 seconds shown as m:ss; the last minute is shown in red.
    private final CountDownTimer startCountdown() {
        // Ticks once per second over 90 seconds. Above 60000 ms the text is "1:" plus the seconds
        // over a minute, zero-padded below ten: 75000 ms gives "1:15" and 65000 ms gives "1:05".
        // From 60000 ms down it is red and "0:" plus the seconds: 45000 ms gives "0:45" and 8000
        // ms gives "0:08".
        long timeLimit = (long) 90;
        return new CountDownTimer(timeLimit * 1000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished <= 60000) {
                    OtpVerificationFragment.this.getBinding().tvCountdown.setTextColor(OtpVerificationFragment.this.getResources().getColor(R.color.red));
                    long tempMin = millisUntilFinished / 1000;
                    if (tempMin >= 10L) {
                        OtpVerificationFragment.this.getBinding().tvCountdown.setText(String.format(Locale.getDefault(), "%d:%d", 0, tempMin));
                    } else {
                        TextView textView = OtpVerificationFragment.this.getBinding().tvCountdown;
                        textView.setText(String.format(Locale.getDefault(), "%d:0%d", 0, tempMin));
                    }
                } else {
                    long tempMin2 = (millisUntilFinished - 60000) / 1000;
                    if (tempMin2 >= 10L) {
                        OtpVerificationFragment.this.getBinding().tvCountdown.setText(String.format(Locale.getDefault(), "%d:%d", 1, tempMin2));
                    } else {
                        TextView textView2 = OtpVerificationFragment.this.getBinding().tvCountdown;
                        textView2.setText(String.format(Locale.getDefault(), "%d:0%d", 1, tempMin2));
                    }
                }
            }

            @Override
            public void onFinish() {
                // Ending the countdown is what unlocks the resend link; the grey colour marks the
                // timer as expired.
                OtpVerificationFragment.this.resendAvailable = true;
                OtpVerificationFragment.this.getBinding().tvCountdown.setTextColor(OtpVerificationFragment.this.getResources().getColor(R.color.silverstrong));
            }
        }.start();
    }

    /**
     * Wires the focus chain: every field except the last gets a NextFieldWatcher to the following
     * field, and every field except the first gets a PreviousFieldWatcher to the preceding one.
     * The last field instead gets the watcher that starts the sign-in.
     */
    private final void setupOtpWatchers() {
        setOtpKeyListeners();
        FragmentRegisterOtpBinding fragmentRegisterOtpBinding = this.getBinding();
        OtpFieldsBinding otp = fragmentRegisterOtpBinding.layoutOtpTextField;
        fragmentRegisterOtpBinding.ivEditPhone.setOnClickListener(v -> onChangeNumberClicked(this, v));
        TextView textView = otp.etOtpField1;
        textView.addTextChangedListener(new NextFieldWatcher(otp.etOtpField2));
        TextView textView2 = otp.etOtpField2;
        textView2.addTextChangedListener(new PreviousFieldWatcher(otp.etOtpField1));
        TextView textView3 = otp.etOtpField2;
        textView3.addTextChangedListener(new NextFieldWatcher(otp.etOtpField3));
        TextView textView4 = otp.etOtpField3;
        textView4.addTextChangedListener(new PreviousFieldWatcher(otp.etOtpField2));
        TextView textView5 = otp.etOtpField3;
        textView5.addTextChangedListener(new NextFieldWatcher(otp.etOtpField4));
        TextView textView6 = otp.etOtpField4;
        textView6.addTextChangedListener(new PreviousFieldWatcher(otp.etOtpField3));
        TextView textView7 = otp.etOtpField4;
        textView7.addTextChangedListener(new NextFieldWatcher(otp.etOtpField5));
        TextView textView8 = otp.etOtpField5;
        textView8.addTextChangedListener(new PreviousFieldWatcher(otp.etOtpField4));
        TextView textView9 = otp.etOtpField5;
        textView9.addTextChangedListener(new NextFieldWatcher(otp.etOtpField6));
        TextView textView10 = otp.etOtpField6;
        // Once the last field is filled, collects all six digits and signs in with them.
        textView10.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Acts only when the sixth field has just received its one character.
                Objects.requireNonNull(s);
                int length = s.length();
                int hasVerificationId = 1;
                if (length == 1) {
                    StringBuilder stringBuilder = new StringBuilder();
                    int index = 0;
                    // Visits indexes 0 to 5 once each and appends only fields holding exactly one
                    // character. If field 3 is empty, only five characters join and no sign-in
                    // starts.
                    while (true) {
                        int next = index + 1;
                        if (OtpVerificationFragment.this.otpFields != null) {
                            TextInputEditText textInputEditText = (TextInputEditText) OtpVerificationFragment.this.otpFields.get(index);
                            if (String.valueOf(textInputEditText == null ? null : textInputEditText.getText()).length() == 1) {
                                stringBuilder.append(((TextInputEditText) OtpVerificationFragment.this.otpFields.get(index)).getText());
                            }
                        }
                        if (next > 5) {
                            break;
                        }
                        index = next;
                    }
                    String stringBuilder2 = stringBuilder.toString();
                    // The verifying check stops a second sign-in while one is running, including
                    // when onVerificationCompleted fills the fields itself.
                    if (stringBuilder2.length() == 6 && !OtpVerificationFragment.this.verifying) {
                        OtpVerificationFragment.this.insertedOtp = stringBuilder2;
                        try {
                            Log.d(OtpVerificationFragment.this.getTag(), "Verifying inserted OTP");
                            // Without a verification id from Firebase no credential can be built,
                            // so the digits are kept but nothing is sent.
                            if (OtpVerificationFragment.this.verificationId.length() <= 0) {
                                hasVerificationId = 0;
                            }
                            if (hasVerificationId != 0 && OtpVerificationFragment.this.insertedOtp.length() == 6) {
                                PhoneAuthCredential credential = PhoneAuthProvider.getCredential(OtpVerificationFragment.this.verificationId, OtpVerificationFragment.this.insertedOtp);
                                OtpVerificationFragment.this.verifying = true;
                                OtpVerificationFragment.this.signInWithCredential(credential);
                            }
                        } catch (Exception erorr) {
                            Log.d(OtpVerificationFragment.this.getTag(), "Verification Code is wrong " + erorr.getMessage());
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        TextView textView11 = otp.etOtpField6;
        textView11.addTextChangedListener(new PreviousFieldWatcher(otp.etOtpField5));
    }

    /**
     * Going back to START lets the user enter a different phone number.
     */
    private static final void onChangeNumberClicked(OtpVerificationFragment fragment, View it) {
        fragment.getViewModel().getRegisterPageState().setValue(RegisterPageState.START);
    }

    /**
     * Throws a NullPointerException when called while no view exists, that is before
     * createContentView or after onDestroyView. Callbacks that can arrive late check the binding
     * field first.
     */
    private final FragmentRegisterOtpBinding getBinding() {
        FragmentRegisterOtpBinding nullable = this.binding;
        Objects.requireNonNull(nullable);
        return nullable;
    }

    @Override
    public void onDestroyView() {
        CountDownTimer downTimer = this.countDownTimer;
        if (downTimer != null) {
            downTimer.cancel();
        }
        this.countDownTimer = null;
        this.binding = null;
        super.onDestroyView();
        AuthSessionHelper.INSTANCE.clear(this.getViewModel().getUserRequest());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // 16908332 is android.R.id.home, the toolbar's up arrow enabled through setHasOptionsMenu;
        // it acts like the edit-phone icon and returns to START.
        if (item.getItemId() == 16908332) {
            this.getViewModel().getRegisterPageState().setValue(RegisterPageState.START);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the verification id lets a recreated fragment build credentials for the code that
        // was already sent.
        outState.putString(this.verificationIdKey, this.verificationId);
    }

    @Override
    public void readArguments(Bundle arguments) {
        FirebaseAuth firebaseAuthObject = FirebaseAuth.getInstance();
        this.auth = firebaseAuthObject;
        // Test phone number whose SMS code is filled in automatically.
        firebaseAuthObject.getFirebaseAuthSettings().setAutoRetrievedSmsCodeForPhoneNumber("+6280000000000", "321321");
        if (arguments != null) {
            onViewStateRestored(arguments);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        String verificationId;
        super.onViewStateRestored(savedInstanceState);
        // A missing key leaves the current id, empty by default, unchanged.
        if (savedInstanceState != null && (verificationId = savedInstanceState.getString(this.verificationIdKey)) != null) {
            this.verificationId = verificationId;
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentRegisterOtpBinding.inflate(inflater, container, false);
        CoordinatorLayout root = this.getBinding().getRoot();
        return root;
    }

    @Override
    public void observeViewModel() {
        // Bound to the view lifecycle, so no request reaches onUserRequest after the view is
        // destroyed.
        this.getViewModel().getUserRequest().observe(this.getViewLifecycleOwner(), request -> onUserRequest(this, request));
    }

    @Override
    public void initViews() {
        // 16 is WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, so the layout shrinks above
        // the keyboard and the fields stay visible.
        this.requireActivity().getWindow().setSoftInputMode(16);
        // Created here, so any verifyPhoneNumber call made before initViews runs is skipped.
        this.phoneCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                super.onCodeSent(verificationId, token);
                Log.d(OtpVerificationFragment.this.getTag(), "onCodeSent: ");
                OtpVerificationFragment.this.verificationId = verificationId;
                OtpVerificationFragment.this.resendToken = token;
                if (OtpVerificationFragment.this.binding == null) {
                    return;
                }
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                CoordinatorLayout root = OtpVerificationFragment.this.getBinding().getRoot();
                String string = OtpVerificationFragment.this.getString(R.string.common_otp_code_sent);
                toastHelper.showMessage(root, string);
            }

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                String smsCode = credential.getSmsCode();
                if (smsCode != null) {
                    OtpVerificationFragment.this.insertedOtp = smsCode;
                }
                CharSequence charSequenceInsertedOtp = OtpVerificationFragment.this.insertedOtp;
                OtpVerificationFragment.this.verifying = true;
                OtpVerificationFragment otpVerificationFragment = OtpVerificationFragment.this;
                int index = 0;
                int counter = 0;
                // Writes one character per field by position: for "123456", field 1 gets "1"
                // through field 6 gets "6".
                for (int i = charSequenceInsertedOtp.length(); index < i; i = i) {
                    char alphaNum = charSequenceInsertedOtp.charAt(index);
                    List<? extends TextInputEditText> fields = otpVerificationFragment.otpFields;
                    Objects.requireNonNull(fields);
                    ((TextInputEditText) fields.get(counter)).setText(String.valueOf(alphaNum));
                    index++;
                    counter++;
                }
                OtpVerificationFragment.this.signInWithCredential(credential);
                Log.d(OtpVerificationFragment.this.getTag(), "onVerificationCompleted: ");
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                Log.e(OtpVerificationFragment.this.getTag(), StringsKt.trimIndent("onVerificationFailed:" + e.getMessage()));
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    String error = e.getMessage();
                    if (error == null) {
                        OtpVerificationFragment.this.resetOtpInput();
                    } else {
                        OtpVerificationFragment otpVerificationFragment = OtpVerificationFragment.this;
                        ToastHelper toastHelper = ToastHelper.INSTANCE;
                        CoordinatorLayout root = otpVerificationFragment.getBinding().getRoot();
                        toastHelper.showMessage(root, "Erorr OTP: " + error);
                        OtpVerificationFragment.this.resetOtpInput();
                    }
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    String error = e.getMessage();
                    if (error == null) {
                        OtpVerificationFragment.this.resetOtpInput();
                    } else {
                        OtpVerificationFragment otpVerificationFragment = OtpVerificationFragment.this;
                        ToastHelper toastHelper = ToastHelper.INSTANCE;
                        CoordinatorLayout root = otpVerificationFragment.getBinding().getRoot();
                        toastHelper.showMessage(root, "Erorr Too Many Request OTP: " + error);
                        OtpVerificationFragment.this.resetOtpInput();
                    }
                } else {
                    String error = e.getMessage();
                    if (error == null) {
                        OtpVerificationFragment.this.resetOtpInput();
                    } else {
                        OtpVerificationFragment otpVerificationFragment = OtpVerificationFragment.this;
                        ToastHelper toastHelper = ToastHelper.INSTANCE;
                        CoordinatorLayout root = otpVerificationFragment.getBinding().getRoot();
                        toastHelper.showMessage(root, "Erorr OTP: " + error);
                        OtpVerificationFragment.this.resetOtpInput();
                    }
                }
            }

            @Override
            public void onCodeAutoRetrievalTimeOut(String s) {
                super.onCodeAutoRetrievalTimeOut(s);
                Log.d(OtpVerificationFragment.this.getTag(), "onCodeAutoRetrievalTimeOut: ");
                OtpVerificationFragment.this.verificationId = s;
                if (OtpVerificationFragment.this.binding == null) {
                    return;
                }
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                CoordinatorLayout root = OtpVerificationFragment.this.getBinding().getRoot();
                String string = OtpVerificationFragment.this.getString(R.string.error_otp_timeout);
                toastHelper.showMessage(root, string);
                OtpVerificationFragment.this.resendAvailable = true;
                OtpVerificationFragment.this.resetOtpInput();
            }
        };
        FragmentRegisterOtpBinding fragmentRegisterOtpBinding = this.getBinding();
        ToastHelper toastHelper = ToastHelper.INSTANCE;
        MaterialToolbar toolbar = fragmentRegisterOtpBinding.toolbar;
        String title = "";
        toastHelper.setupToolbar(toolbar, title, (AppCompatActivity) this.requireActivity());
        setHasOptionsMenu(true);
        fragmentRegisterOtpBinding.tvResendOtp.setOnClickListener(v -> onResendOtpClicked(this, fragmentRegisterOtpBinding, v));
        OtpFieldsBinding llfOtpBinding = fragmentRegisterOtpBinding.layoutOtpTextField;
        TextInputEditText textInputEditText = llfOtpBinding.etOtpField1;
        TextInputEditText textInputEditText2 = llfOtpBinding.etOtpField2;
        TextInputEditText textInputEditText3 = llfOtpBinding.etOtpField3;
        TextInputEditText textInputEditText4 = llfOtpBinding.etOtpField4;
        TextInputEditText textInputEditText5 = llfOtpBinding.etOtpField5;
        TextInputEditText textInputEditText6 = llfOtpBinding.etOtpField6;
        // Order matters: index i must be field i + 1, both for joining the typed digits and for
        // auto-filling the SMS code.
        this.otpFields = CollectionsKt.listOf(textInputEditText, textInputEditText2, textInputEditText3, textInputEditText4, textInputEditText5, textInputEditText6);
        // Runs after otpFields is set, so the sixth field's watcher finds the full list once the
        // user types.
        this.setupOtpWatchers();
    }

    /** Moves the focus to the next field once this one holds its digit. */
    private static final class NextFieldWatcher implements TextWatcher {
        private final TextInputEditText next;

        NextFieldWatcher(TextInputEditText next) {
            this.next = next;
        }

        /**
         * Reacts after the edit completes; one character in this field means its digit is entered,
         * so focus moves on.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 1) {
                next.requestFocus();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /** Moves the focus back to the previous field once this one is cleared. */
    private static final class PreviousFieldWatcher implements TextWatcher {
        private final TextInputEditText previous;

        PreviousFieldWatcher(TextInputEditText previous) {
            this.previous = previous;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Uses onTextChanged, so focus moves back as soon as the field becomes empty from deletion
         * or from resetOtpInput clearing it.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 0) {
                previous.requestFocus();
            }
        }
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        /**
         * Creates the fragment with an empty arguments bundle, so readArguments runs its restore
         * with no verification id to adopt.
         */
        public final Fragment newInstance() {
            Fragment fragment = new OtpVerificationFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}

/*
 * Runs the phone sign-in code screen: it sends an SMS code through Firebase phone auth, collects
 * six digits from an on-screen keypad and signs in with the resulting credential. onCreate reads
 * the phone number from the intent, then bindViews creates the timer, the auth instance and the
 * verification callbacks, and only after that does startPhoneVerification send the request. Typed
 * digits build otpInput; appendDigit submits once it reaches six characters and onCodeSent has
 * stored a verificationId. A successful sign-in finishes with RESULT_OK, while timer expiry,
 * auto-retrieval timeout, verification failure or the edit icon finish with RESULT_CANCELED.
 */
package app.otp;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.camera.viewfinder.KeyboardUtils;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthProvider;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.profile.EditPhonePage;

import com.google.firebase.auth.PhoneAuthCredential;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class OtpEntryActivity extends AppCompatActivity {

    private static final String TAG = "n";
    private ActionBar actionBar;
    private Toolbar toolbar;
    /**
     * key0 to key9 each append their own digit; digit1 to digit6 are the six boxes that
     * refreshDigits fills from otpInput.
     */
    private TextView key0, key1, key2, key3, key4, key5, key6, key7, key8, key9, digit1, digit2, digit3, digit4, digit5, digit6, phoneNumText, timerText, resendOtpText;
    private ImageView backspaceIcon, editPhoneIcon;
    /**
     * otpInput holds zero to six typed characters; verificationId stays null until onCodeSent
     * fires, and without it a full code cannot be submitted.
     */
    private String phoneNumber, otpInput, verificationId;
    /**
     * Created and started in bindViews, restarted by the resend link, and cancelled in onDestroy.
     */
    private CountDownTimer otpTimer;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;
    private KeyboardUtils toaster;
    private FirebaseAuth firebaseAuth;
    /**
     * Replaced on every onCodeSent and handed to resendCode so a resend reuses the current
     * session.
     */
    private PhoneAuthProvider.ForceResendingToken resendToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_entry_page);
        toolbar = findViewById(R.id.my_toolbar);
        toolbar.setTitle(R.string.phone_number);
        toolbar.setTitleTextColor(this.getResources().getColor(R.color.black));
        toolbar.setBackgroundColor(this.getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        // On API 21 and 22 only the colour is set, because the light-status-bar flag needs API 23;
        // from 23 on, dark icons sit on a white bar.
        if (Build.VERSION.SDK_INT >= 21) {
            if (Build.VERSION.SDK_INT < 23) {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.silverstrong));
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            }
        }
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // phoneNumber must be set before bindViews, which shows it, and before
        // startPhoneVerification; the extra has to be present because bindViews calls replace on
        // it.
        phoneNumber = getIntent().getStringExtra(EditPhonePage.EXTRA_PHONE_NUM);
        Log.d(TAG, "onCreate: phone " + phoneNumber);
        // bindViews must run first: it creates verificationCallbacks and the views that
        // setClickListeners and startPhoneVerification use.
        bindViews();
        setClickListeners();
        startPhoneVerification();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from running against a destroyed activity; the
        // timer always exists here because onCreate builds it.
        otpTimer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return switch (item.getItemId()) {
            // The Up arrow finishes without setting a result, so the caller receives Android's
            // default RESULT_CANCELED.
            case android.R.id.home:
                finish();
                yield true;
            default:
                yield super.onOptionsItemSelected(item);
        };
    }

    /**
     * Sign-in is asynchronous, and the listener is scoped to this activity. On failure the page
     * stays open and shows a message only for invalid credentials; any other failure is just
     * logged.
     */
    private void signInWithCredential(PhoneAuthCredential credential) {
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        Log.d(TAG, "signInWithCredential:success");
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        Log.w(TAG, "signInWithCredential:failure", task.getException());
                        if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                            toaster.showMessage(this, "Invalid OTP");
                        }
                    }
                });
    }

    // Counts down from 1:30; when it runs out the page closes as cancelled.
    private CountDownTimer createTimer() {
        // Ninety seconds in one-second ticks, started at once, so the returned timer is already
        // running.
        return new CountDownTimer(90000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Above one minute it shows "1:" plus the seconds left past 60. For example, 75400
                // ms gives (75400-60000)/1000 = 15, shown as "1:15", and 63200 ms gives "1:03".
                // Otherwise 9000 ms gives "0:09".
                if (millisUntilFinished > 60000) {
                    long sec = (millisUntilFinished - 60000) / 1000;
                    // Single-digit seconds get their leading zero from the literal "0" in the
                    // format string, not from a padding flag.
                    if (sec >= 10) {
                        timerText.setText(String.format(Locale.getDefault(), "%d:%d", 1, sec));
                    } else {
                        timerText.setText(String.format(Locale.getDefault(), "%d:0%d", 1, sec));
                    }
                } else {
                    long sec = millisUntilFinished / 1000;
                    if (sec >= 10) {
                        timerText.setText(String.format(Locale.getDefault(), "%d:%d", 0, sec));
                    } else {
                        timerText.setText(String.format(Locale.getDefault(), "%d:0%d", 0, sec));
                    }
                }
            }

            @Override
            public void onFinish() {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }.start();
    }

    /**
     * Input past six characters is ignored, and a submit happens only when the sixth digit is
     * typed. If verificationId is still null at that moment, nothing is sent, and the code is only
     * submitted after a backspace and a retyped digit.
     */
    private void appendDigit(String digit) {
        if (otpInput.length() < 6) {
            otpInput = new StringBuilder(otpInput).append(digit).toString();
            if (otpInput.length() == 6) {
                if (verificationId != null) {
                    signInWithCredential(PhoneAuthProvider.getCredential(verificationId, otpInput));
                }
            }
        }
    }

    /**
     * Beyond finding views, this sets up the shared state: it empties otpInput, starts the
     * countdown, gets FirebaseAuth and builds the callbacks that both verification calls share.
     */
    private void bindViews() {
        digit1 = findViewById(R.id.tv_digit_1);
        digit2 = findViewById(R.id.tv_digit_2);
        digit3 = findViewById(R.id.tv_digit_3);
        digit4 = findViewById(R.id.tv_digit_4);
        digit5 = findViewById(R.id.tv_digit_5);
        digit6 = findViewById(R.id.tv_digit_6);
        key0 = findViewById(R.id.tv_no0);
        key1 = findViewById(R.id.tv_no1);
        key2 = findViewById(R.id.tv_no2);
        key3 = findViewById(R.id.tv_no3);
        key4 = findViewById(R.id.tv_no4);
        key5 = findViewById(R.id.tv_no5);
        key6 = findViewById(R.id.tv_no6);
        key7 = findViewById(R.id.tv_no7);
        key8 = findViewById(R.id.tv_no8);
        key9 = findViewById(R.id.tv_no9);
        backspaceIcon = findViewById(R.id.iv_backspace);
        phoneNumText = findViewById(R.id.tv_phone_num);
        resendOtpText = findViewById(R.id.tv_resend_otp);
        timerText = findViewById(R.id.tv_timer);
        editPhoneIcon = findViewById(R.id.iv_edit_phone);
        otpInput = "";
        // Dashes are shown as spaces, so "12-34" appears as "12 34".
        phoneNumText.setText(phoneNumber.replace('-', ' '));
        // The countdown starts here, before startPhoneVerification sends the request.
        otpTimer = createTimer();
        toaster = new KeyboardUtils();
        firebaseAuth = FirebaseAuth.getInstance();
        verificationCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onCodeAutoRetrievalTimeOut(String s) {
                Log.d(TAG, "onCodeAutoRetrievalTimeOut: ");
                super.onCodeAutoRetrievalTimeOut(s);
                setResult(Activity.RESULT_CANCELED);
                finish();
            }

            @Override
            public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                super.onCodeSent(s, forceResendingToken);
                Log.d(TAG, "onCodeSent: insertedotp " + otpInput);
                // Once this is stored, a six-digit entry can build a credential in appendDigit.
                verificationId = s;
                resendToken = forceResendingToken;
            }

            @Override
            public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                // On automatic verification the SMS code, when the credential carries one,
                // replaces the typed input and is shown in the boxes. The credential is then
                // signed in directly, without needing verificationId.
                otpInput = phoneAuthCredential.getSmsCode() != null ? phoneAuthCredential.getSmsCode() : otpInput;
                refreshDigits();
                signInWithCredential(phoneAuthCredential);
                Log.d(TAG, "onVerificationCompleted: insertedOTP " + otpInput);

            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                Log.d(TAG, "onVerificationFailed: \n" + e.getMessage());
                // Any verification failure closes the page as cancelled; the error is only logged.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        };
    }

    /**
     * Each key updates otpInput first and then redraws, so the boxes always reflect the state
     * after the change.
     */
    private void setClickListeners() {
        key0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("0");
                refreshDigits();
            }
        });

        key1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("1");
                refreshDigits();
            }
        });

        key2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("2");
                refreshDigits();
            }
        });

        key3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("3");
                refreshDigits();
            }
        });

        key4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("4");
                refreshDigits();
            }
        });

        key5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("5");
                refreshDigits();
            }
        });

        key6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("6");
                refreshDigits();
            }
        });

        key7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("7");
                refreshDigits();
            }
        });

        key8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("8");
                refreshDigits();
            }
        });


        key9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("9");
                refreshDigits();
            }
        });

        backspaceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteLastDigit();
                refreshDigits();
            }
        });

        editPhoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit icon ends the screen as cancelled, just as the timer does.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        resendOtpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resendToken is whatever the latest onCodeSent stored; the request uses the same
                // shared callbacks.
                resendCode(phoneNumber,resendToken);
                // Cancelling and then starting restarts the countdown from the full 90 seconds.
                otpTimer.cancel();
                otpTimer.start();
                digit1.setText("");
                digit2.setText("");
                digit3.setText("");
                digit4.setText("");
                digit5.setText("");
                digit6.setText("");
                // The new code is typed from the first digit again.
                otpInput = "";

            }
        });
    }

    /**
     * Each block writes the character at its index and blanks every later box, so the blocks
     * cascade to the right result. For example, "427" shows 4, 2, 7 and three blanks. A string
     * longer than six fills boxes one to five and leaves box six blank.
     */
    private void refreshDigits() {
        if (otpInput != null) {
            if (otpInput.length() < 1) {
                digit1.setText("");
                digit2.setText("");
                digit3.setText("");
                digit4.setText("");
                digit5.setText("");
                digit6.setText("");
            }
            if (otpInput.length() >= 1) {
                digit1.setText(otpInput.substring(0, 1));
                digit2.setText("");
                digit3.setText("");
                digit4.setText("");
                digit5.setText("");
                digit6.setText("");
            }
            if (otpInput.length() >= 2) {
                digit2.setText(otpInput.substring(1, 2));
                digit3.setText("");
                digit4.setText("");
                digit5.setText("");
                digit6.setText("");
            }

            if (otpInput.length() >= 3) {
                digit3.setText(otpInput.substring(2, 3));
                digit4.setText("");
                digit5.setText("");
                digit6.setText("");
            }

            if (otpInput.length() >= 4) {
                digit4.setText(otpInput.substring(3, 4));
                digit5.setText("");
                digit6.setText("");

            }

            if (otpInput.length() >= 5) {
                digit5.setText(otpInput.substring(4, 5));
                digit6.setText("");
            }

            if (otpInput.length() == 6) {
                digit6.setText(otpInput.substring(5, 6));
            }

        }
    }

    private void deleteLastDigit() {
        // Does nothing on empty input.
        if (otpInput.length() > 0) {
            StringBuilder modifiedOtpInput = new StringBuilder(otpInput);
            modifiedOtpInput.deleteCharAt(otpInput.length() - 1);
            otpInput = modifiedOtpInput.toString();
        }
    }

    /**
     * Same request as startPhoneVerification, but with a 60-second timeout and the resend token.
     */
    private void resendCode(String phoneNumber,PhoneAuthProvider.ForceResendingToken token) {
        PhoneAuthProvider.getInstance()
                .verifyPhoneNumber(phoneNumber, 60L, TimeUnit.SECONDS, this, verificationCallbacks,token);
    }

    /**
     * The 90-second timeout matches the 90-second countdown that bindViews starts.
     */
    public void startPhoneVerification() {
        PhoneAuthProvider.getInstance()
                .verifyPhoneNumber(phoneNumber, 90, TimeUnit.SECONDS, this, verificationCallbacks);
    }
}

package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.binding.ViewFinder;

import com.google.android.material.textfield.TextInputEditText;
import com.welnovel.drtania.R;

/**
 * Binding for six single-digit OTP fields under a LinearLayout root. Unlike the other bindings
 * here, it exposes no root view, only the fields.
 */
public final class OtpFieldsBinding {
    /**
     * The first digit of the six-digit OTP code.
     */
    public final TextInputEditText otpField1;

    /**
     * The second digit of the six-digit OTP code.
     */
    public final TextInputEditText otpField2;

    /**
     * The third digit of the six-digit OTP code.
     */
    public final TextInputEditText otpField3;

    /**
     * The fourth digit of the six-digit OTP code.
     */
    public final TextInputEditText otpField4;

    /**
     * The fifth digit of the six-digit OTP code.
     */
    public final TextInputEditText otpField5;

    /**
     * The sixth digit of the six-digit OTP code.
     */
    public final TextInputEditText otpField6;

    /**
     * The same six fields under the names of their ids (et_otp_field_1 to 6), as the login and
     * registration OTP screens call them.
     */
    public final TextInputEditText etOtpField1, etOtpField2, etOtpField3, etOtpField4, etOtpField5,
            etOtpField6;

    private OtpFieldsBinding(LinearLayout rootView, TextInputEditText otpField1,
            TextInputEditText otpField2, TextInputEditText otpField3, TextInputEditText otpField4,
            TextInputEditText otpField5, TextInputEditText otpField6) {
        this.otpField1 = otpField1;
        this.otpField2 = otpField2;
        this.otpField3 = otpField3;
        this.otpField4 = otpField4;
        this.otpField5 = otpField5;
        this.otpField6 = otpField6;
        this.etOtpField1 = otpField1;
        this.etOtpField2 = otpField2;
        this.etOtpField3 = otpField3;
        this.etOtpField4 = otpField4;
        this.etOtpField5 = otpField5;
        this.etOtpField6 = otpField6;
    }

    /**
     * Looks up the fields in order 1 to 6 and stops at the first missing one. For example, with
     * field 4 absent, fields 5 and 6 are never searched and the message names et_otp_field_4. A
     * non-LinearLayout root throws ClassCastException after all six were found.
     */
    @NonNull
    public static OtpFieldsBinding bind(@NonNull View rootView) {
        // Every break leaves id set to the view that could not be found.
        int id;
        missingId: {
            // id is set before each lookup so a break reports this field.
            id = R.id.et_otp_field_1;
            TextInputEditText otpField1 = ViewFinder.findView(rootView, R.id.et_otp_field_1);
            if (otpField1 == null) {
                break missingId;
            }

            id = R.id.et_otp_field_2;
            TextInputEditText otpField2 = ViewFinder.findView(rootView, R.id.et_otp_field_2);
            if (otpField2 == null) {
                break missingId;
            }

            id = R.id.et_otp_field_3;
            TextInputEditText otpField3 = ViewFinder.findView(rootView, R.id.et_otp_field_3);
            if (otpField3 == null) {
                break missingId;
            }

            id = R.id.et_otp_field_4;
            TextInputEditText otpField4 = ViewFinder.findView(rootView, R.id.et_otp_field_4);
            if (otpField4 == null) {
                break missingId;
            }

            id = R.id.et_otp_field_5;
            TextInputEditText otpField5 = ViewFinder.findView(rootView, R.id.et_otp_field_5);
            if (otpField5 == null) {
                break missingId;
            }

            id = R.id.et_otp_field_6;
            TextInputEditText otpField6 = ViewFinder.findView(rootView, R.id.et_otp_field_6);
            if (otpField6 == null) {
                break missingId;
            }

            return new OtpFieldsBinding((LinearLayout) rootView, otpField1, otpField2, otpField3,
                    otpField4, otpField5, otpField6);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

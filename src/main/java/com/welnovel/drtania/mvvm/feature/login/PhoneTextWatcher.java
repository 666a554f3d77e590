/*
 * Watches the phone field. Each edit clears the shown error and the picker offset. If the trimmed
 * text does not start with '8', everything before the first '8' is dropped, and afterward the
 * trimmed length is checked again. The check reports back into LoginActivity through its static
 * accessors, either setting phoneValid or showing an error. It uses the same rule as the focus
 * listener: empty text and text under 12 characters each get an error, and anything longer is
 * valid.
 */
package com.welnovel.drtania.mvvm.feature.login;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.LoginPageBinding;

import com.welnovel.drtania.R;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneTextWatcher implements TextWatcher {
    final LoginPageBinding binding;
    final LoginActivity loginActivity;

    PhoneTextWatcher(LoginPageBinding binding,
                     LoginActivity loginActivity) {
        this.binding = binding;
        this.loginActivity = loginActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        this.binding.phoneInputLayout.setError((CharSequence) null);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        this.binding.phoneInputLayout.setError((CharSequence) null);
        // Undoes the 10-pixel shift that showPhoneError applies.
        this.binding.countryCodePicker.setTranslationY(0.0F);
        Editable etInputNumber = this.binding.phoneInput.getText();
        Intrinsics.checkNotNullExpressionValue(etInputNumber, "etInputCarriedNumber.text");
        if (etInputNumber.length() > 0) {
            CharSequence text = this.binding.phoneInput.getText().toString();
            int startIndex = 0;
            int endIndex = text.length() - 1;
            boolean startFound = false;
            while (startIndex <= endIndex) {
                int index = !startFound ? startIndex : endIndex;
                char it = text.charAt(index);
                boolean match = Intrinsics.compare((int) it, 32) <= 0;
                if (!startFound) {
                    if (!match) {
                        startFound = true;
                    } else {
                        ++startIndex;
                    }
                } else {
                    if (!match) {
                        break;
                    }
                    --endIndex;
                }
            }

            String phone = text.subSequence(startIndex, endIndex + 1).toString();
            // the number after the country code has to start with '8'
            if (!phone.isEmpty() && phone.charAt(0) != '8') {
                // For example, "0812345" has its first '8' at index 1, so removeRange(0, 1) leaves
                // "812345". Text with no '8' is left as typed.
                int length = phone.length();

                int eightIndex;
                found:
                {
                    for (eightIndex = 0; eightIndex < length; ++eightIndex) {
                        if (phone.charAt(eightIndex) == '8') {
                            break found;
                        }
                    }

                    eightIndex = -1;
                }

                if (eightIndex == -1) {
                    return;
                }

                String number = StringsKt.removeRange(phone, 0, eightIndex).toString();
                // setText and append each fire this watcher again. The empty pass shows the
                // can-not-be-empty error, then the append pass clears it and checks the new text,
                // which now starts with '8' and so is not rewritten.
                this.binding.phoneInput.setText("");
                this.binding.phoneInput.append((CharSequence) number);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        String phone = this.binding.phoneInput.getText().toString();
        int startIndex = 0;
        int endIndex = phone.length() - 1;
        boolean startFound = false;
        while (startIndex <= endIndex) {
            int index = !startFound ? startIndex : endIndex;
            char it = phone.charAt(index);
            boolean match = Intrinsics.compare((int) it, 32) <= 0;
            if (!startFound) {
                if (!match) {
                    startFound = true;
                } else {
                    ++startIndex;
                }
            } else {
                if (!match) {
                    break;
                }

                --endIndex;
            }
        }

        // Uses the same blank trimming as the focus listener. For example, "81234567890" has 11
        // characters and gets the invalid error, while one more digit sets the flag.
        String trimmed = phone.subSequence(startIndex, endIndex + 1).toString();
        String message;
        if (trimmed.length() == 0) {
            message = this.loginActivity.getString(R.string.phone_number_can_not_be_empty);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.phone_number_can_not_be_empty)");
            LoginActivity.access$showPhoneError(this.loginActivity, message);
        } else if (trimmed.length() < 12) {
            message = this.loginActivity.getString(R.string.phone_number_invalid);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.phone_number_invalid)");
            LoginActivity.access$showPhoneError(this.loginActivity, message);
        } else {
            LoginActivity.access$setPhoneValid$p(this.loginActivity, true);
        }

    }
}

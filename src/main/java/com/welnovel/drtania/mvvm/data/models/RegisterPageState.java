/*
 * Names each step a registration page can be in, from START through SUCCESS.
 */
package com.welnovel.drtania.mvvm.data.models;

import androidx.annotation.Keep;

@Keep
public enum RegisterPageState {
    START,
    OTP,
    PERSONAL_INFO,
    ROLE,
    FARMER_TYPE,
    PRODUCTION_TYPE,
    CROP_PICKER,
    SUCCESS,
}

/*
 * Fixed list of API response codes, each pairing a three-character string code with an Indonesian
 * message, plus a lookup from a code string back to its constant. findByCode scans the constants
 * in declaration order and returns the first one whose code equals the argument, or null when none
 * does.
 */
package com.welnovel.drtania.mvvm.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ApiResponseCode {
    RegisterSuccess("000", "Pendaftaran berhasil"),
    PhoneNumberAlreadyUsed("001", "Nomor Handphone sudah terpakai"),
    EmailAlreadyUsed("002", "Email sudah terpakai"),
    UsernameAlreadyUsed("003", "Username sudah terpakai"),
    LoginSuccess("004", "Login berhasil"),
    UserNotFound("005", "Pengguna tidak dapat ditemukan"),
    AddInterestSuccess("006", "Tanaman behasil ditambahkan"),
    EmailVerificationSent("007", "Email verifikasi terkirim"),
    VerifyEmailTokenSuccess("008", "Verifikasi token email berhasil"),
    TokenInvalid("009", "Token tidak valid"),
    TokenExpired("010", "Token sudah kadaluarsa"),
    /**
     * The codes are not consecutive: 011, 012 and 021 have no constant, so findByCode returns null
     * for them rather than UnkownError.
     */
    ChangePasswordTokenInvalid("013", "Kode ubah password tidak valid"),
    ChangePasswordTokenExpired("014", "Kode ubah password sudah kadaluarsa"),
    ResetPasswordSuccess("015", "Password berhasil diubah"),
    UpdateProfileSuccess("016", "Update Profile sukses"),
    UsernameValid("017", "Username dapat digunakan"),
    EmailValid("018", "Email dapat digunakan"),
    PhoneValid("019", "Nomor Handphone dapat digunakan"),
    GetUserByIdSuccess("020", "Berhasil mendapatkan data user"),
    GetPremiumInfoSuccess("022", "Berhasil mendapatkan data info premium"),
    RefreshTokenSuccess("023", "Berhasil mendapatkan token baru"),
    RedeemCodeSuccess("024", "Berhasil menggunakan kode promo"),
    PromoCodeNotFound("025", "Kode promo tidak ada"),
    PromoCodeQoutaFilled("026", "Kuota kode promo sudah terpenuhi"),
    PromoCodeAlreadyUsed("027", "Kode promo sudah digunakan"),
    CancelRedeemedCodePremium("028", "Berhasil membatalkan langganan premium"),
    ResetPremiumSuccess("029", "Reset premium sukses"),
    GetCommodityPriceSuccess("030", "Berhasil mendapatkan data harga komoditas"),
    GetCommodityPriceEmpty("031", "Data harga komoditas kosong"),
    GetCommodityPriceInvalid("032", "Data harga komoditas tidak valid"),
    GetInsightCommoditySuccess("033", "Berhasil mendapatkan Insight harga komoditas"),
    GetTotalFarmerSuccess("034", "Berhasil mendapatkan total petani"),
    GetLocationCommoditySuccess("035", "Berhasil mendapatkan lokasi"),
    /**
     * 999 is an ordinary entry; findByCode returns it only for the exact string "999", never as a
     * fallback for unknown codes.
     */
    UnkownError("999", "Error tidak diketahui");
    
    public static final Companion Companion;
    /**
     * Codes are compared as text, so leading zeros matter: "001" finds PhoneNumberAlreadyUsed
     * while "1" finds nothing.
     */
    private final String code;
    private final String message;

    static {
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    private ApiResponseCode(String str, String str2) {
        this.code = str;
        this.message = str2;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ApiResponseCode findByCode(String str) {
            // A null code throws here instead of returning null.
            Intrinsics.checkNotNullParameter(str, "code");
            // values() builds a new array on each call, so every lookup is a linear scan over the
            // 34 constants.
            for (ApiResponseCode next : ApiResponseCode.values()) {
                if (Intrinsics.areEqual((Object) next.getCode(), (Object) str)) {
                    return next;
                }
            }
            // Callers must handle null for any code not in the list.
            return null;
        }
    }
}

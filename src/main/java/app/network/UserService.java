/*
 * Covers account calls: email token check, token refresh, point history, premium status, profile
 * update, premium cancel and redeem, and an activity tracker. Every call except cancelPremium
 * wraps its payload in Response. A static helper supplies default paging values for point history,
 * and Companion.createService builds the implementation.
 */
package app.network;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.billing.PremiumResponse;
import com.welnovel.drtania.mvvm.data.models.user.EmailVerificationModel;
import com.welnovel.drtania.mvvm.data.models.user.PointHistoryResponse;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.data.models.user.UserRequest;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import io.reactivex.Completable;
import io.reactivex.Observable;

import unnamed.ActivityTrackerResponse;

public interface UserService {
    Companion Companion = UserService.Companion.INSTANCE;

    /**
     * Same path and fields as UserVerificationService.verifyEmailToken, but the result is wrapped
     * in Response.
     */
    @FormUrlEncoded
    @POST("users/verification/verifyemailtoken")
    Observable<Response<EmailVerificationModel>> verifyEmailToken(
            @Field("email") String email,
            @Field("token") String token
    );

    /**
     * The refresh token and the user id are both sent as form fields.
     */
    @FormUrlEncoded
    @POST("users/refreshtoken")
    Observable<Response<UserJsonModel>> refreshToken(
            @Field("refresh_token") String refreshToken,
            @Field("user_id") String userId
    );

    /**
     * userId fills the path, while page and page_size are ints and are always sent as query
     * parameters.
     */
    @GET("users/point_history/{userId}")
    Observable<Response<PointHistoryResponse>> getPointHistory(
            @Path("userId") String userId,
            @Query("page") int page,
            @Query("page_size") int pageSize
    );

    /**
     * lat and lon are strings, so a null value leaves that query parameter out.
     */
    @GET("users/premium/{userId}")
    Observable<Response<PremiumResponse>> getPremium(
            @Path("userId") String userId,
            @Query("lat") String lat,
            @Query("lon") String lon
    );

    /**
     * updateUserBody and updateUser post to the same path. The first sends a caller-built
     * RequestBody, and the second has the configured converter serialize a UserRequest.
     */
    @POST("update")
    Observable<Response<UserJsonModel>> updateUserBody(@Body okhttp3.RequestBody requestBody);

    @POST("update")
    Observable<Response<UserJsonModel>> updateUser(@Body UserRequest userRequest);

    /**
     * Returns Completable with no payload type, unlike the other calls here.
     */
    @FormUrlEncoded
    @POST("users/premium/cancel")
    Completable cancelPremium(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("users/premium/redeem")
    Observable<Response<PremiumResponse>> redeemPremium(
            @Field("user_id") String userId,
            @Field("promo_code") String promoCode
    );

    @GET("users/activity_tracker/{userId}")
    Observable<Response<ActivityTrackerResponse>> getActivityTracker(@Path("userId") String userId);

    public static final class DefaultImpls {
        // Each set bit in mask replaces the matching argument with its default value.
        public static Observable<Response<PointHistoryResponse>> getPointHistory(UserService userService, String userId, int page, int pageSize, int mask, Object thing) {
            // A non-null last argument throws, so callers pass null there.
            if (thing != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPointHistory");
            }
            // Bit 2 sets page to 1 and bit 4 sets pageSize to 5. Bit 1 is never checked, so userId
            // always passes through. For mask 6 with page 3 and pageSize 20, the request goes out
            // with page 1 and pageSize 5.
            if ((mask & 2) != 0) {
                page = 1;
            }
            if ((mask & 4) != 0) {
                pageSize = 5;
            }
            return userService.getPointHistory(userId, page, pageSize);
        }
    }

    public static final class Companion {
        /**
         * INSTANCE is public here, unlike in the other services' Companion classes.
         */
        public static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final UserService createService() {
            return RetrofitProvider.INSTANCE.createRetrofit(18)
                    .create(UserService.class);
        }
    }
}

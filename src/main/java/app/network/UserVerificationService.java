/*
 * Sends an email verification message and checks the token a user received. Both calls are
 * form-encoded and return bare models rather than Response wrappers.
 */
package app.network;

import com.welnovel.drtania.mvvm.data.models.SimpleResponse;
import com.welnovel.drtania.mvvm.data.models.user.EmailVerificationModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

public interface UserVerificationService {
    @FormUrlEncoded
    @POST("users/verification/email")
    Observable<SimpleResponse> sendEmailVerification(@Field("email") String email);

    /**
     * Both email and token are sent as form fields. The result is a bare EmailVerificationModel,
     * unlike the Response-wrapped result of UserService.verifyEmailToken.
     */
    @FormUrlEncoded
    @POST("users/verification/verifyemailtoken")
    Observable<EmailVerificationModel> verifyEmailToken(
            @Field("email") String email,
            @Field("token") String token
    );

    Companion Companion = UserVerificationService.Companion.INSTANCE;

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final UserVerificationService createService() {
            // Passes 3 to RetrofitProvider, unlike UserService, which uses the same token path but
            // passes 18.
            return RetrofitProvider.INSTANCE.createRetrofit(3)
                    .create(UserVerificationService.class);
        }
    }
}

/*
 * Checks an email, username or phone number through separate GET calls, and registers a user with
 * a raw request body.
 */
package app.network;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.data.models.user.ValidationResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import io.reactivex.Observable;

public interface UserRegisterService {
    /**
     * Each value is placed into the URL path. Retrofit percent-encodes it because encoded is not
     * set, and it rejects a null value.
     */
    @GET("users/validate/email/{email}")
    Observable<Response<ValidationResponse>> validateEmail(@Path("email") String email);

    @GET("users/validate/username/{username}")
    Observable<Response<ValidationResponse>> validateUsername(@Path("username") String username);

    @GET("users/validate/phone/{phone}")
    Observable<Response<ValidationResponse>> validatePhone(@Path("phone") String phone);

    /**
     * Takes a ready-built okhttp3 RequestBody, so the caller chooses the content type and encoding
     * of the registration data.
     */
    @POST("register")
    Observable<Response<UserJsonModel>> register(@Body okhttp3.RequestBody requestBody);

    Companion Companion = UserRegisterService.Companion.INSTANCE;
    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final UserRegisterService createService() {
            return RetrofitProvider.INSTANCE.createRetrofit(10)
                    .create(UserRegisterService.class);
        }
    }
}

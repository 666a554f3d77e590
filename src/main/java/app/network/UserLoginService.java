/*
 * Logs a user in by phone number and posts user updates, both through an instance built by
 * Companion.createService.
 */
package app.network;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.data.models.user.UserRequest;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Completable;
import io.reactivex.Observable;

public interface UserLoginService {
    /**
     * Form-encoded, so phone_number goes in the request body, not the URL.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<Response<UserJsonModel>> login(@Field("phone_number") String phoneNumber);

    /**
     * Same path as UserService.updateUser, but returns Completable with no payload type.
     */
    @POST("update")
    Completable updateUser(@Body UserRequest userRequest);

    Companion Companion = UserLoginService.Companion.INSTANCE;

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        /**
         * Passes the same argument, 18, as UserService.createService.
         */
        public final UserLoginService createService() {
            return RetrofitProvider.INSTANCE.createRetrofit(18)
                    .create(UserLoginService.class);
        }
    }
}

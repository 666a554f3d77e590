/*
 * Declares the single identification endpoint. It posts a prebuilt request body with the user id
 * in a header and receives an IdentificationResponse directly.
 */
package app.network;

import com.welnovel.drtania.mvvm.data.models.identification.IdentificationResponse;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public interface NetworkServiceChat {
    Factory FACTORY = Factory.INSTANCE;

    public static final class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        public final NetworkServiceChat create() {
            Object service = RetrofitProvider.INSTANCE.createRetrofit(2).create(NetworkServiceChat.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(NetworkServiceChat::class.java)");
            return (NetworkServiceChat) service;
        }
    }

    /**
     * user_id travels as an HTTP header, not a body field. The body is sent exactly as the caller
     * built it.
     */
    @POST("identify")
    Observable<IdentificationResponse> identify(@Header("user_id") String userId, @Body RequestBody body);
}

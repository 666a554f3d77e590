/*
 * Fetches a sneak-peek payload for one user through a single GET call, with the implementation
 * built by Companion.createService.
 */
package app.network;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.community.PayloadSneakPeek;

import retrofit2.http.GET;
import retrofit2.http.Path;
import io.reactivex.Observable;

public interface SneakPeekService {
    /**
     * userId fills the {user_id} path segment. Retrofit rejects a null path value, so the id must
     * not be null.
     */
    @GET("community/sneakpeek/{user_id}")
    Observable<Response<PayloadSneakPeek>> getSneakPeek(@Path("user_id") String userId);

    Companion Companion = SneakPeekService.Companion.INSTANCE;

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final SneakPeekService createService() {
            return RetrofitProvider.INSTANCE.createRetrofit(6)
                    .create(SneakPeekService.class);
        }
    }
}

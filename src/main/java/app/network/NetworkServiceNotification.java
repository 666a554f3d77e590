/*
 * Declares the endpoint that lists a user's community notifications. The proxy comes from
 * FACTORY.create().
 */
package app.network;

import com.welnovel.drtania.mvvm.data.models.community.listnotification.ListCommunityNotificationModel;

import retrofit2.http.GET;
import retrofit2.http.Path;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public interface NetworkServiceNotification {
    Factory FACTORY = Factory.INSTANCE;

    public static final class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        public final NetworkServiceNotification create() {
            Object service = RetrofitProvider.INSTANCE.createRetrofit(6).create(NetworkServiceNotification.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(NetworkS\u2026Notification::class.java)");
            return (NetworkServiceNotification) service;
        }
    }

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path
     * segments in the base URL. user_id fills the {user_id} segment.
     */
    @GET("/tania/v2/community/notification/{user_id}")
    Observable<ListCommunityNotificationModel> getNotifications(@Path("user_id") String userId);
}

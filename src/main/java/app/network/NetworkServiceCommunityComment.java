/*
 * Declares the Retrofit endpoints for sending, editing and deleting community comments. Each one
 * posts a request model as JSON and gets the updated PayloadFeed back. FACTORY.create() builds the
 * proxy through RetrofitProvider.
 */
package app.network;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.community.PayloadFeed;
import com.welnovel.drtania.mvvm.data.models.community.deletecomment.SendDeleteCommentModel;
import com.welnovel.drtania.mvvm.data.models.community.editComment.SendEditCommentModel;
import com.welnovel.drtania.mvvm.data.models.community.request.CommunitySendCommentModel;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public interface NetworkServiceCommunityComment {
    Factory FACTORY = Factory.INSTANCE;

    public static final class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        public final NetworkServiceCommunityComment create() {
            Object service = RetrofitProvider.INSTANCE.createRetrofit(6).create(NetworkServiceCommunityComment.class);
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(NetworkS\u2026unityComment::class.java)");
            return (NetworkServiceCommunityComment) service;
        }
    }

    @POST("community/answer")
    Observable<Response<PayloadFeed>> sendComment(@Body CommunitySendCommentModel request);

    /**
     * Edits go to their own sub-path, while sending and deleting share community/answer and differ
     * only in the HTTP method.
     */
    @POST("community/answer/edit")
    Observable<Response<PayloadFeed>> editComment(@Body SendEditCommentModel request);

    @HTTP(hasBody = true, method = "DELETE", path = "community/answer")
    Observable<Response<PayloadFeed>> deleteComment(@Body SendDeleteCommentModel request);
}

/*
 * Declares the Retrofit endpoints for the ask-an-expert flow: posting, closing, opening and
 * fetching a question, answering it, leaving feedback and uploading an image. Callers get an
 * implementation through FACTORY.create(), which asks RetrofitProvider for a configured Retrofit
 * and lets Retrofit generate a proxy for this interface. Each method returns an RxJava Observable,
 * and the request is sent only when that Observable is subscribed.
 */
package app.network;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.message.MessagesResponse;
import com.welnovel.drtania.mvvm.feature.askexpert.AskExpertRequestModel;
import com.welnovel.drtania.mvvm.feature.message.RequestFeedbackModel;
import com.welnovel.drtania.mvvm.feature.message.RequestPostCommentModel;

import com.google.gson.JsonObject;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public interface NetworkServiceAskExpert {
    Factory FACTORY = Factory.INSTANCE;

    public static final class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        public final NetworkServiceAskExpert create() {
            Object service = RetrofitProvider.INSTANCE.createRetrofit(19).create(NetworkServiceAskExpert.class);
            // The null check throws if Retrofit ever returned null, so create() never hands back a
            // null proxy.
            Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(NetworkS\u2026iceAskExpert::class.java)");
            return (NetworkServiceAskExpert) service;
        }
    }

    @POST("question/ask")
    Observable<Response<JsonObject>> askQuestion(@Body AskExpertRequestModel requestModel);

    /**
     * Form encoding sends question_id as a form field in the request body, not as JSON like the
     * neighbouring POST methods.
     */
    @FormUrlEncoded
    @POST("question/close")
    Observable<Response<MessagesResponse.MessagesResponseItem>> closeQuestion(@Field("question_id") String questionId);

    @POST("user/addfeedback")
    Observable<Response<MessagesResponse.MessagesResponseItem>> addFeedback(@Body RequestFeedbackModel requestFeedbackModel);

    @POST("question/answer")
    Observable<Response<MessagesResponse.MessagesResponseItem>> answerQuestion(@Body RequestPostCommentModel requestPostCommentModel);

    /**
     * The id argument is substituted into the {id} segment of the URL. This call returns the whole
     * MessagesResponse, while getQuestion below returns a single item.
     */
    @GET("question/open/{id}")
    Observable<Response<MessagesResponse>> openQuestion(@Path("id") String id);

    @GET("question/{id}")
    Observable<Response<MessagesResponse.MessagesResponseItem>> getQuestion(@Path("id") String id);

    /**
     * Multipart request: the first part carries the file, and the second goes out as a text part
     * named user_id.
     */
    @Multipart
    @POST("uploadimage")
    Observable<Response<JsonObject>> uploadImage(@Part MultipartBody.Part part, @Part("user_id") RequestBody requestBody);
}

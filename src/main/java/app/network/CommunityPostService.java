/*
 * Declares the calls for a community feed, for posting a question and for uploading a photo, as a
 * Retrofit interface whose methods each return an RxJava Observable. Callers get an implementation
 * from Companion.createService, which asks RetrofitProvider for a Retrofit and creates a proxy
 * from it. Each method's annotations set the verb, the path and how its arguments are sent.
 */
package app.network;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.community.PayloadFeed;
import com.welnovel.drtania.mvvm.data.models.community.sendquestion.ImageResponseModel;
import com.welnovel.drtania.mvvm.data.models.community.sendquestion.SendQuestionRequestModel;
import com.welnovel.drtania.mvvm.data.models.community.sendquestion.SendQuestionResponseModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Part;
import retrofit2.http.Path;
import io.reactivex.Observable;

public interface CommunityPostService {
    /**
     * The communityId string is substituted into the {community_id} segment of the path.
     */
    @GET("community/{community_id}")
    Observable<Response<PayloadFeed>> getCommunityFeed(@Path("community_id") String communityId);

    @POST("community/post")
    Observable<Response<SendQuestionResponseModel>> sendQuestion(@Body SendQuestionRequestModel requestModel);

    /**
     * Sent as multipart form data. The unnamed file part must carry its own name and headers,
     * while user_id is sent both as a request header and as a named text part.
     */
    @Multipart
    @POST("community/upload_photo")
    Observable<ImageResponseModel> uploadPhoto(
            @Header("user_id") String userId,
            @Part MultipartBody.Part file,
            @Part("user_id") RequestBody userIdBody,
            @Part("type") RequestBody typeBody
    );

    Companion Companion = CommunityPostService.Companion.INSTANCE;

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final CommunityPostService createService() {
            return RetrofitProvider.INSTANCE.createRetrofit(6)
                    .create(CommunityPostService.class);
        }
    }
}

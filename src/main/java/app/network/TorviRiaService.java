/*
 * Manages lands, their activities, their notes and land images through one Retrofit interface.
 * Lands are listed by user id, while activities and notes are listed by land id. Activities and
 * notes each have create, edit and delete calls sharing one path, and lands have create and edit.
 * POST creates, PUT edits, and DELETE with a JSON body deletes. Every call wraps its payload in
 * Response.
 */
package app.network;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.torviria.request.AddLandActivityRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.request.AddRenviVioRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.request.AddLandRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.request.DeleteLandActivityRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.request.DeleteNoteRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.request.EditLandActivityRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.request.EditRenviVioRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.request.EditLandRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.response.ImageLandResponse;
import com.welnovel.drtania.mvvm.data.models.torviria.response.LandActivityResponse;
import com.welnovel.drtania.mvvm.data.models.torviria.response.LandCollectionResponse;
import com.welnovel.drtania.mvvm.data.models.torviria.response.RenviVioResponse;
import com.welnovel.drtania.mvvm.data.models.torviria.response.LandRecommendationResponse;
import com.welnovel.drtania.mvvm.data.models.torviria.response.LandResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import io.reactivex.Observable;

public interface TorviRiaService {
    /**
     * The user id is a path segment here, not a query parameter.
     */
    @GET("land_management/lands/{user_id}")
    Observable<Response<LandCollectionResponse>> getLands(@Path("user_id") String userId);

    /**
     * hst is an int, so it is always sent. A null plantId is omitted from the query.
     */
    @GET("land_management/recommendations")
    Observable<Response<LandRecommendationResponse>> getLandRecommendations(
            @Query("plant_id") String plantId,
            @Query("hst") int hst
    );

    /**
     * addLand and editLand share one path and differ only in HTTP verb and request type.
     */
    @POST("land_management/land")
    Observable<Response<LandResponse>> addLand(@Body AddLandRequest request);

    @PUT("land_management/land")
    Observable<Response<LandResponse>> editLand(@Body EditLandRequest request);

    @GET("land_management/activities/{land_id}")
    Observable<Response<LandActivityResponse>> getLandActivities(@Path("land_id") String landId);

    /**
     * Activity create, edit and delete all use the land_management/activity path and all return
     * LandActivityResponse.
     */
    @POST("land_management/activity")
    Observable<Response<LandActivityResponse>> addLandActivity(@Body AddLandActivityRequest request);

    @PUT("land_management/activity")
    Observable<Response<LandActivityResponse>> editLandActivity(@Body EditLandActivityRequest request);

    /**
     * A DELETE with a body needs the generic HTTP annotation, because Retrofit's DELETE annotation
     * does not allow a body.
     */
    @HTTP(method = "DELETE", path = "land_management/activity", hasBody = true)
    Observable<Response<LandActivityResponse>> deleteLandActivity(@Body DeleteLandActivityRequest request);

    /**
     * Notes are read from the records path and use the RenviVio request and response types.
     */
    @GET("land_management/records/{land_id}")
    Observable<Response<RenviVioResponse>> getLandNotes(@Path("land_id") String landId);

    @POST("land_management/record")
    Observable<Response<RenviVioResponse>> addRenviVio(@Body AddRenviVioRequest request);

    @PUT("land_management/record")
    Observable<Response<RenviVioResponse>> editRenviVio(@Body EditRenviVioRequest request);

    /**
     * Sends a body with DELETE, as deleteLandActivity does. The request type is DeleteNoteRequest,
     * not a RenviVio type.
     */
    @HTTP(method = "DELETE", path = "land_management/record", hasBody = true)
    Observable<Response<RenviVioResponse>> deleteRenviVio(@Body DeleteNoteRequest request);

    /**
     * Multipart upload: the file part must carry its own content disposition, and user_id and type
     * are named text parts. Unlike the community photo upload, it sends no user_id header.
     */
    @Multipart
    @POST("land_management/image")
    Observable<Response<ImageLandResponse>> uploadLandImage(
            @Part MultipartBody.Part file,
            @Part("user_id") RequestBody userIdBody,
            @Part("type") RequestBody typeBody
    );

    Companion Companion = TorviRiaService.Companion.INSTANCE;

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final TorviRiaService createService() {
            return RetrofitProvider.INSTANCE.createRetrofit(17)
                    .create(TorviRiaService.class);
        }
    }
}

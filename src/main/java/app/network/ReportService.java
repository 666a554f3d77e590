/*
 * Posts a user report about community content as a form-encoded request. A static helper fills
 * arguments the caller leaves out with defaults before it calls the interface method.
 */
package app.network;

import com.welnovel.drtania.mvvm.data.models.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

public interface ReportService {
    /**
     * Each field is form-encoded into the request body. A field whose value is null is dropped
     * from the body, not sent empty.
     */
    @FormUrlEncoded
    @POST("community/report")
    Observable<Response<String>> postReport(
            @Field("user_id") String userId,
            @Field("type") String type,
            @Field("community_id") String communityId,
            @Field("comment_id") String commentId,
            @Field("report_content") String reportContent
    );

    Companion Companion = ReportService.Companion.INSTANCE;

    public static final class DefaultImpls {
        // Each set bit in mask replaces the matching argument with its default value.
        public static Observable<Response<String>> postReport(ReportService reportService, String userId, String type, String communityId,
                                     String commentId, String reportContent, int mask, Object report) {
            // A non-null last argument is rejected with an exception, so callers must pass null
            // there.
            if (report != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: postReport");
            }
            // Bit 4 covers communityId, bit 8 commentId and bit 16 reportContent. Bits 1 and 2 are
            // never checked, so userId and type always pass through unchanged. For mask 12,
            // communityId and commentId become empty strings, while reportContent keeps the
            // caller's value.
            if ((mask & 4) != 0) {
                communityId = "";
            }
            if ((mask & 8) != 0) {
                commentId = "";
            }
            if ((mask & 16) != 0) {
                reportContent = "";
            }
            return reportService.postReport(userId, type, communityId, commentId, reportContent);
        }
    }

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final ReportService createService() {
            return RetrofitProvider.INSTANCE.createRetrofit(6)
                    .create(ReportService.class);
        }
    }
}

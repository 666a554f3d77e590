/*
 * Backs the community screens: loading a feed, loading a sneak peek, sending a question, uploading
 * a photo, and reporting a post or a comment. Each action hands a repository three Function1
 * callbacks, one each for the payload, the error message and the State. Each callback writes its
 * value into the matching MutableLiveData, which the UI reads through the getters. The callbacks
 * use setValue, which LiveData only allows on the main thread. onCleared releases the three
 * repositories when the ViewModel is discarded.
 */
package community;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.CommunityRepository2;
import app.repository.ReportRepository;
import app.repository.SneakPeekRepository;

import com.welnovel.drtania.mvvm.data.models.Response;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.community.PayloadFeed;
import com.welnovel.drtania.mvvm.data.models.community.PayloadSneakPeek;
import com.welnovel.drtania.mvvm.data.models.community.sendquestion.ImageResponseModel;
import com.welnovel.drtania.mvvm.data.models.community.sendquestion.SendQuestionRequestModel;
import com.welnovel.drtania.mvvm.data.models.community.sendquestion.SendQuestionResponseModel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class CommunityViewModel2 extends ViewModel {

  /**
   * Handles the feed, question sending and photo upload, and is released with dispose() in
   * onCleared.
   */
  private final CommunityRepository2 communityRepo = new CommunityRepository2();
  /**
   * Used only by loadSneakPeek, and released with clear() in onCleared.
   */
  private final SneakPeekRepository userRepo = new SneakPeekRepository();
  /**
   * Used by both submitReport and submitCommentReport.
   */
  private final ReportRepository reportRepo = new ReportRepository();
  /**
   * These three report holders are shared by post and comment reports, so an observer only sees
   * the latest report's outcome and cannot tell which kind produced it.
   */
  private final MutableLiveData<Response<String>> reportResult = new MutableLiveData<>();
  private final MutableLiveData<String> reportMessage = new MutableLiveData<>();
  private final MutableLiveData<State> reportState = new MutableLiveData<>();
  private final MutableLiveData<PayloadSneakPeek> sneakPeekData = new MutableLiveData<>();
  private final MutableLiveData<String> sneakPeekError = new MutableLiveData<>();
  private final MutableLiveData<State> sneakPeekState = new MutableLiveData<>();
  private final MutableLiveData<ImageResponseModel> imageUploadResult = new MutableLiveData<>();
  private final MutableLiveData<String> imageUploadError = new MutableLiveData<>();
  private final MutableLiveData<State> imageUploadState = new MutableLiveData<>();
  private final MutableLiveData<SendQuestionResponseModel> sendQuestionResult = new MutableLiveData<>();
  private final MutableLiveData<String> sendQuestionError = new MutableLiveData<>();
  private final MutableLiveData<State> sendQuestionState = new MutableLiveData<>();
  private final MutableLiveData<PayloadFeed> feedData = new MutableLiveData<>();
  private final MutableLiveData<String> feedError = new MutableLiveData<>();
  private final MutableLiveData<State> feedState = new MutableLiveData<>();

  public final MutableLiveData<String> getImageUploadError() {
    return this.imageUploadError;
  }

  public final MutableLiveData<ImageResponseModel> getImageUploadResult() {
    return this.imageUploadResult;
  }

  public final MutableLiveData<State> getImageUploadState() {
    return this.imageUploadState;
  }

  /**
   * The repository receives three callbacks and the community id. Each callback's invoke casts its
   * raw argument to the expected type and returns Unit.INSTANCE, as a Kotlin function returning
   * Unit requires. If the repository passes an argument of another type, the cast throws
   * ClassCastException.
   */
  public final void loadFeed(String communityId) {
    this.communityRepo.loadCommunityFeed(
      new Function1() {

        public final void accept(PayloadFeed it) {
          // setValue notifies observers at once and must run on the main thread.
          CommunityViewModel2.this.getFeedData().setValue(it);
        }

        @Override
        public Object invoke(Object value) {
          accept((PayloadFeed) value);
          return Unit.INSTANCE;
        }
      },
      new Function1() {

        public final void accept(String it) {
          CommunityViewModel2.this.getFeedError().setValue(it);
        }

        @Override
        public Object invoke(Object value) {
          accept((String) value);
          return Unit.INSTANCE;
        }
      },
      new Function1() {

        public final void accept(State it) {
          CommunityViewModel2.this.getFeedState().setValue(it);
        }

        @Override
        public Object invoke(Object value) {
          accept((State) value);
          return Unit.INSTANCE;
        }
      }, communityId);
  }

  public final MutableLiveData<PayloadFeed> getFeedData() {
    return this.feedData;
  }

  public final MutableLiveData<String> getFeedError() {
    return this.feedError;
  }

  public final MutableLiveData<State> getFeedState() {
    return this.feedState;
  }

  public final MutableLiveData<String> getReportMessage() {
    return this.reportMessage;
  }

  public final MutableLiveData<Response<String>> getReportResult() {
    return this.reportResult;
  }

  public final MutableLiveData<State> getReportState() {
    return this.reportState;
  }

  public final MutableLiveData<String> getSendQuestionError() {
    return this.sendQuestionError;
  }

  public final MutableLiveData<SendQuestionResponseModel> getSendQuestionResult() {
    return this.sendQuestionResult;
  }

  public final MutableLiveData<State> getSendQuestionState() {
    return this.sendQuestionState;
  }

  /**
   * Same pattern as loadFeed: the payload, error message and State go to the three sneak-peek
   * holders, and userId is forwarded unchanged.
   */
  public final void loadSneakPeek(String userId) {
    this.userRepo.fetchSneakPeek(
      new Function1() {

        public final void accept(PayloadSneakPeek it) {
          CommunityViewModel2.this.getSneakPeekData().setValue(it);
        }

        @Override
        public Object invoke(Object value) {
          accept((PayloadSneakPeek) value);
          return Unit.INSTANCE;
        }
      },
      new Function1() {

        public final void accept(String it) {
          CommunityViewModel2.this.getSneakPeekError().setValue(it);
        }

        @Override
        public Object invoke(Object value) {
          accept((String) value);
          return Unit.INSTANCE;
        }
      },
      new Function1() {

        public final void accept(State it) {
          CommunityViewModel2.this.getSneakPeekState().setValue(it);
        }

        @Override
        public Object invoke(Object value) {
          accept((State) value);
          return Unit.INSTANCE;
        }
      }, userId);
  }

  public final MutableLiveData<String> getSneakPeekError() {
    return this.sneakPeekError;
  }

  public final MutableLiveData<PayloadSneakPeek> getSneakPeekData() {
    return this.sneakPeekData;
  }

  public final MutableLiveData<State> getSneakPeekState() {
    return this.sneakPeekState;
  }

  /**
   * Both the repositories' own release calls run before super.onCleared().
   */
  @Override
  protected void onCleared() {
    this.reportRepo.clear();
    this.userRepo.clear();
    this.communityRepo.dispose();
    super.onCleared();
  }

  /**
   * The request object is forwarded unchanged. The response, error message and State land in the
   * three send-question holders.
   */
  public final void sendQuestion(SendQuestionRequestModel request) {
    this.communityRepo.sendQuestion(
      new Function1() {

        public final void accept(SendQuestionResponseModel it) {
          CommunityViewModel2.this.getSendQuestionResult().setValue(it);
        }

        @Override
        public Object invoke(Object value) {
          accept((SendQuestionResponseModel) value);
          return Unit.INSTANCE;
        }
      },
      new Function1() {

        public final void accept(String it) {
          CommunityViewModel2.this.getSendQuestionError().setValue(it);
        }

        @Override
        public Object invoke(Object value) {
          accept((String) value);
          return Unit.INSTANCE;
        }
      },
      new Function1() {

        public final void accept(State it) {
          CommunityViewModel2.this.getSendQuestionState().setValue(it);
        }

        @Override
        public Object invoke(Object value) {
          accept((State) value);
          return Unit.INSTANCE;
        }
      }, request);
  }

  /**
   * The user id, community id and report text go to reportPost in that order. The outcome goes to
   * the shared report holders.
   */
  public final void submitReport(String userId, String communityId, String reportContent) {
    this.reportRepo.reportPost(
      new Function1() {

        public final void accept(Response<String> it) {
          CommunityViewModel2.this.getReportResult().setValue(it);
        }

        @Override
        public Object invoke(Object value) {
          // The cast is to the raw Response type, so the String type argument is not checked at
          // runtime.
          accept((Response) value);
          return Unit.INSTANCE;
        }
      },
      new Function1() {

        public final void accept(String it) {
          CommunityViewModel2.this.getReportMessage().setValue(it);
        }

        @Override
        public Object invoke(Object value) {
          accept((String) value);
          return Unit.INSTANCE;
        }
      },
      new Function1() {

        public final void accept(State it) {
          CommunityViewModel2.this.getReportState().setValue(it);
        }

        @Override
        public Object invoke(Object value) {
          accept((State) value);
          return Unit.INSTANCE;
        }
      }, userId, communityId, reportContent);
  }

  /**
   * Reports one comment of a post; the outcome goes to the same holders as submitReport.
   */
  public final void submitCommentReport(String userId, String communityId, String commentId, String reportContent) {
    // Lambdas do the same work as the anonymous Function1 classes above: each one sets a holder
    // and returns Unit.INSTANCE.
    this.reportRepo.reportComment(it -> {
      getReportResult().setValue(it);
      return Unit.INSTANCE;
    }, it -> {
      getReportMessage().setValue(it);
      return Unit.INSTANCE;
    }, it -> {
      getReportState().setValue(it);
      return Unit.INSTANCE;
    }, userId, communityId, commentId, reportContent);
  }

  public final void uploadPhoto(String userId, String pathPhoto) {
    // user id and sender type go as text parts, the photo as the "plant" file part
    RequestBody userIdPart = RequestBody.Companion.create(userId, MediaType.Companion.parse("multipart/form-data"));
    // The sender part is always the literal "user", whoever calls this method.
    RequestBody senderPart = RequestBody.Companion.create("user", MediaType.Companion.parse("multipart/form-data"));
    // The file is not read here. OkHttp reads it only when the request body is written, so a wrong
    // path shows up later as a failed upload rather than an exception here.
    File imageFile = new File(pathPhoto);
    // The part name is "plant" and the filename is the last path segment, so
    // "/storage/pics/leaf.jpg" is sent as "leaf.jpg".
    MultipartBody.Part imagePart = MultipartBody.Part.Companion.createFormData(
      "plant",
      imageFile.getName(),
      RequestBody.Companion.create(MediaType.Companion.parse("multipart/form-data"), imageFile)
    );
    // userId goes both as a plain argument and inside userIdPart. The result, error and State go
    // to the three image-upload holders.
    this.communityRepo.uploadImage(
      new Function1() {

        public final void accept(ImageResponseModel it) {
          CommunityViewModel2.this.getImageUploadResult().setValue(it);
        }

        @Override
        public Object invoke(Object value) {
          accept((ImageResponseModel) value);
          return Unit.INSTANCE;
        }
      },
      new Function1() {

        public final void accept(String it) {
          CommunityViewModel2.this.getImageUploadError().setValue(it);
        }

        @Override
        public Object invoke(Object value) {
          accept((String) value);
          return Unit.INSTANCE;
        }
      },
      new Function1() {

        public final void accept(State it) {
          CommunityViewModel2.this.getImageUploadState().setValue(it);
        }

        @Override
        public Object invoke(Object value) {
          accept((State) value);
          return Unit.INSTANCE;
        }
      }, userId, imagePart, userIdPart, senderPart);
  }
}

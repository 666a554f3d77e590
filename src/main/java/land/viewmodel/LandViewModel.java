/*
 * Backs land screens by turning user actions into LandRepository calls: adding or editing a land,
 * uploading an image, and adding, editing or deleting notes and activities. Each action publishes
 * its outcome as LiveData. Each action builds small Function1 callbacks and passes them with the
 * request; when the repository invokes them, they setValue the matching result, State or error
 * stream, which observers reach through the getters. Land add, land edit and image upload each own
 * their streams. The three note actions share noteState and noteError, and the three activity
 * actions share activityState and activityError, while their responses go to stateless singleton
 * callbacks and are dropped.
 */
package land.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.LandRepository;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.torviria.request.AddLandActivityRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.request.AddRenviVioRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.request.AddLandRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.request.DeleteLandActivityRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.request.DeleteNoteRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.request.EditLandActivityRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.request.EditRenviVioRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.request.EditLandRequest;
import com.welnovel.drtania.mvvm.data.models.torviria.response.ImageLandResponse;
import com.welnovel.drtania.mvvm.data.models.torviria.response.LandResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LandViewModel extends ViewModel {
   /**
    * Used by every action method; the same instance is cleared in onCleared.
    */
   private final LandRepository repository = new LandRepository();
   /**
    * Only addLand writes here. editLand's response goes to editLandResult, so an observer of one
    * never sees the other's result.
    */
   private final MutableLiveData<LandResponse> landResult = new MutableLiveData();
   /**
    * State and error streams come in pairs per operation: addLand writes this pair, editLand the
    * next, and uploadImage the image pair.
    */
   private final MutableLiveData<State> addLandState = new MutableLiveData();
   private final MutableLiveData<String> addLandError = new MutableLiveData();
   private final MutableLiveData<LandResponse> editLandResult = new MutableLiveData();
   private final MutableLiveData<State> editLandState = new MutableLiveData();
   private final MutableLiveData<String> editLandError = new MutableLiveData();
   /**
    * Filled only by uploadImage with the ImageLandResponse.
    */
   private final MutableLiveData<ImageLandResponse> imageResult = new MutableLiveData();
   private final MutableLiveData<State> imageState = new MutableLiveData();
   private final MutableLiveData<String> imageError = new MutableLiveData();
   /**
    * Shared by addRenviVio, editRenviVio and deleteNote. A state here does not say which note call
    * produced it, so overlapping note calls interleave in this one stream.
    */
   private final MutableLiveData<State> noteState = new MutableLiveData();
   private final MutableLiveData<String> noteError = new MutableLiveData();
   /**
    * Written by addLandActivity, editLandActivity and deleteLandActivity alike, so a state here
    * carries no mark of which of the three produced it.
    */
   private final MutableLiveData<State> activityState = new MutableLiveData();
   private final MutableLiveData<String> activityError = new MutableLiveData();

   /**
    * The field initializers have already run when this body starts, so every stream exists before
    * any getter can be called.
    */
   public LandViewModel() {
      // Created but never stored
      new MutableLiveData();
      new MutableLiveData();
   }

   /**
    * The getters hand out the MutableLiveData itself rather than a read-only view, so a caller can
    * both observe a stream and setValue on it.
    */
   public final MutableLiveData<LandResponse> getLandResult() {
      return this.landResult;
   }

   public final MutableLiveData<State> getAddLandState() {
      return this.addLandState;
   }

   public final MutableLiveData<String> getAddLandError() {
      return this.addLandError;
   }

   public final MutableLiveData<LandResponse> getEditLandResult() {
      return this.editLandResult;
   }

   public final MutableLiveData<State> getEditLandState() {
      return this.editLandState;
   }

   public final MutableLiveData<String> getEditLandError() {
      return this.editLandError;
   }

   public final MutableLiveData<ImageLandResponse> getImageResult() {
      return this.imageResult;
   }

   public final MutableLiveData<State> getImageState() {
      return this.imageState;
   }

   public final MutableLiveData<String> getImageError() {
      return this.imageError;
   }

   /**
    * This is the one object all three note actions write, so an observer sees states from add,
    * edit and delete mixed in arrival order.
    */
   public final MutableLiveData<State> getNoteState() {
      return this.noteState;
   }

   public final MutableLiveData<String> getNoteError() {
      return this.noteError;
   }

   public final MutableLiveData<State> getActivityState() {
      return this.activityState;
   }

   public final MutableLiveData<String> getActivityError() {
      return this.activityError;
   }

   /**
    * The request is null-checked, three callbacks are built, and repository.addLand receives them
    * along with the request. Outcomes reach the caller only through those callbacks, never as a
    * return value.
    */
   public final void addLand(AddLandRequest request) {
      Intrinsics.checkNotNullParameter(request, "request");
      // These are local classes rather than singletons because each writes through
      // LandViewModel.this and so must hold the enclosing instance.
      final class AddLandResultCallback extends Lambda implements Function1 {
         AddLandResultCallback() {
            super(1);
         }

         public final void invoke(LandResponse it) {
            // Rejects a null response before it reaches the LiveData, so landResult never receives
            // null from this path.
            Intrinsics.checkNotNullParameter(it, "it");
            // setValue is LiveData's main-thread setter, so the repository must invoke this
            // callback on the main thread.
            LandViewModel.this.getLandResult().setValue(it);
         }

         /**
          * Erased Function1 entry point: the cast sends a value of the wrong type to
          * ClassCastException, and Unit.INSTANCE is returned because Function1 must return an
          * object.
          */
         @Override
         public Object invoke(Object o) {
            invoke((LandResponse) o);
            return Unit.INSTANCE;
         }
      }
      final class AddLandStateCallback extends Lambda implements Function1 {
         AddLandStateCallback() {
            super(1);
         }

         public final void invoke(State it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LandViewModel.this.getAddLandState().setValue(it);
         }

         @Override
         public Object invoke(Object o) {
            invoke((State) o);
            return Unit.INSTANCE;
         }
      }
      final class AddLandErrorCallback extends Lambda implements Function1 {
         AddLandErrorCallback() {
            super(1);
         }

         public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LandViewModel.this.getAddLandError().setValue(it);
         }

         @Override
         public Object invoke(Object o) {
            invoke((String) o);
            return Unit.INSTANCE;
         }
      }
      // Argument order is result, state, error and then request. The parameters are raw Function1,
      // so swapping two callbacks would still compile, route values into the wrong stream and fail
      // in a bridge cast at run time.
      this.repository.addLand(new AddLandResultCallback(), new AddLandStateCallback(), new AddLandErrorCallback(), request);
   }

   /**
    * Mirrors addLand but publishes into editLandResult, editLandState and editLandError, so an
    * edit in flight leaves observers of an add untouched.
    */
   public final void editLand(EditLandRequest request) {
      Intrinsics.checkNotNullParameter(request, "request");
      final class EditLandResultCallback extends Lambda implements Function1 {
         EditLandResultCallback() {
            super(1);
         }

         public final void invoke(LandResponse it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LandViewModel.this.getEditLandResult().setValue(it);
         }

         @Override
         public Object invoke(Object o) {
            invoke((LandResponse) o);
            return Unit.INSTANCE;
         }
      }
      final class EditLandStateCallback extends Lambda implements Function1 {
         EditLandStateCallback() {
            super(1);
         }

         public final void invoke(State it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LandViewModel.this.getEditLandState().setValue(it);
         }

         @Override
         public Object invoke(Object o) {
            invoke((State) o);
            return Unit.INSTANCE;
         }
      }
      final class EditLandErrorCallback extends Lambda implements Function1 {
         EditLandErrorCallback() {
            super(1);
         }

         public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LandViewModel.this.getEditLandError().setValue(it);
         }

         @Override
         public Object invoke(Object o) {
            invoke((String) o);
            return Unit.INSTANCE;
         }
      }
      // Same callback order as addLand: result, state, error, then request.
      this.repository.editLand(new EditLandResultCallback(), new EditLandStateCallback(), new EditLandErrorCallback(), request);
   }

   /**
    * All three arguments are checked before any callback is built, so a null fails before the
    * repository is reached.
    */
   public final void uploadImage(String userId, LandRepository.LandImageType imageType, String photoPath) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(imageType, "imageType");
      Intrinsics.checkNotNullParameter(photoPath, "photoPath");
      final class ImageResultCallback extends Lambda implements Function1 {
         ImageResultCallback() {
            super(1);
         }

         public final void invoke(ImageLandResponse it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LandViewModel.this.getImageResult().setValue(it);
         }

         @Override
         public Object invoke(Object o) {
            invoke((ImageLandResponse) o);
            return Unit.INSTANCE;
         }
      }
      final class ImageStateCallback extends Lambda implements Function1 {
         ImageStateCallback() {
            super(1);
         }

         public final void invoke(State it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LandViewModel.this.getImageState().setValue(it);
         }

         @Override
         public Object invoke(Object o) {
            invoke((State) o);
            return Unit.INSTANCE;
         }
      }
      final class ImageErrorCallback extends Lambda implements Function1 {
         ImageErrorCallback() {
            super(1);
         }

         public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LandViewModel.this.getImageError().setValue(it);
         }

         @Override
         public Object invoke(Object o) {
            invoke((String) o);
            return Unit.INSTANCE;
         }
      }
      // userId, imageType and photoPath follow the three callbacks unchanged, in the order
      // uploadLandImage takes them.
      this.repository.uploadLandImage(new ImageResultCallback(), new ImageStateCallback(), new ImageErrorCallback(), userId, imageType, photoPath);
   }

   /**
    * Only state and error are observed here. The response goes to AddNoteCallback.INSTANCE, which
    * keeps nothing, so the caller learns the outcome only through noteState and noteError.
    */
   public final void addRenviVio(AddRenviVioRequest requestAdd) {
      Intrinsics.checkNotNullParameter(requestAdd, "requestAdd");
      final class AddNoteStateCallback extends Lambda implements Function1 {
         AddNoteStateCallback() {
            super(1);
         }

         public final void invoke(State it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Writes the same noteState that editRenviVio and deleteNote also write.
            LandViewModel.this.getNoteState().setValue(it);
         }

         @Override
         public Object invoke(Object o) {
            invoke((State) o);
            return Unit.INSTANCE;
         }
      }
      final class AddNoteErrorCallback extends Lambda implements Function1 {
         AddNoteErrorCallback() {
            super(1);
         }

         public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LandViewModel.this.getNoteError().setValue(it);
         }

         @Override
         public Object invoke(Object o) {
            invoke((String) o);
            return Unit.INSTANCE;
         }
      }
      // A shared singleton fills the result slot because that handler needs no reference to this
      // ViewModel, unlike the state and error callbacks.
      this.repository.addRenviVio(AddNoteCallback.INSTANCE, new AddNoteStateCallback(), new AddNoteErrorCallback(), requestAdd);
   }

   /**
    * Same shape as addRenviVio, including the discarded response. It reports into the same
    * noteState and noteError.
    */
   public final void editRenviVio(EditRenviVioRequest request) {
      Intrinsics.checkNotNullParameter(request, "request");
      final class EditNoteStateCallback extends Lambda implements Function1 {
         EditNoteStateCallback() {
            super(1);
         }

         public final void invoke(State it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LandViewModel.this.getNoteState().setValue(it);
         }

         @Override
         public Object invoke(Object o) {
            invoke((State) o);
            return Unit.INSTANCE;
         }
      }
      final class EditNoteErrorCallback extends Lambda implements Function1 {
         EditNoteErrorCallback() {
            super(1);
         }

         public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LandViewModel.this.getNoteError().setValue(it);
         }

         @Override
         public Object invoke(Object o) {
            invoke((String) o);
            return Unit.INSTANCE;
         }
      }
      // EditNoteCallback.INSTANCE takes the response. Unlike editLand, there is no result LiveData
      // for notes.
      this.repository.editRenviVio(EditNoteCallback.INSTANCE, new EditNoteStateCallback(), new EditNoteErrorCallback(), request);
   }

   /**
    * Follows the note pattern but reports into activityState and activityError. The
    * LandActivityResponse goes to AddActivityCallback.INSTANCE and is dropped.
    */
   public final void addLandActivity(AddLandActivityRequest request) {
      Intrinsics.checkNotNullParameter(request, "request");
      final class AddActivityStateCallback extends Lambda implements Function1 {
         AddActivityStateCallback() {
            super(1);
         }

         public final void invoke(State it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LandViewModel.this.getActivityState().setValue(it);
         }

         @Override
         public Object invoke(Object o) {
            invoke((State) o);
            return Unit.INSTANCE;
         }
      }
      final class AddActivityErrorCallback extends Lambda implements Function1 {
         AddActivityErrorCallback() {
            super(1);
         }

         public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LandViewModel.this.getActivityError().setValue(it);
         }

         @Override
         public Object invoke(Object o) {
            invoke((String) o);
            return Unit.INSTANCE;
         }
      }
      // Callback order matches the other actions: result singleton, state, error, then request.
      this.repository.addLandActivity(AddActivityCallback.INSTANCE, new AddActivityStateCallback(), new AddActivityErrorCallback(), request);
   }

   /**
    * Shares activityState and activityError with add and delete. If a failed edit and a successful
    * delete overlap, observers keep whichever setValue ran last.
    */
   public final void editLandActivity(EditLandActivityRequest request) {
      Intrinsics.checkNotNullParameter(request, "request");
      final class EditActivityStateCallback extends Lambda implements Function1 {
         EditActivityStateCallback() {
            super(1);
         }

         public final void invoke(State it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LandViewModel.this.getActivityState().setValue(it);
         }

         @Override
         public Object invoke(Object o) {
            invoke((State) o);
            return Unit.INSTANCE;
         }
      }
      final class EditActivityErrorCallback extends Lambda implements Function1 {
         EditActivityErrorCallback() {
            super(1);
         }

         public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LandViewModel.this.getActivityError().setValue(it);
         }

         @Override
         public Object invoke(Object o) {
            invoke((String) o);
            return Unit.INSTANCE;
         }
      }
      this.repository.editLandActivity(EditActivityCallback.INSTANCE, new EditActivityStateCallback(), new EditActivityErrorCallback(), request);
   }

   /**
    * The third writer of the activity streams. Observers cannot tell a deletion's Success from an
    * addition's from the State alone.
    */
   public final void deleteLandActivity(DeleteLandActivityRequest request) {
      Intrinsics.checkNotNullParameter(request, "request");
      final class DeleteActivityStateCallback extends Lambda implements Function1 {
         DeleteActivityStateCallback() {
            super(1);
         }

         public final void invoke(State it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LandViewModel.this.getActivityState().setValue(it);
         }

         @Override
         public Object invoke(Object o) {
            invoke((State) o);
            return Unit.INSTANCE;
         }
      }
      final class DeleteActivityErrorCallback extends Lambda implements Function1 {
         DeleteActivityErrorCallback() {
            super(1);
         }

         public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LandViewModel.this.getActivityError().setValue(it);
         }

         @Override
         public Object invoke(Object o) {
            invoke((String) o);
            return Unit.INSTANCE;
         }
      }
      // DeleteActivityCallback.INSTANCE absorbs the response, so only the state and error
      // callbacks touch this ViewModel.
      this.repository.deleteLandActivity(DeleteActivityCallback.INSTANCE, new DeleteActivityStateCallback(), new DeleteActivityErrorCallback(), request);
   }

   /**
    * The repository method here is deleteRenviVio. State and errors go to the shared note
    * LiveData, so a delete and an edit in flight together report into one stream.
    */
   public final void deleteNote(DeleteNoteRequest request) {
      Intrinsics.checkNotNullParameter(request, "request");
      final class DeleteNoteStateCallback extends Lambda implements Function1 {
         DeleteNoteStateCallback() {
            super(1);
         }

         public final void invoke(State it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LandViewModel.this.getNoteState().setValue(it);
         }

         @Override
         public Object invoke(Object o) {
            invoke((State) o);
            return Unit.INSTANCE;
         }
      }
      final class DeleteNoteErrorCallback extends Lambda implements Function1 {
         DeleteNoteErrorCallback() {
            super(1);
         }

         public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LandViewModel.this.getNoteError().setValue(it);
         }

         @Override
         public Object invoke(Object o) {
            invoke((String) o);
            return Unit.INSTANCE;
         }
      }
      // DeleteNoteCallback.INSTANCE takes the response. Only the two local callbacks hold a
      // reference to this ViewModel.
      this.repository.deleteRenviVio(DeleteNoteCallback.INSTANCE, new DeleteNoteStateCallback(), new DeleteNoteErrorCallback(), request);
   }

   /**
    * This is the ViewModel's end-of-life hook. The repository's disposables are cleared first,
    * then the base class completes its clearing.
    */
   @Override
   protected void onCleared() {
      this.repository.clearDisposables();
      super.onCleared();
   }
}

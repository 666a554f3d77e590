/*
 * Loads a user's land collection and keeps a loaded flag in saved state. loadCollection hands the
 * repository three callbacks that copy the response, each State and each error message into
 * separate LiveData, which the getters expose for observers. isLandLoaded and setLandLoaded read
 * and write one Boolean under the key "land_loaded_state" in the SavedStateHandle, so the flag
 * lives in saved state rather than in a plain field. onCleared clears the repository's disposables
 * when the ViewModel ends.
 */
package land.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.repository.LandRepository;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.torviria.response.LandCollectionResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LandCollectionViewModel extends ViewModel {
   private final SavedStateHandle savedStateHandle;
   private final LandRepository repository;
   private final MutableLiveData<LandCollectionResponse> collectionResult;
   private final MutableLiveData<State> collectionState;
   private final MutableLiveData<String> collectionError;

   public LandCollectionViewModel(SavedStateHandle savedStateHandle) {
      super();
      Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
      this.savedStateHandle = savedStateHandle;
      // Each instance builds its own repository rather than sharing one, and onCleared clears this
      // same object.
      this.repository = new LandRepository();
      this.collectionResult = new MutableLiveData();
      this.collectionState = new MutableLiveData();
      this.collectionError = new MutableLiveData();
      // Created but never stored
      new MutableLiveData();
      new MutableLiveData();
   }

   public final MutableLiveData<LandCollectionResponse> getCollectionResult() {
      return this.collectionResult;
   }

   public final MutableLiveData<State> getCollectionState() {
      return this.collectionState;
   }

   public final MutableLiveData<String> getCollectionError() {
      return this.collectionError;
   }

   /**
    * Each call builds fresh callbacks bound to this ViewModel. If a second call starts before the
    * first finishes, both write the same three LiveData, and whichever setValue runs last is what
    * observers keep.
    */
   public final void loadCollection(String userId) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      final class CollectionResultCallback extends Lambda implements Function1 {
         CollectionResultCallback() {
            super(1);
         }

         public final void invoke(LandCollectionResponse it) {
            // A null response is rejected here, so collectionResult never receives null from this
            // path.
            Intrinsics.checkNotNullParameter(it, "it");
            // LiveData.setValue is the main-thread setter, so this callback relies on the
            // repository invoking it on the main thread.
            LandCollectionViewModel.this.getCollectionResult().setValue(it);
         }

         @Override
         public Object invoke(Object o) {
            invoke((LandCollectionResponse) o);
            return Unit.INSTANCE;
         }
      }
      final class CollectionStateCallback extends Lambda implements Function1 {
         CollectionStateCallback() {
            super(1);
         }

         public final void invoke(State it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LandCollectionViewModel.this.getCollectionState().setValue(it);
         }

         @Override
         public Object invoke(Object o) {
            invoke((State) o);
            return Unit.INSTANCE;
         }
      }
      final class CollectionErrorCallback extends Lambda implements Function1 {
         CollectionErrorCallback() {
            super(1);
         }

         public final void invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            LandCollectionViewModel.this.getCollectionError().setValue(it);
         }

         @Override
         public Object invoke(Object o) {
            invoke((String) o);
            return Unit.INSTANCE;
         }
      }
      this.repository.getLandCollection(new CollectionResultCallback(), new CollectionStateCallback(), new CollectionErrorCallback(), userId);
   }

   public final boolean isLandLoaded() {
      // A missing key yields null and so false. A stored value is cast to Boolean, so anything
      // else under this key throws ClassCastException. Example: after setLandLoaded(true),
      // isLandLoaded() returns true; on a handle where it was never set, it returns false.
      Object value = this.savedStateHandle.get("land_loaded_state");
      boolean loaded;
      if (value != null) {
         if ((Boolean)value) {
            loaded = true;
         } else {
            loaded = false;
         }
      } else {
         loaded = false;
      }

      return loaded;
   }

   public final void setLandLoaded(boolean loaded) {
      // The boolean is boxed and stored under the same key that isLandLoaded reads, so the two
      // must keep the key string identical.
      this.savedStateHandle.set("land_loaded_state", loaded);
   }

   @Override
   protected void onCleared() {
      // The repository's disposables are cleared here, before the base class finishes its own
      // clearing.
      this.repository.clearDisposables();
      super.onCleared();
   }
}

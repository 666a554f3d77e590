/*
 * Forwards like and saved-article requests for one article and user to WelraRiaRepository and
 * republishes what comes back through LiveData. Each public request method checks both ids for
 * null, builds three callbacks for the success payload, the error message and State updates, then
 * makes one repository call. loadLikes calls likeArticle, likeArticle calls unlikeArticle,
 * loadSavedArticles calls fetchSavedArticles and saveArticle calls fetchArticleList. onCleared
 * calls clear on the repository once the ViewModel is discarded.
 */
package viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.welraria.WelraRiaLike;
import com.welnovel.drtania.mvvm.data.models.welraria.WelraRiaSavedArticles;

import app.repository.WelraRiaRepository;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * loadLikes and likeArticle share the like, error and state fields. loadSavedArticles and
 * saveArticle share the saved article, saved error and saved state fields. Observers of a pair
 * get both operations' results in one stream.
 */
public final class WelraRiaViewModel extends ViewModel {
   /**
    * One repository per ViewModel, shared by all four request methods.
    */
   private final WelraRiaRepository repository;
   /**
    * Holds only the latest response; a new like or load result replaces it.
    */
   private final MutableLiveData<WelraRiaLike> likeLiveData;
   private final MutableLiveData<State> stateLiveData;
   private final MutableLiveData<String> errorLiveData;
   /**
    * Same single-value rule for the saved-article responses.
    */
   private final MutableLiveData<WelraRiaSavedArticles> savedArticlesLiveData;
   private final MutableLiveData<State> savedStateLiveData;
   private final MutableLiveData<String> savedErrorLiveData;

   public WelraRiaViewModel() {
      this.repository = new WelraRiaRepository();
      this.likeLiveData = new MutableLiveData();
      this.stateLiveData = new MutableLiveData();
      this.errorLiveData = new MutableLiveData();
      this.savedArticlesLiveData = new MutableLiveData();
      this.savedStateLiveData = new MutableLiveData();
      this.savedErrorLiveData = new MutableLiveData();
   }

   @Override
   protected void onCleared() {
      // Clears the repository before the base class's own cleanup; the ViewModel is not used again
      // after this call.
      this.repository.clear();
      super.onCleared();
   }

   /**
    * The getters hand out the mutable fields, so views observe them directly and any caller could
    * also set them.
    */
   @NonNull
   public final MutableLiveData<String> getErrorLiveData() {
      return this.errorLiveData;
   }

   @NonNull
   public final MutableLiveData<WelraRiaLike> getLikeLiveData() {
      return this.likeLiveData;
   }

   @NonNull
   public final MutableLiveData<State> getStateLiveData() {
      return this.stateLiveData;
   }

   /**
    * Reads whether the user likes the article, and its like count. The response goes to
    * getLikeLiveData, and failures and states go to the general error and state fields.
    */
   public final void loadLikes(@NonNull String articleId, @NonNull String userId) {
      // Null ids fail here through Intrinsics, before any callback is built or request sent.
      Intrinsics.checkNotNullParameter(articleId, "articleId");
      Intrinsics.checkNotNullParameter(userId, "userId");
      // The callbacks capture this ViewModel and call setValue on it, which LiveData permits only
      // on the main thread, so the repository must call back there.
      Function1 onSuccessConsumer = new Function1() {
         public final void publish(@NonNull WelraRiaLike it) {
            Intrinsics.checkNotNullParameter(it, "it");
            WelraRiaViewModel.this.getLikeLiveData().setValue(it);
         }

         @Override
         @NonNull
         public Object invoke(Object value) {
            // invoke is what the repository calls; the cast throws ClassCastException for anything
            // but a WelraRiaLike, and Unit.INSTANCE satisfies the Kotlin function's return type.
            this.publish((WelraRiaLike)value);
            return Unit.INSTANCE;
         }
      };
      Function1 onErrorConsumer = new Function1() {
         public final void publish(@NonNull String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            WelraRiaViewModel.this.getErrorLiveData().setValue(it);
         }

         @Override
         @NonNull
         public Object invoke(Object value) {
            // A String is expected here; the message goes into the general error field that
            // likeArticle also writes.
            this.publish((String)value);
            return Unit.INSTANCE;
         }
      };
      Function1 stateConsumer = new Function1() {
         public final void publish(@NonNull State it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // States from this request interleave with likeArticle's in the same field.
            WelraRiaViewModel.this.getStateLiveData().setValue(it);
         }

         @Override
         @NonNull
         public Object invoke(Object value) {
            this.publish((State)value);
            return Unit.INSTANCE;
         }
      };
      // Calls the repository's likeArticle, passing articleId then userId in that order.
      this.repository.likeArticle(onSuccessConsumer, onErrorConsumer, stateConsumer, articleId, userId);
   }

   /**
    * Reads the user's saved article ids through fetchSavedArticles on the repository. Its
    * response, errors and states go to the saved fields, not the like fields.
    */
   public final void loadSavedArticles(@NonNull String articleId, @NonNull String userId) {
      // Both ids are checked and passed on, articleId first.
      Intrinsics.checkNotNullParameter(articleId, "articleId");
      Intrinsics.checkNotNullParameter(userId, "userId");
      Function1 onSuccessConsumer = new Function1() {
         public final void publish(@NonNull WelraRiaSavedArticles it) {
            Intrinsics.checkNotNullParameter(it, "it");
            WelraRiaViewModel.this.getSavedArticlesLiveData().setValue(it);
         }

         @Override
         @NonNull
         public Object invoke(Object value) {
            // Cast to WelraRiaSavedArticles; a different payload type throws ClassCastException.
            this.publish((WelraRiaSavedArticles)value);
            return Unit.INSTANCE;
         }
      };
      Function1 onErrorConsumer = new Function1() {
         public final void publish(@NonNull String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Failures of this read land in the saved error field, separate from like failures, so
            // a like error does not show to observers of saved errors.
            WelraRiaViewModel.this.getSavedErrorLiveData().setValue(it);
         }

         @Override
         @NonNull
         public Object invoke(Object value) {
            this.publish((String)value);
            return Unit.INSTANCE;
         }
      };
      Function1 stateConsumer = new Function1() {
         public final void publish(@NonNull State it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Saved state is tracked apart from the like state, so both kinds of request can
            // report progress at the same time.
            WelraRiaViewModel.this.getSavedStateLiveData().setValue(it);
         }

         @Override
         @NonNull
         public Object invoke(Object value) {
            this.publish((State)value);
            return Unit.INSTANCE;
         }
      };
      // Argument order matches the other calls: the three callbacks, then articleId, then userId.
      this.repository.fetchSavedArticles(onSuccessConsumer, onErrorConsumer, stateConsumer, articleId, userId);
   }

   @NonNull
   public final MutableLiveData<String> getSavedErrorLiveData() {
      return this.savedErrorLiveData;
   }

   @NonNull
   public final MutableLiveData<WelraRiaSavedArticles> getSavedArticlesLiveData() {
      return this.savedArticlesLiveData;
   }

   @NonNull
   public final MutableLiveData<State> getSavedStateLiveData() {
      return this.savedStateLiveData;
   }

   /**
    * Likes the article, or takes the like back when the user already likes it: the server toggles.
    * Shares every output field with loadLikes; the WelraRiaLike content tells the new state.
    */
   public final void likeArticle(@NonNull String articleId, @NonNull String userId) {
      Intrinsics.checkNotNullParameter(articleId, "articleId");
      Intrinsics.checkNotNullParameter(userId, "userId");
      // Built the same way as in loadLikes; only the repository method differs.
      Function1 onSuccessConsumer = new Function1() {
         public final void publish(@NonNull WelraRiaLike it) {
            Intrinsics.checkNotNullParameter(it, "it");
            WelraRiaViewModel.this.getLikeLiveData().setValue(it);
         }

         @Override
         @NonNull
         public Object invoke(Object value) {
            this.publish((WelraRiaLike)value);
            return Unit.INSTANCE;
         }
      };
      Function1 onErrorConsumer = new Function1() {
         public final void publish(@NonNull String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Errors from this action and from loadLikes both end up in getErrorLiveData, so the
            // message alone does not tell which request failed.
            WelraRiaViewModel.this.getErrorLiveData().setValue(it);
         }

         @Override
         @NonNull
         public Object invoke(Object value) {
            this.publish((String)value);
            return Unit.INSTANCE;
         }
      };
      Function1 stateConsumer = new Function1() {
         public final void publish(@NonNull State it) {
            Intrinsics.checkNotNullParameter(it, "it");
            WelraRiaViewModel.this.getStateLiveData().setValue(it);
         }

         @Override
         @NonNull
         public Object invoke(Object value) {
            this.publish((State)value);
            return Unit.INSTANCE;
         }
      };
      // Calls the repository's unlikeArticle with the same callbacks and id order as loadLikes.
      this.repository.unlikeArticle(onSuccessConsumer, onErrorConsumer, stateConsumer, articleId, userId);
   }

   /**
    * Saves the article, or removes it when already saved (the server toggles), through
    * fetchArticleList on the repository. The results land in the same saved fields as
    * loadSavedArticles.
    */
   public final void saveArticle(@NonNull String articleId, @NonNull String userId) {
      Intrinsics.checkNotNullParameter(articleId, "articleId");
      Intrinsics.checkNotNullParameter(userId, "userId");
      // Same callback targets as loadSavedArticles, so a save result replaces any previously
      // loaded value in getSavedArticlesLiveData.
      Function1 onSuccessConsumer = new Function1() {
         public final void publish(@NonNull WelraRiaSavedArticles it) {
            Intrinsics.checkNotNullParameter(it, "it");
            WelraRiaViewModel.this.getSavedArticlesLiveData().setValue(it);
         }

         @Override
         @NonNull
         public Object invoke(Object value) {
            this.publish((WelraRiaSavedArticles)value);
            return Unit.INSTANCE;
         }
      };
      Function1 onErrorConsumer = new Function1() {
         public final void publish(@NonNull String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // saveArticle errors go to the saved error field, next to loadSavedArticles errors.
            WelraRiaViewModel.this.getSavedErrorLiveData().setValue(it);
         }

         @Override
         @NonNull
         public Object invoke(Object value) {
            this.publish((String)value);
            return Unit.INSTANCE;
         }
      };
      Function1 stateConsumer = new Function1() {
         public final void publish(@NonNull State it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // State changes from the save reach the saved state field, never the general one.
            WelraRiaViewModel.this.getSavedStateLiveData().setValue(it);
         }

         @Override
         @NonNull
         public Object invoke(Object value) {
            this.publish((State)value);
            return Unit.INSTANCE;
         }
      };
      // fetchArticleList receives the callbacks first, then articleId and userId.
      this.repository.fetchArticleList(onSuccessConsumer, onErrorConsumer, stateConsumer, articleId, userId);
   }
}

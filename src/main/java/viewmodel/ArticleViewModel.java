/*
 * Loads article lists by turning paging and filter arguments into a query map for
 * NewsRepository.searchNews and republishing what it reports through LiveData. Each load passes
 * three callbacks: the result array goes to the article field, an error message to the error
 * field, and each State update to the state field, so observers watch all three together. The
 * repository is released in onCleared when the ViewModel is discarded.
 */
package viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welnovel.drtania.mvvm.data.models.State;

import app.repository.NewsRepository;

import com.google.gson.JsonArray;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleViewModel extends ViewModel {
   /**
    * Created with the ViewModel and shared by every load call.
    */
   private final NewsRepository repository;
   /**
    * Each new load replaces the previous array rather than appending to it, so paging callers must
    * merge pages themselves.
    */
   private final MutableLiveData<JsonArray> articlesLiveData;
   private final MutableLiveData<State> stateLiveData;
   private final MutableLiveData<String> errorLiveData;
   private final MutableLiveData<JsonArray> featuredLiveData;
   private final MutableLiveData<State> featuredStateLiveData;
   private final MutableLiveData<String> featuredErrorLiveData;

   public ArticleViewModel() {
      this.repository = new NewsRepository();
      this.articlesLiveData = new MutableLiveData();
      this.stateLiveData = new MutableLiveData();
      this.errorLiveData = new MutableLiveData();
      this.featuredLiveData = new MutableLiveData();
      this.featuredStateLiveData = new MutableLiveData();
      this.featuredErrorLiveData = new MutableLiveData();
   }

   @Override
   protected void onCleared() {
      // Releases the repository before the base class's cleanup; the ViewModel is not used again
      // after this call.
      this.repository.dispose();
      super.onCleared();
   }

   public final void loadArticles(int start, int limit, String topic, String category) {
      Intrinsics.checkNotNullParameter(topic, "topic");
      Intrinsics.checkNotNullParameter(category, "category");
      // Every call sorts newest first and keeps only non-draft articles; the filters and paging
      // keys are added after these.
      final Map<String, String> params = new HashMap<>();
      params.put("_sort", "published_date:desc");
      params.put("draft", "false");
      boolean hasTopic;
      // An empty topic adds no filter at all, rather than matching an empty name.
      if (topic.length() > 0) {
         hasTopic = true;
      } else {
         hasTopic = false;
      }

      if (hasTopic) {
         params.put("category.category_name", topic);
      }

      boolean hasCategory;
      if (category.length() > 0) {
         hasCategory = true;
      } else {
         hasCategory = false;
      }

      if (hasCategory) {
         params.put("article_category.category_name", category);
      }

      // Paging values go in as strings. For start 20, limit 10, topic "" and category "Health",
      // the map ends up with _sort, draft, article_category.category_name=Health, _start=20 and
      // _limit=10, and no topic key.
      params.put("_start", String.valueOf(start));
      params.put("_limit", String.valueOf(limit));
      // The callbacks use setValue, which LiveData accepts only on the main thread, so the
      // repository must invoke them there.
      Function1 onSuccessConsumer = new Function1() {
         public final void publish(@NonNull JsonArray it) {
            Intrinsics.checkNotNullParameter(it, "it");
            ArticleViewModel.this.getArticlesLiveData().setValue(it);
         }

         @Override
         @NonNull
         public Object invoke(Object value) {
            // invoke is the entry point the repository calls; the cast throws ClassCastException
            // if anything but a JsonArray arrives, and Unit.INSTANCE is returned to satisfy the
            // Kotlin function type.
            this.publish((JsonArray)value);
            return Unit.INSTANCE;
         }
      };
      Function1 onErrorConsumer = new Function1() {
         public final void publish(@NonNull String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            ArticleViewModel.this.getErrorLiveData().setValue(it);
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
            ArticleViewModel.this.getStateLiveData().setValue(it);
         }

         @Override
         @NonNull
         public Object invoke(Object value) {
            this.publish((State)value);
            return Unit.INSTANCE;
         }
      };
      // The final argument is an empty list; the filters are passed in the map.
      this.repository.searchNews(onSuccessConsumer, onErrorConsumer, stateConsumer, params, CollectionsKt.emptyList());
   }

   /**
    * The getters return the mutable fields themselves, so callers can also set values into them.
    */
   @NonNull
   public final MutableLiveData<String> getErrorLiveData() {
      return this.errorLiveData;
   }

   @NonNull
   public final MutableLiveData<JsonArray> getArticlesLiveData() {
      return this.articlesLiveData;
   }

   /**
    * Same query as loadArticles with no topic filter and the category fixed to "WelraRia". It
    * writes to the same article, error and state fields, so observers cannot tell which load a
    * result came from.
    */
   public final void loadWelraRiaArticles(int start, int limit) {
      // Builds the same base keys as loadArticles but always sets the category, so no empty-string
      // check is needed here.
      final Map<String, String> params = new HashMap<>();
      params.put("_sort", "published_date:desc");
      params.put("draft", "false");
      params.put("_start", String.valueOf(start));
      params.put("_limit", String.valueOf(limit));
      params.put("article_category.category_name", "WelraRia");
      Function1 onSuccessConsumer = new Function1() {
         public final void publish(@NonNull JsonArray it) {
            Intrinsics.checkNotNullParameter(it, "it");
            ArticleViewModel.this.getArticlesLiveData().setValue(it);
         }

         @Override
         @NonNull
         public Object invoke(Object value) {
            // Same cast and Unit return as in loadArticles.
            this.publish((JsonArray)value);
            return Unit.INSTANCE;
         }
      };
      Function1 onErrorConsumer = new Function1() {
         public final void publish(@NonNull String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            ArticleViewModel.this.getErrorLiveData().setValue(it);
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
            ArticleViewModel.this.getStateLiveData().setValue(it);
         }

         @Override
         @NonNull
         public Object invoke(Object value) {
            this.publish((State)value);
            return Unit.INSTANCE;
         }
      };
      // Same repository call as loadArticles, differing only in the map contents.
      this.repository.searchNews(onSuccessConsumer, onErrorConsumer, stateConsumer, params, CollectionsKt.emptyList());
   }

   @NonNull
   public final MutableLiveData<State> getStateLiveData() {
      return this.stateLiveData;
   }

   @NonNull
   public final MutableLiveData<String> getFeaturedErrorLiveData() {
      return this.featuredErrorLiveData;
   }

   @NonNull
   public final MutableLiveData<JsonArray> getFeaturedLiveData() {
      return this.featuredLiveData;
   }

   @NonNull
   public final MutableLiveData<State> getFeaturedStateLiveData() {
      return this.featuredStateLiveData;
   }
}

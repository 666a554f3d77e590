/*
 * Exposes catalog search and suggestion lookups as LiveData. searchCatalog and suggestCatalog each
 * build three Function1 callbacks and pass them, with the term, to a PlantCatalogRepository call.
 * The repository decides when to invoke them. Each callback only stores its argument in one of two
 * parallel sets of term, state and result holders. The repository is owned by this instance and is
 * disposed in onCleared.
 */
package catalog.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welnovel.drtania.mvvm.data.database.PlantCatalogDatabase;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.catalog.CatalogSearchModel;

import app.repository.PlantCatalogRepository;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CatalogSearchViewModel extends ViewModel {
    /**
     * Created from the injected database in the constructor and never reassigned, so every search
     * in this ViewModel goes through the same repository.
     */
    private final PlantCatalogRepository repository;
    /**
     * Search and suggestion keep separate term, state and result holders, so callbacks of one
     * lookup never write to the other's holders.
     */
    private final MutableLiveData<String> searchTerm = new MutableLiveData<>();
    private final MutableLiveData<State> searchState = new MutableLiveData<>();
    private final MutableLiveData<CatalogSearchModel> searchResults = new MutableLiveData<>();
    private final MutableLiveData<String> suggestionTerm = new MutableLiveData<>();
    private final MutableLiveData<State> suggestionState = new MutableLiveData<>();
    private final MutableLiveData<CatalogSearchModel> suggestionResults = new MutableLiveData<>();

    public CatalogSearchViewModel(PlantCatalogDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        this.repository = new PlantCatalogRepository(database);
    }

    @Override
    protected void onCleared() {
        // Releases the repository's work through disposeAll before delegating to ViewModel's own
        // cleanup.
        this.repository.disposeAll();
        super.onCleared();
    }

    public final MutableLiveData<String> getSearchTerm() {
        return this.searchTerm;
    }

    public final MutableLiveData<CatalogSearchModel> getSearchResults() {
        return this.searchResults;
    }

    public final MutableLiveData<State> getSearchState() {
        return this.searchState;
    }

    public final MutableLiveData<String> getSuggestionTerm() {
        return this.suggestionTerm;
    }

    public final MutableLiveData<CatalogSearchModel> getSuggestionResults() {
        return this.suggestionResults;
    }

    public final MutableLiveData<State> getSuggestionState() {
        return this.suggestionState;
    }

    public final void searchCatalog(String term) {
        // Rejects a null term before any callback is built or the repository is called.
        Intrinsics.checkNotNullParameter(term, "term");
        // Each local class is a Kotlin Function1: invoke casts the untyped argument, passes it to
        // accept and returns Unit.INSTANCE as Kotlin's empty result; a value of the wrong type
        // fails with ClassCastException.
        final class SearchResultsCallback extends Lambda implements Function1 {
            SearchResultsCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((CatalogSearchModel) o);
                return Unit.INSTANCE;
            }

            public final void accept(CatalogSearchModel it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // LiveData.setValue must run on the main thread, so the repository has to invoke
                // this callback there.
                CatalogSearchViewModel.this.getSearchResults().setValue(it);
            }
        }
        final class SearchTermCallback extends Lambda implements Function1 {
            SearchTermCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((String) o);
                return Unit.INSTANCE;
            }

            public final void accept(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                CatalogSearchViewModel.this.getSearchTerm().setValue(it);
            }
        }
        final class SearchStateCallback extends Lambda implements Function1 {
            SearchStateCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((State) o);
                return Unit.INSTANCE;
            }

            public final void accept(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                CatalogSearchViewModel.this.getSearchState().setValue(it);
            }
        }
        // Order matters: results, term callback, state callback, then the term. All three are raw
        // Function1, so swapping two still compiles but fails with ClassCastException once the
        // repository calls them.
        this.repository.searchCatalog(new SearchResultsCallback(), new SearchTermCallback(), new SearchStateCallback(), term);
    }

    public final void suggestCatalog(String term) {
        Intrinsics.checkNotNullParameter(term, "term");
        final class SuggestionResultsCallback extends Lambda implements Function1 {
            SuggestionResultsCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((CatalogSearchModel) o);
                return Unit.INSTANCE;
            }

            public final void accept(CatalogSearchModel it) {
                Intrinsics.checkNotNullParameter(it, "it");
                CatalogSearchViewModel.this.getSuggestionResults().setValue(it);
            }
        }
        final class SuggestionTermCallback extends Lambda implements Function1 {
            SuggestionTermCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((String) o);
                return Unit.INSTANCE;
            }

            public final void accept(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                CatalogSearchViewModel.this.getSuggestionTerm().setValue(it);
            }
        }
        final class SuggestionStateCallback extends Lambda implements Function1 {
            SuggestionStateCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((State) o);
                return Unit.INSTANCE;
            }

            public final void accept(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                CatalogSearchViewModel.this.getSuggestionState().setValue(it);
            }
        }
        // Same pattern as searchCatalog but through searchPlantsByTerm, and each callback writes
        // only the suggestion holders.
        this.repository.searchPlantsByTerm(new SuggestionResultsCallback(), new SuggestionTermCallback(), new SuggestionStateCallback(), term);
    }
}

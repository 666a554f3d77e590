/*
 * Backs catalog screens by turning repository requests into LiveData updates. Each load method
 * builds small Function1 callbacks and hands them to a PlantCatalogRepository method, and each
 * callback writes its argument into one MutableLiveData. Several requests share targets: diseases,
 * diseaseSearch and diseaseState are filled by three disease loaders, and diseaseTerm and
 * plantDetailState are filled by two plant loaders, so the last response written wins.
 * sortDiseases reorders whatever diseases holds. A separate step counter drives an Rx
 * PublishSubject through startStep, advanceStep, resetStep, reloadData and clearState.
 */
package catalog.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welnovel.drtania.control.DiseaseType;
import com.welnovel.drtania.control.PlantType;
import com.welnovel.drtania.mvvm.data.database.PlantCatalogDatabase;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.catalog.room.DiseaseRoomModel;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantWithDiseases;
import com.welnovel.drtania.mvvm.data.models.taniastore.TaniaStoreProductsResponse;

import app.common.ProgressInfo;

import app.repository.PlantCatalogRepository;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import logging.Logger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiseaseViewModel extends ViewModel {

    /**
     * Owned by this instance; every load method routes through it, and onCleared disposes it.
     */
    private final PlantCatalogRepository repository;

    /**
     * Written only by observeSteps, from the String callback of fetchPlantCount.
     */
    private final MutableLiveData<String> keyword = new MutableLiveData<>();

    /**
     * Filled by observeSteps from the repository's plant count call; it is separate from the step
     * field and stepSubject.
     */
    private final MutableLiveData<Integer> stepValue = new MutableLiveData<>();

    private final MutableLiveData<State> plantState = new MutableLiveData<>();

    private final MutableLiveData<String> symptomsTerm = new MutableLiveData<>();

    private final MutableLiveData<State> symptomsState = new MutableLiveData<>();

    /**
     * Holds ProgressInfo values from loadSymptoms; with symptomsTerm and symptomsState it forms
     * the outputs of that request.
     */
    private final MutableLiveData<ProgressInfo> symptomsQuery = new MutableLiveData<>();

    private final MutableLiveData<String> diseaseTerm = new MutableLiveData<>();

    private final MutableLiveData<State> plantDetailState = new MutableLiveData<>();

    private final MutableLiveData<List<PlantWithDiseases>> plantsWithDiseases = new MutableLiveData<>();

    private final MutableLiveData<PlantWithDiseases> selectedPlant = new MutableLiveData<>();

    /**
     * Receives the String callback of all three disease loaders.
     */
    private final MutableLiveData<String> diseaseSearch = new MutableLiveData<>();

    private final MutableLiveData<State> diseaseState = new MutableLiveData<>();

    /**
     * Shared output of loadDiseasesFor, loadAllDiseases, loadDiseasesByList and sortDiseases;
     * whichever writes last defines what observers see.
     */
    private final MutableLiveData<List<DiseaseRoomModel>> diseases = new MutableLiveData<>();

    /**
     * Not final and seeded with an empty list in the constructor, so the first observer sees an
     * empty list rather than null; selectedItems below is seeded the same way.
     */
    private MutableLiveData<List<DiseaseType>> selectedSymptoms = new MutableLiveData<>();

    private MutableLiveData<List<PlantType>> selectedItems = new MutableLiveData<>();

    /**
     * loading and errorMessage are written only by loadLoadingState; successFlag and
     * successMessage are written only by loadSuccess.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    private final MutableLiveData<Boolean> successFlag = new MutableLiveData<>();

    private final MutableLiveData<String> successMessage = new MutableLiveData<>();

    /**
     * products, productsError and productsState are written only by loadProducts.
     */
    private final MutableLiveData<List<TaniaStoreProductsResponse.Product>> products = new MutableLiveData<>();

    private final MutableLiveData<String> productsError = new MutableLiveData<>();

    private final MutableLiveData<State> productsState = new MutableLiveData<>();

    /**
     * Replaced by clearState, so observers must fetch the subject again through
     * getLoadStatus after a reset.
     */
    private PublishSubject<Integer> stepSubject = PublishSubject.create();

    /**
     * Tracks the last value emitted by startStep, advanceStep or resetStep. reloadData and
     * clearState leave it unchanged.
     */
    private int step = 0;

    public DiseaseViewModel(PlantCatalogDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        this.repository = new PlantCatalogRepository(database);
        new MutableLiveData<>();
        new MutableLiveData<>();
        // Seeds both selections with empty lists; loadDiseasesFor later replaces selectedSymptoms
        // with a copy of the caller's list.
        this.selectedSymptoms.setValue(new ArrayList());
        this.selectedItems.setValue(new ArrayList());
    }

    // Calls sortDiseases with every flag whose bit is set in mask replaced by false.
    public static void applySort(DiseaseViewModel viewModel, boolean sortByLatinName, boolean sortByGeneralName,
                                           boolean sortByCauseCategory, boolean sortByPlantId, int mask, Object marker) {
        // Each mask bit clears one flag: 1 is Latin name, 2 is general name, 4 is cause category
        // and 8 is plant id. For example, flags (true, true, true, false) with mask 3 become
        // (false, false, true, false), so diseases sort by cause category.
        viewModel.sortDiseases((mask & 1) != 0 ? false : sortByLatinName, (mask & 2) != 0 ? false : sortByGeneralName,
                (mask & 4) != 0 ? false : sortByCauseCategory, (mask & 8) != 0 ? false : sortByPlantId);
    }

    /**
     * With both lists empty it falls back to loadAllDiseases and returns, leaving selectedSymptoms
     * untouched; otherwise it asks the repository to filter by plants and symptoms and records the
     * symptom selection.
     */
    public final void loadDiseasesFor(List<String> listPlant, List<? extends DiseaseType> listSymptoms) {
        Intrinsics.checkNotNullParameter(listPlant, "listPlant");
        Intrinsics.checkNotNullParameter(listSymptoms, "listSymptoms");
        Logger.log("ListSymptoms:" + listSymptoms + "|" + ("listPlant:" + listPlant));
        if (listPlant.isEmpty() && listSymptoms.isEmpty()) {
            loadAllDiseases();
            return;
        }
        // Every callback class here has the same shape: invoke casts the raw argument, calls
        // accept and returns Unit.INSTANCE, and accept null-checks before setValue, which must run
        // on the main thread.
        final class FilteredDiseasesCallback extends Lambda implements Function1 {
            FilteredDiseasesCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((List) o);
                return Unit.INSTANCE;
            }

            public final void accept(List<DiseaseRoomModel> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getDiseases().setValue(it);
            }
        }
        final class FilterErrorCallback extends Lambda implements Function1 {
            FilterErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((String) o);
                return Unit.INSTANCE;
            }

            public final void accept(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getDiseaseSearch().setValue(it);
            }
        }
        final class FilterStateCallback extends Lambda implements Function1 {
            FilterStateCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((State) o);
                return Unit.INSTANCE;
            }

            public final void accept(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getDiseaseState().setValue(it);
            }
        }
        // All callbacks are raw Function1, so a wrong argument order still compiles but fails with
        // ClassCastException when invoked.
        this.repository.filterDiseases(new FilteredDiseasesCallback(), new FilterErrorCallback(), new FilterStateCallback(), listPlant, listSymptoms);
        // postValue may be called from any thread and delivers later on the main thread, so
        // observers see the new selection only after this method returns; toList copies the list,
        // so later changes to the caller's list do not show up here.
        this.selectedSymptoms.postValue(CollectionsKt.toList(listSymptoms));
    }

    public final MutableLiveData<List<PlantType>> getSelectedItems() {
        return this.selectedItems;
    }

    public final MutableLiveData<List<DiseaseType>> getSelectedSymptoms() {
        return this.selectedSymptoms;
    }

    public final PublishSubject<Integer> getLoadStatus() {
        return this.stepSubject;
    }

    /**
     * The plant goes to selectedPlant, while the String and the State go to diseaseTerm and
     * plantDetailState, which loadPlantsWithDiseases also writes, so overlapping requests
     * overwrite each other's status.
     */
    public final void loadPlant(String plantId) {
        Intrinsics.checkNotNullParameter(plantId, "plantId");
        final class PlantCallback extends Lambda implements Function1 {
            PlantCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((PlantWithDiseases) o);
                return Unit.INSTANCE;
            }

            public final void accept(PlantWithDiseases it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getSelectedPlant().setValue(it);
            }
        }
        final class PlantErrorCallback extends Lambda implements Function1 {
            PlantErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((String) o);
                return Unit.INSTANCE;
            }

            public final void accept(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getDiseaseTerm().setValue(it);
            }
        }
        final class PlantStateCallback extends Lambda implements Function1 {
            PlantStateCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((State) o);
                return Unit.INSTANCE;
            }

            public final void accept(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getPlantDetailState().setValue(it);
            }
        }
        this.repository.fetchPlantWithDiseases(new PlantCallback(), new PlantErrorCallback(), new PlantStateCallback(), plantId);
    }

    /**
     * Note the order here: products, then the State callback, then the String callback, unlike the
     * other loaders, which pass the String callback second.
     */
    public final void loadProducts(String activeIngredient, String diseaseId) {
        Intrinsics.checkNotNullParameter(activeIngredient, "activeIngredient");
        Intrinsics.checkNotNullParameter(diseaseId, "diseaseId");
        final class ProductsCallback extends Lambda implements Function1 {
            ProductsCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((List) o);
                return Unit.INSTANCE;
            }

            public final void accept(List<TaniaStoreProductsResponse.Product> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getProducts().setValue(it);
            }
        }
        final class ProductsStateCallback extends Lambda implements Function1 {
            ProductsStateCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((State) o);
                return Unit.INSTANCE;
            }

            public final void accept(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getProductsState().setValue(it);
            }
        }
        final class ProductsErrorCallback extends Lambda implements Function1 {
            ProductsErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((String) o);
                return Unit.INSTANCE;
            }

            public final void accept(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getProductsError().setValue(it);
            }
        }
        this.repository.fetchProducts(new ProductsCallback(), new ProductsStateCallback(), new ProductsErrorCallback(), activeIngredient, diseaseId);
    }

    public final MutableLiveData<String> getProductsError() {
        return this.productsError;
    }

    public final MutableLiveData<List<TaniaStoreProductsResponse.Product>> getProducts() {
        return this.products;
    }

    public final MutableLiveData<State> getProductsState() {
        return this.productsState;
    }

    /**
     * Sorts the current diseases value with one comparator chosen by priority: general name, then
     * Latin name, then cause category, then plant id. For example, (true, true, false, false)
     * sorts by general name. A null list or all flags false changes nothing and notifies no
     * observer.
     */
    public final void sortDiseases(boolean sortByLatinName, boolean sortByGeneralName, boolean sortByCauseCategory, boolean sortByPlantId) {
        MutableLiveData<List<DiseaseRoomModel>> target;
        Comparator<DiseaseRoomModel> comparator;
        List<DiseaseRoomModel> list = this.diseases.getValue();
        if (list != null) {
            if (sortByGeneralName) {
                target = getDiseases();
                comparator = new ByDiseaseGeneralNameComparator<>();
            } else if (sortByLatinName) {
                target = getDiseases();
                comparator = new ByDiseaseLatinNameComparator<>();
            } else if (sortByCauseCategory) {
                target = getDiseases();
                comparator = new ByCauseCategoryComparator<>();
            } else if (!sortByPlantId) {
                return;
            } else {
                target = getDiseases();
                comparator = new ByPlantIdComparator<>();
            }
            // sortedWith returns a new list and leaves the old one unchanged, and setting it
            // notifies observers; a later load replaces the list without reapplying this order.
            target.setValue(CollectionsKt.sortedWith(list, comparator));
        }
    }

    public final MutableLiveData<State> getPlantState() {
        return this.plantState;
    }

    public final MutableLiveData<Integer> getStepValue() {
        return this.stepValue;
    }

    public final MutableLiveData<Boolean> getSuccessFlag() {
        return this.successFlag;
    }

    public final MutableLiveData<String> getSuccessMessage() {
        return this.successMessage;
    }

    /**
     * Starts the plant count request: the number goes to stepValue, the String to keyword and the
     * State to plantState.
     */
    public final void observeSteps() {
        final class StepValueCallback extends Lambda implements Function1 {
            StepValueCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // Accepts any Number and narrows it with intValue, so a Long beyond int range is
                // truncated.
                accept(((Number) o).intValue());
                return Unit.INSTANCE;
            }

            public final void accept(int value) {
                DiseaseViewModel.this.getStepValue().setValue(Integer.valueOf(value));
            }
        }
        final class KeywordCallback extends Lambda implements Function1 {
            KeywordCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((String) o);
                return Unit.INSTANCE;
            }

            public final void accept(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getKeyword().setValue(it);
            }
        }
        final class PlantCountStateCallback extends Lambda implements Function1 {
            PlantCountStateCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((State) o);
                return Unit.INSTANCE;
            }

            public final void accept(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getPlantState().setValue(it);
            }
        }
        this.repository.fetchPlantCount(new StepValueCallback(), new KeywordCallback(), new PlantCountStateCallback());
    }

    /**
     * Moves the counter from 1 to 2 after startStep, emitting the new value, and at 2 completes
     * the subject instead. For example, startStep emits 1, advanceStep emits 2, the next
     * advanceStep completes the subject, and step stays 2.
     */
    public final void advanceStep() {
        int current = this.step;
        if (current == 2) {
            // Later calls reach a completed subject until clearState replaces it.
            this.stepSubject.onComplete();
            return;
        }
        // Emits current + 1 before incrementing, so the emitted value matches the stored step
        // afterwards; after resetStep, the first call emits 1.
        this.stepSubject.onNext(Integer.valueOf(current + 1));
        this.step++;
    }

    public final void resetStep() {
        // A PublishSubject ignores onNext after completion, so once advanceStep or reloadData has
        // completed the subject this emits nothing, although step still becomes 0.
        this.stepSubject.onNext(0);
        this.step = 0;
    }

    public final void clearState() {
        // Subscribers of the old subject are neither completed nor sent anything more. Because
        // step is kept, a clearState at step 2 means the next advanceStep completes the new
        // subject without emitting.
        PublishSubject<Integer> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create<Int>()");
        this.stepSubject = subject;
    }

    public final void reloadData() {
        // Emits -1 as its own signal and then completes, so startStep, advanceStep and resetStep
        // emit nothing until clearState supplies a fresh subject.
        this.stepSubject.onNext(-1);
        this.stepSubject.onComplete();
    }

    @Override
    protected void onCleared() {
        // Disposes the repository's work before ViewModel's own cleanup; the step subject is
        // neither completed nor replaced here.
        this.repository.disposeAll();
        super.onCleared();
    }

    public final void startStep() {
        // Sets step to 1 whatever its previous value, after emitting 1.
        this.stepSubject.onNext(1);
        this.step = 1;
    }

    public final MutableLiveData<String> getKeyword() {
        return this.keyword;
    }

    /**
     * Calls checkCatalogEmpty; the Boolean goes to loading and the String to errorMessage.
     */
    public final void loadLoadingState() {
        final class LoadingCallback extends Lambda implements Function1 {
            LoadingCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((Boolean) o);
                return Unit.INSTANCE;
            }

            /**
             * The cast Boolean is unboxed on entry, so a null argument fails with
             * NullPointerException before setValue.
             */
            public final void accept(boolean value) {
                DiseaseViewModel.this.getLoading().setValue(Boolean.valueOf(value));
            }
        }
        final class LoadingErrorCallback extends Lambda implements Function1 {
            LoadingErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((String) o);
                return Unit.INSTANCE;
            }

            public final void accept(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getErrorMessage().setValue(it);
            }
        }
        this.repository.checkCatalogEmpty(new LoadingCallback(), new LoadingErrorCallback());
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    /**
     * Calls clearDatabaseAsync; the Boolean goes to successFlag and the String to successMessage.
     */
    public final void loadSuccess() {
        final class SuccessCallback extends Lambda implements Function1 {
            SuccessCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((Boolean) o);
                return Unit.INSTANCE;
            }

            public final void accept(boolean value) {
                DiseaseViewModel.this.getSuccessFlag().setValue(Boolean.valueOf(value));
            }
        }
        final class SuccessMessageCallback extends Lambda implements Function1 {
            SuccessMessageCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((String) o);
                return Unit.INSTANCE;
            }

            public final void accept(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getSuccessMessage().setValue(it);
            }
        }
        this.repository.clearDatabaseAsync(new SuccessCallback(), new SuccessMessageCallback());
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final MutableLiveData<String> getSymptomsTerm() {
        return this.symptomsTerm;
    }

    public final MutableLiveData<ProgressInfo> getSymptomsQuery() {
        return this.symptomsQuery;
    }

    public final MutableLiveData<State> getSymptomsState() {
        return this.symptomsState;
    }

    /**
     * Calls fetchRemoteCatalog with callbacks in the order String, State, ProgressInfo, which
     * write symptomsTerm, symptomsState and symptomsQuery.
     */
    public final void loadSymptoms() {
        final class SymptomsTermCallback extends Lambda implements Function1 {
            SymptomsTermCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((String) o);
                return Unit.INSTANCE;
            }

            public final void accept(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getSymptomsTerm().setValue(it);
            }
        }
        final class SymptomsStateCallback extends Lambda implements Function1 {
            SymptomsStateCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((State) o);
                return Unit.INSTANCE;
            }

            public final void accept(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getSymptomsState().setValue(it);
            }
        }
        final class SymptomsQueryCallback extends Lambda implements Function1 {
            SymptomsQueryCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((ProgressInfo) o);
                return Unit.INSTANCE;
            }

            public final void accept(ProgressInfo it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getSymptomsQuery().setValue(it);
            }
        }
        this.repository.fetchRemoteCatalog(new SymptomsTermCallback(), new SymptomsStateCallback(), new SymptomsQueryCallback());
    }

    public final MutableLiveData<PlantWithDiseases> getSelectedPlant() {
        return this.selectedPlant;
    }

    public final MutableLiveData<List<PlantWithDiseases>> getPlantsWithDiseases() {
        return this.plantsWithDiseases;
    }

    public final MutableLiveData<String> getDiseaseTerm() {
        return this.diseaseTerm;
    }

    public final MutableLiveData<State> getPlantDetailState() {
        return this.plantDetailState;
    }

    /**
     * Fills plantsWithDiseases and shares diseaseTerm and plantDetailState with loadPlant.
     */
    public final void loadPlantsWithDiseases() {
        final class PlantsWithDiseasesCallback extends Lambda implements Function1 {
            PlantsWithDiseasesCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((List) o);
                return Unit.INSTANCE;
            }

            public final void accept(List<PlantWithDiseases> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getPlantsWithDiseases().setValue(it);
            }
        }
        final class PlantsWithDiseasesErrorCallback extends Lambda implements Function1 {
            PlantsWithDiseasesErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((String) o);
                return Unit.INSTANCE;
            }

            public final void accept(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getDiseaseTerm().setValue(it);
            }
        }
        final class PlantsWithDiseasesStateCallback extends Lambda implements Function1 {
            PlantsWithDiseasesStateCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((State) o);
                return Unit.INSTANCE;
            }

            public final void accept(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getPlantDetailState().setValue(it);
            }
        }
        this.repository.fetchPlantsWithDiseases(new PlantsWithDiseasesCallback(), new PlantsWithDiseasesErrorCallback(), new PlantsWithDiseasesStateCallback());
    }

    public final MutableLiveData<List<DiseaseRoomModel>> getDiseases() {
        return this.diseases;
    }

    public final MutableLiveData<String> getDiseaseSearch() {
        return this.diseaseSearch;
    }

    public final MutableLiveData<State> getDiseaseState() {
        return this.diseaseState;
    }

    /**
     * Unfiltered counterpart of loadDiseasesFor that writes the same three LiveData; it does not
     * touch selectedSymptoms, and no earlier sort is reapplied to the result.
     */
    public final void loadAllDiseases() {
        final class AllDiseasesCallback extends Lambda implements Function1 {
            AllDiseasesCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((List) o);
                return Unit.INSTANCE;
            }

            public final void accept(List<DiseaseRoomModel> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getDiseases().setValue(it);
            }
        }
        final class AllDiseasesErrorCallback extends Lambda implements Function1 {
            AllDiseasesErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((String) o);
                return Unit.INSTANCE;
            }

            public final void accept(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getDiseaseSearch().setValue(it);
            }
        }
        final class AllDiseasesStateCallback extends Lambda implements Function1 {
            AllDiseasesStateCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((State) o);
                return Unit.INSTANCE;
            }

            public final void accept(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getDiseaseState().setValue(it);
            }
        }
        this.repository.fetchAllDiseases(new AllDiseasesCallback(), new AllDiseasesErrorCallback(), new AllDiseasesStateCallback());
    }

    /**
     * Only two callbacks are passed, so this path never updates diseaseState; the String list goes
     * last.
     */
    public final void loadDiseasesByList(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        final class DiseasesByListCallback extends Lambda implements Function1 {
            DiseasesByListCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((List) o);
                return Unit.INSTANCE;
            }

            public final void accept(List<DiseaseRoomModel> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getDiseases().setValue(it);
            }
        }
        final class DiseasesByListErrorCallback extends Lambda implements Function1 {
            DiseasesByListErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                accept((String) o);
                return Unit.INSTANCE;
            }

            public final void accept(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DiseaseViewModel.this.getDiseaseSearch().setValue(it);
            }
        }
        this.repository.fetchDiseasesByIds(new DiseasesByListCallback(), new DiseasesByListErrorCallback(), list);
    }
}

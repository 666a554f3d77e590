/*
 * Holds the screen's LiveData for two loads: products fetched with a ProductRequest, and a
 * latest-news JsonArray. Each load hands its repository three Kotlin function objects, and each
 * writes what it receives into its own MutableLiveData. Observers therefore see data, message text
 * and State separately. Product loads feed products, statusMessage and state; detail loads feed
 * details, errorMessage and detailState. Both repositories are disposed when the ViewModel is
 * cleared.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.taniastore.ProductRequest;
import com.welnovel.drtania.mvvm.data.models.taniastore.TaniaStoreProductsResponse;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.repository.NewsRepository;
import app.repository.ProductRepository;

public final class ChoosePlantViewModel extends ViewModel {

    private final ProductRepository productRepository = new ProductRepository();
    private final NewsRepository detailRepository = new NewsRepository();
    private final MutableLiveData<List<TaniaStoreProductsResponse.Product>> products = new MutableLiveData<>();
    private final MutableLiveData<String> statusMessage = new MutableLiveData<>();
    private final MutableLiveData<State> state = new MutableLiveData<>();
    private final MutableLiveData<JsonArray> details = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<State> detailState = new MutableLiveData<>();

    public ChoosePlantViewModel() {
        // Live data holders that are created but never stored
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        // onCleared is the ViewModel's final lifecycle call, so the repositories are released
        // here, before the base cleanup runs.
        detailRepository.dispose();
        productRepository.dispose();
        super.onCleared();
    }

    /**
     * The getters return the MutableLiveData itself, so anyone holding it can set values as well
     * as observe.
     */
    public final MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public final MutableLiveData<JsonArray> getDetails() {
        return details;
    }

    public final MutableLiveData<State> getDetailState() {
        return detailState;
    }

    public final void loadProducts(ProductRequest productRequest) {
        // Throws at once on a null request, before anything reaches the repository.
        Intrinsics.checkNotNullParameter(productRequest, "productRequest");
        // Each local class adapts one repository callback. invoke receives an untyped Object,
        // casts it, forwards it, and returns Unit.INSTANCE as a Unit-returning Kotlin function
        // must. super(1) declares an arity of one.
        final class ProductsCallback extends Lambda implements Function1 {
            ProductsCallback() {
                super(1);
            }

            public final void onProducts(List<TaniaStoreProductsResponse.Product> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // LiveData.setValue must run on the main thread, so the repository has to deliver
                // this callback there or the call throws.
                getProducts().setValue(it);
            }

            @Override
            public Object invoke(Object o) {
                // A value of the wrong type fails the cast with ClassCastException, and a null
                // fails checkNotNullParameter.
                onProducts((List<TaniaStoreProductsResponse.Product>) o);
                return Unit.INSTANCE;
            }
        }
        final class MessageCallback extends Lambda implements Function1 {
            MessageCallback() {
                super(1);
            }

            public final void onMessage(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getStatusMessage().setValue(it);
            }

            @Override
            public Object invoke(Object o) {
                onMessage((String) o);
                return Unit.INSTANCE;
            }
        }
        final class StateCallback extends Lambda implements Function1 {
            StateCallback() {
                super(1);
            }

            public final void onState(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getState().setValue(it);
            }

            @Override
            public Object invoke(Object o) {
                onState((State) o);
                return Unit.INSTANCE;
            }
        }
        // The argument order must match ProductRepository.loadProducts: data, message and state
        // callbacks, then the request.
        productRepository.loadProducts(new ProductsCallback(), new MessageCallback(), new StateCallback(), productRequest);
    }

    public final MutableLiveData<String> getStatusMessage() {
        return statusMessage;
    }

    public final MutableLiveData<List<TaniaStoreProductsResponse.Product>> getProducts() {
        return products;
    }

    public final MutableLiveData<State> getState() {
        return state;
    }

    /**
     * Takes no input. Unlike loadProducts, it sends the repository's messages to errorMessage
     * rather than statusMessage.
     */
    public final void loadDetails() {
        final class DetailsCallback extends Lambda implements Function1 {
            DetailsCallback() {
                super(1);
            }

            public final void onDetails(JsonArray it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getDetails().setValue(it);
            }

            @Override
            public Object invoke(Object o) {
                onDetails((JsonArray) o);
                return Unit.INSTANCE;
            }
        }
        final class DetailMessageCallback extends Lambda implements Function1 {
            DetailMessageCallback() {
                super(1);
            }

            public final void onDetailMessage(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getErrorMessage().setValue(it);
            }

            @Override
            public Object invoke(Object o) {
                onDetailMessage((String) o);
                return Unit.INSTANCE;
            }
        }
        final class DetailStateCallback extends Lambda implements Function1 {
            DetailStateCallback() {
                super(1);
            }

            public final void onDetailState(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getDetailState().setValue(it);
            }

            @Override
            public Object invoke(Object o) {
                onDetailState((State) o);
                return Unit.INSTANCE;
            }
        }
        // Same three-callback shape as loadProducts: data, message, then state.
        detailRepository.loadLatestNews(new DetailsCallback(), new DetailMessageCallback(), new DetailStateCallback());
    }
}

package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.u_2;

import com.google.gson.JsonArray;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.taniastore.ProductRequest;
import com.welnovel.drtania.mvvm.data.models.taniastore.TaniaStoreProductsResponse;

import java.util.List;

import kotlin.Unit;

import ui.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.repository.NewsRepository;
import app.repository.ProductRepository;

public final class ChoosePlantViewModel extends ViewModel {

    /**
     * Each model creates its own repositories, and onCleared is the only place they are disposed.
     */
    private final ProductRepository productRepository = new ProductRepository();
    private final NewsRepository detailRepository = new NewsRepository();
    /**
     * The holders are created once, and every getter returns the same instance.
     */
    private final u_2<List<TaniaStoreProductsResponse.Product>> products = new u_2<>();
    private final u_2<String> statusMessage = new u_2<>();
    private final u_2<State> state = new u_2<>();
    private final u_2<JsonArray> details = new u_2<>();
    private final u_2<String> errorMessage = new u_2<>();
    private final u_2<State> detailState = new u_2<>();

    public ChoosePlantViewModel() {
        // Live data holders that are created but never stored
        new u_2<>();
        new u_2<>();
        new u_2<>();
        new u_2<>();
        new u_2<>();
        new u_2<>();
        new u_2<>();
        new u_2<>();
        new u_2<>();
    }

    @Override
    protected void onCleared() {
        // Both repositories are disposed before the superclass clears the model.
        detailRepository.dispose();
        productRepository.dispose();
        super.onCleared();
    }

    public final u_2<String> getErrorMessage() {
        return errorMessage;
    }

    public final u_2<JsonArray> getDetails() {
        return details;
    }

    public final u_2<State> getDetailState() {
        return detailState;
    }

    public final void loadProducts(ProductRequest productRequest) {
        Intrinsics.checkNotNullParameter(productRequest, "productRequest");
        // Each callback has arity 1, matching Function1, and passes its result to n on one holder.
        final class ProductsCallback extends Lambda implements Function1 {
            ProductsCallback() {
                super(1);
            }

            public final void onProducts(List<TaniaStoreProductsResponse.Product> it) {
                // A null result fails this check before reaching the holder.
                Intrinsics.checkNotNullParameter(it, "it");
                getProducts().n(it);
            }

            @Override
            public Object invoke(Object o) {
                // The cast is unchecked, so a payload of another type throws ClassCastException.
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
                getStatusMessage().n(it);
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
                getState().n(it);
            }

            @Override
            public Object invoke(Object o) {
                onState((State) o);
                return Unit.INSTANCE;
            }
        }
        // The callbacks go in the order products, message, state, followed by the request.
        productRepository.loadProducts(new ProductsCallback(), new MessageCallback(), new StateCallback(), productRequest);
    }

    public final u_2<String> getStatusMessage() {
        return statusMessage;
    }

    public final u_2<List<TaniaStoreProductsResponse.Product>> getProducts() {
        return products;
    }

    public final u_2<State> getState() {
        return state;
    }

    /**
     * Results go to details, errorMessage and detailState, kept apart from the product holders.
     */
    public final void loadDetails() {
        final class DetailsCallback extends Lambda implements Function1 {
            DetailsCallback() {
                super(1);
            }

            public final void onDetails(JsonArray it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getDetails().n(it);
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
                // Detail messages go to errorMessage, while product messages go to statusMessage.
                getErrorMessage().n(it);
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
                getDetailState().n(it);
            }

            @Override
            public Object invoke(Object o) {
                onDetailState((State) o);
                return Unit.INSTANCE;
            }
        }
        detailRepository.loadLatestNews(new DetailsCallback(), new DetailMessageCallback(), new DetailStateCallback());
    }
}

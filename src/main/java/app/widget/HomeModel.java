/*
 * Holds one store home section: a title, a category, a promo model and the products listed under
 * it, with value equality over all four fields. The no-argument constructor fills empty strings, a
 * fresh promo model and an empty list, so no field starts null. HomeSectionAdapter reads the
 * title, promo and listProduct from it.
 */
package app.widget;

import com.welnovel.drtania.mvvm.data.models.taniastore.TaniaStoreProductsResponse.Product;
import com.welnovel.drtania.mvvm.ui.adapter.taniastore.TaniaStoreHomePromoModel;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import kotlin.collections.CollectionsKt;

public final class HomeModel {
     @NotNull
    private String title;
     @NotNull
    private String category;
     @NotNull
    private TaniaStoreHomePromoModel promo;
     @NotNull
    private List<Product> listProduct;

    public HomeModel() {
        // The default list is Kotlin's read-only empty list; HomeSectionAdapter copies listProduct
        // into a mutable list before passing it on.
        this("", "", new TaniaStoreHomePromoModel(), CollectionsKt.emptyList());
    }

    public HomeModel(@NotNull String title, @NotNull String category, @NotNull TaniaStoreHomePromoModel promo,
            @NotNull List<Product> listProduct) {
        this.title = title;
        this.category = category;
        this.promo = promo;
        this.listProduct = listProduct;
    }

     @NotNull
    public final List<Product> getListProduct() {
        return this.listProduct;
    }

     @NotNull
    public final TaniaStoreHomePromoModel getPromo() {
        return this.promo;
    }

     @NotNull
    public final String getTitle() {
        return this.title;
    }

    /**
     * listProduct is the only field with a setter. Replacing it changes equals and hashCode, so a
     * model stored as a hash key should not be changed this way.
     */
    public final void setListProduct(@NotNull List<Product> listProduct) {
        this.listProduct = listProduct;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeModel)) {
            return false;
        }
        HomeModel other = (HomeModel) o;
        return Objects.equals(title, other.title)
                && Objects.equals(category, other.category)
                && Objects.equals(promo, other.promo)
                && Objects.equals(listProduct, other.listProduct);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the same four fields that equals compares, so equal models
        // hash alike; the direct hashCode calls rely on every field being non-null.
        return ((title.hashCode() * 31 + category.hashCode()) * 31 + promo.hashCode()) * 31 + listProduct.hashCode();
    }

    @Override
    public String toString() {
        return "TaniaStoreHomeModel(title=" + title + ", category=" + category + ", promo=" + promo + ", listProduct=" + listProduct + ")";
    }
}

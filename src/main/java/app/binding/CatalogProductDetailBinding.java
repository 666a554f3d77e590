/*
 * Gives typed access to the catalog product detail screen: its toolbar, shop-registration button,
 * empty-product container, and product and store lists. Both inflate overloads build the view tree
 * from activity_catalog_product_detail and pass it to bind. bind looks up each required child in a
 * fixed order and fails fast with the first missing id. The one-argument inflate leaves the root
 * unattached.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class CatalogProductDetailBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnRegisterYourShop;

  @NonNull
  public final LinearLayout emptyProductLayout;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final RecyclerView storeList;

  @NonNull
  public final MaterialToolbar toolbar;

  private CatalogProductDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnRegisterYourShop,
      @NonNull LinearLayout llProductEmpty, @NonNull RecyclerView rvProducts,
      @NonNull RecyclerView rvStores, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnRegisterYourShop = btnRegisterYourShop;
    this.emptyProductLayout = llProductEmpty;
    this.productList = rvProducts;
    this.storeList = rvStores;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // done separately below, so attachToParent set to true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_catalog_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogProductDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error message: if both appBarLayout and toolbar are missing, the
      // exception names appBarLayout.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_register_your_shop;
      MaterialButton btnRegisterYourShop = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterYourShop == null) {
        break missingId;
      }

      id = R.id.ll_product_empty;
      LinearLayout llProductEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llProductEmpty == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.rv_stores;
      RecyclerView rvStores = ViewBindings.findChildViewById(rootView, id);
      if (rvStores == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; binding any other root whose
      // children happen to match throws ClassCastException here.
      return new CatalogProductDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          btnRegisterYourShop, llProductEmpty, rvProducts, rvStores, toolbar);
    }
    // getResourceName yields the full "package:id/name" form, so when only the store list is
    // absent the name ends in id/rv_stores.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

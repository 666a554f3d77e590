/*
 * Binds activity_tania_store_detail_product, exposing product images, price and promo texts, three
 * RecyclerViews and a nested binding for an included catalog-download layout. Either inflate
 * overload inflates the tree and passes its root to bind. bind walks thirty ids in a fixed order
 * and builds the nested DownloadBinding at the tenth step. Only when all thirty are found does it
 * call the private constructor; otherwise it throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

/** View binding for activity_tania_store_detail_product. */
public final class TaniaStoreDetailProductBinding {
  /**
   * The root must be a CoordinatorLayout, as bind casts it before construction.
   */
  @NonNull private final CoordinatorLayout rootView;

  /** Checkout button. */
  @NonNull public final MaterialButton btnCheckout;

  /** Manufacturer image */
  @NonNull public final ImageView ivManufacturer;

  /** Message icon */
  @NonNull public final ImageView ivMessage;

  /** Product image */
  @NonNull public final ImageView ivProduct;

  /** Binding of the included catalog download layout. */
  @NonNull public final DownloadBinding catalogDownload;

  @NonNull public final LinearLayout llTermsOfUse;

  /** List of active ingredients */
  @NonNull public final RecyclerView rvActiveIngredients;

  @NonNull public final RecyclerView rvDiseases;

  /** List of plants */
  @NonNull public final RecyclerView rvPlants;

  @NonNull public final MaterialToolbar toolbar;

  /** Discount percentage */
  @NonNull public final TextView tvDiscountPercent;

  /** Manufacturer Name */
  @NonNull public final TextView tvManufacturer;

  /** Original price */
  @NonNull public final TextView tvOriginalPrice;

  /** Price */
  @NonNull public final TextView tvPrice;

  /** Product description. */
  @NonNull public final TextView tvProductDesc;

  @NonNull public final TextView tvProductType;

  /** Promo text */
  @NonNull public final TextView tvPromo;

  /**
   * Parameters follow the lookup order in bind, one per id, with the nested DownloadBinding in
   * place of the raw included view; keep both lists in step when editing the layout.
   */
  private TaniaStoreDetailProductBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnCheckout,
      @NonNull CardView cvTermsOfUse, @NonNull View divider_1, @NonNull View divider_2,
      @NonNull ImageView ivManufacturer, @NonNull ImageView ivMessage, @NonNull ImageView ivProduct,
      @NonNull ImageView ivTermsOfUse, @NonNull DownloadBinding catalogDownload,
      @NonNull RelativeLayout llDisease, @NonNull LinearLayout llTermsOfUse,
      @NonNull RelativeLayout rlCheckout, @NonNull RecyclerView rvActiveIngredients,
      @NonNull RecyclerView rvDiseases, @NonNull RecyclerView rvPlants,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvDiscountPercent,
      @NonNull TextView tvManufacturer, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvProductDesc, @NonNull TextView tvProductType,
      @NonNull TextView tvPromo, @NonNull TextView tvTermsOfUses,
      @NonNull TextView tvTitleActiveIngredients, @NonNull TextView tvTitleDisease,
      @NonNull TextView tvTitleManufacturer, @NonNull TextView tvTitlePlants,
      @NonNull View viewBottomSpace) {
    // Each field is assigned once from the matching argument; rootView stays private and is
    // reached through getRoot.
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.ivManufacturer = ivManufacturer;
    this.ivMessage = ivMessage;
    this.ivProduct = ivProduct;
    this.catalogDownload = catalogDownload;
    this.llTermsOfUse = llTermsOfUse;
    this.rvActiveIngredients = rvActiveIngredients;
    this.rvDiseases = rvDiseases;
    this.rvPlants = rvPlants;
    this.toolbar = toolbar;
    this.tvDiscountPercent = tvDiscountPercent;
    this.tvManufacturer = tvManufacturer;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvProductDesc = tvProductDesc;
    this.tvProductType = tvProductType;
    this.tvPromo = tvPromo;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, which is the view to attach when the
   * binding was inflated without a parent.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form equal to inflate(inflater, null, false): the tree is built with no parent and
   * returned unattached.
   */
  @NonNull
  public static TaniaStoreDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaniaStoreDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; any attaching is done by the explicit addView below, after
    // which bind runs on the same root.
    View root = inflater.inflate(R.layout.activity_tania_store_detail_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaniaStoreDetailProductBinding bind(@NonNull View rootView) {
    int id;
    // Each step below sets id first, then searches; a null result breaks to the throw, leaving id
    // on the view that was missing.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_checkout;
      MaterialButton btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.cv_terms_of_use;
      CardView cvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (cvTermsOfUse == null) {
        break missingId;
      }

      // divider_1 and divider_2 are looked up as plain View, because bind only checks that they
      // are present.
      id = R.id.divider_1;
      View divider_1 = ViewBindings.findChildViewById(rootView, id);
      if (divider_1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider_2 = ViewBindings.findChildViewById(rootView, id);
      if (divider_2 == null) {
        break missingId;
      }

      id = R.id.iv_manufacturer;
      ImageView ivManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (ivManufacturer == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_terms_of_use;
      ImageView ivTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (ivTermsOfUse == null) {
        break missingId;
      }

      // layout_catalog_download identifies the included layout's root; that view itself, not a
      // child of it, is what DownloadBinding.bind receives, and the result becomes the
      // catalogDownload field.
      id = R.id.layout_catalog_download;
      View layoutCatalogDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutCatalogDownload == null) {
        break missingId;
      }
      // Built mid-sequence, so it is created before the twenty ids after it are searched.
      DownloadBinding binding_layoutCatalogDownload = DownloadBinding.bind(layoutCatalogDownload);

      // Named ll_disease but typed RelativeLayout; the id must point at a RelativeLayout, or the
      // unchecked generic return fails here with ClassCastException.
      id = R.id.ll_disease;
      RelativeLayout llDisease = ViewBindings.findChildViewById(rootView, id);
      if (llDisease == null) {
        break missingId;
      }

      id = R.id.ll_terms_of_use;
      LinearLayout llTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (llTermsOfUse == null) {
        break missingId;
      }

      id = R.id.rl_checkout;
      RelativeLayout rlCheckout = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckout == null) {
        break missingId;
      }

      // The three RecyclerViews are only located here; this class sets neither their adapters nor
      // their layout managers.
      id = R.id.rv_active_ingredients;
      RecyclerView rvActiveIngredients = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveIngredients == null) {
        break missingId;
      }

      id = R.id.rv_diseases;
      RecyclerView rvDiseases = ViewBindings.findChildViewById(rootView, id);
      if (rvDiseases == null) {
        break missingId;
      }

      id = R.id.rv_plants;
      RecyclerView rvPlants = ViewBindings.findChildViewById(rootView, id);
      if (rvPlants == null) {
        break missingId;
      }

      // R.id.toolbar is the same id in every layout, but the search is limited to the tree under
      // rootView, so only this layout's toolbar can match.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_discount_percent;
      TextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tv_manufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_type;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      id = R.id.tv_promo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      // The id searched is tv_terms_of_uses, with a plural ending, unlike ll_terms_of_use and
      // iv_terms_of_use.
      id = R.id.tv_terms_of_uses;
      TextView tvTermsOfUses = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUses == null) {
        break missingId;
      }

      id = R.id.tv_title_active_ingredients;
      TextView tvTitleActiveIngredients = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleActiveIngredients == null) {
        break missingId;
      }

      id = R.id.tv_title_disease;
      TextView tvTitleDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDisease == null) {
        break missingId;
      }

      id = R.id.tv_title_manufacturer;
      TextView tvTitleManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_title_plants;
      TextView tvTitlePlants = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlants == null) {
        break missingId;
      }

      // Last of the thirty lookups; reaching the return below means every earlier one was
      // non-null.
      id = R.id.view_bottom_space;
      View viewBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSpace == null) {
        break missingId;
      }

      // Arguments are passed by position in the constructor's order; a swap between two same-typed
      // views, such as tvPrice and tvOriginalPrice, would compile and bind the wrong text.
      return new TaniaStoreDetailProductBinding((CoordinatorLayout) rootView, appBarLayout,
          btnCheckout, cvTermsOfUse, divider_1, divider_2, ivManufacturer, ivMessage, ivProduct,
          ivTermsOfUse, binding_layoutCatalogDownload, llDisease, llTermsOfUse, rlCheckout,
          rvActiveIngredients, rvDiseases, rvPlants, toolbar, tvDiscountPercent, tvManufacturer,
          tvOriginalPrice, tvPrice, tvProductDesc, tvProductType, tvPromo, tvTermsOfUses,
          tvTitleActiveIngredients, tvTitleDisease, tvTitleManufacturer, tvTitlePlants,
          viewBottomSpace);
    }
    // Example: with every view present except tv_promo, the lookups through tv_product_type pass,
    // id ends at R.id.tv_promo, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

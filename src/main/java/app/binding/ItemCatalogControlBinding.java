/*
 * Gives typed access to the views of the item_catalog_control layout, storing most of them under
 * field names that differ from their ids. inflate builds the tree and passes it to bind, which
 * resolves thirteen ids in a fixed order and wraps the layout_not_premium view in a
 * LinearLayoutBinding. bind then returns an instance or throws a NullPointerException naming the
 * first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class ItemCatalogControlBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, as is viewSpace, so only View members such as visibility are reachable
   * on it without a cast.
   */
  @NonNull
  public final View dashedLine;

  /**
   * Holds the view found under iv_view_more.
   */
  @NonNull
  public final ImageView viewMoreIcon;

  /**
   * Holds the binding that LinearLayoutBinding.bind built from the layout_not_premium view, not
   * the view itself.
   */
  @NonNull
  public final LinearLayoutBinding notPremiumLayout;

  @NonNull
  public final LinearLayout productRecommendationsLayout;

  @NonNull
  public final LinearLayout productsLayout;

  @NonNull
  public final LinearLayout viewMoreLayout;

  @NonNull
  public final LinearLayout warningLayout;

  /**
   * Holds rv_products; like any RecyclerView, it shows nothing until a layout manager and an
   * adapter are set on it.
   */
  @NonNull
  public final RecyclerView productsList;

  /**
   * desc and title hold the views found under tv_desc and tv_title.
   */
  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewMoreText;

  @NonNull
  public final View viewSpace;

  /**
   * Parameters keep the id-based names while fields use new ones, for example llViewMore goes to
   * viewMoreLayout and tvViewMore to viewMoreText. The order follows bind's lookups, and a swap
   * between two LinearLayout arguments would still compile.
   */
  private ItemCatalogControlBinding(@NonNull RelativeLayout rootView, @NonNull View dashedLine,
      @NonNull ImageView ivViewMore, @NonNull LinearLayoutBinding layoutNotPremium,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llProductRecommendations,
      @NonNull LinearLayout llProducts, @NonNull LinearLayout llViewMore,
      @NonNull LinearLayout llWarning, @NonNull RecyclerView rvProducts,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull TextView tvViewMore,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.dashedLine = dashedLine;
    this.viewMoreIcon = ivViewMore;
    this.notPremiumLayout = layoutNotPremium;
    this.productRecommendationsLayout = llProductRecommendations;
    this.productsLayout = llProducts;
    this.viewMoreLayout = llViewMore;
    this.warningLayout = llWarning;
    this.productsList = rvProducts;
    this.desc = tvDesc;
    this.title = tvTitle;
    this.viewMoreText = tvViewMore;
    this.viewSpace = viewSpace;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the inflated root and use parent only for layout params;
    // when attaching is asked for, addView below does it.
    View root = inflater.inflate(R.layout.item_catalog_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogControlBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dashed_line;
      // findChildViewById searches rootView's children, not rootView itself, so a root that is not
      // a ViewGroup fails on this first id.
      View dashedLine = ViewBindings.findChildViewById(rootView, id);
      if (dashedLine == null) {
        break missingId;
      }

      id = R.id.iv_view_more;
      ImageView ivViewMore = ViewBindings.findChildViewById(rootView, id);
      if (ivViewMore == null) {
        break missingId;
      }

      id = R.id.layout_not_premium;
      // Found as a plain View and null-checked before wrapping, so LinearLayoutBinding.bind never
      // receives null.
      View layoutNotPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotPremium == null) {
        break missingId;
      }
      LinearLayoutBinding binding_layoutNotPremium = LinearLayoutBinding.bind(layoutNotPremium);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_product_recommendations;
      LinearLayout llProductRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (llProductRecommendations == null) {
        break missingId;
      }

      id = R.id.ll_products;
      LinearLayout llProducts = ViewBindings.findChildViewById(rootView, id);
      if (llProducts == null) {
        break missingId;
      }

      id = R.id.ll_view_more;
      LinearLayout llViewMore = ViewBindings.findChildViewById(rootView, id);
      if (llViewMore == null) {
        break missingId;
      }

      id = R.id.ll_warning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemCatalogControlBinding((RelativeLayout) rootView, dashedLine, ivViewMore,
          binding_layoutNotPremium, llContent, llProductRecommendations, llProducts, llViewMore,
          llWarning, rvProducts, tvDesc, tvTitle, tvViewMore, viewSpace);
    }
    // Example: if ll_warning, the eighth id, and view_space, the last, are both absent, only
    // ll_warning's name appears, because the block breaks on the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

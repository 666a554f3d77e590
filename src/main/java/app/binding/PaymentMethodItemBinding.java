/*
 * Binds a list item whose root is a CardView and exposes its two images, its inner LinearLayout
 * and its title text. inflate builds the view tree from item_premium_method_payment and passes it
 * to bind. bind checks that all four children exist before it builds the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class PaymentMethodItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSelection;

  @NonNull
  public final LinearLayout llPaymentItem;

  @NonNull
  public final TextView tvTitle;

  private PaymentMethodItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivSelection,
      @NonNull LinearLayout llPaymentItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivSelection = ivSelection;
    this.llPaymentItem = llPaymentItem;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent. To get a detached item, pass null with attachToParent
   * false.
   */
  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the item. Attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.item_premium_method_payment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or dereferencing it here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root that is not a CardView throws
      // ClassCastException before any child check.
      CardView rootView_ = (CardView) rootView;

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_selection;
      ImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      id = R.id.ll_payment_item;
      LinearLayout llPaymentItem = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same CardView is passed as rootView and as cardView, and only rootView is kept.
      return new PaymentMethodItemBinding(rootView_, rootView_, ivLogo, ivSelection,
          llPaymentItem, tvTitle);
    }
    // id always holds the ID tried just before the break, so the message names the first of
    // iv_logo, iv_selection, ll_payment_item and tv_title that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

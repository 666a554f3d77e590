/*
 * Binds one subscription option card under a CardView root: a selection icon, a row container, and
 * three text views for duration, price and saving. inflate loads item_premium_subscription and
 * passes the root to bind, which casts it to CardView and checks five child ids in order, throwing
 * with the resource name of the first missing id. The root is exposed as getRootView, the same
 * name the ranking screen binding uses, unlike getRoot in the others.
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

public final class ItemPremiumSubscriptionBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView selectionIcon;

  @NonNull
  public final LinearLayout subscriptionItem;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceSave;

  /**
   * The argument order must follow the call in bind. The three TextViews sit side by side, so
   * swapping duration, price or priceSave would compile yet wire the wrong view.
   */
  private ItemPremiumSubscriptionBinding(@NonNull CardView rootView,
      @NonNull CardView cardItemSubs, @NonNull ImageView selectionIcon,
      @NonNull LinearLayout subscriptionItem, @NonNull TextView duration, @NonNull TextView price,
      @NonNull TextView priceSave) {
    this.rootView = rootView;
    this.selectionIcon = selectionIcon;
    this.subscriptionItem = subscriptionItem;
    this.duration = duration;
    this.price = price;
    this.priceSave = priceSave;
  }

  @NonNull
  public CardView getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The card is added to it only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_premium_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The root is taken by cast because the child lookups only search beneath it. A root that is
      // not a CardView throws ClassCastException before any id check.
      CardView cardItemSubs = (CardView) rootView;

      id = R.id.iv_selection;
      ImageView selectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectionIcon == null) {
        break missingId;
      }

      id = R.id.ll_subs_item;
      LinearLayout subscriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionItem == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_price_save;
      TextView priceSave = ViewBindings.findChildViewById(rootView, id);
      if (priceSave == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so every public field is non-null as
      // annotated.
      return new ItemPremiumSubscriptionBinding((CardView) rootView, cardItemSubs, selectionIcon,
          subscriptionItem, duration, price, priceSave);
    }
    // If tv_duration and tv_price are both missing, the duration lookup breaks first, so the
    // message names tv_duration only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

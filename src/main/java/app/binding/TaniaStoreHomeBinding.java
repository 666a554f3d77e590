/*
 * Binds item_tania_store_home, a LinearLayout-rooted section with a title area, a promo timer and
 * title, and a RecyclerView. inflate builds the tree unattached, adds it to parent on request, and
 * passes its root to bind. bind checks nine ids in order and constructs the binding only when all
 * are present; otherwise it throws, naming the first missing id.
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

/** View binding for item_tania_store_home. */
public final class TaniaStoreHomeBinding {
  @NonNull private final LinearLayout rootView;

  /** Promo timer section. */
  @NonNull public final LinearLayout llTimer;

  /** Title section. */
  @NonNull public final LinearLayout llTitle;

  /** Contents section. */
  @NonNull public final RelativeLayout rlContents;

  /**
   * Found under rv_tania_store_home; the field name drops the tania part.
   */
  @NonNull public final RecyclerView rvStoreHome;

  /** Promo timer text. */
  @NonNull public final TextView promoTimer;

  /** Promo title. */
  @NonNull public final TextView promoTitle;

  /** Title. */
  @NonNull public final TextView title;

  /**
   * Arguments arrive in bind's lookup order; promoTimer, promoTitle and title map to
   * tv_promo_timer, tv_promo_title and tv_title.
   */
  private TaniaStoreHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowRight,
      @NonNull LinearLayout llTimer, @NonNull LinearLayout llTitle, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlContents, @NonNull RecyclerView rvStoreHome,
      @NonNull TextView promoTimer, @NonNull TextView promoTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.llTimer = llTimer;
    this.llTitle = llTitle;
    this.rlContents = rlContents;
    this.rvStoreHome = rvStoreHome;
    this.promoTimer = promoTimer;
    this.promoTitle = promoTitle;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, addView appends the root as the last child of parent, after
   * inflation has given it layout params built from parent.
   */
  @NonNull
  public static TaniaStoreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tania_store_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaniaStoreHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_arrow_right and ll_top must exist in the layout; a missing one ends the bind at that
      // step, the same as any other missing view.
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ll_timer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_contents;
      RelativeLayout rlContents = ViewBindings.findChildViewById(rootView, id);
      if (rlContents == null) {
        break missingId;
      }

      id = R.id.rv_tania_store_home;
      RecyclerView rvStoreHome = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreHome == null) {
        break missingId;
      }

      // The three TextViews are looked up last, so a missing text view is reported only when all
      // six earlier views were found.
      id = R.id.tv_promo_timer;
      TextView promoTimer = ViewBindings.findChildViewById(rootView, id);
      if (promoTimer == null) {
        break missingId;
      }

      id = R.id.tv_promo_title;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded; the cast requires a LinearLayout root.
      return new TaniaStoreHomeBinding((LinearLayout) rootView, ivArrowRight, llTimer, llTitle,
          llTop, rlContents, rvStoreHome, promoTimer, promoTitle, title);
    }
    // id is the value from the failed step; getResourceName gives the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

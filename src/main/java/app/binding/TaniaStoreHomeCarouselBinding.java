/*
 * Binds a store home carousel item whose root is a CardView. inflate creates
 * item_tania_store_home_carousel unattached and adds it to the parent only when asked. bind then
 * looks up five ids in order: iv_image, ll_carousel, shimmerLayout, tv_subtitle and tv_title. The
 * first absent id ends the lookups and is named in a NullPointerException. A root of another type
 * fails at the CardView cast only once all five are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welnovel.drtania.R;

import app.binding.ViewFinder;

public final class TaniaStoreHomeCarouselBinding {
  private final CardView rootView;

  public final ImageView ivImage;

  public final LinearLayout llCarousel;

  /**
   * This ShimmerFrameLayout is a child found by the shimmerLayout id, unlike ShimmerFrameBinding,
   * which wraps a root.
   */
  public final ShimmerFrameLayout shimmerLayout;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  private TaniaStoreHomeCarouselBinding(CardView rootView, ImageView ivImage,
      LinearLayout llCarousel, ShimmerFrameLayout shimmerLayout,
      TextView tvSubtitle, TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llCarousel = llCarousel;
    this.shimmerLayout = shimmerLayout;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static TaniaStoreHomeCarouselBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, as addView is called on it directly.
    View root = inflater.inflate(R.layout.item_tania_store_home_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TaniaStoreHomeCarouselBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewFinder.findViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_carousel;
      LinearLayout llCarousel = ViewFinder.findViewById(rootView, id);
      if (llCarousel == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewFinder.findViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewFinder.findViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TaniaStoreHomeCarouselBinding((CardView) rootView, ivImage, llCarousel,
          shimmerLayout, tvSubtitle, tvTitle);
    }
    // With ll_carousel absent, id is still R.id.ll_carousel here, because the break skips the
    // later assignments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

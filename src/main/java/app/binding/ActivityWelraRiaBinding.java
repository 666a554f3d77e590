/*
 * Gives typed access to the views of the activity_info_tania layout: text fields, a post image, an
 * ad frame, a scroll container, a more button and two sections held as nested bindings. inflate
 * builds the view tree and hands it to bind. bind looks up seventeen ids in a fixed order and
 * wraps the conlayNoInternet and shimmerLayout views in their own binding classes. It then either
 * returns a full instance or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class ActivityWelraRiaBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * Holds the binding that ContentNoInternetBinding.bind built from the conlayNoInternet view, not
   * the view itself.
   */
  @NonNull
  public final ContentNoInternetBinding conlayNoInternet;

  @NonNull
  public final ImageView ivPostImage;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Holds the binding that ShimmerFrameBinding.bind built from the shimmerLayout view, not the
   * view itself.
   */
  @NonNull
  public final ShimmerFrameBinding shimmerLayout;

  @NonNull
  public final TextView tvArticleContent;

  @NonNull
  public final TextView tvArticleTag;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvImageSource;

  @NonNull
  public final TextView tvPostDate;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button viewMore;

  /**
   * Arguments arrive in the order bind looks the ids up. A view added to the layout must be added
   * both here and at the matching place in bind's constructor call.
   */
  private ActivityWelraRiaBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull ImageView btnBack, @NonNull ContentNoInternetBinding conlayNoInternet,
      @NonNull LinearLayout containerListView, @NonNull ImageView ivPostImage,
      @NonNull ListView lvArtikelTerkait, @NonNull LinearLayout mainLayout,
      @NonNull NestedScrollView scroll, @NonNull ShimmerFrameBinding shimmerLayout,
      @NonNull TextView tvArticleContent, @NonNull TextView tvArticleTag, @NonNull TextView tvAuthor,
      @NonNull TextView tvImageSource, @NonNull TextView tvPostDate, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull Button viewMore) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.conlayNoInternet = conlayNoInternet;
    this.ivPostImage = ivPostImage;
    this.mainLayout = mainLayout;
    this.scroll = scroll;
    this.shimmerLayout = shimmerLayout;
    this.tvArticleContent = tvArticleContent;
    this.tvArticleTag = tvArticleTag;
    this.tvAuthor = tvAuthor;
    this.tvImageSource = tvImageSource;
    this.tvPostDate = tvPostDate;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewMore = viewMore;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelraRiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelraRiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so it returns the inflated root and parent only
    // supplies layout params; when attaching is asked for, addView does it just after.
    View root = inflater.inflate(R.layout.activity_info_tania, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelraRiaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_frame;
      // findChildViewById searches the children of rootView, not rootView itself, so a root that
      // is not a ViewGroup fails on this first id. A match of the wrong type throws
      // ClassCastException on assignment.
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.conlayNoInternet;
      // Kept as a plain View because it is handed to ContentNoInternetBinding.bind below instead
      // of being stored. The null check comes first, so that call never receives null.
      View conlayNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (conlayNoInternet == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so anything it throws surfaces before ids
      // such as mainLayout or tv_title are checked.
      ContentNoInternetBinding binding_conlayNoInternet = ContentNoInternetBinding.bind(conlayNoInternet);

      id = R.id.containerListView;
      LinearLayout containerListView = ViewBindings.findChildViewById(rootView, id);
      if (containerListView == null) {
        break missingId;
      }

      id = R.id.iv_post_image;
      ImageView ivPostImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPostImage == null) {
        break missingId;
      }

      id = R.id.lv_artikel_terkait;
      ListView lvArtikelTerkait = ViewBindings.findChildViewById(rootView, id);
      if (lvArtikelTerkait == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // Same pattern as conlayNoInternet: find the view as a plain View, check it for null, then
      // wrap it in its own binding.
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      ShimmerFrameBinding binding_shimmerLayout = ShimmerFrameBinding.bind(shimmerLayout);

      id = R.id.tv_article_content;
      TextView tvArticleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleContent == null) {
        break missingId;
      }

      id = R.id.tv_article_tag;
      TextView tvArticleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTag == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_image_source;
      TextView tvImageSource = ViewBindings.findChildViewById(rootView, id);
      if (tvImageSource == null) {
        break missingId;
      }

      id = R.id.tv_post_date;
      TextView tvPostDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDate == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_more;
      Button viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though all
      // seventeen lookups passed.
      return new ActivityWelraRiaBinding((LinearLayout) rootView, adFrame, btnBack,
          binding_conlayNoInternet, containerListView, ivPostImage, lvArtikelTerkait, mainLayout,
          scroll, binding_shimmerLayout, tvArticleContent, tvArticleTag, tvAuthor, tvImageSource,
          tvPostDate, tvSubtitle, tvTitle, viewMore);
    }
    // Example: if scroll, the eighth id, and tv_title, the sixteenth, are both absent, the block
    // breaks at scroll, so only scroll's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

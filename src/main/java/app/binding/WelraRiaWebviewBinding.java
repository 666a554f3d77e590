/*
 * Wraps the activity_info_tania_webview layout, exposing a WebView alongside the toolbar, an
 * interaction card, the ivLike and ivBookmark images and a likes counter. The inflate methods
 * create the tree and pass it to bind. bind checks nine ids in order, casts the root to
 * CoordinatorLayout and builds the object. A missing id stops the checks and throws a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.welnovel.drtania.R;

public final class WelraRiaWebviewBinding {
  private final CoordinatorLayout rootView;

  public final CardView cvInteractionMenu;

  public final ImageView ivBookmark;

  public final ImageView ivLike;

  public final MaterialToolbar toolbar;

  public final TextView tvLikes;

  /**
   * Its id is checked last, so its absence is reported only when every earlier id exists.
   */
  public final WebView webView;

  /**
   * ivComment and tvComments are required by bind but not stored, so those views cannot be reached
   * through this object even though the layout must contain them.
   */
  private WelraRiaWebviewBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, CardView cvInteractionMenu,
      ImageView ivBookmark, ImageView ivComment, ImageView ivLike,
      MaterialToolbar toolbar, TextView tvComments, TextView tvLikes,
      WebView webView) {
    this.rootView = rootView;
    this.cvInteractionMenu = cvInteractionMenu;
    this.ivBookmark = ivBookmark;
    this.ivLike = ivLike;
    this.toolbar = toolbar;
    this.tvLikes = tvLikes;
    this.webView = webView;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached root with no parent layout params.
   */
  public static WelraRiaWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WelraRiaWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout name differs from the class name; this is the resource every id checked in bind
    // must exist in.
    View root = inflater.inflate(R.layout.activity_info_tania_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, a layout with every id except webView passes eight checks, then breaks with id
   * equal to R.id.webView, and the message ends in id/webView.
   */
  public static WelraRiaWebviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cv_interaction_menu;
      CardView cvInteractionMenu = ViewBindings.findChildViewById(rootView, id);
      if (cvInteractionMenu == null) {
        break missingId;
      }

      id = R.id.iv_bookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WelraRiaWebviewBinding((CoordinatorLayout) rootView, appBarLayout,
          cvInteractionMenu, ivBookmark, ivComment, ivLike, toolbar, tvComments, tvLikes, webView);
    }
    // Only reached via a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

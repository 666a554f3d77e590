/*
 * Binds the fragment_message_page layout, in which four child slots are wrapped in bindings of
 * their own. bind finds each required child of the root; for the four included sections, it hands
 * the found view to that section's own bind, so one call yields a tree of bindings. A missing
 * view, at either level, aborts the whole call with an exception. The only inflate form takes a
 * parent and attach flag and always attaches through addView, never through the inflater.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ViewFinder;

import com.welnovel.drtania.R;

public final class MessagePageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnHistory;

  /**
   * Holds the binding built from the included section rather than a bare view, so that section's
   * children are reached through this object's fields.
   */
  @NonNull
  public final CommunityPromoBinding conlayMessageNoMessage;

  @NonNull
  public final ContentNoInternetBinding conlayNoInternet;

  @NonNull
  public final MessageListBinding contentMessageMainLayout;

  @NonNull
  public final NotLoginBinding contentNotLogin;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind calls it, after every outer view and every nested binding has been
   * obtained.
   */
  private MessagePageBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnHistory,
      @NonNull CommunityPromoBinding conlayMessageNoMessage,
      @NonNull ContentNoInternetBinding conlayNoInternet,
      @NonNull MessageListBinding contentMessageMainLayout,
      @NonNull NotLoginBinding contentNotLogin, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.conlayMessageNoMessage = conlayMessageNoMessage;
    this.conlayNoInternet = conlayNoInternet;
    this.contentMessageMainLayout = contentMessageMainLayout;
    this.contentNotLogin = contentNotLogin;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This class has only the three-argument form, so callers always state the parent and whether to
   * attach; attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static MessagePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by hand below, so bind gets the layout root, while
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_message_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagePageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Each break skips to the error path after the block, and the block ends only by returning, so
    // the code after it runs only with id set to a missing view.
    missingId: {
      id = R.id.btn_history;
      ImageView btnHistory = ViewFinder.findChildViewById(rootView, R.id.btn_history);
      if (btnHistory == null) {
        break missingId;
      }

      // For an included section the outer id is checked first and only then is the nested bind
      // run; any exception from that nested bind propagates out before the remaining outer lookups
      // here run.
      id = R.id.conlayMessageNoMessage;
      View conlayMessageNoMessage = ViewFinder.findChildViewById(rootView, R.id.conlayMessageNoMessage);
      if (conlayMessageNoMessage == null) {
        break missingId;
      }
      CommunityPromoBinding binding_conlayMessageNoMessage = CommunityPromoBinding.bind(conlayMessageNoMessage);

      id = R.id.conlayNoInternet;
      View conlayNoInternet = ViewFinder.findChildViewById(rootView, R.id.conlayNoInternet);
      if (conlayNoInternet == null) {
        break missingId;
      }
      ContentNoInternetBinding binding_conlayNoInternet = ContentNoInternetBinding.bind(conlayNoInternet);

      id = R.id.content_message_main_layout;
      View contentMessageMainLayout = ViewFinder.findChildViewById(rootView, R.id.content_message_main_layout);
      if (contentMessageMainLayout == null) {
        break missingId;
      }
      MessageListBinding binding_contentMessageMainLayout = MessageListBinding.bind(contentMessageMainLayout);

      // NotLoginBinding.bind casts this view to RelativeLayout, so the view under
      // content_not_login must be one or binding fails with ClassCastException.
      id = R.id.content_not_login;
      View contentNotLogin = ViewFinder.findChildViewById(rootView, R.id.content_not_login);
      if (contentNotLogin == null) {
        break missingId;
      }
      NotLoginBinding binding_contentNotLogin = NotLoginBinding.bind(contentNotLogin);

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewFinder.findChildViewById(rootView, R.id.swipe_refresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Stores the nested bindings, not the raw views found above, so callers reach the sections
      // only through their binding objects.
      return new MessagePageBinding((LinearLayout) rootView, btnHistory, binding_conlayMessageNoMessage,
          binding_conlayNoInternet, binding_contentMessageMainLayout, binding_contentNotLogin,
          swipeRefresh, toolbar);
    }
    // getResourceName gives the package:type/entry form, for example a message ending in
    // id/swipe_refresh when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

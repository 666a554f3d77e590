/*
 * Binds the message-history screen's views into typed fields: a RecyclerView, its
 * SwipeRefreshLayout, a toolbar, and three included layouts, each wrapped by its own binding type.
 * Callers either inflate the layout through the inflate overloads or pass an existing root to
 * bind, and both paths end in bind. bind resolves six ids in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always has every
 * field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class HistoryMessageBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ItemPictureTextBinding historyNoMessage;

  @NonNull
  public final ContentNoInternetBinding noInternet;

  @NonNull
  public final NotLoginBinding notLogin;

  @NonNull
  public final RecyclerView rvHistoryMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private HistoryMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemPictureTextBinding historyNoMessage, @NonNull ContentNoInternetBinding noInternet,
      @NonNull NotLoginBinding notLogin, @NonNull RecyclerView rvHistoryMessage,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.historyNoMessage = historyNoMessage;
    this.noInternet = noInternet;
    this.notLogin = notLogin;
    this.rvHistoryMessage = rvHistoryMessage;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The binding is tied to R.layout.activity_history_message; the parent supplies layout params,
    // and the view is attached only by addView when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_history_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each assignment to id comes before its lookup, so after a break id names the missing view;
    // if content_no_internet is absent, content_not_login and the later ids are never searched.
    missingId: {
      id = R.id.content_history_no_message;
      View historyNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (historyNoMessage == null) {
        break missingId;
      }
      // An included layout is found by the id on its include tag, and its root is then handed to
      // that layout's own binding type.
      ItemPictureTextBinding binding_historyNoMessage = ItemPictureTextBinding.bind(historyNoMessage);

      id = R.id.content_no_internet;
      View noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }
      ContentNoInternetBinding binding_noInternet = ContentNoInternetBinding.bind(noInternet);

      id = R.id.content_not_login;
      View notLogin = ViewBindings.findChildViewById(rootView, id);
      if (notLogin == null) {
        break missingId;
      }
      NotLoginBinding binding_notLogin = NotLoginBinding.bind(notLogin);

      id = R.id.rv_history_message;
      RecyclerView rvHistoryMessage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryMessage == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new HistoryMessageBinding((RelativeLayout) rootView, binding_historyNoMessage,
          binding_noInternet, binding_notLogin, rvHistoryMessage, swipeRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

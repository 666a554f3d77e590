/*
 * Binds a layout under a RelativeLayout root that holds a toolbar, a SwipeRefreshLayout, a
 * RecyclerView and three sub-layouts. Each sub-layout is wrapped in its own binding:
 * TopicItemBinding, ContentNoInternetBinding or NotLoginBinding. Both inflate overloads end in
 * bind, which resolves six ids in order and builds each sub-binding as soon as its view is found.
 * It throws, naming the first id with no matching descendant.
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

public final class NotificationCommunityBinding {
  @NonNull private final RelativeLayout rootView;

  /**
   * Built from the view with id cl_history_noMessage by passing it to TopicItemBinding.bind.
   */
  @NonNull public final TopicItemBinding historyNoMessage;

  /**
   * Built from the view with id cl_noInternet through ContentNoInternetBinding.bind.
   */
  @NonNull public final ContentNoInternetBinding noInternet;

  /**
   * Built from the view with id content_notLogin. Inside bind, the local named contentNotLogin is
   * that raw view, and the binding is held in binding_contentNotLogin until construction.
   */
  @NonNull public final NotLoginBinding contentNotLogin;

  @NonNull public final RecyclerView rvHistoryMessage;

  @NonNull public final SwipeRefreshLayout swipeRefresh;

  @NonNull public final Toolbar toolbar;

  private NotificationCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull TopicItemBinding historyNoMessage, @NonNull ContentNoInternetBinding noInternet,
      @NonNull NotLoginBinding contentNotLogin, @NonNull RecyclerView rvHistoryMessage,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.historyNoMessage = historyNoMessage;
    this.noInternet = noInternet;
    this.contentNotLogin = contentNotLogin;
    this.rvHistoryMessage = rvHistoryMessage;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is never attached to anything.
   */
  @NonNull
  public static NotificationCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned root equal to the layout's own RelativeLayout.
    // Attachment through parent.addView follows only when requested, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_notification_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCommunityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_history_noMessage;
      View clHistoryNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (clHistoryNoMessage == null) {
        break missingId;
      }
      // Each sub-binding is created right after its view passes the null check. If that call
      // throws, the exception escapes before cl_noInternet or any later id is checked.
      TopicItemBinding historyNoMessage = TopicItemBinding.bind(clHistoryNoMessage);
      id = R.id.cl_noInternet;
      View clNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (clNoInternet == null) {
        break missingId;
      }
      ContentNoInternetBinding noInternet = ContentNoInternetBinding.bind(clNoInternet);
      id = R.id.content_notLogin;
      View contentNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (contentNotLogin == null) {
        break missingId;
      }
      // The local names are swapped relative to the field: the binding lives in
      // binding_contentNotLogin, and that is the value passed to the constructor below.
      NotLoginBinding binding_contentNotLogin = NotLoginBinding.bind(contentNotLogin);
      id = R.id.rv_history_message;
      RecyclerView rvHistoryMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryMessage == null) {
        break missingId;
      }
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The root cast comes last, after all six ids and all three sub-bindings have succeeded, so
      // a non-RelativeLayout root fails only at this point.
      return new NotificationCommunityBinding((RelativeLayout) rootView, historyNoMessage,
          noInternet, binding_contentNotLogin, rvHistoryMessage, swipeRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

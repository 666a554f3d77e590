/*
 * Binds the not-logged-in screen, which nests another layout. bind finds the contentNotLogin child
 * and hands it to NotLoginBinding.bind, and the nested binding is exposed as contentNotLogin.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class ActivityNotLoginBinding {
  private final RelativeLayout rootView;

  public final NotLoginBinding contentNotLogin;

  private ActivityNotLoginBinding(RelativeLayout rootView, NotLoginBinding contentNotLogin) {
    this.rootView = rootView;
    this.contentNotLogin = contentNotLogin;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityNotLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNotLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Setting attachToRoot to false and then calling addView by hand means a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_not_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNotLoginBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.contentNotLogin;
      View contentNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (contentNotLogin == null) {
        break missingId;
      }
      // The nested bind runs only after the child has been confirmed present, so a missing include
      // is reported by its id here rather than inside the nested binding.
      NotLoginBinding binding_contentNotLogin = NotLoginBinding.bind(contentNotLogin);

      return new ActivityNotLoginBinding((RelativeLayout) rootView, binding_contentNotLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the image, title and description views of the onboarding layout to typed fields. inflate
 * creates the layout under an optional parent and hands it to bind. bind checks the three children
 * in turn and throws with the first missing ID rather than returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class OnboardingBinding2 {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final TextView descriptionText;

  public final TextView titleText;

  private OnboardingBinding2(ConstraintLayout rootView, ImageView imageView,
      TextView descriptionText, TextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OnboardingBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root itself. When attachToParent is
    // true, it is added to parent afterwards, and that call throws if parent is null.
    View root = inflater.inflate(R.layout.layout_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingBinding2 bind(View rootView) {
    // Breaking out of this block reports the first missing view.
    int id;
    missingId: {
      // If the image is missing, id is left as iv_onborading and the exception message names that
      // ID.
      id = R.id.iv_onborading;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_desc;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only once all three views are found; the cast requires a ConstraintLayout root.
      return new OnboardingBinding2((ConstraintLayout) rootView, imageView, descriptionText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

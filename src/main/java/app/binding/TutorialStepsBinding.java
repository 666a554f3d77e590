/*
 * Wraps an already-inflated tutorial view whose root must be a ScrollView and exposes its three
 * step images; only bind exists, so the caller inflates the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class TutorialStepsBinding {
  public final ImageView imageViewStep1;

  public final ImageView imageViewStep2;

  public final ImageView imageViewStep3;

  private TutorialStepsBinding(ScrollView rootView, ImageView imageViewStep1,
      ImageView imageViewStep2, ImageView imageViewStep3) {
    this.imageViewStep1 = imageViewStep1;
    this.imageViewStep2 = imageViewStep2;
    this.imageViewStep3 = imageViewStep3;
  }

  public static TutorialStepsBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imageViewStep1;
      ImageView imageViewStep1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStep1 == null) {
        break missingId;
      }

      id = R.id.imageViewStep2;
      ImageView imageViewStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStep2 == null) {
        break missingId;
      }

      id = R.id.imageViewStep3;
      ImageView imageViewStep3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStep3 == null) {
        break missingId;
      }

      // All three images exist at this point; the ScrollView cast runs last, and with no getRoot
      // here callers keep their own reference to the root they passed.
      return new TutorialStepsBinding((ScrollView) rootView, imageViewStep1, imageViewStep2,
          imageViewStep3);
    }
    // Example: with imageViewStep2 missing, the first lookup passes, id stays at imageViewStep2,
    // and the exception names it without checking imageViewStep3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

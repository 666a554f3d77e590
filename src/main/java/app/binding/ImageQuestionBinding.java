/*
 * Inflates a layout whose RelativeLayout root holds a picture view and a delete-picture view, then
 * binds both as final fields. inflate always finishes through bind, which checks the two ids in
 * order and throws when one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ViewFinder;

import com.welnovel.drtania.R;

public final class ImageQuestionBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeletePicture;

  @NonNull
  public final ImageView ivPicture;

  private ImageQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeletePicture, @NonNull ImageView ivPicture) {
    this.rootView = rootView;
    this.ivDeletePicture = ivDeletePicture;
    this.ivPicture = ivPicture;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's own root. A non-null parent still supplies
    // LayoutParams, and attachToParent set to true requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_image_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If ivDeletePicture is absent, ivPicture is never looked up, and the error names
    // ivDeletePicture.
    missingId: {
      id = R.id.ivDeletePicture;
      ImageView ivDeletePicture = ViewFinder.findChildViewById(rootView, id);
      if (ivDeletePicture == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewFinder.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException, after both
      // children are found.
      return new ImageQuestionBinding((RelativeLayout) rootView, ivDeletePicture, ivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

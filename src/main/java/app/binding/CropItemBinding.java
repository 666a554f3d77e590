/*
 * Wraps one inflated item_crops_2 row, a LinearLayout holding an image and a text, as a typed
 * object. inflate creates the row and passes it to bind, which resolves ivCrop and then
 * tvNamaCrops and throws a NullPointerException naming the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class CropItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cropImage;

  @NonNull
  public final TextView cropNameText;

  private CropItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cropImage,
      @NonNull TextView cropNameText) {
    this.rootView = rootView;
    this.cropImage = cropImage;
    this.cropNameText = cropNameText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params generated from
    // parent while still returning the row itself. The row is added by hand only when asked, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_crops_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivCrop;
      ImageView ivCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.tvNamaCrops;
      TextView tvNamaCrops = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaCrops == null) {
        break missingId;
      }

      return new CropItemBinding((LinearLayout) rootView, ivCrop, tvNamaCrops);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_crop_picker_filter layout: a ConstraintLayout root with a
 * save button, a RecyclerView and a Toolbar. Both inflate overloads end in bind, which looks up
 * btn_save, rv_plants and toolbar in that order and throws a NullPointerException naming the first
 * one missing. The resulting object only holds the references and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class CropPickerFilterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final RecyclerView plantsList;

  @NonNull
  public final Toolbar toolbar;

  private CropPickerFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button saveButton,
      @NonNull RecyclerView plantsList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.plantsList = plantsList;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropPickerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropPickerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the new root rather than the parent. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_crop_picker_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropPickerFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.rv_plants;
      RecyclerView plantsList = ViewBindings.findChildViewById(rootView, id);
      if (plantsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root fails with
      // ClassCastException, and only after all three children were found.
      return new CropPickerFilterBinding((ConstraintLayout) rootView, saveButton, plantsList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

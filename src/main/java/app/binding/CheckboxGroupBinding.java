/*
 * Binds five required children of an already inflated view tree, four MaterialCheckBox views and
 * one TextView, and exposes them as final fields beside the LinearLayout root. Instances come only
 * from bind. It looks the ids up in a fixed order and either builds the binding or throws an error
 * that names the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.binding.ViewFinder;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.welnovel.drtania.R;

public final class CheckboxGroupBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.checkBox1Daun. The next three check boxes come from checkBox2Batang,
   * checkBox3Buah and checkBox4Akar, in that order.
   */
  @NonNull
  public final MaterialCheckBox checkBoxLeaf;

  @NonNull
  public final MaterialCheckBox checkBoxStem;

  @NonNull
  public final MaterialCheckBox checkBoxFruit;

  @NonNull
  public final MaterialCheckBox checkBoxRoot;

  @NonNull
  public final TextView tvCheckboxNotChecked;

  private CheckboxGroupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkBoxLeaf, @NonNull MaterialCheckBox checkBoxStem,
      @NonNull MaterialCheckBox checkBoxFruit, @NonNull MaterialCheckBox checkBoxRoot,
      @NonNull TextView tvCheckboxNotChecked) {
    this.rootView = rootView;
    this.checkBoxLeaf = checkBoxLeaf;
    this.checkBoxStem = checkBoxStem;
    this.checkBoxFruit = checkBoxFruit;
    this.checkBoxRoot = checkBoxRoot;
    this.tvCheckboxNotChecked = tvCheckboxNotChecked;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so after a break the id names the view that failed. For
    // example, if checkBox1Daun and checkBox2Batang resolve but checkBox3Buah does not, id stays
    // at R.id.checkBox3Buah and the last two lookups never run.
    missingId: {
      id = R.id.checkBox1Daun;
      MaterialCheckBox checkBoxLeaf = ViewFinder.findChildViewById(rootView, id);
      if (checkBoxLeaf == null) {
        break missingId;
      }

      id = R.id.checkBox2Batang;
      MaterialCheckBox checkBoxStem = ViewFinder.findChildViewById(rootView, id);
      if (checkBoxStem == null) {
        break missingId;
      }

      id = R.id.checkBox3Buah;
      MaterialCheckBox checkBoxFruit = ViewFinder.findChildViewById(rootView, id);
      if (checkBoxFruit == null) {
        break missingId;
      }

      id = R.id.checkBox4Akar;
      MaterialCheckBox checkBoxRoot = ViewFinder.findChildViewById(rootView, id);
      if (checkBoxRoot == null) {
        break missingId;
      }

      id = R.id.tvCheckboxNotChecked;
      TextView tvCheckboxNotChecked = ViewFinder.findChildViewById(rootView, id);
      if (tvCheckboxNotChecked == null) {
        break missingId;
      }

      // The cast runs only after every child is found. A root that is not a LinearLayout therefore
      // fails with a ClassCastException, not the missing-view error.
      return new CheckboxGroupBinding((LinearLayout) rootView, checkBoxLeaf, checkBoxStem,
          checkBoxFruit, checkBoxRoot, tvCheckboxNotChecked);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_hasil_perhitungan layout: a caution button, a toolbar, a
 * RecyclerView, a TextView and an included nutrient summary section. inflate creates the view tree
 * under a RelativeLayout root and passes it to bind. bind looks up nine children in a fixed order
 * and wraps the included section in its own NutrientSummaryBinding before constructing the holder.
 * A lookup that returns null ends binding with a NullPointerException carrying that view's
 * resource name, so the layout and this class must agree on every ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class HasilPerhitunganBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCaution;

  @NonNull
  public final NutrientSummaryBinding contentHasilPerhitungan;

  @NonNull
  public final RecyclerView recyclerViewHasilPerhitungan;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPerhatianDesc;

  private HasilPerhitunganBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCaution, @NonNull ConstraintLayout conlayBottomPerhatian,
      @NonNull NutrientSummaryBinding contentHasilPerhitungan, @NonNull ImageView ivTandaSeru,
      @NonNull RecyclerView recyclerViewHasilPerhitungan, @NonNull Toolbar toolbar,
      @NonNull TextView tvDescSetelahDihitung, @NonNull TextView tvPerhatian,
      @NonNull TextView tvPerhatianDesc) {
    this.rootView = rootView;
    this.btnCaution = btnCaution;
    this.contentHasilPerhitungan = contentHasilPerhitungan;
    this.recyclerViewHasilPerhitungan = recyclerViewHasilPerhitungan;
    this.toolbar = toolbar;
    this.tvPerhatianDesc = tvPerhatianDesc;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HasilPerhitunganBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: the root is inflated without a parent's
    // layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HasilPerhitunganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterward keeps parent's layout parameters applied
    // while leaving the attach decision to attachToParent.
    View root = inflater.inflate(R.layout.activity_hasil_perhitungan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HasilPerhitunganBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failed lookup can report its name.
    int id;
    missingId: {
      id = R.id.btn_caution;
      MaterialButton btnCaution = ViewBindings.findChildViewById(rootView, id);
      if (btnCaution == null) {
        break missingId;
      }

      id = R.id.conlayBottomPerhatian;
      ConstraintLayout conlayBottomPerhatian = ViewBindings.findChildViewById(rootView, id);
      if (conlayBottomPerhatian == null) {
        break missingId;
      }

      id = R.id.content_hasil_perhitungan;
      // The included section is found as a plain View because its concrete type belongs to the
      // nested layout, and the next step binds it.
      View contentHasilPerhitungan = ViewBindings.findChildViewById(rootView, id);
      if (contentHasilPerhitungan == null) {
        break missingId;
      }
      // The included root goes to NutrientSummaryBinding.bind, and the returned binding, not the
      // raw view, is what contentHasilPerhitungan stores.
      NutrientSummaryBinding binding_contentHasilPerhitungan = NutrientSummaryBinding.bind(contentHasilPerhitungan);

      id = R.id.ivTandaSeru;
      ImageView ivTandaSeru = ViewBindings.findChildViewById(rootView, id);
      if (ivTandaSeru == null) {
        break missingId;
      }

      id = R.id.recyclerViewHasilPerhitungan;
      RecyclerView recyclerViewHasilPerhitungan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHasilPerhitungan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescSetelahDihitung;
      TextView tvDescSetelahDihitung = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSetelahDihitung == null) {
        break missingId;
      }

      id = R.id.tvPerhatian;
      TextView tvPerhatian = ViewBindings.findChildViewById(rootView, id);
      if (tvPerhatian == null) {
        break missingId;
      }

      id = R.id.tvPerhatianDesc;
      TextView tvPerhatianDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPerhatianDesc == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the inflated root to be one. A different root type
      // throws ClassCastException here even after all lookups succeed.
      return new HasilPerhitunganBinding((RelativeLayout) rootView, btnCaution,
          conlayBottomPerhatian, binding_contentHasilPerhitungan, ivTandaSeru,
          recyclerViewHasilPerhitungan, toolbar, tvDescSetelahDihitung, tvPerhatian,
          tvPerhatianDesc);
    }
    // Reached only via break, with id still holding the last ID tried, so getResourceName yields
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

/**
 * Offers only bind, so the caller supplies the root view and keeps its own reference to it. The
 * root must be a RelativeLayout.
 */
public final class TorviRiaBinding {
  @NonNull
  public final FrameLayout cropsClickable;

  @NonNull
  public final RelativeLayout rlLandCrops;

  @NonNull
  public final RecyclerView rvCrops;

  @NonNull
  public final TextView tvLandArea;

  @NonNull
  public final TextView tvManageLand;

  private TorviRiaBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cropsClickable, @NonNull ImageView ivIconLand,
      @NonNull ImageView ivRightArrow, @NonNull RelativeLayout rlLandCrops,
      @NonNull RelativeLayout rlTopLandInfo, @NonNull RecyclerView rvCrops,
      @NonNull View separator, @NonNull TextView tvLandArea, @NonNull TextView tvManageLand) {
    this.cropsClickable = cropsClickable;
    this.rlLandCrops = rlLandCrops;
    this.rvCrops = rvCrops;
    this.tvLandArea = tvLandArea;
    this.tvManageLand = tvManageLand;
  }

  /**
   * Every listed view must exist. The first one missing in this order is named in the
   * NullPointerException.
   */
  @NonNull
  public static TorviRiaBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failed lookup can report its name.
    int id;
    missingId: {
      id = R.id.crops_clickable;
      FrameLayout cropsClickable = ViewBindings.findChildViewById(rootView, id);
      if (cropsClickable == null) {
        break missingId;
      }

      id = R.id.iv_icon_land;
      ImageView ivIconLand = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLand == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.rl_land_crops;
      RelativeLayout rlLandCrops = ViewBindings.findChildViewById(rootView, id);
      if (rlLandCrops == null) {
        break missingId;
      }

      id = R.id.rl_top_land_info;
      RelativeLayout rlTopLandInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLandInfo == null) {
        break missingId;
      }

      id = R.id.rv_crops;
      RecyclerView rvCrops = ViewBindings.findChildViewById(rootView, id);
      if (rvCrops == null) {
        break missingId;
      }

      id = R.id.separator;
      // Looked up as a plain View, so any view type with this id is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_land_area;
      TextView tvLandArea = ViewBindings.findChildViewById(rootView, id);
      if (tvLandArea == null) {
        break missingId;
      }

      id = R.id.tv_manage_land;
      TextView tvManageLand = ViewBindings.findChildViewById(rootView, id);
      if (tvManageLand == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type.
      return new TorviRiaBinding((RelativeLayout) rootView, cropsClickable, ivIconLand,
          ivRightArrow, rlLandCrops, rlTopLandInfo, rvCrops, separator, tvLandArea, tvManageLand);
    }
    // id still holds the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

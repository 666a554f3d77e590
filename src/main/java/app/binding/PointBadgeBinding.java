/*
 * Gives typed access to three views inside an already inflated badge layout. There is no inflate
 * method, so callers pass an existing view to bind. bind requires six ids and a RelativeLayout
 * root, and reports the first missing id by name through a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class PointBadgeBinding {
  private final RelativeLayout rootView;

  public final LinearLayout llPoint;

  public final LinearLayout llPremium;

  public final TextView tvPoint;

  /**
   * llPremiumPoint, tvIcon and tvPremium are accepted but not stored, so they matter only as ids
   * that bind insists on.
   */
  private PointBadgeBinding(RelativeLayout rootView, LinearLayout llPoint,
      LinearLayout llPremium, LinearLayout llPremiumPoint,
      TextView tvIcon, TextView tvPoint, TextView tvPremium) {
    this.rootView = rootView;
    this.llPoint = llPoint;
    this.llPremium = llPremium;
    this.tvPoint = tvPoint;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null lookup breaks out with id set to the failed lookup. For example, a layout missing
   * tv_point yields a message ending in id/tv_point, and tv_premium is then never checked.
   */
  public static PointBadgeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.ll_premium;
      LinearLayout llPremium = ViewBindings.findChildViewById(rootView, id);
      if (llPremium == null) {
        break missingId;
      }

      id = R.id.ll_premium_point;
      LinearLayout llPremiumPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPremiumPoint == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      return new PointBadgeBinding((RelativeLayout) rootView, llPoint, llPremium, llPremiumPoint,
          tvIcon, tvPoint, tvPremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

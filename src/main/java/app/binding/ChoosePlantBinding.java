/*
 * Wraps a view inflated elsewhere: there is no inflate method, so callers inflate the layout
 * themselves and pass its root to bind, which checks four children and keeps only the GridView.
 */
package app.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class ChoosePlantBinding {
  public final GridView gridView;

  private ChoosePlantBinding(RelativeLayout rootView, GridView gridView,
      RelativeLayout rlImageTaniaIcon, TextView tvChoosePlantFalseTitle,
      TextView tvChoosePlantTrueTitle) {
    this.gridView = gridView;
  }

  public static ChoosePlantBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.gridview;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.rl_image_tania_icon;
      RelativeLayout rlImageTaniaIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlImageTaniaIcon == null) {
        break missingId;
      }

      id = R.id.tv_choose_plant_false_title;
      TextView tvChoosePlantFalseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePlantFalseTitle == null) {
        break missingId;
      }

      id = R.id.tv_choose_plant_true_title;
      TextView tvChoosePlantTrueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePlantTrueTitle == null) {
        break missingId;
      }

      // Lookups run in the order gridview, rl_image_tania_icon, then the two titles, so if several
      // are absent the error names the earliest; the RelativeLayout cast comes last.
      return new ChoosePlantBinding((RelativeLayout) rootView, gridView, rlImageTaniaIcon,
          tvChoosePlantFalseTitle, tvChoosePlantTrueTitle);
    }
    // id is the value set just before the break that led here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

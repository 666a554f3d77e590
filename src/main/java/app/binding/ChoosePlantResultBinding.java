/*
 * Checks a choose-plant result view for four required children and exposes only its identification
 * list as recyclerView. The caller supplies an already-inflated root, and bind throws naming the
 * first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

/**
 * The root is not kept, so callers that need it must hold the view they passed to bind.
 */
public final class ChoosePlantResultBinding {
  public final RecyclerView recyclerView;

  private ChoosePlantResultBinding(RelativeLayout rootView, RelativeLayout rlImageTaniaIcon,
      RecyclerView rvIdentificationDone, TextView tvChoosePlantFalseTitle,
      TextView tvChoosePlantTrueTitle) {
    // recyclerView holds the view with id rv_identification_done; the field name differs from the
    // id.
    this.recyclerView = rvIdentificationDone;
  }

  public static ChoosePlantResultBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rl_image_tania_icon;
      RelativeLayout rlImageTaniaIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlImageTaniaIcon == null) {
        break missingId;
      }

      id = R.id.rv_identification_done;
      RecyclerView rvIdentificationDone = ViewBindings.findChildViewById(rootView, id);
      if (rvIdentificationDone == null) {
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

      // The RelativeLayout cast still runs here and throws ClassCastException for any other root
      // type.
      return new ChoosePlantResultBinding((RelativeLayout) rootView, rlImageTaniaIcon,
          rvIdentificationDone, tvChoosePlantFalseTitle, tvChoosePlantTrueTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

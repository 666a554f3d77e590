/*
 * Binds an already inflated point-card view, so the caller supplies the card root. bind checks
 * that six named children exist, in a fixed order, and throws a NullPointerException naming the
 * first missing ID. Of those children, only the value text view is exposed to callers.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class PointCardBinding {
  public final TextView tvPointValue;

  private PointCardBinding(CardView rootView, FrameLayout flDecorIcon,
      TextView tvPointMetric, TextView tvPointValue,
      TextView tvSubtitle, TextView tvTitle, View viewDecorBottom) {
    this.tvPointValue = tvPointValue;
  }

  public static PointCardBinding bind(View rootView) {
    int id;
    // id records the lookup in progress so the shared code after the block can name the missing
    // view.
    missingId: {
      id = R.id.fl_decor_icon;
      FrameLayout flDecorIcon = ViewBindings.findChildViewById(rootView, id);
      if (flDecorIcon == null) {
        break missingId;
      }

      id = R.id.tv_point_metric;
      TextView tvPointMetric = ViewBindings.findChildViewById(rootView, id);
      if (tvPointMetric == null) {
        break missingId;
      }

      id = R.id.tv_point_value;
      TextView tvPointValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPointValue == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_decor_bottom;
      View viewDecorBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDecorBottom == null) {
        break missingId;
      }

      // The root passed to bind must be a CardView, or this cast throws ClassCastException.
      return new PointCardBinding((CardView) rootView, flDecorIcon, tvPointMetric, tvPointValue,
          tvSubtitle, tvTitle, viewDecorBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

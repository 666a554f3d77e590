/*
 * Binds the item_report_type layout, a FrameLayout whose single required child is the TextView
 * tv_report_type. inflate builds the view and calls bind, which throws with that id's resource
 * name if the text view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class ReportTypeItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvReportType;

  private ReportTypeItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvReportType) {
    this.rootView = rootView;
    this.tvReportType = tvReportType;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ReportTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_report_type;
      TextView tvReportType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReportType == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the child lookup and throws ClassCastException for any
      // other root type.
      return new ReportTypeItemBinding((FrameLayout) rootView, tvReportType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

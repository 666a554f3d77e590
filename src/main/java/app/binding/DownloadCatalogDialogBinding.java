/*
 * Binds the dialog_download_catalog layout's two buttons, progress bar and two text views to final
 * fields. inflate builds the layout and passes its root to bind. bind looks up the five ids in
 * alphabetical order, throws naming the first one that is absent, and constructs the object only
 * when all are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

/**
 * Holds views only; nothing in it reacts to clicks, changes text or shows and hides the progress
 * bar.
 */
public final class DownloadCatalogDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton downloadButton;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private DownloadCatalogDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton downloadButton,
      @NonNull ProgressBar loadingProgressBar, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.downloadButton = downloadButton;
    this.loadingProgressBar = loadingProgressBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate form here, so a caller with no parent passes null and false; true
   * with a null parent fails at parent.addView.
   */
  @NonNull
  public static DownloadCatalogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching happens below so that bind gets the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_download_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadCatalogDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnNegative;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.btnUnduh;
      MaterialButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.subtitleUnduh;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleUnduh;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after every lookup succeeded.
      return new DownloadCatalogDialogBinding((RelativeLayout) rootView, negativeButton,
          downloadButton, loadingProgressBar, subtitleText, titleText);
    }
    // Names the first missing view in lookup order, for example com.welnovel.drtania:id/btnNegative.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

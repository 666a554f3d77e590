/*
 * Collects the download section's button from an inflated layout whose root is a RelativeLayout.
 * bind checks three child views in order (the button, then the subtitle, then the title) and
 * throws a NullPointerException naming the first one absent. Only after all three checks pass does
 * it build the binding, which keeps the button as a field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.binding.ViewFinder;

import com.welnovel.drtania.R;

public final class DownloadBinding {
    private final RelativeLayout rootView;


    public final Button downloadButton;

    /**
     * Only bind calls this, and every argument has already passed its null check.
     */
    private DownloadBinding(RelativeLayout rootView, Button btnDownload,
            TextView tvSubtitleDownload, TextView tvTitleDownload) {
        this.rootView = rootView;
        this.downloadButton = btnDownload;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static DownloadBinding bind(@NonNull View rootView) {
        // Every break leaves id set to the view that could not be found.
        int id;
        // Each step sets id before its lookup, so a break carries the id of the view that was not
        // found.
        missingId: {
            id = R.id.btn_download;
            Button btnDownload = ViewFinder.findView(rootView, R.id.btn_download);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.tv_subtitle_download;
            TextView tvSubtitleDownload = ViewFinder.findView(rootView, R.id.tv_subtitle_download);
            if (tvSubtitleDownload == null) {
                break missingId;
            }

            id = R.id.tv_title_download;
            TextView tvTitleDownload = ViewFinder.findView(rootView, R.id.tv_title_download);
            if (tvTitleDownload == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new DownloadBinding((RelativeLayout) rootView, btnDownload, tvSubtitleDownload,
                    tvTitleDownload);
        }
        // Reached only through a break. If tv_title_download alone is absent, id holds
        // R.id.tv_title_download and its name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

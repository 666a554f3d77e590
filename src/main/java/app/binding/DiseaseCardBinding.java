/*
 * Binds the views of one square disease card into final fields so callers reach them without
 * repeated lookups. Callers either call inflate, which inflates the card layout and then calls
 * bind, or pass an already inflated root straight to bind. bind looks up the five child views in a
 * fixed order through ViewFinder.findView and stops at the first null result, throwing a
 * NullPointerException that names that view's resource. Only when all five are found is an
 * instance built around the root, cast to CardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.binding.ViewFinder;

import com.welnovel.drtania.R;

public final class DiseaseCardBinding {
    private final CardView rootView;

    /**
     * Small image denoting the type of disease.
     */
    public final ImageView ivIconType;

    /**
     * Main image of the card.
     */
    public final ImageView image;

    /**
     * TextView for a disease's name.
     */
    public final TextView diseaseName;

    /**
     * TextView for a disease's Latin name.
     */
    public final TextView diseaseNameLatin;

    /**
     * TextView for a disease's type.
     */
    public final TextView diseaseType;

    /**
     * Only bind calls this, and only after every view has passed its null check, so no stored
     * field is ever null.
     */
    private DiseaseCardBinding(CardView rootView, ImageView iconTypeImage, ImageView image,
            TextView diseaseName, TextView diseaseNameLatin, TextView diseaseType) {
        this.rootView = rootView;
        this.ivIconType = iconTypeImage;
        this.image = image;
        this.diseaseName = diseaseName;
        this.diseaseNameLatin = diseaseNameLatin;
        this.diseaseType = diseaseType;
    }

    @NonNull
    public CardView getRootView() {
        return rootView;
    }

    @NonNull
    public static DiseaseCardBinding bind(@NonNull View rootView) {
        // Every break leaves id set to the view that could not be found.
        int id;
        // The return at the end of this labeled block is the only way out when every view is
        // found. Any break skips it and falls through to the error code below.
        missingId: {
            id = R.id.iv_icon_type;
            ImageView iconTypeImage = ViewFinder.findView(rootView, R.id.iv_icon_type);
            if (iconTypeImage == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView image = ViewFinder.findView(rootView, R.id.iv_image);
            if (image == null) {
                break missingId;
            }

            id = R.id.tv_disease_name;
            TextView diseaseName = ViewFinder.findView(rootView, R.id.tv_disease_name);
            if (diseaseName == null) {
                break missingId;
            }

            id = R.id.tv_disease_name_latin;
            TextView diseaseNameLatin = ViewFinder.findView(rootView, R.id.tv_disease_name_latin);
            if (diseaseNameLatin == null) {
                break missingId;
            }

            id = R.id.tv_disease_type;
            TextView diseaseType = ViewFinder.findView(rootView, R.id.tv_disease_type);
            if (diseaseType == null) {
                break missingId;
            }

            // The root must itself be a CardView, or this cast throws ClassCastException even
            // though every lookup succeeded.
            return new DiseaseCardBinding((CardView) rootView, iconTypeImage, image, diseaseName,
                    diseaseNameLatin, diseaseType);
        }
        // For example, if iv_image is absent, id still holds R.id.iv_image and the message ends
        // with its full name, such as com.welnovel.drtania:id/iv_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DiseaseCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets parent supply layout parameters without attaching the
        // card. Attaching happens below, so the returned root is always the card itself. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_disease_card_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

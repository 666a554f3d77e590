/*
 * Binds the layout_bottom_sheet_disease_radar layout, whose LinearLayout root holds identification
 * and question panels, a RecyclerView and many labels and icons. inflate creates the tree, and
 * bind checks 30 required ids in a fixed order and casts each found view. The constructor copies
 * views into public fields whose names often differ from their ids; for example, tv_no_disease
 * becomes conclusionNotAvailable. Any missing id stops bind with a NullPointerException naming it,
 * so a caller either gets every field non-null or no instance at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class DiseaseRadarSheetBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the view with id cl_conclusion.
     */
    @NonNull
    public final ConstraintLayout conclusionLayout;

    /**
     * Holds dialog_identification.
     */
    @NonNull
    public final LinearLayout identificationDialog;

    /**
     * Holds dialog_question.
     */
    @NonNull
    public final LinearLayout questionDialog;

    @NonNull
    public final ImageView diseaseIcon;

    @NonNull
    public final ImageView fruitIcon;

    @NonNull
    public final ImageView plantIcon;

    @NonNull
    public final ImageView severityIcon;

    /**
     * Holds ll_fruit.
     */
    @NonNull
    public final LinearLayout fruitLayout;

    /**
     * Holds ll_question_conclusion, which sits alongside questionNoConclusion
     * (ll_question_no_conclusion).
     */
    @NonNull
    public final LinearLayout questionConclusion;

    @NonNull
    public final LinearLayout questionNoConclusion;

    /**
     * Holds rv_disease_list; bind only finds it and does not set an adapter or layout manager.
     */
    @NonNull
    public final RecyclerView diseaseList;

    /**
     * Holds tv_cause.
     */
    @NonNull
    public final TextView causeCategory;

    @NonNull
    public final TextView dateIdentification;

    @NonNull
    public final TextView dateQuestion;

    @NonNull
    public final TextView dateQuestionTitle;

    /**
     * Holds tv_disease; diseaseIdentification below holds the separate tv_disease_identification.
     */
    @NonNull
    public final TextView diseaseName;

    @NonNull
    public final TextView diseaseIdentification;

    @NonNull
    public final TextView fruitName;

    @NonNull
    public final TextView identificationNotAvailable;

    /**
     * Holds tv_no_conclusion. conclusionNotAvailable below holds tv_no_disease; check the ids when
     * changing either one in the layout.
     */
    @NonNull
    public final TextView noConclusion;

    /**
     * Bound from tv_no_disease.
     */
    @NonNull
    public final TextView conclusionNotAvailable;

    @NonNull
    public final TextView plantName;

    @NonNull
    public final TextView severityText;

    /**
     * Parameters keep names that follow the layout ids, and the body maps them to the public field
     * names. Because most parameters share the TextView or LinearLayout type, the argument order
     * in bind's call is all that ties each view to its field.
     */
    private DiseaseRadarSheetBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView chevronDisease, @NonNull ConstraintLayout clConclusion,
        @NonNull CardView cvImageDisease, @NonNull LinearLayout dialogIdentification,
        @NonNull LinearLayout dialogQuestion, @NonNull ImageView ivDisease,
        @NonNull ImageView ivFruit, @NonNull ImageView ivPlant, @NonNull ImageView ivSeverity,
        @NonNull LinearLayout llFruit, @NonNull LinearLayout llIdentificationConclusion,
        @NonNull LinearLayout llQuestionConclusion,
        @NonNull LinearLayout llQuestionNoConclusion, @NonNull LinearLayout llSeverity,
        @NonNull RecyclerView rvDiseaseList, @NonNull TextView tvCause,
        @NonNull TextView tvDateIdentification, @NonNull TextView tvDateQuestion,
        @NonNull TextView tvDateQuestionTitle, @NonNull TextView tvDisease,
        @NonNull TextView tvDiseaseIdentification, @NonNull TextView tvDiseaseQuestionTitle,
        @NonNull TextView tvFruitName, @NonNull TextView tvIdentificationNotAvailable,
        @NonNull TextView tvNoConclusion, @NonNull TextView tvNoDisease,
        @NonNull TextView tvPlant, @NonNull TextView tvSeverity,
        @NonNull View viewTopHandleIdentification, @NonNull View viewTopHandleQuestion) {
        this.rootView = rootView;
        this.conclusionLayout = clConclusion;
        this.identificationDialog = dialogIdentification;
        this.questionDialog = dialogQuestion;
        this.diseaseIcon = ivDisease;
        this.fruitIcon = ivFruit;
        this.plantIcon = ivPlant;
        this.severityIcon = ivSeverity;
        this.fruitLayout = llFruit;
        this.questionConclusion = llQuestionConclusion;
        this.questionNoConclusion = llQuestionNoConclusion;
        this.diseaseList = rvDiseaseList;
        this.causeCategory = tvCause;
        this.dateIdentification = tvDateIdentification;
        this.dateQuestion = tvDateQuestion;
        this.dateQuestionTitle = tvDateQuestionTitle;
        this.diseaseName = tvDisease;
        this.diseaseIdentification = tvDiseaseIdentification;
        this.fruitName = tvFruitName;
        this.identificationNotAvailable = tvIdentificationNotAvailable;
        this.noConclusion = tvNoConclusion;
        this.conclusionNotAvailable = tvNoDisease;
        this.plantName = tvPlant;
        this.severityText = tvSeverity;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiseaseRadarSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the LinearLayout root that bind casts
        // rather than the parent. The parent is passed only for layout params.
        View root = inflater.inflate(R.layout.layout_bottom_sheet_disease_radar, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiseaseRadarSheetBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before the lookup, so a break leaves id holding the first
        // absent view. For example, if both iv_fruit and tv_plant are missing, the exception names
        // iv_fruit, because it is checked earlier.
        missingId: {
            id = R.id.chevron_disease;
            // Lookups search all descendants of rootView, so where a view sits in the hierarchy
            // does not matter. If an id occurs more than once, the first match found is used.
            ImageView chevronDisease = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (chevronDisease == null) {
                break missingId;
            }

            id = R.id.cl_conclusion;
            ConstraintLayout clConclusion = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clConclusion == null) {
                break missingId;
            }

            id = R.id.cv_image_disease;
            // Requires cv_image_disease to be declared as a CardView; another class fails with
            // ClassCastException rather than the missing-id message.
            CardView cvImageDisease = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvImageDisease == null) {
                break missingId;
            }

            id = R.id.dialog_identification;
            LinearLayout dialogIdentification = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dialogIdentification == null) {
                break missingId;
            }

            id = R.id.dialog_question;
            LinearLayout dialogQuestion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dialogQuestion == null) {
                break missingId;
            }

            id = R.id.iv_disease;
            ImageView ivDisease = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDisease == null) {
                break missingId;
            }

            id = R.id.iv_fruit;
            ImageView ivFruit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFruit == null) {
                break missingId;
            }

            id = R.id.iv_plant;
            ImageView ivPlant = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPlant == null) {
                break missingId;
            }

            id = R.id.iv_severity;
            ImageView ivSeverity = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSeverity == null) {
                break missingId;
            }

            id = R.id.ll_fruit;
            LinearLayout llFruit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFruit == null) {
                break missingId;
            }

            id = R.id.ll_identification_conclusion;
            LinearLayout llIdentificationConclusion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llIdentificationConclusion == null) {
                break missingId;
            }

            id = R.id.ll_question_conclusion;
            LinearLayout llQuestionConclusion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llQuestionConclusion == null) {
                break missingId;
            }

            id = R.id.ll_question_no_conclusion;
            LinearLayout llQuestionNoConclusion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llQuestionNoConclusion == null) {
                break missingId;
            }

            // ll_severity must exist even though no public field holds it; leaving it out of the
            // layout makes bind throw.
            id = R.id.ll_severity;
            LinearLayout llSeverity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSeverity == null) {
                break missingId;
            }

            id = R.id.rv_disease_list;
            RecyclerView rvDiseaseList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvDiseaseList == null) {
                break missingId;
            }

            id = R.id.tv_cause;
            TextView tvCause = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCause == null) {
                break missingId;
            }

            id = R.id.tv_date_identification;
            TextView tvDateIdentification = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDateIdentification == null) {
                break missingId;
            }

            id = R.id.tv_date_question;
            TextView tvDateQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDateQuestion == null) {
                break missingId;
            }

            id = R.id.tv_date_question_title;
            TextView tvDateQuestionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDateQuestionTitle == null) {
                break missingId;
            }

            id = R.id.tv_disease;
            TextView tvDisease = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDisease == null) {
                break missingId;
            }

            id = R.id.tv_disease_identification;
            TextView tvDiseaseIdentification = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDiseaseIdentification == null) {
                break missingId;
            }

            id = R.id.tv_disease_question_title;
            TextView tvDiseaseQuestionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDiseaseQuestionTitle == null) {
                break missingId;
            }

            id = R.id.tv_fruit_name;
            TextView tvFruitName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFruitName == null) {
                break missingId;
            }

            id = R.id.tv_identification_not_available;
            TextView tvIdentificationNotAvailable = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIdentificationNotAvailable == null) {
                break missingId;
            }

            id = R.id.tv_no_conclusion;
            TextView tvNoConclusion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoConclusion == null) {
                break missingId;
            }

            id = R.id.tv_no_disease;
            TextView tvNoDisease = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoDisease == null) {
                break missingId;
            }

            id = R.id.tv_plant;
            TextView tvPlant = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPlant == null) {
                break missingId;
            }

            id = R.id.tv_severity;
            TextView tvSeverity = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSeverity == null) {
                break missingId;
            }

            // The top-handle views are plain Views with no cast, so any view class may carry these
            // ids, but both must be present.
            id = R.id.view_top_handle_identification;
            View viewTopHandleIdentification = ViewBindings.findChildViewById(rootView, id);
            if (viewTopHandleIdentification == null) {
                break missingId;
            }

            id = R.id.view_top_handle_question;
            View viewTopHandleQuestion = ViewBindings.findChildViewById(rootView, id);
            if (viewTopHandleQuestion == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Arguments must follow the constructor's parameter
            // order, 30 views after the root.
            return new DiseaseRadarSheetBinding((LinearLayout) rootView, chevronDisease,
                clConclusion, cvImageDisease, dialogIdentification, dialogQuestion, ivDisease,
                ivFruit, ivPlant, ivSeverity, llFruit, llIdentificationConclusion,
                llQuestionConclusion, llQuestionNoConclusion, llSeverity, rvDiseaseList, tvCause,
                tvDateIdentification, tvDateQuestion, tvDateQuestionTitle, tvDisease,
                tvDiseaseIdentification, tvDiseaseQuestionTitle, tvFruitName,
                tvIdentificationNotAvailable, tvNoConclusion, tvNoDisease, tvPlant, tvSeverity,
                viewTopHandleIdentification, viewTopHandleQuestion);
        }
        // getResourceName converts the failing numeric id into its package:id/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

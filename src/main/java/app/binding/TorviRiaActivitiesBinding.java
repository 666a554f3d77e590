/*
 * Binds the fragment_land_management_activities view tree, whose root is a NestedScrollView. It
 * gives references to three RecyclerViews, two btn_ TextViews, two empty-state LinearLayouts and
 * an expand or collapse icon. inflate creates the tree and passes it to bind. bind requires
 * thirteen ids in the order written and throws on the first that resolves to null.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.R;

import app.binding.ViewFinder;

public final class TorviRiaActivitiesBinding {
    /**
     * The scrollable root returned by getRoot; all thirteen bound views are looked up from it.
     */
    private final NestedScrollView root;

    @NonNull
    public final TextView btnLastActivitiesAll;

    @NonNull
    public final TextView btnNotesAll;

    @NonNull
    public final ImageView ivExpandCollapse;

    @NonNull
    public final LinearLayout llActivitiesEmpty;

    @NonNull
    public final LinearLayout llNotesEmpty;

    @NonNull
    public final RecyclerView rvLastActivities;

    @NonNull
    public final RecyclerView rvNotes;

    @NonNull
    public final RecyclerView rvRecommendation;

    /**
     * The constructor is private, so a binding exists only after bind has found all thirteen
     * views; eight of them become public fields.
     */
    private TorviRiaActivitiesBinding(@NonNull NestedScrollView root,
            @NonNull TextView btnLastActivitiesAll, @NonNull TextView btnNotesAll,
            @NonNull CardView cvActivityRecommendation, @NonNull ImageView ivExpandCollapse,
            @NonNull LinearLayout llActivitiesEmpty, @NonNull LinearLayout llNotesEmpty,
            @NonNull LinearLayout llTitle, @NonNull LinearLayout llWarningDiscussWithExpert,
            @NonNull RecyclerView rvLastActivities, @NonNull RecyclerView rvNotes,
            @NonNull RecyclerView rvRecommendation, @NonNull TextView tvLastActivities,
            @NonNull TextView tvNotesTitle) {
        this.root = root;
        this.btnLastActivitiesAll = btnLastActivitiesAll;
        this.btnNotesAll = btnNotesAll;
        this.ivExpandCollapse = ivExpandCollapse;
        this.llActivitiesEmpty = llActivitiesEmpty;
        this.llNotesEmpty = llNotesEmpty;
        this.rvLastActivities = rvLastActivities;
        this.rvNotes = rvNotes;
        this.rvRecommendation = rvRecommendation;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static TorviRiaActivitiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false at inflation, so the method gets back the scroll view itself. Attaching,
        // if requested, happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_land_management_activities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TorviRiaActivitiesBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks to the error code with id set to that lookup, so only the
        // earliest missing view in this order is reported.
        missingId: {
            id = R.id.btn_last_activities_all;
            TextView btnLastActivitiesAll = ViewFinder.findChildViewById(rootView, id);
            if (btnLastActivitiesAll == null) {
                break missingId;
            }

            id = R.id.btn_notes_all;
            TextView btnNotesAll = ViewFinder.findChildViewById(rootView, id);
            if (btnNotesAll == null) {
                break missingId;
            }

            // The recommendation card and the warning row are required even though the binding
            // exposes no field for them; removing either from the layout makes bind throw.
            id = R.id.cv_activity_recommendation;
            CardView cvActivityRecommendation = ViewFinder.findChildViewById(rootView, id);
            if (cvActivityRecommendation == null) {
                break missingId;
            }

            id = R.id.iv_expand_collapse;
            ImageView ivExpandCollapse = ViewFinder.findChildViewById(rootView, id);
            if (ivExpandCollapse == null) {
                break missingId;
            }

            id = R.id.ll_activities_empty;
            LinearLayout llActivitiesEmpty = ViewFinder.findChildViewById(rootView, id);
            if (llActivitiesEmpty == null) {
                break missingId;
            }

            id = R.id.ll_notes_empty;
            LinearLayout llNotesEmpty = ViewFinder.findChildViewById(rootView, id);
            if (llNotesEmpty == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewFinder.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.ll_warning_discuss_with_expert;
            LinearLayout llWarningDiscussWithExpert = ViewFinder.findChildViewById(rootView, id);
            if (llWarningDiscussWithExpert == null) {
                break missingId;
            }

            id = R.id.rv_last_activities;
            RecyclerView rvLastActivities = ViewFinder.findChildViewById(rootView, id);
            if (rvLastActivities == null) {
                break missingId;
            }

            id = R.id.rv_notes;
            RecyclerView rvNotes = ViewFinder.findChildViewById(rootView, id);
            if (rvNotes == null) {
                break missingId;
            }

            id = R.id.rv_recommendation;
            RecyclerView rvRecommendation = ViewFinder.findChildViewById(rootView, id);
            if (rvRecommendation == null) {
                break missingId;
            }

            id = R.id.tv_last_activities;
            TextView tvLastActivities = ViewFinder.findChildViewById(rootView, id);
            if (tvLastActivities == null) {
                break missingId;
            }

            id = R.id.tv_notes_title;
            TextView tvNotesTitle = ViewFinder.findChildViewById(rootView, id);
            if (tvNotesTitle == null) {
                break missingId;
            }

            // The arguments must follow the constructor's order. With four TextView, four
            // LinearLayout and three RecyclerView parameters, a swap would compile and bind the
            // wrong view. The NestedScrollView cast throws ClassCastException if the layout root
            // is another type.
            return new TorviRiaActivitiesBinding((NestedScrollView) rootView,
                    btnLastActivitiesAll, btnNotesAll, cvActivityRecommendation, ivExpandCollapse,
                    llActivitiesEmpty, llNotesEmpty, llTitle, llWarningDiscussWithExpert,
                    rvLastActivities, rvNotes, rvRecommendation, tvLastActivities, tvNotesTitle);
        }
        // If the two btn_ views and the card are found but iv_expand_collapse is missing, id is
        // R.id.iv_expand_collapse and its full resource name is appended to the message.
        // getResourceName throws Resources.NotFoundException instead if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

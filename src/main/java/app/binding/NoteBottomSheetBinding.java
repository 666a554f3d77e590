/*
 * Binds an already inflated note sheet view, whose root is a LinearLayout, into references for its
 * close and delete controls, image list, note text, date and time values and top handle. Like
 * NutrientSpinnersBinding it has no inflate method, so a caller must inflate the layout elsewhere
 * and hand the root to bind. bind walks seventeen ids in a fixed order and throws on the first one
 * that resolves to null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

import app.binding.ViewFinder;

public final class NoteBottomSheetBinding {
    /**
     * Returned by getRoot and set once, in the constructor.
     */
    private final LinearLayout root;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final MaterialButton btnDelete;

    @NonNull
    public final ImageView ivTopHandle;

    @NonNull
    public final LinearLayout llEditNote;

    @NonNull
    public final LinearLayout llPhotos;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final TextView tvDateValue;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvTimeValue;

    @NonNull
    public final View viewTopHandle;

    /**
     * The constructor is private, so a binding exists only after bind has found all seventeen
     * views; ten of them are stored as public fields.
     */
    private NoteBottomSheetBinding(@NonNull LinearLayout root, @NonNull ImageView btnClose,
            @NonNull MaterialButton btnDelete, @NonNull ImageView ivTopHandle,
            @NonNull RelativeLayout llDateAndTime, @NonNull LinearLayout llEditNote,
            @NonNull LinearLayout llNoteTitle, @NonNull LinearLayout llPhotos,
            @NonNull LinearLayout llTitle, @NonNull RecyclerView rvImage,
            @NonNull View separatorDateAndTime, @NonNull TextView tvDateTitle,
            @NonNull TextView tvDateValue, @NonNull TextView tvNote, @NonNull TextView tvNoteTitle,
            @NonNull TextView tvTimeTitle, @NonNull TextView tvTimeValue,
            @NonNull View viewTopHandle) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnDelete = btnDelete;
        this.ivTopHandle = ivTopHandle;
        this.llEditNote = llEditNote;
        this.llPhotos = llPhotos;
        this.rvImage = rvImage;
        this.tvDateValue = tvDateValue;
        this.tvNote = tvNote;
        this.tvTimeValue = tvTimeValue;
        this.viewTopHandle = viewTopHandle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static NoteBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return to the error code with id still holding the failing
        // lookup. Only the first missing view is reported, even when several are absent.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewFinder.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            MaterialButton btnDelete = ViewFinder.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.iv_top_handle;
            ImageView ivTopHandle = ViewFinder.findChildViewById(rootView, id);
            if (ivTopHandle == null) {
                break missingId;
            }

            // This id is typed as a RelativeLayout, unlike the LinearLayout ll_ views that follow.
            id = R.id.ll_date_and_time;
            RelativeLayout llDateAndTime = ViewFinder.findChildViewById(rootView, id);
            if (llDateAndTime == null) {
                break missingId;
            }

            id = R.id.ll_edit_note;
            LinearLayout llEditNote = ViewFinder.findChildViewById(rootView, id);
            if (llEditNote == null) {
                break missingId;
            }

            id = R.id.ll_note_title;
            LinearLayout llNoteTitle = ViewFinder.findChildViewById(rootView, id);
            if (llNoteTitle == null) {
                break missingId;
            }

            id = R.id.ll_photos;
            LinearLayout llPhotos = ViewFinder.findChildViewById(rootView, id);
            if (llPhotos == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewFinder.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rv_image;
            RecyclerView rvImage = ViewFinder.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            // The separator is fetched as a plain View, as is view_top_handle below, so only its
            // presence is checked.
            id = R.id.separator_date_and_time;
            View separatorDateAndTime = ViewFinder.findChildViewById(rootView, id);
            if (separatorDateAndTime == null) {
                break missingId;
            }

            id = R.id.tv_date_title;
            TextView tvDateTitle = ViewFinder.findChildViewById(rootView, id);
            if (tvDateTitle == null) {
                break missingId;
            }

            id = R.id.tv_date_value;
            TextView tvDateValue = ViewFinder.findChildViewById(rootView, id);
            if (tvDateValue == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = ViewFinder.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_note_title;
            TextView tvNoteTitle = ViewFinder.findChildViewById(rootView, id);
            if (tvNoteTitle == null) {
                break missingId;
            }

            id = R.id.tv_time_title;
            TextView tvTimeTitle = ViewFinder.findChildViewById(rootView, id);
            if (tvTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_time_value;
            TextView tvTimeValue = ViewFinder.findChildViewById(rootView, id);
            if (tvTimeValue == null) {
                break missingId;
            }

            id = R.id.view_top_handle;
            View viewTopHandle = ViewFinder.findChildViewById(rootView, id);
            if (viewTopHandle == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order. Neighbours such as
            // tvDateTitle and tvDateValue share a type, so a swap would still compile and bind the
            // wrong view.
            return new NoteBottomSheetBinding((LinearLayout) rootView, btnClose, btnDelete,
                    ivTopHandle, llDateAndTime, llEditNote, llNoteTitle, llPhotos, llTitle,
                    rvImage, separatorDateAndTime, tvDateTitle, tvDateValue, tvNote, tvNoteTitle,
                    tvTimeTitle, tvTimeValue, viewTopHandle);
        }
        // If btn_close and btn_delete exist but iv_top_handle does not, id is R.id.iv_top_handle
        // here and getResourceName turns it into the full package:id/name string. An id unknown to
        // the resources raises Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

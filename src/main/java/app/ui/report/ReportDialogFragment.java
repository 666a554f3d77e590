/*
 * Shows a dialog where the user picks one of a fixed set of report reasons, flowing in rows that
 * wrap, with title and description texts for either a post or a comment chosen by postMode. The
 * send button hands the adapter's selected reason to the registered listener, and the cancel
 * button dismisses the dialog. postMode survives recreation through the saved instance state read
 * back in onCreate. The listener lives only in memory and must be set again after the fragment is
 * recreated.
 */
package app.ui.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.welnovel.drtania.R;

import java.util.List;

import app.adapters.ReportTypeAdapter;
import app.binding.ReportPopupBinding;

import kotlin.collections.CollectionsKt;

public final class ReportDialogFragment extends DialogFragment {

    public interface ReasonListener {
        void onReasonSelected(String reason);
    }

    public static final Factory FACTORY = new Factory();

    private ReportPopupBinding binding;
    private boolean postMode;

    private ReasonListener listener;

    private static final String KEY_POST_MODE = "postMode";

    /**
     * Used by the framework when the dialog is recreated. The saved mode is restored in onCreate.
     */
    public ReportDialogFragment() {
        this(false);
    }

    public ReportDialogFragment(boolean postMode) {
        this.postMode = postMode;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current value serves as the default, so a bundle without the key keeps the mode
            // the constructor set.
            postMode = savedInstanceState.getBoolean(KEY_POST_MODE, postMode);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_POST_MODE, postMode);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ReportPopupBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These strings are shown as the choices, and the selected one is exactly what the
        // listener receives.
        List<String> reportTypes = CollectionsKt.listOf(
                "mencurigakan", "membahayakan", "spam", "penipuan",
                "kekerasan", "hoaks", "lainnya"
        );
        ReportTypeAdapter adapter = new ReportTypeAdapter(reportTypes);

        binding.titleText.setText(postMode ? requireContext().getString(R.string.dialog_report_post_title) : requireContext().getString(R.string.dialog_report_comment_title));
        binding.descriptionText.setText(postMode ? requireContext().getString(R.string.dialog_report_post_desc) : requireContext().getString(R.string.dialog_report_comment_desc));

        binding.reportTypeList.setAdapter(adapter);
        binding.reportTypeList.setLayoutManager(
                new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP)
        );
        binding.sendButton.setOnClickListener(view1 -> {
            // Nothing happens while no reason is selected or no listener is set, and a successful
            // send leaves the dialog open.
            if (listener != null && adapter.getSelectedItem() != null) {
                listener.onReasonSelected(adapter.getSelectedItem());
            }
        });
        binding.cancelButton.setOnClickListener(view1 -> {
            this.dismiss();
        });
    }

    public final void setListener(ReasonListener listener) {
        this.listener = listener;
    }

    /**
     * The private constructor leaves FACTORY as the only instance, and create just passes the mode
     * to the fragment's constructor.
     */
    public static final class Factory {
        private Factory() {}

        public final ReportDialogFragment create(boolean postMode) {
            return new ReportDialogFragment(postMode);
        }
    }

}

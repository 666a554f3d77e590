/*
 * Shows a rounded bottom sheet where the user rates an answer, types feedback and toggles up to
 * four aspect chips, then passes the resulting RequestFeedbackModel to a registered listener.
 * Create the sheet through Companion.newInstance so the question id travels in the arguments, and
 * register the listener with setListener before the user taps send. onViewCreated stores the
 * context, records the open time and wires each view to a static handler that receives the sheet
 * and binding explicitly. The four toggle handlers and submitFeedback share selectedAspects, whose
 * index order decides which aspect names go into the request.
 */
package app.catalog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import app.binding.RatingDialogBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.message.RequestFeedbackModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class FeedbackSheet extends BottomSheetDialogFragment {

    /**
     * Builds sheets with the question id in their arguments; a sheet made with the plain
     * constructor submits an empty id.
     */
    public static final Factory Companion = new Factory(null);

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private RatingDialogBinding binding;
    /**
     * Set in onViewCreated; the toggle handlers read it and throw an uninitialized-property error
     * if it is still null.
     */
    private Context context;
    /**
     * Optional; when it is null, submitFeedback builds the request and then drops it.
     */
    private OnSubmitListener listener;
    /**
     * Four flags in fixed order: 0 communication, 1 clearness, 2 effective, 3 quick. The toggles
     * flip them, and submitFeedback turns the true ones into aspect names.
     */
    private List<Boolean> selectedAspects;

    /**
     * Receives the filled request when send is tapped; the sheet does not dismiss itself after the
     * call.
     */
    public interface OnSubmitListener {
        void onSubmit(RequestFeedbackModel feedback);
    }
    /**
     * All four aspects start unselected.
     */
    public FeedbackSheet() {
        selectedAspects = CollectionsKt.mutableListOf(false, false, false, false);
    }

    private final RatingDialogBinding getBinding() {
        RatingDialogBinding ratingDialogBinding = this.binding;
        Intrinsics.checkNotNull(ratingDialogBinding);
        return ratingDialogBinding;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment machinery attaches the returned root
        // itself.
        this.binding = RatingDialogBinding.inflate(layoutInflater, viewGroup, false);
        CoordinatorLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding before the super call releases the views once the sheet's view is
        // gone, and any later getBinding call fails fast.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public int getTheme() {
        return R.style.AppTheme_BottomSheetDialogRounded;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Builds the dialog with the rounded theme from getTheme, so the sheet styling applies.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    public final void setListener(OnSubmitListener onSubmitListener) {
        Intrinsics.checkNotNullParameter(onSubmitListener, "listener");
        this.listener = onSubmitListener;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        this.context = requireContext;
        // Captured once when the view is created, so the request timestamp marks when the sheet
        // opened, not when send was tapped.
        long timeMillis = System.currentTimeMillis();
        final RatingDialogBinding binding = getBinding();

        // The lambdas capture this local binding and timeMillis, so the handlers never go through
        // getBinding.
        binding.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> updateRatingLabel(binding,ratingBar, rating, fromUser));

        binding.btnSend.setOnClickListener(v -> submitFeedback(this, binding,timeMillis, v));
        binding.tvCommunication.setOnClickListener(v -> toggleCommunication(this, binding, v));
        binding.tvClarity.setOnClickListener(v -> toggleClearness(this, binding, v));
        binding.tvEffectiveSolution.setOnClickListener(v -> toggleEffective(this, binding, v));
        binding.tvFastResponse.setOnClickListener(v -> toggleQuick(this, binding, v));

    }

    private static final void updateRatingLabel(RatingDialogBinding $this_with, RatingBar ratingBar, float rating, boolean fromUser) {
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        // Only an exact 5.0 selects the first prompt; any other value, such as 4.5, selects the
        // second.
        $this_with.tvTitleImprove.setText(((double) rating) == 5.0d ? "Apa yang berjalan baik?" : "Apa yang dapat ditingkatkan?");
    }


    /**
     * Builds the request from the arguments and from the text, rating and aspect flags as they
     * stand at the moment of the tap.
     */
    private static final void submitFeedback(FeedbackSheet this$0,RatingDialogBinding $this_with,  long timeMillis, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_with, "$this_with");

        // All six fields take their defaults before the setters below fill them in.
        RequestFeedbackModel requestFeedbackModel = new RequestFeedbackModel();

        Bundle currentArgs = this$0.getArguments();

        // Falls back to an empty id when there is no arguments bundle or no "questionId" key.
        String str = "";
        if (currentArgs != null) {
            String value = currentArgs.getString("questionId");
            if (value != null) {
                str = value;
            }
        }
        requestFeedbackModel.setQuestionId(str);

        requestFeedbackModel.setFeedback($this_with.tvFeedback.getText().toString());
        // The cast drops any fraction, so a rating of 3.5 is sent as 3.
        requestFeedbackModel.setRating((int) $this_with.ratingBar.getRating());
        // The open time in milliseconds is sent as a decimal string.
        requestFeedbackModel.setTimestamp(String.valueOf(timeMillis));

        // Names are added in index order, so flags [true, false, true, false] give
        // ["communication", "effective"]; with nothing selected the list stays empty.
        List<String> list = new ArrayList<String>(0);

        if (this$0.selectedAspects.get(0)) {
            list.add("communication");
        }
        if (this$0.selectedAspects.get(1)) {
            list.add("clearness");
        }
        if (this$0.selectedAspects.get(2)) {
            list.add("effective");
        }
        if (this$0.selectedAspects.get(3)) {
            list.add("quick");
        }

        requestFeedbackModel.setAspects(list);
        // The field is read at tap time, so a listener set after the view was created still
        // receives the request.
        OnSubmitListener onSubmitListener = this$0.listener;
        if (onSubmitListener != null) {
            onSubmitListener.onSubmit(requestFeedbackModel);
        }
    }

    /**
     * Flips aspect 0: a selected chip returns to the silver background with black text, an
     * unselected one turns green with white text, and the flag is set to match the new look.
     */
    private static final void toggleCommunication(FeedbackSheet this$0, RatingDialogBinding $this_with, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        if (this$0.selectedAspects.get(0)) {
            TextView textView = $this_with.tvCommunication;
            Context context = this$0.context;

            // Throws if onViewCreated has not yet stored the context; the null assignment after it
            // is never reached.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ctx");
                context = null;
            }
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_silver));
            TextView textView2 = $this_with.tvCommunication;
            Context context2 = this$0.context;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ctx");
                context2 = null;
            }
            textView2.setTextColor(ContextCompat.getColor(context2, R.color.black));
            this$0.selectedAspects.set(0, false);
            // Returning here stops the select branch below from re-selecting the chip that was
            // just cleared.
            return;
        }
        TextView textView3 = $this_with.tvCommunication;
        Context context3 = this$0.context;
        if (context3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ctx");
            context3 = null;
        }
        textView3.setBackground(ContextCompat.getDrawable(context3, R.drawable.btn_green));
        TextView textView4 = $this_with.tvCommunication;
        Context context4 = this$0.context;
        if (context4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ctx");
            context4 = null;
        }
        textView4.setTextColor(ContextCompat.getColor(context4, R.color.white));
        this$0.selectedAspects.set(0, true);
    }

    /**
     * Same pattern as toggleCommunication, for index 1 on tvClarity.
     */
    private static final void toggleClearness(FeedbackSheet this$0, RatingDialogBinding $this_with, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        // Index 1 must stay paired with the "clearness" check in submitFeedback.
        if (this$0.selectedAspects.get(1)) {
            TextView textView = $this_with.tvClarity;
            Context context = this$0.context;

            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ctx");
                context = null;
            }
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_silver));
            TextView textView2 = $this_with.tvClarity;
            Context context2 = this$0.context;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ctx");
                context2 = null;
            }
            textView2.setTextColor(ContextCompat.getColor(context2, R.color.black));
            this$0.selectedAspects.set(1, false);
            return;
        }
        TextView textView3 = $this_with.tvClarity;
        Context context3 = this$0.context;
        if (context3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ctx");
            context3 = null;
        }
        textView3.setBackground(ContextCompat.getDrawable(context3, R.drawable.btn_green));
        TextView textView4 = $this_with.tvClarity;
        Context context4 = this$0.context;
        if (context4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ctx");
            context4 = null;
        }
        textView4.setTextColor(ContextCompat.getColor(context4, R.color.white));
        this$0.selectedAspects.set(1, true);
    }

    /**
     * Same pattern, for index 2 on tvEffectiveSolution.
     */
    private static final void toggleEffective(FeedbackSheet this$0, RatingDialogBinding $this_with, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        // Index 2 must stay paired with the "effective" check in submitFeedback.
        if (this$0.selectedAspects.get(2)) {
            TextView textView = $this_with.tvEffectiveSolution;
            Context context = this$0.context;

            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ctx");
                context = null;
            }
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_silver));
            TextView textView2 = $this_with.tvEffectiveSolution;
            Context context2 = this$0.context;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ctx");
                context2 = null;
            }
            textView2.setTextColor(ContextCompat.getColor(context2, R.color.black));
            this$0.selectedAspects.set(2, false);
            return;
        }
        TextView textView3 = $this_with.tvEffectiveSolution;
        Context context3 = this$0.context;
        if (context3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ctx");
            context3 = null;
        }
        textView3.setBackground(ContextCompat.getDrawable(context3, R.drawable.btn_green));
        TextView textView4 = $this_with.tvEffectiveSolution;
        Context context4 = this$0.context;
        if (context4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ctx");
            context4 = null;
        }
        textView4.setTextColor(ContextCompat.getColor(context4, R.color.white));
        this$0.selectedAspects.set(2, true);
    }

    /**
     * Same pattern, for index 3 on tvFastResponse.
     */
    private static final void toggleQuick(FeedbackSheet this$0, RatingDialogBinding $this_with, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_with, "$this_with");
        // Index 3 must stay paired with the "quick" check in submitFeedback.
        if (this$0.selectedAspects.get(3)) {
            TextView textView = $this_with.tvFastResponse;
            Context context = this$0.context;

            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ctx");
                context = null;
            }
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_silver));
            TextView textView2 = $this_with.tvFastResponse;
            Context context2 = this$0.context;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ctx");
                context2 = null;
            }
            textView2.setTextColor(ContextCompat.getColor(context2, R.color.black));
            this$0.selectedAspects.set(3, false);
            return;
        }
        TextView textView3 = $this_with.tvFastResponse;
        Context context3 = this$0.context;
        if (context3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ctx");
            context3 = null;
        }
        textView3.setBackground(ContextCompat.getDrawable(context3, R.drawable.btn_green));
        TextView textView4 = $this_with.tvFastResponse;
        Context context4 = this$0.context;
        if (context4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ctx");
            context4 = null;
        }
        textView4.setTextColor(ContextCompat.getColor(context4, R.color.white));
        this$0.selectedAspects.set(3, true);
    }

    /**
     * Holder for newInstance; the marker constructor lets the static Companion field be built
     * while the real constructor stays private.
     */
    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores questionId under the same key that submitFeedback reads back; a null id fails the
         * parameter check.
         */
        public final FeedbackSheet newInstance(String questionId) {
            Intrinsics.checkNotNullParameter(questionId, "questionId");
            Bundle bundle = new Bundle();
            bundle.putString("questionId", questionId);
            FeedbackSheet workFeedbackSheet = new FeedbackSheet();
            workFeedbackSheet.setArguments(bundle);
            return workFeedbackSheet;
        }
    }
}

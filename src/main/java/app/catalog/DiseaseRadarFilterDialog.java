/*
 * A full-screen dialog fragment that edits a disease-radar filter model and hands it back through
 * FilterListener when Apply is pressed. Companion.newInstance stores the model in the arguments
 * under "filter", and onCreate reads it back. onCreate also picks a listener and builds the
 * login-state helper. onViewCreated wires the views and restores the radio selections, and doing
 * so already writes through the radio listeners into the model. Every later tap edits that one
 * model instance in place, so the listener receives the user's edits, not a copy.
 */
package app.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.diseaseradar.DiseaseRadarFilterModel;
import com.welnovel.drtania.mvvm.feature.old.NotLoginActivity;

import app.binding.DialogDiseaseRadarFilterBinding;
import app.camera.viewfinder.SharedPrefManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog layar penuh untuk memilih filter radar penyakit:
 * rentang waktu, radius, jenis data, dan hasil milik sendiri.
 */
public final class DiseaseRadarFilterDialog extends DialogFragment {
    /**
     * Holds a value only from onCreateView until onDestroyView; getBinding throws outside that
     * window, and so does every radio listener, because each one goes through getBinding.
     */
    private DialogDiseaseRadarFilterBinding binding;
    private SharedPrefManager sharedPrefManager;
    /**
     * Set only in onCreate from the "filter" argument, and later methods dereference it without a
     * check, so the dialog needs to be built through newInstance or given the same argument. The
     * toggles, the radio listeners, the switch and Reset all mutate this object directly.
     */
    private DiseaseRadarFilterModel filterModel;
    private FilterListener listener;

    // Setiap pilihan dibagi ke dua RadioGroup; memilih di satu grup mengosongkan grup pasangannya.
    private final RadioGroup.OnCheckedChangeListener firstTimeFrameListener;
    /**
     * Not final, and neither is secondRadiusListener, yet the partner lambdas still find them: a
     * lambda reads this.secondTimeFrameListener when it runs, not when it is created, so by then
     * the constructor has assigned it.
     */
    private RadioGroup.OnCheckedChangeListener secondTimeFrameListener;
    private final RadioGroup.OnCheckedChangeListener firstRadiusListener;
    private RadioGroup.OnCheckedChangeListener secondRadiusListener;

    /**
     * The single Companion instance; the static newInstance below forwards to it.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Passes a mask of 1 to the three-argument constructor, so the listener starts as null.
     */
    public DiseaseRadarFilterDialog() {
        this(null, 1, null);
    }

    public DiseaseRadarFilterDialog(FilterListener listener) {
        super();
        this.listener = listener;

        // Detaching the partner's listener before clearCheck keeps that listener from being called
        // for the clear. Reattaching afterwards restores normal behaviour. The NO_ID guard skips
        // the callback that fires when this group itself is cleared. For example, tapping
        // rbTimeFrame15 empties rgTimeFrameSecond and stores "15".
        firstTimeFrameListener = (radioGroup, id) -> {
            if (id != RadioGroup.NO_ID) {
                getBinding().rgTimeFrameSecond.setOnCheckedChangeListener(null);
                getBinding().rgTimeFrameSecond.clearCheck();
                getBinding().rgTimeFrameSecond.setOnCheckedChangeListener(this.secondTimeFrameListener);

                if (id == getBinding().rbTimeFrame1.getId()) {
                    filterModel.setTimeFrame("1");
                } else if (id == getBinding().rbTimeFrame15.getId()) {
                    filterModel.setTimeFrame("15");
                } else if (id == getBinding().rbTimeFrame90.getId()) {
                    filterModel.setTimeFrame("90");
                }
            }
        };

        // Mirrors firstTimeFrameListener for the 7, 30 and "all" buttons, emptying
        // rgTimeFrameFirst so that only one time frame across both groups is ever checked.
        secondTimeFrameListener = (radioGroup, id) -> {
            if (id != RadioGroup.NO_ID) {
                getBinding().rgTimeFrameFirst.setOnCheckedChangeListener(null);
                getBinding().rgTimeFrameFirst.clearCheck();
                getBinding().rgTimeFrameFirst.setOnCheckedChangeListener(this.firstTimeFrameListener);

                if (id == getBinding().rbTimeFrame7.getId()) {
                    filterModel.setTimeFrame("7");
                } else if (id == getBinding().rbTimeFrame30.getId()) {
                    filterModel.setTimeFrame("30");
                } else if (id == getBinding().rbTimeFrameAll.getId()) {
                    filterModel.setTimeFrame("all");
                }
            }
        };

        // Same pairing scheme for radius: the first group holds 7, 25 and 100, and any choice here
        // empties rgRadiusSecond before it is stored.
        firstRadiusListener = (radioGroup, id) -> {
            if (id != RadioGroup.NO_ID) {
                getBinding().rgRadiusSecond.setOnCheckedChangeListener(null);
                getBinding().rgRadiusSecond.clearCheck();
                getBinding().rgRadiusSecond.setOnCheckedChangeListener(this.secondRadiusListener);

                if (id == getBinding().rbRadius7.getId()) {
                    filterModel.setRadius("7");
                } else if (id == getBinding().rbRadius25.getId()) {
                    filterModel.setRadius("25");
                } else if (id == getBinding().rbRadius100.getId()) {
                    filterModel.setRadius("100");
                }
            }
        };

        // Handles 15, 50 and "all". Clearing rgRadiusFirst with its listener detached keeps this
        // flag-free exchange from bouncing back into the other listener.
        secondRadiusListener = (radioGroup, id) -> {
            if (id != RadioGroup.NO_ID) {
                getBinding().rgRadiusFirst.setOnCheckedChangeListener(null);
                getBinding().rgRadiusFirst.clearCheck();
                getBinding().rgRadiusFirst.setOnCheckedChangeListener(this.firstRadiusListener);

                if (id == getBinding().rbRadius15.getId()) {
                    filterModel.setRadius("15");
                } else if (id == getBinding().rbRadius50.getId()) {
                    filterModel.setRadius("50");
                } else if (id == getBinding().rbRadiusAll.getId()) {
                    filterModel.setRadius("all");
                }
            }
        };
    }

    /**
     * Bit 0 of the mask chooses the default: when it is set, the passed listener is ignored and
     * null is used. (1 & 1) != 0, so the no-arg constructor always ends up with a null listener.
     */
    public /* synthetic */ DiseaseRadarFilterDialog(FilterListener filterListener, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? null : filterListener);
    }

    /**
     * A toggle driven by the model flag, not by the view. When the flag is false, the button gets
     * the green selected look and the flag turns true; otherwise it gets the silver look with the
     * identification icon and the flag turns false.
     */
    private final void onIdentificationClicked(final DialogDiseaseRadarFilterBinding viewBinding, View view) {
        if (!this.filterModel.isIdentification()) {
            viewBinding.ivIdentification.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.marker_current_location));
            viewBinding.tvIdentification.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.white));
            viewBinding.btnIdentification.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.btn_green_round));
            this.filterModel.setIdentification(true);
        } else {
            viewBinding.ivIdentification.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.icon_home_identifikasi));
            viewBinding.tvIdentification.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.black));
            viewBinding.btnIdentification.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.border_silver_round));
            this.filterModel.setIdentification(false);
        }
    }

    /**
     * The same toggle as identification, applied to the question button and the model's question
     * flag, with the question icon used for the unselected state.
     */
    private final void onQuestionClicked(final DialogDiseaseRadarFilterBinding viewBinding, View view) {
        if (!this.filterModel.isQuestion()) {
            viewBinding.ivQuestion.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.marker_current_location));
            viewBinding.tvQuestion.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.white));
            viewBinding.btnQuestion.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.btn_green_round));
            this.filterModel.setQuestion(true);
        } else {
            viewBinding.ivQuestion.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.icon_home_tanya_ahli));
            viewBinding.tvQuestion.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.black));
            viewBinding.btnQuestion.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.border_silver_round));
            this.filterModel.setQuestion(false);
        }
    }

    /**
     * Checking rbTimeFrame1 and rbRadius7 runs the first-group listeners, so the model receives
     * "1" and "7" and the second groups are emptied. The later check(NO_ID) calls are ignored by
     * the guards. Both type buttons return to the selected state, and own-result is turned off.
     */
    private final void onResetClicked(final DialogDiseaseRadarFilterBinding viewBinding, View view) {
        viewBinding.rgTimeFrameFirst.check(viewBinding.rbTimeFrame1.getId());
        viewBinding.rgRadiusFirst.check(viewBinding.rbRadius7.getId());
        viewBinding.rgTimeFrameSecond.check(RadioGroup.NO_ID);
        viewBinding.rgRadiusSecond.check(RadioGroup.NO_ID);
        viewBinding.ivQuestion.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.marker_current_location));
        viewBinding.tvQuestion.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.white));
        viewBinding.btnQuestion.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.btn_green_round));
        this.filterModel.setQuestion(true);
        viewBinding.ivIdentification.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.marker_current_location));
        viewBinding.tvIdentification.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.white));
        viewBinding.btnIdentification.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.btn_green_round));
        this.filterModel.setIdentification(true);
        this.filterModel.setOwnResult(false);
        viewBinding.switchOwnResult.setChecked(false);
    }

    /**
     * Only logged-in users may change own-result. Otherwise the switch is flipped back while its
     * listener is detached, so this method does not run again and the model keeps its value, and
     * then the login screen opens.
     */
    private final void onOwnResultChecked(CompoundButton button, boolean isChecked) {
        if (this.sharedPrefManager.isLoggedIn()) {
            this.filterModel.setOwnResult(isChecked);
        } else {
            button.setOnCheckedChangeListener(null);
            button.setChecked(!isChecked);
            button.setOnCheckedChangeListener(this::onOwnResultChecked);
            startActivity(new Intent(requireActivity(), NotLoginActivity.class));
        }
    }

    /**
     * Sends the edited instance but leaves the dialog open; only btnClose dismisses it.
     */
    private final void onApplyClicked(View it) {
        FilterListener filterListener = this.listener;
        // The listener is null after the no-arg constructor when no activity listens, and Apply
        // then does nothing.
        if (filterListener != null) {
            filterListener.onFilterApplied(this.filterModel);
        }
    }

    private final void onCloseClicked(View it) {
        dismiss();
    }

    /**
     * Kotlin's checkNotNull throws a NullPointerException when the binding is null, so a call
     * before onCreateView or after onDestroyView fails at once rather than returning null.
     */
    private final DialogDiseaseRadarFilterBinding getBinding() {
        DialogDiseaseRadarFilterBinding dialogDiseaseRadarFilterBinding = this.binding;
        Intrinsics.checkNotNull(dialogDiseaseRadarFilterBinding);
        return dialogDiseaseRadarFilterBinding;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container, since the fragment system attaches the
        // returned root itself.
        this.binding = DialogDiseaseRadarFilterBinding.inflate(layoutInflater, viewGroup, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding lets the old view hierarchy be freed while the fragment instance
        // lives on.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the filter list always reopens scrolled to the top.
        getBinding().scrollView.scrollTo(0, 0);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        final DialogDiseaseRadarFilterBinding viewBinding = getBinding();
        // Both type buttons start selected and both model flags are set to true, whatever values
        // the incoming model carried.
        viewBinding.ivQuestion.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.marker_current_location));
        viewBinding.tvQuestion.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.white));
        viewBinding.btnQuestion.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.btn_green_round));
        filterModel.setQuestion(true);
        viewBinding.ivIdentification.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.marker_current_location));
        viewBinding.tvIdentification.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.white));
        viewBinding.btnIdentification.setBackground(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.btn_green_round));
        filterModel.setIdentification(true);

        viewBinding.btnIdentification.setOnClickListener(v -> onIdentificationClicked(viewBinding, v));
        viewBinding.btnQuestion.setOnClickListener(v -> onQuestionClicked(viewBinding, v));

        // The listeners must be attached before the switches below. The check calls there then
        // fire them, which syncs the partner groups and rewrites the model.
        viewBinding.rgTimeFrameFirst.setOnCheckedChangeListener(firstTimeFrameListener);
        viewBinding.rgTimeFrameSecond.setOnCheckedChangeListener(secondTimeFrameListener);
        viewBinding.rgRadiusFirst.setOnCheckedChangeListener(firstRadiusListener);
        viewBinding.rgRadiusSecond.setOnCheckedChangeListener(secondRadiusListener);

        // Maps the stored time frame to its button. For "30", rgTimeFrameSecond.check runs
        // secondTimeFrameListener, which empties the first group and stores "30" again. An unknown
        // value falls to rbTimeFrame1, and its listener overwrites the model with "1".
        switch (filterModel.getTimeFrame()) {
            case "1":
                viewBinding.rgTimeFrameFirst.check(viewBinding.rbTimeFrame1.getId());
                break;
            case "7":
                viewBinding.rgTimeFrameSecond.check(viewBinding.rbTimeFrame7.getId());
                break;
            case "15":
                viewBinding.rgTimeFrameFirst.check(viewBinding.rbTimeFrame15.getId());
                break;
            case "30":
                viewBinding.rgTimeFrameSecond.check(viewBinding.rbTimeFrame30.getId());
                break;
            case "90":
                viewBinding.rgTimeFrameFirst.check(viewBinding.rbTimeFrame90.getId());
                break;
            case "all":
                viewBinding.rgTimeFrameSecond.check(viewBinding.rbTimeFrameAll.getId());
                break;
            default:
                viewBinding.rgTimeFrameFirst.check(viewBinding.rbTimeFrame1.getId());
                break;
        }

        // Same restore for radius. An unrecognised value selects rbRadius7, and through
        // firstRadiusListener the model's radius becomes "7".
        switch (filterModel.getRadius()) {
            case "7":
                viewBinding.rgRadiusFirst.check(viewBinding.rbRadius7.getId());
                break;
            case "15":
                viewBinding.rgRadiusSecond.check(viewBinding.rbRadius15.getId());
                break;
            case "25":
                viewBinding.rgRadiusFirst.check(viewBinding.rbRadius25.getId());
                break;
            case "50":
                viewBinding.rgRadiusSecond.check(viewBinding.rbRadius50.getId());
                break;
            case "100":
                viewBinding.rgRadiusFirst.check(viewBinding.rbRadius100.getId());
                break;
            case "all":
                viewBinding.rgRadiusSecond.check(viewBinding.rbRadiusAll.getId());
                break;
            default:
                viewBinding.rgRadiusFirst.check(viewBinding.rbRadius7.getId());
                break;
        }

        viewBinding.btnReset.setOnClickListener(v -> onResetClicked(viewBinding, v));

        // The switch is set before its listener is attached, so restoring the saved value does not
        // trigger the login check.
        viewBinding.switchOwnResult.setChecked(filterModel.isOwnResult());
        viewBinding.switchOwnResult.setOnCheckedChangeListener((button, isChecked) -> onOwnResultChecked(button, isChecked));
        viewBinding.btnApply.setOnClickListener(v -> onApplyClicked(v));
        viewBinding.btnClose.setOnClickListener(v -> onCloseClicked(v));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onViewCreated.
        setStyle(STYLE_NO_FRAME, com.welnovel.drtania.R.style.AppTheme_FullScreenDialog);
        // A recreated dialog has no listener of its own; it reports to the activity that shows it.
        if (listener == null && getActivity() instanceof FilterListener) {
            listener = (FilterListener) getActivity();
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            // When arguments exist, they must hold a non-null "filter" parcelable; otherwise
            // checkNotNull throws here.
            Parcelable parcelable = arguments.getParcelable("filter");
            Intrinsics.checkNotNull(parcelable);
            Intrinsics.checkNotNullExpressionValue(parcelable, "it.getParcelable(\"filter\")!!");
            filterModel = (DiseaseRadarFilterModel) parcelable;
            Gson gson = new Gson();
            // Writes the received model as JSON to the log.
            Log.wtf("DiseaseRadarFilterDialog", gson.toJson(filterModel));
        }
        // Needs a context, so it is created here and not in the constructor; onOwnResultChecked
        // depends on it.
        sharedPrefManager = new SharedPrefManager(requireContext());
    }

    /**
     * The Companion's factory under the class, the way the Kotlin callers reach it.
     */
    public static DiseaseRadarFilterDialog newInstance(FilterListener listener, DiseaseRadarFilterModel data) {
        // Passes the same listener and model through unchanged.
        return Companion.newInstance(listener, data);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The constructor the outer class calls with null to create the single Companion.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both arguments are checked for null at the start. The model goes into the arguments
         * under "filter", the key onCreate reads, and the listener goes straight to the
         * constructor. That listener does not survive recreation, which is why onCreate falls back
         * to the host activity.
         */
        public final DiseaseRadarFilterDialog newInstance(FilterListener listener, DiseaseRadarFilterModel data) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            Intrinsics.checkNotNullParameter(data, "data");
            Bundle bundle = new Bundle();
            bundle.putParcelable("filter", data);
            DiseaseRadarFilterDialog diseaseFilterDialog = new DiseaseRadarFilterDialog(listener);
            diseaseFilterDialog.setArguments(bundle);
            return diseaseFilterDialog;
        }
    }

    /**
     * Receives the dialog's live model instance when Apply is pressed, with the time frame and
     * radius as strings such as "7" or "all".
     */
    public static interface FilterListener {
        void onFilterApplied(DiseaseRadarFilterModel data);
    }
}

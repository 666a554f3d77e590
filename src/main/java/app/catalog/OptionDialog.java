/*
 * Shows a fixed-width dialog with four sort rows, a reset button and an apply button, and passes
 * the chosen sort to a DiseaseViewModel. The view model is fetched lazily from the host activity's
 * store through ActivityStoreProvider and a CropViewModelFactory, so the dialog works on the same
 * instance that other screens in that activity use. Row taps only move the check mark and the
 * selected field. Nothing reaches the view model until apply is tapped, and apply then dismisses
 * the dialog.
 */
package app.catalog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import app.binding.CatalogSortBinding;

import factory.CropViewModelFactory;

import app.photo.ToastHelper;

import catalog.fragment.DiseaseViewModel;

import com.welnovel.drtania.R;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class OptionDialog extends DialogFragment {
    public static final Factory Companion = new Factory(null);

    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding throws outside that span.
     */
    private CatalogSortBinding binding;
    /**
     * 0 means no sort is chosen; values 1 to 4 match the option constants below.
     */
    private int selected;
    /**
     * Resolved on the first getViewModel call, which needs the fragment attached to an activity.
     */
    private final Lazy viewModel;
    /**
     * Option codes shared by selectOption and onSubmitClick; onActivityCreated maps the rows in
     * order, first row to optionOne through fourth row to optionFour.
     */
    private final int optionOne = 1;
    private final int optionTwo = 2;
    private final int optionThree = 3;
    private final int optionFour = 4;

    public OptionDialog() {
        ViewModelFactory factoryPromise = new ViewModelFactory(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DiseaseViewModel.class), new ActivityStoreProvider(this), factoryPromise);
    }

    private final CatalogSortBinding getBinding() {
        CatalogSortBinding catalogSortBinding = this.binding;
        Intrinsics.checkNotNull(catalogSortBinding);
        return catalogSortBinding;
    }

    private final DiseaseViewModel getViewModel() {
        return (DiseaseViewModel) this.viewModel.getValue();
    }

    private final void hideAllHighlights() {
        CatalogSortBinding binding2 = getBinding();
        binding2.checkIcon1.setVisibility(View.GONE);
        binding2.checkIcon2.setVisibility(View.GONE);
        binding2.checkIcon3.setVisibility(View.GONE);
        binding2.checkIcon4.setVisibility(View.GONE);
    }

    /**
     * Clears every check mark first so at most one shows; a code outside 1 to 4, such as 0 from
     * reset, shows none but is still stored.
     */
    private final void selectOption(int option) {
        CatalogSortBinding binding2 = getBinding();
        hideAllHighlights();
        if (option == this.optionOne) {
            binding2.checkIcon1.setVisibility(View.VISIBLE);
        } else if (option == this.optionTwo) {
            binding2.checkIcon2.setVisibility(View.VISIBLE);
        } else if (option == this.optionThree) {
            binding2.checkIcon3.setVisibility(View.VISIBLE);
        } else if (option == this.optionFour) {
            binding2.checkIcon4.setVisibility(View.VISIBLE);
        }
        this.selected = option;
    }


    private static final void onFirstRowClick(OptionDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.selectOption(this$0.optionOne);
    }

    private static void onSecondRowClick(OptionDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.selectOption(this$0.optionTwo);
    }

    private static void onThirdRowClick(OptionDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.selectOption(this$0.optionThree);
    }

    private static void onFourthRowClick(OptionDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.selectOption(this$0.optionFour);
    }

    private static void onClearClick(OptionDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Reset only clears the local choice; the view model is left alone until apply.
        this$0.selectOption(0);
    }

    private static void onSubmitClick(OptionDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // the int argument is the mask of parameters left at their default values
        if (this$0.selected == this$0.optionOne) {
            DiseaseViewModel.applySort(this$0.getViewModel(), false, true, false, false, 13, null);
        } else if (this$0.selected == this$0.optionTwo) {
            DiseaseViewModel.applySort(this$0.getViewModel(), true, false, false, false, 14, null);
        } else if (this$0.selected == this$0.optionThree) {
            DiseaseViewModel.applySort(this$0.getViewModel(), false, false, true, false, 11, null);
        } else if (this$0.selected == this$0.optionFour) {
            DiseaseViewModel.applySort(this$0.getViewModel(), false, false, false, true, 7, null);
        }
        DiseaseViewModel.applySort(this$0.getViewModel(), false, false, false, false, 15, null);
        // The dialog dismisses whether or not an option was chosen.
        this$0.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = CatalogSortBinding.inflate(inflater, container, false);
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ToastHelper helper = ToastHelper.INSTANCE;
        // Converts 300 dp to pixels for this screen's density; the -2 below is WRAP_CONTENT, so
        // the height follows the content.
        int width = helper.dpToPx(context, 300);
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);

        // A transparent window background lets the layout's own background shape show through.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(width, -2);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        CatalogSortBinding binding2 = getBinding();
        // The dialog opens with no check mark shown, whatever the selected value holds.
        hideAllHighlights();
        OptionDialog $this_with = this;


        // Row order here fixes which option code each row sends.
        binding2.rlSortName.setOnClickListener(view -> onFirstRowClick($this_with, view));
                binding2.rlSortLatinName.setOnClickListener(view -> onSecondRowClick($this_with, view));
        binding2.rlSortCause.setOnClickListener(view -> onThirdRowClick($this_with, view));
        binding2.rlSortPlant.setOnClickListener(view -> onFourthRowClick($this_with, view));
        binding2.btnResetFilter.setOnClickListener(view -> onClearClick($this_with, view));
        binding2.btnApplyFilter.setOnClickListener(view -> onSubmitClick($this_with, view));


    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Removes the title bar and applies the app dialog theme; setStyle must run before the
        // dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog);
    }

    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Creates a dialog with no arguments, so the sort choice starts at 0.
         */
        public final OptionDialog newInstance() {
            return new OptionDialog();
        }
    }

    /**
     * Supplies the view model factory for the lazy lookup; it runs only when the view model is
     * first requested.
     */
    static class ViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final OptionDialog factory;
        ViewModelFactory(OptionDialog fragment) {
            super(0);
            this.factory = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            // Passes the application context, not the activity, to CropViewModelFactory.
            Context applicationContext = factory.requireActivity().getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "this.requireActivity().applicationContext");
            return new CropViewModelFactory(applicationContext);
        }
    }
}

/*
 * Inflates the finance layout in createContentView and clears the binding in onDestroyView, so
 * getBinding works only between those two calls. The companion builds instances carrying the land
 * as JSON, and readArguments parses that JSON into a local value. The view model is created lazily
 * against this fragment's own ViewModelStore through PlaceholderFragmentProvider and
 * PlaceholderViewModelStoreProvider.
 */
package dalnora;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentViewModelLazyKt;

import base.BaseFragment;

import app.binding.FragmentTorviRiaFinanceBinding;

import com.google.gson.Gson;
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import land.viewmodel.TorviRiaViewModel;

/**
 * Shows the finance layout with no data bound to it. It takes the same "LAND_MODEL" JSON argument
 * as DalnoRaFragment.
 */
public final class LandPlaceholderFragment extends BaseFragment {
    public static final class Companion {
        private Companion() {
        }

        /**
         * braveLix must be non-null. It is stored as Gson JSON under "LAND_MODEL".
         */
        public final LandPlaceholderFragment newInstance(LandCommon.Land braveLix) {
            Intrinsics.checkNotNullParameter(braveLix, "braveLix");

            Bundle args = new Bundle();
            args.putString("LAND_MODEL", new Gson().toJson(braveLix));

            LandPlaceholderFragment fragment = new LandPlaceholderFragment();
            fragment.setArguments(args);

            return fragment;
        }

        /**
         * The marker parameter only routes to the private constructor, so the static Companion
         * field below can create the instance.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Non-null only while the view exists: set in createContentView and cleared in onDestroyView.
     */
    private FragmentTorviRiaFinanceBinding binding;
    private final Lazy viewModel;

    public LandPlaceholderFragment() {
        PlaceholderFragmentProvider ownerProducer = new PlaceholderFragmentProvider(this);
        // Scoped to this fragment's own store, so this is a separate view model instance from the
        // one in DalnoRaFragment.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(TorviRiaViewModel.class),
                new PlaceholderViewModelStoreProvider(ownerProducer),
                null
        );
    }

    private final FragmentTorviRiaFinanceBinding getBinding() {
        // Throws NullPointerException if called before createContentView or after onDestroyView.
        Intrinsics.checkNotNull(this.binding);
        return this.binding;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void readArguments(Bundle arguments) {
        // The incoming bundle is replaced with getArguments(), so the fragment's own arguments are
        // read whatever was passed.
        arguments = this.getArguments();
        if (arguments != null) {
            String landJson = arguments.getString("LAND_MODEL");
            if (landJson != null) {
                LandCommon.Land land = new Gson().fromJson(landJson, new PlaceholderTypeToken().getType());
            }

        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToParent is false because the fragment framework adds the returned view to
        // container itself.
        this.binding = FragmentTorviRiaFinanceBinding.inflate(inflater, container, false);

        NestedScrollView view = this.getBinding().getRoot();

        Intrinsics.checkNotNullExpressionValue(view, "binding.root");

        return view;
    }

    @Override
    public void observeViewModel() {
    }

    @Override
    public void initViews() {

        final FragmentTorviRiaFinanceBinding binding = this.getBinding();

    }
}

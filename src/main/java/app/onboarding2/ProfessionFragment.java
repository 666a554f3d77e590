/*
 * Onboarding screen that lists every RegisterRole, records the tapped role's key as the profession
 * on the user request, and moves the registration flow to the FARMER_TYPE page. Next only advances
 * once a profession is chosen, while the Skip menu item advances without that check. The
 * AuthViewModel is taken from the host activity's ViewModelStore through the two producer classes,
 * so the page state and user request it holds are the same objects PurposeFragment reads. The
 * professionSelected flag gates Next; it is set by the adapter callback, or in onViewCreated when
 * a profession is already stored on the request.
 */
package app.onboarding2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.RegisterPageState;
import com.welnovel.drtania.mvvm.data.models.user.UserRequest;
import com.welnovel.drtania.mvvm.feature.register.RegisterRole;

import app.adapter.RoleAdapter;
import app.binding.RegisterSelectRoleBinding;
import app.photo.AuthSessionHelper;
import app.photo.ToastHelper;
import app.viewmodel.AuthViewModel;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Lazy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;

public final class ProfessionFragment extends Fragment {

    public static final class Companion {
        private Companion() { }

        /**
         * Creates the fragment with an empty argument Bundle; the shown code never reads the
         * arguments back.
         */
        public final Fragment newInstance() {
            Bundle args = new Bundle();
            Fragment fragment = new ProfessionFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Delegates to the private constructor and ignores the marker; the static Companion field
         * below is built through it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Non-null only between onCreateView and onDestroyView; read it through getBinding, which
     * throws outside that window instead of returning null.
     */
    private RegisterSelectRoleBinding binding;
    private RoleAdapter adapter;
    private ArrayList<RegisterRole> professionList;
    /**
     * Gate for the Next button; a new instance starts false and becomes true only through a role
     * tap, a restored profession or setProfessionSelected.
     */
    private boolean professionSelected;
    /**
     * Resolved on the first getViewModel call; both producers return the host activity's store and
     * default factory, so this AuthViewModel is shared with PurposeFragment.
     */
    private final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(AuthViewModel.class),
            new ProfessionFragmentStoreProducer(this),
            new ProfessionFragmentFactoryProducer(this)
    );

    private final RegisterSelectRoleBinding getBinding() {
        RegisterSelectRoleBinding currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        return currentBinding;
    }

    private final AuthViewModel getViewModel() {
        return (AuthViewModel) viewModel$delegate.getValue();
    }

    /**
     * With a profession chosen it only sets the page state to FARMER_TYPE and leaves the page
     * switch to whatever observes that state; otherwise it stays on this page and shows the
     * snackbar on the root layout, passing the Next button as well.
     */
    private static final void onNextClicked(ProfessionFragment this$0, RegisterSelectRoleBinding this_with, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");

        if (this$0.professionSelected) {
            this$0.getViewModel().getPageState().setValue(RegisterPageState.FARMER_TYPE);
        } else {
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            CoordinatorLayout root = this_with.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "root");
            MaterialButton btnNext = this_with.btnNext;
            Intrinsics.checkNotNullExpressionValue(btnNext, "btnNext");

            toastHelper.showSnackbar(
                    root,
                    "Pilih profesi untuk melanjutkan pendaftaran.",
                    btnNext
            );
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Adds the registration menu whose action_skip item is handled in onOptionsItemSelected;
        // the menu only appears because onViewCreated calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu_register_onboarding, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        binding = RegisterSelectRoleBinding.inflate(inflater, container, false);

        CoordinatorLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    @Override
    public void onDestroyView() {
        // Clears the view references so the fragment, which can outlive its view, does not hold on
        // to the old layout.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        // Skip does not check professionSelected, so the profession on the request is left as it
        // was, possibly empty.
        if (item.getItemId() == R.id.action_skip) {
            getViewModel().getPageState().setValue(RegisterPageState.FARMER_TYPE);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        FirebaseAnalytics.getInstance(requireContext());

        ToastHelper toastHelper = ToastHelper.INSTANCE;

        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        toastHelper.setupWindow(activity);

        RegisterSelectRoleBinding binding = getBinding();

        MaterialToolbar toolbar = binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        toastHelper.setupToolbar(toolbar, "", (AppCompatActivity) requireActivity());

        setHasOptionsMenu(true);

        // Rebuilt on each view creation, so the list holds each RegisterRole constant once, in
        // declaration order.
        professionList = new ArrayList<RegisterRole>();
        ArrayList<RegisterRole> roleList = professionList;

        RegisterRole[] roles = RegisterRole.values();
        roleList.addAll(CollectionsKt.listOf(Arrays.copyOf(roles, roles.length)));

        if (roleList != null) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

            adapter = new RoleAdapter(context, roleList);
            // On a tap it marks the choice, writes the role's key into the view model's request in
            // place (a null request skips the write), then passes the request holder to
            // AuthSessionHelper.refresh.
            adapter.setOnRoleSelectedListener(new RoleAdapter.OnRoleSelectedListener() {
                @Override
                public void onRoleSelected(RegisterRole item) {
                    Intrinsics.checkNotNullParameter(item, "item");
                    professionSelected = true;

                    UserRequest request = viewModelOf(ProfessionFragment.this).getUserRequest().getValue();
                    if (request != null) {
                        request.setProfession(item.getKey());
                    }

                    AuthSessionHelper.INSTANCE.refresh(
                            viewModelOf(ProfessionFragment.this).getUserRequest()
                    );
                }
            });

            binding.rvRoles.setAdapter(adapter);

            UserRequest request = getViewModel().getUserRequest().getValue();

            // Restore the selection when a profession was already chosen
            if (request != null && !request.getProfession().isEmpty()) {
                professionSelected = true;

                request = getViewModel().getUserRequest().getValue();
                if (request != null) {
                    String profession = request.getProfession();

                    if (profession != null && adapter != null) {
                        // Highlights the stored key in the adapter, so on returning to this page
                        // the earlier choice is shown and Next works without a new tap.
                        adapter.selectRoleById(profession);
                    }
                }
            }
        }

        // Captures the binding from this view creation, the same object getBinding returned above.
        binding.btnNext.setOnClickListener(v -> onNextClicked(this, binding, v));
    }

    /**
     * Static accessor that the anonymous role listener uses to reach the enclosing fragment's view
     * model.
     */
    public static final AuthViewModel viewModelOf(ProfessionFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Sets the Next gate directly from outside the instance.
     */
    public static final void setProfessionSelected(ProfessionFragment fragment, boolean value) {
        fragment.professionSelected = value;
    }
}

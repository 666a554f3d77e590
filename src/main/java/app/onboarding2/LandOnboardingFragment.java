/*
 * The final onboarding screen, which ends onboarding in one of two ways. The add-land button
 * restarts NavigationActivity as a fresh task and then opens TorviRiaCoreActivity in new-land
 * mode. The toolbar's skip item does only the restart. Both paths then finish the host activity.
 * The class plugs into BaseFragment's hooks: createContentView inflates the layout and initViews
 * wires the toolbar, the options menu and the button. The binding lives only while the view
 * exists.
 */
package app.onboarding2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;
import com.welnovel.drtania.mvvm.feature.torviria.view.TorviRiaCoreActivity;
import com.welnovel.drtania.mvvm.feature.torviria.view.LandViewMode;

import app.binding.FragmentRegisterSuccessBinding;

import base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import app.photo.ToastHelper;

import base.AppActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LandOnboardingFragment extends BaseFragment {

    public static final Companion Companion = new Companion();

    /**
     * Set in createContentView and cleared in onDestroyView; getBinding is the checked accessor
     * for it.
     */
    private FragmentRegisterSuccessBinding binding;

    public LandOnboardingFragment() {
        // Required empty public constructor
    }

    public static final class Companion {
        private Companion() {}
        public Fragment newInstance() {
            Bundle args = new Bundle();
            Fragment fragment = new LandOnboardingFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
    @Override
    public void readArguments(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        FirebaseAnalytics.getInstance(requireContext());
    }

    @Override
    public void observeViewModel() {
    }

    @Override
    public void initViews() {
        ToastHelper.INSTANCE.setupWindowInsets(requireActivity());
        FragmentRegisterSuccessBinding viewBinding = getBinding();
        MaterialToolbar toolbar = viewBinding.toolbar;
        ToastHelper.INSTANCE.setupToolbar(toolbar, "", (AppActivity) requireActivity());
        // Needed so onCreateOptionsMenu is called and the skip item shows.
        setHasOptionsMenu(true);
        // The button path passes false, so the map screen is opened after NavigationActivity.
        viewBinding.btnAddLand.setOnClickListener(v -> {
            onSkipClicked();
        });
    }

    @NotNull
    @Override
    public View createContentView(@NotNull LayoutInflater inflater,
                                  @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState) {
        binding = FragmentRegisterSuccessBinding.inflate(inflater, container, false);
        CoordinatorLayout root = binding.getRoot();
        return root;
    }

    private FragmentRegisterSuccessBinding getBinding() {
        FragmentRegisterSuccessBinding it = binding;
        // Throws NullPointerException if called outside the view's lifetime, instead of handing
        // back null.
        Intrinsics.checkNotNull(it);
        return it;
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        if (item.getItemId() == R.id.action_skip) {
            // Skip passes true, which leaves only the NavigationActivity launch and the finish.
            onSkipClicked(true);
        }
        return super.onOptionsItemSelected(item);
    }

    private void onSkipClicked() {
        onSkipClicked(false);
    }

    private void onSkipClicked(boolean skipAddLand) {
        Intent intent = new Intent(requireContext(), NavigationActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task before NavigationActivity
        // starts, so it becomes the new root.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        // Reached only from the add-land button.
        if(!skipAddLand) {
            Intent launchMapIntent = new Intent(requireContext(), TorviRiaCoreActivity.class);
            // The key must match the one TorviRiaCoreActivity reads; the value selects
            // new-land mode.
            launchMapIntent.putExtra("BOTTOM_SHEET_STATE", LandViewMode.NEW_LAND.getValue());
            startActivity(launchMapIntent);
        }
        // Runs on both paths, so the onboarding activity is closed whichever button was used.
        requireActivity().finish();
    }
    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu,
                                    @NotNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_register_onboarding, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}

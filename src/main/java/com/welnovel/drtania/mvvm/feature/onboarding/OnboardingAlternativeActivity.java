/*
 * Walks the user through the shared onboarding slides with a single button, then hands off to
 * register; login is a toolbar action instead. The pager, the dots indicator and the button label
 * all depend on the same adapter, so initViews must create it before observeViewModel wires the
 * button and the page listener. The label follows the pager: it is set for slide 0 at start and
 * again on each page selection. A click either advances one slide or, past the last one, opens
 * register through OnboardingActivity's shared launcher.
 */
package com.welnovel.drtania.mvvm.feature.onboarding;

import android.view.MenuItem;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.login.LoginActivity;
import com.welnovel.drtania.mvvm.feature.register.RegisterActivity;

import app.binding.OnboardingAlternativeBinding;
import app.onboarding.OnboardingPagerAdapter;
import app.photo.ToastHelper;
import base.BaseActivity;

/**
 * The onboarding of remote config's "flow_2": the same slides, walked through with one button
 * that opens register after the last slide; login sits in the toolbar. Both open with
 * from_onboarding=true.
 */
public final class OnboardingAlternativeActivity extends BaseActivity {
    private OnboardingAlternativeBinding binding;
    /**
     * Kept as a field because both the next-click bound check and the label choice compare against
     * its page count.
     */
    private OnboardingPagerAdapter adapter;

    /**
     * Moves to the next slide; on the last one the button reads "Daftar" and opens register.
     */
    private static void onNextClick(OnboardingAlternativeActivity activity) {
        // With, say, 3 slides: on slide 1 next is 2 and the pager moves; on slide 2 next is 3,
        // which equals the count, so register opens instead.
        int next = activity.binding.viewPager.getCurrentItem() + 1;
        if (next < activity.adapter.getCount()) {
            activity.binding.viewPager.setCurrentItem(next);
        } else {
            OnboardingActivity.openWithOnboardingFlag(activity, RegisterActivity.class);
        }
    }

    private static boolean onLoginClick(OnboardingAlternativeActivity activity, MenuItem item) {
        OnboardingActivity.openWithOnboardingFlag(activity, LoginActivity.class);
        // Returning true marks the menu click as handled.
        return true;
    }

    private void showButtonText(int position) {
        this.binding.btnNext.setText(position == this.adapter.getCount() - 1 ? R.string.register : R.string.next);
    }

    @Override
    public void initBinding() {
        this.binding = OnboardingAlternativeBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
    }

    @Override
    public void initViews() {
        ToastHelper.INSTANCE.setupWindow(this);
        this.adapter = new OnboardingPagerAdapter(this);
        this.binding.viewPager.setAdapter(this.adapter);
        this.binding.dotsIndicator.setViewPager(this.binding.viewPager);
        this.binding.toolbar.getMenu().add(R.string.login).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The page listener fires only when the page changes, so the first slide's label has to be
        // set here.
        showButtonText(0);
    }

    @Override
    public void observeViewModel() {
        this.binding.toolbar.setOnMenuItemClickListener(item -> onLoginClick(this, item));
        this.binding.btnNext.setOnClickListener(view -> onNextClick(this));
        this.binding.viewPager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showButtonText(position);
            }
        });
    }

    @Override
    public void loadInitialData() {
    }
}

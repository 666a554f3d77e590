package com.welnovel.drtania.mvvm.feature.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.login.LoginActivity;
import com.welnovel.drtania.mvvm.feature.register.RegisterActivity;

import app.binding.OnboardingBinding;
import app.onboarding.OnboardingPagerAdapter;
import app.photo.ToastHelper;
import base.BaseActivity;

/**
 * The first screen of a fresh install: the onboarding slides, then login or register. Both open
 * with from_onboarding=true, so the screen that ends the sign-in marks onboarding as done.
 */
public final class OnboardingActivity extends BaseActivity {
    private OnboardingBinding binding;

    /**
     * Opens login or register as the end of onboarding; both onboarding screens use it.
     */
    static void openWithOnboardingFlag(Activity activity, Class<?> screen) {
        Intent intent = new Intent(activity, screen);
        intent.putExtra("from_onboarding", true);
        activity.startActivity(intent);
    }

    private static void openTerms(OnboardingActivity activity, View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.terms_link))));
    }

    @Override
    public void initBinding() {
        this.binding = OnboardingBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
    }

    @Override
    public void initViews() {
        ToastHelper.INSTANCE.setupWindow(this);
        this.binding.slidePager.setAdapter(new OnboardingPagerAdapter(this));
        this.binding.dotsIndicator.setViewPager(this.binding.slidePager);
        this.binding.tosPrivacyText.setText(R.string.onboarding_terms);
    }

    @Override
    public void observeViewModel() {
        this.binding.loginButton.setOnClickListener(view -> openWithOnboardingFlag(this, LoginActivity.class));
        this.binding.registerButton.setOnClickListener(view -> openWithOnboardingFlag(this, RegisterActivity.class));
        this.binding.tosPrivacyText.setOnClickListener(view -> openTerms(this, view));
    }

    @Override
    public void loadInitialData() {
    }
}

/*
 * Binds the activity_onboarding_alternative screen: a CoordinatorLayout holding an app bar, a
 * MaterialToolbar, a ViewPager, a DotsIndicator inside a FrameLayout, and a next button. inflate
 * creates the tree and routes it through bind. bind requires six ids and throws an exception
 * naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.binding.ViewFinder;

public final class OnboardingAlternativeBinding {
    private final CoordinatorLayout root;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    private OnboardingAlternativeBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBarLayout,
            @NonNull MaterialButton btnNext, @NonNull DotsIndicator dotsIndicator,
            @NonNull FrameLayout flDotsIndicator, @NonNull MaterialToolbar toolbar,
            @NonNull ViewPager viewPager) {
        this.root = root;
        this.btnNext = btnNext;
        this.dotsIndicator = dotsIndicator;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * This convenience form passes no parent, so the root is created without container layout
     * params and is never attached.
     */
    @NonNull
    public static OnboardingAlternativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingAlternativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false keeps the return value as the onboarding root itself, which
        // bind needs. addView then attaches it on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_onboarding_alternative, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingAlternativeBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups run in order, from appBarLayout through vp_slide; any null ends the block
        // early with id set to that lookup.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewFinder.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btn_next;
            MaterialButton btnNext = ViewFinder.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.dots_indicator;
            DotsIndicator dotsIndicator = ViewFinder.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = R.id.fl_dots_indicator;
            FrameLayout flDotsIndicator = ViewFinder.findChildViewById(rootView, id);
            if (flDotsIndicator == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewFinder.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The pager is looked up under vp_slide although its field is named viewPager, so
            // renaming the layout id means changing this constant.
            id = R.id.vp_slide;
            ViewPager viewPager = ViewFinder.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // All six views are present at this point; the cast demands a CoordinatorLayout root
            // and throws ClassCastException otherwise.
            return new OnboardingAlternativeBinding((CoordinatorLayout) rootView, appBarLayout, btnNext,
                    dotsIndicator, flDotsIndicator, toolbar, viewPager);
        }
        // For instance, a layout that lacks fl_dots_indicator but has the app bar, button and
        // indicator leaves id at R.id.fl_dots_indicator, and its resource name fills the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the onboarding screen's buttons, page indicator, text and pager in typed fields. inflate
 * builds the tree from R.layout.activity_onboarding and passes its root to bind; bind can also
 * take a tree that is already inflated. bind checks six ids in a fixed order, throws with the
 * resource name of the first one that is absent, and otherwise builds the binding. The root must
 * be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class OnboardingBinding {
    /**
     * Private and returned by getRoot, which gives the ConstraintLayout that bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton loginButton;

    @NonNull
    public final MaterialButton registerButton;

    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final TextView tosPrivacyText;

    @NonNull
    public final ViewPager slidePager;

    /**
     * Private, so instances exist only after bind has found every view.
     */
    private OnboardingBinding(@NonNull ConstraintLayout rootView,
                              @NonNull MaterialButton loginButton,
                              @NonNull MaterialButton registerButton,
                              @NonNull DotsIndicator dotsIndicator, @NonNull FrameLayout dotsIndicatorLayout,
                              @NonNull TextView tosPrivacyText,
                              @NonNull ViewPager slidePager) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.dotsIndicator = dotsIndicator;
        this.tosPrivacyText = tosPrivacyText;
        this.slidePager = slidePager;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the layout root's parent-dependent attributes are not applied
     * and the tree is not attached.
     */
    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout root itself,
        // which is what bind needs; when attachToParent is true the root is added to parent
        // afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a ConstraintLayout and which contains all six ids below.
     */
    @NonNull
    public static OnboardingBinding bind(@NonNull View rootView) {
        int id;
        // A break from any failed lookup jumps past the return to the throw, with id still holding
        // the id that was not found; for example, a missing dots_indicator is reported by its own
        // resource name even though both buttons were found.
        missingId:
        {
            id = R.id.btn_login;
            MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.btn_register;
            MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.dots_indicator;
            DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = R.id.fl_dots_indicator;
            // The frame around the indicator is required as well: if it is absent, bind throws.
            FrameLayout dotsIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicatorLayout == null) {
                break missingId;
            }

            id = R.id.tv_tos_and_privacy;
            TextView tosPrivacyText = ViewBindings.findChildViewById(rootView, id);
            if (tosPrivacyText == null) {
                break missingId;
            }

            id = R.id.vp_slide;
            ViewPager slidePager = ViewBindings.findChildViewById(rootView, id);
            if (slidePager == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast throws ClassCastException for
            // a root of another type.
            return new OnboardingBinding((ConstraintLayout) rootView, loginButton, registerButton,
                    dotsIndicator, dotsIndicatorLayout, tosPrivacyText, slidePager);
        }
        // Resolves the failing id to its package:type/entry name so that the exception message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

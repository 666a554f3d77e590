/*
 * Runs a step-by-step tutorial as a Balloon popup over the land management screen. showBalloon
 * builds the single Balloon, sets stepIndex to initialStep and, unless showOnly is set, shows that
 * step. goToStep and advance change stepIndex and call showStep, which reuses the same balloon: it
 * dismisses it, rewrites the texts, wires up the buttons, toggles views in the binding depending
 * on the step, and shows it above the step's anchor view. Until showBalloon has run, showStep has
 * no balloon to work on and does nothing. Skip and finishTutorial store completion in
 * SharedPrefManager, and the help button opens a WebViewActivity and, at step 3, moves on and
 * notifies the listener.
 */
package app.tutorial;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.BalloonAnimation;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.webview.WebViewActivity;

import base.AppActivity;

import app.camera.viewfinder.SharedPrefManager;

import kotlin.Unit;

import app.binding.TorviRiaBinding;

import kotlin.jvm.internal.Intrinsics;

import app.photo.ResourceUtils;

public final class TutorialBalloonController {

    private final Context context;
    private final TorviRiaBinding binding;
    /**
     * Stays null until showBalloon builds it; every method that uses it checks for null first.
     */
    private Balloon balloon;
    private int initialStep;
    private int maxStep;
    /**
     * The current step number, read as the key for TutorialSteps.getStep, so it starts at 1 for
     * the first step.
     */
    private int stepIndex;
    private TutorialListener listener;
    private final BottomSheetBehavior<LinearLayout> bottomSheetBehavior;
    private final SharedPrefManager sharedPrefManager;

    /**
     * Default-argument bridge: when bit 0 of the mask is set, showOnly is forced to false, so
     * advance$default(c, true, 1, null) still calls advance(false).
     */
    public static /* synthetic */ void advance$default(TutorialBalloonController tutorialBalloonController, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }

        tutorialBalloonController.advance(z);
    }

    private static final void onNextClicked(TutorialBalloonController controller, Balloon balloon, View v) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(balloon, "$_b");
        // Next does something only below maxStep: at steps 0 and 1 it moves one step on, at step 2
        // it closes the balloon and expands the bottom sheet (state 3 is
        // BottomSheetBehavior.STATE_EXPANDED), and at higher steps it does nothing.
        if (controller.getStepIndex() < controller.maxStep) {
            if (controller.stepIndex < 2) {
                advance$default(controller, false, 1, (Object)null);
            } else if (controller.stepIndex == 2) {
                balloon.dismiss();
                controller.bottomSheetBehavior.setState(3);
            }
        }
    }

    private static final void onSkipClicked(TutorialBalloonController controller, Balloon balloon, View v) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(balloon, "$_b");

        SharedPrefManager sharedPref = controller.sharedPrefManager;
        // Skip only takes effect the first time: it stores the shown flag and dismisses the
        // balloon. If the flag is already true, this handler changes nothing.
        boolean isShowed = sharedPref.getBoolean(sharedPref.KEY_LAND_MANAGEMENT_TUTORIAL_SHOWED);
        if (!isShowed) {
            sharedPref = controller.sharedPrefManager;
            sharedPref.putBoolean(sharedPref.KEY_LAND_MANAGEMENT_TUTORIAL_SHOWED, true);
            balloon.dismiss();
        }
    }

    public final void dismissBalloon() {
        Balloon current = this.balloon;
        if (current != null) {
            current.dismiss();
        }
    }

    public final void advance(boolean showOnly) {
        // Shows the next step number; with showOnly set it only moves stepIndex forward.
        this.goToStep(this.stepIndex + 1, showOnly);  // next
    }

    /**
     * Default-argument bridge for goToStep: mask bit 1 (value 2) forces showOnly to false, and
     * index is always passed through.
     */
    public static /* synthetic */ void goToStep$default(TutorialBalloonController tutorialBalloonController, int i, boolean z, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            z = false;
        }

        tutorialBalloonController.goToStep(i, z);
    }

    public final void setCallback(TutorialListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.listener = callback;
    }

    public static /* synthetic */ void showBalloon$default(TutorialBalloonController tutorialBalloonController, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }

        tutorialBalloonController.showBalloon(z);
    }

    private static final void onHelpClicked(TutorialBalloonController controller, View v) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Context context = controller.context;
        // Every tap opens the web view screen, at any step; the extra selects which feature that
        // screen displays.
        Intent intent = new Intent(controller.context, WebViewActivity.class);
        intent.putExtra("webview_feature", 107);
        Unit unit = Unit.INSTANCE;
        context.startActivity(intent);
        // Only at step 3 does the tap also move to step 4 and tell the listener the tutorial has
        // finished, so onFinished can fire again on each later return to step 3.
        if (controller.getStepIndex() == 3) {
            advance$default(controller, false, 1, (Object)null);
            TutorialListener callback = controller.listener;
            if (callback != null) {
                callback.onFinished();
            }

        }
    }

    public TutorialBalloonController(Context ctx, TorviRiaBinding binding,
                                     int initialStep, int maxStep,
                                     BottomSheetBehavior<LinearLayout> bottomSheetBehavior,
                                     SharedPrefManager sharedPrefManager) {
        super();
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(bottomSheetBehavior, "bottomSheetBehavior");
        Intrinsics.checkNotNullParameter(sharedPrefManager, "sharedPrefManager");

        this.context = ctx;
        this.binding = binding;
        this.initialStep = initialStep;
        this.maxStep = maxStep;
        this.bottomSheetBehavior = bottomSheetBehavior;
        this.sharedPrefManager = sharedPrefManager;
    }

    public static final Context getContext(TutorialBalloonController controller) {
        return controller.context;
    }

    public final void finishTutorial() {
        // The completion flag is written only at step 8, the last one in TutorialSteps, but the
        // balloon is dismissed at any step.
        if (this.stepIndex == 8) {
            SharedPrefManager sharedPref = this.sharedPrefManager;
            sharedPref.putBoolean(sharedPref.KEY_LAND_MANAGEMENT_TUTORIAL_SHOWED, true);
        }

        Balloon current = this.balloon;
        if (current != null) {
            current.dismiss();
        }

    }

    public final int getStepIndex() {
        return this.stepIndex;
    }

    /**
     * Uses the one balloon built by showBalloon; if showBalloon has not run, this method returns
     * without doing anything.
     */
    public final void showStep(TutorialStep step) {
        Intrinsics.checkNotNullParameter(step, "step");
        Balloon currentBalloon = this.balloon;
        if (currentBalloon != null) {
            // Dismiss the balloon before switching to the next step
            currentBalloon.dismiss();

            // Update the balloon content (step title, description, etc.)
            View view = currentBalloon.getContentView();

            TextView title = view.findViewById(R.id.tv_title);
            TextView subtitle = view.findViewById(R.id.tv_subtitle);
            TextView nextButton = view.findViewById(R.id.btn_next);
            TextView skipButton = view.findViewById(R.id.tv_skip);

            title.setText(step.getTitle());
            subtitle.setText(step.getSubtitle());
            nextButton.setText(step.getBtnText());

            // Handle next button visibility based on the step
            nextButton.setVisibility(step.isShowNextButton() ? View.VISIBLE : View.GONE);

            // Set click listeners
            nextButton.setOnClickListener((v) -> onNextClicked(this, currentBalloon, v));
            skipButton.setOnClickListener((v) -> onSkipClicked(this, currentBalloon, v));

            // Additional logic for specific steps
            switch (this.getStepIndex()) {
                case 1:
                    binding.videoTutorialContainer.setVisibility(View.GONE);
                    break;
                case 2:
                    binding.videoTutorialContainer.setVisibility(View.GONE);
                    // The field was checked non-null in the constructor, so this branch always
                    // runs; it locks the bottom sheet so it cannot be dragged during step 2.
                    if (this.bottomSheetBehavior != null) {
                        BottomSheetBehavior<LinearLayout> behavior = this.bottomSheetBehavior;
                        behavior.setDraggable(false);
                    }

                    // The last two arguments use ResourceUtils' default-argument bridge, with mask
                    // 2 standing in for the third parameter.
                    binding.layoutBottomSheetTorviRiaNewLand.getRoot().setBackground(ResourceUtils.getDrawable$default(
                            ResourceUtils.INSTANCE, this.context, R.color.white, null, 2, null));
                    break;
                case 3:
                    binding.videoTutorialContainer.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    binding.landAreaAddedLayout.setVisibility(View.VISIBLE);
                    break;
            }

            // Show the balloon at the step's anchor view
            View anchorView = binding.getRoot().findViewById(step.getAnchor());
            // Throws if the step's anchor id is not found under the binding root, so every anchor
            // in TutorialSteps has to exist in this layout.
            Intrinsics.checkNotNullExpressionValue(anchorView, "binding.root.findViewById(step.anchor)");
            // Shown above the anchor, which fits the arrow pointing down (BOTTOM) as configured in
            // showBalloon.
            currentBalloon.showAlignTop(anchorView);
        }
    }

    public final void goToStep(int index, boolean showOnly) {
        // The index is stored even when showOnly is set, so a later advance continues from this
        // step without redrawing now.
        this.stepIndex = index;
        if (!showOnly) {
            TutorialStep step = TutorialSteps.INSTANCE.getStep(index);
            this.showStep(step);
            // At step 5 the land area layout is hidden again; step 8 makes it visible in showStep.
            if (index == 5) {
                binding.landAreaAddedLayout.setVisibility(View.GONE);
            }
        }
    }

    public final void showBalloon(boolean showOnly) {
        Context context = this.context;
        Balloon.Builder builder = new Balloon.Builder(context);
        // Integer.MIN_VALUE is the Balloon library's wrap-content size, so the popup takes the
        // size of its layout.
        builder.setWidth(Integer.MIN_VALUE);
        builder.setHeight(Integer.MIN_VALUE);
        builder.setLayout(R.layout.layout_land_management_baloon_tutorial);
        builder.setArrowSize(10);
        builder.setArrowOrientation(ArrowOrientation.BOTTOM);
        builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR);
        builder.setArrowPosition(0.5F);
        builder.setCornerRadius(4.0F);
        builder.setElevation(6);
        builder.setBackgroundColorResource(R.color.secondaryColor);
        builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT);
        // The balloon ignores touches outside it but closes when it is clicked, so every step
        // needs showStep to show it again.
        builder.setDismissWhenTouchOutside(false);
        builder.setDismissWhenClicked(true);
        // The context must be an AppActivity or this cast throws ClassCastException; tying the
        // balloon to that lifecycle lets the library dismiss it when the activity is destroyed.
        builder.setLifecycleOwner((AppActivity) getContext(this));
        Unit unit = Unit.INSTANCE;
        // Each call builds a new balloon and replaces the field without dismissing any earlier
        // one.
        this.balloon = builder.build();
        // Resets to initialStep on every call, whatever step was reached before.
        this.stepIndex = this.initialStep;
        if (!showOnly) {
            this.showStep(TutorialSteps.INSTANCE.getStep(this.stepIndex));
        }

        // The help button is wired even when showOnly is set, so it works before any step is
        // displayed.
        binding.btnVideoTutorial.setOnClickListener((v) -> onHelpClicked(this, v));
    }

    public interface TutorialListener {
        void onFinished();
    }
}

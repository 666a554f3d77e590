/*
 * Immutable description of one tutorial step: title, subtitle and next-button text, whether the
 * next button is visible, and the id of the view the balloon points at. equals and hashCode
 * compare all five fields, so two steps built from the same values are interchangeable.
 */
package app.tutorial;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialStep {

    private final String title;
    private final String subtitle;
    private final String btnText;
    private final boolean isShowNextButton;
    /**
     * A view id that TutorialBalloonController looks up under the binding root to place the
     * balloon.
     */
    private final int anchor;

    public TutorialStep(String title, String subtitle, String btnText, boolean showNextButton, int anchor) {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(btnText, "btnText");

        this.title = title;
        this.subtitle = subtitle;
        this.btnText = btnText;
        this.isShowNextButton = showNextButton;
        this.anchor = anchor;
    }

    public final int getAnchor() {
        return this.anchor;
    }

    public final String getBtnText() {
        return this.btnText;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isShowNextButton() {
        return this.isShowNextButton;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TutorialStep)) {
            return false;
        } else {
            TutorialStep step = (TutorialStep)other;
            if (!Intrinsics.areEqual(this.title, step.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.subtitle, step.subtitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.btnText, step.btnText)) {
                return false;
            } else if (this.isShowNextButton != step.isShowNextButton) {
                return false;
            } else {
                return this.anchor == step.anchor;
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = this.title.hashCode();
        // Fields are combined in declaration order with multiplier 31, the same order that equals
        // checks them in.
        hash = (hash * 31 + this.subtitle.hashCode()) * 31 + this.btnText.hashCode();
        boolean showNextButton = this.isShowNextButton;
        // The boolean counts as 1 or 0; for example, with a string part h and anchor a, a visible
        // button gives (h*31 + 1)*31 + a.
        int showNextHash = showNextButton ? 1 : 0;
        if (showNextHash != 0) {
            showNextHash = 1;
        }

        return (hash * 31 + showNextHash) * 31 + this.anchor;
    }

    @Override
    public String toString() {
        return "AddLandTutorialStep(" +
                "title=" + this.title + ", " +
                "subtitle=" + this.subtitle + ", " +
                "btnText=" + this.btnText + ", " +
                "isShowNextButton=" + this.isShowNextButton + ", " +
                "anchor=" + this.anchor + ")";
    }
}

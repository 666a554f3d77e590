package com.github.mikephil.charting.animation;

/**
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here; see charts.Chart):
 * easing curves for chart animations.
 */
public final class Easing {
    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        return t < 1f ? 0.5f * t * t : -0.5f * ((t - 1f) * (t - 3f) - 1f);
    };

    private Easing() {
    }

    public interface EasingFunction {
        float getInterpolation(float input);
    }
}

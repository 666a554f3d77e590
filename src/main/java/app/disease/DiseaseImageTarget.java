/*
 * Glide target that puts a loaded bitmap into the ivDisease view of the binding it was given.
 */
package app.disease;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.binding.RadarIdentificationBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DiseaseImageTarget extends CustomTarget<Bitmap> {
    final RadarIdentificationBinding binding;

    DiseaseImageTarget(RadarIdentificationBinding radarIdentificationBinding) {
        this.binding = radarIdentificationBinding;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // A null bitmap throws before the view is touched.
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        this.binding.ivDisease.setImageBitmap(bitmap);
    }

    /**
     * Left empty, so when Glide clears the load the last bitmap stays in ivDisease.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}

package app.disease;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import h3.c_2;

import app.binding.RadarIdentificationBinding;

import vi.Intrinsics;

/**
 * Receives the bitmap loaded for one row and shows it in that row's ivDisease. The binding is
 * fixed when the target is created.
 */
public final class DiseaseImageTarget extends c_2<Bitmap> {
    final RadarIdentificationBinding binding;

    DiseaseImageTarget(RadarIdentificationBinding radarIdentificationBinding) {
        this.binding = radarIdentificationBinding;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, i3.b_2<? super Bitmap> transition) {
        Intrinsics.e(bitmap, "resource");
        this.binding.ivDisease.setImageBitmap(bitmap);
    }

    @Override
    public void j(Drawable drawable) {
    }
}

package app.catalog;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import h3.c_2;

import i3.b_2;

import app.binding.DiseaseRadarSheetBinding;

/**
 * Receives the loaded disease image and puts it into diseaseIcon of the given binding.
 */
final class BitmapTarget extends c_2<Bitmap> {
   final DiseaseRadarSheetBinding binding;

   BitmapTarget(DiseaseRadarSheetBinding binding) {
      this.binding = binding;
   }

   @Override
   public void j(Drawable placeholder) {
   }

   @Override
   public void e(Bitmap resource, b_2<? super Bitmap> transition) {
      this.binding.diseaseIcon.setImageBitmap(resource);
   }
}

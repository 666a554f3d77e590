/*
 * Glide target that puts a loaded bitmap into the disease icon of the given disease-radar sheet
 * binding. Clearing the load does nothing, so the icon keeps whatever image it already shows.
 */
package app.catalog;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import app.binding.DiseaseRadarSheetBinding;

final class BitmapTarget extends CustomTarget<Bitmap> {
   final DiseaseRadarSheetBinding binding;

   BitmapTarget(DiseaseRadarSheetBinding binding) {
      this.binding = binding;
   }

   @Override
   public void onLoadCleared(Drawable placeholder) {
   }

   @Override
   public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
      this.binding.diseaseIcon.setImageBitmap(resource);
   }
}

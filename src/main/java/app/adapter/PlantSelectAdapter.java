/*
 * Shows a list of plant models in a RecyclerView, one row per model with its name and image, and
 * tapping the image flips that model's selected flag. The selected state lives on the
 * ChoosePlantModel objects in the list passed to the constructor, and getSelectedPlantIds reads it
 * back from there. onCreateViewHolder inflates a CropItemBinding and onBindViewHolder fills it and
 * attaches the click action. The view holder's updateSelection is the one place that turns a
 * selected flag into a background and an animation.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.chooseplant.ChoosePlantModel;

import java.util.ArrayList;
import java.util.List;

import app.binding.CropItemBinding;
import app.camera.viewfinder.ViewClickBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlantSelectAdapter extends RecyclerView.Adapter<PlantSelectAdapter.PlantViewHolder> {
   private final Context context;
   /**
    * Held by reference, not copied, so selection flags set here are visible to whoever owns the
    * list.
    */
   private final List<ChoosePlantModel> plants;

   public PlantSelectAdapter(Context ctx, List<ChoosePlantModel> plants) {
      super();
      Intrinsics.checkNotNullParameter(ctx, "ctx");
      Intrinsics.checkNotNullParameter(plants, "plants");
      this.context = ctx;
      this.plants = plants;
   }

   /**
    * Flips the model's flag and asks RecyclerView to rebind the row. It also applies the new state
    * to the given holder directly.
    */
   private final void toggleSelection(PlantViewHolder holder, int position) {
      this.plants.get(position).setSelected(!this.plants.get(position).isSelected());
      this.notifyItemChanged(position);
      holder.updateSelection(this.plants.get(position).isSelected());
   }

   /**
    * Walks the list in order and returns a new list holding the ids of the selected models, or an
    * empty list when none are selected.
    */
   public final ArrayList<String> getSelectedPlantIds() {
      ArrayList<String> selectedPlants = new ArrayList<>();
      for (ChoosePlantModel plant : this.plants) {
         if (plant.isSelected()) {
            selectedPlants.add(plant.getIdPlant());
         }
      }

      return selectedPlants;
   }

   @Override
   public void onBindViewHolder(PlantViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      ChoosePlantModel plant = this.plants.get(position);
      CropItemBinding itemBinding = holder.getBinding();
      itemBinding.cropNameText.setText(plant.getPlantName());
      // Disk and memory caching are both turned off, so every bind loads the image from idDrawable
      // again; if the load fails, the btn_silver drawable is shown instead.
      RequestBuilder request = Glide.with(this.context).load(plant.getIdDrawable()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).error(ContextCompat.getDrawable(this.context, R.drawable.btn_silver));
      request.into(itemBinding.cropImage);
      // Reapplied on every bind because holders are recycled and could still show the previous
      // row's background or animation.
      holder.updateSelection(this.plants.get(position).isSelected());
      ImageView cropImage = itemBinding.cropImage;
      Intrinsics.checkNotNullExpressionValue(cropImage, "ivCrop");

      // Wraps toggleSelection as a Kotlin Function1 so ViewClickBinder can accept it. It captures
      // the holder and position from this bind.
      final class CropClickAction extends Lambda implements Function1 {
         CropClickAction() {
            super(1);
         }

         public final void invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            PlantSelectAdapter.this.toggleSelection(holder, position);
         }

         @Override
         public Object invoke(Object o) {
            invoke((View)o);
            return Unit.INSTANCE;
         }
      }

      // Only the image gets the click action, so taps elsewhere in the row do not change the
      // selection.
      ViewClickBinder.bind(cropImage, new CropClickAction());
   }

   @Override
   public PlantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      CropItemBinding binding = CropItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(ctx), parent, false)");
      return new PlantViewHolder(binding);
   }

   @Override
   public int getItemCount() {
      return this.plants.size();
   }

   public final class PlantViewHolder extends RecyclerView.ViewHolder {
      private final CropItemBinding binding;

      public PlantViewHolder(CropItemBinding _binding) {
         super(_binding.getRoot());
         Intrinsics.checkNotNullParameter(_binding, "_binding");
         this.binding = _binding;
      }

      public final CropItemBinding getBinding() {
         return this.binding;
      }

      /**
       * When selected, shows circle_green and starts the shake animation, loaded from the
       * adapter's context. Otherwise it shows circle_white and clears any running animation.
       */
      public final void updateSelection(boolean isSelected) {
         this.binding.cropImage.setBackgroundResource(isSelected ? R.drawable.circle_green : R.drawable.circle_white);
         if (isSelected) {
            this.binding.cropImage.startAnimation(AnimationUtils.loadAnimation(PlantSelectAdapter.this.context, R.anim.shake));
         } else {
            this.binding.cropImage.clearAnimation();
         }

      }
   }
}

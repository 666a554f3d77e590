/*
 * Shows a list of ChoosePlantModel entries as a picker in which a click highlights a plant.
 * onBindViewHolder draws each row's name and image, wires a click on the image to updateSelection,
 * and sets the highlight from selectedPosition. updateSelection records the new index and asks
 * RecyclerView to rebind the old and new rows so their highlight changes. It then passes the
 * chosen model to the optional OnPlantClickListener. Binding also writes each model's selected
 * flag, so the list's models are state shared with the caller.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.chooseplant.ChoosePlantModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.binding.CropItemBinding;

import app.camera.viewfinder.ViewClickBinder;

public final class ChoosePlantAdapter extends RecyclerView.Adapter<ChoosePlantAdapter.PlantViewHolder> {

    private final Context context;
    private final List<ChoosePlantModel> plants;
    private ChoosePlantAdapter.OnPlantClickListener plantClickListener;
    /**
     * Index of the highlighted row, or -1 before any click; previousPosition holds the row
     * highlighted before it so that row can be redrawn.
     */
    private int selectedPosition;
    private int previousPosition;

    public ChoosePlantAdapter(Context ctx, List<ChoosePlantModel> plants) {
        super();
        this.context = ctx;
        this.plants = plants;
        this.selectedPosition = -1;
        this.previousPosition = -1;
    }

    /**
     * ViewHolder for a plant item in the RecyclerView.
     */
    public final class PlantViewHolder extends RecyclerView.ViewHolder {
        private final CropItemBinding binding;

        public PlantViewHolder(CropItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final CropItemBinding getBinding() {
            return binding;
        }

        /**
         * Selected rows get the green circle and a shake animation; other rows get the white
         * circle and have any running animation cleared, so a recycled view stops shaking.
         */
        public final void updateSelectedState(boolean selected) {
            binding.cropImage.setBackgroundResource(
                    selected ? R.drawable.circle_green : R.drawable.circle_white
            );
            if (selected) {
                binding.cropImage.startAnimation(
                        AnimationUtils.loadAnimation(
                                ChoosePlantAdapter.this.context,
                                R.anim.shake
                        )
                );
            } else {
                binding.cropImage.clearAnimation();
            }
        }
    }

    /**
     * Example: with row 2 selected, clicking row 5 sets selectedPosition to 5, rebinds row 2 so
     * its flag becomes false, sets previousPosition to 5 and rebinds row 5, then the listener
     * receives plants.get(5). Clicking the same row again rebinds it twice and calls the listener
     * again.
     */
    private void updateSelection(int position) {
        this.selectedPosition = position;

        if (previousPosition != -1) {
            notifyItemChanged(previousPosition);
            previousPosition = selectedPosition;
        } else {
            previousPosition = selectedPosition;
        }
        notifyItemChanged(selectedPosition);
        if (plantClickListener != null) {
            plantClickListener.onPlantClick(plants.get(selectedPosition));
        }
    }

    @Override
    public void onBindViewHolder(PlantViewHolder holder, int position) {
        final ChoosePlantModel plant = plants.get(position);
        final CropItemBinding binding = holder.getBinding();
        binding.cropNameText.setText(plant.getPlantName());
        // Caching is off both in memory and on disk, so each bind reloads the image; a failed load
        // shows the btn_silver drawable.
        Glide.with(context)
                .load(plant.getIdDrawable())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .error(ContextCompat.getDrawable(context, R.drawable.btn_silver))
                .into(binding.cropImage);

        holder.updateSelectedState(plants.get(position).isSelected());

        ImageView cropImage = binding.cropImage;
        // The Function1 wrapper hands a Kotlin-style callback to ViewClickBinder; invoke forwards
        // the view to onClick and returns Unit. The position captured here is the one from this
        // bind.
        ViewClickBinder.bind(cropImage, new Function1() {
            public final void onClick(View it) {
                updateSelection(position);
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }
        });

        // The model flag is overwritten from selectedPosition, so the highlight left after binding
        // comes from the adapter, not from the flag applied above.
        plants.get(position).setSelected(position == selectedPosition);
        holder.updateSelectedState(plants.get(position).isSelected());
    }

    @Override
    public PlantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CropItemBinding binding = CropItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
        );
        return new PlantViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return plants.size();
    }

    public final void setOnPlantClickListener(ChoosePlantAdapter.OnPlantClickListener callback) {
        plantClickListener = callback;
    }

    /**
     * Interface for handling plant click events.
     */
    public interface OnPlantClickListener {
        void onPlantClick(ChoosePlantModel plant);
    }
}

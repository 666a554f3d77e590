/*
 * Shows one crop as a name and an image inside a FrameLayout. The constructor picks which layout
 * to inflate and keeps the name text view and image view found in it. bind() sets the name, loads
 * the image with Glide, and then calls highlight(). highlight() gives a selected item a green
 * background and a shake animation, and an unselected item a white background with no animation.
 */
package app.otp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welnovel.drtania.R;

public class CropItemView extends FrameLayout {

    private final TextView nameText;
    private final ImageView cropImage;

    public CropItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_crops, this);
        // Both lookups need the inflated layout to contain tvNamaCrops and ivCrop. If either is
        // missing, findViewById returns null and bind or highlight throws on first use.
        nameText = getRootView().findViewById(R.id.tvNamaCrops);
        cropImage = getRootView().findViewById(R.id.ivCrop);
    }

    public CropItemView(Context context, int type) {
        super(context);
        // 99 selects the filter layout, 100 the identification layout
        if (type == 99) {
            LayoutInflater.from(context).inflate(R.layout.item_crops_filter, this);
        } else if (type == 100){
            LayoutInflater.from(context).inflate(R.layout.item_crops_identifikasi, this);
        } else {
            // Any type other than 99 or 100, for example 0 or 101, gets this default layout.
            LayoutInflater.from(context).inflate(R.layout.item_crops_2, this);
        }
        nameText = getRootView().findViewById(R.id.tvNamaCrops);
        cropImage = getRootView().findViewById(R.id.ivCrop);
    }

    public void bind(Context context, String plantName, boolean isInOrder, Integer cropImageRes) {
        nameText.setText(plantName);

        // Disk and memory caches are both off, so every bind loads the resource again. If the load
        // fails, btn_silver is shown instead.
        Glide.with(context)
                .load(cropImageRes)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .error(ContextCompat.getDrawable(context, R.drawable.btn_silver))
                .into(cropImage);

        highlight(isInOrder);
    }

    public void highlight(boolean highlight) {
        cropImage.setBackgroundResource(
                highlight ? R.drawable.circle_green : R.drawable.circle_white
        );
        if (highlight) {
            // The shake only starts on highlight. A false call runs clearAnimation so a view that
            // was selected before stops shaking.
            cropImage.startAnimation(
                    AnimationUtils.loadAnimation(getContext(), R.anim.shake)
            );
        } else {
            cropImage.clearAnimation();
        }
    }
}

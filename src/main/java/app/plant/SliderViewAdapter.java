/*
 * Supplies each slide's view for a glide-slider BaseSliderView by inflating a custom layout and
 * handing its image view to the base class.
 */
package app.plant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.welnovel.drtania.R;

import com.glide.slider.library.slidertypes.BaseSliderView;

public class SliderViewAdapter extends BaseSliderView {

    public SliderViewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.slider_view_adapter, null);
        ImageView target = v.findViewById(R.id.daimajia_slider_image);
        // The cast requires the daimajia_slider_image view in that layout to be an
        // AppCompatImageView; any other type throws ClassCastException here.
        bindEventAndShow(v, (AppCompatImageView) target);

        return v;
    }
}

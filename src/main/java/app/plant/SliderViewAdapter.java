package app.plant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.welnovel.drtania.R;

import t4.a_2;

public class SliderViewAdapter extends a_2 {

    public SliderViewAdapter(Context context) {
        super(context);
    }

    @Override
    public View f() {
        // No parent is passed, so the layout parameters declared on the root in XML are not
        // applied.
        View v = LayoutInflater.from(e()).inflate(R.layout.slider_view_adapter, null);
        ImageView target = v.findViewById(R.id.daimajia_slider_image);
        // Throws ClassCastException unless the view with this id is an AppCompatImageView.
        c(v, (AppCompatImageView) target);

        return v;
    }
}

/*
 * Feeds a list view one CropItemView row per plant model, showing the plant's name and drawable.
 * updatePlants swaps the whole list and tells the view to redraw. Items are looked up by position
 * in the current list, and the position also serves as the row id.
 */
package app.plants;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welnovel.drtania.mvvm.data.models.chooseplant.ChoosePlantModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.otp.CropItemView;

public final class PlantAdapter extends BaseAdapter {


    private Context context;
    private ArrayList<ChoosePlantModel> plants;


    public PlantAdapter(Context mContext, ArrayList<ChoosePlantModel> data) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(data, "data");
        this.context = mContext;
        this.plants = data;
    }


    public final void updatePlants(ArrayList<ChoosePlantModel> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Only the reference is replaced. notifyDataSetChanged makes the attached view query
        // getCount and getView again against the new list.
        this.plants = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.plants.size();
    }

    @Override
    public Object getItem(int position) {
        Object item = this.plants.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "data[p0]");
        return item;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id names whatever item sits at that index after
        // updatePlants.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CropItemView cropItemView;
        // A new CropItemView is built only when the list has no row to reuse. A reused row is
        // cast, so it must be one this adapter created.
        if (convertView == null) {
            cropItemView = new CropItemView(context, 1);
        } else {
            cropItemView = (CropItemView) convertView;
        }
        CropItemView itemView = cropItemView;
        Object item = this.plants.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "data[position]");
        ChoosePlantModel model = (ChoosePlantModel) item;
        itemView.bind(context, model.getPlantName(), false, model.getIdDrawable());
        return itemView;
    }
}

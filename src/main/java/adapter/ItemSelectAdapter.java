/*
 * Feeds a BaseAdapter grid from a list of PlantInfo, showing each plant's name and image in a
 * CropItemView. No cell is drawn highlighted, and each item's id is simply its position.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import app.otp.CropItemView;
import app.plant.PlantInfo;

/**
 * Grid of plants, each shown with its name and image as a CropItemView.
 */
public class ItemSelectAdapter extends BaseAdapter {
    private final Context context;
    private final List<PlantInfo> items;

    public ItemSelectAdapter(Context context, List<PlantInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a CropItemView; null or any other view gets a
        // fresh one, since the cast would fail.
        CropItemView itemView = convertView instanceof CropItemView
                ? (CropItemView) convertView : new CropItemView(context);
        PlantInfo plant = items.get(position);
        // false draws the cell unselected.
        itemView.bind(context, plant.getName(), false, plant.getImageRes());
        return itemView;
    }
}

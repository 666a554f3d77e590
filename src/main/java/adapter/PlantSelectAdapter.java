package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welnovel.drtania.control.PlantType;

import java.util.ArrayList;
import java.util.List;

import app.otp.CropItemView;

/**
 * Grid of plants to pick from, each a CropItemView highlighted while its key is in selectedNames.
 * The picked keys live in the static list, not in the adapter, because the screens build a new
 * adapter on every search keystroke. getItem gives a plant's key.
 */
public class PlantSelectAdapter extends BaseAdapter {
    public static ArrayList<String> selectedNames = new ArrayList<>();

    public final List<PlantType> items;
    private final Context context;

    public PlantSelectAdapter(Context context, List<PlantType> items) {
        this.context = context;
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position).getKey();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CropItemView itemView = convertView instanceof CropItemView
                ? (CropItemView) convertView : new CropItemView(context);
        PlantType plant = items.get(position);
        itemView.bind(context, plant.getLabel(), selectedNames.contains(plant.getKey()), plant.getIconRes());
        return itemView;
    }
}

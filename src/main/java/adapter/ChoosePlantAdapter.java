package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welnovel.drtania.R;
import com.welnovel.drtania.control.PlantType;
import com.welnovel.drtania.mvvm.data.models.identification.IdentificationResponse.Payload.Result;

import java.util.ArrayList;

import app.otp.CropItemView;

/**
 * The plants an identification found, one cell per result, and after them one more cell ("Lainnya")
 * for a plant that is not among them. Positions past the results are that last cell.
 */
public final class ChoosePlantAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Result> results;

    public ChoosePlantAdapter(Context context, ArrayList<Result> results) {
        this.context = context;
        this.results = results;
    }

    @Override
    public int getCount() {
        return results.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < results.size() ? results.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 100 is the identification cell layout.
        CropItemView itemView = convertView == null ? new CropItemView(context, 100) : (CropItemView) convertView;
        if (position < results.size()) {
            Result result = results.get(position);
            PlantType plantType = PlantType.lookup.findPlant(result.getPlantId());
            if (plantType == null) {
                plantType = PlantType.plant_others;
            }
            itemView.bind(context, result.getPlantName(), false, plantType.getIconRes());
        } else {
            itemView.bind(context, context.getString(R.string.other), false, R.drawable.ic_plant);
        }
        return itemView;
    }
}

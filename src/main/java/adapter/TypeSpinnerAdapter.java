package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welnovel.drtania.R;

import java.util.List;

/**
 * Spinner over the keys the server keeps for a farmer type, a purpose or a land-area unit. Each
 * row shows the key's label, while getItem gives the key itself, which is what gets sent.
 */
public class TypeSpinnerAdapter extends ArrayAdapter<String> {
    /**
     * For the land-area unit spinner, whose "skip" row asks for a unit.
     */
    private final boolean landMetric;

    public TypeSpinnerAdapter(Context context, List<String> types) {
        this(context, types, false);
    }

    public TypeSpinnerAdapter(Context context, List<String> types, boolean landMetric) {
        super(context, android.R.layout.simple_spinner_item, types);
        this.landMetric = landMetric;
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * The label of a stored key; a key without one is shown as it is.
     */
    public static String getTypeLabel(String type, Context context) {
        switch (type) {
            case "skip":
                return context.getString(R.string.type_skip);
            case "fields":
                return context.getString(R.string.type_fields);
            case "hydroponic":
                return context.getString(R.string.type_hydroponic);
            case "home_garden":
                return context.getString(R.string.type_home_garden);
            case "self":
                return context.getString(R.string.type_self);
            case "production":
                return context.getString(R.string.type_production);
            case "hobby":
                return context.getString(R.string.type_hobby);
            case "hectare":
                return context.getString(R.string.type_hectare);
            case "m2":
                return context.getString(R.string.type_m2);
            default:
                return type;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    private View label(View row, int position) {
        String type = getItem(position);
        ((TextView) row).setText(landMetric && "skip".equals(type)
                ? getContext().getString(R.string.type_land_metric_skip)
                : getTypeLabel(type, getContext()));
        return row;
    }
}

package app.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * A spinner's adapter whose rows, closed and dropped down, keep the given margin (in pixels) as
 * padding on every side. Each row shows its item's toString(), so a SpinnerItem shows its label.
 */
public class SpinnerAdapter<T> extends ArrayAdapter<T> {
    private final int margin;

    public SpinnerAdapter(int margin, Context context, int resource, List<T> items) {
        super(context, resource, items);
        this.margin = margin;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return withMargin(super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return withMargin(super.getDropDownView(position, convertView, parent));
    }

    private View withMargin(View row) {
        row.setPadding(margin, margin, margin, margin);
        return row;
    }
}

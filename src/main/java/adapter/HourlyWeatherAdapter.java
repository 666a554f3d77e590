/*
 * Binds one row per hour from three string lists the caller supplies. The row count comes from
 * times alone, and each bind reads the same index from temperatures and icons, so those two lists
 * must be at least as long. Time and temperature are shown as given; iconOf turns the icon name
 * into a drawable.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.R;

import java.util.List;

/**
 * The hourly forecast strip: one item an hour, with its time, condition icon and temperature. The
 * three lists are index-aligned: entry n of each describes the same hour.
 */
public final class HourlyWeatherAdapter extends RecyclerView.Adapter<HourlyWeatherAdapter.HourViewHolder> {
    private final List<String> times;
    private final List<String> temperatures;
    private final List<String> icons;
    private final Context context;

    public HourlyWeatherAdapter(List<String> times, List<String> temperatures, List<String> icons, Context context) {
        this.times = times;
        this.temperatures = temperatures;
        this.icons = icons;
        this.context = context;
    }

    @Override
    public HourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_hourly_weather, parent, false);
        return new HourViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HourViewHolder holder, int position) {
        holder.time.setText(this.times.get(position));
        holder.temperature.setText(this.temperatures.get(position));
        holder.icon.setImageResource(iconOf(this.icons.get(position)));
    }

    @Override
    public int getItemCount() {
        return this.times.size();
    }

    /**
     * The Dark Sky icon names; any other name shows the clear-day icon.
     */
    private static int iconOf(String icon) {
        // A Java switch on a null String throws NullPointerException, so every icon entry must be
        // non-null. Matching is exact and case-sensitive: "rain" gives the rain drawable, while
        // "Rain" or "clear-day" falls to the default.
        switch (icon) {
            case "clear-night":
                return R.drawable.clear_night;
            case "rain":
                return R.drawable.rain;
            case "snow":
                return R.drawable.snow;
            case "sleet":
                return R.drawable.sleet;
            case "wind":
                return R.drawable.wind;
            case "fog":
                return R.drawable.fog;
            case "cloudy":
                return R.drawable.cloudy;
            case "partly-cloudy-day":
                return R.drawable.partly_cloudy_day;
            case "partly-cloudy-night":
                return R.drawable.partly_cloudy_night;
            default:
                return R.drawable.clear_day;
        }
    }

    /**
     * Each view is looked up once per holder, and every later bind reuses these references.
     */
    static final class HourViewHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final ImageView icon;
        final TextView temperature;

        HourViewHolder(View itemView) {
            super(itemView);
            this.time = itemView.findViewById(R.id.tv_hour);
            this.icon = itemView.findViewById(R.id.iv_hour_icon);
            this.temperature = itemView.findViewById(R.id.tv_hour_temperature);
        }
    }
}

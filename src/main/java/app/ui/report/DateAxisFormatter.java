/*
 * Turns a chart axis position into a day-and-month label by treating the position as an index into
 * a list of millisecond timestamps.
 */
package app.ui.report;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import logging.Logger;

public final class DateAxisFormatter extends ValueFormatter {

    private final List<Long> dates;

    public DateAxisFormatter(@NonNull List<Long> dates) {
        this.dates = dates;
    }

    private String formatDate(long timestamp) {
        Date date = new Date(timestamp);
        // A new formatter is built for every label and uses the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM");
        return format.format(date);
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        Logger.log("dates size: "+dates.size() + " | value: "+(int) value);
        // The cast truncates toward zero, so -0.5 becomes index 0: it is labelled when there are
        // at least two dates and left blank with one or none, while 2.7 reads dates.get(2).
        if ((int) value < 0 || (value < 0 && dates.size() < 2)) {
            return "";
        } else if (!(value < dates.size())) {
            // also rejects NaN
            return "";
        } else {
            return formatDate(dates.get((int) value));
        }
    }

}

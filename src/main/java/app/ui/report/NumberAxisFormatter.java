/*
 * Labels each axis value with the app's shared number formatting and ignores the axis.
 */
package app.ui.report;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import app.photo.TextFormatter;

public final class NumberAxisFormatter extends ValueFormatter {

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        return TextFormatter.INSTANCE.formatFloatAsNumber(value);
    }

}

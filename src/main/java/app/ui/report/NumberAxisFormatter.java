package app.ui.report;

import b4.a_2;
import d4.f_2;
import app.photo.TextFormatter;

public final class NumberAxisFormatter extends f_2 {

    @Override
    public String a(float value, a_2 axis) {
        // The label depends only on the value; the axis is ignored.
        return TextFormatter.INSTANCE.formatFloatAsNumber(value);
    }

}

/*
 * Turns epoch-millisecond timestamps into display strings: a 24-hour clock time, a local timestamp
 * with no zone, short and long day-month-year dates, and a relative age, plus a text lookup by an
 * id compared against PlantPart values. formatShortDate and formatLongDate first render the
 * timestamp through formatIsoDate and parse it back. They then take day, month and year fields and
 * pass the two-digit month to monthShortName or monthName, which map month numbers to Android
 * string resources. The timestamp formatters catch exceptions and return an empty string. The
 * month and id lookups also return an empty string for input they do not recognise. No state is
 * shared, since every call builds its own SimpleDateFormat instances, so the methods have no
 * required call order.
 */
package app.camera.viewfinder;

import android.content.Context;

import com.welnovel.drtania.R;
import com.welnovel.drtania.control.PlantPart;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static methods and no fields, so callers use it without creating an instance.
 */
public final class DateFormatKt {
    /**
     * Gives the hour and minute of the instant in the device's default time zone, on a 24-hour
     * clock. For example, half past two in the afternoon gives "14:30".
     */
    public static final String formatTime(long millis) {
        try {
            String format = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
            // The null check throws if format returns null, but it sits inside the try, so that
            // failure also comes back as an empty string.
            Intrinsics.checkNotNullExpressionValue(format, "sdf.format(netDate)");
            return format;
        } catch (Exception e) {
            // Failures are logged to standard error and turned into an empty string, so callers
            // must treat "" as "could not format" rather than expect an exception.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds "dd <short month> yyyy", where the day is always two digits and the month name comes
     * from monthShortName. For example, the fifth of March gives "05 " followed by the short-name
     * resource for "03", a space and the four-digit year.
     */
    public static final String formatShortDate(Context context, long millis) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // The timestamp goes through formatIsoDate and is parsed back with the same pattern
            // and locale, which drops the milliseconds. If formatIsoDate returns "", parse throws,
            // and the catch below returns "".
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(formatIsoDate(millis));
            // The fields are read with the English locale, so the digits come out as ASCII and the
            // month string always matches the keys that monthShortName checks.
            Locale locale = Locale.ENGLISH;
            String day = new SimpleDateFormat("dd", locale).format(date);
            new SimpleDateFormat("EEEE", locale).format(date);
            // "MM" always gives two digits, so monthShortName takes its "01".."12" branches and
            // never its one-digit ones on this path.
            String month = new SimpleDateFormat("MM", locale).format(date);
            String year = new SimpleDateFormat("yyyy", locale).format(date);
            StringBuilder sb = new StringBuilder();
            sb.append(day).append(" ");
            Intrinsics.checkNotNullExpressionValue(month, "month");
            sb.append(monthShortName(context, month)).append(" ");
            sb.append(year);
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds "<weekday>, dd <month> yyyy". The weekday comes from SimpleDateFormat in English,
     * while the month name comes from the monthName resources. For example, a Monday in March
     * gives "Monday, " then the two-digit day, the resource text for "03" and the year.
     */
    public static final String formatLongDate(Context context, long millis) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // Takes the same round trip through formatIsoDate as formatShortDate, so a failure at
            // any step returns "".
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(formatIsoDate(millis));
            Locale locale = Locale.ENGLISH;
            String day = new SimpleDateFormat("dd", locale).format(date);
            // "EEEE" with Locale.ENGLISH gives the full English weekday name, whatever the device
            // language is.
            String dayName = new SimpleDateFormat("EEEE", locale).format(date);
            String month = new SimpleDateFormat("MM", locale).format(date);
            String year = new SimpleDateFormat("yyyy", locale).format(date);
            StringBuilder sb = new StringBuilder();
            sb.append(dayName).append(", ");
            sb.append(day).append(" ");
            Intrinsics.checkNotNullExpressionValue(month, "month");
            // If monthName does not recognise the month it returns "", and the result then has two
            // spaces between the day and the year.
            sb.append(monthName(context, month)).append(" ");
            sb.append(year);
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Renders the instant as year-month-day, a literal T, then hour:minute:second in the default
     * time zone, with no zone marker. The two date formatters parse this string back with the same
     * pattern, so any change here must be matched there.
     */
    public static final String formatIsoDate(long millis) {
        try {
            // The default locale is used for both formatting here and parsing in the callers, so
            // the round trip matches as long as the locale does not change between the two calls.
            String format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(new Date(millis));
            Intrinsics.checkNotNullExpressionValue(format, "sdf.format(netDate)");
            return format;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Accepts both "1".."12" and zero-padded "01".."09" month numbers.
    public static final String monthShortName(Context context, String month) {
        // Both parameters are checked for null and throw on null before any lookup. Every other
        // unrecognised value, including "", "00", "13" or " 1", returns an empty string.
        String string;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(month, "month");
        // The dispatch keys on String.hashCode and then confirms with equals, so a different
        // string that happens to share a hash still returns "". A one-character string hashes to
        // its character code, so "1".."9" give 49..57. A two-character string hashes to 31 times
        // the first code plus the second, so "01" is 48*31+49 = 1537 and "10" is 49*31+48 = 1567.
        int hashCode = month.hashCode();
        // Hash 57 ("9") is handled by the else branch at the bottom, so the switch below only ever
        // sees the other hashes.
        if (hashCode != 57) {
            switch (hashCode) {
                case 49:
                    if (!month.equals("1")) {
                        return "";
                    }
                    string = context.getResources().getString(R.string.month_january_simple);
                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026ing.month_january_simple)");
                    return string;
                case 50:
                    if (!month.equals("2")) {
                        return "";
                    }
                    string = context.getResources().getString(R.string.month_february_simple);
                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026ng.month_february_simple)");
                    return string;
                case 51:
                    if (!month.equals("3")) {
                        return "";
                    }
                    string = context.getResources().getString(R.string.month_march_simple);
                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026tring.month_march_simple)");
                    return string;
                case 52:
                    if (!month.equals("4")) {
                        return "";
                    }
                    string = context.getResources().getString(R.string.month_april_simple);
                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026tring.month_april_simple)");
                    return string;
                case 53:
                    if (!month.equals("5")) {
                        return "";
                    }
                    string = context.getResources().getString(R.string.month_may_simple);
                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026.string.month_may_simple)");
                    return string;
                case 54:
                    if (!month.equals("6")) {
                        return "";
                    }
                    string = context.getResources().getString(R.string.month_june_simple);
                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026string.month_june_simple)");
                    return string;
                case 55:
                    if (!month.equals("7")) {
                        return "";
                    }
                    string = context.getResources().getString(R.string.month_july_simple);
                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026string.month_july_simple)");
                    return string;
                case 56:
                    if (!month.equals("8")) {
                        return "";
                    }
                    string = context.getResources().getString(R.string.month_augusts_simple);
                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026ing.month_augusts_simple)");
                    return string;
                // Hashes that are not single digits 1..8 fall through to the nested switch for
                // "01".."09", and after that to the one for "10".."12".
                default:
                    switch (hashCode) {
                        case 1537:
                            if (!month.equals("01")) {
                                return "";
                            }
                            string = context.getResources().getString(R.string.month_january_simple);
                            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026ing.month_january_simple)");
                            return string;
                        case 1538:
                            if (!month.equals("02")) {
                                return "";
                            }
                            string = context.getResources().getString(R.string.month_february_simple);
                            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026ng.month_february_simple)");
                            return string;
                        case 1539:
                            if (!month.equals("03")) {
                                return "";
                            }
                            string = context.getResources().getString(R.string.month_march_simple);
                            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026tring.month_march_simple)");
                            return string;
                        case 1540:
                            if (!month.equals("04")) {
                                return "";
                            }
                            string = context.getResources().getString(R.string.month_april_simple);
                            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026tring.month_april_simple)");
                            return string;
                        case 1541:
                            if (!month.equals("05")) {
                                return "";
                            }
                            string = context.getResources().getString(R.string.month_may_simple);
                            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026.string.month_may_simple)");
                            return string;
                        case 1542:
                            if (!month.equals("06")) {
                                return "";
                            }
                            string = context.getResources().getString(R.string.month_june_simple);
                            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026string.month_june_simple)");
                            return string;
                        case 1543:
                            if (!month.equals("07")) {
                                return "";
                            }
                            string = context.getResources().getString(R.string.month_july_simple);
                            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026string.month_july_simple)");
                            return string;
                        case 1544:
                            if (!month.equals("08")) {
                                return "";
                            }
                            string = context.getResources().getString(R.string.month_augusts_simple);
                            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026ing.month_augusts_simple)");
                            return string;
                        // "09" does not return here. The break leaves the switch and reaches the
                        // September lookup shared with "9" at the end of the method.
                        case 1545:
                            if (!month.equals("09")) {
                                return "";
                            }
                            break;
                        default:
                            switch (hashCode) {
                                case 1567:
                                    if (!month.equals("10")) {
                                        return "";
                                    }
                                    string = context.getResources().getString(R.string.month_october_simple);
                                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026ing.month_october_simple)");
                                    return string;
                                case 1568:
                                    if (!month.equals("11")) {
                                        return "";
                                    }
                                    string = context.getResources().getString(R.string.month_november_simple);
                                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026ng.month_november_simple)");
                                    return string;
                                case 1569:
                                    if (!month.equals("12")) {
                                        return "";
                                    }
                                    string = context.getResources().getString(R.string.month_december_simple);
                                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026ng.month_december_simple)");
                                    return string;
                                default:
                                    // Any hash outside 49..57, 1537..1545 and 1567..1569 ends here
                                    // with an empty string.
                                    return "";
                            }
                    }
            }
        } else if (!month.equals("9")) {
            return "";
        }
        // This lookup is shared by "9", through the else-if, and by "09", through the break out of
        // the switch.
        string = context.getResources().getString(R.string.month_september_simple);
        Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026g.month_september_simple)");
        return string;
    }

    // Accepts both "1".."12" and zero-padded "01".."09" month numbers.
    public static final String monthName(Context context, String month) {
        String string;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(month, "month");
        // Uses the same hash-then-equals dispatch as monthShortName, with the same hash values,
        // but returns the full-name resources instead of the short ones.
        int hashCode = month.hashCode();
        // As in monthShortName, "9" is the only key handled outside the switch, and it joins "09"
        // at the shared September lookup at the end.
        if (hashCode != 57) {
            switch (hashCode) {
                case 49:
                    if (!month.equals("1")) {
                        return "";
                    }
                    string = context.getResources().getString(R.string.month_january);
                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026g(R.string.month_january)");
                    return string;
                case 50:
                    if (!month.equals("2")) {
                        return "";
                    }
                    string = context.getResources().getString(R.string.month_february);
                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026(R.string.month_february)");
                    return string;
                case 51:
                    if (!month.equals("3")) {
                        return "";
                    }
                    string = context.getResources().getString(R.string.month_march);
                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(R.string.month_march)");
                    return string;
                case 52:
                    if (!month.equals("4")) {
                        return "";
                    }
                    string = context.getResources().getString(R.string.month_april);
                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(R.string.month_april)");
                    return string;
                case 53:
                    if (!month.equals("5")) {
                        return "";
                    }
                    string = context.getResources().getString(R.string.month_may);
                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(R.string.month_may)");
                    return string;
                case 54:
                    if (!month.equals("6")) {
                        return "";
                    }
                    string = context.getResources().getString(R.string.month_june);
                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(R.string.month_june)");
                    return string;
                case 55:
                    if (!month.equals("7")) {
                        return "";
                    }
                    string = context.getResources().getString(R.string.month_july);
                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(R.string.month_july)");
                    return string;
                case 56:
                    if (!month.equals("8")) {
                        return "";
                    }
                    string = context.getResources().getString(R.string.month_augusts);
                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026g(R.string.month_augusts)");
                    return string;
                default:
                    switch (hashCode) {
                        case 1537:
                            if (!month.equals("01")) {
                                return "";
                            }
                            string = context.getResources().getString(R.string.month_january);
                            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026g(R.string.month_january)");
                            return string;
                        case 1538:
                            if (!month.equals("02")) {
                                return "";
                            }
                            string = context.getResources().getString(R.string.month_february);
                            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026(R.string.month_february)");
                            return string;
                        case 1539:
                            if (!month.equals("03")) {
                                return "";
                            }
                            string = context.getResources().getString(R.string.month_march);
                            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(R.string.month_march)");
                            return string;
                        case 1540:
                            if (!month.equals("04")) {
                                return "";
                            }
                            string = context.getResources().getString(R.string.month_april);
                            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(R.string.month_april)");
                            return string;
                        case 1541:
                            if (!month.equals("05")) {
                                return "";
                            }
                            string = context.getResources().getString(R.string.month_may);
                            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(R.string.month_may)");
                            return string;
                        case 1542:
                            if (!month.equals("06")) {
                                return "";
                            }
                            string = context.getResources().getString(R.string.month_june);
                            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(R.string.month_june)");
                            return string;
                        case 1543:
                            if (!month.equals("07")) {
                                return "";
                            }
                            string = context.getResources().getString(R.string.month_july);
                            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(R.string.month_july)");
                            return string;
                        case 1544:
                            if (!month.equals("08")) {
                                return "";
                            }
                            string = context.getResources().getString(R.string.month_augusts);
                            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026g(R.string.month_augusts)");
                            return string;
                        case 1545:
                            if (!month.equals("09")) {
                                return "";
                            }
                            // Breaking here sends "09" to the September lookup after the switch
                            // instead of returning early.
                            break;
                        default:
                            switch (hashCode) {
                                case 1567:
                                    if (!month.equals("10")) {
                                        return "";
                                    }
                                    string = context.getResources().getString(R.string.month_october);
                                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026g(R.string.month_october)");
                                    return string;
                                case 1568:
                                    if (!month.equals("11")) {
                                        return "";
                                    }
                                    string = context.getResources().getString(R.string.month_november);
                                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026(R.string.month_november)");
                                    return string;
                                case 1569:
                                    if (!month.equals("12")) {
                                        return "";
                                    }
                                    string = context.getResources().getString(R.string.month_december);
                                    Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026(R.string.month_december)");
                                    return string;
                                default:
                                    return "";
                            }
                    }
            }
        } else if (!month.equals("9")) {
            return "";
        }
        // Both "9" and "09" end here. Other strings that reach this point were rejected earlier
        // with "".
        string = context.getResources().getString(R.string.month_september);
        Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026R.string.month_september)");
        return string;
    }

    /**
     * Compares id with each PlantPart value in turn and returns the first matching string
     * resource. An id that matches none of the four returns an empty string. A null id or context
     * throws before any comparison.
     */
    public static final String getDetailMessage(Context context, String id) {
        String string;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(id, "id");
        // The comparison calls equals on id, so it is case-sensitive and whitespace-sensitive
        // against whatever getValue returns.
        if (id.equals(PlantPart.DAUN.getValue())) {
            string = context.getString(R.string.detail_message_daun);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.detail_message_daun)");
        } else if (id.equals(PlantPart.AKAR.getValue())) {
            string = context.getString(R.string.detail_message_akar);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.detail_message_akar)");
        } else if (id.equals(PlantPart.BATANG.getValue())) {
            string = context.getString(R.string.detail_message_batang);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.detail_message_batang)");
        } else if (!id.equals(PlantPart.BUAH.getValue())) {
            return "";
        } else {
            string = context.getString(R.string.detail_message_buah);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.detail_message_buah)");
        }
        return string;
    }

    /**
     * Gives a coarse age for the timestamp relative to the current time. It uses the largest unit
     * that is non-zero among days, hours and minutes, or the message_baru_saja text when under a
     * minute has passed. Any exception, including a missing resource, returns "" without logging.
     */
    public static final String timeAgo(Context context, long millis) {
        String str;
        String result;
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // The current time is read once, so every unit below is measured from the same
            // instant.
            long time = new Date().getTime();
            if (time >= millis) {
                long elapsed = time - millis;
                // Each TimeUnit conversion truncates the total elapsed time independently, so
                // hours and minutes are totals and not remainders. The branches below only read
                // hours when days is 0 and minutes when hours is 0, so in those cases totals and
                // remainders are the same.
                int days = (int) TimeUnit.MILLISECONDS.toDays(elapsed);
                int hours = (int) TimeUnit.MILLISECONDS.toHours(elapsed);
                int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(elapsed);
                result = "";
                if (days == 0) {
                    if (hours == 0) {
                        // Elapsed time under 60 000 ms truncates to zero minutes. For example, 59
                        // 999 ms gives the message_baru_saja text.
                        if (minutes == 0) {
                            str = context.getString(R.string.message_baru_saja);
                        } else {
                            // For example, 90 000 ms gives days 0, hours 0 and minutes 1, so the
                            // result is "1 " followed by the menit resource.
                            str = minutes + " " + context.getString(R.string.menit);
                        }
                        Intrinsics.checkNotNullExpressionValue(str, "{\n                      \u2026  }\n                    }");
                        result = str;
                    } else {
                        // For example, 3 hours 20 minutes gives hours 3, so the result is "3 "
                        // followed by the jam resource, and the minutes are dropped.
                        result = hours + " " + context.getString(R.string.jam);
                    }
                } else if (1 <= days && days <= 100) {
                    // For example, 49 hours gives days 2, so the result is "2 " followed by the
                    // hari resource, with the extra hour dropped.
                    result = days + " " + context.getString(R.string.hari);
                }
                // If more than 100 days have passed, no branch assigns anything, so result stays
                // "" and callers receive an empty string.
                return result;
            }
            // Timestamps in the future are shown as "just now".
            String string = context.getString(R.string.message_baru_saja);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.message_baru_saja)");
            return string;
        } catch (Exception e) {
            return "";
        }
    }
}

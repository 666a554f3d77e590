/*
 * Turns a string of epoch milliseconds into "day month year", taking the month name from localized
 * string resources. Any parse failure gives an empty string. The year comes from Calendar, while
 * the month and day come from Date getters; both use the default time zone. For example, "0" in a
 * UTC zone gives "1", month "0" and "1970", which becomes "1 January 1970" in the localized form.
 */
package utils;

import android.content.Context;
import android.content.res.Resources;

import com.welnovel.drtania.R;

import java.util.Calendar;
import java.util.Date;

public class DateFormatter {
    public static String formatTimestamp(String timeStamp, Context context) {
        try{
            // Throws NumberFormatException on null or non-numeric input such as "abc"; the catch
            // below turns that into "".
            long timestampLong = Long.valueOf(timeStamp);
            Date date = new Date(timestampLong);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            String year = String.valueOf(calendar.get(Calendar.YEAR));
            // Date.getMonth is zero-based, which matches getMonthName's keys, so 0 means January.
            String month = "" + date.getMonth();
            // The day is not zero-padded, so day 5 gives "5".
            String day = "" + (date.getDate());

            month = getMonthName(month, context);

            return day + " " + month + " " + year;

        } catch (Exception e) {
            return "";
        }
    }

    public static String getMonthName(String month, Context context) {
        // Only the strings "0" to "11" match; anything else, such as "12" or "01", falls to
        // default and returns "".
        switch (month) {
            case "0":
                return "" + context.getResources().getString(R.string.month_january);

            case "1":
                return "" + context.getResources().getString(R.string.month_february);

            case "2":
                return "" + context.getResources().getString(R.string.month_march);

            case "3":
                return "" + context.getResources().getString(R.string.month_april);

            case "4":
                return "" + context.getResources().getString(R.string.month_may);

            case "5":
                return "" + context.getResources().getString(R.string.month_june);

            case "6":
                return "" + context.getResources().getString(R.string.month_july);

            case "7":
                return "" + context.getResources().getString(R.string.month_augusts);

            case "8":
                return "" + context.getResources().getString(R.string.month_september);

            case "9":
                return "" + context.getResources().getString(R.string.month_october);

            case "10":
                return "" + context.getResources().getString(R.string.month_november);

            case "11":
                return "" + context.getResources().getString(R.string.month_december);

            default:
                return "";
        }
    }
}

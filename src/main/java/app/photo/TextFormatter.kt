/*
 * Provides string and number helpers: shortening a first word to a label, building two-letter
 * initials, parsing HTML by Android API level, checking an email shape with a regex, and
 * formatting numbers with the Indonesian locale. Every helper is stateless, so calls can come in
 * any order.
 */
package app.photo

import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

object TextFormatter {

    /**
     * Splits on runs of whitespace and shortens only a first piece longer than 6 characters, so
     * "Alexander Smith" gives "Alexa..." and "Santos" stays whole; leading whitespace makes the
     * first piece empty and gives "".
     */
    fun String.truncateFirstWord(): String {
        val text = this.split(Regex("\\s+"))
        return if (text[0].length > 6) {
            val text_0 = text[0].substring(0, 5)
            "$text_0..."
        } else
            text[0]
    }

    fun String.getInitials(): String {
        val text = this.trim().split(Regex("\\s+"))
        // Two or more pieces use the first letters of the first two, so "Budi Santoso" gives "BS".
        // Otherwise "budi" gives "BU", "a" gives "A" and an empty string gives "AN".
        return if (text.size > 1) {
            // After trim, a split with more than one piece has no empty pieces, so taking the
            // first character of each cannot go out of range.
            text[0].substring(0, 1).uppercase() + text[1].substring(0, 1).uppercase()
        } else if (text[0].isNotEmpty()) {
            val initial = if (text[0].length > 1)
                text[0].substring(0, 2)
            else
                text[0].substring(0, 1)
            initial.uppercase()
        } else {
            "AN"
        }

    }

    /**
     * API 24 and up goes through HtmlCompat, and older devices use the one-argument Html.fromHtml.
     */
    fun fromHtml(html: String): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // 0 selects the legacy HTML mode
        HtmlCompat.fromHtml(html, 0)
    } else {
        Html.fromHtml(html)
    }

    fun String.isValidEmail(): Boolean {
        return Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{1,5}$", Pattern.CASE_INSENSITIVE).matcher(this).matches()

    }

    fun Float.formatFloatAsNumber(): String {
        val localeID =  Locale("in", "ID")
        // toInt drops the fraction toward zero, so 1234.99f is formatted as 1234, and values
        // beyond the Int range clamp to its limits.
        val firstValue = this.toInt()
        return NumberFormat.getNumberInstance(localeID).format(firstValue)
    }

    fun Int.formatIntAsNumber(): String {
        val localeID =  Locale("in", "ID")
        return NumberFormat.getNumberInstance(localeID).format(this)
    }

    fun Long.formatLongAsNumber(): String {
        val localeID =  Locale("in", "ID")
        return NumberFormat.getNumberInstance(localeID).format(this)
    }
}

package utils

import android.content.Context
import app.camera.viewfinder.DateFormatKt

/** A date given in epoch milliseconds, as text, written out in full ("Senin, 05 Maret 2024"). */
fun FormattedDate(millis: String, context: Context): String = DateFormatKt.formatLongDate(context, millis.toLong())

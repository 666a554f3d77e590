/*
 * Reads drawables, colours and dp sizes from resources and computes one time span, as functions
 * for both Java and Kotlin callers. Several lookups come as overload families that all reach one
 * base call: the plain form passes a null theme, and each mask form replaces the masked argument
 * with null before forwarding. Pixel and dp conversions use the system display metrics, not a
 * passed context's.
 */
package app.photo

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.PatternItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Colours, drawables and sizes read from the app's resources. The functions whose Java callers
 * pass a bit mask and a marker (the "$default" forms) take an argument's default for each bit set.
 */
object ResourceUtils {
    /**
     * The object itself, so Java can reach members that aren't static, such as resolveColor and
     * the loadDrawable extensions, through a field.
     */
    @JvmField
    val instance: ResourceUtils = this

    // Drawables

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = getDrawable(context, resId, null)

    /**
     * The result is nullable because ResourcesCompat.getDrawable's is, and a null theme resolves
     * with no theme.
     */
    @JvmStatic
    fun getDrawable(context: Context, resId: Int, theme: Resources.Theme?): Drawable? =
        ResourcesCompat.getDrawable(context.resources, resId, theme)

    /**
     * Bit 2 of mask stands for theme. Mask 2 loads with a null theme, while mask 0 keeps the one
     * passed in. marker is never read.
     */
    @JvmStatic
    @JvmName("getDrawable\$default")
    fun getDrawableDefault(
        utils: ResourceUtils, context: Context, resId: Int, theme: Resources.Theme?, mask: Int, marker: Any?
    ): Drawable? = utils.getDrawable(context, resId, if (mask and 2 != 0) null else theme)

    /**
     * Same behaviour as getDrawableDefault under the plain name, so Java callers of either name
     * get the mask handling.
     */
    @JvmStatic
    fun getDrawable(
        utils: ResourceUtils, context: Context, resId: Int, theme: Resources.Theme?, mask: Int, marker: Any?
    ): Drawable? = getDrawableDefault(utils, context, resId, theme, mask, marker)

    fun Context.loadDrawable(resId: Int): Drawable = loadDrawable(resId, null)

    /**
     * The !! turns a drawable that getDrawable can't produce into a NullPointerException here,
     * instead of a null result.
     */
    fun Context.loadDrawable(resId: Int, theme: Resources.Theme?): Drawable = getDrawable(this, resId, theme)!!

    /**
     * with(utils) brings the loadDrawable extension into scope. Bit 2 again drops the theme.
     */
    @JvmStatic
    @JvmName("loadDrawable\$default")
    fun loadDrawableDefault(
        utils: ResourceUtils, context: Context, resId: Int, theme: Resources.Theme?, mask: Int, marker: Any?
    ): Drawable = with(utils) { context.loadDrawable(resId, if (mask and 2 != 0) null else theme) }

    /** A rounded background in the given colour. */
    @JvmStatic
    fun tintedBackground(context: Context, colorRes: Int): Drawable = GradientDrawable().apply {
        // dpToPx uses the system density, so the corner is 4 dp whatever context is passed; at
        // density 2.0 the radius is 8 px.
        cornerRadius = dpToPx(4).toFloat()
        setColor(getColor(context, colorRes))
    }

    /**
     * Tints the drawable passed in and returns that same object.
     */
    @JvmStatic
    fun tintDrawable(drawable: Drawable, color: Int): Drawable = drawable.apply { setTint(color) }

    // Colours

    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /**
     * Unlike the two-argument form, this resolves against the given theme through ResourcesCompat.
     */
    @JvmStatic
    fun getColor(context: Context, colorRes: Int, theme: Resources.Theme?): Int =
        ResourcesCompat.getColor(context.resources, colorRes, theme)

    @JvmStatic
    @JvmName("getColor\$default")
    fun getColorDefault(
        utils: ResourceUtils, context: Context, colorRes: Int, theme: Resources.Theme?, mask: Int, marker: Any?
    ): Int = utils.getColor(context, colorRes, if (mask and 2 != 0) null else theme)

    /**
     * Same name as getColor but returns a ColorStateList that holds the one resolved colour,
     * suited to tint setters.
     */
    @JvmStatic
    fun getColor(
        utils: ResourceUtils, context: Context, colorRes: Int, theme: Resources.Theme?, mask: Int, marker: Any?
    ): ColorStateList = ColorStateList.valueOf(getColorDefault(utils, context, colorRes, theme, mask, marker))

    @JvmStatic
    fun getColorStateList(context: Context, colorRes: Int): ColorStateList =
        ColorStateList.valueOf(getColor(context, colorRes))

    /** The colour of a colour resource; [defaultColor] (transparent if none) when no resource is named. */
    fun resolveColor(context: Context, colorRes: Int, defaultColor: Int?): Int =
        if (colorRes == 0) defaultColor ?: Color.TRANSPARENT else getColor(context, colorRes)

    /**
     * Bit 2 stands for defaultColor. Mask 2 passes null, so a colorRes of 0 then resolves to
     * transparent.
     */
    @JvmStatic
    @JvmName("resolveColor\$default")
    fun resolveColorDefault(
        utils: ResourceUtils, context: Context, colorRes: Int, defaultColor: Int?, mask: Int, marker: Any?
    ): Int = utils.resolveColor(context, colorRes, if (mask and 2 != 0) null else defaultColor)

    @JvmStatic
    fun resolveColor(
        utils: ResourceUtils, context: Context, colorRes: Int, defaultColor: Int?, mask: Int, marker: Any?
    ): Int = resolveColorDefault(utils, context, colorRes, defaultColor, mask, marker)

    /**
     * The resolved colour wrapped in a single-colour ColorStateList. For example, colorRes 0 with
     * mask 2 gives a transparent list.
     */
    @JvmStatic
    fun resolveTintList(
        utils: ResourceUtils, context: Context, colorRes: Int, defaultColor: Int?, mask: Int, marker: Any?
    ): ColorStateList = ColorStateList.valueOf(resolveColorDefault(utils, context, colorRes, defaultColor, mask, marker))

    // Sizes

    @JvmStatic
    fun dpToPx(dp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    /** A dashed line: dashes and gaps of [length] dp each. */
    fun getPattern(length: Int): List<PatternItem> = listOf(Dash(dpToPx(length).toFloat()), Gap(dpToPx(length).toFloat()))

    /**
     * The division truncates toward zero: 5 px at density 2.0 gives 2 dp, not 3.
     */
    @JvmStatic
    fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).toInt()

    /**
     * The share of a day between two "HH:mm" times, e.g. "06:00" to "07:00" gives 1/24. An end at
     * or before the start counts into the next day.
     */
    @JvmStatic
    fun calculateMultiplier(startTime: String, endTime: String): Float {
        // Locale.ROOT keeps digit parsing independent of the device language. A fresh format is
        // made on each call because SimpleDateFormat isn't thread-safe, so no instance is shared
        // between callers.
        val format = SimpleDateFormat("HH:mm", Locale.ROOT)
        // parse throws ParseException on text that isn't HH:mm. Both times fall on the same base
        // day, so only their difference matters.
        val start = format.parse(startTime)!!.time
        var end = format.parse(endTime)!!.time
        // Example: "22:00" to "06:00" gives an end 16 h before the start, so the end moves on by
        // 24 h and the span is 8 h, or 8/24 ≈ 0.333. Equal times give a full day, 1.0.
        if (end <= start) end += DAY_MILLIS
        return (end - start).toFloat() / DAY_MILLIS
    }

    /**
     * 86,400,000 ms in a day; the trailing L makes the constant a Long.
     */
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
}

package app.photo

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.util.TypedValue
import android.view.Menu
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.leinardi.android.speeddial.SpeedDialActionItem

/**
 * Small UI helpers the screens share: toasts and snackbars, toolbar and window setup, delayed
 * actions, sizes in dp, and showing, hiding and turning views.
 */
object ToastHelper {
    @JvmField
    val instance: ToastHelper = this

    @JvmField
    val helper: ToastHelper = this

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    // Messages

    fun showToast(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(fragment: Fragment, message: String?) {
        fragment.context?.let { showToast(it, message) }
    }

    fun showToast(view: View, message: String?) {
        showToast(view.context, message)
    }

    /** Said while the data of a new choice (a province, a region) loads. */
    fun showToast(context: Context, view: View) {
        showToast(context, "Memuat data...")
    }

    fun show(context: Context, message: String?) {
        showToast(context, message)
    }

    fun showError(context: Context, message: String?) {
        showToast(context, message)
    }

    fun showError(fragment: Fragment, message: String?) {
        showToast(fragment, message)
    }

    fun showMessage(context: Context, message: String?) {
        showToast(context, message)
    }

    fun showMessage(view: View, message: String?) {
        showSnackbar(view, message)
    }

    /** A snackbar on [view]'s screen, above [anchor] when one is given. */
    @JvmOverloads
    fun showSnackbar(view: View, message: String?, anchor: View? = null) {
        val snackbar = Snackbar.make(view, message ?: "", Snackbar.LENGTH_LONG)
        if (anchor != null) {
            snackbar.anchorView = anchor
        }
        snackbar.show()
    }

    /** Asks "Ya" or "Tidak"; the dialog closes only through one of the two. */
    fun showConfirmDialog(activity: Activity, title: String, message: String, onYes: () -> Unit, onNo: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("Ya") { _, _ -> onYes() }
            .setNegativeButton("Tidak") { _, _ -> onNo() }
            .show()
    }

    // Toolbar and window

    /** Makes [toolbar] the screen's action bar, with [title] and a back arrow. */
    fun setupToolbar(toolbar: Toolbar, title: String?, activity: Activity?) {
        if (activity is AppCompatActivity) {
            activity.setSupportActionBar(toolbar)
            activity.supportActionBar?.apply {
                this.title = title
                setDisplayHomeAsUpEnabled(true)
            }
        } else {
            toolbar.title = title
        }
    }

    /** A tab's own toolbar: it only gets its title, the screen's action bar stays as it is. */
    fun setupToolbar(fragment: Fragment, toolbar: Toolbar, title: String?) {
        toolbar.title = title
    }

    fun setToolbarTitle(activity: AppCompatActivity, title: String?) {
        activity.supportActionBar?.title = title
    }

    /** A white status bar with dark icons, as the screens are drawn. */
    fun setupWindow(activity: Activity?) {
        val window = activity?.window ?: return
        window.statusBarColor = Color.WHITE
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    fun setup(activity: Activity?) = setupWindow(activity)

    fun setupActivity(activity: Activity?) = setupWindow(activity)

    fun init(activity: Activity?) = setupWindow(activity)

    fun attach(activity: Activity?) = setupWindow(activity)

    fun prepareActivity(activity: Activity?) = setupWindow(activity)

    fun applyWindowStyle(activity: Activity?) = setupWindow(activity)

    fun setupEdgeToEdge(activity: Activity?) = setupWindow(activity)

    fun setupStatusBar(activity: Activity?) = setupWindow(activity)

    fun setStatusBar(activity: Activity?) = setupWindow(activity)

    fun setupWindowInsets(activity: Activity?) = setupWindow(activity)

    /** Tints the menu's icons dark over a light bar, white over a dark one. */
    fun updateMenuIconColor(isDark: Boolean, menu: Menu, context: Context) {
        val color = if (isDark) Color.BLACK else Color.WHITE
        for (i in 0 until menu.size()) {
            menu.getItem(i).icon?.mutate()?.setTint(color)
        }
    }

    // Delays

    fun postDelayed(delayMillis: Long, action: () -> Unit) {
        handler.postDelayed({ action() }, delayMillis)
    }

    @JvmOverloads
    fun runDelayed(delayMillis: Long = 1500L, action: () -> Unit) {
        postDelayed(delayMillis, action)
    }

    // Sizes

    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    fun pxToDp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density).toInt()

    // Views

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }

    fun expand(view: View) = show(view)

    fun collapse(view: View) = hide(view)

    fun showProducts(view: View) = show(view)

    fun hideProducts(view: View) = hide(view)

    /** Turns a dropdown arrow upside down when [turned] is set, back otherwise. */
    fun rotateArrow(view: View, turned: Boolean) {
        view.animate().rotation(if (turned) 180f else 0f).start()
    }

    fun rotateIcon(view: View, turned: Boolean) = rotateArrow(view, turned)

    /** The handle of a bottom sheet points up while the sheet is collapsed, down once it is open. */
    fun updateTopHandle(context: Context, handle: ImageView, collapsed: Boolean) {
        handle.rotation = if (collapsed) 0f else 180f
    }

    fun createActionItem(context: Context, id: Int, iconRes: Int, label: String): SpeedDialActionItem =
        SpeedDialActionItem.Builder(id, iconRes).setLabel(label).create()

    // Text

    fun setupEditText(editText: EditText) {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
    }

    fun setupDecimalInput(editText: EditText) {
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    fun applyDecimalFilter(editText: EditText) = setupDecimalInput(editText)

    /** Text size in sp and extra line spacing in px; the typeface and colour only when given. */
    fun applyTextStyle(view: TextView, textSize: Float, lineSpacingExtra: Float, typeface: Typeface?, textColor: Int?) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        view.setLineSpacing(lineSpacingExtra, 1f)
        typeface?.let { view.typeface = it }
        textColor?.let { view.setTextColor(it) }
    }

    /** applyTextStyle as Java calls it: each bit set in [mask] leaves that argument at its default. */
    @JvmStatic
    @JvmName("applyTextStyle\$default")
    fun applyTextStyleDefault(
        helper: ToastHelper, view: TextView, textSize: Float, lineSpacingExtra: Float, typeface: Typeface?,
        textColor: Int?, mask: Int, marker: Any?
    ) {
        helper.applyTextStyle(
            view,
            textSize,
            lineSpacingExtra,
            if (mask and 4 != 0) null else typeface,
            if (mask and 8 != 0) null else textColor
        )
    }
}

package app.camera.viewfinder

import android.view.View

/** Gives a view a click action, through [ClickListener], so a double tap runs it once. */
object ViewClickBinder {
    @JvmStatic
    fun bind(view: View, action: (View) -> Unit) {
        view.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View) = action(v)
        })
    }
}

fun View.bind(action: (View) -> Unit) = ViewClickBinder.bind(this, action)

fun View.onClick(action: (View) -> Unit) = ViewClickBinder.bind(this, action)

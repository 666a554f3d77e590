/*
 * Wraps a value with a display label: equality and hashing use only the value, and toString shows
 * the label, or empty text when it is null.
 */
package app.common

class SpinnerItem<T>(val value: T?, private val label: String?) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false

        val that = o as SpinnerItem<*>
        if (value != that.value) return false

        return true
    }

    override fun hashCode(): Int {
        return if (value != null) value.hashCode() else 0
    }

    override fun toString(): String {
        return label ?: ""
    }
}

/*
 * Routes the app's log calls, under many alternative names, to Timber's debug, info, warning and
 * error levels. Each name forwards its arguments unchanged, and the String extension sends text
 * down the debug path.
 */
package logging

import timber.log.Timber

/**
 * The app's log: every call goes to Timber, which the application plants at start. A message with
 * arguments is formatted with String.format.
 */
object Logger {
    @JvmStatic
    fun log(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun message(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun info(message: String?, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun warning(message: String?, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)

    /**
     * With only a throwable, Timber logs it at error level with no message.
     */
    @JvmStatic
    fun e(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun error(message: String?, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun error(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun error(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun logError(message: String?) = Timber.e(message)

    @JvmStatic
    fun logError(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun exception(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun logException(t: Throwable?) = Timber.e(t)
}

/** Logs this text through [Logger]. */
fun String.log() = Logger.log(this)

package app.photo

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

/**
 * The file behind a picked or captured image: a file URI gives its own path, a content URI is
 * copied into the app's cache. Null when the content can't be read.
 */
object FileHelper {
    fun getFilePath(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            val file = File(context.cacheDir, "picked_${System.currentTimeMillis()}.jpg")
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getPathFromUri(context: Context, uri: Uri): String? = getFilePath(context, uri)
}

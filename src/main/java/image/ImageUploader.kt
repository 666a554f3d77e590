package image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * Prepares a picked picture for sending: decoded no larger than 1280x720 (BitmapScaler), saved as a
 * JPEG in the app's pictures folder with a quality that depends on the original's size. The new
 * file's path is what gets sent.
 */
object ImageUploader {
    @JvmStatic
    fun decodeBitmap(context: Context, uri: Uri, options: BitmapFactory.Options): Bitmap? =
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }

    /** [path] is the picture's file; when [deleteSource] is set that file is removed once copied. */
    suspend fun upload(activity: Activity, path: String, deleteSource: Boolean, uri: Uri): String = withContext(Dispatchers.IO) {
        val (height, width) = BitmapScaler.getTargetDimensions(activity, uri)
        val bitmap = BitmapScaler.decodeScaledBitmap(activity, uri, width, height, ScalingLogic.FIT)
        val source = File(path)
        val quality = BitmapScaler.getCompressionQuality(source)
        val file = File.createTempFile("Tania_upload_", ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        if (deleteSource) source.delete()
        file.absolutePath
    }
}

suspend fun saveBitmap(activity: Activity, path: String, deleteSource: Boolean, uri: Uri): String =
    ImageUploader.upload(activity, path, deleteSource, uri)

/*
 * Starts camera capture or gallery picking and turns a returned image into a local path, which is
 * either downsampled and media-scanned or uploaded. launchImageSource hands a picker dialog two
 * function objects. Each starts an activity for result with its own request code, and the camera
 * one first creates a file and gives its content Uri to the caller. handleSelectedUri and
 * getSelectedImage resolve a returned Uri through FileHelper and report through callbacks, while
 * saveBitmapToFile separately writes a resized JPEG.
 */
package app.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.photo.BitmapUtils
import app.photo.FileHelper
import app.photo.PhotoUtils
import app.photo.ToastHelper
import app.repository.LandRepository
import com.welnovel.drtania.R
import image.ImageUploader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object ImageUtils {

    // Request codes 102, 104, 202 and 204 produce "activity" images, all others "record" images.
    private fun buildImageFile(context: Context, requestCode: Int): File {
        val imageFileType = if (requestCode == 102 ||
            requestCode == 104 ||
            requestCode == 202 ||
            requestCode == 204)
            "activity"
        else "record"
        // createTempFile appends random characters after the prefix, so files made on the same day
        // get distinct names; if getExternalFilesDir returns null the file goes to the default
        // temp directory.
        val timeStamp = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        val imageFileName = "tania_land_management_${imageFileType}_$timeStamp"
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    fun launchImageSource(
        activity: Activity,
        cameraRequestCode: Int,
        galleryRequestCode: Int,
        photoUriResult: (Uri) -> Unit
    ) {
        PhotoUtils.showImagePickerDialog(
            activity,
            CameraCapture(activity, cameraRequestCode, photoUriResult),
            GalleryPick(activity, galleryRequestCode)
        )
    }

    fun saveBitmapToFile(
        context: Context,
        uploadImageType: LandRepository.LandImageType,
        bitmap: Bitmap,
        quality: Int
    ): File? {
        // Any failure while creating, resizing or writing prints the stack trace and returns null
        // instead of a file.
        return try {
            val suffix = when (uploadImageType) {
                LandRepository.LandImageType.Land -> "land"
                LandRepository.LandImageType.Activity -> "activity"
                LandRepository.LandImageType.Record -> "record"
            }
            val timeStamp = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
            val fileName = "tania_land_management_${suffix}_$timeStamp"
            val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val file = File.createTempFile(fileName, ".jpg", storageDir)

            FileOutputStream(file).use { fos ->
                val resized = BitmapUtils.resizeBitmap(bitmap, 854, 480) ?: bitmap
                resized.compress(Bitmap.CompressFormat.JPEG, quality, fos)
                fos.flush()
            }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun scanFile(context: Context, imageUri: Uri) {
        // Asks the media scanner to index the file behind the Uri.
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        mediaScanIntent.data = imageUri
        context.sendBroadcast(mediaScanIntent)
    }

    fun handleSelectedUri(ctx: Context, uri: Uri?, onSuccess: (String) -> Unit) {
        // A null Uri, or a path FileHelper cannot resolve, ends here without calling onSuccess.
        if (uri == null) return
        val fullPhotoUri2 = FileHelper.getFilePath(ctx, uri)

        fullPhotoUri2?.let {
            downsampleImage(fullPhotoUri2)
            scanFile(ctx, uri!!)
            onSuccess(fullPhotoUri2)
        }
    }

    private class CameraCapture(
        private val activity: Activity,
        private val requestCode: Int,
        private val onPhotoUri: (Uri) -> Unit
    ) : () -> Unit {
        override fun invoke() {
            this.launchCamera()
        }

        fun launchCamera() {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // With no app to handle image capture, or when the file cannot be created, nothing is
            // launched and onPhotoUri is never called.
            if (intent.resolveActivity(activity.packageManager) != null) {
                val photoFile: File? = try {
                    buildImageFile(activity, requestCode)
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    null
                }
                photoFile?.also { file ->
                    Logger.log("FileCreated")
                    // The authority must match the FileProvider declared for the app; the content
                    // Uri lets the camera app write into the app-private file.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        activity,
                        "com.welnovel.drtania.fileprovider",
                        file
                    )
                    // The caller gets the Uri before the camera starts, because with EXTRA_OUTPUT
                    // the photo is written there and the result Intent need not carry it.
                    onPhotoUri(photoURI)
                    Logger.log("CapturedUri: $photoURI")
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    activity.startActivityForResult(intent, requestCode)
                }
            }
        }
    }

    private class GalleryPick(private val activity: Activity, private val requestCode: Int) :
        () -> Unit {
        override fun invoke() {
            this.launchPicker()
        }

        fun launchPicker() {
            val intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so uncaught exceptions from the launched
     * coroutine land here and show a toast, falling back to a string resource when the exception
     * has no message.
     */
    private class ImageErrorHandler(
        private val ctx: Context
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            ToastHelper.showToast(
                ctx, exception.localizedMessage ?: ctx.getString(
                    R.string.picture_gagal_mengambil_gambar
                )
            )
        }
    }

    fun getSelectedImage(ctx: Context, intent: Intent?, onSuccess: (String) -> Unit) {
        // Runs on the main thread in GlobalScope, so the coroutine is not cancelled with the
        // activity; a missing Intent, data Uri or path skips the upload, and ctx must be an
        // Activity for the cast.
        GlobalScope.launch(Dispatchers.Main + ImageErrorHandler(ctx)) {
            intent?.data?.let { selectedImageUri ->
                val fullPhotoUri = FileHelper.getFilePath(ctx, selectedImageUri)
                fullPhotoUri?.let {
                    val imageUrl =
                        ImageUploader.upload(
                            ctx as Activity,
                            fullPhotoUri,
                            false,
                            selectedImageUri
                        )
                    onSuccess(imageUrl)
                }
            }
        }
    }

    fun downsampleImage(path: String) {
        val options = BitmapFactory.Options()
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)

        val photoW = options.outWidth
        val photoH = options.outHeight

        val targetW = 540
        val targetH = 844
        // Integer division: a 4000 x 3000 photo gives min(4000 / 540, 3000 / 844) = min(7, 3) = 3;
        // a photo smaller than the target gives 0, which the decoder treats as 1.
        val scaleFactor = Math.min(photoW / targetW, photoH / targetH)

        Logger.log(
            "Dimension of the view and bitmap : \n                targetW : $targetW\n                 targetH : $targetH\n                 photoW : $photoW\n                 photoH : $photoH\n                 scaleFactor : $scaleFactor"
        )

        options.inJustDecodeBounds = false
        // The decoder rounds inSampleSize down to a power of two, so 3 decodes at half size;
        // inPurgeable is ignored on newer Android versions.
        options.inSampleSize = scaleFactor
        options.inPurgeable = true

        val scaledBitmap = BitmapFactory.decodeFile(path, options)

        val stream = ByteArrayOutputStream()
        // The safe call skips compression when the full decode returns null, for example for a
        // path that is not an image.
        scaledBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
    }
}

/*
 * Gathers camera and photo helpers for activities. A permission check sends control to a success
 * or rationale callback, and a dialog asks for storage access before requesting camera and storage
 * permissions with request code 1. Another dialog picks capture or gallery, and a timestamped
 * temporary JPEG is created in the app's external pictures directory. Smaller extras hide the
 * keyboard, react to a failed user load, open a WhatsApp link and open the app's settings page.
 * The object keeps no state, so the permission result comes back through the activity's own
 * callback.
 */
package app.photo

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.camera.viewfinder.KeyboardUtils
import app.dialog3.PermissionDialog
import app.dialog3.PictureSourceDialog
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel
import com.welnovel.drtania.mvvm.feature.NavigationActivity
import session.UserSessionStore
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

object PhotoUtils {

    /**
     * Runs onRationale when a rationale is due for all three permissions, or when any one of them
     * is not granted; onSuccess runs only when camera, read and write storage are all granted.
     */
    fun checkPermissionsAndRationale(ctx: Activity, onSuccess: () -> Unit, onCancel: () -> Unit, onRationale: () -> Unit){
        if(ActivityCompat.shouldShowRequestPermissionRationale(ctx, Manifest.permission.CAMERA) &&
            ActivityCompat.shouldShowRequestPermissionRationale(ctx, Manifest.permission.READ_EXTERNAL_STORAGE) &&
            ActivityCompat.shouldShowRequestPermissionRationale(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            onRationale()
        }
        else if(ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            onRationale()
        }
        else {
            onSuccess()
        }
    }

    fun Activity.hideKeyboard() {
        // When no view has focus, currentFocus is null and nothing happens, because hiding needs a
        // focused view's window token.
        val view = currentFocus
        view?.let { v ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    @Throws(IOException::class)
    fun createImageFile(context: Activity): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // The name is SampleApp, then the 15-character stamp, then an underscore; createTempFile
        // adds a unique number and the .jpg suffix to it.
        val imageFileName = "SampleApp$timeStamp" + "_"
        // This can be null when external storage is unavailable, and createTempFile then uses the
        // default temporary directory.
        val storageDir: File? =
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    fun FragmentActivity.handleUserDataError(userDataPair: Pair<UserJsonModel?, Exception?>) {
        // Matches by equality against emptyUserError; any other value, null included, takes the
        // else branch.
        when (userDataPair.second) {
            UserSessionStore.emptyUserError -> ToastHelper.showToast(this, "Terjadi masalah saat menyimpan data. Silakan login kembali.")
            else -> {
                KeyboardUtils().hideKeyboard(this)
                ToastHelper.showToast(this, "Terjadi masalah di akun kamu. Silakan login kembali.")
                // Send the user back to the navigation screen once the default delay has passed
                ToastHelper.runDelayed {
                    // Runs after the helper's delay, so the toast is seen before the screen
                    // changes.
                    startActivity(NavigationActivity.createIntent(this))
                }
            }
        }
    }

    fun Context.sendWhatsAppMessage(text: String, number: String) {
        var mNumber = number
        var mText = text

        // Removes every plus sign and the outer whitespace, so " +12 345 " becomes "12 345" with
        // the inner space kept.
        mNumber = mNumber.replace("+", "").trim()

        // Only the text is URI-encoded; the number goes into the query as it stands.
        mText = "http://api.whatsapp.com/send?phone=" + mNumber + "&text=" + Uri.encode(mText)


        // startActivity throws when no app can open the link; the exception is printed and
        // swallowed, so the caller is not told.
        try {
            val sendIntent = Intent("android.intent.action.VIEW")
            sendIntent.setData(Uri.parse(mText))
            startActivity(sendIntent)
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    fun showImagePickerDialog(context: Activity, onCapture: () -> Unit, onGallery: () -> Unit) {
        // The dialog is shown before its listener is set; the listener's Boolean picks onCapture
        // when true and onGallery when false.
        val dialog = PictureSourceDialog(context)
        dialog.show()

        dialog.setListener {
            onCaptureOrGallery(onCapture, onGallery, it)
        }
    }

    private fun onCaptureOrGallery(onCapture: () -> Unit, onGallery: () -> Unit, it: Boolean) {
        if (it) onCapture()
        else onGallery()
    }

    fun requestStoragePermission(ctx: Activity) {
        val dialog = PermissionDialog(ctx, "STORAGE")
        dialog.show()

        // Accepting starts the runtime request, and refusing does nothing more.
        dialog.setListener { requestCameraPermissions(ctx, it) }
    }

    private fun requestCameraPermissions(ctx: Activity, it: Boolean) {
        if(it)
            // The activity receives request code 1 in its permission result callback.
            ActivityCompat.requestPermissions(ctx, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)

    }

    // The same helpers under the other names the screens call them by

    @JvmField
    val instance: PhotoUtils = this

    /**
     * Passes its arguments unchanged to checkPermissionsAndRationale.
     */
    fun checkPermission(ctx: Activity, onSuccess: () -> Unit, onCancel: () -> Unit, onRationale: () -> Unit) =
        checkPermissionsAndRationale(ctx, onSuccess, onCancel, onRationale)

    /**
     * Shows the storage permission dialog, which leads to the runtime request when the user
     * accepts.
     */
    fun onPermissionDenied(ctx: Activity) = requestStoragePermission(ctx)

    fun showImageSourceDialog(context: Activity, onCapture: () -> Unit, onGallery: () -> Unit) =
        showImagePickerDialog(context, onCapture, onGallery)

    /** Opens the app's page in the system settings, where a refused permission can be granted. */
    fun openAppSettings(ctx: Activity) {
        // A package-scheme URI with this app's package name points the settings screen at this
        // app's own details page.
        ctx.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", ctx.packageName, null)))
    }
}

package app.photo

import android.app.Activity

/** The camera and storage permission checks of [PhotoUtils], under the name some screens use. */
object PermissionHelper {
    fun checkPermission(ctx: Activity, onSuccess: () -> Unit, onCancel: () -> Unit, onRationale: () -> Unit) =
        PhotoUtils.checkPermissionsAndRationale(ctx, onSuccess, onCancel, onRationale)

    fun openAppSettings(ctx: Activity) = PhotoUtils.openAppSettings(ctx)
}

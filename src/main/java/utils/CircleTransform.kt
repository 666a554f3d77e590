/*
 * Glide bitmap transformation that circle-crops each loaded bitmap to the requested size; its
 * cache key, equality and hash all rest on one fixed ID.
 */
package utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Glide transformation that crops a picture (a profile photo) to a circle. */
class CircleTransform(context: Context?) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Charsets.UTF_8))
    }

    /**
     * Every instance compares equal and hashes like ID, matching the disk cache key, so Glide
     * treats all of them as one transformation.
     */
    override fun equals(other: Any?): Boolean = other is CircleTransform

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "utils.CircleTransform"
    }
}

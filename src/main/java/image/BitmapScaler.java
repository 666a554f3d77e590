/*
 * Sizes images toward a target box in two ScalingLogic modes. FIT keeps the whole picture and
 * shrinks the output box; CROP fills the box and cuts a centered slice from the source.
 * getCropRect picks the source region and getFitRect the destination region, and scaleBitmap draws
 * one into the other on a new ARGB_8888 bitmap. decodeScaledBitmap reads the image bounds first
 * and then decodes with a subsample factor from calculateSampleSize, so that bitmap is only
 * roughly reduced. The last two helpers pick upload dimensions capped at 1280x720 and a
 * compression quality from the file's size.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapScaler {
    public static final Rect getFitRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
        Intrinsics.checkNotNullParameter(scalingLogic, "scalingLogic");
        Rect rect;
        if (scalingLogic == ScalingLogic.FIT) {
            float srcAspect = (float) srcWidth / (float) srcHeight;
            float dstAspect = (float) dstWidth / (float) dstHeight;
            // A source wider than the target fills the width and shrinks the height. For example,
            // a 2000x1000 source (aspect 2) in an 800x600 box (aspect 1.33) gives 800x400, and a
            // 1000x2000 source gives 300x600.
            if (srcAspect > dstAspect) {
                rect = new Rect(0, 0, dstWidth, (int) ((float) dstWidth / srcAspect));
            } else {
                rect = new Rect(0, 0, (int) ((float) dstHeight * srcAspect), dstHeight);
            }
        } else {
            // CROP always fills the whole target; the cropping happens on the source side in
            // getCropRect.
            rect = new Rect(0, 0, dstWidth, dstHeight);
        }

        return rect;
    }

    public static final int calculateSampleSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
        Intrinsics.checkNotNullParameter(scalingLogic, "scalingLogic");
        int sampleSize;
        if (scalingLogic == ScalingLogic.FIT) {
            // FIT divides along the dimension that limits the fit. For 4000x3000 into 800x400, the
            // source aspect 1.33 is below 2, so the factor is 3000/400 = 7. Integer division
            // truncates and nothing rounds to a power of two here. A source smaller than the
            // target gives 0, and a zero target dimension on the chosen branch throws
            // ArithmeticException.
            sampleSize = (float) srcWidth / (float) srcHeight > (float) dstWidth / (float) dstHeight ? srcWidth / dstWidth : srcHeight / dstHeight;
        } else {
            // CROP divides along the other dimension, so both decoded sides stay at least the box
            // size. In the same 4000x3000 into 800x400 case, 4000/800 = 5 gives 800x600, which
            // still covers 400 in height.
            sampleSize = (float) srcWidth / (float) srcHeight > (float) dstWidth / (float) dstHeight ? srcHeight / dstHeight : srcWidth / dstWidth;
        }

        return sampleSize;
    }

    public static final Rect getCropRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
        Intrinsics.checkNotNullParameter(scalingLogic, "scalingLogic");
        Rect rect;
        if (scalingLogic == ScalingLogic.CROP) {
            float srcAspect = (float) srcWidth / (float) srcHeight;
            float dstAspect = (float) dstWidth / (float) dstHeight;
            // For a 2000x1000 source into 800x600 (aspect 1.33), the slice is 1333 wide and starts
            // at (2000-1333)/2 = 333, so the rect runs 333..1666 at full height. The else branch
            // trims top and bottom the same way for taller sources.
            if (srcAspect > dstAspect) {
                int srcRectWidth = (int) ((float) srcHeight * dstAspect);
                int srcRectLeft = (srcWidth - srcRectWidth) / 2;
                rect = new Rect(srcRectLeft, 0, srcRectLeft + srcRectWidth, srcHeight);
            } else {
                int srcRectHeight = (int) ((float) srcWidth / dstAspect);
                int scrRectTop = (srcHeight - srcRectHeight) / 2;
                rect = new Rect(0, scrRectTop, srcWidth, scrRectTop + srcRectHeight);
            }
        } else {
            // FIT keeps the entire source; only the destination rectangle shrinks.
            rect = new Rect(0, 0, srcWidth, srcHeight);
        }

        return rect;
    }

    public static final Bitmap scaleBitmap(Bitmap unscaledBitmap, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
        Intrinsics.checkNotNullParameter(unscaledBitmap, "unscaledBitmap");
        Intrinsics.checkNotNullParameter(scalingLogic, "scalingLogic");

        // Both rects come from the same inputs. CROP maps the centered slice onto the full target,
        // while FIT maps the whole source onto a box at its own aspect ratio, so FIT output can be
        // smaller than requested on one side.
        Rect srcRect = BitmapScaler.getCropRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(), dstWidth, dstHeight, scalingLogic);
        Rect dstRect = BitmapScaler.getFitRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(), dstWidth, dstHeight, scalingLogic);
        Bitmap scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        // Flag 2 is Paint.FILTER_BITMAP_FLAG, which smooths the image when it is drawn at a
        // different size.
        Paint paint = new Paint(2);
        canvas.drawBitmap(unscaledBitmap, srcRect, dstRect, paint);
        return scaledBitmap;
    }

    public static final Bitmap decodeScaledBitmap(Context context, Uri uri, int dstWidth, int dstHeight, ScalingLogic scalingLogic) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(scalingLogic, "scalingLogic");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass is relied on only to fill outWidth and outHeight. The flag must be
        // cleared before the second pass, because a bounds-only decode returns no pixels.
        options.inJustDecodeBounds = true;
        ImageUploader.decodeBitmap(context, uri, options);
        options.inJustDecodeBounds = false;
        // A factor of 0 or 1 means no subsampling, so the returned bitmap is only approximately
        // dstWidth by dstHeight.
        options.inSampleSize = BitmapScaler.calculateSampleSize(options.outWidth, options.outHeight, dstWidth, dstHeight, scalingLogic);
        return ImageUploader.decodeBitmap(context, uri, options);
    }

    // Caps the size at 1280x720, keeping the aspect ratio; returns (height, width).
    public static final Pair<Integer, Integer> getTargetDimensions(Context context, Uri uri) throws IOException {
        // For example, an image 1000 wide by 2000 high exceeds 720 in height with aspect 0.5. Its
        // width becomes 1000*720/2000 = 360, and the pair is (720, 360). An image within both
        // limits comes back unchanged, and the int casts truncate fractions.
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(uri, "uri");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        ImageUploader.decodeBitmap(context, uri, options);
        float height = (float) options.outHeight;
        float width = (float) options.outWidth;
        float aspectRatio = width / height;
        if (height > 720.0F || width > 1280.0F) {
            // 1.7777778 is 16:9, the aspect of 1280x720 itself, so an exact match sets both caps
            // directly.
            if (aspectRatio < 1.7777778F) {
                width *= 720.0F / height;
                height = 720.0F;
            } else if (aspectRatio > 1.7777778F) {
                height *= 1280.0F / width;
                width = (float) 1280;
            } else {
                height = (float) 720;
                width = (float) 1280;
            }
        }

        return new Pair<>((int) height, (int) width);
    }

    public static final int getCompressionQuality(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        // File.length is 0 for a missing file, which yields quality 80. Sizes truncate to whole
        // megabytes: 2,500,000 bytes is 2441 KB, which is 2 MB, so quality 60. Anything of 3 MB or
        // more gets 40.
        long fileSize = file.length();
        long fileSizeInKB = fileSize / (long) 1024;
        long fileSizeInMB = fileSizeInKB / (long) 1024;
        int quality;
        if (fileSizeInMB <= (long) 1) {
            quality = 80;
        } else if (fileSizeInMB <= 2L) {
            quality = 60;
        } else {
            quality = 40;
        }

        return quality;
    }
}

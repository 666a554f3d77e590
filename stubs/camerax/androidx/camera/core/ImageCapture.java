package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's ImageCapture (see CameraX): while active, a capture writes a plain JPEG
 * (one grey 640x480 frame, at the quality the capture mode asks for) to the file and reports it
 * on the executor; while inactive, it reports an error.
 */
public class ImageCapture extends UseCase {
    private final ImageCaptureConfig config;

    public ImageCapture(ImageCaptureConfig config) {
        this.config = config;
    }

    public void takePicture(File file, Executor executor, OnImageSavedListener listener) {
        if (!isActive()) {
            executor.execute(() -> listener.onError(ImageCaptureError.UNKNOWN_ERROR, "Not bound to a started lifecycle", null));
            return;
        }
        executor.execute(() -> {
            Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
            try (OutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, config.captureMode == CaptureMode.MAX_QUALITY ? 100 : 85, out);
            } catch (IOException e) {
                listener.onError(ImageCaptureError.FILE_IO_ERROR, "Failed to write " + file, e);
                return;
            }
            listener.onImageSaved(file);
        });
    }

    public enum CaptureMode {
        MAX_QUALITY,
        MIN_LATENCY
    }

    public enum ImageCaptureError {
        UNKNOWN_ERROR,
        FILE_IO_ERROR
    }

    public interface OnImageSavedListener {
        void onImageSaved(File file);

        void onError(ImageCaptureError error, String message, Throwable cause);
    }
}

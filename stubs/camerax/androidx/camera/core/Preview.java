package androidx.camera.core;

import android.graphics.SurfaceTexture;
import android.util.Size;

/**
 * Stand-in for CameraX's Preview (see CameraX): while active it hands its listener a surface of
 * the configured size, which no frame is drawn on.
 */
public class Preview extends UseCase {
    private final PreviewConfig config;
    private OnPreviewOutputUpdateListener listener;
    private PreviewOutput output;

    public Preview(PreviewConfig config) {
        this.config = config;
    }

    public void setOnPreviewOutputUpdateListener(OnPreviewOutputUpdateListener listener) {
        this.listener = listener;
        if (output != null && listener != null) {
            listener.onUpdated(output);
        }
    }

    @Override
    void onActiveChanged(boolean active) {
        if (active) {
            SurfaceTexture texture = new SurfaceTexture(0);
            texture.setDefaultBufferSize(config.targetResolution.getWidth(), config.targetResolution.getHeight());
            // Degrees come from the target rotation alone (ROTATION_90, value 1, gives 90), while
            // CameraX also counts the camera sensor's orientation, so its values can differ.
            int degrees = new int[]{0, 90, 180, 270}[config.targetRotation % 4];
            output = new PreviewOutput(texture, config.targetResolution, degrees);
            if (listener != null) {
                listener.onUpdated(output);
            }
        } else if (output != null) {
            output.surfaceTexture.release();
            output = null;
        }
    }

    public static final class PreviewOutput {
        private final SurfaceTexture surfaceTexture;
        private final Size textureSize;
        private final int rotationDegrees;

        PreviewOutput(SurfaceTexture surfaceTexture, Size textureSize, int rotationDegrees) {
            this.surfaceTexture = surfaceTexture;
            this.textureSize = textureSize;
            this.rotationDegrees = rotationDegrees;
        }

        public SurfaceTexture getSurfaceTexture() {
            return surfaceTexture;
        }

        public Size getTextureSize() {
            return textureSize;
        }

        public int getRotationDegrees() {
            return rotationDegrees;
        }
    }

    public interface OnPreviewOutputUpdateListener {
        void onUpdated(PreviewOutput output);
    }
}

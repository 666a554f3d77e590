package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

/**
 * Stand-in for CameraX's PreviewConfig (see CameraX).
 */
public final class PreviewConfig {
    final Size targetResolution;
    final int targetRotation;

    private PreviewConfig(Size targetResolution, int targetRotation) {
        this.targetResolution = targetResolution;
        this.targetRotation = targetRotation;
    }

    public static final class Builder {
        private Size targetResolution = new Size(640, 480);
        private int targetRotation = Surface.ROTATION_0;

        public Builder setTargetResolution(Size resolution) {
            this.targetResolution = resolution;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public PreviewConfig build() {
            return new PreviewConfig(targetResolution, targetRotation);
        }
    }
}

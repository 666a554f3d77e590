package androidx.camera.core;

/**
 * Stand-in for CameraX's ImageCaptureConfig (see CameraX).
 */
public final class ImageCaptureConfig {
    final ImageCapture.CaptureMode captureMode;

    private ImageCaptureConfig(ImageCapture.CaptureMode captureMode) {
        this.captureMode = captureMode;
    }

    public static final class Builder {
        private ImageCapture.CaptureMode captureMode = ImageCapture.CaptureMode.MIN_LATENCY;

        public Builder setCaptureMode(ImageCapture.CaptureMode captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public ImageCaptureConfig build() {
            return new ImageCaptureConfig(captureMode);
        }
    }
}

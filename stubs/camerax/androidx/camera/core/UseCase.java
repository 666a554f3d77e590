package androidx.camera.core;

/**
 * Stand-in for CameraX's UseCase (androidx.camera:camera-core 1.0.0-alpha, not served here; see
 * CameraX): something the camera does while it is bound and its lifecycle started.
 */
public abstract class UseCase {
    private boolean active;

    UseCase() {
    }

    boolean isActive() {
        return active;
    }

    void setActive(boolean active) {
        this.active = active;
        onActiveChanged(active);
    }

    void onActiveChanged(boolean active) {
    }
}

package androidx.camera.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for CameraX's early API (androidx.camera:camera-core 1.0.0-alpha, not served here; the
 * served versions have another API): a device has no camera here, so the use cases bound to a
 * lifecycle run as a plain camera would while it is started. The preview gets a surface that
 * shows nothing, and a capture writes a plain image.
 */
public final class CameraX {
    private CameraX() {
    }

    public static void bindToLifecycle(LifecycleOwner owner, UseCase... useCases) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            boolean started = source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            for (UseCase useCase : useCases) {
                if (useCase.isActive() != started) {
                    useCase.setActive(started);
                }
            }
        });
    }
}

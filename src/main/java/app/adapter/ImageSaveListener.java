/*
 * Reports the result of a BigImageView save as a toast shown with the owning ImageViewerAdapter's
 * context; a failure also prints its stack trace.
 */
package app.adapter;

import com.github.piasy.biv.view.ImageSaveCallback;

import app.photo.ToastHelper;

public final class ImageSaveListener implements ImageSaveCallback {

    final ImageViewerAdapter adapter;

    /**
     * Package-private; each ImageViewerAdapter view holder builds one with its adapter.
     */
    ImageSaveListener(ImageViewerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFail(Throwable t) {
        t.printStackTrace();
        ToastHelper.instance.show(ImageViewerAdapter.getContext(adapter),
                "Gagal menyimpan gambar"
        );
    }

    @Override
    public void onSuccess(String uri) {
        ToastHelper.instance.show(ImageViewerAdapter.getContext(adapter),
                "Berhasil menyimpan gambar"
        );
    }
}

package app.plant;

/**
 * A photo attached to a question before it is sent: whether it is uploaded yet, its URL once it
 * is, and the local file the camera or gallery gave.
 */
public final class ImageItem {
    private final boolean uploaded;
    private final String url;
    private final String mTakePhotoPath;

    public ImageItem(boolean uploaded, String url, String mTakePhotoPath) {
        this.uploaded = uploaded;
        this.url = url;
        this.mTakePhotoPath = mTakePhotoPath;
    }

    public final String getmTakePhotoPath() {
        return this.mTakePhotoPath;
    }
}

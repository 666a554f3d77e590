package image;

/**
 * Determines how end image will be scaled.
 */
public enum ScalingLogic {
    /**
     * Scales the image so that both dimensions of the image will be equal to or
     * larger than the corresponding dimension of the view. The aspect ratio of
     * the image is preserved
     */
    CROP,
    /**
     * Scales down the original image so that it fits in a box with dimensions
     * requested by the user. The aspect ratio of the original image is retained.
     */
    FIT
}

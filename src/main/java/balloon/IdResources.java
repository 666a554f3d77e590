package balloon;

import com.welnovel.drtania.R;

/**
 * View ids of the balloon content layout (layout_balloon_content), kept as plain int constants
 * beside LayoutIds.
 */
public final class IdResources {
    public static final int imageViewId = R.id.balloon_image;
    public static final int radiusLayoutId = R.id.balloon_card;
    public static final int frameContainerId = R.id.balloon_content;
    public static final int veldaToViewId = R.id.balloon_text;
    public static final int textContainerId = R.id.balloon_wrapper;
}

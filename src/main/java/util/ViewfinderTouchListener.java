package util;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for a scrolling list: while a finger drags the list, the given views (floating
 * buttons, sort bars) are hidden so they do not cover the rows; they come back when the finger
 * lifts. The touch is never consumed, so the list still scrolls.
 */
public final class ViewfinderTouchListener implements View.OnTouchListener {
    private final View[] views;

    public ViewfinderTouchListener(View... views) {
        this.views = views;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setVisibility(View.INVISIBLE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        return false;
    }

    private void setVisibility(int visibility) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }
}

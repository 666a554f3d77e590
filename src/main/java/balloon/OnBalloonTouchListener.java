/*
 * Callback that receives the touched View and its MotionEvent.
 */
package balloon;

import android.view.MotionEvent;
import android.view.View;

public interface OnBalloonTouchListener {
    void onTouch(View view, MotionEvent motionEvent);
}

/*
 * Callback that receives the clicked View of a balloon.
 */
package balloon;

import android.view.View;

public interface OnBalloonClickListener {
    void onClick(View view);
}

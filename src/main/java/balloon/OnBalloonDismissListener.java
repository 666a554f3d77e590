/*
 * Callback run when a balloon is dismissed; it takes no arguments.
 */
package balloon;

public interface OnBalloonDismissListener {
    void onDismiss();
}

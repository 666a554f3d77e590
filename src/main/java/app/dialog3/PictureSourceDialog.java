/*
 * Lets the user choose between taking a new picture and picking one from the gallery. The choice
 * goes to an optional listener as a boolean. The caller sets the listener and shows the dialog.
 * onCreate inflates the layout, clears the window background and sends both buttons to onClick,
 * which reports the choice and closes.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.welnovel.drtania.R;

public class PictureSourceDialog extends Dialog implements View.OnClickListener {

    private Button takePictureButton;
    private Button galleryButton;
    private PictureSourceListener listener;

    public PictureSourceDialog(Activity activity) {
        super(activity);
    }

    public void setListener(PictureSourceListener listener) {
        this.listener = listener;
    }

    /**
     * true means camera and false means gallery, matching the onChoice parameter. The listener is
     * called before the dialog closes. A click with no listener set, or from another view, still
     * closes it because dismiss runs after the switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_take_picture:
                if (listener != null)
                    listener.onChoice(true);
                dismiss();
                break;
            case R.id.button_upload_gallery:
                if (listener != null)
                    listener.onChoice(false);
                dismiss();
                break;
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_get_picture);
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        takePictureButton = findViewById(R.id.button_take_picture);
        galleryButton = findViewById(R.id.button_upload_gallery);

        takePictureButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
    }

    public interface PictureSourceListener {
        void onChoice(boolean camera);
    }
}

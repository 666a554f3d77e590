/*
 * Shows a fixed warning layout about adding crops, with one button that only closes it. onCreate
 * inflates the layout, clears the window background so the layout's own shape shows, and wires the
 * button to dismiss.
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

public class CropWarningDialog extends Dialog {

    private Button okButton;

    public CropWarningDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_warning_add_crops);
        // getWindow may return null, so the transparent background is set only when a window
        // exists.
        if (this.getWindow() != null)
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        okButton = findViewById(R.id.btnOke);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

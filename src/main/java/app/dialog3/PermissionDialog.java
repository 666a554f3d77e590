/*
 * Asks for a permission using one of two layouts, chosen by the message passed in, and reports
 * allow or decline to an optional listener. The constructor stores the message. onCreate picks the
 * layout from it, clears the window background and routes both buttons to onClick. onClick passes
 * true for btn_beriizin and false for btn_nantisaja before closing.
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
import android.widget.TextView;

import com.welnovel.drtania.R;

public class PermissionDialog extends Dialog implements View.OnClickListener {

    PermissionListener listener;
    /**
     * Selects the layout: exactly "LOCATION" picks the location layout, and any other text, such
     * as "location" in lowercase, picks the general one. It must not be null, since onCreate calls
     * equals on it.
     */
    private final String message;
    private Button allowButton;
    private Button declineButton;

    public PermissionDialog(Activity activity, String message) {
        super(activity);
        this.message = message;
    }

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }

    /**
     * Without a listener the answer is dropped. The dialog closes on every click that reaches
     * here, because dismiss also runs after the switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_beriizin:
                if (listener != null)
                    listener.onAnswer(true);
                dismiss();
                break;
            case R.id.btn_nantisaja:
                if (listener != null)
                    listener.onAnswer(false);
                dismiss();
                break;
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null)
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView questionTextView = findViewById(R.id.tv_question);

        setContentView(message.equals("LOCATION") ? R.layout.dialog_location_permission : R.layout.dialog_permission);

        allowButton = findViewById(R.id.btn_beriizin);
        declineButton = findViewById(R.id.btn_nantisaja);

        allowButton.setOnClickListener(this);
        declineButton.setOnClickListener(this);
    }

    public interface PermissionListener {
        void onAnswer(boolean ans);
    }
}

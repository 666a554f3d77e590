/*
 * Shows a yes/no question in the language layout and passes the answer to an optional listener.
 * The button with id btn_logout answers true and btn_tidak answers false. Both buttons reach
 * onClick, which calls the listener first and then closes the dialog.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.welnovel.drtania.R;

public class LanguageDialog extends Dialog implements View.OnClickListener {

    LanguageListener listener;
    private Button logoutButton;
    private Button cancelButton;

    public LanguageDialog(Activity activity) {
        super(activity);
    }

    public void setListener(LanguageListener listener) {
        this.listener = listener;
    }

    /**
     * Without a listener the answer is dropped, but the dialog still closes. dismiss also runs
     * after the switch, so a click from any other view closes the dialog too.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_logout:
                if (listener != null)
                    listener.onAnswer(true);
                dismiss();
                break;
            case R.id.btn_tidak:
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
        setContentView(R.layout.dialog_language);

        logoutButton = findViewById(R.id.btn_logout);
        cancelButton = findViewById(R.id.btn_tidak);

        logoutButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        TextView questionTextView = findViewById(R.id.tv_question);
    }

    public interface LanguageListener {
        void onAnswer(boolean ans);
    }
}

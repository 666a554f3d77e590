/*
 * Asks the user to confirm logging out and passes the yes/no answer to an optional listener.
 * onCreate inflates the layout and routes both buttons to onClick. onClick passes true for
 * btn_logout and false for btn_tidak, then closes the dialog.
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

public class LogoutDialog extends Dialog implements View.OnClickListener {

    LogoutListener listener;
    private Button logoutButton;
    private Button cancelButton;

    public LogoutDialog(Activity activity) {
        super(activity);
    }

    public void setListener(LogoutListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is called before dismiss. A missing listener is allowed: the answer is dropped
     * but the dialog still closes. dismiss also runs after the switch, so any other view closes it
     * too.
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
        setContentView(R.layout.dialog_logout);

        logoutButton = findViewById(R.id.btn_logout);
        cancelButton = findViewById(R.id.btn_tidak);

        logoutButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        TextView questionTextView = findViewById(R.id.tv_question);
    }

    public interface LogoutListener {
        void onAnswer(boolean ans);
    }
}

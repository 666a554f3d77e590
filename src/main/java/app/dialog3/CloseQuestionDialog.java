/*
 * Shows a yes/no question about closing and passes the answer to an optional listener. The caller
 * builds the dialog with an activity, sets a CloseQuestionListener, then shows it. onCreate
 * inflates the layout and routes both buttons to onClick. onClick passes true for the confirm
 * button and false for btn_tidak, then closes the dialog.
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

public class CloseQuestionDialog extends Dialog implements View.OnClickListener {

    CloseQuestionListener listener;
    private Button confirmButton;
    private Button cancelButton;

    public CloseQuestionDialog(Activity activity) {
        super(activity);
    }

    public void setListener(CloseQuestionListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is called before dismiss. A missing listener is allowed: the answer is dropped
     * but the dialog still closes. dismiss also runs after the switch, so a click from any other
     * view closes the dialog too.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close_question:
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
        setContentView(R.layout.dialog_close_question);

        confirmButton = findViewById(R.id.btn_close_question);
        cancelButton = findViewById(R.id.btn_tidak);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        TextView questionTextView = findViewById(R.id.tv_question);
    }

    public interface CloseQuestionListener {
        void onAnswer(boolean ans);
    }
}

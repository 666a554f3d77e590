/*
 * Shows the organisation's contact points as tappable views and hands the chosen address to an
 * optional listener, which decides how to open it. onCreate inflates the layout and makes this
 * dialog the click handler for all six views. onClick maps the tapped view's id to a fixed address
 * string, passes it on and closes the dialog. The dialog itself opens nothing.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnovel.drtania.R;

public class SocialMediaDialog extends Dialog implements View.OnClickListener {

    /**
     * Four image links and two text entries. All six are looked up in onCreate and used there only
     * to attach this dialog as their click handler.
     */
    private ImageView facebookView;
    private ImageView instagramView;
    private ImageView twitterView;
    private ImageView youtubeView;
    private TextView emailView;
    private TextView websiteView;
    /**
     * Receives the chosen address. It may stay null, in which case a tap only closes the dialog.
     */
    private SocialMediaListener listener;

    public SocialMediaDialog(Activity activity) {
        super(activity);
    }

    public void setListener(SocialMediaListener listener) {
        this.listener = listener;
    }

    /**
     * Each case sets selected and calls the listener only when one is set, then closes. Without a
     * listener the case just closes. The case is chosen by the view id, so a layout whose ids
     * differ from these matches no case.
     */
    @Override
    public void onClick(View v) {
        String selected;
        switch (v.getId()) {
            case R.id.facebook_link:
                if (listener != null) {
                    selected = "https://www.facebook.com/sampleorg/";
                    listener.onLinkSelected(selected);
                    dismiss();
                    break;
                }
                dismiss();
                break;
            case R.id.ig_link:
                if (listener != null) {
                    selected = "https://www.instagram.com/sampleorgofficial/";
                    listener.onLinkSelected(selected);
                    dismiss();
                    break;
                }
                dismiss();
                break;
            case R.id.twitter_link:
                if (listener != null) {
                    selected = "https://twitter.com/sampleorg";
                    listener.onLinkSelected(selected);
                    dismiss();
                    break;
                }
                dismiss();
                break;
            case R.id.youtube_link:
                if (listener != null) {
                    selected = "https://www.youtube.com/channel/UC0000000000000000000000";
                    listener.onLinkSelected(selected);
                    dismiss();
                    break;
                }
                dismiss();
                break;
            // Unlike the other five cases, this passes a bare email address with no scheme, so the
            // same callback receives both web addresses and an email address.
            case R.id.send_email:
                if (listener != null) {
                    selected = "hi@sampleorg.example";
                    listener.onLinkSelected(selected);
                    dismiss();
                    break;
                }
                dismiss();
                break;
            case R.id.website_visit:
                if (listener != null) {
                    selected = "http://sampleorg.example/";
                    listener.onLinkSelected(selected);
                    dismiss();
                    break;
                }
                dismiss();
                break;
        }
        // Runs after every case, and also for an unmatched view, so any click that reaches onClick
        // closes the dialog.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_social_media);

        facebookView = findViewById(R.id.facebook_link);
        instagramView = findViewById(R.id.ig_link);
        twitterView = findViewById(R.id.twitter_link);
        youtubeView = findViewById(R.id.youtube_link);
        emailView = findViewById(R.id.send_email);
        websiteView = findViewById(R.id.website_visit);

        facebookView.setOnClickListener(this);
        instagramView.setOnClickListener(this);
        twitterView.setOnClickListener(this);
        youtubeView.setOnClickListener(this);
        emailView.setOnClickListener(this);
        websiteView.setOnClickListener(this);
    }

    public interface SocialMediaListener {
        void onLinkSelected(String url);
    }
}

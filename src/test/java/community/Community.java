package community;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import testing.Screens;

/** What the community tests share: posts seeded as other users send them, rows and dialogs found as a user sees them. */
final class Community {
    static final String CHILLI = "5a97d12bf742833ef0b33b17";
    static final String RICE = "5a97d5a3f742833ef0b33c13";

    private Community() {
    }

    /** Posts as that user would from the app, with the photos named (stand-in /media names); the stored post's id. */
    static String post(Backend b, String userId, String type, String text, String plant, String... photos) throws Exception {
        String urls = photos.length == 0 ? "" : "\"" + Backend.BASE + "media/" + String.join("\",\"" + Backend.BASE + "media/", photos) + "\"";
        Screens.post("community_v2/community/post", "{\"user_id\":\"" + userId + "\",\"post\":{\"type\":\"" + type
                + "\",\"description\":\"" + text + "\",\"plant\":\"" + plant + "\",\"severity\":1"
                + ",\"images\":[" + urls + "],\"thumbnails\":[" + urls + "]}}");
        return b.where("posts", "from", userId).get(0).get("_id").getAsString();
    }

    /** The list's row that shows the text, scrolled to. */
    static View row(RecyclerView rv, String text) {
        for (int pos = 0; pos <= rv.getAdapter().getItemCount(); pos++) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (Screens.text(rv.getChildAt(i)).contains(text)) {
                    return rv.getChildAt(i);
                }
            }
            rv.scrollToPosition(pos);
            Screens.settle(100);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The list's rows as a user reads them, one line a row. */
    static String rows(RecyclerView rv) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.append(Screens.text(rv.getChildAt(i)).replace('\n', '|')).append('\n');
        }
        return out.toString();
    }

    /** The dialog the screen (or one of its fragments) shows. */
    static DialogFragment dialog(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return (DialogFragment) f;
            }
            for (Fragment g : f.getChildFragmentManager().getFragments()) {
                if (g instanceof DialogFragment) {
                    return (DialogFragment) g;
                }
            }
        }
        throw new AssertionError("no dialog is up");
    }
}

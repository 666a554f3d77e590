/*
 * Binds one item_community_detail_peringkat row, whose root is a LinearLayout, into a
 * CircleImageView and four text views. inflate creates the row and passes it to bind. bind checks
 * the five ids in a fixed order and either builds the binding or throws an exception naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnovel.drtania.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.ViewFinder;

public final class CommunityRankItemBinding {
    private final LinearLayout root;

    @NonNull
    public final CircleImageView ivRankUser;

    @NonNull
    public final TextView tvRankUser;

    @NonNull
    public final TextView tvRankUserAlias;

    @NonNull
    public final TextView tvRankUserName;

    @NonNull
    public final TextView tvRankUserPoint;

    private CommunityRankItemBinding(@NonNull LinearLayout root,
            @NonNull CircleImageView ivRankUser, @NonNull TextView tvRankUser,
            @NonNull TextView tvRankUserAlias, @NonNull TextView tvRankUserName,
            @NonNull TextView tvRankUserPoint) {
        this.root = root;
        this.ivRankUser = ivRankUser;
        this.tvRankUser = tvRankUser;
        this.tvRankUserAlias = tvRankUserAlias;
        this.tvRankUserName = tvRankUserName;
        this.tvRankUserPoint = tvRankUserPoint;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Only a three-argument form exists, so callers always choose attachment explicitly. parent
     * may be null only when attachToParent is false, since addView is called on it otherwise.
     */
    @NonNull
    public static CommunityRankItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so the inflater returns the row's own
        // root and not the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.item_community_detail_peringkat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityRankItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run from iv_rank_user to tv_rank_user_point; the first null result breaks out
        // and leaves the later ids unchecked.
        missingId: {
            id = R.id.iv_rank_user;
            CircleImageView ivRankUser = ViewFinder.findChildViewById(rootView, id);
            if (ivRankUser == null) {
                break missingId;
            }

            id = R.id.tv_rank_user;
            TextView tvRankUser = ViewFinder.findChildViewById(rootView, id);
            if (tvRankUser == null) {
                break missingId;
            }

            id = R.id.tv_rank_user_alias;
            TextView tvRankUserAlias = ViewFinder.findChildViewById(rootView, id);
            if (tvRankUserAlias == null) {
                break missingId;
            }

            id = R.id.tv_rank_user_name;
            TextView tvRankUserName = ViewFinder.findChildViewById(rootView, id);
            if (tvRankUserName == null) {
                break missingId;
            }

            id = R.id.tv_rank_user_point;
            TextView tvRankUserPoint = ViewFinder.findChildViewById(rootView, id);
            if (tvRankUserPoint == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root and runs only after all five views were found.
            return new CommunityRankItemBinding((LinearLayout) rootView, ivRankUser, tvRankUser,
                    tvRankUserAlias, tvRankUserName, tvRankUserPoint);
        }
        // With iv_rank_user and tv_rank_user present but tv_rank_user_alias absent, id still holds
        // R.id.tv_rank_user_alias, and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

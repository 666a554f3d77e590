/*
 * Wraps the layout_community_rank_self layout so callers reach a CircleImageView and four
 * TextViews as typed fields instead of looking each one up by ID. inflate builds the view tree and
 * hands its root to bind. bind checks each required child before constructing the holder, and the
 * first absent child stops construction with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommunityRankSelfBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private CommunityRankSelfBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivRankUser, @NonNull LinearLayout rlRankUser,
      @NonNull TextView tvRankUser, @NonNull TextView tvRankUserAlias,
      @NonNull TextView tvRankUserName, @NonNull TextView tvRankUserPoint) {
    this.rootView = rootView;
    this.ivRankUser = ivRankUser;
    this.tvRankUser = tvRankUser;
    this.tvRankUserAlias = tvRankUserAlias;
    this.tvRankUserName = tvRankUserName;
    this.tvRankUserPoint = tvRankUserPoint;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityRankSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so parent only supplies layout parameters. Attaching is done below by
    // addView when requested, so bind always sees the finished root.
    View root = inflater.inflate(R.layout.layout_community_rank_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityRankSelfBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failed lookup can report its name.
    int id;
    // Each lookup sets id before searching and breaks out of this labeled block on null. For
    // example, a missing tv_rank_user_alias leaves id at R.id.tv_rank_user_alias for the throw
    // below, and later lookups are never tried.
    missingId: {
      id = R.id.iv_rank_user;
      CircleImageView ivRankUser = ViewBindings.findChildViewById(rootView, id);
      if (ivRankUser == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so this entry is the root itself,
      // obtained by cast. The root must be a LinearLayout or a ClassCastException results.
      LinearLayout rlRankUser = (LinearLayout) rootView;

      id = R.id.tv_rank_user;
      TextView tvRankUser = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUser == null) {
        break missingId;
      }

      id = R.id.tv_rank_user_alias;
      TextView tvRankUserAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUserAlias == null) {
        break missingId;
      }

      id = R.id.tv_rank_user_name;
      TextView tvRankUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUserName == null) {
        break missingId;
      }

      id = R.id.tv_rank_user_point;
      TextView tvRankUserPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRankUserPoint == null) {
        break missingId;
      }

      return new CommunityRankSelfBinding((LinearLayout) rootView, ivRankUser, rlRankUser,
          tvRankUser, tvRankUserAlias, tvRankUserName, tvRankUserPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one row of the community ranking list: a circular profile picture and three text views for
 * avatar name, name and points under a RelativeLayout root. Only the three-argument inflate
 * exists, so the caller must supply the parent and the attach flag. bind then checks four child
 * ids in order and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCommunityRankBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final TextView avatarName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView points;

  private ItemCommunityRankBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardViewRankList, @NonNull CircleImageView profilePicture,
      @NonNull TextView avatarName, @NonNull TextView name, @NonNull TextView points) {
    this.rootView = rootView;
    this.profilePicture = profilePicture;
    this.avatarName = avatarName;
    this.name = name;
    this.points = points;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The row is added to it only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_community_peringkat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityRankBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The root is taken by cast because the child lookups only search beneath rootView. A root
      // that is not a RelativeLayout throws ClassCastException before any id is checked.
      RelativeLayout cardViewRankList = (RelativeLayout) rootView;

      id = R.id.iv_prof_pic;
      // Assigned straight to CircleImageView, so a view of another type under iv_prof_pic fails
      // with ClassCastException rather than the missing-view error.
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.tvNamaAvatarPeringkat;
      TextView avatarName = ViewBindings.findChildViewById(rootView, id);
      if (avatarName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      return new ItemCommunityRankBinding((RelativeLayout) rootView, cardViewRankList,
          profilePicture, avatarName, name, points);
    }
    // If tv_point alone is absent, the first three lookups pass, id holds R.id.tv_point, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_community_rank_podium, a LinearLayout holding three podium places, and exposes for
 * each place a circular photo, a name, a points value and a user alias. inflate builds the tree
 * and passes its root to bind. bind looks up eighteen child views in a fixed order, treats the
 * root itself as the podium panel, and throws a NullPointerException naming the first id it cannot
 * find. Only the images and text views are kept as fields, but the card and photo containers must
 * still exist for bind to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnovel.drtania.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.ViewFinder;

public final class RankPodiumBinding {
  private final LinearLayout rootView;

  /**
   * The 1, 2 and 3 suffixes of the ids become first, second and third in the field names, so
   * iv_podium_1 fills firstPodiumImage; the same numbering runs through every group below.
   */
  public final CircleImageView firstPodiumImage;

  public final CircleImageView secondPodiumImage;

  public final CircleImageView thirdPodiumImage;

  public final TextView firstNameText;

  public final TextView firstPointsText;

  public final TextView secondNameText;

  public final TextView secondPointsText;

  public final TextView thirdNameText;

  public final TextView thirdPointsText;

  /**
   * Alias fields come from the tv_rank_N_user_alias ids, a different prefix from the tv_podium_N
   * ids used for names and points.
   */
  public final TextView firstAliasText;

  public final TextView secondAliasText;

  public final TextView thirdAliasText;

  /**
   * Takes twenty views; podiumPanel is the same object as rootView, and it and the six container
   * layouts are not stored.
   */
  private RankPodiumBinding(LinearLayout rootView, CircleImageView firstPodiumImage,
      CircleImageView secondPodiumImage, CircleImageView thirdPodiumImage,
      LinearLayout firstPodiumCard, LinearLayout secondPodiumCard, LinearLayout thirdPodiumCard,
      LinearLayout podiumPanel, RelativeLayout firstPhotoContainer,
      RelativeLayout secondPhotoContainer, RelativeLayout thirdPhotoContainer,
      TextView firstNameText, TextView firstPointsText, TextView secondNameText,
      TextView secondPointsText, TextView thirdNameText, TextView thirdPointsText,
      TextView firstAliasText, TextView secondAliasText, TextView thirdAliasText) {
    this.rootView = rootView;
    this.firstPodiumImage = firstPodiumImage;
    this.secondPodiumImage = secondPodiumImage;
    this.thirdPodiumImage = thirdPodiumImage;
    this.firstNameText = firstNameText;
    this.firstPointsText = firstPointsText;
    this.secondNameText = secondNameText;
    this.secondPointsText = secondPointsText;
    this.thirdNameText = thirdNameText;
    this.thirdPointsText = thirdPointsText;
    this.firstAliasText = firstAliasText;
    this.secondAliasText = secondAliasText;
    this.thirdAliasText = thirdAliasText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RankPodiumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that bind always gets the layout's LinearLayout root; the optional
    // addView then attaches it, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_community_rank_podium, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RankPodiumBinding bind(View view) {
    int id;
    // Lookups are grouped by kind: photos 1 to 3, cards 1 to 3, photo containers 1 to 3, then
    // names, points and aliases. Each assigns id first, so the break passes the most recent id to
    // the error message; a missing rl_pict_podium_2 is reported even when rl_pict_podium_3 is also
    // gone.
    missingId: {
      id = R.id.iv_podium_1;
      CircleImageView firstPodiumImage = (CircleImageView) ViewFinder.findView(view, id);
      if (firstPodiumImage == null) {
        break missingId;
      }
      id = R.id.iv_podium_2;
      CircleImageView secondPodiumImage = (CircleImageView) ViewFinder.findView(view, id);
      if (secondPodiumImage == null) {
        break missingId;
      }
      id = R.id.iv_podium_3;
      CircleImageView thirdPodiumImage = (CircleImageView) ViewFinder.findView(view, id);
      if (thirdPodiumImage == null) {
        break missingId;
      }
      id = R.id.ll_podium_1;
      LinearLayout firstPodiumCard = (LinearLayout) ViewFinder.findView(view, id);
      if (firstPodiumCard == null) {
        break missingId;
      }
      id = R.id.ll_podium_2;
      LinearLayout secondPodiumCard = (LinearLayout) ViewFinder.findView(view, id);
      if (secondPodiumCard == null) {
        break missingId;
      }
      id = R.id.ll_podium_3;
      LinearLayout thirdPodiumCard = (LinearLayout) ViewFinder.findView(view, id);
      if (thirdPodiumCard == null) {
        break missingId;
      }
      // The panel is the root itself, so it needs no lookup and cannot be missing, and id is left
      // unchanged. The cast throws ClassCastException if the root is not a LinearLayout, before
      // the photo-container checks run.
      LinearLayout podiumPanel = (LinearLayout) view;
      id = R.id.rl_pict_podium_1;
      RelativeLayout firstPhotoContainer = (RelativeLayout) ViewFinder.findView(view, id);
      if (firstPhotoContainer == null) {
        break missingId;
      }
      id = R.id.rl_pict_podium_2;
      RelativeLayout secondPhotoContainer = (RelativeLayout) ViewFinder.findView(view, id);
      if (secondPhotoContainer == null) {
        break missingId;
      }
      id = R.id.rl_pict_podium_3;
      RelativeLayout thirdPhotoContainer = (RelativeLayout) ViewFinder.findView(view, id);
      if (thirdPhotoContainer == null) {
        break missingId;
      }
      id = R.id.tv_podium_1_name;
      TextView firstNameText = (TextView) ViewFinder.findView(view, id);
      if (firstNameText == null) {
        break missingId;
      }
      id = R.id.tv_podium_1_points;
      TextView firstPointsText = (TextView) ViewFinder.findView(view, id);
      if (firstPointsText == null) {
        break missingId;
      }
      id = R.id.tv_podium_2_name;
      TextView secondNameText = (TextView) ViewFinder.findView(view, id);
      if (secondNameText == null) {
        break missingId;
      }
      id = R.id.tv_podium_2_points;
      TextView secondPointsText = (TextView) ViewFinder.findView(view, id);
      if (secondPointsText == null) {
        break missingId;
      }
      id = R.id.tv_podium_3_name;
      TextView thirdNameText = (TextView) ViewFinder.findView(view, id);
      if (thirdNameText == null) {
        break missingId;
      }
      id = R.id.tv_podium_3_points;
      TextView thirdPointsText = (TextView) ViewFinder.findView(view, id);
      if (thirdPointsText == null) {
        break missingId;
      }
      // The alias lookups use the tv_rank prefix rather than tv_podium, so these three ids must
      // keep that form in the layout for binding to succeed.
      id = R.id.tv_rank_1_user_alias;
      TextView firstAliasText = (TextView) ViewFinder.findView(view, id);
      if (firstAliasText == null) {
        break missingId;
      }
      id = R.id.tv_rank_2_user_alias;
      TextView secondAliasText = (TextView) ViewFinder.findView(view, id);
      if (secondAliasText == null) {
        break missingId;
      }
      id = R.id.tv_rank_3_user_alias;
      TextView thirdAliasText = (TextView) ViewFinder.findView(view, id);
      if (thirdAliasText == null) {
        break missingId;
      }
      // view is passed both as the root and as podiumPanel; the same cast already succeeded above,
      // so this one cannot throw.
      return new RankPodiumBinding((LinearLayout) view, firstPodiumImage, secondPodiumImage,
          thirdPodiumImage, firstPodiumCard, secondPodiumCard, thirdPodiumCard, podiumPanel,
          firstPhotoContainer, secondPhotoContainer, thirdPhotoContainer, firstNameText,
          firstPointsText, secondNameText, secondPointsText, thirdNameText, thirdPointsText,
          firstAliasText, secondAliasText, thirdAliasText);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps direct references to the views of one community-feed list row, so a caller can fill the
 * row without repeated lookups. inflate creates the row from item_community_feed and then always
 * calls bind. bind casts the root to ConstraintLayout, looks up thirty child IDs in a fixed order
 * and stops at the first one it cannot find. A successful bind gives a holder whose fields are
 * final and non-null. A failed bind throws, so no binding exists with a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.welnovel.drtania.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommunityFeedItemBinding {
  /**
   * This field is private and exposed through getRoot. It is the same object as contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind sets this from the cast root, so it is the row's own ConstraintLayout and not a separate
   * child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivDetailPostDot;

  @NonNull
  public final ImageView ivIconFruit;

  @NonNull
  public final ImageView ivIconSeverity;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPostImage;

  @NonNull
  public final CircleImageView ivProfPictAuthor;

  @NonNull
  public final ImageView ivStatusPremium;

  @NonNull
  public final ImageView ivToolbarPost;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFruit;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llSeverity;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rlProfPictAuthor;

  @NonNull
  public final TextView tvAuthorAddress;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvAvatarName;

  @NonNull
  public final TextView tvBacaSelengkapnya;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFruitName;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvRunningTime;

  @NonNull
  public final TextView tvSeverity;

  /**
   * Takes the root and all thirty resolved children. flexLayoutAuthor, llFruitAndSeverity,
   * llInteraction, viewSeparator and viewSeparatorAlt are not stored, so they act only as presence
   * checks in bind.
   */
  private CommunityFeedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FlexboxLayout flexLayoutAuthor,
      @NonNull ImageView ivDetailPostDot, @NonNull ImageView ivIconFruit,
      @NonNull ImageView ivIconSeverity, @NonNull ImageView ivLike,
      @NonNull ImageView ivPostImage, @NonNull CircleImageView ivProfPictAuthor,
      @NonNull ImageView ivStatusPremium, @NonNull ImageView ivToolbarPost,
      @NonNull LinearLayout llComments, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llFruit, @NonNull LinearLayout llFruitAndSeverity,
      @NonNull LinearLayout llInteraction, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llSeverity, @NonNull LinearLayout llShare,
      @NonNull RelativeLayout rlProfPictAuthor, @NonNull TextView tvAuthorAddress,
      @NonNull TextView tvAuthorName, @NonNull TextView tvAvatarName,
      @NonNull TextView tvBacaSelengkapnya, @NonNull TextView tvComment,
      @NonNull TextView tvDescription, @NonNull TextView tvFruitName, @NonNull TextView tvLike,
      @NonNull TextView tvRunningTime, @NonNull TextView tvSeverity, @NonNull View viewSeparator,
      @NonNull View viewSeparatorAlt) {
    // The constructor only assigns fields and configures no view. Setting text, images and
    // listeners is left to the caller.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivDetailPostDot = ivDetailPostDot;
    this.ivIconFruit = ivIconFruit;
    this.ivIconSeverity = ivIconSeverity;
    this.ivLike = ivLike;
    this.ivPostImage = ivPostImage;
    this.ivProfPictAuthor = ivProfPictAuthor;
    this.ivStatusPremium = ivStatusPremium;
    this.ivToolbarPost = ivToolbarPost;
    this.llComments = llComments;
    this.llContent = llContent;
    this.llFruit = llFruit;
    this.llLike = llLike;
    this.llSeverity = llSeverity;
    this.llShare = llShare;
    this.rlProfPictAuthor = rlProfPictAuthor;
    this.tvAuthorAddress = tvAuthorAddress;
    this.tvAuthorName = tvAuthorName;
    this.tvAvatarName = tvAvatarName;
    this.tvBacaSelengkapnya = tvBacaSelengkapnya;
    this.tvComment = tvComment;
    this.tvDescription = tvDescription;
    this.tvFruitName = tvFruitName;
    this.tvLike = tvLike;
    this.tvRunningTime = tvRunningTime;
    this.tvSeverity = tvSeverity;
  }

  /**
   * Returns the view that was passed to bind. When inflate was called with attachToParent true,
   * this is the view that was added to parent.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root gets no layout params from a parent, and
   * nothing is attached.
   */
  @NonNull
  public static CommunityFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static CommunityFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated detached, with parent passed only so layout params can be built.
    // Attaching then happens at most once, in the next step.
    View root = inflater.inflate(R.layout.item_community_feed, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. If bind then throws for a missing child, the root has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view, whether it comes from inflate or from a caller that inflated it
   * elsewhere. The root must be a ConstraintLayout.
   */
  @NonNull
  public static CommunityFeedItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets each failed check jump straight past the constructor call to the
    // error path below. At that point id still holds the ID that was just tried.
    missingId: {
      // Casting first means a root of the wrong type fails with ClassCastException before any
      // child is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.flexLayout_author;
      FlexboxLayout flexLayoutAuthor = ViewBindings.findChildViewById(rootView, id);
      if (flexLayoutAuthor == null) {
        break missingId;
      }

      id = R.id.iv_detailPostDot;
      ImageView ivDetailPostDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailPostDot == null) {
        break missingId;
      }

      id = R.id.iv_icon_fruit;
      ImageView ivIconFruit = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFruit == null) {
        break missingId;
      }

      id = R.id.iv_icon_severity;
      ImageView ivIconSeverity = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSeverity == null) {
        break missingId;
      }

      id = R.id.iv_like;
      // Lookups run in this order, so when several views are missing only the first is reported.
      // For example, if both iv_like and tv_like are absent, the message names iv_like.
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_post_image;
      ImageView ivPostImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPostImage == null) {
        break missingId;
      }

      id = R.id.iv_profPictAuthor;
      // The result is assigned to a CircleImageView variable. A view of another class under this
      // ID would throw ClassCastException here instead of being reported as missing.
      CircleImageView ivProfPictAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivProfPictAuthor == null) {
        break missingId;
      }

      id = R.id.iv_status_premium;
      ImageView ivStatusPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPremium == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_post;
      ImageView ivToolbarPost = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarPost == null) {
        break missingId;
      }

      id = R.id.ll_comments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_fruit;
      LinearLayout llFruit = ViewBindings.findChildViewById(rootView, id);
      if (llFruit == null) {
        break missingId;
      }

      id = R.id.ll_fruitAndSeverity;
      // This view is found and checked but not stored. A layout without ll_fruitAndSeverity still
      // fails to bind.
      LinearLayout llFruitAndSeverity = ViewBindings.findChildViewById(rootView, id);
      if (llFruitAndSeverity == null) {
        break missingId;
      }

      id = R.id.ll_interaction;
      LinearLayout llInteraction = ViewBindings.findChildViewById(rootView, id);
      if (llInteraction == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_severity;
      LinearLayout llSeverity = ViewBindings.findChildViewById(rootView, id);
      if (llSeverity == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rl_profPictAuthor;
      RelativeLayout rlProfPictAuthor = ViewBindings.findChildViewById(rootView, id);
      if (rlProfPictAuthor == null) {
        break missingId;
      }

      id = R.id.tv_authorAddress;
      TextView tvAuthorAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorAddress == null) {
        break missingId;
      }

      id = R.id.tv_authorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_avatarName;
      TextView tvAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarName == null) {
        break missingId;
      }

      id = R.id.tv_bacaSelengkapnya;
      TextView tvBacaSelengkapnya = ViewBindings.findChildViewById(rootView, id);
      if (tvBacaSelengkapnya == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_fruitName;
      TextView tvFruitName = ViewBindings.findChildViewById(rootView, id);
      if (tvFruitName == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_runningTime;
      TextView tvRunningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningTime == null) {
        break missingId;
      }

      id = R.id.tv_severity;
      TextView tvSeverity = ViewBindings.findChildViewById(rootView, id);
      if (tvSeverity == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.view_separator_alt;
      View viewSeparatorAlt = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorAlt == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter. It is the same object already held in
      // contentLayout.
      return new CommunityFeedItemBinding((ConstraintLayout) rootView, contentLayout,
          flexLayoutAuthor, ivDetailPostDot, ivIconFruit, ivIconSeverity, ivLike, ivPostImage,
          ivProfPictAuthor, ivStatusPremium, ivToolbarPost, llComments, llContent, llFruit,
          llFruitAndSeverity, llInteraction, llLike, llSeverity, llShare, rlProfPictAuthor,
          tvAuthorAddress, tvAuthorName, tvAvatarName, tvBacaSelengkapnya, tvComment, tvDescription,
          tvFruitName, tvLike, tvRunningTime, tvSeverity, viewSeparator, viewSeparatorAlt);
    }
    // Every break comes after an assignment to id, so id is definitely set here and names the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the full resource name in package:type/entry form. For example, it ends
    // in id/tv_severity when that view is the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

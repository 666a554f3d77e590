/*
 * Provides typed access to the item_tanggapan layout: a CircleImageView, two status rows, two
 * ImageViews, several TextViews and a nested disease item under a RelativeLayout root. inflate
 * produces the tree and hands it to bind. bind checks sixteen child IDs in order, wraps the nested
 * disease layout in a DiseaseItemBinding and then builds the holder. Any missing child aborts with
 * a NullPointerException naming its resource, so renaming or removing a view in the layout breaks
 * every caller of bind.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.welnovel.drtania.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TanggapanItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DiseaseItemBinding itemMessageMentionDisease;

  @NonNull
  public final CircleImageView ivProfPictReply;

  @NonNull
  public final ImageView ivStatusPremium;

  @NonNull
  public final ImageView ivToolbarComment;

  @NonNull
  public final LinearLayout llStatusAuthor;

  @NonNull
  public final LinearLayout llStatusPremium;

  @NonNull
  public final TextView tvAvatarName;

  @NonNull
  public final TextView tvDash;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReplyComment;

  @NonNull
  public final TextView tvReplyName;

  @NonNull
  public final TextView tvRunningTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow bind's lookup order, and rlReplyComment is the same object as rootView.
   */
  private TanggapanItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlReplyComment, @NonNull FlexboxLayout flexTop,
      @NonNull DiseaseItemBinding itemMessageMentionDisease,
      @NonNull CircleImageView ivProfPictReply, @NonNull ImageView ivStatusPremium,
      @NonNull ImageView ivToolbarComment, @NonNull LinearLayout llStatusAuthor,
      @NonNull LinearLayout llStatusPremium, @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlProfPictReply, @NonNull TextView tvAvatarName,
      @NonNull TextView tvDash, @NonNull TextView tvDate, @NonNull TextView tvReplyComment,
      @NonNull TextView tvReplyName, @NonNull TextView tvRunningTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itemMessageMentionDisease = itemMessageMentionDisease;
    this.ivProfPictReply = ivProfPictReply;
    this.ivStatusPremium = ivStatusPremium;
    this.ivToolbarComment = ivToolbarComment;
    this.llStatusAuthor = llStatusAuthor;
    this.llStatusPremium = llStatusPremium;
    this.tvAvatarName = tvAvatarName;
    this.tvDash = tvDash;
    this.tvDate = tvDate;
    this.tvReplyComment = tvReplyComment;
    this.tvReplyName = tvReplyName;
    this.tvRunningTime = tvRunningTime;
    this.tvTime = tvTime;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TanggapanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no container's layout parameters apply and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TanggapanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView lets parent contribute layout parameters while
    // attachToParent alone decides attachment. bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.item_tanggapan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TanggapanItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failed lookup can report its name.
    int id;
    // Sixteen lookups follow, each setting id before searching. A null from any one breaks out of
    // this block and skips the rest.
    missingId: {
      // The root is taken first, by cast, since findChildViewById searches only its descendants. A
      // root that is not a RelativeLayout raises ClassCastException here rather than reaching the
      // missing-ID throw.
      RelativeLayout rlReplyComment = (RelativeLayout) rootView;

      id = R.id.flex_top;
      FlexboxLayout flexTop = ViewBindings.findChildViewById(rootView, id);
      if (flexTop == null) {
        break missingId;
      }

      id = R.id.item_message_mention_disease;
      // Found as a plain View because the nested layout's root type is defined there. It is then
      // bound by DiseaseItemBinding.bind, and that binding is what the field keeps.
      View itemMessageMentionDisease = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageMentionDisease == null) {
        break missingId;
      }
      DiseaseItemBinding binding_itemMessageMentionDisease = DiseaseItemBinding.bind(itemMessageMentionDisease);

      id = R.id.iv_profPictReply;
      CircleImageView ivProfPictReply = ViewBindings.findChildViewById(rootView, id);
      if (ivProfPictReply == null) {
        break missingId;
      }

      id = R.id.iv_status_premium;
      ImageView ivStatusPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPremium == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_comment;
      ImageView ivToolbarComment = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarComment == null) {
        break missingId;
      }

      id = R.id.ll_status_author;
      LinearLayout llStatusAuthor = ViewBindings.findChildViewById(rootView, id);
      if (llStatusAuthor == null) {
        break missingId;
      }

      id = R.id.ll_status_premium;
      LinearLayout llStatusPremium = ViewBindings.findChildViewById(rootView, id);
      if (llStatusPremium == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_profPictReply;
      RelativeLayout rlProfPictReply = ViewBindings.findChildViewById(rootView, id);
      if (rlProfPictReply == null) {
        break missingId;
      }

      id = R.id.tv_avatarName;
      TextView tvAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarName == null) {
        break missingId;
      }

      id = R.id.tv_dash;
      TextView tvDash = ViewBindings.findChildViewById(rootView, id);
      if (tvDash == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_reply_comment;
      TextView tvReplyComment = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyComment == null) {
        break missingId;
      }

      id = R.id.tv_reply_name;
      TextView tvReplyName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyName == null) {
        break missingId;
      }

      id = R.id.tv_runningTime;
      TextView tvRunningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Many arguments share a
      // type, so swapping two TextViews such as tvDate and tvTime would still compile but fill the
      // wrong fields.
      return new TanggapanItemBinding((RelativeLayout) rootView, rlReplyComment, flexTop,
          binding_itemMessageMentionDisease, ivProfPictReply, ivStatusPremium, ivToolbarComment,
          llStatusAuthor, llStatusPremium, rlComment, rlProfPictReply, tvAvatarName, tvDash, tvDate,
          tvReplyComment, tvReplyName, tvRunningTime, tvTime);
    }
    // Only reached by a break, with id holding the ID of the first missing child. For example, if
    // the tv_dash TextView is absent, id is R.id.tv_dash and getResourceName expands it for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the detail-post screen layout to typed view references. inflate turns the layout resource
 * into a view tree and hands it to bind, which looks up every required id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. The private
 * constructor receives every view bind found, but keeps only the root and the subset exposed as
 * public final fields, so callers reach views through those fields instead of repeating lookups.
 * getRoot returns the tree's top view, which bind requires to be a CoordinatorLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

import de.hdodenhof.circleimageview.CircleImageView;

import views.ViewLookup;

/**
 * Every field is final and set once, and because the constructor is private, instances come only
 * from bind, either called directly or reached through inflate.
 */
public final class ActivityDetailPostBinding {
  /**
   * The inflated layout's top view; bind passes this same object both here and as the
   * coordinatorLayout argument.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnMentionedEdit;

  @NonNull
  public final MaterialButton btnMentionedRemove;


  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final ImageView ivAddDisease;


  @NonNull
  public final ImageView ivIconFruit;

  @NonNull
  public final ImageView ivIconSeverity;

  @NonNull
  public final ImageView ivMentionedDisease;

  /**
   * Typed as the hdodenhof circle image view, so bind's cast throws ClassCastException if the
   * layout declares a plain ImageView under this id.
   */
  @NonNull
  public final CircleImageView ivProfPictAuthor;

  @NonNull
  public final ImageView ivSendQuestion;

  @NonNull
  public final ImageView ivStatusPremium;

  @NonNull
  public final ImageView ivToolbarFeed;


  @NonNull
  public final LinearLayout llFruit;

  @NonNull
  public final LinearLayout llSeverity;

  @NonNull
  public final LinearLayout llStatusPremium;

  @NonNull
  public final ProgressBar progressBarPostComment;

  @NonNull
  public final RelativeLayout rlAnswerForm;

  @NonNull
  public final RelativeLayout rlAnswerFormNotLogin;

  @NonNull
  public final RelativeLayout rlMentionedDisease;

  @NonNull
  public final RelativeLayout rlProfPictAuthor;


  @NonNull
  public final RecyclerView rvDetailQuestion;

  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final NestedScrollView scrollViewDetailMessage;

  /**
   * A nested binding rather than a view: bind wraps the view found under the shimmerLayout id, so
   * the placeholder's inner views are reached through that binding.
   */
  @NonNull
  public final ShimmerPlaceholderBinding shimmer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAuthorAddress;

  @NonNull
  public final TextView tvAuthorDate;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvAuthorTime;

  @NonNull
  public final TextView tvAvatarName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFruitName;

  @NonNull
  public final TextView tvMentionedGeneralName;

  @NonNull
  public final TextView tvMentionedLatinName;

  @NonNull
  public final TextView tvNoReply;

  @NonNull
  public final TextView tvRunningTime;

  @NonNull
  public final TextView tvSeverity;

  @NonNull
  public final TextView tvSymptoms;

  @NonNull
  public final View viewSpaceBottom;

  /**
   * Takes every view bind verified, in bind's lookup order, but stores only those that have a
   * matching field; the rest, such as appBarLayout, btnLogin, tv27 and viewSeparator, must exist
   * for bind to succeed yet are not kept. Many parameters share a type, so a swapped argument in
   * bind's call would still compile; adding a field means a lookup in bind, the argument in the
   * same position, and an assignment here.
   */
  private ActivityDetailPostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnLogin,
      @NonNull MaterialButton btnMentionedEdit, @NonNull MaterialButton btnMentionedRemove,
      @NonNull LinearLayout clData, @NonNull EditText etAnswer,
      @NonNull FlexboxLayout flexLayoutAuthor, @NonNull ImageView ivAddDisease,
      @NonNull ImageView ivDetailPostDot, @NonNull ImageView ivIconFruit,
      @NonNull ImageView ivIconSeverity, @NonNull ImageView ivMentionedDisease,
      @NonNull CircleImageView ivProfPictAuthor, @NonNull ImageView ivSendQuestion,
      @NonNull ImageView ivStatusPremium, @NonNull ImageView ivToolbarFeed,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llFruit,
      @NonNull LinearLayout llFruitAndSeverity,
      @NonNull LinearLayout llMentionedDiseaseContent, @NonNull LinearLayout llSeverity,
      @NonNull LinearLayout llStatusPremium, @NonNull ProgressBar progressBarPostComment,
      @NonNull RelativeLayout rlAnswerForm, @NonNull RelativeLayout rlAnswerFormNotLogin,
      @NonNull RelativeLayout rlImageQuestion, @NonNull RelativeLayout rlMentionedDisease,
      @NonNull RelativeLayout rlProfPictAuthor, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView rvDetailQuestion, @NonNull RecyclerView rvReply,
      @NonNull NestedScrollView scrollViewDetailMessage, @NonNull ShimmerPlaceholderBinding shimmer,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tv27, @NonNull TextView tvAuthorAddress,
      @NonNull TextView tvAuthorDate, @NonNull TextView tvAuthorName,
      @NonNull TextView tvAuthorTime, @NonNull TextView tvAvatarName,
      @NonNull TextView tvDescription, @NonNull TextView tvFruitName,
      @NonNull TextView tvMentionedGeneralName, @NonNull TextView tvMentionedLatinName,
      @NonNull TextView tvNoReply, @NonNull TextView tvNotLoggedIn, @NonNull TextView tvReply,
      @NonNull TextView tvRunningTime, @NonNull TextView tvSeverity, @NonNull TextView tvSymptoms,
      @NonNull View viewSeparator, @NonNull View viewSpaceBottom) {
    this.rootView = rootView;
    this.btnMentionedEdit = btnMentionedEdit;
    this.btnMentionedRemove = btnMentionedRemove;
    this.etAnswer = etAnswer;
    this.ivAddDisease = ivAddDisease;
    this.ivIconFruit = ivIconFruit;
    this.ivIconSeverity = ivIconSeverity;
    this.ivMentionedDisease = ivMentionedDisease;
    this.ivProfPictAuthor = ivProfPictAuthor;
    this.ivSendQuestion = ivSendQuestion;
    this.ivStatusPremium = ivStatusPremium;
    this.ivToolbarFeed = ivToolbarFeed;
    this.llFruit = llFruit;
    this.llSeverity = llSeverity;
    this.llStatusPremium = llStatusPremium;
    this.progressBarPostComment = progressBarPostComment;
    this.rlAnswerForm = rlAnswerForm;
    this.rlAnswerFormNotLogin = rlAnswerFormNotLogin;
    this.rlMentionedDisease = rlMentionedDisease;
    this.rlProfPictAuthor = rlProfPictAuthor;
    this.rvDetailQuestion = rvDetailQuestion;
    this.rvReply = rvReply;
    this.scrollViewDetailMessage = scrollViewDetailMessage;
    this.shimmer = shimmer;
    this.toolbar = toolbar;
    this.tvAuthorAddress = tvAuthorAddress;
    this.tvAuthorDate = tvAuthorDate;
    this.tvAuthorName = tvAuthorName;
    this.tvAuthorTime = tvAuthorTime;
    this.tvAvatarName = tvAvatarName;
    this.tvDescription = tvDescription;
    this.tvFruitName = tvFruitName;
    this.tvMentionedGeneralName = tvMentionedGeneralName;
    this.tvMentionedLatinName = tvMentionedLatinName;
    this.tvNoReply = tvNoReply;
    this.tvRunningTime = tvRunningTime;
    this.tvSeverity = tvSeverity;
    this.tvSymptoms = tvSymptoms;
    this.viewSpaceBottom = viewSpaceBottom;
  }

  /**
   * Returns the same object bind received, already cast to CoordinatorLayout, for the caller to
   * place on screen.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root view gets no layout params from a container.
   */
  @NonNull
  public static ActivityDetailPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build the root's layout params, without
    // attaching it; the attach happens once, below, and only when asked. When attachToParent is
    // true, parent must be non-null or addView is called on null.
    View root = inflater.inflate(R.layout.activity_detail_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  /**
   * A null lookup result breaks out of the labeled block to the throw at the end, so the only
   * normal exit is the return at the block's end. When several ids are missing, the first in this
   * sequence wins: with both btn_login and toolbar absent, the message names btn_login. rootView
   * must be the layout's CoordinatorLayout, since the return and the coordinatorLayout step cast
   * it without a check.
   */
  @NonNull
  public static ActivityDetailPostBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // id is assigned before each lookup rather than after, so when a break fires it still holds
    // the id that failed.
    missingId: {
      id = R.id.appBarLayout;
      // Each cast must match the class the layout declares under that id; a mismatch throws
      // ClassCastException here instead of reaching the missing-view report below.
      AppBarLayout appBarLayout = (AppBarLayout) ViewLookup.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // btnLogin is required here even though no field keeps it, so removing it from the layout
      // makes bind throw.
      id = R.id.btn_login;
      MaterialButton btnLogin = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_mentioned_edit;
      MaterialButton btnMentionedEdit = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
      if (btnMentionedEdit == null) {
        break missingId;
      }

      id = R.id.btn_mentioned_remove;
      MaterialButton btnMentionedRemove = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
      if (btnMentionedRemove == null) {
        break missingId;
      }

      id = R.id.cl_data;
      LinearLayout clData = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.et_answer;
      EditText etAnswer = (EditText) ViewLookup.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.flexLayout_author;
      FlexboxLayout flexLayoutAuthor = (FlexboxLayout) ViewLookup.findChildViewById(rootView, id);
      if (flexLayoutAuthor == null) {
        break missingId;
      }

      id = R.id.iv_add_disease;
      ImageView ivAddDisease = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (ivAddDisease == null) {
        break missingId;
      }

      id = R.id.iv_detailPostDot;
      ImageView ivDetailPostDot = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (ivDetailPostDot == null) {
        break missingId;
      }

      id = R.id.iv_icon_fruit;
      ImageView ivIconFruit = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (ivIconFruit == null) {
        break missingId;
      }

      id = R.id.iv_icon_severity;
      ImageView ivIconSeverity = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (ivIconSeverity == null) {
        break missingId;
      }

      id = R.id.iv_mentioned_disease;
      ImageView ivMentionedDisease = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (ivMentionedDisease == null) {
        break missingId;
      }

      // Unlike the other image views, this one is cast to the circle image view subclass.
      id = R.id.iv_profPictAuthor;
      CircleImageView ivProfPictAuthor = (CircleImageView) ViewLookup.findChildViewById(rootView, id);
      if (ivProfPictAuthor == null) {
        break missingId;
      }

      id = R.id.iv_send_question;
      ImageView ivSendQuestion = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (ivSendQuestion == null) {
        break missingId;
      }

      id = R.id.iv_status_premium;
      ImageView ivStatusPremium = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (ivStatusPremium == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_feed;
      ImageView ivToolbarFeed = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (ivToolbarFeed == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_fruit;
      LinearLayout llFruit = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (llFruit == null) {
        break missingId;
      }

      id = R.id.ll_fruitAndSeverity;
      LinearLayout llFruitAndSeverity = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (llFruitAndSeverity == null) {
        break missingId;
      }

      id = R.id.ll_mentioned_disease_content;
      LinearLayout llMentionedDiseaseContent = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (llMentionedDiseaseContent == null) {
        break missingId;
      }

      id = R.id.ll_severity;
      LinearLayout llSeverity = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (llSeverity == null) {
        break missingId;
      }

      id = R.id.ll_status_premium;
      LinearLayout llStatusPremium = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (llStatusPremium == null) {
        break missingId;
      }

      id = R.id.progressBar_postComment;
      ProgressBar progressBarPostComment = (ProgressBar) ViewLookup.findChildViewById(rootView, id);
      if (progressBarPostComment == null) {
        break missingId;
      }

      id = R.id.rl_answer_form;
      RelativeLayout rlAnswerForm = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
      if (rlAnswerForm == null) {
        break missingId;
      }

      id = R.id.rl_answer_form_not_login;
      RelativeLayout rlAnswerFormNotLogin = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
      if (rlAnswerFormNotLogin == null) {
        break missingId;
      }

      id = R.id.rl_image_question;
      RelativeLayout rlImageQuestion = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
      if (rlImageQuestion == null) {
        break missingId;
      }

      id = R.id.rl_mentioned_disease;
      RelativeLayout rlMentionedDisease = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
      if (rlMentionedDisease == null) {
        break missingId;
      }

      id = R.id.rl_profPictAuthor;
      RelativeLayout rlProfPictAuthor = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
      if (rlProfPictAuthor == null) {
        break missingId;
      }

      // No lookup for this one: the root itself fills the coordinatorLayout parameter, so id keeps
      // the previous value and a root of another class throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.rv_detail_question;
      RecyclerView rvDetailQuestion = (RecyclerView) ViewLookup.findChildViewById(rootView, id);
      if (rvDetailQuestion == null) {
        break missingId;
      }

      id = R.id.rv_reply;
      RecyclerView rvReply = (RecyclerView) ViewLookup.findChildViewById(rootView, id);
      if (rvReply == null) {
        break missingId;
      }

      id = R.id.scrollView_detailMessage;
      NestedScrollView scrollViewDetailMessage = (NestedScrollView) ViewLookup.findChildViewById(rootView, id);
      if (scrollViewDetailMessage == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // Found as a plain View because it is handed to the nested binding instead of being stored;
      // the null check comes first, so this method reports a missing shimmerLayout id itself.
      View shimmerLayout = ViewLookup.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // This method does not look up the included layout's inner views; those are left to the
      // nested bind.
      ShimmerPlaceholderBinding shimmer = ShimmerPlaceholderBinding.bind(shimmerLayout);

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewLookup.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Needed for bind to succeed, but only passed to the constructor, which does not store it.
      id = R.id.tv_27;
      TextView tv27 = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (tv27 == null) {
        break missingId;
      }

      id = R.id.tv_authorAddress;
      TextView tvAuthorAddress = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (tvAuthorAddress == null) {
        break missingId;
      }

      id = R.id.tv_authorDate;
      TextView tvAuthorDate = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (tvAuthorDate == null) {
        break missingId;
      }

      id = R.id.tv_authorName;
      TextView tvAuthorName = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_author_time;
      TextView tvAuthorTime = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (tvAuthorTime == null) {
        break missingId;
      }

      id = R.id.tv_avatarName;
      TextView tvAvatarName = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (tvAvatarName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_fruitName;
      TextView tvFruitName = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (tvFruitName == null) {
        break missingId;
      }

      id = R.id.tv_mentioned_general_name;
      TextView tvMentionedGeneralName = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (tvMentionedGeneralName == null) {
        break missingId;
      }

      id = R.id.tv_mentioned_latin_name;
      TextView tvMentionedLatinName = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (tvMentionedLatinName == null) {
        break missingId;
      }

      id = R.id.tv_no_reply;
      TextView tvNoReply = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (tvNoReply == null) {
        break missingId;
      }

      id = R.id.tv_not_logged_in;
      TextView tvNotLoggedIn = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (tvNotLoggedIn == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_runningTime;
      TextView tvRunningTime = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (tvRunningTime == null) {
        break missingId;
      }

      id = R.id.tv_severity;
      TextView tvSeverity = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (tvSeverity == null) {
        break missingId;
      }

      id = R.id.tv_symptoms;
      TextView tvSymptoms = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (tvSymptoms == null) {
        break missingId;
      }

      id = R.id.view_separator;
      // Kept as a plain View with no cast, so any view class under this id passes.
      View viewSeparator = ViewLookup.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.view_space_bottom;
      // As with viewSeparator, no cast is applied; this one is also stored as the viewSpaceBottom
      // field.
      View viewSpaceBottom = ViewLookup.findChildViewById(rootView, id);
      if (viewSpaceBottom == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; arguments are positional against
      // the constructor's parameter list.
      return new ActivityDetailPostBinding((CoordinatorLayout) rootView, appBarLayout, btnLogin,
          btnMentionedEdit, btnMentionedRemove, clData, etAnswer, flexLayoutAuthor, ivAddDisease,
          ivDetailPostDot, ivIconFruit, ivIconSeverity, ivMentionedDisease, ivProfPictAuthor,
          ivSendQuestion, ivStatusPremium, ivToolbarFeed, llContent, llFruit, llFruitAndSeverity,
          llMentionedDiseaseContent, llSeverity, llStatusPremium, progressBarPostComment,
          rlAnswerForm, rlAnswerFormNotLogin, rlImageQuestion, rlMentionedDisease, rlProfPictAuthor,
          coordinatorLayout, rvDetailQuestion, rvReply, scrollViewDetailMessage, shimmer, toolbar,
          tv27, tvAuthorAddress, tvAuthorDate, tvAuthorName, tvAuthorTime, tvAvatarName,
          tvDescription, tvFruitName, tvMentionedGeneralName, tvMentionedLatinName, tvNoReply,
          tvNotLoggedIn, tvReply, tvRunningTime, tvSeverity, tvSymptoms, viewSeparator,
          viewSpaceBottom);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing toolbar reads
    // "Missing required view with ID: com.welnovel.drtania:id/toolbar". An id unknown to these
    // resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers catching that type also catch a
    // missing view; the message is the fixed prefix joined to the resource name computed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_detail_message layout into one object, so callers reach each
 * child through a final field instead of repeated lookups. Callers either use one of the two
 * inflate methods, which hand the new root to bind, or pass an already inflated root straight to
 * bind. bind looks up every required child in a fixed order and stops at the first absent one,
 * throwing with that child's resource name. Only when all are present does it call the private
 * constructor. The root must be a CoordinatorLayout, because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewFinder;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class DetailMessageBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; it is the very view given to bind, not
   * a copy or a child.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as a TextView rather than a Button, so callers have only the TextView API here, which
   * still covers click listeners and text.
   */
  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final ImageView ivAddDisease;

  @NonNull
  public final ImageView ivFruit;

  @NonNull
  public final ImageView ivSendQuestion;

  @NonNull
  public final ImageView ivSeverity;

  @NonNull
  public final LinearLayout llCompleted;

  @NonNull
  public final LinearLayout llFruit;

  @NonNull
  public final LinearLayout llSeverity;

  @NonNull
  public final ProgressBar progressBarPostComment;

  @NonNull
  public final RelativeLayout rlAnswerForm;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * No adapter is set on either list here; the caller supplies one before any rows appear.
   */
  @NonNull
  public final RecyclerView rvQuestionImages;

  @NonNull
  public final RecyclerView rvReplies;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFruitName;

  @NonNull
  public final TextView tvInfoTop;

  @NonNull
  public final TextView tvNamaAvatarAlt;

  @NonNull
  public final TextView tvNoReply;

  @NonNull
  public final TextView tvQuestionDate;

  @NonNull
  public final TextView tvQuestionTime;

  @NonNull
  public final TextView tvRunningTime;

  @NonNull
  public final TextView tvSeverity;

  @NonNull
  public final TextView tvSymptoms;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewSpace;

  public final ImageView ivDisease;

  public final ImageView ivProfPic;

  public final LinearLayout llContent;

  public final RelativeLayout rlAnswerFormNotLogin;

  public final TextView tvGeneralName;

  public final TextView tvLatinName;

  public final TextView tvNotLoggedIn;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * parameter order must match the positional call at the end of bind.
   */
  private DetailMessageBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView btnComplete, @NonNull MaterialButton btnEdit, @NonNull Button btnLogin,
      @NonNull ConstraintLayout clData, @NonNull EditText etAnswer,
      @NonNull FlexboxLayout flexLayoutUser, @NonNull ImageView ivAddDisease,
      @NonNull ImageView ivDisease, @NonNull ImageView ivFruit, @NonNull ImageView ivProfPic,
      @NonNull ImageView ivSendQuestion, @NonNull ImageView ivSeverity,
      @NonNull LinearLayout llCompleted, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llFruit, @NonNull LinearLayout llSeverity,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBarPostComment,
      @NonNull RelativeLayout rlAnswerForm, @NonNull RelativeLayout rlAnswerFormNotLogin,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlMentionedDisease,
      @NonNull RelativeLayout rlProfpict, @NonNull RelativeLayout rlQuestionImages,
      @NonNull RelativeLayout rlTopBar, @NonNull RecyclerView rvQuestionImages,
      @NonNull RecyclerView rvReplies, @NonNull ImageView separator,
      @NonNull TextView separator2, @NonNull View separator3,
      @NonNull CoordinatorLayout root, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvDescription, @NonNull TextView tvFruitName,
      @NonNull TextView tvGeneralName, @NonNull TextView tvInfoTop, @NonNull TextView tvLatinName,
      @NonNull TextView tvNamaAvatarAlt, @NonNull TextView tvNoReply,
      @NonNull TextView tvNotLoggedIn, @NonNull TextView tvQuestionDate,
      @NonNull TextView tvQuestionTime, @NonNull TextView tvReplies,
      @NonNull TextView tvRunningTime, @NonNull TextView tvSeverity, @NonNull TextView tvSymptoms,
      @NonNull TextView tvUserName, @NonNull View viewSpace) {
    // Only assigns references; nothing in a view is changed, so building a binding has no visible
    // effect on the screen.
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.etAnswer = etAnswer;
    this.ivAddDisease = ivAddDisease;
    this.ivFruit = ivFruit;
    this.ivSendQuestion = ivSendQuestion;
    this.ivSeverity = ivSeverity;
    this.llCompleted = llCompleted;
    this.llFruit = llFruit;
    this.llSeverity = llSeverity;
    this.progressBarPostComment = progressBarPostComment;
    this.rlAnswerForm = rlAnswerForm;
    this.rlContent = rlContent;
    this.rvQuestionImages = rvQuestionImages;
    this.rvReplies = rvReplies;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvDescription = tvDescription;
    this.tvFruitName = tvFruitName;
    this.tvInfoTop = tvInfoTop;
    this.tvNamaAvatarAlt = tvNamaAvatarAlt;
    this.tvNoReply = tvNoReply;
    this.tvQuestionDate = tvQuestionDate;
    this.tvQuestionTime = tvQuestionTime;
    this.tvRunningTime = tvRunningTime;
    this.tvSeverity = tvSeverity;
    this.tvSymptoms = tvSymptoms;
    this.tvUserName = tvUserName;
    this.viewSpace = viewSpace;
    this.ivDisease = ivDisease;
    this.ivProfPic = ivProfPic;
    this.llContent = llContent;
    this.rlAnswerFormNotLogin = rlAnswerFormNotLogin;
    this.tvGeneralName = tvGeneralName;
    this.tvLatinName = tvLatinName;
    this.tvNotLoggedIn = tvNotLoggedIn;
  }

  /**
   * Returns the exact object bind received, which is the view to hand to setContentView or to a
   * parent to display the tree.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must attach it, for example by passing getRoot() to setContentView.
   */
  @NonNull
  public static DetailMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attach and then adds the root by hand when attachToParent is
   * true, so bind always receives the layout's own root and never the parent. With attachToParent
   * true, parent must be non-null or addView is called on null and throws NullPointerException.
   */
  @NonNull
  public static DetailMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false still lets the inflater build the root's layout params
    // from that parent's type, which is the standard LayoutInflater behaviour.
    View root = inflater.inflate(R.layout.activity_detail_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root from any source, such as a view inflated elsewhere; every listed id must be
   * found, otherwise a NullPointerException naming the first missing id is thrown, and the root
   * must be a CoordinatorLayout or the cast below fails.
   */
  @NonNull
  public static DetailMessageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // The labeled block lets each failed check jump straight past the return; the block never
    // completes normally, so reaching the code after it always means id holds a lookup that
    // returned null.
    missingId: {
      // id is set before each lookup so the break carries the matching id; for example, if only
      // btn_edit is missing, the block exits at the third check with id equal to the btn_edit id.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewFinder.findChildViewById(rootView, R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing, the error names only
      // the one earliest in the sequence; fixing it can reveal the next on a later run.
      id = R.id.btn_complete;
      TextView btnComplete = ViewFinder.findChildViewById(rootView, R.id.btn_complete);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      MaterialButton btnEdit = ViewFinder.findChildViewById(rootView, R.id.btn_edit);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewFinder.findChildViewById(rootView, R.id.btn_login);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cl_data;
      ConstraintLayout clData = ViewFinder.findChildViewById(rootView, R.id.cl_data);
      if (clData == null) {
        break missingId;
      }

      id = R.id.et_answer;
      EditText etAnswer = ViewFinder.findChildViewById(rootView, R.id.et_answer);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.flexLayout_user;
      FlexboxLayout flexLayoutUser = ViewFinder.findChildViewById(rootView, R.id.flexLayout_user);
      if (flexLayoutUser == null) {
        break missingId;
      }

      id = R.id.iv_add_disease;
      ImageView ivAddDisease = ViewFinder.findChildViewById(rootView, R.id.iv_add_disease);
      if (ivAddDisease == null) {
        break missingId;
      }

      id = R.id.iv_disease;
      ImageView ivDisease = ViewFinder.findChildViewById(rootView, R.id.iv_disease);
      if (ivDisease == null) {
        break missingId;
      }

      id = R.id.iv_fruit;
      ImageView ivFruit = ViewFinder.findChildViewById(rootView, R.id.iv_fruit);
      if (ivFruit == null) {
        break missingId;
      }

      id = R.id.iv_prof_pic;
      ImageView ivProfPic = ViewFinder.findChildViewById(rootView, R.id.iv_prof_pic);
      if (ivProfPic == null) {
        break missingId;
      }

      id = R.id.iv_send_question;
      ImageView ivSendQuestion = ViewFinder.findChildViewById(rootView, R.id.iv_send_question);
      if (ivSendQuestion == null) {
        break missingId;
      }

      id = R.id.iv_severity;
      ImageView ivSeverity = ViewFinder.findChildViewById(rootView, R.id.iv_severity);
      if (ivSeverity == null) {
        break missingId;
      }

      id = R.id.ll_completed;
      LinearLayout llCompleted = ViewFinder.findChildViewById(rootView, R.id.ll_completed);
      if (llCompleted == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewFinder.findChildViewById(rootView, R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_fruit;
      LinearLayout llFruit = ViewFinder.findChildViewById(rootView, R.id.ll_fruit);
      if (llFruit == null) {
        break missingId;
      }

      id = R.id.ll_severity;
      LinearLayout llSeverity = ViewFinder.findChildViewById(rootView, R.id.ll_severity);
      if (llSeverity == null) {
        break missingId;
      }

      // Views that the constructor does not store are still required here, so removing one from
      // the layout breaks bind even though no field exposes it.
      id = R.id.nested_scrollView;
      NestedScrollView nestedScrollView = ViewFinder.findChildViewById(rootView, R.id.nested_scrollView);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar_postComment;
      ProgressBar progressBarPostComment = ViewFinder.findChildViewById(rootView, R.id.progressBar_postComment);
      if (progressBarPostComment == null) {
        break missingId;
      }

      id = R.id.rl_answer_form;
      RelativeLayout rlAnswerForm = ViewFinder.findChildViewById(rootView, R.id.rl_answer_form);
      if (rlAnswerForm == null) {
        break missingId;
      }

      id = R.id.rl_answer_form_not_login;
      RelativeLayout rlAnswerFormNotLogin = ViewFinder.findChildViewById(rootView, R.id.rl_answer_form_not_login);
      if (rlAnswerFormNotLogin == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewFinder.findChildViewById(rootView, R.id.rl_content);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_mentioned_disease;
      RelativeLayout rlMentionedDisease = ViewFinder.findChildViewById(rootView, R.id.rl_mentioned_disease);
      if (rlMentionedDisease == null) {
        break missingId;
      }

      id = R.id.rl_profpict;
      RelativeLayout rlProfpict = ViewFinder.findChildViewById(rootView, R.id.rl_profpict);
      if (rlProfpict == null) {
        break missingId;
      }

      id = R.id.rl_question_images;
      RelativeLayout rlQuestionImages = ViewFinder.findChildViewById(rootView, R.id.rl_question_images);
      if (rlQuestionImages == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewFinder.findChildViewById(rootView, R.id.rl_top_bar);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.rv_question_images;
      RecyclerView rvQuestionImages = ViewFinder.findChildViewById(rootView, R.id.rv_question_images);
      if (rvQuestionImages == null) {
        break missingId;
      }

      id = R.id.rv_replies;
      RecyclerView rvReplies = ViewFinder.findChildViewById(rootView, R.id.rv_replies);
      if (rvReplies == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = ViewFinder.findChildViewById(rootView, R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_2;
      TextView separator2 = ViewFinder.findChildViewById(rootView, R.id.separator_2);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator_3;
      View separator3 = ViewFinder.findChildViewById(rootView, R.id.separator_3);
      if (separator3 == null) {
        break missingId;
      }

      // The cast runs only after separator_3 was found, so a root of another type fails here with
      // ClassCastException rather than with the missing-view message. The same rootView is cast
      // again for the constructor's first argument, so root and rootView are one object.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewFinder.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewFinder.findChildViewById(rootView, R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewFinder.findChildViewById(rootView, R.id.tv_description);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_fruit_name;
      TextView tvFruitName = ViewFinder.findChildViewById(rootView, R.id.tv_fruit_name);
      if (tvFruitName == null) {
        break missingId;
      }

      id = R.id.tv_general_name;
      TextView tvGeneralName = ViewFinder.findChildViewById(rootView, R.id.tv_general_name);
      if (tvGeneralName == null) {
        break missingId;
      }

      id = R.id.tv_info_top;
      TextView tvInfoTop = ViewFinder.findChildViewById(rootView, R.id.tv_info_top);
      if (tvInfoTop == null) {
        break missingId;
      }

      id = R.id.tv_latin_name;
      TextView tvLatinName = ViewFinder.findChildViewById(rootView, R.id.tv_latin_name);
      if (tvLatinName == null) {
        break missingId;
      }

      // This resource id keeps the camelCase spelling tvNamaAvatarAlt, unlike the snake_case ids
      // around it, so the layout and any error message use that exact spelling.
      id = R.id.tvNamaAvatarAlt;
      TextView tvNamaAvatarAlt = ViewFinder.findChildViewById(rootView, R.id.tvNamaAvatarAlt);
      if (tvNamaAvatarAlt == null) {
        break missingId;
      }

      id = R.id.tv_no_reply;
      TextView tvNoReply = ViewFinder.findChildViewById(rootView, R.id.tv_no_reply);
      if (tvNoReply == null) {
        break missingId;
      }

      id = R.id.tv_not_logged_in;
      TextView tvNotLoggedIn = ViewFinder.findChildViewById(rootView, R.id.tv_not_logged_in);
      if (tvNotLoggedIn == null) {
        break missingId;
      }

      id = R.id.tv_question_date;
      TextView tvQuestionDate = ViewFinder.findChildViewById(rootView, R.id.tv_question_date);
      if (tvQuestionDate == null) {
        break missingId;
      }

      id = R.id.tv_question_time;
      TextView tvQuestionTime = ViewFinder.findChildViewById(rootView, R.id.tv_question_time);
      if (tvQuestionTime == null) {
        break missingId;
      }

      id = R.id.tv_replies;
      TextView tvReplies = ViewFinder.findChildViewById(rootView, R.id.tv_replies);
      if (tvReplies == null) {
        break missingId;
      }

      id = R.id.tv_running_time;
      TextView tvRunningTime = ViewFinder.findChildViewById(rootView, R.id.tv_running_time);
      if (tvRunningTime == null) {
        break missingId;
      }

      id = R.id.tv_severity;
      TextView tvSeverity = ViewFinder.findChildViewById(rootView, R.id.tv_severity);
      if (tvSeverity == null) {
        break missingId;
      }

      id = R.id.tv_symptoms;
      TextView tvSymptoms = ViewFinder.findChildViewById(rootView, R.id.tv_symptoms);
      if (tvSymptoms == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewFinder.findChildViewById(rootView, R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      // Last check; only once it passes is every view looked up in this block known to be
      // non-null.
      id = R.id.view_space;
      View viewSpace = ViewFinder.findChildViewById(rootView, R.id.view_space);
      if (viewSpace == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, TextView above all, so swapping two of
      // them here or in the constructor would compile and silently bind the wrong views to the
      // fields.
      return new DetailMessageBinding((CoordinatorLayout) rootView, appBarLayout, btnComplete,
          btnEdit, btnLogin, clData, etAnswer, flexLayoutUser, ivAddDisease, ivDisease, ivFruit,
          ivProfPic, ivSendQuestion, ivSeverity, llCompleted, llContent, llFruit, llSeverity,
          nestedScrollView, progressBarPostComment, rlAnswerForm, rlAnswerFormNotLogin, rlContent,
          rlMentionedDisease, rlProfpict, rlQuestionImages, rlTopBar, rvQuestionImages, rvReplies,
          separator, separator2, separator3, root, toolbar, tvAddress, tvDescription, tvFruitName,
          tvGeneralName, tvInfoTop, tvLatinName, tvNamaAvatarAlt, tvNoReply, tvNotLoggedIn,
          tvQuestionDate, tvQuestionTime, tvReplies, tvRunningTime, tvSeverity, tvSymptoms,
          tvUserName, viewSpace);
    }
    // Reached only through a break, so id names a lookup that returned null. getResourceName turns
    // it into the package:type/entry form, so a missing tv_symptoms gives a message ending in
    // id/tv_symptoms. If the id itself is unknown to the resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no catch, and a layout lacking a view
    // fails at bind time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

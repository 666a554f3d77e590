/*
 * Gives typed access to a layout rooted in a NestedScrollView, built around four groups of views
 * whose ids share the words benefit, collect, how and what. Each group has a title row
 * (LinearLayout), a content container (FrameLayout) and a dropdown image (ImageView). bind is the
 * only factory. It looks up every required id in a fixed order and throws with the name of the
 * first missing one; otherwise it passes the found views to the private constructor. Callers
 * supply a root that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class LayoutPetaniSuperBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The dropdown images are set from iv_dropdown_benefit, iv_dropdown_collect, iv_dropdown_how and
   * iv_dropdown_what.
   */
  @NonNull
  public final ImageView ivDropdownBenefit;

  @NonNull
  public final ImageView ivDropdownCollect;

  @NonNull
  public final ImageView ivDropdownHow;

  @NonNull
  public final ImageView ivDropdownWhat;

  /**
   * Content containers are FrameLayouts and title rows are LinearLayouts, although both kinds of
   * id start with ll_. The casts in bind follow these types, so changing a view type in the layout
   * means changing the cast, the field and the constructor parameter together.
   */
  @NonNull
  public final FrameLayout llSuperFarmerBenefitContent;

  @NonNull
  public final LinearLayout llSuperFarmerBenefitTitle;

  @NonNull
  public final FrameLayout llSuperFarmerCollectContent;

  @NonNull
  public final LinearLayout llSuperFarmerCollectTitle;

  @NonNull
  public final FrameLayout llSuperFarmerHowContent;

  @NonNull
  public final LinearLayout llSuperFarmerHowTitle;

  @NonNull
  public final FrameLayout llSuperFarmerWhatContent;

  @NonNull
  public final LinearLayout llSuperFarmerWhatTitle;

  /**
   * Parameters arrive in the order bind looks them up, which is alphabetical by id: benefit,
   * collect, how and what, with content before title in each group.
   */
  private LayoutPetaniSuperBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivDropdownBenefit, @NonNull ImageView ivDropdownCollect,
      @NonNull ImageView ivDropdownHow, @NonNull ImageView ivDropdownWhat,
      @NonNull ImageView ivPicture, @NonNull FrameLayout llSuperFarmerBenefitContent,
      @NonNull LinearLayout llSuperFarmerBenefitTitle,
      @NonNull FrameLayout llSuperFarmerCollectContent,
      @NonNull LinearLayout llSuperFarmerCollectTitle,
      @NonNull FrameLayout llSuperFarmerHowContent, @NonNull LinearLayout llSuperFarmerHowTitle,
      @NonNull FrameLayout llSuperFarmerWhatContent, @NonNull LinearLayout llSuperFarmerWhatTitle,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDropdownBenefit = ivDropdownBenefit;
    this.ivDropdownCollect = ivDropdownCollect;
    this.ivDropdownHow = ivDropdownHow;
    this.ivDropdownWhat = ivDropdownWhat;
    this.llSuperFarmerBenefitContent = llSuperFarmerBenefitContent;
    this.llSuperFarmerBenefitTitle = llSuperFarmerBenefitTitle;
    this.llSuperFarmerCollectContent = llSuperFarmerCollectContent;
    this.llSuperFarmerCollectTitle = llSuperFarmerCollectTitle;
    this.llSuperFarmerHowContent = llSuperFarmerHowContent;
    this.llSuperFarmerHowTitle = llSuperFarmerHowTitle;
    this.llSuperFarmerWhatContent = llSuperFarmerWhatContent;
    this.llSuperFarmerWhatTitle = llSuperFarmerWhatTitle;
  }

  /**
   * Returns the same view that was passed to bind, cast to NestedScrollView.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * If iv_picture is absent, the four dropdown lookups succeed and the fifth sets id to
   * R.id.iv_picture and breaks out, so the thrown message names that id. None of the ll_ and tv_
   * ids after it are checked. A view found with the wrong type fails its cast with
   * ClassCastException rather than producing this message.
   */
  @NonNull
  public static LayoutPetaniSuperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_dropdown_benefit;
      ImageView ivDropdownBenefit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownBenefit == null) {
        break missingId;
      }

      id = R.id.iv_dropdown_collect;
      ImageView ivDropdownCollect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownCollect == null) {
        break missingId;
      }

      id = R.id.iv_dropdown_how;
      ImageView ivDropdownHow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownHow == null) {
        break missingId;
      }

      id = R.id.iv_dropdown_what;
      ImageView ivDropdownWhat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownWhat == null) {
        break missingId;
      }

      // iv_picture must exist and be an ImageView for bind to return, and a missing one is
      // reported by name like any other id.
      id = R.id.iv_picture;
      ImageView ivPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ll_super_farmer_benefit_content;
      FrameLayout llSuperFarmerBenefitContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSuperFarmerBenefitContent == null) {
        break missingId;
      }

      id = R.id.ll_super_farmer_benefit_title;
      LinearLayout llSuperFarmerBenefitTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSuperFarmerBenefitTitle == null) {
        break missingId;
      }

      id = R.id.ll_super_farmer_collect_content;
      FrameLayout llSuperFarmerCollectContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSuperFarmerCollectContent == null) {
        break missingId;
      }

      id = R.id.ll_super_farmer_collect_title;
      LinearLayout llSuperFarmerCollectTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSuperFarmerCollectTitle == null) {
        break missingId;
      }

      id = R.id.ll_super_farmer_how_content;
      FrameLayout llSuperFarmerHowContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSuperFarmerHowContent == null) {
        break missingId;
      }

      id = R.id.ll_super_farmer_how_title;
      LinearLayout llSuperFarmerHowTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSuperFarmerHowTitle == null) {
        break missingId;
      }

      id = R.id.ll_super_farmer_what_content;
      FrameLayout llSuperFarmerWhatContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSuperFarmerWhatContent == null) {
        break missingId;
      }

      id = R.id.ll_super_farmer_what_title;
      LinearLayout llSuperFarmerWhatTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSuperFarmerWhatTitle == null) {
        break missingId;
      }

      // tv_subtitle and tv_title are the last checks, so a layout lacking them fails only after
      // all the group views have been found.
      id = R.id.tv_subtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a NestedScrollView throws
      // ClassCastException only when every child id is present.
      return new LayoutPetaniSuperBinding((NestedScrollView) rootView, ivDropdownBenefit,
          ivDropdownCollect, ivDropdownHow, ivDropdownWhat, ivPicture, llSuperFarmerBenefitContent,
          llSuperFarmerBenefitTitle, llSuperFarmerCollectContent, llSuperFarmerCollectTitle,
          llSuperFarmerHowContent, llSuperFarmerHowTitle, llSuperFarmerWhatContent,
          llSuperFarmerWhatTitle, tvSubtitle, tvTitle);
    }
    // Example message: "Missing required view with ID: com.welnovel.drtania:id/iv_picture".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every field of a returned binding non-null, as the
    // @NonNull annotations state.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

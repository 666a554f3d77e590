/*
 * Wraps the add-post screen's view tree so callers get typed references to its toolbar, scroll
 * area, text input, image list, status labels, send button and four nested layout bindings. The
 * inflate overloads load activity_community_add_post and hand its root to bind, which resolves
 * each required id in a fixed order and fails on the first one absent. Every reference is final
 * and set once in the private constructor, so an instance is obtained only through inflate or bind
 * and stays tied to one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class CommunityAddPostBinding {
  /**
   * Private, and reached through getRoot, which types it as the CoordinatorLayout that bind casts
   * the root to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The four included layouts are held as their own binding objects rather than raw views, so
   * their inner views are reached through these objects.
   */
  @NonNull
  public final WeatherBinding2 locationLayout;

  @NonNull
  public final RootLinearBinding imageLayout;

  @NonNull
  public final CheckboxGroupBinding checkboxLayout;

  @NonNull
  public final TanyaAhliBinding radioGroupLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText problemDesc;

  @NonNull
  public final ImageView cropFruitImage;

  @NonNull
  public final NestedScrollView addPostScroll;

  @NonNull
  public final LayoutAddPostPurposeBinding purposeLayout;

  @NonNull
  public final LinearLayout cropLayout;

  @NonNull
  public final RecyclerView problemsImageList;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView cropFruitName;

  @NonNull
  public final TextView imageEmpty;

  @NonNull
  public final TextView plantNotChosen;

  @NonNull
  public final TextView problemTitle;

  @NonNull
  public final TextView problemDescEmpty;

  @NonNull
  public final TextView selectPlant;

  @NonNull
  public final MaterialButton sendButton;

  /**
   * Reached only through bind, which passes each argument after confirming it is non-null. The
   * argument order must match the call at the end of bind, because several neighbouring parameters
   * share a type and a swap would still compile.
   */
  private CommunityAddPostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WeatherBinding2 locationLayout,
      @NonNull RootLinearBinding imageLayout,
      @NonNull CheckboxGroupBinding checkboxLayout,
      @NonNull TanyaAhliBinding radioGroupLayout, @NonNull View divider1,
      @NonNull View divider2, @NonNull EditText problemDesc, @NonNull ImageView cropFruitImage,
      @NonNull NestedScrollView addPostScroll,
      @NonNull LayoutAddPostPurposeBinding purposeLayout, @NonNull LinearLayout cropLayout,
      @NonNull RecyclerView problemsImageList, @NonNull MaterialToolbar toolbar,
      @NonNull TextView cropFruitName, @NonNull TextView imageEmpty,
      @NonNull TextView plantNotChosen, @NonNull TextView problemTitle,
      @NonNull TextView problemDescEmpty, @NonNull TextView selectPlant,
      @NonNull MaterialButton sendButton) {
    this.rootView = rootView;
    this.locationLayout = locationLayout;
    this.imageLayout = imageLayout;
    this.checkboxLayout = checkboxLayout;
    this.radioGroupLayout = radioGroupLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.problemDesc = problemDesc;
    this.cropFruitImage = cropFruitImage;
    this.addPostScroll = addPostScroll;
    this.purposeLayout = purposeLayout;
    this.cropLayout = cropLayout;
    this.problemsImageList = problemsImageList;
    this.toolbar = toolbar;
    this.cropFruitName = cropFruitName;
    this.imageEmpty = imageEmpty;
    this.plantNotChosen = plantNotChosen;
    this.problemTitle = problemTitle;
    this.problemDescEmpty = problemDescEmpty;
    this.selectPlant = selectPlant;
    this.sendButton = sendButton;
  }

  /**
   * Returns the root of the tree; every public view field was found beneath it.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so no parent supplies layout params and nothing is attached.
   */
  @NonNull
  public static CommunityAddPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, since addView is then called on
   * it.
   */
  @NonNull
  public static CommunityAddPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here. The explicit addView below does the attaching, and the root returned is always
    // the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.activity_community_add_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves views in a fixed order and stops at the first absent id, so only that id is reported
   * even when several are missing. A root that is not a CoordinatorLayout throws
   * ClassCastException at the final cast.
   */
  @NonNull
  public static CommunityAddPostBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Any break out of this labeled block lands on the error path below, with id still holding the
    // id that failed.
    missingId: {
      id = R.id.content_add_post_location;
      // Included layouts are fetched as plain Views and wrapped by their binding's bind before the
      // next lookup runs.
      View contentAddPostLocation = ViewBindings.findChildViewById(rootView, id);
      if (contentAddPostLocation == null) {
        break missingId;
      }
      WeatherBinding2 binding_contentAddPostLocation = WeatherBinding2.bind(contentAddPostLocation);

      id = R.id.content_problem_triple_image;
      View contentProblemTripleImage = ViewBindings.findChildViewById(rootView, id);
      if (contentProblemTripleImage == null) {
        break missingId;
      }
      RootLinearBinding binding_contentProblemTripleImage = RootLinearBinding.bind(contentProblemTripleImage);

      id = R.id.content_problems_checkbox;
      View contentProblemsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (contentProblemsCheckbox == null) {
        break missingId;
      }
      CheckboxGroupBinding binding_contentProblemsCheckbox = CheckboxGroupBinding.bind(contentProblemsCheckbox);

      id = R.id.content_problems_radio_group;
      View contentProblemsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentProblemsRadioGroup == null) {
        break missingId;
      }
      TanyaAhliBinding binding_contentProblemsRadioGroup = TanyaAhliBinding.bind(contentProblemsRadioGroup);

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.et_problem_desc;
      // The generic lookup is assigned straight to the expected widget type. A view of another
      // type under this id fails with ClassCastException here, not with the missing-view error.
      EditText problemDesc = ViewBindings.findChildViewById(rootView, id);
      if (problemDesc == null) {
        break missingId;
      }

      id = R.id.iv_crop_fruit;
      ImageView cropFruitImage = ViewBindings.findChildViewById(rootView, id);
      if (cropFruitImage == null) {
        break missingId;
      }

      id = R.id.layout_add_post;
      NestedScrollView addPostScroll = ViewBindings.findChildViewById(rootView, id);
      if (addPostScroll == null) {
        break missingId;
      }

      id = R.id.layout_add_post_purpose;
      View layoutAddPostPurpose = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPostPurpose == null) {
        break missingId;
      }
      LayoutAddPostPurposeBinding binding_layoutAddPostPurpose = LayoutAddPostPurposeBinding.bind(layoutAddPostPurpose);

      id = R.id.ll_crop;
      LinearLayout cropLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropLayout == null) {
        break missingId;
      }

      id = R.id.rv_problems_image;
      RecyclerView problemsImageList = ViewBindings.findChildViewById(rootView, id);
      if (problemsImageList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_crop_fruit_name;
      TextView cropFruitName = ViewBindings.findChildViewById(rootView, id);
      if (cropFruitName == null) {
        break missingId;
      }

      id = R.id.tv_image_empty;
      TextView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.tv_plant_not_chosen;
      TextView plantNotChosen = ViewBindings.findChildViewById(rootView, id);
      if (plantNotChosen == null) {
        break missingId;
      }

      id = R.id.tv_problem;
      TextView problemTitle = ViewBindings.findChildViewById(rootView, id);
      if (problemTitle == null) {
        break missingId;
      }

      id = R.id.tv_problem_desc_empty;
      TextView problemDescEmpty = ViewBindings.findChildViewById(rootView, id);
      if (problemDescEmpty == null) {
        break missingId;
      }

      id = R.id.tv_select_plant;
      TextView selectPlant = ViewBindings.findChildViewById(rootView, id);
      if (selectPlant == null) {
        break missingId;
      }

      id = R.id.tv_send;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new CommunityAddPostBinding((CoordinatorLayout) rootView,
          binding_contentAddPostLocation, binding_contentProblemTripleImage,
          binding_contentProblemsCheckbox, binding_contentProblemsRadioGroup, divider1, divider2,
          problemDesc, cropFruitImage, addPostScroll, binding_layoutAddPostPurpose, cropLayout,
          problemsImageList, toolbar, cropFruitName, imageEmpty, plantNotChosen, problemTitle,
          problemDescEmpty, selectPlant, sendButton);
    }
    // getResourceName returns the package:type/entry form. For example, if only the send button is
    // absent, id holds R.id.tv_send and the message ends in id/tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message names the exact absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

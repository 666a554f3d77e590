/*
 * Inflates or binds a list item whose CardView root holds a clickable frame, a decorative view,
 * chevron and image views, and content and title text views. Four of them become final public
 * fields. bind resolves seven ids in order and throws a NullPointerException naming the first
 * absent one, so an item layout must contain all seven.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.binding.ViewFinder;

import com.welnovel.drtania.R;

public final class RequirementItemBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Filled from R.id.clickable and typed as FrameLayout. The view with that id must be a
   * FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout clickable;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView requirementContent;

  @NonNull
  public final TextView requirementTitle;

  /**
   * decorationCircle, ivChevron and llRequirementContent are required by bind but are accepted
   * here without being stored.
   */
  private RequirementItemBinding(@NonNull CardView rootView, @NonNull FrameLayout clickable,
      @NonNull View decorationCircle, @NonNull ImageView ivChevron, @NonNull ImageView ivImage,
      @NonNull LinearLayout llRequirementContent, @NonNull TextView requirementContent,
      @NonNull TextView requirementTitle) {
    this.rootView = rootView;
    this.clickable = clickable;
    this.ivImage = ivImage;
    this.requirementContent = requirementContent;
    this.requirementTitle = requirementTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RequirementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root itself. A parent such as a list container
    // still supplies LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequirementItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clickable;
      FrameLayout clickable = ViewFinder.findChildViewById(rootView, id);
      if (clickable == null) {
        break missingId;
      }

      id = R.id.decoration_circle;
      // Held as a plain View, so any widget type carrying decoration_circle satisfies the check.
      View decorationCircle = ViewFinder.findChildViewById(rootView, id);
      if (decorationCircle == null) {
        break missingId;
      }

      id = R.id.iv_chevron;
      ImageView ivChevron = ViewFinder.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewFinder.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_requirement_content;
      LinearLayout llRequirementContent = ViewFinder.findChildViewById(rootView, id);
      if (llRequirementContent == null) {
        break missingId;
      }

      // requirement_content, a TextView, is looked up separately from ll_requirement_content, its
      // LinearLayout neighbour. Both ids must be present.
      id = R.id.requirement_content;
      TextView requirementContent = ViewFinder.findChildViewById(rootView, id);
      if (requirementContent == null) {
        break missingId;
      }

      id = R.id.requirement_title;
      TextView requirementTitle = ViewFinder.findChildViewById(rootView, id);
      if (requirementTitle == null) {
        break missingId;
      }

      // The CardView cast runs only after all seven children resolve, so a root of another type
      // throws a ClassCastException.
      return new RequirementItemBinding((CardView) rootView, clickable, decorationCircle, ivChevron,
          ivImage, llRequirementContent, requirementContent, requirementTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

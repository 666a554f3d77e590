/*
 * Holds typed references to the views of a detail layout whose root is a LinearLayout. The
 * constructor is private, so the static bind method is the only way to build one, and callers pass
 * a view that is already inflated. bind looks up every required child id in a fixed order and
 * stops at the first one that is absent. It then turns that id into a resource name for the
 * exception message. When all lookups succeed, the constructor keeps three arrows, three
 * expandable containers, three text views and three "view more" labels in public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class DiseaseDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView preventivesArrow;

  @NonNull
  public final ImageView symptomsArrow;

  @NonNull
  public final ImageView triggerArrow;

  @NonNull
  public final LinearLayout preventivesMore;

  @NonNull
  public final LinearLayout symptomsMore;

  @NonNull
  public final LinearLayout triggerMore;

  /**
   * preventivesText is filled from the view with id tv_desc, and symptomsText and triggerText from
   * tv_symptoms_content and tv_trigger_content. The field names differ from the ids they are bound
   * to, so search by id when tracing a field back to the layout.
   */
  @NonNull
  public final TextView preventivesText;

  @NonNull
  public final TextView symptomsText;

  @NonNull
  public final TextView triggerText;

  /**
   * Each label comes from a tv_view_more_ id, while the matching arrow and container come from the
   * ivViewMore and linlayViewMore ids.
   */
  @NonNull
  public final TextView preventivesMoreLabel;

  @NonNull
  public final TextView symptomsMoreLabel;

  @NonNull
  public final TextView triggerMoreLabel;

  /**
   * Parameters arrive in the order bind looks them up, which differs from the field order.
   * Swapping two arguments of the same type would still compile, so keep this list and the call in
   * bind aligned by name.
   */
  private DiseaseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivViewMorePreventives, @NonNull ImageView ivViewMoreSymptoms,
      @NonNull ImageView ivViewMoreTrigger, @NonNull LinearLayout linlayViewMorePreventives,
      @NonNull LinearLayout linlayViewMoreSymptoms, @NonNull LinearLayout linlayViewMoreTrigger,
      @NonNull TextView tvDesc, @NonNull TextView tvSymptomsContent,
      @NonNull TextView tvSymptomsTitle, @NonNull TextView tvSymptomsTrigger,
      @NonNull TextView tvTriggerContent, @NonNull TextView tvViewMorePreventives,
      @NonNull TextView tvViewMoreSymptoms, @NonNull TextView tvViewMoreTrigger) {
    this.rootView = rootView;
    this.preventivesArrow = ivViewMorePreventives;
    this.symptomsArrow = ivViewMoreSymptoms;
    this.triggerArrow = ivViewMoreTrigger;
    this.preventivesMore = linlayViewMorePreventives;
    this.symptomsMore = linlayViewMoreSymptoms;
    this.triggerMore = linlayViewMoreTrigger;
    this.preventivesText = tvDesc;
    this.symptomsText = tvSymptomsContent;
    this.triggerText = tvTriggerContent;
    this.preventivesMoreLabel = tvViewMorePreventives;
    this.symptomsMoreLabel = tvViewMoreSymptoms;
    this.triggerMoreLabel = tvViewMoreTrigger;
  }

  /**
   * Returns the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The labeled block lets each failed lookup leave with a single break, which skips the
   * constructor call and keeps id set to the failing id. Only the first absent id is reported. For
   * example, if tv_desc and tv_trigger_content are both missing, the message names tv_desc and the
   * ids after it are never checked. A view that exists but has a different type fails its cast
   * with ClassCastException instead.
   */
  @NonNull
  public static DiseaseDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivViewMorePreventives;
      ImageView ivViewMorePreventives = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivViewMorePreventives == null) {
        break missingId;
      }

      id = R.id.ivViewMoreSymptoms;
      ImageView ivViewMoreSymptoms = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivViewMoreSymptoms == null) {
        break missingId;
      }

      id = R.id.ivViewMoreTrigger;
      ImageView ivViewMoreTrigger = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivViewMoreTrigger == null) {
        break missingId;
      }

      id = R.id.linlayViewMorePreventives;
      LinearLayout linlayViewMorePreventives = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linlayViewMorePreventives == null) {
        break missingId;
      }

      id = R.id.linlayViewMoreSymptoms;
      LinearLayout linlayViewMoreSymptoms = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linlayViewMoreSymptoms == null) {
        break missingId;
      }

      id = R.id.linlayViewMoreTrigger;
      LinearLayout linlayViewMoreTrigger = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linlayViewMoreTrigger == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_symptoms_content;
      TextView tvSymptomsContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomsContent == null) {
        break missingId;
      }

      id = R.id.tv_symptoms_title;
      TextView tvSymptomsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomsTitle == null) {
        break missingId;
      }

      id = R.id.tv_symptoms_trigger;
      TextView tvSymptomsTrigger = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomsTrigger == null) {
        break missingId;
      }

      id = R.id.tv_trigger_content;
      TextView tvTriggerContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerContent == null) {
        break missingId;
      }

      id = R.id.tv_view_more_preventives;
      TextView tvViewMorePreventives = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewMorePreventives == null) {
        break missingId;
      }

      id = R.id.tv_view_more_symptoms;
      TextView tvViewMoreSymptoms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreSymptoms == null) {
        break missingId;
      }

      id = R.id.tv_view_more_trigger;
      TextView tvViewMoreTrigger = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreTrigger == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has passed, and it throws
      // ClassCastException when the layout's root is not a LinearLayout.
      return new DiseaseDetailBinding((LinearLayout) rootView, ivViewMorePreventives,
          ivViewMoreSymptoms, ivViewMoreTrigger, linlayViewMorePreventives, linlayViewMoreSymptoms,
          linlayViewMoreTrigger, tvDesc, tvSymptomsContent, tvSymptomsTitle, tvSymptomsTrigger,
          tvTriggerContent, tvViewMorePreventives, tvViewMoreSymptoms, tvViewMoreTrigger);
    }
    // Example message: "Missing required view with ID: com.welnovel.drtania:id/tv_desc".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

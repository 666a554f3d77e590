/*
 * Binds a row layout whose LinearLayout root must contain sixteen child ids. Thirteen of those
 * views are kept as public fields, along with the root. inflate always inflates unattached,
 * optionally adds the row to parent, then calls bind. bind walks the ids in a fixed order and
 * throws on the first one with no matching descendant, so the only successful result is an object
 * with every field set.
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

import com.welnovel.drtania.R;

public final class MessageListItemBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * constraintLayout is not a looked-up child. bind fills it with the root cast to LinearLayout,
   * so this field and getRoot return the same object.
   */
  @NonNull public final LinearLayout constraintLayout;

  @NonNull public final ImageView ivIconFruit;

  @NonNull public final ImageView ivQuestion;

  @NonNull public final ImageView ivSeverity;

  @NonNull public final LinearLayout linlayFruit;

  @NonNull public final LinearLayout linlaySeverity;

  @NonNull public final TextView tvDatePenanya;

  @NonNull public final TextView tvDescription;

  @NonNull public final TextView tvFruitName;

  @NonNull public final TextView tvNamaAvatarPenanya;

  @NonNull public final TextView tvNamaPenanya;

  @NonNull public final TextView tvRunningTime;

  @NonNull public final TextView tvSeverity;

  @NonNull public final TextView tvTime;

  /**
   * rellayIvQuestion, textView21 and textView23 reach this constructor only because bind requires
   * them to exist. None of the three is stored.
   */
  private MessageListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayout, @NonNull ImageView ivIconFruit,
      @NonNull ImageView ivQuestion, @NonNull ImageView ivSeverity,
      @NonNull LinearLayout linlayFruit, @NonNull LinearLayout linlaySeverity,
      @NonNull RelativeLayout rellayIvQuestion, @NonNull TextView textView21,
      @NonNull TextView textView23, @NonNull TextView tvDatePenanya, @NonNull TextView tvDescription,
      @NonNull TextView tvFruitName, @NonNull TextView tvNamaAvatarPenanya,
      @NonNull TextView tvNamaPenanya, @NonNull TextView tvRunningTime,
      @NonNull TextView tvSeverity, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivIconFruit = ivIconFruit;
    this.ivQuestion = ivQuestion;
    this.ivSeverity = ivSeverity;
    this.linlayFruit = linlayFruit;
    this.linlaySeverity = linlaySeverity;
    this.tvDatePenanya = tvDatePenanya;
    this.tvDescription = tvDescription;
    this.tvFruitName = tvFruitName;
    this.tvNamaAvatarPenanya = tvNamaAvatarPenanya;
    this.tvNamaPenanya = tvNamaPenanya;
    this.tvRunningTime = tvRunningTime;
    this.tvSeverity = tvSeverity;
    this.tvTime = tvTime;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned root
    // equal to the row view itself. Passing true to the inflater would instead return parent.
    View root = inflater.inflate(R.layout.item_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported when several are absent. If both tvFruitName and
   * tvTime are missing, the exception names tvFruitName, because the break happens at its check
   * and tvTime is never searched.
   */
  @NonNull
  public static MessageListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws a
      // ClassCastException instead of the missing-view exception.
      LinearLayout constraintLayout = (LinearLayout) rootView;
      id = R.id.ivIconFruit;
      ImageView ivIconFruit = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFruit == null) {
        break missingId;
      }
      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }
      id = R.id.ivSeverity;
      ImageView ivSeverity = ViewBindings.findChildViewById(rootView, id);
      if (ivSeverity == null) {
        break missingId;
      }
      id = R.id.linlayFruit;
      LinearLayout linlayFruit = ViewBindings.findChildViewById(rootView, id);
      if (linlayFruit == null) {
        break missingId;
      }
      id = R.id.linlaySeverity;
      LinearLayout linlaySeverity = ViewBindings.findChildViewById(rootView, id);
      if (linlaySeverity == null) {
        break missingId;
      }
      // This lookup and the next two only confirm that the views exist. Their results are passed
      // to the constructor but are not kept.
      id = R.id.rellayIvQuestion;
      RelativeLayout rellayIvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rellayIvQuestion == null) {
        break missingId;
      }
      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }
      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }
      id = R.id.tvDatePenanya;
      TextView tvDatePenanya = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePenanya == null) {
        break missingId;
      }
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.tvFruitName;
      TextView tvFruitName = ViewBindings.findChildViewById(rootView, id);
      if (tvFruitName == null) {
        break missingId;
      }
      id = R.id.tvNamaAvatarPenanya;
      TextView tvNamaAvatarPenanya = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaAvatarPenanya == null) {
        break missingId;
      }
      id = R.id.tvNamaPenanya;
      TextView tvNamaPenanya = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaPenanya == null) {
        break missingId;
      }
      id = R.id.tvRunningTime;
      TextView tvRunningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningTime == null) {
        break missingId;
      }
      id = R.id.tvSeverity;
      TextView tvSeverity = ViewBindings.findChildViewById(rootView, id);
      if (tvSeverity == null) {
        break missingId;
      }
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      return new MessageListItemBinding((LinearLayout) rootView, constraintLayout, ivIconFruit,
          ivQuestion, ivSeverity, linlayFruit, linlaySeverity, rellayIvQuestion, textView21,
          textView23, tvDatePenanya, tvDescription, tvFruitName, tvNamaAvatarPenanya, tvNamaPenanya,
          tvRunningTime, tvSeverity, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a nutrient summary block of nine text views that covers three nutrients, kalium, natrium
 * and phosphor, each with a title, a value and a karung text. Only bind is offered, so the block
 * must be inflated elsewhere and bind called on its root. bind checks the nine ids in order and
 * throws on the first absent one.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class NutrientSummaryBinding {
  /**
   * The nine fields are grouped by role (karung, title, value) rather than by nutrient; for
   * kalium, the three views are karungKalium, titleKalium and valueKalium.
   */
  @NonNull
  public final TextView karungKalium;

  @NonNull
  public final TextView karungNatrium;

  @NonNull
  public final TextView karungPhosphor;

  @NonNull
  public final TextView titleKalium;

  @NonNull
  public final TextView titleNatrium;

  @NonNull
  public final TextView titlePhosphor;

  @NonNull
  public final TextView valueKalium;

  @NonNull
  public final TextView valueNatrium;

  @NonNull
  public final TextView valuePhosphor;

  private NutrientSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView karungKalium,
      @NonNull TextView karungNatrium,
      @NonNull TextView karungPhosphor, @NonNull TextView titleKalium,
      @NonNull TextView titleNatrium, @NonNull TextView titlePhosphor,
      @NonNull TextView valueKalium, @NonNull TextView valueNatrium,
      @NonNull TextView valuePhosphor) {
    this.karungKalium = karungKalium;
    this.karungNatrium = karungNatrium;
    this.karungPhosphor = karungPhosphor;
    this.titleKalium = titleKalium;
    this.titleNatrium = titleNatrium;
    this.titlePhosphor = titlePhosphor;
    this.valueKalium = valueKalium;
    this.valueNatrium = valueNatrium;
    this.valuePhosphor = valuePhosphor;
  }

  /**
   * Takes the root of an already inflated summary layout; nothing is inflated or attached here.
   */
  @NonNull
  public static NutrientSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked grouped by role, so if only the phosphor views are missing, the error
      // names tvKarungPhosphor, the earliest of them in this sequence.
      id = R.id.tvKarungKalium;
      TextView karungKalium = ViewBindings.findChildViewById(rootView, id);
      if (karungKalium == null) {
        break missingId;
      }

      id = R.id.tvKarungNatrium;
      TextView karungNatrium = ViewBindings.findChildViewById(rootView, id);
      if (karungNatrium == null) {
        break missingId;
      }

      id = R.id.tvKarungPhosphor;
      TextView karungPhosphor = ViewBindings.findChildViewById(rootView, id);
      if (karungPhosphor == null) {
        break missingId;
      }

      id = R.id.tvTitleKalium;
      TextView titleKalium = ViewBindings.findChildViewById(rootView, id);
      if (titleKalium == null) {
        break missingId;
      }

      id = R.id.tvTitleNatrium;
      TextView titleNatrium = ViewBindings.findChildViewById(rootView, id);
      if (titleNatrium == null) {
        break missingId;
      }

      id = R.id.tvTitlePhosphor;
      TextView titlePhosphor = ViewBindings.findChildViewById(rootView, id);
      if (titlePhosphor == null) {
        break missingId;
      }

      // Value texts come last; a layout missing only tvValueNatrium passes the first seven checks
      // and fails at that id.
      id = R.id.tvValueKalium;
      TextView valueKalium = ViewBindings.findChildViewById(rootView, id);
      if (valueKalium == null) {
        break missingId;
      }

      id = R.id.tvValueNatrium;
      TextView valueNatrium = ViewBindings.findChildViewById(rootView, id);
      if (valueNatrium == null) {
        break missingId;
      }

      id = R.id.tvValuePhosphor;
      TextView valuePhosphor = ViewBindings.findChildViewById(rootView, id);
      if (valuePhosphor == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new NutrientSummaryBinding((LinearLayout) rootView, karungKalium, karungNatrium,
          karungPhosphor, titleKalium, titleNatrium, titlePhosphor, valueKalium, valueNatrium,
          valuePhosphor);
    }
    // id still holds the failing lookup's id here because each break happens right after that id
    // is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

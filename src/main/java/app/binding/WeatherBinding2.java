/*
 * Binds an already inflated weather block, rooted at a ConstraintLayout, and exposes its refresh
 * image, location text and temperature text. There is no inflate or getRoot, so callers hand an
 * existing view to bind. bind looks up seven child ids in order and throws a NullPointerException
 * naming the first missing one. The two icons and the two text views with the textView15 and
 * textView17 ids are required but not kept.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welnovel.drtania.R;

import app.binding.ViewFinder;

public final class WeatherBinding2 {
  public final ImageView refreshButton;

  public final TextView locationText;

  public final TextView temperatureText;

  /**
   * Eight views come in, but only refreshButton, locationText and temperatureText are stored.
   */
  private WeatherBinding2(ConstraintLayout rootView, ImageView locationIcon,
      ImageView weatherIcon, ImageView refreshButton, TextView labelText, TextView temperatureLabel,
      TextView locationText, TextView temperatureText) {
    this.refreshButton = refreshButton;
    this.locationText = locationText;
    this.temperatureText = temperatureText;
  }

  public static WeatherBinding2 bind(View view) {
    int id;
    // id holds the current lookup's id, so the code after this block reports exactly the child
    // that returned null; for example, a missing tvLocationTanyaAhli with everything before it
    // present.
    missingId: {
      id = R.id.ivLocationTanyaAhli;
      ImageView locationIcon = (ImageView) ViewFinder.findView(view, id);
      if (locationIcon == null) {
        break missingId;
      }
      id = R.id.ivWeatherTanyaAhli;
      ImageView weatherIcon = (ImageView) ViewFinder.findView(view, id);
      if (weatherIcon == null) {
        break missingId;
      }
      id = R.id.refreshTanyaAhli;
      ImageView refreshButton = (ImageView) ViewFinder.findView(view, id);
      if (refreshButton == null) {
        break missingId;
      }
      id = R.id.textView15;
      TextView labelText = (TextView) ViewFinder.findView(view, id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.textView17;
      TextView temperatureLabel = (TextView) ViewFinder.findView(view, id);
      if (temperatureLabel == null) {
        break missingId;
      }
      id = R.id.tvLocationTanyaAhli;
      TextView locationText = (TextView) ViewFinder.findView(view, id);
      if (locationText == null) {
        break missingId;
      }
      id = R.id.tvTemperaturTanyaAhli;
      TextView temperatureText = (TextView) ViewFinder.findView(view, id);
      if (temperatureText == null) {
        break missingId;
      }
      // Throws ClassCastException if the passed view is not a ConstraintLayout.
      return new WeatherBinding2((ConstraintLayout) view, locationIcon, weatherIcon, refreshButton,
          labelText, temperatureLabel, locationText, temperatureText);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

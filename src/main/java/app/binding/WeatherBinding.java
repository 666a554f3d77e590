/*
 * Binds the activity_weather layout to typed fields: a toolbar, a nested scroll container, an
 * hourly RecyclerView, single text and icon views, and sets of views whose ids carry the suffixes
 * 1 to 4. inflate builds the layout and hands its root to bind. bind walks 46 ids beneath the root
 * in alphabetical order of id name, breaking out at the first one not found and throwing with that
 * id's name. Only after every lookup succeeds is the constructor called, and it copies a subset of
 * the found views into final public fields. No method here sets text, images or adapters, so the
 * object stays exactly as bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

/**
 * Weather Activity
 */
public final class WeatherBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class; reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * dataHumidity1Text to dataHumidity4Text share the 1 to 4 suffix used by the day, icon,
   * temperature and sleet sets below; nothing in this class links one set to another by that
   * suffix.
   */
  @NonNull
  public final TextView dataHumidity1Text;

  @NonNull
  public final TextView dataHumidity2Text;

  @NonNull
  public final TextView dataHumidity3Text;

  @NonNull
  public final TextView dataHumidity4Text;

  /**
   * Found under data_sleet1 to data_sleet4, which are separate ids from tv_sleet1 to tv_sleet4;
   * bind requires both sets.
   */
  @NonNull
  public final TextView dataSleet1Text;

  @NonNull
  public final TextView dataSleet2Text;

  @NonNull
  public final TextView dataSleet3Text;

  @NonNull
  public final TextView dataSleet4Text;

  /**
   * The four numbered icons come from iv_icon1 to iv_icon4; summaryIcon is the separate one under
   * iv_summary.
   */
  @NonNull
  public final ImageView weatherIcon1;

  @NonNull
  public final ImageView weatherIcon2;

  @NonNull
  public final ImageView weatherIcon3;

  @NonNull
  public final ImageView weatherIcon4;

  @NonNull
  public final ImageView summaryIcon;

  /**
   * This class attaches no adapter, so the list shows nothing until a caller sets one.
   */
  @NonNull
  public final RecyclerView hourlyForecastList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found under tv_data1; the view under tv_data2 must also exist for bind to succeed but is not
   * kept.
   */
  @NonNull
  public final TextView dataText1;

  @NonNull
  public final TextView day1Text;

  @NonNull
  public final TextView day2Text;

  @NonNull
  public final TextView day3Text;

  @NonNull
  public final TextView day4Text;

  @NonNull
  public final TextView humidityText;

  /**
   * A single view under tv_max_min_temp, separate from the numbered maxTemp and minTemp views.
   */
  @NonNull
  public final TextView maxMinTempText;

  /**
   * These ids are written tv_maxtemp1 to tv_maxtemp4 and tv_mintemp1 to tv_mintemp4, without the
   * underscore that tv_max_min_temp has, so a search for one spelling misses the other.
   */
  @NonNull
  public final TextView maxTemp1Text;

  @NonNull
  public final TextView maxTemp2Text;

  @NonNull
  public final TextView maxTemp3Text;

  @NonNull
  public final TextView maxTemp4Text;

  @NonNull
  public final TextView minTemp1Text;

  @NonNull
  public final TextView minTemp2Text;

  @NonNull
  public final TextView minTemp3Text;

  @NonNull
  public final TextView minTemp4Text;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView temperatureText;

  /**
   * Found by searching beneath the LinearLayout root, so this NestedScrollView is a descendant of
   * the root, not the root itself.
   */
  @NonNull
  public final NestedScrollView wholeLayout;

  /**
   * Private so that only bind, after all 46 lookups, can build an instance; parameters follow
   * lookup order, and only those with public fields are assigned.
   */
  private WeatherBinding(@NonNull LinearLayout rootView, @NonNull TextView dataHumidity1Text,
      @NonNull TextView dataHumidity2Text, @NonNull TextView dataHumidity3Text,
      @NonNull TextView dataHumidity4Text, @NonNull TextView dataSleet1Text,
      @NonNull TextView dataSleet2Text, @NonNull TextView dataSleet3Text,
      @NonNull TextView dataSleet4Text, @NonNull ImageView sleetImage,
      @NonNull ImageView weatherIcon1, @NonNull ImageView weatherIcon2,
      @NonNull ImageView weatherIcon3, @NonNull ImageView weatherIcon4,
      @NonNull ImageView summaryIcon, @NonNull LinearLayout llSummary,
      @NonNull RecyclerView hourlyForecastList, @NonNull Toolbar toolbar,
      @NonNull TextView fourDaysText, @NonNull TextView dataText1, @NonNull TextView dataText2,
      @NonNull TextView day1Text, @NonNull TextView day2Text, @NonNull TextView day3Text,
      @NonNull TextView day4Text, @NonNull TextView humidityText, @NonNull TextView humidity1Text,
      @NonNull TextView humidity2Text, @NonNull TextView humidity3Text,
      @NonNull TextView humidity4Text, @NonNull TextView locationText,
      @NonNull TextView maxMinTempText, @NonNull TextView maxTemp1Text,
      @NonNull TextView maxTemp2Text, @NonNull TextView maxTemp3Text,
      @NonNull TextView maxTemp4Text, @NonNull TextView minTemp1Text,
      @NonNull TextView minTemp2Text, @NonNull TextView minTemp3Text,
      @NonNull TextView minTemp4Text, @NonNull TextView sleet1Text, @NonNull TextView sleet2Text,
      @NonNull TextView sleet3Text, @NonNull TextView sleet4Text, @NonNull TextView summaryText,
      @NonNull TextView temperatureText, @NonNull NestedScrollView wholeLayout) {
    this.rootView = rootView;
    this.dataHumidity1Text = dataHumidity1Text;
    this.dataHumidity2Text = dataHumidity2Text;
    this.dataHumidity3Text = dataHumidity3Text;
    this.dataHumidity4Text = dataHumidity4Text;
    this.dataSleet1Text = dataSleet1Text;
    this.dataSleet2Text = dataSleet2Text;
    this.dataSleet3Text = dataSleet3Text;
    this.dataSleet4Text = dataSleet4Text;
    this.weatherIcon1 = weatherIcon1;
    this.weatherIcon2 = weatherIcon2;
    this.weatherIcon3 = weatherIcon3;
    this.weatherIcon4 = weatherIcon4;
    this.summaryIcon = summaryIcon;
    this.hourlyForecastList = hourlyForecastList;
    this.toolbar = toolbar;
    this.dataText1 = dataText1;
    this.day1Text = day1Text;
    this.day2Text = day2Text;
    this.day3Text = day3Text;
    this.day4Text = day4Text;
    this.humidityText = humidityText;
    this.maxMinTempText = maxMinTempText;
    this.maxTemp1Text = maxTemp1Text;
    this.maxTemp2Text = maxTemp2Text;
    this.maxTemp3Text = maxTemp3Text;
    this.maxTemp4Text = maxTemp4Text;
    this.minTemp1Text = minTemp1Text;
    this.minTemp2Text = minTemp2Text;
    this.minTemp3Text = minTemp3Text;
    this.minTemp4Text = minTemp4Text;
    this.summaryText = summaryText;
    this.temperatureText = temperatureText;
    this.wholeLayout = wholeLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, which for inflate is the top of the freshly inflated layout.
    return rootView;
  }

  @NonNull
  public static WeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps none of the layout params a parent would generate and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false and adds the view by hand below, because attaching inside inflate
    // would return the parent and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    // true requires a non-null parent; with null, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks here, jumping past the constructor call to the throw while id still
    // holds the id that failed.
    missingId: {
      // Each lookup searches beneath the root and yields null when absent; if data_humidity3 is
      // missing, the first two lookups succeed, id becomes data_humidity3, and the block is left
      // before data_sleet1 is tried.
      id = R.id.data_humidity1;
      TextView dataHumidity1Text = ViewBindings.findChildViewById(rootView, id);
      if (dataHumidity1Text == null) {
        break missingId;
      }

      id = R.id.data_humidity2;
      TextView dataHumidity2Text = ViewBindings.findChildViewById(rootView, id);
      if (dataHumidity2Text == null) {
        break missingId;
      }

      id = R.id.data_humidity3;
      TextView dataHumidity3Text = ViewBindings.findChildViewById(rootView, id);
      if (dataHumidity3Text == null) {
        break missingId;
      }

      id = R.id.data_humidity4;
      TextView dataHumidity4Text = ViewBindings.findChildViewById(rootView, id);
      if (dataHumidity4Text == null) {
        break missingId;
      }

      id = R.id.data_sleet1;
      TextView dataSleet1Text = ViewBindings.findChildViewById(rootView, id);
      if (dataSleet1Text == null) {
        break missingId;
      }

      id = R.id.data_sleet2;
      TextView dataSleet2Text = ViewBindings.findChildViewById(rootView, id);
      if (dataSleet2Text == null) {
        break missingId;
      }

      id = R.id.data_sleet3;
      TextView dataSleet3Text = ViewBindings.findChildViewById(rootView, id);
      if (dataSleet3Text == null) {
        break missingId;
      }

      id = R.id.data_sleet4;
      TextView dataSleet4Text = ViewBindings.findChildViewById(rootView, id);
      if (dataSleet4Text == null) {
        break missingId;
      }

      // image_sleet, ll_summary, tv_4days, tv_data2, tv_humidity1 to tv_humidity4, tv_location and
      // tv_sleet1 to tv_sleet4 have no public field, yet removing any of them from the layout
      // still makes bind throw.
      id = R.id.image_sleet;
      ImageView sleetImage = ViewBindings.findChildViewById(rootView, id);
      if (sleetImage == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      ImageView weatherIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView weatherIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_icon3;
      ImageView weatherIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_icon4;
      ImageView weatherIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon4 == null) {
        break missingId;
      }

      id = R.id.iv_summary;
      ImageView summaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (summaryIcon == null) {
        break missingId;
      }

      id = R.id.ll_summary;
      LinearLayout llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.rv_hourly_forecast;
      RecyclerView hourlyForecastList = ViewBindings.findChildViewById(rootView, id);
      if (hourlyForecastList == null) {
        break missingId;
      }

      // The generic toolbar id is also looked up by CalculatorBinding; each binding searches only
      // beneath its own root, so the shared name does not clash.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // tv_4days comes before tv_data1 in this order because the digit 4 sorts ahead of letters.
      id = R.id.tv_4days;
      TextView fourDaysText = ViewBindings.findChildViewById(rootView, id);
      if (fourDaysText == null) {
        break missingId;
      }

      id = R.id.tv_data1;
      TextView dataText1 = ViewBindings.findChildViewById(rootView, id);
      if (dataText1 == null) {
        break missingId;
      }

      id = R.id.tv_data2;
      TextView dataText2 = ViewBindings.findChildViewById(rootView, id);
      if (dataText2 == null) {
        break missingId;
      }

      id = R.id.tv_day1;
      TextView day1Text = ViewBindings.findChildViewById(rootView, id);
      if (day1Text == null) {
        break missingId;
      }

      id = R.id.tv_day2;
      TextView day2Text = ViewBindings.findChildViewById(rootView, id);
      if (day2Text == null) {
        break missingId;
      }

      id = R.id.tv_day3;
      TextView day3Text = ViewBindings.findChildViewById(rootView, id);
      if (day3Text == null) {
        break missingId;
      }

      id = R.id.tv_day4;
      TextView day4Text = ViewBindings.findChildViewById(rootView, id);
      if (day4Text == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView humidityText = ViewBindings.findChildViewById(rootView, id);
      if (humidityText == null) {
        break missingId;
      }

      // tv_humidity1 to tv_humidity4 are separate ids from data_humidity1 to data_humidity4, and
      // both sets must be present.
      id = R.id.tv_humidity1;
      TextView humidity1Text = ViewBindings.findChildViewById(rootView, id);
      if (humidity1Text == null) {
        break missingId;
      }

      id = R.id.tv_humidity2;
      TextView humidity2Text = ViewBindings.findChildViewById(rootView, id);
      if (humidity2Text == null) {
        break missingId;
      }

      id = R.id.tv_humidity3;
      TextView humidity3Text = ViewBindings.findChildViewById(rootView, id);
      if (humidity3Text == null) {
        break missingId;
      }

      id = R.id.tv_humidity4;
      TextView humidity4Text = ViewBindings.findChildViewById(rootView, id);
      if (humidity4Text == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_max_min_temp;
      TextView maxMinTempText = ViewBindings.findChildViewById(rootView, id);
      if (maxMinTempText == null) {
        break missingId;
      }

      id = R.id.tv_maxtemp1;
      TextView maxTemp1Text = ViewBindings.findChildViewById(rootView, id);
      if (maxTemp1Text == null) {
        break missingId;
      }

      id = R.id.tv_maxtemp2;
      TextView maxTemp2Text = ViewBindings.findChildViewById(rootView, id);
      if (maxTemp2Text == null) {
        break missingId;
      }

      id = R.id.tv_maxtemp3;
      TextView maxTemp3Text = ViewBindings.findChildViewById(rootView, id);
      if (maxTemp3Text == null) {
        break missingId;
      }

      id = R.id.tv_maxtemp4;
      TextView maxTemp4Text = ViewBindings.findChildViewById(rootView, id);
      if (maxTemp4Text == null) {
        break missingId;
      }

      id = R.id.tv_mintemp1;
      TextView minTemp1Text = ViewBindings.findChildViewById(rootView, id);
      if (minTemp1Text == null) {
        break missingId;
      }

      id = R.id.tv_mintemp2;
      TextView minTemp2Text = ViewBindings.findChildViewById(rootView, id);
      if (minTemp2Text == null) {
        break missingId;
      }

      id = R.id.tv_mintemp3;
      TextView minTemp3Text = ViewBindings.findChildViewById(rootView, id);
      if (minTemp3Text == null) {
        break missingId;
      }

      id = R.id.tv_mintemp4;
      TextView minTemp4Text = ViewBindings.findChildViewById(rootView, id);
      if (minTemp4Text == null) {
        break missingId;
      }

      id = R.id.tv_sleet1;
      TextView sleet1Text = ViewBindings.findChildViewById(rootView, id);
      if (sleet1Text == null) {
        break missingId;
      }

      id = R.id.tv_sleet2;
      TextView sleet2Text = ViewBindings.findChildViewById(rootView, id);
      if (sleet2Text == null) {
        break missingId;
      }

      id = R.id.tv_sleet3;
      TextView sleet3Text = ViewBindings.findChildViewById(rootView, id);
      if (sleet3Text == null) {
        break missingId;
      }

      id = R.id.tv_sleet4;
      TextView sleet4Text = ViewBindings.findChildViewById(rootView, id);
      if (sleet4Text == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      // Last in alphabetical order, so whole_layout is reported only when every earlier id was
      // found.
      id = R.id.whole_layout;
      NestedScrollView wholeLayout = ViewBindings.findChildViewById(rootView, id);
      if (wholeLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root class makes this cast throw
      // ClassCastException even though all lookups passed.
      return new WeatherBinding((LinearLayout) rootView, dataHumidity1Text, dataHumidity2Text,
          dataHumidity3Text, dataHumidity4Text, dataSleet1Text, dataSleet2Text, dataSleet3Text,
          dataSleet4Text, sleetImage, weatherIcon1, weatherIcon2, weatherIcon3, weatherIcon4,
          summaryIcon, llSummary, hourlyForecastList, toolbar, fourDaysText, dataText1, dataText2,
          day1Text, day2Text, day3Text, day4Text, humidityText, humidity1Text, humidity2Text,
          humidity3Text, humidity4Text, locationText, maxMinTempText, maxTemp1Text, maxTemp2Text,
          maxTemp3Text, maxTemp4Text, minTemp1Text, minTemp2Text, minTemp3Text, minTemp4Text,
          sleet1Text, sleet2Text, sleet3Text, sleet4Text, summaryText, temperatureText,
          wholeLayout);
    }
    // getResourceName gives the full package:type/entry form; a missing tv_location is reported as
    // com.welnovel.drtania:id/tv_location.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means a layout edit that drops a required id shows up when the screen
    // is built, not later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

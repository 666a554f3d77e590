/*
 * Collects the child views of a LinearLayout-rooted screen that contains a NestedScrollView, a
 * RecyclerView, a TabLayout, a ViewPager2 and many text and image views. bind looks up twenty-nine
 * children in a fixed order and fails with NullPointerException at the first one missing. It keeps
 * fifteen of them as public fields beside the private root. There is no inflate method, so the
 * view tree must be inflated elsewhere and passed in.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welnovel.drtania.R;

public final class SprayingWeatherBinding {
  /**
   * This field is private and reached through getRoot. It is typed as LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopHandle;

  @NonNull
  public final LinearLayout llSprayingTimeline;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlWeatherInfo;

  /**
   * bind sets neither an adapter nor a layout manager on this RecyclerView. Both are left to
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvSprayingGraph;

  @NonNull
  public final TabLayout tabLayoutDetails;

  @NonNull
  public final TextView tvLandCurrentTime;

  @NonNull
  public final TextView tvLandName;

  @NonNull
  public final TextView tvSprayingTimelineClickable;

  /**
   * tvTimeline1 to tvTimeline4 are four separate fields, not an array. Code that updates them
   * together must list each one.
   */
  @NonNull
  public final TextView tvTimeline1;

  @NonNull
  public final TextView tvTimeline2;

  @NonNull
  public final TextView tvTimeline3;

  @NonNull
  public final TextView tvTimeline4;

  /**
   * bind gives the pager no adapter, and nothing here links it to tabLayoutDetails. Any pairing of
   * tabs with pages is done by the caller.
   */
  @NonNull
  public final ViewPager2 viewPagerFragment;

  @NonNull
  public final View viewTopHandle;

  /**
   * Receives the root and all twenty-nine children but stores only fifteen. The remaining
   * parameters are dropped after bind has confirmed that those views exist.
   */
  private SprayingWeatherBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopHandle,
      @NonNull ImageView ivWeatherArrowRight, @NonNull ImageView ivWeatherIcon,
      @NonNull ImageView ivWeatherImage, @NonNull LinearLayout llSprayingTimeline,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llWeatherIcon,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rlSprayingTimeline,
      @NonNull RelativeLayout rlWeatherDetail, @NonNull RelativeLayout rlWeatherInfo,
      @NonNull RecyclerView rvSprayingGraph, @NonNull FrameLayout separator,
      @NonNull TabLayout tabLayoutDetails, @NonNull View tabLayoutDetailsSeparator,
      @NonNull TextView tvLandCurrentTime, @NonNull TextView tvLandName,
      @NonNull TextView tvSprayingTimelineClickable, @NonNull TextView tvSprayingTimelineTitle,
      @NonNull TextView tvTimeline1, @NonNull TextView tvTimeline2, @NonNull TextView tvTimeline3,
      @NonNull TextView tvTimeline4, @NonNull TextView tvWeather, @NonNull TextView tvWeatherDate,
      @NonNull TextView tvWeatherHumidity, @NonNull TextView tvWeatherTemperature,
      @NonNull ViewPager2 viewPagerFragment, @NonNull View viewTopHandle) {
    this.rootView = rootView;
    this.ivTopHandle = ivTopHandle;
    this.llSprayingTimeline = llSprayingTimeline;
    this.nestedScrollView = nestedScrollView;
    this.rlWeatherInfo = rlWeatherInfo;
    this.rvSprayingGraph = rvSprayingGraph;
    this.tabLayoutDetails = tabLayoutDetails;
    this.tvLandCurrentTime = tvLandCurrentTime;
    this.tvLandName = tvLandName;
    this.tvSprayingTimelineClickable = tvSprayingTimelineClickable;
    this.tvTimeline1 = tvTimeline1;
    this.tvTimeline2 = tvTimeline2;
    this.tvTimeline3 = tvTimeline3;
    this.tvTimeline4 = tvTimeline4;
    this.viewPagerFragment = viewPagerFragment;
    this.viewTopHandle = viewTopHandle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a view tree inflated by the caller. The root's type is not checked until every lookup
   * has succeeded.
   */
  @NonNull
  public static SprayingWeatherBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Each failed check breaks out of this block past the constructor call. id is left set to the
    // ID that was not found.
    missingId: {
      // Lookups follow this order, so the first one tried is the one reported. For example, if
      // both iv_top_handle and view_top_handle are missing, the error names iv_top_handle.
      id = R.id.iv_top_handle;
      ImageView ivTopHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivTopHandle == null) {
        break missingId;
      }

      // This lookup and several others feed only constructor parameters that are not kept.
      // Removing such a view from the layout still makes bind throw.
      id = R.id.iv_weather_arrow_right;
      ImageView ivWeatherArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.iv_weather_image;
      ImageView ivWeatherImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherImage == null) {
        break missingId;
      }

      id = R.id.ll_spraying_timeline;
      LinearLayout llSprayingTimeline = ViewBindings.findChildViewById(rootView, id);
      if (llSprayingTimeline == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_weather_icon;
      LinearLayout llWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherIcon == null) {
        break missingId;
      }

      // The result is assigned to a NestedScrollView variable. A different scroll class under this
      // ID would throw ClassCastException here instead of producing the missing-view message.
      id = R.id.nested_scrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_spraying_timeline;
      RelativeLayout rlSprayingTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rlSprayingTimeline == null) {
        break missingId;
      }

      id = R.id.rl_weather_detail;
      RelativeLayout rlWeatherDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlWeatherDetail == null) {
        break missingId;
      }

      id = R.id.rl_weather_info;
      RelativeLayout rlWeatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlWeatherInfo == null) {
        break missingId;
      }

      id = R.id.rv_spraying_graph;
      RecyclerView rvSprayingGraph = ViewBindings.findChildViewById(rootView, id);
      if (rvSprayingGraph == null) {
        break missingId;
      }

      id = R.id.separator;
      FrameLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The variable's type is the Material Components TabLayout, so the layout must use that
      // widget under tabLayout_details.
      id = R.id.tabLayout_details;
      TabLayout tabLayoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDetails == null) {
        break missingId;
      }

      id = R.id.tabLayout_details_separator;
      View tabLayoutDetailsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDetailsSeparator == null) {
        break missingId;
      }

      id = R.id.tv_land_current_time;
      TextView tvLandCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLandCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_land_name;
      TextView tvLandName = ViewBindings.findChildViewById(rootView, id);
      if (tvLandName == null) {
        break missingId;
      }

      id = R.id.tv_spraying_timeline_clickable;
      TextView tvSprayingTimelineClickable = ViewBindings.findChildViewById(rootView, id);
      if (tvSprayingTimelineClickable == null) {
        break missingId;
      }

      id = R.id.tv_spraying_timeline_title;
      TextView tvSprayingTimelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSprayingTimelineTitle == null) {
        break missingId;
      }

      id = R.id.tv_timeline_1;
      TextView tvTimeline1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeline1 == null) {
        break missingId;
      }

      id = R.id.tv_timeline_2;
      TextView tvTimeline2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeline2 == null) {
        break missingId;
      }

      id = R.id.tv_timeline_3;
      TextView tvTimeline3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeline3 == null) {
        break missingId;
      }

      id = R.id.tv_timeline_4;
      TextView tvTimeline4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeline4 == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_weather_date;
      TextView tvWeatherDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDate == null) {
        break missingId;
      }

      id = R.id.tv_weather_humidity;
      TextView tvWeatherHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherHumidity == null) {
        break missingId;
      }

      id = R.id.tv_weather_temperature;
      TextView tvWeatherTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTemperature == null) {
        break missingId;
      }

      // The variable's type is ViewPager2. A view of another pager class under viewPager_fragment
      // would fail this assignment with ClassCastException.
      id = R.id.viewPager_fragment;
      ViewPager2 viewPagerFragment = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerFragment == null) {
        break missingId;
      }

      id = R.id.view_top_handle;
      View viewTopHandle = ViewBindings.findChildViewById(rootView, id);
      if (viewTopHandle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all twenty-nine views were found. A root of
      // another type therefore shows up as ClassCastException only when the layout is otherwise
      // complete.
      return new SprayingWeatherBinding((LinearLayout) rootView, ivTopHandle, ivWeatherArrowRight,
          ivWeatherIcon, ivWeatherImage, llSprayingTimeline, llTitle, llWeatherIcon,
          nestedScrollView, rlSprayingTimeline, rlWeatherDetail, rlWeatherInfo, rvSprayingGraph,
          separator, tabLayoutDetails, tabLayoutDetailsSeparator, tvLandCurrentTime, tvLandName,
          tvSprayingTimelineClickable, tvSprayingTimelineTitle, tvTimeline1, tvTimeline2,
          tvTimeline3, tvTimeline4, tvWeather, tvWeatherDate, tvWeatherHumidity,
          tvWeatherTemperature, viewPagerFragment, viewTopHandle);
    }
    // Reachable only through a break, and every break comes right after id is assigned, so id
    // names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree that lacks tv_weather_date but has every view checked before it yields a
    // message ending in id/tv_weather_date, even if later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

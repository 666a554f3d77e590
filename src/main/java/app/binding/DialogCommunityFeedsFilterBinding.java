/*
 * Gives typed access to the views of the dialog_community_feeds_filter layout: close, apply and
 * reset controls, three labelled category rows, two radio groups, a filter list, a scroll view and
 * a switch. There is only the three-argument inflate, so callers always state the parent and
 * whether to attach. bind resolves twenty-five ids in a fixed order, including four sort radio
 * buttons. It either returns an instance whose public views are all non-null or throws a
 * NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class DialogCommunityFeedsFilterBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout although its id reads as a button, so only LinearLayout and View methods
   * are available on it without a cast.
   */
  @NonNull
  public final LinearLayout btnApplyFilter;

  @NonNull
  public final ImageView btnCloseFilter;

  /**
   * Likewise a TextView rather than a Button.
   */
  @NonNull
  public final TextView btnResetSettings;

  @NonNull
  public final ImageView ivBudidaya;

  @NonNull
  public final ImageView ivDisease;

  @NonNull
  public final ImageView ivUmum;

  @NonNull
  public final LinearLayout llBudidaya;

  @NonNull
  public final LinearLayout llPenyakit;

  @NonNull
  public final LinearLayout llUmum;

  /**
   * A RadioGroup only clears checked RadioButtons among its own children, so checking a button in
   * rgSort1 does not uncheck one in rgSort2.
   */
  @NonNull
  public final RadioGroup rgSort1;

  @NonNull
  public final RadioGroup rgSort2;

  /**
   * A RecyclerView shows nothing until a layout manager and an adapter are set on it.
   */
  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchCompat swOnlyMyPost;

  @NonNull
  public final TextView tvAddTanaman;

  @NonNull
  public final TextView tvBudidaya;

  @NonNull
  public final TextView tvFilterChoice;

  @NonNull
  public final TextView tvFilterStatus;

  @NonNull
  public final TextView tvPenyakit;

  @NonNull
  public final TextView tvUmum;

  /**
   * Arguments follow bind's lookup order, twenty-five views after the root. Keeping both in step
   * matters because a swapped pair of same-typed arguments, such as two TextViews, still compiles.
   */
  private DialogCommunityFeedsFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnApplyFilter, @NonNull ImageView btnCloseFilter,
      @NonNull TextView btnResetSettings, @NonNull ImageView ivBudidaya,
      @NonNull ImageView ivDisease, @NonNull ImageView ivUmum, @NonNull LinearLayout llBudidaya,
      @NonNull LinearLayout llPenyakit, @NonNull LinearLayout llUmum,
      @NonNull RadioButton rbSort0, @NonNull RadioButton rbSort1, @NonNull RadioButton rbSort2,
      @NonNull RadioButton rbSort3, @NonNull RadioGroup rgSort1, @NonNull RadioGroup rgSort2,
      @NonNull RecyclerView rvFilter, @NonNull ScrollView scrollView,
      @NonNull SwitchCompat swOnlyMyPost, @NonNull TextView tvAddTanaman,
      @NonNull TextView tvBudidaya, @NonNull TextView tvFilterChoice, @NonNull TextView tvFilterStatus,
      @NonNull TextView tvPenyakit, @NonNull TextView tvTitleTanaman, @NonNull TextView tvUmum) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnCloseFilter = btnCloseFilter;
    this.btnResetSettings = btnResetSettings;
    this.ivBudidaya = ivBudidaya;
    this.ivDisease = ivDisease;
    this.ivUmum = ivUmum;
    this.llBudidaya = llBudidaya;
    this.llPenyakit = llPenyakit;
    this.llUmum = llUmum;
    this.rgSort1 = rgSort1;
    this.rgSort2 = rgSort2;
    this.rvFilter = rvFilter;
    this.scrollView = scrollView;
    this.swOnlyMyPost = swOnlyMyPost;
    this.tvAddTanaman = tvAddTanaman;
    this.tvBudidaya = tvBudidaya;
    this.tvFilterChoice = tvFilterChoice;
    this.tvFilterStatus = tvFilterStatus;
    this.tvPenyakit = tvPenyakit;
    this.tvUmum = tvUmum;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityFeedsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the inflated root and use parent only for layout params;
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_community_feeds_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityFeedsFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_apply_filter;
      // findChildViewById searches rootView's children, not rootView itself, so a root that is not
      // a ViewGroup fails here on the first id. A matching view of another type throws
      // ClassCastException on assignment.
      LinearLayout btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btn_close_filter;
      ImageView btnCloseFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseFilter == null) {
        break missingId;
      }

      id = R.id.btn_reset_settings;
      TextView btnResetSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnResetSettings == null) {
        break missingId;
      }

      id = R.id.iv_budidaya;
      ImageView ivBudidaya = ViewBindings.findChildViewById(rootView, id);
      if (ivBudidaya == null) {
        break missingId;
      }

      id = R.id.iv_disease;
      ImageView ivDisease = ViewBindings.findChildViewById(rootView, id);
      if (ivDisease == null) {
        break missingId;
      }

      id = R.id.iv_umum;
      ImageView ivUmum = ViewBindings.findChildViewById(rootView, id);
      if (ivUmum == null) {
        break missingId;
      }

      id = R.id.ll_budidaya;
      LinearLayout llBudidaya = ViewBindings.findChildViewById(rootView, id);
      if (llBudidaya == null) {
        break missingId;
      }

      id = R.id.ll_penyakit;
      LinearLayout llPenyakit = ViewBindings.findChildViewById(rootView, id);
      if (llPenyakit == null) {
        break missingId;
      }

      id = R.id.ll_umum;
      LinearLayout llUmum = ViewBindings.findChildViewById(rootView, id);
      if (llUmum == null) {
        break missingId;
      }

      id = R.id.rb_sort_0;
      // rb_sort_0 through rb_sort_3 are required like every other id. Removing one of them from
      // the layout makes bind throw even while both radio groups are still present.
      RadioButton rbSort0 = ViewBindings.findChildViewById(rootView, id);
      if (rbSort0 == null) {
        break missingId;
      }

      id = R.id.rb_sort_1;
      RadioButton rbSort1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSort1 == null) {
        break missingId;
      }

      id = R.id.rb_sort_2;
      RadioButton rbSort2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSort2 == null) {
        break missingId;
      }

      id = R.id.rb_sort_3;
      RadioButton rbSort3 = ViewBindings.findChildViewById(rootView, id);
      if (rbSort3 == null) {
        break missingId;
      }

      id = R.id.rg_sort_1;
      // The groups are looked up after the radio buttons, so a layout lacking both a radio button
      // and a group reports the radio button.
      RadioGroup rgSort1 = ViewBindings.findChildViewById(rootView, id);
      if (rgSort1 == null) {
        break missingId;
      }

      id = R.id.rg_sort_2;
      RadioGroup rgSort2 = ViewBindings.findChildViewById(rootView, id);
      if (rgSort2 == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      // A ScrollView accepts only one direct child; adding a second one throws
      // IllegalStateException, so the layout must wrap its content in a single container.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sw_only_my_post;
      // A view with this id that is a plain Switch rather than a SwitchCompat throws
      // ClassCastException on this assignment.
      SwitchCompat swOnlyMyPost = ViewBindings.findChildViewById(rootView, id);
      if (swOnlyMyPost == null) {
        break missingId;
      }

      id = R.id.tv_add_tanaman;
      TextView tvAddTanaman = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTanaman == null) {
        break missingId;
      }

      id = R.id.tv_budidaya;
      TextView tvBudidaya = ViewBindings.findChildViewById(rootView, id);
      if (tvBudidaya == null) {
        break missingId;
      }

      id = R.id.tv_filter_choice;
      TextView tvFilterChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterChoice == null) {
        break missingId;
      }

      id = R.id.tv_filter_status;
      TextView tvFilterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterStatus == null) {
        break missingId;
      }

      id = R.id.tv_penyakit;
      TextView tvPenyakit = ViewBindings.findChildViewById(rootView, id);
      if (tvPenyakit == null) {
        break missingId;
      }

      id = R.id.tv_title_tanaman;
      TextView tvTitleTanaman = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTanaman == null) {
        break missingId;
      }

      id = R.id.tv_umum;
      TextView tvUmum = ViewBindings.findChildViewById(rootView, id);
      if (tvUmum == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException after all
      // twenty-five lookups pass.
      return new DialogCommunityFeedsFilterBinding((RelativeLayout) rootView, btnApplyFilter,
          btnCloseFilter, btnResetSettings, ivBudidaya, ivDisease, ivUmum, llBudidaya, llPenyakit,
          llUmum, rbSort0, rbSort1, rbSort2, rbSort3, rgSort1, rgSort2, rvFilter, scrollView,
          swOnlyMyPost, tvAddTanaman, tvBudidaya, tvFilterChoice, tvFilterStatus, tvPenyakit,
          tvTitleTanaman, tvUmum);
    }
    // Example: if rb_sort_2, the twelfth id, and tv_umum, the last, are both absent, the block
    // breaks at rb_sort_2. The message then carries rb_sort_2's full name from getResourceName, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the feed header layout, a LinearLayout root holding filter views and ranking views. bind
 * looks up eleven ids in order, stops at the first one that is absent and throws with its resource
 * name. Otherwise it builds the binding, which exposes ten of the found views plus the root as
 * fields. Both inflate overloads end in bind; the one-argument form inflates without a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.R;

import app.binding.ViewFinder;

public final class HeaderFeedBinding {
  private final LinearLayout rootView;

  public final TextView btnChangeFilter;

  public final RelativeLayout progressLazyRank;

  public final RelativeLayout rlRank;

  public final RecyclerView rvFilter;

  public final RecyclerView rvRank;

  public final TextView tvFilterChoice;

  public final TextView tvFilterStatus;

  public final TextView tvRankAll;

  /**
   * Holds the view found under rl_filter_tanaman, which the constructor receives as filterLayout.
   */
  public final RelativeLayout rlFilterTanaman;

  /**
   * Holds the view found under tv_filter, which the constructor receives as tvFilterLabel.
   */
  public final TextView tvFilter;

  /**
   * Arguments come in bind's lookup order, not field order. Several parameters share a type, such
   * as filterLayout and rlRank, or tvFilterLabel and tvFilterChoice. Swapping two of them at the
   * call site would still compile and would silently cross the fields.
   */
  private HeaderFeedBinding(LinearLayout rootView, TextView btnChangeFilter, LinearLayout rootLayout,
      RelativeLayout progressLazyRank, RelativeLayout filterLayout, RelativeLayout rlRank,
      RecyclerView rvFilter, RecyclerView rvRank, TextView tvFilterLabel, TextView tvFilterChoice,
      TextView tvFilterStatus, TextView tvRankAll, TextView tvRankMonthly) {
    this.rootView = rootView;
    this.btnChangeFilter = btnChangeFilter;
    this.progressLazyRank = progressLazyRank;
    this.rlRank = rlRank;
    this.rvFilter = rvFilter;
    this.rvRank = rvRank;
    this.tvFilterChoice = tvFilterChoice;
    this.tvFilterStatus = tvFilterStatus;
    this.tvRankAll = tvRankAll;
    this.rlFilterTanaman = filterLayout;
    this.tvFilter = tvFilterLabel;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static HeaderFeedBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so addView is skipped and the null parent is
    // never dereferenced.
    return inflate(inflater, null, false);
  }

  public static HeaderFeedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderFeedBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_change_filter;
      TextView btnChangeFilter = ViewFinder.findViewById(rootView, id);
      if (btnChangeFilter == null) {
        break missingId;
      }

      // The cast comes after the first lookup. A root of another type that lacks btn_change_filter
      // reports that missing id, while one that has it fails here with ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.progress_lazy_rank;
      RelativeLayout progressLazyRank = ViewFinder.findViewById(rootView, id);
      if (progressLazyRank == null) {
        break missingId;
      }

      id = R.id.rl_filter_tanaman;
      RelativeLayout filterLayout = ViewFinder.findViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.rl_rank;
      RelativeLayout rlRank = ViewFinder.findViewById(rootView, id);
      if (rlRank == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewFinder.findViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      RecyclerView rvRank = ViewFinder.findViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewFinder.findViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_choice;
      TextView tvFilterChoice = ViewFinder.findViewById(rootView, id);
      if (tvFilterChoice == null) {
        break missingId;
      }

      id = R.id.tv_filter_status;
      TextView tvFilterStatus = ViewFinder.findViewById(rootView, id);
      if (tvFilterStatus == null) {
        break missingId;
      }

      id = R.id.tv_rank_all;
      TextView tvRankAll = ViewFinder.findViewById(rootView, id);
      if (tvRankAll == null) {
        break missingId;
      }

      // tv_rank_monthly is still required: if it is absent, bind throws, even though the binding
      // exposes no field for it.
      id = R.id.tv_rank_monthly;
      TextView tvRankMonthly = ViewFinder.findViewById(rootView, id);
      if (tvRankMonthly == null) {
        break missingId;
      }

      return new HeaderFeedBinding(root, btnChangeFilter, root, progressLazyRank, filterLayout,
          rlRank, rvFilter, rvRank, tvFilter, tvFilterChoice, tvFilterStatus, tvRankAll,
          tvRankMonthly);
    }
    // For example, a header missing rv_rank passes five lookups and breaks at the sixth, so id is
    // R.id.rv_rank here. The message then ends with its full resource name, in package:id/rv_rank
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

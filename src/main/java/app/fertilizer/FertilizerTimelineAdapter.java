/*
 * Shows a fertilizer timeline as a RecyclerView list, one row per FertilizerTimeline entry. The
 * three nutrient header labels are given once to the constructor and written into every row, while
 * each row's week title, notes, and the weight and bag size of N, P and K come from the entry at
 * that position. onCreateViewHolder inflates the row layout, and TimelineViewHolder resolves all
 * its TextViews once. onBindViewHolder then only sets text on views that are already resolved.
 * getItemCount reads the size of the held list, so the list and the row count always agree.
 */
package app.fertilizer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.calculator.SavingCalculatorResultModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FertilizerTimelineAdapter extends RecyclerView.Adapter<FertilizerTimelineAdapter.TimelineViewHolder> {

    /**
     * Header labels shared by all rows; they are set again on every bind because the row views get
     * recycled.
     */
    private String natriumText;
    private String phosphorText;
    private String kaliumText;
    /**
     * The list is kept by reference, not copied, so any change made to it elsewhere shows up in
     * the row count and in later binds.
     */
    private List<SavingCalculatorResultModel.FertilizerTimeline> timelines;
    private Context context;

    public FertilizerTimelineAdapter(String natriumDropdownValue, String phosphorDropdownValue,
                                     String kaliumDropdownValue, List<SavingCalculatorResultModel.FertilizerTimeline> data, Context context) {
        super();
        Intrinsics.checkNotNullParameter(natriumDropdownValue, "natriumDropdownValue");
        Intrinsics.checkNotNullParameter(phosphorDropdownValue, "phosphorDropdownValue");
        Intrinsics.checkNotNullParameter(kaliumDropdownValue, "kaliumDropdownValue");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(context, "context");
        this.natriumText = natriumDropdownValue;
        this.phosphorText = phosphorDropdownValue;
        this.kaliumText = kaliumDropdownValue;
        this.timelines = data;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final TimelineViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position runs from 0 to getItemCount() - 1, so this lookup stays inside the list.
        SavingCalculatorResultModel.FertilizerTimeline item = this.timelines.get(position);
        String week = item.getTitle();
        // The N, P and K entries each give two strings: the weight shown in the value view and the
        // size shown in the bag view.
        String natrium = item.getN().getWeight();
        String phosphor = item.getP().getWeight();
        String kalium = item.getK().getWeight();
        String natriumBag = item.getN().getSize();
        String phosphorBag = item.getP().getSize();
        String kaliumBag = item.getK().getSize();
        // Titles are rewritten on each bind so a recycled holder never keeps text from another
        // adapter state.
        holder.getPhosphorTitle().setText(this.phosphorText);
        holder.getKaliumTitle().setText(this.kaliumText);
        holder.getNatriumTitle().setText(this.natriumText);
        holder.getWeek().setText(week);
        holder.getDescription().setText(item.getNotes());
        holder.getNatriumValue().setText(natrium);
        holder.getPhosphorValue().setText(phosphor);
        holder.getKaliumValue().setText(kalium);
        holder.getNatriumBag().setText(natriumBag);
        holder.getPhosphorBag().setText(phosphorBag);
        holder.getKaliumBag().setText(kaliumBag);
    }

    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating against parent with attachToRoot false lets the row pick up the parent's
        // layout params, while the RecyclerView adds the view to itself later.
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_hasil_perhitungan_minggu_ke, parent, false);
        // Throws NullPointerException if inflation returned null, so a holder is never built
        // around a missing view.
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new TimelineViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.timelines.size();
    }

    /**
     * Resolves every TextView of one row once, at creation, so binding a recycled row needs no
     * further view lookups.
     */
    public static final class TimelineViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout container;
        private TextView kaliumBag;
        private TextView natriumBag;

        private TextView phosphorBag;
        private TextView description;
        private TextView kaliumTitle;
        private TextView natriumTitle;
        private TextView phosphorTitle;
        private TextView kaliumValue;
        private TextView natriumValue;
        private TextView phosphorValue;
        private TextView week;

        public TimelineViewHolder(View mViewContainer) {
            super(mViewContainer);
            Intrinsics.checkNotNullParameter(mViewContainer, "mViewContainer");
            // The container is looked up first because the three title views are then searched
            // inside it; the other views are searched from the whole row view.
            View view = mViewContainer.findViewById(R.id.conlayParentHasilPerhitungan);
            // If a view is missing from the layout, checkNotNullExpressionValue throws a
            // NullPointerException carrying this message, instead of failing later at setText.
            Intrinsics.checkNotNullExpressionValue(view, "mViewContainer.findViewB\u2026ayParentHasilPerhitungan)");
            this.container = (ConstraintLayout)view;


            view = container.findViewById(R.id.tvTitlePhosphorInList);
            Intrinsics.checkNotNullExpressionValue(view, "conlayParentHasilPerhitu\u2026id.tvTitlePhosphorInList)");
            this.phosphorTitle = (TextView) view;

            view = container.findViewById(R.id.tvTitleKaliumInList);
            Intrinsics.checkNotNullExpressionValue(view, "conlayParentHasilPerhitu\u2026R.id.tvTitleKaliumInList)");
            this.kaliumTitle = (TextView) view;

            view = container.findViewById(R.id.tvTitleNatriumInList);
            Intrinsics.checkNotNullExpressionValue(view, "conlayParentHasilPerhitu\u2026.id.tvTitleNatriumInList)");
            this.natriumTitle = (TextView) view;

            view = mViewContainer.findViewById(R.id.tvWeek);
            Intrinsics.checkNotNullExpressionValue(view, "mViewContainer.findViewById(R.id.tvWeek)");
            this.week = (TextView) view;

            view = mViewContainer.findViewById(R.id.tvDescription);
            Intrinsics.checkNotNullExpressionValue(view, "mViewContainer.findViewById(R.id.tvDescription)");
            this.description = (TextView) view;

            view = mViewContainer.findViewById(R.id.tvValueNatrium);
            Intrinsics.checkNotNullExpressionValue(view, "mViewContainer.findViewById(R.id.tvValueNatrium)");
            this.natriumValue = (TextView) view;

            view = mViewContainer.findViewById(R.id.tvBagNatrium);
            Intrinsics.checkNotNullExpressionValue(view, "mViewContainer.findViewById(R.id.tvBagNatrium)");
            this.natriumBag = (TextView) view;

            view = mViewContainer.findViewById(R.id.tvValuePosphor);
            Intrinsics.checkNotNullExpressionValue(view, "mViewContainer.findViewById(R.id.tvValuePosphor)");
            this.phosphorValue = (TextView) view;

            view = mViewContainer.findViewById(R.id.tvBagPosphor);
            Intrinsics.checkNotNullExpressionValue(view, "mViewContainer.findViewById(R.id.tvBagPosphor)");
            this.phosphorBag = (TextView) view;

            view = mViewContainer.findViewById(R.id.tvValueKalium);
            Intrinsics.checkNotNullExpressionValue(view, "mViewContainer.findViewById(R.id.tvValueKalium)");
            this.kaliumValue = (TextView) view;

            view = mViewContainer.findViewById(R.id.tvBagKalium);
            Intrinsics.checkNotNullExpressionValue(view, "mViewContainer.findViewById(R.id.tvBagKalium)");
            this.kaliumBag = (TextView) view;
        }

        /**
         * The getters return the views resolved in the constructor; onBindViewHolder writes into
         * them.
         */
        public final TextView getKaliumBag() {
            return this.kaliumBag;
        }

        public final TextView getNatriumBag() {
            return this.natriumBag;
        }

        public final TextView getPhosphorBag() {
            return this.phosphorBag;
        }

        public final TextView getDescription() {
            return this.description;
        }

        public final TextView getKaliumTitle() {
            return this.kaliumTitle;
        }

        public final TextView getNatriumTitle() {
            return this.natriumTitle;
        }

        public final TextView getPhosphorTitle() {
            return this.phosphorTitle;
        }

        public final TextView getKaliumValue() {
            return this.kaliumValue;
        }

        public final TextView getNatriumValue() {
            return this.natriumValue;
        }

        public final TextView getPhosphorValue() {
            return this.phosphorValue;
        }

        public final TextView getWeek() {
            return this.week;
        }
    }
}

/*
 * Feeds a RecyclerView with identification results, one row per DiseaseItem in the list it was
 * given. onCreateViewHolder inflates the row layout, the ViewHolder finds its views, and
 * onBindViewHolder fills in the texts and loads both images with Glide. Each row has two tappable
 * texts. A tap posts a 100 ms delayed task, which then calls the OnItemActionListener if one has
 * been set. The adapter reads the caller's list directly, so any changes to it must be followed by
 * the matching notify call.
 */
package identification;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welnovel.drtania.R;
import com.welnovel.drtania.control.PlantType;

import java.util.ArrayList;

import models.DiseaseItem;
import kotlin.jvm.internal.Intrinsics;

public final class IdentificationAdapter extends RecyclerView.Adapter<IdentificationAdapter.ViewHolder> {
    /**
     * May be passed as null to the constructor, but inflating and binding both need it, so a null
     * context fails at the first bind.
     */
    private Context context;
    /**
     * The caller's list itself, not a copy, so it is read at every bind and count.
     */
    private ArrayList<DiseaseItem> items;
    /**
     * Optional; while it is null, taps do nothing.
     */
    private OnItemActionListener listener;

    public IdentificationAdapter(ArrayList<DiseaseItem> dataSet, Context context) {
        Intrinsics.checkNotNullParameter(dataSet, "data");
        this.items = dataSet;
        this.context = context;
    }

    /**
     * Rejects null, so a listener that has been set cannot be cleared through this method.
     */
    public final void setListener(OnItemActionListener onJadwalClick) {
        Intrinsics.checkNotNullParameter(onJadwalClick, "onListJadwalClickListener");
        this.listener = onJadwalClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // add the view to the parent twice.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_identifikasi_done, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DiseaseItem item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "data[position]");
        final DiseaseItem item2 = item;
        Context context = this.context;
        Intrinsics.checkNotNull(context);
        // The left operand is a String, so the two chars are appended as characters, not summed as
        // numbers. Example: confidence 87 gives the label, a space, then "87%".
        String str = context.getResources().getString(R.string.identifikasi_done_confidence) + ' ' + item2.getConfidence() + '%';
        holder.getCauseText().setText(item2.getDiseaseCause());
        holder.getDiseaseNameText().setText(item2.getDiseaseName());
        holder.getConfidenceText().setText(str);
        holder.getPlantNameText().setText(item2.getPlantName());
        PlantType plantType;
        // find may throw or return null; the null check throws in the second case, and the catch
        // covers both. Any lookup failure therefore falls back to plant_others instead of crashing
        // the bind.
        try {
            plantType = PlantType.Companion.find(item2.getPlantId());
            Intrinsics.checkNotNull(plantType);
        } catch (Exception e) {
            e.printStackTrace();
            plantType = PlantType.plant_others;
        }
        if (plantType != null) {
            // Loads the plant type's icon resource, showing ic_leaf if the load fails.
            Context context2 = this.context;
            Intrinsics.checkNotNull(context2);
            ((RequestBuilder) ((RequestBuilder) Glide.with(context2).load(plantType.getIconRes()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)).error(R.drawable.ic_leaf)).into(holder.getPlantImage());
        }
        // Loads the item's disease image into the larger view, showing btn_silver if the load
        // fails.
        Context context3 = this.context;
        Intrinsics.checkNotNull(context3);
        ((RequestBuilder) ((RequestBuilder) Glide.with(context3).load(item2.getDiseaseImage()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)).error(R.drawable.btn_silver)).into(holder.getDiseaseImage());
        TextView confirmText = holder.getConfirmText();
        // position is the value captured at bind time, so the listener gets the index from the
        // last bind of this row, along with its item.
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                IdentificationAdapter.onConfirmClick(IdentificationAdapter.this, position, item2, view);
            }
        });
        // The ask-expert text follows the same delayed path as confirm, but ends in onAskClick.
        TextView askExpertText = holder.getAskExpertText();
        askExpertText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                IdentificationAdapter.onAskExpertClick(IdentificationAdapter.this, position, item2, view);
            }
        });
    }

    // Notifies the listener shortly after the click
    private static final void onConfirmClick(IdentificationAdapter adapter, int position, DiseaseItem item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // new Handler() binds to the current thread's Looper. Clicks arrive on the main thread, so
        // the callback runs there about 100 ms after the tap.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                IdentificationAdapter.dispatchConfirm(adapter, position, item);
            }
        }, 100L);
    }

    private static final void dispatchConfirm(IdentificationAdapter adapter, int position, DiseaseItem item) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // The listener is read when the delayed task runs, not when the tap happened. A listener
        // set within those 100 ms still receives the event. The confirm text maps to
        // onDetailClick.
        if (adapter.listener != null) {
            OnItemActionListener onItemActionListener = adapter.listener;
            Intrinsics.checkNotNull(onItemActionListener);
            onItemActionListener.onDetailClick(position, item);
        }
    }

    // Notifies the listener shortly after the click
    private static final void onAskExpertClick(IdentificationAdapter adapter, int position, DiseaseItem item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                IdentificationAdapter.dispatchAskExpert(adapter, position, item);
            }
        }, 100L);
    }

    private static final void dispatchAskExpert(IdentificationAdapter adapter, int position, DiseaseItem item) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // Also checked at run time; a tap made before any listener is set is dropped.
        if (adapter.listener != null) {
            OnItemActionListener onItemActionListener = adapter.listener;
            Intrinsics.checkNotNull(onItemActionListener);
            onItemActionListener.onAskClick(position, item);
        }
    }

    @Override
    public int getItemCount() {
        // Follows the live size of the shared list.
        return this.items.size();
    }

    /**
     * Receives row taps: onAskClick comes from the ask-expert text and onDetailClick from the
     * confirm text. Both get the bound position and item.
     */
    public interface OnItemActionListener {
        void onAskClick(int position, DiseaseItem item);

        void onDetailClick(int position, DiseaseItem item);
    }

    /**
     * Keeps references to a row's views so binding does not search the layout again.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private TextView askExpertText;
        private TextView causeText;
        private ImageView diseaseImage;
        private TextView diseaseNameText;
        private TextView plantNameText;
        private TextView confirmText;
        private TextView confidenceText;
        private ImageView plantImage;

        public final TextView getAskExpertText() {
            return this.askExpertText;
        }

        public final TextView getCauseText() {
            return this.causeText;
        }

        public final TextView getDiseaseNameText() {
            return this.diseaseNameText;
        }

        public final TextView getConfirmText() {
            return this.confirmText;
        }

        public final TextView getConfidenceText() {
            return this.confidenceText;
        }

        public final TextView getPlantNameText() {
            return this.plantNameText;
        }

        public final ImageView getDiseaseImage() {
            return this.diseaseImage;
        }

        public final ImageView getPlantImage() {
            return this.plantImage;
        }

        /**
         * Each lookup throws if its id is missing from the inflated layout, and each cast fails if
         * a view has the wrong type. The row layout must therefore contain all nine ids with
         * matching view types.
         */
        public ViewHolder(View v) {
            super(v);
            Intrinsics.checkNotNullParameter(v, "mViewContainer");
            // The root container is looked up and checked for presence even though no field keeps
            // it.
            View findViewById = v.findViewById(R.id.conlayParent);
            Intrinsics.checkNotNullExpressionValue(findViewById, "mViewContainer.findViewById(R.id.conlayParent)");
            ConstraintLayout layout = (ConstraintLayout) findViewById;
            View findViewById2 = v.findViewById(R.id.ivResultDisease);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "mViewContainer.findViewById(R.id.ivResultDisease)");
            this.diseaseImage = (ImageView) findViewById2;
            View findViewById3 = v.findViewById(R.id.ivNamaTanaman);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "mViewContainer.findViewById(R.id.ivNamaTanaman)");
            this.plantImage = (ImageView) findViewById3;
            View findViewById4 = v.findViewById(R.id.tvPenyebab);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "mViewContainer.findViewById(R.id.tvPenyebab)");
            this.causeText = (TextView) findViewById4;
            View findViewById5 = v.findViewById(R.id.tvNamaPenyakit);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "mViewContainer.findViewById(R.id.tvNamaPenyakit)");
            this.diseaseNameText = (TextView) findViewById5;
            View findViewById6 = v.findViewById(R.id.tvConfidence);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "mViewContainer.findViewById(R.id.tvConfidence)");
            this.confidenceText = (TextView) findViewById6;
            View findViewById7 = v.findViewById(R.id.tvNamaTanaman);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "mViewContainer.findViewById(R.id.tvNamaTanaman)");
            this.plantNameText = (TextView) findViewById7;
            View findViewById8 = v.findViewById(R.id.tvKonfirmasi);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "mViewContainer.findViewById(R.id.tvKonfirmasi)");
            this.confirmText = (TextView) findViewById8;
            // The last lookup is the ask-expert text that onBindViewHolder wires to onAskClick.
            View findViewById9 = v.findViewById(R.id.tvTanyaAhli);
            Intrinsics.checkNotNullExpressionValue(findViewById9, "mViewContainer.findViewById(R.id.tvTanyaAhli)");
            this.askExpertText = (TextView) findViewById9;
        }
    }
}

/*
 * Lists store home sections vertically. Each section row holds a title, an optional promo
 * countdown and a horizontal ProductListAdapter of that section's products. A single Handler runs
 * every row's PromoCountdown runnable. onBindViewHolder starts or stops a holder's timer based on
 * the promo title and records the holder in holders. pauseTimers stops the countdowns and drops
 * pending posts, resumeTimers posts them again, and releaseTimers also forgets the holders until
 * rows bind again.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TaniaStoreHomeBinding;
import com.google.gson.Gson;
import com.welnovel.drtania.mvvm.data.models.taniastore.TaniaStoreProductsResponse.Product;
import com.welnovel.drtania.mvvm.feature.taniastore.TaniaStoreDetailProductActivity;
import com.welnovel.drtania.mvvm.feature.taniastore.TaniaStoreProductListActivity;
import com.welnovel.drtania.mvvm.ui.adapter.taniastore.TaniaStoreHomePromoModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class HomeSectionAdapter extends RecyclerView.Adapter<HomeSectionAdapter.SectionViewHolder> {

    private final Context context;
    /**
     * One Handler shared by all rows; built with no Looper argument, it uses the Looper of the
     * thread that constructs the adapter.
     */
    private final Handler handler = new Handler();
    /**
     * Every holder passed to onBindViewHolder is appended here, and only releaseTimers removes
     * entries.
     */
    private final List<SectionViewHolder> holders = new ArrayList<>();
    private List<HomeModel> sections;

    public HomeSectionAdapter(Context ctx, List<HomeModel> list) {

        context = ctx;
        sections = list;
    }

    public void setSections(List<HomeModel> list) {


        // Copied into a new mutable list, so later changes to the caller's list do not reach the
        // adapter.
        sections = CollectionsKt.toMutableList(list);
        notifyDataSetChanged();
    }

    public void pauseTimers() {

        for (SectionViewHolder holder : holders) {
            if (holder.getTimer() != null) {
                holder.getTimer().stop();
            }
        }
        // Passing null clears every pending post on the shared handler, not just the runnables of
        // the holders in the list.
        handler.removeCallbacksAndMessages(null);
    }

    public void resumeTimers() {

        for (SectionViewHolder holder : holders) {
            // restartTimer posts each holder's current timer again after a 100 ms delay.
            holder.restartTimer();
        }
    }

    public void releaseTimers() {

        for (SectionViewHolder holder : holders) {
            if (holder.getTimer() != null) {
                holder.getTimer().stop();
            }
        }
        handler.removeCallbacksAndMessages(null);
        // After clearing, resumeTimers has nothing to restart until onBindViewHolder adds holders
        // again.
        holders.clear();
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        TaniaStoreHomeBinding binding = TaniaStoreHomeBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
        );
        return new SectionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {

        TaniaStoreHomeBinding binding = holder.getBinding();

        binding.title.setText(sections.get(position).getTitle());

        TaniaStoreHomePromoModel promo = sections.get(position).getPromo();
        // A non-empty promo title is what turns the countdown on; startTimer replaces any timer
        // left from another section bound earlier to this recycled holder.
        if (promo.getTitle().length() > 0) {
            holder.setPromoVisible(true);
            holder.startTimer(promo.getStart(), promo.getEnd());
        } else {
            holder.setPromoVisible(false);
            holder.stopTimer();
        }
        // The background is a color string parsed by Color.parseColor, such as "#FF8800", and a
        // string it cannot read throws. An empty value restores the tint captured when the holder
        // was created, so a recycled row does not keep another section's color.
        if (sections.get(position).getPromo().getBackground().length() > 0) {
            binding.rlContents.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(sections.get(position).getPromo().getBackground())));
        } else {
            binding.rlContents.setBackgroundTintList(holder.defaultTint);
        }

        // Orientation 0 is horizontal and not reversed; a new layout manager and a new product
        // adapter are built on every bind.
        binding.rvStoreHome.setLayoutManager(new LinearLayoutManager(context, 0, false));
        // header false puts ProductListAdapter in list mode, where a promo with an image adds a
        // banner row at position 0.
        ProductListAdapter products = new ProductListAdapter(
                context,
                CollectionsKt.toMutableList(sections.get(position).getListProduct()),
                false,
                sections.get(position).getPromo()
        );

        // Setting a listener replaces the product adapter's default of opening a store URL; here a
        // click opens the detail screen with the product serialized to JSON under the "product"
        // extra.
        products.setOnProductClickListener(new ProductListAdapter.OnProductClickListener() {
            @Override
            public void onProductClick(int position, Product product) {
                context.startActivity(
                        new Intent(context, TaniaStoreDetailProductActivity.class).putExtra("product", new Gson().toJson(product))
                );
            }
        });
        // The lambda captures the position at bind time, and openProductList uses it to pick the
        // section title.
        binding.llTitle.setOnClickListener(v -> openProductList(position, v));
        binding.rvStoreHome.setAdapter(products);
        holders.add(holder);
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    /**
     * Sends only the section title, under TOOLBAR_TITLE; v is not read.
     */
    private void openProductList(int position, View v) {
        context.startActivity(
                new Intent(context, TaniaStoreProductListActivity.class).putExtra("TOOLBAR_TITLE", sections.get(position).getTitle())
        );
    }

    public final class SectionViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        private final TaniaStoreHomeBinding binding;
        private PromoCountdown timer;
        private final ColorStateList defaultTint;

        public SectionViewHolder(@NonNull TaniaStoreHomeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Captured once from the freshly inflated layout, before any bind changes the tint, so
            // it can be restored for sections without a background color.
            this.defaultTint = binding.rlContents.getBackgroundTintList();
        }

        public void startTimer(long start, long end) {

            // Stopping first keeps at most one runnable per holder on the shared handler.
            stopTimer();
            // The countdown writes into this row's promoTitle and promoTimer views.
            timer = new PromoCountdown(start, end, binding.promoTitle, binding.promoTimer);
            restartTimer();
        }

        private void stopTimer() {

            if (timer != null) {
                timer.stop();
                // Removing callbacks as well as calling stop keeps a post that is already queued
                // from running after the timer is dropped.
                handler.removeCallbacks(timer);
                timer = null;
            }
        }

        public void restartTimer() {

            // Removing before posting keeps the same runnable from being queued twice when
            // restartTimer runs back to back, for example startTimer followed by resumeTimers.
            handler.removeCallbacks(timer);
            handler.postDelayed(timer, 100);
        }

        public void setPromoVisible(boolean show) {

            binding.llTimer.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        public @Nullable
        PromoCountdown getTimer() {
            return timer;
        }

        public @NonNull
        TaniaStoreHomeBinding getBinding() {

            return binding;
        }

    }
}

/*
 * Fills a RecyclerView with the control methods for one disease; each row shows a title, a
 * Markdown description, an optional premium overlay and an ingredient list. onCreateViewHolder
 * inflates an ItemCatalogControlBinding per row, and onBindViewHolder sets its content. The
 * description starts expanded, and except for a chemical control with active ingredients, bind
 * posts updateDescriptionLayout to truncate it after layout. The view-more toggle then calls
 * toggleDescription, which treats the description's ellipsize value as its expanded or collapsed
 * flag. Ingredient taps and the recommendations block both open the product detail screen with the
 * disease name attached.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCatalogControlBinding;
import app.camera.viewfinder.SharedPrefManager;
import app.camera.viewfinder.ViewClickBinder;
import app.photo.ToastHelper;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.catalog.ItemControlModel;
import com.welnovel.drtania.mvvm.feature.catalog.CatalogProductDetailActivity;
import com.welnovel.drtania.mvvm.feature.premium.TaniaPremiumActivity;

import com.google.gson.Gson;

import java.util.List;

import kotlin.Unit;

import io.noties.markwon.Markwon;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

/**
 * Rows map one-to-one to items by position. The chemical, biological and mechanical rows are
 * recognized by comparing each item's title with localized string resources, so titles must match
 * those strings exactly.
 */
public final class ControlItemAdapter extends RecyclerView.Adapter<ControlItemAdapter.ControlViewHolder> {

    /**
     * Used to resolve strings and drawables and to start the detail and premium screens.
     */
    private final Context context;
    /**
     * Forwarded as the diseaseName extra by both the ingredient tap and the recommendations tap.
     */
    private final String diseaseName;
    /**
     * Only the recommendations tap forwards this, as the diseaseId extra.
     */
    private final String diseaseId;
    private final List<ItemControlModel> items;
    /**
     * Created once per adapter and reused to render every row's description as Markdown.
     */
    private final Markwon textFormatter;


    /**
     * Read on every bind to decide whether the premium overlay covers the biological and
     * mechanical rows.
     */
    private final SharedPrefManager productHelper;

    public final SharedPrefManager getProductHelper() {
        return productHelper;
    }


    public ControlItemAdapter(Context ctx, String diseaseName, String diseaseId, List<ItemControlModel> list) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(diseaseName, "diseaseName");
        Intrinsics.checkNotNullParameter(diseaseId, "diseaseId");
        Intrinsics.checkNotNullParameter(list, "list");

        this.context = ctx;
        this.diseaseName = diseaseName;
        this.diseaseId = diseaseId;
        this.items = list;

        Markwon formatter = Markwon.create(ctx);
        Intrinsics.checkNotNullExpressionValue(formatter, "create(ctx)");
        this.textFormatter = formatter;

        this.productHelper = new SharedPrefManager(ctx);
    }

    /**
     * Reached through desc.post after the row is laid out, so the line count comes from the
     * rendered text; before layout a TextView reports no lines. Three lines is the threshold. A
     * 2-line text keeps no ellipsis, hides the toggle and gets a spacer built from 25. A 5-line
     * text is cut with an ellipsis, shows the toggle and gets a spacer built from 10.
     */
    private final void updateDescriptionLayout(ItemCatalogControlBinding $this_with, ControlItemAdapter this$0) {

        // Code to update description layout based on text content

        $this_with.desc.setMaxLines(3);

        if (($this_with.desc.getLineCount() <= 3)) {
            // Text fits: no ellipsis, hide the view-more toggle
            $this_with.desc.setEllipsize(null);
            // INVISIBLE keeps the toggle's space in the row while leaving it untappable, so short
            // texts can never be collapsed.
            $this_with.viewMoreLayout.setVisibility(View.INVISIBLE);
            $this_with.viewSpace.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            ToastHelper.INSTANCE.dpToPx(this$0.context, 25)
                    )
            );
        } else {
            // Truncate the description
            $this_with.desc.setEllipsize(TextUtils.TruncateAt.END);
            $this_with.viewMoreLayout.setVisibility(View.VISIBLE);
            $this_with.viewSpace.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            ToastHelper.INSTANCE.dpToPx(this$0.context, 10)
                    )
            );
        }
    }

    /**
     * A null ellipsize means the text is expanded, so a tap collapses it; any other value means it
     * is collapsed, so a tap expands it. Bind resets ellipsize to null, and
     * updateDescriptionLayout sets END only for texts over 3 lines, so the first tap on a long
     * text expands it. position selects the item whose title and ingredients decide the expanded
     * extras; view is not read.
     */
    private final void toggleDescription(ItemCatalogControlBinding $this_with, ControlItemAdapter this$0, int position, View view) {


        // Toggle ellipsize states
        if (($this_with.desc.getEllipsize() == null)) {
            // Collapse description
            $this_with.desc.setEllipsize(TextUtils.TruncateAt.END);
            $this_with.desc.setMaxLines(3);
            $this_with.viewMoreText.setText(this$0.context.getString(R.string.view_more));
            $this_with.viewMoreIcon.setImageDrawable(ContextCompat.getDrawable(this$0.context, R.drawable.ic_keyboard_arrow_down_24px));
            // The warning and product list are hidden on every collapse, whatever the row's title.
            $this_with.warningLayout.setVisibility(View.GONE);
            LinearLayout productsLayout = $this_with.productsLayout;
            Intrinsics.checkNotNullExpressionValue(productsLayout, "llProducts");
            ToastHelper.INSTANCE.hideProducts(productsLayout);
        } else {
            // Expand description
            $this_with.desc.setEllipsize(null);
            $this_with.desc.setMaxLines(Integer.MAX_VALUE);
            $this_with.viewMoreText.setText(this$0.context.getString(R.string.close_description));
            $this_with.viewMoreIcon.setImageDrawable(ContextCompat.getDrawable(this$0.context, R.drawable.ic_keyboard_arrow_up_24px));

            // Show warning and products list if it's Chemical Control
            if (Intrinsics.areEqual(this$0.items.get(position).getTitle(), this$0.context.getString(R.string.chemical_control)) &&
                    !this$0.items.get(position).getActiveIngredients().isEmpty()) {
                // Other rows leave the warning and products untouched; bind has already hidden
                // them for those rows.
                $this_with.warningLayout.setVisibility(View.VISIBLE);
                LinearLayout productsLayout = $this_with.productsLayout;
                Intrinsics.checkNotNullExpressionValue(productsLayout, "llProducts");
                ToastHelper.INSTANCE.showProducts(productsLayout);
            }
        }
    }

    /**
     * Starts TaniaPremiumActivity from the adapter's context; the clicked view is not read.
     */
    private final void openPremium(ControlItemAdapter this$0, View it) {
        // Opens the premium screen
        this$0.context.startActivity(new Intent(this$0.context, TaniaPremiumActivity.class));
    }

    /**
     * Each view property is set on both branches of its condition because RecyclerView reuses
     * holders. Without this, a recycled row would keep the previous item's state.
     */
    @Override
    public void onBindViewHolder(ControlViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        ItemCatalogControlBinding binding = holder.getBinding();
        binding.title.setText(items.get(position).getTitle());
        CharSequence text;
        // An empty description falls back to the localized unavailable text.
        if ((items.get(position).getDesc().length() == 0)) {
            text = context.getText(R.string.unavailable);
        } else {
            text = items.get(position).getDesc();
        }

        Intrinsics.checkNotNullExpressionValue(text, "if (list[position].desc.\u2026 else list[position].desc");
        // The text is cast to String and rendered as Markdown into desc.
        this.textFormatter.setMarkdown(binding.desc, (String) text);
        // Every bind starts expanded with no ellipsis, which toggleDescription reads as the
        // expanded state.
        binding.desc.setEllipsize(null);
        binding.desc.setMaxLines(Integer.MAX_VALUE);

        // A chemical control with at least one active ingredient stays fully expanded, with its
        // products and warning visible. It is never posted for truncation, so its toggle starts
        // with the close label and up arrow.
        if (Intrinsics.areEqual(items.get(position).getTitle(), context.getString(R.string.chemical_control)) &&
                !items.get(position).getActiveIngredients().isEmpty()) {

            binding.viewMoreText.setText(context.getString(R.string.close_description));
            binding.viewMoreIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_keyboard_arrow_up_24px));

            LinearLayout productsLayout = binding.productsLayout;
            Intrinsics.checkNotNullExpressionValue(productsLayout, "llProducts");
            ToastHelper.INSTANCE.showProducts(productsLayout);
            binding.warningLayout.setVisibility(View.VISIBLE);
        } else {
            // All other rows start with the view-more label and hidden extras. Then
            // updateDescriptionLayout is posted to run after layout and truncate the text if it
            // runs past 3 lines.
            binding.viewMoreText.setText(context.getString(R.string.view_more));
            binding.viewMoreIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_keyboard_arrow_down_24px));
            binding.warningLayout.setVisibility(View.GONE);
            LinearLayout productsLayout = binding.productsLayout;
            Intrinsics.checkNotNullExpressionValue(productsLayout, "llProducts");
            ToastHelper.INSTANCE.hideProducts(productsLayout);
            // Update description layout if needed
            binding.desc.post(() -> updateDescriptionLayout(binding, this));
        }

        // Event listeners
        binding.viewMoreLayout.setOnClickListener(view -> toggleDescription(binding, this, position, view));
        // The overlay appears only on biological or mechanical rows while getBoolean returns false
        // for premiumStatusKey. For example, a user without premium sees it on the mechanical row
        // but never on the chemical one.
        if (!getProductHelper().getBoolean(getProductHelper().premiumStatusKey) && (Intrinsics.areEqual(items.get(position).getTitle(), context.getString(R.string.biological_control)) || Intrinsics.areEqual(items.get(position).getTitle(), context.getString(R.string.mechanical_control)))) {
            binding.notPremiumLayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.notPremiumLayout.getRoot().setVisibility(View.GONE);
        }
        // The listener is set on every bind, but a GONE overlay gets no clicks, so it only acts
        // while shown.
        binding.notPremiumLayout.getRoot().setOnClickListener(view -> openPremium(this, view));

        // Initialize the products list
        IngredientAdapter ingredientAdapter = new IngredientAdapter(context, items.get(position).getActiveIngredients(), new IngredientAdapter.OnIngredientClickListener() {
            // An ingredient tap opens the product detail screen with the tapped ingredient and the
            // disease name, but without the disease id.
            @Override
            public void onIngredientSelected(String item) {
                Intrinsics.checkNotNullParameter(item, "item");
                Context context = ControlItemAdapter.this.context;
                Intent intent = new Intent(ControlItemAdapter.this.context, CatalogProductDetailActivity.class);
                ControlItemAdapter controlItemAdapter = ControlItemAdapter.this;
                intent.putExtra("activeIngredient", item);
                intent.putExtra("diseaseName", controlItemAdapter.diseaseName);
                context.startActivity(intent);
            }
        }
        );

        // Set the adapter
        binding.productsList.setAdapter(ingredientAdapter);
        // Set the layout manager
        binding.productsList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        LinearLayout llProductRecommendations = binding.productRecommendationsLayout;
        Intrinsics.checkNotNullExpressionValue(llProductRecommendations, "llProductRecommendations");

        // Handle click action for products
        class ProductsClickListener extends Lambda implements Function1 {
            /**
             * Arity 1 tells Kotlin's Lambda base that invoke takes one argument.
             */
            ProductsClickListener() {
                super(1);
            }

            /**
             * Serializes the bound item's whole products list with Gson and sends it with the
             * disease id and name. The detail screen therefore gets a list, where an ingredient
             * tap sends a single ingredient.
             */
            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");

                Context context = ControlItemAdapter.this.context;
                Intent intent = new Intent(ControlItemAdapter.this.context, CatalogProductDetailActivity.class);
                ControlItemAdapter controlItemAdapter = ControlItemAdapter.this;
                int index = position;
                intent.putExtra("products", (new Gson()).toJson(((ItemControlModel) controlItemAdapter.items.get(index)).getProducts()));
                intent.putExtra("diseaseId", controlItemAdapter.diseaseId);
                intent.putExtra("diseaseName", controlItemAdapter.diseaseName);
                context.startActivity(intent);
            }

            /**
             * Function1 entry point: casts the argument to View, runs onClick and returns Unit as
             * Kotlin callers expect.
             */
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }
        }
        // The listener is handed to ViewClickBinder.bind as a Function1, which reaches onClick
        // through invoke.
        ViewClickBinder.bind(llProductRecommendations, new ProductsClickListener());

        // Every row except the last shows the dashed separator. With 3 items, positions 0 and 1
        // show it and position 2 hides it.
        int lastIndex = items.size() - 1;
        View dashedLine = binding.dashedLine;
        if (position != lastIndex) {
            dashedLine.setVisibility(View.VISIBLE);
        } else {
            dashedLine.setVisibility(View.GONE);
        }
    }

    @Override
    public ControlViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating against parent with attachToRoot false gives the root the parent's layout
        // params and leaves attaching the row to RecyclerView.
        ItemCatalogControlBinding binding = ItemCatalogControlBinding.inflate(LayoutInflater.from(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026      false\n            )");

        return new ControlViewHolder(binding);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row binding so bind reaches every child view without lookups; the binding's root
     * serves as the item view.
     */
    public static final class ControlViewHolder extends RecyclerView.ViewHolder {

        private final ItemCatalogControlBinding binding;

        public ControlViewHolder(ItemCatalogControlBinding _binding) {
            super(_binding.getRoot());
            Intrinsics.checkNotNullParameter(_binding, "_binding");
            binding = _binding;
        }

        public final ItemCatalogControlBinding getBinding() {
            return binding;
        }

    }
}

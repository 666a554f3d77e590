/*
 * Displays articles held in seven parallel string lists, followed by one extra row that is either
 * a footer or, when no articles are loaded, an empty view. setArticles appends to the lists and
 * redraws. getItemViewType picks one of three row types from the list size, and onCreateViewHolder
 * inflates the matching binding. onBindViewHolder fills article rows through bindArticle and wires
 * the footer button. Taps go back to the hosting Context, which is cast to one of two activities
 * that either opens the article or loads the next page.
 */
package app.welraria.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.welnovel.drtania.mvvm.feature.welraria.WelraRiaSavedArticlesActivity;
import com.welnovel.drtania.mvvm.feature.welraria.ListWelraRiaByTopicActivity;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Locale;

import app.binding.ArticleItemBinding;
import app.binding.ItemWelrariaEmptyBinding;
import app.binding.ItemWelrariaFooterBinding;

import app.photo.ToastHelper;

import logging.Logger;

public final class ArticleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Parallel lists: index i in all seven describes the same article, so they must stay equal in
     * length. arrayId's size alone decides how many article rows exist.
     */
    private ArrayList<String> arrayId;
    private ArrayList<String> arraySlug;
    private ArrayList<String> arrayTitle;
    private ArrayList<String> arrayUnformattedDate;
    private ArrayList<String> arrayImage;
    private ArrayList<String> arrayCategory;
    private ArrayList<String> arrayArticleCategory;
    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder; they only
     * need to differ from each other.
     */
    private final int typeArticle;
    private final int typeViewAll;
    private final int typeEmpty;

    public ArticleListAdapter(Context context) {
        this.context = context;
        this.arrayId = new ArrayList<>();
        this.arraySlug = new ArrayList<>();
        this.arrayTitle = new ArrayList<>();
        this.arrayUnformattedDate = new ArrayList<>();
        this.arrayImage = new ArrayList<>();
        this.arrayCategory = new ArrayList<>();
        this.arrayArticleCategory = new ArrayList<>();
        this.typeArticle = 1;
        this.typeViewAll = 2;
        this.typeEmpty = 3;
    }

    /**
     * Appends rather than replaces, so each call, such as one per loaded page, grows the list.
     * Every argument must be as long as arrayId's addition, or bindArticle's lookups by position
     * can throw IndexOutOfBoundsException.
     */
    public final void setArticles(
            ArrayList<String> arrayId,
            ArrayList<String> arraySlug,
            ArrayList<String> arrayTitle,
            ArrayList<String> arrayUnformattedDate,
            ArrayList<String> arrayImage,
            ArrayList<String> arrayCategory,
            ArrayList<String> arrayArticleCategory) {
        this.arrayId.addAll(arrayId);
        this.arraySlug.addAll(arraySlug);
        this.arrayTitle.addAll(arrayTitle);
        this.arrayUnformattedDate.addAll(arrayUnformattedDate);
        this.arrayImage.addAll(arrayImage);
        this.arrayCategory.addAll(arrayCategory);
        this.arrayArticleCategory.addAll(arrayArticleCategory);

        // Every row is redrawn: besides the new articles, the last row may turn from the empty
        // view into the footer.
        notifyDataSetChanged();
    }

    // The last position holds the footer; with no articles it shows the empty view instead.
    @Override
    public int getItemViewType(int position) {
        // Example: with 3 articles the count is 4, so positions 0 to 2 are articles and 3 is the
        // footer. With 0 articles the count is 1 and position 0 is the empty view.
        return getItemCount() - 1 == 0 ? this.typeEmpty : (position != getItemCount() - 1 ? this.typeArticle : this.typeViewAll);
    }

    // One extra item for the footer or empty view.
    @Override
    public int getItemCount() {
        return this.arrayId.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than article or empty falls through to the footer layout below.
        if (viewType == this.typeArticle) {
            ArticleItemBinding binding = ArticleItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);

            return new ArticleViewHolder(binding);
        } else if (viewType == this.typeEmpty) {
            ItemWelrariaEmptyBinding binding = ItemWelrariaEmptyBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);

            return new EmptyViewHolder(binding);
        }
        ItemWelrariaFooterBinding binding = ItemWelrariaFooterBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);

        return new ViewAllViewHolder(binding);
    }

    /**
     * Empty views bind nothing. The footer's button loads more only on ListWelraRiaByTopicActivity;
     * elsewhere (the saved articles, all loaded at once) a tap does nothing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ArticleViewHolder) {
            Logger.debug("Size: " + getItemCount() + " | ArrayId: " + this.arrayId.size());
            bindArticle(((ArticleViewHolder) holder).getBinding(), position);
        } else if (holder instanceof ViewAllViewHolder) {
            // The "view more" button stays hidden while fewer than five articles are listed.
            if (this.arrayId.size() < 5) {
                ((ViewAllViewHolder) holder).getBinding().btnViewMore.setVisibility(View.GONE);
            } else {
                ((ViewAllViewHolder) holder).getBinding().btnViewMore.setVisibility(View.VISIBLE);
            }

            ((ViewAllViewHolder) holder).getBinding().btnViewMore.setOnClickListener((View.OnClickListener) v -> {
                if (this.context instanceof ListWelraRiaByTopicActivity) {
                    ((ListWelraRiaByTopicActivity) this.context).loadData();
                }
            });
        }
    }

    private void bindArticle(ArticleItemBinding binding, int position) {
        // Fields are read straight by adapter position, which works because article rows fill
        // positions 0 to size minus 1 and the footer comes after them.
        binding.topicText.setText(this.arrayCategory.get(position));
        binding.relatedTitleText.setText(this.arrayTitle.get(position));
        // The stored date string is shown as is, with no formatting.
        binding.dateText.setText(((String) this.arrayUnformattedDate.get(position)));

        // Known categories use a bundled icon instead of the article image.
        Drawable drawable = null;
        // Lowercasing with Locale.ROOT makes the match independent of the device language. A
        // category not listed leaves drawable null, so the row falls back to the image string.
        switch (((String) this.arrayCategory.get(position)).toLowerCase(Locale.ROOT)) {
            case "hama & tanaman": {
                drawable = ResourcesCompat.getDrawable(
                        context.getResources(), 2131231508, null);
            }
            break;
            case "budidaya tanaman": {
                drawable = ResourcesCompat.getDrawable(
                        context.getResources(), 2131231506, null);
            }
            break;
            case "cerita pertanian": {
                drawable = ResourcesCompat.getDrawable(
                        context.getResources(), 2131231507, null);
            }
            break;
            case "istilah pertanian": {
                drawable = ResourcesCompat.getDrawable(
                        context.getResources(), 2131231510, null);
            }
            break;
            case "teknologi pertanian": {
                drawable = ResourcesCompat.getDrawable(
                        context.getResources(), 2131231515, null);
            }
            break;
            case "insight": {
                drawable = ResourcesCompat.getDrawable(
                        context.getResources(), 2131231509, null);
            }
            break;
            case "kearifan lokal pertanian": {
                drawable = ResourcesCompat.getDrawable(
                        context.getResources(), 2131231511, null);
            }
            break;
            case "kebijakan pertanian": {
                drawable = ResourcesCompat.getDrawable(
                        context.getResources(), 2131231512, null);
            }
            break;
            case "news": {
                drawable = ResourcesCompat.getDrawable(
                        context.getResources(), 2131231513, null);
            }
            break;
            case "press release": {
                drawable = ResourcesCompat.getDrawable(
                        context.getResources(), 2131231514, null);
            }
            break;
            default:
                break;
        }

        RequestBuilder<Drawable> request;

        // Both branches size the card to 70 by 50 dp and style the title with the same arguments.
        // They differ only in the source handed to Glide, so a layout change must be made in both.
        if (drawable != null) {
            binding.relatedCard.setLayoutParams(new ConstraintLayout.LayoutParams(
                    ToastHelper.INSTANCE.dpToPx(this.context, 70),
                    ToastHelper.INSTANCE.dpToPx(this.context, 50)));

            TextView titleTerkait = binding.relatedTitleText;

            ToastHelper.applyTextStyle$default(ToastHelper.INSTANCE, titleTerkait, 12.0F, 4.0F, null, null, 12, null);

            // Glide is given the resolved Drawable itself rather than a location to fetch.
            request = com.bumptech.glide.Glide.with(this.context).load(drawable);

        } else {
            binding.relatedCard.setLayoutParams(new ConstraintLayout.LayoutParams(
                    ToastHelper.INSTANCE.dpToPx(this.context, 70),
                    ToastHelper.INSTANCE.dpToPx(this.context, 50)));

            TextView titleTerkait = binding.relatedTitleText;

            ToastHelper.applyTextStyle$default(ToastHelper.INSTANCE, titleTerkait, 12.0F, 4.0F, null, null, 12, null);

            // For unmatched categories the image string at the same index is what Glide loads.
            request = com.bumptech.glide.Glide.with(this.context)
                    .load(this.arrayImage.get(position));
        }

        // Glide's into() targets the view itself, so a recycled row's earlier load is replaced
        // rather than left to finish into the wrong article.
        request.into(binding.relatedImage);


        // Dispatch depends on which activity the Context is. Both branches pass the same five
        // values in the same order: title, id, category, article category, slug. With any other
        // host the tap does nothing.
        binding.getRoot().setOnClickListener((View.OnClickListener) v -> {
            if (context instanceof WelraRiaSavedArticlesActivity) {
                WelraRiaSavedArticlesActivity act = (WelraRiaSavedArticlesActivity) context;

                act.openArticle(
                        arrayTitle.get(position),
                        arrayId.get(position),
                        arrayCategory.get(position),
                        arrayArticleCategory.get(position),
                        arraySlug.get(position)
                );
            } else if (context instanceof ListWelraRiaByTopicActivity) {
                ListWelraRiaByTopicActivity act = (ListWelraRiaByTopicActivity) context;
                act.openArticle(
                        arrayTitle.get(position),
                        arrayId.get(position),
                        arrayCategory.get(position),
                        arrayArticleCategory.get(position),
                        arraySlug.get(position)
                );
            }
        });
    }

    /**
     * Keeps the article row's binding so bindArticle can reach its views directly.
     */
    public final class ArticleViewHolder extends RecyclerView.ViewHolder {
        private final ArticleItemBinding binding;

        public ArticleViewHolder(ArticleItemBinding _binding) {
            super(_binding.getRoot());
            this.binding = _binding;
        }

        public final ArticleItemBinding getBinding() {
            return this.binding;
        }
    }

    public final class ViewAllViewHolder extends RecyclerView.ViewHolder {
        private final ItemWelrariaFooterBinding binding;

        public ViewAllViewHolder(ItemWelrariaFooterBinding _binding) {
            super(_binding.getRoot());
            this.binding = _binding;
        }

        public final ItemWelrariaFooterBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * The empty row binds no data, so its binding is not stored.
     */
    public final class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(ItemWelrariaEmptyBinding _binding) {
            super(_binding.getRoot());
        }
    }
}

/*
 * Feeds a RecyclerView with an article portal: a header holding an image carousel of up to five
 * slides and a horizontal tag strip, then one row per article, then a row whose button asks the
 * activity for more articles. The hosting activity pushes data through showArticles and
 * showTagList, which append to the adapter's parallel lists and notify the rows they change;
 * binding then reads those lists by index. The header's SliderLayout is captured when the header
 * is bound and reused by bindSlider and stopSlider, so slider work does nothing before the
 * header's first bind. Taps on slides and rows call back into PortalWelraRiaActivity.openArticle.
 */
package app.welraria.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.welraria.PortalWelraRiaActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import app.binding.ArticleItemBinding;
import app.binding.ItemWelrariaEmptyBinding;
import app.binding.ItemWelrariaFooterBinding;
import app.binding.ItemWelrariaPortalBinding;

import adapter.TagAdapter;

import app.plant.SliderViewAdapter;
import timber.log.Timber;

/**
 * Adapter rows: position 0 is the portal header, then one row per article, then one trailing row.
 * The article data lives in parallel lists that must stay the same length and order. The context
 * is cast to PortalWelraRiaActivity in the click handlers, so any other context fails at click
 * time.
 */
public final class PortalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PortalWelraRiaActivity.PortalListView {
    /**
     * Used for casts, Glide and resources; besides the click-time casts, setupTagList casts it to
     * AppCompatActivity while the header binds.
     */
    private final Context context;

    /**
     * Null until the header is bound, then replaced by the header's carousel on every header bind;
     * every slider call checks for null.
     */
    private SliderLayout slider;

    public PortalAdapter(Context context) {
        this.context = context;
    }

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder inflates an article row for
     * any code other than header, footer or empty.
     */
    private final int TYPE_HEADER = 1;
    private final int TYPE_ITEM = 2;
    private final int TYPE_FOOTER = 3;
    private final int TYPE_EMPTY = 4;

    /**
     * The size of arrayId alone drives the row count and view types; every other article list is
     * read at the same index, so each must be at least as long.
     */
    private ArrayList<String> arrayId = new ArrayList<>();
    private ArrayList<String> arraySlug = new ArrayList<>();
    private ArrayList<String> arrayTitle = new ArrayList<>();
    private ArrayList<String> arrayFormattedDate = new ArrayList<>();
    private ArrayList<String> arrayDate = new ArrayList<>();
    private ArrayList<String> arrayImage = new ArrayList<>();
    private ArrayList<String> arrayCategory = new ArrayList<>();
    private ArrayList<String> arrayArticleCategory = new ArrayList<>();

    /**
     * Tag labels and their ids, paired by index and handed to TagAdapter.
     */
    private ArrayList<String> arrayTag = new ArrayList<>();
    private ArrayList<String> arrayTagId = new ArrayList<>();


    @Override
    public int getItemCount() {
        // One header row plus one trailing row, so 3 articles give 5 rows.
        int lastItem = 1;
        return arrayId.size() + lastItem + lastItem;
    }

    /**
     * Inner (non-static) so it can read the adapter's context and tag lists.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final ItemWelrariaPortalBinding binding;

        public HeaderViewHolder(ItemWelrariaPortalBinding _binding) {
            super(_binding.getRoot());
            binding = _binding;
        }

        public final ItemWelrariaPortalBinding getBinding() {
            return binding;
        }

        public final void setupTagList() {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            // 0 is LinearLayoutManager.HORIZONTAL.
            layoutManager.setOrientation(0);
            binding.rvTag.setLayoutManager(layoutManager);

            // A new TagAdapter is built on every header bind, so it reads whatever tags
            // showTagList has appended so far.
            TagAdapter tagAdapter = new TagAdapter((AppCompatActivity) context, arrayTagId, arrayTag);
            binding.rvTag.setAdapter(tagAdapter);
            Timber.d("data: " + arrayId.size());
        }

    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ArticleItemBinding binding;

        public ItemViewHolder(ArticleItemBinding _binding) {
            super(_binding.getRoot());
            binding = _binding;
        }

        public final ArticleItemBinding getBinding() {
            return binding;
        }
    }

    public final class FooterViewHolder extends RecyclerView.ViewHolder {

        private final ItemWelrariaFooterBinding binding;

        public FooterViewHolder(ItemWelrariaFooterBinding _binding) {
            super(_binding.getRoot());
            binding = _binding;
        }

        public final ItemWelrariaFooterBinding getBinding() {
            return binding;
        }
    }

    /**
     * Keeps no binding; onBindViewHolder binds nothing for this type.
     */
    public final class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(ItemWelrariaEmptyBinding _binding) {
            super(_binding.getRoot());
        }

    }

    /**
     * Footer button handler; the view argument is ignored, and new articles arrive later through
     * showArticles, which appends them.
     */
    private void openPortalInfo(View view) {
        ((PortalWelraRiaActivity) context).fetchArticles();
    }

    private void bindSlider(ItemWelrariaPortalBinding binding) {
        try {
            Timber.i(arrayImage.size() + " | " + arrayDate.size());
            // Clears slides from an earlier bind so that rebinding the header does not stack
            // duplicate slides.
            if (slider != null) {
                slider.removeAllSliders();
            }

            ArrayList<String> arrayIdSlider = new ArrayList<>();
            ArrayList<String> arraySlugSlider = new ArrayList<>();
            ArrayList<String> arrayImageSlider = new ArrayList<>();
            ArrayList<String> arrayFormattedDateSlider = new ArrayList<>();
            ArrayList<String> arrayTitleSlider = new ArrayList<>();
            ArrayList<String> arrayDateSlider = new ArrayList<>();
            ArrayList<String> mArrayCategory = new ArrayList<>();
            ArrayList<String> mArrayArticleCategory = new ArrayList<>();

            // Takes at most the first five articles in list order, before sorting; the count is
            // bounded by arrayImage only, so a shorter parallel list makes get throw
            // IndexOutOfBoundsException.
            int dataCount = 5;
            int actualSize = Math.min(arrayImage.size(), dataCount);

            for (int i = 0; i < actualSize; i++) {
                arrayIdSlider.add(arrayId.get(i));
                arraySlugSlider.add(arraySlug.get(i));
                arrayImageSlider.add(arrayImage.get(i));
                arrayFormattedDateSlider.add(arrayFormattedDate.get(i));
                arrayTitleSlider.add(arrayTitle.get(i));
                arrayDateSlider.add(arrayDate.get(i));
                mArrayCategory.add(arrayCategory.get(i));
                mArrayArticleCategory.add(arrayArticleCategory.get(i));
            }

            // The pattern reads the trailing Z as a literal, so parsing uses the default time
            // zone; all dates are parsed alike, so their order is unchanged. A date that doesn't
            // match throws ParseException, rethrown through sneakyThrow.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

            // Selection sort, newest date first
            int maxdata = arrayImageSlider.size() - 1;
            // Example with dates ranked oldest A, newest B, middle C at indexes 0, 1, 2: at i=0
            // max_idx becomes 1, giving B, A, C; at i=1 C beats A, giving B, C, A. The strict
            // comparison leaves equal dates in place.
            for (int i = 0; i < maxdata; i++) {
                int max_idx = i;
                for (int j = i + 1; j < arrayImageSlider.size(); j++) {
                    if (inputFormat.parse((String) arrayDateSlider.get(j)).compareTo(inputFormat.parse((String) arrayDateSlider.get(max_idx))) > 0) {
                        max_idx = j;
                    }
                }

                // Every copy is swapped together so index i still describes one article; missing a
                // list would pair an image with another article's title or id.
                Collections.swap(arrayIdSlider, i, max_idx);
                Collections.swap(arraySlugSlider, i, max_idx);
                Collections.swap(arrayImageSlider, i, max_idx);
                Collections.swap(arrayFormattedDateSlider, i, max_idx);
                Collections.swap(arrayTitleSlider, i, max_idx);
                Collections.swap(arrayDateSlider, i, max_idx);
                Collections.swap(mArrayCategory, i, max_idx);
                Collections.swap(mArrayArticleCategory, i, max_idx);

            }

            for (int i = 0; i < arrayImageSlider.size(); i++) {
                // An effectively final copy of i for the lambda, so each slide opens its own
                // article.
                int position = i;
                BaseSliderView sliderView = new SliderViewAdapter(context);
                // Caches the downloaded source data on disk but skips Glide's memory cache for
                // slides.
                sliderView.setRequestOption(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .skipMemoryCache(true));
                sliderView.description("")
                        .image(arrayImageSlider.get(i))
                        .setOnSliderClickListener(clickedSlider -> ((PortalWelraRiaActivity) context).openArticle(
                                arrayTitleSlider.get(position),
                                arrayIdSlider.get(position),
                                mArrayCategory.get(position),
                                mArrayArticleCategory.get(position),
                                arraySlugSlider.get(position)
                        ));
                if (slider != null) {
                    slider.addSlider(sliderView);
                }
            }
            // Uses the indicator view from the header layout; auto-cycling starts only after all
            // slides are added.
            if (slider != null) {
                slider.setCustomIndicator(binding.customIndicator);
            }
            if (slider != null) {
                slider.startAutoCycle();
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked ParseException, propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception (such as a date parse error) without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked and the original throwable is thrown as
        // is; the RuntimeException return type only lets callers write throw, and the method never
        // returns normally.
        throw (T) thrown;
    }

    /**
     * position indexes the article lists, which is the adapter position minus one for the header.
     */
    private void bindArticleItem(ArticleItemBinding binding, int position) {
        binding.topicText.setText(arrayCategory.get(position));
        binding.relatedTitleText.setText(arrayTitle.get(position));
        binding.dateText.setText(arrayFormattedDate.get(position));

        // Colour resource used for any category not listed; matching lowercases with Locale.ROOT,
        // so News and NEWS both match news regardless of the device locale.
        int imgSrc = R.color.silverlow;
        switch ((arrayCategory.get(position)).toLowerCase(Locale.ROOT)) {
            case "budidaya tanaman":
                imgSrc = R.drawable.placeholder_budidaya;
                break;
            case "insights":
                imgSrc = R.drawable.placeholder_insight;
                break;
            case "hama & tanaman":
                imgSrc = R.drawable.placeholder_hama;
                break;
            case "cerita pertanian":
                imgSrc = R.drawable.placeholder_cerita;
                break;
            case "teknologi pertanian":
                imgSrc = R.drawable.placeholder_teknologi;
                break;
            case "istilah pertanian":
                imgSrc = R.drawable.placeholder_istilah;
                break;
            case "kebijakan pertanian":
                imgSrc = R.drawable.placeholder_kebijakan;
                break;
            case "kearifan lokal pertanian":
                imgSrc = R.drawable.placeholder_kearifan;
                break;
            case "news":
                imgSrc = R.drawable.placeholder_news;
                break;
            case "press release":
                imgSrc = R.drawable.placeholder_press;
                break;
            default:
                imgSrc = R.color.silverlow;
                break;
        }

        // Rows show only a local placeholder chosen by category; arrayImage is used by the
        // carousel, not here.
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), imgSrc, null);
        Glide.with(context)
                .load(drawable)
                .placeholder(drawable)
                .into(binding.relatedImage);

        // Captures the article index at bind time; rebinding a recycled holder replaces the
        // listener.
        binding.getRoot().setOnClickListener(view -> {
            ((PortalWelraRiaActivity) context).openArticle(arrayTitle.get(position),
                    arrayId.get(position),
                    arrayCategory.get(position),
                    arrayArticleCategory.get(position),
                    arraySlug.get(position));
        });
    }

    @Override
    public int getItemViewType(int position) {
        // With three or more articles, rows are header, items and footer, e.g. 3 articles give
        // header 0, items 1 to 3, footer 4. With two or fewer, every row after the header is an
        // empty row, e.g. 2 articles give a header and three empty rows.
        if (arrayId.size() > 2) {
            if (position == 0) {
                return TYPE_HEADER;
            } else if (position > 0 && position < getItemCount() - 1) {
                return TYPE_ITEM;
            } else {
                return TYPE_FOOTER;
            }
        } else {
            if (position == 0) {
                return TYPE_HEADER;
            } else {
                return TYPE_EMPTY;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) viewHolder;
            // Captured before anything else so that bindSlider and stopSlider reach the current
            // carousel.
            slider = headerHolder.getBinding().carouselView;
            if (arrayTag.size() != 0) {
                headerHolder.setupTagList();
            }
            if (arrayImage.size() != 0) {
                bindSlider(headerHolder.getBinding());
            }
        } else if (viewHolder instanceof ItemViewHolder) {
            if (arrayId.size() != 0) {
                ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
                // Minus one skips the header row.
                bindArticleItem(itemHolder.getBinding(), position - 1);
            }
        } else if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) viewHolder;
            footerHolder.getBinding().btnViewMore.setOnClickListener(this::openPortalInfo);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {
        if (viewType == TYPE_HEADER) {
            ItemWelrariaPortalBinding binding = ItemWelrariaPortalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new HeaderViewHolder(binding);
        } else if (viewType == TYPE_FOOTER) {
            ItemWelrariaFooterBinding binding = ItemWelrariaFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FooterViewHolder(binding);
        } else if (viewType == TYPE_EMPTY) {
            ItemWelrariaEmptyBinding binding = ItemWelrariaEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new EmptyViewHolder(binding);
        } else {
            ArticleItemBinding binding = ArticleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ItemViewHolder(binding);
        }
    }

    /**
     * Stops carousel auto-cycling; does nothing before the header has been bound.
     */
    public final void stopSlider() {
        if (slider != null) {
            slider.stopAutoCycle();
        }
    }

    @Override
    public void showArticles(
            ArrayList<String> _arrayId,
            ArrayList<String> _arraySlug,
            ArrayList<String> _arrayTitle,
            ArrayList<String> _arrayFormattedDate,
            ArrayList<String> _arrayDate,
            ArrayList<String> _arrayImage,
            ArrayList<String> _arrayCategory,
            ArrayList<String> _arrayArticleCategory,
            boolean intialize
    ) {

        // Appends rather than replaces, so each call must pass lists of equal length to keep all
        // article lists aligned; repeated articles are added again.
        arrayId.addAll(_arrayId);
        arraySlug.addAll(_arraySlug);
        arrayTitle.addAll(_arrayTitle);
        arrayFormattedDate.addAll(_arrayFormattedDate);
        arrayDate.addAll(_arrayDate);
        arrayImage.addAll(_arrayImage);
        arrayCategory.addAll(_arrayCategory);
        arrayArticleCategory.addAll(_arrayArticleCategory);
        // Rebinding the header rebuilds the carousel from the newly added data.
        if (intialize) {
            Timber.d("Notify Item 0");
            notifyItemChanged(0);
        }

        // After appending n rows the new rows sit just before the footer; e.g. with 10 old and 5
        // new, the count is 17, start is 17-1-5 = 11, the inserted rows are 11 to 15, and the
        // footer is at 16.
        notifyItemRangeInserted(getItemCount() - 1 - _arrayId.size(), _arrayId.size());
    }

    @Override
    public void showTagList(
            ArrayList<String> _arrayTag,
            ArrayList<String> _arrayTagId
    ) {
        // Appends tags, then rebinds the header so setupTagList builds a TagAdapter over the
        // longer lists.
        arrayTag.addAll(_arrayTag);
        arrayTagId.addAll(_arrayTagId);
        Timber.d("Notify Item 0");
        notifyItemChanged(0);
    }
}

/*
 * Shows a paged list of articles and a short list of stored tags in a RecyclerView, loading
 * articles through an ArticleViewModel that is created lazily. loadInitialData registers LiveData
 * observers. The state stream drives a loading dialog, article arrays are flattened into parallel
 * string lists and handed to the PortalListView, and errors are logged. start and pageSize track
 * the paging offset, and fetchArticles requests the page at the current offset. initBinding and
 * initViews must set binding, portalAdapter and sharedPrefManager before observeViewModel runs,
 * because it reads them to attach the toolbar, adapter and tags. The menu and
 * openTopic/openArticle start other screens with intent extras.
 */
package com.welnovel.drtania.mvvm.feature.welraria;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.welraria.WelraRiaTags;

import app.welraria.adapter.PortalAdapter;

import base.BaseActivity;

import app.binding.PortalInfoBinding;

import app.dialog3.LoadingDialog;

import app.photo.ToastHelper;

import logging.Logger;

import storage.ArticleFilter;
import app.camera.viewfinder.SharedPrefManager;

import viewmodel.ArticleViewModel;

import io.reactivex.disposables.CompositeDisposable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class PortalWelraRiaActivity extends BaseActivity {
    /**
     * Holder of formatDate, called statically as Companion.formatDate from onArticlesLoaded.
     */
    public static final Companion Companion = new Companion(null);
    private PortalAdapter portalAdapter;

    /**
     * Set to true at the first DONE state, so the loading dialog covers only the initial load;
     * LOADING states from later pages no longer show it.
     */
    private boolean loadingDone;
    /**
     * Number of articles requested per page, and also the step by which start advances after each
     * delivered page.
     */
    private final int pageSize;

    private PortalInfoBinding binding;

    private SharedPrefManager sharedPrefManager;

    private LoadingDialog loadingDialog;

    /**
     * Offset passed to loadWelraRiaArticles. A value of 0 marks the first page, and
     * onArticlesLoaded adds pageSize after each result (0, 5, 10, ...).
     */
    private int start;
    private final CompositeDisposable disposable;
    /**
     * Receiver of the article and tag lists. It is set to the adapter in observeViewModel and is
     * null before that, so results arriving earlier are not displayed.
     */
    private PortalListView view;
    /**
     * ViewModelLazy that creates the ArticleViewModel on first access; it is read through
     * getViewModel.
     */
    private final Lazy viewModel;

    public interface PortalListView {
        /**
         * The eight lists are parallel: entry i of each describes the same article. firstPage is
         * true when the page was requested at offset 0.
         */
        void showArticles(
                ArrayList<String> ids,
                ArrayList<String> slugs,
                ArrayList<String> titles,
                ArrayList<String> formattedDates,
                ArrayList<String> dates,
                ArrayList<String> thumbnails,
                ArrayList<String> categories,
                ArrayList<String> articleCategories,
                boolean firstPage
        );

        /**
         * nameList and idList are parallel, and showTags passes at most 10 entries in each.
         */
        void showTagList(
                ArrayList<String> nameList,
                ArrayList<String> idList
        );
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Turns the first 16 characters of a timestamp into "yyyy-MM-dd,HH:mm" and formats it for display.
        public final String formatDate(String time) {
            // The input must have at least 16 characters, or charAt throws. Characters 0–9 are
            // copied as the date and 11–15 as hour and minute, and position 10 is replaced by a
            // comma to match the parse pattern.
            Intrinsics.checkNotNullParameter(time, "time");
            StringBuffer buffer = new StringBuffer();
            buffer.setLength(16);
            for (int i = 0; i <= 9; i++) {
                buffer.setCharAt(i, time.charAt(i));
            }
            buffer.setCharAt(10, ',');
            for (int i = 11; i <= 15; i++) {
                buffer.setCharAt(i, time.charAt(i));
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd,HH:mm");
            Date date;
            try {
                date = format.parse(buffer.toString());
            } catch (ParseException e) {
                // A timestamp that cannot be parsed falls back to the current time instead of
                // failing.
                date = new Date();
            }
            // The output pattern uses the default locale, so the full month name follows the
            // device language.
            String formatted = new SimpleDateFormat("dd MMMM yyyy, HH:mm").format(date);
            Intrinsics.checkNotNullExpressionValue(formatted, "sdf.format(date)");
            return formatted;
        }
    }

    public PortalWelraRiaActivity() {
        super();
        disposable = new CompositeDisposable();
        // Lambda factory 1: activity's getDefaultViewModelProviderFactory
        DialogFactoryProvider factoryProducer = new DialogFactoryProvider(this);

        // Lambda factory 2: activity's getViewModelStore
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(this);

        // Create the ViewModelLazy
        viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(ArticleViewModel.class),
                storeProducer,
                factoryProducer
        );

        this.pageSize = 5;
    }

    private final void showTags() {
        SharedPrefManager sharedPrefManager = this.sharedPrefManager;
        if (sharedPrefManager == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it is never reached. The same pattern guards binding and portalAdapter further
            // down.
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
            sharedPrefManager = null;
        }
        WelraRiaTags it = sharedPrefManager.getWelraRiaTags();
        if (it == null) {
            // When nothing is stored, a newly constructed WelraRiaTags is used in place of null,
            // so the loop below can still run.
            it = new WelraRiaTags();
        }
        ArrayList tagListName = new ArrayList();
        ArrayList tagListId = new ArrayList();
        for (WelraRiaTags.Tag tag : it.getTags()) {
            tagListName.add(tag.getTagName());
            tagListId.add(tag.getTagId());
        }
        Logger.info("arrayTag: " + new Gson().toJson(tagListName) + ", arrayTagId: " + new Gson().toJson(tagListId) + ", " + new Gson().toJson(it));
        PortalWelraRiaActivity.PortalListView portalListView = this.view;
        if (portalListView != null) {
            // Only the first 10 tags in stored order are passed on. take returns a List, so each
            // result is copied into an ArrayList to match the interface.
            portalListView.showTagList(new ArrayList(CollectionsKt.take(tagListName, 10)), new ArrayList(CollectionsKt.take(tagListId, 10)));
        }
    }

    private final ArticleViewModel getViewModel() {
        return (ArticleViewModel) this.viewModel.getValue();
    }

    private static final void onDialogCancel(PortalWelraRiaActivity portalWelraRiaActivity, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(portalWelraRiaActivity, "this$0");
        portalWelraRiaActivity.finish();
    }

    private static final void onStateChanged(PortalWelraRiaActivity this$0, State state) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (state == State.DONE) {
            // Because of this latch, repeated DONE states dismiss the dialog only once.
            if (!this$0.loadingDone) {
                this$0.loadingDone = true;
                Dialog dialog = this$0.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } else if (state == State.LOADING && !this$0.loadingDone) {
            Dialog dialog = this$0.loadingDialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    private static final void onArticlesLoaded(PortalWelraRiaActivity this$0, JsonArray response) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Logger.info("Start: " + this$0.start + ", Size: " + response.size());
        // Only the filtered array becomes rows, while the log line above reports the size of the
        // unfiltered response.
        JsonArray articles = ArticleFilter.filterArticles(response);
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> slugs = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> formattedDates = new ArrayList<>();
        ArrayList<String> dates = new ArrayList<>();
        ArrayList<String> thumbnails = new ArrayList<>();
        ArrayList<String> categories = new ArrayList<>();
        ArrayList<String> articleCategories = new ArrayList<>();
        // Articles are read from the last to the first element of the response.
        for (int index = articles.size() - 1; index >= 0; index--) {
            JsonObject article = articles.get(index).getAsJsonObject();
            ids.add(article.get("_id").getAsString());
            // slug is optional and becomes an empty string when absent. Every other key read here
            // is required, and a missing one makes the chained get(...) calls fail.
            slugs.add(article.get("slug") != null ? article.get("slug").getAsString() : "");
            titles.add(article.get("title").getAsString());
            String publishedDate = article.get("published_date").getAsString();
            Intrinsics.checkNotNullExpressionValue(publishedDate, "data.get(\"published_date\").asString");
            // The formatted text is for display; the next line keeps the raw published_date string
            // alongside it at the same index.
            formattedDates.add(Companion.formatDate(publishedDate));
            dates.add(article.get("published_date").getAsString());
            categories.add(article.get("category").getAsJsonObject().get("category_name").getAsString());
            articleCategories.add(article.get("article_category").getAsJsonObject().get("category_name").getAsString());
            // The thumbnail is the url of the first cover entry, so an empty cover array makes
            // get(0) throw.
            thumbnails.add(article.getAsJsonArray("cover").get(0).getAsJsonObject().get("url").getAsString());
        }
        PortalListView portalListView = this$0.view;
        if (portalListView != null) {
            portalListView.showArticles(ids, slugs, titles, formattedDates, dates, thumbnails, categories, articleCategories, this$0.start == 0);
        }
        // The offset advances after display. For example, the first page is shown with firstPage
        // true and start then becomes 5, so the next fetchArticles asks for offset 5.
        this$0.start += this$0.pageSize;
    }

    private static final void onArticlesError(String message) {
        Logger.error("ErrorPortalTania: " + message);
    }

    private static final void onFeaturedStateChanged(State state) {
    }

    private static final void onFeaturedLoaded(JsonArray response) {
    }

    private static final void onFeaturedError(String message) {
        Logger.error("ErrorPortalTaniaTags: " + message);
    }

    @Override
    public void initViews() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        this.loadingDialog = loadingDialog;
        if (loadingDialog != null) {
            // Touches outside the dialog do not dismiss it, but it can still be cancelled, and
            // that triggers the listener below.
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        LoadingDialog loadingDialog2 = this.loadingDialog;
        if (loadingDialog2 != null) {
            // Cancelling the loading dialog closes the whole screen instead of leaving it without
            // content.
            loadingDialog2.setOnCancelListener(dialogInterface -> onDialogCancel(this, dialogInterface));
        }
        this.sharedPrefManager = new SharedPrefManager(this);
        this.portalAdapter = new PortalAdapter(this);
        // The first request uses offset 0. Its pages are handled by the observers registered in
        // loadInitialData.
        fetchArticles();
    }

    @Override
    public void initBinding() {
        PortalInfoBinding portalInfoBindingInflate = PortalInfoBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(portalInfoBindingInflate, "inflate(layoutInflater)");
        this.binding = portalInfoBindingInflate;
        if (portalInfoBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            portalInfoBindingInflate = null;
        }
        setContentView(portalInfoBindingInflate.getRoot());
    }

    @Override
    public void loadInitialData() {
        // The observers are bound to this activity's lifecycle, so LiveData delivers values only
        // while it is started and removes them on destroy.
        getViewModel().getStateLiveData().observe(this, state -> onStateChanged(this, state));
        getViewModel().getArticlesLiveData().observe(this, response -> onArticlesLoaded(this, response));
        getViewModel().getErrorLiveData().observe(this, message -> onArticlesError(message));
        getViewModel().getFeaturedStateLiveData().observe(this, state -> onFeaturedStateChanged(state));
        getViewModel().getFeaturedLiveData().observe(this, response -> onFeaturedLoaded(response));
        getViewModel().getFeaturedErrorLiveData().observe(this, message -> onFeaturedError(message));
    }

    @Override
    public void observeViewModel() {
        ToastHelper toastHelper = ToastHelper.INSTANCE;
        toastHelper.attach(this);
        PortalInfoBinding portalInfoBinding = this.binding;
        if (portalInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            portalInfoBinding = null;
        }
        MaterialToolbar materialToolbar = portalInfoBinding.toolbar;
        Intrinsics.checkNotNullExpressionValue(materialToolbar, "binding.toolbar");
        toastHelper.setupToolbar(materialToolbar, getResources().getString(R.string.info_tania), this);
        PortalInfoBinding portalInfoBinding2 = this.binding;
        if (portalInfoBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            portalInfoBinding2 = null;
        }
        // LinearLayoutManager with orientation 1 (vertical) and no reversed layout.
        portalInfoBinding2.rvPortal.setLayoutManager(new LinearLayoutManager(this, 1, false));
        PortalInfoBinding portalInfoBinding3 = this.binding;
        if (portalInfoBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            portalInfoBinding3 = null;
        }
        RecyclerView recyclerView = portalInfoBinding3.rvPortal;
        PortalAdapter portalAdapter = this.portalAdapter;
        if (portalAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("welraRiaPortalRecyclerViewAdapter");
            portalAdapter = null;
        }
        recyclerView.setAdapter(portalAdapter);
        PortalAdapter portalAdapter2 = this.portalAdapter;
        if (portalAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("welraRiaPortalRecyclerViewAdapter");
            portalAdapter2 = null;
        }
        // From here on the adapter receives article and tag lists through the PortalListView
        // callbacks.
        this.view = portalAdapter2;
        // Tags come from shared preferences, not from the ViewModel, so they appear as soon as the
        // view is attached.
        showTags();
    }

    public final void fetchArticles() {
        // start advances only when a page arrives. Calling this twice before a response therefore
        // requests the same offset twice.
        getViewModel().loadWelraRiaArticles(this.start, this.pageSize);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_welraria_portal, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        this.disposable.dispose();
        Dialog dialog = this.loadingDialog;
        // A dialog still showing is dismissed before the activity's window goes away, since
        // Android otherwise reports it as a leaked window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        // Home finishes the screen, the bookmark item opens the saved-articles screen, and any
        // other item is handled by the superclass.
        if (itemId != android.R.id.home) {
            if (itemId != R.id.menu_bookmark) {
                return super.onOptionsItemSelected(item);
            }
            startActivity(new Intent(this, WelraRiaSavedArticlesActivity.class));
            return true;
        }
        finish();
        return true;
    }

    @Override
    protected void onStop() {
        PortalAdapter portalAdapter = this.portalAdapter;
        if (portalAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("welraRiaPortalRecyclerViewAdapter");
            portalAdapter = null;
        }
        // Requires portalAdapter to have been set in initViews; otherwise the check above throws
        // before the slider is stopped.
        portalAdapter.stopSlider();
        super.onStop();
    }

    /**
     * The extra keys must match the ones ListWelraRiaByTopicActivity reads.
     */
    public final void openTopic(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intent intent = new Intent(this, (Class<?>) ListWelraRiaByTopicActivity.class);
        intent.putExtra("topic_id", id);
        intent.putExtra("topic_name", name);
        startActivity(intent);
    }

    public final void openArticle(String title, String articleId, String category, String articleCategory, String slug) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(articleCategory, "articleCategory");
        Intrinsics.checkNotNullParameter(slug, "slug");
        Intent intent = new Intent(this, (Class<?>) WelraRiaWebViewActivity.class);
        intent.putExtra("info_tania_title", title);
        StringBuilder sb = new StringBuilder();
        // Only spaces are percent-encoded, and the path is articleCategory/category/slug. For
        // example, "Local News", "Daily Tips" and "my-slug" give
        // "Local%20News/Daily%20Tips/my-slug".
        sb.append(StringsKt.replace(articleCategory, " ", "%20", false));
        sb.append('/');
        sb.append(StringsKt.replace(category, " ", "%20", false));
        sb.append('/');
        sb.append(slug);
        intent.putExtra("info_tania_url", sb.toString());
        // The article id travels separately from the title and path so that the receiving screen
        // gets all three extras.
        intent.putExtra("info_tania_article_id", articleId);
        startActivity(intent);
    }

}

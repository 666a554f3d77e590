/*
 * Shows the logged-in user's saved articles as a vertical list. initViews resolves the user and
 * builds a progress dialog, and initBinding inflates the layout. observeViewModel then sets up the
 * toolbar and RecyclerView and starts a two-step load. WelraRiaRepository returns the saved
 * article IDs; if there are any, NewsRepository fetches those articles, and each JSON record is
 * split into seven parallel lists for the adapter. The progress dialog follows only the second
 * request's states, and openArticle starts the web view for one article.
 */
package com.welnovel.drtania.mvvm.feature.welraria;

import app.welraria.adapter.ArticleListAdapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.welraria.WelraRiaSavedArticles;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.data.models.user.v5.UserInfo;

import app.binding.ArticleListBinding;

import app.dialog3.LoadingDialog;

import app.photo.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import storage.ArticleFilter;

import app.repository.WelraRiaRepository;
import app.repository.NewsRepository;

import session.UserSessionStore;

/**
 * Screen displaying the user's saved articles.
 */
public final class WelraRiaSavedArticlesActivity extends BaseActivity {

    /**
     * First step of the load: looks up the user's saved article IDs. It is also cleared in
     * onDestroy.
     */
    private final WelraRiaRepository articleRequests;

    /**
     * Second step of the load: fetches the full article records for the saved IDs.
     */
    private final NewsRepository articleFetcher;

    /**
     * Built in the constructor with this activity, and filled by setArticles in loadSavedArticles.
     */
    private final ArticleListAdapter adapter;

    private UserJsonModel userModel;

    /**
     * Set by the fetchSavedArticles success callback; loadSavedArticles reads its ID list, so this
     * must be set first.
     */
    private WelraRiaSavedArticles savedArticles;

    private LoadingDialog progressDialog;

    private ArticleListBinding binding;

    private UserSessionStore userDataManager;

    /**
     * Becomes true on the first DONE state. After that, LOADING no longer shows the dialog, so it
     * appears for at most one load cycle.
     */
    private boolean dialogShown;

    public WelraRiaSavedArticlesActivity() {
        super();
        articleRequests = new WelraRiaRepository();
        articleFetcher = new NewsRepository();
        adapter = new ArticleListAdapter(this);
    }

    @Override
    public void initViews() {
        // Resolve the logged-in user so we know which user's saved articles to load
        UserSessionStore sessionStore = UserSessionStore.Companion.getInstance();
        this.userDataManager = sessionStore;
        // A null session store throws here instead of reaching loadUser.
        if (sessionStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDataManager");
            sessionStore = null;
        }
        // Only the first element of loadUser's result is kept, as the user whose ID drives the
        // load.
        this.userModel = (UserJsonModel) sessionStore.loadUser(this).getFirst();

        // Progress dialog shown while articles load; cancelling it closes the screen.
        this.progressDialog = new LoadingDialog(this);
        LoadingDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            // Touches outside the dialog do not cancel it, but other cancels, such as the back
            // key, still reach the listener below.
            progressDialog.setCanceledOnTouchOutside(false);
        }
        LoadingDialog progressDialog2 = this.progressDialog;
        if (progressDialog2 != null) {
            // Cancelling during loading closes the screen rather than leaving an empty list
            // behind.
            progressDialog2.setOnCancelListener(dialog -> finishOnDialogCancel(this, dialog));
        }
    }

    private static final void finishOnDialogCancel(WelraRiaSavedArticlesActivity this$0, DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    @Override
    public void initBinding() {
        ArticleListBinding binding = ArticleListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The binding is stored before the content view is set, so observeViewModel can reach
        // toolbar and rvArticles.
        setContentView(binding.getRoot());
    }

    @Override
    public void loadInitialData() {
    }

    @Override
    public void observeViewModel() {
        ToastHelper.INSTANCE.attach(this);

        ArticleListBinding binding = this.binding;
        // Throws if initBinding has not stored a binding yet.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // Configure the toolbar title.
        MaterialToolbar toolbar = binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        ToastHelper.INSTANCE.setupToolbar(toolbar, "Artikel Tersimpan", this);

        // Bind the article list UI to the adapter that holds the saved articles.
        binding.rvArticles.setLayoutManager(new LinearLayoutManager(this, 1, false));
        binding.rvArticles.setAdapter(this.adapter);

        // Load the user's saved articles.
        loadUserSavedArticles();
    }

    /**
     * Walks userModel, then getUserInfo, then getId. Any null link returns without a request, so
     * the dialog never shows and the list stays empty.
     */
    private final void loadUserSavedArticles() {
        UserJsonModel userModel = this.userModel;
        String id = null;
        if (userModel != null) {
            UserInfo userInfo = userModel.getUserInfo();
            if (userInfo != null) {
                id = userInfo.getId();
            }
        }
        if (id == null) {
            return;
        }

        // Arguments: success callback, error logger, a state handler that ignores states, an empty
        // string, and the user ID.
        articleRequests.fetchSavedArticles(
                (Function1<WelraRiaSavedArticles, Unit>) it -> {
                    Intrinsics.checkNotNullParameter(it, "it");
                    this.savedArticles = it;
                    WelraRiaSavedArticles saved = this.savedArticles;
                    // With no saved IDs the second request is skipped, and the adapter keeps
                    // whatever it already holds.
                    if (saved != null && !saved.getSavedArticleIds().isEmpty()) {
                        loadSavedArticles();
                    }
                    return Unit.INSTANCE;
                },
                SavedArticlesErrorHandler.INSTANCE,
                StateIgnoreHandler.INSTANCE,
                "",
                id);
    }

    /**
     * Requests the records for the saved IDs and hands them to the adapter, while the progress
     * dialog tracks this request's states.
     */
    private final void loadSavedArticles() {
        Map<String, String> params = new HashMap<>();
        // Asks for the newest published articles first.
        params.put("_sort", "published_date:desc");

        // Copies the saved IDs into the ArrayList that searchNews receives.
        ArrayList<String> idList = new ArrayList<>();
        WelraRiaSavedArticles savedArticles = this.savedArticles;
        if (savedArticles != null) {
            Intrinsics.checkNotNull(savedArticles);
            Iterator<String> it = savedArticles.getSavedArticleIds().iterator();
            while (it.hasNext()) {
                idList.add(it.next());
            }
        }

        articleFetcher.searchNews(
                (Function1<JsonArray, Unit>) it -> {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Only the array returned by ArticleFilter.filterArticles is shown.
                    JsonArray articleArray = ArticleFilter.filterArticles(it);
                    ArrayList<String> listId = new ArrayList<>();
                    ArrayList<String> listSlug = new ArrayList<>();
                    ArrayList<String> listTitle = new ArrayList<>();
                    ArrayList<String> listDate = new ArrayList<>();
                    ArrayList<String> listImg = new ArrayList<>();
                    ArrayList<String> listCategoryName = new ArrayList<>();
                    ArrayList<String> listArticleCategoryName = new ArrayList<>();

                    // The loop runs backwards, so the lists hold the filtered array in reverse;
                    // for example, [a, b, c] becomes c, b, a.
                    for (int i = articleArray.size() - 1; i >= 0; i--) {
                        JsonObject data = articleArray.get(i).getAsJsonObject();
                        listId.add(data.get("_id").getAsString());
                        listSlug.add(data.get("slug").getAsString());
                        listTitle.add(data.get("title").getAsString());
                        PortalWelraRiaActivity.Companion companion = PortalWelraRiaActivity.Companion;
                        String date = data.get("published_date").getAsString();
                        Intrinsics.checkNotNullExpressionValue(date, "data.get(\"published_date\").asString");
                        // Dates are stored already formatted by
                        // PortalWelraRiaActivity.Companion.formatDate.
                        listDate.add(companion.formatDate(date));
                        // Each record is expected to carry category.category_name,
                        // article_category.category_name and at least one cover entry; the image
                        // is the first cover's url.
                        listCategoryName.add(data.get("category").getAsJsonObject().get("category_name").getAsString());
                        listArticleCategoryName.add(data.get("article_category").getAsJsonObject().get("category_name").getAsString());
                        listImg.add(data.getAsJsonArray("cover").get(0).getAsJsonObject().get("url").getAsString());
                    }

                    // All seven lists are filled in the same loop pass, so index i in every list
                    // refers to the same article.
                    this.adapter.setArticles(listId, listSlug, listTitle, listDate, listImg, listCategoryName, listArticleCategoryName);
                    return Unit.INSTANCE;
                },
                SavedArticlesLoadErrorHandler.INSTANCE,
                new Function1<State, Unit>() {

                    public final void onStateChanged(State state) {
                        Intrinsics.checkNotNullParameter(state, "state");
                        switch (state) {
                            // The first DONE sets dialogShown before dismissing, so the flag flips
                            // even when there is no dialog.
                            case DONE:
                                if (!dialogShown) {
                                    dialogShown = true;
                                    LoadingDialog dialog = progressDialog;
                                    if (dialog == null) {
                                        break;
                                    }
                                    dialog.dismiss();
                                }
                                break;
                            // LOADING shows the dialog only until the first DONE has been seen.
                            case LOADING:
                                if (!dialogShown) {
                                    LoadingDialog dialog2 = progressDialog;
                                    if (dialog2 == null) {
                                        break;
                                    }
                                    dialog2.show();
                                }
                                break;
                            // All other states leave the dialog as it is.
                            default:
                                break;
                        }
                    }

                    @Override
                    public Unit invoke(State o) {
                        onStateChanged(o);
                        return Unit.INSTANCE;
                    }
                },
                params,
                idList
        );
    }

    /**
     * Builds the web view's path as articleCategory/category/slug. Spaces become %20 in the two
     * category names but not in the slug; for example, "Berita Utama", "Info Sehat" and "x-y" give
     * "Berita%20Utama/Info%20Sehat/x-y".
     */
    public final void openArticle(String title, String articleId, String category, String articleCategory, String slug) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(articleCategory, "articleCategory");
        Intrinsics.checkNotNullParameter(slug, "slug");

        // Open the selected article in the web view.
        Intent intent = new Intent(this, WelraRiaWebViewActivity.class);
        intent.putExtra("info_tania_url",
                StringsKt.replace(articleCategory, " ", "%20", false) +
                        "/" +
                        StringsKt.replace(category, " ", "%20", false) +
                        "/" +
                        slug);
        // The article ID and title travel with the path under the info_tania_* extras keys.
        intent.putExtra("info_tania_article_id", articleId);
        intent.putExtra("info_tania_title", title);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar's home button closes the screen; other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The saved-articles repository is cleared before the base class teardown runs.
        this.articleRequests.clear();
        super.onDestroy();
    }
}

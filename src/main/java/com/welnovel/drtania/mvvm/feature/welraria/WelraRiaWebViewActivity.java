/*
 * Loads one article page into a WebView and, for a signed-in user, keeps its like and bookmark
 * controls in step with WelraRiaViewModel. initViews resolves the article id and the user id, and
 * the user id decides everything after it: with no user the interaction card is hidden and no like
 * or saved-state request is made. Each tap only sends a like or save request. The view model's
 * LiveData then redraws the icon and the count, so the screen shows the state the server returns
 * rather than toggling locally.
 */
package com.welnovel.drtania.mvvm.feature.welraria;

import android.view.MenuItem;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.data.models.welraria.WelraRiaLike;

import app.binding.WelraRiaWebviewBinding;
import app.photo.ToastHelper;
import base.BaseActivity;
import logging.Logger;
import session.UserSessionStore;
import viewmodel.WelraRiaViewModel;

/**
 * One Info Tania article as a web page: info_tania_url (articleCategory/category/slug) on the
 * article site, under the title info_tania_title. A signed-in user can like the article (its like
 * count shows beside) and bookmark it into the saved articles; both states are read from the
 * server on opening and toggled by a tap. A guest sees the page only.
 */
public final class WelraRiaWebViewActivity extends BaseActivity {
    /**
     * Base of every loaded page; the intent's path is appended to it as given.
     */
    static final String ARTICLE_SITE = "https://cms.app.example/info-tania/";

    private WelraRiaWebviewBinding binding;
    private WelraRiaViewModel viewModel;
    private String articleId = "";
    /**
     * Stays null for a guest; this null alone decides between the full screen and the page-only
     * screen.
     */
    private String userId;

    @Override
    public void initBinding() {
        binding = WelraRiaWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        viewModel = new ViewModelProvider(this).get(WelraRiaViewModel.class);
        String id = getIntent().getStringExtra("info_tania_article_id");
        if (id != null) {
            articleId = id;
        }
        UserJsonModel user = UserSessionStore.Companion.getInstance().loadUser(this).getFirst();
        if (user != null && user.getUserInfo() != null) {
            userId = user.getUserInfo().getId();
        }
    }

    @Override
    public void observeViewModel() {
        ToastHelper.INSTANCE.attach(this);
        String title = getIntent().getStringExtra("info_tania_title");
        ToastHelper.INSTANCE.setupToolbar(binding.toolbar, title != null ? title : getString(R.string.info_tania), this);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing the links to another app.
        binding.webView.setWebViewClient(new WebViewClient());

        viewModel.getLikeLiveData().observe(this, this::showLike);
        viewModel.getErrorLiveData().observe(this, message -> Logger.error("ErrorLikeArticle: " + message));
        // The article counts as bookmarked when its id is in the user's saved list, so the icon is
        // recomputed from the whole list each time one arrives.
        viewModel.getSavedArticlesLiveData().observe(this, saved -> showBookmark(saved.getSavedArticleIds().contains(articleId)));
        viewModel.getSavedErrorLiveData().observe(this, message -> Logger.error("ErrorSaveArticle: " + message));

        // The observers above are attached for guests too, but no like or save request is ever
        // sent for them, so they stay idle.
        if (userId == null) {
            binding.cvInteractionMenu.setVisibility(View.GONE);
            return;
        }
        binding.ivLike.setOnClickListener(v -> viewModel.likeArticle(articleId, userId));
        binding.ivBookmark.setOnClickListener(v -> viewModel.saveArticle(articleId, userId));
    }

    @Override
    public void loadInitialData() {
        String path = getIntent().getStringExtra("info_tania_url");
        // A missing path loads the site's base page.
        binding.webView.loadUrl(ARTICLE_SITE + (path != null ? path : ""));
        if (userId != null) {
            viewModel.loadLikes(articleId, userId);
            viewModel.loadSavedArticles(articleId, userId);
        }
    }

    private void showLike(WelraRiaLike like) {
        binding.ivLike.setImageResource(like.isUserLiking() ? R.drawable.ic_like_selected : R.drawable.ic_like);
        binding.tvLikes.setText(String.valueOf(like.getTotalLikes()));
    }

    private void showBookmark(boolean saved) {
        binding.ivBookmark.setImageResource(saved ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

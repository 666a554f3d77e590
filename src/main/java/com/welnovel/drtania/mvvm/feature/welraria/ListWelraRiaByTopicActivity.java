/*
 * Lists one topic's articles page by page through ArticleViewModel, while this activity keeps the
 * offset of the next page. loadData requests a page at the current offset. Each delivered batch is
 * filtered and split, field by field, into parallel lists for ArticleListAdapter, and then the
 * offset advances. The loading state only toggles a progress row, and errors are only logged.
 */
package com.welnovel.drtania.mvvm.feature.welraria;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welnovel.drtania.mvvm.data.models.State;

import app.binding.ArticleListBinding;
import app.photo.ToastHelper;
import app.welraria.adapter.ArticleListAdapter;
import base.BaseActivity;
import kotlin.text.StringsKt;
import logging.Logger;
import storage.ArticleFilter;
import viewmodel.ArticleViewModel;

import java.util.ArrayList;

/**
 * The Info Tania articles of one topic (extras topic_id and topic_name, from the portal's tags),
 * newest first, five at a time: the list's footer asks for the next five. A tap opens the article
 * in the web view.
 */
public final class ListWelraRiaByTopicActivity extends BaseActivity {
    private final int pageSize = 5;
    private ArticleListBinding binding;
    private ArticleListAdapter adapter;
    private ArticleViewModel viewModel;
    /**
     * Stays empty when the extra is missing; it serves as the toolbar title and as the topic sent
     * with every page request.
     */
    private String topicName = "";

    /**
     * Offset of the next page; it grows by pageSize with each page delivered.
     */
    private int start;

    @Override
    public void initBinding() {
        binding = ArticleListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        String name = getIntent().getStringExtra("topic_name");
        if (name != null) {
            topicName = name;
        }
        viewModel = new ViewModelProvider(this).get(ArticleViewModel.class);
        adapter = new ArticleListAdapter(this);
    }

    @Override
    public void observeViewModel() {
        ToastHelper.INSTANCE.attach(this);
        ToastHelper.INSTANCE.setupToolbar(binding.toolbar, topicName, this);
        binding.rvArticles.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvArticles.setAdapter(adapter);

        viewModel.getStateLiveData().observe(this, state ->
                binding.llArticlesLoading.setVisibility(state == State.LOADING ? View.VISIBLE : View.GONE));
        viewModel.getArticlesLiveData().observe(this, this::showArticles);
        viewModel.getErrorLiveData().observe(this, message -> Logger.error("ErrorListByTopic: " + message));
    }

    @Override
    public void loadInitialData() {
        loadData();
    }

    /**
     * Asks for the next page of the topic's articles in the WelraRia category.
     */
    public final void loadData() {
        // start is read at call time, so a second call made before a page arrives asks for the
        // same offset again.
        viewModel.loadArticles(start, pageSize, topicName, "WelraRia");
    }

    private void showArticles(JsonArray response) {
        // Rows are built from the filtered array, but the offset below still moves by a full page
        // however many articles survive the filter.
        JsonArray articles = ArticleFilter.filterArticles(response);
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> slugs = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> dates = new ArrayList<>();
        ArrayList<String> images = new ArrayList<>();
        ArrayList<String> categories = new ArrayList<>();
        ArrayList<String> articleCategories = new ArrayList<>();
        // The seven lists stay in step: index i of each list belongs to the same article, which is
        // the shape setArticles receives.
        for (int i = 0; i < articles.size(); i++) {
            JsonObject article = articles.get(i).getAsJsonObject();
            ids.add(article.get("_id").getAsString());
            // A missing slug becomes an empty string; the other fields are read without a presence
            // check.
            slugs.add(article.has("slug") ? article.get("slug").getAsString() : "");
            titles.add(article.get("title").getAsString());
            dates.add(PortalWelraRiaActivity.Companion.formatDate(article.get("published_date").getAsString()));
            // Only the url of the first cover image is used.
            images.add(article.getAsJsonArray("cover").get(0).getAsJsonObject().get("url").getAsString());
            categories.add(article.getAsJsonObject("category").get("category_name").getAsString());
            articleCategories.add(article.getAsJsonObject("article_category").get("category_name").getAsString());
        }
        adapter.setArticles(ids, slugs, titles, dates, images, categories, articleCategories);
        // Advanced after every delivered batch, an empty one included.
        start += pageSize;
    }

    /**
     * Opens the article in the web view, at articleCategory/category/slug with the spaces of the
     * two category names escaped, as the portal does.
     */
    public final void openArticle(String title, String articleId, String category, String articleCategory, String slug) {
        Intent intent = new Intent(this, WelraRiaWebViewActivity.class);
        intent.putExtra("info_tania_title", title);
        // Example: articleCategory "Crop Care", category "Rice Pests" and slug "brown-planthopper"
        // give Crop%20Care/Rice%20Pests/brown-planthopper; the slug itself is not escaped.
        intent.putExtra("info_tania_url", StringsKt.replace(articleCategory, " ", "%20", false) + "/"
                + StringsKt.replace(category, " ", "%20", false) + "/" + slug);
        intent.putExtra("info_tania_article_id", articleId);
        startActivity(intent);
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

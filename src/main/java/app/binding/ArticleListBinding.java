/*
 * Gives typed access to the views of the activity_list_info_tania_by_topic layout. inflate creates
 * that layout and hands its root to bind, which finds each required child by id and builds the
 * binding, or throws naming the first child that is absent. Callers use getRoot as the content
 * view and the public fields to reach the loading overlay, the list and the toolbar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.welnovel.drtania.R;

public final class ArticleListBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout llArticlesLoading;

  public final RecyclerView rvArticles;

  public final MaterialToolbar toolbar;

  private ArticleListBinding(RelativeLayout rootView, AppBarLayout appBarLayout,
      RelativeLayout llArticlesLoading, RecyclerView rvArticles,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.llArticlesLoading = llArticlesLoading;
    this.rvArticles = rvArticles;
    this.toolbar = toolbar;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ArticleListBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  public static ArticleListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself rather
    // than the parent; attachToParent true therefore needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_list_info_tania_by_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ArticleListBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ll_articles_loading;
      RelativeLayout llArticlesLoading = ViewBindings.findChildViewById(rootView, id);
      if (llArticlesLoading == null) {
        break missingId;
      }

      id = R.id.rv_articles;
      RecyclerView rvArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a RelativeLayout
      // fails with ClassCastException, not with the missing-view error.
      return new ArticleListBinding((RelativeLayout) rootView, appBarLayout, llArticlesLoading,
          rvArticles, toolbar);
    }
    // Reached only through a break, so id still holds the lookup that failed; with rv_articles
    // absent, for example, the message ends in a name of the form package:id/rv_articles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_welraria_home_slider: an icon, title, subtitle, see-all text and a RecyclerView under
 * a RelativeLayout root. inflate inflates the tree unattached, optionally adds it to parent, and
 * calls bind. bind looks up five ids in order and either builds the binding or throws with the
 * first missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

/** View binding for item_welraria_home_slider. */
public final class WelrariaHomeSliderBinding {
  @NonNull private final RelativeLayout rootView;

  /** Section icon. */
  @NonNull public final ImageView icon;

  /** List of articles. */
  @NonNull public final RecyclerView articles;

  /** "See all" text. */
  @NonNull public final TextView seeAll;

  /** Section subtitle. */
  @NonNull public final TextView subtitle;

  /** Section title. */
  @NonNull public final TextView title;

  /**
   * Every argument is stored; the field names drop the iv_, rv_ and tv_ prefixes of the ids bind
   * searches.
   */
  private WelrariaHomeSliderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull RecyclerView articles, @NonNull TextView seeAll, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.articles = articles;
    this.seeAll = seeAll;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is given to the inflater for layout params even though attachToRoot is false, so
   * the root's declared width and height attributes are applied.
   */
  @NonNull
  public static WelrariaHomeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_welraria_home_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelrariaHomeSliderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so only one missing id is ever reported, even if several are
    // absent.
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rv_articles;
      RecyclerView articles = ViewBindings.findChildViewById(rootView, id);
      if (articles == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new WelrariaHomeSliderBinding((RelativeLayout) rootView, icon, articles, seeAll,
          subtitle, title);
    }
    // Example: if tv_see_all is missing, iv_icon and rv_articles pass, id stays at
    // R.id.tv_see_all, and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

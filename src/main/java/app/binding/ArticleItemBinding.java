/*
 * Wraps the item_welraria_article layout so callers get its card, image and three text views as
 * typed fields instead of repeated lookups. inflate builds the view tree from the layout resource
 * and hands its root to bind. bind finds each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. getRoot returns the same root that bind
 * received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welnovel.drtania.R;

import app.binding.ViewFinder;

/**
 * Binding for item_welraria_article, rooted at a ConstraintLayout. All five child views are
 * required.
 */
public final class ArticleItemBinding {
  private final ConstraintLayout rootView;

  public final CardView relatedCard;

  public final ImageView relatedImage;

  public final TextView dateText;

  public final TextView relatedTitleText;

  public final TextView topicText;

  private ArticleItemBinding(ConstraintLayout rootView, CardView relatedCard,
      ImageView relatedImage, TextView dateText, TextView relatedTitleText, TextView topicText) {
    this.rootView = rootView;
    this.relatedCard = relatedCard;
    this.relatedImage = relatedImage;
    this.dateText = dateText;
    this.relatedTitleText = relatedTitleText;
    this.topicText = topicText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ArticleItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root, and
    // the separate addView below does the attaching, so bind always receives the layout's own root
    // rather than parent; passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_welraria_article, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ArticleItemBinding bind(View view) {
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves the id of the
    // missing view for the message below; for example, a found card but no iv_artikel_terkait
    // leaves id at R.id.iv_artikel_terkait.
    missingId: {
      id = R.id.cv_artikel_terkait;
      CardView relatedCard = (CardView) ViewFinder.findView(view, id);
      if (relatedCard == null) {
        break missingId;
      }
      id = R.id.iv_artikel_terkait;
      ImageView relatedImage = (ImageView) ViewFinder.findView(view, id);
      if (relatedImage == null) {
        break missingId;
      }
      id = R.id.tv_tanggal;
      TextView dateText = (TextView) ViewFinder.findView(view, id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.tv_title_terkait;
      TextView relatedTitleText = (TextView) ViewFinder.findView(view, id);
      if (relatedTitleText == null) {
        break missingId;
      }
      id = R.id.tv_topik;
      TextView topicText = (TextView) ViewFinder.findView(view, id);
      if (topicText == null) {
        break missingId;
      }
      // The cast requires the passed view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all five children were found.
      return new ArticleItemBinding((ConstraintLayout) view, relatedCard, relatedImage, dateText,
          relatedTitleText, topicText);
    }
    // Reached only through a break, so id is the first missing id in lookup order.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

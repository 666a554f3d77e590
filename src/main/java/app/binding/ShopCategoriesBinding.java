/*
 * Binds four CardViews, cv_etc, cv_fertilizer, cv_pesticide and cv_seed, from a LinearLayout root
 * that the caller already holds. The binding offers no inflate and no getRoot, so callers keep
 * their own reference to the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.welnovel.drtania.R;

import app.binding.ViewFinder;

public final class ShopCategoriesBinding {
  public final CardView cvEtc;

  public final CardView cvFertilizer;

  public final CardView cvPesticide;

  public final CardView cvSeed;

  private ShopCategoriesBinding(LinearLayout rootView, CardView cvEtc,
      CardView cvFertilizer, CardView cvPesticide, CardView cvSeed) {
    this.cvEtc = cvEtc;
    this.cvFertilizer = cvFertilizer;
    this.cvPesticide = cvPesticide;
    this.cvSeed = cvSeed;
  }

  public static ShopCategoriesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cv_etc;
      CardView cvEtc = ViewFinder.findViewById(rootView, id);
      if (cvEtc == null) {
        break missingId;
      }

      id = R.id.cv_fertilizer;
      CardView cvFertilizer = ViewFinder.findViewById(rootView, id);
      if (cvFertilizer == null) {
        break missingId;
      }

      id = R.id.cv_pesticide;
      CardView cvPesticide = ViewFinder.findViewById(rootView, id);
      if (cvPesticide == null) {
        break missingId;
      }

      id = R.id.cv_seed;
      CardView cvSeed = ViewFinder.findViewById(rootView, id);
      if (cvSeed == null) {
        break missingId;
      }

      // The cast still runs, so bind fails with ClassCastException if the root is not a
      // LinearLayout, even though only the four cards are stored.
      return new ShopCategoriesBinding((LinearLayout) rootView, cvEtc, cvFertilizer, cvPesticide,
          cvSeed);
    }
    // id is left at the first card lookup that returned null; cv_etc is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout menu whose entries are each wrapped in their own LinearLayout, exposing
 * those entry containers as public fields. There is no inflate method; the view must come from
 * elsewhere, for example from HomePageBinding.bind, which passes its
 * layout_menu_home_button_alternative view here. bind checks every child in order and then hands
 * them to the private constructor, which keeps only the entry containers.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnovel.drtania.R;

import app.binding.ViewFinder;

public final class MenuButtonAlternativeBinding {
  private final LinearLayout rootView;

  public final LinearLayout linlayBudidaya;

  public final LinearLayout linlayCommodityPrice;

  public final LinearLayout linlayIdentifikasi;

  public final LinearLayout linlayJualHasilLahan;

  public final LinearLayout linlayKalkulatorPupuk;

  public final LinearLayout linlayKnowYourSoil;

  public final LinearLayout linlayRadarPenyakit;

  public final LinearLayout linlayTaniaStore;

  public final LinearLayout linlayTanyaAhli;

  /**
   * ivIdentifikasi and textView26 are parameters but not fields. They only had to be present for
   * bind to succeed; callers that need them must look them up from getRoot().
   */
  private MenuButtonAlternativeBinding(LinearLayout rootView,
      ImageView ivIdentifikasi, LinearLayout linlayBudidaya,
      LinearLayout linlayCommodityPrice, LinearLayout linlayIdentifikasi,
      LinearLayout linlayJualHasilLahan, LinearLayout linlayKalkulatorPupuk,
      LinearLayout linlayKnowYourSoil, LinearLayout linlayRadarPenyakit,
      LinearLayout linlayTaniaStore, LinearLayout linlayTanyaAhli,
      TextView textView26) {
    this.rootView = rootView;
    this.linlayBudidaya = linlayBudidaya;
    this.linlayCommodityPrice = linlayCommodityPrice;
    this.linlayIdentifikasi = linlayIdentifikasi;
    this.linlayJualHasilLahan = linlayJualHasilLahan;
    this.linlayKalkulatorPupuk = linlayKalkulatorPupuk;
    this.linlayKnowYourSoil = linlayKnowYourSoil;
    this.linlayRadarPenyakit = linlayRadarPenyakit;
    this.linlayTaniaStore = linlayTaniaStore;
    this.linlayTanyaAhli = linlayTanyaAhli;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MenuButtonAlternativeBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block and is reported.
    int id;
    missingId: {
      // Checks run in alphabetical ID order, and the first null ends the block. If linlayBudidaya
      // and linlayTanyaAhli are both absent, the message names linlayBudidaya.
      id = R.id.ivIdentifikasi;
      ImageView ivIdentifikasi = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivIdentifikasi == null) {
        break missingId;
      }

      id = R.id.linlayBudidaya;
      LinearLayout linlayBudidaya = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linlayBudidaya == null) {
        break missingId;
      }

      id = R.id.linlayCommodityPrice;
      LinearLayout linlayCommodityPrice = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linlayCommodityPrice == null) {
        break missingId;
      }

      id = R.id.linlayIdentifikasi;
      LinearLayout linlayIdentifikasi = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linlayIdentifikasi == null) {
        break missingId;
      }

      id = R.id.linlayJualHasilLahan;
      LinearLayout linlayJualHasilLahan = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linlayJualHasilLahan == null) {
        break missingId;
      }

      id = R.id.linlayKalkulatorPupuk;
      LinearLayout linlayKalkulatorPupuk = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linlayKalkulatorPupuk == null) {
        break missingId;
      }

      id = R.id.linlayKnowYourSoil;
      LinearLayout linlayKnowYourSoil = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linlayKnowYourSoil == null) {
        break missingId;
      }

      id = R.id.linlayRadarPenyakit;
      LinearLayout linlayRadarPenyakit = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linlayRadarPenyakit == null) {
        break missingId;
      }

      id = R.id.linlayTaniaStore;
      LinearLayout linlayTaniaStore = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linlayTaniaStore == null) {
        break missingId;
      }

      id = R.id.linlayTanyaAhli;
      LinearLayout linlayTanyaAhli = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linlayTanyaAhli == null) {
        break missingId;
      }

      // textView26 must be a TextView; any other widget at this ID makes the cast throw
      // ClassCastException rather than report a missing view.
      id = R.id.textView26;
      TextView textView26 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      // Argument order must match the constructor, where nine neighbouring parameters are
      // LinearLayout. A swap among them compiles and wires the wrong entry to a field.
      return new MenuButtonAlternativeBinding((LinearLayout) rootView, ivIdentifikasi,
          linlayBudidaya, linlayCommodityPrice, linlayIdentifikasi, linlayJualHasilLahan,
          linlayKalkulatorPupuk, linlayKnowYourSoil, linlayRadarPenyakit, linlayTaniaStore,
          linlayTanyaAhli, textView26);
    }
    // This also runs inside HomePageBinding.bind, so a missing entry here stops binding of the
    // whole home page. The message names this layout's child, not the home page's include ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

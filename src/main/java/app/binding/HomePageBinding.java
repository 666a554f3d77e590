/*
 * Binds the view tree of R.layout.fragment_home_page to typed fields for its toolbar,
 * premium-status views, lists and a set of included sub-layouts. inflate builds the tree and hands
 * it to bind. bind looks up each required child through ViewFinder in a fixed order; for an
 * included layout it wraps the found view by calling that layout's own binding class's bind. The
 * private constructor runs only after every lookup succeeds, so each plain view field of a
 * returned instance is non-null. The first absent child stops binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.welnovel.drtania.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import app.binding.ViewFinder;

public final class HomePageBinding {
  private final RelativeLayout rootView;

  public final CardView cvNoInternet;

  public final ImageView ivPremiumStatusClose;

  /**
   * Fields typed as other binding classes wrap included sub-layouts. Reach their children through
   * these objects, for example layoutMenuHomeButtonAlternative.linlayTaniaStore, not through this
   * class.
   */
  public final ItemArrowListBinding layoutDecorativeSuggestion;

  public final ShopCategoriesBinding layoutHomeTaniaStoreHighlight;

  public final ItemPointBinding layoutHomeTopPoint;

  public final PointBadgeBinding layoutHomeTopPointPremium;

  public final HelpBetaBinding layoutMenuHomeBeta;

  public final HomeMenuBinding layoutMenuHomeButton;

  public final MenuButtonAlternativeBinding layoutMenuHomeButtonAlternative;

  public final AuthChoiceBinding layoutMenuHomeNotLogin;

  public final SubscribeBinding layoutMenuHomePremiumQuestion;

  public final PlantInterestBinding layoutMenuHomeTanamanKamu;

  public final RelativeLayout llArticlesLoading;

  public final LinearLayout llPremiumStatus;

  public final DiscreteScrollView rvHighlight;

  /**
   * Filled from the view with ID rv_info_tania, and rvWelraRiaCategories from
   * rv_info_tania_categories; the field names do not match the IDs.
   */
  public final RecyclerView rvWelraRia;

  public final RecyclerView rvWelraRiaCategories;

  public final MaterialToolbar toolbar;

  public final TextView tvPremium;

  public final TextView tvPremiumActivate;

  public final TextView tvPremiumStatusNavigate;

  public final TextView tvPremiumStatusTitle;

  /**
   * Only the arguments assigned below stay reachable afterwards. ivDecorLeaf, layoutBackground,
   * the LinearRootBinding for the no-internet layout and toolbarTitle only had to be found for
   * bind to succeed.
   */
  private HomePageBinding(RelativeLayout rootView, CardView cvNoInternet,
      ImageView ivDecorLeaf, ImageView ivPremiumStatusClose,
      NestedScrollView layoutBackground,
      ItemArrowListBinding layoutDecorativeSuggestion,
      ShopCategoriesBinding layoutHomeTaniaStoreHighlight,
      ItemPointBinding layoutHomeTopPoint,
      PointBadgeBinding layoutHomeTopPointPremium,
      LinearRootBinding layoutMenuHomeBeritaniNoInternet,
      HelpBetaBinding layoutMenuHomeBeta, HomeMenuBinding layoutMenuHomeButton,
      MenuButtonAlternativeBinding layoutMenuHomeButtonAlternative,
      AuthChoiceBinding layoutMenuHomeNotLogin,
      SubscribeBinding layoutMenuHomePremiumQuestion,
      PlantInterestBinding layoutMenuHomeTanamanKamu,
      RelativeLayout llArticlesLoading, LinearLayout llPremiumStatus,
      DiscreteScrollView rvHighlight, RecyclerView rvWelraRia,
      RecyclerView rvWelraRiaCategories, MaterialToolbar toolbar,
      TextView toolbarTitle, TextView tvPremium,
      TextView tvPremiumActivate, TextView tvPremiumStatusNavigate,
      TextView tvPremiumStatusTitle) {
    this.rootView = rootView;
    this.cvNoInternet = cvNoInternet;
    this.ivPremiumStatusClose = ivPremiumStatusClose;
    this.layoutDecorativeSuggestion = layoutDecorativeSuggestion;
    this.layoutHomeTaniaStoreHighlight = layoutHomeTaniaStoreHighlight;
    this.layoutHomeTopPoint = layoutHomeTopPoint;
    this.layoutHomeTopPointPremium = layoutHomeTopPointPremium;
    this.layoutMenuHomeBeta = layoutMenuHomeBeta;
    this.layoutMenuHomeButton = layoutMenuHomeButton;
    this.layoutMenuHomeButtonAlternative = layoutMenuHomeButtonAlternative;
    this.layoutMenuHomeNotLogin = layoutMenuHomeNotLogin;
    this.layoutMenuHomePremiumQuestion = layoutMenuHomePremiumQuestion;
    this.layoutMenuHomeTanamanKamu = layoutMenuHomeTanamanKamu;
    this.llArticlesLoading = llArticlesLoading;
    this.llPremiumStatus = llPremiumStatus;
    this.rvHighlight = rvHighlight;
    this.rvWelraRia = rvWelraRia;
    this.rvWelraRiaCategories = rvWelraRiaCategories;
    this.toolbar = toolbar;
    this.tvPremium = tvPremium;
    this.tvPremiumActivate = tvPremiumActivate;
    this.tvPremiumStatusNavigate = tvPremiumStatusNavigate;
    this.tvPremiumStatusTitle = tvPremiumStatusTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with parent but attachToParent false lets the inflater take layout params from
   * parent while the view stays detached; the explicit addView then attaches it only on request.
   * With attachToParent true, parent must be non-null, or addView throws NullPointerException.
   */
  public static HomePageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // This is the only layout this class inflates. bind itself accepts any view, so a view from
    // another layout must carry the same IDs and a RelativeLayout root.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if bind fails the root is already attached to parent when
    // the exception leaves this method.
    return bind(root);
  }

  public static HomePageBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block and is reported.
    int id;
    missingId: {
      // cv_no_internet is checked first. If bind is handed a view from an unrelated layout, the
      // message names cv_no_internet unless that layout also contains it.
      id = R.id.cv_no_internet;
      CardView cvNoInternet = (CardView) ViewFinder.findChildViewById(rootView, id);
      if (cvNoInternet == null) {
        break missingId;
      }

      id = R.id.iv_decor_leaf;
      ImageView ivDecorLeaf = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivDecorLeaf == null) {
        break missingId;
      }

      id = R.id.iv_premium_status_close;
      ImageView ivPremiumStatusClose = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivPremiumStatusClose == null) {
        break missingId;
      }

      id = R.id.layout_background;
      NestedScrollView layoutBackground = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.layout_decorative_suggestion;
      // Included layouts are fetched as plain View, because their root type is set by the included
      // layout; typed access comes from the nested binding built next.
      View layoutDecorativeSuggestion = ViewFinder.findChildViewById(rootView, id);
      if (layoutDecorativeSuggestion == null) {
        break missingId;
      }
      // The nested bind runs at once, before later IDs are checked. A failure inside the included
      // layout therefore surfaces here and hides any later missing IDs on this page.
      ItemArrowListBinding binding_layoutDecorativeSuggestion = ItemArrowListBinding.bind(layoutDecorativeSuggestion);

      id = R.id.layout_home_tania_store_highlight;
      View layoutHomeTaniaStoreHighlight = ViewFinder.findChildViewById(rootView, id);
      if (layoutHomeTaniaStoreHighlight == null) {
        break missingId;
      }
      ShopCategoriesBinding binding_layoutHomeTaniaStoreHighlight = ShopCategoriesBinding.bind(layoutHomeTaniaStoreHighlight);

      id = R.id.layout_home_top_point;
      View layoutHomeTopPoint = ViewFinder.findChildViewById(rootView, id);
      if (layoutHomeTopPoint == null) {
        break missingId;
      }
      ItemPointBinding binding_layoutHomeTopPoint = ItemPointBinding.bind(layoutHomeTopPoint);

      id = R.id.layout_home_top_point_premium;
      View layoutHomeTopPointPremium = ViewFinder.findChildViewById(rootView, id);
      if (layoutHomeTopPointPremium == null) {
        break missingId;
      }
      PointBadgeBinding binding_layoutHomeTopPointPremium = PointBadgeBinding.bind(layoutHomeTopPointPremium);

      id = R.id.layout_menu_home_beritani_no_internet;
      View layoutMenuHomeBeritaniNoInternet = ViewFinder.findChildViewById(rootView, id);
      if (layoutMenuHomeBeritaniNoInternet == null) {
        break missingId;
      }
      LinearRootBinding binding_layoutMenuHomeBeritaniNoInternet = LinearRootBinding.bind(layoutMenuHomeBeritaniNoInternet);

      id = R.id.layout_menu_home_beta;
      View layoutMenuHomeBeta = ViewFinder.findChildViewById(rootView, id);
      if (layoutMenuHomeBeta == null) {
        break missingId;
      }
      HelpBetaBinding binding_layoutMenuHomeBeta = HelpBetaBinding.bind(layoutMenuHomeBeta);

      id = R.id.layout_menu_home_button;
      View layoutMenuHomeButton = ViewFinder.findChildViewById(rootView, id);
      if (layoutMenuHomeButton == null) {
        break missingId;
      }
      HomeMenuBinding binding_layoutMenuHomeButton = HomeMenuBinding.bind(layoutMenuHomeButton);

      id = R.id.layout_menu_home_button_alternative;
      View layoutMenuHomeButtonAlternative = ViewFinder.findChildViewById(rootView, id);
      if (layoutMenuHomeButtonAlternative == null) {
        break missingId;
      }
      // When MenuButtonAlternativeBinding.bind fails, it throws its own NullPointerException
      // naming that layout's first missing child, for example linlayBudidaya. It does not name
      // layout_menu_home_button_alternative, even though id here still holds that ID.
      MenuButtonAlternativeBinding binding_layoutMenuHomeButtonAlternative = MenuButtonAlternativeBinding.bind(layoutMenuHomeButtonAlternative);

      id = R.id.layout_menu_home_not_login;
      View layoutMenuHomeNotLogin = ViewFinder.findChildViewById(rootView, id);
      if (layoutMenuHomeNotLogin == null) {
        break missingId;
      }
      AuthChoiceBinding binding_layoutMenuHomeNotLogin = AuthChoiceBinding.bind(layoutMenuHomeNotLogin);

      id = R.id.layout_menu_home_premium_question;
      View layoutMenuHomePremiumQuestion = ViewFinder.findChildViewById(rootView, id);
      if (layoutMenuHomePremiumQuestion == null) {
        break missingId;
      }
      SubscribeBinding binding_layoutMenuHomePremiumQuestion = SubscribeBinding.bind(layoutMenuHomePremiumQuestion);

      id = R.id.layout_menu_home_tanaman_kamu;
      View layoutMenuHomeTanamanKamu = ViewFinder.findChildViewById(rootView, id);
      if (layoutMenuHomeTanamanKamu == null) {
        break missingId;
      }
      PlantInterestBinding binding_layoutMenuHomeTanamanKamu = PlantInterestBinding.bind(layoutMenuHomeTanamanKamu);

      id = R.id.ll_articles_loading;
      RelativeLayout llArticlesLoading = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (llArticlesLoading == null) {
        break missingId;
      }

      // Every premium-status view (ll_premium_status, iv_premium_status_close, the title, navigate
      // and activate texts) is required, so removing any of them from the layout makes bind throw.
      id = R.id.ll_premium_status;
      LinearLayout llPremiumStatus = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llPremiumStatus == null) {
        break missingId;
      }

      id = R.id.rv_highlight;
      // The layout must use DiscreteScrollView at rv_highlight; any other widget there makes this
      // cast throw ClassCastException.
      DiscreteScrollView rvHighlight = (DiscreteScrollView) ViewFinder.findChildViewById(rootView, id);
      if (rvHighlight == null) {
        break missingId;
      }

      id = R.id.rv_info_tania;
      RecyclerView rvWelraRia = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rvWelraRia == null) {
        break missingId;
      }

      id = R.id.rv_info_tania_categories;
      RecyclerView rvWelraRiaCategories = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rvWelraRiaCategories == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_premium_activate;
      TextView tvPremiumActivate = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPremiumActivate == null) {
        break missingId;
      }

      id = R.id.tv_premium_status_navigate;
      TextView tvPremiumStatusNavigate = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPremiumStatusNavigate == null) {
        break missingId;
      }

      id = R.id.tv_premium_status_title;
      TextView tvPremiumStatusTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPremiumStatusTitle == null) {
        break missingId;
      }

      // Arguments go in the constructor's declared order. Many neighbouring parameters share a
      // class, so the compiler will not catch two swapped views of the same type.
      return new HomePageBinding((RelativeLayout) rootView, cvNoInternet, ivDecorLeaf,
          ivPremiumStatusClose, layoutBackground, binding_layoutDecorativeSuggestion,
          binding_layoutHomeTaniaStoreHighlight, binding_layoutHomeTopPoint,
          binding_layoutHomeTopPointPremium, binding_layoutMenuHomeBeritaniNoInternet,
          binding_layoutMenuHomeBeta, binding_layoutMenuHomeButton,
          binding_layoutMenuHomeButtonAlternative, binding_layoutMenuHomeNotLogin,
          binding_layoutMenuHomePremiumQuestion, binding_layoutMenuHomeTanamanKamu,
          llArticlesLoading, llPremiumStatus, rvHighlight, rvWelraRia, rvWelraRiaCategories,
          toolbar, toolbarTitle, tvPremium, tvPremiumActivate, tvPremiumStatusNavigate,
          tvPremiumStatusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not an inflation error. The message carries the full
    // resource name, for example "com.welnovel.drtania:id/toolbar" when the toolbar is the first
    // child not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

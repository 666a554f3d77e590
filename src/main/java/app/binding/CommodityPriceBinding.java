/*
 * Wraps the views of the commodity price screen in one object, so callers reach them through typed
 * final fields instead of repeated id lookups. inflate builds the tree from
 * R.layout.activity_commodity_price, optionally adds it to a parent, and hands the root to bind.
 * bind can also be called on its own with a tree inflated elsewhere. bind looks up each required
 * id in a fixed order and stops at the first one that is absent, throwing with that id's resource
 * name. Only when every lookup succeeds does it call the private constructor, and after that the
 * binding keeps fixed references and does no further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.welnovel.drtania.R;

public final class CommodityPriceBinding {
    /**
     * Kept private and exposed through getRoot, so callers get the top-level layout but cannot
     * reassign it; bind casts the given view to CoordinatorLayout before it is stored here.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CardView searchCityCard;

    /**
     * Both text inputs have the same MaterialAutoCompleteTextView type, so only the id used in
     * bind tells them apart: this one comes from autoComplete_city, and autoCompleteProvince comes
     * from autoComplete_province.
     */
    @NonNull
    public final MaterialAutoCompleteTextView cityInput;

    @NonNull
    public final MaterialAutoCompleteTextView autoCompleteProvince;

    @NonNull
    public final CardView marketUpdateCard;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final ImageView searchCityClearIcon;

    @NonNull
    public final ImageView searchMarketClearIcon;

    @NonNull
    public final ImageView toolbarPlantIcon;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final RelativeLayout marketListLayout;

    @NonNull
    public final ProgressBar cityProgressBar;

    @NonNull
    public final RelativeLayout noInternetLayout;

    @NonNull
    public final RecyclerView commoditiesList;

    @NonNull
    public final TextView marketUpdateText;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView cityErrorText;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument;
     * the constructor copies the references into the final fields without checking them again.
     */
    private CommodityPriceBinding(@NonNull CoordinatorLayout rootView,
                                  @NonNull AppBarLayout appBar,
                                  @NonNull MaterialAutoCompleteTextView cityInput,
                                  @NonNull MaterialAutoCompleteTextView provinceInput,
                                  @NonNull FragmentContainerView fragmentContainer,
                                  @NonNull CardView marketUpdateCard,
                                  @NonNull CardView searchCityCard,
                                  @NonNull ImageView searchCityIcon, @NonNull ImageView cityDropdownIcon,
                                  @NonNull ImageView marketDropdownIcon,
                                  @NonNull ImageView searchMarketIcon,
                                  @NonNull ImageView searchCityClearIcon,
                                  @NonNull ImageView searchMarketClearIcon,
                                  @NonNull ImageView toolbarPlantIcon,
                                  @NonNull NestedScrollView contentScroll,
                                  @NonNull LinearLayout loadingLayout,
                                  @NonNull RelativeLayout searchCityLayout,
                                  @NonNull RelativeLayout searchMarketLayout,
                                  @NonNull ProgressBar cityProgressBar,
                                  @NonNull RelativeLayout noInternetLayout,
                                  @NonNull RelativeLayout marketListLayout,
                                  @NonNull RecyclerView commoditiesList,
                                  @NonNull MaterialToolbar toolbar,
                                  @NonNull TextView cityErrorText,
                                  @NonNull TextView marketUpdateText,
                                  @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBar;
        this.cityInput = cityInput;
        this.autoCompleteProvince = provinceInput;
        this.fragmentContainer = fragmentContainer;
        this.marketUpdateCard = marketUpdateCard;
        this.searchCityCard = searchCityCard;
        this.searchCityClearIcon = searchCityClearIcon;
        this.searchMarketClearIcon = searchMarketClearIcon;
        this.toolbarPlantIcon = toolbarPlantIcon;
        this.contentScroll = contentScroll;
        this.loadingLayout = loadingLayout;
        this.cityProgressBar = cityProgressBar;
        this.noInternetLayout = noInternetLayout;
        this.marketListLayout = marketListLayout;
        this.commoditiesList = commoditiesList;
        this.toolbar = toolbar;
        this.cityErrorText = cityErrorText;
        this.marketUpdateText = marketUpdateText;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Returns the same CoordinatorLayout that was passed to bind, which is the view the caller
     * attaches or displays as the screen's content.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params from, so the root's own
     * layout attributes are not applied and the new tree is attached nowhere.
     */
    @NonNull
    public static CommodityPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommodityPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Always inflates with attachToRoot false, so the inflater returns the layout's own root
        // rather than the parent; a non-null parent still supplies the layout params. Attaching is
        // done as a separate step below, which means bind always receives the inflated root,
        // whichever flag was passed.
        View root = inflater.inflate(R.layout.activity_commodity_price, parent, false);
        // Only when attachToParent is true is the new root appended as the last child of parent,
        // so a caller that asks for attaching must also pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Public, so a tree inflated by other means can be bound too; rootView must be a
     * CoordinatorLayout whose descendants contain every id checked below, or bind throws.
     */
    @NonNull
    public static CommodityPriceBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names exactly the view that
        // was missing.
        int id;
        // A failed lookup breaks out of this labelled block to the throw that follows it, and a
        // successful run can never fall through because the block ends in a return. For example,
        // if appBarLayout and autoComplete_city resolve but autoComplete_province does not, id
        // still equals R.id.autoComplete_province when control reaches the throw.
        missingId:
        {
            id = R.id.appBarLayout;
            // findChildViewById searches the views below rootView and returns null when none has
            // the id; the result is cast to the declared type, so a view of the wrong class
            // carrying this id fails here with ClassCastException.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.autoComplete_city;
            MaterialAutoCompleteTextView cityInput = ViewBindings.findChildViewById(rootView, id);
            if (cityInput == null) {
                break missingId;
            }

            id = R.id.autoComplete_province;
            MaterialAutoCompleteTextView provinceInput = ViewBindings.findChildViewById(rootView, id);
            if (provinceInput == null) {
                break missingId;
            }

            id = R.id.container_fragment;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.cv_market_update_status;
            CardView marketUpdateCard = ViewBindings.findChildViewById(rootView, id);
            if (marketUpdateCard == null) {
                break missingId;
            }

            id = R.id.cv_search_city;
            CardView searchCityCard = ViewBindings.findChildViewById(rootView, id);
            if (searchCityCard == null) {
                break missingId;
            }

            id = R.id.iv_city_sign;
            ImageView searchCityIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchCityIcon == null) {
                break missingId;
            }

            id = R.id.iv_dropdown_city;
            ImageView cityDropdownIcon = ViewBindings.findChildViewById(rootView, id);
            if (cityDropdownIcon == null) {
                break missingId;
            }

            id = R.id.iv_dropdown_market;
            ImageView marketDropdownIcon = ViewBindings.findChildViewById(rootView, id);
            if (marketDropdownIcon == null) {
                break missingId;
            }

            id = R.id.iv_market_sign;
            ImageView searchMarketIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchMarketIcon == null) {
                break missingId;
            }

            id = R.id.iv_search_city_remove;
            ImageView searchCityClearIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchCityClearIcon == null) {
                break missingId;
            }

            id = R.id.iv_search_market_remove;
            ImageView searchMarketClearIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchMarketClearIcon == null) {
                break missingId;
            }

            id = R.id.iv_toolbar_plant;
            ImageView toolbarPlantIcon = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPlantIcon == null) {
                break missingId;
            }

            id = R.id.layout_content_commodity;
            NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
            if (contentScroll == null) {
                break missingId;
            }

            id = R.id.ll_loading_rv;
            LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.ll_search_city;
            RelativeLayout searchCityLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchCityLayout == null) {
                break missingId;
            }

            id = R.id.ll_search_market;
            RelativeLayout searchMarketLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchMarketLayout == null) {
                break missingId;
            }

            id = R.id.progresBar_city;
            ProgressBar cityProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (cityProgressBar == null) {
                break missingId;
            }

            id = R.id.rl_content_no_internet;
            RelativeLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
            if (noInternetLayout == null) {
                break missingId;
            }

            id = R.id.rl_list_commodities;
            RelativeLayout marketListLayout = ViewBindings.findChildViewById(rootView, id);
            if (marketListLayout == null) {
                break missingId;
            }

            id = R.id.rv_commodities;
            RecyclerView commoditiesList = ViewBindings.findChildViewById(rootView, id);
            if (commoditiesList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_autoCompleteCity_error;
            TextView cityErrorText = ViewBindings.findChildViewById(rootView, id);
            if (cityErrorText == null) {
                break missingId;
            }

            id = R.id.tv_market_update_status;
            TextView marketUpdateText = ViewBindings.findChildViewById(rootView, id);
            if (marketUpdateText == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Reached only after every lookup has succeeded; the cast throws ClassCastException if
            // the root is any other layout type.
            return new CommodityPriceBinding((CoordinatorLayout) rootView, appBar, cityInput, provinceInput,
                    fragmentContainer, marketUpdateCard, searchCityCard, searchCityIcon, cityDropdownIcon,
                    marketDropdownIcon, searchMarketIcon, searchCityClearIcon, searchMarketClearIcon,
                    toolbarPlantIcon, contentScroll, loadingLayout, searchCityLayout, searchMarketLayout,
                    cityProgressBar, noInternetLayout, marketListLayout, commoditiesList, toolbar,
                    cityErrorText, marketUpdateText, toolbarTitle);
        }
        // getResourceName turns the numeric id into the package:type/entry form, so a missing
        // province input is reported by a name ending in id/autoComplete_province; the call itself
        // throws Resources.NotFoundException if the resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is signalled as NullPointerException, and its message names the resource,
        // which shows which id in the layout did not match.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

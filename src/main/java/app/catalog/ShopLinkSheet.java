/*
 * Shows a bottom sheet listing up to two store links from the arguments, each as an
 * image-and-label row. onViewCreated reads both URLs, builds a row only for each non-empty one,
 * and hands the rows to an ImageTextAdapter inside a vertical RecyclerView. Tapping a row logs an
 * add_to_cart event to Firebase Analytics with the URL and store label, then opens the URL with an
 * ACTION_VIEW intent.
 */
package app.catalog;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.CommonImageTextModel;
import app.adapter2.ImageTextAdapter;

import app.binding.StoreCheckoutSheetBinding;
import logging.Logger;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welnovel.drtania.R;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ShopLinkSheet extends BottomSheetDialogFragment {

    public static final Factory Companion = new Factory(null);

    /**
     * Live only between onCreateView and onDestroyView; getBinding throws outside that span.
     */
    private StoreCheckoutSheetBinding binding;
    /**
     * Set in onViewCreated; logAddToCart throws an uninitialized-property error if it runs before
     * then.
     */
    private FirebaseAnalytics analytics;
    /**
     * Created in onViewCreated and read back when it is attached to the list.
     */
    private ImageTextAdapter adapter;


    private final StoreCheckoutSheetBinding getBinding() {
        StoreCheckoutSheetBinding storeCheckoutSheetBinding = this.binding;
        Intrinsics.checkNotNull(storeCheckoutSheetBinding);
        return storeCheckoutSheetBinding;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = StoreCheckoutSheetBinding.inflate(layoutInflater, viewGroup, false);
        CoordinatorLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public int getTheme() {
        return R.style.AppTheme_BottomSheetDialogRounded;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), getTheme());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FirebaseAnalytics analyticsTemp = FirebaseAnalytics.getInstance(requireActivity());
        Intrinsics.checkNotNullExpressionValue(analyticsTemp, "getInstance(requireActivity())");
        this.analytics = analyticsTemp;

        // A missing arguments bundle or key leaves the link empty, and an empty link gets no row
        // below.
        String linkShopee = "";
        Bundle bundle2 = this.getArguments();
        if (bundle2 != null) {
            String string = bundle2.getString("urlShopee");
            if (string == null) {
                string = linkShopee;
            }
            linkShopee = string;
        }
        String linkTokopdia = "";
        Bundle bundle3 = this.getArguments();
        if (bundle3 != null) {
            String string2 = bundle3.getString("urlTokopedia");
            if (string2 == null) {
                string2 = linkTokopdia;
            }
            linkTokopdia = string2;
        }
        logging.Logger.log("Url: " + linkShopee + " | " + linkTokopdia);

        // The row for newInstance's second URL is added before the row for its first; when both
        // links are empty the list has no rows at all.
        ArrayList<CommonImageTextModel> arrayList = new ArrayList();
        if (linkTokopdia.length() > 0) {
            Drawable f = ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.logo_thumbnail_tokopedia, null);
            // toBitmap gets its defaults: the intrinsic size and no config. If the drawable is not
            // found, the row gets a null image.
            arrayList.add(new CommonImageTextModel("Tokopedia", f == null ? null : DrawableKt.toBitmap(f, f.getIntrinsicWidth(), f.getIntrinsicHeight(), null), "openTokopedia", linkTokopdia));
        }
        if (linkShopee.length() > 0) {
            Resources resources = requireContext().getResources();
            Drawable f2 = ResourcesCompat.getDrawable(resources,  R.drawable.logo_thumbnail_shopee, null);
            arrayList.add(new CommonImageTextModel("Shopee", f2 == null ? null : DrawableKt.toBitmap(f2, f2.getIntrinsicWidth(), f2.getIntrinsicHeight(), null), "openShopee", linkShopee));
        }
        StoreCheckoutSheetBinding streamBinding = getBinding();
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The trailing 4 and null make the adapter use its default for the third constructor
        // parameter (bit 2 set).
        ImageTextAdapter imageTextAdapter = new ImageTextAdapter(requireActivity, arrayList, null, 4, null);
        this.adapter = imageTextAdapter;
        imageTextAdapter.setListener(new ImageTextAdapter.OnItemClickListener() {

            @Override // app.adapter2.ImageTextAdapter.OnItemClickListener
            public void onItemClick(String str, String str2) {
                // The action key minus its "open" prefix names the store in the event, so a key
                // "openX" is logged as "X"; logging happens only when the URL is non-null.
                if (Intrinsics.areEqual(str, "openShopee")) {
                    if (str2 != null) {
                        logAddToCart(str2, StringsKt.replace(str, "open", "", false));
                    }
                } else if (str2 != null && str != null) {
                    logAddToCart(str2, StringsKt.replace(str, "open", "", false));
                }
                // The link is opened whether or not an event was logged.
                requireContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str2)));
            }
        });
        // Orientation 1 is vertical, and false keeps the items in normal, not reversed, order.
        streamBinding.storeList.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        RecyclerView recyclerView = streamBinding.storeList;
        ImageTextAdapter imageTextAdapter2 = this.adapter;
        if (imageTextAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            imageTextAdapter2 = null;
        }
        recyclerView.setAdapter(imageTextAdapter2);
    }

    /**
     * Sends one add_to_cart event whose parameters are the product URL and the store label.
     */
    private final void logAddToCart(String url, String ecommerce) {
        Bundle bundle = new Bundle();
        bundle.putString("product_url", url);
        bundle.putString("product_ecommerce", ecommerce);
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            firebaseAnalytics = null;
        }
        firebaseAnalytics.logEvent("add_to_cart", bundle);
    }

    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both URLs must be non-null; passing an empty string hides that store's row.
         */
        public final ShopLinkSheet newInstance(String urlShopee, String urlTokopedia) {
            Intrinsics.checkNotNullParameter(urlShopee, "urlShopee");
            Intrinsics.checkNotNullParameter(urlTokopedia, "urlTokopedia");
            Bundle bundle = new Bundle();
            bundle.putString("urlShopee", urlShopee);
            bundle.putString("urlTokopedia", urlTokopedia);
            ShopLinkSheet storeLinkSheet = new ShopLinkSheet();
            storeLinkSheet.setArguments(bundle);
            return storeLinkSheet;
        }
    }
}

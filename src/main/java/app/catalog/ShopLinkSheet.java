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

/**
 * Bottom sheet that lists each non-empty store link. Tapping a row logs an analytics event and
 * opens the link.
 */
public final class ShopLinkSheet extends BottomSheetDialogFragment {

    public static final Factory Companion = new Factory(null);

    private StoreCheckoutSheetBinding binding;
    private FirebaseAnalytics analytics;
    private ImageTextAdapter adapter;


    private final StoreCheckoutSheetBinding getBinding() {
        StoreCheckoutSheetBinding storeCheckoutSheetBinding = this.binding;
        Intrinsics.c(storeCheckoutSheetBinding);
        return storeCheckoutSheetBinding;
    }

    @Override
    public View C0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.e(layoutInflater, "inflater");
        this.binding = StoreCheckoutSheetBinding.inflate(layoutInflater, viewGroup, false);
        CoordinatorLayout root = getBinding().getRoot();
        Intrinsics.d(root, "binding.root");
        return root;
    }

    @Override
    public void F0() {
        this.binding = null;
        super.F0();
    }

    @Override
    public int e2() {
        return R.style.AppTheme_BottomSheetDialogRounded;
    }

    @Override
    public Dialog f2(Bundle bundle) {
        return new com.google.android.material.bottomsheet.BottomSheetDialog(z1(), e2());
    }

    @Override
    public void X0(View view, Bundle bundle) {
        Intrinsics.e(view, "view");
        super.X0(view, bundle);
        FirebaseAnalytics analyticsTemp = FirebaseAnalytics.getInstance(y1());
        Intrinsics.d(analyticsTemp, "getInstance(requireActivity())");
        // Set before the adapter listener is created, so logAddToCart always has an analytics
        // instance.
        this.analytics = analyticsTemp;

        // A missing argument bundle or key gives an empty link, and an empty link hides that store
        // below.
        String linkShopee = "";
        Bundle bundle2 = this.s();
        if (bundle2 != null) {
            String string = bundle2.getString("urlShopee");
            if (string == null) {
                string = linkShopee;
            }
            linkShopee = string;
        }
        String linkTokopdia = "";
        Bundle bundle3 = this.s();
        if (bundle3 != null) {
            String string2 = bundle3.getString("urlTokopedia");
            if (string2 == null) {
                string2 = linkTokopdia;
            }
            linkTokopdia = string2;
        }
        app.util.Logger.log("Url: " + linkShopee + " | " + linkTokopdia);

        ArrayList<CommonImageTextModel> arrayList = new ArrayList();
        // Tokopedia is added before Shopee, so it is listed first. If both links are empty, the
        // list is empty.
        if (linkTokopdia.length() > 0) {
            Drawable f = ResourcesCompat.f(z1().getResources(), R.drawable.logo_thumbnail_tokopedia, null);
            // Mask 7 leaves all three optional arguments at their defaults. If the drawable is not
            // found, the row gets a null image.
            arrayList.add(new CommonImageTextModel("Tokopedia", f == null ? null : DrawableKt.b(f, 0, 0, null, 7, null), "openTokopedia", linkTokopdia));
        }
        if (linkShopee.length() > 0) {
            Resources resources = z1().getResources();
            Drawable f2 = ResourcesCompat.f(resources,  R.drawable.logo_thumbnail_shopee, null);
            arrayList.add(new CommonImageTextModel("Shopee", f2 == null ? null : DrawableKt.b(f2, 0, 0, null, 7, null), "openShopee", linkShopee));
        }
        StoreCheckoutSheetBinding streamBinding = getBinding();
        FragmentActivity requireActivity = y1();
        Intrinsics.d(requireActivity, "requireActivity()");
        ImageTextAdapter imageTextAdapter = new ImageTextAdapter(requireActivity, arrayList, null, 4, null);
        this.adapter = imageTextAdapter;
        imageTextAdapter.setListener(new ImageTextAdapter.OnItemClickListener() {

            @Override // app.adapter2.ImageTextAdapter.OnItemClickListener
            public void onItemClick(String str, String str2) {
                // The "openShopee" key logs whenever a url is present. Any other key also needs
                // itself to be non-null before logging.
                if (Intrinsics.a(str, "openShopee")) {
                    if (str2 != null) {
                        logAddToCart(str2, kotlin.text.f_2.x(str, "open", "", false, 4, (Object) null));
                    }
                } else if (str2 != null && str != null) {
                    logAddToCart(str2, kotlin.text.f_2.x(str, "open", "", false, 4, (Object) null));
                }
                // The link is opened whether or not the event was logged.
                z1().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str2)));
            }
        });
        // Orientation 1 is vertical, not reversed.
        streamBinding.storeList.setLayoutManager(new LinearLayoutManager(z1(), 1, false));
        RecyclerView recyclerView = streamBinding.storeList;
        ImageTextAdapter imageTextAdapter2 = this.adapter;
        if (imageTextAdapter2 == null) {
            Intrinsics.q("adapter");
            imageTextAdapter2 = null;
        }
        recyclerView.setAdapter(imageTextAdapter2);
    }

    private final void logAddToCart(String url, String ecommerce) {
        Bundle bundle = new Bundle();
        bundle.putString("product_url", url);
        bundle.putString("product_ecommerce", ecommerce);
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics == null) {
            Intrinsics.q("analytics");
            firebaseAnalytics = null;
        }
        // Sends "add_to_cart" with the tapped url and the store label taken from the action key.
        firebaseAnalytics.a("add_to_cart", bundle);
    }

    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both keys must match those read in X0. Passing an empty string hides that store.
         */
        public final ShopLinkSheet newInstance(String urlShopee, String urlTokopedia) {
            Intrinsics.e(urlShopee, "urlShopee");
            Intrinsics.e(urlTokopedia, "urlTokopedia");
            Bundle bundle = new Bundle();
            bundle.putString("urlShopee", urlShopee);
            bundle.putString("urlTokopedia", urlTokopedia);
            ShopLinkSheet storeLinkSheet = new ShopLinkSheet();
            storeLinkSheet.H1(bundle);
            return storeLinkSheet;
        }
    }
}

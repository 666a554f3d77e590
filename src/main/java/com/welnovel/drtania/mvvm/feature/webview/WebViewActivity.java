/*
 * Shows one remote-configured web page inside the app, chosen by the integer "webview_feature"
 * intent extra. initViews maps that number to a remote config key and a toolbar title. initBinding
 * inflates the layout. observeViewModel then reads the binding, title and url those two set,
 * configures the toolbar and web view, loads the page and starts watching connectivity. From then
 * on the connectivity callback switches between the web view and the no-internet view, and
 * onDestroy clears the web view's history and cache before the activity is torn down.
 */
package com.welnovel.drtania.mvvm.feature.webview;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;

import base.BaseActivity;
import app.binding.WebViewBinding;
import app.photo.ToastHelper;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import network.ConnectivityObserver;

public final class WebViewActivity extends BaseActivity {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private WebViewBinding binding;
    /**
     * Raw value of the "webview_feature" extra; 0 when the extra is absent.
     */
    private int feature;
    private FirebaseRemoteConfig remoteConfig;
    /**
     * title and url stay empty when the feature number has no branch in initViews, so the toolbar
     * gets an empty title and loadUrl receives an empty string.
     */
    private String title = "";
    private String url = "";

    /**
     * The observer is tied to this activity's lifecycle. Each connectivity change swaps
     * visibility, and the page is loaded again when the connection returns after being hidden.
     */
    private final void observeConnectivity() {
        WebViewActivity webViewActivity = this;
        // The lambda forwards each Boolean to the static helper together with the activity, so the
        // helper can reach binding and url.
        new ConnectivityObserver(this).observe(this, isConnected -> observeConnectivity$lambda$0(webViewActivity, isConnected));
    }

    // Shows the web view while online and the no-internet view while offline.
    private static final void observeConnectivity$lambda$0(WebViewActivity webViewActivity, Boolean bool) {
        Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
        // A null isConnected value throws here rather than being treated as offline.
        Intrinsics.checkNotNullExpressionValue(bool, "isConnected");
        WebViewBinding webViewBinding2 = null;
        if (bool.booleanValue()) {
            WebViewBinding webViewBinding = webViewActivity.binding;
            if (webViewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                webViewBinding = null;
            }
            // Visibility is read before it is changed so that the page reloads only on a
            // hidden-to-visible change. Example: going offline sets GONE; the next online callback
            // sees GONE, sets VISIBLE and reloads url, while further online callbacks find it
            // VISIBLE and do not reload.
            boolean wasHidden = webViewBinding.webView.getVisibility() != View.VISIBLE;
            webViewBinding.webView.setVisibility(View.VISIBLE);
            if (wasHidden) {
                webViewBinding.webView.loadUrl(webViewActivity.url);
            }
            WebViewBinding webViewBinding3 = webViewActivity.binding;
            if (webViewBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                webViewBinding2 = webViewBinding3;
            }
            webViewBinding2.noInternet.getRoot().setVisibility(View.GONE);
            return;
        }
        WebViewBinding webViewBinding4 = webViewActivity.binding;
        if (webViewBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            webViewBinding4 = null;
        }
        // Going offline only hides the web view without stopping or clearing it; the page is
        // loaded again on the next online callback.
        webViewBinding4.webView.setVisibility(View.GONE);
        WebViewBinding webViewBinding5 = webViewActivity.binding;
        if (webViewBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            webViewBinding2 = webViewBinding5;
        }
        webViewBinding2.noInternet.getRoot().setVisibility(View.VISIBLE);
    }

    // Picks the page URL from remote config and the toolbar title for the requested feature.
    @Override
    public void initViews() {
        String str;
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(config, "getInstance()");
        this.remoteConfig = config;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            config = null;
        }
        // fetchAndActivate returns a Task that is not awaited, so the getString calls below read
        // whichever values are already active, not the ones this fetch brings in.
        config.fetchAndActivate();
        // A missing extra yields 0, which matches none of the branches below, so url and title
        // keep their empty defaults.
        this.feature = getIntent().getIntExtra("webview_feature", 0);
        int i = this.feature;
        // Mapping traced through the nested tests: 101 cta_soil_analyze, 102 toko_tania_link, 103
        // sell_produce_link, 104 cta_tania_store_register_store, 105 cta_land_b2b_plan, 106 and
        // 108 cta_home_feedback_bottom, 107 land_management_tutorial_video. A value reaches its
        // block by failing the != tests above it; for example, 104 passes the 101, 102 and 103
        // tests and lands on the register-store block after the i != 104 block.
        if (i != 101) {
            FirebaseRemoteConfig firebaseRemoteConfig = null;
            // Shared by the 106 and 108 branches, which both open the feedback page.
            String str2 = "cta_home_feedback_bottom";
            if (i != 102) {
                String str3 = "";
                if (i != 103) {
                    if (i != 104) {
                        if (i == 105) {
                            FirebaseRemoteConfig firebaseRemoteConfig2 = this.remoteConfig;
                            if (firebaseRemoteConfig2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                            } else {
                                firebaseRemoteConfig = firebaseRemoteConfig2;
                            }
                            String link = firebaseRemoteConfig.getString("cta_land_b2b_plan");
                            Intrinsics.checkNotNullExpressionValue(link, "remoteConfig.getString(\"cta_land_b2b_plan\")");
                            this.url = link;
                            this.title = "Land B2B Plan";
                            return;
                        } else if (i == 106) {
                            FirebaseRemoteConfig firebaseRemoteConfig3 = this.remoteConfig;
                            if (firebaseRemoteConfig3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                                firebaseRemoteConfig3 = null;
                            }
                            String link = firebaseRemoteConfig3.getString(str2);
                            Intrinsics.checkNotNullExpressionValue(link, "remoteConfig.getString(\"cta_home_feedback_bottom\")");
                            this.url = link;
                            str = "Feedback";
                        } else if (i == 107) {
                            FirebaseRemoteConfig firebaseRemoteConfig4 = this.remoteConfig;
                            if (firebaseRemoteConfig4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                            } else {
                                firebaseRemoteConfig = firebaseRemoteConfig4;
                            }
                            str3 = firebaseRemoteConfig.getString("land_management_tutorial_video");
                            Intrinsics.checkNotNullExpressionValue(str3, "remoteConfig.getString(\"\u2026nagement_tutorial_video\")");
                            this.url = str3;
                            str = "Tutorial Lahanku";
                        } else if (i != 108) {
                            // Every number outside 101–108 ends here, leaving url and title at
                            // their defaults.
                            return;
                        } else {
                            FirebaseRemoteConfig firebaseRemoteConfig5 = this.remoteConfig;
                            if (firebaseRemoteConfig5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                            } else {
                                firebaseRemoteConfig = firebaseRemoteConfig5;
                            }
                            String link = firebaseRemoteConfig.getString(str2);
                            Intrinsics.checkNotNullExpressionValue(link, "remoteConfig.getString(\"cta_home_feedback_bottom\")");
                            this.url = link;
                            str = "Feedback";
                        }
                        // The 106, 107 and 108 branches share this title assignment; 105 sets its
                        // title and returns earlier.
                        this.title = str;
                        return;
                    }
                    // Reached only for 104.
                    FirebaseRemoteConfig firebaseRemoteConfig6 = this.remoteConfig;
                    if (firebaseRemoteConfig6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                    } else {
                        firebaseRemoteConfig = firebaseRemoteConfig6;
                    }
                    String link = firebaseRemoteConfig.getString("cta_tania_store_register_store");
                    Intrinsics.checkNotNullExpressionValue(link, "remoteConfig.getString(\"\u2026ia_store_register_store\")");
                    this.url = link;
                    this.title = "Daftarkan Tokomu";
                    return;
                }
                // Reached only for 103.
                FirebaseRemoteConfig firebaseRemoteConfig7 = this.remoteConfig;
                if (firebaseRemoteConfig7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                } else {
                    firebaseRemoteConfig = firebaseRemoteConfig7;
                }
                String link = firebaseRemoteConfig.getString("sell_produce_link");
                Intrinsics.checkNotNullExpressionValue(link, "remoteConfig.getString(\"sell_produce_link\")");
                this.url = link;
                this.title = "Jual Hasil Lahan";
                return;
            }
            // Reached only for 102.
            FirebaseRemoteConfig firebaseRemoteConfig8 = this.remoteConfig;
            if (firebaseRemoteConfig8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            } else {
                firebaseRemoteConfig = firebaseRemoteConfig8;
            }
            String link = firebaseRemoteConfig.getString("toko_tania_link");
            Intrinsics.checkNotNullExpressionValue(link, "remoteConfig.getString(\"toko_tania_link\")");
            this.url = link;
            this.title = "Toko Tania";
            return;
        }
        // Reached only for 101, the outermost case.
        FirebaseRemoteConfig firebaseRemoteConfig9 = this.remoteConfig;
        if (firebaseRemoteConfig9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            firebaseRemoteConfig9 = null;
        }
        String link = firebaseRemoteConfig9.getString("cta_soil_analyze");
        Intrinsics.checkNotNullExpressionValue(link, "remoteConfig.getString(\"cta_soil_analyze\")");
        this.url = link;
        this.title = "Uji Tanah";
    }

    @Override
    public void initBinding() {
        WebViewBinding inflate = WebViewBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        // The binding must be set here before observeViewModel or onDestroy use it; either would
        // throw UninitializedPropertyAccessException if it were still null.
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
    }

    @Override
    public void observeViewModel() {
        ToastHelper toastHelper = ToastHelper.INSTANCE;
        toastHelper.setupActivity(this);
        String str = this.title;
        WebViewBinding webViewBinding = this.binding;
        if (webViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            webViewBinding = null;
        }
        MaterialToolbar materialToolbar = webViewBinding.toolbar;
        Intrinsics.checkNotNullExpressionValue(materialToolbar, "toolbar");
        // The toolbar shows the title chosen in initViews, so initViews must have run first.
        toastHelper.setupToolbar(materialToolbar, str, this);
        // Setting a WebViewClient keeps link navigation inside this web view instead of passing
        // URLs to another app; LoggingWebViewClient also logs each page start.
        webViewBinding.webView.setWebViewClient(new LoggingWebViewClient());
        webViewBinding.webView.setWebChromeClient(new WebChromeClient());
        // JavaScript and DOM storage are switched on before loadUrl, so the first page load
        // already has them.
        webViewBinding.webView.getSettings().setJavaScriptEnabled(true);
        webViewBinding.webView.getSettings().setDomStorageEnabled(true);
        webViewBinding.webView.loadUrl(this.url);
        // Observation starts only after the web view is configured and loaded, since the callback
        // may call loadUrl on it.
        observeConnectivity();
    }

    @Override
    public void loadInitialData() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only the toolbar's home/up button is handled here: it closes the activity and returns
        // true to consume the event, and every other item goes to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        WebViewBinding webViewBinding = this.binding;
        WebViewBinding webViewBinding2 = null;
        if (webViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            webViewBinding = null;
        }
        // History and cache are cleared while the binding still exists, before super.onDestroy;
        // clearCache(true) also removes cached files on disk, not only in-memory resources.
        webViewBinding.webView.clearHistory();
        WebViewBinding webViewBinding3 = this.binding;
        if (webViewBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            webViewBinding2 = webViewBinding3;
        }
        webViewBinding2.webView.clearCache(true);
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The returned intent has no "webview_feature" extra; callers add it themselves, otherwise
         * initViews reads 0 and leaves url empty.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "ctx");
            return new Intent(context, WebViewActivity.class);
        }
    }
}

/*
 * Binds the views of a screen that hosts a WebView under a toolbar, together with a nested binding
 * for a no-internet content block. inflate builds the layout and passes its root to bind. bind
 * looks up the app bar, the no-internet container, the toolbar and the WebView, in that order, and
 * throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.welnovel.drtania.R;

import views.ViewLookup;

public final class WebViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Nested binding over the content_no_internet container. Its own child views are reached
     * through this object.
     */
    @NonNull
    public final ContentNoInternetBinding noInternet;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final WebView webView;

    private WebViewBinding(@NonNull CoordinatorLayout rootView,
                           @NonNull AppBarLayout appBarLayout,
                           @NonNull ContentNoInternetBinding noInternet,
                           @NonNull MaterialToolbar toolbar,
                           @NonNull WebView webView) {
        this.rootView = rootView;
        this.noInternet = noInternet;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // false keeps the returned view as the screen's own root, which bind casts to
        // CoordinatorLayout.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.appBarLayout;
            AppBarLayout abl = (AppBarLayout) ViewLookup.findChildViewById(rootView, id);
            if (abl == null) break missingId;

            id = R.id.content_no_internet;
            View contentNoInternetView = ViewLookup.findChildViewById(rootView, id);
            if (contentNoInternetView == null) break missingId;
            // Runs only after the container was found. If ContentNoInternetBinding.bind throws,
            // that exception leaves this method directly, and the missingId path below does not
            // report it.
            ContentNoInternetBinding noInternet = ContentNoInternetBinding.bind(contentNoInternetView);

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewLookup.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            id = R.id.webView;
            WebView webView = (WebView) ViewLookup.findChildViewById(rootView, id);
            if (webView == null) break missingId;

            return new WebViewBinding((CoordinatorLayout) rootView, abl, noInternet, toolbar, webView);
        }
        // If webView is the first missing view, the message ends in <package>:id/webView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

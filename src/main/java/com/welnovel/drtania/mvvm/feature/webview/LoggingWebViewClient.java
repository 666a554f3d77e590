/*
 * A WebViewClient that keeps the default page-start handling and then writes every URL the web
 * view starts loading to the Logger, prefixed with "LoadUrl: ".
 */
package com.welnovel.drtania.mvvm.feature.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class LoggingWebViewClient extends WebViewClient {
    LoggingWebViewClient() {
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        Logger.log(Intrinsics.stringPlus("LoadUrl: ", str));
    }
}

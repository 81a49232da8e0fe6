// Stand-in for the ad SDK's MRAID controller: holds the creative's WebView.
package io.bidmachine.iab.mraid;

import android.webkit.WebView;

public class MraidWebViewController {

    private final WebView mraidWebView;

    public MraidWebViewController(WebView mraidWebView) {
        this.mraidWebView = mraidWebView;
    }

    public WebView getMraidWebView() {
        return mraidWebView;
    }
}

// Stand-in for the AdPopcorn SSP SDK (igaworks), which is not served: only the members the app calls.
package com.igaworks.ssp.part.hybrid;

import android.content.Context;
import android.webkit.WebView;

/** The JavaScript interface SSP web pages call; it offers the pages nothing. */
public class AdPopcornSSPJsBridge {
    private final Context context;
    private final WebView webView;

    public AdPopcornSSPJsBridge(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }
}

// Stand-in for the app builder's runtime (i.runlibrary.app.interfaces.onWebChromeClient), written from
// the app's calls: a WebChromeClient that the app subclasses, told which WebView it serves.
package i.runlibrary.app.interfaces;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class onWebChromeClient extends WebChromeClient {
    private WebView view;

    public void setWebView(WebView webView) {
        view = webView;
    }
}

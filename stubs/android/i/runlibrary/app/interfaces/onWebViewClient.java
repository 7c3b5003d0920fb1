// Stand-in for the app builder's runtime (i.runlibrary.app.interfaces.onWebViewClient), written from the
// app's calls: a plain WebViewClient that the app subclasses.
package i.runlibrary.app.interfaces;

import android.webkit.WebViewClient;

public class onWebViewClient extends WebViewClient {
}

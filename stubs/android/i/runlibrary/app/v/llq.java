// Stand-in for the app builder's runtime (i.runlibrary.app.v.llq, the web view wrapper), written from the app's calls.
package i.runlibrary.app.v;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import i.runlibrary.app.AppInfo;

public class llq extends kongjian<WebView> {
    public llq(AppInfo ai, WebView v) {
        super(ai, v);
    }

    /** Usual settings: JavaScript, DOM storage, file access, wide view port; pages open in the view. */
    public void csh() {
        WebSettings s = st.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setAllowFileAccess(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        st.setWebViewClient(new WebViewClient());
    }

    /** Loads a page: "$x" is a file of the app's folder, "@x" an asset, anything else an URL. */
    public void zrwz(String url) {
        if (url == null) return; // as WebView.loadUrl(null): nothing is loaded
        if (url.startsWith("$")) url = "file://" + i.runlibrary.app.wj.__file(st.getContext(), url).getPath();
        else if (url.startsWith("@")) url = "file:///android_asset/" + url.substring(1);
        st.loadUrl(url);
    }

    public void kzqjht(int steps) {
        st.goBackOrForward(steps);
    }

    public boolean kht() {
        return st.canGoBack();
    }

    public String wz() {
        return st.getUrl();
    }

    public String bt() {
        return st.getTitle();
    }
}

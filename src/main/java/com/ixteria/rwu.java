/*
 * Shows a web page inside the `llqrw` view. When `main.network_security()` returns true,
 * `onCreate` only calls `gj.gb()`. Otherwise it adjusts the status bar, sets a cookie and loads
 * the page through `set()`, and turns zoom off. The web client lets the WebView follow every link,
 * strips page elements with script once a page finishes, cancels on any SSL error, and hides the
 * `xxbj2` panel at full progress.
 */
package com.ixteria;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.interfaces.onWebChromeClient;
import i.runlibrary.app.interfaces.onWebViewClient;
import i.runlibrary.app.v.llq;

// 任务说明
public class rwu extends iActivity {
	
	public final rwu lei = this;
	public final rwu 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.rwu); 
		_$_viewAutomaticSettingEvent();


		// This branch is skipped entirely in the true case: no status bar change, cookie or page
		// load.
		if (main.network_security()) {
			gj.gb();
		}

		else {

			// `oldcolor` is read before the `ztl` calls below run.
			int oldcolor = xt.pm().ztl;//记录原本的状态栏颜色

			xt.pm().ztl(true);//开启网页沉浸式状态栏

			final llq l = st.llq(R.id.llqrw);
			l.wbjsb(oldcolor);//参数为原生容器的颜色

			xt.pm().ztl("#3f51b5",1);//修改状态栏颜色;参1：#XXXXXX

			set(st.llq(R.id.llqrw));//载入网页


			final WebSettings ws = l.st.getSettings();
			// 不使用内置的缩放机制
			ws.setBuiltInZoomControls(false);
			// 隐藏网页缩放控件
			ws.setDisplayZoomControls(false);
		}
	}
	
	// 各种事件的动作监听器
	
	private View.OnClickListener bannerClickListener = new View.OnClickListener() { @Override
	public void onClick(View $view) { onBannerClick($view); } };
	
	
	
	
	// 各种事件
	
	private void onBannerClick(View __view) {
	}
	
	
	


	private onWebChromeClient webChromeClient = new onWebChromeClient()
	{
		@Override
		public void onProgressChanged(WebView view, int newProgress) { handleProgressChanged(view, newProgress); }
	};
	
	
	/**
	 * Returning false makes the WebView load every URL itself.
	 */
	private boolean handleShouldOverrideUrlLoading(final WebView $webView, final String $url) {
		return false;
	}
	
	
	
	private onWebViewClient webViewClient = new onWebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final String url) { return handleShouldOverrideUrlLoading(view, url); }
		@Override
		public void onPageFinished(final WebView view, final String url) { handlePageFinished(view, url); }
		@Override
		public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) { handleReceivedSslError(view, handler, error); }
	};
	
	
	private void handlePageFinished(final WebView view, final String url) {
		// Each script runs in its own `loadUrl`, so if one class name has no element, `[0]` is
		// undefined and only that script fails; the rest still run.
		view.loadUrl("javascript:document.getElementsByClassName('tabbar-icon')[0].remove();");
		view.loadUrl("javascript:document.getElementsByClassName('icon-fanhui')[0].remove();");
		view.loadUrl("javascript:document.getElementsByClassName('tabbar-txt')[0].remove();");
		view.loadUrl("javascript:document.getElementsByClassName('tabbar-item')[0].remove();");
		view.loadUrl("javascript:document.getElementsByClassName('navbar-title')[0].remove();");
		view.loadUrl("javascript:document.getElementsByClassName('navbar-center')[0].remove();");
		// `hideBottom()` has to be defined by the loaded page's own script.
		view.loadUrl("javascript:hideBottom();");


	}
	
	
	/**
	 * Any SSL error cancels the load instead of proceeding.
	 */
	private void handleReceivedSslError(final WebView view, final SslErrorHandler handler,final SslError error) {
		handler.cancel();
	}
	
	
	private void handleProgressChanged(final WebView view, final int newProgress) {
		// Only at 100 is the `xxbj2` panel set to "gone"; partial progress leaves it visible.
		if (newProgress == 100) {
			st.xxbj(R.id.xxbj2).kjd("gone");
		}
	}
	
	private void _$_viewAutomaticSettingEvent() { _$_viewAutomaticSettingEvent(rwu.this, null); }
@Override
public void _$_viewAutomaticSettingEvent(Activity __activity, View __view) {

// An exception from `csh()` is ignored, so the clients and the listener are still attached.
try {
	st.llq(R.id.llqrw).csh();
} catch (Exception  ignored) {
}
((WebView)findViewById(__activity, __view, R.id.llqrw)).setWebViewClient(webViewClient);
// The chrome client is given the WebView before it is installed on it.
webChromeClient.setWebView((WebView)findViewById(__activity, __view, R.id.llqrw));
((WebView)findViewById(__activity, __view, R.id.llqrw)).setWebChromeClient(webChromeClient);
((LinearLayout)findViewById(__activity, __view, R.id.xxbj1)).setOnClickListener(bannerClickListener);




__layoutIsLoaded(__activity, __view);
}

/**
 * `set()` prefixes "HYBBS_HEX=" to what `zf.qc` takes from the `wl.hq` response using that same
 * marker, and stores it as a cookie for the stored base address. The page at base plus
 * "/mus/tg2.php" is then loaded inside a Runnable given to `gj.jmxc`, so the cookie is set before
 * that load starts.
 */
public void set(final llq ll) {
	String CURRENT_DIR = "" + wj.dqwb("$Appurl.txt");

	String string = wl.hq("" + wj.dqwb("$Appurl.txt"));
	String _cs = "HYBBS_HEX=";
	cookie.set(CURRENT_DIR, _cs + zf.qc(string, _cs, null));
	cookie.get(CURRENT_DIR);

	gj.jmxc(new Runnable(){
		@Override
		public void run() {
			ll.zrwz(wj.dqwb("$Appurl.txt")+"/mus/tg2.php");
		}
	});
}

}

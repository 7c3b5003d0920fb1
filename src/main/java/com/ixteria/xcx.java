/*
 * Shows a web page in the llq1 WebView and hands file-picker requests from the page to the system
 * content chooser. onCreate first runs _$_viewAutomaticSettingEvent, which installs the page and
 * progress clients, then sets a chrome client that opens the chooser. set stores a "HYBBS_HEX"
 * cookie for the base URL, taken from a fetch of that URL, and then queues loadUrl for the address
 * sj.hqtz returns for "url". The chooser's answer comes back in onActivityResult, which passes it
 * to the pending callback and clears it. Back steps through the page history before the screen is
 * closed.
 */
package com.ixteria;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.interfaces.onWebChromeClient;
import i.runlibrary.app.interfaces.onWebViewClient;
import i.runlibrary.app.v.gjlbj;

public class xcx extends iActivity {
    public static String hqdz;
	public Uri uri;
	public Uri cameraUri;
	/**
	 * Callback from the older openFileChooser variants. It is kept until onActivityResult passes
	 * it a result, then cleared.
	 */
	public ValueCallback<Uri> uploadFile;
	/**
	 * Callback from onShowFileChooser, cleared in the same way. WebView expects onReceiveValue to
	 * be called for each request, including with null when the user cancels.
	 */
	public ValueCallback<Uri[]> uploadFiles;
	
	public int REQUEST_CAMERA = 1;
	public int REQUEST_CHOOSE = 2;
	
	public boolean ftp = false;
	public i.runlibrary.app.v.llq llq;
	public gjlbj gjl;
	public Object llqkj = null;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xcx);
        _$_viewAutomaticSettingEvent();
		
		// ztl is read before the ztl("#ffffff", 1) call below, so xdbj1 is given the value from
		// before that call.
		int ztl = xt.pm().ztl;
		st.xdbj(R.id.xdbj1).wbjsb(ztl);
		xt.pm().ztl("#ffffff", 1);
		sj.hqtz("url");
		llq = st.llq(R.id.llq1);
		llq.st.setWebChromeClient(new WebChromeClient());
		// A WebView holds one chrome client at a time, so this one, set after
		// _$_viewAutomaticSettingEvent, is the one the view keeps. Every chooser variant stores
		// its callback and starts an ACTION_GET_CONTENT chooser for any type with request code 0.
		llq.st.setWebChromeClient(new WebChromeClient(){

				public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType){
					xcx.this.uploadFile = uploadFile;
					Intent getContent = new Intent(Intent.ACTION_GET_CONTENT);
					getContent.addCategory(Intent.CATEGORY_OPENABLE);
					getContent.setType("*/*");
					startActivityForResult(Intent.createChooser(getContent, "test"), 0);
				}

				public void openFileChooser(ValueCallback<Uri> uploadFile) {
					xcx.this.uploadFile = uploadFile;
					Intent getContent = new Intent(Intent.ACTION_GET_CONTENT);
					getContent.addCategory(Intent.CATEGORY_OPENABLE);
					getContent.setType("*/*");
					startActivityForResult(Intent.createChooser(getContent, "test"), 0);

				}

				@Override
				public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
					xcx.this.uploadFile = uploadFile;
					Intent getContent = new Intent(Intent.ACTION_GET_CONTENT);
					getContent.addCategory(Intent.CATEGORY_OPENABLE);
					getContent.setType("*/*");
					startActivityForResult(Intent.createChooser(getContent, "test"), 0);

				}

				@Override
				public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params) {

					uploadFiles = filePathCallback;
					Intent getContent = new Intent(Intent.ACTION_GET_CONTENT);
					getContent.addCategory(Intent.CATEGORY_OPENABLE);
					getContent.setType("*/*");
					startActivityForResult(Intent.createChooser(getContent, "test"), 0);
					// Returning true tells WebView this chooser request is handled, so the page
					// waits for uploadFiles to be answered.
					return true;

				}
			});
		set(st.llq(R.id.llq1));
		// These settings are applied after set queued loadUrl. They turn on pinch zoom without the
		// on-screen buttons and enable JavaScript, including window.open without a user gesture.
		WebSettings set = llq.st.getSettings();
		set.setBuiltInZoomControls(true);
		set.setDisplayZoomControls(false);
		set.setJavaScriptEnabled(true);
		set.setJavaScriptCanOpenWindowsAutomatically(true); 
		
    }
	
	/**
	 * Fetches the base URL, takes the text after "HYBBS_HEX=" from the reply and stores it as a
	 * cookie for that URL. Only then does it queue loadUrl for the target address, so the cookie
	 * is set before the page load starts.
	 */
	public void set(final i.runlibrary.app.v.llq ll){
		String ulz  =  wj.dqwb("$Appurl.txt");
		final String cxurl = sj.hqtz("url");
		String key = "HYBBS_HEX";
		String b = wl.hq(wj.dqwb("$Appurl.txt"));
		String cv = zf.qc(b, key+"=",null);
		cookie.set(ulz, key+"=" + cv);
		cookie.get(ulz);
		gj.jmxc(new Runnable(){
				public void run(){
					ll.st.loadUrl(cxurl); 
				}
			});

	}
	
	@Override 
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. On OK with request code 0, the
		// picked Uri goes to whichever callback is pending. On cancel, null is delivered so the
		// page can ask again.
		if (resultCode ==-1) {
			if(requestCode == 0){

				if (uploadFile != null) {
					Uri result = data == null || resultCode != -1 ? null : data.getData();
					uploadFile.onReceiveValue(result);
					uploadFile = null;
				}
				if (uploadFiles != null) {
					Uri result = data == null || resultCode != -1 ? null : data.getData();
					// The modern callback takes an array, so the single picked Uri is wrapped in a
					// one-element array.
					uploadFiles.onReceiveValue(new Uri[]{result});
					uploadFiles = null;
				}
			}
		}else if(resultCode ==0){
			if (uploadFile != null) { 
				uploadFile.onReceiveValue(null);
				uploadFile = null;
			}
			if (uploadFiles != null) {
				uploadFiles.onReceiveValue(null);
				uploadFiles = null;
			}
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// If the page has history, back steps one entry back; otherwise the screen is closed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (llq.kht()) {
				llq.kzqjht(-1);
			} else {
				gj.gb();
			}
		}
		// false is returned for every key, so this method never reports a key as handled.
		return false;
	}

	private onWebViewClient pageViewClient = new onWebViewClient(){
			public boolean shouldOverrideUrlLoading(WebView view, String url){
				return overrideUrlLoading(view, url);
			}
			public void onPageFinished(WebView view, String url){
				onPageLoaded(view, url);
			}};
	private onWebChromeClient progressChromeClient = new onWebChromeClient(){
			public void onProgressChanged(WebView view, int newProgress){
				onPageProgress(view, newProgress);
			}};
    private View.OnClickListener backClickListener = new View.OnClickListener(){ public void onClick(View v){ onBackClick(v);}};

    private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this, null);}
    @Override public void _$_viewAutomaticSettingEvent(Activity activity, View parentItemView){
                // Exceptions from csh are ignored so the client wiring below still runs.
                try{st.llq(R.id.llq1).csh();}catch(Exception e){}
                WebView WebView_ll1 = (WebView)(findViewById(activity, parentItemView, R.id.llq1));
                WebView_ll1.setWebViewClient(pageViewClient); 
                // The progress client is given the WebView before it is installed on it.
                progressChromeClient.setWebView(WebView_ll1);
                WebView_ll1.setWebChromeClient(progressChromeClient);
                (((LinearLayout)(findViewById(activity, parentItemView, R.id.xxbj1)))).setOnClickListener(backClickListener); 
                __layoutIsLoaded(activity, parentItemView);
            }
    private boolean overrideUrlLoading(WebView view, String url) { 
				// Non-http links are handed to an external app
				if (!url.startsWith("http")) {
					try {  
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)); 
						// 启动
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent); 
					} catch (Exception e) { 
						// 没有安装该软件  
						gj.ts("没有安装该软件");
					} 
					return true;
				}

				return false;
			}
    /**
     * Hides xxbj2 when the page finishes. onPageProgress does the same at 100 percent, and
     * whichever fires first hides it.
     */
    private void onPageLoaded(WebView view, String url) { 
                st.xxbj(R.id.xxbj2).kjd("gone");
            }
    private void onPageProgress(WebView view, int newProgress) { 
				if(newProgress==100){
					st.xxbj(R.id.xxbj2).kjd("gone");
				}
            }
    private void onBackClick(View v) { 
                gj.gb();
            }
    public final xcx lei = this;
    public final xcx 类 = this;
}

/*
 * Hosts a WebView that opens the site's "/?post.html" page under the base address, after setting a
 * HYBBS_HEX cookie built from a request to that address. Every file-chooser entry point stores the
 * WebView's callback and opens a generic ACTION_GET_CONTENT chooser with request code 0.
 * onActivityResult then hands the chosen Uri, or null, back to that callback and clears it. The
 * WebView client shows a toast and closes the activity once when a navigation does not match the
 * post page, and it sends non-http schemes to outside apps. The loading view xxbj2 is hidden when
 * a page finishes or progress reaches 100.
 */
package com.ixteria;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

public class webfatie extends iActivity{
					public int REQUEST_CAMERA = 1;
					public int REQUEST_CHOOSE = 2;
					public Uri cameraUri;
					/**
					 * Single-Uri callback from the openFileChooser overloads; it stays set until
					 * onActivityResult delivers a value and clears it.
					 */
					public ValueCallback<Uri> uploadFile;
					/**
					 * Multi-Uri callback from onShowFileChooser, cleared the same way.
					 */
					public ValueCallback<Uri[]> uploadFiles;
					/**
					 * Becomes true on the first navigation away from the post page, so the toast
					 * and close run at most once.
					 */
					public boolean ftp=false;
	
	public Uri uri;
	public static String hqdz;
	public gjlbj gjl;
	public i.runlibrary.app.v.llq llq;
	public Object llqkj=null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webfatie);
        _$_viewAutomaticSettingEvent();
		
		llq=st.llq(R.id.llq1);
	llq.st.setWebChromeClient(new WebChromeClient());
			        llq.st.setWebChromeClient(new WebChromeClient() {
								public void openFileChooser(ValueCallback<Uri> valueCallback) {
									uploadFile = valueCallback;
									Intent i = new Intent(Intent.ACTION_GET_CONTENT);
									i.addCategory(Intent.CATEGORY_OPENABLE);
									i.setType("*/*");
									startActivityForResult(Intent.createChooser(i, "test"), 0);
								}
									public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
										uploadFile = valueCallback;
										Intent i = new Intent(Intent.ACTION_GET_CONTENT);
										i.addCategory(Intent.CATEGORY_OPENABLE);
										i.setType("*/*");
										startActivityForResult(Intent.createChooser(i, "test"), 0);
									}
									// Returning true tells the WebView that the app will call
									// filePathCallback itself; fileChooserParams is ignored, so
									// any type can be picked.
									@Override
									public boolean onShowFileChooser(WebView webView,
																		ValueCallback<Uri[]> filePathCallback,
																		WebChromeClient.FileChooserParams fileChooserParams) {
										uploadFiles = filePathCallback;
										Intent i = new Intent(Intent.ACTION_GET_CONTENT);
										i.addCategory(Intent.CATEGORY_OPENABLE);
										i.setType("*/*");
										startActivityForResult(Intent.createChooser(i, "test"), 0);
										return true;
									}
                        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                            uploadFile = valueCallback;
                            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                            i.addCategory(Intent.CATEGORY_OPENABLE);
                            i.setType("*/*");
                            startActivityForResult(Intent.createChooser(i, "test"), 0);
                        }
								});



			set(st.llq(R.id.llq1));
			WebSettings settings = llq.st.getSettings();
			//启用支持缩放缩小控件  
			settings.setBuiltInZoomControls(true);  
			// 隐藏原生的缩放控件  
			settings.setDisplayZoomControls(false);  
			settings.setJavaScriptEnabled(true);
			settings.setJavaScriptCanOpenWindowsAutomatically(true);
		
	}
	
	public void set(final i.runlibrary.app.v.llq browser){
	// The cookie value is "HYBBS_HEX=" followed by the result of zf.qc on that response, and it is
	// stored for the base address before the page is loaded.
	String cookieUrl="" + wj.dqwb("$Appurl.txt");
    String HYBBS_HEX = wl.hq("" + wj.dqwb("$Appurl.txt"));
    String value="HYBBS_HEX="+zf.qc(HYBBS_HEX, "HYBBS_HEX=", null);
    cookie.set(cookieUrl, value);
    cookie.get(cookieUrl);

// loadUrl is posted in a Runnable through gj.jmxc instead of being called directly.
gj.jmxc(new Runnable() {
	public void run() {
		browser.st.loadUrl(
			wj.dqwb("$Appurl.txt")+"/?post.html");
	}});
	
	}
	
	@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// Only RESULT_OK and RESULT_CANCELED are handled; any other result code leaves both
			// callbacks pending.
			if (resultCode == RESULT_OK) {
				switch (requestCode) {
					case 0: {
							if (uploadFile != null) {
								// A null Intent delivers null; picking one file gives the multi
								// callback a one-element array such as {uri}.
								Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
								uploadFile.onReceiveValue(result);
								uploadFile = null;
							}
							if (uploadFiles != null) {
								Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
								uploadFiles.onReceiveValue(new Uri[]{result});
								uploadFiles = null;
							}
						}
						break;
					default:
						break;
				}
			} else if (resultCode == RESULT_CANCELED) {
				// Delivering null ends the pending chooser request so the page can open the
				// chooser again.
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
	
	private onWebViewClient webViewClient=new onWebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// When zf.dy(url, post page) is false, the toast and close run, guarded by ftp.
				if (!zf.dy(url, wj.dqwb("$Appurl.txt")+"/?post.html")) {
					if(!ftp){
						ftp=true;
						//编辑成功
						gj.ts("编辑成功");
						gj.gb();
					}
				}
				// "https" also starts with "http", so only other schemes are handed to
				// ACTION_VIEW; clearing the component and selector leaves the choice of app to the
				// system, and returning true keeps the WebView from loading the link.
				if (!url.startsWith("http")) {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						intent.addCategory(Intent.CATEGORY_BROWSABLE);
						intent.setComponent(null);
						intent.setSelector(null);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
					} catch (Exception e) {
						gj.ts("没有安装该软件");
					}
					return true;
				}
				return false;
			}

		
		@Override
		public void onPageFinished(WebView webView, String url) {
			// Hides xxbj2 once the page has loaded.
			st.xxbj(R.id.xxbj2).kjd("gone");
		}
	};
	private onWebChromeClient webChromeClient=new onWebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Also hides the loading view when progress reaches 100, in case that comes before
				// onPageFinished.
				if(newProgress==100){
					st.xxbj(R.id.xxbj2).kjd("gone");
				}
			}
	};
	
	private	View.OnClickListener onClickListener=new	View.OnClickListener(){
		@Override
		public void onClick(View p1)	{
			handleClick(p1);
		}
	};
	/**
	 * Runs when xxbj3 is tapped.
	 */
	private	void handleClick(View param1){
		gj.gb();


	}
	
	
    public final webfatie lei=this;
    public final webfatie 类=this;
	 private void _$_viewAutomaticSettingEvent(){
        _$_viewAutomaticSettingEvent(this,null);
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity ctx,View view){
    	// Any exception from csh is swallowed, so the WebView setup below still runs.
    	try{
    st.llq(R. id.llq1).csh();
    }catch(Exception e){}
    	WebView llq1=(WebView) findViewById(ctx,view,R. id.llq1);
    	llq1.setWebViewClient(webViewClient);
    	// The WebView is attached to the chrome client before the client is installed on it.
    	webChromeClient.setWebView(llq1);
        llq1.setWebChromeClient(webChromeClient);
        ((LinearLayout) findViewById(ctx,view,R.id.xxbj3)).setOnClickListener(onClickListener);

         __layoutIsLoaded(ctx,view);
    }
}

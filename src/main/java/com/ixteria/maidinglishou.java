/*
 * Shows a web page in the llq1 view after storing a cookie for it. onCreate sets the layout,
 * attaches the chrome client and adjusts ztl, then calls set unless VpnUtils reports a VPN
 * connection. set reads a base address from "$Appurl.txt", takes the HYBBS_HEX value out of the
 * text returned by wl.hq, stores it as a cookie and only then queues the load of the card page.
 * Progress 100 hides xxbj2.
 */
package com.ixteria;

import Armadillo.Utils.VpnUtils;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import i.app.iActivity;
import i.runlibrary.app.interfaces.onWebChromeClient;

public class maidinglishou extends iActivity
{
	public final maidinglishou lei=this;
	public final maidinglishou 类=this;

	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.maidinglishou);
		
		_$_viewAutomaticSettingEvent();
		// The old ztl value is read before ztl(true) replaces it, and that old value is what wbjsb
		// receives.
		int ztl = xt.pm().ztl;
		xt.pm().ztl(true);
		st.llq(R.id.llq1).wbjsb(ztl);
		xt.pm().ztl("#ffffff", 1);

		VpnUtils vpnUtils=new VpnUtils();
		// With a VPN connected only the message goes to gj.ts and set is never called, so nothing
		// is loaded.
		if (vpnUtils.isVpnConnected()){
			gj.ts("请不要抓包");
		}else{
			set(st.llq(R.id.llq1));
		}

		
	}

	public void set(i.runlibrary.app.v.llq wb){
		String CookieUrl = "" + wj.dqwb("$Appurl.txt");
		String Web=""+ wj.dqwb("$Appurl.txt");

		String html=wl.hq(Web);

		String HYhex= zf.qc(html,"HYBBS_HEX=",null);

		cookie.set(CookieUrl,"HYBBS_HEX="+HYhex);
		cookie.get(CookieUrl);
		gj.jmxc(new Runnable(){
				public void run(){

					wb.zrwz(wj.dqwb("$Appurl.txt")+"/index/card_new_index");
				}});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		i.runlibrary.app.v.llq llq =st.llq(R.id.llq1);
		if(keyCode == KeyEvent.KEYCODE_BACK){

		if(llq.kht()){
			llq.kzqjht(-1);
		}else{
			gj.gb();
		}
		}

		// Returning false reports every key, the back key included, as not consumed.
		return false;
	}

	private void _$_viewAutomaticSettingEvent(){
			_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * A field initializer, so it already exists when onCreate reaches the setup that attaches it.
	 */
	private onWebChromeClient chromeClient=new onWebChromeClient(){

		@Override
		public void onProgressChanged(WebView webView, int progress){

			handleProgressChanged(webView, progress);
			}};
		private void handleProgressChanged(WebView webView, int progress){
							if(progress == 100){
		st.xxbj(R.id.xxbj2).kjd("gone");
							}}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View superView){
			// chromeClient is given the WebView before it is attached to it.
			try{st.llq(R.id.llq1).csh();}catch(Exception e){}

			final WebView llq1=(WebView)findViewById(activity, superView, R.id.llq1);

			chromeClient.setWebView(llq1);
			llq1.setWebChromeClient(chromeClient);

			__layoutIsLoaded(activity, superView);

		}
	
}

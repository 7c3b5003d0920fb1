/*
 * Fills the adapter lbspq from xt.yylb(false) on a worker thread started with gj.xc, giving each
 * entry a size text built from its publicSourceDir file. Afterwards the Runnable passed to gj.jmxc
 * hides xxbj1, calls lbspq.sx() and sets jiazl. Each row's getView callback captures the values
 * stored at keys -1 to -5, and a click hands them to gj.tz("yingyongshangchuan") under tb, bt, bb,
 * bm and dx. Before that it first tries to save the icon through gj.txcl and otherwise falls back
 * to tx1's drawing cache. The search dialog clears lbspq and refills it with only the entries
 * whose bt matches the typed text.
 */
package com.ixteria;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.xt;

import java.io.File;

public class xuanzeshangchuanyingyong extends iActivity {
	
	public final xuanzeshangchuanyingyong lei = this;
	public final xuanzeshangchuanyingyong 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xuanzeshangchuanyingyong);
		_$_viewAutomaticSettingEvent();
	}
	
	/**
	 * Created in __layoutIsLoaded before either worker thread starts; both fill paths add rows to
	 * this one instance.
	 */
	public v7lb.UserAdapter lbspq;
	
	@Override
	public void __layoutIsLoaded(Activity _activity, View _view) {
		int yse = xt.pm().ztl;
		// ztl is given the fully transparent ARGB colour "#00000000" and 1.
		xt.pm().ztl("#00000000", 1);
		lbspq = st.v7lb(R.id.v7lb1).v7lbspq(yingyongliebiao.class, R.layout.yingyongliebiao, new v7lb.OnUserAdapterView() {
			@Override
			public void getView(final v7lb.UserAdapter adapter, int position, final View _v) {
				xdbj xdbj1 = st.xdbj(_v, R.id.xdbj1);
				sj.lb sjlb=sj.lb(_v);
				// These keys match the order used by lbspq.j below: -1 tb, -2 bt, -3 bb, -4 bm, -5
				// fileSize. They are final so the click listener can capture them.
				final Object img =sjlb.lbcfsj(-1);
				final Object bt =sjlb.lbcfsj(-2);
				final Object bb =sjlb.lbcfsj(-3);
				final Object bm =sjlb.lbcfsj(-4);
				final Object dx =sjlb.lbcfsj(-5);
				xdbj1.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View p1) {
						try{
							gj.txcl txcl=gj.txcl(img);
							gj.sc(img);
							// If bc returns false, or anything in the try throws, the icon is
							// taken from tx1's drawing cache instead, and gj.tz runs without the
							// following gj.gb().
							boolean bc=txcl.bc("/storage/emulated/0/沐享社区/app/icon.png", 100);
							if(bc){
								gj.tz("yingyongshangchuan",
								new String[]{"tb","bt","bb","bm","dx"},
								new Object[]{img,bt,bb,bm,dx});
								gj.gb();
							}else{
								// save the icon shown in the list instead
								ImageView txst1 = st.tx(_v, R.id.tx1).st;
								// buildDrawingCache(true) and then buildDrawingCache() build both
								// the scaled and unscaled caches; getDrawingCache() with no
								// argument returns the unscaled one.
								txst1.buildDrawingCache(true);
								txst1.buildDrawingCache();
								txcz.saveBitmapFile(txst1.getDrawingCache(),"沐享社区");
								txst1.setDrawingCacheEnabled(false);
								gj.tz("yingyongshangchuan",
								new String[]{"tb","bt","bb","bm","dx"},
								new Object[]{img,bt,bb,bm,dx});
							}
						}catch(Throwable e){
							// Any Throwable from the try block lands here, including one thrown
							// after gj.tz already ran, so the fallback save and gj.tz run in that
							// case too.
							ImageView txst1 = st.tx(_v, R.id.tx1).st;
							txst1.buildDrawingCache(true);
							txst1.buildDrawingCache();
							txcz.saveBitmapFile(txst1.getDrawingCache(),"沐享社区");
							txst1.setDrawingCacheEnabled(false);
							gj.tz("yingyongshangchuan",
							new String[]{"tb","bt","bb","bm","dx"},
							new Object[]{img,bt,bb,bm,dx});
						}
					}
				});
			}
		});
		gj.xc(new Thread(){
			public void run(){
				xt.yylb yylbs[] = xt.yylb(false);
				gj.sc(yylbs.length);
				for (xt.yylb yinyong : yylbs) {
					ApplicationInfo ai = yinyong.bxx.applicationInfo;
					File f = new File(ai.publicSourceDir);
					f.lastModified();
					long fileLength = f.length();
					String fileSize;
					// Integer division truncates: 1023 bytes gives "1023B", 1536 gives "1KB", and
					// 5,242,880 gives "5MB".
					if (fileLength < 1024) {
						fileSize = fileLength + "B";
					} else if (fileLength < 1024 * 1024) {
						fileSize = fileLength / 1024 + "KB";
					} else {
						fileSize = fileLength / 1024 / 1024 + "MB";
					}
					// Each row gets its values twice: under negative keys, which getView reads
					// back, and under the view ids tx1, wb1, wb2 and wb3. fileSize is stored only
					// at -5.
					lbspq.j(
					new int[]{-5,-1,-2, -3, -4,R.id.tx1,R.id.wb1,R.id.wb2,R.id.wb3},
					new Object[]{fileSize,yinyong.tb,yinyong.bt,yinyong.bb,yinyong.bm,yinyong.tb,yinyong.bt,yinyong.bb,yinyong.bm});
				}
				gj.jmxc(new Runnable(){
					@Override
					public void run() {
						st.xxbj(R.id.xxbj1).kjd("gone");
						lbspq.sx();
						jiazl = true;
					}
				});
			}
		});
		// xt.yylb(false) is called again on this thread, apart from the worker; if it returns any
		// entries, xxbj1 is hidden at once without waiting for the list to fill.
		if(xt.yylb(false).length > 0){
			st.xxbj(R.id.xxbj1).kjd("gone");
		}
	}
	/**
	 * Stays false until the first full fill finishes; the search refill never sets it.
	 */
	public boolean jiazl = false;
	
	private View.OnClickListener backClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View p1) {onBackClick(p1);}
	};
	
	private void onBackClick (View v){
		gj.gb();
	}
	private View.OnClickListener searchClickListener=new View.OnClickListener(){
		@Override
		public void onClick(final View p1) {onSearchClick(p1);}
	};
	
	/**
	 * On confirm, the list is cleared with sc and the bjk1 text is matched with zf.cz against each
	 * title. Every matching app gets a row.
	 */
	private void onSearchClick (View v){
		final xxbj xxbj = st.xxbj();
		xxbj.jm(new Class[]{appss.class},new int[]{R.layout.appss});
		st.tc(null,"搜索",xxbj,"开始搜索","取消", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface p1, int p2) {
				// The bjk1 text is read once, on confirm, and captured as final for the worker
				// thread.
				final String bjknr = st.bjk(xxbj, R.id.bjk1).zf();
				// sc runs on this thread before the worker starts, so rows from the earlier fill
				// are gone before matches are added.
				lbspq.sc();
				gj.xc(new Thread(){
					public void run(){
						for (xt.yylb yinyong : xt.yylb(false)) {
							
							ApplicationInfo ai = yinyong.bxx.applicationInfo;
							File f = new File(ai.publicSourceDir);
							f.lastModified();
							long fileLength = f.length();
							String fileSize;
							if (fileLength < 1024) {
								fileSize = fileLength + "B";
							} else if (fileLength < 1024 * 1024) {
								fileSize = fileLength / 1024 + "KB";
							} else {
								fileSize = fileLength / 1024 / 1024 + "MB";
							}
							// The size text is computed for every entry, matching or not; zf.cz
							// gets the entry's bt first and the typed text second.
							if(zf.cz(yinyong.bt,bjknr)){
								lbspq.j(
								new int[]{-5,-1,-2, -3, -4,R.id.tx1,R.id.wb1,R.id.wb2,R.id.wb3},
								new Object[]{fileSize,yinyong.tb,yinyong.bt,yinyong.bb,yinyong.bm,yinyong.tb,yinyong.bt,yinyong.bb,yinyong.bm});
							}
						}
						gj.jmxc(new Runnable(){
							@Override
							public void run() {
								st.xxbj(R.id.xxbj1).kjd("gone");
								lbspq.sx();
							}
						});
					}
				});
			}
		}, new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface p1, int p2) {
				
			}
		});
	}
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _activity, View _view) {
		{
			ImageView tx1 = (ImageView)findViewById(_activity, _view, R.id.tx1);
			tx1.setOnClickListener(backClickListener);
		}
		{
			// tx1 calls gj.gb() through onBackClick, and tx2 opens the search dialog built in
			// onSearchClick.
			ImageView txsst = (ImageView)findViewById(_activity, _view, R.id.tx2);
			txsst.setOnClickListener(searchClickListener);
		}
		__layoutIsLoaded(_activity,_view);
	}
}

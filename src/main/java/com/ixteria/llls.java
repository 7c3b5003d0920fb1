/*
 * Lists browsing history kept as text files under $llls/. onCreate turns each file into a v7lb1
 * row: the post key goes in hidden slot -1, and the file name without ".txt" and the title are
 * shown. lllslist reads slot -1 back when a row is tapped. The wb2 text asks for confirmation and
 * then deletes every file inside a Thread handed to gj.xc, and tx1 calls gj.gb.
 */
package com.ixteria;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;

public class llls extends iActivity{
	public final llls lei=this;
	public final llls 类=this;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.llls);
		_$_viewAutomaticSettingEvent();
		int savedZtl=xt.pm().ztl;
		st.xdbj(R.id.xdbj1).wbjsb(savedZtl);
		xt.pm().ztl("#ffffff", 1);
		v7lb.UserAdapter v7lb1=st.v7lb(R.id.v7lb1).v7lbspq(lllslist.class,R.layout.lllslist);
		try {
			// Each history file holds the title on its first line and the post key on its second
			for (String filePath : wj.lb("$llls/",false)) {
				// For example, "$llls/abc.txt" gives fileName "abc.txt" and noejid "abc". A path
				// with no "/" gives lastIndexOf -1, so the whole path is kept.
				String fileName = filePath.substring(filePath.lastIndexOf("/")+1);
				String noejid=zf.th(fileName,".txt","");
				String txt=wj.dqwb(filePath);
				String[] txts=zf.fg(txt,"\n");
				txt=txts[0];
				// If the split yields fewer than two parts, txts[1] throws
				// ArrayIndexOutOfBoundsException. Rows added so far then never reach sx, and the
				// catch runs instead.
				String url=txts[1];
				// Slot -1 carries url as hidden row data, while wb1 and wb2 show noejid and the
				// title.
				v7lb1.j(new int[]{-1,R.id.wb1,R.id.wb2}, new String[]{url,noejid,txt});
			}
			v7lb1.sx();
		}
		catch (Throwable e) {
			gj.ts("没有历史记录");
			gj.gb();
		}
	}

	private View.OnClickListener clearClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View e){
			onClearClick(e);
		}
	};

	private void onClearClick(View p){
		st.tc(null, "", "清空浏览历史","立即清空", "取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface t, int i) {
					// This try only covers handing the Thread to gj.xc. A Throwable raised inside
					// run() is not caught here.
					try {
						gj.xc(new Thread() {
								@Override
								public void run() {
									for (String filePath : wj.lb("$llls/",false)) {
										wj.sc(filePath);
									}
									// The message and gj.gb run only after the delete loop has
									// gone through every file.
									gj.jmxc(new Runnable() {
											@Override
											public void run() {
												gj.ts("清空浏览历史记录成功");
												gj.gb();
											}});
								}});
					}
					catch (Throwable e) {
						gj.ts("没有历史记录");
						gj.gb();
					}
				}
			}, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface t, int i) {

				}
			});
		}

		private View.OnClickListener backClickListener=new View.OnClickListener(){
			@Override
			public void onClick(View e){
				onBackClick(e);
			}
		};

		private void onBackClick(View p){
			gj.gb();
		}

		private void _$_viewAutomaticSettingEvent(){
			_$_viewAutomaticSettingEvent( this, null);
		}

		@Override
		public void _$_viewAutomaticSettingEvent(final Activity _$Activity,final View _p){
			((ImageView)findViewById( _$Activity, _p, R.id.tx1)).setOnClickListener(backClickListener);
			((TextView)findViewById( _$Activity, _p, R.id.wb2)).setOnClickListener(clearClickListener);
			__layoutIsLoaded( _$Activity, _p);
		}
	}

/*
 * Lists the files under a fixed Download folder in the list with id v7lb1. Each row shows an icon
 * chosen by extension, the file name, and a line with size and modification time. onCreate must
 * create the adapter before calling hqwj, because hqwj writes every row into v7lbspq. Clicking a
 * row passes its path to wj.dk. The row's tx1 asks for confirmation, then calls wj.sc and
 * refreshes the list through gj.jmxc. The top-bar menu can clear the whole folder on a worker
 * thread or send a view intent for the folder.
 */
package com.ixteria;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.wj;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class wenjianguanliqi extends iActivity{
	
	
	/**
	 * Set in onCreate and null before then; hqwj and the delete callback both depend on onCreate
	 * having assigned it.
	 */
	public v7lb.UserAdapter v7lbspq;
	
	public final wenjianguanliqi lei = this;
	public final wenjianguanliqi 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wenjianguanliqi);
		_$_viewAutomaticSettingEvent();
		v7lbspq = st.v7lb(R.id.v7lb1).v7lbspq(item_list.class, R.layout.item_list, new v7lb.OnUserAdapterView(){

				@Override
				public void getView(final v7lb.UserAdapter v7lb, final int position, final View view) {
					
					tx icon = st.tx(view,R.id.icon);
					sj.lb lb = sj.lb(view);
					// Ids -1 and -2 return the extension and full path that hqwj stored under
					// those ids for this row.
					Object type = lb.lbcfsj(-1);
					Object path = lb.lbcfsj(-2);
					// 按扩展名显示图标，图片直接显示缩略图
					if(zf.cz(type, "txt")){
						icon.tx(R.mipmap.ic_txt);
					}
					else if(zf.cz(type, "java") || zf.cz(type, "html") || zf.cz(type, "css") || zf.cz(type, "json")){
						icon.tx(R.mipmap.ic_code);
					}
					else if(zf.cz(type, "mp4")){
						icon.tx(R.mipmap.ic_video);
					}
					else if(zf.cz(type, "png") || zf.cz(type, "jpg") || zf.cz(type, "jpeg")){
						// For images the file path is passed to icon.tx instead of a mipmap
						// resource id.
						icon.tx(path);
					}
					else{
						icon.tx(R.mipmap.ic_none);
					}
					
					xxbj item_list_v = st.xxbj(view,R.id.item_list_v);//item_list_v为单个列表中父控件id
					item_list_v.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View p1) {
								try{
									wj.dk(path);
								}
								catch(Throwable err){
									gj.sc(err);
								}
							}
						});
					
					tx tx1 = st.tx(view,R.id.tx1);
					tx1.sj.dj(new View.OnClickListener(){

							@Override
							public void onClick(View p1) {
								st.tc(null, "提示", "删除后无法恢复,是否继续?", "删除", "取消", new DialogInterface.OnClickListener(){

										@Override
										public void onClick(DialogInterface p1, int p2) {
											// how is the int that wj.sc returns for this path; the
											// message shows it as the number of deleted files.
											int how = wj.sc(path);
											gj.jmxc(new Runnable(){

													@Override
													public void run() {
														v7lbspq.sc();
														gj.ts("您成功删除(" + how + ")个文件");
														v7lbspq.sx();
														// hqwj re-reads the folder after the deletion and
														// adds one row per remaining file through v7lbspq.j.
														hqwj();
													}
												});
										}
									}, new DialogInterface.OnClickListener(){

										@Override
										public void onClick(DialogInterface p1, int p2) {}
									});
							}
						});
				}
			});
		hqwj();
	}
	
	public void hqwj(){
		try{
			wj zy = wj;
			// Any Throwable in this loop, including one from the listing, falls to the catch that
			// shows the empty-folder message.
			for(String path : zy.lb("/storage/emulated/0/沐享社区/Download/", false)){
				// The type is the text after the last dot; with no dot, lastIndexOf gives -1 and
				// the whole path becomes the type, so /x/README yields "/x/README".
				String type = path.substring(path.lastIndexOf(".") + 1);
				String name = path.substring(path.lastIndexOf("/") + 1);//取最后一个“/”之后的文件名
				File fs = new File(path);
				long time = fs.lastModified();
				Date date = new Date(time);
				String times = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(date);
				long size = fs.length();
				String sizes;
				// Sizes use integer division in 1024 steps: 1023 gives 1023B, 1536 gives 1KB and
				// 5000000 gives 4MB.
				if(size < 1024L){
					sizes=size + "B"; 
				}
				else if(size < 1048576L){
					sizes=(size / 1024L) + "KB"; 
				}
				else{
					sizes=(size / 1024L / 1024L) + "MB";
				}
				String szxx = sizes + " " + times;
				gj.sc(name);
				// Path and type go under the negative ids, which getView reads back through
				// lbcfsj; name and szxx go to the two layout views.
				int[] id ={-2,-1,R.id.name,R.id.config};
				String[] data = {path,type,name,szxx};
				v7lbspq.j(id, data);
			}
			// sx is called once, after all rows have been added.
			v7lbspq.sx();
		}
		catch(Throwable err){
			gj.ts("文件空荡荡的~");
		}
	}
	
	
	
	@Override
	public void __layoutIsLoaded(Activity activity,View contentView) {
		int ztl=xt.pm().ztl;//状态栏
		// 透明状态栏
		xt.pm().ztl("#00000000",1);
	}
	
	
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View contentView) {
		
		ImageView tx1 = (ImageView) findViewById(activity,contentView,R.id.tx1);
		tx1.setOnClickListener(backClickListener);
		
		
		ImageView tx2 = (ImageView) findViewById(activity,contentView,R.id.tx2);
		tx2.setOnClickListener(menuClickListener);
		
		__layoutIsLoaded(activity,contentView);
	}
	
	private View.OnClickListener menuClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onMenuClick(v);
		}
	};
	
	private View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBackClick(v);
		}
	};
	
	private void onBackClick(View v) {
		gj.gb();
	}
	
	private void onMenuClick(View v) {
		// The three listeners map in order to the clear, system file manager and cancel buttons.
		st.tc(null, "", "你需要?", "清空下载文件", "系统文件管理器", "取消", new DialogInterface.OnClickListener(){

				@Override
				public void onClick(DialogInterface p1, int p2) {
					try{
						// This try covers only building the Thread and passing it to gj.xc; the
						// code in run executes later on that thread, outside this try.
						gj.xc(new Thread(){
								@Override
								public void run() {
									wj wj1 = wj;
									for(String path : wj1.lb("/storage/emulated/0/沐享社区/Download/", false)){
										wj.sc(path);
									}
									// After every listed path has been passed to wj.sc, the
									// message and gj.gb run through gj.jmxc, so this screen closes
									// instead of refreshing.
									gj.jmxc(new Runnable(){
											@Override
											public void run() {
												gj.ts("清空文件成功");
												gj.gb();
											}
										});
								}
							});
					}
					catch(Throwable err){
						gj.ts("没有下载历史记录");
					}
				}
			}, new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface p1, int p2) {
					gj.ts("请选择文件管理打开");
					try{
						Intent intent = new Intent(Intent.ACTION_VIEW); 
						// A plain path is parsed as the Uri and sent with a wildcard type;
						// FLAG_ACTIVITY_NEW_TASK starts the chosen app in its own task, and any
						// failure to start shows the message in the catch.
						Uri uri = Uri.parse("/storage/emulated/0/沐享社区/Download/"); 
						intent.setDataAndType(uri,"*/*"); 
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
						startActivity(intent);
					}
					catch(Throwable err){
						gj.ts("打开失败，系统不支持或权限不足");
					}
				}
			}, new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface p1, int p2) {}
			});
	}
}

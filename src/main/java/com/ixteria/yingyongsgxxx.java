/*
 * Prefills an app-listing form from values read with sj.hqtz and sends the edited listing, keyed
 * by app_id, back to the server. The base address for every request is read from $Appurl.txt. Four
 * screenshots are fetched by wl.xz into PNG paths under /storage/emulated/0/沐享社区/app/, and the
 * category list comes as JSON from flapp.php. onCreate attaches all click listeners through
 * _$_viewAutomaticSettingEvent, which then calls __layoutIsLoaded, so fields such as tx12–tx15 are
 * assigned there. Category tag buttons set applb, list rows set appfl, and image pickers or
 * downloads fill img1–img4; onPublishClickListener reads these fields with the form boxes,
 * validates them and uploads everything with wl.scwj.
 */
package com.ixteria;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.style.MaterialStyle;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class yingyongsgxxx extends iActivity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
			setContentView(R.layout.yingyongsgxxx);
			//加载器
			_$_viewAutomaticSettingEvent();}
	
	//窗口变量
	public final yingyongsgxxx lei = this;
	/**
	 * Both fields hold this activity so that anonymous classes can reach it, where this would mean
	 * the inner object; hcimg depends on it for Glide.with(lei) inside its Thread.
	 */
	public final yingyongsgxxx 类 = this;
	
	//用户变量声明区——全局变量请声明在这里
	public int applb=1,appfl=1;
	/**
	 * tx12–tx15 are the markers for category tags 1–4, and exactly one of them is given kjd("0")
	 * at a time; lstx is the marker of the currently selected category row, so the next click can
	 * clear it.
	 */
	public tx fltx1,tx12,tx13,tx14,tx15,lstx;
	/**
	 * An empty string means no screenshot for that slot; publishing requires img1 and copies it
	 * into any slot that is still empty.
	 */
	public String img1="",img2="",img3="",img4="";
	/**
	 * Filled by the list loader thread and refreshed with sx() once all rows are added; getView
	 * reads the row data back from it.
	 */
	public v7lb.UserAdapter lbspq;
	
	@Override
	public void __layoutIsLoaded(Activity self, View _RE) {
		//初始化沉浸状态栏
		int ztlh = xt.pm().ztl;
		xt.pm().ztl("#00000000",1);//这里面可设置状态栏颜色
		DialogX.init(this);
		DialogX.globalStyle=MaterialStyle.style();
		
		//用户窗口初始化代码从这里开始写——请在指定区域编写
		sj.hqtz("appid");
		String lb = sj.hqtz("category_tag");
		String name = sj.hqtz("app_name");
		String package_name = sj.hqtz("app_package_name");
		String app_size = sj.hqtz("app_size");
		String version = sj.hqtz("app_version");
		sj.hqtz("release_time");
		sj.hqtz("app_developer");
		String introduction = sj.hqtz("app_introduction");
		String description = sj.hqtz("app_description");
		String download_link = sj.hqtz("app_download_link");
		String category_id = sj.hqtz("category_id");
		sj.hqtz("uid");
		String pass = sj.hqtz("pass");
		String screenshot1 = sj.hqtz("screenshot1");
		String screenshot2 = sj.hqtz("screenshot2");
		String screenshot3 = sj.hqtz("screenshot3");
		String screenshot4 = sj.hqtz("screenshot4");
		sj.hqtz("screenshot5");
		sj.hqtz("icon");
		sj.hqtz("download_num");
		sj.hqtz("category_name");
		// category_id must parse as an int, or Integer.parseInt throws NumberFormatException and
		// setup stops here; this becomes the default appfl if no row is clicked.
		appfl=Integer.parseInt(category_id);
		tx12 = st.tx(R.id.tx12);
		tx13 = st.tx(R.id.tx13);
		tx14 = st.tx(R.id.tx14);
		tx15 = st.tx(R.id.tx15);
		final tx tx4 = st.tx(R.id.tx4);
		final xxbj xx4 = st.xxbj(R.id.xxbj8);
		final tx tx5 = st.tx(R.id.tx5);
		final xxbj xx5 = st.xxbj(R.id.xxbj9);
		final tx tx7 = st.tx(R.id.tx7);
		final xxbj xx7 = st.xxbj(R.id.xxbj10);
		final tx tx10 = st.tx(R.id.tx10);
		final xxbj xx10 = st.xxbj(R.id.xxbj11);
		
		// Returning false from the back handler keeps Back from closing the dialog; it is
		// dismissed only after the four screenshot fetches return.
		WaitDialog.show("数据加载中")
				.setOnBackPressedListener(new OnBackPressedListener<WaitDialog> () {
						@Override
						public boolean onBackPressed(WaitDialog dialog){
							return false;
}});
		
		gj.xc(new Thread(){
			@Override
			public void run() {
				final int hq1,hq2,hq3,hq4;
				// Each call targets package_name plus the slot number, e.g. com.x.y1.png for slot
				// 1; only results 0 or 1 are treated as usable below.
				hq1=wl.xz(wj.dqwb("$Appurl.txt")+"/app/"+screenshot1, "/storage/emulated/0/沐享社区/app/"+package_name+"1.png",false);
				hq2=wl.xz(wj.dqwb("$Appurl.txt")+"/app/"+screenshot2, "/storage/emulated/0/沐享社区/app/"+package_name+"2.png",false);
				hq3=wl.xz(wj.dqwb("$Appurl.txt")+"/app/"+screenshot3, "/storage/emulated/0/沐享社区/app/"+package_name+"3.png",false);
				hq4=wl.xz(wj.dqwb("$Appurl.txt")+"/app/"+screenshot4, "/storage/emulated/0/沐享社区/app/"+package_name+"4.png",false);
				// The final hq values are captured, so this Runnable reads only finished results;
				// each usable slot sets its img field and path, then gives its placeholder xxbj
				// kjd("8").
				gj.jmxc(new Runnable(){
					@Override
					public void run() {
						if(hq1==0||hq1==1) {
							img1="/storage/emulated/0/沐享社区/app/"+package_name+"1.png";
							tx4.tx(img1); 
							xx4.kjd("8");}
						if(hq2==0||hq2==1) {
							img2="/storage/emulated/0/沐享社区/app/"+package_name+"2.png";
							tx5.tx(img2); 
							xx5.kjd("8");}
						if(hq3==0||hq3==1) {
							img3="/storage/emulated/0/沐享社区/app/"+package_name+"3.png";
							tx7.tx(img3); 
							xx7.kjd("8");}
						if(hq4==0||hq4==1) {
							img4=String.valueOf("/storage/emulated/0/沐享社区/app/"+package_name+"4.png");
							tx10.tx(img4); 
							xx10.kjd("8");}
						}});
				// Runs after all four wl.xz calls return, whatever their results, so a failed
				// fetch still closes the dialog and leaves that img field empty.
				WaitDialog.dismiss();
			}});
		// Mirrors onCategory1–4ClickListener for the stored tag; a tag outside "1"–"4" leaves
		// applb at 1 and none of tx12–tx15 changed.
		if (zf.dy(lb,"1")) {
			applb=1;
			tx12.kjd("0");
			tx13.kjd("8");
			tx14.kjd("8");
			tx15.kjd("8");
		}else if (zf.dy(lb,"2")) {
			applb=2;
			tx12.kjd("8");
			tx13.kjd("0");
			tx14.kjd("8");
			tx15.kjd("8");
		}else if (zf.dy(lb,"3")) {
			applb=3;
			tx12.kjd("8");
			tx13.kjd("8");
			tx14.kjd("0");
			tx15.kjd("8");
		}else if (zf.dy(lb,"4")) {
			applb=4;
			tx12.kjd("8");
			tx13.kjd("8");
			tx14.kjd("8");
			tx15.kjd("0");
		}
		// bjk2 receives the description and bjk3 the introduction; publish reads them back in the
		// same pairing as app_description and app_introduction.
		st.bjk(R.id.bjk1).zf(name);
		st.bjk(R.id.bjk2).zf(description);
		st.bjk(R.id.bjk4).zf(pass);
		st.bjk(R.id.bjk3).zf(introduction);
		st.bjk(R.id.bjk5).zf(download_link);
		// The icon path is fixed rather than per package, and publish sends this same file as the
		// icon part.
		st.tx(R.id.tx3).tx("/storage/emulated/0/沐享社区/app/icon.png");

		st.wb(R.id.wb1).zf(name);
		st.wb(R.id.wb3).zf(app_size+" "+version);
		st.wb(R.id.wb4).zf(package_name);
		
		final v7lb lb1 = st.v7lb(R.id.v7lb1);
		lbspq = lb1.v7lbspq(shangchuanyingyongfenleixuanzelist.class, R.layout.shangchuanyingyongfenleixuanzelist, new v7lb.OnUserAdapterView() {
			@Override
			public void getView(final UserAdapter adapter, int position, final View vww) {
				wb wb2 = st.wb(vww,R.id.wb2);
				xdbj xdbj1 = st.xdbj(vww,R.id.xdbj1);
				// The category id is read back from the -1 slot that the loader binds to
				// category_id, so a non-numeric id throws NumberFormatException here.
				final int id= Integer.parseInt(String.valueOf(sj.lb(vww).lbcfsj(-1)));
				
				//wb2 为 "8" 时隐藏选中标记，否则显示并记为当前选中项
				if(zf.dy(wb2.zf(), "8")) {
					tx tx1 = st.tx(vww,R.id.tx1);
					tx1.kjd("8");
				}else {
					tx tx1 = st.tx(vww,R.id.tx1);
					tx1.kjd("0");
					// Remembers the row that arrived pre-selected, so the first click on another
					// row can clear its marker.
					lstx=tx1;
				}
				
				xdbj1.sj.dj(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Only one marker shows at a time: the previous row is hidden, the clicked
						// row shown, and its id becomes appfl for publishing; clicking the same
						// row again just re-shows it.
						if(lstx!=null) lstx.kjd("8");
						tx lstx1 = st.tx(vww,R.id.tx1);
						lstx=lstx1;
						lstx1.kjd("0");
						appfl=id;
					}});
				
			}});
		RecyclerView lbst = lb1.st;
		// Lays the category rows out as a vertical grid with three columns.
		StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
		lb1.st.setLayoutManager(manager);
		
			
		gj.xc(new Thread(){
			@Override
			public void run() {
				//以下设置列表内容
				String htnr1 = wl.hq(wj.dqwb("$Appurl.txt")+"/app/flapp.php","utf-8");
				gj.sc(htnr1);
				zf.json jx0 = zf.json(htnr1);
				//以下获取到的返回值json字符串申请
				JSONObject sd0 = jx0.json;
				//以下取到被解析的数据中的部分
				final String lbid=sj.hqtz("category_id");
				JSONArray subarr = jx0.dxlb(sd0, "list");
				int length = jx0.cd(subarr);
				//以下是向申请的变量中添加符合特征值的数据
			
			for (int i=length;i>0;i--) {
				JSONObject sjd = jx0.dx(subarr, i-1);
				String pipeid="8";
				jx0.hq(sjd, "id");
				Object category_id = jx0.hq(sjd, "category_id");
				// A row whose category_id equals the listing's category gets "0" in wb2, which
				// getView turns into the pre-selected marker; every other row gets "8".
				if (zf.dy(category_id, lbid)||zf.dy(category_id, lbid)) {
					pipeid="0";}
				Object category_name = jx0.hq(sjd, "category_name");
				// The two arrays pair by position: -1 takes category_id, wb1 takes category_name
				// and wb2 takes pipeid.
				int[] pipe_arr = {-1,R.id.wb1,R.id.wb2};
				Object[] data_arr = {category_id,category_name,pipeid};
				UserAdapter lb = lbspq;
				lb.j(pipe_arr, data_arr);
			}
			// Refreshes the adapter once, after all rows have been added, rather than per row.
			gj.jmxc(new Runnable() {
				@Override
				public void run() {
					lbspq.sx();
				}});
			}});
		}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		final tx tx4 = st.tx(R.id.tx4);
		final xxbj xx4 = st.xxbj(R.id.xxbj8);
		final tx tx5 = st.tx(R.id.tx5);
		final xxbj xx5 = st.xxbj(R.id.xxbj9);
		final tx tx7 = st.tx(R.id.tx7);
		final xxbj xx7 = st.xxbj(R.id.xxbj10);
		final tx tx10 = st.tx(R.id.tx10);
		final xxbj xx10 = st.xxbj(R.id.xxbj11);
		//选择文件回调
		if (zf.dy(data, null)) {}else {
			// Request codes 1–4 match the four onPickImage handlers and fill img1–img4 and their
			// previews, hiding the matching placeholder as the download path does.
			if (requestCode == 1) {
				Uri uri = Uri.parse(String.valueOf(data.getData()));
				img1 = sj.hquri(uri); 
				tx4.tx(img1); 
				xx4.kjd("8");
			}
			if (requestCode == 2) {
				Uri uri = Uri.parse(String.valueOf(data.getData()));
				String filePath = sj.hquri(uri); 
				tx5.tx(filePath); 
				xx5.kjd("8");
				img2 = filePath;
			}
			if (requestCode == 3) {
				Uri uri = Uri.parse(String.valueOf(data.getData()));
				String filePath = sj.hquri(uri); 
				tx7.tx(filePath); 
				xx7.kjd("8");
				img3 = filePath;
			}
			if (requestCode == 4) {
				Uri uri = Uri.parse(String.valueOf(data.getData()));
				String filePath = sj.hquri(uri); 
				tx10.tx(filePath); 
				xx10.kjd("8");
				img4 = filePath;
			}
			if (requestCode == 5) {
				Uri uri = Uri.parse(String.valueOf(data.getData()));
				sj.hquri(uri); 
			}
		}}
	
	//判断字符串是否为网址格式
	public boolean checkcountname(String str) {
		// Accepts an optional http, https, ftp or file scheme, a host, a dot with a 2–6 character
		// suffix and an optional path; character classes are lowercase only, so "example.com/a"
		// matches while "Example.com" and "abc" do not.
		String reg = "^((https?|ftp|file):\\/\\/)?([\\da-z\\.-]+)\\.([a-z\\.]{2,6})([\\/\\w \\.-]*)*\\/?$";
		Pattern pattern = Pattern.compile(reg);
		// With ^ and $ in the pattern, find() succeeds only when the whole string matches.
		boolean found = pattern.matcher(str).find();
		if (found) {
			return true;
		}else {
			return false;}}
	
	//下载图片并保存为PNG
	public void hcimg(String url, String filePath,int bcid) {
		gj.xc(new Thread(){
				@Override
				public void run() {
					try {
							// get() blocks until Glide finishes the download and returns the
							// cached original-size file.
							File imgFile = Glide.with(lei).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
							Bitmap beitu= BitmapFactory.decodeFile(imgFile.getAbsolutePath());//加载图片
									FileOutputStream fos = null;
									try {
										fos = new FileOutputStream(filePath);
										// PNG is lossless, so the quality value of 100 has no
										// effect on the output.
										beitu.compress(Bitmap.CompressFormat.PNG, 100, fos);
									} catch (FileNotFoundException e) {
										e.printStackTrace();
									} catch (IOException e) {
										e.printStackTrace();
									}finally {
										try {
											if(fos != null) {
												fos.close();
											}
										} catch (IOException e) {
											e.printStackTrace();}
									}
											File oldfile = new File(filePath);
											File newfile = new File(filePath);
											oldfile.renameTo(newfile);
											// bcid 1–4 selects which img field receives the saved
											// path; any other value only writes the file.
											if(bcid==1) {
												img1=newfile.getAbsolutePath();
												final String str = img1;
												gj.sc(str);}
											if(bcid==2) {
												img2=newfile.getAbsolutePath();
												final String str = img2;
												gj.sc(str);}
											if(bcid==3) {
												img3=newfile.getAbsolutePath();
												final String str = img3;
												gj.sc(str);}
											if(bcid==4) {
												img4=newfile.getAbsolutePath();
												final String str = img4;
												gj.sc(str);}
									} catch (ExecutionException  | InterruptedException e) {
										e.printStackTrace();}}
	});}
	
	private void onBackClickListener(View v) {
		gj.gb();
	}
	
	private void onCategory1ClickListener(View v) {
		applb=1;
		tx12.kjd("0");
		tx13.kjd("8");
		tx14.kjd("8");
		tx15.kjd("8");
	}
	
	private void onCategory2ClickListener(View v) {
		applb=2;
		tx12.kjd("8");
		tx13.kjd("0");
		tx14.kjd("8");
		tx15.kjd("8");
	}
	
	private void onCategory3ClickListener(View v) {
		applb=3;
		tx12.kjd("8");
		tx13.kjd("8");
		tx14.kjd("0");
		tx15.kjd("8");
	}
	
	private void onCategory4ClickListener(View v) {
		applb=4;
		tx12.kjd("8");
		tx13.kjd("8");
		tx14.kjd("8");
		tx15.kjd("0");
	}
	
	private void onPickImage1ClickListener(View v) {
		final int requestCode = 1;
		Intent tp = new Intent(Intent.ACTION_GET_CONTENT);
		tp.setType("image/*")
		.addCategory(Intent.CATEGORY_OPENABLE);
		try {startActivityForResult(Intent.createChooser(tp,"Choose File"), requestCode);} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
	}}
	
	private void onPickImage2ClickListener(View v) {
		final int requestCode = 2;
		Intent tp = new Intent(Intent.ACTION_GET_CONTENT);
		tp.setType("image/*")
		.addCategory(Intent.CATEGORY_OPENABLE);
		try {startActivityForResult(Intent.createChooser(tp,"Choose File"), requestCode);} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
	}}
	
	private void onPickImage3ClickListener(View v) {
		final int requestCode = 3;
		Intent tp = new Intent(Intent.ACTION_GET_CONTENT);
		tp.setType("image/*")
		.addCategory(Intent.CATEGORY_OPENABLE);
		try {startActivityForResult(Intent.createChooser(tp,"Choose File"), requestCode);} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
	}}
	
	private void onPickImage4ClickListener(View v) {
		final int requestCode = 4;
		Intent tp = new Intent(Intent.ACTION_GET_CONTENT);
		tp.setType("image/*")
		.addCategory(Intent.CATEGORY_OPENABLE);
		try {startActivityForResult(Intent.createChooser(tp,"Choose File"), requestCode);} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
	}}
	
	private void onPublishClickListener(View v) {
		sj.hqtz("tb");
		String bm=sj.hqtz("app_package_name");
		String dx=sj.hqtz("app_size");
		String bb=sj.hqtz("app_version");
		String appid=sj.hqtz("appid");
		
		String bt=st.bjk(R.id.bjk1).zf();
		String jj=st.bjk(R.id.bjk2).zf();
		String xq=st.bjk(R.id.bjk3).zf();
		String url=st.bjk(R.id.bjk5).zf();
		String pass=st.bjk(R.id.bjk4).zf();
		String developer = wj.dqwb("$user.txt");
		String uid = wj.dqwb("$wduid.txt");
		gj.xc(new Thread(){
			@Override
			public void run() {

				// This check comes first: when it reports true the user sees a tip, gj.tz("weihu")
				// is called, and no validation or upload happens.
				if(main.network_security()) {
						gj.jmxc(new Runnable() {
							@Override
							public void run() {
								gj.ts("请关闭VPN后重启APP");
}});
	gj.tz("weihu");
	}else {
				// Checks run in a fixed order (title, link, introduction, first screenshot), and
				// only the first failing one shows its tip.
				if (zf.dy(bt,"")) {
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							PopTip.show("请填写应用名称");
	}});}else {
		if (zf.dy(url,"")) {
			gj.jmxc(new Runnable() {
				@Override
				public void run() {
					PopTip.show("请填写蓝奏云下载链接");
	}});}else {
		if (zf.dy(xq,"")) {
			gj.jmxc(new Runnable() {
				@Override
				public void run() {
					PopTip.show("请填写应用介绍");
	}});}else {
		if (zf.dy(img1,"")) {
			gj.jmxc(new Runnable() {
				@Override
				public void run() {
					PopTip.show("至少选择1张应用截图");
	}});}else {
		//未选择的截图用第一张补齐
		if (zf.dy(img2,"")) {
			img2=img1;}else {}
		if (zf.dy(img3,"")) {
			img3=img1;}else {}
		if (zf.dy(img4,"")) {
			img4=img1;}else {}

		// Shown on the thread that runs the upload; the failure path dismisses it after showing
		// the response.
		WaitDialog.show("发布中").setOnBackPressedListener(new OnBackPressedListener<WaitDialog> () {
			@Override
			public boolean onBackPressed(WaitDialog dialog) {
				return false;
}});
		String url9 = wj.dqwb("$Appurl.txt")+"/api/gxwdapp";
		// Package name, size and version come from the stored values rather than the form, so they
		// are sent unchanged; appfl and applb carry the current list and tag selections.
		String adContent0 = "app_id"+"="+appid;
		String adContent1 = "app_developer"+"="+developer;
		String adContent2 = "app_name"+"="+bt;
		String adContent3 = "app_package_name"+"="+bm;
		String adContent4 = "app_size"+"="+dx;
		String adContent5 = "app_version"+"="+bb;
		String adContent6 = "app_introduction"+"="+xq;
		String adContent7 = "app_description"+"="+jj;
		String adContent8 = "app_download_link"+"="+url;
		String adContent9 = "app_category_id"+"="+appfl;
		String adContent10 = "category_tag"+"="+applb;
		String adContent11 = "uid"+"="+uid;
		String adContent12 = "pass"+"="+pass;
		String[] str9 = {adContent0,adContent1,adContent2,adContent3,adContent4,adContent5,adContent6,adContent7,adContent8,adContent9,adContent10,adContent11,adContent12};
		// The string returned by wl.hq for the base address is sent unchanged as the Cookie
		// header.
		String cookie=wl.hq(wj.dqwb("$Appurl.txt"));
		// Each file part is the field name, a newline and a local path; app_screenshot[] is
		// repeated for all four slots after padding.
		String fstr0 = "icon"+"\n"+ "/storage/emulated/0/沐享社区/app/icon.png";
		String fstr1 = "app_screenshot[]"+"\n"+img1;
		String fstr2 = "app_screenshot[]"+"\n"+img2;
		String fstr3 = "app_screenshot[]"+"\n"+img3;
		String fstr4 = "app_screenshot[]"+"\n"+img4;
		String[] pas0 = {fstr0,
							fstr1,
							fstr2,
							fstr3,
							fstr4};
		
				String User_Agent = "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)";
				String ranking = "Cookie="+cookie;
				String languages = "accept-language=zh-CN";
			// Each header is written as Name=value, and the headers are joined with "||".
			String headers = User_Agent+"||"+ranking+"||"+languages;
					String scr =wl.scwj(url9,str9,pas0,"utf-8",headers);
					// Success is decided by checking the response text against "成功" with zf.cz;
					// any other response is shown as a tip.
					if (zf.cz(scr, "成功")) {
						gj.jmxc(new Runnable() {
							@Override
							public void run() {
								gj.ts("应用发布成功"+","+"等待审核");
								// Waits 300 before gj.gb() so the success message is shown first.
								gj.zt(300);
								gj.gb();
                                    }});}else {
                                    	gj.jmxc(new Runnable() {
                                    		@Override
                                    		public void run() {
                                    			PopTip.show(scr);
												WaitDialog.dismiss();
										}});}}}}}}}});
					}
	
	private void _$_viewAutomaticSettingEvent() {
		// Passes this activity and a null root view to the generated wiring method.
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	/*此方法为界面编辑器自动代码，没有特别原因不要随意编辑*/
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _Acty, View _ARE) {
		((ImageView)findViewById(_Acty, _ARE, R.id.tx1)).setOnClickListener(
			new View.OnClickListener() {
				@SuppressWarnings("deprecation")
				@Override
				public void onClick(View _v) {
					onBackClickListener(_v); 
				}
				}
			);
		((LinearLayout)findViewById(_Acty, _ARE, R.id.xxbj19)).setOnClickListener(
			new View.OnClickListener() {
				@SuppressWarnings("deprecation")
				@Override
				public void onClick(View _v) {
					onCategory1ClickListener(_v); 
				}
				}
			);
		((LinearLayout)findViewById(_Acty, _ARE, R.id.xxbj20)).setOnClickListener(
			new View.OnClickListener() {
				@SuppressWarnings("deprecation")
				@Override
				public void onClick(View _v) {
					onCategory2ClickListener(_v); 
				}
				}
			);
		((LinearLayout)findViewById(_Acty, _ARE, R.id.xxbj21)).setOnClickListener(
			new View.OnClickListener() {
				@SuppressWarnings("deprecation")
				@Override
				public void onClick(View _v) {
					onCategory3ClickListener(_v); 
				}
				}
			);
		((LinearLayout)findViewById(_Acty, _ARE, R.id.xxbj22)).setOnClickListener(
			new View.OnClickListener() {
				@SuppressWarnings("deprecation")
				@Override
				public void onClick(View _v) {
					onCategory4ClickListener(_v); 
				}
				}
			);
		LinearLayout xxbj8 = (LinearLayout)findViewById(_Acty, _ARE, R.id.xxbj8);
		((RelativeLayout)findViewById(_Acty, _ARE, R.id.xdbj6)).setOnClickListener(
			new View.OnClickListener() {
				@SuppressWarnings("deprecation")
				@Override
				public void onClick(View _v) {
					onPickImage1ClickListener(_v); 
				}
				}
			);
		((RelativeLayout)findViewById(_Acty, _ARE, R.id.xdbj7)).setOnClickListener(
			new View.OnClickListener() {
				@SuppressWarnings("deprecation")
				@Override
				public void onClick(View _v) {
					onPickImage2ClickListener(_v); 
				}
				}
			);
		((RelativeLayout)findViewById(_Acty, _ARE, R.id.xdbj8)).setOnClickListener(
			new View.OnClickListener() {
				@SuppressWarnings("deprecation")
				@Override
				public void onClick(View _v) {
					onPickImage3ClickListener(_v); 
				}
				}
			);
		((RelativeLayout)findViewById(_Acty, _ARE, R.id.xdbj9)).setOnClickListener(
			new View.OnClickListener() {
				@SuppressWarnings("deprecation")
				@Override
				public void onClick(View _v) {
					onPickImage4ClickListener(_v); 
				}
				}
			);
		((LinearLayout)findViewById(_Acty, _ARE, R.id.xxbj17)).setOnClickListener(
			new View.OnClickListener() {
				@SuppressWarnings("deprecation")
				@Override
				public void onClick(View _v) {
					onPublishClickListener(_v); 
				}
				}
			);
		// Runs screen setup only after every listener is attached; the category and publish
		// handlers use tx12–tx15 and the img fields, which are set up here.
		__layoutIsLoaded(_Acty, _ARE);
		}
	}

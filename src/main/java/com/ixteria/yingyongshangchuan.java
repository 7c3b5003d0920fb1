/*
 * Runs a form screen that collects an app's name, link, texts, a category and up to four
 * screenshots, then submits them as a multipart upload. __layoutIsLoaded fills fields from sj.hqtz
 * values and loads the category list on a worker thread into a three-column grid. A click on a
 * grid cell stores its category id in appfl, and the four header cells set applb. The four picker
 * clicks start ACTION_GET_CONTENT with request codes 1 to 4, and onActivityResult stores each
 * chosen path in img1 to img4. onPublishClick validates these shared fields off the main thread,
 * sends them with wl.scwj and closes the screen when the reply passes the "成功" check.
 */
package com.ixteria;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.style.MaterialStyle;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class yingyongshangchuan extends iActivity{
	/**
	 * Adapter for the category grid; the loading thread in __layoutIsLoaded appends one row per
	 * category, then hands a single refresh to gj.jmxc.
	 */
	public v7lb.UserAdapter lbspq;
	public tx tx12;
	public tx tx13;
	public tx tx14;
	public tx tx15;
	/**
	 * Marker of the currently selected grid cell, kept so the next cell click can give the old
	 * marker "8" before giving the new one "0"; null until a cell whose wb2 is not "8" is bound or
	 * clicked.
	 */
	public tx lstx;
	/**
	 * Selected header group, 1 to 4, sent as category_tag; starts at 1, the value onCategory1Click
	 * sets.
	 */
	public int applb = 1;
	/**
	 * Chosen category id, sent as app_category_id; starts at 1, the id whose cell is marked when
	 * the grid is bound, and takes the id of each clicked cell.
	 */
	public int appfl = 1;
	public tx fltx1;
	/**
	 * Screenshot paths filled by onActivityResult for request codes 1 to 4; an empty string means
	 * not picked yet, which is what onPublishClick tests.
	 */
	public String img1 = "";
	public String img2 = "";
	public String img3 = "";
	public String img4 = "";

    @Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		//设置视图
		setContentView(R.layout.yingyongshangchuan);
		// Binds the click listeners and then runs __layoutIsLoaded, so it comes after
		// setContentView, which supplies the views it looks up.
		_$_viewAutomaticSettingEvent();
	}
	public final yingyongshangchuan lei = this;
	public final yingyongshangchuan 类 = this;
	/**
     * 初始化数据和头部
     */
	@Override
	public void __layoutIsLoaded(Activity activity,View rootView){
		int ztl = xt.pm().ztl;
		xt.pm().ztl("#00000000", 1);
		DialogX.init(this);
		DialogX.globalStyle = MaterialStyle.style();
		tx12 = st.tx(R.id.tx12);
		tx13 = st.tx(R.id.tx13);
		tx14 = st.tx(R.id.tx14);
		tx15 = st.tx(R.id.tx15);

		sj.hqtz("tb");
		String bt = sj.hqtz("bt");
		String bb = sj.hqtz("bb");
		String bm = sj.hqtz("bm");
		String dx = sj.hqtz("dx");
		st.bjk(R.id.bjk1).zf(bt);
		// The same fixed icon path is sent as the icon part in onPublishClick.
		st.tx(R.id.tx3).tx("/storage/emulated/0/沐享社区/app/icon.png");
		st.wb(R.id.wb1).zf(bt);
		st.wb(R.id.wb3).zf(dx + " " + bb);
		st.wb(R.id.wb4).zf(bm);

		v7lb v7lb1 = st.v7lb(R.id.v7lb1);
		lbspq = v7lb1.v7lbspq(shangchuanyingyongfenleixuanzelist.class, R.layout.shangchuanyingyongfenleixuanzelist, new v7lb.OnUserAdapterView(){
					@Override
					public void getView(v7lb.UserAdapter l, int index, View view) {
						final wb wb2 = st.wb(view, R.id.wb2);
						final xdbj xdbj1 = st.xdbj(view, R.id.xdbj1);
						// The -1 slot holds category_id, filled by the first column of lbspq.j in
						// the loading thread; Integer.parseInt throws NumberFormatException unless
						// the id is a plain integer string, e.g. "12" parses but "12a" does not.
						final int id = Integer.parseInt(String.valueOf(sj.lb(view).lbcfsj(-1)));
						// Example: a category with id 1 gets wb2 "0", so its tx1 receives "0" and
						// becomes lstx, matching the default appfl of 1; every other cell gets
						// "8".
						boolean StringUtilPdjg = zf.dy(wb2.zf(), "8");
						if (StringUtilPdjg) {
							st.tx(view, R.id.tx1).kjd("8");
						}
						else {
							tx tx3 = st.tx(view, R.id.tx1);
							tx3.kjd("0");
							lstx = tx3;

						}
						// Moves the mark: the previous lstx gets "8", this cell's tx1 gets "0" and
						// becomes lstx, and appfl takes this cell's id.
						xdbj1.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1) {
									if (lstx != null) {
										lstx.kjd("8");
									}
									tx tx2 = st.tx(view, R.id.tx1);
									lstx = tx2;
									tx2.kjd("0");
									appfl = id;
								}
							});
					}
				});
		RecyclerView st1 = v7lb1.st;
		// Three spans in orientation 1, which is StaggeredGridLayoutManager.VERTICAL, so
		// categories fill rows of three.
		StaggeredGridLayoutManager StaggeredGridLayoutManager2 = new StaggeredGridLayoutManager(3, 1);
		v7lb1.st.setLayoutManager(StaggeredGridLayoutManager2);
		Thread t = new Thread(){
			@Override
			public void run(){
				// The base URL is the text wj.dqwb reads from "$Appurl.txt"; the reply is parsed
				// as JSON and its "list" array drives the rows.
				String yxlb = wl.hq(""+wj.dqwb("$Appurl.txt")+"/app/flapp.php", "utf-8");
				gj.sc(yxlb);
				zf.json json = zf.json(yxlb);
				JSONArray Jsonarray = json.dxlb(json.json, "list");
				// Walks the array from the last index down to 0, calling lbspq.j once per element;
				// an empty list adds no rows and the refresh still runs.
				for (int i = json.cd(Jsonarray) ; i > 0 ; i--) {
					JSONObject list_dx = json.dx(Jsonarray, i - 1);
					json.hq(list_dx, "id");
					Object category_id = json.hq(list_dx, "category_id");
					// Accepts id 1 as a number or as the string "1", since the JSON may carry
					// either; id 1 yields "0", any other id yields "8".
					String visibility = zf.dy(category_id,1) || zf.dy(category_id,"1") ? 0+"" : 8+"";
					Object category_name = json.hq(list_dx, "category_name");
					// Column -1 keeps the id for the click handler, wb1 shows the name and wb2
					// carries the mark string read back in getView.
					lbspq .j(new int[]{ 
					-1, R.id.wb1, R.id.wb2},
					    new Object[]{ 
					category_id, category_name, visibility});
				}
				gj.jmxc(new Runnable(){
										@Override
										public void run(){
											lbspq.sx();
										}
									});
			}
		};
		gj.xc(t);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		tx tx4 = st.tx(R.id.tx4);
		xxbj xxbj8 = st.xxbj(R.id.xxbj8);
		tx tx5 = st.tx(R.id.tx5);
		xxbj xxbj9 = st.xxbj(R.id.xxbj9);
		tx tx7 = st.tx(R.id.tx7);
		xxbj xxbj10 = st.xxbj(R.id.xxbj10);
		tx tx10 = st.tx(R.id.tx10);
		xxbj xxbj11 = st.xxbj(R.id.xxbj11);
		// A result without an Intent stops here, before data.getData() could be called on null.
		if(zf.dy(data, null)){
			return;
		}
		else{
			// Each request code maps to one slot: 1 to tx4, xxbj8, img1; 2 to tx5, xxbj9, img2; 3
			// to tx7, xxbj10, img3; 4 to tx10, xxbj11, img4. The path comes from sj.hquri and that
			// slot's xxbj gets "8".
			if(requestCode == 1){
				Uri uri = Uri.parse(String.valueOf(data.getData()));
				String path = sj.hquri(uri);
				// 这时Uri地址变为了物理路径
				tx4.tx(path);
				xxbj8.kjd("8");
				img1 = path;
			}
			if(requestCode == 2){
				Uri uri = Uri.parse(String.valueOf(data.getData()));	
				String path = sj.hquri(uri);
				// 这时Uri地址变为了物理路径
				tx5.tx(path);
				xxbj9.kjd("8");
				img2 = path;
			}
			if(requestCode == 3){
				Uri uri = Uri.parse(String.valueOf(data.getData()));
				String path = sj.hquri(uri);
				// 这时Uri地址变为了物理路径
				tx7.tx(path);
				xxbj10.kjd("8");
				img3 = path;
			}
			if(requestCode == 4){
				Uri uri = Uri.parse(String.valueOf(data.getData()));
				String path = sj.hquri(uri);
				// 这时Uri地址变为了物理路径
				tx10.tx(path);
				xxbj11.kjd("8");
				img4 = path;
			}
			if(requestCode == 5){
				Uri uri = Uri.parse(String.valueOf(data.getData()));
				String path = sj.hquri(uri);
				// 这时Uri地址变为了物理路径
			}
		}
		return;
	}
	/**
	 * Returns true when the whole input matches an optional http, https, ftp or file scheme, a
	 * host part, a dot, a 2 to 6 character suffix of letters or dots, then an optional path.
	 * Example: "example.com/a" matches with host "example", suffix "com" and path "/a"; "example"
	 * fails for lack of a dot.
	 */
	public boolean checkcountname(String inputName) {
        boolean isOk = false;
        Pattern pattern = Pattern.compile("^((https?|ftp|file):\\/\\/)?([\\da-z\\.-]+)\\.([a-z\\.]{2,6})([\\/\\w \\.-]*)*\\/?$");
        java.util.regex.Matcher matcher = pattern.matcher(inputName);
        if (matcher.find())
            isOk = true;
        if (isOk) {
            return true;
        } else {
            return false;
        }
    }
	/**
	 * Each listener forwards to a private handler; _$_viewAutomaticSettingEvent attaches them to
	 * views by id.
	 */
	private View.OnClickListener onBackClickListener = new View.OnClickListener() {@Override public void onClick(View view){ onBackClick(view);}};
	private View.OnClickListener onPickImage4ClickListener = new View.OnClickListener() {@Override public void onClick(View view){ onPickImage4Click(view);}};
	private View.OnClickListener onPickImage3ClickListener = new View.OnClickListener() {@Override public void onClick(View view){ onPickImage3Click(view);}};
	private View.OnClickListener onPickImage2ClickListener = new View.OnClickListener() {@Override public void onClick(View view){ onPickImage2Click(view);}};
	private View.OnClickListener onPickImage1ClickListener = new View.OnClickListener() {@Override public void onClick(View view){ onPickImage1Click(view);}};
	private View.OnClickListener onCategory4ClickListener = new View.OnClickListener() {@Override public void onClick(View view){ onCategory4Click(view);}};
	private View.OnClickListener onCategory3ClickListener = new View.OnClickListener() {@Override public void onClick(View view){ onCategory3Click(view);}};
	private View.OnClickListener onCategory2ClickListener = new View.OnClickListener() {@Override public void onClick(View view){ onCategory2Click(view);}};
	private View.OnClickListener onCategory1ClickListener = new View.OnClickListener() {@Override public void onClick(View view){ onCategory1Click(view);}};
	private View.OnClickListener onPublishClickListener = new View.OnClickListener() {@Override public void onClick(View view){ onPublishClick(view);}};
	private void onBackClick(View view){
		gj.gb();
	}
	private void onCategory1Click(View view){
		// Each category handler sets applb to its own number and gives "0" to its own marker and
		// "8" to the other three, e.g. onCategory3Click gives "0" to tx14.
		applb = 1;
		tx12.kjd("0");
		tx13.kjd("8");
		tx14.kjd("8");
		tx15.kjd("8");
	}
	private void onCategory2Click(View view){
		applb = 2;
		tx12.kjd("8");
		tx13.kjd("0");
		tx14.kjd("8");
		tx15.kjd("8");
	}
	private void onCategory3Click(View view){
		applb = 3;
		tx12.kjd("8");
		tx13.kjd("8");
		tx14.kjd("0");
		tx15.kjd("8");
	}
	private void onCategory4Click(View view){
		applb = 4;
		tx12.kjd("8");
		tx13.kjd("8");
		tx14.kjd("8");
		tx15.kjd("0");
	}
	private void onPickImage1Click(View view){
		
        // 调用图库
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		// The request code below, 1 to 4 across the four picker handlers, is what onActivityResult
		// uses to choose the slot; with no activity able to answer, the catch shows only a toast.
		intent.setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
		try {
			startActivityForResult(Intent.createChooser(intent, "Choose File"), 1);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
		}
	}
	private void onPickImage2Click(View view){
		// 调用图库
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);

		try {
			startActivityForResult(Intent.createChooser(intent, "Choose File"), 2);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
		}
	}
	private void onPickImage3Click(View view){
		 // 调用图库
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);

		try {
			startActivityForResult(Intent.createChooser(intent, "Choose File"), 3);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
		}
	}
	private void onPickImage4Click(View view){
		 // 调用图库
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);

		try {
			startActivityForResult(Intent.createChooser(intent, "Choose File"), 4);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
		}
	}
	private void onPublishClick(View view){
		sj.hqtz("tb");
		final String bm = sj.hqtz("bm");
		final String dx = sj.hqtz("dx");
		final String bb = sj.hqtz("bb");
		// Reads the same key as bm, so app_id and app_package_name carry the same value.
		final String appid = sj.hqtz("bm");
		final String bt = st.bjk(R.id.bjk1).zf();
		final String bjk2 = st.bjk(R.id.bjk2).zf();
		final String sbj3 = st.bjk(R.id.bjk3).zf();
		final String dz = st.bjk(R.id.bjk5).zf();
		final String bjk4 = st.bjk(R.id.bjk4).zf();
		final String user = wj.dqwb("$user.txt");
		final String wduid = wj.dqwb("$wduid.txt");

			Thread t = new Thread() { 
				public void run(){
					// All checks run on the worker thread and each failure returns before the
					// upload, handing its message to gj.jmxc. The order is network check, name,
					// download link, introduction, first screenshot, so only the first failing
					// field is reported.
					if(main.network_security()){
						gj.jmxc(new Runnable(){
							@Override
							public void run(){
								gj.ts("请关闭VPN后重启APP");
							}
						});
						gj.tz("weihu");
						return;
					}
					if(zf.dy(bt,"")){ //以下字段不能为空
						gj.jmxc(new Runnable(){
							@Override
							public void run(){
								PopTip.show("请填写应用名称");
							}
						});
						return;
					}
					if(zf.dy(dz,"")){
						gj.jmxc(new Runnable(){
							@Override
							public void run(){
								PopTip.show("请填写蓝奏云下载链接");
							}
						});
						return;
					}
					if(zf.dy(sbj3,"")){
						gj.jmxc(new Runnable(){
							@Override
							public void run(){
								PopTip.show("请填写应用介绍");
							}
						});
						return;
					}
					if(zf.dy(img1,"")){
						gj.jmxc(new Runnable(){
							@Override
							public void run(){
								PopTip.show("至少选择1张应用截图");
							}
						});
						return;
					}
					// 未选的截图用第一张补齐
					if(zf.dy(img2,"")){
						// Example: with only img1 "/a.png" picked, img2 to img4 all become
						// "/a.png", and these fields keep that value after the attempt.
						img2 = img1;
					}
					if(zf.dy(img3,"")){
						img3 = img1;
					}
					if(zf.dy(img4,"")){
						img4 = img1;
					}
					WaitDialog.show("发布中").setOnBackPressedListener(new OnBackPressedListener<WaitDialog>() {
        					@Override
      						  public boolean onBackPressed(WaitDialog dialog) {
          							 
          							return false;
       							 }
    						});

					String url =  wj.dqwb("$Appurl.txt")+"/api/scapp";

					// Each entry is a "name=value" pair built by plain concatenation; appfl and
					// applb are the ints chosen in the grid and header, and pass is the text of
					// bjk4.
					String[] msc = {
						"app_id=" + appid,
						"app_developer=" + user,
						"app_name=" + bt,
						"app_package_name=" + bm,
						"app_size=" + dx,
						"app_version=" + bb,
						"app_introduction=" + sbj3,
						"app_description=" + bjk2,
						"app_download_link=" + dz,
						"app_category_id=" + appfl,
            "category_tag=" + applb,
						"uid=" + wduid,
						"pass=" + bjk4,
						};
						String cookie = wl.hq(wj.dqwb("$Appurl.txt"));
						// Each file entry is the part name, a newline, then the file path; the
						// screenshot name repeats once per image.
						String[] msc3 = {"icon\n/storage/emulated/0/沐享社区/app/icon.png", "app_screenshot[]\n" + img1, "app_screenshot[]\n" + img2, "app_screenshot[]\n" + img3, "app_screenshot[]\n" + img4};

						// Headers are "name=value" pairs separated by "||"; the Cookie value is
						// the text wl.hq returns for the base URL.
						String msc4 = "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||Cookie=" + cookie + "||accept-language=zh-CN";
						String jglj = wl.scwj(url, msc, msc3, "utf-8", msc4);
						// Success is decided only by zf.cz on the reply and "成功"; any other reply,
						// including an error text, is shown as is by PopTip and the wait dialog is
						// dismissed.
						if(zf.cz(jglj, "成功")){
							gj.jmxc(new Runnable(){
								@Override
								public void run() {
									gj.ts("应用发布成功,等待审核");
									gj.zt(300);
									gj.gb();
								}
							}
							);
						}
						else{
							gj.jmxc(new Runnable(){
								@Override
								public void run() {
									PopTip.show(jglj);
										WaitDialog.dismiss();
								}
							});
						}
						
						}
			};
		gj.xc(t);
	}
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this, null);
	}
	// 绑定布局中各控件的点击事件
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view){
		((ImageView) findViewById(activity, view, R.id.tx1)).setOnClickListener(onBackClickListener);
		((LinearLayout) findViewById(activity, view, R.id.xxbj19)).setOnClickListener(onCategory1ClickListener);
		((LinearLayout) findViewById(activity, view, R.id.xxbj20)).setOnClickListener(onCategory2ClickListener);
		((LinearLayout) findViewById(activity, view, R.id.xxbj21)).setOnClickListener(onCategory3ClickListener);
		((LinearLayout) findViewById(activity, view, R.id.xxbj22)).setOnClickListener(onCategory4ClickListener);
		LinearLayout layout = (LinearLayout) findViewById(activity, view, R.id.xxbj8);
		((RelativeLayout) findViewById(activity, view, R.id.xdbj6)).setOnClickListener(onPickImage1ClickListener);
		((RelativeLayout) findViewById(activity, view, R.id.xdbj7)).setOnClickListener(onPickImage2ClickListener);
		((RelativeLayout) findViewById(activity, view, R.id.xdbj8)).setOnClickListener(onPickImage3ClickListener);
		((RelativeLayout) findViewById(activity, view, R.id.xdbj9)).setOnClickListener(onPickImage4ClickListener);
		((LinearLayout) findViewById(activity, view, R.id.xxbj17)).setOnClickListener(onPublishClickListener);
		// Layout setup runs last, so tx12 to tx15 and the category grid are assigned before
		// onCreate returns, ahead of any click.
		__layoutIsLoaded(activity, view);
	}
}

package com.ixteria;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewpager.widget.ViewPager;
import com.kongzue.dialogx.dialogs.PopTip;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import i.app.iActivity;
import i.runlibrary.app.zf;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;

import org.json.JSONArray;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class bankuaixiangqing extends iActivity {

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * These layouts are static, so a second instance of this screen overwrites the references held
	 * by the first.
	 */
	public static SmartRefreshLayout sl;
	public static SmartRefreshLayout sl2;	

	public static SmartRefreshLayout sl3;
	public int page3 = 1;
	public v7lb.UserAdapter v7lbspq33;

	public static SmartRefreshLayout sl4;
	public int page4 = 1;
	public v7lb.UserAdapter v7lbspq4;

	public View[] hdct1gl;

	public boolean hd0 = false;
	public boolean hd1 = false;
	public boolean hd2 = false;
	public boolean hd3 = false;


	//加载热门
	public void index3(final int loadMode) {
		final String playSound = wj.dqwb("$mpbf.txt");
		final String fid = sj.hqtz("key");


		gj.xc(new Thread() {
				@Override
				public void run() {
					if (loadMode == 1) {
						// A refresh resets to page 1 and clears the list, but only if the list
						// already has rows.
						if (v7lbspq33.zs() > 0) {
							gj.jmxc(new Runnable(){
									@Override
									public void run() {
										page3 = 1;
										v7lbspq33.sc();
									}});}
					}

					final String json1 = wl.hq(wj.dqwb("$Appurl.txt")+ "/api/forumlist.html?fid=" + fid + "&pageid=" + page3 + "&type=remen&size=10", "", "utf-8", null, true);
					// A null response clears the list whatever the mode and ends both the refresh
					// and the load-more state.
					if (zf.dy(json1, null)) {
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									v7lbspq33.sc();
									v7lbspq33.sx();
									sl3.finishLoadMore();
									sl3.finishRefresh();//刷新
								}});
						return;}

					try {
						zf.json parser = zf.json(json1);
						//获取forumlist数组
						JSONArray title1 = parser.dxlb(parser.json, "forumlist");
						int x = parser.cd(title1);
						int y = -1;
						while (x > 0) {
							y++;
							x--;
							JSONObject sun = parser.dx(title1, y);
							String shenhe = String.valueOf(parser.hq(sun, "shenhe"));
							// Items whose shenhe is 1 are skipped and never reach the adapter. A
							// missing or non-numeric shenhe makes parseInt throw; the empty catch
							// below then drops the rest of the page and skips the finish calls.
							if (Integer.parseInt(shenhe) == 1)
								continue;
							Object tid = parser.hq(sun, "tid");
							Object bkid = parser.hq(sun, "fid");
							Object uid = parser.hq(sun, "uid");
							Object pid = parser.hq(sun, "pid");
							Object gname = parser.hq(sun, "gname");
							Object ysdm = parser.hq(sun, "ysdm");
							Object hftime = parser.hq(sun, "hftime");
							Object hfuser = parser.hq(sun, "hfuser");
							Object fbtime = parser.hq(sun, "fbtime");
							Object bkname = parser.hq(sun, "forumname");
							Object user = parser.hq(sun, "user");
							Object title = parser.hq(sun, "title");
							Object summary = parser.hq(sun, "summary");
							Object views = parser.hq(sun, "views");
							Object goods = parser.hq(sun, "goods");

							Object comment = parser.hq(sun, "posts");

							Object photo = parser.hq(sun, "img");

							Object blistk = parser.hq(sun, "blistk");


							Object rz = parser.hq(sun, "rz");

							Object gid = parser.hq(sun, "gid");

							String rzIcon = "@null";
							if (zf.dy(rz, "true") || zf.dy(rz,true))
								rzIcon = "@rz.jpg";


							Object imgCount = parser.hq(sun, "img_count");

							Object guanzhu = parser.hq(sun, "sfgz");
							Object meaf = parser.hq(sun, "medals");

							int avid = Integer.parseInt(String.valueOf(parser.hq(sun, "Avatarframe")));

							String k1 =  "k" + avid;
							// A non-zero frame number is replaced by the mipmap id named "k" plus
							// that number. For example, 3 looks up "k3", and Android returns 0 if
							// that name does not exist. The frame also clears the verification
							// badge, so the two never show together.
							if (avid!=0) {
								avid = getResources().getIdentifier(k1, "mipmap", getPackageName());
								rzIcon = "@null";
							}

							Object listPhoto = parser.hq(sun, "avatar");
							//处理图片

							String[] imgTitle = zf.fg(photo, ",");
							Object sex = parser.hq(sun, "sex");
							Object degree = parser.hq(sun, "lv");
							Object jing = parser.hq(sun, "jing");


							String str1="@null";
							// A null or 0 jing shows nothing; any other value names a gif, so jing
							// 2 gives "@002.gif".
							if (!(zf.dy(jing, null) || zf.dy(jing, 0))) 
								str1="@00" + jing + ".gif";



							String picture1 = "";
							String picture2 = "";
							String picture3 = "";
							// Only the first three comma-separated images are used. Missing slots
							// stay "" and any further images are ignored.
							if (imgTitle.length == 1) {
								picture1 = imgTitle[0];
								picture2 = "";
								picture3 = "";	}else if (imgTitle.length == 2) {
								picture1 = imgTitle[0];
								picture2 = imgTitle[1];
								picture3 = "";	}else if (imgTitle.length >= 3) {
								picture1 = imgTitle[0];
								picture2 = imgTitle[1];
								picture3 = imgTitle[2];	}

							// A video marker in the title becomes a red tag. The "(html)" prefix
							// added below keeps that markup rendered.
							title = zf.th(title, "#MP4-#", "<font color=#E77471>【视频】</font>");
							Object[] shuang=new Object[]{blistk, gid, imgCount, rzIcon, avid, meaf, str1, guanzhu, uid, ysdm, gname, "[" + hfuser + ":最后回复" + hftime + "]", tid, wj.dqwb("$Appurl.txt") + "/upload/forum" + bkid + ".png", bkname, fbtime, "浏览" + views, comment, goods, user, degree, sex, imgCount, picture1, picture2, picture3, listPhoto, "(html)" + title, "(html)" + summary};

							// viewID pairs with shuang index by index, so both arrays must keep
							// the same length and order; here both hold 29 entries. Adding or
							// removing a field means changing both at the same position.
							int[] viewID=new int[]{-4466, -1618, R.id.wb12img, R.id.rztx16, R.id.dtt1, -999, R.id.tx14, R.id.wb6, -13, -11, R.id.wb11, R.id.wb10, -9, -8, R.id.wb5, R.id.wb4, R.id.wb9, R.id.wb7, R.id.wb8, R.id.wb3, -6, -7, -1, -2, -3, -4, -5, R.id.wb1, R.id.wb2};
							v7lbspq33.j(viewID,shuang);
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									// The page advances after every parsed response, even one
									// whose items were all skipped. A finished first page makes
									// the next load-more request pageid=2.
									page3 = page3 + 1; //刷新数据（申请此页面更新  数据源）
									v7lbspq33.sx();

									// Mode 1 is a refresh and may play the sound when the
									// $mpbf.txt setting reads "true". Mode 2 is a load-more. Any
									// other mode ends both states.
									if (loadMode == 1) {
										if (zf.dy(playSound, "true"))
											gj.mtbf(R.raw.heng).ks();
										sl3.finishRefresh();//刷新
									}else if (loadMode == 2) {
										sl3.finishLoadMore();//加载更多
									} else {
										sl3.finishLoadMore();
										sl3.finishRefresh();//刷新
									}
								}});
					} catch (Throwable e) {}}});}

	//加载精华
	public void index4(final int loadMode) {
		final String playSound = wj.dqwb("$mpbf.txt");

		final String fid = sj.hqtz("key");


		gj.xc(new Thread() {
				@Override
				public void run() {
					// Unlike the hot list, the reset here is done inline before page4 is read into
					// the URL below.
					if (loadMode == 1) {
						if (v7lbspq4.zs() > 0) {
							page4 = 1;
							v7lbspq4.sc();}}

					final String json1 = wl.hq(wj.dqwb("$Appurl.txt")+ "/api/forumlist.html?fid=" + fid + "&pageid=" + page4 + "&type=jing&size=10", "", "utf-8", null, true);
					if (zf.dy(json1, null)) {
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									v7lbspq4.sc();
									v7lbspq4.sx();
									sl4.finishLoadMore();
									sl4.finishRefresh();}});
						return;}

					try {
						zf.json parser = zf.json(json1);
						//获取forumlist数组
						JSONArray title1 = parser.dxlb(parser.json, "forumlist");
						int x = parser.cd(title1);

						int y = -1;
						while (x > 0) {
							y++;
							x--;
							JSONObject sun = parser.dx(title1, y);
							String shenhe = String.valueOf(parser.hq(sun, "shenhe"));
							// Same rule as the hot list: shenhe 1 skips the item, and a
							// non-numeric value ends the page through the empty catch.
							if (Integer.parseInt(shenhe) == 1)
								continue;

							Object tid = parser.hq(sun, "tid");
							Object bkid = parser.hq(sun, "fid");
							Object uid = parser.hq(sun, "uid");
							Object pid = parser.hq(sun, "pid");
							Object gname = parser.hq(sun, "gname");
							Object ysdm = parser.hq(sun, "ysdm");
							Object hftime = parser.hq(sun, "hftime");
							Object hfuser = parser.hq(sun, "hfuser");
							Object fbtime = parser.hq(sun, "fbtime");
							Object bkname = parser.hq(sun, "forumname");
							Object user = parser.hq(sun, "user");
							Object title = parser.hq(sun, "title");
							Object summary = parser.hq(sun, "summary");
							Object views = parser.hq(sun, "views");
							Object goods = parser.hq(sun, "goods");

							Object comment = parser.hq(sun, "posts");

							Object photo = parser.hq(sun, "img");

							Object blistk = parser.hq(sun, "blistk");


							Object imgCount = parser.hq(sun, "img_count");

							Object guanzhu = parser.hq(sun, "sfgz");
							Object meaf = parser.hq(sun, "medals");
							Object name = parser.hq(sun, "avatar");

							String[] imgTitle = zf.fg(photo, ",");

							Object rz = parser.hq(sun, "rz");
							String rzIcon = "@null";
							if (zf.dy(rz, "true") || zf.dy(rz,true))
								rzIcon = "@rz.jpg";

							Object gid = parser.hq(sun, "gid");

							Object sex = parser.hq(sun, "sex");
							Object degree = parser.hq(sun, "lv");

							int avid = Integer.parseInt(String.valueOf(parser.hq(sun, "Avatarframe")));

							String k1 =  "k" + avid;
							// Same frame rule as the hot list: the frame id replaces the number,
							// and the badge is dropped.
							if (avid!=0) {
								avid = getResources().getIdentifier(k1, "mipmap", getPackageName());
								rzIcon = "@null";
							}

							String picture1 = "";
							String picture2 = "";
							String picture3 = "";
							if (imgTitle.length == 1) {
								picture1 = imgTitle[0];
								picture2 = "";
								picture3 = "";	}else if (imgTitle.length == 2) {
								picture1 = imgTitle[0];
								picture2 = imgTitle[1];
								picture3 = "";	}else if (imgTitle.length >= 3) {
								picture1 = imgTitle[0];
								picture2 = imgTitle[1];
								picture3 = imgTitle[2];	}

							title = zf.th(title, "#MP4-#", "<font color=#E77471>【视频】</font>");
							Object[] shuang=new Object[]{blistk, gid, imgCount, rzIcon, avid, meaf, guanzhu, uid, ysdm, gname, "[" + hfuser + ":最后回复" + hftime + "]", tid, wj.dqwb("$Appurl.txt") + "/upload/forum" + bkid + ".png", bkname, fbtime, "浏览" + views, comment, goods, user, degree, sex, imgCount, picture1, picture2, picture3, name, "(html)" + title, "(html)" + summary};
							// This list has 28 entries, matching shuang above: compared with the
							// hot list it has no R.id.tx14 and no str1 value.
							int[] viewID=new int[]{-4466, -1618, R.id.wb12img, R.id.rztx16, R.id.dtt1, -999, R.id.wb6, -13, -11, R.id.wb11, R.id.wb10, -9, -8, R.id.wb5, R.id.wb4, R.id.wb9, R.id.wb7, R.id.wb8, R.id.wb3, -6, -7, -1, -2, -3, -4, -5, R.id.wb1, R.id.wb2};
							v7lbspq4.j(viewID,shuang);
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									page4 = page4 + 1; //刷新数据（申请此页面更新  数据源）
									v7lbspq4.sx();
									if (loadMode == 1) {
										if (zf.dy(playSound, "true"))
											gj.mtbf(R.raw.heng).ks();
										sl4.finishRefresh();//刷新
									}else if (loadMode == 2) {
										sl4.finishLoadMore();//加载更多
									} else {
										sl4.finishLoadMore();
										sl4.finishRefresh();//刷新
									}
								}});
					} catch (Throwable e) {}}});}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view){

		{RelativeLayout vv = (RelativeLayout) findViewById(activity, view, R.id.xdbj1); vv.setOnClickListener(backListener);}
		{LinearLayout vv = (LinearLayout) findViewById(activity, view, R.id.xxbj1); vv.setOnClickListener(bankListener);}
		{ImageView vv = (ImageView) findViewById(activity, view, R.id.qdtx8); vv.setOnClickListener(signListener);}
		{RelativeLayout vv = (RelativeLayout) findViewById(activity, view, R.id.xdbj6); vv.setOnClickListener(toggleListener);}
		{ViewPager vv = (ViewPager) findViewById(activity, view, R.id.hdct1); vv.setOnPageChangeListener(pageChangeListener);}
		{LinearLayout vv = (LinearLayout) findViewById(activity, view, R.id.xfxx); vv.setOnClickListener(scrollTopListener);}
		{ImageView vv = (ImageView) findViewById(activity, view, R.id.xfxx2); vv.setOnClickListener(releaseListener);}
		{GifImageView vv = (GifImageView) findViewById(activity, view, R.id.txgdtt1); vv.setOnClickListener(searchListener);}
		// Called only after every listener above is bound.
		__layoutIsLoaded(activity, view);
	}

	private View.OnClickListener searchListener = new View.OnClickListener() {
		@Override
		public void onClick(View v2){
			onSearchClick(v2);}};

	private View.OnClickListener releaseListener = new View.OnClickListener() {
		@Override
		public void onClick(View v2){
			onReleaseClick(v2);}};

	private View.OnClickListener scrollTopListener = new View.OnClickListener() {
		@Override
		public void onClick(View v2){
			onScrollTopClick(v2);}};

	private View.OnClickListener toggleListener = new View.OnClickListener() {
		@Override
		public void onClick(View v2){
			onToggleClick(v2);}};

	private View.OnClickListener signListener = new View.OnClickListener() {
		@Override
		public void onClick(View v2){
			onSignClick(v2);}};

	private View.OnClickListener bankListener = new View.OnClickListener() {
		@Override
		public void onClick(View v2){
			onBankClick(v2);}};

	private View.OnClickListener backListener = new View.OnClickListener() {
		@Override
		public void onClick(View v2){
			onBackClick(v2);}};


	private void onSearchClick(View view) {
		// The search passes the typed text along with the current fid.
		wb sousuo = st.wb(R.id.wb2);
		String name = sousuo.zf();
		String key = sj.hqtz("key");

		String[] k = new String[]{"name", "fid"};
		String[] v = new String[]{name, key};

		gj.tz("bkssuo", k, v);
	}
	private void onReleaseClick(View view) {
		//跳转

		gj.tz(release.class);
	}
	private void onScrollTopClick(View view) {
		// This always scrolls the list in the first pager page, whichever tab is showing.
		v7lb xx = st.v7lb(hdct1gl[0], R.id.v7lb1);
		xx.st.smoothScrollToPosition(0);
	}
	private void onToggleClick(View view) {
		wb qb = st.wb(R.id.wb6);
		wb jj = st.wb(R.id.wb7);
		wb dy = st.wb(R.id.wb11);
		String text = qb.zf();
		// The label switches between 全部 and 收起, and wb7 and wb11 are always set to opposite
		// values.
		if (zf.cz(text, "全部")) {
			qb.zf("收起");
			jj.kjd("8");
			dy.kjd("0");
		} else {
			qb.zf("全部");
			jj.kjd("0");
			dy.kjd("8");
		}
	}
	/**
	 * Each tab loads automatically only on its first selection; the hd flags stop repeat
	 * refreshes. Position 0 never triggers a load, and any position of 4 or more falls through to
	 * the featured list.
	 */
	private void onPageSelected(int position) {
		if (position == 0) {
			st.dtt(R.id.txgdtt1).tx(R.mipmap.rope);
		} else if (position == 1) {
			st.dtt(R.id.txgdtt1).tx(R.mipmap.rope);
			if (!hd0){
				hd0 = true;
				sl.autoRefresh();
			}
		} else if (position == 2) {
			st.dtt(R.id.txgdtt1).tx(R.mipmap.rope);

			if (!hd1){
				hd1 = true;
				sl2.autoRefresh();
			}
		} else if (position == 3) {
			st.dtt(R.id.txgdtt1).tx(R.mipmap.rope);
			if (!hd2){
				hd2 = true;
				sl3.autoRefresh();
			}
		} else {
			st.dtt(R.id.txgdtt1).tx(R.mipmap.rope);
			if (!hd3){
				hd3 = true;
				sl4.autoRefresh();
			}
		}

	}
	private void onSignClick(View view) {
		String key = sj.hqtz("key");


		String url = wj.dqwb("$Appurl.txt")+ "/api/bksign";
		String[] post = new String[]{
			"fid=" + key};
		gj.xc(new Thread() {
				@Override
				public void run() {
					// When main.network_security() is true, no sign-in request is sent and no
					// message is shown.
					if (main.network_security()) {
						return;}
					final String json1 = wl.hq(url, post, "utf-8", null, true);
					try {
						zf.json parser = zf.json(json1);
						String notice = String.valueOf(parser.hq(parser.json, "message"));

						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									// Any message containing 成功 counts as success and sets the
									// sign button to "8". Other messages are shown as errors, and
									// the button stays as it was.
									if (zf.cz(notice, "成功")) {
										PopTip.show(notice).iconSuccess();
										st.tx(R.id.qdtx8).kjd("8");
									} else {
										PopTip.show(notice).iconError();}
								}});
					} catch (Throwable e) {}}});
	}
	private void onBankClick(View view) {
		String key = sj.hqtz("key");

		String[] k = new String[]{"fid"};
		String[] v = new String[]{key};
		gj.tz("bank", k, v);
	}
	private void onBackClick(View view) {
		gj.gb();
	}

	public void cdan(View v){
	}
	private void onPageScrolled(int int_p1, float float_p2, int int_p3) {

	}

	private void onPageScrollStateChanged(int int_p1) {

	}

}

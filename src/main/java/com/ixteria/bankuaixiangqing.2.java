package com.ixteria;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.heyongrui.fireworkanim.BezierFireworkAnim;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.style.MaterialStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.fenlalor.smart.refresh.Header.WaterDropHeader;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.dtt;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

import xg.db;

/**
 * Board detail screen: a header filled from one forumlist reply, a sideways row of moderators, a
 * pinned-thread list, and five tab pages that each own a thread adapter and a SmartRefreshLayout.
 * Page index i in hdct1gl, the adapter fields and sl0, sl, sl2, sl3, sl4 must follow the order of
 * the classes and layouts passed to hdct1.jm.
 */
public class bankuaixiangqing extends iActivity
{
	/**
	 * Holds this screen so the anonymous classes below can reach it; inside them "this" would mean
	 * the inner class.
	 */
	public final bankuaixiangqing lei = this;

	/**
	* 布局加载完毕
	*/
	@Override
	public void __layoutIsLoaded(final Activity activity, View layout) {
		// Runs once the layout is in place. It sets up the header, the moderator row and the
		// pinned list from one request. It then builds the five tab pages, each with its own row
		// binder and refresh layout.
		xt.pm pwb = xt.pm();
		st.xxbj(R.id.xxbj11).wbjsb(pwb.ztl);
		// "#00000000" has alpha 00, so the colour passed is fully transparent.
		pwb.ztl("#00000000",1);

		final String avatar = sj.hqtz("avatar");
		final String fid = sj.hqtz("key");
		
		// thumbnail(0.2f) shows a copy at a fifth of the size first. DiskCacheStrategy.ALL keeps
		// both the source and the resized image on disk. Every image load in this class uses the
		// same two settings.
		Glide.with(activity)
		.load(avatar)
		.thumbnail(0.2f)
		.diskCacheStrategy(DiskCacheStrategy.ALL)
		.into(st.tx(R.id.tx2).st);
		
		DialogX.init(this);
		// Set right after init so dialogs created afterwards use MaterialStyle.
		DialogX.globalStyle = MaterialStyle.style();
		final wb mBoardNameTextView = st.wb(R.id.wb2);
		final wb boardSubtitleTextView = st.wb(R.id.wb3);
		final wb descriptionTextView = st.wb(R.id.wb7);
		final tx logoImageView = st.tx(R.id.tx2);
		final wb bannerDescriptionTextView = st.wb(R.id.wb11);
		hdct1 = st.hdct(R.id.hdct1);
		// The class array and the layout array are paired by position, so both must keep five
		// entries in the same order. hdct1gl[0] to hdct1gl[4] are read further down to reach each
		// page's list and refresh layout.
		hdct1gl = hdct1.jm(new Class<?>[] {
			bkrm.class,
			zuixin.class,
			daihuifu.class,
			huifu.class,
			jinh.class
		}, new int[] {
			R.layout.bkrm, 
			R.layout.zuixin,
			R.layout.daihuifu,
			R.layout.huifu,
			R.layout.jinh
		});
		MagicIndicator indicator = (MagicIndicator) lei.findViewById(R.id.xg7);
		// The five titles line up by position with the five pages registered above.
		String[] tabTitles = {"热门", "最新", "待回复", "Remen", "精华"};
		db.xg7(indicator, hdct1.st, tabTitles, this);
		final v7lb v7lb1 = st.v7lb(R.id.v7lb1);
		bkspq = v7lb1.v7lbspq(banzhu.class, R.layout.banzhu, new v7lb.OnUserAdapterView() {
			@Override
			public void getView(v7lb.UserAdapter u, int p, View v) {

			}
		});
		// One span with horizontal orientation gives a single row that scrolls sideways.
		GridLayoutManager g = new GridLayoutManager(this, 1);
		g.setAutoMeasureEnabled(true);
		g.setOrientation(LinearLayoutManager.HORIZONTAL);
		v7lb1.st.setLayoutManager(g);
		final v7lb.UserAdapter topv7lbspq = st.v7lb(R.id.v7lb2).v7lbspq(toplist.class, R.layout.toplist);
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					// Only page 1 of type New with size 10 is asked for, and only the board info,
					// moderators, pinned threads, sign count and sign value are read from the
					// reply. With fid "7" the path ends in
					// "/api/forumlist.html?fid=7&pageid=1&type=New&size=10".
					String url = wj.dqwb("$Appurl.txt") + "/api/forumlist.html?fid=" + fid + "&pageid=1&type=New&size=10";
					String json = wl.hq(url, "", "utf-8", null, true);
					// Anything thrown while parsing, such as a non-numeric "top", lands in the
					// empty catch before the Runnable below is posted. In that case none of the
					// header, moderator or pinned views change.
					try{
						zf.json jsonParser = zf.json(json);
						final JSONObject data = jsonParser.json;
						// The early return keeps the board fields from being read once this branch
						// has queued its message.
						if (zf.cz(data, "权限") && zf.cz(data, "msg") && zf.cz(data, "false")) {
							final Object msg = jsonParser.hq(data, "msg");
							// 处理权限
							gj.jmxc(new Runnable(){
									@Override
									public void run()
									{
										gj.ts(msg);
										gj.gb();
									}
								});
							return;
						}
						
						Object foruminfo = jsonParser.hq(data, "foruminfo");
						Object today_sign_count = jsonParser.hq(data, "today_sign_count");
						Object sign = jsonParser.hq(data, "sign");
						
						Object name = jsonParser.hq(foruminfo, "name");
						Object threads = jsonParser.hq(foruminfo, "threads");
						Object posts = jsonParser.hq(foruminfo, "posts");
						String icon = String.valueOf(jsonParser.hq(foruminfo, "icon"));
						Object bangui = jsonParser.hq(foruminfo, "bangui");
						Object html = jsonParser.hq(foruminfo, "html");
						
						final JSONArray banzhulist = jsonParser.dxlb(data, "banzhuList");
						int s = jsonParser.cd(banzhulist);
						// Counts down from the last index, so moderators are added in reverse of
						// the server order: with three entries the indices run 2, 1, 0.
						while (s > 0)
						{
							s--;
							JSONObject dx = jsonParser.dx(banzhulist, s);
							Object username = jsonParser.hq(dx, "username");
							Object avatar = jsonParser.hq(dx, "avatar");
							
							bkspq.j(new int[]{-1,R.id.tx1}, new Object[]{username,avatar});
						}
						
						JSONArray topsList = jsonParser.dxlb(data, "forumtop");
						int topCount = jsonParser.cd(topsList);
						// Starts at -1 and is raised before use, so pinned threads are added in
						// server order, index 0 first.
						int xh = -1;
						while (topCount > 0)
						{
							xh++;
							topCount--;
							JSONObject dx = jsonParser.dx(topsList, xh);
							Object title = jsonParser.hq(dx, "title");
							// Integer.parseInt throws on missing or non-numeric text, which
							// abandons the whole header update, not just this row.
							int top = Integer.parseInt(String.valueOf(jsonParser.hq(dx, "top")));
							Object tid = jsonParser.hq(dx, "tid");
							String type = "置顶";
							// Only top 2 and top 1 get their own labels; every other number keeps
							// the plain 置顶 label.
							if (top == 2) {
								type = "全站置顶";
							} else if (top == 1) {
								type = "板块置顶";
							}
							String title$ = zf.th(title, "#MP4-#", "<font color=#E77471>【视频】</font>");
							topv7lbspq.j(new int[]{-1, R.id.wb1, R.id.wb2}, new Object[]{tid, "(html)" + title$, type});
						}
						// Anonymous classes can only capture final locals, hence these copies.
						// mSign holds the icon URL, while mSign$ holds the sign value.
						final Object mName = name;
						final Object mTodaySignCount = today_sign_count;
						final Object mSize = threads;
						final Object mPosters = posts;
						final String mSign = String.valueOf(icon);
						final Object mBangui = bangui;
						final Object mHtml = html;
						final Object mSign$ = sign;
						final v7lb.UserAdapter topv7lbspq$ = topv7lbspq;
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									// Both adapters were filled inside the Thread body and are
									// redrawn here together with the header text. The subtitle
									// reads like "帖子: 120 互动: 3400 签到: 15".
									topv7lbspq$.sx();
									bkspq.sx();
									// 板块名
									mBoardNameTextView.zf(mName);
									// 文本
									boardSubtitleTextView.zf("帖子: " + String.valueOf(mSize) + " 互动: " + String.valueOf(mPosters) + " 签到: " + String.valueOf(mTodaySignCount));
									// An empty or null bangui falls back to the html field; both
									// description views always show the same text.
									if (zf.dy(mBangui, "") || zf.dy(mBangui, (Object)null)) {
										descriptionTextView.zfhtml(mHtml);
										bannerDescriptionTextView.zfhtml(mHtml);
									} else {
										descriptionTextView.zfhtml(mBangui);
										bannerDescriptionTextView.zfhtml(mBangui);
									}
									// avatar is the value captured at the top of this method, not
									// a moderator avatar. Only when it is null or empty is the
									// board icon loaded into tx2, over the first load.
									if (zf.dy(avatar, (Object)null) || zf.dy(avatar, "")) {
										Glide.with(lei)
											.load(mSign)
											.thumbnail(0.2f)
											.diskCacheStrategy(DiskCacheStrategy.ALL)
											.into(st.tx(R.id.tx2).st);
									}
									// Accepts the sign value either as a boolean true or as the
									// text "true".
									if (zf.dy(mSign$, true) || zf.dy(mSign$, "true")) {
										st.tx(R.id.qdtx8).kjd("8");
									}
								}
							});
					} catch (Throwable e) {

					}
				}
			});
		// 悬浮按钮
		xfxx2 = st.tx(R.id.xfxx2);
		xfxx = st.xxbj(R.id.xfxx);
		// The same view that xfxx wraps; it gets the floating button look below.
		View fabView = st.xxbj(R.id.xfxx).st;
		fabView.setElevation(20f);
		GradientDrawable gd = new GradientDrawable();
		// Eight hex digits are read as ARGB, so "ff" makes this grey fully opaque.
		gd.setColor(Color.parseColor("#ff3a3939"));
		// The radius is clamped to half the shorter side, so any view up to 200 px on that side
		// gets fully rounded ends. The stroke has width 0, so its colour has no effect.
		gd.setCornerRadius(100f);
		gd.setStroke(0, Color.parseColor("#ffffff"));
		fabView.setBackground(gd);
		// Row binder for page 0 (热门). It reads the row data, then sets the badge, name colour,
		// medals, follow and like buttons, click targets, images and emoji, in that order. A throw
		// at any step skips every later step for that row. The next four binders repeat this code
		// and differ only in the page and adapter they use.
		v7lbspq0 = st.v7lb(hdct1gl[0], R.id.v7lb1).v7lbspq(slist.class, R.layout.slist, new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter u, int p, View v) {
					final sj.lb C = sj.lb(v);
					try{
					// num, level, gendera, bodfh and gid all go through Integer.parseInt. Missing
					// or non-numeric text ends the binding here, before any view is touched.
					int num = Integer.parseInt(String.valueOf(C.lbcfsj(-1)));
					final String img1 = String.valueOf(C.lbcfsj(-2));
					final String img2 = String.valueOf(C.lbcfsj(-3));
					final String img3 = String.valueOf(C.lbcfsj(-4));
					final String avatar = String.valueOf(C.lbcfsj(-5));
					final String bgimage = String.valueOf(C.lbcfsj(-8));
					final String tid = String.valueOf(C.lbcfsj(-9));
					final String signbg = String.valueOf(C.lbcfsj(-11));
					// Kept as an Object and later sent as "uid=" plus its string form, so a null
					// value is sent as "uid=null".
					final Object tduid = C.lbcfsj(-13);
					final int level = Integer.parseInt(String.valueOf(C.lbcfsj(-6)));
					int gendera = Integer.parseInt(String.valueOf(C.lbcfsj(-7)));
					final kp logkp = st.kp(v, R.id.kp14);
					final xxbj p1 = st.xxbj(v, R.id.xxbj2);
					final xxbj p2 = st.xxbj(v, R.id.xxbj4);
					final xxbj p3 = st.xxbj(v, R.id.xxbj5);
					final kp gkp = st.kp(v, R.id.kp10);
					final tx gic = st.tx(v, R.id.tx9);
					final xxbj addfriend = st.xxbj(v, R.id.xxbj7);
					final wb addfriendwb = st.wb(v, R.id.wb6);
					final Object mcardlist = C.lbcfsj(-999);
					int bodfh = Integer.parseInt(String.valueOf(C.lbcfsj(-1618)));
					int gid = Integer.parseInt(String.valueOf(C.lbcfsj(-4466)));
					// gid 0 clears the animated badge with "@null"; any other value builds the
					// file name, e.g. gid 12 gives "@B12.gif".
					if (gid == 0) {
						final dtt gif = st.dtt(v, R.id.dstt2);
						gif.kjd("8");
						gif.tx("@null");
					} else {
						st.dtt(v, R.id.dstt2).kjd("0");
						String gifp = "@B" + gid + ".gif";
						st.dtt(v, R.id.dstt2).tx(gifp);
					}
					// Only 5, 1 and 17 give wb3 the red colour; every other value gets "#333333".
					if (bodfh == 5 || bodfh == 1 || bodfh == 17) {
						st.wb(v, R.id.wb3).zfys("#ffea022c");
					} else {
						st.wb(v, R.id.wb3).zfys("#333333");
					}
					final v7lb cardlist = st.v7lb(v, R.id.v7lb1);
					// A null value, the text "null" or "[]" hides the medal list, and no medal
					// adapter is created for this row.
					if (zf.dy(mcardlist, (Object)null) || zf.dy(mcardlist , "null") || zf.dy(mcardlist , "[]")) {
						cardlist.kjd("8");
					} else {
						cardlist.kjd("0");
						final v7lb.UserAdapter mvlist = cardlist.v7lbspq(medals.class, R.layout.medals, new v7lb.OnUserAdapterView(){
								@Override
								public void getView(v7lb.UserAdapter u, int p, View v) {
									final String cardurl = String.valueOf(sj.lb(v).lbcfsj(-1));
									Glide.with(v)
										.load(cardurl)
										.thumbnail(0.2f)
										.diskCacheStrategy(DiskCacheStrategy.ALL)
										.into(st.tx(v, R.id.tx1).st);
								}
							});
						// 勋章格式有误时停止添加, 其余内容照常绘制
						try {
							// An entry with fewer than two parts throws at carinfo[1], which skips
							// sx and every later entry. The layout manager below sits outside this
							// try, so it is set either way.
							String[] CARD = zf.fg(mcardlist, ";");
							for (String CAR : CARD) {
								String CA = zf.qc(CAR, "[", "]");
								String[] carinfo = zf.fg(CA, ",");
								String cid = carinfo[0];
								String url = carinfo[1];
								mvlist.j(new int[]{-1,-2}, new String[]{cid, url});
							}
							mvlist.sx();
						} catch (Throwable e) {}
						// Same single sideways row as the moderator list, built fresh for each
						// bound row.
						GridLayoutManager g = new GridLayoutManager(lei, 1);
						g.setAutoMeasureEnabled(true);
						g.setOrientation(LinearLayoutManager.HORIZONTAL);
						cardlist.st.setLayoutManager(g);
					}
					addfriend.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// Read on the tap, before the request starts, and carried into the
								// reply handler.
								final int lbcfwz = C.lbcfwz();
								final String $url = wj.dqwb("$Appurl.txt") + "/friend/friend_state.html";
								final String[] $post = new String[] {"uid="+tduid};
								gj.xc(new Thread(){
										@Override
										public void run()
										{
											// A true result ends the thread before anything is
											// sent, and no message is shown.
											if (main.network_security()) {
												return;
											}
											String shuiyin = wl.hq($url, $post, "utf-8", null, true);
											try
											{
												zf.json lootjson = zf.json(shuiyin);
												final JSONObject json = lootjson.json;
												gj.jmxc(new Runnable(){
														@Override
														public void run()
														{
															// "添加成功" switches the wb6 label to 取消 and "删除"
															// switches it back to 关注. Anything else shows a
															// retry message and leaves the label as it was. Only
															// the 热门 and 最新 binders also play the firework here.
															if (zf.cz(json, "添加成功")) {
																new BezierFireworkAnim(lei).startAnim(addfriend.st);
																// Writes back to v7lbspq0, this page's own adapter;
																// each copied binder has to name its own adapter
																// field here.
																v7lbspq0.sz(lbcfwz,R.id.wb6,"取消");
																v7lbspq0.sx();
															} else if (zf.cz(json, "删除")) {
																new BezierFireworkAnim(lei).startAnim(addfriend.st);
																v7lbspq0.sz(lbcfwz,R.id.wb6,"关注");
																v7lbspq0.sx();
															} else {
																gj.ts("请稍候再试一下叭");
															}
														}
													});
											}
											catch (Throwable e)
											{}
										}
									});
							}
						});
					// Levels above 9 all show ic_lv9. Lower values go into the name as they are,
					// e.g. level 3 gives "@ic_lv3.png".
					if (level > 9) {
						st.tx(v, R.id.tx10).tx("@ic_lv9.png");
					} else {
						String lvpng = "@ic_lv"+level+".png";
						st.tx(v, R.id.tx10).tx(lvpng);
					}
					// An empty or null signbg falls back to "#ef6d11".
					if (zf.dy(signbg, (Object)null) || zf.dy(signbg, "")) {
						logkp.kpbjys("#ef6d11");
					} else {
						logkp.kpbjys(signbg);
					}
					final wb sswb = st.wb(v, R.id.wb8);
					final tx zantx = st.tx(v,R.id.tx13);
					// The key is "$." followed by tid, e.g. "$.1024". The same key is written
					// after a successful vote below, so the two must stay in step.
					if (wj.cz("$." + tid)) { // 点赞过了
						zantx.tx(R.mipmap.icon_comment_like_check);
					} else {
						zantx.tx(R.mipmap.icon_comment_like);
					}
					zantx.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// The count is read from wb8 when tapped and raised by one, e.g.
								// 41 becomes 42. It is only shown once the reply's info contains
								// 投票成功.
								final int dzanssl = Integer.parseInt(sswb.zf()) + 1;
								final String $url = wj.dqwb("$Appurl.txt") + "/?s=post/vote";
								// Form body of two fields, e.g. "type=thread1" and "id=1024".
								final String[] $post = new String[] {"type=thread1", "id=" + tid};
								gj.xc(new Thread(){
										@Override
										public void run()
										{
											C.lbcfwz();
											if (main.network_security()) {
												return;
											}
											try
											{
												String info = wl.hq($url, $post, "utf-8", null, true);
												zf.json json = zf.json(info);
												Object dzid = json.hq(json.json, "info");
												// Any other reply leaves the icon, the stored key
												// and the count unchanged.
												if (zf.cz(dzid, "投票成功")) {
													gj.jmxc(new Runnable(){
															@Override
															public void run()
															{
																// Icon, stored key, firework and count are updated
																// together, so a later rebind shows the voted icon
																// from the stored key.
																zantx.tx(R.mipmap.icon_comment_like_check);
																wj.xrwb("$." + tid, "");
																new BezierFireworkAnim(lei).startAnim(zantx.st);
																sswb.zf(dzanssl);
															}
														});
												}
											}
											catch (Throwable e)
											{}
										}
									});
							}
						});
					final tx myavatar = st.tx(v, R.id.tx4);
					final kp user = st.kp(v, R.id.kp1);
					final tx image1 = st.tx(v, R.id.tx5);
					final tx image2 = st.tx(v, R.id.tx6);
					final tx image3 = st.tx(v, R.id.tx7);
					final tx image4 = st.tx(v, R.id.tx8);
					final tx img = st.tx(v, R.id.tx2);
					// list_v opens the thread with tid and the poster avatar; the image views
					// below open tupianchakan with one of img1 to img3.
					final xxbj.ViewEvent cardclick = st.xxbj(v, R.id.list_v).sj;
					cardclick.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 跳帖子详情
								djxxbj(bankuaixiangqing.this, user.st, "au", tiezixiangqing.class, tid, avatar);
							}
						});
					img.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, img.st, "au", tupianchakan.class, img1);
							}
						});
					myavatar.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								dj(bankuaixiangqing.this, myavatar.st, "au", tupianchakan.class, img1);
							}
						});
					image1.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, image1.st, "au", tupianchakan.class, img2);
							}
						});
					image2.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, image2.st, "au", tupianchakan.class, img1);
							}
						});
					image3.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, image3.st, "au", tupianchakan.class, img2);
							}
						});
					image4.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, image4.st, "au", tupianchakan.class, img3);
							}
						});
					Glide.with(v)
						.load(avatar)
						.thumbnail(0.2f)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(st.tx(v, R.id.tx1).st);
					Glide.with(v)
						.load(bgimage)
						.thumbnail(0.2f)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(st.tx(v, R.id.tx3).st);
					if (gendera == 1) {
						gic.tx(R.mipmap.nan_icon3);
						gkp.kjd("0");
						gkp.kpbjys("#333333");
					} else if (gendera == 2) {
						gic.tx(R.mipmap.nv_icon3);
						gkp.kjd("0");
						gkp.kpbjys("#EB4F46");
					} else {
						gkp.kjd("8");
					}
					// num picks one of three image blocks: 1 uses tx2, 2 uses tx4 and tx5, and 3
					// or more uses tx6 to tx8. Zero or a negative value gives "8" to all three.
					// Only the first three image URLs are ever loaded. tx4 and tx5 are also the
					// views wrapped by myavatar and image1.
					if (num == 1) {
						p1.kjd("0");
						p2.kjd("8");
						p3.kjd("8");
						Glide.with(v)
							.load(img1)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx2).st);
					} else if (num == 2) {
						p1.kjd("8");
						p2.kjd("0");
						p3.kjd("8");
						Glide.with(v)
							.load(img1)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx4).st);
						Glide.with(v)
							.load(img2)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx5).st);
					} else if (num >= 3) {
						p1.kjd("8");
						p2.kjd("8");
						p3.kjd("0");
						Glide.with(v)
							.load(img1)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx6).st);
						Glide.with(v)
							.load(img2)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx7).st);
						Glide.with(v)
							.load(img3)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx8).st);
					} else {
						p1.kjd("8");
						p2.kjd("8");
						p3.kjd("8");
					}// 元素绘制完毕
					// 加载emoji
					final wb mWb = st.wb(v, R.id.wb2);
					String bbbb = mWb.zf();
					// The pattern below needs the "#[" marker to match anything, so the span pass
					// is skipped when this check fails.
					if (zf.cz(bbbb, "#[")) {
					SpannableString spannableString = new SpannableString(mWb.zf());
					// Lazily matches any characters, newlines included, between "#[" and "]#". For
					// example, "a#[x]#b#[y]#" gives two tokens, "#[x]#" and "#[y]#". The whole
					// pattern is group 1, so group(0) and start(1) to end(1) cover the same text,
					// markers included.
					Matcher matcher = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)").matcher(mWb.zf());
					while (matcher.find()) {
						String key = matcher.group(0);
						String s = zf.qc(key, "#[", "]#");
						Resources r = lei.getResources();
						// getIdentifier returns 0 when no mipmap has that name, so nothing is
						// decoded. The outer catch then ends the step before setText, and the text
						// keeps no images at all.
						Bitmap bmp = BitmapFactory.decodeResource(r, r.getIdentifier(s, "mipmap", lei.getPackageName()));
						int w = bmp.getWidth();
						int h = bmp.getHeight();
						int size = 55;
						Matrix matrix = new Matrix();
						// Each axis is scaled on its own to 55 px, so the aspect ratio is not
						// kept: a 110 by 88 bitmap scales by 0.5 and 0.625 to 55 by 55.
						matrix.postScale((float) size / w, (float) size / h);
						bmp = Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true);
						// The image covers the whole token, markers included; EXCLUSIVE_INCLUSIVE
						// would let the span grow over text inserted at its end.
						spannableString.setSpan(new ImageSpan(lei, bmp), matcher.start(1), matcher.end(1), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					}
					// The spanned copy replaces the text only after every token has been
					// processed.
					mWb.st.setText(spannableString);
					}
					}catch(Throwable e){}
				}
			});
			// Binder for page 1 (最新); same steps as the 热门 binder, with follow results written
			// back to v7lbspq.
			v7lbspq = st.v7lb(hdct1gl[1], R.id.v7lb1).v7lbspq(slist.class, R.layout.slist, new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter u, int p, View v) {
					final sj.lb C = sj.lb(v);
					try{
					int num = Integer.parseInt(String.valueOf(C.lbcfsj(-1)));
					final String img1 = String.valueOf(C.lbcfsj(-2));
					final String img2 = String.valueOf(C.lbcfsj(-3));
					final String img3 = String.valueOf(C.lbcfsj(-4));
					final String avatar = String.valueOf(C.lbcfsj(-5));
					final String bgimage = String.valueOf(C.lbcfsj(-8));
					final String tid = String.valueOf(C.lbcfsj(-9));
					final String signbg = String.valueOf(C.lbcfsj(-11));
					final Object tduid = C.lbcfsj(-13);
					final int level = Integer.parseInt(String.valueOf(C.lbcfsj(-6)));
					int gendera = Integer.parseInt(String.valueOf(C.lbcfsj(-7)));
					final kp logkp = st.kp(v, R.id.kp14);
					final xxbj p1 = st.xxbj(v, R.id.xxbj2);
					final xxbj p2 = st.xxbj(v, R.id.xxbj4);
					final xxbj p3 = st.xxbj(v, R.id.xxbj5);
					final kp gkp = st.kp(v, R.id.kp10);
					final tx gic = st.tx(v, R.id.tx9);
					final xxbj addfriend = st.xxbj(v, R.id.xxbj7);
					final wb addfriendwb = st.wb(v, R.id.wb6);
					final Object mcardlist = C.lbcfsj(-999);
					int bodfh = Integer.parseInt(String.valueOf(C.lbcfsj(-1618)));
					int gid = Integer.parseInt(String.valueOf(C.lbcfsj(-4466)));
					if (gid == 0) {
						final dtt gif = st.dtt(v, R.id.dstt2);
						gif.kjd("8");
						gif.tx("@null");
					} else {
						st.dtt(v, R.id.dstt2).kjd("0");
						String gifp = "@B" + gid + ".gif";
						st.dtt(v, R.id.dstt2).tx(gifp);
					}
					if (bodfh == 5 || bodfh == 1 || bodfh == 17) {
						st.wb(v, R.id.wb3).zfys("#ffea022c");
					} else {
						st.wb(v, R.id.wb3).zfys("#333333");
					}
					final v7lb cardlist = st.v7lb(v, R.id.v7lb1);
					if (zf.dy(mcardlist, (Object)null) || zf.dy(mcardlist , "null") || zf.dy(mcardlist , "[]")) {
						cardlist.kjd("8");
					} else {
						cardlist.kjd("0");
						final v7lb.UserAdapter mvlist = cardlist.v7lbspq(medals.class, R.layout.medals, new v7lb.OnUserAdapterView(){
								@Override
								public void getView(v7lb.UserAdapter u, int p, View v) {
									final String cardurl = String.valueOf(sj.lb(v).lbcfsj(-1));
									Glide.with(v)
										.load(cardurl)
										.thumbnail(0.2f)
										.diskCacheStrategy(DiskCacheStrategy.ALL)
										.into(st.tx(v, R.id.tx1).st);
								}
							});
						// 勋章格式有误时停止添加, 其余内容照常绘制
						try {
							String[] CARD = zf.fg(mcardlist, ";");
							for (String CAR : CARD) {
								String CA = zf.qc(CAR, "[", "]");
								String[] carinfo = zf.fg(CA, ",");
								String cid = carinfo[0];
								String url = carinfo[1];
								mvlist.j(new int[]{-1,-2}, new String[]{cid, url});
							}
							mvlist.sx();
						} catch (Throwable e) {}
						GridLayoutManager g = new GridLayoutManager(lei, 1);
						g.setAutoMeasureEnabled(true);
						g.setOrientation(LinearLayoutManager.HORIZONTAL);
						cardlist.st.setLayoutManager(g);
					}
					addfriend.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								final int lbcfwz = C.lbcfwz();
								final String $url = wj.dqwb("$Appurl.txt") + "/friend/friend_state.html";
								final String[] $post = new String[] {"uid="+tduid};
								gj.xc(new Thread(){
										@Override
										public void run()
										{
											if (main.network_security()) {
												return;
											}
											String shuiyin = wl.hq($url, $post, "utf-8", null, true);
											try
											{
												zf.json lootjson = zf.json(shuiyin);
												final JSONObject json = lootjson.json;
												gj.jmxc(new Runnable(){
														@Override
														public void run()
														{
															if (zf.cz(json, "添加成功")) {
																new BezierFireworkAnim(lei).startAnim(addfriend.st);
																// Must stay v7lbspq, the adapter this binder was
																// created for.
																v7lbspq.sz(lbcfwz,R.id.wb6,"取消");
																v7lbspq.sx();
															} else if (zf.cz(json, "删除")) {
																new BezierFireworkAnim(lei).startAnim(addfriend.st);
																v7lbspq.sz(lbcfwz,R.id.wb6,"关注");
																v7lbspq.sx();
															} else {
																gj.ts("请稍候再试一下叭");
															}
														}
													});
											}
											catch (Throwable e)
											{}
										}
									});
							}
						});
					if (level > 9) {
						st.tx(v, R.id.tx10).tx("@ic_lv9.png");
					} else {
						String lvpng = "@ic_lv"+level+".png";
						st.tx(v, R.id.tx10).tx(lvpng);
					}
					if (zf.dy(signbg, (Object)null) || zf.dy(signbg, "")) {
						logkp.kpbjys("#ef6d11");
					} else {
						logkp.kpbjys(signbg);
					}
					final wb sswb = st.wb(v, R.id.wb8);
					final tx zantx = st.tx(v,R.id.tx13);
					if (wj.cz("$." + tid)) { // 点赞过了
						zantx.tx(R.mipmap.icon_comment_like_check);
					} else {
						zantx.tx(R.mipmap.icon_comment_like);
					}
					zantx.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								final int dzanssl = Integer.parseInt(sswb.zf()) + 1;
								final String $url = wj.dqwb("$Appurl.txt") + "/?s=post/vote";
								final String[] $post = new String[] {"type=thread1", "id=" + tid};
								gj.xc(new Thread(){
										@Override
										public void run()
										{
											C.lbcfwz();
											if (main.network_security()) {
												return;
											}
											try
											{
												String info = wl.hq($url, $post, "utf-8", null, true);
												zf.json json = zf.json(info);
												Object dzid = json.hq(json.json, "info");
												if (zf.cz(dzid, "投票成功")) {
													gj.jmxc(new Runnable(){
															@Override
															public void run()
															{
																zantx.tx(R.mipmap.icon_comment_like_check);
																wj.xrwb("$." + tid, "");
																new BezierFireworkAnim(lei).startAnim(zantx.st);
																sswb.zf(dzanssl);
															}
														});
												}
											}
											catch (Throwable e)
											{}
										}
									});
							}
						});
					final tx myavatar = st.tx(v, R.id.tx4);
					final kp user = st.kp(v, R.id.kp1);
					final tx image1 = st.tx(v, R.id.tx5);
					final tx image2 = st.tx(v, R.id.tx6);
					final tx image3 = st.tx(v, R.id.tx7);
					final tx image4 = st.tx(v, R.id.tx8);
					final tx img = st.tx(v, R.id.tx2);
					final xxbj.ViewEvent cardclick = st.xxbj(v, R.id.list_v).sj;
					cardclick.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 跳帖子详情
								djxxbj(bankuaixiangqing.this, user.st, "au", tiezixiangqing.class, tid, avatar);
							}
						});
					img.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, img.st, "au", tupianchakan.class, img1);
							}
						});
					myavatar.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								dj(bankuaixiangqing.this, myavatar.st, "au", tupianchakan.class, img1);
							}
						});
					image1.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, image1.st, "au", tupianchakan.class, img2);
							}
						});
					image2.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, image2.st, "au", tupianchakan.class, img1);
							}
						});
					image3.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, image3.st, "au", tupianchakan.class, img2);
							}
						});
					image4.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, image4.st, "au", tupianchakan.class, img3);
							}
						});
					Glide.with(v)
						.load(avatar)
						.thumbnail(0.2f)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(st.tx(v, R.id.tx1).st);
					Glide.with(v)
						.load(bgimage)
						.thumbnail(0.2f)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(st.tx(v, R.id.tx3).st);
					if (gendera == 1) {
						gic.tx(R.mipmap.nan_icon3);
						gkp.kjd("0");
						gkp.kpbjys("#333333");
					} else if (gendera == 2) {
						gic.tx(R.mipmap.nv_icon3);
						gkp.kjd("0");
						gkp.kpbjys("#EB4F46");
					} else {
						gkp.kjd("8");
					}
					if (num == 1) {
						p1.kjd("0");
						p2.kjd("8");
						p3.kjd("8");
						Glide.with(v)
							.load(img1)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx2).st);
					} else if (num == 2) {
						p1.kjd("8");
						p2.kjd("0");
						p3.kjd("8");
						Glide.with(v)
							.load(img1)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx4).st);
						Glide.with(v)
							.load(img2)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx5).st);
					} else if (num >= 3) {
						p1.kjd("8");
						p2.kjd("8");
						p3.kjd("0");
						Glide.with(v)
							.load(img1)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx6).st);
						Glide.with(v)
							.load(img2)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx7).st);
						Glide.with(v)
							.load(img3)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx8).st);
					} else {
						p1.kjd("8");
						p2.kjd("8");
						p3.kjd("8");
					}// 元素绘制完毕
					// 加载emoji
					final wb mWb = st.wb(v, R.id.wb2);
					String bbbb = mWb.zf();
					if (zf.cz(bbbb, "#[")) {
					SpannableString spannableString = new SpannableString(mWb.zf());
					Matcher matcher = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)").matcher(mWb.zf());
					while (matcher.find()) {
						String key = matcher.group(0);
						String s = zf.qc(key, "#[", "]#");
						Resources r = lei.getResources();
						Bitmap bmp = BitmapFactory.decodeResource(r, r.getIdentifier(s, "mipmap", lei.getPackageName()));
						int w = bmp.getWidth();
						int h = bmp.getHeight();
						int size = 55;
						Matrix matrix = new Matrix();
						matrix.postScale((float) size / w, (float) size / h);
						bmp = Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true);
						spannableString.setSpan(new ImageSpan(lei, bmp), matcher.start(1), matcher.end(1), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					}
					mWb.st.setText(spannableString);
					}
					}catch(Throwable e){}
				}
			});
			// Binder for page 2 (待回复); follow results go to v7lbspq2, and no firework plays on
			// follow.
			v7lbspq2 = st.v7lb(hdct1gl[2], R.id.v7lb1).v7lbspq(slist.class, R.layout.slist, new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter u, int p, View v) {
					final sj.lb C = sj.lb(v);
					try{
					int num = Integer.parseInt(String.valueOf(C.lbcfsj(-1)));
					final String img1 = String.valueOf(C.lbcfsj(-2));
					final String img2 = String.valueOf(C.lbcfsj(-3));
					final String img3 = String.valueOf(C.lbcfsj(-4));
					final String avatar = String.valueOf(C.lbcfsj(-5));
					final String bgimage = String.valueOf(C.lbcfsj(-8));
					final String tid = String.valueOf(C.lbcfsj(-9));
					final String signbg = String.valueOf(C.lbcfsj(-11));
					final Object tduid = C.lbcfsj(-13);
					final int level = Integer.parseInt(String.valueOf(C.lbcfsj(-6)));
					int gendera = Integer.parseInt(String.valueOf(C.lbcfsj(-7)));
					final kp logkp = st.kp(v, R.id.kp14);
					final xxbj p1 = st.xxbj(v, R.id.xxbj2);
					final xxbj p2 = st.xxbj(v, R.id.xxbj4);
					final xxbj p3 = st.xxbj(v, R.id.xxbj5);
					final kp gkp = st.kp(v, R.id.kp10);
					final tx gic = st.tx(v, R.id.tx9);
					final xxbj addfriend = st.xxbj(v, R.id.xxbj7);
					final wb addfriendwb = st.wb(v, R.id.wb6);
					final Object mcardlist = C.lbcfsj(-999);
					int bodfh = Integer.parseInt(String.valueOf(C.lbcfsj(-1618)));
					int gid = Integer.parseInt(String.valueOf(C.lbcfsj(-4466)));
					if (gid == 0) {
						final dtt gif = st.dtt(v, R.id.dstt2);
						gif.kjd("8");
						gif.tx("@null");
					} else {
						st.dtt(v, R.id.dstt2).kjd("0");
						String gifp = "@B" + gid + ".gif";
						st.dtt(v, R.id.dstt2).tx(gifp);
					}
					if (bodfh == 5 || bodfh == 1 || bodfh == 17) {
						st.wb(v, R.id.wb3).zfys("#ffea022c");
					} else {
						st.wb(v, R.id.wb3).zfys("#333333");
					}
					final v7lb cardlist = st.v7lb(v, R.id.v7lb1);
					if (zf.dy(mcardlist, (Object)null) || zf.dy(mcardlist , "null") || zf.dy(mcardlist , "[]")) {
						cardlist.kjd("8");
					} else {
						cardlist.kjd("0");
						final v7lb.UserAdapter mvlist = cardlist.v7lbspq(medals.class, R.layout.medals, new v7lb.OnUserAdapterView(){
								@Override
								public void getView(v7lb.UserAdapter u, int p, View v) {
									final String cardurl = String.valueOf(sj.lb(v).lbcfsj(-1));
									Glide.with(v)
										.load(cardurl)
										.thumbnail(0.2f)
										.diskCacheStrategy(DiskCacheStrategy.ALL)
										.into(st.tx(v, R.id.tx1).st);
								}
							});
						// 勋章格式有误时停止添加, 其余内容照常绘制
						try {
							String[] CARD = zf.fg(mcardlist, ";");
							for (String CAR : CARD) {
								String CA = zf.qc(CAR, "[", "]");
								String[] carinfo = zf.fg(CA, ",");
								String cid = carinfo[0];
								String url = carinfo[1];
								mvlist.j(new int[]{-1,-2}, new String[]{cid, url});
							}
							mvlist.sx();
						} catch (Throwable e) {}
						GridLayoutManager g = new GridLayoutManager(lei, 1);
						g.setAutoMeasureEnabled(true);
						g.setOrientation(LinearLayoutManager.HORIZONTAL);
						cardlist.st.setLayoutManager(g);
					}
					addfriend.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								final int lbcfwz = C.lbcfwz();
								final String $url = wj.dqwb("$Appurl.txt") + "/friend/friend_state.html";
								final String[] $post = new String[] {"uid="+tduid};
								gj.xc(new Thread(){
										@Override
										public void run()
										{
											if (main.network_security()) {
												return;
											}
											String shuiyin = wl.hq($url, $post, "utf-8", null, true);
											try
											{
												zf.json lootjson = zf.json(shuiyin);
												final JSONObject json = lootjson.json;
												gj.jmxc(new Runnable(){
														@Override
														public void run()
														{
															if (zf.cz(json, "添加成功")) {
																// Must stay v7lbspq2, the adapter this binder was
																// created for.
																v7lbspq2.sz(lbcfwz,R.id.wb6,"取消");
																v7lbspq2.sx();
															} else if (zf.cz(json, "删除")) {
																v7lbspq2.sz(lbcfwz,R.id.wb6,"关注");
																v7lbspq2.sx();
															} else {
																gj.ts("请稍候再试一下叭");
															}
														}
													});
											}
											catch (Throwable e)
											{}
										}
									});
							}
						});
					if (level > 9) {
						st.tx(v, R.id.tx10).tx("@ic_lv9.png");
					} else {
						String lvpng = "@ic_lv"+level+".png";
						st.tx(v, R.id.tx10).tx(lvpng);
					}
					if (zf.dy(signbg, (Object)null) || zf.dy(signbg, "")) {
						logkp.kpbjys("#ef6d11");
					} else {
						logkp.kpbjys(signbg);
					}
					final wb sswb = st.wb(v, R.id.wb8);
					final tx zantx = st.tx(v,R.id.tx13);
					if (wj.cz("$." + tid)) { // 点赞过了
						zantx.tx(R.mipmap.icon_comment_like_check);
					} else {
						zantx.tx(R.mipmap.icon_comment_like);
					}
					zantx.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								final int dzanssl = Integer.parseInt(sswb.zf()) + 1;
								final String $url = wj.dqwb("$Appurl.txt") + "/?s=post/vote";
								final String[] $post = new String[] {"type=thread1", "id=" + tid};
								gj.xc(new Thread(){
										@Override
										public void run()
										{
											C.lbcfwz();
											if (main.network_security()) {
												return;
											}
											try
											{
												String info = wl.hq($url, $post, "utf-8", null, true);
												zf.json json = zf.json(info);
												Object dzid = json.hq(json.json, "info");
												if (zf.cz(dzid, "投票成功")) {
													gj.jmxc(new Runnable(){
															@Override
															public void run()
															{
																zantx.tx(R.mipmap.icon_comment_like_check);
																wj.xrwb("$." + tid, "");
																new BezierFireworkAnim(lei).startAnim(zantx.st);
																sswb.zf(dzanssl);
															}
														});
												}
											}
											catch (Throwable e)
											{}
										}
									});
							}
						});
					final tx myavatar = st.tx(v, R.id.tx4);
					final kp user = st.kp(v, R.id.kp1);
					final tx image1 = st.tx(v, R.id.tx5);
					final tx image2 = st.tx(v, R.id.tx6);
					final tx image3 = st.tx(v, R.id.tx7);
					final tx image4 = st.tx(v, R.id.tx8);
					final tx img = st.tx(v, R.id.tx2);
					final xxbj.ViewEvent cardclick = st.xxbj(v, R.id.list_v).sj;
					cardclick.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 跳帖子详情
								djxxbj(bankuaixiangqing.this, user.st, "au", tiezixiangqing.class, tid, avatar);
							}
						});
					img.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, img.st, "au", tupianchakan.class, img1);
							}
						});
					myavatar.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								dj(bankuaixiangqing.this, myavatar.st, "au", tupianchakan.class, img1);
							}
						});
					image1.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, image1.st, "au", tupianchakan.class, img2);
							}
						});
					image2.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, image2.st, "au", tupianchakan.class, img1);
							}
						});
					image3.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, image3.st, "au", tupianchakan.class, img2);
							}
						});
					image4.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, image4.st, "au", tupianchakan.class, img3);
							}
						});
					Glide.with(v)
						.load(avatar)
						.thumbnail(0.2f)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(st.tx(v, R.id.tx1).st);
					Glide.with(v)
						.load(bgimage)
						.thumbnail(0.2f)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(st.tx(v, R.id.tx3).st);
					if (gendera == 1) {
						gic.tx(R.mipmap.nan_icon3);
						gkp.kjd("0");
						gkp.kpbjys("#333333");
					} else if (gendera == 2) {
						gic.tx(R.mipmap.nv_icon3);
						gkp.kjd("0");
						gkp.kpbjys("#EB4F46");
					} else {
						gkp.kjd("8");
					}
					if (num == 1) {
						p1.kjd("0");
						p2.kjd("8");
						p3.kjd("8");
						Glide.with(v)
							.load(img1)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx2).st);
					} else if (num == 2) {
						p1.kjd("8");
						p2.kjd("0");
						p3.kjd("8");
						Glide.with(v)
							.load(img1)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx4).st);
						Glide.with(v)
							.load(img2)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx5).st);
					} else if (num >= 3) {
						p1.kjd("8");
						p2.kjd("8");
						p3.kjd("0");
						Glide.with(v)
							.load(img1)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx6).st);
						Glide.with(v)
							.load(img2)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx7).st);
						Glide.with(v)
							.load(img3)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx8).st);
					} else {
						p1.kjd("8");
						p2.kjd("8");
						p3.kjd("8");
					}// 元素绘制完毕
					// 加载emoji
					final wb mWb = st.wb(v, R.id.wb2);
					String bbbb = mWb.zf();
					if (zf.cz(bbbb, "#[")) {
					SpannableString spannableString = new SpannableString(mWb.zf());
					Matcher matcher = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)").matcher(mWb.zf());
					while (matcher.find()) {
						String key = matcher.group(0);
						String s = zf.qc(key, "#[", "]#");
						Resources r = lei.getResources();
						Bitmap bmp = BitmapFactory.decodeResource(r, r.getIdentifier(s, "mipmap", lei.getPackageName()));
						int w = bmp.getWidth();
						int h = bmp.getHeight();
						int size = 55;
						Matrix matrix = new Matrix();
						matrix.postScale((float) size / w, (float) size / h);
						bmp = Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true);
						spannableString.setSpan(new ImageSpan(lei, bmp), matcher.start(1), matcher.end(1), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					}
					mWb.st.setText(spannableString);
					}
					}catch(Throwable e){}
				}
			});
			// Binder for page 3, the huifu layout; follow results go to v7lbspq33, without the
			// firework.
			v7lbspq33 = st.v7lb(hdct1gl[3], R.id.v7lb1).v7lbspq(slist.class, R.layout.slist, new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter u, int p, View v) {
					final sj.lb C = sj.lb(v);
					try{
					int num = Integer.parseInt(String.valueOf(C.lbcfsj(-1)));
					final String img1 = String.valueOf(C.lbcfsj(-2));
					final String img2 = String.valueOf(C.lbcfsj(-3));
					final String img3 = String.valueOf(C.lbcfsj(-4));
					final String avatar = String.valueOf(C.lbcfsj(-5));
					final String bgimage = String.valueOf(C.lbcfsj(-8));
					final String tid = String.valueOf(C.lbcfsj(-9));
					final String signbg = String.valueOf(C.lbcfsj(-11));
					final Object tduid = C.lbcfsj(-13);
					final int level = Integer.parseInt(String.valueOf(C.lbcfsj(-6)));
					int gendera = Integer.parseInt(String.valueOf(C.lbcfsj(-7)));
					final kp logkp = st.kp(v, R.id.kp14);
					final xxbj p1 = st.xxbj(v, R.id.xxbj2);
					final xxbj p2 = st.xxbj(v, R.id.xxbj4);
					final xxbj p3 = st.xxbj(v, R.id.xxbj5);
					final kp gkp = st.kp(v, R.id.kp10);
					final tx gic = st.tx(v, R.id.tx9);
					final xxbj addfriend = st.xxbj(v, R.id.xxbj7);
					final wb addfriendwb = st.wb(v, R.id.wb6);
					final Object mcardlist = C.lbcfsj(-999);
					int bodfh = Integer.parseInt(String.valueOf(C.lbcfsj(-1618)));
					int gid = Integer.parseInt(String.valueOf(C.lbcfsj(-4466)));
					if (gid == 0) {
						final dtt gif = st.dtt(v, R.id.dstt2);
						gif.kjd("8");
						gif.tx("@null");
					} else {
						st.dtt(v, R.id.dstt2).kjd("0");
						String gifp = "@B" + gid + ".gif";
						st.dtt(v, R.id.dstt2).tx(gifp);
					}
					if (bodfh == 5 || bodfh == 1 || bodfh == 17) {
						st.wb(v, R.id.wb3).zfys("#ffea022c");
					} else {
						st.wb(v, R.id.wb3).zfys("#333333");
					}
					final v7lb cardlist = st.v7lb(v, R.id.v7lb1);
					if (zf.dy(mcardlist, (Object)null) || zf.dy(mcardlist , "null") || zf.dy(mcardlist , "[]")) {
						cardlist.kjd("8");
					} else {
						cardlist.kjd("0");
						final v7lb.UserAdapter mvlist = cardlist.v7lbspq(medals.class, R.layout.medals, new v7lb.OnUserAdapterView(){
								@Override
								public void getView(v7lb.UserAdapter u, int p, View v) {
									final String cardurl = String.valueOf(sj.lb(v).lbcfsj(-1));
									Glide.with(v)
										.load(cardurl)
										.thumbnail(0.2f)
										.diskCacheStrategy(DiskCacheStrategy.ALL)
										.into(st.tx(v, R.id.tx1).st);
								}
							});
						// 勋章格式有误时停止添加, 其余内容照常绘制
						try {
							String[] CARD = zf.fg(mcardlist, ";");
							for (String CAR : CARD) {
								String CA = zf.qc(CAR, "[", "]");
								String[] carinfo = zf.fg(CA, ",");
								String cid = carinfo[0];
								String url = carinfo[1];
								mvlist.j(new int[]{-1,-2}, new String[]{cid, url});
							}
							mvlist.sx();
						} catch (Throwable e) {}
						GridLayoutManager g = new GridLayoutManager(lei, 1);
						g.setAutoMeasureEnabled(true);
						g.setOrientation(LinearLayoutManager.HORIZONTAL);
						cardlist.st.setLayoutManager(g);
					}
					addfriend.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								final int lbcfwz = C.lbcfwz();
								final String $url = wj.dqwb("$Appurl.txt") + "/friend/friend_state.html";
								final String[] $post = new String[] {"uid="+tduid};
								gj.xc(new Thread(){
										@Override
										public void run()
										{
											if (main.network_security()) {
												return;
											}
											String shuiyin = wl.hq($url, $post, "utf-8", null, true);
											try
											{
												zf.json lootjson = zf.json(shuiyin);
												final JSONObject json = lootjson.json;
												gj.jmxc(new Runnable(){
														@Override
														public void run()
														{
															if (zf.cz(json, "添加成功")) {
																// Must stay v7lbspq33, the adapter this binder was
																// created for.
																v7lbspq33.sz(lbcfwz,R.id.wb6,"取消");
																v7lbspq33.sx();
															} else if (zf.cz(json, "删除")) {
																v7lbspq33.sz(lbcfwz,R.id.wb6,"关注");
																v7lbspq33.sx();
															} else {
																gj.ts("请稍候再试一下叭");
															}
														}
													});
											}
											catch (Throwable e)
											{}
										}
									});
							}
						});
					if (level > 9) {
						st.tx(v, R.id.tx10).tx("@ic_lv9.png");
					} else {
						String lvpng = "@ic_lv"+level+".png";
						st.tx(v, R.id.tx10).tx(lvpng);
					}
					if (zf.dy(signbg, (Object)null) || zf.dy(signbg, "")) {
						logkp.kpbjys("#ef6d11");
					} else {
						logkp.kpbjys(signbg);
					}
					final wb sswb = st.wb(v, R.id.wb8);
					final tx zantx = st.tx(v,R.id.tx13);
					if (wj.cz("$." + tid)) { // 点赞过了
						zantx.tx(R.mipmap.icon_comment_like_check);
					} else {
						zantx.tx(R.mipmap.icon_comment_like);
					}
					zantx.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								final int dzanssl = Integer.parseInt(sswb.zf()) + 1;
								final String $url = wj.dqwb("$Appurl.txt") + "/?s=post/vote";
								final String[] $post = new String[] {"type=thread1", "id=" + tid};
								gj.xc(new Thread(){
										@Override
										public void run()
										{
											C.lbcfwz();
											if (main.network_security()) {
												return;
											}
											try
											{
												String info = wl.hq($url, $post, "utf-8", null, true);
												zf.json json = zf.json(info);
												Object dzid = json.hq(json.json, "info");
												if (zf.cz(dzid, "投票成功")) {
													gj.jmxc(new Runnable(){
															@Override
															public void run()
															{
																zantx.tx(R.mipmap.icon_comment_like_check);
																wj.xrwb("$." + tid, "");
																new BezierFireworkAnim(lei).startAnim(zantx.st);
																sswb.zf(dzanssl);
															}
														});
												}
											}
											catch (Throwable e)
											{}
										}
									});
							}
						});
					final tx myavatar = st.tx(v, R.id.tx4);
					final kp user = st.kp(v, R.id.kp1);
					final tx image1 = st.tx(v, R.id.tx5);
					final tx image2 = st.tx(v, R.id.tx6);
					final tx image3 = st.tx(v, R.id.tx7);
					final tx image4 = st.tx(v, R.id.tx8);
					final tx img = st.tx(v, R.id.tx2);
					final xxbj.ViewEvent cardclick = st.xxbj(v, R.id.list_v).sj;
					cardclick.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 跳帖子详情
								djxxbj(bankuaixiangqing.this, user.st, "au", tiezixiangqing.class, tid, avatar);
							}
						});
					img.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, img.st, "au", tupianchakan.class, img1);
							}
						});
					myavatar.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								dj(bankuaixiangqing.this, myavatar.st, "au", tupianchakan.class, img1);
							}
						});
					image1.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, image1.st, "au", tupianchakan.class, img2);
							}
						});
					image2.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, image2.st, "au", tupianchakan.class, img1);
							}
						});
					image3.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, image3.st, "au", tupianchakan.class, img2);
							}
						});
					image4.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, image4.st, "au", tupianchakan.class, img3);
							}
						});
					Glide.with(v)
						.load(avatar)
						.thumbnail(0.2f)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(st.tx(v, R.id.tx1).st);
					Glide.with(v)
						.load(bgimage)
						.thumbnail(0.2f)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(st.tx(v, R.id.tx3).st);
					if (gendera == 1) {
						gic.tx(R.mipmap.nan_icon3);
						gkp.kjd("0");
						gkp.kpbjys("#333333");
					} else if (gendera == 2) {
						gic.tx(R.mipmap.nv_icon3);
						gkp.kjd("0");
						gkp.kpbjys("#EB4F46");
					} else {
						gkp.kjd("8");
					}
					if (num == 1) {
						p1.kjd("0");
						p2.kjd("8");
						p3.kjd("8");
						Glide.with(v)
							.load(img1)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx2).st);
					} else if (num == 2) {
						p1.kjd("8");
						p2.kjd("0");
						p3.kjd("8");
						Glide.with(v)
							.load(img1)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx4).st);
						Glide.with(v)
							.load(img2)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx5).st);
					} else if (num >= 3) {
						p1.kjd("8");
						p2.kjd("8");
						p3.kjd("0");
						Glide.with(v)
							.load(img1)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx6).st);
						Glide.with(v)
							.load(img2)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx7).st);
						Glide.with(v)
							.load(img3)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx8).st);
					} else {
						p1.kjd("8");
						p2.kjd("8");
						p3.kjd("8");
					}// 元素绘制完毕
					// 加载emoji
					final wb mWb = st.wb(v, R.id.wb2);
					String bbbb = mWb.zf();
					if (zf.cz(bbbb, "#[")) {
					SpannableString spannableString = new SpannableString(mWb.zf());
					Matcher matcher = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)").matcher(mWb.zf());
					while (matcher.find()) {
						String key = matcher.group(0);
						String s = zf.qc(key, "#[", "]#");
						Resources r = lei.getResources();
						Bitmap bmp = BitmapFactory.decodeResource(r, r.getIdentifier(s, "mipmap", lei.getPackageName()));
						int w = bmp.getWidth();
						int h = bmp.getHeight();
						int size = 55;
						Matrix matrix = new Matrix();
						matrix.postScale((float) size / w, (float) size / h);
						bmp = Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true);
						spannableString.setSpan(new ImageSpan(lei, bmp), matcher.start(1), matcher.end(1), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					}
					mWb.st.setText(spannableString);
					}
					}catch(Throwable e){}
				}
			});
			// Binder for page 4 (精华); follow results go to v7lbspq4, without the firework.
			v7lbspq4 = st.v7lb(hdct1gl[4], R.id.v7lb1).v7lbspq(slist.class, R.layout.slist, new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter u, int p, View v) {
					final sj.lb C = sj.lb(v);
					try{
					int num = Integer.parseInt(String.valueOf(C.lbcfsj(-1)));
					final String img1 = String.valueOf(C.lbcfsj(-2));
					final String img2 = String.valueOf(C.lbcfsj(-3));
					final String img3 = String.valueOf(C.lbcfsj(-4));
					final String avatar = String.valueOf(C.lbcfsj(-5));
					final String bgimage = String.valueOf(C.lbcfsj(-8));
					final String tid = String.valueOf(C.lbcfsj(-9));
					final String signbg = String.valueOf(C.lbcfsj(-11));
					final Object tduid = C.lbcfsj(-13);
					final int level = Integer.parseInt(String.valueOf(C.lbcfsj(-6)));
					int gendera = Integer.parseInt(String.valueOf(C.lbcfsj(-7)));
					final kp logkp = st.kp(v, R.id.kp14);
					final xxbj p1 = st.xxbj(v, R.id.xxbj2);
					final xxbj p2 = st.xxbj(v, R.id.xxbj4);
					final xxbj p3 = st.xxbj(v, R.id.xxbj5);
					final kp gkp = st.kp(v, R.id.kp10);
					final tx gic = st.tx(v, R.id.tx9);
					final xxbj addfriend = st.xxbj(v, R.id.xxbj7);
					final wb addfriendwb = st.wb(v, R.id.wb6);
					final Object mcardlist = C.lbcfsj(-999);
					int bodfh = Integer.parseInt(String.valueOf(C.lbcfsj(-1618)));
					int gid = Integer.parseInt(String.valueOf(C.lbcfsj(-4466)));
					if (gid == 0) {
						final dtt gif = st.dtt(v, R.id.dstt2);
						gif.kjd("8");
						gif.tx("@null");
					} else {
						st.dtt(v, R.id.dstt2).kjd("0");
						String gifp = "@B" + gid + ".gif";
						st.dtt(v, R.id.dstt2).tx(gifp);
					}
					if (bodfh == 5 || bodfh == 1 || bodfh == 17) {
						st.wb(v, R.id.wb3).zfys("#ffea022c");
					} else {
						st.wb(v, R.id.wb3).zfys("#333333");
					}
					final v7lb cardlist = st.v7lb(v, R.id.v7lb1);
					if (zf.dy(mcardlist, (Object)null) || zf.dy(mcardlist , "null") || zf.dy(mcardlist , "[]")) {
						cardlist.kjd("8");
					} else {
						cardlist.kjd("0");
						final v7lb.UserAdapter mvlist = cardlist.v7lbspq(medals.class, R.layout.medals, new v7lb.OnUserAdapterView(){
								@Override
								public void getView(v7lb.UserAdapter u, int p, View v) {
									final String cardurl = String.valueOf(sj.lb(v).lbcfsj(-1));
									Glide.with(v)
										.load(cardurl)
										.thumbnail(0.2f)
										.diskCacheStrategy(DiskCacheStrategy.ALL)
										.into(st.tx(v, R.id.tx1).st);
								}
							});
						// 勋章格式有误时停止添加, 其余内容照常绘制
						try {
							String[] CARD = zf.fg(mcardlist, ";");
							for (String CAR : CARD) {
								String CA = zf.qc(CAR, "[", "]");
								String[] carinfo = zf.fg(CA, ",");
								String cid = carinfo[0];
								String url = carinfo[1];
								mvlist.j(new int[]{-1,-2}, new String[]{cid, url});
							}
							mvlist.sx();
						} catch (Throwable e) {}
						GridLayoutManager g = new GridLayoutManager(lei, 1);
						g.setAutoMeasureEnabled(true);
						g.setOrientation(LinearLayoutManager.HORIZONTAL);
						cardlist.st.setLayoutManager(g);
					}
					addfriend.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								final int lbcfwz = C.lbcfwz();
								final String $url = wj.dqwb("$Appurl.txt") + "/friend/friend_state.html";
								final String[] $post = new String[] {"uid="+tduid};
								gj.xc(new Thread(){
										@Override
										public void run()
										{
											if (main.network_security()) {
												return;
											}
											String shuiyin = wl.hq($url, $post, "utf-8", null, true);
											try
											{
												zf.json lootjson = zf.json(shuiyin);
												final JSONObject json = lootjson.json;
												gj.jmxc(new Runnable(){
														@Override
														public void run()
														{
															if (zf.cz(json, "添加成功")) {
																// Must stay v7lbspq4, the adapter this binder was
																// created for.
																v7lbspq4.sz(lbcfwz,R.id.wb6,"取消");
																v7lbspq4.sx();
															} else if (zf.cz(json, "删除")) {
																v7lbspq4.sz(lbcfwz,R.id.wb6,"关注");
																v7lbspq4.sx();
															} else {
																gj.ts("请稍候再试一下叭");
															}
														}
													});
											}
											catch (Throwable e)
											{}
										}
									});
							}
						});
					if (level > 9) {
						st.tx(v, R.id.tx10).tx("@ic_lv9.png");
					} else {
						String lvpng = "@ic_lv"+level+".png";
						st.tx(v, R.id.tx10).tx(lvpng);
					}
					if (zf.dy(signbg, (Object)null) || zf.dy(signbg, "")) {
						logkp.kpbjys("#ef6d11");
					} else {
						logkp.kpbjys(signbg);
					}
					final wb sswb = st.wb(v, R.id.wb8);
					final tx zantx = st.tx(v,R.id.tx13);
					if (wj.cz("$." + tid)) { // 点赞过了
						zantx.tx(R.mipmap.icon_comment_like_check);
					} else {
						zantx.tx(R.mipmap.icon_comment_like);
					}
					zantx.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								final int dzanssl = Integer.parseInt(sswb.zf()) + 1;
								final String $url = wj.dqwb("$Appurl.txt") + "/?s=post/vote";
								final String[] $post = new String[] {"type=thread1", "id=" + tid};
								gj.xc(new Thread(){
										@Override
										public void run()
										{
											C.lbcfwz();
											if (main.network_security()) {
												return;
											}
											try
											{
												String info = wl.hq($url, $post, "utf-8", null, true);
												zf.json json = zf.json(info);
												Object dzid = json.hq(json.json, "info");
												if (zf.cz(dzid, "投票成功")) {
													gj.jmxc(new Runnable(){
															@Override
															public void run()
															{
																zantx.tx(R.mipmap.icon_comment_like_check);
																wj.xrwb("$." + tid, "");
																new BezierFireworkAnim(lei).startAnim(zantx.st);
																sswb.zf(dzanssl);
															}
														});
												}
											}
											catch (Throwable e)
											{}
										}
									});
							}
						});
					final tx myavatar = st.tx(v, R.id.tx4);
					final kp user = st.kp(v, R.id.kp1);
					final tx image1 = st.tx(v, R.id.tx5);
					final tx image2 = st.tx(v, R.id.tx6);
					final tx image3 = st.tx(v, R.id.tx7);
					final tx image4 = st.tx(v, R.id.tx8);
					final tx img = st.tx(v, R.id.tx2);
					final xxbj.ViewEvent cardclick = st.xxbj(v, R.id.list_v).sj;
					cardclick.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 跳帖子详情
								djxxbj(bankuaixiangqing.this, user.st, "au", tiezixiangqing.class, tid, avatar);
							}
						});
					img.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, img.st, "au", tupianchakan.class, img1);
							}
						});
					myavatar.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								dj(bankuaixiangqing.this, myavatar.st, "au", tupianchakan.class, img1);
							}
						});
					image1.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, image1.st, "au", tupianchakan.class, img2);
							}
						});
					image2.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, image2.st, "au", tupianchakan.class, img1);
							}
						});
					image3.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, image3.st, "au", tupianchakan.class, img2);
							}
						});
					image4.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 图片查看
								dj(bankuaixiangqing.this, image4.st, "au", tupianchakan.class, img3);
							}
						});
					Glide.with(v)
						.load(avatar)
						.thumbnail(0.2f)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(st.tx(v, R.id.tx1).st);
					Glide.with(v)
						.load(bgimage)
						.thumbnail(0.2f)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(st.tx(v, R.id.tx3).st);
					if (gendera == 1) {
						gic.tx(R.mipmap.nan_icon3);
						gkp.kjd("0");
						gkp.kpbjys("#333333");
					} else if (gendera == 2) {
						gic.tx(R.mipmap.nv_icon3);
						gkp.kjd("0");
						gkp.kpbjys("#EB4F46");
					} else {
						gkp.kjd("8");
					}
					if (num == 1) {
						p1.kjd("0");
						p2.kjd("8");
						p3.kjd("8");
						Glide.with(v)
							.load(img1)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx2).st);
					} else if (num == 2) {
						p1.kjd("8");
						p2.kjd("0");
						p3.kjd("8");
						Glide.with(v)
							.load(img1)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx4).st);
						Glide.with(v)
							.load(img2)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx5).st);
					} else if (num >= 3) {
						p1.kjd("8");
						p2.kjd("8");
						p3.kjd("0");
						Glide.with(v)
							.load(img1)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx6).st);
						Glide.with(v)
							.load(img2)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx7).st);
						Glide.with(v)
							.load(img3)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(v, R.id.tx8).st);
					} else {
						p1.kjd("8");
						p2.kjd("8");
						p3.kjd("8");
					}// 元素绘制完毕
					// 加载emoji
					final wb mWb = st.wb(v, R.id.wb2);
					String bbbb = mWb.zf();
					if (zf.cz(bbbb, "#[")) {
					SpannableString spannableString = new SpannableString(mWb.zf());
					Matcher matcher = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)").matcher(mWb.zf());
					while (matcher.find()) {
						String key = matcher.group(0);
						String s = zf.qc(key, "#[", "]#");
						Resources r = lei.getResources();
						Bitmap bmp = BitmapFactory.decodeResource(r, r.getIdentifier(s, "mipmap", lei.getPackageName()));
						int w = bmp.getWidth();
						int h = bmp.getHeight();
						int size = 55;
						Matrix matrix = new Matrix();
						matrix.postScale((float) size / w, (float) size / h);
						bmp = Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true);
						spannableString.setSpan(new ImageSpan(lei, bmp), matcher.start(1), matcher.end(1), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					}
					mWb.st.setText(spannableString);
					}
					}catch(Throwable e){}
				}
			});
		// 下拉刷新
		sl0 = (SmartRefreshLayout)st.st(hdct1gl[0], R.id.v1);
		//刷新样式
		ClassicsFooter classicsFooter = new ClassicsFooter(this);
		classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);//设置 Footer 为 缩放模式
		classicsFooter.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
		sl0.setRefreshFooter(classicsFooter);
		//刷新样式
		sl0.setRefreshHeader(new WaterDropHeader(this));
		// Only this page calls autoRefresh, so 热门 starts loading on entry while the other four
		// pages wait for a pull.
		sl0.setEnableAutoLoadMore(true);
		//刚刚进入界面开始刷新
		sl0.autoRefresh();
		sl0.setEnableAutoLoadMore(true);
		sl0.setEnableAutoLoadMore(true);
		//允许刷新
		sl0.setEnableRefresh(true);
		//刷新颜色
		sl0.setPrimaryColors(0xFF000000,0xFF000000);
		//设置刷新监听
		sl0.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout refreshLayout){
					// Refresh passes 1 and load more passes 2 to the same loader. The other pages
					// follow this pattern with index, index2, index3 and index4.
					index0(1);
				}
			});
		//加载更多监听
		sl0.setOnLoadMoreListener(new OnLoadMoreListener(){
				@Override
				public void onLoadMore(RefreshLayout refreshLayout){
					index0(2);
				}
			});
		// 下拉刷新
		sl = (SmartRefreshLayout)st.st(hdct1gl[1], R.id.v1);
		// A new footer for each layout, since one view can only have one parent.
		ClassicsFooter classicsFooter0 = new ClassicsFooter(this);
		classicsFooter0.setSpinnerStyle(SpinnerStyle.Scale);
		classicsFooter0.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
		sl.setRefreshFooter(classicsFooter0);
		//刷新样式
		sl.setRefreshHeader(new WaterDropHeader(this));
		sl.setEnableAutoLoadMore(true);
		sl.setEnableAutoLoadMore(true);
		sl.setEnableAutoLoadMore(true);
		//允许刷新
		sl.setEnableRefresh(true);
		//刷新颜色
		sl.setPrimaryColors(0xFF000000, 0xFF000000);
		//设置刷新监听
		sl.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout refreshLayout){
					index(1);
				}
			});
		//加载更多监听
		sl.setOnLoadMoreListener(new OnLoadMoreListener(){
				@Override
				public void onLoadMore(RefreshLayout refreshLayout){
					index(2);
				}
			});
		// 下拉刷新
		sl2 = (SmartRefreshLayout)st.st(hdct1gl[2], R.id.v1);
		ClassicsFooter classicsFooter1 = new ClassicsFooter(this);
		classicsFooter1.setSpinnerStyle(SpinnerStyle.Scale);
		classicsFooter1.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
		sl2.setRefreshFooter(classicsFooter1);
		//刷新样式
		sl2.setRefreshHeader(new WaterDropHeader(this));
		sl2.setEnableAutoLoadMore(true);
		sl2.setEnableAutoLoadMore(true);
		sl2.setEnableAutoLoadMore(true);
		//允许刷新
		sl2.setEnableRefresh(true);
		//刷新颜色
		sl2.setPrimaryColors(0xFF000000, 0xFF000000);
		//设置刷新监听
		sl2.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout refreshLayout){
					index2(1);
				}
			});
		//加载更多监听
		sl2.setOnLoadMoreListener(new OnLoadMoreListener(){
				@Override
				public void onLoadMore(RefreshLayout refreshLayout){
					index2(2);
				}
			});
		// 下拉刷新
		sl3 = (SmartRefreshLayout)st.st(hdct1gl[3], R.id.v1);
		ClassicsFooter classicsFooter2 = new ClassicsFooter(this);
		classicsFooter2.setSpinnerStyle(SpinnerStyle.Scale);
		classicsFooter2.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
		sl3.setRefreshFooter(classicsFooter2);
		//刷新样式
		sl3.setRefreshHeader(new WaterDropHeader(this));
		sl3.setEnableAutoLoadMore(true);
		sl3.setEnableAutoLoadMore(true);
		sl3.setEnableAutoLoadMore(true);
		//允许刷新
		sl3.setEnableRefresh(true);
		//刷新颜色
		sl3.setPrimaryColors(0xFF000000, 0xFF000000);
		//设置刷新监听
		sl3.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout refreshLayout){
					index3(1);
				}
			});
		//加载更多监听
		sl3.setOnLoadMoreListener(new OnLoadMoreListener(){
				@Override
				public void onLoadMore(RefreshLayout refreshLayout){
					index3(2);
				}
			});
		// 下拉刷新
		sl4 = (SmartRefreshLayout)st.st(hdct1gl[4], R.id.v1);
		ClassicsFooter classicsFooter3 = new ClassicsFooter(this);
		classicsFooter3.setSpinnerStyle(SpinnerStyle.Scale);
		classicsFooter3.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
		sl4.setRefreshFooter(classicsFooter3);
		//刷新样式
		sl4.setRefreshHeader(new WaterDropHeader(this));
		sl4.setEnableAutoLoadMore(true);
		sl4.setEnableAutoLoadMore(true);
		sl4.setEnableAutoLoadMore(true);
		//允许刷新
		sl4.setEnableRefresh(true);
		//刷新颜色
		sl4.setPrimaryColors(0xFF000000, 0xFF000000);
		//设置刷新监听
		sl4.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout refreshLayout){
					index4(1);
				}
			});
		//加载更多监听
		sl4.setOnLoadMoreListener(new OnLoadMoreListener(){
				@Override
				public void onLoadMore(RefreshLayout refreshLayout){
					index4(2);
				}
			});
	}

	// 版主列表
	public v7lb.UserAdapter bkspq;
	// 普通帖数据
	public v7lb.UserAdapter v7lbspq0;// 热门
	public v7lb.UserAdapter v7lbspq;// 最新
	public v7lb.UserAdapter v7lbspq2;// 待回复
	/**
	 * Adapter for page 3, the huifu layout, paired with sl3.
	 */
	public v7lb.UserAdapter v7lbspq33;
	public v7lb.UserAdapter v7lbspq4;// 精华

	public hdct hdct1;

	/**
	 * Root views of the five pages, in the order given to hdct1.jm.
	 */
	public View[] hdct1gl;

	/**
	 * Static, so these are shared by every instance of this screen and hold the latest layouts
	 * until the next instance overwrites them.
	 */
	public static SmartRefreshLayout sl;

	public static SmartRefreshLayout sl0;

	public static SmartRefreshLayout sl2;

	public static SmartRefreshLayout sl3;

	public static SmartRefreshLayout sl4;

	/**
	 * Static as well; both are set each time __layoutIsLoaded runs.
	 */
	public static xxbj xfxx;

	public static tx xfxx2;
}

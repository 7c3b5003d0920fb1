/*
 * Shows one forum board: a header fetched once from the forumlist API (name, counts, moderators,
 * pinned threads, rules or description) above a five-page ViewPager. Each page holds a thread list
 * with its own adapter, SmartRefreshLayout, page counter and loader method, index0 for page 0 up
 * to index4 for page 4. onCreate sets the layout and calls _$_viewAutomaticSettingEvent, which
 * wires the click and page listeners and then calls __layoutIsLoaded to build the pages, row
 * binders and refresh layouts. Every loader builds its URL from the $Appurl.txt value and the
 * board id that sj.hqtz returns for "key", stores each JSON row as a value array paired by
 * position with a key array, and advances its page counter only after a page parsed without error.
 * Page 0 is auto-refreshed during setup, pages 1 to 4 on their first selection, and the row
 * binders read the stored values back by key to draw each thread card and send follow and like
 * requests.
 */
package com.ixteria;

import android.os.Bundle;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import i.app.iActivity;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.heyongrui.fireworkanim.BezierFireworkAnim;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.style.MaterialStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.fenlalor.smart.refresh.Header.WaterDropHeader;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.dtt;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.lucode.hackware.magicindicator.MagicIndicator;
import org.json.JSONArray;
import org.json.JSONObject;
import xg.db;
import android.app.ActivityOptions;
import android.content.Intent;
import i.runlibrary.app.wj;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.kongzue.dialogx.dialogs.PopTip;
import pl.droidsonroids.gif.GifImageView;

// Screen state fields, the click and page-change listeners that forward to their
// handlers, and the activity setup.
public class bankuaixiangqing extends iActivity {

	/*Activity代码*/
	public static boolean dhxg;
	public static boolean dhxg2;
	public static boolean dyy = true;
	public static boolean fm;
	public static int kj;
	public static boolean listd;
	/**
	 * sl serves page 1 (index), sl0 page 0 (index0) and sl2 to sl4 pages 2 to 4. All five are
	 * static, so every instance of this activity shares them: whichever instance last ran
	 * __layoutIsLoaded owns them, and the loaders of any instance finish the indicators on those
	 * views.
	 */
	public static SmartRefreshLayout sl;
	public static SmartRefreshLayout sl0;
	public static SmartRefreshLayout sl2;
	public static SmartRefreshLayout sl3;
	public static SmartRefreshLayout sl4;
	/**
	 * Also static and set in __layoutIsLoaded; their clicks are bound separately by id in
	 * _$_viewAutomaticSettingEvent (scroll to top for xfxx, open release for xfxx2), not through
	 * these fields.
	 */
	public static xxbj xfxx;
	public static tx xfxx2;
	/**
	 * Adapter for the horizontal moderator strip; its getView callback is empty, and its rows are
	 * the username and avatar pairs added in the header fetch.
	 */
	public v7lb.UserAdapter bkspq;
	/**
	 * hdct1 wraps the ViewPager and hdct1gl holds its five page roots in tab order; index i of
	 * hdct1gl is ViewPager position i, and every per-page lookup below (st.v7lb(hdct1gl[i], ...),
	 * st.st(hdct1gl[i], ...)) depends on that order.
	 */
	public hdct hdct1;
	public View[] hdct1gl;
	/**
	 * Thread-list adapters by page: v7lbspq0 page 0, v7lbspq page 1, v7lbspq2 page 2, v7lbspq33
	 * page 3, v7lbspq4 page 4. Each is filled by its own loader and drawn by its own row binder.
	 */
	public v7lb.UserAdapter v7lbspq;
	public v7lb.UserAdapter v7lbspq0;
	public v7lb.UserAdapter v7lbspq2;
	public v7lb.UserAdapter v7lbspq33;
	public v7lb.UserAdapter v7lbspq4;
	public String type =  "New" ;
	/**
	 * Next page number each loader puts into its URL: page0 for index0, page for index, page2 to
	 * page4 for index2 to index4. All start at 1, go up by one after each page that parsed, and
	 * return to 1 on a refresh when the adapter's zs() is above 0.
	 */
	public int page0 = 1;
	public int page = 1;
	public int page2 = 1;
	public int page3 = 1;
	public int page4 = 1 ;
	public String Agent = "";
	public String cookie = "";
	// What the board screen loaded (moderators, board text, rules), handed to bank's edit dialog.
	public String forumg = "", html = "", bangui = "";
	/**
	 * First-visit flags read in onPageSelected: hd0 guards page 1, hd1 page 2, hd2 page 3, hd3
	 * page 4. Once set, selecting that page again no longer calls autoRefresh, and nothing in this
	 * class clears them.
	 */
	public boolean hd0 = false;
	public boolean hd1 = false;
	public boolean hd2 = false ;
	public boolean hd3 = false ;
	/**
	 * Registered on the ViewPager in _$_viewAutomaticSettingEvent; each callback forwards to the
	 * private method of the same name, and of those only onPageSelected does any work.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener(){
	    @Override
	    public void onPageSelected(int position){
	        bankuaixiangqing.this.onPageSelected(position);
	    }
	
	    @Override
	    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
	        bankuaixiangqing.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
	    }

	    @Override
	    public void onPageScrollStateChanged(int state){
	        bankuaixiangqing.this.onPageScrollStateChanged(state);
	    }
	};

	@Override
	public void onCreate(Bundle savedInstanceState){
	    // The layout must be set before _$_viewAutomaticSettingEvent runs, because that method
	    // looks every view up by id and ends by calling __layoutIsLoaded, which fills them.
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.bankuaixiangqing);
	    _$_viewAutomaticSettingEvent();
	}

	/**
	 * Both hold this, so the many anonymous listeners and Runnables in this class can pass the
	 * activity to Glide, Resources and BezierFireworkAnim without writing bankuaixiangqing.this.
	 */
	public final bankuaixiangqing lei = this;
	public final bankuaixiangqing 类 = this;


	/**
	* 布局加载完毕
	*/
	@Override
	public void __layoutIsLoaded(final Activity activity, View layout) {
		// Builds the screen in a fixed order: header views and the header fetch, the floating
		// button, the five row binders, then the five refresh layouts. The adapters are created
		// before the refresh layouts are configured, since refresh and load-more call index0 to
		// index4, which write into those adapters.
		xt.pm pwb = xt.pm();
		st.xxbj(R.id.xxbj11).wbjsb(pwb.ztl);
		pwb.ztl("#00000000",1);

		// fid goes into every URL on this screen; avatar is loaded into tx2 at once, and the board
		// icon replaces it later only when zf.dy(avatar, null) or zf.dy(avatar, "") holds.
		final String avatar = sj.hqtz("avatar");
		final String fid = sj.hqtz("key");
		
		Glide.with(activity)
		.load(avatar)
		.thumbnail(0.2f)
		.diskCacheStrategy(DiskCacheStrategy.ALL)
		.into(st.tx(R.id.tx2).st);
		
		// DialogX is set up here, with the Material style as its global style, before any
		// PopTip.show in onSignClick can run.
		DialogX.init(this);
		DialogX.globalStyle = MaterialStyle.style();
		// Final handles captured by the header Runnable. wb7 and wb11 both receive the same
		// description; onToggleClick shows one and hides the other.
		final wb mBoardNameTextView = st.wb(R.id.wb2);
		final wb boardSubtitleTextView = st.wb(R.id.wb3);
		final wb descriptionTextView = st.wb(R.id.wb7);
		final tx logoImageView = st.tx(R.id.tx2);
		final wb bannerDescriptionTextView = st.wb(R.id.wb11);
		hdct1 = st.hdct(R.id.hdct1);
		// The class array and layout array pair by index, giving five pages in the same order as
		// the tab titles below; the returned array is kept in hdct1gl and indexed by ViewPager
		// position.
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
		// Titles for positions 0 to 4, handed with the indicator and hdct1.st to db.xg7; they must
		// keep the same order as the page classes above or tabs and pages will not line up.
		String[] tabTitles = {"热门", "最新", "待回复", "Remen", "精华"};
		db.xg7(indicator, hdct1.st, tabTitles, this);
		final v7lb v7lb1 = st.v7lb(R.id.v7lb1);
		bkspq = v7lb1.v7lbspq(banzhu.class, R.layout.banzhu, new v7lb.OnUserAdapterView() {
			@Override
			public void getView(v7lb.UserAdapter u, int p, View v) {

			}
		});
		// Span count 1 with horizontal orientation lays the moderators out as a single scrolling
		// row instead of a vertical grid.
		GridLayoutManager g = new GridLayoutManager(this, 1);
		g.setAutoMeasureEnabled(true);
		g.setOrientation(LinearLayoutManager.HORIZONTAL);
		v7lb1.st.setLayoutManager(g);
		// Pinned-thread adapter; each row gets the thread id under key -1, the title in wb1 and
		// the pin label in wb2.
		final v7lb.UserAdapter topv7lbspq = st.v7lb(R.id.v7lb2).v7lbspq(toplist.class, R.layout.toplist);
		// One-time header fetch. Everything after wl.hq sits in one try with an empty catch, so
		// any parse or number failure leaves the header texts unset and skips sx() on both
		// adapters, because the Runnable that does that work is never handed to gj.jmxc.
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					// Only page 1 with type New and size 10 is requested; this reply is used for
					// board info, moderators and pinned threads, while the thread lists come from
					// the five loaders.
					String url = wj.dqwb("$Appurl.txt") + "/api/forumlist.html?fid=" + fid + "&pageid=1&type=New&size=10";
					String json = wl.hq(url, "", "utf-8", null, true);
					try{
						zf.json jsonParser = zf.json(json);
						final JSONObject data = jsonParser.json;
						// A reply that zf.cz matches against all three of "权限", "msg" and "false"
						// is treated as a refusal: its msg goes to gj.ts and gj.gb is called, the
						// same call the back button makes, and nothing else on the screen is
						// filled.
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
						
						// foruminfo carries the board name, thread and post counts, icon, rules
						// (bangui) and description (html); today_sign_count and sign sit at the
						// top level of data.
						Object foruminfo = jsonParser.hq(data, "foruminfo");
						Object today_sign_count = jsonParser.hq(data, "today_sign_count");
						Object sign = jsonParser.hq(data, "sign");
						
						Object name = jsonParser.hq(foruminfo, "name");
						Object threads = jsonParser.hq(foruminfo, "threads");
						Object posts = jsonParser.hq(foruminfo, "posts");
						String icon = String.valueOf(jsonParser.hq(foruminfo, "icon"));
						Object bangui = jsonParser.hq(foruminfo, "bangui");
						Object html = jsonParser.hq(foruminfo, "html");
						
						// Moderators are read from the last index down, since s is decremented
						// before use: with three entries A, B and C the indices run 2, 1, 0, so C
						// is added to the strip first. A comma is put before each name unless
						// zf.dy(mods, "") holds.
						final JSONArray banzhulist = jsonParser.dxlb(data, "banzhuList");
						int s = jsonParser.cd(banzhulist);
						String mods = "";
						while (s > 0)
						{
							s--;
							JSONObject dx = jsonParser.dx(banzhulist, s);
							Object username = jsonParser.hq(dx, "username");
							Object avatar = jsonParser.hq(dx, "avatar");
							mods += (zf.dy(mods, "") ? "" : ",") + username;
							bkspq.j(new int[]{-1,R.id.tx1}, new Object[]{username,avatar});
						}
						
						// Pinned threads are read from index 0 upward, because xh starts at -1 and
						// is incremented before use, so they keep the reply's order.
						JSONArray topsList = jsonParser.dxlb(data, "forumtop");
						int topCount = jsonParser.cd(topsList);
						int xh = -1;
						while (topCount > 0)
						{
							xh++;
							topCount--;
							JSONObject dx = jsonParser.dx(topsList, xh);
							Object title = jsonParser.hq(dx, "title");
							// top picks the label: 2 gives "全站置顶", 1 gives "板块置顶", any other
							// number plain "置顶". A missing or non-numeric top makes parseInt
							// throw, which ends the whole header fetch in the empty catch.
							int top = Integer.parseInt(String.valueOf(jsonParser.hq(dx, "top")));
							Object tid = jsonParser.hq(dx, "tid");
							String type = "置顶";
							if (top == 2) {
								type = "全站置顶";
							} else if (top == 1) {
								type = "板块置顶";
							}
							// The title goes through zf.th with the "#MP4-#" marker and a coloured
							// 【视频】 tag and is stored with the "(html)" prefix; tid is stored under
							// key -1.
							String title$ = zf.th(title, "#MP4-#", "<font color=#E77471>【视频】</font>");
							topv7lbspq.j(new int[]{-1, R.id.wb1, R.id.wb2}, new Object[]{tid, "(html)" + title$, type});
						}
						// Final copies so the Runnable below can capture them; mSign holds the
						// board icon URL, while the sign flag is in mSign$.
						final Object mName = name;
						final Object mTodaySignCount = today_sign_count;
						final Object mSize = threads;
						final Object mPosters = posts;
						final String mSign = String.valueOf(icon);
						final Object mBangui = bangui;
						final Object mHtml = html;
						final Object mSign$ = sign;
						final String mMods = mods;
						final v7lb.UserAdapter topv7lbspq$ = topv7lbspq;
						gj.jmxc(new Runnable(){
								@Override
								public void run()
								{
									// Both adapters get sx() before any text is set; the fields
									// forumg, html and bangui written next are what onBankClick
									// passes on, and they stay "" until this Runnable has run.
									topv7lbspq$.sx();
									bkspq.sx();
									lei.forumg = mMods;
									lei.html = String.valueOf(mHtml);
									lei.bangui = String.valueOf(mBangui);
									// 板块名
									mBoardNameTextView.zf(mName);
									// 文本
									boardSubtitleTextView.zf("帖子: " + String.valueOf(mSize) + " 互动: " + String.valueOf(mPosters) + " 签到: " + String.valueOf(mTodaySignCount));
									// The rules text is shown when present; only when zf.dy finds
									// bangui "" or null does the html description go into wb7 and
									// wb11 instead.
									if (zf.dy(mBangui, "") || zf.dy(mBangui, (Object)null)) {
										descriptionTextView.zfhtml(mHtml);
										bannerDescriptionTextView.zfhtml(mHtml);
									} else {
										descriptionTextView.zfhtml(mBangui);
										bannerDescriptionTextView.zfhtml(mBangui);
									}
									// avatar here is the value read at the top of this method (the
									// loop variable of the same name is out of scope), so the
									// board icon is loaded over tx2 only when no avatar was passed
									// in.
									if (zf.dy(avatar, (Object)null) || zf.dy(avatar, "")) {
										Glide.with(lei)
											.load(mSign)
											.thumbnail(0.2f)
											.diskCacheStrategy(DiskCacheStrategy.ALL)
											.into(st.tx(R.id.tx2).st);
									}
									// A sign value of true, as a boolean or the string "true",
									// passes "8" to kjd on qdtx8, the same call onSignClick makes
									// after a successful sign-in.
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
		// The floating button gets elevation 20, a #ff3a3939 fill, a zero-width stroke and corner
		// radius 100, so any button up to 200 px high gets fully rounded ends.
		View fabView = st.xxbj(R.id.xfxx).st;
		fabView.setElevation(20f);
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor("#ff3a3939"));
		gd.setCornerRadius(100f);
		gd.setStroke(0, Color.parseColor("#ffffff"));
		fabView.setBackground(gd);
		// Row binder for page 0. Values are read back by key with C.lbcfsj, using the keys index0
		// pairs with its value array: -1 image count, -2 to -4 the first three image URLs, -5
		// avatar, -6 level, -7 sex, -8 forum icon URL, -9 tid, -11 ysdm, -13 uid, -999 medals. The
		// whole body is one try with an empty catch, so the first value that fails to parse ends
		// this row's binding where it stands.
		v7lbspq0 = st.v7lb(hdct1gl[0], R.id.v7lb1).v7lbspq(slist.class, R.layout.slist, new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter u, int p, View v) {
					final sj.lb C = sj.lb(v);
					try{
					// num is the -1 value, the row's img_count; it picks the picture box further
					// down.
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
					// -4466 holds slot 0 of the loader's array, the row's blistk field, and -1618
					// slot 1, its gid field; both are parsed as ints here, under the local names
					// gid and bodfh.
					int bodfh = Integer.parseInt(String.valueOf(C.lbcfsj(-1618)));
					int gid = Integer.parseInt(String.valueOf(C.lbcfsj(-4466)));
					// A value of 0 passes "8" to kjd on dstt2 and sets its image to "@null"; any
					// other value passes "0" and sets "@B" plus the number plus ".gif", e.g. 3
					// gives "@B3.gif".
					if (gid == 0) {
						final dtt gif = st.dtt(v, R.id.dstt2);
						gif.kjd("8");
						gif.tx("@null");
					} else {
						st.dtt(v, R.id.dstt2).kjd("0");
						String gifp = "@B" + gid + ".gif";
						st.dtt(v, R.id.dstt2).tx(gifp);
					}
					// Exactly the values 5, 1 and 17 colour wb3, which holds the user field, with
					// #ffea022c; every other value gives #333333.
					if (bodfh == 5 || bodfh == 1 || bodfh == 17) {
						st.wb(v, R.id.wb3).zfys("#ffea022c");
					} else {
						st.wb(v, R.id.wb3).zfys("#333333");
					}
					// The medal strip gets "8" when zf.dy finds the -999 value null, "null" or
					// "[]". Otherwise a new medal adapter and a new layout manager are created on
					// every bind of this row.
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
							// The string is cut with zf.fg on ";" and each piece, after zf.qc with
							// "[" and "]", with zf.fg on ","; part 0 becomes cid and part 1 url. A
							// piece with fewer than two parts throws
							// ArrayIndexOutOfBoundsException at carinfo[1], so sx() is skipped and
							// the medals already added are never refreshed.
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
						// Span count 1 with horizontal orientation keeps the medals in one
						// scrolling row; the layout manager is attached after the adapter was
						// filled.
						GridLayoutManager g = new GridLayoutManager(lei, 1);
						g.setAutoMeasureEnabled(true);
						g.setOrientation(LinearLayoutManager.HORIZONTAL);
						cardlist.st.setLayoutManager(g);
					}
					// Follow toggle. The value C.lbcfwz() returns is read when the tap happens and
					// reused in sz when the reply comes back, so the label changed is the one on
					// the row that was tapped.
					addfriend.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								final int lbcfwz = C.lbcfwz();
								final String $url = wj.dqwb("$Appurl.txt") + "/friend/friend_state.html";
								// The uid sent is the -13 value, the row's uid field; a null value
								// is posted as the text "uid=null" by string concatenation.
								final String[] $post = new String[] {"uid="+tduid};
								gj.xc(new Thread(){
										@Override
										public void run()
										{
											// When main.network_security() returns true the thread
											// returns before any request, and the label stays as
											// it is.
											if (main.network_security()) {
												return;
											}
											// The wl.hq call sits outside the try; only JSON
											// parsing and the branch below are guarded by the
											// empty catch.
											String shuiyin = wl.hq($url, $post, "utf-8", null, true);
											try
											{
												zf.json lootjson = zf.json(shuiyin);
												final JSONObject json = lootjson.json;
												gj.jmxc(new Runnable(){
														@Override
														public void run()
														{
															// "添加成功" is tested first and sets wb6 to "取消", then
															// "删除" sets it to "关注", each with a firework on the
															// follow button; any other reply only passes a retry
															// message to gj.ts. A reply matching both strings
															// gets "取消".
															if (zf.cz(json, "添加成功")) {
																new BezierFireworkAnim(lei).startAnim(addfriend.st);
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
					// Level icons stop at 9: level 4 gives "@ic_lv4.png", 9 goes through the else
					// branch as "@ic_lv9.png", and 12 or any higher level also gets "@ic_lv9.png".
					if (level > 9) {
						st.tx(v, R.id.tx10).tx("@ic_lv9.png");
					} else {
						String lvpng = "@ic_lv"+level+".png";
						st.tx(v, R.id.tx10).tx(lvpng);
					}
					// The -11 value, the row's ysdm field, becomes kp14's background colour; when
					// zf.dy finds it null or "", #ef6d11 is used instead.
					if (zf.dy(signbg, (Object)null) || zf.dy(signbg, "")) {
						logkp.kpbjys("#ef6d11");
					} else {
						logkp.kpbjys(signbg);
					}
					final wb sswb = st.wb(v, R.id.wb8);
					final tx zantx = st.tx(v,R.id.tx13);
					// The liked state is looked up under "$." plus tid, e.g. "$.1024" for tid
					// 1024; wj.cz on that name picks the checked or unchecked icon on each bind.
					if (wj.cz("$." + tid)) { // 点赞过了
						zantx.tx(R.mipmap.icon_comment_like_check);
					} else {
						zantx.tx(R.mipmap.icon_comment_like);
					}
					zantx.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// The new count is worked out when tapped, from wb8's text, the
								// row's goods value: "12" gives 13. It is written only when the
								// reply's info matches "投票成功", so a failed vote leaves both count
								// and icon unchanged.
								final int dzanssl = Integer.parseInt(sswb.zf()) + 1;
								final String $url = wj.dqwb("$Appurl.txt") + "/?s=post/vote";
								// The vote is posted as type=thread1 with the thread id to
								// /?s=post/vote under the $Appurl.txt base.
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
																// The "$."+tid name passed to wj.xrwb is the same
																// one wj.cz tests at bind time.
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
					// tx4 and tx5 are the two pictures of the two-image box and tx6 to tx8 the
					// three of the three-image box, as the num branches below load them; tx2 is
					// the single-image box, whatever the local names suggest.
					final tx myavatar = st.tx(v, R.id.tx4);
					final kp user = st.kp(v, R.id.kp1);
					final tx image1 = st.tx(v, R.id.tx5);
					final tx image2 = st.tx(v, R.id.tx6);
					final tx image3 = st.tx(v, R.id.tx7);
					final tx image4 = st.tx(v, R.id.tx8);
					final tx img = st.tx(v, R.id.tx2);
					final xxbj.ViewEvent cardclick = st.xxbj(v, R.id.list_v).sj;
					// Tapping the card opens tiezixiangqing with tid as "key" and the avatar URL
					// as "avatar", with kp1 as the shared view under the name "au".
					cardclick.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// 跳帖子详情
								djxxbj(bankuaixiangqing.this, user.st, "au", tiezixiangqing.class, tid, avatar);
							}
						});
					// Each picture listener opens tupianchakan with the URL that the num branch
					// loads into that same view: tx2, tx4 and tx6 get img1, tx5 and tx7 get img2,
					// tx8 gets img3.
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
					// tx1 gets the poster's avatar and tx3 the -8 value, which every loader fills
					// with the $Appurl.txt value plus "/upload/forum" plus the row's fid plus
					// ".png".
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
					// Sex 1 shows nan_icon3 on a #333333 badge, 2 shows nv_icon3 on #EB4F46; any
					// other value passes "8" to the badge's kjd.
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
					// Exactly one box gets "0" for a count of 1, 2, or 3 and more (p1, p2, p3 in
					// turn) while the other two get "8"; a count of 0 or below gives all three "8"
					// and loads no picture.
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
					// The emoji pass only starts when zf.cz(text, "#[") holds for the summary in
					// wb2, so plain text skips the regex and bitmap work.
					String bbbb = mWb.zf();
					if (zf.cz(bbbb, "#[")) {
					SpannableString spannableString = new SpannableString(mWb.zf());
					// The reluctant *? makes each #[...]# token its own match, so "a#[x]#b#[y]#"
					// yields two spans instead of one covering both; group 1 is the whole token.
					Matcher matcher = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)").matcher(mWb.zf());
					while (matcher.find()) {
						String key = matcher.group(0);
						String s = zf.qc(key, "#[", "]#");
						Resources r = lei.getResources();
						// The name zf.qc takes from the token is looked up as a mipmap of this
						// package; when no such resource exists, this step or the getWidth call
						// after it throws, the outer catch ends the binding, and setText below is
						// never reached.
						Bitmap bmp = BitmapFactory.decodeResource(r, r.getIdentifier(s, "mipmap", lei.getPackageName()));
						int w = bmp.getWidth();
						int h = bmp.getHeight();
						int size = 55;
						Matrix matrix = new Matrix();
						// Scales every emoji to 55 by 55 pixels whatever its source size: a 110x88
						// bitmap gets factors 0.5 and 0.625.
						matrix.postScale((float) size / w, (float) size / h);
						bmp = Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true);
						spannableString.setSpan(new ImageSpan(lei, bmp), matcher.start(1), matcher.end(1), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					}
					// The spanned text replaces wb2's text only after every token has its span.
					mWb.st.setText(spannableString);
					}
					}catch(Throwable e){}
				}
			});
			// Row binder for page 1, doing the same steps as page 0's; follow replies here update
			// v7lbspq, the page-1 adapter, at the tapped row.
			v7lbspq = st.v7lb(hdct1gl[1], R.id.v7lb1).v7lbspq(slist.class, R.layout.slist, new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter u, int p, View v) {
					final sj.lb C = sj.lb(v);
					try{
					// A missing or non-numeric image count throws here and leaves the whole card
					// of this row unbound, since the rest of the body sits in the same try.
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
					// A blistk value of 12 shows "@B12.gif" in dstt2; 0 hides it.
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
					// The three empty forms of the medal value, null, "null" and "[]", are all
					// tested, so a reply that sends any of them hides the strip.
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
								// Each tap starts its own request; nothing here blocks a second
								// tap while the first reply is pending.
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
																// The firework starts on the follow button before
																// the label changes to "取消" and the adapter gets
																// sx().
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
					// A level of 0 gives "@ic_lv0.png"; only values above 9 are capped.
					if (level > 9) {
						st.tx(v, R.id.tx10).tx("@ic_lv9.png");
					} else {
						String lvpng = "@ic_lv"+level+".png";
						st.tx(v, R.id.tx10).tx(lvpng);
					}
					// A ysdm value such as "#3366ff" is passed to kpbjys unchanged.
					if (zf.dy(signbg, (Object)null) || zf.dy(signbg, "")) {
						logkp.kpbjys("#ef6d11");
					} else {
						logkp.kpbjys(signbg);
					}
					final wb sswb = st.wb(v, R.id.wb8);
					final tx zantx = st.tx(v,R.id.tx13);
					// The checked icon is chosen per bind from the "$."+tid name, so a recycled
					// row shows the state of the thread it now holds.
					if (wj.cz("$." + tid)) { // 点赞过了
						zantx.tx(R.mipmap.icon_comment_like_check);
					} else {
						zantx.tx(R.mipmap.icon_comment_like);
					}
					zantx.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// wb8 showing "0" gives 1 after a successful vote.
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
																// The icon, the stored "$."+tid name, the firework
																// and the new count are all applied in the same
																// Runnable, only after the vote reply matched.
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
					// The card click carries tid and avatar exactly as read from keys -9 and -5 at
					// bind time.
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
					// Both Glide loads use a 0.2 thumbnail and DiskCacheStrategy.ALL, like every
					// image load on this screen.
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
					// With 4 images stored, num is 4 and the three-image box shows only img1 to
					// img3, since the loaders keep at most three URLs.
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
					// The text checked is what the loader stored under wb2, the row's summary with
					// its "(html)" prefix.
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
						// A 220x220 emoji gets factor 0.25 on both axes.
						matrix.postScale((float) size / w, (float) size / h);
						bmp = Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true);
						spannableString.setSpan(new ImageSpan(lei, bmp), matcher.start(1), matcher.end(1), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					}
					mWb.st.setText(spannableString);
					}
					}catch(Throwable e){}
				}
			});
			// Row binder for page 2; unlike pages 0 and 1, a follow reply here changes the label
			// of v7lbspq2 without any firework.
			v7lbspq2 = st.v7lb(hdct1gl[2], R.id.v7lb1).v7lbspq(slist.class, R.layout.slist, new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter u, int p, View v) {
					final sj.lb C = sj.lb(v);
					try{
					// img_count here comes from index2's slot 22, still paired with key -1.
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
					// In index2 the gid field sits in slot 1 under -1618, the same key as on the
					// other pages, so the name colour rule holds here too.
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
					// A medal value such as "[]" hides the strip before any adapter is built.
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
							// A piece like "[3]" with no comma leaves carinfo with one element, so
							// carinfo[1] throws and adding stops.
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
								// The value C.lbcfwz() gives at tap time is used for sz on
								// v7lbspq2.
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
																// Only the wb6 label and sx() change on this page;
																// BezierFireworkAnim is not started here.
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
					// Levels 10, 11 and above all show "@ic_lv9.png".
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
					// An unliked row shows icon_comment_like until a vote for its tid succeeds.
					if (wj.cz("$." + tid)) { // 点赞过了
						zantx.tx(R.mipmap.icon_comment_like_check);
					} else {
						zantx.tx(R.mipmap.icon_comment_like);
					}
					zantx.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View v)
							{
								// wb8 is read when tapped, so the count shown then, plus one, is
								// what gets written back.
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
																// The stored name is "$." plus the tid of this row,
																// e.g. "$.77".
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
					// kp1, the shared view for the transition, is the same kp1 used on every page.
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
					// tx3 shows the forum icon, so on a single board every card loads the same
					// icon URL from the cache.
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
					// p1 is the single-image box; it loads img1 into tx2.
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
					// If wb2 holds no "#[", the text keeps what the adapter set.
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
						// A 55x55 emoji keeps factor 1.0 on both axes.
						matrix.postScale((float) size / w, (float) size / h);
						bmp = Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true);
						spannableString.setSpan(new ImageSpan(lei, bmp), matcher.start(1), matcher.end(1), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					}
					mWb.st.setText(spannableString);
					}
					}catch(Throwable e){}
				}
			});
			// Row binder for page 3; follow replies update v7lbspq33 without a firework.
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
					// This key holds slot 0 of index3's inline array, the blistk field.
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
					// Medals come from slot 5 of index3's array, meaf, read from the row's
					// "medals" field.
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
								// The tap's row position and the uid are both fixed before the
								// request starts.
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
																// A reply matching "添加成功" gets "取消" on this page's
																// adapter at the tapped position.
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
					// A level of 7 gives "@ic_lv7.png".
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
								// A non-numeric wb8 text is not guarded by the getView try,
								// because this code runs in the click listener.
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
					// The thread opens with kp1 animating under "au", as on the other pages.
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
					// A sex value of 0 or any unknown number passes "8" to gkp, so no badge shows.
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
					// A count of 2 shows p2 with img1 in tx4 and img2 in tx5.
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
					// Tokens that span line breaks still match, since [\w\W] accepts any
					// character.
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
						// A 48x96 source gets x factor about 1.146 and y factor about 0.573,
						// stretching it to a square.
						matrix.postScale((float) size / w, (float) size / h);
						bmp = Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true);
						spannableString.setSpan(new ImageSpan(lei, bmp), matcher.start(1), matcher.end(1), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					}
					mWb.st.setText(spannableString);
					}
					}catch(Throwable e){}
				}
			});
			// Row binder for page 4; follow replies update v7lbspq4 without a firework.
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
					// index4 still stores blistk in slot 0 under -4466, so the gif rule works the
					// same here.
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
					// The medal value comes from slot 5 of index4's array, meaf.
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
								// Only the follow request checks main.network_security before
								// sending; the position and uid are read first.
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
																// "取消" is written at the tapped row of v7lbspq4,
																// then sx() is called on it.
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
					// A level value that is not a number throws at parseInt above and skips the
					// card.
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
								// The count is the number shown in wb8 plus one, e.g. "5" becomes
								// 6.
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
																// The stored "$."+tid name makes wj.cz pick the
																// checked icon when this row binds again.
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
					// The extras are "key" for tid and "avatar" for the poster's avatar URL.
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
					// Sex 2 puts nv_icon3 on a #EB4F46 badge and passes "0" to kjd.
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
					// A count of 1 passes "0" only to p1, and img1 goes into tx2.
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
					// Each found token gets its own bitmap decode and scale, so five tokens mean
					// five decodes per bind.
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
					// setText runs once, after all spans, inside the same try.
					mWb.st.setText(spannableString);
					}
					}catch(Throwable e){}
				}
			});
		// 下拉刷新
		sl0 = st.st(hdct1gl[0], R.id.v1);
		//刷新样式
		ClassicsFooter classicsFooter = new ClassicsFooter(this);
		// Each page gets its own ClassicsFooter in scale mode with both primary colours opaque
		// black, since one footer view can only have one parent layout.
		classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);//设置 Footer 为 缩放模式
		classicsFooter.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
		sl0.setRefreshFooter(classicsFooter);
		//刷新样式
		sl0.setRefreshHeader(new WaterDropHeader(this));
		// Page 0 is the only page refreshed during setup, through the autoRefresh call below;
		// pages 1 to 4 wait for onPageSelected.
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
				// Pull-down calls index0 with 1 and load-more with 2; index0 uses the mode to
				// decide whether to reset to page 1 and which indicator to finish.
				@Override
				public void onRefresh(RefreshLayout refreshLayout){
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
		sl = st.st(hdct1gl[1], R.id.v1);
		// Page 1's layout sl gets the same footer, header, colours and auto load-more as page 0,
		// but no autoRefresh; hd0 triggers that on first selection.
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
					// Refresh on page 1 calls index with mode 1, load-more with mode 2.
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
		sl2 = st.st(hdct1gl[2], R.id.v1);
		// Page 2's layout sl2, styled like the others; its first load comes from onPageSelected
		// through hd1.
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
					// Mode 1 resets page2 to 1 when v7lbspq2 has rows; mode 2 asks for the current
					// page2.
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
		sl3 = st.st(hdct1gl[3], R.id.v1);
		// Page 3's layout sl3, styled like the others; hd2 triggers its first load.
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
					// index3 is called with mode 1 on pull-down and mode 2 on load-more.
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
		sl4 = st.st(hdct1gl[4], R.id.v1);
		// Page 4's layout sl4, styled like the others; hd3 triggers its first load.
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
					// index4 is called with mode 1 on pull-down and mode 2 on load-more.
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
	
	/**
	 * Opens dz with cs as the "key" extra, using a scene transition that shares vid under the
	 * given name; the target activity's matching view needs that same transition name for the
	 * shared element to animate.
	 */
	public void dj(Activity activ,View vid,String name,Class dz,String cs){
		Intent intent = new Intent(activ, dz);
		intent.putExtra("key", cs);
		activ.startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(activ, vid, name).toBundle());
	  }
	
	/**
	 * Same as dj plus an "avatar" extra; the card click passes the poster's avatar URL here so the
	 * thread screen gets it with the tid.
	 */
	public void djxxbj(Activity activ,View vid,String name,Class dz,String cs,String eavtharurl){
		Intent intent = new Intent(activ, dz);
		intent.putExtra("key", cs);
		intent.putExtra("avatar", eavtharurl);
		activ.startActivity(intent,ActivityOptions.makeSceneTransitionAnimation(activ, vid, name).toBundle());
	  }
	
	
	/**
	 * Loads one page of page 0 (tab "热门") into v7lbspq0. sxfl 1 means refresh and 2 load-more; any
	 * other value finishes both indicators on success.
	 */
	public void index0(final int sxfl){
		// Read before the thread starts; only on a refresh, and only when zf.dy(bfyx, "true")
		// holds, does gj.mtbf(R.raw.heng).ks() run after the page is shown.
		final String bfyx= wj.dqwb("$mpbf.txt");
		final String fid=sj.hqtz("key");
		
		gj.xc(new Thread(){


				public void run() {
					// A refresh restarts from page 1 and calls sc() on the adapter before the
					// request, but only when zs() is above 0; with zs() at 0 the current page0 is
					// kept and sent as is.
					if(sxfl == 1 && v7lbspq0.zs() > 0) {
						page0 = 1;
						v7lbspq0.sc();
					}
					// Page 0 uses /api/bkrm with only fid and pageid, while the other four loaders
					// call forumlist.html with a type and size 10.
					String bank0 = wl.hq(wj.dqwb("$Appurl.txt") + "/api/bkrm?fid=" + fid + "&pageid=" + page0, "", "utf-8", null, true);

					// When zf.dy(bank0, null) holds, the adapter gets sc() and sx() and both
					// indicators finish without a failure flag; page0 is not advanced, so the next
					// load-more asks for the same page.
					if(zf.dy(bank0, null) == true){
						gj.jmxc(new Runnable(){
							public void run() {
								v7lbspq0.sc();
								v7lbspq0.sx();
								sl0.finishLoadMore();
								sl0.finishRefresh();
							}
						});
						return;

					}
					try{
						zf.json xqb=zf.json(bank0);
						JSONObject o0=xqb.json;
						// Rows are read in order from index 0; o0count only counts how many
						// remain.
						JSONArray o0array = xqb.dxlb(o0, "forumlist");
						int o0index = -1;
						int o0count = xqb.cd(o0array);
						while (o0count > 0) {
							o0count--;
							o0index++;
							JSONObject row = xqb.dx(o0array, o0index);
							// Rows whose shenhe equals 1 are skipped. shenhe, Avatarframe and
							// posts go through parseInt or parseDouble, so a missing or
							// non-numeric value throws. The catch below then ends the loop: no
							// later row or page0 increment happens, and it shows the rows added so
							// far and finishes both indicators as failed.
							if(Integer.parseInt(String.valueOf(xqb.hq(row, "shenhe"))) == 1){
								continue;
							}
							//从列表中取数值
							Object tid = xqb.hq(row, "tid");
							// This row fid shadows the method's fid; it builds the forum icon URL
							// in slot 14, while the request above used the board fid.
							Object fid=xqb.hq(row, "fid");
							Object adminid=xqb.hq(row, "uid");
							Object pid=xqb.hq(row, "pid");
							Object gname=xqb.hq(row, "gname");
							Object ysdm=xqb.hq(row, "ysdm");
							Object hftime=xqb.hq(row, "hftime");
							Object hfuser=xqb.hq(row, "hfuser");
							Object fbtime=xqb.hq(row, "fbtime");
							Object forumname=xqb.hq(row, "forumname");
							Object user=xqb.hq(row, "user");
							Object title=xqb.hq(row, "title");
							Object summary=xqb.hq(row, "summary");
							Object views=xqb.hq(row, "views");
							Object goods=xqb.hq(row, "goods");
							Object posts=xqb.hq(row, "posts");
							Object img=xqb.hq(row, "img");
							Object blistk=xqb.hq(row, "blistk");
							Object img_count=xqb.hq(row, "img_count");
							Object sfgz=xqb.hq(row, "sfgz");
							Object gid=xqb.hq(row, "gid");

							//【发帖人认证】
							Object rz=xqb.hq(row, "rz");
							// The verification badge is "@rz.jpg" when rz is true as a boolean or
							// as the string "true", otherwise "@null".
							String rz_pic ="@"+"null";

							if(zf.dy(rz, "true") == true || zf.dy(rz, true) == true){
								rz_pic ="@"+"rz.jpg";
							}


							//【勋章】
							Object wd=xqb.hq(row, "medals");


							//【头像框】
							int avator_id=Integer.parseInt(String.valueOf(xqb.hq(row,"Avatarframe")));

							// A nonzero Avatarframe is turned into the resource id of mipmap "k"
							// plus the number, e.g. 3 becomes the id of "k3", or 0 when no such
							// resource exists; the badge is cleared at the same time, so a frame
							// id and the verification badge are never both set. A frame of 0 stays
							// 0.
							String tx_id="k" + avator_id;

							if(avator_id !=0) {

								avator_id =  getResources().getIdentifier(tx_id ,"mipmap",getPackageName() );

								rz_pic ="@"+"null";
							}
							Object avatar=xqb.hq(row, "avatar");//头像地址
							// zf.fg cuts img at ","; at most the first three parts reach slots 24
							// to 26.
							String[] imgarry = zf.fg(img,",");
							Object sex=xqb.hq(row, "sex");
							Object lv=xqb.hq(row, "lv");

							//【精华×级别标签】
							Object jing=xqb.hq(row, "jing");
							// A jing value that zf.dy matches to neither null nor 0 names a gif,
							// e.g. 2 gives "@002.gif"; otherwise "@null".
							String nijing=!zf.dy(jing, null) && !zf.dy(jing, 0) ? "@00" + jing + ".gif" : "@null";


							//【标签[new] [hot]】
							String tubiao_pic="@"+"null";
							// posts above 500 sets the hot icon, and the fbtime check runs second,
							// so a thread with 600 posts whose fbtime matches "分钟" gets the new
							// icon instead. A non-numeric posts value makes parseDouble throw,
							// with the effect the comment above describes.
							if (Double.parseDouble(String.valueOf(posts)) > 500.0) {
								tubiao_pic = "@ic_game_center_hot.png";
							}
							if (zf.cz(fbtime, "分钟")) {
								tubiao_pic = "@ic_game_center_new.png";
							}



							//【标题中的视频标记】
							String imgmp4=zf.th(title,"#MP4-#","<font color=#E77471>【视频】</font>");


							// The slot order must match the keys array at j below, index for
							// index: slot 0 goes under -4466, slot 13 (tid) under -9, slot 29
							// (summary) under wb2. Changing one array alone shifts every later
							// value onto the wrong view or key.
							Object[] abc = new Object[30];
							abc[0] = blistk;
							abc[1] = gid;
							abc[2] = img_count;
							abc[3] = rz_pic;
							abc[4] = avator_id;
							abc[5] = tubiao_pic;
							abc[6] = wd;
							abc[7] = nijing;
							abc[8] = sfgz;
							abc[9] = adminid;
							abc[10] = ysdm;
							abc[11] = gname;
							// A null hfuser or hftime is written as the text "null" by string
							// concatenation.
							abc[12] = "[" + hfuser + ":最后回复" + hftime + "]";
							abc[13] = tid;
							abc[14] = wj.dqwb("$Appurl.txt") + "/upload/forum" + fid + ".png";
							abc[15] = forumname;
							abc[16] = fbtime;
							abc[17] = "浏览" + views;
							abc[18] = posts;
							abc[19] = goods;
							abc[20] = user;
							abc[21] = lv;
							abc[22] = sex;
							abc[23] = img_count;

							// The four checks are exclusive: with 2 images slots 24 and 25 get
							// them and 26 gets ""; with 5 images only the first three are kept.
							if (imgarry.length == 0) {

								abc[24] = "";

								abc[25] = "";

								abc[26] = "";

							}
							if (imgarry.length == 1) {

								abc[24] = imgarry[0];

								abc[25] = "";

								abc[26] = "";

							}
							if(imgarry.length == 2) {

								abc[24] = imgarry[0];
								abc[25] = imgarry[1];

								abc[26] = "";

							}
							if(imgarry.length >=3) {
								abc[24] = imgarry[0];
								abc[25] = imgarry[1];
								abc[26] = imgarry[2];

							}
							abc[27] = avatar;
							// Title and summary both get the "(html)" prefix, the title after the
							// zf.th pass for the video marker.
							abc[28] = ("(html)" + imgmp4);
							abc[29] = ("(html)" + summary);
							
							//列表项的键，与上面的数据逐一对应
							int[] keys=new int[]{-4466,-1618,R.id.wb12img,R.id.rztx16,R.id.dtt1,R.id.tx15,-999,R.id.tx14, R.id.wb6,-13,-11,R.id.wb11,R.id.wb10,-9,-8,R.id.wb5,R.id.wb4,R.id.wb9,R.id.wb7,R.id.wb8,R.id.wb3,-6,-7,-1,-2,-3,-4,-5,R.id.wb1,R.id.wb2};                                       

							// Each row goes in with the full key array; the list is redrawn only
							// by sx() in the Runnable after the loop.
							v7lbspq0.j(keys, abc);
						}

						// 在成功后调用如下代码更新界面
						gj.jmxc(new Runnable(){
								public void run() {

									// page0 moves on only here, after the whole page parsed, even
									// when every row was skipped for shenhe.
									page0++;
									v7lbspq0.sx();

									// A refresh finishes only the header (after the optional
									// sound), load-more only the footer, any other mode both.
									if(sxfl == 1){
										if(zf.dy(bfyx , "true")){gj.mtbf(R.raw.heng).ks();}
										sl0.finishRefresh();
									}else if (sxfl == 2) {
										sl0.finishLoadMore();
									}else{
										sl0.finishLoadMore();
										sl0.finishRefresh();	
									}} });} catch (Throwable e) {
										// On a failure the rows added before it stay and are shown
										// by sx(); both indicators finish with false, and page0 is
										// unchanged, so the next load-more requests the same page.
										gj.jmxc(new Runnable(){
											public void run() {
												v7lbspq0.sx();
												sl0.finishLoadMore(false);
												sl0.finishRefresh(false);
											}
										});
									}

				}});


	}

	
	/**
	 * Loads one page of page 1 (tab "最新") into v7lbspq with the same flow as index0, using page,
	 * sl and type=new with size 10.
	 */
	public void index(final int sxfl){
		final String bfyx= wj.dqwb("$mpbf.txt");
		final String fid=sj.hqtz("key");
		
		gj.xc(new Thread(){


				public void run() {
					// The refresh reset depends on zs() being above 0, as in index0.
					if(sxfl == 1 && v7lbspq.zs() > 0) {
						page = 1;
						v7lbspq.sc();
					}
					// The type and size here are part of the request; page 1 asks for ten threads
					// of type new per page.
					String bankuai = wl.hq(wj.dqwb("$Appurl.txt") + "/api/forumlist.html?fid=" + fid + "&pageid=" + page + "&type=new&size=10", "", "utf-8", null, true);

					// A null reply clears v7lbspq with sc(), redraws it and finishes both
					// indicators without a failure flag.
					if(zf.dy(bankuai, null) == true){
						gj.jmxc(new Runnable(){
								public void run() {
									v7lbspq.sc();
									v7lbspq.sx();
									sl.finishLoadMore();
									sl.finishRefresh();
                                }
									});
						return;

                        }
					try{
						zf.json xqb=zf.json(bankuai);
						JSONObject o0=xqb.json;
						gj.sc(o0);
						JSONArray o0array = xqb.dxlb(o0, "forumlist");
						int o0index = -1;
						int o0count = xqb.cd(o0array);
						while (o0count > 0) {
							o0count--;
							o0index++;
							JSONObject row = xqb.dx(o0array, o0index);
							// A shenhe of 1 skips the row; a non-numeric value throws and the
							// catch ends the page.
							if(Integer.parseInt(String.valueOf(xqb.hq(row, "shenhe"))) == 1){
								continue;
                                }
							//从列表中取数值
							Object tid = xqb.hq(row, "tid");
							Object fid=xqb.hq(row, "fid");
							Object adminid=xqb.hq(row, "uid");
							Object pid=xqb.hq(row, "pid");
							Object gname=xqb.hq(row, "gname");
							Object ysdm=xqb.hq(row, "ysdm");
							Object hftime=xqb.hq(row, "hftime");
							Object hfuser=xqb.hq(row, "hfuser");
							Object fbtime=xqb.hq(row, "fbtime");
							Object forumname=xqb.hq(row, "forumname");
							Object user=xqb.hq(row, "user");
							Object title=xqb.hq(row, "title");
							Object summary=xqb.hq(row, "summary");
							Object views=xqb.hq(row, "views");
							Object goods=xqb.hq(row, "goods");
							Object posts=xqb.hq(row, "posts");
							Object img=xqb.hq(row, "img");
							Object blistk=xqb.hq(row, "blistk");
							Object img_count=xqb.hq(row, "img_count");
							Object gid=xqb.hq(row, "gid");
							Object sfgz=xqb.hq(row, "sfgz");

							//【发帖人认证】
							Object rz=xqb.hq(row, "rz");
							String rz_pic ="@"+"null";

							// rz as true or "true" gives "@rz.jpg", unless an avatar frame clears
							// it below.
							if(zf.dy(rz, "true") == true || zf.dy(rz, true) == true){
								rz_pic ="@"+"rz.jpg";
                                }


							//【勋章】
							Object wd=xqb.hq(row, "medals");


							//【头像框】
							int avator_id=Integer.parseInt(String.valueOf(xqb.hq(row,"Avatarframe")));

							String tx_id="k" + avator_id;

							// Avatarframe 5 becomes the id of mipmap "k5", or 0 if none exists,
							// and the badge becomes "@null".
							if(avator_id !=0) {

								avator_id =  getResources().getIdentifier(tx_id ,"mipmap",getPackageName() );

								rz_pic ="@"+"null";
                                }
							Object avatar=xqb.hq(row, "avatar");//头像地址
							String[] imgarry = zf.fg(img,",");
							Object sex=xqb.hq(row, "sex");
							Object lv=xqb.hq(row, "lv");

							//【精华×级别标签】
							Object jing=xqb.hq(row, "jing");
							String nijing=!zf.dy(jing, null) && !zf.dy(jing, 0) ? "@00" + jing + ".gif" : "@null";


							//【标签[new] [hot]】
							String tubiao_pic="@"+"null";
							// posts of 501 or more set the hot icon, but an fbtime matching "分钟"
							// then replaces it with the new icon.
							if (Double.parseDouble(String.valueOf(posts)) > 500.0) {
								tubiao_pic = "@ic_game_center_hot.png";
                                }
							if (zf.cz(fbtime, "分钟")) {
								tubiao_pic = "@ic_game_center_new.png";
                                }



							//【标题中的视频标记】
							String imgmp4=zf.th(title,"#MP4-#","<font color=#E77471>【视频】</font>");





							// Same 30-slot layout as index0, including the new/hot icon in slot 5
							// under tx15.
							Object[] abc = new Object[30];
							abc[0] = blistk;
							abc[1] = gid;
							abc[2] = img_count;
							abc[3] = rz_pic;
							abc[4] = avator_id;
							abc[5] = tubiao_pic;
							abc[6] = wd;
							abc[7] = nijing;
							abc[8] = sfgz;
							abc[9] = adminid;
							abc[10] = ysdm;
							abc[11] = gname;
							abc[12] = "[" + hfuser + ":最后回复" + hftime + "]";
							abc[13] = tid;
							// Slot 14, under -8, is the forum icon URL, which the row binder loads
							// into tx3.
							abc[14] = wj.dqwb("$Appurl.txt") + "/upload/forum" + fid + ".png";
							abc[15] = forumname;
							abc[16] = fbtime;
							abc[17] = "浏览" + views;
							abc[18] = posts;
							abc[19] = goods;
							abc[20] = user;
							abc[21] = lv;
							abc[22] = sex;
							abc[23] = img_count;

							if (imgarry.length == 0) {

								abc[24] = "";

								abc[25] = "";

								abc[26] = "";

                                }
							if (imgarry.length == 1) {

								abc[24] = imgarry[0];

								abc[25] = "";

								abc[26] = "";

                                }
							if(imgarry.length == 2) {

								abc[24] = imgarry[0];
								abc[25] = imgarry[1];

								abc[26] = "";

                                }
							// Six images still fill only slots 24 to 26.
							if(imgarry.length >=3) {
								abc[24] = imgarry[0];
								abc[25] = imgarry[1];
								abc[26] = imgarry[2];

                                }
							abc[27] = avatar;
							abc[28] = ("(html)" + imgmp4);
							abc[29] = ("(html)" + summary);

							//列表项的键，与上面的数据逐一对应
							int[] keys=new int[]{-4466,-1618,R.id.wb12img,R.id.rztx16,R.id.dtt1,R.id.tx15,-999,R.id.tx14, R.id.wb6,-13,-11,R.id.wb11,R.id.wb10,-9,-8,R.id.wb5,R.id.wb4,R.id.wb9,R.id.wb7,R.id.wb8,R.id.wb3,-6,-7,-1,-2,-3,-4,-5,R.id.wb1,R.id.wb2};                                       

							// Rows reach the adapter one by one, and only sx() below redraws them.
							v7lbspq.j(keys, abc);
                            }

						// 在成功后调用如下代码更新界面
						gj.jmxc(new Runnable(){
								public void run() {

									// page goes up only after a fully parsed page.
									page++;
									v7lbspq.sx();

									// Only a refresh may run the sound; load-more finishes the
									// footer alone.
									if(sxfl == 1){
										if(zf.dy(bfyx , "true")){gj.mtbf(R.raw.heng).ks();}
										sl.finishRefresh();
                                        }else if (sxfl == 2) {
										sl.finishLoadMore();
                                        }else{
										sl.finishLoadMore();
										sl.finishRefresh();	
                                        }} });} catch (Throwable e) {
										// A failure leaves page unchanged and finishes both
										// indicators with false.
										gj.jmxc(new Runnable(){
											public void run() {
												v7lbspq.sx();
												sl.finishLoadMore(false);
												sl.finishRefresh(false);
											}
										});
									}

                    }});


        }

	
	/**
	 * Loads one page of page 2 (tab "待回复"), type=daihui, into v7lbspq2, finishing sl2.
	 */
	public void index2(final int sxfl){
		final String bfyx= wj.dqwb("$mpbf.txt");
		final String fid=sj.hqtz("key");
		
		gj.xc(new Thread(){


				public void run() {
					// page2 resets to 1 only on a refresh while v7lbspq2 has rows.
					if(sxfl == 1 && v7lbspq2.zs() > 0) {
						page2 = 1;
						v7lbspq2.sc();
					}
					// Same forumlist endpoint as page 1, with type daihui instead of new.
					String bankuai2 = wl.hq(wj.dqwb("$Appurl.txt") + "/api/forumlist.html?fid=" + fid + "&pageid=" + page2 + "&type=daihui&size=10", "", "utf-8", null, true);

					// A null reply clears and redraws v7lbspq2 and finishes both indicators
					// without a failure flag.
					if(zf.dy(bankuai2, null) == true){
						gj.jmxc(new Runnable(){
								public void run() {
									v7lbspq2.sc();
									v7lbspq2.sx();
									sl2.finishLoadMore();
									sl2.finishRefresh();
                                }
									});
						return;

                        }
					try{
						zf.json xqb=zf.json(bankuai2);
						JSONObject o0=xqb.json;
						JSONArray o0array = xqb.dxlb(o0, "forumlist");
						int o0index = -1;
						int o0count = xqb.cd(o0array);
						while (o0count > 0) {
							o0count--;
							o0index++;
							JSONObject row = xqb.dx(o0array, o0index);
							// Rows whose shenhe is 1 never reach v7lbspq2.
							if(Integer.parseInt(String.valueOf(xqb.hq(row, "shenhe"))) == 1){
								continue;
                                }
							//从列表中取数值
							Object tid = xqb.hq(row, "tid");
							Object fid=xqb.hq(row, "fid");
							Object adminid=xqb.hq(row, "uid");
							Object pid=xqb.hq(row, "pid");
							Object gname=xqb.hq(row, "gname");
							Object ysdm=xqb.hq(row, "ysdm");
							Object hftime=xqb.hq(row, "hftime");
							Object hfuser=xqb.hq(row, "hfuser");
							Object fbtime=xqb.hq(row, "fbtime");
							Object forumname=xqb.hq(row, "forumname");
							Object user=xqb.hq(row, "user");
							Object title=xqb.hq(row, "title");
							Object summary=xqb.hq(row, "summary");
							Object views=xqb.hq(row, "views");
							Object goods=xqb.hq(row, "goods");
							Object posts=xqb.hq(row, "posts");
							Object img=xqb.hq(row, "img");
							Object blistk=xqb.hq(row, "blistk");
							Object img_count=xqb.hq(row, "img_count");
							Object sfgz=xqb.hq(row, "sfgz");

							//【勋章】
							Object wd=xqb.hq(row, "medals");

							//【发帖人认证】
							Object rz=xqb.hq(row, "rz");
							// gid still fills slot 1, paired with -1618.
							Object gid=xqb.hq(row, "gid");
							String rz_pic ="@"+"null";

							if(zf.dy(rz, "true") == true || zf.dy(rz, true) == true){
								rz_pic ="@"+"rz.jpg";
                                }


							Object avatar=xqb.hq(row, "avatar");//头像地址

							//【头像框】
							int avator_id=Integer.parseInt(String.valueOf(xqb.hq(row,"Avatarframe")));

							String tx_id="k" + avator_id;

							// A frame of 0 keeps avator_id 0 and leaves the badge as set above.
							if(avator_id !=0) {

								avator_id =  getResources().getIdentifier(tx_id ,"mipmap",getPackageName() );

								rz_pic ="@"+"null";
                                }
							String[] imgarry = zf.fg(img,",");
							Object sex=xqb.hq(row, "sex");
							Object lv=xqb.hq(row, "lv");

							//【精华×级别标签】
							Object jing=xqb.hq(row, "jing");
							// jing 1 gives "@001.gif".
							String nijing=!zf.dy(jing, null) && !zf.dy(jing, 0) ? "@00" + jing + ".gif" : "@null";



							//【标题中的视频标记】
							String imgmp4=zf.th(title,"#MP4-#","<font color=#E77471>【视频】</font>");


							// 29 slots: no new/hot icon is computed or stored, so every slot from
							// 5 on sits one lower than in index0, e.g. tid is slot 12 here, still
							// paired with -9.
							Object[] abc = new Object[29];
							abc[0] = blistk;
							abc[1] = gid;
							abc[2] = img_count;
							abc[3] = rz_pic;
							abc[4] = avator_id;
							abc[5] = wd;
							abc[6] = nijing;
							abc[7] = sfgz;
							abc[8] = adminid;
							abc[9] = ysdm;
							abc[10] = gname;
							abc[11] = "[" + hfuser + ":最后回复" + hftime + "]";
							abc[12] = tid;
							abc[13] = wj.dqwb("$Appurl.txt") + "/upload/forum" + fid + ".png";
							abc[14] = forumname;
							abc[15] = fbtime;
							abc[16] = "浏览" + views;
							abc[17] = posts;
							abc[18] = goods;
							abc[19] = user;
							abc[20] = lv;
							abc[21] = sex;
							abc[22] = img_count;

							// Same exclusive image split, shifted to slots 23 to 25.
							if (imgarry.length == 0) {

								abc[23] = "";

								abc[24] = "";

								abc[25] = "";

                                }
							if (imgarry.length == 1) {

								abc[23] = imgarry[0];

								abc[24] = "";

								abc[25] = "";

                                }
							if(imgarry.length == 2) {

								abc[23] = imgarry[0];
								abc[24] = imgarry[1];

								abc[25] = "";

                                }
							if(imgarry.length >=3) {
								abc[23] = imgarry[0];
								abc[24] = imgarry[1];
								abc[25] = imgarry[2];

                                }
							abc[26] = avatar;
							abc[27] = ("(html)" + imgmp4);
							abc[28] = ("(html)" + summary);

							//列表项的键，与上面的数据逐一对应（此列表不显示 new/hot 标签）
							int[] keys=new int[]{-4466,-1618,R.id.wb12img,R.id.rztx16,R.id.dtt1,-999,R.id.tx14, R.id.wb6,-13,-11,R.id.wb11,R.id.wb10,-9,-8,R.id.wb5,R.id.wb4,R.id.wb9,R.id.wb7,R.id.wb8,R.id.wb3,-6,-7,-1,-2,-3,-4,-5,R.id.wb1,R.id.wb2};                                       

							// The key array has 29 entries, one per slot.
							v7lbspq2.j(keys, abc);
                            }

						// 在成功后调用如下代码更新界面
						gj.jmxc(new Runnable(){
								public void run() {

									// page2 moves on only after the loop finished without an
									// exception.
									page2++;
									v7lbspq2.sx();

									if(sxfl == 1){
										if(zf.dy(bfyx , "true")){gj.mtbf(R.raw.heng).ks();}
										sl2.finishRefresh();
                                        }else if (sxfl == 2) {
										sl2.finishLoadMore();
                                        }else{
										sl2.finishLoadMore();
										sl2.finishRefresh();	
                                        }} });} catch (Throwable e) {
										// A failed page keeps the rows added so far, redraws them
										// and marks both indicators failed.
										gj.jmxc(new Runnable(){
											public void run() {
												v7lbspq2.sx();
												sl2.finishLoadMore(false);
												sl2.finishRefresh(false);
											}
										});
									}

                    }});


        }

	/**
	 * Overload used by onCreate: wires the listeners against this activity with no root view.
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}


	//加载热门
	public void index3(final int loadMode) {
		// Loads one page of page 3 (tab "Remen"), type=remen, into v7lbspq33, finishing sl3;
		// loadMode 1 is refresh, 2 load-more, anything else finishes both.
		final String playSound = wj.dqwb("$mpbf.txt");
		final String fid = sj.hqtz("key");


		gj.xc(new Thread() {
				@Override
				public void run() {
					// The same reset as the other loaders, written as nested ifs: page3 goes back
					// to 1 only when refreshing with rows present.
					if (loadMode == 1) {
						if (v7lbspq33.zs() > 0) {
							page3 = 1;
							v7lbspq33.sc();}
					}

					// The URL is built after the reset, so a refresh always sends pageid=1 when
					// rows were present.
					final String json1 = wl.hq(wj.dqwb("$Appurl.txt")+ "/api/forumlist.html?fid=" + fid + "&pageid=" + page3 + "&type=remen&size=10", "", "utf-8", null, true);
					// A null reply clears v7lbspq33 and finishes both indicators without a failure
					// flag.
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
						// x counts rows left and y is the current index, starting at -1 and
						// incremented first, so rows are read from 0 upward.
						int x = parser.cd(title1);
						int y = -1;
						while (x > 0) {
							y++;
							x--;
							JSONObject sun = parser.dx(title1, y);
							String shenhe = String.valueOf(parser.hq(sun, "shenhe"));
							// Items whose shenhe is 1 are skipped and never reach the adapter. A
							// missing or non-numeric shenhe makes parseInt throw; the catch below
							// then drops the rest of the page and finishes both indicators as failed.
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

							// Starts at "@null"; becomes "@rz.jpg" for a true rz, unless the frame
							// check below clears it.
							String rzIcon = "@null";
							if (zf.dy(rz, "true") || zf.dy(rz,true))
								rzIcon = "@rz.jpg";


							Object imgCount = parser.hq(sun, "img_count");

							Object guanzhu = parser.hq(sun, "sfgz");
							Object meaf = parser.hq(sun, "medals");

							// Avatarframe 2 becomes the id of mipmap "k2", or 0 when missing, and
							// the badge is cleared.
							int avid = Integer.parseInt(String.valueOf(parser.hq(sun, "Avatarframe")));

							String k1 =  "k" + avid;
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


							// jing 3 gives "@003.gif"; null or 0 keeps "@null".
							String str1="@null";
							if (!(zf.dy(jing, null) || zf.dy(jing, 0))) 
								str1="@00" + jing + ".gif";



							// The pictures start as "" so an empty img gives three empty slots
							// without a separate zero-length branch.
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
							// 29 values in the same order as index2's array; the title already
							// went through zf.th above.
							Object[] shuang=new Object[]{blistk, gid, imgCount, rzIcon, avid, meaf, str1, guanzhu, uid, ysdm, gname, "[" + hfuser + ":最后回复" + hftime + "]", tid, wj.dqwb("$Appurl.txt") + "/upload/forum" + bkid + ".png", bkname, fbtime, "浏览" + views, comment, goods, user, degree, sex, imgCount, picture1, picture2, picture3, listPhoto, "(html)" + title, "(html)" + summary};

							// 29 keys, one per value; the two arrays must change together.
							int[] viewID=new int[]{-4466, -1618, R.id.wb12img, R.id.rztx16, R.id.dtt1, -999, R.id.tx14, R.id.wb6, -13, -11, R.id.wb11, R.id.wb10, -9, -8, R.id.wb5, R.id.wb4, R.id.wb9, R.id.wb7, R.id.wb8, R.id.wb3, -6, -7, -1, -2, -3, -4, -5, R.id.wb1, R.id.wb2};
							// Each row is added as soon as it is built; sx() in the Runnable below
							// redraws the list.
							v7lbspq33.j(viewID,shuang);
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									// page3 moves on only after a fully parsed page.
									page3 = page3 + 1; //刷新数据（申请此页面更新  数据源）
									v7lbspq33.sx();

									// Only a refresh may run the sound; load-more finishes only
									// the footer.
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
					} catch (Throwable e) {
						// On failure page3 stays, the rows so far are redrawn, and both indicators
						// finish with false.
						gj.jmxc(new Runnable(){
							public void run() {
								v7lbspq33.sx();
								sl3.finishLoadMore(false);
								sl3.finishRefresh(false);
							}
						});
					}}});}

	//加载精华
	public void index4(final int loadMode) {
		// Loads one page of page 4 (tab "精华"), type=jing, into v7lbspq4, finishing sl4; loadMode
		// works as in index3.
		final String playSound = wj.dqwb("$mpbf.txt");

		final String fid = sj.hqtz("key");


		gj.xc(new Thread() {
				@Override
				public void run() {
					// As in the hot list, the reset here is done inline before page4 is read into
					// the URL below.
					if (loadMode == 1) {
						if (v7lbspq4.zs() > 0) {
							page4 = 1;
							v7lbspq4.sc();}}

					// The URL is built after the reset, so page4 is 1 here on a refresh when rows
					// were present.
					final String json1 = wl.hq(wj.dqwb("$Appurl.txt")+ "/api/forumlist.html?fid=" + fid + "&pageid=" + page4 + "&type=jing&size=10", "", "utf-8", null, true);
					// A null reply clears and redraws v7lbspq4 and finishes both indicators
					// without a failure flag.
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
							// non-numeric value ends the page through the catch.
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
							// name holds the avatar URL; it goes into the slot paired with -5.
							Object name = parser.hq(sun, "avatar");

							String[] imgTitle = zf.fg(photo, ",");

							Object rz = parser.hq(sun, "rz");
							String rzIcon = "@null";
							if (zf.dy(rz, "true") || zf.dy(rz,true))
								rzIcon = "@rz.jpg";

							Object gid = parser.hq(sun, "gid");

							Object sex = parser.hq(sun, "sex");
							Object degree = parser.hq(sun, "lv");

							// Avatarframe 4 becomes the id of mipmap "k4", or 0 when missing, and
							// the badge becomes "@null".
							int avid = Integer.parseInt(String.valueOf(parser.hq(sun, "Avatarframe")));

							String k1 =  "k" + avid;
							if (avid!=0) {
								avid = getResources().getIdentifier(k1, "mipmap", getPackageName());
								rzIcon = "@null";
							}

							// Zero images leave all three pictures "".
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
							// 28 values: no jing gif and no new/hot icon is stored here, so sfgz
							// comes straight after the medals, under wb6.
							Object[] shuang=new Object[]{blistk, gid, imgCount, rzIcon, avid, meaf, guanzhu, uid, ysdm, gname, "[" + hfuser + ":最后回复" + hftime + "]", tid, wj.dqwb("$Appurl.txt") + "/upload/forum" + bkid + ".png", bkname, fbtime, "浏览" + views, comment, goods, user, degree, sex, imgCount, picture1, picture2, picture3, name, "(html)" + title, "(html)" + summary};
							// 28 keys without tx14 and tx15; they must stay aligned with the 28
							// values above.
							int[] viewID=new int[]{-4466, -1618, R.id.wb12img, R.id.rztx16, R.id.dtt1, -999, R.id.wb6, -13, -11, R.id.wb11, R.id.wb10, -9, -8, R.id.wb5, R.id.wb4, R.id.wb9, R.id.wb7, R.id.wb8, R.id.wb3, -6, -7, -1, -2, -3, -4, -5, R.id.wb1, R.id.wb2};
							v7lbspq4.j(viewID,shuang);
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									// page4 moves on only after a fully parsed page.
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
					} catch (Throwable e) {
						// On failure page4 stays, the rows so far are redrawn, and both indicators
						// finish with false.
						gj.jmxc(new Runnable(){
							public void run() {
								v7lbspq4.sx();
								sl4.finishLoadMore(false);
								sl4.finishRefresh(false);
							}
						});
					}}});}

	/**
	 * Binds eight views by id to the listener fields; each cast must match the view type in the
	 * layout, or a ClassCastException stops setup before any data loads.
	 */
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
		// Data loading and list setup start only after every listener is in place.
		__layoutIsLoaded(activity, view);
	}

	/**
	 * The listener fields are set during construction, before onCreate, so they are not null when
	 * _$_viewAutomaticSettingEvent binds them; each forwards to the private handler below.
	 */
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


	/**
	 * wb2 is the view the header Runnable fills with the board name; its text and the fid go to
	 * gj.tz for "bkssuo" under "name" and "fid".
	 */
	private void onSearchClick(View view) {
		wb sousuo = st.wb(R.id.wb2);
		String name = sousuo.zf();
		String key = sj.hqtz("key");

		String[] k = new String[]{"name", "fid"};
		String[] v = new String[]{name, key};

		gj.tz("bkssuo", k, v);
	}
	/**
	 * Opens release with no extras.
	 */
	private void onReleaseClick(View view) {
		//跳转

		gj.tz(release.class);
	}
	/**
	 * Only the first page's list, hdct1gl[0], is scrolled to position 0, whichever page is
	 * showing.
	 */
	private void onScrollTopClick(View view) {
		v7lb xx = st.v7lb(hdct1gl[0], R.id.v7lb1);
		xx.st.smoothScrollToPosition(0);
	}
	/**
	 * When zf.cz finds "全部" in wb6, the tap sets "收起", gives wb7 "8" and wb11 "0"; otherwise it
	 * sets "全部" and reverses both.
	 */
	private void onToggleClick(View view) {
		wb qb = st.wb(R.id.wb6);
		wb jj = st.wb(R.id.wb7);
		wb dy = st.wb(R.id.wb11);
		String text = qb.zf();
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
	 * Every position sets the same rope image on txgdtt1; positions 1 to 4 also start one
	 * autoRefresh on first visit, and any position above 3 takes the last branch.
	 */
	private void onPageSelected(int position) {
		if (position == 0) {
			st.dtt(R.id.txgdtt1).tx(R.mipmap.rope);
		} else if (position == 1) {
			st.dtt(R.id.txgdtt1).tx(R.mipmap.rope);
			// hd0 belongs to page 1, so the first visit refreshes sl, which calls index(1).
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
	/**
	 * Posts the board id to /api/bksign and shows the reply's message in a PopTip: a success icon
	 * when zf.cz finds "成功", where qdtx8 also gets "8", otherwise an error icon. Any exception
	 * after the request is dropped without a tip.
	 */
	private void onSignClick(View view) {
		String key = sj.hqtz("key");


		// url and post are never reassigned, so the Thread below can capture them.
		String url = wj.dqwb("$Appurl.txt")+ "/api/bksign";
		String[] post = new String[]{
			"fid=" + key};
		gj.xc(new Thread() {
				@Override
				public void run() {
					// When main.network_security() returns true, no sign-in request is sent and no
					// tip is shown.
					if (main.network_security()) {
						return;}
					final String json1 = wl.hq(url, post, "utf-8", null, true);
					try {
						zf.json parser = zf.json(json1);
						String notice = String.valueOf(parser.hq(parser.json, "message"));

						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									if (zf.cz(notice, "成功")) {
										PopTip.show(notice).iconSuccess();
										st.tx(R.id.qdtx8).kjd("8");
									} else {
										PopTip.show(notice).iconError();}
								}});
					} catch (Throwable e) {}}});
	}
	/**
	 * Passes fid and the three fields set by the header Runnable to gj.tz for "bank"; before that
	 * Runnable has run, all three are "".
	 */
	private void onBankClick(View view) {
		String key = sj.hqtz("key");

		String[] k = new String[]{"fid", "forumg", "html", "bangui"};
		String[] v = new String[]{key, forumg, html, bangui};
		gj.tz("bank", k, v);
	}
	/**
	 * gj.gb is the same call the header fetch makes on a refused reply.
	 */
	private void onBackClick(View view) {
		gj.gb();
	}

	public void cdan(View v){
	}
	/**
	 * Target of the forwarded scroll callback; it does nothing, as does onPageScrollStateChanged
	 * below.
	 */
	private void onPageScrolled(int int_p1, float float_p2, int int_p3) {

	}

	private void onPageScrollStateChanged(int int_p1) {

	}
}

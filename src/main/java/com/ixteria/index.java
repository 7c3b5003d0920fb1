/*
 * Builds the four-page home screen and feeds its lists, banners, marquee and buttons from wl.hq
 * replies, using addresses built on the value wj.dqwb gives for "$Appurl.txt". onCreate first
 * calls _$_viewAutomaticSettingEvent, whose call to __layoutIsLoaded assigns the tab views that
 * BottomBar needs. It then builds the outer pager hdct1 and two inner pagers, binds one adapter
 * per list and attaches SmartRefreshLayout listeners. A refresh listener usually calls sc on its
 * adapter, resets a page counter and hands gj.xc a Thread; that thread parses JSON, passes rows to
 * the adapter's j under negative keys that the row binders later give to lbcfsj, and calls sx and
 * finishes the layout inside a Runnable for gj.jmxc. The raw /api/forum reply in forumlistteg is
 * shared by the section grid, sy1ff, sy2ff and sy3ff, while onRestart and onStop handle profile
 * reloads and message polling through the static flag xhhqxx.
 */
package com.ixteria;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.heyongrui.fireworkanim.BezierFireworkAnim;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.style.MaterialStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shashank.sony.fancygifdialoglib.FancyGifDialog;
import com.shashank.sony.fancygifdialoglib.FancyGifDialogListener;
import com.sunsky.marqueeview.MarqueeView;
import com.fenlalor.banner.BannerView;
import com.fenlalor.smart.refresh.Header.WaveSwipeHeader;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.dtt;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

import xg.db;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import com.aldaria.lottieview.LottieTabView;
import com.kongzue.dialogx.style.KongzueStyle;
import com.lumyuan.lt.seven.Widget.BlurView;
import i.runlibrary.app.st;
import i.runlibrary.app.wj;
import i.runlibrary.app.wl;
import i.runlibrary.app.v.v7lb.UserAdapter;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.viewpager.widget.ViewPager;
import es.dmoral.toasty.Toasty;

public class index extends iActivity {
	/**
	 * Adapter of the section grid on page 1. It is static so the click handler inside its own
	 * binder can rebuild it: forumlist fills it first, and taps on its "更多" or "收起" row call sc on
	 * it and refill it from forumlistteg.
	 */
	public static v7lb.UserAdapter bkspq;
	/**
	 * Experience points parsed from the profile reply in onRestart. It stays 0 until such a reply
	 * has been parsed, and the level dialog then measures progress towards the first threshold,
	 * 100.
	 */
	public static int credits;
	/**
	 * Message-list adapter on page 2. The slxx refresh listener calls sc on it when a refresh
	 * runs, although the field itself is only assigned further down in onCreate.
	 */
	public static v7lb.UserAdapter findlist;
	/**
	 * Outer pager. jm returns its four page views in the order of the class array, so in hdctgl
	 * index 0 is Smart, 1 is bankuai, 2 is xiaoxi and 3 is wode. Every hdctgl[n] lookup in this
	 * class depends on that order.
	 */
	public static hdct hdct1;
	public static View[] hdctgl;
	/**
	 * Refresh layouts: sl holds the first page-1 list and is looked up on hdctgl[1] with id v3,
	 * sl1 sits on syhdct1gl[1], sl2 on syhdct1gl[2], and slxx on the message page hdctgl[2].
	 */
	public static SmartRefreshLayout sl;
	public static SmartRefreshLayout sl1;
	public static SmartRefreshLayout sl2;
	public static SmartRefreshLayout slxx;
	/**
	 * The sy numbers do not follow the pager order. sy1 is on syapphdct1gl[2], sy2 on [3], sy3 on
	 * [4] and sy4 on [1], and each one pairs with the adapter and animation view that carry the
	 * same suffix.
	 */
	public static SmartRefreshLayout sy1;
	public static SmartRefreshLayout sy2;
	public static SmartRefreshLayout sy3;
	public static SmartRefreshLayout sy4;
	/**
	 * Inner five-page pager on page 0. Page 0 holds the app list driven by appsl, and pages 1 to 4
	 * hold the lists of sy4, sy1, sy2 and sy3.
	 */
	public static hdct syapphdct1;
	public static int tid;
	public static String user = "";
	/**
	 * Level parsed from the "lv" field of the profile reply in onRestart.
	 */
	public static int wdlv;
	/**
	 * Scroll-to-top button on page 1, set in onCreate. The row binders declare locals with the
	 * same name, and those locals hide this field inside them.
	 */
	public static xxbj xxbj2;
	/**
	 * In this declaration only dyy takes the initializer, so lbtcz through dhxg2 start false.
	 */
	public static boolean lbtcz, syjhd1, syjhd2, syjhd3, fm, dhxg, dhxg2, dyy = true;
	public static int kj;
	/**
	 * Refresh layout of the app list. Its refresh sets apppage to 1 and calls apphqff(1); its
	 * load-more calls apphqff(2).
	 */
	public SmartRefreshLayout appsl;
	/**
	 * App-list adapter. apphqff gives each row 22 negative keys plus four visible text views.
	 */
	public v7lb.UserAdapter appspq;
	/**
	 * Ranking adapters: appspqsy1, appspqsy2 and appspqsy3 get their rows from sy1ff, sy2ff and
	 * sy3ff, and appspqsy4 gets its rows from the indexx loader.
	 */
	public v7lb.UserAdapter appspqsy1;
	public v7lb.UserAdapter appspqsy2;
	public v7lb.UserAdapter appspqsy3;
	public v7lb.UserAdapter appspqsy4;
	/**
	 * Banners and their source strings: bann takes main.lbtgg, bann3 takes main.lbtgg3 and bann4
	 * takes main.lbtgg4, all on page 0. bann2 takes main.lbtgg2 on page 2, and bann5 takes
	 * main.lbtgg5 on page 1.
	 */
	public BannerView bann;
	public BannerView bann2;
	public BannerView bann3;
	public BannerView bann4;
	public BannerView bann5;
	/**
	 * Player for the track from bfm.php; null means no track is held. bfm only builds a player
	 * while this field is null. The stop branch of the xxbj4 tap and the completion listener both
	 * set it back to null.
	 */
	public gj.mtbf bfmmt;
	/**
	 * Play button icon. It gets bfk when playback is started and bft when playback is stopped or
	 * completes.
	 */
	public tx bfmtx3;
	/**
	 * Placeholder on the message page. It is passed "0" on failure or on a logged-out reply, and
	 * "gone" after a successful load.
	 */
	private xxbj findxxbj8;
	public xxbj homexxbj3;
	/**
	 * mAnimationView plays during an app-list refresh and mAnimationView2 during an app-list
	 * load-more. apphqff cancels both on success and on failure.
	 */
	public LottieAnimationView mAnimationView;
	public LottieAnimationView mAnimationView2;
	public LottieAnimationView mAnimationViewsy1;
	public LottieAnimationView mAnimationViewsy2;
	public LottieAnimationView mAnimationViewsy3;
	public LottieAnimationView mAnimationViewsy4;
	public LottieAnimationView mAnimationViewwode;
	public MarqueeView marq;
	/**
	 * Post adapters of the three page-1 tabs: spq for syhdct1gl[0] is driven by http, spq1 for [1]
	 * by jhmk, and spq2 for [2] by follow.
	 */
	public v7lb.UserAdapter spq;
	public v7lb.UserAdapter spq1;
	public v7lb.UserAdapter spq2;
	public View[] syapphdct1gl;
	public hdct syhdct1;
	public View[] syhdct1gl;
	/**
	 * Recommendation list on page 1. forumlist fills it from the tjlist array.
	 */
	public v7lb.UserAdapter tjspq;
	/**
	 * Page number written into the cxapp.php query string. The appsl refresh sets it to 1, and it
	 * is raised by one only after a page parses without a throw.
	 */
	public int apppage;
	/**
	 * Raw /api/forum reply. forumlist sets it to "" before fetching and sets it again once a
	 * non-null reply arrives. The section grid, sy1ff and forumReply read it.
	 */
	public String forumlistteg;
	/**
	 * Set to 1 on a message refresh and raised after each successful message load. The catch in
	 * hqxxlb puts it back to 1.
	 */
	public int xxpage;
	/**
	 * Reference to this activity, for use inside anonymous classes, where this refers to the
	 * listener instead.
	 */
	public final index lei = this;

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
		
        setContentView(R.layout.index);
		
		// Must run before the BottomBar lines below. It ends by calling __layoutIsLoaded, which
		// assigns view_1 to view_4, and it also registers the pager listener and the tab click
		// listeners.
		_$_viewAutomaticSettingEvent();
		
		xt.pm().ztl("#ffffffff", 1);
		// Classes and layouts are parallel arrays, and their order fixes the index of each page in
		// hdctgl.
		hdctgl = (hdct1=st.hdct(R.id.hdct1))
			.jm(
				new Class[]{Smart.class, bankuai.class, xiaoxi.class, wode.class},
				new int[]{R.layout.Smart, R.layout.bankuai, R.layout.xiaoxi, R.layout.wode}
			);
		// 底部tab-bar：四个LottieTabView交给BottomBar驱动
		BottomBar.view_1 = view_1; BottomBar.view_2 = view_2; BottomBar.view_3 = view_3; BottomBar.view_4 = view_4;
		// Built only after the four LottieTabView fields have been copied into BottomBar's statics
		// on the line above. buttomBar receives the pager those tabs follow.
		new BottomBar(_APPINFO).buttomBar(hdct1);
		mAnimationViewwode = st.st(hdctgl[3], R.id.v1yanh);
		// Keeps this animation idle until the sign-in tap on page 3 calls playAnimation.
		mAnimationViewwode.cancelAnimation();
		xxbj sharexxbj = st.xxbj(hdctgl[2], R.id.xxbj5);
		// Shows the same xtgg bottom dialog as the startup announcement and binds it through
		// indextcgg, so its buttons run the same wj.xrwb calls.
		sharexxbj.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View v){
				    BottomDialog.show(new OnBindView<BottomDialog>(R.layout.xtgg){
							
							@Override
							public void onBind(BottomDialog dialog, View v) {
							    indextcgg(dialog, v);
							}
						});
					
				}
		});
		marq = st.st(hdctgl[0],R.id.v5);
		tx lxtx = st.tx(hdctgl[0], R.id.lungtx9);
		// Makes the same kjd("8") call on lungkp2 that the worker below makes when the marquee is
		// switched off or its parse fails.
		lxtx.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View v){
					st.kp(hdctgl[0], R.id.lungkp2).kjd("8");
				}
		});
		// Fills the marquee from main.lunggg. The marquee is used only when zf.dy holds for
		// main.lungkg against true or against "true". When zf.dy matches lunggg against null or
		// "", run returns without touching the views.
		gj.xc(new Thread(){
				@Override
				public void run(){
					try{
						if(!zf.dy(main.lungkg, true) && !zf.dy(main.lungkg, "true")){
							gj.jmxc(new Runnable(){
									@Override
									public void run(){
										st.kp(hdctgl[0], R.id.lungkp2).kjd("8");
									}
							});
						}else if(zf.dy(main.lunggg, null) || zf.dy(main.lunggg, "")){
						    return;
						}else{
							ArrayList<String> datalist = new ArrayList<String>();
							ArrayList<View> viewlist = new ArrayList<View>();
							ArrayList<String> blocklist = new ArrayList<String>();
							// Each piece from zf.fg on ";" goes through zf.qc with "(" and ")" and
							// then zf.fg on ",". cs[0] is the shown text and cs[1] the tap target.
							// A piece with fewer than two parts throws before either add, so it is
							// skipped, and datalist and blocklist keep matching indexes.
							String[] ss = zf.fg(main.lunggg,";");
							for(String t : ss){
								String c = zf.qc(t,"(",")");
								String[] cs = zf.fg(c,",");
								try{
									String s = cs[0];
									String b = cs[1];
									datalist.add(s);
									blocklist.add(b);
								}catch(Throwable ycc){
								}
							}
							viewlist.clear();
							for(int zi=0;zi<datalist.size();zi++){
								// Copies the loop index into an effectively final local, so each
								// row's listener keeps its own position.
								int po = zi;
								// Calls this class's getView(Context), which inflates
								// item_view_single; it is unrelated to the adapter binders.
								LinearLayout llview = getView(lei);
								wb goodbian = st.wb(llview, R.id.tv1);
								goodbian.zf(datalist.get(zi).toString());
								goodbian.sj.dj(new View.OnClickListener()
									{
										@Override
										public void onClick(View p1)
										{
											String blockcomparis = blocklist.get(po).toString();
											// matches requires the whole target to be digits.
											// "123" goes to gj.tz with tiezixiangqing under "key",
											// while "12a" or an address goes to gj.tz with llq
											// under "url".
											if(blockcomparis.matches("\\d+")){
												String[] keWJB = {"key"};
												Uri[] VALWJB = {Uri.parse(blocklist.get(po))};
												gj.tz(tiezixiangqing.class, keWJB, VALWJB);
											}else{
												String[] keWJB = {"url"};
												Uri[] VALWJB = {Uri.parse(blocklist.get(po))};
												gj.tz(llq.class, keWJB, VALWJB);
											}
										}
									});
								viewlist.add(llview);
							}
							marq.setViews(viewlist);
							marq.startFlipping();
						}

					}catch(Throwable ycc){
						// Any throwable in the parse ends with the same kjd("8") call on lungkp2
						// as the switched-off case, after the error and lunggg are handed to gj.sc
						// and gj.ts.
						gj.jmxc(new Runnable(){
								@Override
								public void run(){
									gj.sc(ycc+main.lunggg);
									gj.ts(ycc);
									st.kp(hdctgl[0], R.id.lungkp2).kjd("8");
								}
						});
					}
				}
		});
		// Compares main.qqqj with the value wj.dqwb gives for "$djqqqkg.txt". djimndtt1 gets "0"
		// while they differ and "8" once zf.dy matches them. The xxbj11 tap passes qqqj to wj.xrwb
		// for that file, so the result flips after one tap until qqqj changes.
		if(!zf.dy(main.qqqj, wj.dqwb("$djqqqkg.txt"))){
			st.dtt(hdctgl[0], R.id.djimndtt1).kjd("0");
		}else{
			st.dtt(hdctgl[0], R.id.djimndtt1).kjd("8");			
		}
		// Three inner pages on page 1. Index 0, 1 and 2 carry the titles 热门, 精华 and 关注 given to
		// db.xg6 below, and spq, spq1 and spq2 bind to them in that order.
		syhdct1gl = (syhdct1 = st.hdct(hdctgl[1], R.id.hdct1))
			.jm(
				new Class[]{shouyezuixintie.class, shouyejinghua.class, followlist.class},
				new int[]{R.layout.shouyezuixintie, R.layout.shouyejinghua, R.layout.followlist}
			);
		MagicIndicator mgindicator = st.st(hdctgl[1], R.id.v2);
		String[] title = {"热门", "精华", "关注"};
		db.xg6(mgindicator, syhdct1.st, title, this);
		// Five inner pages on page 0, with the titles for db.xg8 below lining up by index. Index 0
		// is bound to appspq and appsl, 1 to appspqsy4 and sy4, 2 to appspqsy1 and sy1, 3 to
		// appspqsy2 and sy2, and 4 to appspqsy3 and sy3.
		syapphdct1gl = (syapphdct1=st.hdct(hdctgl[0], R.id.syhdct1))
			.jm(
				new Class[]{shouyeapp.class, shouyehPush.class, shouyehfu.class, shouyellan.class, shouyedianz.class},
				new int[]{R.layout.shouyeapp, R.layout.shouyehPush, R.layout.shouyehfu, R.layout.shouyellan, R.layout.shouyedianz}
			);
		MagicIndicator syindicator = st.st(hdctgl[0], R.id.xg7);
		String[] sytitle = {"最新App","Push","周回复榜","周浏览榜","周点赞榜"};
		db.xg8(syindicator, syapphdct1.st, sytitle, this);
		// Binds one app row. The negative keys given to lbcfsj here are the keys apphqff passes to
		// appspq.j: -1 app_id, -2 category_tag, -20 icon, and so on down to -22 category_name. Any
		// throw, such as a non-numeric id, skips the rest of the binding, click listener included.
		appspq = st.v7lb(syapphdct1gl[0], R.id.v7lb1).v7lbspq(syAPPlist.class,R.layout.syAPPlist,new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter userAdapter,int p2ii,View view){
					sj.lb li=sj.lb(view);
					try{
						xdbj xbj1 = st.xdbj(view, R.id.xdbj1);

						// Despite its name, tid holds key -20, the icon value. It is appended
						// after "/app/" to the base address to form the image address Glide loads.
						String tid=String.valueOf(li.lbcfsj(-20));
						Glide.with(view)//使用图片的控件
							.load(wj.dqwb("$Appurl.txt")+"/app/"+tid)//图片路径
							.thumbnail(0.2f)//显示一部分的图片
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(view, R.id.tx1).st);
						kp kp2 = st.kp(view, R.id.kp2);
						String TPGBL=String.valueOf(li.lbcfsj(-1));
						// The parsed value is discarded. The call only matters by throwing when
						// app_id is not a whole number, which ends the binding in the catch below.
						Integer.parseInt(TPGBL);
						String tjintT = String.valueOf(li.lbcfsj(-2));
						int TJLINT = Integer.parseInt(tjintT);
						// category_tag values 1 to 4 each set a background colour. Any other
						// number leaves kp2 as it is, and a non-number has already thrown on the
						// line above.
						if(TJLINT == 1){
							kp2.kpbjys("#ff66b08a");
						}else if(TJLINT == 2){
							kp2.kpbjys("#FF7043");
						}else if(TJLINT == 3){
							kp2.kpbjys("#00ACC1");
						}else if(TJLINT==4){
							kp2.kpbjys("#2196F3");
						}
						// The tap copies all 22 fields read back from the row into the extras
						// passed to gj.tz for yingyongxiangqing.
						xbj1.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1)
								{
									try{
										Object lungtid = li.lbcfsj(-1);
										Object lungslt = li.lbcfsj(-2);
										Object lungr = li.lbcfsj(-3);
										Object lungslt_s = li.lbcfsj(-4);
										Object lungt_t = li.lbcfsj(-5);
										Object lungntjtt = li.lbcfsj(-6);
										Object lungcjbirg = li.lbcfsj(-7);
										Object lungCGKEY = li.lbcfsj(-8);
										Object lungC_T    = li.lbcfsj(-9);
										Object lungSONT   = li.lbcfsj(-10);
										Object lungGKL    = li.lbcfsj(-11);
										Object lungRHFW   = li.lbcfsj(-12);
										Object lungtduid  = li.lbcfsj(-13);
										Object lungFGGIP  = li.lbcfsj(-14);
										Object lungKTID	  = li.lbcfsj(-15);
										Object lungQTKID  = li.lbcfsj(-16);
										Object lungTMIP   = li.lbcfsj(-17);
										Object lungtgds   = li.lbcfsj(-18);
										Object lungdqzmt  = li.lbcfsj(-19);
										Object lungtpurl  = li.lbcfsj(-20);
										Object lungFGPDSL = li.lbcfsj(-21);
										Object lungHDND	  = li.lbcfsj(-22);
										// Keys and values are paired by position, so both arrays
										// must keep 22 entries in step. "category_name" pairs with
										// -22, "appid" with -1 and "icon" with lungtpurl from -20,
										// which is the same order apphqff uses.
										String[] keWJB = {"category_name", "appid", "category_tag", "app_name", "app_package_name", "app_size",
											"app_version", "release_time", "app_developer", "app_introduction", "app_description", "app_download_link", "category_id", "uid", "pass", "screenshot1", "screenshot2", "screenshot3", "screenshot4", "screenshot5", "icon", "download_num"};
										Object[] VALWJB = {lungHDND, lungtid, lungslt, lungr, lungslt_s, lungt_t, lungntjtt, lungcjbirg, lungCGKEY, lungC_T, lungSONT, lungGKL, lungRHFW, lungtduid, lungFGGIP, lungKTID, lungQTKID, lungTMIP, lungtgds, lungdqzmt, lungtpurl, lungFGPDSL};
										gj.tz("yingyongxiangqing", keWJB, VALWJB);
									}catch(Throwable p2i){
									}
								}
							});

					}catch(Throwable p3i){
					}
				}
			});
		//消息列表刷新
		slxx = st.st(hdctgl[2], R.id.v1);
		// Message-page refresh layout. Of the three setEnableAutoLoadMore calls, the last one,
		// false, stays in effect, and setEnableLoadMore(false) turns load-more off for this
		// layout.
		ClassicsFooter mReclashicFooter = new ClassicsFooter(this);
		mReclashicFooter.setSpinnerStyle(SpinnerStyle.Scale);
		mReclashicFooter.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
		slxx.setRefreshFooter(mReclashicFooter);
		slxx.setRefreshHeader(new ClassicsHeader(this));
		slxx.setEnableAutoLoadMore(true);
		slxx.autoRefresh();
		slxx.setDisableContentWhenRefresh(true);
		slxx.setDisableContentWhenLoading(true);
		slxx.setEnableAutoLoadMore(false);//是否开启自动加载下一页
		slxx.setEnableAutoLoadMore(false);
		slxx.setEnableRefresh(true);//是否开启“下拉刷新”功能
		slxx.setEnableLoadMore(false);
		slxx.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
		// A refresh calls sc on findlist, restarts xxpage at 1 and calls hqxxlb, which takes its
		// own adapter handle on the same list.
		slxx.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout refresh)
				{
				    findlist.sc();
					xxpage = 1;
					hqxxlb();
				}
		});
		slxx.setOnLoadMoreListener(new OnLoadMoreListener(){
			@Override
			public void onLoadMore(RefreshLayout refresh)
			{
			    hqxxlb();
			}
		});
		// Row binder for the Push list, reading keys written by the indexx loader. -1 is the image
		// count; -2 to -4 are image addresses; -5 goes into tx1 and is passed on as "avatar"; -6
		// is the level; -7 the sex; -8 goes into tx3; -9 is the thread id; -11 the badge colour;
		// -13 the user id; -999 the medal list. -1618 and -4466 are two more numbers. Any parseInt
		// on a missing value throws and skips the rest of the row.
		appspqsy4 = st.v7lb(syapphdct1gl[1], R.id.v7lb1)
			.v7lbspq(indexxlist.class,R.layout.indexxlist,new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter userAdapter,int p2ii,View view){
	                sj.lb q1fj=sj.lb(view);
					try{
						// Number of images; it decides which of the three image blocks is shown
						// further down.
						int IB1 = Integer.parseInt(String.valueOf(q1fj.lbcfsj(-1)));
						kp kp14 = st.kp(view, R.id.kp14);
						xxbj xxbj2 = st.xxbj(view, R.id.xxbj2);
						xxbj xxbj4 = st.xxbj(view, R.id.xxbj4);
						xxbj xxbj5 = st.xxbj(view, R.id.xxbj5);
						kp kp10 = st.kp(view, R.id.kp10);
						tx tx9 = st.tx(view, R.id.tx9);
						xxbj xxbj7 = st.xxbj(view, R.id.xxbj7);
						String tx2_img = String.valueOf(q1fj.lbcfsj(-2));
						String tx4_img = String.valueOf(q1fj.lbcfsj(-3));
						String tx5_img = String.valueOf(q1fj.lbcfsj(-4));
						String tx13_img = String.valueOf(q1fj.lbcfsj(-5));
						String tx8_img = String.valueOf(q1fj.lbcfsj(-8));
						String tx13_tid = String.valueOf(q1fj.lbcfsj(-9));
						String kp1_color = String.valueOf(q1fj.lbcfsj(-11));
						int lv_integer = Integer.parseInt(String.valueOf(q1fj.lbcfsj(-6)));
						//性别：1为男，2为女
						int sex = Integer.parseInt(String.valueOf(q1fj.lbcfsj(-7)));
						// User id sent in the friend_state.html request when the follow button is
						// tapped.
						Object sendIdentity = q1fj.lbcfsj(-13);
						Object productImgs = q1fj.lbcfsj(-999);
						int liki = Integer.parseInt(String.valueOf(q1fj.lbcfsj(-1618)));
						int lung_ic = Integer.parseInt(String.valueOf(q1fj.lbcfsj(-4466)));
						// A lung_ic of 0 gets kjd("8") and "@null". Any other value builds a gif
						// name, for example 3 gives "@B3.gif".
						if(lung_ic==0){
							dtt rz1 = st.dtt(view, R.id.dstt2);
							rz1.kjd("8");
							rz1.tx("@null");
						}else{
							st.dtt(view, R.id.dstt2).kjd("0");
							String icjra = "@B"+lung_ic+".gif";
							st.dtt(view, R.id.dstt2).tx(icjra);
						}
						// liki values 1, 5 and 17 turn wb3 red; every other value gives grey.
						if(liki==5 || liki==1 || liki==17){
							st.wb(view, R.id.wb3).zfys("#ffea022c");
						}else{
							st.wb(view, R.id.wb3).zfys("#6f6f71");
						}
						v7lb gridview = st.v7lb(view, R.id.v7lb1);
						// A missing medal list reads back as null, the text "null" or "[]". Each
						// of these gets kjd("8") instead of an adapter.
						if (zf.dy(productImgs, null) || zf.dy(productImgs, "null")||zf.dy(productImgs, "[]")) {
							gridview.kjd("8");
						} else {
							gridview.kjd("0");
							// A new medal adapter is built on every bind, and its own binder reads
							// only key -1, the image address.
							v7lb.UserAdapter adapter = gridview
								.v7lbspq(medals.class, R.layout.medals, new v7lb.OnUserAdapterView() {
									@Override
									public void getView(v7lb.UserAdapter userAdapter, int p2ii, View view) {
										sj.lb li = sj.lb(view);
										String img = String.valueOf(li.lbcfsj(-1));
										Glide.with(view)//使用图片的控件
											.load(img)//图片路径
											.thumbnail(0.2f)//显示一部分的图片
											.diskCacheStrategy(DiskCacheStrategy.ALL)
											.into(st.tx(view, R.id.tx1).st);
									}
								});
							//格式错误的一项会中止解析
							try {
								// Each ";" piece from zf.fg goes through zf.qc with "[" and "]"
								// and then zf.fg on ",". cs[0] goes under -1 and cs[1] under -2.
								// sx sits inside the same try, so a piece without a comma also
								// skips sx for rows already added.
								String[] pst = zf.fg(productImgs, ";");
								for (String t : pst) {
									String c = zf.qc(t, "[", "]");
									String[] cs = zf.fg(c, ",");
									String key = cs[0];
									String value = cs[1];
									adapter.j(new int[]{-1,-2}, new String[]{key,value});
								}
								adapter.sx();
							} catch (Throwable errZf) {
							}
							try {
								// Lays the medals out in one horizontal row. If this throws,
								// return leaves getView at once, so the follow, vote, tap and
								// image code below never runs for this row.
								GridLayoutManager layoutManager =
									new GridLayoutManager(lei, 1);
								layoutManager.setAutoMeasureEnabled(true);
								layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
								gridview.st.setLayoutManager(layoutManager);
							} catch (Throwable errl) {
								return;
							}
						}
						// Follow toggle. The row position comes from q1fj.lbcfwz() when the tap
						// happens and is the first argument to appspqsy4.sz.
						xxbj7.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1){
									int HDWT = q1fj.lbcfwz();
									String applur = wj.dqwb("$Appurl.txt")+"/friend/friend_state.html";
									String[] p2m1 = {"uid="+sendIdentity};
									gj.xc(new Thread(){
			                                @Override
			                                public void run() 
			                                {
													// When main.network_security() returns true, the
													// thread returns before wl.hq is called.
													if(main.network_security()){
														return;
													}
													String html = wl.hq(applur, p2m1, "utf-8", null, true);
													try{
														JSONObject json= zf.json(html).json;
														gj.jmxc(new Runnable(){
			                                                @Override
                                                            	public void run()
																{
																	// zf.cz is tried on the whole reply object, first
																	// with "添加成功", which sets wb6 to "取消", and then with
																	// "删除", which sets "关注". Any other reply passes a
																	// retry hint to gj.ts.
																	if(zf.cz(json,"添加成功")){
																		new BezierFireworkAnim(lei).startAnim(xxbj7.st);
																		appspqsy4.sz(HDWT,R.id.wb6,"取消");
																		appspqsy4.sx();
																	}else if(zf.cz(json,"删除")){
																		new BezierFireworkAnim(lei).startAnim(xxbj7.st);
																		appspqsy4.sz(HDWT,R.id.wb6,"关注");
																		appspqsy4.sx();
																	}else{
																		gj.ts("请稍候再试一下叭");
																	}
			                                                }
													});
													}catch(Throwable p2i){
													}
			                                    }
										});
								}
						});

						// Levels above 9 share the level-9 icon, so 12 gives "@ic_lv9.png" while 4
						// gives "@ic_lv4.png".
						if(lv_integer>9){
							final String img = "@ic_lv9.png";
							st.tx(view, R.id.tx10).tx(img);
						}else{
							final String img = "@ic_lv"+lv_integer+".png";
							st.tx(view, R.id.tx10).tx(img);
						}
						// String.valueOf turns a missing value into the text "null". This test
						// catches it, together with "", and gives the default orange.
						if (zf.dy(kp1_color, "null") || zf.dy(kp1_color, "") )
							kp14.kpbjys("#ef6d11");
						else
							kp14.kpbjys(kp1_color);
						wb wb8=st.wb(view, R.id.wb8);
						tx tx13=st.tx(view, R.id.tx13);
						// The vote state is kept as the result of wj.cz on "$." plus the thread
						// id. The success path passes that same name to wj.xrwb, so the filled
						// icon follows from it on later binds.
						if(wj.cz("$."+tx13_tid)){
							tx13.tx(R.mipmap.png_topic_vote1_fill);
						}else{
							tx13.tx(R.mipmap.png_topic_vote1_not);
						}
						xxbj xxbj15 = st.xxbj(view, R.id.xxbj15);
						xxbj15.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View p1)
							{
								// HDWT is the count shown in wb8 plus one, read before the
								// request, so a shown "7" becomes 8 once the vote succeeds.
								int HDWT=Integer.parseInt(wb8.zf())+1;
								String json = wj.dqwb("$Appurl.txt")+"/?s=post/vote";
								String[] params = {"type=thread1", "id="+tx13_tid};
								gj.xc(new Thread(){
										@Override
										public void run(){
											q1fj.lbcfwz();
											if(main.network_security()){
												return;
											}
											try{
												String html = wl.hq(json, params, "utf-8", null, true);
												zf.json r = zf.json(html);
												Object info = r.hq(r.json,"info");
												// Only when zf.cz(info, "投票成功") holds does the row
												// change; other replies and any throwable leave the
												// icon, the file and the count as they were.
												if(zf.cz(info,"投票成功")){
													gj.jmxc(new Runnable(){
															@Override
															public void run()
															{
																tx13.tx(R.mipmap.png_topic_vote1_fill);

																wj.xrwb("$."+tx13_tid,"");
																new BezierFireworkAnim(lei).startAnim(tx13.st);
																wb8.zf(HDWT);
															}
													});
												}
											}catch(Throwable errc){
											}
										}
								});
							}
						});
						// Each image view passes tupianchakan the same address Glide loads into it
						// below: tx2, tx4 and tx6 pass tx2_img, tx5 and tx7 pass tx4_img, and tx8
						// passes tx5_img.
						final tx tx4 = st.tx(view, R.id.tx4);
						final kp kp1 = st.kp(view, R.id.kp1);
						tx tx5 = st.tx(view, R.id.tx5);
						tx tx6 = st.tx(view, R.id.tx6);
						tx tx7 = st.tx(view, R.id.tx7);
						tx tx8 = st.tx(view, R.id.tx8);
						final tx tx2 = st.tx(view, R.id.tx2);
						xxbj list_view = st.xxbj(view, R.id.list_v);
						// Tapping the row goes through djxxbj with the thread id as "key" and
						// tx13_img as "avatar", animating from kp1.
						list_view.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1){
									djxxbj(index.this, kp1.st, "au", tiezixiangqing.class, tx13_tid, tx13_img);
								}
						});
						tx2.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1){
									dj(index.this, tx2.st, "au", tupianchakan.class, tx2_img);
								}
						});
						tx4.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1){
									dj(index.this, tx4.st, "au", tupianchakan.class, tx2_img);
								}
						});
						tx5.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1){
									dj(index.this, tx5.st, "au", tupianchakan.class, tx4_img);
								}
						});
						tx6.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1){
									dj(index.this, tx6.st, "au", tupianchakan.class, tx2_img);
								}
						});
						tx7.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1){
									dj(index.this, tx7.st, "au", tupianchakan.class, tx4_img);
								}
						});
						tx8.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1){
									dj(index.this, tx8.st, "au", tupianchakan.class, tx5_img);
								}
						});
						// tx13_img goes into tx1 and tx8_img into tx3, whatever the image count.
						Glide.with(view)//使用图片的控件
							.load(tx13_img)//图片路径
							.thumbnail(0.2f)//显示一部分的图片
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(view, R.id.tx1).st);
						Glide.with(view)//使用图片的控件
							.load(tx8_img)//图片路径
							.thumbnail(0.2f)//显示一部分的图片
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(view, R.id.tx3).st);
						// sex 1 and 2 each set an icon and a colour; any other value passes "8" to
						// kp10.
						if(sex==1){
							tx9.tx(R.mipmap.nan_icon3);
							kp10.kjd("0");
							kp10.kpbjys("#333333");
						}else if(sex==2){
							tx9.tx(R.mipmap.nv_icon3);
							kp10.kjd("0");
							kp10.kpbjys("#EB4F46");
						}else{
							kp10.kjd("8");
						}
						// The image count picks the block. 1 shows xxbj2 with one image, and 2
						// shows xxbj4 with two. 3 or more show xxbj5 with the first three only, so
						// 5 images still show three. 0 or less passes "8" to all three blocks.
						if(IB1==1){
							xxbj2.kjd("0");
							xxbj4.kjd("8");
							xxbj5.kjd("8");
							Glide.with(view)//使用图片的控件
								.load(tx2_img)//图片路径
								.thumbnail(0.2f)//显示一部分的图片
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.into(st.tx(view, R.id.tx2).st);
						}else if(IB1==2){
							xxbj2.kjd("8");
							xxbj4.kjd("0");
							xxbj5.kjd("8");
							Glide.with(view)//使用图片的控件
								.load(tx2_img)//图片路径
								.thumbnail(0.2f)//显示一部分的图片
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.into(st.tx(view, R.id.tx4).st);
							Glide.with(view)
								.load(tx4_img)//图片路径
								.thumbnail(0.2f)//显示一部分的图片
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.into(st.tx(view, R.id.tx5).st);
						}else if(IB1>=3){
							xxbj2.kjd("8");
							xxbj4.kjd("8");
							xxbj5.kjd("0");
							Glide.with(view)//使用图片的控件
								.load(tx2_img)//图片路径
								.thumbnail(0.2f)//显示一部分的图片
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.into(st.tx(view, R.id.tx6).st);
							Glide.with(view)
								.load(tx4_img)//图片路径
								.thumbnail(0.2f)//显示一部分的图片
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.into(st.tx(view, R.id.tx7).st);
							Glide.with(view)
								.load(tx5_img)//图片路径
								.thumbnail(0.2f)//显示一部分的图片
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.into(st.tx(view, R.id.tx8).st);
						}else{
							xxbj2.kjd("8");
							xxbj4.kjd("8");
							xxbj5.kjd("8");
						}
						wb wb11 = st.wb(view, R.id.wb2);
						String t1 = wb11.zf();
						//把#[名称]#替换为对应的mipmap表情图
						if(zf.cz(t1,"#[")){
							SpannableString spanString = new SpannableString(wb11.zf());
							// [\w\W] matches any character, newlines included, and *? stops at the
							// first "]#". So "#[a]# x #[b]#" gives two matches, not one.
							Pattern p2 = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)");
							Matcher m = p2.matcher(wb11.zf());
							while(m.find()){
								int id = 0;
								//获取到匹配的文本
								String text = m.group(0);
								//移除掉两端的标志
								String imgName = zf.qc(text, "#[", "]#");
								Resources res = lei.getResources();
								// Each marker name is looked up as a mipmap in this package. When
								// none exists the id is 0, decodeResource returns null and
								// getWidth throws, so the catch skips setText and the plain text
								// stays.
								id = res.getIdentifier(imgName, "mipmap", lei.getPackageName());
								Bitmap bitmap = BitmapFactory.decodeResource(res, id);
								int bitmapWidth = bitmap.getWidth();
								int bitmapHeight = bitmap.getHeight();
								int toWidth = 55;
								int toHeight = 55;
								Matrix matrix = new Matrix();
								// Each axis is scaled on its own to 55 by 55 pixels. A 110 by 220
								// bitmap gets factors 0.5 and 0.25, so its aspect ratio is not
								// kept.
								matrix.postScale(((float) toWidth / bitmapWidth), ((float) toHeight / bitmapHeight));   
								Bitmap newBm = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
								ImageSpan imageSpan = new ImageSpan(lei, newBm);
								// The span covers group 1, the whole marker including "#[" and
								// "]#", so the image takes the marker's place in the text.
								spanString.setSpan(imageSpan, m.start(1), m.end(1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
							}
							wb11.st.setText(spanString);
						}
					}catch(Throwable p2i){	
					}
				}
		});
		// Binders for the three ranking lists. sy1ff, sy2ff and sy3ff give j the image under -1
		// and the thread id under -2, and a tap passes that id as "key" to gj.tz with
		// tiezixiangqing.
		appspqsy1=st.v7lb(syapphdct1gl[2],R.id.v7lb1)
			.v7lbspq(APPshouyepaixingbangtongyonglist.class,R.layout.APPshouyepaixingbangtongyonglist,new v7lb.OnUserAdapterView(){

				@Override
				public void getView(v7lb.UserAdapter p1, int p2, View p3){
	                sj.lb li = sj.lb(p3);
					try{
						Object icon = li.lbcfsj(-1);
						Glide.with(p3)//使用图片的控件
							.load(icon)//图片路径
							.thumbnail(0.2f)//显示一部分的图片
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(p3, R.id.tx1).st);
						final Object _tids = li.lbcfsj(-2);
						xdbj xbj1 = st.xdbj(p3, R.id.xdbj1);
						xbj1.sj.dj(new View.OnClickListener(){
					  @Override
					  public void onClick(View v)
					  {
						  String keyslts[]={"key"};
						  Object datalts[]={_tids};
						  gj.tz("tiezixiangqing",keyslts,datalts);
					  }
					  });
					}catch(Throwable p2i){
					}
				}
			});
		// Same binding as the reply ranking above, for the list that sy2ff fills.
		appspqsy2=st.v7lb(syapphdct1gl[3],R.id.v7lb1)
			.v7lbspq(APPshouyepaixingbangtongyonglist.class,R.layout.APPshouyepaixingbangtongyonglist,new v7lb.OnUserAdapterView(){

				@Override
				public void getView(v7lb.UserAdapter p1, int p2, View p3){
					final sj.lb li = sj.lb(p3);
					try{
						final Object icon = li.lbcfsj(-1);
						Glide.with(p3)//使用图片的控件
							.load(icon)//图片路径
							.thumbnail(0.2f)//显示一部分的图片
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(p3, R.id.tx1).st);
						final Object _tids = li.lbcfsj(-2);
						xdbj xbj1 = st.xdbj(p3, R.id.xdbj1);
						xbj1.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View v)
								{
									String keyslts[]={"key"};
									Object datalts[]={_tids};
									gj.tz("tiezixiangqing",keyslts,datalts);
								}
							});
					}catch(Throwable p2i){
					}
				}
			});
		// Same binding again, for the list that sy3ff fills.
		appspqsy3=st.v7lb(syapphdct1gl[4],R.id.v7lb1)
			.v7lbspq(APPshouyepaixingbangtongyonglist.class,R.layout.APPshouyepaixingbangtongyonglist,new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter p1, int p2, View p3){
					final sj.lb li = sj.lb(p3);
					try{

						final Object icon = li.lbcfsj(-1);
						Glide.with(p3)//使用图片的控件
							.load(icon)//图片路径
							.thumbnail(0.2f)//显示一部分的图片
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(p3, R.id.tx1).st);
						final Object _tids = li.lbcfsj(-2);
						xdbj xbj1 = st.xdbj(p3, R.id.xdbj1);
						xbj1.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View v)
								{
									String keyslts[]={"key"};
									Object datalts[]={_tids};
									gj.tz("tiezixiangqing",keyslts,datalts);
								}
							});
					}catch(Throwable p2i){
					}
				}
			});
		// Views from the inner pages: index 0 gives the app list's animations and layout, index 2
		// gives sy1's, 3 gives sy2's, 4 gives sy3's and 1 gives sy4's.
		mAnimationView2 = st.st(syapphdct1gl[0],R.id.v4);
		mAnimationView = st.st(syapphdct1gl[0],R.id.v3);
		appsl = st.st(syapphdct1gl[0],R.id.v1);
		mAnimationViewsy1 = st.st(syapphdct1gl[2],R.id.v3);
		sy1 = st.st(syapphdct1gl[2],R.id.v1);
		mAnimationViewsy2 = st.st(syapphdct1gl[3],R.id.v3);
		sy2 = st.st(syapphdct1gl[3],R.id.v1);
		mAnimationViewsy3 = st.st(syapphdct1gl[4],R.id.v3);
		sy3 = st.st(syapphdct1gl[4],R.id.v1);
		mAnimationViewsy4 = st.st(syapphdct1gl[1],R.id.v3);
		sy4 = st.st(syapphdct1gl[1],R.id.v1);
		  // Loader for the Push list. Its indexxpage counter is reset by the refresh listener
		  // below.
		  com.ixteria.indexx indexx=new com.ixteria.indexx(_APPINFO);
          ClassicsFooter mejhd = new ClassicsFooter(this);
          mejhd.setSpinnerStyle(SpinnerStyle.Scale);
          mejhd.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
          sy4.setRefreshFooter(mejhd);
          // The finish duration and the rebound duration are both 10 ms, so footer and spinner
          // settle almost at once.
          mejhd.setFinishDuration(10);
          sy4.setReboundDuration(10);
	      // Of the repeated setEnableAutoLoadMore calls only the last value counts, and here every
	      // call passes true.
	      sy4.setEnableAutoLoadMore(true);
          //2.自动刷新
          sy4.autoRefresh();
          sy4.setDisableContentWhenRefresh(true);
          sy4.setDisableContentWhenLoading(true);
	      //3.列表加载更多
	      sy4.setEnableAutoLoadMore(true);//是否开启自动加载下一页
          sy4.setEnableAutoLoadMore(true);
          sy4.setEnableRefresh(true);//是否开启“下拉刷新”功能
          sy4.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
          //5.列表刷新
          sy4.setOnRefreshListener(new OnRefreshListener(){
              @Override
              public void onRefresh(RefreshLayout refresh){
                  appspqsy4.sc();
				  indexx.indexxpage = 1;
                  indexx.indexx(appspqsy4,1,lei);
                  }
              });
          //6.列表加载更多
          sy4.setOnLoadMoreListener(new OnLoadMoreListener(){
              @Override
              public void onLoadMore(RefreshLayout refresh){
				  indexx.indexx(appspqsy4,2,lei);
                  }
              });
		// Like-ranking layout. A refresh calls sc on appspqsy3, plays its animation and calls
		// sy3ff. The load-more listener is empty, and sy3ff ends every load with
		// finishLoadMoreWithNoMoreData.
		ClassicsFooter mpeejhd = new ClassicsFooter(this);
        mpeejhd.setSpinnerStyle(SpinnerStyle.Scale);
        mpeejhd.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
        sy3.setRefreshFooter(mpeejhd);
        mpeejhd.setFinishDuration(10);
        sy3.setReboundDuration(10);
	    sy3.setEnableAutoLoadMore(true);
        //2.自动刷新
        sy3.autoRefresh();
        sy3.setDisableContentWhenRefresh(true);
        sy3.setDisableContentWhenLoading(true);
	      //3.列表加载更多
	    sy3.setEnableAutoLoadMore(true);//是否开启自动加载下一页
        sy3.setEnableAutoLoadMore(true);
        sy3.setEnableRefresh(true);//是否开启“下拉刷新”功能
        sy3.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
        //5.列表刷新
        sy3.setOnRefreshListener(new OnRefreshListener(){
                @Override
                public void onRefresh(RefreshLayout refresh){
                    appspqsy3.sc();
                    mAnimationViewsy3.playAnimation();
                    sy3ff();
                }
            });
        //6.列表加载更多
        sy3.setOnLoadMoreListener(new OnLoadMoreListener(){
                @Override
                public void onLoadMore(RefreshLayout refresh){
                }
            });
		// Same setup for the view ranking, with sy2ff.
		ClassicsFooter mrjhd = new ClassicsFooter(this);
        mrjhd.setSpinnerStyle(SpinnerStyle.Scale);
        mrjhd.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
        sy2.setRefreshFooter(mrjhd);
        mrjhd.setFinishDuration(10);
        sy2.setReboundDuration(10);
	    sy2.setEnableAutoLoadMore(true);
        //2.自动刷新
        sy2.autoRefresh();
        sy2.setDisableContentWhenRefresh(true);
        sy2.setDisableContentWhenLoading(true);
	      //3.列表加载更多
          sy2.setEnableAutoLoadMore(true);//是否开启自动加载下一页
          sy2.setEnableAutoLoadMore(true);
          sy2.setEnableRefresh(true);//是否开启“下拉刷新”功能
          sy2.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
          //5.列表刷新
          sy2.setOnRefreshListener(new OnRefreshListener(){
              @Override
              public void onRefresh(RefreshLayout refresh){
                  appspqsy2.sc();
                  mAnimationViewsy2.playAnimation();
                  sy2ff();
              }
          });
          //6.列表加载更多
          sy2.setOnLoadMoreListener(new OnLoadMoreListener(){
              @Override
              public void onLoadMore(RefreshLayout refresh){
              }
          });
		// Reply-ranking setup. Unlike sy2, sy3 and sy4 it never calls autoRefresh, so sy1ff only
		// runs on a pull. Auto load-more ends up false after the later calls.
		ClassicsFooter msejhd = new ClassicsFooter(this);
        msejhd.setSpinnerStyle(SpinnerStyle.Scale);
        msejhd.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
        sy1.setRefreshFooter(msejhd);
        msejhd.setFinishDuration(10);
        sy1.setReboundDuration(10);
        sy1.setEnableAutoLoadMore(true);
        sy1.setDisableContentWhenRefresh(true);
        sy1.setDisableContentWhenLoading(true);
        //3.列表加载更多
        sy1.setEnableAutoLoadMore(false);//是否开启自动加载下一页
        sy1.setEnableAutoLoadMore(false);
        sy1.setEnableRefresh(true);//是否开启“下拉刷新”功能
		sy1.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
		//5.列表刷新
        sy1.setOnRefreshListener(new OnRefreshListener(){
                @Override
                public void onRefresh(RefreshLayout refresh){
                    appspqsy1.sc();
                    mAnimationViewsy1.playAnimation();
                    sy1ff();
                }
            });
        //6.列表加载更多
        sy1.setOnLoadMoreListener(new OnLoadMoreListener(){
                @Override
                public void onLoadMore(RefreshLayout refresh){
                }
            });
        final ClassicsFooter mDottomFam = new ClassicsFooter(this);
        mDottomFam.setFinishDuration(10);
		// App-list layout. autoRefresh below leads to the first apphqff(1) through the refresh
		// listener.
		appsl.setReboundDuration(10);
		appsl.setEnableAutoLoadMore(true);
		//2.自动刷新
		appsl.autoRefresh();
		appsl.setDisableContentWhenRefresh(true);
		appsl.setDisableContentWhenLoading(true);
		//3.列表加载更多
		appsl.setEnableAutoLoadMore(true);//是否开启自动加载下一页
		appsl.setEnableAutoLoadMore(true);
		appsl.setEnableRefresh(true);//是否开启“下拉刷新”功能
		appsl.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
		//3.列表刷新
		appsl.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout refresh){
					mAnimationView.playAnimation();
					appspq.sc();
				    apppage = 1;
					apphqff(1);
				}
		});
		appsl.setOnLoadMoreListener(new OnLoadMoreListener(){
				@Override
				public void onLoadMore(RefreshLayout refresh){
					mAnimationView2.playAnimation();
					apphqff(2);
				}
		});
		//其他点击事件
		xxbj xxbj11=st.xxbj(hdctgl[0], R.id.xxbj11);
		xxbj11.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View v){
					// Passes "8" to djimndtt1 and gives main.qqqj to wj.xrwb for "$djqqqkg.txt",
					// then starts a VIEW intent for an address built from qqqj. If nothing can
					// handle that address, startActivity throws and the catch passes a not-loaded
					// message to gj.ts.
					try{
						st.dtt(hdctgl[0], R.id.djimndtt1).kjd("8");
						wj.xrwb("$djqqqkg.txt", main.qqqj);
						String url="mqqapi://card/show_pslcard?src_type=internal&version=1&uin="+main.qqqj+"&card_type=group&source=qrcode";
						startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
					}catch(Throwable errp2){
						
						gj.ts("数据还没有加载成功");
					}
				}
		});
		findxxbj8 = st.xxbj(hdctgl[2], R.id.xxbj8);
		// Message adapter handle kept in the static field. hqxxlb and onRestart each take their
		// own handle on the same list.
		findlist = st.v7lb(hdctgl[2], R.id.v7lb1)
			.v7lbspq(xiaoxilist.class, R.layout.xiaoxilist);
		bfmtx3 = st.tx(hdctgl[0], R.id.tx3);
		xxbj xxbj4 = st.xxbj(hdctgl[0], R.id.xxbj4);
		// Play and stop toggle. With no player it calls bfm. Otherwise a bfzt() of 1 stops the
		// player, sets the bft icon and drops it; any other state sets bfk and calls bfm, which
		// keeps the current player because bfm builds one only while bfmmt is null.
		xxbj4.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View v){
					if(zf.dy(bfmmt, null)){
						bfm();
					}else{
						int zt = bfmmt.bfzt();
						gj.sc(zt);
						if (zt==1){
							gj.sc("暂停");
							bfmtx3.tx(R.mipmap.bft);
							bfmmt.zt();
							bfmmt.tz();
							bfmmt = null;
						}else{
							gj.sc("开始");
							bfmtx3.tx(R.mipmap.bfk);
							bfm();
						}

					}
				}
		});
		xxbj xxbj10 = st.xxbj(hdctgl[3], R.id.xxbj4);
		xxbj10.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View v){
					// The level dialog appears only when zf.dy(main.sfdl, "s") holds; otherwise a
					// login hint goes to gj.ts.
					if(!zf.dy(main.sfdl,"s")){
						gj.ts("未登录，请登录在试");
					}else{
						try{
							//各等级所需经验值
							int[] lvcount = {100,300,1800,2300,8450,20600,99960,161920,1976999};
							// The thresholds must stay ascending, because the loop below stops at
							// the first one not reached.
							int lvcds = credits;
							int lvj = 0,lvjl=0;
							// lvjl stays 0 when credits is below lvcount[0]. Otherwise it
							// ends as the number of thresholds reached, so it never exceeds 9.
							while (lvj < 9) {
								if(lvcds>=lvcount[lvj]){
									lvj++;
									lvjl=lvj;
								}else{
									break;
								}
							}
							// lvt is the next threshold, or Integer.MAX_VALUE once all nine have
							// been passed.
							int lvt;
							if(lvjl<9){
								lvt = lvcount[lvjl];
							}else{
								lvt = Integer.MAX_VALUE;
							}
							// Example for credits 500: 100 and 300 are reached and 1800 is not, so
							// lvjl is 2 and lvt 1800. xy is 1300, dangqianjingyan 300, and xyt
							// 1300/1500*100, about 86.7. xyl is 86 and dqjdz 14.
							int xy = lvt-lvcds;
							int dangqianjingyan = lvjl > 0 ? lvcount[lvjl-1] : 0;
							// Casting to double before the division keeps the fraction. The int
							// cast below truncates it, and dqjdz is 100 minus xyl, so the two
							// shown percentages always add up to 100.
							double xyt=(double) xy/(lvt-dangqianjingyan)*100;
							int xyl = (int)(xyt);
							int dqjdz=100-xyl;
							gj.sc(dqjdz);
							// Both button listeners are empty, so the dialog only reports the
							// figures computed above.
							new FancyGifDialog.Builder(index.this)
								.setTitle("等级规则")
								.setMessage("每天可通过签到,评论,发布主题获取大量经验值升级解锁更多权限\n\n您当前经验值:"+credits+"距离下一级还差:"+xy+"经验值\n当前等级进度值"+dqjdz+"%\n距离下一级剩余进度值"+xyl+"%")
								.setNegativeBtnText("Cancel")
								.setTitleTextColor(R.color.titleText)
								.setDescriptionTextColor(R.color.descriptionText)
								.setPositiveBtnBackground(R.color.positiveButton)
								.setPositiveBtnText("Ok")
								.setNegativeBtnBackground(R.color.negativeButton)
								.setGifResource(R.drawable.gif2)
								.isCancellable(true)
								.OnPositiveClicked(new FancyGifDialogListener() {
										@Override
										public void OnClick() {
										}
								})
								.OnNegativeClicked(new FancyGifDialogListener() {
										@Override
										public void OnClick() {
										}
								})
								.build();
						}catch(Throwable errl10){
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										gj.ts("加载失败请重启恢复");
									}
							});
						}
					}
				}
		});
		// Sign-in button. It plays the page-3 animation first, even when logged out, and then
		// calls wl.hq on the sign.html address with the single parameter "qd".
		xxbj xxbj9 = st.xxbj(hdctgl[3], R.id.xxbj10);
		xxbj9.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View v){
					mAnimationViewwode.playAnimation();
					if(!zf.dy(main.sfdl,"s")){
						gj.ts("未登录，请登录在试");
					}else{	
						xxbj xbj12 = st.xxbj(hdctgl[3], R.id.xxbj12);
						// xbj12 is given "0" before the request, and nothing in this handler
						// changes it again, whatever the result.
						xbj12.kjd("0");
						final wb signText=st.wb(hdctgl[3], R.id.wb21);
						gj.xc(new Thread(){
								@Override
								public void run(){
									final String applur= wj.dqwb("$Appurl.txt")+"/?plugins/sign.html";
									String[] params = {"qd"};
									try{
										String htmltxt = wl.hq(applur, params, "utf-8", null, true);
										zf.json json = zf.json(htmltxt);
										final Object info = json.hq(json.json, "info");
										gj.jmxc(new Runnable(){
												@Override
												public void run(){
													// When zf.cz(info, "成功") holds, wb21 becomes "已签到"
													// and the notification is shown. Other replies and
													// any throwable change nothing visible.
													if(zf.cz(info,"成功")){
														signText.zf("已签到");
														Bitmap logo=BitmapFactory.decodeResource(getResources(), R.mipmap.i);
														PopNotification
															.show("签到成功!奖励已自动发放到您的账号")
															.setIcon(logo)
															.showLong()
															.showShort()
															.autoDismiss(5000)
															.setButton("领取礼包", new OnDialogButtonClickListener<PopNotification>(){
																@Override
																public boolean onClick(PopNotification p1, View p2)
																{
																	gj.mtbf(R.raw.nbpl).ks();
																	return false;
																}
															});
													}
												}
										});
									}catch(Throwable e){
									}

								}
						});
					}
				}
		});
        //打开个人资料
		tx tx1 = st.tx(hdctgl[3], R.id.tx1);
		// Profile summary dialog, available only when logged in. The uid comes from
		// wj.dqwb("$user.txt") before the worker starts.
		tx1.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View v){
					if(!zf.dy(main.sfdl,"s")){
						gj.ts("未登录，请登录在试");
					}else{
						
						main.sfdl = "s";
						final String uid = wj.dqwb("$user.txt");
                       
						String[] params = {"user="+uid,"type=index"};
						String applur = wj.dqwb("$Appurl.txt")+"/api/user";
						gj.xc(new Thread(){
								@Override
								public void run(){
									if(main.network_security()){
										return;
									}
									try{
										// Passes a fixed header string and 20000 for each of the
										// two timeout arguments.
										String htmltxt = wl.hq(applur, params, "utf-8", null, true,
											"User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest",
											20000, 20000, null);
										zf.json json = zf.json(htmltxt);
										// json.hq is applied twice with "data", and the fields
										// below are read from that inner object.
										Object data = json.hq(json.hq(json.json, "data"), "data");
										final Object zcsj = json.hq(data, "zcsj");
										final Object yxhs = json.hq(data, "yxhs");
										final Object lxl  = json.hq(data, "sign_leiji");
										final Object szl  = json.hq(data, "signin-days");
										final String title="Hi "+uid;
										LocalDate dt1 = LocalDate.of(2022,4,1);
										LocalDate dt2 = LocalDate.now();
										// c1 is the whole number of days from a fixed start date
										// to today, so it grows by one each day.
										long c1 = ChronoUnit.DAYS.between(dt1,dt2);
										// Message body: two day counts, then sign_leiji and
										// signin-days, then yxhs, with blank lines between the
										// groups.
										final String coat = "小助手已陪伴你度过"+zcsj+"个日夜\n小助手已安全运营"+c1+"个日夜\n\n"+lxl+"\n"+szl+"\n\n"+yxhs;
										gj.jmxc(new Runnable(){
												@Override
												public void run(){
													MessageDialog
														.show(
														title,
														coat,
														"我知道了"
													)
														.setOkButton(new OnDialogButtonClickListener<MessageDialog>(){
															@Override
															public boolean onClick(MessageDialog p1, View p2)
															{
																return false;
															}
														});
												}
										});
									}catch(Throwable errf){
									}
								}
						});
					}
				}
		});
		xxbj2 = st.xxbj(hdctgl[1], R.id.xfxx);
		xxbj2.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View v){
					// Scrolls the first page-1 list back to position 0 with a smooth scroll.
					st.v7lb(syhdct1gl[0], R.id.v7lb1).st.smoothScrollToPosition(0);
				}
		});
		//搜索
		homexxbj3 = st.xxbj(hdctgl[0], R.id.xxbj3);
		homexxbj3.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View v){
					// Opens the search page with homexxbj3 as the shared element named "ssname".
					homess(index.this,homexxbj3.st,"ssname",ssuo.class);
				}
		});
		//菜单
		xxbj xxbj7fb = st.xxbj(R.id.xxbj7fb);
		xxbj7fb.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View v){
					// Publish menu sheet. kp2 to kp5 check zf.dy(main.sfdl, "s"); kp3 dismisses
					// the sheet before the check, the others only when it holds.
					final BottomSheetDialog sheet = new BottomSheetDialog(lei);
					View sheetView = sheet.getLayoutInflater().inflate(R.layout.menu, null);
					sheet.setContentView(sheetView);
					sheet.show(); 
					// The sheet's container is looked up through the window after show and given a
					// transparent background, so only the inflated layout's own background shows.
					sheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
					wb wb5=st.wb(sheetView,R.id.wb5);
					wb5.bwxgys("#ffffffff"); 
					wb5.sj.dj(new View.OnClickListener(){
			
							@Override
							public void onClick(View v)
							{   
								gj.zt(100);
								sheet.dismiss();
							}});
					xxbj xxbj5 = st.xxbj(sheetView, R.id.xxbj5);
					xxbj5.sj.dj(new View.OnClickListener(){
				
							@Override
							public void onClick(View v)
							{}});
					final kp kp2 = st.kp(sheetView ,R.id.kp2);
					kp2.sj.dj(new View.OnClickListener(){
				
							@Override
							public void onClick(View v)
							{
								String loginStatuss = main.sfdl;
								if(!zf.dy(loginStatuss,"s")){
									gj.ts("Failure NO 未登录 ！");
								}else{
									sheet.dismiss();
									gj.tz("release");
								}
							}});
							// A long press goes to gj.tz with "webfatie". Returning false leaves
							// the long press unconsumed, so Android also delivers the ordinary kp2
							// click when the finger lifts.
							kp2.sj.cpca(new View.OnLongClickListener(){
									@Override
									public boolean onLongClick(View v)
									{
										String loginStatuss = main.sfdl;
										if(!zf.dy(loginStatuss,"s")){
											gj.ts("Failure NO 未登录 ！");
										}else{
                                            sheet.dismiss();
                                            gj.tz("webfatie");
                                        }
										return false;
									}
							});
							final kp kp3 = st.kp(sheetView ,R.id.kp3);
							kp3.sj.dj(new View.OnClickListener(){
				
							@Override
							public void onClick(View v)
							{
								sheet.dismiss();
								if(!zf.dy(main.sfdl,"s")){
									gj.ts("未登录，请登录在试");
								}else{
									gj.ts("数据准备就绪，官人请稍等…");
									gj.tz(xuanzeshangchuanyingyong.class);
								}
					        }});
							
							final kp kp4 = st.kp(sheetView, R.id.kp4);
							kp4.sj.dj(new View.OnClickListener(){
				
							@Override
							public void onClick(View v)
							{
								String loginStatuss = main.sfdl;
								if(!zf.dy(loginStatuss,"s")){
									gj.ts("Failure NO 未登录 ！");
								}else{
									sheet.dismiss();
									gj.tz(maidinglishou.class);
								}
							}});
							final kp kp5 = st.kp(sheetView, R.id.kp5);
							kp5.sj.dj(new View.OnClickListener(){
				
							@Override
							public void onClick(View v)
							{
								String loginStatuss = main.sfdl;
								if(!zf.dy(loginStatuss,"s")){
									gj.ts("Failure NO 未登录 ！");
								}else{
									sheet.dismiss();
									gj.tz("rwu");
								}
							}});
							// One animation per button with rising yczx values, 300, 400, 500 and
							// 600, so each button's animation is offset from the one before it.
							gj.dh dh1 = gj.dh();
							gj.Animationx animator1 = dh1.jbss(0,1,0,1,1,0.5,1,0.5);
							animator1.yczx(300);
							animator1.cxsc(300);
							kp2.dh(animator1);
							gj.Animationx animator2 = dh1.jbss(0,1,0,1,1,0.5,1,0.5);
							animator2.yczx(400);
							animator2.cxsc(500);
							kp3.dh(animator2);
							gj.Animationx animator3 = dh1.jbss(0,1,0,1,1,0.5,1,0.5);
							animator3.yczx(500);
							animator3.cxsc(500);
							kp4.dh(animator3);
							gj.Animationx animator4 = dh1.jbss(0,1,0,1,1,0.5,1,0.5);
							animator4.yczx(600);
							animator4.cxsc(500);
							kp5.dh(animator4);
				}
		});
		// forumlist fills this from tjlist, with the tag colour under -2 and the thread id under
		// -1.
		tjspq = st.v7lb(hdctgl[1], R.id.v7lb2).v7lbspq(tjlist.class, R.layout.tjlist);
		// Section grid binder: -1 is the icon address and -2 the section id. The wb1 text is read
		// at bind time and decides the tap: "更多" expands, "收起" collapses, anything else goes to
		// djxxbj for bankuaixiangqing.
		bkspq = st.v7lb(hdctgl[1], R.id.v7lb1)
			.v7lbspq(bklist.class, R.layout.bklist, new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter userAdapter, int p2ii, View view){
					sj.lb q1fj=sj.lb(view);
					String tx1=String.valueOf(q1fj.lbcfsj(-1));
					String tid=String.valueOf(q1fj.lbcfsj(-2));
					String wb1=st.wb(view , R.id.wb1).zf();
					kp kp1 = st.kp(view, R.id.kp1);
					xdbj xdbj1 = st.xdbj(view,R.id.xdbj1);
					// An icon is loaded only when a value is present. The "更多" and "收起" rows have
					// "" under -1 and show a mipmap set on tx1 instead.
					if(!zf.dy(tx1,"") && !zf.dy(tx1,null)){
						Glide.with(view)//使用图片的控件
							.load(tx1)//图片路径
							.thumbnail(0.2f)//显示一部分的图片
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(view, R.id.tx1).st);
					}
					xdbj1.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View p1){
								if(zf.dy(wb1,"更多")) {
									//展开全部版块
									bkspq.sc();
									// Expand: one row per forumlist entry in server order, then a
									// "收起" row, so 14 sections give 15 rows.
									zf.json root = zf.json(forumlistteg);
									JSONObject data = root.json;
									JSONArray cs = root.dxlb(data,"forumlist");
									JSONArray cst = root.dxlb(data,"tjlist");
									int L = root.cd(cs);
									root.cd(cst);
						
									int i = -1;
									while(L > 0){
										i++;
										L -= 1;
										JSONObject o = root.dx(cs, i);
										Object st_id = root.hq(o, "id");
										int checkid = Integer.parseInt(String.valueOf(st_id));
										Object st_img = root.hq(o, "icon");
										Object st_name = root.hq(o, "name");
										root.hq(o, "threads");
										Object st_rp = root.hq(o, "posts");
										Object st_time = root.hq(o, "rd");
										int[] zst = {-1, -2, R.id.wb1, R.id.wb2, R.id.rdwb3, -999, R.id.tx2};
										Object[] zsh = {st_img, checkid, st_name, "回复:" + st_rp, st_time, "1", "@hr.png"};
										bkspq.j(zst, zsh);
									
									}
									int[] zst10m = {R.id.tx1, -1, -2, R.id.wb1, R.id.wb2, R.id.rdwb3,-999,R.id.tx2};
									Object [] zsh10m = {R.mipmap.gdxl, "", "0","收起","","","0","@null"};
									bkspq.j(zst10m, zsh10m);
									gj.jmxc(new Runnable(){
											@Override
											public void run() {
												bkspq.sx();
											}
									});

								}else if(zf.dy(wb1,"收起")){
									//只显示前9个版块和“更多”
									bkspq.sc();
									zf.json root = zf.json(forumlistteg);
									JSONObject data = root.json;
									JSONArray cs = root.dxlb(data,"forumlist");
									JSONArray cst = root.dxlb(data,"tjlist");
									int L = root.cd(cs);
									root.cd(cst);
									int geng=0;
									int i = -1;
									while(L > 0){
										geng++;
										i++;
										L -= 1;
										JSONObject o = root.dx(cs, i);
										Object st_id = root.hq(o, "id");
										int checkid = Integer.parseInt(String.valueOf(st_id));
										Object st_img = root.hq(o, "icon");
										Object st_name = root.hq(o, "name");
										root.hq(o, "threads");
										Object st_rp = root.hq(o, "posts");
										Object st_time = root.hq(o, "rd");
										if(geng==10){
											int[] zst10m = {R.id.tx1, -1, -2, R.id.wb1, R.id.wb2, R.id.rdwb3,-999,R.id.tx2};
											Object [] zsh10m = {R.mipmap.gdxl,"", "0","更多","","","0","@null"};
											bkspq.j(zst10m, zsh10m);
										}else if(geng<10){
											int[] zst = {-1, -2, R.id.wb1, R.id.wb2, R.id.rdwb3, -999, R.id.tx2};
											Object[] zsh = {st_img, checkid, st_name, "回复:" + st_rp, st_time, "1", "@hr.png"};
											bkspq.j(zst, zsh);
										}
								
									}
						
									gj.jmxc(new Runnable(){
											@Override
											public void run() {
												bkspq.sx();
											}
									});

								}else{
                                    djxxbj(index.this, kp1.st/*要转换的对象*/, "auau" /*动画转变名*/, bankuaixiangqing.class /*要转向Activity*/, tid/*第一个参数*/, tx1/*第二个参数*/);
                                }
						}});
				}
		});
		v7lb v7lbw =st.v7lb(hdctgl[1], R.id.v7lb1);
		RecyclerView id = v7lbw.st;
		// Five vertical columns of staggered cells for the section grid.
		StaggeredGridLayoutManager staticGrid=new StaggeredGridLayoutManager(5,StaggeredGridLayoutManager.VERTICAL);
		v7lbw.st.setLayoutManager(staticGrid);
		// Starts the /api/forum fetch that fills bkspq and tjspq and sets forumlistteg.
		forumlist();
		//圆角
		View cvnk=st.xxbj(hdctgl[1], R.id.xfxx).st;
		// Elevation 20 lifts the scroll-to-top button above the list; the round background below
		// is set on the same view.
		cvnk.setElevation(20);
		//新建圆角背景对象
		GradientDrawable gradientDrawable = new GradientDrawable();
		//设置背景填充颜色
		gradientDrawable.setColor(Color.parseColor("#ff3a3939"));
		//设置背景圆角半径
		gradientDrawable.setCornerRadius(100);
		//描边，参数：描边宽度，描边颜色
		gradientDrawable.setStroke(0, Color.parseColor("#ffffff"));
		//把新建的背景对象放在有圆角的View上面
		cvnk.setBackground(gradientDrawable);
		//初始化dialogx
		DialogX.init(this);
		DialogX.globalStyle = MaterialStyle.style();
		// Hot-list binder. It reads the same keys as the Push binder above but differs in three
		// ways: it uses the icon_comment_like pair for votes, tx13 itself takes the vote tap, and
		// wb3's non-red colour is #333333.
		spq = st.v7lb(syhdct1gl[0], R.id.v7lb1).
			v7lbspq(blist.class, R.layout.blist,new v7lb.OnUserAdapterView() {               
				@Override
					public void getView(v7lb.UserAdapter userAdapter,int p2ii,View view){
					sj.lb li=sj.lb(view);
					try{
						int TPGBL=Integer.parseInt(String.valueOf(li.lbcfsj(-1)));
						String tx2_img=String.valueOf(li.lbcfsj(-2));
						String tx4_img=String.valueOf(li.lbcfsj(-3));
						String tx5_img=String.valueOf(li.lbcfsj(-4));
						String tx13_img=String.valueOf(li.lbcfsj(-5));
						String tx8_img=String.valueOf(li.lbcfsj(-8));
						String tx13_tid=String.valueOf(li.lbcfsj(-9));
						String kp1_color=String.valueOf(li.lbcfsj(-11));
						int lv_integer=Integer.parseInt(String.valueOf(li.lbcfsj(-6)));
						int sex=Integer.parseInt(String.valueOf(li.lbcfsj(-7)));
						final Object sendIdentity = li.lbcfsj(-13);
						kp kp14 = st.kp(view, R.id.kp14);
						xxbj xxbj2 = st.xxbj(view, R.id.xxbj2);
						xxbj xxbj4 = st.xxbj(view, R.id.xxbj4);
						xxbj xxbj5 = st.xxbj(view, R.id.xxbj5);
						kp kp10 = st.kp(view, R.id.kp10);
						tx tx9 = st.tx(view, R.id.tx9);
						xxbj xxbj7 = st.xxbj(view, R.id.xxbj7);
						Object productImgs=li.lbcfsj(-999);
						int liki = Integer.parseInt(String.valueOf(li.lbcfsj(-1618)));
						int lung_ic = Integer.parseInt(String.valueOf(li.lbcfsj(-4466)));

						if(lung_ic==0){
							dtt rz1 = st.dtt(view, R.id.dstt2);
							rz1.kjd("8");
							rz1.tx("@null");
						}else{
							st.dtt(view, R.id.dstt2).kjd("0");
							String icjra = "@B"+lung_ic+".gif";
							st.dtt(view, R.id.dstt2).tx(icjra);
						}
						v7lb gridview = st.v7lb(view, R.id.v7lb1);
						if(zf.dy(productImgs,null) || zf.dy(productImgs,"null")||zf.dy(productImgs,"[]")){
							gridview.kjd("8");
						}else{
							gridview.kjd("0");
							v7lb.UserAdapter adapter = gridview
								.v7lbspq(medals.class, R.layout.medals,new v7lb.OnUserAdapterView(){
									@Override
									public void getView(v7lb.UserAdapter p1, int p2, View view){
										sj.lb li=sj.lb(view);
										String img = String.valueOf(li.lbcfsj(-1));
										Glide.with(view)//使用图片的控件
											.load(img)//图片路径
											.thumbnail(0.2f)//显示一部分的图片
											.diskCacheStrategy(DiskCacheStrategy.ALL)
											.into(st.tx(view,R.id.tx1).st);
									}
								});
							//格式错误的一项会中止解析
							try{
								String[] pst = zf.fg(productImgs,";");
								for(String t : pst){
									String c = zf.qc(t,"[","]");
									String[] cs = zf.fg(c,",");
									String key = cs[0];
									String value = cs[1];
									adapter.j(new int[]{-1,-2},new String[]{key,value});
								}
								adapter.sx();
							}catch(Throwable errZf){}
							try{
								GridLayoutManager layoutManager = 
									new GridLayoutManager(lei,1);
				        		layoutManager.setAutoMeasureEnabled(true);
								layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
								gridview.st.setLayoutManager(layoutManager);
							}catch(Throwable errl){
								return;
							}
						}
					    xxbj7.sj.dj(new View.OnClickListener(){
							    @Override
							    public void onClick(View p1){
								    int HDWT = li.lbcfwz();
								    String applur = wj.dqwb("$Appurl.txt")+"/friend/friend_state.html";
								    String[] p2m1 = {"uid="+sendIdentity};
								    gj.xc(new Thread(){
										    @Override
										    public void run() 
										    {
											    if(main.network_security()){
												    return;
											    }
											    String html = wl.hq(applur, p2m1, "utf-8", null, true);
											    try{
												    final JSONObject json = zf.json(html).json;

												    gj.jmxc(new Runnable(){
														    @Override
														    public void run()
														    {
															    if(zf.cz(json,"添加成功")){
																    new BezierFireworkAnim(lei).startAnim(xxbj7.st);
																    spq.sz(HDWT,R.id.wb6,"取消");
																    spq.sx();
															    }else if(zf.cz(json,"删除")){
																    new BezierFireworkAnim(lei).startAnim(xxbj7.st);
																    spq.sz(HDWT,R.id.wb6,"关注");
																    spq.sx();
															    }else{
																    gj.ts("请稍候再试一下叭");
															    }
														    }
												    });

											    }catch(Throwable p2i){
											    }
										    }});
							    }
					    });

					    if(lv_integer>9){
						    final String img = "@ic_lv9.png";
						    st.tx(view,R.id.tx10).tx(img);
					    }else{
						    final String img = "@ic_lv"+lv_integer+".png";
						    st.tx(view,R.id.tx10).tx(img);
					    }
					    if(zf.dy(kp1_color,"null")|| zf.dy(kp1_color,""))
						    kp14.kpbjys("#ef6d11");
					    else
						    kp14.kpbjys(kp1_color);	

						wb wb8=st.wb(view, R.id.wb8);
						tx tx13=st.tx(view, R.id.tx13);
						if(wj.cz("$."+tx13_tid)){
							tx13.tx(R.mipmap.icon_comment_like_check);
						}else{
							tx13.tx(R.mipmap.icon_comment_like);
						}
						tx13.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1){
									// As in the Push list, the new count is taken from wb8 before
									// the request and only shown if the vote succeeds.
									final int HDWT=Integer.parseInt(wb8.zf())+1;
									String json = wj.dqwb("$Appurl.txt")+"/?s=post/vote";
									String[] params = {"type=thread1", "id="+tx13_tid};
									gj.xc(new Thread(){
											@Override
											public void run(){
												li.lbcfwz();
												if(main.network_security()){
													return;
												}
												try{
													String html = wl.hq(json, params, "utf-8", null, true);
													zf.json r = zf.json(html);
													final Object info = r.hq(r.json,"info");
													if(zf.cz(info,"投票成功")){
														gj.jmxc(new Runnable(){
																@Override
																public void run()
																{
																	tx13.tx(R.mipmap.icon_comment_like_check);

																	wj.xrwb("$."+tx13_tid,"");
																	new BezierFireworkAnim(lei).startAnim(tx13.st);
																	wb8.zf(HDWT);
																}
														});
													}
												}catch(Throwable errc){}
											}
									});
								}
						});
						final tx tx4 = st.tx(view, R.id.tx4);
						final kp kp1 = st.kp(view, R.id.kp1);
						tx tx5 = st.tx(view, R.id.tx5);
						tx tx6 = st.tx(view, R.id.tx6);
						tx tx7 = st.tx(view, R.id.tx7);
						tx tx8 = st.tx(view, R.id.tx8);
						final tx tx2 = st.tx(view, R.id.tx2);
						xxbj list_view = st.xxbj(view, R.id.list_v);
						list_view.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1){
                                    djxxbj(index.this, kp1.st/*要转换的对象*/, "au" /*动画转变名*/, tiezixiangqing.class /*要转向Activity*/, tx13_tid/*第一个参数*/, tx13_img/*第二个参数*/);
                                }
                            });
                        tx2.sj.dj(new View.OnClickListener(){
                                @Override
                                public void onClick(View p1){
                                    dj(index.this, tx2.st, "au", tupianchakan.class, tx2_img);
                                }
                            });
                        tx4.sj.dj(new View.OnClickListener(){
                                @Override
                                public void onClick(View p1){
                                    dj(index.this, tx4.st, "au", tupianchakan.class, tx2_img);
                                }
                            });
                        tx5.sj.dj(new View.OnClickListener(){
                                @Override
                                public void onClick(View p1){
                                    dj(index.this, tx5.st, "au", tupianchakan.class, tx4_img);
                                }
                            });
                        tx6.sj.dj(new View.OnClickListener(){
                                @Override
                                public void onClick(View p1){
                                    dj(index.this, tx6.st, "au", tupianchakan.class, tx2_img);
                                }
                            });
                        tx7.sj.dj(new View.OnClickListener(){
                                @Override
                                public void onClick(View p1){
                                    dj(index.this, tx7.st, "au", tupianchakan.class, tx4_img);
                                }
                            });
                        tx8.sj.dj(new View.OnClickListener(){
                                @Override
                                public void onClick(View p1){
                                    dj(index.this, tx8.st, "au", tupianchakan.class, tx5_img);
                                }
                            });
						Glide.with(view)//使用图片的控件
						.load(tx13_img)//图片路径
						.thumbnail(0.2f)//显示一部分的图片
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(st.tx(view,R.id.tx1).st);
						Glide.with(view)//使用图片的控件
						.load(tx8_img)//图片路径
						.thumbnail(0.2f)//显示一部分的图片
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(st.tx(view,R.id.tx3).st);
						if(sex==1){
							tx9.tx(R.mipmap.nan_icon3);
							kp10.kjd("0");
							kp10.kpbjys("#333333");
						}else if(sex==2){
							tx9.tx(R.mipmap.nv_icon3);
							kp10.kjd("0");
							kp10.kpbjys("#EB4F46");
						}else{
							kp10.kjd("8");
						}
						if(TPGBL==1){
							xxbj2.kjd("0");
							xxbj4.kjd("8");
							xxbj5.kjd("8");
							Glide.with(view)//使用图片的控件
							.load(tx2_img)//图片路径
							.thumbnail(0.2f)//显示一部分的图片
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(view,R.id.tx2).st);
						}else if(TPGBL==2){
							xxbj2.kjd("8");
							xxbj4.kjd("0");
							xxbj5.kjd("8");
							Glide.with(view)//使用图片的控件
							.load(tx2_img)//图片路径
							.thumbnail(0.2f)//显示一部分的图片
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(view,R.id.tx4).st);
							Glide.with(view)
							.load(tx4_img)//图片路径
							.thumbnail(0.2f)//显示一部分的图片
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(view,R.id.tx5).st);
						}else if(TPGBL>=3){
							xxbj2.kjd("8");
							xxbj4.kjd("8");
							xxbj5.kjd("0");
							Glide.with(view)//使用图片的控件
							.load(tx2_img)//图片路径
							.thumbnail(0.2f)//显示一部分的图片
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(view,R.id.tx6).st);
							Glide.with(view)
							.load(tx4_img)//图片路径
							.thumbnail(0.2f)//显示一部分的图片
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(view,R.id.tx7).st);
							Glide.with(view)
							.load(tx5_img)//图片路径
							.thumbnail(0.2f)//显示一部分的图片
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(view,R.id.tx8).st);
						}else{
							xxbj2.kjd("8");
							xxbj4.kjd("8");
							xxbj5.kjd("8");
						}
						if(liki==5||liki==1||liki==17){
							st.wb(view, R.id.wb3).zfys("#ffea022c");
						}else{
							st.wb(view, R.id.wb3).zfys("#333333");
						}
						wb wb11 = st.wb(view, R.id.wb2);
						String t1 = wb11.zf();
						//把#[名称]#替换为对应的mipmap表情图
						if(zf.cz(t1,"#[")){
							
							SpannableString spanString = new SpannableString(wb11.zf());
							Pattern p2 = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)");
							Matcher m = p2.matcher(wb11.zf());
							while(m.find()){
								int id = 0;
								//获取到匹配的文本
								String text = m.group(0);
								//移除掉两端的标志
								String imgName = zf.qc(text, "#[", "]#");
								Resources res = lei.getResources();
								id = res.getIdentifier(imgName, "mipmap", lei.getPackageName());
								Bitmap bitmap = BitmapFactory.decodeResource(res, id);
								int bitmapWidth = bitmap.getWidth();
								int bitmapHeight = bitmap.getHeight();
								int toWidth = 55;
								int toHeight = 55;
								Matrix matrix = new Matrix();
								matrix.postScale(((float) toWidth / bitmapWidth), ((float) toHeight / bitmapHeight));   
								Bitmap newBm = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
								ImageSpan imageSpan = new ImageSpan(lei, newBm);
								spanString.setSpan(imageSpan, m.start(1), m.end(1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
							}
							wb11.st.setText(spanString);

						}
					}catch(Throwable p2i){}
				}
			});
		//列表刷新	
		  final http latestLoader = new http(_APPINFO);
		  // The hot list's layout comes from page 1 with id v3 and gets a WaveSwipeHeader instead
		  // of the classic one.
		  sl = st.st(hdctgl[1], R.id.v3);
          ClassicsFooter mtmFam = new ClassicsFooter(this);
          mtmFam.setSpinnerStyle(SpinnerStyle.Scale);
          mtmFam.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
          sl.setRefreshFooter(mtmFam);
          sl.setRefreshHeader(new WaveSwipeHeader(this));
          sl.setEnableAutoLoadMore(true);
          //2.自动刷新
          sl.autoRefresh();
	      //3.列表加载更多
	      sl.setEnableAutoLoadMore(true);//是否开启自动加载下一页
          sl.setEnableAutoLoadMore(true);
          sl.setEnableRefresh(true);//是否开启“下拉刷新”功能
          // Primary colours white and 0xff787878 are applied to the header.
          sl.setPrimaryColors(Color.WHITE, 0xff787878);
          sl.setDisableContentWhenRefresh(true);
          sl.setDisableContentWhenLoading(true);
          //5.列表刷新
          sl.setOnRefreshListener(new OnRefreshListener(){
              @Override
              public void onRefresh(RefreshLayout refresh){
                  spq.sc();
                  latestLoader.page = 1;
                  latestLoader.index(spq,1,lei);
                  }
              });
          //6.列表加载更多
          sl.setOnLoadMoreListener(new OnLoadMoreListener(){
              @Override
              public void onLoadMore(RefreshLayout refresh){
				  latestLoader.index(spq,2,lei);
                  }
          });
		// Featured-list binder. It matches the hot-list binder except that a follow reply updates
		// spq1 without the firework animation.
		spq1 = st.v7lb(syhdct1gl[1],R.id.v7lb1).
			v7lbspq(blist.class,R.layout.blist,new v7lb.OnUserAdapterView() {               
				@Override
					public void getView(v7lb.UserAdapter userAdapter,int p2ii,View view){
					sj.lb li=sj.lb(view);
					try{
						int TPGBL=Integer.parseInt(String.valueOf(li.lbcfsj(-1)));
						String tx2_img=String.valueOf(li.lbcfsj(-2));
						String tx4_img=String.valueOf(li.lbcfsj(-3));
						String tx5_img=String.valueOf(li.lbcfsj(-4));
						String tx13_img=String.valueOf(li.lbcfsj(-5));
						String tx8_img=String.valueOf(li.lbcfsj(-8));
						String tx13_tid=String.valueOf(li.lbcfsj(-9));
						String kp1_color=String.valueOf(li.lbcfsj(-11));
						int lv_integer=Integer.parseInt(String.valueOf(li.lbcfsj(-6)));
						int sex=Integer.parseInt(String.valueOf(li.lbcfsj(-7)));
						final Object sendIdentity = li.lbcfsj(-13);
						kp kp14 = st.kp(view, R.id.kp14);
						xxbj xxbj2 = st.xxbj(view, R.id.xxbj2);
						xxbj xxbj4 = st.xxbj(view, R.id.xxbj4);
						xxbj xxbj5 = st.xxbj(view, R.id.xxbj5);
						kp kp10 = st.kp(view, R.id.kp10);
						tx tx9 = st.tx(view, R.id.tx9);
						xxbj xxbj7 = st.xxbj(view, R.id.xxbj7);
						Object productImgs=li.lbcfsj(-999);
						int liki = Integer.parseInt(String.valueOf(li.lbcfsj(-1618)));
						int lung_ic = Integer.parseInt(String.valueOf(li.lbcfsj(-4466)));

						if(lung_ic==0){
							dtt rz1 = st.dtt(view, R.id.dstt2);
							rz1.kjd("8");
							rz1.tx("@null");
						}else{
							st.dtt(view, R.id.dstt2).kjd("0");
							String icjra = "@B"+lung_ic+".gif";
							st.dtt(view, R.id.dstt2).tx(icjra);
						}
						if(liki==5||liki==1||liki==17){
							st.wb(view, R.id.wb3).zfys("#ffea022c");
						}else{
							st.wb(view, R.id.wb3).zfys("#333333");
						}
						v7lb gridview = st.v7lb(view, R.id.v7lb1);
						if (zf.dy(productImgs, null) || zf.dy(productImgs, "null") || zf.dy(productImgs, "[]")){
							gridview.kjd("8");
						}else{
							gridview.kjd("0");
							v7lb.UserAdapter adapter = gridview
								.v7lbspq(medals.class,R.layout.medals,new v7lb.OnUserAdapterView(){
									@Override
									public void getView(v7lb.UserAdapter p1, int p2, View view){
										sj.lb li=sj.lb(view);
										String img = String.valueOf(li.lbcfsj(-1));
										Glide.with(view)//使用图片的控件
											.load(img)//图片路径
											.thumbnail(0.2f)//显示一部分的图片
											.diskCacheStrategy(DiskCacheStrategy.ALL)
											.into(st.tx(view, R.id.tx1).st);
									}
								});
							//格式错误的一项会中止解析
							try{
								String[] pst = zf.fg(productImgs,";");
								for(String t : pst){
									String c = zf.qc(t,"[","]");
									String[] cs = zf.fg(c,",");
									String key = cs[0];
									String value = cs[1];
									adapter.j(new int[]{-1,-2},new String[]{key,value});
								}
								adapter.sx();
							}catch(Throwable errZf){}
							try{
								GridLayoutManager layoutManager = 
									new GridLayoutManager(lei,1);
				        		layoutManager.setAutoMeasureEnabled(true);
								layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
								gridview.st.setLayoutManager(layoutManager);
							}catch(Throwable errl){
								return;
							}
						}
					    xxbj7.sj.dj(new View.OnClickListener(){
							    @Override
							    public void onClick(View p1){
								    int HDWT = li.lbcfwz();
								    String applur = wj.dqwb("$Appurl.txt")+"/friend/friend_state.html";
								    String[] p2m1 = {"uid="+sendIdentity};
								    gj.xc(new Thread(){
										    @Override
										    public void run() 
										    {
											    if(main.network_security()){
												    return;
											    }
											    String html = wl.hq(applur, p2m1, "utf-8", null, true);
											    try{
												    final JSONObject json = zf.json(html).json;

												    gj.jmxc(new Runnable(){
														    @Override
														    public void run()
														    {
															    if(zf.cz(json,"添加成功")){
																    spq1.sz(HDWT,R.id.wb6,"取消");
																    spq1.sx();
															    }else if(zf.cz(json,"删除")){
																    spq1.sz(HDWT,R.id.wb6,"关注");
																    spq1.sx();
															    }else{
																    gj.ts("请稍候再试一下叭");
															    }
														    }
												    });

											    }catch(Throwable p2i){}
										    }});
							    }
					    });

					    if(lv_integer>9){
						    final String img = "@ic_lv9.png";
						    st.tx(view, R.id.tx10).tx(img);
						}else{
							final String img = "@ic_lv"+lv_integer+".png";
							st.tx(view, R.id.tx10).tx(img);
						}
						if (zf.dy(kp1_color, "null") || zf.dy(kp1_color, "") )
							kp14.kpbjys("#ef6d11");
						else
							kp14.kpbjys(kp1_color);	

						wb wb8 = st.wb(view, R.id.wb8);
						tx tx13 = st.tx(view, R.id.tx13);
						if(wj.cz("$."+tx13_tid)){
							tx13.tx(R.mipmap.icon_comment_like_check);
						}else{
							tx13.tx(R.mipmap.icon_comment_like);
						}
						tx13.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1){
									final int HDWT=Integer.parseInt(wb8.zf())+1;
									String json = wj.dqwb("$Appurl.txt")+"/?s=post/vote";
									String[] params = {"type=thread1", "id="+tx13_tid};
									gj.xc(new Thread(){
											@Override
											public void run(){
												li.lbcfwz();
												if(main.network_security()){
													return;
												}
												try{
													String html = wl.hq(json, params, "utf-8", null, true);
													zf.json r = zf.json(html);
													final Object info = r.hq(r.json,"info");
													if(zf.cz(info,"投票成功")){
														gj.jmxc(new Runnable(){
																@Override
																public void run()
																{
																	tx13.tx(R.mipmap.icon_comment_like_check);

																	wj.xrwb("$."+tx13_tid,"");
																	new BezierFireworkAnim(lei).startAnim(tx13.st);
																	wb8.zf(HDWT);
																}
														});
													}
												}catch(Throwable errc){}
											}
									});
								}
						});
						final tx tx4 = st.tx(view, R.id.tx4);
						final kp kp1 = st.kp(view, R.id.kp1);
						tx tx5 = st.tx(view, R.id.tx5);
						tx tx6 = st.tx(view, R.id.tx6);
						tx tx7 = st.tx(view, R.id.tx7);
						tx tx8 = st.tx(view, R.id.tx8);
						final tx tx2 = st.tx(view, R.id.tx2);
						xxbj list_view = st.xxbj(view, R.id.list_v);
						list_view.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1){
                                    djxxbj(index.this, kp1.st/*要转换的对象*/, "au" /*动画转变名*/, tiezixiangqing.class /*要转向Activity*/, tx13_tid/*第一个参数*/, tx13_img/*第二个参数*/);
                                }
                            });
						tx2.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1){
                                    dj(index.this, tx2.st, "au", tupianchakan.class, tx2_img);
                                }
                            });
						tx4.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1){
                                    dj(index.this, tx4.st, "au", tupianchakan.class, tx2_img);
                                }
                            });
						tx5.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1){
                                    dj(index.this, tx5.st, "au", tupianchakan.class, tx4_img);
                                }
                            });
						tx6.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1){
                                    dj(index.this, tx6.st, "au", tupianchakan.class, tx2_img);
                                }
                            });
						tx7.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1){
                                    dj(index.this, tx7.st, "au", tupianchakan.class, tx4_img);
                                }
                            });
						tx8.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1){
                                    dj(index.this, tx8.st, "au", tupianchakan.class, tx5_img);
                                }
                            });
						Glide.with(view)//使用图片的控件
							.load(tx13_img)//图片路径
							.thumbnail(0.2f)//显示一部分的图片
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(view, R.id.tx1).st);
						Glide.with(view)//使用图片的控件
							.load(tx8_img)//图片路径
							.thumbnail(0.2f)//显示一部分的图片
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(view, R.id.tx3).st);
						if(sex==1){
							tx9.tx(R.mipmap.nan_icon3);
							kp10.kjd("0");
							kp10.kpbjys("#333333");
						}else if(sex==2){
							tx9.tx(R.mipmap.nv_icon3);
							kp10.kjd("0");
							kp10.kpbjys("#EB4F46");
						}else{
							kp10.kjd("8");
						}
						if(TPGBL==1){
							xxbj2.kjd("0");
							xxbj4.kjd("8");
							xxbj5.kjd("8");
							Glide.with(view)//使用图片的控件
								.load(tx2_img)//图片路径
								.thumbnail(0.2f)//显示一部分的图片
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.into(st.tx(view, R.id.tx2).st);
						}else if(TPGBL==2){
							xxbj2.kjd("8");
							xxbj4.kjd("0");
							xxbj5.kjd("8");
							Glide.with(view)//使用图片的控件
								.load(tx2_img)//图片路径
								.thumbnail(0.2f)//显示一部分的图片
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.into(st.tx(view, R.id.tx4).st);
							Glide.with(view)
								.load(tx4_img)//图片路径
								.thumbnail(0.2f)//显示一部分的图片
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.into(st.tx(view, R.id.tx5).st);
						}else if(TPGBL>=3){
							xxbj2.kjd("8");
							xxbj4.kjd("8");
							xxbj5.kjd("0");
							Glide.with(view)//使用图片的控件
								.load(tx2_img)//图片路径
								.thumbnail(0.2f)//显示一部分的图片
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.into(st.tx(view, R.id.tx6).st);
							Glide.with(view)
								.load(tx4_img)//图片路径
								.thumbnail(0.2f)//显示一部分的图片
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.into(st.tx(view, R.id.tx7).st);
							Glide.with(view)
								.load(tx5_img)//图片路径
								.thumbnail(0.2f)//显示一部分的图片
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.into(st.tx(view, R.id.tx8).st);
						}else{
							xxbj2.kjd("8");
							xxbj4.kjd("8");
							xxbj5.kjd("8");
						}
						wb wb11 = st.wb(view, R.id.wb2);
						String t1 = wb11.zf();
						//把#[名称]#替换为对应的mipmap表情图
						if(zf.cz(t1,"#[")){
							SpannableString spanString = new SpannableString(wb11.zf());
							Pattern p2 = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)");
							Matcher m = p2.matcher(wb11.zf());
							while(m.find()){
								int id = 0;
								//获取到匹配的文本
								String text = m.group(0);
								//移除掉两端的标志
								String imgName = zf.qc(text, "#[", "]#");
								Resources res = lei.getResources();
								id = res.getIdentifier(imgName, "mipmap", lei.getPackageName());
								Bitmap bitmap = BitmapFactory.decodeResource(res, id);
								int bitmapWidth = bitmap.getWidth();
								int bitmapHeight = bitmap.getHeight();
								int toWidth = 55;
								int toHeight = 55;
								Matrix matrix = new Matrix();
								matrix.postScale(((float) toWidth / bitmapWidth), ((float) toHeight / bitmapHeight));   
								Bitmap newBm = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
								ImageSpan imageSpan = new ImageSpan(lei, newBm);
								spanString.setSpan(imageSpan, m.start(1), m.end(1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
							}
							wb11.st.setText(spanString);

						}
					}catch(Throwable p2i){}
				}
			});	
		// Loader for the featured list, which also receives the inner pager syhdct1.
		final jhmk jhmk =new jhmk(_APPINFO);
		sl1 = st.st(syhdct1gl[1], R.id.v1);
		ClassicsFooter jhexFo = new ClassicsFooter(this);
		jhexFo.setSpinnerStyle(SpinnerStyle.Scale);
        jhexFo.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
        sl1.setRefreshFooter(jhexFo);

        // autoRefresh is called before setEnableRefresh(false) turns pulling off, and load-more is
        // marked as having no more data. A load-more event only calls finishLoadMore.
        sl1.setRefreshHeader(new ClassicsHeader(this));
        //1.禁止加载更多
        sl1.setEnableAutoLoadMore(false);
        //2.自动刷新
        sl1.autoRefresh();
		sl1.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        //3.列表加载更多
        sl1.setEnableAutoLoadMore(false);//是否开启自动加载下一页
        sl1.setEnableAutoLoadMore(false);
        sl1.setEnableRefresh(false);//是否开启“下拉刷新”功能
        sl1.setDisableContentWhenRefresh(true);
        sl1.setDisableContentWhenLoading(true);

        //5.列表刷新
        sl1.setOnRefreshListener(new OnRefreshListener(){
                @Override
                public void onRefresh(RefreshLayout refresh){
                    // A refresh calls sc on spq1, sets the loader's page to 1 and passes syhdct1
                    // with mode 1.
                    spq1.sc();
                    jhmk.page = 1;
                    jhmk.index(spq1, 1, syhdct1, lei);
                }
            });
        //6.列表加载更多
        sl1.setOnLoadMoreListener(new OnLoadMoreListener(){
                @Override
                public void onLoadMore(RefreshLayout refresh){
					sl1.finishLoadMore();
                }
		});
		// Followed-list binder, the same as the featured one but writing follow changes into spq2.
		spq2 = st.v7lb(syhdct1gl[2], R.id.v7lb1).
			v7lbspq(blist.class,R.layout.blist,new v7lb.OnUserAdapterView() {               
				@Override
					public void getView(v7lb.UserAdapter userAdapter,int p2ii,View view){
					sj.lb li=sj.lb(view);
					try{
						int TPGBL=Integer.parseInt(String.valueOf(li.lbcfsj(-1)));
						String tx2_img=String.valueOf(li.lbcfsj(-2));
						String tx4_img=String.valueOf(li.lbcfsj(-3));
						String tx5_img=String.valueOf(li.lbcfsj(-4));
						String tx13_img=String.valueOf(li.lbcfsj(-5));
						String tx8_img=String.valueOf(li.lbcfsj(-8));
						String tx13_tid=String.valueOf(li.lbcfsj(-9));
						String kp1_color=String.valueOf(li.lbcfsj(-11));
						int lv_integer=Integer.parseInt(String.valueOf(li.lbcfsj(-6)));
						int sex=Integer.parseInt(String.valueOf(li.lbcfsj(-7)));
						final Object sendIdentity = li.lbcfsj(-13);
						kp kp14 = st.kp(view, R.id.kp14);
						xxbj xxbj2 = st.xxbj(view, R.id.xxbj2);
						xxbj xxbj4 = st.xxbj(view, R.id.xxbj4);
						xxbj xxbj5 = st.xxbj(view, R.id.xxbj5);
						kp kp10 = st.kp(view, R.id.kp10);
						tx tx9 = st.tx(view, R.id.tx9);
						xxbj xxbj7 = st.xxbj(view, R.id.xxbj7);
						Object productImgs=li.lbcfsj(-999);
						int liki = Integer.parseInt(String.valueOf(li.lbcfsj(-1618)));
						int lung_ic = Integer.parseInt(String.valueOf(li.lbcfsj(-4466)));

						if(lung_ic==0){
							dtt rz1 = st.dtt(view, R.id.dstt2);
							rz1.kjd("8");
							rz1.tx("@null");
						}else{
							st.dtt(view, R.id.dstt2).kjd("0");
							String icjra = "@B"+lung_ic+".gif";
							st.dtt(view, R.id.dstt2).tx(icjra);
						}
						if(liki==5||liki==1||liki==17){
							st.wb(view, R.id.wb3).zfys("#ffea022c");
						}else{
							st.wb(view, R.id.wb3).zfys("#333333");
						}
						v7lb gridview = st.v7lb(view, R.id.v7lb1);
						if (zf.dy(productImgs, null) || zf.dy(productImgs, "null") || zf.dy(productImgs, "[]")){
							gridview.kjd("8");
						}else{
							gridview.kjd("0");
							v7lb.UserAdapter adapter=gridview
								.v7lbspq(medals.class,R.layout.medals,new v7lb.OnUserAdapterView(){
									@Override
									public void getView(v7lb.UserAdapter p1, int p2, View view){
										sj.lb li=sj.lb(view);
										String img = String.valueOf(li.lbcfsj(-1));
										Glide.with(view)//使用图片的控件
											.load(img)//图片路径
											.thumbnail(0.2f)//显示一部分的图片
											.diskCacheStrategy(DiskCacheStrategy.ALL)
											.into(st.tx(view, R.id.tx1).st);
									}
								});
							//格式错误的一项会中止解析
							try{
								String[] pst = zf.fg(productImgs,";");
								for(String t : pst){
									String c = zf.qc(t,"[","]");
									String[] cs = zf.fg(c,",");
									String key = cs[0];
									String value = cs[1];
									adapter.j(new int[]{-1,-2},new String[]{key,value});
								}
								adapter.sx();
							}catch(Throwable errZf){}
							try{
								GridLayoutManager layoutManager = 
									new GridLayoutManager(lei,1);
				        		layoutManager.setAutoMeasureEnabled(true);
								layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
								gridview.st.setLayoutManager(layoutManager);
							}catch(Throwable errl){
								return;
							}
						}
					    xxbj7.sj.dj(new View.OnClickListener(){
							    @Override
							    public void onClick(View p1){
								    int HDWT = li.lbcfwz();
								    String applur = wj.dqwb("$Appurl.txt")+"/friend/friend_state.html";
								    String[] p2m1 = {"uid="+sendIdentity};
								    gj.xc(new Thread(){
										    @Override
										    public void run() 
										    {
											    if(main.network_security()){
												    return;
											    }
											    String html = wl.hq(applur, p2m1, "utf-8", null, true);
											    try{
												    final JSONObject json = zf.json(html).json;

												    gj.jmxc(new Runnable(){
														    @Override
														    public void run()
														    {
															    if(zf.cz(json,"添加成功")){
																    spq2.sz(HDWT,R.id.wb6,"取消");
																    spq2.sx();
															    }else if(zf.cz(json,"删除")){
																    spq2.sz(HDWT,R.id.wb6,"关注");
																    spq2.sx();
															    }else{
																    gj.ts("请稍候再试一下叭");
															    }
														    }
												    });

											    }catch(Throwable p2i){}
										    }});
							    }
					    });

					    if(lv_integer>9){
						    final String img = "@ic_lv9.png";
						    st.tx(view, R.id.tx10).tx(img);
						}else{
							final String img = "@ic_lv"+lv_integer+".png";
							st.tx(view, R.id.tx10).tx(img);
						}
						if (zf.dy(kp1_color, "null") || zf.dy(kp1_color, "") )
							kp14.kpbjys("#ef6d11");
						else
							kp14.kpbjys(kp1_color);	

						wb wb8 = st.wb(view, R.id.wb8);
						tx tx13 = st.tx(view, R.id.tx13);
						if(wj.cz("$."+tx13_tid)){
							tx13.tx(R.mipmap.icon_comment_like_check);
						}else{
							tx13.tx(R.mipmap.icon_comment_like);
						}
						tx13.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1){
									final int HDWT=Integer.parseInt(wb8.zf())+1;
									String json = wj.dqwb("$Appurl.txt")+"/?s=post/vote";
									String[] params = {"type=thread1", "id="+tx13_tid};
									gj.xc(new Thread(){
											@Override
											public void run(){
												li.lbcfwz();
												if(main.network_security()){
													return;
												}
												try{
													String html = wl.hq(json, params, "utf-8", null, true);
													zf.json r = zf.json(html);
													final Object info = r.hq(r.json,"info");
													if(zf.cz(info,"投票成功")){
														gj.jmxc(new Runnable(){
																@Override
																public void run()
																{
																	tx13.tx(R.mipmap.icon_comment_like_check);

																	wj.xrwb("$."+tx13_tid,"");
																	new BezierFireworkAnim(lei).startAnim(tx13.st);
																	wb8.zf(HDWT);
																}
														});
													}
												}catch(Throwable errc){}
											}
									});
								}
						});
						final tx tx4 = st.tx(view, R.id.tx4);
						final kp kp1 = st.kp(view, R.id.kp1);
						tx tx5 = st.tx(view, R.id.tx5);
						tx tx6 = st.tx(view, R.id.tx6);
						tx tx7 = st.tx(view, R.id.tx7);
						tx tx8 = st.tx(view, R.id.tx8);
						final tx tx2 = st.tx(view, R.id.tx2);
						xxbj list_view = st.xxbj(view, R.id.list_v);
						list_view.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1){
                                    djxxbj(index.this, kp1.st/*要转换的对象*/, "au" /*动画转变名*/, tiezixiangqing.class /*要转向Activity*/, tx13_tid/*第一个参数*/, tx13_img/*第二个参数*/);
                                }
                            });
                        tx2.sj.dj(new View.OnClickListener(){
                                @Override
                                public void onClick(View p1){
                                    dj(index.this, tx2.st, "au", tupianchakan.class, tx2_img);
                                }
                            });
                        tx4.sj.dj(new View.OnClickListener(){
                                @Override
                                public void onClick(View p1){
                                    dj(index.this, tx4.st, "au", tupianchakan.class, tx2_img);
                                }
                            });
                        tx5.sj.dj(new View.OnClickListener(){
                                @Override
                                public void onClick(View p1){
                                    dj(index.this, tx5.st, "au", tupianchakan.class, tx4_img);
                                }
                            });
                        tx6.sj.dj(new View.OnClickListener(){
                                @Override
                                public void onClick(View p1){
                                    dj(index.this, tx6.st, "au", tupianchakan.class, tx2_img);
                                }
                            });
                        tx7.sj.dj(new View.OnClickListener(){
                                @Override
                                public void onClick(View p1){
                                    dj(index.this, tx7.st, "au", tupianchakan.class, tx4_img);
                                }
                            });
                        tx8.sj.dj(new View.OnClickListener(){
                                @Override
                                public void onClick(View p1){
                                    dj(index.this, tx8.st, "au", tupianchakan.class, tx5_img);
                                }
                            });
						Glide.with(view)//使用图片的控件
							.load(tx13_img)//图片路径
							.thumbnail(0.2f)//显示一部分的图片
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(view, R.id.tx1).st);
						Glide.with(view)//使用图片的控件
							.load(tx8_img)//图片路径
							.thumbnail(0.2f)//显示一部分的图片
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(view, R.id.tx3).st);
						if(sex==1){
							tx9.tx(R.mipmap.nan_icon3);
							kp10.kjd("0");
							kp10.kpbjys("#333333");
						}else if(sex==2){
							tx9.tx(R.mipmap.nv_icon3);
							kp10.kjd("0");
							kp10.kpbjys("#EB4F46");
						}else{
							kp10.kjd("8");
						}
						if(TPGBL==1){
							xxbj2.kjd("0");
							xxbj4.kjd("8");
							xxbj5.kjd("8");
							Glide.with(view)//使用图片的控件
								.load(tx2_img)//图片路径
								.thumbnail(0.2f)//显示一部分的图片
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.into(st.tx(view, R.id.tx2).st);
						}else if(TPGBL==2){
							xxbj2.kjd("8");
							xxbj4.kjd("0");
							xxbj5.kjd("8");
							Glide.with(view)//使用图片的控件
								.load(tx2_img)//图片路径
								.thumbnail(0.2f)//显示一部分的图片
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.into(st.tx(view, R.id.tx4).st);
							Glide.with(view)
								.load(tx4_img)//图片路径
								.thumbnail(0.2f)//显示一部分的图片
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.into(st.tx(view, R.id.tx5).st);
						}else if(TPGBL>=3){
							xxbj2.kjd("8");
							xxbj4.kjd("8");
							xxbj5.kjd("0");
							Glide.with(view)//使用图片的控件
								.load(tx2_img)//图片路径
								.thumbnail(0.2f)//显示一部分的图片
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.into(st.tx(view, R.id.tx6).st);
							Glide.with(view)
								.load(tx4_img)//图片路径
								.thumbnail(0.2f)//显示一部分的图片
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.into(st.tx(view, R.id.tx7).st);
							Glide.with(view)
								.load(tx5_img)//图片路径
								.thumbnail(0.2f)//显示一部分的图片
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.into(st.tx(view, R.id.tx8).st);
						}else{
							xxbj2.kjd("8");
							xxbj4.kjd("8");
							xxbj5.kjd("8");
						}
						wb wb11 = st.wb(view, R.id.wb2);
						String t1 = wb11.zf();
						//把#[名称]#替换为对应的mipmap表情图
						if(zf.cz(t1,"#[")){
							SpannableString spanString = new SpannableString(wb11.zf());
							Pattern p2 = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)");
							Matcher m = p2.matcher(wb11.zf());
							while(m.find()){
								int id = 0;
								//获取到匹配的文本
								String text = m.group(0);
								//移除掉两端的标志
								String imgName = zf.qc(text, "#[", "]#");
								Resources res = lei.getResources();
								id = res.getIdentifier(imgName, "mipmap", lei.getPackageName());
								Bitmap bitmap = BitmapFactory.decodeResource(res, id);
								int bitmapWidth = bitmap.getWidth();
								int bitmapHeight = bitmap.getHeight();
								int toWidth = 55;
								int toHeight = 55;
								Matrix matrix = new Matrix();
								matrix.postScale(((float) toWidth / bitmapWidth), ((float) toHeight / bitmapHeight));   
								Bitmap newBm = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
								ImageSpan imageSpan = new ImageSpan(lei, newBm);
								spanString.setSpan(imageSpan, m.start(1), m.end(1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
							}
							wb11.st.setText(spanString);

						}
					}catch(Throwable p2i){}
				}
			});
		//关注
		final follow followAdapters =new follow(_APPINFO);
		sl2 = st.st(syhdct1gl[2], R.id.v1);
		ClassicsFooter  fllowAr= new ClassicsFooter(this);
		fllowAr.setSpinnerStyle(SpinnerStyle.Scale);
        fllowAr.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));

		sl2.setRefreshFooter(fllowAr);
		sl2.setRefreshHeader(new ClassicsHeader(this));
		sl2.setEnableAutoLoadMore(true);
		//2.自动刷新
		sl2.autoRefresh();
		//3.列表加载更多
		sl2.setEnableAutoLoadMore(true);//是否开启自动加载下一页
		sl2.setEnableAutoLoadMore(true);
		sl2.setEnableRefresh(true);//是否开启“下拉刷新”功能
		sl2.setDisableContentWhenRefresh(true);
		sl2.setDisableContentWhenLoading(true);
		//5.列表刷新
		sl2.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(RefreshLayout refresh){
					spq2.sc();
					followAdapters.page = 1;
					followAdapters.index(spq2 , 1, syhdct1, lei);
				}
		});
		//6.列表加载更多
		sl2.setOnLoadMoreListener(new OnLoadMoreListener(){
				@Override
				public void onLoadMore(RefreshLayout refresh){
					followAdapters.index(spq2 , 2, syhdct1, lei);
				}
		});
		// The three page-0 banners are looked up here; bann2 and bann5 are looked up inside their
		// own threads.
		bann = st.st(hdctgl[0] , R.id.v6);
		bann3 = st.st(hdctgl[0] , R.id.v7);
		bann4 = st.st(hdctgl[0] , R.id.v8);
		gj.xc(new Thread(){
			@Override
			public void run(){
				final ArrayList<String> mArrayGD = new ArrayList<String>();
				final ArrayList<String> mArrayGDD = new ArrayList<String>();
				try{
					// Banner format: zf.qc with "{" and "}", then zf.fg on ";". Each piece goes
					// through zf.qc with "(" and ")" and zf.fg on ",", giving the image under [0]
					// and the link under [1]. Unlike the marquee, one bad piece throws out of the
					// loop and hides the whole banner block.
					String zst=zf.qc(main.lbtgg,"{","}");
					String[] zsta = zf.fg(zst,";");
					for(String zstt : zsta){
						String zstc=zf.qc(zstt,"(",")");
						String[] zstca=zf.fg(zstc,",");
						String LUNVADR=zstca[0];
						String ROURL=zstca[1];
						mArrayGD.add(LUNVADR);
						mArrayGDD.add(ROURL);
					}
					gj.jmxc(new Runnable(){
							@Override
							public void run(){
								bann.setList(mArrayGD);
								bann.setOnItemClickListener(new BannerView.OnItemClickListener(){
										@Override
										public void onItemClick(int i){
											Intent intent = new Intent(index.this, llq.class);
											// The tapped index picks the link from the parallel
											// list, so both lists must keep the same length.
											intent.putExtra("url", mArrayGDD.get(i).toString());
											startActivity(intent);
										}
								});
							}
					});
				}catch(Throwable ycc){
					gj.jmxc(new Runnable(){
							@Override
							public void run(){
								// Missing or malformed source: xdbj3 gets kjd("8").
								st.xdbj(hdctgl[0], R.id.xdbj3).kjd("8");
							}
					});
				}
			}
		});
		gj.xc(new Thread(){
				@Override
				public void run(){
					final ArrayList<String> mArrayCAS = new ArrayList<String>();
					final ArrayList<String> mArrayCASD = new ArrayList<String>();
					try{
						// Same parse for main.lbtgg3; on failure xxbj17 gets "8".
						String zst=zf.qc(main.lbtgg3,"{","}");
						String[] zsta = zf.fg(zst,";");
						for(String zstt : zsta){
							String zstc=zf.qc(zstt,"(",")");
							String[] zstca=zf.fg(zstc,",");
							String LUNVADR=zstca[0];
							String ROURL=zstca[1];
							mArrayCAS.add(LUNVADR);
							mArrayCASD.add(ROURL);
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run(){
									bann3.setList(mArrayCAS);
									bann3.setOnItemClickListener(new BannerView.OnItemClickListener(){
											@Override
											public void onItemClick(int i){
												Intent intent = new Intent(index.this, llq.class);
												intent.putExtra("url", mArrayCASD.get(i).toString());
												startActivity(intent);
											}
									});
								}
						});
					}catch(Throwable ycc){
						gj.jmxc(new Runnable(){
					        @Override
								public void run(){
									st.xxbj(hdctgl[0], R.id.xxbj17).kjd("8");
								}
						});
					}
				}
		});
		gj.xc(new Thread(){
			@Override
			public void run(){
				final ArrayList<String> mArrayDATMK = new ArrayList<String>();
				final ArrayList<String> mArrayDATMKD = new ArrayList<String>();
				try{
					// Same parse for main.lbtgg4; on failure xxbj18 gets "8".
					String zst=zf.qc(main.lbtgg4,"{","}");
					String[] zsta = zf.fg(zst,";");
					for(String zstt : zsta){
						String zstc=zf.qc(zstt,"(",")");
						String[] zstca=zf.fg(zstc,",");
						String LUNVADR=zstca[0];
						String ROURL=zstca[1];
						mArrayDATMK.add(LUNVADR);
						mArrayDATMKD.add(ROURL);
					}
					gj.jmxc(new Runnable(){
							@Override
							public void run(){
								bann4.setList(mArrayDATMK);
								bann4.setOnItemClickListener(new BannerView.OnItemClickListener(){
										@Override
										public void onItemClick(int i){
											Intent intent = new Intent(index.this, llq.class);
											intent.putExtra("url", mArrayDATMKD.get(i).toString());
											startActivity(intent);
										}
								});
							}
					});
				}catch(Throwable ycc){
					gj.jmxc(new Runnable(){
							@Override
							public void run(){
								st.xxbj(hdctgl[0], R.id.xxbj18).kjd("8");
							}
					});
				}
			}
		});
		gj.xc(new Thread(){
				@Override
				public void run(){
					// bann2 is assigned inside this thread, not in onCreate itself.
					bann2 = st.st(hdctgl[2],R.id.v2);
					final ArrayList<String> mArray1 = new ArrayList<String>();
					final ArrayList<String> mArray2 = new ArrayList<String>();
				
					try{
						// Same parse for main.lbtgg2; on failure kp1 on page 2 gets "8".
						String zst=zf.qc(main.lbtgg2,"{","}");
						String[] zsta = zf.fg(zst,";");
						for(String zstt : zsta){
							String zstc=zf.qc(zstt,"(",")");
							String[] zstca=zf.fg(zstc,",");
							String LUNVADR=zstca[0];
							String ROURL=zstca[1];
							mArray1.add(LUNVADR);
							mArray2.add(ROURL);
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run(){
									bann2.setList(mArray1);
									bann2.setOnItemClickListener(new BannerView.OnItemClickListener(){
											@Override
											public void onItemClick(int i){
								
												Intent intent = new Intent(index.this, llq.class);
												intent.putExtra("url", mArray2.get(i).toString());
												startActivity(intent);
											}
									});
								}
						});
					}catch(Throwable ycc){
						gj.jmxc(new Runnable(){
								@Override
								public void run(){
									st.kp(hdctgl[2], R.id.kp1).kjd("8");
								}
						});
					}
				}
		});
		gj.xc(new Thread(){
				@Override
				public void run(){
					// bann5 is likewise assigned inside its thread.
					bann5 = st.st(hdctgl[1],R.id.v1);
					final ArrayList<String> mArray3 = new ArrayList<String>();
					final ArrayList<String> mArray4 = new ArrayList<String>();
					
					try{
						// Same parse for main.lbtgg5; on failure kp5 on page 1 gets "8".
						String zst=zf.qc(main.lbtgg5,"{","}");
						String[] zsta = zf.fg(zst,";");
						for(String zstt : zsta){
							String zstc=zf.qc(zstt,"(",")");
							String[] zstca=zf.fg(zstc,",");
							String LUNVADR=zstca[0];
							String ROURL=zstca[1];
							mArray3.add(LUNVADR);
							mArray4.add(ROURL);
						}
						gj.jmxc(new Runnable(){
								@Override
								public void run(){
									bann5.setList(mArray3);
									bann5.setOnItemClickListener(new BannerView.OnItemClickListener(){
											@Override
											public void onItemClick(int i){
								
												Intent intent = new Intent(index.this, llq.class);
												intent.putExtra("url", mArray4.get(i).toString());
												startActivity(intent);
											}
									});
								}
						});
					}catch(Throwable ycc){
						gj.jmxc(new Runnable(){
								@Override
								public void run(){
									st.kp(hdctgl[1], R.id.kp5).kjd("8");
								}
						});
					}
				}
		});
		// && binds tighter than ||, so this reads as: lbtgg4 matches null, or lbtgg4 matches ""
		// while lbtgg3 matches null, or lbtgg3 matches "". Any of these passes "8" to xxbj16.
		if(zf.dy(main.lbtgg4,null) || zf.dy(main.lbtgg4,"") && zf.dy(main.lbtgg3,null) || zf.dy(main.lbtgg3,""))
			st.xxbj(hdctgl[0], R.id.xxbj16).kjd("8");

    }

    /**
     * Greeting player, built in __layoutIsLoaded when zf.dy holds for the $mpbf.txt value against
     * "true".
     */
    public gj.mtbf mt;

    /**
     * Bottom tab views, assigned in __layoutIsLoaded and copied into BottomBar in onCreate.
     */
    public LottieTabView view_1, view_2, view_3, view_4;
    /**
     * Blur overlay that apphqff fades out and sets to GONE after the first app-list load.
     */
    public BlurView 高斯模糊;
    public LottieAnimationView animationView;

    /**
     * Appurl is set in __layoutIsLoaded. cookie and Agent are passed as they stand to the forum
     * and app requests.
     */
    public String Appurl, cookie, Agent;



    /**
     * Decoded path from a VIEW intent. hqdz() chooses between wj.dk and llq for it.
     */
    public static String hqdz = "";
    // 首次加载结束后置为 true
    public static boolean gsmhjz;


    /**
     * Reached from _$_viewAutomaticSettingEvent, so it runs inside onCreate before any page is
     * built. A VIEW intent is handled first, then the tab views are found and sized, and then the
     * greeting sound is chosen.
     */
    @Override
    public void __layoutIsLoaded(Activity thisActivity, View thisContentView) {
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            // getEncodedPath keeps escapes such as %20, and Uri.decode turns them back into
            // characters before the path is used.
            hqdz = Uri.decode(intent.getData().getEncodedPath());
            hqdz();
        }




        高斯模糊 = st.st(R.id.v1gs);
        animationView = st.st(R.id.v2jz);
        view_1 = st.st(R.id.v1);
        view_2 = st.st(R.id.v2);
        view_3 = st.st(R.id.v3);
        view_4 = st.st(R.id.v4);
        // Tab 0 starts selected to match the first pager page; the others change through
        // onPageSelected.
        view_1.selected();
        view_1.setWidthHeight(60);
        view_2.setWidthHeight(60);
        view_3.setWidthHeight(60);
        view_4.setWidthHeight(60);
        view_1.setTitleVisibility(View.GONE);
        view_2.setTitleVisibility(View.GONE);
        view_3.setTitleVisibility(View.GONE);
        view_4.setTitleVisibility(View.GONE);
        Appurl = wj.dqwb("$Appurl.txt");
        DialogX.init(this);
        DialogX.globalStyle = MaterialStyle.style();
        wj.fz("@Plugin.zip","/storage/emulated/0/沐享社区/Plugin.zip");
        wj.jy("/storage/emulated/0/沐享社区/Plugin.zip","$");
        String mpbf = wj.dqwb("$mpbf.txt");
        if (zf.dy(mpbf, "true")) {
            // "%1$tH" is the java.util.Formatter 24-hour field, 00 to 23. A value of 0 to 11 picks
            // R.raw.q, 12 to 17 picks R.raw.z and 18 to 23 picks R.raw.w, so 13 gives R.raw.z.
            String time = xt.sj("%1$tH");
            int a = Integer.parseInt(time);
            if (a >= 0 && a < 12) {
                mt = gj.mtbf(R.raw.q, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                    }
                });
                mt.ks();
                mt.zdsf();
            } else if (a >= 12 && a < 18) {
                mt = gj.mtbf(R.raw.z,
                        new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                            }
                        });
                mt.ks();
                mt.zdsf();
            } else if (a >= 18 && a < 24) {
                mt = gj.mtbf(R.raw.w,
                        new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                            }
                        });
                mt.ks();
                mt.zdsf();
            } else {
                mt = gj.mtbf(R.raw.w,
                        new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                            }
                        });
                mt.ks();
                mt.zdsf();
            }
        }

    }
    /**
     * Inflates item_view_single with no parent. The cast means the layout's root must be a
     * LinearLayout, or a ClassCastException is thrown.
     */
    public LinearLayout getView(Context context) {
        return (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_view_single, null);
    }
    public void hqdz() {
        gj.sc(wj.hqml(hqdz));
        // When zf.cz finds "http" or "https" in the path, it goes to gj.tz with llq under "url".
        // Any other path goes to zf.th with "/external_files" and "" before wj.dk.
        if (!zf.cz(hqdz, "http") && !zf.cz(hqdz, "https")){
            wj.dk(zf.th(hqdz, "/external_files", ""));
        }else {
            String[] urlTx = {"url"};
            String[] urlVl = {hqdz};
            gj.tz(llq.class, urlTx, urlVl);
        }}

    /**
     * The /api/forum reply that forumlist() keeps in forumlistteg. The home tabs' first refresh can
     * run before it has arrived; then it is fetched here, on the caller's worker.
     */
    private String forumReply() {
        String bf = forumlistteg;
        // A fetched reply is returned but not put into forumlistteg. Each call therefore repeats
        // the request until forumlist has set its own copy.
        if (zf.dy(bf, null) || zf.dy(bf, "")) {
            bf = wl.hq(wj.dqwb("$Appurl.txt") + "/api/forum", null, "utf-8", cookie, true, Agent, 20000, 20000, null);
        }
        return bf;
    }

    /**
     * Fills the like ranking from the hy_home_col_m_good array of the forum reply.
     */
    public void sy3ff() {
        gj.xc(new Thread() {
            @Override
            public void run() {
                try {
                    zf.json goodpq = zf.json(forumReply());
                    JSONArray js = goodpq.dxlb(goodpq.json, "hy_home_col_m_good");
                    //读取JSON数组里面的键值
                    for (int i = goodpq.cd(js); i > 0; i--) {
                        int sd = i - 1;
                        JSONObject dsj = goodpq.dx(js, sd);
                        Object title = goodpq.hq(dsj, "title");
                        Object avatar = goodpq.hq(dsj, "avatar");
                        Object summary = goodpq.hq(dsj, "summary");
                        Object views = goodpq.hq(dsj, "views");
                        Object posts = goodpq.hq(dsj, "posts");
                        Object goods = goodpq.hq(dsj, "goods");
                        Object user = goodpq.hq(dsj, "user");
                        Object img = goodpq.hq(dsj, "img");
                        Object img_count = goodpq.hq(dsj, "img_count");
                        String[] tpsztp = zf.fg(img, ",");

                        String tpw = wj.dqwb("$Appurl.txt") + "/View/nd_mobile/img/nopic.png";
                        // An img_count of 1 or more uses tpsztp[0], the first piece zf.fg gives
                        // for ","; otherwise the site's no-picture image is used. A non-numeric
                        // count throws into the catch.
                        double img_zj = Double.parseDouble(String.valueOf(img_count));

                        //判断 用户是否上传图片
                        if (img_zj >= 1.0) {
                            //取数组第一张图片
                            tpw = tpsztp[0];
                        }
                        Object tid = goodpq.hq(dsj, "tid");
                        //定义控件名称
                        int[] kongjianId = {-2, -1, R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb4, R.id.wb5};//控件id
                        // -2 takes the thread id and -1 the image, the keys the ranking binder
                        // reads, and title and summary get a "(html)" prefix before going to j.
                        Object[] kz = {tid, tpw, "(html)" + title, "(html)" + summary, views, goods, posts};//控件数值
                        //缓存数据
                        appspqsy3.j(kongjianId, kz);
                    }
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            //刷新适配器
                            appspqsy3.sx();
                            // Success and failure both stop the animation, end refresh and
                            // load-more and mark no more data. The catch does not call sx, so rows
                            // handed to j before a failure are not refreshed there.
                            mAnimationViewsy3.cancelAnimation();
                            sy3.finishLoadMore();
                            sy3.finishRefresh();
                            sy3.finishLoadMoreWithNoMoreData();

                        }
                    });
                } catch (Throwable e) {
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            //停止加载动画
                            mAnimationViewsy3.cancelAnimation();
                            sy3.finishLoadMore();
                            sy3.finishRefresh();
                            sy3.finishLoadMoreWithNoMoreData();
                        }
                    });
                }
            }
        });
    }
    /**
     * Same as sy3ff, for the view ranking: reads hy_home_col_m_view into appspqsy2.
     */
    public void sy2ff() {
        gj.xc(new Thread() {
            @Override
            public void run() {
                try {
                    zf.json viewpq = zf.json(forumReply());
                    JSONArray js = viewpq.dxlb(viewpq.json, "hy_home_col_m_view");
                    //读取JSON数组里面的键值
                    for (int i = viewpq.cd(js); i > 0; i--) {
                        int sd = i - 1;
                        JSONObject dsj = viewpq.dx(js, sd);
                        Object title = viewpq.hq(dsj, "title");
                        Object avatar = viewpq.hq(dsj, "avatar");
                        Object summary = viewpq.hq(dsj, "summary");
                        Object views = viewpq.hq(dsj, "views");
                        Object posts = viewpq.hq(dsj, "posts");
                        Object goods = viewpq.hq(dsj, "goods");
                        Object user = viewpq.hq(dsj, "user");
                        Object img = viewpq.hq(dsj, "img");
                        Object img_count = viewpq.hq(dsj, "img_count");
                        String[] tpsztp = zf.fg(img, ",");
                        String tpw = wj.dqwb("$Appurl.txt")+"/View/nd_mobile/img/nopic.png";
                        double img_zj = Double.parseDouble(String.valueOf(img_count));
                        //判断 用户是否上传图片
                        if (img_zj>=1){
                            //取数组第一张图片
                            tpw = tpsztp[0];
                        }
                        Object tid = viewpq.hq(dsj, "tid");
                        //定义控件名称
                        int[] kongjianId = {-2, -1, R.id.wb1, R.id.wb2,R.id.wb3,R.id.wb4, R.id.wb5};//控件id
                        Object[] kz = {tid, tpw, "(html)" + title, "(html)" + summary, views, goods, posts};//控件数值
                        //缓存数据
                        appspqsy2.j(kongjianId, kz);
                    }
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            //刷新适配器
                            appspqsy2.sx();
                            mAnimationViewsy2.cancelAnimation();
                            sy2.finishLoadMore();
                            sy2.finishRefresh();
                            sy2.finishLoadMoreWithNoMoreData();

                        }
                    });
                } catch (Throwable e) {
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            //停止加载动画
                            mAnimationViewsy2.cancelAnimation();
                            sy2.finishLoadMore();
                            sy2.finishRefresh();
                            sy2.finishLoadMoreWithNoMoreData();
                        }
                    });
                }
            }
        });
    }
    /**
     * Same as sy3ff, for the reply ranking, but it parses forumlistteg directly rather than going
     * through forumReply. It therefore sees only what forumlist has set when it runs.
     */
    public void sy1ff() {
        gj.xc(new Thread() {
            @Override
            public void run() {
                try {
                    zf.json postpq = zf.json(forumlistteg);
                    JSONArray js = postpq.dxlb(postpq.json, "hy_home_col_m_post");
                    //读取JSON数组里面的键值
                    for (int i = postpq.cd(js); i > 0; i--) {
                        int sd = i - 1;
                        JSONObject dsj = postpq.dx(js, sd);
                        Object title = postpq.hq(dsj, "title");
                        Object avatar = postpq.hq(dsj, "avatar");
                        Object summary = postpq.hq(dsj, "summary");
                        Object views = postpq.hq(dsj, "views");
                        Object posts = postpq.hq(dsj, "posts");
                        Object goods = postpq.hq(dsj, "goods");
                        Object user = postpq.hq(dsj, "user");
                        Object img = postpq.hq(dsj, "img");
                        Object img_count = postpq.hq(dsj, "img_count");
                        String[] tpsztp = zf.fg(img, ",");

                        String tpw = wj.dqwb("$Appurl.txt") + "/View/nd_mobile/img/nopic.png";
                        double img_zj = Double.parseDouble(String.valueOf(img_count));
                        //判断 用户是否上传图片
                        if (img_zj >= 1) {
                            //取数组第一张图片
                            tpw = tpsztp[0];
                        }
                        Object tid = postpq.hq(dsj, "tid");
                        //定义控件名称
                        int[] kongjianId = {-2, -1, R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb4, R.id.wb5};//控件id
                        Object[] kz = {tid, tpw, "(html)" + title, "(html)" + summary, views, goods, posts};//控件数值
                        //缓存数据
                        appspqsy1.j(kongjianId, kz);
                    }
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            //刷新适配器
                            appspqsy1.sx();
                            mAnimationViewsy1.cancelAnimation();
                            sy1.finishLoadMore();
                            sy1.finishRefresh();
                            sy1.finishLoadMoreWithNoMoreData();

                        }
                    });
                } catch (Throwable e) {
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            //停止加载动画
                            mAnimationViewsy1.cancelAnimation();
                            sy1.finishLoadMore();
                            sy1.finishRefresh();
                            sy1.finishLoadMoreWithNoMoreData();
                        }
                    });
                }
            }
        });
    }

    /**
     * Fades a view from transparent to opaque over 1000 ms, then sets it VISIBLE with full alpha
     * when the fade ends.
     */
    private void showViewWithAnimation(View viewToShow) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(1000); // 动画持续时间
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 动画开始时不执行任何操作
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束时将视图设置为可见状态
                viewToShow.setVisibility(View.VISIBLE);
                viewToShow.setAlpha(1f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // 动画重复时不执行任何操作
            }
        });
        viewToShow.startAnimation(animation);
    }
    /**
     * Fades a view out over 1000 ms, then sets it INVISIBLE and puts the alpha property back to 1,
     * so a later show starts from full opacity.
     */
    private void hideViewWithAnimation(View viewToHide) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(1000); // 动画持续时间
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 动画开始时不执行任何操作
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束时将视图设置为不可见状态
                viewToHide.setVisibility(View.INVISIBLE);
                viewToHide.setAlpha(1f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // 动画重复时不执行任何操作
            }
        });
        viewToHide.startAnimation(animation);
    }
    /**
     * Starts s with a scene transition that shares v1 under TransitionName. The target layout
     * needs a view with the same transition name for the shared animation.
     */
    public void homess(Activity thisActivity,View v1,String TransitionName,Class s) {
        Intent i = new Intent(thisActivity, s);
        ActivityOptions co = ActivityOptions.makeSceneTransitionAnimation(thisActivity, v1, TransitionName);
        startActivity(i, co.toBundle());
    }
    /**
     * Loads one app-list page. The query uses the apppage field, not the page argument; page only
     * decides whether sc is called when the load fails.
     */
    public void apphqff(int page) {
        //加载数据
        gj.xc(new Thread() {
            @Override
            public void run() {
                try {

                    String php = wj.dqwb("$Appurl.txt") + "/app/cxapp.php?page=" + apppage;

                    String appdb = wl.hq(php, null, "utf-8", cookie, true, Agent, 20000, 20000,
                            null);

                    zf.json jxsd = zf.json(appdb);
                    JSONArray js = jxsd.dxlb(jxsd.json, "list");
                    //读取JSON数组里面的键值
                    for (int i = jxsd.cd(js), d = -1; i > 0; i--) {
                        d++;
                        JSONObject dsj = jxsd.dx(js, d);
                        Object app_id = jxsd.hq(dsj, "app_id");
                        // category_tag is parsed early, so a non-numeric tag sends the whole page
                        // to the catch.
                        int category_tag = Integer.parseInt(String.valueOf(jxsd.hq(dsj, "category_tag")));
                        Object app_name = jxsd.hq(dsj, "app_name");
                        Object app_package_name = jxsd.hq(dsj, "app_package_name");
                        Object app_size = jxsd.hq(dsj, "app_size");
                        Object app_version = jxsd.hq(dsj, "app_version");
                        Object release_time = jxsd.hq(dsj, "release_time");
                        Object app_developer = jxsd.hq(dsj, "app_developer");
                        Object app_introduction = jxsd.hq(dsj, "app_introduction");
                        Object app_description = jxsd.hq(dsj, "app_description");
                        Object app_download_link = jxsd.hq(dsj, "app_download_link");
                        Object category_id = jxsd.hq(dsj, "category_id");
                        Object uid = jxsd.hq(dsj, "uid");
                        Object pass = jxsd.hq(dsj, "pass");
                        Object screenshot1 = jxsd.hq(dsj, "screenshot1");
                        Object screenshot2 = jxsd.hq(dsj, "screenshot2");
                        Object screenshot3 = jxsd.hq(dsj, "screenshot3");
                        Object screenshot4 = jxsd.hq(dsj, "screenshot4");
                        Object screenshot5 = jxsd.hq(dsj, "screenshot5");
                        Object icon = jxsd.hq(dsj, "icon");
                        Object download_num = jxsd.hq(dsj, "download_num");
                        String zt = "官方";
                        // Maps category_tag to the wb5 label: 1 and unknown values keep "官方", 2
                        // gives "破解", 3 "国际" and 4 "内测".
                        switch (category_tag) {
                            case 1:
                                break;
                            case 2:
                                zt = "破解";
                                break;
                            case 3:
                                zt = "国际";
                                break;
                            case 4:
                                zt = "内测";
                                break;
                        }
                        Object category_name = jxsd.hq(dsj, "category_name");
                        int[] kongjianId = {
                                -22, -21, -20, -19, -18, -17, -16, -15, -14, -13, -12, -11, -10, -9, -8, -7,
                                -6, -5, -4, -3, -2, -1, R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb5};//控件id

                        // The first 22 values go under -22 to -1 in the order the row binder and
                        // its click read them back. The last four fill wb1, wb2, wb3 and wb5. wb2
                        // joins version, size and downloads, so "1.2", "5MB" and 40 give "1.2 5MB
                        // 40次下载".
                        Object[] kz = {
                                category_name, download_num, icon, screenshot5, screenshot4, screenshot3,
                                screenshot2, screenshot1, pass, uid, category_id, app_download_link,
                                app_description, app_introduction, app_developer, release_time, app_version,
                                app_size, app_package_name, app_name, category_tag, app_id,
                                app_name, app_version + " " + app_size + " " + download_num + "次下载",
                                app_introduction, zt};//控件数值
                        //缓存数据
                        appspq.j(kongjianId, kz);
                    }
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            //刷新适配器
                            appspq.sx();
                            // apppage advances only after success, so a failed load-more asks for
                            // the same page next time.
                            apppage+=1;
                            mAnimationView.cancelAnimation();
                            mAnimationView2.cancelAnimation();
                            appsl.finishLoadMore();
                            appsl.finishRefresh();
                            // gsmhjz is static, so the overlay fade and the promotion popup happen
                            // once per process, not once per activity instance.
                            if (!gsmhjz) {
                                gsmhjz = true; // 标记初始加载已完成
                                hideViewWithAnimation(高斯模糊);
                                hideViewWithAnimation(animationView);
                                // When zf.dy(main.tgtckg, "开") holds, the popup is shown with
                                // KongzueStyle, and the global style is set back to MaterialStyle
                                // right after it.
                                if (zf.dy(main.tgtckg,"开")){
                                    DialogX.globalStyle = KongzueStyle.style();
                                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.i);
                                    PopNotification.show(main.tgtcnr).setIcon(bitmap)
                                            .showLong().showShort()
                                            .autoDismiss(main.tgtctime).setButton("打开前往", new OnDialogButtonClickListener<PopNotification>() {
                                                @Override
                                                public boolean onClick(PopNotification baseDialog, View v) {
                                                    String[] urlTx = {"url"};
                                                    String[] urlVl = {main.tgtcurl};
                                                    gj.tz("llq", urlTx, urlVl);
                                                    return false;
                                                }
                                            });
                                    DialogX.globalStyle= MaterialStyle.style();
                                }
                            }
                            // These run right after the fades start and on every successful load,
                            // setting both overlay views to GONE.
                            st.st(R.id.v1gs).setVisibility(View.GONE);
                            st.st(R.id.v2jz).setVisibility(View.GONE);

                            // When main.ggnr is not null it is rewritten in place with "<br>" for
                            // "\n". If zf.cz(main.ggkg, "开") holds: a "gb" value from $tcgb.txt
                            // suppresses the dialog, and a $lsgg.txt value differing from ggnr
                            // passes "kq" to wj.xrwb so the next load shows it; otherwise the
                            // dialog shows. If that test does not hold, the dialog shows only when
                            // the two differ.
                            if (!zf.dy(main.ggnr, null)) {
                                main.ggnr = zf.th(main.ggnr, "\n", "<br>");
                                String bga = wj.dqwb("$lsgg.txt");
                                String bg = wj.dqwb("$tcgb.txt");
                                if (zf.cz(main.ggkg,"开")){
                                    if (zf.dy(bg, "gb")) {
                                        if (!zf.dy(bga, main.ggnr)) {
                                            wj.xrwb("$tcgb.txt", "kq");
                                        }
                                    } else {
                                        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.xtgg) {
                                            @Override
                                            public void onBind(BottomDialog dialog, View v) {
                                                indextcgg(dialog, v);
                                            }
                                        });}}
                                else {
                                    if (!zf.dy(bga, main.ggnr)) {
                                        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.xtgg) {
                                            @Override
                                            public void onBind(BottomDialog dialog, View v) {
                                                indextcgg(dialog, v);
                                            }
                                        });

                                    }
                                }
                            }
                        }

                    });

                } catch (Throwable e) {
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            //首页失败时清空，并刷新适配器
                            if (page == 1) {
                                appspq.sc();
                            }
                            appspq.sx();
                            //更新界面
                            mAnimationView.cancelAnimation();
                            mAnimationView2.cancelAnimation();
                            appsl.finishLoadMore();
                            appsl.finishRefresh();
                            if (!gsmhjz) {
                                gsmhjz = true; // 标记初始加载已完成
                                hideViewWithAnimation(高斯模糊);
                                animationView.cancelAnimation();
                                hideViewWithAnimation(animationView);
                            }
                        }
                    });
                }
            }
        });
    }
	/**
	 * Fills the announcement dialog from main.ggan1, ggan2, ggbt and ggnr, the last as HTML. All
	 * three buttons dismiss the dialog and pass ggnr to wj.xrwb for "$lsgg.txt". xxbj4 also writes
	 * "gb" for "$tcgb.txt", and xxbj6 goes to llq with main.ggurl unless it matches null or "".
	 */
	public void indextcgg(final BottomDialog dialog,View v){

		final xxbj xxbj4=st.xxbj(v,R.id.xxbj4);
		final xxbj xxbj6=st.xxbj(v,R.id.xxbj6);
		final xdbj xdbj1=st.xdbj(v,R.id.xdbj1);

		st.wb(v,R.id.wb5).zf(main.ggan1);
		st.wb(v,R.id.wb6).zf(main.ggan2);
		st.wb(v,R.id.wb1).zf(main.ggbt);
		st.wb(v,R.id.wb2).zfhtml(main.ggnr);
		xxbj4.sj.dj(new View.OnClickListener() {

				@Override
				public void onClick(View view){
					dialog.dismiss();
					wj.xrwb("$lsgg.txt", main.ggnr);
					wj.xrwb("$tcgb.txt", "gb");
					
				}
			});
		xdbj1.sj.dj(new View.OnClickListener() {

				@Override
				public void onClick(View view){
					dialog.dismiss();
					wj.xrwb("$lsgg.txt", main.ggnr);
				}
			});
		xxbj6.sj.dj(new View.OnClickListener() {

				@Override
				public void onClick(View view){
					dialog.dismiss();
					if(zf.dy(main.ggurl, null)||zf.dy(main.ggurl, "")){
						wj.xrwb("$lsgg.txt", main.ggnr);
						
					}else{
						wj.xrwb("$lsgg.txt", main.ggnr);
						gj.tz("llq", new String[]{"url"}, new Object[]{main.ggurl});
					}
				}
			});
	}
	
	/**
	 * Fetches one track from bfm.php. Only code 200 while bfmmt is null builds a player. Any other
	 * code posts an empty Runnable, and a throw such as a non-numeric code is swallowed.
	 */
	public void bfm() {
		gj.xc(new Thread(){
				@Override
				public void run() {
					String riffurl = wj.dqwb("$Appurl.txt") + "/bfm.php";
					String bf = wl.hq(riffurl, "utf-8");
					try {
						zf.json jj = zf.json(bf);
						JSONObject jso = jj.json;
						Object url2 = jj.hq(jso, "url");
						Object ok2 = jj.hq(jso, "name");
						Object pic3 = jj.hq(jso, "picurl");
						int ok = Integer.parseInt(String.valueOf(jj.hq(jso, "code")));
						if(ok == 200){
							if(zf.dy(bfmmt, null)){
								// The completion listener sets the bft icon and clears bfmmt, so
								// the next tap fetches a new track.
								bfmmt = gj.mtbf(url2, new MediaPlayer.OnCompletionListener(){

										@Override
										public void onCompletion(MediaPlayer player) {
											bfmtx3.tx(R.mipmap.bft);

											bfmmt = null;

										}
									});
								// The bfk icon and ks() are handed to gj.jmxc after bfmmt has been
								// assigned.
								gj.jmxc(new Runnable() {

										@Override
										public void run() {
											bfmtx3.tx(R.mipmap.bfk);
											bfmmt.ks();
										}
									});}

						}else{
							gj.jmxc(new Runnable() {

									@Override
									public void run() {

									}
								});
						}
					} catch (Throwable e) {
						
					}

				}
			});
	}
	
	/**
	 * Fetches /api/forum and fills the section grid and the recommendation list. forumlistteg is
	 * set to "" before the thread starts, so forumReply fetches on its own until the reply
	 * arrives.
	 */
	public void forumlist(){
		forumlistteg = "";

		gj.xc(new Thread(){
				@Override
				public void run() {

					String riffurl= wj.dqwb("$Appurl.txt")+"/api/forum";

					String bf= wl.hq(riffurl,null,"utf-8",cookie,true,Agent,20000,20000,null);

					if(zf.dy(bf,null)){
						//接口没返回东西
					}else{
						try {

							// Assigned before parsing, so a reply that fails to parse is still
							// there for sy1ff and forumReply.
							forumlistteg = bf;
							zf.json jj=zf.json(bf);
							JSONObject jso=jj.json;
							JSONArray rrm= jj.dxlb(jso,"forumlist");
							gj.sc(rrm);
							JSONArray tjlist=jj.dxlb(jso,"tjlist");
							int count= jj.cd(rrm);
							int yc1= jj.cd(tjlist);
							int i=0;
							int ix=-1;
							while(count>0){
								ix++;
								i++;
								count--;
								JSONObject item=jj.dx(rrm, ix);

								int xxtid= Integer.parseInt(String.valueOf(jj.hq(item,"id")));
								Object icon3 = jj.hq(item, "icon");
								Object name2 = jj.hq(item,"name");
								Object threads = jj.hq(item,"threads");
								Object xxts = jj.hq(item,"posts");
								Object rd1 = jj.hq(item,"rd");
								// i counts entries from 1. The tenth becomes a "更多" row carrying
								// none of its own data, and later entries are skipped, so 12
								// sections give 9 section rows plus "更多".
								if(i==10){
									// the tenth slot becomes a "more" entry
									int[] k1=new int[]{R.id.tx1, -1, -2, R.id.wb1, R.id.wb2, R.id.rdwb3, -999, R.id.tx2};
									Object[] v2=new Object[]{R.mipmap.gdxl, "", "0", "更多", "", "", "0", "@null"};
									bkspq.j(k1, v2);

								}else if(i<=10){
									int[] k1=new int[]{-1, -2, R.id.wb1, R.id.wb2, R.id.rdwb3, -999, R.id.tx2};
									Object[] v2=new Object[]{icon3, xxtid, name2, "回复:"+xxts, rd1, "1", "@hr.png"};
									bkspq.j(k1, v2);
								}
							}
							int ix1=-1;
							while(yc1>0){
								ix1++;
								yc1--;
								JSONObject yc2= jj.dx(tjlist,ix1);
								Object tid2= jj.hq(yc2,"tid");
								Object title3= jj.hq(yc2,"title");
                                // Each title passes through zf.th with "#MP4-#" and a coloured
                                // 【视频】 font tag; when the result matches null, the row is skipped.
                                String mxbt=zf.th(title3,"#MP4-#","<font color=#E77471>【视频】</font>");
								if(zf.dy(mxbt,null)){

								}else{
									String ms = "推荐";
									String yz="#29ab91";
									// Tag checks run in order and the first match wins. Each match
									// sets a colour and a label and passes the tag to zf.th with
									// "". 【推荐】 keeps the default colour and label, and titles with
									// no known tag also show "推荐".
									if(zf.ckt(mxbt, "【福利】")){
										yz="#ff698e";
										ms="福利";
										mxbt=zf.th(mxbt,"【福利】","");
									}else if(zf.ckt(mxbt, "【活动】")){
										yz="#14d1ab";
										ms="活动";
										mxbt=zf.th(mxbt,"【活动】","");
									}else if(zf.ckt(mxbt, "【推荐】")){
										mxbt=zf.th(mxbt,"【推荐】","");
									}else if(zf.ckt(mxbt, "【通知】")){
										yz="#ffb548";
										ms="通知";
										mxbt=zf.th(mxbt,"【通知】","");
									}else if(zf.ckt(mxbt, "【规则】")){
										yz="#5c91fb";
										ms="规则";
										mxbt=zf.th(mxbt,"【规则】","");
									}
									// -2 carries the tag colour and -1 the thread id, the keys
									// tjlist's binding uses.
									int[] k1=new int[]{-2, -1, R.id.wb1, R.id.wb2};
									Object[] v2=new Object[]{yz, tid2, "(html)"+mxbt, ms};
									tjspq.j(k1, v2);}
							}
							gj.jmxc(new Runnable(){
									@Override
									public void run(){
										bkspq.sx();
									  tjspq.sx();
									}
								});
						}catch (Throwable e){
						}}}});
	}
	
	/**
	 * Opens targetActivity with str under "key", sharing sharedView under transitionName.
	 */
	public void dj(Activity origin, View sharedView, String transitionName, Class<?> targetActivity, String str) {
		Intent intent = new Intent(origin, targetActivity);
		intent.putExtra("key", str);
		origin.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(origin, sharedView, transitionName).toBundle());

	}
	
	/**
	 * Like dj, with ico added under "avatar".
	 */
	public void djxxbj(Activity a, View view, String transitionName, Class<?> targetActivity, String str, String ico) {
		Intent intent = new Intent(a, targetActivity);
		intent.putExtra("key", str);
		intent.putExtra("avatar",ico);
		a.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(a, view, transitionName).toBundle());

	}
	
	/**
	 * Message load for the user named by "$user.txt". A reply in which zf.cz finds "未登录", or one
	 * matching null, passes "0" to findxxbj8 and ends the refresh. Otherwise existing rows are
	 * cleared with sc and each friend_list entry becomes one row.
	 */
	public void hqxxlb(){

		// A fresh handle on the message list, separate from the findlist field.
		final UserAdapter findxxlb=st.v7lb(hdctgl[2],R.id.v7lb1).v7lbspq(xiaoxilist.class,R.layout.xiaoxilist);
		
		//收信
		
		
		findxxlb.sx();
		gj.xc(new Thread(){
				@Override
				public void run() {
					if(main.network_security())return;
					try{
						String user=wj.dqwb("$user.txt");
						String riffurl= wj.dqwb("$Appurl.txt")+"/api/user";
						String[] cs=new String[]{"user="+user,"type=message"};
						String bf= wl.hq(riffurl,cs,"utf-8",null,true,"User-Agent=jmbbs",20000,20000,null);
						if((zf.cz(bf,"未登录"))||zf.dy(bf,null)){
							gj.jmxc(new Runnable(){
									@Override
									public void run(){
										findxxbj8.kjd("0");
										slxx.finishLoadMore();
										slxx.finishRefresh();
									}
								});
						}else{
							if(findxxlb.zs() > 0){
								gj.jmxc(new Runnable(){
										@Override
										public void run(){
											findxxlb.sc();
										}
									});
							}
							zf.json jj=zf.json(bf);
							JSONObject jso=jj.json;
							Object data= jj.hq(jso,"data");
							JSONArray friend_list=jj.dxlb(data,"friend_list");
							int count = jj.cd(friend_list);
							int ix = -1;
                            String kjs;
							while(count > 0){
								ix++;
								count--;
								JSONObject ll=jj.dx(friend_list,ix);
                                final Object xinxx = jj.hq(ll, "c");
                                Object user2 = jj.hq(ll, "user");
								Object pscon0 = jj.hq(ll, "ps");
                                Object uid2 = jj.hq(ll, "uid2");
								Object avatar = jj.hq(ll, "avatar");
								Object icon5 = jj.hq(avatar, "a");
								Object online3 = jj.hq(ll, "ol");
								
								// An entry whose c is above 0 is labelled "有未读". xinxxkp gets "0"
								// only when c exceeds the count from $lkxxxk.txt, which is then
								// raised to c; a lower or equal count gives "8". With a stored 2
								// and c 5, 5 is written and shown in xinxx0.
								if(Double.parseDouble(String.valueOf(xinxx))>0){
									kjs = "有未读";
                                    gj.jmxc(new Runnable() {
                                            @Override
                                            public void run() {
                                                String lkxxx=wj.dqwb("$lkxxxk.txt");
                                                if(Double.parseDouble(String.valueOf(xinxx))>Double.parseDouble(lkxxx)){
                                                    wj.xrwb("$lkxxxk.txt",xinxx);
                                                    st.wb(R.id.xinxx0).zf(xinxx);
                                                    st.kp(R.id.xinxxkp).kjd("0");
                                                }else{
                                                    st.kp(R.id.xinxxkp).kjd("8");
                                                }
                                            }
                                        });
								}else{
									kjs="";
								}if(zf.dy(icon5,"View/hy_friend/bell.png")){
									icon5="@ic_system_notice.png";}
								
								// Row keys: -1 uid2, -2 avatar, -3 unread count. wb5, wb2 and wb3
								// show the label, the user and ps.
								int[] k21=new int[]{-1, -2, R.id.wb5, -3, R.id.wb2, R.id.wb3};
								Object[] v22=new Object[]{uid2, icon5, kjs, xinxx, user2, pscon0};
								findxxlb.j(k21,v22);
							}
							gj.jmxc(new Runnable(){
									@Override
									public void run(){
										findxxlb.sx();
										slxx.finishLoadMore();
										slxx.finishRefresh();
										findxxbj8.kjd("gone");
										// xxpage advances only here; the catch below sets it back
										// to 1.
										xxpage = xxpage + 1;
									}});}
					}
					catch (Throwable e){
						gj.jmxc(new Runnable(){
								@Override
								public void run(){
									xxpage = 1;
									findxxbj8.kjd("0");
									slxx.finishLoadMore();
									slxx.finishRefresh();
								}});
					}
				}});
	}

/**
 * Tab clicks move the outer pager: 0 from xxbj2, 1 from xxbj3, 2 from xxbj5 and 3 from xxbj4, as
 * wired in _$_viewAutomaticSettingEvent.
 */
private void onTab0Click(View _view) {
hdct1.zsjm(0);
}private void onTab1Click(View _view) {
hdct1.zsjm(1);
}private void onTab2Click(View _view) {
hdct1.zsjm(2);
}private void onTab3Click(View _view) {
hdct1.zsjm(3);
}
// 该方法会在以下几种情况被系统执行: 当ViewPager 显示一个新页面, 用户正在拖拽或 自动滚动中
// 恢复成静止状态
private void onPageScrollStateChanged(int state) {

}

/**
 * Polling flag. onStop sets it true before starting its loop, onRestart sets it false, and the
 * loop ends on its next pass after that.
 */
public static boolean xhhqxx;

/**
 * Back-press marker: null means no recent press. The first press sets it to 0, and a worker sets
 * it back to null.
 */
public Object out;

// 当前正在滑动的页数
private void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

}private void onBlurClick(View _view) {

}

/**
 * Returning to the activity ends the polling loop, and when logged in reloads the profile and the
 * messages. A main.sfdl matching null, "" or "null" is first replaced with sj.hqtz("dl").
 */
@Override
public void onRestart() {
super.onRestart();
xhhqxx = false;
gj.sc(sj.hqtz("dl"));
if (zf.dy(main.sfdl, null) ||
    zf.dy(main.sfdl, "") ||
    zf.dy(main.sfdl, "null")) {
    main.sfdl = sj.hqtz("dl");
}
if (zf.dy(main.sfdl, "s")) {
    main.sfdl = "s";
    final String u = wj.dqwb("$Appurl.txt") + "/api/user";
    final String[] p = {"user=" + wj.dqwb("$user.txt"), "type=index"};
    // The page-3 views are looked up before the worker starts, so the posted Runnable only sets
    // values on them.
    final wb wb27 = st.wb(hdctgl[3], R.id.wb27);
    final wb wb26 = st.wb(hdctgl[3], R.id.wb26);
    final wb wb2 = st.wb(hdctgl[3], R.id.wb2);
    st.tx(hdctgl[3], R.id.tx2);
    final wb wb3 = st.wb(hdctgl[3], R.id.wb3);
    final wb wb4 = st.wb(hdctgl[3], R.id.wb4);
    final wb wb8 = st.wb(hdctgl[3], R.id.wb8);
    final wb wb6 = st.wb(hdctgl[3], R.id.wb6);
    final wb wb15 = st.wb(hdctgl[3], R.id.wb15);
    final wb wb13 = st.wb(hdctgl[3], R.id.wb13);
    final wb wb10 = st.wb(hdctgl[3], R.id.wb10);
    final wb wb21 = st.wb(hdctgl[3], R.id.wb21);
    gj.xc(new Thread(){
        @Override
        public void run() {
            String html = wl.hq(
                u,
                p,
                "utf-8",
                null,
                true,
                "User-Agent=jmbbs",
                20000,
                20000,
                null
            );
            try {
                zf.json json1 = zf.json(html);
                JSONObject json2 = json1.json;
                gj.sc(json2);
                // The profile fields come from json1.hq applied twice with "data".
                Object Data = json1.hq(json2, "data");
                Object DataData = json1.hq(Data, "data");
                // 头像链接
                final Object avatar = json1.hq(json1.hq(DataData, "avatar"), "a");
                // UID
                final Object wduid = json1.hq(DataData, "uid");
                // 用户组
                final Object yhzname = json1.hq(DataData, "yhzname");
                // 用户名
                final Object user = json1.hq(DataData, "user");
                final Object ps = json1.hq(DataData, "ps");
                final Object gold = json1.hq(DataData, "gold");
                // 关注
                final Object follow = json1.hq(DataData, "follow");
                // 粉丝
                final Object fans = json1.hq(DataData, "fans");
                // 用户组
                final Object gid = json1.hq(DataData, "gid");
                // 主题
                final Object threads = json1.hq(DataData, "threads");
                // 回帖
                final Object posts = json1.hq(DataData, "posts");
                // 签名
                final Object sign = json1.hq(DataData, "sign");
                // 认证
                final Object rz = json1.hq(DataData, "rz");
                // [用户等级] [Level]
                final Object lv = json1.hq(DataData, "lv");
                // 性别
                final Object sex = json1.hq(DataData, "sex");
                // 装饰
                final Object Avatarframe = json1.hq(DataData, "Avatarframe");
                // 到期时间
                final Object vip = json1.hq(DataData, "vip_expiry_date");
				// lv and credits are parsed before anything is posted, so a non-number throws and
				// no profile view changes.
				wdlv = Integer.parseInt(String.valueOf(lv));
                credits = Integer.parseInt(String.valueOf(json1.hq(DataData, "credits")));
                gj.jmxc(new Runnable() {
                    public void run() {
                        // A gid matching "5" shows the expiry text built from vip_expiry_date; any
                        // other group shows the offer text.
                        if (zf.dy(gid, "5")) {
                            wb27.zf("尊贵的超级会员您好\n有效期至:" + vip);
                        } else {
                            wb27.zf("开通星云超级会员");
                        }
                        wb21.zf(sign);
                        wb2.zf(user);
                        // When wj.cz("$user.png") holds, that local image is used instead of the
                        // server avatar.
                        if (wj.cz("$user.png")) {
                            st.tx(hdctgl[3], R.id.tx2).tx("$user.png");
                        } else {
                            Glide.with(lei)
                                    .load(avatar).thumbnail(0.2f)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(st.tx(hdctgl[3], R.id.tx2).st);
                        }
                        wb4.zf(lv);
                        wb3.zf(yhzname);
                        wb6.zf(follow);
                        wb8.zf(fans);
                        wb15.zf(threads);
                        wb13.zf(posts);
                        wb26.zfhtml(rz);
                        // gold goes to zfhtml behind an opening <u>.
                        wb10.zfhtml("<u>" + gold);
                        try {
                            // Profile values are passed to wj.xrwb under fixed names, and any
                            // throwable from those calls is ignored.
                            wj.xrwb("$avatar.txt", avatar);
                            wj.xrwb("$wdgid.txt", gid);
                            wj.xrwb("$wduid.txt", wduid);
                            wj.xrwb("$wdlv.txt", sj.zh(lv).zstring());
                            wj.xrwb("$wdsex.txt", sex);
                            wj.xrwb("$wdAvatarframe.txt", Avatarframe);
                        } catch (Throwable e) {}
                    }
                });
            } catch (Throwable e) {}
        }
    });

    // Second message load, like hqxxlb but without finishing slxx. It runs login whenever
    // $user.txt and $pass.txt both pass wj.cz, on the logged-out, clear, success and error paths.
    final v7lb.UserAdapter findxxlb = st.v7lb(hdctgl[2], R.id.v7lb1).v7lbspq(xiaoxilist.class, R.layout.xiaoxilist);
    findxxlb.sx();
    gj.xc(new Thread() {
        public void run() {
            if (main.network_security()) {
                return;
            }
            try {
                String user = wj.dqwb("$user.txt");
                String dt = wj.dqwb("$Appurl.txt") + "/api/user";
                String[] dta = {"user=" + user, "type=message"};
                String response = wl.hq(
                        dt,
                        dta,
                        "utf-8",
                        null,
                        true,
                        "User-Agent=jmbbs",
                        20000,
                        20000,
                        null
                );
                // A logged-out or null reply returns before parsing, after handing gj.jmxc the
                // Runnable that may log in again.
                if (zf.cz(response, "未登录") || zf.dy(response, null)) {
                    gj.jmxc(new Runnable() {
                        public void run() {
                            boolean user = wj.cz("$user.txt");
                            boolean pass = wj.cz("$pass.txt");
                            if (user && pass) {
                                new login(_APPINFO).login();
                            }
                            findxxbj8.kjd("0");
                        }
                    });
                    return;
                }
                if (findxxlb.zs() > 0) {
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            boolean user = wj.cz("$user.txt");
                            boolean pass = wj.cz("$pass.txt");
                            if (user && pass) {
                                new login(_APPINFO).login();
                            }
                            findxxlb.sc();
                        }
                    });
                }
                zf.json php = zf.json(response);
                JSONObject json = php.json;
                Object data = php.hq(json, "data");
                JSONArray friend_list = php.dxlb(data, "friend_list");
                int size = php.cd(friend_list);
                int i = -1;
                while (size > 0) {
                    i++;
                    size--;
                    JSONObject friend = php.dx(friend_list, i);
                    final Object xinxx = php.hq(friend, "c");
                    final Object friendUser = php.hq(friend, "user");
                    final Object ps = php.hq(friend, "ps");
                    final Object uid2 = php.hq(friend, "uid2");
                    Object avatar = php.hq(php.hq(friend, "avatar"), "a");
                    final Object ol = php.hq(friend, "ol");
                    String wdxx = "";
                    // Same unread rule as hqxxlb with the comparison reversed: a stored 4 and c 4
                    // give "8", while c 6 writes 6 and shows it.
                    if (Double.parseDouble(String.valueOf(xinxx)) > 0) {
                        wdxx = "有未读";
                        gj.jmxc(new Runnable() {
                            public void run() {
                                String lkxx = wj.dqwb("$lkxxxk.txt");
                                if (Double.parseDouble(String.valueOf(xinxx)) <= Double.parseDouble(lkxx)){
                                    st.kp(R.id.xinxxkp).kjd("8");
                                } else {
                                    wj.xrwb("$lkxxxk.txt", xinxx);
                                    st.wb(R.id.xinxx0).zf(xinxx);
                                    st.kp(R.id.xinxxkp).kjd("0");
                                }
                            }
                        });
                    }
                    final String wdxx2 = wdxx;
                    if ( zf.dy(avatar, "View/hy_friend/bell.png") ) {
                        avatar = "@ic_system_notice.png";
                    }
                    // 添加一行到消息列表
                    {
                        int[] sxsjid = { -1, -2, R.id.wb5, -3, R.id.wb2, R.id.wb3 };
                        Object[] sxsjdm = { uid2, avatar, wdxx2, xinxx, friendUser, ps };
                        findxxlb.j(sxsjid, sxsjdm);
                    }
                }
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        findxxlb.sx();
                        findxxbj8.kjd("gone");
                        // 没有未读记录时隐藏消息提醒小红点
                        String lkxx = wj.dqwb("$lkxxxk.txt");
                        // After the list refreshes, the dot gets "8" when the stored count matches
                        // 0 or "0".
                        if (zf.dy(lkxx, 0) || zf.dy(lkxx, "0")) {
                            st.kp(R.id.xinxxkp).kjd("8");
                        }
                        boolean user = wj.cz("$user.txt");
                        boolean pass = wj.cz("$pass.txt");
                        if (user && pass) {
                            new login(_APPINFO).login();
                        }
                    }
                });
            } catch (Throwable e) {
                gj.jmxc(new Runnable() {
                    public void run() {
                        findxxbj8.kjd("0");
                        boolean user = wj.cz("$user.txt");
                        boolean pass = wj.cz("$pass.txt");
                        if (user && pass) {
                            new login(_APPINFO).login();
                        }
                    }
                });
            }
        }
    }
   );
} else {
    // Logged-out state: the profile labels go back to the offer text, "未登录", the default icon and
    // zeros.
    final wb wb2 = st.wb(hdctgl[3], R.id.wb2);
    final wb wb4 = st.wb(hdctgl[3], R.id.wb4);
    final wb wb6 = st.wb(hdctgl[3], R.id.wb6);
    final wb wb8 = st.wb(hdctgl[3], R.id.wb8);
    final wb wb10 = st.wb(hdctgl[3], R.id.wb10);
    final tx tx1 = st.tx(hdctgl[3], R.id.tx2);
    final wb wb27 = st.wb(hdctgl[3], R.id.wb27);
    wb27.zf("开通星云超级会员");
    wb2.zf("未登录");
    tx1.tx(R.mipmap.i);
    wb6.zf("0");
    wb8.zf("0");
    wb10.zf("0");
}
}

/**
 * Starts a message poll while the activity is stopped. Each pass calls gj.zt(5000) first. It ends
 * when xhhqxx is false, when zf.dy(main.sfdl, "s") fails, or when main.network_security() returns
 * true.
 */
@Override
public void onStop() {
super.onStop();
xhhqxx = true;
gj.xc(new Thread() {
    public void run() {
        while (true) {
            gj.zt(5000);
            if (!xhhqxx || zf.dy(xhhqxx, null)) {
                gj.sc("停止获取消息");
                break;
            } else {
                if (!zf.dy(main.sfdl, "s")) {
                    break;
                }
                if (main.network_security()) {
                    break;
                }
                String user = wj.dqwb("$user.txt");
                // This poll uses a different path from the list loaders, with the same user and
                // type parameters.
                String dt = wj.dqwb("$Appurl.txt") + "/api/user.html/multipart/form-data";
                String[] dta = {"user=" + user, "type=message"};
                try {
                    String html = wl.hq(dt, dta, "utf-8", null, true);
                    zf.json php = zf.json(html);
                    JSONObject json = php.json;
                    Object data = php.hq(json, "data");
                    JSONArray friend_list = php.dxlb(data, "friend_list");
                    int size = php.cd(friend_list);
                    int i = -1;
                    while (size > 0) {
                        i++;
                        size--;
                        JSONObject friend = php.dx(friend_list, i);
                        final Object user5 = php.hq(friend, "user");
                        final Object ps5 = php.hq(friend, "ps");
                        final Object uid5 = php.hq(friend, "uid2");
                        final Object avatar5 = php.hq(php.hq(friend, "avatar"), "a");
                        final Object xinxx = php.hq(friend, "c");
                        final Object ol5 = php.hq(friend, "ol");
                        // The poll keeps its count in $lkxxx.txt, a separate name from the list's
                        // $lkxxxk.txt, so the dot and the notifications are tracked apart.
                        String lkxx = wj.dqwb("$lkxxx.txt");
                        // Acts only when c is above 0 and above the stored count, and writes the
                        // count before calling gj.ftz. With a stored 2 and entries with c 3 then
                        // 2, the first writes 3 and notifies, and the second is not above 3, so
                        // nothing happens.
                        if (!(Double.parseDouble(String.valueOf(xinxx)) <= Double.parseDouble(lkxx))) {
                            if (Double.parseDouble(String.valueOf(xinxx)) > 0) {
                                final String[] il = {"uid", "xxtx", "xxuser"};
                                final Object[] is = {uid5, avatar5, user5};
                                wj.xrwb("$lkxxx.txt", xinxx);
                                // The gj.ftz call targets liaotian with uid, xxtx and xxuser taken
                                // from the entry.
                                gj.ftz(user5, user5, "给您发了一条私聊消息", R.mipmap.i, null, liaotian.class, il, is);
                                gj.mtbf(R.raw.fe).ks();
                            }
                        }
                    }
                } catch (Throwable e) {}
            }
        }
    }
});
}

/**
 * Runs on every return to the foreground, the first start included, but only refills main.sfdl;
 * the data loads belong to onRestart.
 */
@Override
public void onResume() {
super.onResume();
// Same empty-value fallback as onRestart.
if (zf.dy(main.sfdl, null) ||
    zf.dy(main.sfdl, "") ||
    zf.dy(main.sfdl, "null")) {
    main.sfdl = sj.hqtz("dl");
}
}

/**
 * Marks the matching bottom tab selected and the other three unselected; positions outside 0 to 3
 * change nothing.
 */
private void onPageSelected(int selected) {
if (selected == 0) {
    this.view_1.selected();
    this.view_2.unSelected();
    this.view_3.unSelected();
    this.view_4.unSelected();
} else if (selected == 1) {
    this.view_2.selected();
    this.view_1.unSelected();
    this.view_3.unSelected();
    this.view_4.unSelected();
} else if (selected == 2) {
    this.view_3.selected();
    this.view_2.unSelected();
    this.view_1.unSelected();
    this.view_4.unSelected();
} else if (selected == 3) {
    this.view_4.selected();
    this.view_2.unSelected();
    this.view_3.unSelected();
    this.view_1.unSelected();
}
}
/**
 * Registered on the outer ViewPager in _$_viewAutomaticSettingEvent; each callback forwards to the
 * private method with the same name.
 */
private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		index.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}
	public void onPageSelected(int position) {
		index.this.onPageSelected(position);
	}
	public void onPageScrollStateChanged(int state) {
		index.this.onPageScrollStateChanged(state);
	}
};

/**
 * Setting a click listener makes the blur overlay clickable, so while it is shown it takes taps
 * that would otherwise reach the views beneath it. onBlurClick itself is empty.
 */
private View.OnClickListener blurClickListener = new View.OnClickListener() {
	public void onClick(View _view) {
		onBlurClick(_view);
	}
};

private View.OnClickListener tab3ClickListener = new View.OnClickListener() {
	public void onClick(View _view) {
		onTab3Click(_view);
	}
};

private View.OnClickListener tab2ClickListener = new View.OnClickListener() {
	public void onClick(View _view) {
		onTab2Click(_view);
	}
};

private View.OnClickListener tab1ClickListener = new View.OnClickListener() {
	public void onClick(View _view) {
		onTab1Click(_view);
	}
};

private View.OnClickListener tab0ClickListener = new View.OnClickListener() {
	public void onClick(View _view) {
		onTab0Click(_view);
	}
};

/**
 * Calls the two-argument version with this activity and no parent view.
 */
private void _$_viewAutomaticSettingEvent() {
	_$_viewAutomaticSettingEvent(this,null);
}

public void cdan(View __view) {}

/**
 * Leaving takes two back presses. The first sets out, shows a Toasty warning and starts a worker
 * that calls gj.zt(1500) and then sets out to null; a second press while out is set ends the app.
 * Every key returns false without calling super.
 */
@Override
public boolean onKeyDown(int KeyID, KeyEvent K) {
if (KeyID == KeyEvent.KEYCODE_BACK) {
	if (zf.dy(out, null)) {
		out = 0;
        Object out2 = "再按一次退出";
        Toasty.warning(lei, out2.toString(), Toast.LENGTH_SHORT, true).show();
        gj.xc(new Thread() {
			public void run() {
			    gj.zt(1500);
			    out = null;
			}
		}
		);
	} else {
        // Calls Survival's 结束, finishAffinity and finish, and then System.exit(0).
        new Survival(_APPINFO).结束(lei);
        finishAffinity();
        finish();
        System.exit(0);
        gj.gb();
	}
}
return false;
}

/**
 * Looks up views in the activity layout and registers the pager listener, the four tab listeners
 * and the blur listener, then calls __layoutIsLoaded, so the layout-loaded work runs from here.
 */
@Override
public void _$_viewAutomaticSettingEvent(final Activity activity, final View parentView) {
	((ViewPager) findViewById(activity,parentView,R.id.hdct1)).setOnPageChangeListener(pageChangeListener);
	((LinearLayout) findViewById(activity,parentView,R.id.xxbj2)).setOnClickListener(this.tab0ClickListener);
	LinearLayout xxbj3 = (LinearLayout) findViewById(activity,parentView,R.id.xxbj3);
	xxbj3.setOnClickListener(this.tab1ClickListener);
	ImageView tx5 = (ImageView) findViewById(activity,parentView,R.id.tx5);
	LinearLayout xxbj7fb = (LinearLayout) findViewById(activity,parentView,R.id.xxbj7fb);
	((LinearLayout) findViewById(activity,parentView,R.id.xxbj5)).setOnClickListener(this.tab2ClickListener);
	((LinearLayout) findViewById(activity,parentView,R.id.xxbj4)).setOnClickListener(this.tab3ClickListener);
	((BlurView) findViewById(activity,parentView,R.id.v1gs)).setOnClickListener(this.blurClickListener);
__layoutIsLoaded(activity,parentView);
}
}

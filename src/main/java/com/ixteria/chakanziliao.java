/*
 * Shows a user's profile screen with four swipeable pages (details, posts, replies, favourites)
 * and the actions on it: follow or unfollow, private chat, changing avatar and background on one's
 * own profile, and a user-management dialog with login and posting switches and timed
 * restrictions. onCreate builds the pages and starts worker threads that fetch medals and profile
 * data, then hands the results to Runnables that update the views. The uid and avatar fields
 * filled by the profile load are read later by the click handlers, so any action taken before that
 * load finishes posts an empty uid. The reply and favourite lists page through the server with the
 * zltzsll and zzltzsl counters, which advance only after a page parses.
 */
package com.ixteria;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.customgallery.PictureSelectorActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.customwheelpicker.CustomWheelPickerDialog;
import com.kongzue.dialogx.customwheelpicker.interfaces.OnCustomWheelPickerSelected;
import com.kongzue.dialogx.customwheelpicker.interfaces.OnWheelChangeListener;
import com.kongzue.dialogx.dialogs.FullScreenDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.kongzue.dialogxmaterialyou.style.MaterialYouStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepickerdemo.style.RedBookPresenter;

import i.app.iActivity;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kg;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xlsxkj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

import xg.db;

/**
 * Click, scroll and pager listeners are attached in _$_viewAutomaticSettingEvent. onCreate reaches
 * it through bindViewEvents right after setContentView, so __layoutIsLoaded has already run
 * DialogX.init before any MessageDialog or wheel picker can be opened.
 */
public class chakanziliao extends iActivity {

    // 请求头，各项之间用 || 分隔
    private static final String hdr = "User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest";

    private ImageView mainImageView;
    public LocationManager locationManager;
    public static int pae;
    public double latitude;
    public double longitude;
    /**
     * Root views of the four pager pages returned by hdctView.jm, indexed 0 to 3 in the same order
     * as the tab titles. Every st.*(sz[i], id) lookup resolves its id inside that page only.
     */
    public View[] sz=null;
    /**
     * Starts as the number parsed from the medals response and is replaced by a mipmap resource id
     * when that number is non-zero. It is then handed to dtt1.
     */
    public int Avatarframeimg;
    public static boolean listd;
    /**
     * Avatar URL taken from the profile response ("a" inside "avatar"). onPrivateChatClick passes
     * it to the chat screen under the key xxtx.
     */
    public String avatar="";
    /**
     * uid of the profile being shown, stored by the profile thread. It stays "" until then, and
     * the follow, chat, manage and restriction requests all post whatever value it holds at click
     * time.
     */
    private String uid ="";
    public String dzanname="";
    /**
     * Age from the profile response. It is set to "0" when the response has none, so wb11 never
     * receives null.
     */
    public Object tdnianl=null;
    public AlertDialog tc3;
    public SmartRefreshLayout sl;
    public SmartRefreshLayout sll;
    public LocationListener locationListener;
    public static v7lb.UserAdapter v7lbspq;
    /**
     * Static, so it is shared by every instance of this activity. onCreate reassigns it from the
     * posts page.
     */
    public static xlsxkj xlsxkj;
    /**
     * Path of the last image picked for upload. postupload and txupload write it; bjupload and
     * upload read it back when the response arrives, so a second pick before the first reply would
     * change which image they show.
     */
    public String realPath;
    /**
     * Static and reset to 1 in each onCreate.
     */
    public static int zltzsl = 1; // 初始页码为1
    /**
     * Static page counter for the favourites list, read by ppl in its URL. Only the favourites
     * refresh listener resets it, so it carries over between instances until a refresh.
     */
    public static int zzltzsl = 1; // 初始页码为1
    public tx image=null;
    /**
     * Set by bj to the background-picker dialog so a row's success handler can dismiss it.
     */
    public FullScreenDialog tc1;
    public String imageUrl;
    public String imgbackgg="";
    /**
     * Progress dialog created by postupload or txupload. bjupload and upload always dismiss it, so
     * they assume one of those two ran first.
     */
    public AlertDialog tc2;
    /**
     * Page number for the replies list. pl puts it in the URL and increments it only after a
     * successful parse; the refresh listener sets it back to 1.
     */
    public int zltzsll = 1;
    /**
     * Never written in the code shown: the profile thread declares a local qqVisible of its own
     * that hides this field.
     */
    public boolean qqVisible = true;
    public HttpRequest httpRequest;
    public v7lb.UserAdapter hfv7lbspq;
    /**
     * Both lei and 类 hold this activity so the anonymous classes below can use it as a Glide and
     * LayoutManager context.
     */
    public final chakanziliao lei = this;
    public final chakanziliao 类 = this;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            handlePageSelected(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            handlePageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            handlePageScrollStateChanged(state);
        }
    };

    /**
     * Registered on the AppBarLayout yylbj1; the offset it receives drives onAppBarOffsetChanged.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            onAppBarOffsetChanged(appBarLayout, verticalOffset);
        }
    };

    /**
     * These listener fields only forward to private methods. _$_viewAutomaticSettingEvent shows
     * which view id triggers which action, for example xdbj3 for the background and xdbj8 for the
     * avatar.
     */
    private View.OnClickListener onBackgroundClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackgroundClick(v);
        }
    };

    private View.OnClickListener onFollowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onFollowClick(v);
        }
    };

    private View.OnClickListener onFansClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onFansClick(v);
        }
    };

    private View.OnClickListener onAvatarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onAvatarClick(v);
        }
    };

    private View.OnClickListener onPrivateChatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onPrivateChatClick(v);
        }
    };

    private View.OnClickListener onMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onMenuClick(v);
        }
    };

    private View.OnClickListener onFollowToggleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onFollowToggleClick(v);
        }
    };

    private View.OnClickListener onUserManageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onUserManageClick(v);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chakanziliao);
        // Must come right after setContentView: it looks views up by id and runs __layoutIsLoaded,
        // which initialises DialogX before anything else here.
        bindViewEvents();
        xt.pm().ztl(true);
        xt.pm().ztl("#00000000", 1);
        String ptext = wj.dqwb("$user.txt");
        // When zf.dy(ptext, index.user) holds, xxbj7 and kp5 are set to "gone". Those are the
        // views wired to the follow toggle and to private chat.
        if (zf.dy(ptext, index.user)) {
            st.xxbj(R.id.xxbj7).kjd("gone");
            st.kp(R.id.kp5).kjd("gone");
        }
        zltzsl = 1;



        // 获取 HdctView
        hdct hdctView = st.hdct(R.id.hdct1);
        // 初始化 HdctView 并获取页面数组
        sz = hdctView.jm(
            new Class[]{tadeziliao.class,tadetiezi.class,tadehuifu.class,tadeshoucang.class},
            new int[]{R.layout.tadeziliao,R.layout.tadetiezi,R.layout.tadehuifu,R.layout.tadeshoucang}
        );



        // tabTitles must keep the same order as the class and layout arrays passed to hdctView.jm
        // above. sz is used by position below: 0 details, 1 posts, 2 replies, 3 favourites.
        MagicIndicator magicIndicator = findViewById(R.id.xg7);
        String[] tabTitles = {"资料", "帖子", "回复","收藏"};
        db.xg6(magicIndicator, hdctView.st, tabTitles, this);



        // Both lists are looked up on the details and posts pages, so the same ids may exist on
        // other pages without clashing.
        xlsxkj = st.xlsxkj(sz[1],R.id.xlsxkj1);
        v7lb managerlist = st.v7lb(sz[0], R.id.managerv7lb1);
        // Medal rows hold two values under keys -1 and -2, filled by the thread below. The row
        // view only loads the -1 value into tx1 through Glide.
        v7lb.UserAdapter medalsadapter  = managerlist
            .v7lbspq(ckzlmedals.class, R.layout.medals,new v7lb.OnUserAdapterView(){
                @Override
                public void getView(v7lb.UserAdapter adapter, final int position, View view) {
                    // lbcfsj(-1) reads back the value stored under key -1 by medalsadapter.j.
                    String maintupian = String.valueOf(sj.lb(view).lbcfsj(-1));
                    tx tx = st.tx(view,R.id.tx1);
                    Glide.with(view)
                        .load(maintupian)//加载网络图片
                        .thumbnail(0.2f)//先显示缩略图
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//立即缓存全尺寸图像
                        .into(tx.st); //指定ImageView
                }
            });

            // Loads the avatar frame and the medal list for index.user. When the reply is empty,
            // missing or the exact text "{}*(0)", it only sets xxbj8 on the details page to "8",
            // and the adapter stays empty.
            gj.xc(new Thread(){
                public void run(){
                    String duce=wj.dqwb("$Appurl.txt");
                    // Appurl.txt text is the base for every endpoint in this class; each request
                    // re-reads it at the moment it runs.
                    String url = duce + "/api/cxyhxz?user="+index.user;
                    String text=wl.hq(url,"utf-8");
                    if(zf.dy(text,null) || zf.dy(text,"null") || zf.dy(text,"") || zf.dy(text,"{}*(0)")) {
                        gj.jmxc(new Runnable(){
                            @Override
                            public void run() {
                                st.xxbj(sz[0],R.id.xxbj8).kjd("8");
                            }
                        });
                    }else{
                        try{
                            // The number between "(" and ")" selects the frame. A non-numeric
                            // value throws NumberFormatException, which the outer catch turns into
                            // the same "8" state as an empty reply.
                            int tupian= Integer.parseInt(zf.qc(text,"(",")"));
                            Avatarframeimg=Integer.parseInt(zf.qctwkg(tupian));
                            // For example, 3 gives the name "k3", which is then looked up as a
                            // mipmap. getIdentifier returns 0 when no such resource exists.
                            String tusql="k"+tupian;
                            // A value of 0 keeps the number parsed on the line above instead of a
                            // resource id.
                            if(tupian!=0){
                                Avatarframeimg = getResources().getIdentifier(tusql, "mipmap", getPackageName());
                            }
                            
                            // The text between "{" and "}" holds the medals, separated by ";".
                            // Each entry looks like "[first,second]".
                            String konge=zf.qc(text,"{","}");   
                            String[] arrayOfStrings = zf.fg(konge, ";");
                            for (String str : arrayOfStrings) {
                                // The inner catch skips a malformed entry, for example one with no
                                // comma, which makes texts[1] throw. The remaining medals are
                                // still added.
                                try{
                                String text1=zf.qc(str,"[","]");
                                String[] texts = zf.fg(text1, ",");
                                String text2=texts[0];
                                String text3=texts[1];
                                // The column order -1, -2 must match what getView reads: only -1
                                // is loaded as an image.
                                medalsadapter.j( new int[]{-1,-2}, new String[]{text2, text3});
                                }catch(Throwable e){ }
                            }
                            // Runs after every entry has been added, so sx sees the full list. An
                            // empty medal section sets xxbj8 to "8"; otherwise it is set to "0".
                            gj.jmxc(new Runnable(){
                        @Override
                        public void run() {
                                if(zf.dy(konge,"") || zf.dy(konge,null)){
                                    st.xxbj(sz[0], R.id.xxbj8).kjd("8");
                                }else{
                                    st.xxbj(sz[0],R.id.xxbj8).kjd("0");
                                }
                                st.dtt(R.id.dtt1).tx(Avatarframeimg);
                                medalsadapter.sx();
                                // 设置 v7lb 为水平排列
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(lei);
                                // The list is switched to horizontal only here, after the data
                                // arrives. When an exception occurs this step is skipped.
                                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                managerlist.st.setLayoutManager(linearLayoutManager);
                            }
                            });
                        }catch (Throwable e){
                           // Any failure while parsing the frame number ends here and falls back
                           // to the empty-medal state.
                           gj.sc(e);
                           gj.jmxc(new Runnable(){
                        @Override
                        public void run() {
                            st.xxbj(sz[0], R.id.xxbj8).kjd("8");
                    }
                    
                });
                        }
                    }
                }
            });

        // Posts page list. It is set up with plff and gets no refresh layout in the code shown.
        v7lbspq = st.v7lb(sz[1],R.id.v7lb1).v7lbspq(tdtzlist.class,R.layout.tdtzlist);
        new plff(_APPINFO).pl(v7lbspq);
        // The replies and favourites pages each have their own R.id.v7lb1 and R.id.v1, told apart
        // only by the sz root passed in.
        v7lb.UserAdapter hfAdapter = st.v7lb(sz[2],R.id.v7lb1).v7lbspq(tadehuifulist.class,R.layout.tadehuifulist);
        // Refresh layout of the replies page. pl finishes both its refresh and its load-more on
        // every path, success or failure, so the spinner does not stay stuck.
        sl = st.st(sz[2], R.id.v1);
        // 自定义页脚
        ClassicsFooter footer =  new ClassicsFooter(this);
        // 设置页脚风格
        footer.setSpinnerStyle(SpinnerStyle.Scale);
        // 设置页脚文字颜色
        footer.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
        // Both colour arguments are opaque black, so footer text and accent are the same colour.
        sl.setRefreshFooter(footer); // 设置页脚
        sl.setRefreshHeader(new ClassicsHeader(this));
        sl.setEnableAutoLoadMore(true); // 开启自动加载功能（非必须）
        // autoRefresh is requested before the refresh listener below is registered.
        sl.autoRefresh();
        
        // 开启自动加载功能（非必须）
        sl.setEnableAutoLoadMore(true);

	    // 开启自动加载功能
        sl.setEnableAutoLoadMore(true);

        // 启用下拉刷新
        sl.setEnableRefresh(true);

        // 设置下拉刷新监听器
        sl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over from page 1 and clears the adapter with sc() first.
                // Without that, page 1 rows would be appended after the rows already shown.
                zltzsll=1;
                // 刷新时重置页码和适配器数据
                hfAdapter.sc();
                pl(hfAdapter); // 加载新数据
            }
        });

        // 设置上拉加载更多监听器
        sl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more calls pl without clearing anything, so it appends the page that
                // zltzsll currently points to.
                pl(hfAdapter); // 加载更多数据
            }
        });
        // Favourites page: the same setup as replies, but with sll, zzltzsl and ppl.
        v7lb.UserAdapter shoucangAdapter = st.v7lb(sz[3],R.id.v7lb1).v7lbspq(tdsclist.class,R.layout.tdsclist);

        sll = st.st(sz[3], R.id.v1);
        ClassicsFooter footer2 =  new ClassicsFooter(this);
        footer2.setSpinnerStyle(SpinnerStyle.Scale);
        footer2.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
        sll.setRefreshFooter(footer2); // 设置页脚
        sll.setRefreshHeader(new ClassicsHeader(this));
        sll.setEnableAutoLoadMore(true); // 开启自动加载功能（非必须）
        sll.autoRefresh();
        
        sll.setEnableAutoLoadMore(true);

        sll.setEnableAutoLoadMore(true);

        sll.setEnableRefresh(true);

        sll.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayoutSecond) {
                // 刷新时重置页码和适配器数据
                zzltzsl = 1;
                // zzltzsl is reset on the line above before the adapter is cleared, so ppl
                // requests page 1.
                shoucangAdapter.sc();
                ppl(shoucangAdapter); // 加载新数据
            }
        });

        // 设置上拉加载更多监听器
        sll.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayoutSecond) {
                // Appends the page given by zzltzsl, which ppl increments only after a successful
                // parse.
                ppl(shoucangAdapter); // 加载更多数据
            }
        });
        
        // 加载用户资料
        gj.xc(new Thread(){
            // Loads the profile and fills the header and the details page. Every view change is
            // done inside one Runnable, posted after the fields below have been read.
            public void run(){
                // When main.network_security() returns true, the thread returns before any
                // request, so the views keep their layout defaults and xxbjjz is not changed.
                if (main.network_security()) {
                return;
                    }
                // The body is two key=value strings: user of the profile and type=index.
                // onPrivateChatClick sends the same pair.
                String[] post = new String[]{"user="+index.user,"type=index"};
                String url = wj.dqwb("$Appurl.txt") + "/api/user.html/multipart/form-data";
                String text;
                zf.json json1;
                Object data;
                
                // The reply must be JSON with the profile under data.data. Any parse or lookup
                // failure goes to the catch at the end, which sets xxbjjz to "gone" and shows
                // 网络异常.
                text=wl.hq(url,post,"utf-8",null,true);
                try {
                    json1= zf.json(text);
                    data=json1.hq(json1.json,"data");
                    Object data1=json1.hq(data,"data");
                    // A missing data.data is turned into an exception that carries the raw reply
                    // text, so it reaches the same catch as a parse error.
                    if (data1 == null) throw new IllegalStateException(String.valueOf(text));
                    gj.sc(data);   
                    Object avatar_text=json1.hq(data1,"avatar");
                    // avatar and uid are written to fields, not locals, because the click handlers
                    // read them later.
                    avatar = String.valueOf(json1.hq(avatar_text,"a"));
                    final Object user_text=json1.hq(data1,"user");
                    final Object ps=json1.hq(data1,"ps");
                    Object gold=json1.hq(data1,"gold");
                    Object follow=json1.hq(data1,"follow");
                    Object fans=json1.hq(data1,"fans");
                    Object level=json1.hq(data1,"threads");
                    uid = String.valueOf(json1.hq(data1,"uid"));
                    Object email1=json1.hq(data1,"email");
                    // The email with "@qq.com" passed to zf.th is used later as the uin of the
                    // mqqapi link on xdbj4.
                    final String email= zf.th(email1, "@qq.com", "");
                    final Object city=json1.hq(data1,"city");
                    final Object sex=json1.hq(data1,"sex");
                    Object gid=json1.hq(data1,"gid");
                    final Object zctime=json1.hq(data1,"zctime");
                    // bgUrl and lv pass through String.valueOf, so a missing key becomes the text
                    // "null", not null.
                    final String bgUrl=String.valueOf(json1.hq(data1,"bj"));
                    final String lv=String.valueOf(json1.hq(data1,"lv"));
                    final Object sfgz=json1.hq(data1,"sfgz");
                    final Object yhzname=json1.hq(data1,"yhzname");
                    // This local hides the qqVisible field. Only the response value is tested
                    // below, against the text "false".
                    final Object qqVisible = json1.hq(data1, "qqVisible");
                    tdnianl=json1.hq(data1,"age");
                    final Object zxtime=json1.hq(data1,"zxtime");
                    gj.sc(zxtime);
                    final Object rzname=json1.hq(data1,"rzname");
                    // Each comma-separated entry goes through zf.qctwkg, then zf.cz(uid, entry) is
                    // tried. Every match posts the same image change to tx1 on the details page.
                    String[] largeUids = zf.fg(zf.qctwkg("520,1314,000, 111, 222, 333, 444, 555, 666, 777, 888, 999, 0000, 1111, 2222, 3333, 4444, 5555, 6666, 7777, 8888, 9999, 00000, 11111, 22222, 33333, 44444, 55555, 66666, 77777, 88888, 99999, 000000, 111111, 222222, 333333, 444444, 555555, 666666, 777777, 888888, 999999, 0000000, 1111111, 2222222, 3333333, 4444444, 5555555, 6666666, 7777777, 8888888, 9999999, 00000000, 11111111, 22222222, 33333333, 44444444, 55555555, 66666666, 77777777, 88888888, 99999999, 000000000, 111111111, 222222222, 333333333, 444444444, 555555555, 666666666, 777777777, 888888888, 999999999"), ",");
                    for (String largeUid : largeUids) {
                        String qztx=zf.qctwkg(largeUid);
                        if(zf.cz(uid,qztx)){
                             gj.jmxc(new Runnable(){
                            @Override
                            public void run() {
                                st.tx(sz[0],R.id.tx1).tx(R.mipmap.id1661490564544);
                            }
                        });}
                    }
                    
                     // All reads below run in this Runnable. The gold, threads, fans and uid
                     // values are parsed with Double.parseDouble, so each must be numeric text.
                     gj.jmxc(new Runnable() {
                      @Override
                      public void run() {
                        // An empty or null background URL keeps the layout's default image. A
                        // Glide failure is swallowed, leaving R.mipmap.jzz or the default in
                        // place.
                        if(zf.dy(bgUrl,null) || zf.dy(bgUrl,"")){    
                        }else{
                          try{
                            Glide.with(lei)
                                .load(bgUrl)
                                .thumbnail(0.2f)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.jzz)
                                .into(st.tx(R.id.bjtx1).st);
                                }catch(Throwable e){ }
                      }
                        
                        if (zf.dy(qqVisible, "false")) {
                    st.xxbj(sz[0], R.id.xxbj5)
                        .kjd("8");    
                }
                        
                        // For example, gold 12000 makes tx18 visible; exactly 10000 does not,
                        // because the test is strictly greater.
                        if (Double.parseDouble(gold+"")> Double.parseDouble("10000")) {
                            st.tx(R.id.tx18)
                                .kjd("visible");
                        }
                
                        
                        // Only "1" and "2" change tx5. Any other sex value leaves it as the layout
                        // set it.
                        if (zf.dy(sex,"1")==true) {
                            st.tx(R.id.tx5)
                                .kjd("visible");
                            st.tx(R.id.tx5).tx("@ic_trend_gender_male.png");
                        }else if (zf.dy(sex,"2")==true) {
                            st.tx(R.id.tx5)
                                .kjd("visible");
                            st.tx(R.id.tx5).tx("@ic_trend_gender_female.png");
                        }
     

                    tx tx=st.tx(R.id.tx8);
                        // uid 300 gives ic_knight_big_3, 700 gives _2, and 1500 gives _1. Values
                        // of exactly 500 or 1000, and anything from 2500 up, match no branch, so
                        // tx8 keeps its layout state.
                        if (Double.parseDouble(uid)<Double.parseDouble("500")) {
                            tx
                                .kjd("visible");
                            tx.tx("@ic_knight_big_3.png");
                        }else if (Double.parseDouble(uid)>Double.parseDouble("500") && Double.parseDouble(uid)<Double.parseDouble("1000")) {
                            tx
                                .kjd("visible");
                            tx.tx("@ic_knight_big_2.png");
                        }else if (Double.parseDouble(uid)>Double.parseDouble("1000") && Double.parseDouble(uid)<Double.parseDouble("2500")) {
                            tx
                                .kjd("visible");
                            tx.tx("@ic_knight_big_1.png");
                            
                        }
                    
                        
                        // A non-empty rzname shows xdbj14 with its text prefixed by "官方认证: ",
                        // rendered as HTML.
                        if(!zf.dy(rzname,null) && !zf.dy(rzname,"")){
                            st.xdbj(R.id.xdbj14).kjd("0");
                            st.wb(R.id.rzwb14).zfhtml("官方认证: "+rzname);
                        }
                        
                    // tx3 and wb6 are taken from the details page, not from the activity header,
                    // which has its own wb6 used for the fan count.
                    tx tx1=st.tx(sz[0],R.id.tx3);
                    wb name_text=st.wb(sz[0],R.id.wb6);
                    tx1.tx("@831147c1cd1.png");
                    name_text.zf(yhzname);
			        // A group name containing 版主 also makes tx17 visible, in addition to the name
			        // handling below.
			        if(zf.cz(yhzname,"版主")){
				            st.tx(R.id.tx17)
				                .kjd("visible");
				            }
                    // With an empty group name, or one equal to the signature, the name text is
                    // set to "gone" and only the tx3 icon is shown.
                    if(zf.dy(yhzname,"")==true || zf.dy(yhzname,ps)){
                        name_text.kjd("gone");
                        tx1.kjd("visible");
                    }
                
                    // An empty signature shows the fixed placeholder text instead.
                    if(zf.dy(ps,"")){st.wb(R.id.wb3).zf("这家伙暂时还没有签名...");}else{
                            st.wb(R.id.wb3).zf(ps);
                        }                   
                    // Only "1" is compared with zf.dy; "2" to "10" use zf.cz and are tried in that
                    // order, so the first match wins. Any other value leaves tx2 unchanged.
                    if(zf.dy(lv,"1")){st.tx(sz[0],R.id.tx2).tx("@ic_union_room_tag_1.webp");}
					else if(zf.cz(lv,"2")){st.tx(sz[0],R.id.tx2).tx("@ic_union_room_tag_2.webp");}
					else if(zf.cz(lv,"3")){st.tx(sz[0],R.id.tx2).tx("@ic_union_room_tag_3.webp");}
					else if(zf.cz(lv,"4")){st.tx(sz[0],R.id.tx2).tx("@ic_union_room_tag_4.webp");}
					else if(zf.cz(lv,"5")){st.tx(sz[0],R.id.tx2).tx("@ic_union_room_tag_5.webp");}
					else if(zf.cz(lv,"6")){st.tx(sz[0],R.id.tx2).tx("@ic_union_room_tag_6.webp");}
					else if(zf.cz(lv,"7")){st.tx(sz[0],R.id.tx2).tx("@ic_union_room_tag_7.webp");}
					else if(zf.cz(lv,"8")){st.tx(sz[0],R.id.tx2).tx("@ic_union_room_tag_8.webp");}
					else if(zf.cz(lv,"9")){st.tx(sz[0],R.id.tx2).tx("@ic_union_room_tag_9.webp");}
					else if(zf.cz(lv,"10")){st.tx(sz[0],R.id.tx2).tx("@ic_union_room_tag_10.webp");}
                    // The count read from "threads" is tested twice, so 120 shows both tx6 and
                    // tx7, while 80 shows only tx6.
                    if(Double.parseDouble(level+"")>Double.parseDouble("50")){
                        st.tx(R.id.tx6)
                                .kjd("visible");
                        }                        
                     if(Double.parseDouble(level+"")>Double.parseDouble("100")){
                        st.tx(R.id.tx7)
                                .kjd("visible");
                        }                        
                    // More than 15 fans shows tx10; exactly 15 does not.
                    if (Double.parseDouble(fans+"")>Double.parseDouble("15")) {
                        st.tx(R.id.tx10)
                            .kjd("visible");
                    }
                    // gid "10" or "7" shows tx11, "1" shows tx9 and tx16, and "5" (below) colours
                    // wb2 and shows tx19. These tests are independent of each other.
                    if(zf.dy(gid,"10") || zf.dy(gid,"7")){
                        st.tx(R.id.tx11)
                                .kjd("visible");
                    }
				    if(zf.dy(gid,"1")){
			            st.tx(R.id.tx9)
			                    .kjd("visible");
			            st.tx(R.id.tx16)
                                .kjd("visible");
			        }
                    
                    if(zf.dy(tdnianl,null)==true){
                        tdnianl="0";
                    }
                    // When the shown uid matches wduid.txt, xxbj8 and tx15 are set to "8" and the
                    // avatar prefers the local "$user.png" that upload writes after a successful
                    // avatar upload.
                    String wduid=wj.dqwb("$wduid.txt");
                    if(zf.dy(uid,wduid)){
                    st.xxbj(R.id.xxbj8).kjd("8");
                    st.tx(R.id.tx15).kjd("8");
                        
                        // Without the local copy, the avatar URL from the response is used. tx14
                        // receives it directly, while tx4 loads it through Glide.
                        if(wj.cz("$user.png")==true){
                            st.tx(R.id.tx14).tx("$user.png");
                            st.tx(R.id.tx4).tx("$user.png");
                        }else{
                            st.tx(R.id.tx14).tx(avatar);
                            try{
                            Glide.with(lei)
                            .load(avatar)//加载网络图片
                            .thumbnail(0.2f)//先显示缩略图
                            .diskCacheStrategy(DiskCacheStrategy.ALL)//立即缓存全尺寸图像
                            .into(st.tx(R.id.tx4).st); //指定ImageView
                            }catch(Throwable e){ }
                        }
                        }else{
                            st.tx(R.id.tx14).tx(avatar);
                            try{
                            Glide.with(lei)
                            .load(avatar)//加载网络图片
                            .thumbnail(0.2f)//先显示缩略图
                            .diskCacheStrategy(DiskCacheStrategy.ALL)//立即缓存全尺寸图像
                            .into(st.tx(R.id.tx4).st); //指定ImageView
                            }catch(Throwable e){ }
                        }

                    // wb9 and wb2 both get the user name. wb9 is the one onAppBarOffsetChanged
                    // switches when the header collapses.
                    st.wb(R.id.wb9).zf(user_text);
                    st.wb(R.id.wb2).zf(user_text);
                    // sfgz sets the initial text of wb8. onFollowToggleClick and the chat dialog
                    // later overwrite wb8 with 取消关注 or 加关注.
                    st.wb(R.id.wb8).zf(sfgz);
                    st.wb(R.id.wb4).zf(level+" 动态");
                    st.wb(R.id.wb5).zf(follow+" 关注");
                    st.wb(R.id.wb6).zf(fans+" 粉丝");
                    st.wb(R.id.wb7).zf(gold+" 沐享");
                    // This wb2 is looked up on the details page and gets the uid. The header wb2
                    // above keeps the user name.
                    st.wb(sz[0],R.id.wb2).zf(uid);
                    if(zf.dy(gid,"5")==true){
                        st.wb(R.id.wb2).zfys("#ffea022c");    
                        st.tx(R.id.tx19)
                                .kjd("visible");
                    }
                    // Any uid below 1000 gets the same tx1 image as the list match above.
                    if(Double.parseDouble(uid)<1000 || Double.parseDouble(uid)<Double.parseDouble("1000")){
                        st.tx(sz[0],R.id.tx1).tx(R.mipmap.id1661490564544);
                    }
                
                // These details-page fields go through zf directly. Only the age had its null
                // replaced by "0" earlier.
                st.wb(sz[0],R.id.wb16).zf(zxtime);
                st.wb(sz[0],R.id.wb8).zf(email);
                st.wb(sz[0],R.id.wb11).zf(tdnianl);
                st.wb(sz[0],R.id.wb10).zf(city);
                st.wb(sz[0],R.id.wb14).zf(zctime);
                // xxbjjz is set to "gone" on both the success and the failure path.
                st.xxbj(R.id.xxbjjz).kjd("gone");
                // The handler is attached only after a successful load, so before that xdbj4 has
                // no action.
                st.xdbj(sz[0],R.id.xdbj4).sj.dj(new View.OnClickListener() { @Override public void onClick(View v) { 
                
                            // The uin is the email with the "@qq.com" part handled above.
                            String url="mqqapi://card/show_pslcard?src_type=internal&source=sharecard&version=1&uin="+email;
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            // Without an app that handles the mqqapi scheme, startActivity throws
                            // ActivityNotFoundException, and a message is shown instead.
                            try{
                            startActivity(intent);
                            }catch(android.content.ActivityNotFoundException err){
                            gj.ts("未安装QQ");
                            }
                
                    } });   
                    }
                });
                        
                }catch (Throwable e){
                    // Reached for parse errors and for the missing data.data case.
                    gj.sc(e);
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            st.xxbj(R.id.xxbjjz).kjd("gone");
                            gj.ts("网络异常");
                        }
                    });
                }
                
                
            }
                
        });

    }

    /**
     * Called at the end of _$_viewAutomaticSettingEvent, during onCreate, so DialogX is set up
     * before any dialog in this class is built.
     */
    @Override
    public void __layoutIsLoaded(final Activity _self, View _$view)
    {
        DialogX.init(this);
        // MaterialYouStyle becomes the global style for every DialogX dialog created afterwards,
        // including the message, and wheel-picker dialogs.
        DialogX.globalStyle = MaterialYouStyle.style();
        String log=main.sfdl;
        // The && means wdgid.txt is parsed only when main.sfdl equals "s". Its text must then be
        // an integer, or Integer.parseInt throws here. Only then is xxbj9 set to "0"; xxbj9 opens
        // the user-management dialog.
        if(zf.dy(log,"s") && Integer.parseInt(wj.dqwb("$wdgid.txt"))==1){
            gj.jmxc(new Runnable(){
                        @Override
                        public void run() {
                            st.xxbj(R.id.xxbj9).kjd("0");
                        }
                    });
        }
    }

    /**
     * Converts dp to pixels with the screen density and rounds half up for positive values. 10dp
     * at density 2.75 gives 27.5 + 0.5 = 28.0, which is 28. The int cast truncates toward zero, so
     * -3dp at 1.5 gives -4.0, which is -4.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Sends the selected login restriction, in seconds or "0", for the shown uid to /api/yhjdl.
     * zdyjy is the same except for the /api/yhjy endpoint.
     */
    public void zdydl(String sjt) {  
                gj.xc(new Thread() {
                        public void run() {
                            String zzpost = sjt;
                            String uidpost = uid;
                            // Both values come from fields captured when the thread runs. An empty
                            // uid is sent as "uid=".
                            String[] post = new String[] { "duration=" + zzpost, "uid=" + uidpost };
                            String zzurl = wj.dqwb("$Appurl.txt") + "/api/yhjdl";

                            // Both timeouts are 20000, the same as the list requests.
                            final String Datazano = wl.hq(zzurl, post, "utf-8", null, true, hdr, 20000, 20000, null);
                            gj.sc(Datazano);

                            // A null or empty reply shows 请稍后再试; any other reply text is shown as
                            // it stands.
                            if (zf.dy(Datazano, null) || zf.dy(Datazano, "")) {
                                gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            gj.ts("请稍后再试");
                                        }
                                    });
                            } else {
                                gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            gj.ts(Datazano);
                                        }
                                    });
                            }
                        }
                    });
    }
    
    /**
     * Same flow as zdydl, aimed at /api/yhjy. Called from the an2 wheel picker in
     * onUserManageClick.
     */
    public void zdyjy(String sjt) {
                gj.xc(new Thread() {
                        public void run() {
                            String zzpost = sjt;
                            String uidpost = uid;
                            String[] post = new String[] { "duration=" + zzpost, "uid=" + uidpost };
                            String zzurl = wj.dqwb("$Appurl.txt") + "/api/yhjy";

                            final String Datazano = wl.hq(zzurl, post, "utf-8", null, true, hdr, 20000, 20000, null);
                            gj.sc(Datazano);

                            if (zf.dy(Datazano, null) || zf.dy(Datazano, "")) {
                                gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            gj.ts("请稍后再试");
                                        }
                                    });
                            } else {
                                gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            gj.ts(Datazano);
                                        }
                                    });
                            }
                        }
                    });
    }
    
//天时分转秒
    public String th(String duration) {
    // 替换空格并解析天数、小时和分钟
    duration = zf.th(duration, " ", "");
    // Converts text with 天, 小时 and 分钟 markers into seconds from now. The pieces before 天, between
    // 天 and 小时, and between 小时 and 分钟 are added to the current time, and the gap is returned. If
    // they parse to 1, 2 and 3, the result is "93780" (86400 + 7200 + 180). A piece that is not a
    // number throws NumberFormatException.
    LocalDateTime now = LocalDateTime.now();
    LocalDateTime futureTime = now.plusDays(Long.parseLong(zf.qc(duration, null, "天")))
            .plusHours(Long.parseLong(zf.qc(duration, "天", "小时")))
            .plusMinutes(Long.parseLong(zf.qc(duration, "小时", "分钟")));

    // 处理剩余字符串，将多余的天、小时和分钟部分替换为空
    duration = zf.th(duration, "天", ":");
    // The colon replacements change only the local duration after futureTime has been computed, so
    // they do not affect the returned seconds.
    duration = zf.th(duration, "小时", ":");
    
    duration = zf.th(duration, "分钟", "");

    // 计算当前时间与未来时间之间的秒数
    long seconds = Duration.between(now, futureTime).getSeconds();
    // LocalDateTime has no time zone, so the gap is exactly the summed days, hours and minutes,
    // with no daylight-saving shift.
    return String.valueOf(seconds);
}

   /**
 * 生成一个字符串数组，其中每个元素为 i + 指定的后缀。
 * 
 * @param count 数组的长度
 * @param suffix 每个元素附加的后缀
 * @return 包含附加后缀的字符串数组
 */
public String[] fg(int count, String suffix) {
    // For example, fg(3, "天") gives "0天", "1天", "2天". A count of 0 gives an empty array, and a
    // negative count throws NegativeArraySizeException.
    String[] Tian = new String[count];
    for (int i = 0; i < Tian.length; i++) {
        Tian[i] = i + suffix;
    }
    return Tian;
}

    /**
     * Returns true as soon as zf.cz(entry, uid) holds for one entry of the list. The argument
     * order is the reverse of the uid test in onCreate, and the entries are not passed through
     * zf.qctwkg here.
     */
    public boolean IDjc(int uid) {
        String[] largeUids = zf.fg("520,1314,000, 111, 222, 333, 444, 555, 666, 777, 888, 999, 0000, 1111, 2222, 3333, 4444, 5555, 6666, 7777, 8888, 9999, 00000, 11111, 22222, 33333, 44444, 55555, 66666, 77777, 88888, 99999, 000000, 111111, 222222, 333333, 444444, 555555, 666666, 777777, 888888, 999999, 0000000, 1111111, 2222222, 3333333, 4444444, 5555555, 6666666, 7777777, 8888888, 9999999, 00000000, 11111111, 22222222, 33333333, 44444444, 55555555, 66666666, 77777777, 88888888, 99999999, 000000000, 111111111, 222222222, 333333333, 444444444, 555555555, 666666666, 777777777, 888888888, 999999999", ",");
        boolean isUidLarge = false;
        // 遍历预定义的 UID 列表，检查传入的 uid 是否在列表中
        for (String largeUid : largeUids) {
            if (zf.cz(largeUid, uid)) {
                isUidLarge = true;
                break;
            }
        }

         return isUidLarge;
    }
    
    /**
     * Fetches one page of the shown user's replies, page zltzsll, and appends them to hfAdapter.
     * The refresh and load-more listeners both call it, and the refresh listener clears the
     * adapter first.
     */
    public void pl(v7lb.UserAdapter hfAdapter) {
    // ptext is compared with index.user for each row. When they match and "$user.png" exists, the
    // local image replaces the row avatar.
    final String ptext = wj.dqwb("$user.txt");
    final String username = index.user;
    final String duce = wj.dqwb("$Appurl.txt");
    // The URL is built when pl is called, so it uses the zltzsll value at that moment, not a later
    // one.
    final String url = duce + "/api/user?user=" + username + "&type=post&pageid=" + zltzsll;
    gj.xc(new Thread() {
                @Override
                public void run() {
                    // An empty string is passed as the body, and the shared hdr header is sent.
                    final String Datakk = wl.hq(url, "", "utf-8", null, true, hdr, 20000, 20000, null);
                    gj.sc(Datakk);
                    String name222, atime444, title444, tid666, content777;
                    try {
                        zf.json json1 = zf.json(Datakk);
                        Object data = json1.hq(json1.json, "data");
                        // Rows come from data.post_data. A missing or non-array value throws, and
                        // the catch then only ends the spinners.
                        JSONArray dataitem = json1.dxlb(data, "post_data");
                        // i starts at -1 and is incremented before use, so c rows are read at
                        // indexes 0 to c - 1. For example, c = 3 reads 0, 1 and 2.
                        int i = -1, c = json1.cd(dataitem);
                        // 循环遍历 dataitem 中的每个文章对象
                        while (c > 0) {
                            i++;
                            c--;
                            JSONObject dx = json1.dx(dataitem, i);
                            Object tx = json1.hq(dx, "tx");
                            Object atime = json1.hq(dx, "atime");
                            Object title = json1.hq(dx, "title");
                            Object tid = json1.hq(dx, "tid");
                            Object content = json1.hq(dx, "content");
                            json1.hq(dx, "user");
                            // The row avatar comes from the "tx" key. The "user" lookup above is
                            // not stored.
                            name222 = zf.qctwkg(tx);
                            atime444 = zf.qctwkg(atime);
                    
                            title444 = zf.qctwkg(title);
                            // Titles containing #MP4-# get a coloured 【视频】 label, shown as HTML
                            // through the "(html)" prefix below.
                            title444 = zf.th(title444, "#MP4-#", "<font color=#E77471>【视频】</font>");
                            if (zf.dy(index.user, ptext) && wj.cz("$user.png")) {
                                name222 = "$user.png";
                            }
                            tid666 = zf.qctwkg(tid);
                            content777 = zf.qctwkg(content);

                            // Rows whose content is null are skipped, so a page can add fewer rows
                            // than c.
                            if (!zf.dy(content777, null)) {
                                // The id array and value array are matched by position. The tid
                                // goes under key -1, and the title is marked "(html)" so it is
                                // rendered as HTML.
                                hfAdapter.j(
                                    new int[]{
                                        -1, R.id.tx1, R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb4
                                    },
                                    new Object[]{
                                        tid666, name222, index.user, atime444, content777, "(html)" + title444
                                    }
                                );
                            }
                        }

                        // sx, the page increment and both finish calls happen together after the
                        // whole page is added. A failed page keeps zltzsll unchanged, so the next
                        // load-more retries the same page.
                        gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                    hfAdapter.sx();
                                    zltzsll++;
                                    sl.finishLoadMore();
                                    sl.finishRefresh();
                                }
                            });
                    } catch (Throwable e) {
                        // On failure only the spinners are stopped; rows added before the
                        // exception stay in the adapter.
                        gj.jmxc(new Runnable(){
                        		public void run(){
                        			sl.finishLoadMore();
                        			sl.finishRefresh();
                        		}
                        	});
                    }
                }
            });
    }
    
    /**
     * Fetches one page, zzltzsl, of the user's favourites from /api/wdsc and appends them to
     * shoucangAdapter. It follows the same pattern as pl, but returns without a request when
     * main.network_security() is true.
     */
    public void ppl(v7lb.UserAdapter shoucangAdapter) {
    wj.dqwb("$user.txt");

    gj.xc(new Thread() {
        @Override
        public void run() {
            // This early return skips finishRefresh and finishLoadMore, so sll's spinners are not
            // stopped on this path.
            if (main.network_security()) {
                return;
            }
            final String url = wj.dqwb("$Appurl.txt") + "/api/wdsc?user=" + index.user + "&pageid=" + zzltzsl;
            final String Datakk = wl.hq(url, null, "utf-8", null, true, hdr, 20000, 20000, null);
            gj.sc(Datakk);

            try {
                zf.json json1 = zf.json(Datakk);
                // Rows come from the top-level thread_data key, unlike pl, which reads
                // data.post_data.
                JSONArray thread_item =  json1.dxlb(json1.json, "thread_data");
                int i = -1, c = json1.cd(thread_item);

                while (c > 0) {
                    i++;
                    c--;
                    JSONObject thread_in = json1.dx(thread_item, i);
                    gj.sc(thread_in);

                    
                    Object title = json1.hq(thread_in, "title");
                    Object image = json1.hq(thread_in, "img");
                    Object likeAvatar = json1.hq(thread_in, "avatar");
                    Object checkStatus = json1.hq(thread_in, "shenhe");
                    Object threadId = json1.hq(thread_in, "tid");
                    Object content = json1.hq(thread_in, "summary");
                    Object threadUser = json1.hq(thread_in, "user");
                    Object fname = json1.hq(thread_in, "fname");

                    json1.hq(likeAvatar, "a");

                    // 处理图片数据
                    String imageUrl = "", imageUrl2 = "", imageurl3 = "";
                    // Only the first three images are used. With images [a, b, c, d], d is
                    // dropped; with [a], the second and third stay "".
                    final String[] images = zf.fg(image, ",");
                    if (images.length == 1) {
                        imageUrl = images[0];
                    } else if (images.length == 2) {
                        imageUrl = images[0];
                        imageUrl2 = images[1];
                    } else if (images.length >= 3) {
                        imageUrl = images[0];
                        imageUrl2 = images[1];
                        imageurl3 = images[2];
                    }

                    json1.hq(thread_in, "posts");
                    Object zannumList = json1.hq(thread_in, "dianzan_list");
                    Object zannum = json1.hq(thread_in, "goods");

                    // A row is added when either the title or the summary is present.
                    if (!zf.dy(title, null) || !zf.dy(content, null)) {
                        final Object tx = json1.hq(thread_in, "tx");

                        String title444 = zf.th(title, "#MP4-#", "<font color=#E77471>【视频】</font>");
                        // A review status of "1" or 1 is replaced by the waiting-icon path. Any
                        // other value is passed through as it stands.
                        checkStatus = zf.dy(checkStatus, "1") || zf.dy(checkStatus, 1) ? "@icon_audit_waiting.png" : checkStatus;

                        String vipString = "";
                        String lv = "";
                        String v80 = "";

                        // The 19 ids and 19 values are paired by position. The three image URLs
                        // appear twice, under -1, -2, -3 and under -34, -35, -36, and vipString,
                        // lv and v80 are always "" here, so the level text is just "LV".
                        shoucangAdapter.j(
                            new int[]{
                                R.id.wbplname6, -110, R.id.tx5, R.id.wb5, R.id.wb10, R.id.wb11,
                                R.id.wb12, -99, R.id.wb8,R.id.wb2, R.id.wb4, -1, -2,
                                -3, R.id.wb1, -33, -34, -35, -36
                            },
                            new Object[]{
                                "(html)"+vipString, checkStatus, checkStatus,
                                zannumList + "等(" + zannum + ")人点赞", "LV" + lv, v80, v80,
                                threadId, "#" + fname + "#", "(html)" + title444,content,
                                imageUrl, imageUrl2, imageurl3,threadUser,tx,imageUrl, imageUrl2, imageurl3
                            }
                        );
                    }
                   
                }

                // The page counter advances only here, after the rows are added and the adapter
                // refreshed, so a failed page is requested again on the next load-more.
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        sll.finishLoadMore();
                        sll.finishRefresh();
                        shoucangAdapter.sx();  
                        zzltzsl++; // 更新下一页的页码

                    }
                });
            } catch (Throwable e) {
                gj.jmxc(new Runnable(){
                		public void run(){
                			sll.finishLoadMore();
                			sll.finishRefresh();
                		}
                	});
            }
        }
    });
}
    
    /**
     * Sets up the background picker inside the full-screen dialog fullScreenDialog2. One button
     * opens an external picker, and each row in the list posts its image to the server as the new
     * background. The rows are filled by a second thread from entries listed under
     * "$Plugin/nd_user_img/img/".
     */
    public void bj(final FullScreenDialog fullScreenDialog2, final View view) {

        final v7lb record_list = st.v7lb(view, R.id.v7lb1);
        // an1 starts PictureSelectorActivity for a single image; its result comes back under
        // request code 2.
        an an1 = st.an(view,R.id.an1);
        an1.sj.dj(new View.OnClickListener() { @Override
                                               public void onClick(View v) {
                
                final Bundle bundle = new Bundle();
                // selectTotalCount 1 limits the selection to one picture.
                bundle.putInt("selectTotalCount", 1);
                Intent intent = new Intent(chakanziliao.this, PictureSelectorActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 2);
                
        } });
        // 保存对话框引用，更换成功后关闭
        tc1 = fullScreenDialog2;
        // Rows hold one string under key -1 (the same value is also put under R.id.tx1). A tap
        // posts that value, with every "$" removed, as url= to /?user/user_img.html.
        final v7lb.UserAdapter adapter = record_list.v7lbspq(beijinglist.class,R.layout.beijinglist, new v7lb.OnUserAdapterView() {
        public void getView(v7lb.UserAdapter adapter,  int position, View view) {
            kp kp = st.kp(view,R.id.kp1);
            // tplj keeps the original value with "$" for the local bjtx1 image. img is the
            // stripped form sent to the server.
            Object tplj = sj.lb(view).lbcfsj(-1);
            final String img=zf.th(tplj, "$","");
            
            kp.sj.dj(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                     // dialog55 shows progress for this one request and is dismissed on every path
                     // except an early return from main.network_security().
                     final AlertDialog dialog55=st.tc(null, "提示", "正在努力更换背景图...", null, new DialogInterface.OnClickListener() {
                     @Override
                     public void onClick(DialogInterface dialog, int which) { }
                 });
                     
                     gj.xc(new Thread(){
                       public void run(){
                           if (main.network_security()) {
                       return;
                                   }
                           try{
                               String duce=wj.dqwb("$Appurl.txt");
                               String url=duce+"/?user/user_img.html";
                               String[] post=new String[]{"url="+img};
                               // This request sends its own short header string, not hdr.
                               final String Datakk=wl.hq(url,post,"utf-8",null,true,"User-Agent=jmbbs||X-Requested-With=XMLHttpRequest",20000,20000,null);
                               final zf.json json1=zf.json(Datakk);
                               final Object info=json1.hq(json1.json,"info");
                               gj.jmxc(new Runnable(){
                        @Override
                        public void run() {
                             // Only an "info" value containing 成功 dismisses both dialogs and
                             // updates bjtx1. Any other value dismisses only the progress dialog.
                             if(zf.cz(info,"成功")){
                                 dialog55.dismiss();  
                                 tc1.dismiss();
                                 st.tx(R.id.bjtx1).tx(tplj);
                                 
                                 // The server's info text itself is shown as the success message.
                                 st.tctx(R.id.xxbj1,info,0);
                             }else{
                                 dialog55.dismiss();
                                 st.tctx(R.id.xxbj1,"NO 上传失败!",0);
                             }
                                       
                        }
                            });
                            }catch (Throwable e){
                                // A reply that is not JSON, or a failed request, ends here with
                                // 网络异常.
                                gj.jmxc(new Runnable(){
                        @Override
                        public void run() {
                                  gj.ts("网络异常");
                                dialog55.dismiss();
                        }
                            });
                            }
                       }
                     });
            }   
        });
        }
    });
        
        // Runs separately from the row setup above, so the list can be shown empty until this
        // thread adds entries and calls sx. All exceptions are swallowed, so on failure the list
        // simply stays empty.
        gj.xc(new Thread() {
        @Override
        public void run() {
            try {
                wj.fz("@Plugin.zip", "/storage/emulated/0/沐享社区/Plugin.zip");
                wj.jy("/storage/emulated/0/沐享社区/Plugin.zip","$");
                // wj.lb is called with false; each entry it returns becomes one row, with the same
                // string under -1 and R.id.tx1.
                final String[] lb = wj.lb("$Plugin/nd_user_img/img/",false);
                for (final String img : lb) {
                    // 将每个图片路径添加到适配器中
                    adapter.j(new int[]{-1, R.id.tx1}, new String[]{img, img});
                }
                // 在UI线程中刷新适配器
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        adapter.sx();
                    }
                });
            } catch (Throwable e) {
 
            }
        }
    });

    }
    
    /**
     * Handles the avatar-upload reply from txupload. The text between <title> and </title> decides
     * the result, and on success that text is shown as the message.
     */
    public void upload(String data){
    try{
    final String fhsj =zf.qc(data,"<title>","</title>");
                            gj.jmxc(new Runnable(){
                                @Override
                                public void run() {
                                    // Only a title containing 上传成功 counts as success. Any other
                                    // title, including an empty one, shows the fixed failure text.
                                    if(zf.cz(fhsj,"上传成功")){

                                        // Glide requires clearDiskCache to run off the main
                                        // thread, so it is wrapped in its own Thread here.
                                        gj.xc(new Thread(){
                                            public void run(){
                                                try{
                                                    Glide.get(getApplicationContext()).clearDiskCache();
                                                }catch(Throwable tag){
                                                    gj.sc(tag);
                                                }
                                            }
                                        });
                                        
                                        // Writes to the same "$user.png" name that onCreate and pl
                                        // check with wj.cz, so the new avatar is used there the
                                        // next time they run.
                                        wj.fz(realPath, "$user.png", true);

                                        // The avatar is reloaded from the local realPath, not from
                                        // a server URL.
                                        Glide.with(lei)
                                        .load(realPath)//加载本地图片
                                        .thumbnail(0.2f)//先显示缩略图
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)//立即缓存全尺寸图像
                                        .into(st.tx(R.id.tx4).st); //指定ImageView
                                        // tc2 must have been created by txupload; it is dismissed
                                        // on both branches.
                                        tc2.dismiss();
                                        st.tctx(R.id.xxbj1,fhsj,0);
                                    }else{
                                        tc2.dismiss();
                                        st.tctx(R.id.xxbj1,"NO 上传失败!",0);
                                    }
                                }
                            });

                        }catch(Throwable dd){
                            // Only exceptions thrown while extracting the title, before the
                            // Runnable is posted, reach this message.
                            gj.jmxc(new Runnable(){
                        @Override
                        public void run() {
                                gj.ts("代码异常");
                            
                        }
                            });
                            }
                            
                            
    }


    /**
     * Lets the user pick one image for the background and passes its path to postupload. Videos
     * are filtered out and the camera entry is shown.
     */
    public void xzbj() { 
        final ArrayList<String> li = new ArrayList<>();

            ImagePicker.withMulti(new RedBookPresenter())
                .setMaxCount(1)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofAll())
                .filterMimeTypes(MimeType.MP4)//过滤视频格式
                .showCamera(true)
                .setPreview(true)//预览图标 true 显示
                .setPreviewVideo(false)//预览视频的开关
                .setVideoSinglePick(true)
                .setSinglePickImageOrVideoType(true)  //开启图片和视频单独选择
                .setSinglePickWithAutoComplete(false)
                .setOriginal(true)  //原图
                .setDefaultOriginal(false) //默认原图
                .setSelectMode(0)
                .setMaxVideoDuration(20 * 60 * 1000)//选择视频最大时长
                .setMinVideoDuration(6 * 1000)//选择视频最小时长
                .setLastImageList(null)
                .setShieldList(null)//过滤掉已选择的
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // setMaxCount(1) limits the list to one image, and only li.get(0) is
                        // uploaded.
                        for (int i = 0; i < items.size(); i++) {
                            ImageItem item = items.get(i);
                            li.add(item.getPath()); // 将 item.getPath() 添加到列表 li
                        }
                        
                        postupload(li.get(0));
                    }
                });
    
    }
    
    /**
     * Uploads the picked background to /api/bjt as the "file" parameter, with tc2 shown and not
     * cancellable. The reply goes to bjupload.
     */
    public void postupload(final String realPath2) {
        try{
        // Stored in the field because bjupload reads realPath when the reply arrives.
        realPath=realPath2;
                    // A null path does nothing: no dialog and no request.
                    if (!zf.dy(realPath, null)) {
                        tc2=st.tc(null,
                            "提示", "努力上传自定义背景图...", null,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                        // Not cancellable, so the dialog stays until bjupload or the
                        // network_security return dismisses it.
                        tc2.setCancelable(false);
                        // path is a snapshot of the field, so the file sent stays fixed even if
                        // realPath changes later.
                        final String path = realPath;
                        gj.xc(new Thread() {
                                public void run() {
                                    if (main.network_security()) {
                        tc2.dismiss();
                        return;
                                    }

                                    // The value returned by wl.hq for the base URL is sent as the
                                    // Cookie header.
                                    String url = wl.hq(wj.dqwb("$Appurl.txt"));
                                    HttpRequest.build(chakanziliao.this, wj.dqwb("$Appurl.txt") + "/api/bjt")
				                             .addHeaders("Charset", "UTF-8")
				                             .addHeaders("Cookie", url)
				                             .addHeaders("User-Agent=", "jmbbs")
				                             .addParameter("file", wj.wj(path))
				                             .setUploadProgressListener(new UploadProgressListener() {
                                                     @Override
                                                     public void onUpload(float progress, long current, long total, boolean done) {

                                                     }
                                                 })
				                             .setResponseListener(new ResponseListener() {
                                                     @Override
                                                     public void onResponse(String response, Exception error) {
                                                         // The error argument is ignored; bjupload decides
                                                         // only from the response text.
                                                         bjupload(response);
                                                     }
                                                 })
				                             .doPost();                       
                                }
                            });
                    }
                    }catch(Throwable tg){
                    }
                    
    }
    
    
    /**
     * Applies the background-upload reply on the UI, and tc2 is dismissed on every branch. Text
     * containing 成功 shows realPath in bjtx1 and the reply as the message. Any other non-null text
     * other than "null" is shown as a message without changing the image. Otherwise the fixed
     * failure text is shown.
     */
    public void bjupload(final String data){
    		try{
    			gj.jmxc(new Runnable(){
                        @Override
                        public void run() {
                                if(zf.cz(data,"成功")){
                                	st.tx(R.id.bjtx1).tx(realPath);
    				
    				tc2.dismiss();
                                st.tctx(R.id.xxbj1,data,0);
                            }else if(!zf.dy(data,null) && !zf.dy(data,"null")){
    				tc2.dismiss();
                                st.tctx(R.id.xxbj1,data,0);
                            }else{
                                tc2.dismiss();
                                st.tctx(R.id.xxbj1,"NO 上传失败!",0);
                            }
                        }
                    });
    		}catch(Throwable t){
    		
    		}
    }
    
    /**
     * Uploads the picked avatar to /?user/ava.html as the "photo" parameter, using the same dialog
     * and threading as postupload. The reply goes to upload, which checks an HTML <title>, unlike
     * the plain-text check in bjupload.
     */
    public void txupload(final String realPath2) {
        try{
        realPath=realPath2;
                // image is stored but not read in the methods shown.
                image=st.tx(R.id.tx1);
                    if (!zf.dy(realPath, null)) {
                        tc2=st.tc(null,
                            "提示", "正在努力上传", null,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                        tc2.setCancelable(false);
                        final String path = realPath;
                        gj.xc(new Thread() {
                                public void run() {
                                    if (main.network_security()) {
                        tc2.dismiss();
                        return;
                                    }

                                    String url = wl.hq(wj.dqwb("$Appurl.txt"));
                                    HttpRequest.build(chakanziliao.this, wj.dqwb("$Appurl.txt") + "/?user/ava.html")
				                             .addHeaders("Charset", "UTF-8")
				                             .addHeaders("Cookie", url)
				                             .addHeaders("User-Agent=", "jmbbs")
				                             .addParameter("photo", wj.wj(path))
				                             .setUploadProgressListener(new UploadProgressListener() {
                                                     @Override
                                                     public void onUpload(float progress, long current, long total, boolean done) {

                                                     }
                                                 })
				                             .setResponseListener(new ResponseListener() {
                                                     @Override
                                                     public void onResponse(String response, Exception error) {
                                                         upload(response);
                                                     }
                                                 })
				                             .doPost();                         
                                }
                            });
                    }
                    }catch(Throwable tg){
                    }
                    
    }
    
    /**
     * Only when the shown uid matches wduid.txt, i.e. the viewer's own profile, is the
     * confirmation offered. Otherwise a tap does nothing.
     */
    private void onBackgroundClick(View view) {
        String wduid = wj.dqwb("$wduid.txt");

        if (zf.dy(uid, wduid)) {
            MessageDialog dialog = new MessageDialog("提示", "是否上传背景图?", "选择图片", "取消")
                .setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // The picker opens from the OK button, and the upload continues in
                        // postupload.
                        xzbj();
                        return false;
                    }
                })
                .setOtherButton(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        return false;
                    }
                })
                .setButtonOrientation(LinearLayout.VERTICAL);
            // All three button texts use the same bold colour.
            dialog.setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
            dialog.setOtherTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
            dialog.setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
            dialog.show();
        }
    }

    private void onFansClick(View view) {
        gj.tz("tdfensi");
    }

    private void onFollowClick(View view) {
        gj.tz("tdguanzhu");
    }

    /**
     * Opens chat with the shown user. It first re-reads the profile for friend_state: false asks
     * to follow first, and any other value opens liaotian directly with uid, avatar and
     * index.user.
     */
    private void onPrivateChatClick(View view) {
        // The request is built on the calling thread, but sent from the worker thread below.
        String[] post=new String[]{"user="+index.user,"type=index"};
        String url=wj.dqwb("$Appurl.txt")+"/api/user.html/multipart/form-data";
        gj.xc(new Thread(){
            public void run(){
                if (main.network_security()) {
                return;
                    }
                    String text=wl.hq(url,post,"utf-8",null,true);
                              
                            zf.json json=zf.json(text);
                            JSONObject obj=json.json;
                            Object data=json.hq(obj,"data");
                            Object data1=json.hq(data,"data");
                            Object friend_state=json.hq(data1,"friend_state");
                            // Only the boolean false triggers the follow prompt. A missing
                            // friend_state takes the direct path.
                            if(zf.dy(friend_state,false)){
                                gj.jmxc(new Runnable(){
                                    @Override
                                    public void run() {
                                        // Confirming the prompt posts uid to the same
                                        // friend_state.html endpoint as the follow toggle, then
                                        // opens chat only if the reply contains 添加成功.
                                        AlertDialog dialog = st.tc(null, "私聊功能需要关注对方，是否继续？", "ps:下次与他(她)聊天则不会弹出此窗口",  "发起私聊", "取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    
                                                    String urll=wj.dqwb("$Appurl.txt")+"/friend/friend_state.html";
                                                    String[] po=new String[]{"uid="+uid};
                                                    
                                                     gj.xc(new Thread(){
                        public void run(){
                        if (main.network_security()) {
                            return;
                        }
                         // No try block here: a reply that is not JSON throws inside this thread,
                         // and no message is shown.
                         final String Data2=wl.hq(urll,po,"utf-8",null,true);
                                                     final JSONObject json2=zf.json(Data2).json;
                                                     gj.jmxc(new Runnable(){
                                    @Override
                                    public void run() {
                                        if(zf.cz(json2,"添加成功")){
                                            st.wb(R.id.wb8).zf("取消关注");
                                       
                                            // The keys match those used in the direct path below.
                                            // liaotian receives the same three values on both
                                            // paths.
                                            String[] key={"uid","xxtx","xxuser"};
                                            String[] datpd={uid,avatar,index.user};
                                            gj.tz(liaotian.class,key,datpd);
                                        }else{
                                              gj.ts("请稍候再试一下叭");
                                        }
                                    }
                                });
                                                     
                        }});
                                                }
                                            }, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            });
                                        // Not cancellable, so the user has to choose one of the
                                        // two buttons.
                                        dialog.setCancelable(false);
                                        dialog.getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
                                    }
                                });
                            }else{
                                                     String[] key={"uid","xxtx","xxuser"};
                                                     String[] datpd={uid,avatar,index.user};
                                                     gj.tz(liaotian.class,key,datpd);
                            
                            }
                }
                });

    }

    /**
     * Own profile only, checked against wduid.txt as in onBackgroundClick. One image is picked and
     * passed to txupload.
     */
    private void onAvatarClick(View view) {
        String wduid = wj.dqwb("$wduid.txt");

        if (zf.dy(uid, wduid)) {
            final ArrayList<String> li = new ArrayList<>();

            ImagePicker.withMulti(new RedBookPresenter())
                .setMaxCount(1)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofAll())
                .filterMimeTypes(MimeType.MP4)//过滤视频格式
                .showCamera(true)
                .setPreview(true)//预览图标 true 显示
                .setPreviewVideo(false)//预览视频的开关
                .setVideoSinglePick(true)
                .setSinglePickImageOrVideoType(true)  //开启图片和视频单独选择
                .setSinglePickWithAutoComplete(false)
                .setOriginal(true)  //原图
                .setDefaultOriginal(false) //默认原图
                .setSelectMode(0)
                .setMaxVideoDuration(20 * 60 * 1000)//选择视频最大时长
                .setMinVideoDuration(6 * 1000)//选择视频最小时长
                .setLastImageList(null)
                .setShieldList(null)//过滤掉已选择的
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        for (int i = 0; i < items.size(); i++) {
                            ImageItem item = items.get(i);
                            li.add(item.getPath()); // 将 item.getPath() 添加到列表 li
                        }
                        txupload(li.get(0));
        
                    }
                });
    }
    }

    private void onMenuClick(View view) {
        gj.gb();
    }

    /**
     * Toggles following of the shown uid with one POST to friend_state.html, using a 10000
     * timeout. The reply text decides the new wb8 label.
     */
    private void onFollowToggleClick(View view) {
        String url=wj.dqwb("$Appurl.txt")+"/friend/friend_state.html";
                final String[] post =new String[]{"uid="+uid};
                gj.xc(new Thread(){
                        public void run(){
                        if (main.network_security()) {
                        return;
                        }
                            // No try block: a reply that is not JSON throws inside the thread and
                            // no message is shown.
                            String text=wl.hq(url,post,"utf-8",null,true,"User-Agent=jmbbs",10000,10000,null);
                            zf.json json=zf.json(text);
                            final JSONObject dao=json.json;
                            gj.jmxc(new Runnable(){
                        @Override
                        public void run() {
                                // 添加成功 is tested before 删除, so a reply containing both counts as a
                                // follow.
                                if(zf.cz(dao,"添加成功")){
                                    gj.ts("关注成功");
                                st.wb(R.id.wb8).zf("取消关注");
                                }else if(zf.cz(dao,"删除")){
                                     // Any other reply leaves wb8 as it was and shows the retry
                                     // text.
                                     gj.ts("删除成功");
                                st.wb(R.id.wb8).zf("加关注");
                                }else{
                                     gj.ts("请稍候再试一下叭");
                                }
                        }
                            });
                        }
                    });
    }

    /**
     * Builds the user-management dialog from the guanli layout. It loads the current switch
     * states, then wires two switches that toggle login and posting, and two buttons that open a
     * day/hour/minute picker for timed restrictions.
     */
    private void onUserManageClick(View view) {

        xxbj f = st.xxbj();
        // The controls below are looked up inside f, so jm must run first.
        f.jm(new Class[]{guanli.class}, new int[]{R.layout.guanli});

        final AlertDialog dialog89 = st.tc(null,
            "用户管理", f);
        // Same transparent background drawable as the chat prompt.
        dialog89.getWindow().setBackgroundDrawableResource(R.drawable.tmtc);

        // 获取对话框中的 Kg 和 An 控件并设置点击事件
        kg kg1 = st.kg(f, R.id.kg1);
        kg kg2 = st.kg(f, R.id.kg2);
        an an1 = st.an(f, R.id.an1);
        an an2 = st.an(f,R.id.an2);
        wb wb6 =st.wb(f, R.id.wb6);
        wb wb7 =st.wb(f, R.id.wb7);

        gj.xc(new Thread(){
                public void run(){
                    if (main.network_security()) {
                return;
                    }
                // The type=cxzt request only reads the current states and fills wb6, wb7, kg1 and
                // kg2; it changes nothing on the server.
                final String url=wj.dqwb("$Appurl.txt")+"/api/ajax_user_switch.html";
                final String[] dd=new String[]{"uid="+uid,"type=cxzt"};
                // These requests use a 50000 timeout, longer than the 20000 of the list requests.
                final String Data=wl.hq(url,dd,"utf-8",null,true,"User-Agent=jmbbs",50000,50000,null);
                try{
                zf.json json1= zf.json(Data);
                JSONObject info=json1.json;
                gj.sc(info);
                Object ban_login=json1.hq(info,"ban_login");
                Object ban_post=json1.hq(info,"ban_post");
                final Object jz_login=json1.hq(info,"jz_login");
                final Object jz_post=json1.hq(info,"jz_post");
                gj.jmxc(new Runnable(){
                        @Override
                        public void run() {
                        // jz_login and jz_post are rendered as HTML.
                        wb6.zfhtml(jz_login);
			wb7.zfhtml(jz_post);
                        // ban_login "0" turns kg1 on, so a switch that is on means no ban. kg2
                        // follows the same rule with ban_post.
                        if(zf.dy(ban_login,"0")){
								kg1.xzzt(true);
							}else{
								kg1.xzzt((Boolean) false);
							}
							if(zf.dy(ban_post,"0")){
								kg2.xzzt(true);
							}else{
								kg2.xzzt((Boolean) false);
							}
                        }
                            });
                }catch (Throwable e){
                
                }
                }
            });
        
        // an2 closes the manage dialog and sends the picked duration to zdyjy; an1 below does the
        // same for zdydl.
        an2.sj.dj(new View.OnClickListener() { @Override public void onClick(View v) {
        dialog89.dismiss();

        // The three wheels hold 0天 to 30天, 0小时 to 23小时 and 0分钟 to 59分钟, built by fg.
        CustomWheelPickerDialog.build()
            .addWheel(fg(31,"天"))
            .addWheel(fg(24,"小时"))
            .addWheel(fg(60,"分钟"))
            .setOnWheelChangeListener(new OnWheelChangeListener() {
                @Override
                public void onWheel(CustomWheelPickerDialog dialog, int wheelLayout, String[] data, int index, String item) {
                    refreshWheelData(dialog);
                }

                private void refreshWheelData(CustomWheelPickerDialog dialog) {
                    
                }
            })
            .show(new OnCustomWheelPickerSelected() {
                      @Override
                      public void onSelected(CustomWheelPickerDialog dialog, String selectStr, String[] data, int[] index) {
                          // Indices are never negative, so the sum is 0 only when all three wheels
                          // are on their first entry. In that case "0" is sent instead of
                          // converting.
                          int totalDuration = index[0] + index[1] + index[2];
                          if (totalDuration == 0) {
                                // For example, picking 1天 2小时 0分钟 goes through th, which gives
                                // "93600" when the pieces parse to 1, 2 and 0, and then through
                                // xt.sj before being sent.
                                zdyjy("0");
                          } else {
                                //转换函数
                                zdyjy(xt.sj(th(selectStr)));
                          }
                          
                      }
                  });
        } });


    // Same picker as an2. The result goes to zdydl, i.e. /api/yhjdl.
    an1.sj.dj(new View.OnClickListener() { @Override public void onClick(View v) {
        dialog89.dismiss();
        
        
        CustomWheelPickerDialog.build()
            .addWheel(fg(31,"天"))
            .addWheel(fg(24,"小时"))
            .addWheel(fg(60,"分钟"))
            .setOnWheelChangeListener(new OnWheelChangeListener() {
                @Override
                public void onWheel(CustomWheelPickerDialog dialog, int wheelLayout, String[] data, int index, String item) {
                    refreshWheelData(dialog);
                }

                private void refreshWheelData(CustomWheelPickerDialog dialog) {
                    
                }
            })
            .show(new OnCustomWheelPickerSelected() {
                      @Override
                      public void onSelected(CustomWheelPickerDialog dialog, String selectStr, String[] data, int[] index) {
                          int totalDuration = index[0] + index[1] + index[2];
                          if (totalDuration == 0) {
                                zdydl("0");
                          } else {
                                //转换函数
                                zdydl(xt.sj(th(selectStr)));
                          }
                          
                      }
                  });
        } });

        // Each tap sends type=login for the shown uid and sets kg1 from the reply: state 0 turns
        // it on, any other state turns it off. Parse failures are ignored, and the switch keeps
        // whatever state its own tap gave it.
        kg1.sj.dj(new View.OnClickListener() { @Override public void onClick(View v) {

                gj.xc(new Thread(){
                public void run(){
                    String url=wj.dqwb("$Appurl.txt")+"/api/ajax_user_switch.html";
                    String dd[]=new String[]{"uid="+uid,"type=login"};
                    String Data=wl.hq(url,dd,"utf-8",null,true,"User-Agent=jmbbs",50000,50000,null);
                    try{
                    zf.json json1= zf.json(Data);
                    JSONObject json=json1.json;
                    json1.hq(json,"error");

                    final Object state=json1.hq(json,"state");
                    gj.jmxc(new Runnable(){
                        @Override
                        public void run() {
                        if(zf.dy(state,0)){
								kg1.xzzt(true);
                            
							}else{
								kg1.xzzt((Boolean) false);
							}
                        }
                            });
                    }catch (Throwable e){
                
                }    
                 }});
         
        }});
        // Same as kg1 but with type=post, and the result goes to kg2.
        kg2.sj.dj(new View.OnClickListener() { @Override public void onClick(View v) {
              //网络请求
              gj.xc(new Thread(){
                public void run(){
                    String url=wj.dqwb("$Appurl.txt")+"/api/ajax_user_switch.html";
                    String post[]=new String[]{"uid="+uid,"type=post"};
                    String Data=wl.hq(url,post,"utf-8",null,true,"User-Agent=jmbbs",50000,50000,null);
                    try{
                    zf.json json2 = zf.json(Data);
                    JSONObject json = json2.json;
                    json2.hq(json,"error");

                    final Object state=json2.hq(json,"state");
                    gj.jmxc(new Runnable(){
                        @Override
                        public void run() {
                        if(zf.dy(state,0)){
                             kg2.xzzt(true);
                        }else{
                             kg2.xzzt((Boolean) false);
									}
								}
                            });
                    }catch (Throwable e){
                
                }    
                }});
                        }
                    });
            
       
        
                }
                
    
        
    /**
     * The header views are switched as soon as verticalOffset drops below -666. For example, -700
     * takes the first branch, while -666 itself and anything above it take the second.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // 当偏移量小于 -666 时，隐藏 xdbj1，显示 kp4 和 wb9
        if (verticalOffset < -666) {
            st.xdbj(R.id.xdbj1).kjd("invisible");
            st.kp(R.id.kp4).kjd("visible");
            st.wb(R.id.wb9).kjd("visible");
        }
        // 否则显示 xdbj1，隐藏 kp4 和 wb9
        else  {
            st.xdbj(R.id.xdbj1).kjd("visible");
            st.kp(R.id.kp4).kjd("invisible");
            st.wb(R.id.wb9).kjd("invisible");
        }
    }
    
    private void handlePageSelected(int position) {
        
    }

    private void handlePageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        
    }

    private void handlePageScrollStateChanged(int state) {
       
    }

    private void bindViewEvents() {
       
        // Passing a null view makes findViewById resolve ids against this activity, not against a
        // page root.
        _$_viewAutomaticSettingEvent(this,null);
        
    }
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity _this,View _$view) {
        
        // Each id is cast to a concrete widget class, so the layout must declare those exact
        // types, or a ClassCastException is thrown here.
        final RelativeLayout xdbj3 = ((RelativeLayout)findViewById(_this,_$view,R.id.xdbj3));
        final TextView wb5 = ((TextView)findViewById(_this,_$view,R.id.wb5));
        final TextView wb6 = ((TextView)findViewById(_this,_$view,R.id.wb6));
        final CardView kp5 = ((CardView)findViewById(_this,_$view,R.id.kp5));
        final RelativeLayout xdbj8 = ((RelativeLayout)findViewById(_this,_$view,R.id.xdbj8));
        final ImageView tx12 = ((ImageView)findViewById(_this,_$view,R.id.tx12));
        final CardView kp4 = ((CardView)findViewById(_this,_$view,R.id.kp4));
        final LinearLayout xxbj7 = ((LinearLayout)findViewById(_this,_$view,R.id.xxbj7));
        final LinearLayout xxbj9 = ((LinearLayout)findViewById(_this,_$view,R.id.xxbj9));
        final RelativeLayout xdbj13 = ((RelativeLayout)findViewById(_this,_$view,R.id.xdbj13));
        final AppBarLayout yylbj1 = ((AppBarLayout)findViewById(_this,_$view,R.id.yylbj1));
        final ViewPager hdct1 = ((ViewPager)findViewById(_this,_$view,R.id.hdct1));
        
        // Only these eight views get click handlers here. Other actions, such as xdbj4 and the bj
        // buttons, are attached elsewhere after their data arrives.
        xdbj3.setOnClickListener(this.onBackgroundClickListener);
        wb5.setOnClickListener(this.onFollowClickListener);
        wb6.setOnClickListener(this.onFansClickListener);
        kp5.setOnClickListener(this.onPrivateChatClickListener);
        xdbj8.setOnClickListener(this.onAvatarClickListener);
        tx12.setOnClickListener(this.onMenuClickListener);
        xxbj7.setOnClickListener(this.onFollowToggleClickListener);
        xxbj9.setOnClickListener(this.onUserManageClickListener);
        // yylbj1 drives onAppBarOffsetChanged, and hdct1 is the pager that onCreate fills through
        // st.hdct(R.id.hdct1).
        yylbj1.addOnOffsetChangedListener(this.offsetChangedListener);
        hdct1.setOnPageChangeListener(this.pageChangeListener);
        
        // __layoutIsLoaded runs last, after the listeners are attached, and still during onCreate
        // through bindViewEvents.
        __layoutIsLoaded(_this,_$view);
    }

}

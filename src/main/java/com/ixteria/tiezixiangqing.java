/*
 * Shows one post chosen by the "key" extra. onCreate reads the article response as JSON and fills
 * the "$content" and "$title" placeholders of an HTML template. It loads the result into the llq1
 * view and fills in the author, counters, medals and the reply or paid gate. Comments come in two
 * parallel sets: posthq with page, plzfxq, sl and v7lbspq drives the list on the page, and posthq1
 * with the fields ending in 1 drives the list in the bottom sheet. The compose sheets (posttc,
 * posttc1) store an uploaded image path in the shared image field for their send button, and menu
 * positions go to gltz.
 */
package com.ixteria;
import android.app.AlertDialog;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.zf;
import org.json.JSONObject;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener;
import com.kongzue.dialogx.style.MIUIStyle;
import java.util.ArrayList;
import android.animation.Animator;
import android.text.Editable;
import android.text.TextWatcher;
import com.kongzue.dialogx.dialogs.PopTip;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepickerdemo.style.RedBookPresenter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import androidx.recyclerview.widget.RecyclerView;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.xdbj;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;
import org.json.JSONArray;
import android.app.Activity;
import com.kongzue.dialogx.style.MaterialStyle;
import com.scwang.smart.refresh.header.MaterialHeader;
import android.content.ComponentName;
import android.webkit.WebView;
import com.heyongrui.fireworkanim.BezierFireworkAnim;
import com.kongzue.dialogx.interfaces.MenuItemTextInfoInterceptor;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Fields without a suffix serve the on-page list and its compose sheet (page, plzfxq, sl, v7lbspq,
 * dhjt, xz, bjk1, munr, seii). Fields ending in 1 serve the bottom-sheet list and its compose
 * sheet. tc2 and image belong to neither set, so an upload or friend lookup started from either
 * sheet overwrites what the other one left in them.
 */
public class tiezixiangqing extends iActivity {
	/**
	 * Set to the EditText of the most recently opened compose sheet by posttc or posttc1; because
	 * it is static, the one value is shared by every instance of this activity.
	 */
	public static EditText edit;
	/**
	 * Receives the raw article response in onCreate before any check, so it also holds a refused
	 * or unparsable response.
	 */
	public static String editdate = "";
	/**
	 * Starts as the raw Avatarframe number and, when that number is not 0, becomes the mipmap id
	 * found for "k" plus the number: frame 3 looks up "k3", and a name with no such mipmap yields
	 * 0 from getIdentifier.
	 */
	public int Avatarframeimg;
	/**
	 * Body HTML after the handler rewrites and the per-emotion substitutions in onCreate; it is
	 * what replaces "$content" in the template.
	 */
	public String Emojiimg;
	public bjk bjk1;
	public bjk bjk11;
	public String content;
	public wb contents;
	/**
	 * Text of the thread's "fft" field; the string "false" selects the paid panel both when the
	 * thread is first shown and after a successful comment from the page compose sheet.
	 */
	public String goldshow;
	/**
	 * Position last picked in the stamp menu of gltz(6). yzsz sends it as the stamp type, and it
	 * is passed back to setSelection the next time that menu opens.
	 */
	public int ii;
	/**
	 * Taken from the tdt1 view on every adddasls call.
	 */
	public SeekBar jd;
	/**
	 * Reward list view, looked up again on every adddasls call; jzdslb gives it a horizontal
	 * layout manager after each load.
	 */
	public v7lb lb;
	public String munr;
	public String munr1;
	public ProgressBar progressIndicator;
	public String realPath;
	/**
	 * Indices ticked in the page sheet's friend menu, handed back to setSelection and set to null
	 * after the mentions are inserted; seii1 is the bottom-sheet counterpart.
	 */
	public int[] seii;
	public int[] seii1;
	/**
	 * Refresh layout of the on-page list, set in __layoutIsLoaded and replaced if postlist runs;
	 * posthq receives it to end its refresh and load-more states. sl2 is the sheet counterpart set
	 * by postlist1.
	 */
	public SmartRefreshLayout sl;
	public SmartRefreshLayout sl2;
	/**
	 * Becomes true when the thread state is "1"; onCommentClick and onCommentListClick then show
	 * the lock text instead of opening a sheet.
	 */
	public boolean suodin;
	/**
	 * Non-cancelable loading dialog of a friend lookup or an image upload. Both compose sheets
	 * assign it, so only the newest one can be dismissed through this field.
	 */
	public AlertDialog tc2;
	/**
	 * Author uid parsed in onCreate. It is the reward target in gltz(1) and the follow target in
	 * onFollowClick, and a comment row whose uid slot equals it shows the author badge kp5.
	 */
	public int tduid;
	/**
	 * Label of the stamp last picked; null before the first pick, and yzsz then shows 普通 in its
	 * question while still sending ii.
	 */
	public CharSequence texttt;
	public String tx;
	public tx tx5;
	public tx tx51;
	/**
	 * Last comment-list URL; posthq and posthq1 both assign it before their request, so it holds
	 * whichever of them assigned it last.
	 */
	public String urlll;
	/**
	 * Adapter of the on-page list built in __layoutIsLoaded, or by postlist if that runs; each
	 * reload path calls sc() on it and sets page to 1 before posthq. v7lbspq1 is the sheet adapter
	 * built by postlist1.
	 */
	public v7lb.UserAdapter v7lbspq;
	public v7lb.UserAdapter v7lbspq1;
	public xxbj xxbj3;
	public xxbj xxbj31;
	/**
	 * Spinner animator of the page-side loading dialog; its end listener starts another turn while
	 * dhjt is true. xz1 does the same on the sheet side with dhjt1.
	 */
	public gj.Animatorx xz;
	public gj.Animatorx xz1;
	/**
	 * Shown in the more-menu message; onCreate puts the server's shname here, or this default back
	 * when shuid is 0.
	 */
	public String shname = "未统计";
	/**
	 * Shown in the more-menu message; onCreate puts the server's editname here, or this default
	 * back when euid is 0.
	 */
	public String editname = "未编辑";
	/**
	 * Price parsed from the thread data, shown in the paid-gate text and in the purchase question
	 * of onBuyClick.
	 */
	public int gold = 0;
	public boolean listd = false;
	/**
	 * Next page number for posthq: a parsed page adds 1, each reload sets it to 1, and the "lou"
	 * sort ignores it and asks for page 1.
	 */
	public int page = 1;
	/**
	 * Sort of the on-page list: "z" requests type z, "f" requests type x, and any other value (the
	 * tabs use "lou") requests type lou on page 1.
	 */
	public String plzfxq = "f";
	/**
	 * Comment count from the thread's "posts" field, used in every 评论(n) header and to show xxbj24
	 * when above 0.
	 */
	public int postsl = 0;
	public int fid = 1;
	/**
	 * Share count seeded from fxsl; onShareClick adds 1 after a share is accepted and writes lli
	 * plus the new count into wb7.
	 */
	public int fxs = 0;
	/**
	 * Publish time and view count, e.g. "<fbtime> 浏览120", kept so onShareClick can rebuild the
	 * line with a new share count.
	 */
	public String lli = "";
	public String img1 = "";
	/**
	 * Sum of the reward amounts counted by adddasls. Only tijds sets it back to 0 before calling
	 * adddasls, so any other call adds to the current total.
	 */
	public int dsgold = 0;
	/**
	 * Server path of the image uploaded for the next comment, set by upload or upload1. The tx6
	 * cancel handlers set it to "", and both send buttons post it as img, whichever sheet uploaded
	 * it.
	 */
	public String image = "";
	/**
	 * URL of the image last long-pressed in llq1; xzimgtp saves it and shimgtpurl sends it for
	 * review.
	 */
	public String xzimgtpurl = "";
	/**
	 * While true, the end listeners of the page-side spinners start another turn. The end of an
	 * upload, a friend lookup or a purchase sets it to false, and only postupload sets it back to
	 * true.
	 */
	public boolean dhjt = true;
	/**
	 * Loop counter of the friend-list parse: set to 0, then it takes the values 1 up to the entry
	 * count.
	 */
	public int atsl = -1;
	/**
	 * Text and selection end and start of bjk1 after the latest edit, kept by its watcher; the
	 * mention insert uses the selection end as the cursor position.
	 */
	public String bjk1nr = "";
	public int bjk1gbwz = 0;
	public int bjk1kswz = 0;
	/**
	 * Sheet counterparts of listd, plzfxq, page, dhjt, atsl and the bjk1 snapshot, used only by
	 * posttc1, postlist1, posthq1 and the upload1 pair.
	 */
	public boolean listd1 = false;
	public String plzfxq1 = "f";
	public int page1 = 1;
	public boolean dhjt1 = true;
	public int atsl1 = -1;
	public String bjk1nr1 = "";
	public int bjk1gbwz1 = 0;
	public int bjk1kswz1 = 0;
	/**
	 * Both names refer to this same instance and, being final, never change.
	 */
	public final tiezixiangqing lei = this;
	public final tiezixiangqing 类 = this;


    /**
     * Builds the screen and then renders the thread. The Thread given to gj.xc reads the article
     * response, rejects a null or refused one, fills and writes the template, and puts every view
     * change into a Runnable for gj.jmxc. On a refusal it passes a message to gj.ts and calls
     * gj.gb.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // 加载布局文件
        this.setContentView(R.layout.tiezixiangqing);
        // Must follow setContentView because it finds views by id. Besides binding the click
        // handlers it runs __layoutIsLoaded, which creates v7lbspq and sl; reload paths and the
        // rendering below need both.
        _$_viewAutomaticSettingEvent();
        // 浸入式状态栏
        int ztl = xt.pm().ztl;
        xt.pm().ztl("#ffffffff" /*设置状态栏颜色*/, 1);
        // 释放源码
        wj.fz("@index.html", "$index.html");
        wj.fz("@min.js", "$min.js");
        wj.fz("@emotion.zip", "/storage/emulated/0/沐享社区/emotion.zip");
        wj.jy("/storage/emulated/0/沐享社区/emotion.zip", "$");

        // 读取我的信息
        final String wdbduser = wj.dqwb("$user.txt");
        // 获取头像
        if (wj.cz("$avatar.txt") != false) {
            if (wj.cz("$user.png") != false) {
                st.tx(R.id.tx11).tx("$user.png");
            } else {
                final String avatar = wj.dqwb("$avatar.txt");
                Glide.with(lei).load(avatar)
                .thumbnail(0.2F)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(st.tx(R.id.tx11).st);
            }
        }

        // 获取参数
        final String tid = sj.hqtz("key");
        // Asks for page 1 in ascending order; tid is placed into the query string exactly as
        // received.
        final String url = wj.dqwb("$Appurl.txt") + "/api/article.html?tid=" + tid + "&pageid=1&order=ASC/multipart/form-data";
        // Avatar URL passed with the thread; __layoutIsLoaded loads it into tx1, and only when it
        // is null or empty does the rendering below put the thread's own avatar there.
        final String value = sj.hqtz("avatar");
        gj.xc(new Thread() {
                @Override
                public void run()
                {
                    try {
                        // 设置请求
                        String Hypertext = xt.sj(6) + "\n" + tid;
                        String UserAgent = "User-Agent=" + "jmbbs";
                        String html = wl.hq(url, "", "utf-8", null, true, UserAgent, 20000, 20000, null);
                        editdate = html;
                        // 解析Json开始
                        String Usercontent = wj.dqwb("@Emoji", "utf-8");
                        String index = wj.dqwb("@index.html", "utf-8");
                        // One parse serves every lookup below. A failure in any parse or number
                        // conversion in this run reaches the catch at the end, which passes the
                        // exception text to gj.ts and calls gj.gb.
                        zf.json jsonUtil = zf.json(html);
                        final JSONObject json = jsonUtil.json;
                        // A null response stops here; the return also skips the adddasls step
                        // after the try.
                        if (zf.dy(html, null)) {
                            gj.jmxc(new Runnable() {
                                    @Override
                                    public void run()
                                    {
                                        gj.ts("数据加载失败" + json);
                                        gj.gb();
                                    }
                                });
                            return;
                        } else {
                            // 不存在主题以删除
                            if (zf.cz(json, "不存在该主题") && zf.cz(json, "msg") && zf.cz(json, "false")) {
                                gj.jmxc(new Runnable() {
                                        @Override
                                        public void run()
                                        {
                                            gj.ts("主题已被清理或还在审核，换一个试试吧~");
                                            gj.gb();
                                        }
                                    });
                                return;
                                    //帖子审核中
                            } else if (zf.cz(json, "帖子审核中") && zf.cz(json, "msg") && zf.cz(json, "false")) {
                                gj.jmxc(new Runnable() {
                                        @Override
                                        public void run()
                                        {
                                            gj.ts("主题还在审核中，换一个试试吧~");
                                            gj.gb();
                                        }
                                    });
                                return;
                                    //没有权限访问
                            } else if (zf.cz(json, "没有权限访问") && zf.cz(json, "msg") && zf.cz(json, "false")) {
                                gj.jmxc(new Runnable() {
                                        @Override
                                        public void run()
                                        {
                                            gj.ts("您的等级太低了，没有权限访问该主题~");
                                            gj.gb();
                                        }
                                    });
                                return;
                                    // 状态分类正常
                            } else {
                                // Json解析
                                final Object data = jsonUtil.hq(json, "data");
                                // 帖子正文
                                final Object post_data = jsonUtil.hq(data, "post_data");
                                // 帖子信息
                                final Object thread_data = jsonUtil.hq(data, "thread_data");
                                gj.sc(thread_data);
                                final Object PostList = jsonUtil.hq(data, "PostList");

                                // 版块ID
                                fid = Integer.parseInt(String.valueOf(jsonUtil.hq(thread_data, "fid")));
                                // 解析数据
                                final Object contentValue = jsonUtil.hq(post_data, "content");
                                final Object titleValue = jsonUtil.hq(thread_data, "title");
                                final Object avatarObj = jsonUtil.hq(thread_data, "avatar");
                                final String avatar = String.valueOf(jsonUtil.hq(avatarObj, "a"));
                                goldshow = String.valueOf(jsonUtil.hq(thread_data, "fft"));
                                final Object user = jsonUtil.hq(thread_data, "user");
                                final String titleText = zf.th(titleValue, "#MP4-#", "");
                                final Object views = jsonUtil.hq(thread_data, "views");
                                final Object posts = jsonUtil.hq(thread_data, "posts");
                                final Object goods = jsonUtil.hq(thread_data, "goods");
                                final Object state = jsonUtil.hq(thread_data, "state");
                                final Object dtate = jsonUtil.hq(thread_data, "hide");
                                final Object sfgz = jsonUtil.hq(thread_data, "sfgz");
                                final Object fxsl = jsonUtil.hq(thread_data, "fxsl");
                                final Object scsl = jsonUtil.hq(thread_data, "scsl");
                                // sfsc 1 selects the filled collection icon, any other number the
                                // plain one.
                                final int sfsc = Integer.parseInt(String.valueOf(jsonUtil.hq(thread_data, "sfsc")));
                                final Object gname = jsonUtil.hq(thread_data, "gname");
                                final Object ysdm = jsonUtil.hq(thread_data, "ysdm");
                                final Object files = jsonUtil.hq(thread_data, "files");
                                final Object fbtime = jsonUtil.hq(thread_data, "fbtime");
                                final Object medals = jsonUtil.hq(thread_data, "medals");
                                // lv selects the level icon by name; sex selects the sex badge;
                                // tzgid decides the name colour.
                                final int lv = Integer.parseInt(String.valueOf(jsonUtil.hq(thread_data, "lv")));
                                final int sex = Integer.parseInt(String.valueOf(jsonUtil.hq(thread_data, "sex")));
                                final int tzgid = Integer.parseInt(String.valueOf(jsonUtil.hq(thread_data, "gid")));
                                final Object rz = jsonUtil.hq(thread_data, "rz");
                                final Object dtate2 = jsonUtil.hq(thread_data, "show");
                                gold = Integer.parseInt(String.valueOf(jsonUtil.hq(thread_data, "gold")));
                                shname = String.valueOf(jsonUtil.hq(thread_data, "shname"));
                                editname = String.valueOf(jsonUtil.hq(thread_data, "editname"));
                                final Object shenhe = jsonUtil.hq(thread_data, "shenhe");
                                final int euid = Integer.parseInt(String.valueOf(jsonUtil.hq(thread_data, "euid")));
                                final int shuid = Integer.parseInt(String.valueOf(jsonUtil.hq(thread_data, "shuid")));
                                // A zero editor or reviewer uid puts the default labels back,
                                // whatever names the server sent.
                                if (euid == 0) {
                                    editname = "未编辑";
                                }
                                if (shuid == 0) {
                                    shname = "未统计";
                                }
                                final Object forumname = jsonUtil.hq(thread_data, "forumname");
                                // The frame number is read twice: Avatarframeint keeps the raw
                                // value for the visibility test on the UI side, while
                                // Avatarframeimg ends up holding the resource id.
                                final int Avatarframe = Integer.parseInt(String.valueOf(jsonUtil.hq(thread_data, "Avatarframe")));
                                final int Avatarframeint = Integer.parseInt(String.valueOf(jsonUtil.hq(thread_data, "Avatarframe")));
                                Avatarframeimg = Avatarframe;
                                final String Format = "k" + Avatarframe;
                                if (Avatarframe != 0) {
                                    // Example: Avatarframe 7 looks up mipmap "k7"; if the package
                                    // has no such mipmap, getIdentifier returns 0 and dtt1
                                    // receives 0.
                                    Avatarframeimg = getResources().getIdentifier(Format, "mipmap", getPackageName());
                                }
                                // Both stay in fields because later handlers read them: rewards
                                // and follow use tduid, and the comment headers use postsl.
                                tduid = Integer.parseInt(String.valueOf(jsonUtil.hq(thread_data, "uid")));
                                postsl = Integer.parseInt(String.valueOf(jsonUtil.hq(thread_data, "posts")));
                                // 替换图片，设置onclick事件
                                String content = zf.th(contentValue, "</span>", "");
                                content = zf.th(content, "<span class=\"label label-primary\">", "");
                                content = zf.th(content, "<br><a href=''>@", "<br><a href='' onclick=\"at($(this).text()) \">@");
                                content = zf.th(content, " src=", " width=\"100%\" onclick=\"img(this.src)\" src=");
                                Emojiimg = content;
                                // 设置头像
                                if (zf.ckt(tx, "http") != false) {
                                    
                                } else {
                                    tx = wj.dqwb("$Appurl.txt") + "/" + tx;
                                }
                                // 处理表情包
                                final String bq = zf.th(contentValue, "#[", "@#[");
                                final String strArr[] = zf.fg(bq, "@");
                                for (final String edata : strArr) {
                                    final String wbdata = zf.qc(edata, "#[", "]#");
                                    final String Appdate = "#[" + wbdata + "]#";
                                    final String sd = "emotion/" + wbdata + ".png";
                                    final String CP = zf.th(Usercontent, "@", sd);
                                    Emojiimg = zf.th(Emojiimg, Appdate, CP);
                                }
                                
                                // 写入文件
                                final String title0 = zf.th(index, "$content", Emojiimg);
                                final String title = zf.th(title0, "$title", titleText);
                                wj.xrwb("$index.html", title, "utf-8");
                                // Own group id, read once here; the UI code compares it with 1 and
                                // 17 for the review bar and with 5, 1 and 17 for lifting the
                                // gates.
                                final String wdgid = wj.dqwb("$wdgid.txt");
                                gj.sc("我的用户组" + wdgid);
                                gj.jmxc(new Runnable() {
                                        @Override
                                        public void run()
                                        {
                                            // 我的头像
                                            if (zf.dy(value,null) || zf.dy(value,"")) {
                                                if (zf.dy(wdbduser,user)) {
                                                    if (wj.cz("$user.png") != false) {
                                                        st.tx(R.id.tx1).tx("$user.png");
                                                    } else {
                                                        Glide.with(tiezixiangqing.this).load(avatar)
                                                        .thumbnail(0.2F)
                                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                        .into(st.tx(R.id.tx1).st);
                                                    }
                                                    
                                                } else {
                                                    Glide.with(tiezixiangqing.this).load(avatar)
                                                    .thumbnail(0.2F)
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .into(st.tx(R.id.tx1).st);
                                                }
                                                

                                            }
                                            // 头像框，认证
                                            if (Avatarframeint != 0 && ! zf.dy(Avatarframeint, "0")) {
                                                st.dtt(R.id.dtt1).tx(Avatarframeimg);
                                            } else if (zf.dy(rz,"true") || zf.dy(rz,true)) {
                                                st.tx(R.id.rztx16).tx("@rz.jpg");
                                                st.tx(R.id.rztx16).kjd("0");
                                            }
                                            // 设置主题帖已锁定
                                            if (zf.dy(state, "1")) {
                                                suodin = true;
                                                st.wb(R.id.postwb8).zf("已锁定，禁止评论");
                                            }
                                            st.wb(R.id.wb14).zfhtml("评论(<font color=#000000>" + postsl + "</font>)");
                                            // 设置折叠
                                            final xxbj xxbj14 = st.xxbj(R.id.xxbj7);
                                            // 设置文本内容
                                            final llq llq0 = st.llq(R.id.llq1);
                                            // The page comes from the filled "$index.html"; the
                                            // three Java objects are registered under the names
                                            // mod, mos and mat.
                                            llq0.csh();
                                            llq0.zrwz("$index.html");
                                            final Demo mosjava = new Demo(_APPINFO);
                                            final img mojava = new img(_APPINFO);
                                            llq0.st.addJavascriptInterface(mojava, "mod");
                                            llq0.st.addJavascriptInterface(mosjava, "mos");
                                            llq0.st.addJavascriptInterface(new at(_APPINFO), "mat");

                                            // 设置关注
                                            st.wb(R.id.wb8).zf(sfgz);
                                            st.wb(R.id.wb11).zf(scsl);
                                            // 保存到本地

                                            try {
                                                // The title becomes the file name; any failure
                                                // writing it is swallowed so it cannot stop the
                                                // render.
                                                String lldir = "$llls/" + titleText + ".txt";
                                                if (! wj.cz(lldir)) {
                                                    wj.xrwb(lldir, Hypertext);
                                                }
                                            } catch (Throwable e) {}
                                            // fxs and lli seed onShareClick, which rebuilds the
                                            // share line from them.
                                            fxs = Integer.parseInt(String.valueOf(fxsl));
                                            lli = String.valueOf(fbtime) + " 浏览" + String.valueOf(views);
                                            // 设置用户分组框
                                            final kp kp6 = st.kp(R.id.kp6);
                                            // 设置用户名
                                            st.wb(R.id.wb6).zf(user);
                                            // wb7 and wb13 carry the same line; the medal check
                                            // below makes only one of them visible.
                                            st.wb(R.id.wb7).zf(String.valueOf(fbtime) + " 浏览" + String.valueOf(views) + " 分享" + String.valueOf(fxsl));
                                            st.wb(R.id.wb13).zf(String.valueOf(fbtime) + " 浏览" + String.valueOf(views) + " 分享" + String.valueOf(fxsl));
                                            // 版块名称
                                            st.wb(R.id.wb1).zf(forumname);
                                            // 如果分组是官方，就设置用户名颜色
                                            if (tzgid == 5 || tzgid == 1 || tzgid == 17) {
                                                st.wb(R.id.wb6).zfys("#ffea022c");
                                            } else {
                                                st.wb(R.id.wb6).zfys("#333333");
                                            }
                                            // 设置等级icon
                                            if (lv > 9) {
                                                st.tx(R.id.tx6).tx("@ic_lv9.png");
                                            } else {
                                                final String Knid = "@ic_lv" + lv + ".png";
                                                st.tx(R.id.tx6).tx(Knid);
                                            }
                                            // 设置分组名和分组背景颜色
                                            if (! zf.dy(gname, null)) {
                                                st.wb(R.id.wb10).zf(gname);
                                                if (zf.dy(ysdm,null) || zf.dy(ysdm,"")) {
                                                    kp6.kpbjys("#ef6d11");
                                                } else {
                                                    kp6.kpbjys(ysdm);
                                                }

                                            }
                                            // 设置收藏icon
                                            if (sfsc == 1) {
                                                st.tx(R.id.scctx9).tx(R.mipmap.icon_collection_btn_selected);
                                            } else {
                                                st.tx(R.id.scctx9).tx(R.mipmap.icon_collection_btn_normal);
                                            }
                                            // 设置版块icon
                                            st.tx(R.id.tx4).tx(wj.dqwb("$Appurl.txt") + "/upload/forum" + fid + ".png");
                                            // 设置性别
                                            final kp kp4 = st.kp(R.id.kp4);
                                            final tx tx5 = st.tx(R.id.tx5);
                                            // Sex 1 and 2 choose the icon and the badge colour;
                                            // any other value passes "8", the value of View.GONE,
                                            // to kp4.
                                            if (sex == 1) {
                                                tx5.tx(R.mipmap.nan_icon3);
                                                kp4.kjd("0");
                                                kp4.kpbjys("#333333");
                                            } else if (sex == 2) {
                                                tx5.tx(R.mipmap.nv_icon3);
                                                kp4.kjd("0");
                                                kp4.kpbjys("#EB4F46");
                                            } else {
                                                kp4.kjd("8");
                                            }
                                            // 设置勋章墙
                                            final v7lb v7lb4 = st.v7lb(R.id.v7lb4);
                                            // No medals (null, "null" or "[]") hides the medal row
                                            // and shows wb13 in place of wb7; with medals it is
                                            // the other way round.
                                            if (zf.dy(medals,null) || zf.dy(medals,"null") || zf.dy(medals,"[]")) {
                                                st.v7lb(R.id.v7lb4).kjd("gone");
                                                st.wb(R.id.wb7).kjd("8");
                                                st.wb(R.id.wb13).kjd("0");
                                            } else {
                                                st.wb(R.id.wb7).kjd("0");
                                                st.wb(R.id.wb13).kjd("8");
                                                st.v7lb(R.id.v7lb4).kjd("0");
                                                // Each medal row loads slot -1 of its data as an
                                                // image URL.
                                                final v7lb.UserAdapter tk8 = v7lb4.v7lbspq(medals.class, R.layout.medals, new v7lb.OnUserAdapterView() {
                                                        @Override
                                                        public void getView(v7lb.UserAdapter tk8, int k, View view)
                                                        {
                                                            final String imgurl = String.valueOf(sj.lb(view).lbcfsj(-1));
                                                            Glide.with(view).load(imgurl)
															.thumbnail(0.2F)
															.diskCacheStrategy(DiskCacheStrategy.ALL)
															.into(st.tx(view, R.id.tx1).st);
                                                        }
                                                    });
                                                try
                                                {
                                                    // Medals come as "[a,b];[c,d]". The first field of
                                                    // each entry goes to slot -1, which the row loads as
                                                    // its image, and the second to slot -2. An entry
                                                    // without a comma throws, and the catch then drops
                                                    // the remaining entries and the sx() call.
                                                    final String str[] = zf.fg(medals, ";");
                                                    for(String strs : str)
                                                    {
                                                        final String icon0 = zf.qc(strs, "[", "]");
                                                        final String str0[] = zf.fg(icon0, ",");
                                                        final String name = str0[0];
                                                        final String icon = str0[1];
                                                        gj.sc(name);
                                                        tk8.j(new int[]{-1, -2}, new String[]{name, icon});

                                                    }
                                                    tk8.sx();
                                                } catch (Throwable e) {}

                                                // A one-row grid set to horizontal, so the medals
                                                // line up sideways.
                                                GridLayoutManager layoutManager=new GridLayoutManager(lei,1);
                                                layoutManager.setAutoMeasureEnabled(true);
                                                layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
                                                v7lb4.st.setLayoutManager(layoutManager);
                                            }
                                            // xxbj24 appears here only when the thread has
                                            // comments; the gate branches below may show it as
                                            // well.
                                            if (postsl > 0) {
                                                st.xxbj(R.id.xxbj24).kjd("0");
                                            }
                                            // 赞
                                            st.wb(R.id.allwb9).zf(goods);
                                            // 回复
                                            st.wb(R.id.wb9).zf(posts);
                                            // 审核状态为1且我的用户组为管理组时显示审核栏
                                            if ((zf.dy(shenhe,1) || zf.dy(shenhe,"1")) && (zf.dy(wdgid,1) || zf.dy(wdgid,17) || zf.dy(wdgid,"1") || zf.dy(wdgid,"17"))) {
                                                st.xxbj(R.id.shxxbj27).kjd("0");
                                            }
                                            // Gate order: a false "show" flag means reply-to-view,
                                            // otherwise goldshow "false" means pay-to-view,
                                            // otherwise the body is shown. Groups 5, 1 and 17 skip
                                            // either gate; others get the gate text in wb18 and a
                                            // hidden llq1.
                                            if (zf.dy(dtate2, false)) {
                                                if (zf.dy(wdgid,"5") || zf.dy(wdgid,"1") || zf.dy(wdgid,"17")) {
                                                    st.xxbj(R.id.xxbj26).kjd("8");
                                                    llq0.kjd("0");
                                                    xxbj14.kjd("8");
                                                    st.xxbj(R.id.xxbj24).kjd("0");
                                                    gj.ts("已开启会员免付费特权");
                                                } else {
                                                    st.wb(R.id.wb18).zfhtml("内容需要回复可见");
                                                    xxbj14.kjd("8");
                                                    st.xxbj(R.id.xxbj26).kjd("0");
                                                    st.llq(R.id.llq1).kjd("8");
                                                }

                                            } else if (zf.dy(goldshow, "false")) {
                                                if (zf.dy(wdgid,"5") || zf.dy(wdgid,"1") || zf.dy(wdgid,"17")) {
                                                    st.xxbj(R.id.xxbj26).kjd("8");
                                                    llq0.kjd("0");
                                                    xxbj14.kjd("8");
                                                    st.xxbj(R.id.xxbj24).kjd("0");
                                                    gj.ts("已开启会员免付费特权");
                                                } else {
                                                    // onBuyClick reads wb18 and returns early only when
                                                    // it holds the reply-gate text, so this text is what
                                                    // lets the purchase dialog open.
                                                    st.wb(R.id.wb18).zfhtml("内容你需要付费可见" + "<font color=#1E90FF> (点击购买) </font>" + "售价：" + gold + " 沐享");
                                                    xxbj14.kjd("8");
                                                    st.xxbj(R.id.xxbj26).kjd("0");
                                                    st.llq(R.id.llq1).kjd("8");
                                                }

                                            } else {
                                                st.xxbj(R.id.xxbj26).kjd("8");
                                                llq0.kjd("0");
                                                xxbj14.kjd("8");
                                            }
                                        }
                                    });

                            }
                        }
                    } catch (final Throwable ycc) {
                        // 捕获异常提示错误
                        gj.jmxc(new Runnable() {
                                @Override
                                public void run()
                                {
                                    gj.ts("异常处理" + ycc);
                                    gj.gb();
                                }
                            });
                    }
                    // Reached after the success branch or the catch; the refusal branches return
                    // before this point, so adddasls is not queued for them.
                    gj.jmxc(new Runnable() {
                            @Override
                            public void run()
                            {
                                adddasls();
                            }
                        });
                }
            });
    }

	/**
	 * Asks for confirmation, then calls wl.hq with xzimgtpurl as image_path on the imgsh URL and
	 * passes the response text to gj.ts as it is. The URL is read when the button is pressed, so
	 * it is the image long-pressed last.
	 */
	public void shimgtpurl() {
		st.tc(null, "审核操作提示", "是否确认当前操作?", "确定", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				gj.xc(new Thread() {
					@Override
					public void run() {

						final String text = wl.hq(wj.dqwb("$Appurl.txt") + "/api/imgsh?image_path=" + xzimgtpurl, "", "utf-8", null, true);
						try {
							gj.jmxc(new Runnable() {
								@Override
								public void run() {
									gj.ts(text);
								}
							});
						} catch (Throwable e) {
							gj.jmxc(new Runnable() {
								@Override
								public void run() {
									gj.ts(text);
								}
							});
						}

					}
				});
			}
		}, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
	}

	/**
	 * Saves the image at xzimgtpurl under the Download folder, named by sj.md5 of a number from
	 * zf.sjs(1, 999999). The returned code picks the message: 0 saved, 1 already present, any
	 * other value failed.
	 */
	public void xzimgtp() {

		gj.xc(new Thread() {
			@Override
			public void run() {
				// When main.network_security() returns true, nothing is saved and no message
				// appears.
				if (main.network_security())return;
				long sbbh = zf.sjs(1, 999999);

				final String path = "/storage/emulated/0/沐享社区/Download/" + sj.md5(sbbh) + ".png";
				final int xz = wl.xz(xzimgtpurl, path, true);

				gj.jmxc(new Runnable() {
					@Override
					public void run() {
						if (xz == 0) {
							gj.ts("下载成功" + path);
							String mm = wj.hqml(path);
							// let the gallery pick up the saved image
							sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + mm)));
						} else if (xz == 1) {
							gj.ts("文件已存在");
						} else {
							gj.ts("下载失败,请稍候再试");
						}
					}
				});

			}
		});

	}

	/**
	 * Asks whether to save the long-pressed image. For own group 1 or 17 the dialog gets a third
	 * button that leads to shimgtpurl; for everyone else only saving is offered.
	 */
	public void hqimg() {
		// The group file is read on every call, not taken from the value onCreate read.
		String dmc = wj.dqwb("$wdgid.txt");
		// group ids 1 and 17 may also report the image
		if (zf.dy(dmc, 1) || zf.dy(dmc, 17) || zf.dy(dmc, "1") || zf.dy(dmc, "17")) {
			MessageDialog messageDialog = new MessageDialog("提示", "是否将该图片保存到相册", "保存", "取消","识别违规图片")
				.setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
					@Override
					public boolean onClick(MessageDialog dialog, View v) {
						xzimgtp();
						return false;
					}
				}).setOtherButton(new OnDialogButtonClickListener<MessageDialog>() {
					@Override
					public boolean onClick(MessageDialog dialog, View v) {
						shimgtpurl();
						return false;
					}
				}).setCancelButton(new OnDialogButtonClickListener<MessageDialog>() {
				@Override
				public boolean onClick(MessageDialog dialog, View v) {
					return false;
				}
			}).setButtonOrientation(LinearLayout.VERTICAL);

			messageDialog.setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
			messageDialog.setOtherTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
			messageDialog.setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));

			messageDialog.show();
		} else {

			MessageDialog messageDialog = new MessageDialog("提示", "是否将该图片保存到相册", "保存", "取消")
			.setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
				@Override
				public boolean onClick(MessageDialog dialog, View v) {
					xzimgtp();
					return false;
				}
			}).setOtherButton(new OnDialogButtonClickListener<MessageDialog>() {
				@Override
				public boolean onClick(MessageDialog dialog, View v) {

					return false;
				}
			}).setButtonOrientation(LinearLayout.VERTICAL);

			messageDialog.setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
			messageDialog.setOtherTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
			messageDialog.setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));


			messageDialog.show();
		}

	}

	/**
	 * Sends the reward amount nbds for the thread to the ds URL, then sets dsgold to 0 and calls
	 * adddasls, so the total is recounted from the server list rather than added to the old sum.
	 */
	public void tijds(final Object nbds) {

		// xxbj18 is made visible before the request; adddasls passes "8" to it again if the list
		// turns out empty or fails.
		st.xxbj(R.id.xxbj18).kjd("0");
		gj.xc(new Thread() {
			@Override
			public void run() {
				if (main.network_security())return;
				try {
				String ci = sj.hqtz("key");
				// nbds is appended as typed in the reward box, with no numeric check in this
				// method.
				String fullUrl = wj.dqwb("$Appurl.txt") + "/api/ds.html?tid=" + ci + "&gold=" + nbds;
				wl.hq(fullUrl, null, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
				gj.jmxc(new Runnable() {
					@Override
					public void run() {
						dsgold = 0;
						adddasls();
					}
				});
				} catch (Throwable e) {}
			}
		});

	}

	/**
	 * Horizontal, non-reversed LinearLayoutManager for the reward list; adddasls calls it after
	 * each load.
	 */
	public void jzdslb() {
		lb.st.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
	}

	/**
	 * Reloads the reward list. It empties the adapter when it has rows, reads gold.txt for the
	 * thread, adds one row per line whose ds and name are present, and adds each amount to dsgold.
	 * The summary counts lines, not rows added.
	 */
	public void adddasls() {
		lb = st.v7lb(R.id.v7lb2);
		jd = st.tdt(R.id.tdt1).st;
		lb.st.setNestedScrollingEnabled(false);
		final v7lb.UserAdapter dashangadpter = lb.v7lbspq(dashanglist.class, R.layout.dashanglist);
		// zs() counts the rows, so an empty adapter skips the sc() and sx() pair.
		if (dashangadpter.zs() > 0) {
			dashangadpter.sc();
			dashangadpter.sx();
		}

		gj.xc(new Thread() {
			@Override
			public void run() {
				if (main.network_security())return;
				try {
				String a0 = sj.hqtz("key");
				String fullUrl = wj.dqwb("$Appurl.txt") + "/fold/" + a0 + "/gold.txt";

				String f = wl.hq(fullUrl, "utf-8");


				String replace = zf.qctwkg(f);


				// Example: "{a}[bob](10)\n{b}[amy](5)" gives two lines, two rows and raises dsgold
				// by 15. A line whose ds or name compares equal to null adds neither row nor
				// amount, yet still counts in length.
				String[] lines = zf.fg(replace, "\n");
				final int length = lines.length;
				// each line holds {...}[...](amount)
				for (String line : lines) {
					String ds = zf.qc(line, "{", "}");
					String name = zf.qc(line, "[", "]");
					String dsze = zf.qc(line, "(", ")");
					int dszes = sj.zh(dsze).zint(0);
					// -1 is a data slot and tx1 and wb1 are view ids, so ds is kept as row data,
					// name goes to tx1 and the amount text to wb1.
					int[] idxz = {-1, R.id.tx1, R.id.wb1};
					String[] dsArr = {ds, name, dsze};
					if (!zf.dy(ds, null) && !zf.dy(name, null)) {
						dsgold += dszes;
						dashangadpter.j(idxz, dsArr);
					}
				}
				gj.jmxc(new Runnable() {
					@Override
					public void run() {
						// Example: three lines with amounts 10, 5 and 0, starting from dsgold 0,
						// produce "3次打赏,共(15)沐享" in coloured HTML.
						if (length > 0) {
							st.xxbj(R.id.xxbj18).kjd("0");
							st.wb(R.id.wb12).zfhtml("<font color=\"#03A9F4\">" + length + "</font>次打赏,共(<font color=\"#F4511E\">" + dsgold + "</font>)沐享");
						} else {
							st.xxbj(R.id.xxbj18).kjd("8");
							st.wb(R.id.wb12).zf("打赏我，更有动力哟~");
						}
						dashangadpter.sx();
						jzdslb();
					}
				});
				} catch (Throwable e) {
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							st.xxbj(R.id.xxbj18).kjd("8");
						}
					});
				}
			}
		});
	}

	/*
	 * Thread actions: 0 report, 1 reward, 2 lock/unlock, 3 board top,
	 * 4 site-wide top, 5 edit, 6 seal menu, 7 delete.
	 */
	public void gltz(final int id)
	{
		// Every moderation request below carries the same header string: pairs written as
		// Name=value and separated by "||", built once from the base URL and tid.
		final String tid=sj.hqtz("key");
		final String ud=wj.dqwb("$Appurl.txt");
		final String fi="Referer="+ud+"/?t/"+tid+".html";
		final String f1="User-Agent=jmbbs||X-Requested-With=XMLHttpRequest||Origin="+ud+"||Sec-Fetch-Site=same-origin||Sec-Fetch-Mode=cors||Sec-Fetch-Dest=empty||Referer="+fi;
		if (id == 0)
		{
			// The thread id is handed to gj.tz for "jbtz" under the name tid.
			final String[] 说 = new String[] {"tid"};
			final String[] 值 =new String[] {tid};
			gj.tz("jbtz",说,值);
		}
		else if (id == 1)
		{
			// The amount typed into bjk1 of the dashang layout is sent to aReward with the author
			// uid. When success is "true", tijds records it and reloads the reward list; otherwise
			// the server msg is shown, or the connection text when the response is null.
			final xxbj xxbj=st.xxbj();
			xxbj.jm(new Class[]{dashang.class},new int[]{R.layout.dashang});
			st.tc(null, "打赏楼主", xxbj, "确定打赏", "取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface h1, int h2)
					{
						final String bjknr=st.bjk(xxbj,R.id.bjk1).zf();
						gj.xc(new Thread(){
								@Override
								public void run()
								{
									if (main.network_security())return;
									final String b1=wj.dqwb("$Appurl.txt") + "/?Thread/aReward.html";
									final String a1="id=" +tduid;
									final String a2="&num="+bjknr;
									final String[] a3={a1,a2};
									final String h = wl.hq(b1, a3, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
									final zf.json json= zf.json(h);
									final JSONObject obj= json.json;
									final Object h1=json.hq(obj,"success");
									final Object msg=json.hq(obj,"msg");
									gj.jmxc(new Runnable(){
											@Override
											public void run()
											{
												if(zf.dy(h1, "true"))
												{
													tijds(bjknr);
													gj.ts(msg);
												}
												else
												{
													if(zf.dy(h, null))
														gj.ts("打赏失败,服务器链接失败");
													else
														gj.ts(msg);
												}
											}});
								}});
					}}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface p1, int p2)
					{
					}
				});
		}
		else if (id == 2)
		{
			 // The first button sends state=0, the second state=1, and the third does nothing.
			 // Neither path changes suodin, so the lock state on screen stays as it was until the
			 // thread is reloaded.
			 st.tc(null, "提示", "你或许需要?", "锁定帖子", "取消锁定", "取消操作",
				new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface p1, int p2)
					{
						gj.xc(new Thread(){
								@Override
								public void run(){
									if (main.network_security())return;
									try
									{
										final String[] a=new String[]{"id="+tid,"state=0"};
										final String s1= wj.dqwb("$Appurl.txt") + "/?s=thread/set_state";
										final String h = wl.hq(s1, a ,"utf-8", null, true,f1,20000, 20000, null);
										final zf.json nc= zf.json(h);
										final JSONObject ntjo= nc.json;
										final Object tiao=nc.hq(ntjo,"error");
										final Object info=nc.hq(ntjo,"info");
										gj.jmxc(new Runnable(){
												@Override
												public void run(){
													// Every moderation reply follows one rule: error
													// true shows info; otherwise a null response shows
													// the connection text and any other response shows
													// info.
													if(zf.dy(tiao,true)){
														gj.ts(info);
													}else{
														if(zf.dy(h,null)){
															gj.ts("服务器连接失败,请稍候再试");
														}else{
															gj.ts(info);
														}
													}
												}});
									}catch (Throwable e){}
								}});
					}
				},
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface p1, int p2)
					{
						gj.xc(new Thread(){
								@Override
								public void run(){
									if (main.network_security())return;
									try
									{
										final String[] a=new String[]{"id="+tid,"state=1"};
										final String s1= wj.dqwb("$Appurl.txt") + "/?s=thread/set_state";
										final String h = wl.hq(s1, a ,"utf-8", null, true,f1,20000, 20000, null);
										final zf.json nc= zf.json(h);
										final JSONObject ntjo= nc.json;
										final Object tiao=nc.hq(ntjo,"error");
										final Object info=nc.hq(ntjo,"info");
										gj.jmxc(new Runnable(){
												@Override
												public void run(){
													if(zf.dy(tiao,true)){
														gj.ts(info);
													}else{
														if(zf.dy(h,null)){
															gj.ts("服务器连接失败,请稍候再试");
														}else{
															gj.ts(info);
														}
													}
												}});
									}catch (Throwable e){}
								}});
				}},
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface p1, int p2)
					{

					}
				});
		}
		else if (id == 3)
		{
			// Board-level top: top=1, sent with type on by the first button and type off by the
			// second.
			st.tc(null, "提示", "你或许需要?", "板块顶置", "取消顶置", "取消操作",
				new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface p1, int p2)
					{
						gj.xc(new Thread(){
								@Override
								public void run(){
									if (main.network_security())return;
									try
									{
										final String[] a=new String[]{"id="+tid,"type=on","top=1"};
										final String s1= wj.dqwb("$Appurl.txt") + "/?s=thread/top";
										final String h = wl.hq(s1, a ,"utf-8", null, true,f1,20000, 20000, null);
										final zf.json nc= zf.json(h);
										final JSONObject ntjo= nc.json;
										final Object tiao=nc.hq(ntjo,"error");
										final Object info=nc.hq(ntjo,"info");
										gj.jmxc(new Runnable(){
												@Override
												public void run(){
													if(zf.dy(tiao,true)){
														gj.ts(info);
													}else{
														if(zf.dy(h,null)){
															gj.ts("服务器连接失败,请稍候再试");
														}else{
															gj.ts(info);
														}
													}
												}});
									}catch (Throwable e){}
								}});
					}
				},
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface p1, int p2)
					{
						gj.xc(new Thread(){
								@Override
								public void run(){
									if (main.network_security())return;
									try
									{
										final String[] a=new String[]{"id="+tid,"type=off","top=1"};
										final String s1= wj.dqwb("$Appurl.txt") + "/?s=thread/top";
										final String h = wl.hq(s1, a ,"utf-8", null, true,f1,20000, 20000, null);
										final zf.json nc= zf.json(h);
										final JSONObject ntjo= nc.json;
										final Object tiao=nc.hq(ntjo,"error");
										final Object info=nc.hq(ntjo,"info");
										gj.jmxc(new Runnable(){
												@Override
												public void run(){
													if(zf.dy(tiao,true)){
														gj.ts(info);
													}else{
														if(zf.dy(h,null)){
															gj.ts("服务器连接失败,请稍候再试");
														}else{
															gj.ts(info);
														}
													}
												}});
									}catch (Throwable e){}
								}});
				}},
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface p1, int p2)
					{

					}
				});
		}
		else if (id == 4)
		{
			// Site-wide top: top=2, sent with type on by the first button and type off by the
			// second.
			st.tc(null, "提示", "你或许需要?", "全站顶置", "取消顶置", "取消操作",
				new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface p1, int p2)
					{
						gj.xc(new Thread(){
								@Override
								public void run(){
									if (main.network_security())return;
									try
									{
										final String[] a=new String[]{"id="+tid,"type=on","top=2"};
										final String s1= wj.dqwb("$Appurl.txt") + "/?s=thread/top";
										final String h = wl.hq(s1, a ,"utf-8", null, true,f1,20000, 20000, null);
										final zf.json nc= zf.json(h);
										final JSONObject ntjo= nc.json;
										final Object tiao=nc.hq(ntjo,"error");
										final Object info=nc.hq(ntjo,"info");
										gj.jmxc(new Runnable(){
												@Override
												public void run(){
													if(zf.dy(tiao,true)){
														gj.ts(info);
													}else{
														if(zf.dy(h,null)){
															gj.ts("服务器连接失败,请稍候再试");
														}else{
															gj.ts(info);
														}
													}
												}});
									}catch (Throwable e){}
								}});
					}
				},
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface p1, int p2)
					{
						gj.xc(new Thread(){
								@Override
								public void run(){
									if (main.network_security())return;
									try
									{
										final String[] a=new String[]{"id="+tid,"type=off","top=2"};
										final String s1= wj.dqwb("$Appurl.txt") + "/?s=thread/top";
										final String h = wl.hq(s1, a ,"utf-8", null, true,f1,20000, 20000, null);
										final zf.json nc= zf.json(h);
										final JSONObject ntjo= nc.json;
										final Object tiao=nc.hq(ntjo,"error");
										final Object info=nc.hq(ntjo,"info");
										gj.jmxc(new Runnable(){
												@Override
												public void run(){
													if(zf.dy(tiao,true)){
														gj.ts(info);
													}else{
														if(zf.dy(h,null)){
															gj.ts("服务器连接失败,请稍候再试");
														}else{
															gj.ts(info);
														}
													}
												}});
									}catch (Throwable e){}
								}});
					}},
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface p1, int p2)
					{

					}
				});
		}
		else if (id == 5)
		{
			gj.tz(bdbj.class);
		}
		else if (id == 6)
		{
			// Changes the DialogX global style to MIUI for every later dialog; __layoutIsLoaded
			// set MaterialStyle only once, at start.
			DialogX.globalStyle = MIUIStyle.style(); 
			 ArrayList<CharSequence> list = new ArrayList<>();
			// List position is the stamp type sent by yzsz: position 0 (普通) sends type 0 and
			// position 9 (版主推荐) sends type 9.
			list.add("普通");
			list.add("精华(首页)");
			list.add("热帖");
			list.add("美图");
			list.add("优秀");
			list.add("推荐(首页)");
			list.add("原创");
			list.add("爆料");
			list.add("版主认证");
			list.add("版主推荐");
			BottomMenu.show(list).
				setTitle("印章设置").
				setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {

					@Override
					public void onOneItemSelect(BottomMenu dialog, CharSequence text, int position, boolean isSelected) {
						// The pick is only remembered here; nothing is sent until 确定 passes texttt
						// and ii to yzsz.
						ii=position;
						texttt=text;
					}
				}).setCancelButton("确定", new OnDialogButtonClickListener<BottomDialog>() {
						@Override
						public boolean onClick(BottomDialog baseDialog, View v) {
							yzsz(texttt,ii);
							return false;
						}
					}).setSelection(ii);
		}
		else if (id == 7)
		{
			// The reason typed into bjk1 of the scly layout is sent as scly together with the
			// thread id.
			final xxbj xxbj=st.xxbj();
			xxbj.jm(new Class[]{scly.class},new int[]{R.layout.scly});
			st.tc(null, "删除操作提示\n是否确认当前操作?", xxbj, "确定删除", "取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface h1, int h2)
					{
						final String bjknr=st.bjk(xxbj,R.id.bjk1).zf();
						gj.xc(new Thread(){
								@Override
								public void run()
								{
									if (main.network_security())return;
									try
									{
										final String[] a=new String[]{"id="+tid,"scly="+bjknr};
										final String s1= wj.dqwb("$Appurl.txt") + "/?s=thread/del";
										final String h = wl.hq(s1, a ,"utf-8", null, true,f1,20000, 20000, null);
										final zf.json nc= zf.json(h);
										final JSONObject ntjo= nc.json;
										final Object tiao=nc.hq(ntjo,"error");
										final Object info=nc.hq(ntjo,"info");
										gj.jmxc(new Runnable(){
												@Override
												public void run(){
													if(zf.dy(tiao,true)){
														gj.ts(info);
													}else{
														if(zf.dy(h,null)){
															gj.ts("服务器连接失败,请稍候再试");
														}else{
															gj.ts(info);
														}
													}
												}});
									}catch (Throwable e){}
								}});
					}}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface p1, int p2)
					{
					}
				});
		}
	}
	/**
	 * Confirms, then sends stamp type id for the thread to the stamp URL. titleText is used only
	 * in the question, and a null label is shown as 普通 while id is sent unchanged.
	 */
	public void yzsz(CharSequence titleText, final int id){
			CharSequence sz = titleText;
			if (zf.dy(titleText,null)) sz="普通";
			final String key = sj.hqtz("key");
			String Referer = "Referer=" +  wj.dqwb("$Appurl.txt") +"/?t/"+key+".html";
			// Same header scheme as gltz, with the Referer pointing at the thread page.
			final String header = "User-Agent=jmbbs||X-Requested-With=XMLHttpRequest||Origin="+ wj.dqwb("$Appurl.txt") +"||Sec-Fetch-Site=same-origin||Sec-Fetch-Mode=cors||Sec-Fetch-Dest=empty||"+Referer;
			st.tc(null, "操作提示", "是否将该帖设置为:"+sz, "确定操作", "取消",
			                new DialogInterface.OnClickListener(){//给上面第一个按钮添加单击事件
								@Override
								public void onClick(DialogInterface dialog, int which) {
				 //开始设置...				                
				 gj.xc(new Thread() {
                        public  void run() {                           
                            if (main.network_security()) return;
                            try {
                            	
                               String[] args = {"tid="+key,"type=" + id};
                               String url = wj.dqwb("$Appurl.txt") + "/?s=plugins/stamp";
							   final String dat = wl.hq(url,args,"utf-8",null,true,header,20000,20000,null);
							   final zf.json jom = zf.json(dat);
							   final JSONObject json = jom.json;
							   final Object error = jom.hq(json,"error");
							   final Object info = jom.hq(json,"info");
					
							   gj.jmxc(new Runnable() {
										@Override
										public void run() {						
										// error true shows info; otherwise a null response shows
										// the connection text and any other response shows info.
										if (zf.dy(error,true))gj.ts(info);
								        else if (zf.dy(dat,null))gj.ts("服务器连接失败,请稍候再试");
										else gj.ts(info);
									    }
						        	});
						   
							} catch (Throwable e) {                         
                            }
                        }
                    });
			}
			 },			                
			                new DialogInterface.OnClickListener(){//给上面第二个按钮添加单击事件
								@Override
								public void onClick(DialogInterface dialog, int which) {
										  }
							   
							  });
		}
		/**
		 * Fills the page compose sheet bound to tcff with the emotion strip, image attach and
		 * cancel, friend mentions and the send button. When main.sfdl is not "s", only the login
		 * message appears and the sheet stays unbound.
		 */
		public void posttc (View v,final BottomDialog tcff){
		  if (!zf.dy(main.sfdl, "s")){
              gj.ts("Failure NO 未登录 ！");
        }else{
           
              //初始化列表
              final View view = v;
              v7lb.UserAdapter adpter = st.v7lb(view,R.id.v7lb1).v7lbspq(postlist_emio.class,R.layout.postlist_emio);
              v7lb v7lb = st.v7lb(view,R.id.v7lb1);
           	  LinearLayoutManager linearLayoutManager = new LinearLayoutManager(lei);     
              linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//修改布局为横向模式
              v7lb.st.setLayoutManager(linearLayoutManager);//设置为横向布局
              final bjk editor = st.bjk(view,R.id.bjk1);
              edit = editor.st;
              contents = st.bjk(view,R.id.bjk1);
              //初始化表情
              int[] emios = new int[158]; 
              for (int i = 0; i < 158 ;i++) {
                  int i2 = i + 1;
                  String emio = "write_face_" + i2;
                  emios[i] = lei.getResources().getIdentifier(emio, "mipmap", lei.getPackageName());
              }
              for (int i = 0; i < 158 ;i++) {
                  int i2 = i + 1;
                  String emio = "write_face_" + i2;
                  if (i >= 0 && i <= 27){//显示
                        adpter.j(new int[]{R.id.wb1,R.id.wb2},new String[]{sj.zh(emios[i]).zstring(),emio});
                     }
              }
              adpter.sx();
              //初始化变量
              final String user = wj.dqwb("$wdgid.txt");
              // Integer.parseInt throws when wdgid.txt is not a plain number, and then none of the
              // handlers below get attached.
              int userid = Integer.parseInt(user);
              final String username = wj.dqwb("$user.txt");
              	
              final String key = sj.hqtz("key");
              // Kept in fields because postupload, called later from the picker callback, shows
              // the picked file in tx5 and xxbj3.
              tx5 = st.tx(view,R.id.tx5);
              xxbj3= st.xxbj(view,R.id.xxbj3);
            
              //取消发送图片
              final tx sendtxt = st.tx(view,R.id.tx6);
              // Cancelling only hides the preview and empties image; a file already uploaded stays
              // on the server.
              sendtxt.sj.dj(new View.OnClickListener(){
                         @Override
                         public void onClick(View view){
                         	  xxbj3.kjd("8");
                         	  image = "";
                         }
                     });
             
              tx send = st.tx(view,R.id.tx4);
              
              // Allows one pick; the first path goes to postupload, which uploads it and stores
              // the server path in image. An empty result would make li.get(0) throw.
              send.sj.dj(new View.OnClickListener(){//相册选择
                            @Override
                            public void onClick(View view){         
                			final ArrayList<String> li = new ArrayList<String>();
                            ImagePicker.withMulti(new RedBookPresenter()) 
                                    .setMaxCount(1)  //设置最多选择的数量
                                    .setColumnCount(4) //设置每行显示的列数
                                    .mimeTypes(MimeType.ofAll())//设置支持的类型 图片 视频  or all
                                    .filterMimeTypes(MimeType.MP4)//过滤type，同上，list型参数
                                    .showCamera(true) //显示拍照入口
                                    .setPreview(true) //开启预览
                                    .setPreviewVideo(false)//关闭视频预览
                                    .setVideoSinglePick(true)//视频类型是否为单选
                                    .setSinglePickImageOrVideoType(true)//设置单选图片或视频类型，保证要么只能选图片，要么只能选视频
                                    .setSinglePickWithAutoComplete(false)//单选时是否开启自动完成并返回
                                    .setOriginal(true) //设置原图按钮是否可用
                                    .setDefaultOriginal(false)//是否默认选中原图
                                    .setSelectMode(0)//设置选择模式（多选/单选）
                                    .setMaxVideoDuration(1200000L) //设置视频选择的最大时长
                                    .setMinVideoDuration(6000L)//设置视频选择的最小时长
                                    .setLastImageList(null) //设置上次选中的集合 List<ImageItem>
                                    .setShieldList(null) //设置不能选择的图片或者视频的数据集合
                                    .pick(lei, new OnImagePickCompleteListener() {
                                        @Override
                                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                                            for(int i=0;i<items.size();i++){ //收集所有选中的item路径
                                                ImageItem item = items.get(i);
                                                li.add(item.getPath());
                                            }
                                            postupload(li.get(0));
                                        }
                                    });
                            }
                        });
				//艾特好友
				bjk1 = st.bjk(view, R.id.bjk1);
				// The watcher stores the text and selection after every edit, so the mention
				// insert knows where the cursor was before the friend menu opened.
				bjk1.sj.wbgx(new TextWatcher() {

					@Override
					public void afterTextChanged(Editable s) {
					    bjk1gbwz = bjk1.xzwzjw();
						bjk1kswz = bjk1.xzwzks();
						bjk1nr = String.valueOf(s);
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}
				});
              tx Uim = st.tx(view,R.id.tx1);
              // Loads the friend list behind a non-cancelable spinner dialog, then shows a
              // multi-choice menu whose confirmed names are spliced into bjk1 at the cursor.
              Uim.sj.dj(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
								//加载弹窗
								xxbj loading = st.xxbj();
								loading.jm(new Class[]{jiazai.class}, new int[]{R.layout.jiazai});
								tc2 = st.tc(null, "提示", loading);
								st.wb(loading, R.id.wb1);
								tx loadingIcon = st.tx(loading, R.id.tx1);
								gj.dh anim = gj.dh();
								// One turn rotates 0 to 720 degrees over 3000 ms, and the end
								// listener starts another while dhjt is true. This handler does
								// not set dhjt, so the spin goes on only if it is still true from
								// earlier.
								xz = anim.dl(loadingIcon, "rotation", new int[]{0, 720});
								xz.cxsc(3000);
								xz.ks();
								//动画结束后继续旋转，直到好友列表加载完毕
								xz.dhjtsj(new Animator.AnimatorListener() {
									@Override
									public void onAnimationEnd(Animator animation) {
										if (dhjt) {
											xz.ks();
											return;
										}
										xz.qx();
									}

									@Override
									public void onAnimationCancel(Animator animation) {
									}

									@Override
									public void onAnimationRepeat(Animator animation) {
									}

									@Override
									public void onAnimationStart(Animator animation) {
									}
								});
								tc2.setCancelable(false);
								tc2.setCanceledOnTouchOutside(false);
								final ArrayList friends = new ArrayList();
								gj.xc(new Thread() {
									@Override
									public void run() {
										if (main.network_security())
											return;
										wj.dqwb("$user.txt");
										String[] args = {"user="};
										String url = wj.dqwb("$Appurl.txt") + "/?s=Friend/friend_list";
										String dat = wl.hq(url, args, "utf-8", null, true,
												"User-Agent=jmbbs||X-Requested-With=XML.HttpRequest", 50000, 50000, null);
										// Only a non-null response without the 未登录 text is parsed;
										// anything else falls through to the dismiss at the
										// bottom.
										if (!zf.cz(dat, "未登录") && !zf.dy(dat, null)) {
											try {
												zf.json jom = zf.json(dat);
												JSONObject json = jom.json;
												// Entries are fetched with indices 1 to cd rather
												// than 0 to cd-1; for cd 3 the loop asks for 1, 2
												// and 3.
												int cd = jom.cd(json);
												atsl = 0;
												while (cd > 0) {
													atsl = atsl + 1;
													cd--;
													JSONObject item = jom.dx(json, atsl);
													Object state = jom.hq(item, "state");
													String name = String.valueOf(jom.hq(item, "user"));
													//只列出状态为 1 或 2 的好友
													if (!zf.dy(state, "1") && !zf.dy(state, "2")) {
														continue;
													}
													friends.add(name);
												}
												gj.jmxc(new Runnable() {
													@Override
													public void run() {
														// dhjt false lets the spinner stop at the end of its
														// current turn.
														dhjt = false;
														tc2.dismiss();
														BottomMenu.show(friends)
																.setMessage("@好友发布成功会通知好友")
																.setTitle("选择好友")
																.setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
																	@Override
																	public void onMultiItemSelect(BottomMenu menu, CharSequence[] names, int[] selected) {
																		// Rebuilt from scratch on each change: ticked names
																		// a and b give " @a @b".
																		munr = "";
																		for (CharSequence n : names) {
																			munr = munr + " @" + n;
																		}
																		seii = selected;
																	}
																}).setCancelButton("确定", new OnDialogButtonClickListener<BottomDialog>() {
																	@Override
																	public boolean onClick(BottomDialog dialog, View v) {
																		PopTip.show("已选择：" + munr);
																		//在光标处插入所选好友
																		bjk1nr = bjk1.zf();
																		bjk1.xzwz(bjk1gbwz);
																		String s = bjk1nr.substring(0, bjk1gbwz) + munr + bjk1nr.substring(bjk1gbwz);
																		bjk1.st.setText(s);
																		munr = "";
																		bjk1nr = "";
																		seii = null;
																		return false;
																	}
																}).setSelection(seii);
													}
												});
											} catch (Throwable e) {
												gj.jmxc(new Runnable() {
													@Override
													public void run() {
														tc2.dismiss();
														dhjt = false;
													}
												});
											}
											// Returning here keeps the fallback dismiss below from
											// running as well after a parsed response.
											return;
										}
										gj.jmxc(new Runnable() {
											@Override
											public void run() {
												tc2.dismiss();
												dhjt = false;
											}
										});
									}
								});
			
								}
							});
              
              //发送事件
              wb contents = st.wb(view,R.id.wb2);
              // Send: newlines become <br>, a null image becomes "", and id, content and img go to
              // the post URL. On 发表成功 the reply gate is lifted on screen, the pay gate stays when
              // goldshow is "false", the list returns to sort "f" on page 1 and the sheet closes.
              contents.sj.dj(new View.OnClickListener(){    
              //点击确定事件
              
                    @Override
                    public void onClick(View view){
                    	gj.xc(new Thread() {
							@Override
							public void run() {
								if (main.network_security())
									return;
  						
                            String txtcontents = editor.zf();
	    
                            txtcontents = zf.th(txtcontents,"\n","<br>");
                            if (zf.dy(image,null) || zf.dy(image,"")){
                             image = "";
	                      	}
                            String url = wj.dqwb("$Appurl.txt") +"/api/post.html/multipart/form-data";
                            String[] args = {"id="+key,"content="+txtcontents,"img="+image};
                            final String dat = wl.hq(url,args,"utf-8",null,true);
                            try {
                            final zf.json jso = zf.json(dat);
							final JSONObject json = jso.json;
                            final Object msg = jso.hq(json,"msg");
                            final String msgs = String.valueOf(msg);
                            gj.jmxc(new Runnable() {
					                    @Override
					                    public void run() {
					                        if (zf.cz(msgs,"发表成功")) {
   					                        		
                        	                final llq huif = st.llq(R.id.llq1);
                        	                final xxbj contes = st.xxbj(R.id.xxbj7);
                        	                // A posted comment counts as a reply, so only the paid
                        	                // gate is kept here; a reply-gated body is revealed.
                        	                if(zf.dy(goldshow,"false")) {
									
                        	                   st.wb(R.id.wb18).zfhtml("内容你需要付费可见<font color=#1E90FF> (点击购买) </font>售价："+gold+" 沐享");
                        	                   contes.kjd("8");
                        	                   st.xxbj(R.id.xxbj26).kjd("0");
						                       huif.kjd("8");
						                       st.xxbj(R.id.xxbj24).kjd("0");
                        	                } else {
             	                        		st.xxbj(R.id.xxbj26).kjd("8");
                        	                    huif.kjd("0");
                        	                    contes.kjd("8");
						                        st.xxbj(R.id.xxbj24).kjd("0");
                        	                }
                        	                    PopTip.show(msgs).iconSuccess();
                        	                	plzfxq="f";  
                        	                	// sc() on the adapter and page 1 come before posthq,
                        	                	// matching every other reload path.
                        	                	v7lbspq.sc();
                        	                	page = 1;
                          	                	posthq(sl);
                        	                	tcff.dismiss();
          
                               } else if (zf.dy(msgs,null)) {
						           PopTip.show("无法连接网络").iconError();
    			         		} else {
					               PopTip.show(msgs).iconError();
					      	    }
						
							}
        	                 });
     
                         } catch (Throwable e) {
						     gj.sc(e);
					    }
                   }
               });
    }
});
		}
   }

	/**
	 * Sets up a comment list inside view. Its refresh layout replaces sl and its adapter replaces
	 * v7lbspq, so posthq and the sort tabs then act on this list. A pull-down restarts at page 1;
	 * load-more asks for page as it stands.
	 */
	public void postlist(View view){
		sl = st.st(view, R.id.v1);

		ClassicsFooter footer=new ClassicsFooter(this);
		footer.setSpinnerStyle(SpinnerStyle.Scale);
		footer.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
		//设置footer的主题颜色
		sl.setRefreshFooter(footer);
		sl.setRefreshHeader(new ClassicsHeader(this));
		// Auto load-more is on only around autoRefresh and is switched off afterwards, so later
		// pages need an explicit pull-up.
		sl.setEnableAutoLoadMore(true);
		//自动刷新
		sl.autoRefresh();
		//关闭自动加载更多
		sl.setEnableAutoLoadMore(false);
		sl.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout layout) {
				v7lbspq.sc();
				page=1;
				posthq(sl);
			}
		});
		sl.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout layout) {
				posthq(sl);
			}
		});
		// Same avatar rule as onCreate: a local user.png takes precedence over the avatar.txt URL.
		if (wj.cz("$avatar.txt")) {
			if (wj.cz("$user.png")) {
				st.tx(view, R.id.tx11).tx("$user.png");
			} else {
				String p = wj.dqwb("$avatar.txt");
				Glide.with(lei).load(p).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(view, R.id.tx11).st);
			}
		}
		st.wb(view, R.id.wb1).zfhtml("评论(<font color=#000000>" + postsl + "</font>)");
		// xxbj5 opens the post layout in a bottom sheet filled by posttc.
		st.xxbj(view, R.id.xxbj5).sj.dj(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BottomDialog.show(new OnBindView<BottomDialog>(R.layout.post) {
					@Override
					public void onBind(BottomDialog dialog, View v) {
						posttc(v, dialog);
					}
				});
			}
		});
		RecyclerView recyclerView = st.v7lb(view, R.id.v7lb1).st;
		// Row binder. The negative keys are data slots filled by posthq, and the local names do
		// not match them: uid holds slot -12 (reply count), sm -520 (body image URL), ljuid -14
		// (commenter uid), color -11 (group colour), louid -15 (is_top), status -1618 (gid).
		v7lbspq = st.v7lb(view, R.id.v7lb1).v7lbspq(pinglunliebiao.class, R.layout.pinglunliebiao, new v7lb.OnUserAdapterView() {

			@Override
			public void getView(v7lb.UserAdapter ada, int position, View v) {
				sj.lb st$lb = sj.lb(v);
				String tx = String.valueOf(st$lb.lbcfsj(-1));
				// parseInt on the numeric slots throws for a null or non-numeric value, such as an
				// is_top that is not a number, ending the bind of this row.
				int lv = Integer.parseInt(String.valueOf(st$lb.lbcfsj(-2)));
				int xb = Integer.parseInt(String.valueOf(st$lb.lbcfsj(-3)));
				int uid = Integer.parseInt(String.valueOf(st$lb.lbcfsj(-12)));
				String sm = String.valueOf(st$lb.lbcfsj(-520));
				int ljuid = Integer.parseInt(String.valueOf(st$lb.lbcfsj(-14)));
				String color = String.valueOf(st$lb.lbcfsj(-11));
				Object pid = st$lb.lbcfsj(-66);
				int louid = Integer.parseInt(String.valueOf(st$lb.lbcfsj(-15)));
				Object medalList = st$lb.lbcfsj(-999);
				int status = Integer.parseInt(String.valueOf(st$lb.lbcfsj(-1618)));
				// Group ids 5, 1 and 17 get the red name, the same set as the thread author.
				if (status==5 || status==1 || status==17) {
				st.wb(v, R.id.wb3).zfys("#ffea022c");
				} else {
				st.wb(v, R.id.wb3).zfys("#686868");
				}
				kp kp16 = st.kp(v, R.id.kp2);
				kp kp = st.kp(v, R.id.kp10);
				tx tx6 = st.tx(v, R.id.tx9);
				xxbj xxbj27 = st.xxbj(v, R.id.xxbj10);
				final kp lou = st.kp(v, R.id.kp3);
				xdbj xdbj21 = st.xdbj(v, R.id.xdbj4);
				xdbj xdbj61 = st.xdbj(v, R.id.xdbj6);
				// Hands this row's pid to gj.tz for "hfuxq" under the name pid.
				xdbj61.sj.dj(new View.OnClickListener() {
					@Override
					public void onClick(View view1) {
						gj.tz("hfuxq", new String[]{"pid"}, new Object[]{pid});
					}
				});
				v7lb v7lb = st.v7lb(v, R.id.v7lb1);
				// Same medal rules as the thread header: hidden for null, "null" or "[]", and a
				// malformed entry drops the rest.
				if (zf.dy(medalList, null) || zf.dy(medalList, "null") || zf.dy(medalList, "[]")) {
				v7lb.kjd("8");
				} else {
				v7lb.kjd("0");
				v7lb.UserAdapter medalsada = v7lb.v7lbspq(medals.class, R.layout.medals, new v7lb.OnUserAdapterView() {
					@Override
					public void getView(v7lb.UserAdapter a, int p, View item) {
						sj.lb st$lb = sj.lb(item);
						String tx2 = String.valueOf(st$lb.lbcfsj(-1));
						Glide.with(item).load(tx2).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(item, R.id.tx1).st);
					}
				});
				// 勋章格式: [图片,名称];[图片,名称]
				try {
					for (String wd : zf.fg(medalList, ";")) {
						String zww = zf.qc(wd, "[", "]");
						String[] fgarr = zf.fg(zww, ",");
						String t = fgarr[0];
						String name = fgarr[1];
						medalsada.j(new int[] {-1,-2},new String[]{t,name});
					}
					medalsada.sx();
				} catch (Throwable e) {
				}
				final GridLayoutManager manager = new GridLayoutManager(lei, 1);
				manager.setAutoMeasureEnabled(true);
				manager.setOrientation(GridLayoutManager.HORIZONTAL);
				v7lb.st.setLayoutManager(manager);
				}
				// A non-empty slot -520 is the image posthq took out of the body, shown in tx6.
				if (zf.dy(sm, null) || zf.dy(sm, "")) {
				st.tx(v, R.id.tx6).kjd("8");
				} else {
				Glide.with(v).load(sm).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(v, R.id.tx6).st);
				st.tx(v, R.id.tx6).kjd("0");
				}
				tx toptx = st.tx(v, R.id.toptx4);
				// is_top 1 shows the top tag.
				if (louid==1) {
				toptx.kjd("visible");
				} else {
				toptx.kjd("gone");
				}
				kp kp10 = st.kp(v, R.id.kp5);
				// Shows the author badge when the commenter uid equals the thread author tduid.
				if (ljuid==tduid) {
				kp10.kjd("visible");
				} else {
				kp10.kjd("gone");
				}
				// A reply count above 0 shows kp3, and 2 or more also shows xdbj4.
				if (uid>0) {
				lou.kjd("0");
				if (uid>=2) {
				xdbj21.kjd("0");
				} else {
				xdbj21.kjd("8");
				}
				} else {
				lou.kjd("8");
				}
				if (zf.dy(color, null) || zf.dy(color, "")) {
				kp16.kpbjys("#ef6d11");
				} else {
				kp16.kpbjys(color);
				}
				if (xb==1) {
				tx6.tx(R.mipmap.nan_icon3);
				kp.kjd("0");
				kp.kpbjys("#333333");
				} else if (xb==2) {
				tx6.tx(R.mipmap.nv_icon3);
				kp.kjd("0");
				kp.kpbjys("#EB4F46");
				} else {
				kp.kjd("8");
				}
				if (lv>9) {
				st.tx(v, R.id.tx10).tx("@ic_lv9.png");
				} else {
				String lvimg = "@ic_lv" + lv + ".png";
				st.tx(v, R.id.tx10).tx(lvimg);
				}
				Glide.with(v).load(tx).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(v, R.id.tx1).st);
				final wb cw = st.wb(v, R.id.wb1);
				String mm = cw.zf();
				// 把 #[名称]# 替换成 mipmap 中的表情图片
				if (zf.cz(mm, "#[")) {
					try {
						SpannableString spannableString = new SpannableString(cw.zf());
						Pattern p = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)");
						Matcher m = p.matcher(cw.zf());
						while (m.find()) {
							String gr = m.group(0);
							String mipname = zf.qc(gr, "#[", "]#");
							Resources res = lei.getResources();
							Bitmap bitmap = BitmapFactory.decodeResource(res, res.getIdentifier(mipname, "mipmap", lei.getPackageName()));
							int width = bitmap.getWidth();
							int height = bitmap.getHeight();
							int bitmapy = 55;
							Matrix matrix = new Matrix();
							matrix.postScale((float) bitmapy / width, (float) bitmapy / height);
							Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
							ImageSpan imageSpan = new ImageSpan(lei, resizeBitmap);
							spannableString.setSpan(imageSpan, m.start(1), m.end(1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
						}
						cw.st.setText(spannableString);
					} catch (Throwable e) {
					}
				}
				// Reply to this comment: needs main.sfdl "s", then sends pid and the text
				// (newlines as <br>) to post_post. On 发表成功 the body is revealed and the list
				// reloads on sort "f", page 1; otherwise info is shown.
				xxbj27.sj.dj(new View.OnClickListener() {
					@Override
					public void onClick(View view1) {
					final String hfname = st.wb(v, R.id.wb3).zf();
					String sfdl = main.sfdl;
						if (!zf.dy(sfdl,"s")) {
							gj.ts("Failure NO 未登录 ！");
						} else {
							final View tc_view = View.inflate(lei, R.layout.tc_str, null);
							final AlertDialog dialog = st.tc(null, "回复:" + hfname, tc_view, "回复", "取消", 
							new DialogInterface.OnClickListener(){
								@Override
								public void onClick(DialogInterface dialog, int which) {
								String bjknr = st.bjk(tc_view, R.id.bjk1).zf();
								bjknr=zf.th(bjknr,"\n","<br>");
								final String newbjknr = bjknr;
								gj.xc(new Thread(new Runnable(){
										@Override
										public void run() {
											if (main.network_security()) {
												return;
											}
											try {
												String apiurl = wj.dqwb("$Appurl.txt")+"/api/post_post/multipart/form-data";
												String[] mult = new String[]{"pid="+String.valueOf(pid),"content="+newbjknr};
												String json = wl.hq(apiurl,mult,"utf-8",null,true,"X-UA-Compatible",20000,20000,null);
												zf.json js = zf.json(json);
												JSONObject ro =	js.json;
												final String msg = String.valueOf(js.hq(ro,"msg"));
												final String info = String.valueOf(js.hq(ro,"info"));
												if (zf.cz(msg,"发表成功")) {
													gj.jmxc(new Runnable() {
															@Override
															public void run(){
																llq llq0 = st.llq(R.id.llq1);
																xxbj klxxbj = st.xxbj(R.id.xxbj7);
																st.xxbj(R.id.xxbj26).kjd("8");
																llq0.kjd("0");
																klxxbj.kjd("8");
																PopTip.show(msg).iconSuccess();
																plzfxq="f";
																v7lbspq.sc();
																page=1;
																posthq(sl);
															}
														});

												} else {
													gj.jmxc(new Runnable() {
															@Override
															public void run(){
																PopTip.show(info).iconError();
															}
														});

												}
											} catch (Throwable e) {
											}
										}}));
								}
							},new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

								}
							});
							// These calls run after st.tc returns; AlertDialog.getButton gives
							// null until the dialog has been shown.
							st.bjk(tc_view, R.id.bjk1).tszf("请填写回复内容");
							dialog.setCancelable(false);
							dialog.getWindow().setBackgroundDrawableResource(R.drawable.tc_like);
							dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#ff008bff"));
							dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#A2A2A2"));
						}
					}
					});
			}
		});
		final kp zx = st.kp(view, R.id.kp16);
		final kp jl = st.kp(view, R.id.kp17);
		final kp rm = st.kp(view, R.id.kp18);
		final wb zxb = st.wb(view, R.id.wb22);
		final wb jlb = st.wb(view, R.id.wb23);
		final wb rmb = st.wb(view, R.id.wb24);
		View.OnClickListener dj;
		// Sort tabs: the picked one gets black text, "1dp" for yyzdgd and kpyydx and a white
		// background, the others grey text, "0dp" and #F4F4F4. "f" and "z" restart paging and
		// allow load-more again; "lou" loads its one page and marks no more data.
		zx.sj.dj(dj = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				zxb.zfys("#ff000000");
				zx.yyzdgd("1dp");
				zx.kpyydx("1dp");
				zx.kpbjys("#ffffffff");
				jlb.zfys("#A2A5AC");
				jl.yyzdgd("0dp");
				jl.kpyydx("0dp");
				jl.kpbjys("#F4F4F4");
				rmb.zfys("#A2A5AC");
				rm.yyzdgd("0dp");
				rm.kpyydx("0dp");
				rm.kpbjys("#F4F4F4");
				plzfxq = "f";
				v7lbspq.sc();
				page = 1;
				posthq(sl);
				sl.setNoMoreData(false);
			}
		});
		jl.sj.dj(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jlb.zfys("#ff000000");
				jl.yyzdgd("1dp");
				jl.kpyydx("1dp");
				jl.kpbjys("#ffffffff");
				zxb.zfys("#A2A5AC");
				zx.yyzdgd("0dp");
				zx.kpyydx("0dp");
				zx.kpbjys("#F4F4F4");
				rmb.zfys("#A2A5AC");
				rm.yyzdgd("0dp");
				rm.kpyydx("0dp");
				rm.kpbjys("#F4F4F4");
				v7lbspq.sc();
				page = 1;
				plzfxq = "z";
				posthq(sl);
				sl.setNoMoreData(false);
			}
		});
		rm.sj.dj(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rmb.zfys("#ff000000");
				rm.yyzdgd("1dp");
				rm.kpyydx("1dp");
				rm.kpbjys("#ffffffff");
				jlb.zfys("#A2A5AC");
				jl.yyzdgd("0dp");
				jl.kpyydx("0dp");
				jl.kpbjys("#F4F4F4");
				zxb.zfys("#A2A5AC");
				zx.yyzdgd("0dp");
				zx.kpyydx("0dp");
				zx.kpbjys("#F4F4F4");
				v7lbspq.sc();
				page = 1;
				plzfxq = "lou";
				posthq(sl);
				sl.finishLoadMoreWithNoMoreData();
			}
		});
	}

    /**
     * Fetches one comment page for the current plzfxq and page and hands every row to v7lbspq.j.
     * The Runnable then advances page, calls sx() and ends both states of sll. Callers wanting a
     * fresh list call sc() and set page to 1 first.
     */
    public void posthq(SmartRefreshLayout sll) {

        String tid = sj.hqtz("key");
        gj.xc(new Thread() {
            @Override
            public void run() {

                String tzxxnr = "";

                // Example: tid 42, page 3 and plzfxq "z" request
                // /popost_list/tid/42/pageid/3/type/z; "f" asks for type x, and any other value
                // for type lou on page 1.
                if(zf.dy(plzfxq,"z")){
                    urlll = wj.dqwb("$Appurl.txt") + "/api/popost_list/tid/" + tid + "/pageid/" + page + "/type/z";
                }else if(zf.dy(plzfxq,"f")){
                    urlll = wj.dqwb("$Appurl.txt") + "/api/popost_list/tid/" + tid + "/pageid/" + page + "/type/x";
                }else{
                    urlll = wj.dqwb("$Appurl.txt") + "/api/popost_list/tid/" + tid + "/pageid/1/type/lou";
                }

                tzxxnr = wl.hq(urlll,"utf-8");

                try {
                final zf.json json=zf.json(tzxxnr);

                JSONObject tispd=json.json;

                // A null response or the 不存在该主题 text leads to a message and gj.gb instead of rows.
                if(zf.dy(tzxxnr,null)){gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        gj.ts("数据加载失败");
                        gj.gb();
                    }
                });
                }else if(zf.cz(tispd,"不存在该主题")){gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        gj.ts("主题已被清理或还在审核，换一个试试吧~");
                        gj.gb();
                    }
                });
                }
                else{
                
                // Comments are the "评论" array, fetched with indices 0 to length-1.
                JSONArray plsj = json.dxlb(tispd,"评论");

                gj.sc(plsj);

                int plcd=json.cd(plsj); int pd=-1;

                while (plcd>0){pd++;plcd--;
                    JSONObject plsj1 = json.dx(plsj, pd);
                    Object oss1 = json.hq(plsj1,"content");
                    Object plls = json.hq(plsj1,"pid");
                    Object oss2 = json.hq(plsj1,"uid");
                    int oss4 = Integer.parseInt(String.valueOf(json.hq(plsj1,"lv")));
                    int sex = Integer.parseInt(String.valueOf(json.hq(plsj1,"sex")));
                    Object oss6 = json.hq(plsj1,"gname");
                    Object oss7 = json.hq(plsj1,"ysdm");
                    Object nicheng = json.hq(plsj1,"user");
                    Object plsj2 = json.hq(plsj1,"atime_str");
                    Object oss9 = json.hq(json.hq(plsj1,"avatar"),"a");
                    json.hq(plsj1,"key");
                    Object sfzd = json.hq(plsj1,"is_top");
                    int oss11 = Integer.parseInt(String.valueOf(json.hq(plsj1,"postsl")));
                    Object oss12 = json.hq(plsj1,"postslist");

                    Object goods = json.hq(plsj1,"goods");
                    Object nos = json.hq(plsj1,"nos");

                    Object floor = json.hq(plsj1,"floor");

                    Object gz = json.hq(plsj1,"medals");
                    Object isVip = json.hq(plsj1, "rz");int plzfxc=0;


                    Object gid = json.hq(plsj1, "gid");

                    // 没有头像框时，认证用户显示认证标记
                    plzfxc=Integer.parseInt(String.valueOf(json.hq(plsj1,"Avatarframe")));

                    // xszfxc stays "@null" unless there is no frame and rz is true or "true", in
                    // which case rz.jpg is used for the badge.
                    String xszfxc="@null";

                    if(plzfxc==0||zf.dy(plzfxc,"0")){
                        if(zf.dy(isVip,"true")||zf.dy(isVip,true)){xszfxc="@rz.jpg";}
                    }

                    plzfxc=Integer.parseInt(String.valueOf(json.hq(plsj1,"Avatarframe")));

                    // idd is the mipmap id of "k" plus the frame number; it stays 0 for frame 0
                    // and is 0 for an unknown name. It feeds dtt1.
                    String xszfxc1="k"+plzfxc; int idd=0;
                    if(plzfxc!=0){
                        idd = getResources().getIdentifier(xszfxc1, "mipmap", getPackageName());//mipmap为你存放图片的目录
                    }


                    // Keys and values pair by position, 25 of each. Negative keys are data slots
                    // read back by the row binders: -1618 gid, -999 medals, -520 image, -88 user,
                    // -15 is_top, -14 uid, -12 reply count, -11 group colour, -66 pid, -1 avatar,
                    // -2 level, -3 sex. Positive keys are view ids.
                    int[] td = new int[]{-1618, R.id.rztx17, R.id.dtt1, -999, -520, R.id.post1wb10, R.id.post2wb11, -88, -15, -14, -12, R.id.pltd, R.id.plnr1, R.id.plname1, R.id.plnr2, R.id.plname2, -11, R.id.wb5, -66, -1, -2, -3, R.id.wb3, R.id.wb4, R.id.wb1};

                    /*解析回复内容*/
                    String liaross;
                    String face1;
                    String liaross2;
                    String face2;

                    // When postsl > 0, postslist must split on "<br>" into at least two parts.
                    // Otherwise s1[1] throws, and the outer catch ends the whole page and finishes
                    // the refresh and load-more.
                    if (oss11 > 0) {

                        String[] s1 = zf.fg(oss12, "<br>");
                        liaross = zf.qc(s1[0], "【", "】");
                        face1 = zf.qc(s1[0], "{", "}");
                        
                        liaross2 = zf.qc(s1[1], "【", "】");
                        face2 = zf.qc(s1[1], "{", "}");
                    } else {
                        face1 = "";
                        face2 = "";
                        liaross2 = "";
                        liaross = "";
                    }

                    String url = "";

                    // Only an image in the exact form <p><img src="..."></p> is taken out:
                    // '<p><img src="a.png"></p>hi' gives url a.png and the body "hi".
                    if(zf.cz(oss1,"<img")){
                        url = zf.qc(oss1,"<p><img src=\"","\"></p>");
                        oss1 = zf.th(oss1,"<p><img src=\""+url+"\"></p>","");
                    }

                    // The avatar is the base URL, a slash and the server's value, so the server
                    // must send a relative path.
                    Object[] os = new Object[]{gid, xszfxc,idd,gz,url,goods, nos, nicheng, sfzd, oss2, oss11, "查看全部" + oss11 + "条评论","(html)"+face1, liaross+":","(html)"+face2, liaross2+":", oss7, oss6, plls, wj.dqwb("$Appurl.txt") + "/" + oss9, oss4, sex, nicheng, plsj2+" "+floor+"楼","(html)"+oss1};

                    v7lbspq.j(td, os);
                }



                /*----------异步刷新------------*/
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                  // page advances only after a parsed page; a failed page leaves it as it was, so
                  // the next load-more asks for the same page.
                  page++;v7lbspq.sx();listd=false;sll.finishRefresh();sll.finishLoadMore();
                    }

                });

            
            }
                }catch (Throwable w){
                    // Any exception in the parse, including the postslist split, drops the whole
                    // page, passes 数据加载失败 to gj.ts and ends both states.
                    gj.sc(w);
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            gj.ts("数据加载失败");
                            sll.finishRefresh();
                            sll.finishLoadMore();
                        }
                    });}

            }

        });
    }

    /**
     * Reads the upload response: success true stores file_path in image for the next send; any
     * other reply, or a failed parse, shows the failure text. Both outcomes set dhjt to false and
     * dismiss tc2.
     */
    public void upload(String respuesta){

        try {

            zf.json json=zf.json(respuesta);
            Object token = json.hq(json.json,"success");Object cuowu = json.hq(json.json,"file_path");
            json.hq(json.json,"msg");

            gj.jmxc(new Runnable() {

                @Override
                public void run() {

                    if(zf.dy(token,true)){
                        
                        dhjt = false;

                        tc2.dismiss();

                        image = String.valueOf(cuowu);
                    }else {
                        dhjt = false;

                        gj.ts("上传失败,请稍候再试");

                        tc2.dismiss();
                    }
                }
            });

        }catch (Throwable w){
            gj.jmxc(new Runnable() {

                @Override
                public void run() {

                        dhjt = false;

                        gj.ts("上传失败,请稍候再试");

                        tc2.dismiss();
                }
            });

        }

    }

    /**
     * Shows path in the tx5 preview, then sends the file as "photo" to post/upload behind a
     * non-cancelable spinner dialog; upload receives the response. Any exception while setting
     * this up is swallowed.
     */
    public void postupload(String path){

        try {

        img1 = path;

        tx5.tx(path);

        xxbj3.kjd("0");
        
        if(!zf.dy(path,null)){

            // Set before the animation starts, so its end listener keeps starting new turns until
            // upload sets it to false.
            dhjt=true;

            xxbj xxbj = st.xxbj();

            Class[] clss = new Class[]{jiazai.class};
            int[] layouts = new int[]{R.layout.jiazai};
            xxbj.jm(clss, layouts);
            
            tc2 = st.tc(null, "提示", xxbj);
            final wb jiazbfb = st.wb(xxbj, R.id.wb1);

            final tx tx = st.tx(xxbj, R.id.tx1);

            int[] array = new int[2];
            array[0] = 0;
            array[1] = 720;
            xz = gj.dh().dl(tx, "rotation", array);

            xz.cxsc(3000);

            xz.ks();

            // 上传未结束时动画循环播放
            xz.dhjtsj(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    if (dhjt) {
                        xz.ks();
                    } else {
                        xz.qx();
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

            });

            tc2.setCancelable(false);
            tc2.setCanceledOnTouchOutside(false);

            gj.xc(new Thread() {
                @Override
                public void run() {

                    if(main.network_security()){
                        tc2.dismiss();
                    }else{

                        // The text returned for the base URL is used as the Cookie header value.
                        String cookie=wl.hq(wj.dqwb("$Appurl.txt"));

                /*发送网络请求*/

                HttpRequest.build(tiezixiangqing.this, wj.dqwb("$Appurl.txt") + "/?post/upload.html")
                        .addHeaders("Charset", "UTF-8")
                        .addHeaders("Cookie",cookie)
                        .addHeaders("User-Agent=", "jmbbs")
                        .addParameter("photo", wj.wj(path))
                        .setUploadProgressListener(new UploadProgressListener() {
                            @Override
                            public void onUpload(float progress, long fileCount, long uploadedCount, boolean done) {

                                // progress is a fraction: 0.5 shows 正在努力上传中50.0%.
                                jiazbfb.zf("正在努力上传中"+progress*100.0F+"%");

                            }
                        }).setResponseListener(new ResponseListener() {
                            @Override
                            public void onResponse(String response, Exception error) {

                                /*返回来的信息（判定）：*/

                                upload(response);

                            }

                        }).doPost();

                    }

                }
            });

        }

    }catch (Throwable w){}
    }

    /**
     * Sheet version of posttc with the same emotion, attach, mention and send flow. It writes the
     * fields ending in 1, builds the friend and post URLs on main.url, and after a post reloads
     * the sheet list through posthq1(sl2) without touching the gates.
     */
    public void posttc1(View view, BottomDialog tcff) {

        String hlig = main.sfdl;

        if (!zf.dy(hlig, "s")) {

            gj.ts("Failure NO 未登录 ！");
            return;

        }

        v7lb.UserAdapter adapter = st.v7lb(view, R.id.v7lb1).v7lbspq(postlist_emio.class, R.layout.postlist_emio);

        v7lb biaoqinglist = st.v7lb(view, R.id.v7lb1);

        LinearLayoutManager layoutManager = new LinearLayoutManager(lei);

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        biaoqinglist.st.setLayoutManager(layoutManager);

        bjk jxik = st.bjk(view, R.id.bjk1);

        edit = jxik.st;

        contents = st.bjk(view, R.id.bjk1);

        // Same 158 lookups and the same rule that only the first 28 become rows.
        int conc_nnm = 158;

        int[] cntv = new int[conc_nnm];

        String hc = "";

        // 获取表情资源
        for (int iz = 0; iz < cntv.length; iz++) {
            int zl = iz + 1;
            hc = ("write_face_" + zl);
            cntv[iz] = getResources().getIdentifier(hc, "mipmap", getPackageName());
        }

        for (int iz = 0; iz < cntv.length; iz++) {
            String zl = ("write_face_" + (iz + 1));
            // 只把前 28 个表情加入列表
            if (iz >= 0 && iz <= 27) {

                adapter.j(
                        new int[]{R.id.wb1, R.id.wb2},
                        new String[]{
                                sj.zh(cntv[iz]).zstring()
                                , zl
                        }
                );
            }
        }

        adapter.sx();

        String zhid = wj.dqwb("$wdgid.txt");
        // Integer.parseInt throws for a non-numeric wdgid.txt, and the handlers below are then not
        // attached.
        int intwnd = Integer.parseInt(zhid);
        String hlwd = wj.dqwb("$user.txt");
        String key = sj.hqtz("key");

        tx51 = st.tx(view, R.id.tx5);
        xxbj31 = st.xxbj(view, R.id.xxbj3);

        tx hljtx = st.tx(view, R.id.tx6);

        hljtx.sj.dj(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                xxbj31.kjd("8");
                image = "";

            }
        });

        tx imgbtn = st.tx(view, R.id.tx4);

        imgbtn.sj.dj(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<String> pathList = new ArrayList<>();

                ImagePicker
                        .withMulti(new RedBookPresenter())//指定presenter
                        .setMaxCount(1)//设置最大选择数量
                        .setColumnCount(4)//设置每行列数
                        .mimeTypes(MimeType.ofAll())//设置要加载的文件类型，可指定单一类型
                        .filterMimeTypes(MimeType.MP4)//过滤某种文件格式
                        .showCamera(true)//是否显示拍照item
                        .setPreview(true)//是否开启预览功能
                        .setPreviewVideo(false)//是否支持视频预览
                        .setVideoSinglePick(true)//视频是否单独选择
                        .setSinglePickImageOrVideoType(true)//单独选择时是否区分图片和视频
                        .setSinglePickWithAutoComplete(false)//单独选择时是否支持单选后自动完成选择
                        .setOriginal(true)//设置是否支持原图选项
                        .setDefaultOriginal(false)//默认是否原图
                        .setSelectMode(0)//设置选择模式
                        .setMaxVideoDuration(20*60*1000)// 视频最大选取时长,单位毫秒
                        .setMinVideoDuration(6*1000)// 视频最小选取时长,单位毫秒
                        .setLastImageList(null)//设置上次已选择项
                        .setShieldList(null)//设置屏蔽项
                        .pick(tiezixiangqing.this,new OnImagePickCompleteListener() {
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                for (int i = 0; i < items.size(); i++) {

                                    ImageItem pjustc = items.get(i);
                                    pathList.add(pjustc.getPath());
                                }
                                // The first picked path goes to postupload1, whose response ends
                                // in upload1.
                                postupload1(pathList.get(0));

                            }
                        });

            }
        });

        // Same cursor bookkeeping as bjk1, kept in the fields ending in 1.
        bjk11 = st.bjk(view, R.id.bjk1);

        bjk11.sj.wbgx(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                bjk1gbwz1 = bjk11.xzwzjw(); // 获取选区结束位置
                bjk1kswz1 = bjk11.xzwzks(); // 获取选区开始位置
                bjk1nr1 = String.valueOf(s);
            }

        });

        tx wzxsn = st.tx(view, R.id.tx1);

        wzxsn.sj.dj(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final xxbj dialog = st.xxbj();
                dialog.jm(
                        new Class[]{jiazai.class},//布局中要传递的视图
                        new int[]{R.layout.jiazai}//布局中要传递的视图id
                );

                tc2 = st.tc(null, "提示", dialog);
                st.wb(dialog, R.id.wb1);

                tx ljkwz = st.tx(dialog, R.id.tx1);

                // Turn and restart rule as in posttc, driven by dhjt1, which this handler does not
                // set.
                xz1 = gj.dh().dl(
                        ljkwz,
                        "rotation",
                        new int[]{0, 720} // 旋转两圈
                );
                xz1.cxsc(3000);
                xz1.ks();
                xz1.dhjtsj(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (dhjt1) {
                            // 继续旋转
                            xz1.ks();
                        } else {
                            xz1.qx();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                
                tc2.setCancelable(false);
                tc2.setCanceledOnTouchOutside(false);

                ArrayList<String> friends_wename = new ArrayList<>();

                gj.xc(new Thread() {
                    @Override
                    public void run() {

                        if (main.network_security()) {
                            return;
                        }

                        String wdwjx = wj.dqwb("$user.txt");

                        String[] mrl = new String[]{"user="};
                        String url = main.url + "/?s=Friend/friend_list";
                        String hlig = wl.hq(url, mrl, "utf-8", null, true
                                , "User-Agent=jmbbs||X-Requested-With=XML.HttpRequest", 50000, 50000, null
                        );

                        // A null response or the 未登录 text dismisses the dialog and stops here.
                        if (zf.cz(hlig, "未登录") || zf.dy(hlig, null)) {

                            gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                    tc2.dismiss();
                                    dhjt1 = false;
                                }
                            });
                            return;

                        }

                        try {

                            zf.json jso = zf.json(hlig);

                            JSONObject js = jso.json;

                            // Entries are fetched with indices 1 to len, as in posttc.
                            int len = jso.cd(js);

                            atsl1 = 0;

                            while (len > 0) {

                                atsl1++;
                                len--;

                                JSONObject js2 = jso.dx(js, atsl1);
                                Object now_state = jso.hq(js2, "state");
                                String huid = String.valueOf(jso.hq(js2, "user"));

                                if (zf.dy(now_state, "1") || zf.dy(now_state, "2")) {
                                    friends_wename.add(huid);
                                }


                            }

                            gj.jmxc(new Runnable() {
                                @Override
                                public void run() {

                                    dhjt1 = false;
                                    tc2.dismiss();

                                    // Turned into a String array for BottomMenu.show; posttc
                                    // passes its ArrayList directly.
                                    BottomMenu.show(friends_wename.toArray(new String[0]))
                                            .setMessage("@好友发布成功会通知好友")//设置提示内容
                                            .setTitle("选择好友")
                                            .setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
                                                @Override
                                                public void onMultiItemSelect(BottomMenu dialog, CharSequence[] text, int[] index) {

                                                    munr1 = "";

                                                    for (CharSequence hqdw : text) {

                                                        munr1 += (" @") + hqdw;

                                                    }

                                                    seii1 = index;

                                                }

                                            })
                                            .setCancelButton("确定"
                                                    , new OnDialogButtonClickListener<BottomDialog>() {
                                                        @Override
                                                        public boolean onClick(BottomDialog dialog, View v) {

                                                            PopTip.show("已选择：" + munr1);
                                                            bjk1nr1 = bjk11.zf();
                                                            bjk11.xzwz(bjk1gbwz1);

                                                            // Same splice as posttc, at bjk1gbwz1; a stored
                                                            // position past the text length makes substring
                                                            // throw.
                                                            String swscl = bjk1nr1.substring(0, bjk1gbwz1) + munr1 + bjk1nr1.substring(bjk1gbwz1);

                                                            bjk11.st.setText(swscl);

                                                            munr1 = "";
                                                            bjk1nr1 = "";
                                                            seii1 = null;

                                                            return false;

                                                        }
                                                    }).setSelection(seii1);

                                }
                            });

                        } catch (final Throwable e) {

                            gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                    tc2.dismiss();
                                    dhjt1 = false;
                                }
                            });

                        }

                    }
                });

            }
        });

        wb smxvbn = st.wb(view, R.id.wb2);

        smxvbn.sj.dj(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gj.xc(new Thread() {
                    @Override
                    public void run() {

                        if (main.network_security())
                            return;

                        String oop = jxik.zf();

                        String oop2 = zf.th(oop, "\n", "<br>");

                        // image is shared with the page sheet, so a path uploaded there and not
                        // cancelled is also sent from here.
                        if (zf.dy(image, null) || zf.dy(image, ""))
                            image = "";

                        String url = main.url + "/api/post.html" + "/multipart/form-data";

                        String m = "id=" + key;
                        String m2 = "content=" + oop2;
                        String m3 = "img=" + image;

                        String laf = wl.hq(url, new String[]{m, m2, m3}, "utf-8", null, true);
                        gj.sc(laf);

                        try {
                            zf.json rio = zf.json(laf);
                            JSONObject rio2 = rio.json;
                            final String shuru = String.valueOf(rio.hq(rio2,"msg"));

                            gj.jmxc(new Runnable() {
                                @Override
                                public void run() {

                                    // On 发表成功 the sheet list returns to sort "f" on page 1,
                                    // reloads and the sheet closes; the page list and gates stay
                                    // as they are.
                                    if (zf.cz(shuru, "发表成功")) {
                                        PopTip.show(shuru).iconSuccess();
                                        plzfxq1 = "f";
                                        v7lbspq1.sc();
                                        page1 = 1;
                                        posthq1(sl2);
                                        tcff.dismiss();
                                    } else {
                                        if (zf.dy(shuru, null)) {
                                            PopTip.show("无法连接网络").iconError();
                                        } else {
                                            PopTip.show(shuru).iconError();
                                        }
                                    }

                                }
                            });
                        } catch (Throwable e) {
                            gj.sc(e);
                        }

                    }
                });

            }
        });
    }

    // Sets up the comment list: refresh handling, the reply dialog and the sort tabs.
    public void postlist1(final View view) {

        // sl2 and v7lbspq1 are rebuilt each time the sheet opens, replacing the ones from an
        // earlier sheet.
        sl2 = st.st(view, R.id.v1);

        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
        classicsFooter.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));

        sl2.setRefreshFooter(classicsFooter);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);

        sl2.setRefreshHeader(classicsHeader);

        sl2.setEnableAutoLoadMore(true);

        sl2.autoRefresh();
        sl2.setEnableAutoLoadMore(false);
        sl2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                v7lbspq1.sc();
                page1 = 1;
                posthq1(sl2);
            }
        });
        sl2.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                posthq1(sl2);
            }
        });

        // Only the avatar.txt URL is used here; the user.png preference of postlist does not
        // apply.
        if (wj.cz("$avatar.txt") == true) {
            String dqwb = wj.dqwb("$avatar.txt");
            Glide.with(lei).load(dqwb).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(view, R.id.tx11).st);
        }

        st.wb(view, R.id.wb1).zfhtml("评论(<font color=#000000>" + postsl + "</font>)");

        st.xxbj(view, R.id.xxbj5).sj.dj(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // xxbj5 opens the post layout bound by posttc1.
                    BottomDialog.show(new OnBindView<BottomDialog>(R.layout.post) {
                        @Override
                        public void onBind(final BottomDialog bottomDialog, View view) {
                            posttc1(view,bottomDialog);
                        }

                    });

            }
        });

        RecyclerView sll1 = st.v7lb(view, R.id.v7lb1).st;

        // Same slot reading as the page binder under other names: replies is -12, floor -520 (body
        // image URL), st_uid -14, level_bg -11, st_top -15 and ranking -1618.
        v7lbspq1 = st.v7lb(view, R.id.v7lb1).v7lbspq(pinglunliebiao.class, R.layout.pinglunliebiao, new v7lb.OnUserAdapterView() {

            @Override
            public void getView(v7lb.UserAdapter v7lb1, int position, final View view) {

                sj.lb lbcfsj = sj.lb(view);

                String avatar = String.valueOf(lbcfsj.lbcfsj(-1));
                int level = Integer.parseInt(String.valueOf(lbcfsj.lbcfsj(-2)));
                int sex = Integer.parseInt(String.valueOf(lbcfsj.lbcfsj(-3)));
                int replies = Integer.parseInt(String.valueOf(lbcfsj.lbcfsj(-12)));
                String floor = String.valueOf(lbcfsj.lbcfsj(-520));
                int st_uid = Integer.parseInt(String.valueOf(lbcfsj.lbcfsj(-14)));
                String level_bg = String.valueOf(lbcfsj.lbcfsj(-11));
                final Object pid = lbcfsj.lbcfsj(-66);
                int st_top = Integer.parseInt(String.valueOf(lbcfsj.lbcfsj(-15)));

                Object medals = lbcfsj.lbcfsj(-999);
                int ranking = Integer.parseInt(String.valueOf(lbcfsj.lbcfsj(-1618)));

                if (ranking == 5 || ranking == 1 || ranking == 17) {
                    st.wb(view, R.id.wb3).zfys("#ffea022c");
                } else {
                    st.wb(view, R.id.wb3).zfys("#686868");
                }
                final kp kp9 = st.kp(view, R.id.kp2);
                final kp kp10 = st.kp(view, R.id.kp10);
                final tx tx11 = st.tx(view, R.id.tx9);
                final xxbj xxbj10 = st.xxbj(view, R.id.xxbj10);
                final kp kp11 = st.kp(view, R.id.kp3);
                final xdbj xdbj1 = st.xdbj(view, R.id.xdbj4);
                final xdbj xdbj2 = st.xdbj(view, R.id.xdbj6);

                xdbj2.sj.dj(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String[] split = {"pid"};
                        Object[] value = {pid};
                        gj.tz("hfuxq", split, value);
                    }
                });
                v7lb v7lb3 = st.v7lb(view, R.id.v7lb1);

                // Medals hidden for null, "null" or "[]"; a malformed entry drops the remaining
                // ones.
                if (zf.dy(medals, null) == true || zf.dy(medals, "null") == true || zf.dy(medals, "[]") == true) {
                    v7lb3.kjd("8");
                } else {
                    v7lb3.kjd("0");

                    v7lb.UserAdapter medalsadapter = v7lb3.v7lbspq(medals.class, R.layout.medals, new v7lb.OnUserAdapterView() {
                        @Override
                        public void getView(v7lb.UserAdapter v7lb1, int position, View view) {
                            sj.lb lb3 = sj.lb(view);

                            String avatar = String.valueOf(lb3.lbcfsj(-1));

                            Glide.with(view).load(avatar).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(view, R.id.tx1).st);
                        }
                    });
                   try{
                    String[] split_pids = zf.fg(medals, ";");
                        for (String split_pid : split_pids) {
                            String center = zf.qc(split_pid, "[", "]");
                            String[] value_split = zf.fg(center, ",");
                            String name = value_split[0];
                            String medalIcon = value_split[1];
                            int[] shudnum = {-1, -2};
                            String[] text = {name, medalIcon};
                            medalsadapter.j(shudnum, text);

                        }
                        medalsadapter.sx();
                    } catch (Throwable e) {

                        }
                        GridLayoutManager grid_3 = new GridLayoutManager(lei, 1);
                        grid_3.setAutoMeasureEnabled(true);
                        grid_3.setOrientation(RecyclerView.HORIZONTAL);
                        v7lb3.st.setLayoutManager(grid_3);
                    }


                    // A non-empty slot -520 is the image taken out of the body, shown in tx6.
                    if (zf.dy(floor, null) == false && zf.dy(floor, "") == false) {
                        Glide.with(view).load(floor).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(view, R.id.tx6).st);
                        st.tx(view, R.id.tx6).kjd("0");

                    } else {
                        st.tx(view, R.id.tx6).kjd("8");
                    }

                    tx tx1 = st.tx(view, R.id.toptx4);
                    if (st_top == 1) {
                        tx1.kjd("visible");
                    } else {
                        tx1.kjd("gone");
                    }
                    kp kp3 = st.kp(view, R.id.kp5);
                    // Author badge when the commenter uid equals tduid.
                    if (st_uid == tduid) {
                        kp3.kjd("visible");
                    } else {
                        kp3.kjd("gone");
                    }

                    if (replies > 0) {
                        kp11.kjd("0");
                        if (replies >= 2) {
                            xdbj1.kjd("0");
                        } else {
                            xdbj1.kjd("8");
                        }
                    } else {
                        kp11.kjd("8");
                    }

                    if (zf.dy(level_bg, null) == false && zf.dy(level_bg, "") == false) {
                        kp9.kpbjys(level_bg);
                    } else {
                        kp9.kpbjys("#ef6d11");
                    }
                    if (sex == 1) {
                        tx11.tx(R.mipmap.nan_icon3);
                        kp10.kjd("0");
                        kp10.kpbjys("#333333");
                    } else {
                        if (sex == 2) {
                            tx11.tx(R.mipmap.nv_icon3);
                            kp10.kjd("0");
                            kp10.kpbjys("#EB4F46");
                        } else {
                            kp10.kjd("8");
                        }
                    }

                    if (level > 9) {
                        st.tx(view, R.id.tx10).tx("@ic_lv9.png");
                    } else {
                        String value_tx = "@ic_lv" + level + ".png";
                        st.tx(view, R.id.tx10).tx(value_tx);
                    }

                    Glide.with(view).load(avatar).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(view, R.id.tx1).st);


                    wb wb1 = st.wb(view, R.id.wb1);


                    String a = wb1.zf();
                // Replace #[name]# markers with scaled mipmap images
                if(zf.cz(a,"#[")) {
                    try {
                        SpannableString spannas = null;
                        spannas = new SpannableString(wb1.zf());
                        Pattern fanissls_pattern = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)");
                        Matcher ma22tcher = fanissls_pattern.matcher(wb1.zf());

                        while (ma22tcher.find()) {
                            String fanissls_fan = ma22tcher.group(0);
                            String fanisls_fan = zf.qc(fanissls_fan, "#[", "]#");
                            Resources res = lei.getResources();
                            Bitmap bmp = BitmapFactory.decodeResource(res, res.getIdentifier(fanisls_fan, "mipmap", lei.getPackageName()));

                            final int bitmapWidth = bmp.getWidth();
                            final int bitmapHeight = bmp.getHeight();
                            final float srcWidth = 55;
                            final float srcHeight = 55;
                            float widthRatio = srcWidth / bitmapWidth;
                            float heightRatio = srcHeight / bitmapHeight;
                            Matrix matrix = new Matrix();
                            matrix.postScale(widthRatio, heightRatio);
                            bmp = Bitmap.createBitmap(bmp, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                            ImageSpan span1 = new ImageSpan(lei, bmp);

                            spannas.setSpan(span1, ma22tcher.start(1), ma22tcher.end(1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }


                        wb1.st.setText(spannas);
                    } catch (Throwable e) {

                    }
                }
                    // Reply from the sheet: on 发表成功 it resets both lists, the sheet one through
                    // posthq1 and the page one through sl.autoRefresh. The page list's refresh
                    // listener then calls sc() on v7lbspq and runs posthq.
                    xxbj10.sj.dj(new View.OnClickListener() {
                        @Override
                        public void onClick(View view1) {

                            final String huifuname = st.wb(view,R.id.wb3).zf();
                            final String loginStatus = main.sfdl;

                            if (!zf.dy(loginStatus, "s")) {
                                gj.ts("Failure NO 未登录 ！");
                            } else {
                                final View tc_view = View.inflate(lei, R.layout.tc_str, null);

                                AlertDialog dialog = st.tc(null,"回复:"+huifuname, tc_view,"回复", "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                               String bjknr = st.bjk(tc_view,R.id.bjk1).zf();
                                        final String  fasong_nr = zf.th(bjknr,"\n","<br>");
                                        gj.xc(new Thread() {
                                            @Override
                                            public void run() {
                                                if (main.network_security() == true) {
                                                    return;
                                                }

                                                try {

                                                    String url2 = main.url + "/api/post_post/multipart/form-data";

                                                    String[] a = {"pid=" + pid,"content="+ fasong_nr};

                                                    String va = wl.hq(url2, a,"utf-8",null,true, "X-UA-Compatible", 20000, 20000, null);

                                                    zf.json sj = zf.json(va);
                                                    JSONObject ox = sj.json;
                                                    final String msg = String.valueOf(sj.hq(ox, "msg"));
                                                    final String info = String.valueOf(sj.hq(ox, "info"));


                                                    if (zf.cz(msg, "发表成功") == true) {
                                                        gj.jmxc(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                llq llq1 = st.llq(R.id.llq1);
                                                                xxbj xxbj7 = st.xxbj( R.id.xxbj7);
                                                                st.xxbj(R.id.xxbj26).kjd("8");
                                                                llq1.kjd("0");
                                                                xxbj7.kjd("8");

                                                                plzfxq = "f";
                                                                v7lbspq.sc();
                                                                page = 1;
                                                                PopTip.show(msg).iconSuccess();
                                                                plzfxq1 = "f";
                                                                v7lbspq1.sc();
                                                                page1 = 1;
                                                                posthq1(sl2);
                                                                sl.autoRefresh();

                                                            }
                                                        });
                                                    } else {
                                                        gj.jmxc(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                PopTip.show(info).iconError();
                                                            }
                                                        });

                                                    }

                                                } catch (Throwable e) {
                                                }
                                            }
                                        });

                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {


                                    }
                                });
                                bjk bjk1 = st.bjk(tc_view,R.id.bjk1);
                                bjk1.tszf("请填写回复内容");
                                dialog.setCancelable(false);
                                dialog.getWindow().setBackgroundDrawableResource(R.drawable.tc_like);
                                // -1 and -2 are the values of BUTTON_POSITIVE and BUTTON_NEGATIVE.
                                dialog.getButton(-1).setTextColor(Color.parseColor("#ff008bff"));
                                dialog.getButton(-2).setTextColor(Color.parseColor("#A2A2A2"));


                            }
                        }
                    });

                }
            });

            final kp kp16 = st.kp(view, R.id.kp16);
            final kp kp17 = st.kp(view, R.id.kp17);
            final kp kp18 = st.kp(view, R.id.kp18);
            final wb wb22 = st.wb(view, R.id.wb22);
            final wb wb23 = st.wb(view, R.id.wb23);
            final wb wb24 = st.wb(view, R.id.wb24);

            // Sheet sort tabs, same styling and rules as the page tabs but on plzfxq1, page1 and
            // sl2.
            kp16.sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    wb22.zfys("#ff000000");
                    kp16.yyzdgd("1dp");
                    kp16.kpyydx("1dp");
                    kp16.kpbjys("#ffffffff");
                    wb23.zfys("#A2A5AC");
                    kp17.yyzdgd("0dp");
                    kp17.kpyydx("0dp");
                    kp17.kpbjys("#F4F4F4");
                    wb24.zfys("#A2A5AC");
                    kp18.yyzdgd("0dp");
                    kp18.kpyydx("0dp");
                    kp18.kpbjys("#F4F4F4");

                    plzfxq1 = "f";
                    v7lbspq1.sc();
                    page1 = 1;
                    posthq1(sl2);
                    sl2.setNoMoreData(false);

                }
            });
            kp17.sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    wb23.zfys("#ff000000");
                    kp17.yyzdgd("1dp");
                    kp17.kpyydx("1dp");
                    kp17.kpbjys("#ffffffff");
                    wb22.zfys("#A2A5AC");
                    kp16.yyzdgd("0dp");
                    kp16.kpyydx("0dp");
                    kp16.kpbjys("#F4F4F4");
                    wb24.zfys("#A2A5AC");
                    kp18.yyzdgd("0dp");
                    kp18.kpyydx("0dp");
                    kp18.kpbjys("#F4F4F4");

                    v7lbspq1.sc();
                    page1 = 1;
                    plzfxq1 = "z";
                    posthq1(sl2);
                    sl2.setNoMoreData(false);
                }
            });
            kp18.sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    wb24.zfys("#ff000000");
                    kp18.yyzdgd("1dp");
                    kp18.kpyydx("1dp");
                    kp18.kpbjys("#ffffffff");
                    wb23.zfys("#A2A5AC");
                    kp17.yyzdgd("0dp");
                    kp17.kpyydx("0dp");
                    kp17.kpbjys("#F4F4F4");
                    wb22.zfys("#A2A5AC");
                    kp16.yyzdgd("0dp");
                    kp16.kpyydx("0dp");
                    kp16.kpbjys("#F4F4F4");

                    v7lbspq1.sc();
                    page1 = 1;
                    plzfxq1 = "lou";
                    posthq1(sl2);
                    sl2.finishLoadMoreWithNoMoreData();
                }
            });
        }

    /**
     * Sheet counterpart of posthq using plzfxq1, page1, v7lbspq1 and main.url. The response is
     * parsed before the try, so an exception from that parse escapes this method's catch.
     */
    public void posthq1(final SmartRefreshLayout refreshLayout) {
	    /*声明*/
	    final String tid = sj.hqtz("key");
	    gj.xc(new Thread() {
            @Override
            public void run() {
		/*正式*/
		if (zf.dy(plzfxq1,"z")) {
		    // Example: tid 42, page1 2 and plzfxq1 "f" request
		    // /popost_list/tid/42/pageid/2/type/x.
		    urlll = main.url + "/api/popost_list/tid/" + tid + "/pageid/" + page1 + "/type/z";
		} else if (zf.dy(plzfxq1,"f")){
		    urlll = main.url + "/api/popost_list/tid/" + tid + "/pageid/" + page1 + "/type/x";
		} else {
		    urlll = main.url + "/api/popost_list/tid/" + tid + "/pageid/1/type/lou";
		}
		/*直接方法*/
		String hq = wl.hq(urlll, "utf-8");
		zf.json tt = zf.json(hq);
		JSONObject dx = tt.json;
		gj.sc(dx);
		int n;
		// A null response or the 不存在该主题 text leads to a message and gj.gb instead of rows.
		if (zf.dy(hq, null)) {
			gj.jmxc(new Runnable() {
				@Override
				public void run() {
					gj.ts("数据加载失败");
					gj.gb();
				}
			});
		} else if (zf.cz(dx, "不存在该主题")) {
			gj.jmxc(new Runnable() {
				@Override
				public void run() {
					gj.ts("主题已被清理或还在审核，换一个试试吧~");
					gj.gb();
				}
			});
		} else {
			try {
			    JSONArray users = tt.dxlb(dx,"评论");
			    int x = tt.cd(users);
			    n=-1;
			    while (x>0) {
				n = n +1;
				x--;
			    JSONObject hee = tt.dx(users,n);
				Object content =tt.hq(hee,"content");//内容
				Object pid =tt.hq(hee,"pid");
				Object uid =tt.hq(hee,"uid"); //用户id 
				int  lv =Integer.parseInt(String.valueOf(tt.hq(hee,"lv")));  //等级
				int sex = Integer.parseInt(String.valueOf(tt.hq(hee,"sex"))); //性别
				Object gname =tt.hq(hee,"gname"); //用户组名称
				Object ysdm =tt.hq(hee,"ysdm"); //用户组ysdm
				Object user =tt.hq(hee,"user");//用户名称
				Object atime_str =tt.hq(hee,"atime_str"); //时间
				Object avatar =tt.hq(hee,"avatar");
				Object avatar1 =tt.hq(avatar,"a");
				Object key =tt.hq(hee,"key");//key
				Object is_top =tt.hq(hee,"is_top");
				int postsl =Integer.parseInt(String.valueOf(tt.hq(hee,"postsl")));
				Object postslist =tt.hq(hee,"postslist");
				Object goods =tt.hq(hee,"goods");
				Object nos =tt.hq(hee,"nos");
				Object floor =tt.hq(hee,"floor");
				Object medals =tt.hq(hee,"medals");
				Object rz =tt.hq(hee,"rz");
				Object gid =tt.hq(hee,"gid"); //gid
				String rzz ="@null";
				// Badge rule as in posthq: rz.jpg only when the frame is 0 and rz is true or
				// "true".
				if (Integer.parseInt(String.valueOf(tt.hq(hee,"Avatarframe")))==0||zf.dy(Integer.parseInt(String.valueOf(tt.hq(hee,"Avatarframe"))),"0")) {
				    if (zf.dy(rz, "true")||zf.dy(rz, true)) {
					rzz = "@rz.jpg";
				    }
				}
				String frame = "k"+Integer.parseInt(String.valueOf(tt.hq(hee,"Avatarframe")));
				int identifier1;
				if (Integer.parseInt(String.valueOf(tt.hq(hee,"Avatarframe")))==0){
				    identifier1=0;
				} else {
				    identifier1= getResources().getIdentifier(frame, "mipmap", getPackageName());
				}
					/*副评论*/
					String plnr1,plnr2,plname1,plname2;
					String ccxx="";
					// A positive postsl needs postslist to split on <br> into at least two parts;
					// otherwise hs[1] throws and the catch drops the page, only ending both
					// states.
					if(postsl>0) {
					    String[] hs = zf.fg(postslist,"<br>");
					    plname1 = zf.qc(hs[0], "【", "】");
					    plnr1 = zf.qc(hs[0], "{", "}");
					    plname2 = zf.qc(hs[1], "【", "】");
					    plnr2 = zf.qc(hs[1], "{", "}");
					} else {
					    plnr1 ="";
					    plnr2 ="";
					    plname1="";
					    plname2="";
					}
					    if (zf.cz(content,"<img")){
						ccxx=zf.qc(content,"<p><img src=\"","\"></p>");
						String cpts = "<p><img src=\""+ccxx+"\"></p>";
						content= zf.th(content, cpts,"");
					    }
				    // Same 25 keys in the same order as posthq, so both row binders read the same
				    // slots.
				    int[] ids = {
					    -1618,
						R.id.rztx17,
						R.id.dtt1,
						-999,
						-520,
						R.id.post1wb10,
						R.id.post2wb11,
						-88,
						-15,
						-14,
						-12,
						R.id.pltd,
						R.id.plnr1,
						R.id.plname1,
						R.id.plnr2,
						R.id.plname2,
						-11,
						R.id.wb5,
						-66,
						-1,
						-2,
						-3,
						R.id.wb3,
						R.id.wb4,
						R.id.wb1
				    };
				    Object[] valuess = {
					gid,
					    rzz,
					    identifier1,
					    medals,
					    ccxx,
					    goods,
					    nos,
					    user,
					    is_top,
					    uid,
					    postsl,
					    "查看全部" + postsl + "条评论",
					    "(html)" + plnr1,
					    plname1 + ":",
					    "(html)" + plnr2,
					    plname2 + ":",
					    ysdm,
					    gname,
					    pid,
					    wj.dqwb("$Appurl.txt") + "/" + avatar1,
					    lv,
					    sex,
					    user,
					    atime_str + " " + floor + "楼",
					    "(html)" + content
				    };
				    v7lbspq1.j(ids,valuess);
				}
				gj.jmxc(new Runnable() {
					@Override
					public void run() {
						// page1 advances only after a parsed page; a failed one leaves it as it
						// was.
						page1 =page1+1;
						v7lbspq1.sx();
						listd1 = false;
						refreshLayout.finishRefresh();
						refreshLayout.finishLoadMore();
					}
				});
			    } catch(final Throwable e){
				gj.sc(e);
				gj.jmxc(new Runnable() {
					@Override
					public void run() {
						refreshLayout.finishRefresh();
						refreshLayout.finishLoadMore();
					}
				});
			    }
		}
		}
	    });
	}
    
    /**
     * Sheet counterpart of upload; it clears dhjt1, and the stored path goes into the same image
     * field the page sheet uses.
     */
    public void upload1(String filePath) {
	try{
	    zf.json tt = zf.json(filePath);
	    JSONObject dx = tt.json;
	    final Object	 success = tt.hq(dx,"success");
	    final Object	 file_path = tt.hq(dx,"file_path");
	    final Object	 msg = tt.hq(dx,"msg");

	    gj.jmxc(new Runnable() {
		@Override
		public void run() {
		    if (zf.dy(success, true)) {
			dhjt1 = false;
			tc2.dismiss();
			image = String.valueOf(file_path);
		    } else {
			dhjt1 = false;
			gj.ts("上传失败,请稍候再试");
			tc2.dismiss();
		    }
		}});
	} catch(Throwable e) {   
	    gj.jmxc(new Runnable() {
		    @Override
		    public void run() {
			dhjt1 = false;
			gj.ts("上传失败,请稍候再试");
			tc2.dismiss();
		    }});
	}
    }


    /**
     * Sheet counterpart of postupload: preview in tx51 and xxbj31, spinner on xz1 with dhjt1,
     * upload to main.url, response to upload1.
     */
    public void postupload1( String path) {
	try{
	    img1 = path;
	    tx51.tx(path);
	    xxbj31.kjd("0");
	    if (!zf.dy(path,null)) {
			dhjt1 = true;
				xxbj dialogContent = st.xxbj();
				dialogContent.jm(new Class[]{jiazai.class}, new int[]{R.layout.jiazai});
				tc2 = st.tc(null, "提示", dialogContent);
				final wb progress = st.wb(dialogContent,R.id.wb1);
				final tx tx1 = st.tx(dialogContent,R.id.tx1);
				// This local int array named sl hides the field sl inside the method.
				int[] sl ={0,720};
				xz1 = gj.dh().dl(tx1,"rotation",sl);
				xz1.cxsc(3000);
				xz1.ks();
				xz1.dhjtsj(new Animator.AnimatorListener(){
					@Override
					public void onAnimationStart(Animator p1){}
					@Override
					public void onAnimationRepeat(Animator p1){}
					@Override
					public void onAnimationCancel(Animator p1){}
					@Override
                    public void onAnimationEnd(Animator p1) {
                        // keep rotating until the upload has finished
                        if(dhjt1!=false) {
                            xz1.ks();
                        }else {
                            xz1.qx();
                        }
                    }
                });
                tc2.setCancelable(false);
                tc2.setCanceledOnTouchOutside(false);
            gj.xc(new Thread() {
                    public void run() {
                       if (main.network_security()){
		        tc2.dismiss();
                    } else {
			String cookie = wl.hq(main.url);
			final UploadProgressListener listener = new UploadProgressListener(){
			    @Override
			    public void onUpload(float percent, long now, long total, boolean done) {
                            // percent is a fraction: 0.25 shows 正在努力上传中25.0%.
                            progress.zf("正在努力上传中"+percent*100+"%");
			    }
			};
				     //文件上传
				     HttpRequest
				     .build(tiezixiangqing.this, main.url+"/?post/upload.html")
				     .addHeaders("Charset", "UTF-8")
				     .addHeaders("Cookie",cookie)
				     .addHeaders("User-Agent=", "jmbbs")
				     .addParameter("photo", wj.wj(path))
				     .setUploadProgressListener(listener)
					.setResponseListener(new ResponseListener() {
					    @Override
					    public void onResponse(String response, Exception error) {
						upload1(response);
					    }
					})
				     .doPost();

			}
		    }
		});
			}
		} catch(final Throwable e) {
		}
	}
	
	/**
	 * Runs once during onCreate, before the article request. It sets tx1 from the avatar extra,
	 * the DialogX style, the three on-page sort tabs, the v7lbspq row binder and the sl refresh
	 * layout. posthq needs v7lbspq and sl, so they exist before the first refresh.
	 */
	@Override
	public void __layoutIsLoaded(final Activity activity,View lp)
	{
		String avatarUrl = sj.hqtz("avatar");
		// A null or empty extra leaves tx1 for the rendering in onCreate to fill.
		if (! zf.dy(avatarUrl,null)){
			if (! zf.dy(avatarUrl,"")){
				Glide.with(activity).load(avatarUrl).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(R.id.tx1).st);
				
			}
		}
		//一当界面创建时
		DialogX.init(this);
		// MaterialStyle becomes the default for later DialogX dialogs until gltz(6) switches it to
		// MIUI.
		DialogX.globalStyle = MaterialStyle.style();
		page = 1;
		kp kp10 = st.kp(R.id.kp10);
		kp kp11 = st.kp(R.id.kp11);
		kp kp12 = st.kp(R.id.kp12);
		wb wb15 = st.wb(R.id.wb15);
		wb wb16 = st.wb(R.id.wb16);
		wb wb17 = st.wb(R.id.wb17);
		// On-page sort tabs kp10, kp11 and kp12, with the same styling and rules as the tabs in
		// postlist.
		kp10.sj.dj(new  View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					wb15.zfys("#ff000000");
					kp10.yyzdgd("1dp");
					kp10.kpyydx("1dp");
					kp10.kpbjys("#ffffffff");
					wb16.zfys("#A2A5AC");
					kp11.yyzdgd("0dp");
					kp11.kpyydx("0dp");
					kp11.kpbjys("#F4F4F4");
					wb17.zfys("#A2A5AC");
					kp12.yyzdgd("0dp");
					kp12.kpyydx("0dp");
					kp12.kpbjys("#F4F4F4");
					plzfxq = "f";
					v7lbspq.sc();
					page = 1;
					posthq(sl);
					sl.setNoMoreData(false);
				}
			});
		kp11.sj.dj(new  View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					wb16.zfys("#ff000000");
					kp11.yyzdgd("1dp");
					kp11.kpyydx("1dp");
					kp11.kpbjys("#ffffffff");
					wb15.zfys("#A2A5AC");
					kp10.yyzdgd("0dp");
					kp10.kpyydx("0dp");
					kp10.kpbjys("#F4F4F4");
					wb17.zfys("#A2A5AC");
					kp12.yyzdgd("0dp");
					kp12.kpyydx("0dp");
					kp12.kpbjys("#F4F4F4");
					v7lbspq.sc();
					page = 1;
					plzfxq = "z";
					posthq(sl);
					sl.setNoMoreData(false);
				}
			});
		kp12.sj.dj(new  View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					wb17.zfys("#ff000000");
					kp12.yyzdgd("1dp");
					kp12.kpyydx("1dp");
					kp12.kpbjys("#ffffffff");
					wb16.zfys("#A2A5AC");
					kp11.yyzdgd("0dp");
					kp11.kpyydx("0dp");
					kp11.kpbjys("#F4F4F4");
					wb15.zfys("#A2A5AC");
					kp10.yyzdgd("0dp");
					kp10.kpyydx("0dp");
					kp10.kpbjys("#F4F4F4");
					v7lbspq.sc();
					page = 1;
					plzfxq = "lou";
					posthq(sl);
					sl.finishLoadMoreWithNoMoreData();
				}
			});
		// Row binder of the on-page list, again with names that do not match the slots: lzid -2
		// (level), floor_id -3 (sex), jyzt_num -12 (reply count), vipback_id -520 (body image
		// URL), user_id -14 (commenter uid), time_num -11 (group colour), vip_status -15 (is_top),
		// yy_bags -999 (medals), vipenum -1618 (gid).
		v7lbspq = st.v7lb(R.id.v7lb1).v7lbspq(pinglunliebiao.class, R.layout.pinglunliebiao, new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter p1, final int lbppkk, View vww){
					sj.lb item = sj.lb(vww);
					String geniu_avatar = String.valueOf(item.lbcfsj(-1));
					int lzid = Integer.parseInt(String.valueOf(item.lbcfsj(-2)));
					int floor_id = Integer.parseInt(String.valueOf(item.lbcfsj(-3)));
					int jyzt_num = Integer.parseInt(String.valueOf(item.lbcfsj(-12)));
					String vipback_id = String.valueOf(item.lbcfsj(-520));
					int user_id = Integer.parseInt(String.valueOf(item.lbcfsj(-14)));
					String time_num = String.valueOf(item.lbcfsj(-11));
					Object pid = item.lbcfsj(-66);
					int vip_status = Integer.parseInt(String.valueOf(item.lbcfsj(-15)));
					Object yy_bags = item.lbcfsj(-999);
					int vipenum = Integer.parseInt(String.valueOf(item.lbcfsj(-1618)));
					// Any gid other than 5, 1 and 17 gets the grey name.
					if (vipenum != 5 && vipenum != 1 && vipenum != 17){

						st.wb(vww,R.id.wb3).zfys("#686868");
					}else{

						st.wb(vww,R.id.wb3).zfys("#ffea022c");
					}
					

							kp gjlb = st.kp(vww,R.id.kp2);

							kp vipleibie = st.kp(vww,R.id.kp10);

							tx sex = st.tx(vww,R.id.tx9);

							xxbj rank_num = st.xxbj(vww,R.id.xxbj10);

							kp xbdk = st.kp(vww,R.id.kp3);

							xdbj fbtz = st.xdbj(vww,R.id.xdbj4);

							xdbj hf = st.xdbj(vww,R.id.xdbj6);

							hf.sj.dj(new  View.OnClickListener() {
									@Override
									public void onClick(View p1) {
										String[] nmkm2 = new String[]{"pid"};
										Object[] nmkm = new Object[]{pid};
										gj.tz("hfuxq",nmkm2,nmkm);
										
									}
								});

							v7lb medalslb = st.v7lb(vww,R.id.v7lb1);

							
							// The three nested tests hide the medal row for null, "null" or "[]",
							// the same cases as the single test in postlist.
							if (!zf.dy(yy_bags,null)){

								if (!zf.dy(yy_bags,"null")){

									if (!zf.dy(yy_bags,"[]")){
										medalslb.kjd("0");
										v7lb.UserAdapter app = medalslb.v7lbspq(medals.class, R.layout.medals, new v7lb.OnUserAdapterView(){
												@Override
												public void getView(v7lb.UserAdapter p1, int p2, View view)
												{
													sj.lb item2 = sj.lb(view);
													Object medalsurl = item2.lbcfsj(-1);
													String medals = String.valueOf(medalsurl);
													Glide.with(view).load(medals).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(view,R.id.tx1).st);

												}
											});
										try {

											String[] array = zf.fg(yy_bags, ";");
											int[] jlvue = new int[]{-1, -2};
											for (String name : array) {
												//去除中括号
												name = zf.qc(name, "[", "]");
												String[] nmm = zf.fg(name, ",");

												String lo = nmm[0];
												String lg = nmm[1];

												gj.sc(lo);

												app.j(jlvue,new String[]{lo,lg});
											}
											app.sx();

										} catch (Throwable e) {

										}

										GridLayoutManager layoutManager = new GridLayoutManager(lei, 1);
										layoutManager.setAutoMeasureEnabled(true);

										layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
										medalslb.st.setLayoutManager(layoutManager);
									}else{
										medalslb.kjd("8");
									}

								}else{
									medalslb.kjd("8");

								}

							}else{
								medalslb.kjd("8");

							}
							
							// A non-empty slot -520, the image taken out of the body, is shown in
							// tx6; null or empty hides it.
							if (!zf.dy(vipback_id,null)){

								if (!zf.dy(vipback_id,"")){

									Glide.with(vww).load(vipback_id).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(vww,R.id.tx6).st);

									st.tx(vww,R.id.tx6).kjd("0");

								}else{

									st.tx(vww,R.id.tx6).kjd("8");

								}



							}else{

								st.tx(vww,R.id.tx6).kjd("8");

							}

							tx toptx4 = st.tx(vww,R.id.toptx4);
							if (vip_status==1){

								toptx4.kjd("visible");
							}else{

								toptx4.kjd("gone");
							}
							
							kp czan = st.kp(vww,R.id.kp5);

							// Author badge when the commenter uid equals tduid.
							if (user_id == tduid){

								czan.kjd("visible");
							}else{

								czan.kjd("gone");
							}

							// A reply count above 0 shows xbdk, and 2 or more also shows fbtz.
							if (jyzt_num > 0){

								xbdk.kjd("0");
								if (jyzt_num >= 2){

									fbtz.kjd("0");
								}else{

									fbtz.kjd("8");
								}
							}else{

								xbdk.kjd("8");
							}

							if (!zf.dy(time_num,null)){

								if (!zf.dy(time_num,"")){

									gjlb.kpbjys(time_num);
								}else{

									gjlb.kpbjys("#ef6d11");
								}
							}else{

								gjlb.kpbjys("#ef6d11");
							}

							// floor_id is the sex slot: 1 and 2 choose the icon and badge colour,
							// any other value hides the badge.
							if (floor_id == 1){

								sex.tx(R.mipmap.nan_icon3);
								vipleibie.kjd("0");
								vipleibie.kpbjys("#333333");
							}else{

								if (floor_id == 2){

									sex.tx(R.mipmap.nv_icon3);
									vipleibie.kjd("0");
									vipleibie.kpbjys("#EB4F46");
								}else{

									vipleibie.kjd("8");
								}
							}

							// Levels above 9 share ic_lv9.png.
							if (lzid > 9){

								st.tx(vww,R.id.tx10).tx("@ic_lv9.png");
							}else{

								String lzhda = "@ic_lv" + lzid + ".png";

								st.tx(vww,R.id.tx10).tx(lzhda);
							}


							Glide.with(vww).load(geniu_avatar).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(vww,R.id.tx1).st);

							wb wb1 = st.wb(vww,R.id.wb1);


							String text = wb1.zf();

							// Replace #[name]# markers with scaled mipmap images
							if (zf.cz(text,"#[")){

								try {
									SpannableString spannableString = new SpannableString(wb1.zf());

									Pattern pattern = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)");
									Matcher matcher = pattern.matcher(wb1.zf());
									while (matcher.find()) {
										String mp4 = matcher.group(0);
										mp4 = zf.qc(mp4, "#[", "]#");

										Bitmap resource = BitmapFactory.decodeResource(lei.getResources(), lei.getResources().getIdentifier(mp4, "mipmap", lei.getPackageName()));

										int it = resource.getWidth();
										int bd = resource.getHeight();

										int yb = 55;

										Matrix matrix = new Matrix();
										matrix.postScale(yb/(it * 1.0f),yb/(bd * 1.0f));

										Bitmap bitmapb=Bitmap.createBitmap(resource,0,0,it,bd,matrix,true);

										ImageSpan span = new ImageSpan(lei, bitmapb);

										spannableString.setSpan(span, matcher.start(1), matcher.end(1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
									}

									wb1.st.setText(spannableString);

								}catch(Throwable e){}

							}

							// Reply to a comment from the page list. On 发表成功 it reloads only this
							// list on sort "f", page 1, and leaves the gates as they are;
							// otherwise info is shown.
							rank_num.sj.dj(new  View.OnClickListener() {
									@Override
									public void onClick(View p1) {
										final String hfklm = st.wb(vww,R.id.wb3).zf();

                                        String denglu = main.sfdl;
                                        if (!zf.dy(denglu,"s")){

                                            gj.ts("Failure NO 未登录 ！"); 
                                        }else{
										final View tc_view =View.inflate(lei, R.layout.tc_str, null);


										AlertDialog aa= st.tc(null, "回复:" + hfklm, tc_view
												, "回复", "取消", new DialogInterface.OnClickListener(){
														@Override
														public void onClick(DialogInterface p1, int p2)
														{
															final String bjnr = st.bjk(tc_view,R.id.bjk1).zf();
															final String bjknr = zf.th(bjnr,"\n","<br>");;

				                                            gj.xc(new Thread(){
                                                                    @Override
                                                                    public void run() {

                                                                        if (main.network_security()){
                                                                            return;
                                                                        }

                                                                        try {

                                                                            String resource = "$Appurl.txt";
                                                                            String url = wj.dqwb(resource);
                                                                            url = url + "/api/post_post/multipart/form-data";

                                                                            String str = "pid=" + pid;
                                                                            String str3 = "content=" + bjknr;

                                                                            String[] nmkm3 = new String[]{str,str3};

                                                                            String value = wl.hq(url, nmkm3, "utf-8", null, true, "X-UA-Compatible", 20000, 20000, null);
                                                                            zf.json ver = zf.json(value);

                                                                            JSONObject js = ver.json;
                                                                            final String msg = String.valueOf(ver.hq(js,"msg"));
                                                                            final String info = String.valueOf(ver.hq(js,"info"));

                                                                            if (zf.cz(msg,"发表成功")){
                                                                                gj.jmxc(new  Runnable() {
                                                                                        @Override
                                                                                        public void run() {
                                                                                            PopTip.show(msg).iconSuccess();
                                                                                            plzfxq = "f";
                                                                                            v7lbspq.sc();
                                                                                            page = 1;
                                                                                            posthq(sl);
                                                                                        }
                                                                                    });

                                                                            }else{
                                                                                gj.jmxc(new  Runnable() {
                                                                                        @Override
                                                                                        public void run() {
                                                                                            PopTip.show(info).iconError();
                                                                                        }
                                                                                    });

                                                                            }

                                                                        }catch(Throwable e){}

                                                                    }
                                                                });



														}
													}, new DialogInterface.OnClickListener(){
														@Override
														public void onClick(DialogInterface p1, int p2)
														{


														}
													});

										st.bjk(tc_view,R.id.bjk1).tszf("请填写回复内容");
										aa.setCancelable(false);

										aa.getWindow().setBackgroundDrawableResource(R.drawable.tc_like);

                                        aa.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#ff008bff"));
                                        aa.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#A2A2A2"));

                                        }}});


						}});
		// sl is taken from v1 of the activity layout here; postlist can replace it later.
		sl = st.st(R.id.v1);
		ClassicsFooter footer = new ClassicsFooter(this);
		//构建加载脚
		footer.setSpinnerStyle(SpinnerStyle.Scale);
		//设置脚的样式。
		footer.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
		//设置脚的颜色。
		sl.setRefreshFooter(footer);
		sl.setRefreshFooter(new ClassicsFooter(this));
		//设置加载脚为Classics样式。
		sl.setFooterHeight(55);
		//设置脚的高度。
		footer.setFinishDuration(100);
		sl.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
		sl.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
		sl.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
		sl.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容
		sl.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
		sl.setRefreshHeader(new MaterialHeader(this));
		// Auto load-more is on only around autoRefresh and off afterwards, so later pages need an
		// explicit pull-up.
		sl.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
		sl.autoRefresh();
		sl.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多
		// A pull-down calls sc() on the adapter and restarts at page 1; load-more asks for page as
		// it stands.
		sl.setOnRefreshListener(new  OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout p1) {
					v7lbspq.sc();
					page = 1;
					posthq(sl);
				}
			});
		sl.setOnLoadMoreListener(new  OnLoadMoreListener() {
				@Override
				public void onLoadMore(RefreshLayout p1) {
					posthq(sl);
				}
			});
	}

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    /**
     * tx2 calls gj.gb.
     */
    private void onGbClick(View v) {
        gj.gb();
    }

    /**
     * Menu positions go straight to gltz as ids, so this order must match the id list above gltz;
     * position 7, delete, is drawn red and bold. The message shows the reviewer and editor names
     * set by onCreate.
     */
    private void onMoreClick(View v) {
        BottomMenu.show(new String[]{"举报帖子", "打赏楼主", "锁定帖子", "板块顶置", "全站顶置", "编辑帖子", "印章设置", "删除帖子"})
                .setMessage("审核员：" + shname + " 编辑：" + editname)
                .setMenuItemTextInfoInterceptor(new MenuItemTextInfoInterceptor<BottomMenu>() {
                    @Override
                    public TextInfo menuItemTextInfo(BottomMenu dialog, int index, String menuText) {
                        if (index == 7) {
                            return new TextInfo().setFontColor(Color.RED).setBold(true);
                        }
                        return null;
                    }
                })
                .setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
            @Override
            public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                gltz(index);
                return false;
            }
        });
    }

    /**
     * Hands fid, the board id parsed in onCreate (1 until then), to gj.tz for "bankuaixiangqing"
     * under the name key.
     */
    private void onBindClick(View v) {
        String[] keys = new String[1];
        keys[0] = "key";
        int[] values = new int[1];
        values[0] = fid;
        gj.tz("bankuaixiangqing",keys,values);
    }

    /**
     * Reports a share of the thread; only an error field equal to true counts. Then fxs grows by
     * 1, wb7 gets lli with the new count, and a share intent with the thread URL goes to one named
     * external component. Other replies and exceptions change nothing.
     */
    private void onShareClick(View v) {
        String tid = sj.hqtz("key");

        final wb shareCountView = st.wb(R.id.wb7);
        String url = wj.dqwb("$Appurl.txt") + "/plugins/share";
        String[] post = {"share=" + tid};

        gj.xc(new Thread() {
            public void run() {
                try {
                    String rsp = wl.hq(url, post, "utf-8", null, true, "X-Requested-With=XMLHttpRequest", 20000, 20000, null);

                    zf.json j = zf.json(rsp);
                    final Object obj = j.hq(j.json, "error");
                    gj.sc(obj);

                    gj.jmxc(new Runnable() {
                        public void run() {

                            if(zf.dy(obj,true)) {
                                fxs = fxs + 1;
                                // Only wb7 is rewritten; wb13, the copy shown when medals exist,
                                // keeps the old count.
                                shareCountView.zf(lli+" 分享"+fxs);
                                String url = wj.dqwb("$Appurl.txt") + "/?t/"+tid+".html";
                                try {
                                    Intent share = new Intent(Intent.ACTION_SEND);
                                    share.setType("text/plain");
                                    share.putExtra(Intent.EXTRA_SUBJECT, "分享");
                                    share.putExtra(Intent.EXTRA_TEXT, url);
                                    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    share.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
                                    // If starting the named component throws, a message appears
                                    // instead.
                                    startActivity(share);
                                } catch(Throwable th) {
                                    gj.ts("你可能没有安装QQ");
                                }
                            }

                        }
                    });
                } catch(Throwable th) {

                }
            }
        });
    }

    /**
     * Stores the author name from wb6 in index.user before gj.tz("chakanziliao").
     */
    private void onViewProfileClick(View v) {
        index.user = st.wb(R.id.wb6).zf();
        gj.tz("chakanziliao");
    }

    /**
     * Toggles following tduid: a reply containing 添加成功 sets the label 取消, one containing 删除 sets
     * 关注, and the first test wins when both appear.
     */
    private void onFollowClick(View v) {
        String url = wj.dqwb("$Appurl.txt") + "/friend/friend_state.html";
        String[] post = {"uid=" + tduid};
        gj.xc(new Thread() {
            public void run() {
                if(main.network_security()) {
                    return;
                }
                String rsp = wl.hq(url, post, "utf-8", null,true);

                final JSONObject json = zf.json(rsp).json;

                gj.jmxc(new Runnable() {
                    public void run() {
                        if(zf.cz(json,"添加成功")) {

                            gj.ts("关注成功");

                            st.wb(R.id.wb8).zf("取消");

                        } else if(zf.cz(json,"删除")) {

                            gj.ts("删除成功");

                            st.wb(R.id.wb8).zf("关注");
                        } else {

                            gj.ts("请稍候再试一下叭");
                        }
                    }
                });
            }
        });
    }

    /**
     * For an image or image-link hit in llq1, stores the URL and opens hqimg. Returning false
     * leaves the long press unconsumed.
     */
    private boolean onImageLongClick(View v) {
        try {
            WebView.HitTestResult ck = st.llq(v, R.id.llq1).st.getHitTestResult();
            int type = ck.getType();
            if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                xzimgtpurl = ck.getExtra();
                hqimg();
            }
        } catch (Throwable th) {
        }
        return false;
    }

    /**
     * Asks first; the ok button passes the download URL to wl.fw and the other button does
     * nothing.
     */
    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        MessageDialog input = new MessageDialog("提示", "是否下载文件?", "浏览器打开下载", "取消")
                .setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        wl.fw(url);
                        return false;
                    }
                }).setOtherButton(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        return false;
                    }
                })
                .setButtonOrientation(LinearLayout.VERTICAL);
        input.setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
        input.setOtherTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
        input.setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
        input.show();
    }

    /**
     * Buying needs main.sfdl "s". A reply-gated body (wb18 holding 内容需要回复可见) returns without a
     * dialog. Otherwise the price is confirmed and a spinner dialog covers two requests.
     */
    private void onBuyClick(View v) {
        String tid = sj.hqtz("key");
        String complain = st.wb(R.id.wb18).zf();
        String flag = main.sfdl;
        if (!zf.dy(flag, "s")) {
            gj.ts("Failure NO 未登录 ！");
        } else if (zf.cz(complain, "内容需要回复可见")) {
            return;
        } else {
            st.tc(null, "购买付费内容", "您需要支付" + gold + "沐享,是否继续操作?", "确定购买", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    xxbj loadingLayout = st.xxbj();
                    loadingLayout.jm(new Class[]{jiazai.class}, new int[]{R.layout.jiazai});
                    final AlertDialog loadingDialog = st.tc(null, "支付中", loadingLayout);
                    tx loadingImage = st.tx(loadingLayout, R.id.tx1);
                    // Turn and restart rule as in the compose sheets, driven by dhjt, which this
                    // handler does not set.
                    final gj.Animatorx animator = gj.dh().dl(loadingImage, "rotation", new int[]{0, 720});
                    animator.cxsc(3000);

                    animator.ks();
                    animator.dhjtsj(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                                if (!dhjt) {
                                    animator.qx();
                                } else {
                                    animator.ks();
                                }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {}

                        @Override
                        public void onAnimationRepeat(Animator animation) {}
                    });

                    loadingDialog.setCancelable(false);
                    loadingDialog.setCanceledOnTouchOutside(false);
                    String user = wj.dqwb("$user.txt");
                    final i.runlibrary.app.v.llq priceText = st.llq(R.id.llq1);
                    final xxbj vipFreeLayout = st.xxbj(R.id.xxbj7);
                    st.xxbj(R.id.xxbj24);
                    st.xxbj(R.id.xxbj22);
                    gj.xc(new Thread() {
                        public void run() {
                            if(main.network_security()) {
                                return;
                            }
                            String url = main.url + "/api/user.html/multipart/form-data";
                            String geturl = main.url + "/?s=ajax/buythread";

                            // The first request reads the user's own data; a data.data.gid of 5, 1
                            // or 17 reveals the body without buying and returns.
                            String[] post = new String[]{"user=" + user, "type=index"};
                            String[] getpost = new String[]{"id=" + tid};
                            String rsp = wl.hq(url, post, "utf-8", null, true,"User-Agent=jmbbs",20000,20000,null);

                            zf.json j = zf.json(rsp);
                            Object dat = j.hq(j.json, "data");
                            Object data = j.hq(dat, "data");
                            Object gid = j.hq(data, "gid");
                            // 这些用户组免付费
                            if(zf.dy(gid,"5") || zf.dy(gid,"1") || zf.dy(gid,"17")) {
                                gj.jmxc(new Runnable() {
                                    @Override
                                    public void run() {
                                            dhjt = false;
                                            st.xxbj(R.id.xxbj26).kjd("8");
                                            priceText.kjd("0");
                                            vipFreeLayout.kjd("8");
                                            st.xxbj(R.id.xxbj24).kjd("0");
                                            gj.ts("已开启会员免付费特权");
                                            loadingDialog.dismiss();
                                    }
                                });
                                return;
                            }
                            // The purchase request; its info field drives the branches below.
                            String getrsp = wl.hq(geturl, getpost, "utf-8", null, true,"User-Agent=jmbbs",20000,20000,null);
                            JSONObject getjson = zf.json(getrsp).json;
                            final Object msg = j.hq(getjson, "info");

                            gj.jmxc(new Runnable() {
                                public void run() {
                                    // Check order: 成功 reveals the body, then a null response shows
                                    // the network text, then 购买过了 also reveals it, and any other
                                    // reply is reported as not enough balance.
                                    if (zf.cz(msg, "成功")) {
                                        dhjt = false;
                                        st.xxbj(R.id.xxbj26).kjd("8");
                                        priceText.kjd("0");
                                        vipFreeLayout.kjd("8");
                                        st.xxbj(R.id.xxbj24).kjd("0");
                                        loadingDialog.dismiss();
                                    } else if (zf.dy(getrsp, null)) {
                                        dhjt = false;
                                        gj.ts("网络连接失败，请稍候再试！");
                                        loadingDialog.dismiss();
                                    } else if (zf.cz(msg, "购买过了")) {
                                        dhjt = false;
                                        st.xxbj(R.id.xxbj26).kjd("8");
                                        priceText.kjd("0");
                                        vipFreeLayout.kjd("8");
                                        st.xxbj(R.id.xxbj24).kjd("0");
                                        gj.ts("购买过无需付费");
                                        loadingDialog.dismiss();
                                    } else {
                                        dhjt = false;
                                        gj.ts("您的沐享不足");
                                        loadingDialog.dismiss();
                                    }
                                }
                            });
                        }
                    });
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    gj.sc("按钮2");
                }
            });
        }
    }

    /**
     * Needs main.sfdl "s". The next count is taken from allwb9 before sending; Integer.parseInt
     * throws there if the label is not a number. A reply containing 投票成功 sets the label to that
     * count and plays fireworks on tx7.
     */
    private void onVoteClick(View v) {

        String flag = main.sfdl;
        if (!zf.dy(flag, "s")) {
            gj.ts("Failure NO 未登录 ！");
        } else {
            final wb voteCountView = st.wb(R.id.allwb9);
            final int nextVotes = Integer.parseInt(voteCountView.zf()) + 1;
            String tid = sj.hqtz("key");
            String voteurl = wj.dqwb("$Appurl.txt") + "/?s=post/vote";
            String[] postdata = {"type=thread1", "id=" + tid};

            final tx voteImageView = st.tx(R.id.tx7);
            gj.xc(new Thread() {
                @Override
                public void run() {
                    try {
                        String rsp = wl.hq(voteurl, postdata, "utf-8", null, true);
                        zf.json j = zf.json(rsp);
                        Object object = j.hq(j.json, "info");

                        if (zf.cz(object, "投票成功")) {
                            gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                    voteCountView.zf(nextVotes);
                                    new BezierFireworkAnim(lei).startAnim(voteImageView.st);
                                }
                            });
                        }
                    } catch (Throwable th) {
                    }
                }
            });
        }
    }

    /**
     * A locked thread gets the lock message and text again. Otherwise the sheet list is reset to
     * sort "f" and page 1 before the sheet opens, and postlist1 builds the list inside it.
     */
    private void onCommentListClick(View v) {
        if (suodin) {
            PopTip.show("已锁定，禁止评论").iconError();
            suodin = true;
            st.wb(R.id.postwb8).zf("已锁定，禁止评论");
        } else {
            plzfxq1 = "f";
            page1 = 1;
            BottomDialog.show(new OnBindView<BottomDialog>(R.layout.pinglundanchuang) {
                @Override
                public void onBind(BottomDialog dialog, View v) {
                    postlist1(v);
                }
            }).setAllowInterceptTouch(false).setCancelable(true);
        }
    }
	
	//--------------------------------------------------------------------------------------------------

	//--------------------------------------------------------------------------------------------------
	// ------------------------------onClick-onLongClick---------------------

	// 收藏 / 取消收藏
	private void onCollectClick(View view){
		// Needs main.sfdl "s". The count comes from wb11 at click time: with 5 shown, 收藏成功 sets 6
		// and the selected icon, and any other reply, null included, sets 4 and the normal icon.
		String sfdl = main.sfdl;
		if (!zf.dy(sfdl, "s")) {
			gj.ts("Failure NO 未登录 ！");
		} else {
			wb wb11 = st.wb(R.id.wb11);
			// Integer.parseInt throws here if wb11 does not hold a number, before any request.
			int blj = Integer.parseInt(wb11.zf());
			int dzanssl = blj + 1;
			tx xdbj10 = st.tx(R.id.scctx9);
			gj.xc(new Thread() {
				public void run() {
					if (main.network_security()) {
						return;
					}
					String tid = sj.hqtz("key");
					String url = wj.dqwb("$Appurl.txt") + "/plugins/collection";
					String[] postArgs = {"tid=" + tid};
					final String data = wl.hq(url, postArgs, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
					try {
						gj.jmxc(new Runnable() {
							public void run() {
								boolean collected = zf.cz(data, "收藏成功");
								Integer iconId = R.id.scctx9;
								if (collected) {
									new BezierFireworkAnim(lei).startAnim(xdbj10.st);
									wb11.zf(dzanssl);
									gj.ts("收藏成功");
									st.tx(iconId).tx(R.mipmap.icon_collection_btn_selected);
								} else {
									wb11.zf(blj - 1);
									gj.ts("已取消收藏");
									st.tx(iconId).tx(R.mipmap.icon_collection_btn_normal);
								}
							}
						});
					} catch (Throwable e) {}
				}
			});
		}
	}

	// 评论：帖子已锁定时禁止评论，否则弹出评论框
	private void onCommentClick(View view){
		// A locked thread gets the lock message; otherwise the page compose sheet opens, filled by
		// posttc.
		if (suodin) {
			PopTip.show("已锁定，禁止评论").iconError();
			suodin = true;
			st.wb(R.id.postwb8).zf("已锁定，禁止评论");
		} else {
			BottomDialog.show(new OnBindView<BottomDialog>(R.layout.post) {
				@Override
				public void onBind(BottomDialog dialog, View v) {
					posttc(v, dialog);
				}
			});
		}
	}

	// 审核帖子
	private void onReviewClick(View view){
		// After confirmation sends tid and fid to post/shenhe. error true shows info, any other
		// reply a fixed failure text, and an exception shows nothing.
		String tid = sj.hqtz("key");
		String url = wj.dqwb("$Appurl.txt") + "/?s=post/shenhe";
		String[] postArgs = {"tid=" + tid, "fid=" + fid};
		st.tc(null, "审核操作提示", "是否确认当前操作?", "确定", "取消",
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface p1, int p2) {
					gj.xc(new Thread() {
						public void run() {
							try {
								String _tx = wl.hq(url, postArgs, "utf-8", null, true, "User-Agent=jmbbs||X-Requested-With=XMLHttpRequest", 20000, 20000, null);

								// 解析JSON响应
								zf.json stringjson = zf.json(_tx);
								JSONObject json = stringjson.json;
								final Object error = stringjson.hq(json, "error");
								final Object info = stringjson.hq(json, "info");

								gj.jmxc(new Runnable() {
									public void run() {
										if (zf.dy(error, true)) {
											gj.ts(info);
										} else {
											gj.ts("审核失败，请稍候再试");
										}
									}
								});
							} catch (Throwable e) {}
						}
					});
				}
			},
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface p1, int p2) {
				}
			});
	}

	/**
	 * Same delete request as gltz(7), but info is shown whatever the result, and an exception
	 * shows nothing.
	 */
	private void onDeleteClick(View view){
	    String tid = sj.hqtz("key");

        xxbj deleteView = st.xxbj();
        deleteView.jm(new Class[]{scly.class}, new int[]{R.layout.scly});

        // 显示删除确认对话框，附带删除理由输入视图
        st.tc(null,"删除操作提示\n是否确认当前操作?", deleteView, "确定删除", "取消",
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface p1, int p2) {
                    bjk sclyInput = st.bjk(deleteView, R.id.bjk1);
                    String bjknr = sclyInput.zf();// 获取输入内容

                    // 执行删除操作
                    gj.xc(new Thread() {
                        public void run() {
                            try {
                                String url = wj.dqwb("$Appurl.txt") + "/?s=thread/del";
                                String[] postArgs = {"id=" + tid, "scly=" + bjknr};
                                String _tx = wl.hq(url, postArgs, "utf-8", null, true, "User-Agent=jmbbs||X-Requested-With=XMLHttpRequest", 20000, 20000, null);

                                // 解析JSON响应
                                zf.json stringjson = zf.json(_tx);
                                JSONObject json = stringjson.json;
                                final Object info = stringjson.hq(json, "info");

                                gj.jmxc(new Runnable() {
                                    public void run() {
                                        gj.ts(info);
                                    }
                                });
                            } catch (Throwable e) {
                            }
                        }
                    });
                }
            },
            // 取消按钮的点击事件
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface p1, int p2) {
                }
            });
	}


	/**
	 * Each listener field only forwards to one handler. The view it serves is chosen in
	 * _$_viewAutomaticSettingEvent, not by the field name: xxbj10 follows, tx1 opens the profile,
	 * tx10 shares, xxbj3 opens the board.
	 */
	private View.OnClickListener deleteClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onDeleteClick(view); }
	};

	private View.OnClickListener reviewClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onReviewClick(view); }
	};

	private View.OnClickListener commentClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onCommentClick(view); }
	};

	private View.OnClickListener collectClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onCollectClick(view); }
	};

	private View.OnClickListener xxbj1ClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onCommentListClick(view); }
	};

	private View.OnClickListener xdbj6ClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onVoteClick(view); }
	};

	private View.OnClickListener xdbj14ClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onBuyClick(view); }
	};

	private DownloadListener webViewDownloadListener = new DownloadListener() {
		@Override public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
			onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength);
		}
	};

	private View.OnLongClickListener webViewLongClickListener = new View.OnLongClickListener() {
		@Override public boolean onLongClick(View view) { return onImageLongClick(view); }
	};

	private View.OnClickListener xxbj10ClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onFollowClick(view); }
	};

	private View.OnClickListener tx1ClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onViewProfileClick(view); }
	};

	private View.OnClickListener tx10ClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onShareClick(view); }
	};

	private View.OnClickListener xxbj3ClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onBindClick(view); }
	};

	private View.OnClickListener tx3ClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onMoreClick(view); }
	};

	private View.OnClickListener tx2ClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onGbClick(view); }
	};

	
	//--------------------------------------------------------------------------------------------------
	//--------------------------------------------------------------------------------------------------
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View parentView) {
		//tx2
        ((ImageView) findViewById(activity, parentView, R.id.tx2)).setOnClickListener(tx2ClickListener);
		//tx3
        ((ImageView) findViewById(activity, parentView, R.id.tx3)).setOnClickListener(tx3ClickListener);
		//xxbj3
        ((LinearLayout) findViewById(activity, parentView, R.id.xxbj3)).setOnClickListener(xxbj3ClickListener);
		//tx10
        ((ImageView) findViewById(activity, parentView, R.id.tx10)).setOnClickListener(tx10ClickListener);
		//tx1
        ((ImageView) findViewById(activity, parentView, R.id.tx1)).setOnClickListener(tx1ClickListener);
		//xxbj9
        LinearLayout xxbj9_ll = ((LinearLayout) findViewById(activity, parentView, R.id.xxbj9));
		//xxbj10
        ((LinearLayout) findViewById(activity, parentView, R.id.xxbj10)).setOnClickListener(xxbj10ClickListener);
		//llq1
		try {st.llq(R.id.llq1).csh();} catch (Exception e) {}
	    // llq1 gets csh() first, with errors ignored, then the long-press image handler and the
	    // download handler.
	    WebView wv = ((WebView) findViewById(activity, parentView, R.id.llq1));
	    wv.setOnLongClickListener(webViewLongClickListener);
	    wv.setDownloadListener(webViewDownloadListener);
		//xdbj14
        ((RelativeLayout) findViewById(activity, parentView, R.id.xdbj14)).setOnClickListener(xdbj14ClickListener);
		//xdbj9
        RelativeLayout xdbj9_rl = ((RelativeLayout) findViewById(activity, parentView, R.id.xdbj9));
		//xdbj6
        ((RelativeLayout) findViewById(activity, parentView, R.id.xdbj6)).setOnClickListener(xdbj6ClickListener);
		//xdbj7
        RelativeLayout xdbj7_rl = ((RelativeLayout) findViewById(activity, parentView, R.id.xdbj7));
		//xxbj1
        ((LinearLayout) findViewById(activity, parentView, R.id.xxbj1)).setOnClickListener(xxbj1ClickListener);
		//xdbj10
        ((RelativeLayout) findViewById(activity, parentView, R.id.xdbj10)).setOnClickListener(collectClickListener);
		//xdbj8
        RelativeLayout xdbj8_rl = ((RelativeLayout) findViewById(activity, parentView, R.id.xdbj8));
		//xxbj11
        ((LinearLayout) findViewById(activity, parentView, R.id.xxbj11)).setOnClickListener(commentClickListener);
		//an1
        ((Button) findViewById(activity, parentView, R.id.an1)).setOnClickListener(reviewClickListener);
		//an2
        ((Button) findViewById(activity, parentView, R.id.an2)).setOnClickListener(deleteClickListener);
		//xxbj13
        LinearLayout xxbj13_ll = ((LinearLayout) findViewById(activity, parentView, R.id.xxbj13));
		
        // Called last, so every handler above is bound before the lists and refresh layout are
        // created.
        __layoutIsLoaded(activity, parentView);
    }

    /**
     * Form used by onCreate; it passes this activity and a null parent view.
     */
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }
}

/*
 * Loads one page of the home thread list into an adapter and ends the SmartRefreshLayout's loading
 * state. index builds the request URL from the current page and hands a Thread to gj.xc. Inside
 * that Thread, each "thread_list" entry whose shenhe is not 1 becomes an array of view ids plus an
 * index-aligned array of values, and both arrays go to adapter.j. Finishing work is wrapped in
 * Runnables passed to gj.jmxc. On success page advances by one; on an empty response or any
 * Throwable it does not, and adapter.sc runs only when position is 1.
 */
package com.ixteria;

import android.content.Context;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class http extends iClass {

    public final http lei = this, 类 = this;


    public http(AppInfo appInfo) {
        super(appInfo);
    }

    /**
     * Next page number to request, starting at 1. It is read when the URL is built inside the
     * Thread and raised by one only in the success Runnable, so a failed or empty load asks for
     * the same page on the next call.
     */
    public int page = 1;//页数

    /**
     * 首页帖子
     */
    public void index(final v7lb.UserAdapter adapter, final int position, final Context context) {
        // The layout and the mpbf value are read on the calling thread before the Thread is
        // created and captured as finals, because the anonymous classes below can only use final
        // locals.
        final SmartRefreshLayout refreshLayoutMain = (index.sl);
        final String mpbfFlag = (wj.dqwb("$mpbf.txt"));
        gj.xc(
        		new Thread() {
                    @Override
                    public void run() {
                        // For example, page 3 gives <base>/api/index.html?pageid=3&type=Btime,
                        // where <base> is what wj.dqwb returns for "$Appurl.txt".
                        final String url = wj.dqwb("$Appurl.txt") + "/api/index.html?pageid=" + page + "&type=Btime";
                        final String str = wl.hq(url, "", "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
                        // When this check on the response holds, the same finishing steps as the
                        // catch block are queued and the method returns before any parsing,
                        // leaving page unchanged.
                        if (zf.dy(str, null)) {
                            gj.jmxc(new Runnable() {
                                public void run() {
                                    if (position == 1) adapter.sc();
                                    adapter.sx();
                                    // Both finish calls run so that whichever gesture started the
                                    // request, refresh or load-more, is ended; otherwise the
                                    // SmartRefreshLayout stays in its loading state.
                                    refreshLayoutMain.finishLoadMore();
                                    refreshLayoutMain.finishRefresh();
                                }
                            });
                            return;
                        }
                        try {
                            zf.json json = zf.json(str);
                            // images and threadList name the same JSONArray; that array is also
                            // passed to gj.sc before the loop.
                            final JSONArray images = json.dxlb(json.json, "thread_list"), threadList = images;
                            int w_li = json.cd(threadList);
                            gj.sc(images);
                            // w_li counts down the items left while i counts up from -1, so each
                            // index from 0 to length-1 is visited once. An empty list skips the
                            // loop, but the success Runnable still runs and advances page.
                            int i = -1;
                            while (w_li > 0) {
                                i++;
                                w_li--;
                                final JSONObject item = json.dx(threadList, i);
                                // An entry whose shenhe value parses to 1 is skipped. A value that
                                // is not an integer string makes Integer.parseInt throw, which
                                // abandons the rest of the page in the catch block with page
                                // unchanged.
                                if (!(Integer.parseInt(String.valueOf(json.hq(item, "shenhe"))) == 1)) {
                                    final Object w_id = json.hq(item, "tid");//帖子ID
                                    final Object w_fi = json.hq(item, "fid");//所在版块ID
                                    final Object w_ui = json.hq(item, "uid");//用户ID
                                    json.hq(item, "pid");
                                    final Object w_gn = json.hq(item, "gname");
                                    final Object w_yd = json.hq(item, "ysdm");
                                    final Object w_ht = json.hq(item, "hftime");//回复时间
                                    final Object w_hu = json.hq(item, "hfuser");//回复用户
                                    final Object w_ft = json.hq(item, "fbtime");//发帖时间
                                    final Object w_fn = json.hq(item, "forumname");//版块
                                    final Object w_ss = json.hq(item, "user");//用户昵称
                                    final Object w_tt = json.hq(item, "title");//主题
                                    final Object w_su = json.hq(item, "summary");//摘要
                                    final Object w_vi = json.hq(item, "views");//浏览
                                    final Object w_go = json.hq(item, "goods");//点赞
                                    final Object w_po = json.hq(item, "posts");//回复
                                    final Object w_im = json.hq(item, "img");//图片
                                    final Object w_ic = json.hq(item, "img_count");//图片数量
                                    final Object w_sf = json.hq(item, "sfgz");//是否已关注
                                    final Object w_gi = json.hq(item, "gid");
                                    final Object w_av = json.hq(item, "avatar");

                                    final Object w_bl = json.hq(item, "blistk");
                                    // w_ta is later joined to the base URL with a slash to form
                                    // the avatar entry of _w_1.
                                    final Object w_ta = json.hq(w_av, "a");
                                    // The "img" value and "," go to zf.fg, and the resulting array
                                    // feeds i1 to i3 below.
                                    final String[] imageUrls = zf.fg(w_im, ",");

                                    final Object w_se = json.hq(item, "sex");
                                    final Object w_lv = json.hq(item, "lv");
                                    final Object w_jing = json.hq(item, "jing");
                                    final Object w_rz = json.hq(item, "rz");

                                    // _img_1 is cleared to "@null" again below when an avatar
                                    // frame is present, so the frame takes precedence over this
                                    // icon.
                                    String _img_1 = (zf.dy(w_rz, "true") || zf.dy(w_rz, true)) ? "@" + "rz" + ".jpg" : "@null";//认证图标
                                    final Object w_me = json.hq(item, "medals");//勋章图标

                                    // A frame value of 0 leaves fr at 0. Any other value n is
                                    // looked up as the mipmap resource "k"+n in the app package (3
                                    // gives "k3"), and getIdentifier returns 0 when no such
                                    // resource exists. A non-numeric value throws into the catch
                                    // block.
                                    final int _frame = Integer.parseInt(String.valueOf(json.hq(item, "Avatarframe")));//头像挂件图标
                                    final String _avatar_frame = "k" + _frame;
                                    int fr = _frame;
                                    if (_frame != 0) {
                                        fr = context.getResources().getIdentifier(_avatar_frame, "mipmap", context.getPackageName());
                                        _img_1 = "@null";//有头像挂件时不显示认证图标
                                    }

                                    // A jing value of 2 yields "@002.gif"; otherwise the value is
                                    // "@null".
                                    final String _img_2 = (!zf.dy(w_jing, null) && !zf.dy(w_jing, 0)) ? "@" + "00" + w_jing + ".gif" : "@null";

                                    String _tupian = "@null";
                                    // Posts above 500 set the hot icon, but the check below runs
                                    // afterwards, so a thread that passes both ends with the new
                                    // icon. A non-numeric posts value throws into the catch block.
                                    if (Double.parseDouble(String.valueOf(w_po)) > 500) {//回复数判断热门
                                        _tupian = "@ic_game_center_hot" + ".png";
                                    }
                                    if (zf.cz(w_ft, "分钟")) {//发帖时间判断最新
                                        _tupian = "@ic_game_center_new" + ".png";
                                    }


                                    // Only the first three image URLs are kept. One URL fills i1,
                                    // two fill i1 and i2, and three or more fill all three, so
                                    // five URLs drop the last two. An empty array leaves all three
                                    // as empty strings.
                                    String i1 = "", i2 = "", i3 = "";

                                    if (imageUrls.length == 1) {
                                        i1 = imageUrls[0];
                                        i2 = "";
                                        i3 = "";
                                    } else if (imageUrls.length == 2) {
                                        i1 = imageUrls[0];
                                        i2 = imageUrls[1];
                                        i3 = "";
                                    } else if (imageUrls.length >= 3) {
                                        i1 = imageUrls[0];
                                        i2 = imageUrls[1];
                                        i3 = imageUrls[2];
                                    }
                                    final String w_shipin = zf.th(w_tt, "#MP4-#", "<font color=#E77471>【视频】</font>");

                                    // _k1 and _w_1 are index-aligned with 31 entries each, so
                                    // entry n of one goes with entry n of the other. For example,
                                    // R.id.wb12img pairs with w_ic, R.id.dtt1 with fr, R.id.wb1
                                    // with the "(html)" title and R.id.wb2 with the "(html)"
                                    // summary. Adding or moving an entry in one array without the
                                    // other shifts every later pair.
                                    final int[] _k1 = new int[]{-4466, -1618, R.id.wb12img, R.id.rztx16, R.id.dtt1, R.id.tx15, -999, R.id.tx14, -16, R.id.wb6, -13, -11, R.id.wb11, R.id.wb10, -9, -8, R.id.wb5, R.id.wb4, R.id.wb9, R.id.wb7, R.id.wb8, R.id.wb3, -6, -7, -1, -2, -3, -4, -5, R.id.wb1, R.id.wb2};
                                    final Object[] _w_1 = new Object[]{w_bl, w_gi, w_ic, _img_1, fr, _tupian, w_me, _img_2, w_fi, w_sf, w_ui, w_yd, w_gn, "[" + w_hu + ":最后回复" + w_ht + "]", w_id, wj.dqwb("$Appurl.txt") + "/upload/forum" + w_fi + ".png", w_fn, w_ft, "浏览" + w_vi, w_po, w_go, w_ss, w_lv, w_se, w_ic, i1, i2, i3, wj.dqwb("$Appurl.txt") + "/" + w_ta, "(html)" + w_shipin, "(html)" + w_su};

                                    adapter.j(_k1, _w_1);

                                }
                            }
                            // Runs only after the loop has handled every entry, and is the only
                            // place page is advanced. R.raw.heng is passed to gj.mtbf only when
                            // the zf.dy check on the mpbf value and "true" holds.
                            gj.jmxc(new Runnable() {
                                public void run() {
                                    page = page + 1;
                                    adapter.sx();
                                    if (zf.dy(mpbfFlag, "true")) {
                                        gj.mtbf(R.raw.heng).ks();
                                    }
                                    refreshLayoutMain.finishLoadMore();
                                    refreshLayoutMain.finishRefresh();
                                }
                            });
                        } catch (Throwable e4) {
                            // Any Throwable from parsing or number conversion ends here. The same
                            // finishing steps as an empty response run, and page is not advanced.
                            gj.jmxc(new Runnable() {
                                public void run() {
                                    if (position == 1) adapter.sc();
                                    adapter.sx();
                                    refreshLayoutMain.finishLoadMore();
                                    refreshLayoutMain.finishRefresh();
                                }
                            });
                        }
                    }
                });
    }



}

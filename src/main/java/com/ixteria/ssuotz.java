/*
 * Loads one page of search results into a list adapter. index sends the current page and the
 * encoded keyword to /api/ssuo on a Thread given to gj.xc. It turns each element of the "list"
 * array into 27 id/value pairs for listAdapter.j. Then, in a Runnable given to gj.jmxc, it
 * advances page, calls sx, closes waitDialog and ends refresh or load-more on ssuo.sl as
 * refreshType picks. Because page lives on the instance, repeated calls step through pages.
 */
package com.ixteria;

import android.content.Context;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class ssuotz extends iClass  {
    /**
     * Next page to request. It starts at 1 and rises by one only after a page has been parsed and
     * all its entries added; nothing in this class resets it.
     */
    public int page = 1;

    public ssuotz(AppInfo info) {
        super(info);
    }
    /**
     * refreshType picks what ends on the refresh layout: 1 ends refresh, 2 ends load-more, and any
     * other value ends both. waitDialog is dismissed when the page has loaded or failed.
     */
    public void index(v7lb.UserAdapter listAdapter, int refreshType, Context context, String keyword,WaitDialog waitDialog) {

        // Taken once per call, so the Runnables below act on this layout even if ssuo.sl is later
        // reassigned.
        final SmartRefreshLayout refreshLayout = ssuo.sl;
        gj.xc(new Thread() {
            @Override
            public void run() {

                // page is read on the worker before this call's increment, so the first call asks
                // for page=1; Uri.encode turns a keyword such as "a b" into a%20b.
                String url = wj.dqwb("$Appurl.txt") + "/api/ssuo?page=" + page + "&nr=" + android.net.Uri.encode(keyword);
                String result = wl.hq(url, "", "utf-8", null, true);
                // A null result or a page that fails to parse ends refresh and load-more and closes
                // waitDialog; page stays as it is.
                final Runnable failed = new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        waitDialog.dismiss();
                    }
                };
                if (zf.dy(result, null)) {
                    gj.jmxc(failed);
                    return;
                }

                try {
                    zf.json json = zf.json(result);
                    JSONArray array = json.dxlb(json.json, "list");
                    int arrayLength = json.cd(array);
                    int index0 = -1;
                    while (arrayLength > 0) {
                        index0++;
                        JSONObject object0 = json.dx(array, index0);
                        gj.sc(object0);

                        Object tid = json.hq(object0, "tid");
                        Object fid = json.hq(object0, "fid");
                        Object uid = json.hq(object0, "uid");
                        Object pid = json.hq(object0, "pid");
                        Object gname = json.hq(object0, "gname");
                        Object ysdm = json.hq(object0, "ysdm");
                        Object hftime = json.hq(object0, "hftime");
                        Object hfuser = json.hq(object0, "hfuser");
                        Object fbtime = json.hq(object0, "fbtime");
                        Object forumname = json.hq(object0, "forumname");
                        Object zt = json.hq(object0, "user");
                        Object bt = json.hq(object0, "title");
                        Object nr = json.hq(object0, "summary");
                        Object lllb = json.hq(object0, "views");
                        Object dzlb = json.hq(object0, "goods");
                        Object pllb = json.hq(object0, "posts");
                        Object tp = json.hq(object0, "img");
                        // A non-numeric img_count makes parseInt throw, failing the page through
                        // the catch while entries already passed to listAdapter.j stay.
                        int tplb = Integer.parseInt(String.valueOf(json.hq(object0, "img_count")));
                        Object gz = json.hq(object0, "sfgz");
                        Object userlogo = json.hq(object0, "avatar");
                        // The avatar value is itself read with key "a"; the result is joined to
                        // the app URL for the -5 slot.
                        Object logurl = json.hq(userlogo, "a");
                        String[] tplist = zf.fg(tp, ",");
                        Object sex = json.hq(object0, "sex");
                        Object lv = json.hq(object0, "lv");
                        Object jing = json.hq(object0, "jing");
                        Object level = json.hq(object0, "medals");
                        int frameid = Integer.parseInt(String.valueOf(json.hq(object0, "Avatarframe")));
                        String avattnName = "k" + frameid;
                        // Frame 0 stays 0; any other n becomes the id of the mipmap resource k
                        // followed by n, e.g. 3 gives the id of k3, or 0 if no such resource
                        // exists.
                        if (!(frameid == 0)) {
                            frameid = context.getResources().getIdentifier(avattnName, "mipmap", context.getPackageName());
                        }
                        String jinghy = "@null";
                        // A jing of 2 gives "@002.gif"; null or 0 keeps "@null".
                        if (zf.dy(jing, null) || zf.dy(jing, 0)) {
                            jinghy = "@null";
                        } else {
                            jinghy = "@00" + jing + ".gif";
                        }
                        String fatie = "@null";
                        // pllb must parse as a number. The fbtime test runs second, so an entry
                        // with 600 posts whose time contains 分钟 ends with the new icon, not the
                        // hot one.
                        if (Double.parseDouble(String.valueOf(pllb)) > 500) {
                            fatie = "@ic_game_center_hot.png";
                        }
                        if (zf.cz(fbtime, "分钟")) {
                            fatie = "@ic_game_center_new.png";
                        }
                        String p1 = "";
                        String p2 = "";
                        String p3 = "";
                        // Split parts fill p1, p3, p2 in that order: with two parts the second
                        // goes to p3 and p2 stays empty; parts beyond the third are ignored.
                        if (tplist.length == 1) {
                            p1 = tplist[0];
                        } else if (tplist.length == 2) {
                            p1 = tplist[0];
                            p3 = tplist[1];
                        } else if (tplist.length >= 3) {
                            p1 = tplist[0];
                            p3 = tplist[1];
                            p2 = tplist[2];
                        }
                        // Replaces the #MP4-# marker in the title with a coloured 【视频】 label;
                        // title and summary both get an "(html)" prefix below.
                        String btHtml = zf.th(bt, "#MP4-#", "<font color=#E77471>【视频】</font>");

                        // Both arrays hold 27 entries, e.g. R.id.dtt1 takes frameid, -16 takes fid
                        // and -1 takes tplb; a new field needs an entry at the same index in each.
                        int[] listId = {R.id.dtt1, R.id.tx15, -999, R.id.tx14, -16, R.id.wb6, -13, -11, R.id.wb11,
                            R.id.wb10, -9, -8, R.id.wb5, R.id.wb4, R.id.wb9, R.id.wb7, R.id.wb8, R.id.wb3, -6, -7, -1,
                            -2, -3, -4, -5, R.id.wb1, R.id.wb2};
                        Object[] arrayValue = {frameid, fatie, level, jinghy, fid, gz, uid, ysdm, gname, "[" + hfuser + ":最后回复" + hftime + "]", tid, wj.dqwb("$Appurl.txt") + "/upload/forum" + fid + ".png", forumname, fbtime, "浏览" + lllb, pllb, dzlb, zt, lv, sex, tplb, p1, p3, p2, wj.dqwb("$Appurl.txt") + "/" + logurl, "(html)" + btHtml, "(html)" + nr};

                        listAdapter.j(listId, arrayValue);

                        arrayLength--;
                    }
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {

                            // page advances only here, so after a failure the next call asks for
                            // the same page again.
                            page++;
                            listAdapter.sx();
							waitDialog.dismiss();
                            if (refreshType == 1) {
                               
                                refreshLayout.finishRefresh();
                            } else if (refreshType == 2) {
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishLoadMore();
                                refreshLayout.finishRefresh();
                            }

                        }
                    });

                } catch (final Throwable e) {
                    gj.jmxc(failed);
                }
            }
        });

    }

    public final ssuotz lei = this;
    public final ssuotz 类 = this;
}

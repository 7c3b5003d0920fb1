/*
 * Fetches a list of entries in a single request to baseUrl + "/api/jht" and passes each entry to
 * the adapter given to index. The reply's jhsl count is compared with the copy in $jhsl.txt, and a
 * mismatch updates the hdct helpers and the view at hdctgl[1]. The new count is written back only
 * after every entry has been handed over. The loop runs inside the Thread given to gj.xc, and UI
 * steps run in Runnables given to gj.jmxc.
 */
package com.ixteria;

import android.content.Context;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class jhmk extends iClass {

    public int page = 1;
    public String jhsl = "";
    public final jhmk lei = this;
    public final jhmk 类 = this;

    public jhmk(final AppInfo appInfo) {
        super(appInfo);
    }

    public void index(final v7lb.UserAdapter listAdapter, final int view, final hdct hdct, final Context context) {
        // These objects come from index's sl1, hdct1 and hdctgl fields, not from the parameters.
        // hdctgl must hold at least two views, because index 1 is read.
        final SmartRefreshLayout refreshLayout = index.sl1;
        final hdct hdctHelper = index.hdct1;
        final View[] hdctViews = index.hdctgl;

        gj.xc(new Thread() {
            @Override
            public void run() {
                String baseUrl = wj.dqwb("$Appurl.txt");
                String apiUrl = baseUrl + "/api/jht";

                String pldate = wl.hq(apiUrl, "", "utf-8", null, true);

                // When zf.dy matches pldate against null, only the spinners are finished: the list
                // is not touched and no count is written.
                if (zf.dy(pldate, null)) {
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                    });
                    return;
                }

                try {
                    zf.json json = zf.json(pldate);
                    JSONObject jsonObject = json.json;

                    jhsl = String.valueOf(json.hq(jsonObject, "jhsl"));

                    // the stored count differs from the server's: mark the list as changed
                    String savedCount = wj.dqwb("$jhsl.txt");
                    if (!zf.dy(savedCount, jhsl)) {
                        gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                hdctHelper.zsjm(1);
                                hdct.zsjm(1);

                                st.yylbj(hdctViews[1], R.id.yylbj1).st.setExpanded(false);
                            }
                        });
                    }

                    JSONArray jhlistArray = json.dxlb(jsonObject, "jhlist");

                    int count = json.cd(jhlistArray);
                    int state;
                    final int[] vj = {-4466, -1618, R.id.wb12img, R.id.rztx16, R.id.dtt1, -999, -16, R.id.wb6, -13, -11, R.id.wb11, R.id.wb10, -9, -8, R.id.wb5, R.id.wb4, R.id.wb9, R.id.wb7, R.id.wb8, R.id.wb3, -6, -7, -1, -2, -3, -4, -5, R.id.wb1, R.id.wb2};
                    Object vId, fid, uid, uname, vip, toptime, fuser, ftime, fname, user, title, summary, view_, dz, hf, topimg, gift, username, zuan, gid, rz, rz_tx, zhiding2, fav, lou, lv;
                    int i = 0;

                    while (i < count) {
                        JSONObject item = json.dx(jhlistArray, i);
                        // Integer.parseInt throws on a non-numeric shenhe and jumps to the catch,
                        // so entries already passed to listAdapter.j stay, but sx and the count
                        // write are skipped. Entries with shenhe 1 are skipped, and every other
                        // value is added.
                        state = Integer.parseInt(String.valueOf(json.hq(item, "shenhe")));

                        if (state != 1) {
                            vId = json.hq(item, "tid");
                            fid = json.hq(item, "fid");
                            uid = json.hq(item, "uid");
                            json.hq(item, "pid");
                            uname = json.hq(item, "gname");
                            vip = json.hq(item, "ysdm");
                            toptime = json.hq(item, "hftime");
                            fuser = json.hq(item, "hfuser");
                            ftime = json.hq(item, "fbtime");
                            fname = json.hq(item, "forumname");
                            user = json.hq(item, "user");
                            title = json.hq(item, "title");
                            summary = json.hq(item, "summary");
                            view_ = json.hq(item, "views");
                            dz = json.hq(item, "goods");
                            hf = json.hq(item, "posts");
                            topimg = json.hq(item, "img");
                            gift = json.hq(item, "img_count");
                            username = json.hq(item, "blistk");
                            zuan = json.hq(item, "sfgz");
                            gid = json.hq(item, "gid");
                            rz = json.hq(item, "rz");

                            // rz counts as set for either the string "true" or the boolean true.
                            if (zf.dy(rz, "true") || zf.dy(rz, true)) {
                                rz_tx = "@rz.jpg";
                            } else {
                                rz_tx = "@null";
                            }

                            zhiding2 = json.hq(item, "avatar");

                            // a non-zero avatar frame replaces the badge with the mipmap "k<frame>"
                            state = Integer.parseInt(String.valueOf(json.hq(item, "Avatarframe")));
                            Object avatarFrame = "k" + state;
                            if (state != 0) {
                                // getIdentifier returns 0 when no mipmap with that name exists.
                                // For example, frame 3 yields the id of k3 if it exists and 0
                                // otherwise, and either way rz_tx becomes "@null". A frame of 0
                                // leaves state at 0 and keeps rz_tx.
                                state = context.getResources().getIdentifier(String.valueOf(avatarFrame), "mipmap", context.getPackageName());
                                rz_tx = "@null";
                            }

                            fav = json.hq(item, "medals");

                            String[] imgLink = zf.fg(topimg, ",");
                            lou = json.hq(item, "sex");
                            lv = json.hq(item, "lv");

                            String img1 = "", img2 = "", img3 = "";

                            // Only the first three entries of the array from zf.fg(topimg, ",")
                            // are used, and slots without an entry stay "". Two entries give img3
                            // = "", and an empty array leaves all three empty.
                            if (imgLink.length == 1) {
                                img1 = imgLink[0];
                                img2 = "";
                                img3 = "";
                            } else if (imgLink.length == 2) {
                                img1 = imgLink[0];
                                img2 = imgLink[1];
                                img3 = "";
                            } else if (imgLink.length >= 3) {
                                img1 = imgLink[0];
                                img2 = imgLink[1];
                                img3 = imgLink[2];
                            }

                            // The title passes through zf.th with the "#MP4-#" marker and a
                            // colored font fragment. It then gets the "(html)" prefix, which
                            // summary also gets.
                            final String titleTx = zf.th(title, "#MP4-#", "<font color=#E77471>【视频】</font>");

                            // vj and valObjects both hold 29 entries and are passed to
                            // listAdapter.j together, so a value added here needs a partner at the
                            // same index in vj. gift appears twice, at indexes 2 and 22.
                            final Object[] valObjects = {username, gid, gift, rz_tx, state, fav, fid, zuan, uid, vip, uname, "[" + fuser + ":最后回复" + toptime + "]", vId, wj.dqwb("$Appurl.txt") + "/upload/forum" + fid + ".png", fname, ftime, "浏览" + view_, hf, dz, user, lv, lou, gift, img1, img2, img3, wj.dqwb("$Appurl.txt") + "/" + zhiding2, "(html)" + titleTx, "(html)" + summary};

                            listAdapter.j(vj, valObjects);
                        }

                        i = i + 1;
                    }

                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            // The count is stored only here, after the loop finished without
                            // throwing. A failed load keeps the old count, so the mismatch branch
                            // fires again next time.
                            wj.xrwb("$jhsl.txt", jhsl);
                            page = page + 1;

                            listAdapter.sx();
                            // finishLoadMoreWithNoMoreData marks the list as complete after this
                            // single request.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    });
                } catch (Throwable e) {
                    // Any throw from parsing or from the loop finishes both spinners without
                    // calling sx, without writing the count and without changing page.
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                    });
                }
            }
        });
    }

}

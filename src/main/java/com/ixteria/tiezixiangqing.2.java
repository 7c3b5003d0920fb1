package com.ixteria;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb$OnUserAdapterView;
import i.runlibrary.app.v.v7lb$UserAdapter;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf$json;
import org.json.JSONObject;

public class tiezixiangqing extends iActivity
{
    public static String editdate = "";
    public int Avatarframeimg;
    public String Emojiimg;
    public String goldshow;
    public v7lb lb;
    public boolean suodin;
    public int tduid;
    public String tx;
    public tx tx5;
    public v7lb$UserAdapter v7lbspq;
    public String shname = "未统计";
    public String editname = "未编辑";
    public int gold = 0;
    public int postsl = 0;
    public int fid = 1;
    public int fxs = 0;
    public String lli = "";
    public String img1 = "";
    public final tiezixiangqing lei = this;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // 加载布局文件
        this.setContentView(R.layout.tiezixiangqing);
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
        final String url = wj.dqwb("$Appurl.txt") + "/api/article.html?tid=" + tid + "&pageid=1&order=ASC/multipart/form-data";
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
                        zf$json jsonUtil = zf.json(html);
                        final JSONObject json = jsonUtil.json;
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
                                final int sfsc = Integer.parseInt(String.valueOf(jsonUtil.hq(thread_data, "sfsc")));
                                final Object gname = jsonUtil.hq(thread_data, "gname");
                                final Object ysdm = jsonUtil.hq(thread_data, "ysdm");
                                final Object files = jsonUtil.hq(thread_data, "files");
                                final Object fbtime = jsonUtil.hq(thread_data, "fbtime");
                                final Object medals = jsonUtil.hq(thread_data, "medals");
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
                                if (euid == 0) {
                                    editname = "未编辑";
                                }
                                if (shuid == 0) {
                                    shname = "未统计";
                                }
                                final Object forumname = jsonUtil.hq(thread_data, "forumname");
                                final int Avatarframe = Integer.parseInt(String.valueOf(jsonUtil.hq(thread_data, "Avatarframe")));
                                final int Avatarframeint = Integer.parseInt(String.valueOf(jsonUtil.hq(thread_data, "Avatarframe")));
                                Avatarframeimg = Avatarframe;
                                final String Format = "k" + Avatarframe;
                                if (Avatarframe != 0) {
                                    Avatarframeimg = getResources().getIdentifier(Format, "mipmap", getPackageName());
                                }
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
                                            llq0.csh();
                                            llq0.zrwz("$index.html");
                                            final Demo mosjava = new Demo(_APPINFO);
                                            final img mojava = new img(_APPINFO);
                                            llq0.st.addJavascriptInterface(mojava, "mod");
                                            llq0.st.addJavascriptInterface(mosjava, "mos");

                                            // 设置关注
                                            st.wb(R.id.wb8).zf(sfgz);
                                            st.wb(R.id.wb11).zf(scsl);
                                            // 保存到本地

                                            try {
                                                String lldir = "$llls/" + titleText + ".txt";
                                                if (! wj.cz(lldir)) {
                                                    wj.xrwb(lldir, Hypertext);
                                                }
                                            } catch (Throwable e) {}
                                            fxs = Integer.parseInt(String.valueOf(fxsl));
                                            lli = String.valueOf(fbtime) + " 浏览" + String.valueOf(views);
                                            // 设置用户分组框
                                            final kp kp6 = st.kp(R.id.kp6);
                                            // 设置用户名
                                            st.wb(R.id.wb6).zf(user);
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
                                            if (zf.dy(medals,null) || zf.dy(medals,"null") || zf.dy(medals,"[]")) {
                                                st.v7lb(R.id.v7lb4).kjd("gone");
                                                st.wb(R.id.wb7).kjd("8");
                                                st.wb(R.id.wb13).kjd("0");
                                            } else {
                                                st.wb(R.id.wb7).kjd("0");
                                                st.wb(R.id.wb13).kjd("8");
                                                st.v7lb(R.id.v7lb4).kjd("0");
                                                final v7lb$UserAdapter tk8 = v7lb4.v7lbspq(medals.class, R.layout.medals, new v7lb$OnUserAdapterView() {
                                                        @Override
                                                        public void getView(v7lb$UserAdapter tk8, int k, View view)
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

                                                GridLayoutManager layoutManager=new GridLayoutManager(lei,1);
                                                layoutManager.setAutoMeasureEnabled(true);
                                                layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
                                                v7lb4.st.setLayoutManager(layoutManager);
                                            }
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
                    adddasls();
                }
            });
    }
}

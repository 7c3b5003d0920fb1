package com.ixteria;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.aldaria.lottieview.LottieTabView;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.style.KongzueStyle;
import com.kongzue.dialogx.style.MaterialStyle;
import com.lumyuan.lt.seven.Widget.BlurView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.st;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.wj;
import i.runlibrary.app.wl;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class index extends iActivity {
    public int apppage;
    public v7lb.UserAdapter appspq;
    public gj.mtbf mt;

    public LottieTabView view_1, view_2, view_3, view_4;
    public BlurView 高斯模糊;
    public LottieAnimationView animationView;

    public SmartRefreshLayout appsl;
    public static SmartRefreshLayout sy1, sy2, sy3;


    public v7lb.UserAdapter appspqsy2;
    public v7lb.UserAdapter appspqsy1;
    public v7lb.UserAdapter appspqsy3;

    public LottieAnimationView mAnimationView;
    public LottieAnimationView mAnimationView2;
    public LottieAnimationView mAnimationViewsy1, mAnimationViewsy2, mAnimationViewsy3;

    public String Appurl, cookie, Agent, forumlistteg;



    public static String hqdz = "";
    // 首次加载结束后置为 true
    public static boolean gsmhjz;


    @Override
    public void __layoutIsLoaded(Activity thisActivity, View thisContentView) {
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            hqdz = Uri.decode(intent.getData().getEncodedPath());
            hqdz();
        }




        高斯模糊 = (BlurView) st.st(R.id.v1gs);
        animationView = (LottieAnimationView) st.st(R.id.v2jz);
        view_1 = (LottieTabView) st.st(R.id.v1);
        view_2 = (LottieTabView) st.st(R.id.v2);
        view_3 = (LottieTabView) st.st(R.id.v3);
        view_4 = (LottieTabView) st.st(R.id.v4);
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
    public LinearLayout getView(Context context) {
        return (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_view_single, null);
    }
    public void hqdz() {
        gj.sc(wj.hqml(hqdz));
        if (!zf.cz(hqdz, "http") && !zf.cz(hqdz, "https")){
            wj.dk(zf.th(hqdz, "/external_files", ""));
        }else {
            String[] urlTx = {"url"};
            String[] urlVl = {hqdz};
            gj.tz(llq.class, urlTx, urlVl);
        }}

    public void sy3ff() {
        gj.xc(new Thread() {
            @Override
            public void run() {
                try {
                    zf.json goodpq = zf.json(forumlistteg);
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
                        double img_zj = Double.parseDouble(String.valueOf(img_count));

                        //判断 用户是否上传图片
                        if (img_zj >= 1.0) {
                            //取数组第一张图片
                            tpw = tpsztp[0];
                        }
                        Object tid = goodpq.hq(dsj, "tid");
                        //定义控件名称
                        int[] kongjianId = {-2, -1, R.id.wb1, R.id.wb2, R.id.wb3, R.id.wb4, R.id.wb5};//控件id
                        Object[] kz = {tid, tpw, "(html)" + title, "(html)" + summary, views, goods, posts};//控件数值
                        //缓存数据
                        appspqsy3.j(kongjianId, kz);
                    }
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            //刷新适配器
                            appspqsy3.sx();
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
    public void sy2ff() {
        gj.xc(new Thread() {
            @Override
            public void run() {
                try {
                    zf.json viewpq = zf.json(forumlistteg);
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
    public void homess(Activity thisActivity,View v1,String TransitionName,Class s) {
        Intent i = new Intent(thisActivity, s);
        ActivityOptions co = ActivityOptions.makeSceneTransitionAnimation(thisActivity, v1, TransitionName);
        startActivity(i, co.toBundle());
    }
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
                            apppage+=1;
                            mAnimationView.cancelAnimation();
                            mAnimationView2.cancelAnimation();
                            appsl.finishLoadMore();
                            appsl.finishRefresh();
                            if (!gsmhjz) {
                                gsmhjz = true; // 标记初始加载已完成
                                hideViewWithAnimation(高斯模糊);
                                hideViewWithAnimation(animationView);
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
                            st.st(R.id.v1gs).setVisibility(View.GONE);
                            st.st(R.id.v2jz).setVisibility(View.GONE);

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
                            //清空并刷新适配器
                            appspq.sc();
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
}

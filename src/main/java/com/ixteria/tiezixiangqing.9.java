package com.ixteria;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.support.v7.widget.GridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;

public class tiezixiangqing extends iActivity {

    public String tx;
    public int page = 1;
    public int postsl = 0;
    public int page1 = 1;

    public String plzfxq = "f";
    public String plzfxq1 = "f";
    public int tduid;

    public SmartRefreshLayout sl;
    public SmartRefreshLayout sl2;

    public bjk bjk1;
    public v7lb lb;

    public v7lb.UserAdapter v7lbspq;
    public v7lb.UserAdapter v7lbspq1;

    public final tiezixiangqing lei = this;

    // Sets up the comment list: refresh handling, the reply dialog and the sort tabs.
    public void postlist1(final View view) {

        sl2 = (SmartRefreshLayout) st.st(view, R.id.v1);

        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
        classicsFooter.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));

        sl2.setRefreshFooter(classicsFooter);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);

        sl2.setRefreshHeader(classicsHeader);

        sl2.setEnableAutoLoadMore(true);

        // Auto load-more is on only around this first autoRefresh. Afterwards more comments load
        // only when the footer is pulled.
        sl2.autoRefresh();
        sl2.setEnableAutoLoadMore(false);
        sl2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh clears the list and restarts at page 1, while load-more below leaves
                // page1 as it is.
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

        if (wj.cz("$avatar.txt") == true) {
            String dqwb = wj.dqwb("$avatar.txt");
            Glide.with(lei).load(dqwb).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(view, R.id.tx11).st);
        }

        // The count is written once from postsl at setup time, so later changes to postsl do not
        // update this label.
        st.wb(view, R.id.wb1).zfhtml("评论(<font color=#000000>" + postsl + "</font>)");

        st.xxbj(view, R.id.xxbj5).sj.dj(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    BottomDialog.show(new OnBindView<BottomDialog>(R.layout.post) {
                        @Override
                        public void onBind(final BottomDialog bottomDialog, View view) {
                            posttc1(view,bottomDialog);
                        }

                    });

            }
        });

        RecyclerView sll1 = st.v7lb(view, R.id.v7lb1).st;

        v7lbspq1 = st.v7lb(view, R.id.v7lb1).v7lbspq(pinglunliebiao.class, R.layout.pinglunliebiao, new v7lb.OnUserAdapterView() {

            @Override
            public void getView(v7lb.UserAdapter v7lb1, int position, final View view) {

                sj.lb lbcfsj = sj.lb(view);

                String avatar = String.valueOf(lbcfsj.lbcfsj(-1));
                // Every slot read here as an int must hold integer text. Integer.parseInt throws
                // NumberFormatException otherwise, and nothing in this method catches it.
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

                // Rankings 1, 5 and 17 get the red name color; all others get grey.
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
                        // pid is captured per row, so each row's button passes its own pid.
                        String[] split = {"pid"};
                        Object[] value = {pid};
                        gj.tz("hfuxq", split, value);
                    }
                });
                v7lb v7lb3 = st.v7lb(view, R.id.v7lb1);

                // null, the text "null" and "[]" all count as no medals. "8" and "0" match the
                // values of View.GONE and View.VISIBLE.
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
                    // Medals are read as ";"-separated entries, each split on "," into at least
                    // two fields. An entry with fewer fields throws, and the catch drops that
                    // entry and every later one and skips sx().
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
                        // The layout manager is set even when parsing fails. Span count 1 with
                        // horizontal orientation lays the medals out in a single row, and it is
                        // rebuilt on every bind.
                        GridLayoutManager grid_3 = new GridLayoutManager(lei, 1);
                        grid_3.setAutoMeasureEnabled(true);
                        grid_3.setOrientation(RecyclerView.HORIZONTAL);
                        v7lb3.st.setLayoutManager(grid_3);
                    }


                    // The floor image shows only when the value is neither null nor empty.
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
                    // kp5 shows only on rows whose st_uid equals tduid.
                    if (st_uid == tduid) {
                        kp3.kjd("visible");
                    } else {
                        kp3.kjd("gone");
                    }

                    // One reply shows kp11 only; two or more also show xdbj1.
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

                    // A missing level_bg falls back to orange.
                    if (zf.dy(level_bg, null) == false && zf.dy(level_bg, "") == false) {
                        kp9.kpbjys(level_bg);
                    } else {
                        kp9.kpbjys("#ef6d11");
                    }
                    // Only sex 1 and 2 pick an icon and badge color; any other value hides the
                    // badge.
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

                    // Levels above 9 reuse the level 9 badge, and level 3 loads "@ic_lv3.png". No
                    // lower bound is applied.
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
                            // The text between "#[" and "]#" must name a mipmap resource in this
                            // package. Any lookup or decode failure jumps to the catch below, so
                            // setText is skipped and the row keeps its plain text with no images
                            // at all.
                            Bitmap bmp = BitmapFactory.decodeResource(res, res.getIdentifier(fanisls_fan, "mipmap", lei.getPackageName()));

                            final int bitmapWidth = bmp.getWidth();
                            final int bitmapHeight = bmp.getHeight();
                            // Every image is forced to 55 x 55 px whatever its shape. A 110 x 80
                            // bitmap gets ratios 0.5 and 0.6875, so it is squeezed unevenly.
                            final float srcWidth = 55;
                            final float srcHeight = 55;
                            float widthRatio = srcWidth / bitmapWidth;
                            float heightRatio = srcHeight / bitmapHeight;
                            Matrix matrix = new Matrix();
                            matrix.postScale(widthRatio, heightRatio);
                            bmp = Bitmap.createBitmap(bmp, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                            ImageSpan span1 = new ImageSpan(lei, bmp);

                            // The span covers the whole marker including "#[" and "]#", so those
                            // characters are drawn as the image.
                            spannas.setSpan(span1, ma22tcher.start(1), ma22tcher.end(1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }


                        wb1.st.setText(spannas);
                    } catch (Throwable e) {

                    }
                }
                    xxbj10.sj.dj(new View.OnClickListener() {
                        @Override
                        public void onClick(View view1) {

                            // This is read from the row view at click time, not from view1, which
                            // is the tapped button.
                            final String huifuname = st.wb(view,R.id.wb3).zf();
                            final String loginStatus = main.sfdl;

                            // Only the value "s" counts as logged in.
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
                                                // When this check is true the reply is dropped
                                                // without any message to the user.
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


                                                    // Success is detected only by this text inside msg,
                                                    // and anything else shows info. An exception during
                                                    // the request or parsing is swallowed with no
                                                    // feedback.
                                                    if (zf.cz(msg, "发表成功") == true) {
                                                        gj.jmxc(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                llq llq1 = st.llq(R.id.llq1);
                                                                xxbj xxbj7 = st.xxbj( R.id.xxbj7);
                                                                st.xxbj(R.id.xxbj26).kjd("8");
                                                                llq1.kjd("0");
                                                                xxbj7.kjd("8");

                                                                // A successful reply resets both lists: the post
                                                                // list (plzfxq, v7lbspq, page) and the comment list.
                                                                // sl and v7lbspq must already be set by then.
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
                                // This local shadows the bjk1 field, which is left untouched.
                                bjk bjk1 = st.bjk(tc_view,R.id.bjk1);
                                bjk1.tszf("请填写回复内容");
                                // Only the two buttons can close the dialog.
                                dialog.setCancelable(false);
                                dialog.getWindow().setBackgroundDrawableResource(R.drawable.tc_like);
                                // An AlertDialog returns null from getButton until it is shown, so
                                // this relies on st.tc having shown the dialog. -1 and -2 are the
                                // positive and negative buttons.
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

            kp16.sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    wb22.zfys("#ff000000");
                    // The selected tab gets black text, "1dp" values and a white background, while
                    // the other two go grey with "0dp".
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

                    // Each tab clears the list and restarts at page 1 with its own sort key: "f",
                    // "z" or "lou".
                    plzfxq1 = "f";
                    v7lbspq1.sc();
                    page1 = 1;
                    posthq1(sl2);
                    // The first two tabs re-enable load-more, undoing what the third tab sets.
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
                    // Load-more is switched off right after the first page is requested. Only the
                    // other two tabs call setNoMoreData(false) here.
                    sl2.finishLoadMoreWithNoMoreData();
                }
            });
        }

}

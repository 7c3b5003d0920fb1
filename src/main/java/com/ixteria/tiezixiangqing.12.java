package com.ixteria;

import android.animation.Animator;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import com.heyongrui.fireworkanim.BezierFireworkAnim;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.interfaces.MenuItemTextInfoInterceptor;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.util.TextInfo;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;
import org.json.JSONObject;

public class tiezixiangqing extends iActivity {
    public boolean suodin;
    public AlertDialog tc2;
    public int tduid;
    public String tx;
    public gj.Animatorx xz;
    public String shname = "未统计";
    public String editname = "未编辑";
    public int gold = 0;
    public int fid = 1;
    public int fxs = 0;
    public String lli = "";
    public String xzimgtpurl = "";
    public boolean dhjt = true;
    public String plzfxq1 = "f";
    public int page1 = 1;
    public final tiezixiangqing lei = this;

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    private void onGbClick(View v) {
        gj.gb();
    }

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

    private void onBindClick(View v) {
        String[] keys = new String[1];
        keys[0] = "key";
        int[] values = new int[1];
        values[0] = fid;
        gj.tz("bankuaixiangqing",keys,values);
    }

    private void onShareClick(View v) {
        String tid = sj.hqtz("key");

        final wb shareCountView = st.wb(Integer.valueOf(R.id.wb7));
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
                                shareCountView.zf(lli+" 分享"+fxs);
                                String url = wj.dqwb("$Appurl.txt") + "/?t/"+tid+".html";
                                try {
                                    Intent share = new Intent(Intent.ACTION_SEND);
                                    share.setType("text/plain");
                                    share.putExtra(Intent.EXTRA_SUBJECT, "分享");
                                    share.putExtra(Intent.EXTRA_TEXT, url);
                                    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    share.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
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

    private void onViewProfileClick(View v) {
        index.user = st.wb(Integer.valueOf(R.id.wb6)).zf();
        gj.tz("chakanziliao");
    }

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

                            st.wb(Integer.valueOf(R.id.wb8)).zf("取消");

                        } else if(zf.cz(json,"删除")) {

                            gj.ts("删除成功");

                            st.wb(Integer.valueOf(R.id.wb8)).zf("关注");
                        } else {

                            gj.ts("请稍候再试一下叭");
                        }
                    }
                });
            }
        });
    }

    private boolean onImageLongClick(View v) {
        try {
            WebView.HitTestResult ck = st.llq(v, Integer.valueOf(R.id.llq1)).st.getHitTestResult();
            int type = ck.getType();
            if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                xzimgtpurl = ck.getExtra();
                hqimg();
            }
        } catch (Throwable th) {
        }
        return false;
    }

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

    private void onBuyClick(View v) {
        String tid = sj.hqtz("key");
        String complain = st.wb(Integer.valueOf(R.id.wb18)).zf();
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
                    tx loadingImage = st.tx(loadingLayout, Integer.valueOf(R.id.tx1));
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
                    final i.runlibrary.app.v.llq priceText = st.llq(Integer.valueOf(R.id.llq1));
                    final xxbj vipFreeLayout = st.xxbj(Integer.valueOf(R.id.xxbj7));
                    st.xxbj(Integer.valueOf(R.id.xxbj24));
                    st.xxbj(Integer.valueOf(R.id.xxbj22));
                    gj.xc(new Thread() {
                        public void run() {
                            if(main.network_security()) {
                                return;
                            }
                            String url = main.url + "/api/user.html/multipart/form-data";
                            String geturl = main.url + "/?s=ajax/buythread";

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
                                            st.xxbj(Integer.valueOf(R.id.xxbj26)).kjd("8");
                                            priceText.kjd("0");
                                            vipFreeLayout.kjd("8");
                                            st.xxbj(Integer.valueOf(R.id.xxbj24)).kjd("0");
                                            gj.ts("已开启会员免付费特权");
                                            loadingDialog.dismiss();
                                    }
                                });
                                return;
                            }
                            String getrsp = wl.hq(geturl, getpost, "utf-8", null, true,"User-Agent=jmbbs",20000,20000,null);
                            JSONObject getjson = zf.json(getrsp).json;
                            final Object msg = j.hq(getjson, "info");

                            gj.jmxc(new Runnable() {
                                public void run() {
                                    if (zf.cz(msg, "成功")) {
                                        dhjt = false;
                                        st.xxbj(Integer.valueOf(R.id.xxbj26)).kjd("8");
                                        priceText.kjd("0");
                                        vipFreeLayout.kjd("8");
                                        st.xxbj(Integer.valueOf(R.id.xxbj24)).kjd("0");
                                        loadingDialog.dismiss();
                                    } else if (zf.dy(getrsp, null)) {
                                        dhjt = false;
                                        gj.ts("网络连接失败，请稍候再试！");
                                        loadingDialog.dismiss();
                                    } else if (zf.cz(msg, "购买过了")) {
                                        dhjt = false;
                                        st.xxbj(Integer.valueOf(R.id.xxbj26)).kjd("8");
                                        priceText.kjd("0");
                                        vipFreeLayout.kjd("8");
                                        st.xxbj(Integer.valueOf(R.id.xxbj24)).kjd("0");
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

    private void onVoteClick(View v) {

        String flag = main.sfdl;
        if (!zf.dy(flag, "s")) {
            gj.ts("Failure NO 未登录 ！");
        } else {
            final wb voteCountView = st.wb(Integer.valueOf(R.id.allwb9));
            final int nextVotes = Integer.parseInt(voteCountView.zf()) + 1;
            String tid = sj.hqtz("key");
            String voteurl = wj.dqwb("$Appurl.txt") + "/?s=post/vote";
            String[] postdata = {"type=thread1", "id=" + tid};

            final tx voteImageView = st.tx(Integer.valueOf(R.id.tx7));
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

    private void onCommentClick(View v) {
        if (suodin) {
            PopTip.show("已锁定，禁止评论").iconError();
            suodin = true;
            st.wb(Integer.valueOf(R.id.postwb8)).zf("已锁定，禁止评论");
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
}

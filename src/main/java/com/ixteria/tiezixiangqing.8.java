package com.ixteria;

import android.animation.Animator;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepickerdemo.style.RedBookPresenter;

import i.app.iActivity;
import i.runlibrary.app.gj$Animatorx;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb$UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;
import i.runlibrary.app.zf$json;

import java.util.ArrayList;
import org.json.JSONObject;

public class tiezixiangqing extends iActivity {

    public static EditText edit;
    public bjk bjk1;
    public bjk bjk11;
    public wb contents;
    public String munr1;
    public int[] seii1;
    public SmartRefreshLayout sl2;
    public AlertDialog tc2;
    public String tx;
    public tx tx5;
    public tx tx51;
    public v7lb$UserAdapter v7lbspq;
    public v7lb$UserAdapter v7lbspq1;
    public xxbj xxbj3;
    public xxbj xxbj31;
    public gj$Animatorx xz1;
    public String image = "";
    public String plzfxq1 = "f";
    public int page1 = 1;
    public boolean dhjt1 = true;
    public int atsl1 = -1;
    public String bjk1nr1 = "";
    public int bjk1gbwz1 = 0;
    public int bjk1kswz1 = 0;
    public final tiezixiangqing lei = this;

    public void posttc1(View view, BottomDialog tcff) {

        String hlig = main.sfdl;

        if (!zf.dy(hlig, "s")) {

            gj.ts("Failure NO 未登录 ！");
            return;

        }

        v7lb$UserAdapter adapter = st.v7lb(view, R.id.v7lb1).v7lbspq(postlist_emio.class, R.layout.postlist_emio);

        v7lb biaoqinglist = st.v7lb(view, R.id.v7lb1);

        LinearLayoutManager layoutManager = new LinearLayoutManager(lei);

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        biaoqinglist.st.setLayoutManager(layoutManager);

        bjk jxik = st.bjk(view, R.id.bjk1);

        edit = jxik.st;

        contents = st.bjk(view, R.id.bjk1);

        // 158 ids are looked up by name, write_face_1 to write_face_158. Index iz maps to
        // write_face_(iz+1), so iz=0 is write_face_1. getIdentifier gives 0 for a name with no
        // mipmap.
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

                // Each row binds two values: the converted resource id to wb1 and the resource
                // name to wb2.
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
        // Integer.parseInt throws NumberFormatException on empty or non-numeric file text, which
        // ends posttc1 before any listener below is attached.
        int intwnd = Integer.parseInt(zhid);
        String hlwd = wj.dqwb("$user.txt");
        // key is read once here, and the send thread reuses this value as the "id" field.
        String key = sj.hqtz("key");

        tx51 = st.tx(view, R.id.tx5);
        xxbj31 = st.xxbj(view, R.id.xxbj3);

        tx hljtx = st.tx(view, R.id.tx6);

        hljtx.sj.dj(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                xxbj31.kjd("8");
                // Clearing image makes the next send post an empty img field.
                image = "";

            }
        });

        tx imgbtn = st.tx(view, R.id.tx4);

        imgbtn.sj.dj(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<String> pathList = new ArrayList<>();

                // With setMaxCount(1), get(0) below is the single pick. An empty result list would
                // make get(0) throw IndexOutOfBoundsException.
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
                                postupload1(pathList.get(0));

                            }
                        });

            }
        });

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
                // Positions are saved after every edit, so the @ text is later inserted at the
                // last recorded end position rather than where focus is when the menu closes.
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

                // One pass turns 0 to 720 degrees in 3000 ms. onAnimationEnd restarts it while
                // dhjt1 is true, so it keeps spinning until the friend request finishes.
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
                
                // The loading dialog can't be dismissed by back press or an outside touch; it is
                // closed from the result or error callbacks below.
                tc2.setCancelable(false);
                tc2.setCanceledOnTouchOutside(false);

                ArrayList<String> friends_wename = new ArrayList<>();

                gj.xc(new Thread() {
                    @Override
                    public void run() {

                        // When main.network_security() is true the thread returns at once and
                        // sends no request.
                        if (main.network_security()) {
                            return;
                        }

                        String wdwjx = wj.dqwb("$user.txt");

                        String[] mrl = new String[]{"user="};
                        String url = main.url + "/?s=Friend/friend_list";
                        String hlig = wl.hq(url, mrl, "utf-8", null, true
                                , "User-Agent=jmbbs||X-Requested-With=XML.HttpRequest", 50000, 50000, null
                        );

                        if (zf.cz(hlig, "未登录") || zf.dy(hlig, null)) {

                            gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                            return;

                        }

                        try {

                            zf$json jso = zf.json(hlig);

                            JSONObject js = jso.json;

                            int len = jso.cd(js);

                            // atsl1 is incremented before jso.dx is called, so the indices used
                            // are 1 to len, not 0 to len-1. For example, len=3 reads 1, 2 and 3.
                            atsl1 = 0;

                            while (len > 0) {

                                atsl1++;
                                len--;

                                JSONObject js2 = jso.dx(js, atsl1);
                                Object now_state = jso.hq(js2, "state");
                                String huid = String.valueOf(jso.hq(js2, "user"));

                                // Only entries whose state is "1" or "2" are offered in the menu.
                                if (zf.dy(now_state, "1") || zf.dy(now_state, "2")) {
                                    friends_wename.add(huid);
                                }


                            }

                            gj.jmxc(new Runnable() {
                                @Override
                                public void run() {

                                    // dhjt1 goes false before dismiss so the next onAnimationEnd
                                    // stops the spinner instead of restarting it.
                                    dhjt1 = false;
                                    tc2.dismiss();

                                    BottomMenu.show(friends_wename)
                                            .setMessage("@好友发布成功会通知好友")//设置提示内容
                                            .setTitle("选择好友")
                                            .setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
                                                @Override
                                                public void onMultiItemSelect(BottomMenu dialog, CharSequence[] text, int[] index) {

                                                    // munr1 is rebuilt from the full selection on every
                                                    // change, each name prefixed with " @". Selecting a
                                                    // and b gives " @a @b".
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

                                                            // The mention is spliced in at the saved end
                                                            // position. "hello" with position 2 and " @a"
                                                            // becomes "he @allo". substring throws
                                                            // StringIndexOutOfBoundsException if the position
                                                            // exceeds the current text length.
                                                            String swscl = bjk1nr1.substring(0, bjk1gbwz1) + munr1 + bjk1nr1.substring(bjk1gbwz1);

                                                            bjk11.st.setText(swscl);

                                                            // Reset so the next friend menu starts with no text
                                                            // and no preselected items.
                                                            munr1 = "";
                                                            bjk1nr1 = "";
                                                            seii1 = null;

                                                            // Returning false lets DialogX close the menu after
                                                            // the click.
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

                        // A missing image is normalized to the empty string so the request carries
                        // an empty img value.
                        if (zf.dy(image, null) || zf.dy(image, ""))
                            image = "";

                        String url = main.url + "/api/post.html" + "/multipart/form-data";

                        // Fields are sent as name=value strings: id from key, the converted
                        // content, and img.
                        String m = "id=" + key;
                        String m2 = "content=" + oop2;
                        String m3 = "img=" + image;

                        String laf = wl.hq(url, new String[]{m, m2, m3}, "utf-8", null, true);
                        gj.sc(laf);

                        try {
                            zf$json rio = zf.json(laf);
                            JSONObject rio2 = rio.json;
                            final String shuru = String.valueOf(rio.hq(rio2,"msg"));

                            gj.jmxc(new Runnable() {
                                @Override
                                public void run() {

                                    // Success is decided only by the msg text matching "发表成功".
                                    // page1 returns to 1 before posthq1 so the reload starts from
                                    // the first page, and tcff closes last.
                                    if (zf.cz(shuru, "发表成功")) {
                                        PopTip.show(shuru).iconSuccess();
                                        plzfxq1 = "f";
                                        v7lbspq1.sc();
                                        page1 = 1;
                                        posthq1(sl2);
                                        tcff.dismiss();
                                    } else {
                                        // A missing msg is reported as a network error rather than
                                        // echoed.
                                        if (zf.dy(shuru, null)) {
                                            PopTip.show("无法连接网络").iconError();
                                        } else {
                                            PopTip.show(shuru).iconError();
                                        }
                                    }

                                }
                            });
                        } catch (Throwable e) {
                            // Unparseable responses only reach gj.sc. No tip is shown to the user
                            // in this case.
                            gj.sc(e);
                        }

                    }
                });

            }
        });
    }

}

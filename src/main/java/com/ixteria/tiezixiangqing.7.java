package com.ixteria;

import android.animation.Animator;
import android.app.AlertDialog;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class tiezixiangqing extends iActivity {

    public AlertDialog tc2;
    public tx tx5;public v7lb.UserAdapter v7lbspq;public xxbj xxbj3;public String urlll;public String tx;

    public String plzfxq = "f";//评论排序方式：z、f，其他值只看楼主评论

    public int page = 1; public boolean listd=false;
    public String img1="";public String image="";

    public gj.Animatorx xz; public boolean dhjt = true;

    public void posthq(SmartRefreshLayout sll) {

        String tid = sj.hqtz("key");
        gj.xc(new Thread() {
            @Override
            public void run() {

                String tzxxnr = "";

                // "z" asks the server for type z and "f" for type x. Any other value loads only
                // the owner's floor and always uses page 1, whatever page holds.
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

                // A null reply shows the load failure and calls gj.gb(). A reply with the "not
                // found" text shows the cleared-or-in-review hint instead.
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

                    String xszfxc="@null";

                    // The verified mark is shown only when there is no avatar frame (value 0).
                    if(plzfxc==0||zf.dy(plzfxc,"0")){
                        if(zf.dy(isVip,"true")||zf.dy(isVip,true)){xszfxc="@rz.jpg";}
                    }

                    plzfxc=Integer.parseInt(String.valueOf(json.hq(plsj1,"Avatarframe")));

                    // The frame picks a mipmap resource by name, e.g. frame 3 looks up "k3". idd
                    // stays 0 for frame 0, or when no such resource exists.
                    String xszfxc1="k"+plzfxc; int idd=0;
                    if(plzfxc!=0){
                        idd = getResources().getIdentifier(xszfxc1, "mipmap", getPackageName());//mipmap为你存放图片的目录
                    }


                    // td and os are matched by position, 25 entries each. Adding, removing or
                    // reordering a view id here needs the same change at the same index in os.
                    int[] td = new int[]{-1618, R.id.rztx17, R.id.dtt1, -999, -520, R.id.post1wb10, R.id.post2wb11, -88, -15, -14, -12, R.id.pltd, R.id.plnr1, R.id.plname1, R.id.plnr2, R.id.plname2, -11, R.id.wb5, -66, -1, -2, -3, R.id.wb3, R.id.wb4, R.id.wb1};

                    /*解析回复内容*/
                    String liaross;
                    String face1;
                    String liaross2;
                    String face2;

                    // When postsl > 0, postslist must split on "<br>" into at least two parts.
                    // Otherwise s1[1] throws, the outer catch ends the whole page, and the refresh
                    // and load-more are never finished.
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

                    // Only the first <p><img …></p> block is taken out as the picture URL. That
                    // block is removed from the text so the image is not shown twice.
                    if(zf.cz(oss1,"<img")){
                        url = zf.qc(oss1,"<p><img src=\"","\"></p>");
                        oss1 = zf.th(oss1,"<p><img src=\""+url+"\"></p>","");
                    }

                    // The avatar path is relative, so it is joined to the base URL, e.g. base +
                    // "/" + path. nicheng fills two slots, the 8th and the 23rd.
                    Object[] os = new Object[]{gid, xszfxc,idd,gz,url,goods, nos, nicheng, sfzd, oss2, oss11, "查看全部" + oss11 + "条评论","(html)"+face1, liaross+":","(html)"+face2, liaross2+":", oss7, oss6, plls, wj.dqwb("$Appurl.txt") + "/" + oss9, oss4, sex, nicheng, plsj2+" "+floor+"楼","(html)"+oss1};

                    v7lbspq.j(td, os);
                }



                /*----------异步刷新------------*/
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                  // This runs on the UI thread. page advances only after a page parsed without
                  // error, and listd is cleared so the next load can start.
                  page++;v7lbspq.sx();listd=false;sll.finishRefresh();sll.finishLoadMore();
                    }

                });

            
            }
                }catch (Throwable w){
                    gj.sc(w);}

            }

        });
    }

    public void upload(String respuesta){

        try {

            zf.json json=zf.json(respuesta);
            Object token = json.hq(json.json,"success");Object cuowu = json.hq(json.json,"file_path");
            json.hq(json.json,"msg");

            gj.jmxc(new Runnable() {

                @Override
                public void run() {

                    // Every outcome sets dhjt to false so the spinner stops looping, then closes
                    // the dialog. Only a success of true stores file_path in image.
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

    public void postupload(String path){

        try {

        img1 = path;

        tx5.tx(path);

        xxbj3.kjd("0");
        
        // A null path shows no dialog and starts no upload. The preview and field above are still
        // updated.
        if(!zf.dy(path,null)){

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
            // One turn pass is 0→720 degrees over 3000 ms.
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

                    // The pass is restarted on each end while dhjt is true, giving a loop until
                    // upload() clears it.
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

            // The dialog cannot be dismissed by the user. It closes only through upload() or the
            // network_security branch.
            tc2.setCancelable(false);
            tc2.setCanceledOnTouchOutside(false);

            gj.xc(new Thread() {
                @Override
                public void run() {

                    if(main.network_security()){
                        tc2.dismiss();
                    }else{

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

                                // progress is scaled by 100 for display, e.g. 0.5 shows as 50.0%.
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

}

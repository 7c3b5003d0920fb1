package com.ixteria;

import android.animation.Animator;
import android.app.AlertDialog;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import i.app.iActivity;
import i.runlibrary.app.gj$Animatorx;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb$UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf$json;

import org.json.JSONArray;
import org.json.JSONObject;

public class tiezixiangqing extends iActivity {
	public AlertDialog tc2;
	public String tx;
	public tx tx51;
	public String urlll;
	public v7lb$UserAdapter v7lbspq1;
	public xxbj xxbj31;
	public gj$Animatorx xz1;
    public String img1="";
    public String image="";
    public boolean listd1 = false;
	public String plzfxq1 = "f";
	public int page1 = 1;
	public boolean dhjt1 = true;

    public void posthq1(final SmartRefreshLayout refreshLayout) {
	    /*声明*/
	    final String tid = sj.hqtz("key");
	    gj.xc(new Thread() {
            @Override
            public void run() {
		/*正式*/
		if (zf.dy(plzfxq1,"z")) {
		    urlll = main.url + "/api/popost_list/tid/" + tid + "/page1id/" + page1 + "/type/z";
		} else if (zf.dy(plzfxq1,"f")){
		    urlll = main.url + "/api/popost_list/tid/" + tid + "/page1id/" + page1 + "/type/x";
		} else {
		    urlll = main.url + "/api/popost_list/tid/" + tid + "/page1id/1/type/lou";
		}
		/*直接方法*/
		String hq = wl.hq(urlll, "utf-8");
		zf$json tt = zf.json(hq);
		JSONObject dx = tt.json;
		gj.sc(dx);
		int n;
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
						page1 =page1+1;
						v7lbspq1.sx();
						listd1 = false;
						refreshLayout.finishRefresh();
						refreshLayout.finishLoadMore();
					}
				});
			    } catch(final Throwable e){
				gj.sc(e);
			    }
		}
		}
	    });
	}
    
    public void upload1(String filePath) {
	try{
	    zf$json tt = zf.json(filePath);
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
}

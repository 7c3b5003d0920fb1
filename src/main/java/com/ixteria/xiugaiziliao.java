/*
 * Loads the signed-in user's profile from the server and lets the user edit nickname, signature,
 * sex, age, location, email, password, QQ visibility, avatar and background image. onCreate and
 * onRestart both post the stored user name to /api/user from a worker Thread, read the doubly
 * nested data object, then fill the views inside a Runnable passed to gj.jmxc. The fields uid,
 * sex, nl, ipdz and qqVisible hold the values being edited; the click handlers change them and
 * onSaveClick posts them to /api/modify. Avatar and background uploads share realPath and the tc2
 * dialog: a pick sets realPath, a POST follows, and upload or bjupload reads the reply and closes
 * tc2.
 */
package com.ixteria;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.customgallery.PictureSelectorActivity;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.FullScreenDialog;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener;
import com.kongzue.dialogx.style.MaterialStyle;
import com.kongzue.dialogx.util.TextInfo;
import com.tencent.tauth.Tencent;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepickerdemo.style.RedBookPresenter;

import es.dmoral.toasty.Toasty;

import i.app.iActivity;
import i.runlibrary.app.系统;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.rqxzq;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Activity built on iActivity. onCreate calls _$_viewAutomaticSettingEvent right after
 * setContentView, so every listener is attached and DialogX and mTencent exist before the profile
 * Thread is started.
 */
public class xiugaiziliao extends iActivity {
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xiugaiziliao);
		// Must follow setContentView because the lookups inside need the inflated layout; it also
		// ends by calling __layoutIsLoaded, which creates mTencent for onQqBindClick.
		_$_viewAutomaticSettingEvent();
		// The request body is an array of "key=value" strings, with the user name taken from the
		// stored $user.txt text.
		String[] httppost=new String[]{"user="+wj.dqwb("$user.txt"),"type=index"};//请求参数
		String url = wj.dqwb("$Appurl.txt")+"/api/user";//网址（接口）
		// Both edit fields are looked up here and captured by the Runnable below, so the later
		// update writes into these same objects.
		bjk bjk1 = st.bjk(R.id.bjk1);//昵称
		bjk bjk2 = st.bjk(R.id.bjk2);//签名
		gj.xc(new Thread() { public void run() {
				// When main.network_security() returns true, nothing is requested and the views
				// keep their layout defaults.
				if (main.network_security()) return;

				try {
				    String result = wl.hq(url,httppost,"utf-8",null,true);
				    zf.json textJson = zf.json(result);
				    // The profile sits two levels deep, as in {"data":{"data":{"uid":...}}}, and
				    // every key below is read from that inner object.
				    Object jsonData = textJson.hq(textJson.hq(textJson.json,"data"),"data");
					gj.sc(jsonData);
                    // The URL is the "a" member of the avatar object; String.valueOf gives the
                    // text "null" if the lookup returns null.
                    String avatar = String.valueOf(textJson.hq(textJson.hq(jsonData,"avatar"),"a"));//头像
				    // uid is kept in a field because onSaveClick and onPasswordClick send it
				    // later.
				    uid = String.valueOf(textJson.hq(jsonData,"uid"));
				    Object user = textJson.hq(jsonData,"user");
                    Object ps = textJson.hq(jsonData,"ps");
                    textJson.hq(jsonData,"gold");
                    textJson.hq(jsonData,"follow");
                    textJson.hq(jsonData,"fans");
				    Object email = textJson.hq(jsonData,"email");
                    Object qqkjd = textJson.hq(jsonData,"qqVisible");
                    Object cityObj = textJson.hq(jsonData,"city");
                    // ipdz keeps the server city so that a save without a new location posts the
                    // same value back.
                    ipdz = String.valueOf(cityObj);
				    // parseInt throws if sex is missing or not numeric; the outer catch then
				    // swallows it, and none of the views below get filled.
				    sex = Integer.parseInt(String.valueOf(textJson.hq(jsonData,"sex")));
                    imageUrl = avatar;
                    String backgrounding = String.valueOf(textJson.hq(jsonData,"bj"));//背景图片地址

				    Object n_mail = textJson.hq(jsonData,"email_state");//邮箱验证判断
                    Object nianling = textJson.hq(jsonData,"zsage");
                    Object nianling2 = textJson.hq(jsonData,"age");
                    Object zhuceshijian = textJson.hq(jsonData,"zcsj");
                    // Every view write happens inside this Runnable, which uses only the values
                    // captured above.
                    gj.jmxc(new Runnable() { public void run() {
				    st.wb(R.id.wb11).zf("小助手已陪伴您 ("+zhuceshijian+") 天");
                    // kg1 is the switch wired to qqVisibleChangeListener in
                    // _$_viewAutomaticSettingEvent; the qqVisible field that onSaveClick posts
                    // changes only through that listener.
                    if (zf.dy(qqkjd,"true")){
                        st.kg(R.id.kg1).xzzt(true);
                    }else{
                        st.kg(R.id.kg1).xzzt(false);
                    }
                    // nl holds zsage and is what onSaveClick sends as age, while wb13 shows the
                    // separate age value; onAgeClick later replaces both.
                    nl = String.valueOf(nianling);
				    st.wb(R.id.wb13).zf(nianling2);
				    bjk1.zf(user);
                    bjk2.zf(ps);
				    st.wb(R.id.wb14).zf(ipdz);
				    st.wb(R.id.wb10).zf(email);
				    // Codes map 1 to male and 2 to female; any other number, including the 0 that
				    // onSexClick stores for "保密", is shown as unknown, and xb keeps the label.
				    if (sex == 1){ xb="男";st.wb(R.id.wb12).zf("男");}else if(sex == 2){ xb="女";st.wb(R.id.wb12).zf("女");}else{ xb="未知";st.wb(R.id.wb12).zf("未知");}
                    // Only an email_state of 0, as number or as string, raises the prompt; its
                    // "验证" action asks /api/Activate_mail with an sbid taken from xt.sbxx().id().
                    if (zf.dy(n_mail,0) || zf.dy(n_mail,"0")){st.tctx(R.id.xxbj1,"小助手检测到该账号没有验证QQ邮箱\n请发送验证并前往QQ邮箱APP内完成验证并可正常使用。",-2,"验证",new View.OnClickListener() { @Override public void onClick(View p1) {
                        // Returning false here keeps the wait dialog from closing on back, so only
                        // the WaitDialog.dismiss calls below close it.
                        WaitDialog.show("发送验证中").setOnBackPressedListener(new OnBackPressedListener<WaitDialog>() {

                                @Override
                                public boolean onBackPressed(WaitDialog waitDialog) {
                                    return false;
                                }
                            });
				            gj.xc(new Thread() { public void run() {try{
				            String xiid = xt.sbxx().id();
				            String url = wj.dqwb("$Appurl.txt")+"/api/Activate_mail?sbid="+xiid+"";//网址（接口）
                            String result = wl.hq(url,"","utf-8",null,true);

                            // A null reply just closes the wait dialog with no message.
                            if (zf.dy(result,null)){
                                gj.jmxc(new Runnable() { public void run() {WaitDialog.dismiss();}});
                                return;
                            }
                                gj.jmxc(new Runnable() { public void run() {
                                        WaitDialog.dismiss();
                                        // Any other reply, after zf.qctwkg, is shown as a PopTip
                                        // for 7000 ms.
                                        PopTip.show(zf.qctwkg(result)).showShort().autoDismiss(7000);
								}});
                             }catch(Throwable yi){gj.jmxc(new Runnable() { public void run() {WaitDialog.dismiss();}});}
							}});

					}});
                }
				    
				// A local $user.png, written by upload after a successful avatar change, wins over
				// the server avatar URL.
				if (wj.cz("$user.png")){
                       st.tx(R.id.tx2).tx("$user.png"); }else{

				    // thumbnail(0.2f) first shows a copy at 20% size, DiskCacheStrategy.ALL caches
				    // both the source and the resized result, and load errors are ignored.
				    try { Glide.with(lei).load(avatar).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(R.id.tx2).st);
				    }catch (Throwable yi){}}

                    // jzz is shown as a placeholder while the background loads; when bj is null or
                    // empty, tx7 keeps its layout image.
                    if (!zf.dy(backgrounding,null)&&!zf.dy(backgrounding,"")){
                        try { Glide.with(lei).load(backgrounding).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.jzz).into(st.tx(R.id.tx7).st);
                    }catch (Throwable yi){}}
                }});
				}catch(Throwable yi){}
		
			}});
			
    }
	
	  
 /**
  * Passed both to Tencent.createInstance and to mTencent.login, so both calls must use the same
  * id.
  */
 public String APPID = "YOUR_QQ_APP_ID";//QQ互联的APPID
 /**
  * Created in __layoutIsLoaded; onQqBindClick relies on it being there.
  */
 public Tencent mTencent;
 /**
  * latitude and longitude are set by the location listener on each fix, before geocoding.
  */
 public double latitude;
 public double longitude;
 public String locationName;
 public LocationManager locationManager;
 public LocationListener locationListener;
 public HttpRequest httpRequest;
 /**
  * Index of the item last chosen in the sex menu; it survives between openings and starts at 0,
  * the first item.
  */
 public int ii;

 public String imgbackgg = "";
 public String uid = "";
 /**
  * Sex code sent on save: 1, 2, or 0 from the menu.
  */
 public int sex = 1;

 /**
  * Years between the current year and the year picked in onAgeClick, shown in wb13.
  */
 public int nianl = 0;

 /**
  * City text sent as "city" on save; the profile fetch and the location listener overwrite it.
  */
 public String ipdz = "中国大陆";

 public String imageUrl;

 public String xb = "男";

 /**
  * Sent as "age" on save; it holds zsage from the server or the date text from the picker.
  */
 public String nl = "0";
 public boolean qqVisible = true;
 public tx image = null;
 /**
  * lei and 类 both refer to this activity; lei serves as the context for Glide and Toasty.
  */
 public final xiugaiziliao lei = this;
 public final xiugaiziliao 类 = this;
	
	
	
	@Override
	public void __layoutIsLoaded(final Activity act,View xiRoot)
	{	
		
		//下面代码控制状态栏颜色
		int bcy = xt.pm().ztl;//获取当前状态栏颜色
		// The old color is read before it is replaced here, so it can be given to xdbj1 on the
		// next line.
		xt.pm().ztl("#ffffffff",1);//设置状态栏颜色
		st.xdbj(R.id.xdbj1).wbjsb(bcy);//改变状态栏颜色之后，要让状态栏所在窗口控件背景颜色为原来的，否则看不见
		// DialogX must be set up before any of its dialogs (WaitDialog, PopTip, BottomMenu,
		// MessageDialog) is shown; the global style applies to all of them.
		DialogX.init(this);

		DialogX.globalStyle = MaterialStyle.style();
		
		mTencent = Tencent.createInstance(APPID,this);//Tencent类是SDK的主要实现类，开发者可通过Tencent类访问腾讯开放的OpenAPI。
		// Both calls run before any click can reach mTencent.login.
		Tencent.setIsPermissionGranted(true,Build.MODEL);//告知SDK用户已授权
	
	}
	

    
	/**
	 * The background-list dialog, kept so a row click can close it once the server accepts the
	 * choice.
	 */
	public FullScreenDialog tc1;
	/**
	 * Binds the R.layout.bj full-screen dialog opened by the "默认背景" button. Button an1 opens
	 * PictureSelectorActivity for one picture with request code 2, and its result reaches
	 * postupload through onActivityResult. Each row of v7lb1 shows one bundled image; tapping it
	 * posts that image name to /?user/user_img.html and, if the reply says so, shows it in tx7.
	 */
	public void bj(final FullScreenDialog dialog, View rootView) {
		v7lb v7lb = st.v7lb(rootView,R.id.v7lb1);
		an dftj = st.an(rootView,R.id.an1);
		dftj.sj.dj(new View.OnClickListener() { public void onClick(View p1) {
				Bundle bundle = new Bundle();

				bundle.putInt("selectTotalCount", 1);

				Intent intent = new Intent(xiugaiziliao.this, PictureSelectorActivity.class);

				intent.putExtras(bundle);

				// Request code 2 is the value onActivityResult tests for a custom background.
				startActivityForResult(intent, 2);
			}});
		tc1 = dialog;//赋值
		v7lb.UserAdapter wgst = v7lb.v7lbspq(beijinglist.class, R.layout.beijinglist, new v7lb.OnUserAdapterView(){
			@Override
					public void getView(v7lb.UserAdapter wgst,final int wz, View sjs){
						kp kp1 = st.kp(sjs,R.id.kp1);//按钮1
						// The key -1 pairs with the -1 slot filled in the loop below, where that
						// slot and the tx1 image both receive the same list entry.
						Object tplj = sj.lb(sjs).lbcfsj(-1);//id，传过来的id
						final String img = zf.th(tplj,"$","");//替换掉两侧的‘$’,得到参数
						kp1.sj.dj(new View.OnClickListener() { public void onClick(View p1) {//事件
								// The dialog has no buttons to press; it stays up until the reply
								// handler closes it.
								final AlertDialog bd = st.tc(null/*AlertDialog对象*/,"提示"/*标题*/,"正在努力更换背景图..."/*内容*/,null/*中按钮（为null时不显示）*/,new DialogInterface.OnClickListener(){/*中按钮被点击事件，如果不需要点击动作可留空*/public void onClick(DialogInterface dialog,int which){//事件
									}});	
								gj.xc(new Thread() { public void run() {if (main.network_security()) return;
											try{String url = wj.dqwb("$Appurl.txt")+"/?user/user_img.html";
												String[] httppost = new String[]{"url="+img};//请求参数
												// Extra headers go in one string with pairs split by
												// "||", as in the longer header string used by
												// onSaveClick.
												String result = wl.hq(url,httppost,"utf-8",null,true,"User-Agent=jmbbs||X-Requested-With=XMLHttpRequest",20000,20000,null);
												zf.json textJson = zf.json(result);//转向json
												final Object info = textJson.hq(textJson.json,"info");//拿到参数info

												gj.jmxc(new Runnable() { public void run() {
																					
														// Success is judged from the info text against "成功";
														// on success the progress dialog and tc1 both close
														// and tx7 shows the chosen image from tplj,
														// otherwise only the progress dialog closes.
														if (zf.cz(info,"成功")){
                                                            bd.dismiss();
                                                            tc1.dismiss();
                                                            st.tx(R.id.tx7).tx(tplj);
                                                            st.tctx(R.id.xxbj1,info,0);
														}else{bd.dismiss();st.tctx(R.id.xxbj1,"NO 上传失败!",0);}
														}});
											}catch(Throwable yi){gj.jmxc(new Runnable() { public void run() {gj.ts("网络异常");
                                                        bd.dismiss();

													}});
											}
										}});
							}});}});

        // Filling the list happens off the main flow: each entry listed under
        // $Plugin/nd_user_img/img/ becomes one row, and wgst.sx runs once after the loop. Any
        // failure leaves the list empty.
        gj.xc(new Thread() { public void run() {//缓存一下
                try { wj.fz("@Plugin.zip","/storage/emulated/0/ExampleApp/Plugin.zip");//注意/storage/emulated/0/是sd卡根目录
                    wj.jy("/storage/emulated/0/ExampleApp/Plugin.zip","$");
                    for(String l : wj.lb("$Plugin/nd_user_img/img/",false)){
							wgst.j(new int[]{-1,R.id.tx1},new String[]{l,l});
                    }
                    gj.jmxc(new Runnable() { public void run() {wgst.sx();
                        }});
                }catch (Throwable yi){}
			}});
	}

        /**
         * Path of the last picked picture, shared by the avatar and background flows; upload and
         * bjupload read it only when the reply arrives, so a second pick before that changes what
         * they show.
         */
        public String realPath;

	/**
	 * Handles the avatar POST reply. The text between "<title>" and "</title>" decides the
	 * outcome: "上传成功" refreshes the avatar from the local file and closes tc2; anything else
	 * closes tc2 with a failure note.
	 */
	public void upload(String result){//提示
		try{
			String fhsj = zf.qc(result,"<title>","</title>");
			gj.jmxc(new Runnable() { public void run() {
					if (zf.cz(fhsj,"上传成功")){
                        // Glide requires clearDiskCache off the main thread, hence the separate
                        // Thread; clearing it keeps cached copies of the old avatar from showing
                        // again.
                        gj.xc(new Thread() { public void run() {
                                try{
                                Glide.get(getApplicationContext()).clearDiskCache();
                                }catch(Throwable yi){gj.sc(yi);
								}
                            }});					
                        // This copy is what onCreate and onRestart show in place of the server
                        // avatar from now on.
                        wj.fz(realPath,"$user.png",true);//拷贝到user.png
                                Glide.with(lei).load(realPath).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(R.id.tx2).st);
					    // tc2 was created by txupload before the POST started.
					    tc2.dismiss();
                        st.tctx(R.id.xxbj1,fhsj,0);
					 }else {tc2.dismiss();st.tctx(R.id.xxbj1,"NO 上传失败!",0);}

				}});
		}catch(Throwable yi){gj.jmxc(new Runnable() { public void run() {gj.ts("代码异常");}});}
        }

	 /**
	  * Lets the user pick one picture for the background and sends its path to postupload; the
	  * picker setup matches onAvatarClick.
	  */
	 public void xzbj() {
		 // 存放选中文件的路径
		 ArrayList<String> li = new ArrayList<>();

		 // 构建 ImagePicker 配置
		 ImagePicker.withMulti(new RedBookPresenter())// 指定presenter
				 .setMaxCount(1)              // 设置最大选择数
				 .setColumnCount(4)           // 设置列数
				 .mimeTypes(MimeType.ofAll())        // 设置要展示的文件类型，图片、视频或全部
				 .filterMimeTypes(MimeType.MP4)      // 设置要过滤的文件类型
				 .showCamera(true)            // 是否显示拍照按钮
				 .setPreview(true)            // 是否开启预览
				 .setPreviewVideo(false)      // 是否预览视频
				 .setVideoSinglePick(true)    // 视频选择是否单选
				 .setSinglePickImageOrVideoType(true) // 单选图片或视频
				 .setSinglePickWithAutoComplete(false) // 是否单选带自动完成选择
				 .setOriginal(true)           // 是否选择原始文件
				 .setDefaultOriginal(false)   // 默认是否选择原始文件
				 .setSelectMode(0)            // 设置选择模式
				 .setMaxVideoDuration(20 * 60 * 1000) // 设置最大视频选择持续时间
				 .setMinVideoDuration(6 * 1000)      // 设置最小视频选择持续时间
				 .setLastImageList(null)      // 设置最后选择的图片列表
				 .setShieldList(null)         // 设置屏蔽列表
				 // 开始选择流程
				 .pick(this, new OnImagePickCompleteListener() {
					 @Override
					 public void onImagePickComplete(ArrayList<ImageItem> paramArrayList) {
					 	for (int i = 0; i < paramArrayList.size(); i++) {
							ImageItem imageItem = paramArrayList.get(i);
							li.add(imageItem.getPath());
						}
					 	// Only the first path is used, as setMaxCount(1) allows a single pick.
					 	postupload(li.get(0));
					 }
				 });
	 }

	 /**
	  * Uploads a background file as the "file" part to /api/bjt. tc2 is shown first and cannot be
	  * cancelled, so it stays until bjupload closes it.
	  */
	 public  void  postupload (String url){
		try{
		   // Stored before the request so bjupload can show the same file in tx7 on success.
		   realPath=url;
		   if (!zf.dy(realPath,null)){
                tc2 = st.tc(null/*AlertDialog对象*/,"提示"/*标题*/,"努力上传自定义背景图..."/*内容*/,null/*中按钮（为null时不显示）*/,new DialogInterface.OnClickListener(){/*中按钮被点击事件，如果不需要点击动作可留空*/public void onClick(DialogInterface dialog,int which){//事件

						}});
            tc2.setCancelable(false);
            // A final local copy is needed for the anonymous Thread and also stays fixed if
            // realPath changes meanwhile.
            final String path = realPath;
			   gj.xc(new Thread() { public void run() {if (main.network_security()) return;

					// The result of wl.hq on the base URL is sent as the Cookie header.
					String cookie = wl.hq(wj.dqwb("$Appurl.txt"));
					HttpRequest.build(xiugaiziliao.this,wj.dqwb("$Appurl.txt")+"/api/bjt")
							.addHeaders("Charset", "UTF-8")//编码UTF-8
							.addHeaders("Cookie", cookie)
						    .addHeaders("User-Agent=","jmbbs")
							.addParameter("file",wj.wj(path))//图片文件
							.setUploadProgressListener(new UploadProgressListener() {
									@Override
									public void onUpload(float percent, long uploadedLength, long length, boolean done) {
									}
								})
							.setResponseListener(new ResponseListener() {

									// The exception argument is not read; bjupload decides only
									// from the reply text.
									public void onResponse(String result, Exception exception) {


                                        bjupload(result);


									}
								}).doPost();//post请求传参

				}});}
	}catch(Throwable yi){}

	}


	/**
	 * Three outcomes, each closing tc2: a reply with "成功" shows realPath in tx7 and the reply
	 * text; null or the text "null" shows a fixed failure note; any other reply is shown as is.
	 */
	public void bjupload(String result){//提示
		try{
			gj.jmxc(new Runnable() { public void run() {

					if (zf.cz(result,"成功")){
                        st.tx(R.id.tx7).tx(realPath);
                        tc2.dismiss();
                        st.tctx(R.id.xxbj1,result,0);
					}else if (zf.dy(result,null)||zf.dy(result,"null")){ tc2.dismiss();st.tctx(R.id.xxbj1,"NO 上传失败!",0);}else{tc2.dismiss();st.tctx(R.id.xxbj1,result,0);}
				}});
		}catch(Throwable yi){}
	 }

	 /**
	  * Uploads an avatar as the "photo" part to /?user/ava.html and hands the reply to upload.
	  * Unlike postupload, a true main.network_security() closes tc2 before returning.
	  */
	 public void txupload(String result){//上传头像
		try{
            realPath=result;
            image = st.tx(R.id.tx1);

            if (!zf.dy(realPath,null)){
                tc2 = st.tc(null/*AlertDialog对象*/,"提示"/*标题*/,"正在努力上传"/*内容*/,null/*中按钮（为null时不显示）*/,new DialogInterface.OnClickListener(){/*中按钮被点击事件，如果不需要点击动作可留空*/public void onClick(DialogInterface dialog,int which){//事件
                    }});
                tc2.setCancelable(false);
                final String path = realPath;

                gj.xc(new Thread() { public void run() {if (main.network_security()){
						    tc2.dismiss();
							return;}

							String cookie = wl.hq(wj.dqwb("$Appurl.txt"));
							HttpRequest.build(xiugaiziliao.this,wj.dqwb("$Appurl.txt")+"/?user/ava.html")
									.addHeaders("Charset", "UTF-8")//编码UTF-8
									.addHeaders("Cookie", cookie)
									.addHeaders("User-Agent=","jmbbs")
									.addParameter("photo",wj.wj(path))//图片文件
									.setUploadProgressListener(new UploadProgressListener() {
											@Override
											public void onUpload(float percent, long uploadedLength, long length, boolean done) {
											}
										})
									.setResponseListener(new ResponseListener() {

											public void onResponse(String result, Exception exception) {

												upload(result);

											}
										}).doPost();//post请求传参

				       }});}
        }catch(Throwable yi){}

	}

    /**
     * One dialog shared by the avatar and background uploads; each start replaces it, so only one
     * upload should be running at a time.
     */
    public AlertDialog tc2;
    /**
     * The age-picker dialog from onAgeClick.
     */
    public AlertDialog tc3;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the first entry of the list is uploaded.
		if (requestCode == 2 && resultCode == RESULT_OK) postupload(data.getStringArrayListExtra("select_result").get(0));//自定义背景图
		if (requestCode != 11101) return;//以下只处理QQ登录(11101)的结果，图片选择的结果已由super交给选择器
		// No Intent on 11101 means the user left the QQ authorisation screen.
		if (zf.dy(data,null)) {
            Toasty.error(lei, "您取消了QQ一键登录授权", Toast.LENGTH_SHORT, true).show();
            return;
		}

            String result = data.getExtras().getString("key_response");
            zf.json textJson = zf.json(result);//转向json
            JSONObject jsonData = textJson.json;//取值
            Object openid = textJson.hq(jsonData, "openid");//取参数
            String fname = wj.dqwb("$user.txt");String pass = wj.dqwb("$pass.txt");
            Object access_token = textJson.hq(jsonData, "access_token");//取参数
            final String[] post = new String[]{"openid=" + openid, "access_token=" + access_token, "user=" + fname,"pass="+pass};//请求参数
            gj.xc(new Thread() {
					public void run() {
						String hq_url = wj.dqwb("$Appurl.txt")+"/api/bdqq";
						String result = wl.hq(hq_url, post, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);//加载网址
						gj.sc(result);
                        
						gj.jmxc(new Runnable() { public void run() {
                                gj.ts(result);
                                
					}});
                    }});
	}

    @Override
    public void onRestart() {
        super.onRestart();
		String[] httppost=new String[]{"user="+wj.dqwb("$user.txt"),"type=index"};//请求参数
		String url = wj.dqwb("$Appurl.txt")+"/api/user";//网址（接口）
		bjk bjk1 = st.bjk(R.id.bjk1);//昵称
		bjk bjk2 = st.bjk(R.id.bjk2);//签名
		gj.xc(new Thread() { public void run() {
				if (main.network_security()) return;
				try{
					String result = wl.hq(url,httppost,"utf-8",null,true);
						zf.json textJson = zf.json(result);
						Object jsonData = textJson.hq(textJson.hq(textJson.json,"data"),"data");
						gj.sc(jsonData);
						String avatar = String.valueOf(textJson.hq(textJson.hq(jsonData,"avatar"),"a"));//头像
						uid = String.valueOf(textJson.hq(jsonData,"uid"));
						Object user = textJson.hq(jsonData,"user");
						Object ps = textJson.hq(jsonData,"ps");
                        textJson.hq(jsonData,"gold");
                        textJson.hq(jsonData,"follow");
                        textJson.hq(jsonData,"fans");
						Object email = textJson.hq(jsonData,"email");
                        Object qqkjd = textJson.hq(jsonData,"qqVisible");
                        Object cityObj = textJson.hq(jsonData,"city");
                        ipdz = String.valueOf(cityObj);
						sex = Integer.parseInt(String.valueOf(textJson.hq(jsonData,"sex")));
						imageUrl = avatar;
                        String backgrounding = String.valueOf(textJson.hq(jsonData,"bj"));//背景图片地址

						Object n_mail = textJson.hq(jsonData,"email_state");//邮箱验证判断
                        Object nianling = textJson.hq(jsonData,"zsage");
                        Object nianling2 = textJson.hq(jsonData,"age");
                        Object zhuceshijian = textJson.hq(jsonData,"zcsj");
						gj.jmxc(new Runnable() { public void run() {
								st.wb(R.id.wb11).zf("小助手已陪伴您 ("+zhuceshijian+") 天");
                                if (zf.dy(qqkjd,"true")){
                                    st.kg(R.id.kg1).xzzt(true);
                                }else{
                                    st.kg(R.id.kg1).xzzt(false);
                                }
                                nl = String.valueOf(nianling);
                                st.wb(R.id.wb13).zf(nianling2);
                                bjk1.zf(user);
                                bjk2.zf(ps);
                                st.wb(R.id.wb14).zf(ipdz);
                                st.wb(R.id.wb10).zf(email);
                                if (sex == 1){ xb="男";st.wb(R.id.wb12).zf("男");}else if(sex == 2){ xb="女";st.wb(R.id.wb12).zf("女");}else{ xb="未知";st.wb(R.id.wb12).zf("未知");}
								if (zf.dy(n_mail,0) || zf.dy(n_mail,"0")){st.tctx(R.id.xxbj1,"小助手检测到该账号没有验证QQ邮箱\n请发送验证并前往QQ邮箱APP内完成验证并可正常使用。",-2,"验证",new View.OnClickListener() { @Override public void onClick(View p1) {
                                        WaitDialog.show("发送验证中").setOnBackPressedListener(new OnBackPressedListener<WaitDialog>() {

                                                @Override
                                                public boolean onBackPressed(WaitDialog waitDialog) {
                                                    return false;
                                                }
                                            });
                                        gj.xc(new Thread() { public void run() {try{
                                                    String xiid = xt.sbxx().id();
                                                    String url = wj.dqwb("$Appurl.txt")+"/api/Activate_mail?sbid="+xiid+"";//网址（接口）
                                                    String result = wl.hq(url,"","utf-8",null,true);

                                                    if (zf.dy(result,null)){
                                                        gj.jmxc(new Runnable() { public void run() {WaitDialog.dismiss();}});
                                                        return;
                                                    }
                                                    gj.jmxc(new Runnable() { public void run() {
                                                                WaitDialog.dismiss();
                                                                PopTip.show(zf.qctwkg(result)).showShort().autoDismiss(7000);
                                                            }});
                                                }catch(Throwable yi){gj.jmxc(new Runnable() { public void run() {WaitDialog.dismiss();}});}
                                            }});



                                       }});
                                }
                                if (wj.cz("$user.png")){
									st.tx(R.id.tx2).tx("$user.png"); }else{

									try { Glide.with(lei).load(avatar).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(R.id.tx2).st);
									}catch (Throwable yi){}}

                                if (!zf.dy(backgrounding,null)&&!zf.dy(backgrounding,"")){
									try { Glide.with(lei).load(backgrounding).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.jzz).into(st.tx(R.id.tx7).st);
									}catch (Throwable yi){}}

                            }});
					}catch(Throwable yi){}

			}});
    }
	

	/**
	 * Delegates with a null root, so the lookups run against the activity itself.
	 */
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	private ImageView iv_main02;
	/**
	 * Attaches each view id to its listener field and must end by calling __layoutIsLoaded; the
	 * dialogs and Tencent handling depend on that setup.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity act,View xiRoot){
        ((ImageView)findViewById(act,xiRoot,R.id.tx1)).setOnClickListener(backClickListener);
        TextView wb15 = (TextView)findViewById(act,xiRoot,R.id.wb15);
        ((LinearLayout)findViewById(act,xiRoot,R.id.xxbj6)).setOnClickListener(saveClickListener);
        ((ImageView)findViewById(act,xiRoot,R.id.tx2)).setOnClickListener(avatarClickListener);
        ((LinearLayout)findViewById(act,xiRoot,R.id.xxbj7)).setOnClickListener(backgroundClickListener);
        ((LinearLayout)findViewById(act,xiRoot,R.id.xxbj5)).setOnClickListener(userNameClickListener);
        ((RelativeLayout)findViewById(act,xiRoot,R.id.xdbj4)).setOnClickListener(sexClickListener);
        ((RelativeLayout)findViewById(act,xiRoot,R.id.xdbj5)).setOnClickListener(ageClickListener);
        ((RelativeLayout)findViewById(act,xiRoot,R.id.xdbj9)).setOnClickListener(locationClickListener);
        ((RelativeLayout)findViewById(act,xiRoot,R.id.xdbj6)).setOnClickListener(passwordClickListener);
        RelativeLayout xdbj11 = (RelativeLayout)findViewById(act,xiRoot,R.id.xdbj11);
        ((SwitchCompat)findViewById(act,xiRoot,R.id.kg1)).setOnCheckedChangeListener(qqVisibleChangeListener);
        ((RelativeLayout)findViewById(act,xiRoot,R.id.xdbj7)).setOnClickListener(emailClickListener);
        ((RelativeLayout)findViewById(act,xiRoot,R.id.xdbj12)).setOnClickListener(qqBindClickListener);
        __layoutIsLoaded(act,xiRoot);
	}
    /**
     * Login starts only when the Tencent session is not valid; its reply arrives in
     * onActivityResult with code 11101. With a valid session the tap does nothing.
     */
    private View.OnClickListener qqBindClickListener = new View.OnClickListener() { public void onClick(View p1){onQqBindClick(p1);}};private void onQqBindClick(View view){
		if (!mTencent.isSessionValid()){
			mTencent.login(xiugaiziliao.this, APPID, null);
		}



	}
    /**
     * The entered address passes through zf.qctwkg and goes to ghyx; returning false lets DialogX
     * close the input dialog.
     */
    private View.OnClickListener emailClickListener = new View.OnClickListener() { public void onClick(View p1){onEmailClick(p1);}};private void onEmailClick(View view){(new InputDialog("更换邮箱","填写格式123456@qq.com，修改后交友QQ也会变更为绑定的邮箱",
																																	  "确定","取消")).setOkButton(new OnInputDialogButtonClickListener<InputDialog>(){@Override
			public boolean onClick(InputDialog baseDialog, View v, String inputStr){ghyx(zf.qctwkg(inputStr));return false;}}).show();
	}public void ghyx(final String data) {
		WaitDialog.show("发送验证中").setOnBackPressedListener(new OnBackPressedListener<WaitDialog>() {
				@Override
				public boolean onBackPressed(WaitDialog waitDialog) {
					return false;
				}
			});


		gj.xc(new Thread() {
				public void run() {

					String url = wj.dqwb("$Appurl.txt")+"/api/gh_mail";

					String[] sj = new String[]{"email="+data};

					String result = wl.hq(url, sj, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);

					gj.sc(result);
					if (zf.dy(result,null)){
                        WaitDialog.dismiss();
                        PopTip.show("连接服务器失败").showShort().autoDismiss(7000);
						return;
					}
					try {
						gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                    WaitDialog.dismiss();
                                    PopTip.show(zf.qctwkg(result)).showShort().autoDismiss(7000);
                                    
								}});}catch(Throwable yi){ gj.jmxc(new Runnable() { public void run() { gj.ts(yi);}});}
				}});
    }

    /**
     * Copies the switch state into the qqVisible field, which onSaveClick sends; nothing is posted
     * until then.
     */
    private CompoundButton.OnCheckedChangeListener qqVisibleChangeListener = new CompoundButton.OnCheckedChangeListener() { public void onCheckedChanged(CompoundButton button, boolean isChecked){onQqVisibleChanged(button,isChecked);}};private void onQqVisibleChanged(CompoundButton button, boolean qqVisible){
		this.qqVisible = qqVisible;
	}

    private View.OnClickListener backClickListener = new View.OnClickListener() { public void onClick(View p1){onBackClick(p1);}};private void onBackClick(View view){gj.gb();}
    /**
     * Posts uid, nl as age, the sex code, ipdz as city, the signature from bjk2 and qqVisible to
     * /api/modify. The nickname is not part of this request; it changes only through
     * onUserNameClick.
     */
    private View.OnClickListener saveClickListener = new View.OnClickListener() { public void onClick(View p1){onSaveClick(p1);}};private void onSaveClick(View view){final String url = wj.dqwb("$Appurl.txt")+"/api/modify";
		String xbl = st.bjk(R.id.bjk2).zf();//签名
		gj.sc(qqVisible);
		// String concatenation turns the boolean into text, e.g. uid "7", sex 2 and qqVisible
		// false give "uid=7", "sex=2" and "qqVisible=false".
		final String[] httppost = new String[]{"uid="+uid,"age="+nl,"sex="+sex,"city="+ipdz,"sign="+xbl,"qqVisible="+qqVisible};

		gj.xc(new Thread() { public void run() {if (main.network_security()) return;
				try{

					String result = wl.hq(url,httppost,"utf-8",null,true,"User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest",20000,20000,null);
					gj.sc(result);
					zf.json textJson = zf.json(result);
					JSONObject jsonData = textJson.json;
					gj.sc(jsonData);
					final Object info = textJson.hq(jsonData,"info");
					gj.jmxc(new Runnable() { public void run() {
							// A reply whose info matches "成功" shows it and calls gj.gb; a null
							// reply shows a fixed failure, and any other reply shows its info.
							if (zf.cz(info,"成功")){
								gj.ts(info);
								gj.gb();

							}else {if (zf.dy(result,null)){gj.ts("修改资料失败");}else{ gj.ts(info);}}
						}});
				}catch(Throwable yi){ 
				}
			}});
	}
    /**
     * Picks one picture with the same picker setup as xzbj and sends its path to txupload for the
     * avatar.
     */
    private View.OnClickListener avatarClickListener = new View.OnClickListener() { public void onClick(View p1){onAvatarClick(p1);}};private void onAvatarClick(View view){ArrayList<String> li = new ArrayList<>();
		ImagePicker.withMulti(new RedBookPresenter())// 指定presenter
				.setMaxCount(1)              // 设置最大选择数
				.setColumnCount(4)           // 设置列数
				.mimeTypes(MimeType.ofAll())        // 设置要展示的文件类型，图片、视频或全部
				.filterMimeTypes(MimeType.MP4)      // 设置要过滤的文件类型
				.showCamera(true)            // 是否显示拍照按钮
				.setPreview(true)            // 是否开启预览
				.setPreviewVideo(false)      // 是否预览视频
				.setVideoSinglePick(true)    // 视频选择是否单选
				.setSinglePickImageOrVideoType(true) // 单选图片或视频
				.setSinglePickWithAutoComplete(false) // 是否单选带自动完成选择
				.setOriginal(true)           // 是否选择原始文件
				.setDefaultOriginal(false)   // 默认是否选择原始文件
				.setSelectMode(0)            // 设置选择模式
				.setMaxVideoDuration(20 * 60 * 1000) // 设置最大视频选择持续时间
				.setMinVideoDuration(6 * 1000)      // 设置最小视频选择持续时间
				.setLastImageList(null)      // 设置最后选择的图片列表
				.setShieldList(null)         // 设置屏蔽列表
				// 开始选择流程
				.pick(this, new OnImagePickCompleteListener() {
					@Override
					public void onImagePickComplete(ArrayList<ImageItem> paramArrayList) {
						for (int i = 0; i < paramArrayList.size(); i++) {
							ImageItem imageItem = paramArrayList.get(i);
							li.add(imageItem.getPath());
						}
						txupload(li.get(0));
					}
				});
	}
    /**
     * Three vertical buttons: "选择图片" runs xzbj to upload a custom picture, "默认背景" opens the
     * bundled list bound by bj, and "取消" only closes.
     */
    private View.OnClickListener backgroundClickListener = new View.OnClickListener() { public void onClick(View p1){onBackgroundClick(p1);}};private void onBackgroundClick(View v){	MessageDialog dialog = new MessageDialog("提示", "是否上传背景图?", "选择图片", "取消", "默认背景").setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
			@Override
			public boolean onClick(MessageDialog baseDialog, View v) {

				xzbj();//选择图片
				return false;
			}
		}).setOtherButton(new OnDialogButtonClickListener<MessageDialog>() {
			@Override
			public boolean onClick(MessageDialog baseDialog, View v) {
				FullScreenDialog.show(new OnBindView<FullScreenDialog>(R.layout.bj) { @Override public void onBind(FullScreenDialog d, View v) { bj(d, v); }});
				return false;
			}
		}).setButtonOrientation(LinearLayout.VERTICAL/*垂直排列*/);
	// All three button labels share the same red, bold style.
	dialog.setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
	dialog.setOtherTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
	dialog.setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
		dialog.show();}
    /**
     * Renames the account to the text in bjk1 after a confirm dialog, posting gn=user to
     * /?user/edit.html. On success the new name replaces $user.txt, main.sfdl becomes "f" and the
     * screen finishes with gj.tz("user") and gj.gb, the same steps onPasswordClick takes after a
     * new password.
     */
    private View.OnClickListener userNameClickListener = new View.OnClickListener() { public void onClick(View p1){onUserNameClick(p1);}};private void onUserNameClick(View view){final String user = st.bjk(R.id.bjk1).zf();final String[] post=new String[]{"gn=user","user="+user};
		final String url = wj.dqwb("$Appurl.txt")+"/?user/edit.html";
		st.tc(null/*AlertDialog对象*/,"提示"/*标题*/,"修改用户名，登录账号会变更\n修改成功会重新登录，你确定修改吗?"/*内容*/,"确定修改"/*中按钮（为null时不显示）*/,"取消"/*左按钮（为null时不显示）*/,new DialogInterface.OnClickListener(){/*中按钮被点击事件，如果不需要点击动作可留空*/public void onClick(DialogInterface dialog,int which){//下面代码控制按钮

					gj.xc(new Thread() { public void run() {
                            try{    

									String result = wl.hq(url,post,"utf-8",null,true,"User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest",20000,20000,null);
									zf.json textJson = zf.json(result);
									final Object info = textJson.hq(textJson.json,"info");
									gj.jmxc(new Runnable() { public void run() {
											if (zf.cz(info,"成功")){
												gj.ts(info);
												// The stored name must change here because later
												// /api/user requests read $user.txt.
												wj.xrwb("$user.txt",user);
												wl.hq("del cookie");
												main.sfdl = "f";
												gj.tz("user");
												gj.gb();

											}else {if (zf.dy(result,null)){gj.ts("修改用户名失败");}else{ gj.ts(info);}}
										}});
								}catch(Throwable yi){}
							}});


			}}/*中按钮单击事件*/,new DialogInterface.OnClickListener(){/*左按钮被点击事件，如果不需要点击动作可留空*/public void onClick(DialogInterface dialog,int which){//下面代码控制按钮

			}}
			/*左按钮单击事件*/);	
	}

    /**
     * Choosing in the menu only records the index in ii; the "确定" button then applies it: index 0
     * sets sex 1, index 1 sets 2, and index 2 ("保密") sets 0, which the profile loader later shows
     * as "未知".
     */
    private View.OnClickListener sexClickListener = new View.OnClickListener() { public void onClick(View p1){onSexClick(p1);}};private void onSexClick(View view){
		ArrayList<CharSequence> list = new ArrayList<>();
		list.add("男");
		list.add("女");
		list.add("保密");
		final wb wb12 = st.wb(R.id.wb12);
		BottomMenu.show(list).setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
				@Override
				public void onOneItemSelect(BottomMenu menu, CharSequence text, int index, boolean select) {
					ii = index;//记录选中项
				}
			}).setCancelButton("确定", new OnDialogButtonClickListener<BottomDialog>() {
				@Override
				public boolean onClick(BottomDialog dialog, View v) {
					if (ii == 0){ sex = 1; wb12.zf("男");}
					else if (ii == 1){ sex = 2; wb12.zf("女");}
					else { sex = 0; wb12.zf("保密");}
					// Returning false lets the menu close after applying the choice.
					return false;
				}
			}).setSelection(ii);
	}

	/**
	 * Shows the date picker in tc3; "选择" stores the picked date text in nl for the save request
	 * and shows the year difference in wb13.
	 */
	private View.OnClickListener ageClickListener = new View.OnClickListener() { public void onClick(View p1){onAgeClick(p1);}};private void onAgeClick(View v){xxbj xxbj = st.xxbj();// 创建窗口对象
			final wb wb13 =st.wb(R.id.wb13);
			xxbj.jm(new Class[]{shijianxuanzeqi.class},new int[]{R.layout.shijianxuanzeqi});// 加载窗口布局
		 tc3 = st.tc(null, "", xxbj, "取消", "选择", new DialogInterface.OnClickListener() {
				 @Override
				 public void onClick(DialogInterface dialog, int which) {
					 // 取消
				 }
			 }, new DialogInterface.OnClickListener() {
				 @Override
				 public void onClick(DialogInterface dialog, int which) {
					 // 确认
					 rqxzq rqxzq = st.rqxzq(xxbj,R.id.rqxzq1);// 获取日期选择器控件
					 // The pattern is a java.util.Formatter year conversion, and parseInt below
					 // expects its result to be plain digits.
					 String today = xt.sj("%1$tY"); // 获取当前年份
					 int year = rqxzq.n();// 获取选择器的年份
					 nl=rqxzq.rq();// 获取选择器的日期
                     // Counts calendar years only, so month and day do not matter: a year picked
                     // five years before the current one gives 5.
                     nianl=Integer.parseInt(today)-year;//相减
                     wb13.zf(nianl);


				 }
			 });
	}

	/**
	 * With fine location granted, listens to GPS until one fix resolves to an address; that
	 * address becomes ipdz and the wb14 text. Without it, permission is requested and the user
	 * must tap again after granting.
	 */
	private View.OnClickListener locationClickListener = new View.OnClickListener() { public void onClick(View p1){onLocationClick(p1);}};private void onLocationClick(View view){
		系统.权限管理 permissions = 系统.权限管理();
		if (permissions.权限("android.permission.ACCESS_FINE_LOCATION")){
			final wb wb14 = st.wb(R.id.wb14);
			locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
			locationListener = new LocationListener() {
				@Override
				public void onLocationChanged(Location location) {
					Geocoder geocoder = new Geocoder(xiugaiziliao.this, Locale.getDefault());
					latitude = location.getLatitude();
					longitude = location.getLongitude();
					try {
						List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
						if (addresses == null || addresses.isEmpty()) return;//无法解析地址时等待下一次定位
						Address address = addresses.get(0);
						// Country, admin area and locality are joined without separators.
						locationName = address.getCountryName() + address.getAdminArea() + address.getLocality();
						gj.sc(locationName);
						ipdz = locationName;
						// Location callbacks may arrive off the UI thread, so the text is set
						// through runOnUiThread.
						runOnUiThread(new Runnable() { public void run() {
								wb14.zf(locationName);
							}});
						locationManager.removeUpdates(locationListener);//只定位一次
					} catch (IOException e) {
						gj.sc("异常");
						Log.e("Exception", "Exception occurred: " + e.getMessage());
					}
				}

				@Override
				public void onProviderDisabled(String provider) {}

				@Override
				public void onProviderEnabled(String provider) {}

				@Override
				public void onStatusChanged(String provider, int status, Bundle extras) {}
			};
			// Zero time and zero distance deliver every fix; the listener removes itself once an
			// address is found.
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0F, locationListener);
		}else{
			工具.输出("请求权限");
			permissions.请求权限("android.permission.ACCESS_FINE_LOCATION");
		}
	}

	/**
	 * Builds the xiugaimima dialog; kj[0] is its root, used to find both fields. Empty old or new
	 * passwords stop with a message; otherwise the new password goes in both pass1 and pass2 to
	 * /?user/Edit.html.
	 */
	private View.OnClickListener passwordClickListener = new View.OnClickListener() { public void onClick(View p1){onPasswordClick(p1);}};private void onPasswordClick(View view){
		xxbj xxbj1 = st.xxbj();// 创建窗口对象
		final View[] kj = xxbj1.jm(new Class[]{xiugaimima.class},new int[]{R.layout.xiugaimima});// 加载窗口布局
		st.tc(null,"修改密码",xxbj1,"确定修改","取消",new DialogInterface.OnClickListener(){public void onClick(DialogInterface dialog,int which){
					final String oldPass = st.bjk(kj[0],R.id.bjk1).zf();//原始密码
					final String newPass = st.bjk(kj[0],R.id.bjk2).zf();//新密码
					final String url = wj.dqwb("$Appurl.txt")+"/?user/Edit.html";
					final String[] post = new String[]{"uid="+uid,"gn=pass","pass0="+oldPass,"pass1="+newPass,"pass2="+newPass};
					if (zf.dy(oldPass,"")){
						gj.ts("请输入原始密码");
					}else if (zf.dy(newPass,"")){
						gj.ts("请输入新密码");
					}else{
						gj.xc(new Thread() { public void run() {if (main.network_security()) return;
									try{
										String result = wl.hq(url,post,"utf-8",null,true,"User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest",20000,20000,null);
										zf.json textJson = zf.json(result);
										final Object info = textJson.hq(textJson.json,"info");
										gj.jmxc(new Runnable() { public void run() {
													if (zf.cz(info,"成功")){
														gj.ts(info);
														// The new password replaces $pass.txt so that later
														// QQ binding and the prefill below use it.
														wj.xrwb("$pass.txt",newPass);
														wl.hq("del cookie");
														main.sfdl = "f";
														gj.tz("user");
														gj.gb();

													}else {if (zf.dy(result,null)){gj.ts("修改密码失败");}else{ gj.ts(info);}}
												}});
									}catch(Throwable yi){}
								}});
					}
				}},new DialogInterface.OnClickListener(){public void onClick(DialogInterface dialog,int which){

				}});
		// Prefill runs after the dialog is built; the fields are read only when "确定修改" is pressed,
		// so the user can still edit them.
		if (wj.cz("$pass.txt")){//自动填入已保存的密码
			String s = wj.dqwb("$pass.txt");
			st.bjk(kj[0],R.id.bjk1).zf(s);
		}
	}

}

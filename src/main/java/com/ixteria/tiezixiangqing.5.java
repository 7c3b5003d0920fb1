package com.ixteria;

import android.animation.Animator;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import i.runlibrary.app.gj;
import i.runlibrary.app.zf;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

import java.util.ArrayList;
import org.json.JSONObject;

/**
 * Post detail screen that handles stamping a thread, mentioning friends and sending replies with
 * an optional image.
 */
public class tiezixiangqing extends iActivity {
	
	public static EditText edit;
	public String image = "";
	/**
	 * atsl stays -1 until a friend list has been parsed.
	 */
	public int gold = 0, page = 1, atsl = -1;
	public String goldshow, munr, tx;
	/**
	 * lei lets anonymous classes pass the activity where this would name the inner class.
	 */
	public final   tiezixiangqing lei = this;
	public int bjk1kswz = 0, bjk1gbwz = 0;
	public String bjk1nr = "", plzfxq = "f";
	public boolean dhjt = true;	
	public AlertDialog tc2;
	public SmartRefreshLayout sl;
	public tx tx5;
	public xxbj xxbj3;
	public v7lb.UserAdapter v7lbspq;
	public bjk bjk1;
	public gj.Animatorx xz;
	public wb contents;
	public int[] seii;
	/**
	 * Asks for confirmation and then posts tid and type to the stamp endpoint. The result is shown
	 * as a tip.
	 */
	public void yzsz(CharSequence titleText, final int id){
			CharSequence sz = titleText;
			// A null title is shown as "普通" in the confirmation text.
			if (zf.dy(titleText,null)) sz="普通";
			final String key = sj.hqtz("key");
			String Referer = "Referer=" +  wj.dqwb("$Appurl.txt") +"/?t/"+key+".html";
			// Header fields are joined with "||". The Referer points to the thread page built from
			// key.
			final String header = "User-Agent=jmbbs||X-Requested-With=XMLHttpRequest||Origin="+ wj.dqwb("$Appurl.txt") +"||Sec-Fetch-Site=same-origin||Sec-Fetch-Mode=cors||Sec-Fetch-Dest=empty||"+Referer;
			st.tc(null, "操作提示", "是否将该帖设置为:"+sz, "确定操作", "取消",
			                new DialogInterface.OnClickListener(){//给上面第一个按钮添加单击事件
								@Override
								public void onClick(DialogInterface dialog, int which) {
				 //开始设置...				                
				 gj.xc(new Thread() {
                        public  void run() {                           
                            // When network_security() is true the request is dropped silently.
                            if (main.network_security()) return;
                            try {
                            	
                               String[] args = {"tid="+key,"type=" + id};
                               String url = wj.dqwb("$Appurl.txt") + "/?s=plugins/stamp";
							   // Connect and read timeouts are 20000 each, while the friend list
							   // below uses 50000.
							   final String dat = wl.hq(url,args,"utf-8",null,true,header,20000,20000,null);
							   final zf.json jom = zf.json(dat);
							   final JSONObject json = jom.json;
							   final Object error = jom.hq(json,"error");
							   final Object info = jom.hq(json,"info");
					
							   gj.jmxc(new Runnable() {
										@Override
										public void run() {						
										// The error flag is checked first, so a true error shows
										// info even when dat is present.
										if (zf.dy(error,true))gj.ts(info);
								        else if (zf.dy(dat,null))gj.ts("服务器连接失败,请稍候再试");
										else gj.ts(info);
									    }
						        	});
						   
							} catch (Throwable e) {                         
                            }
                        }
                    });
			}
			 },			                
			                new DialogInterface.OnClickListener(){//给上面第二个按钮添加单击事件
								@Override
								public void onClick(DialogInterface dialog, int which) {
										  }
							   
							  });
		}
		/**
		 * Fills the reply panel in v: face list, image pick, @-friend menu and send button. tcff
		 * is closed after a successful post.
		 */
		public void posttc (View v,final BottomDialog tcff){
		  // The panel is filled in only when main.sfdl equals "s".
		  if (!zf.dy(main.sfdl, "s")){
              gj.ts("Failure NO 未登录 ！");
        }else{
           
              //初始化列表
              final View view = v;
              v7lb.UserAdapter adpter = st.v7lb(view,R.id.v7lb1).v7lbspq(postlist_emio.class,R.layout.postlist_emio);
              v7lb v7lb = st.v7lb(view,R.id.v7lb1);
           	  LinearLayoutManager linearLayoutManager = new LinearLayoutManager(lei);     
              linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//修改布局为横向模式
              v7lb.st.setLayoutManager(linearLayoutManager);//设置为横向布局
              final bjk editor = st.bjk(view,R.id.bjk1);
              edit = editor.st;
              contents = st.bjk(view,R.id.bjk1);
              //初始化表情
              int[] emios = new int[158]; 
              // Resource names run from write_face_1 to write_face_158 (i+1). getIdentifier gives
              // 0 for a name that has no mipmap.
              for (int i = 0; i < 158 ;i++) {
                  int i2 = i + 1;
                  String emio = "write_face_" + i2;
                  emios[i] = lei.getResources().getIdentifier(emio, "mipmap", lei.getPackageName());
              }
              for (int i = 0; i < 158 ;i++) {
                  int i2 = i + 1;
                  String emio = "write_face_" + i2;
                  // Only the first 28 faces (i from 0 to 27) are added to the adapter, even though
                  // all 158 ids are resolved.
                  if (i >= 0 && i <= 27){//显示
                        adpter.j(new int[]{R.id.wb1,R.id.wb2},new String[]{sj.zh(emios[i]).zstring(),emio});
                     }
              }
              adpter.sx();
              //初始化变量
              final String user = wj.dqwb("$wdgid.txt");
              // parseInt throws NumberFormatException when the stored text is not an integer.
              int userid = Integer.parseInt(user);
              final String username = wj.dqwb("$user.txt");
              	
              final String key = sj.hqtz("key");
              tx5 = st.tx(view,R.id.tx5);
              xxbj3= st.xxbj(view,R.id.xxbj3);
            
              //取消发送图片
              final tx sendtxt = st.tx(view,R.id.tx6);
              sendtxt.sj.dj(new View.OnClickListener(){
                         @Override
                         public void onClick(View view){
                         	  xxbj3.kjd("8");
                         	  // Clearing image makes the next post send "img=" with no value.
                         	  image = "";
                         }
                     });
             
              tx send = st.tx(view,R.id.tx4);
              
              send.sj.dj(new View.OnClickListener(){//相册选择
                            @Override
                            public void onClick(View view){         
                			final ArrayList<String> li = new ArrayList<String>();
                            ImagePicker.withMulti(new RedBookPresenter()) 
                                    .setMaxCount(1)  //设置最多选择的数量
                                    .setColumnCount(4) //设置每行显示的列数
                                    .mimeTypes(MimeType.ofAll())//设置支持的类型 图片 视频  or all
                                    .filterMimeTypes(MimeType.MP4)//过滤type，同上，list型参数
                                    .showCamera(true) //显示拍照入口
                                    .setPreview(true) //开启预览
                                    .setPreviewVideo(false)//关闭视频预览
                                    .setVideoSinglePick(true)//视频类型是否为单选
                                    .setSinglePickImageOrVideoType(true)//设置单选图片或视频类型，保证要么只能选图片，要么只能选视频
                                    .setSinglePickWithAutoComplete(false)//单选时是否开启自动完成并返回
                                    .setOriginal(true) //设置原图按钮是否可用
                                    .setDefaultOriginal(false)//是否默认选中原图
                                    .setSelectMode(0)//设置选择模式（多选/单选）
                                    .setMaxVideoDuration(1200000L) //设置视频选择的最大时长
                                    .setMinVideoDuration(6000L)//设置视频选择的最小时长
                                    .setLastImageList(null) //设置上次选中的集合 List<ImageItem>
                                    .setShieldList(null) //设置不能选择的图片或者视频的数据集合
                                    .pick(lei, new OnImagePickCompleteListener() {
                                        @Override
                                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                                            for(int i=0;i<items.size();i++){ //收集所有选中的item路径
                                                ImageItem item = items.get(i);
                                                li.add(item.getPath());
                                            }
                                            // setMaxCount(1) allows a single pick, so only the
                                            // first path is uploaded.
                                            postupload(li.get(0));
                                        }
                                    });
                            }
                        });
				//艾特好友
				bjk1 = st.bjk(view, R.id.bjk1);
				bjk1.sj.wbgx(new TextWatcher() {

					@Override
					public void afterTextChanged(Editable s) {
					    // The selection end and start are saved after every edit, because the
					    // @-insert happens later from a dialog and needs the last cursor position.
					    bjk1gbwz = bjk1.xzwzjw();
						bjk1kswz = bjk1.xzwzks();
						bjk1nr = String.valueOf(s);
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}
				});
              tx Uim = st.tx(view,R.id.tx1);
              Uim.sj.dj(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
								//加载弹窗
								xxbj loading = st.xxbj();
								loading.jm(new Class[]{jiazai.class}, new int[]{R.layout.jiazai});
								tc2 = st.tc(null, "提示", loading);
								st.wb(loading, R.id.wb1);
								tx loadingIcon = st.tx(loading, R.id.tx1);
								gj.dh anim = gj.dh();
								// Rotating from 0 to 720 over 3000 ms is two full turns per cycle.
								xz = anim.dl(loadingIcon, "rotation", new int[]{0, 720});
								xz.cxsc(3000);
								xz.ks();
								//动画结束后继续旋转，直到好友列表加载完毕
								xz.dhjtsj(new Animator.AnimatorListener() {
									@Override
									public void onAnimationEnd(Animator animation) {
										// While dhjt is true, each 3000 ms turn restarts itself,
										// so the spinner keeps going until a callback on the UI
										// thread sets dhjt to false.
										if (dhjt) {
											xz.ks();
											return;
										}
										xz.qx();
									}

									@Override
									public void onAnimationCancel(Animator animation) {
									}

									@Override
									public void onAnimationRepeat(Animator animation) {
									}

									@Override
									public void onAnimationStart(Animator animation) {
									}
								});
								// The loading dialog cannot be closed by the user. It closes only
								// through the dismiss calls below.
								tc2.setCancelable(false);
								tc2.setCanceledOnTouchOutside(false);
								final ArrayList friends = new ArrayList();
								gj.xc(new Thread() {
									@Override
									public void run() {
										// Returning here leaves the loading dialog and spinner as
										// they are.
										if (main.network_security())
											return;
										wj.dqwb("$user.txt");
										String[] args = {"user="};
										String url = wj.dqwb("$Appurl.txt") + "/?s=Friend/friend_list";
										String dat = wl.hq(url, args, "utf-8", null, true,
												"User-Agent=jmbbs||X-Requested-With=XML.HttpRequest", 50000, 50000, null);
										// A reply that contains "未登录", or a null reply, skips
										// parsing and only closes the loading dialog.
										if (!zf.cz(dat, "未登录") && !zf.dy(dat, null)) {
											try {
												zf.json jom = zf.json(dat);
												JSONObject json = jom.json;
												int cd = jom.cd(json);
												// atsl is incremented before each read, so entries
												// are read at indices 1 through cd. Example: cd=3
												// reads 1, 2, 3 and leaves atsl at 3, counting
												// filtered entries too.
												atsl = 0;
												while (cd > 0) {
													atsl = atsl + 1;
													cd--;
													JSONObject item = jom.dx(json, atsl);
													Object state = jom.hq(item, "state");
													String name = String.valueOf(jom.hq(item, "user"));
													//只列出状态为 1 或 2 的好友
													if (!zf.dy(state, "1") && !zf.dy(state, "2")) {
														continue;
													}
													friends.add(name);
												}
												gj.jmxc(new Runnable() {
													@Override
													public void run() {
														dhjt = false;
														tc2.dismiss();
														BottomMenu.show(friends)
																.setMessage("@好友发布成功会通知好友")
																.setTitle("选择好友")
																.setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
																	@Override
																	public void onMultiItemSelect(BottomMenu menu, CharSequence[] names, int[] selected) {
																		munr = "";
																		for (CharSequence n : names) {
																			// Each name gets its own leading space and "@", so
																			// names {"a","b"} give " @a @b" and the mention is
																			// kept apart from the text before it.
																			munr = munr + " @" + n;
																		}
																		seii = selected;
																	}
																}).setCancelButton("确定", new OnDialogButtonClickListener<BottomDialog>() {
																	@Override
																	public boolean onClick(BottomDialog dialog, View v) {
																		PopTip.show("已选择：" + munr);
																		//在光标处插入所选好友
																		bjk1nr = bjk1.zf();
																		bjk1.xzwz(bjk1gbwz);
																		// bjk1gbwz must lie between 0 and the text length or
																		// substring throws. Example: text "hello", position
																		// 2, munr " @a" gives "he @allo".
																		String s = bjk1nr.substring(0, bjk1gbwz) + munr + bjk1nr.substring(bjk1gbwz);
																		bjk1.st.setText(s);
																		// The selection state is cleared after inserting, so
																		// the next menu starts empty.
																		munr = "";
																		bjk1nr = "";
																		seii = null;
																		return false;
																	}
																}).setSelection(seii);
													}
												});
											} catch (Throwable e) {
												gj.jmxc(new Runnable() {
													@Override
													public void run() {
														tc2.dismiss();
														dhjt = false;
													}
												});
											}
											return;
										}
										gj.jmxc(new Runnable() {
											@Override
											public void run() {
												tc2.dismiss();
												dhjt = false;
											}
										});
									}
								});
			
								}
							});
              
              //发送事件
              wb contents = st.wb(view,R.id.wb2);
              contents.sj.dj(new View.OnClickListener(){    
              //点击确定事件
              
                    @Override
                    public void onClick(View view){
                    	gj.xc(new Thread() {
							@Override
							public void run() {
								if (main.network_security())
									return;
  						
                            String txtcontents = editor.zf();
	    
                            // Newlines become <br> so the server receives HTML line breaks.
                            txtcontents = zf.th(txtcontents,"\n","<br>");
                            // A null image is normalised to "" before it goes into the request.
                            if (zf.dy(image,null) || zf.dy(image,"")){
                             image = "";
	                      	}
                            String url = wj.dqwb("$Appurl.txt") +"/api/post.html/multipart/form-data";
                            String[] args = {"id="+key,"content="+txtcontents,"img="+image};
                            final String dat = wl.hq(url,args,"utf-8",null,true);
                            try {
                            final zf.json jso = zf.json(dat);
							final JSONObject json = jso.json;
                            final Object msg = jso.hq(json,"msg");
                            final String msgs = String.valueOf(msg);
                            gj.jmxc(new Runnable() {
					                    @Override
					                    public void run() {
					                        // Success is recognised only by the substring "发表成功"
					                        // in msg.
					                        if (zf.cz(msgs,"发表成功")) {
   					                        		
                        	                final llq huif = st.llq(R.id.llq1);
                        	                final xxbj contes = st.xxbj(R.id.xxbj7);
                        	                // When goldshow is "false", the paid-content notice
                        	                // with the gold price is shown in place of the reply
                        	                // area.
                        	                if(zf.dy(goldshow,"false")) {
									
                        	                   st.wb(R.id.wb18).zfhtml("内容你需要付费可见<font color=#1E90FF> (点击购买) </font>售价："+gold+" 沐享");
                        	                   contes.kjd("8");
                        	                   st.xxbj(R.id.xxbj26).kjd("0");
						                       huif.kjd("8");
						                       st.xxbj(R.id.xxbj24).kjd("0");
                        	                } else {
             	                        		st.xxbj(R.id.xxbj26).kjd("8");
                        	                    huif.kjd("0");
                        	                    contes.kjd("8");
						                        st.xxbj(R.id.xxbj24).kjd("0");
                        	                }
                        	                    PopTip.show(msgs).iconSuccess();
                        	                	// The reply list is reset to page 1 and reloaded
                        	                	// before the bottom dialog closes.
                        	                	plzfxq="f";  
                        	                	v7lbspq.sc();
                        	                	page = 1;
                          	                	posthq(sl);
                        	                	tcff.dismiss();
          
                               } else if (zf.dy(msgs,null)) {
						           PopTip.show("无法连接网络").iconError();
    			         		} else {
					               PopTip.show(msgs).iconError();
					      	    }
						
							}
        	                 });
     
                         } catch (Throwable e) {
						     // Parse failures go to gj.sc, and no PopTip is shown for them.
						     gj.sc(e);
					    }
                   }
               });
    }
});
		}
   } 
}

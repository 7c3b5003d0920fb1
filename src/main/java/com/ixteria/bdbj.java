/*
 * Edits an existing forum post. __layoutIsLoaded, run from onCreate through
 * _$_viewAutomaticSettingEvent, reads the post JSON in tiezixiangqing.editdate and fills the
 * title, the content (with #[name]# tokens drawn as emoji images), up to six image slots, the
 * reward and hide switches and the forum label. Images are picked one slot at a time with request
 * codes 1 to 6 and sent by sc. upload then stores each returned path in the comma-separated list
 * scimg, in place of that slot's 图N placeholder. A typed .mp4 link or an uploaded video leaves
 * text built from the "@mp4" template in crsp. On submit, unused placeholders are dropped and
 * everything is posted to the edit endpoint.
 */
package com.ixteria;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.zf;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.kg;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class bdbj extends iActivity {
	
	/**
	 * Set in onCreate from st.bjk(R.id.bjk2), the same content box that the static edit field also
	 * comes from.
	 */
	public wb contents;
	
	public View vw;
	/**
	 * Both lei and 类 are aliases of this, so the activity can be named from inside the anonymous
	 * listeners and threads below without bdbj.this.
	 */
	public final bdbj lei = this;
	public final bdbj 类 = this;
	public Activity ay;
	/**
	 * Request code of the next image pick, which is also the 1-based slot it fills. It equals the
	 * number of filled slots plus one, from 1 with no images to 7 with all six. Example: after two
	 * picks it is 3, so the next pick comes back as request code 3 and fills slot three.
	 */
	public int nun_img_size =1;
	public HttpRequest httpRequest;
	
	/**
	 * Static, so it refers to the content EditText of whichever instance ran onCreate last.
	 */
	public static EditText edit;
	/**
	 * Slot number plus one of the last image picked or loaded: 2 for slot one up to 7 for slot
	 * six. upload and uploadFailed read it to decide which slot a server reply belongs to.
	 * Clearing a slot does not change it.
	 */
	public int imgsize =1;
	/**
	 * 0 or 1 flag for the tx8 emoji button: 0 means the next press opens bq_viwe. Any focus change
	 * on the content box sets it back to 0.
	 */
	public int bq_ztai = 0;
	/**
	 * 0 or 1 flag for the image panel tp_viwe. __layoutIsLoaded starts it at 1 when the post
	 * already has images.
	 */
	public int tp_ztai = 0;
	public int lj_ztai =0;
	public int file_ztai= 0;
	public   File file;
	/**
	 * Separate 0 or 1 flag for the tx13 emoji button. It is kept apart from bq_ztai.
	 */
	public int srf_ztai = 0;
	/**
	 * Video text appended to the content on submit. A null or empty value means no video. A
	 * non-empty value also puts #MP4-# in front of the title.
	 */
	public String crsp = null;
	/**
	 * True from the moment the video chooser opens until okhttpscsp reaches an outcome. While it
	 * is true, the loading spinner restarts each time its animation ends.
	 */
	public  boolean dhjt =false;
    public      View tc_vw;
	/**
	 * Hide flag sent with the post. It is set to 1 or 0 from switch kg2 only when submit runs.
	 */
	public int thide = 0;
	/**
	 * Reward amount sent as tgold, where "0" means none. It is first set from the loaded post,
	 * then by payClickListener.
	 */
	public String tgold = "";
	public View tc_file_view = null;
	/**
	 * One progress view per image slot, assigned at the end of __layoutIsLoaded. jdtN gets 0 when
	 * slot N's pick returns and 8 when its upload reply is handled; 0 and 8 are the values of
	 * View.VISIBLE and View.GONE.
	 */
	public jdt jdt1;
	public jdt jdt2;
	public jdt jdt3;
	public jdt jdt4;
	public jdt jdt5;
	public jdt jdt6;
	/**
	 * Six comma-separated entries, one per slot in order. Entry N is either the placeholder 图(N+2)
	 * or the uploaded path for slot N+1. Every handler indexes parts 0 to 5, so the list needs at
	 * least six entries until submit trims its own copy.
	 */
	public String scimg ="图2,图3,图4,图5,图6,图7";
	/**
	 * pid of the post being edited, read in __layoutIsLoaded and sent back as id.
	 */
	public String tid = "";
	/**
	 * Static forum label. onRestart shows it in wb10 when both it and forum are non-null.
	 */
	public static String forumname = "选择分类";
	
	/**
	 * Static forum id sent as fid. Submit refuses to post while it is null.
	 */
	public static Object forum;
	/**
	 * URLs of the images already on the post, slots one to six, filled only in __layoutIsLoaded.
	 */
	public String imgedita,imgeditb,imgeditc,imgeditd,imgedite,imgeditf;
	
	public TextView btnTipDialog;
	public RelativeLayout boxUserName;
	public EditText editUserName;
	public RelativeLayout boxPassword;
	public EditText editPassword;

	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.bdbj);
	  // Starts at 1 so the first pick uses request code 1 and fills slot one. __layoutIsLoaded,
	  // reached from the next line, raises it when the post already has images.
	  nun_img_size = 0x01;
		// Attaches every click listener and then runs __layoutIsLoaded, which fills the form and
		// assigns jdt1 to jdt6. The pick, upload and failure handlers dereference those fields, so
		// this call must come first.
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#ffffffff", 1);
	    edit = st.bjk(R.id.bjk2).st;
		st.tx(R.id.tx1);
		// Builds six pages, each inflated from the emio layout and each holding a list with id
		// v7lb1. The six adapters below are built from these pages in order.
		View[] emojiPages = st.hdct(R.id.hdct1)
		.jm(new Class[]{emio.class, emio.class, emio.class, emio.class, emio.class, emio.class}, new int[]{R.layout.emio, R.layout.emio, R.layout.emio, R.layout.emio, R.layout.emio, R.layout.emio});
		v7lb.UserAdapter v7lb0 = st
		.v7lb(emojiPages[0x00], R.id.v7lb1)
		.v7lbspq(bdbj_emio.class, R.layout.bdbj_emio);
		v7lb.UserAdapter v7lb1 = st
		.v7lb(emojiPages[0x01], R.id.v7lb1)
		.v7lbspq(bdbj_emio.class, R.layout.bdbj_emio);
		v7lb.UserAdapter v7lb2 = st
		.v7lb(emojiPages[0x02], R.id.v7lb1)
		.v7lbspq(bdbj_emio.class, R.layout.bdbj_emio);
		v7lb.UserAdapter v7lb3 = st
		.v7lb(emojiPages[0x03], R.id.v7lb1)
		.v7lbspq(bdbj_emio.class, R.layout.bdbj_emio);
		v7lb.UserAdapter v7lb4 = st
		.v7lb(emojiPages[0x04], R.id.v7lb1)
		.v7lbspq(bdbj_emio.class, R.layout.bdbj_emio);
		v7lb.UserAdapter v7lb5 = st
		.v7lb(emojiPages[0x05], R.id.v7lb1)
		.v7lbspq(bdbj_emio.class, R.layout.bdbj_emio);
		contents = st.bjk(R.id.bjk2);
         // 158 faces in all, named write_face_1 to write_face_158, matching the 1-based names
         // built in both loops.
         int nun1 = 0x9e;
						 
		int[] emoytags = new int[nun1];
		
		
		// 图片id
		for (int i = 0x0; i < nun1; i++) {
			int nu111 =i+0x1;
			String faceName ="write_face_"+nu111;
			 // getIdentifier returns 0 for a name with no mipmap, so a missing face stores 0 in
			 // its slot instead of throwing.
			 int daito =   lei.getResources().getIdentifier(faceName, "mipmap",  lei.getPackageName());
			        emoytags[i] = daito;
		}
		
		// 每页 28 个表情
		for (int i = 0x0; i < nun1; i++) {
			int nu112 =i+0x1;
					String faceName ="write_face_"+nu112;
				    // The range checks split the faces into pages of 28: indexes 0 to 27 go to
				    // page 0, 28 to 55 to page 1, and so on, with page 5 taking the last 18 (140
				    // to 157). Example: i = 30 is write_face_31 and lands on page 1. Each row
				    // stores sj.zh(...).zstring() of the resource id in wb1 and the face name in
				    // wb2.
				    if (i >= 0x0 && i <= 0x1b ) {
					v7lb0.j(new int[]{R.id.wb1, R.id.wb2}, new String[]{sj.zh(emoytags[i]).zstring(), faceName});
				}if (0x1c <= i && i <= 0x37 ) {
					v7lb1.j(new int[]{R.id.wb1, R.id.wb2}, new String[]{sj.zh(emoytags[i]).zstring(), faceName});
				}if (0x38 <= i && i <= 0x53 ) {
					v7lb2.j(new int[]{R.id.wb1, R.id.wb2}, new String[]{sj.zh(emoytags[i]).zstring(), faceName});
				}if (0x54 <= i && i <= 0x6f ) {
					v7lb3.j(new int[]{R.id.wb1, R.id.wb2}, new String[]{sj.zh(emoytags[i]).zstring(), faceName});
				}if (0x70 <= i && i <= 0x8b ) {
					v7lb4.j(new int[]{R.id.wb1, R.id.wb2}, new String[]{sj.zh(emoytags[i]).zstring(), faceName});
				}if (0x8c <= i && i <= 0x9e ) {
					v7lb5.j(new int[]{R.id.wb1, R.id.wb2}, new String[]{sj.zh(emoytags[i]).zstring(), faceName});
				}
			  }
		// sx runs once per adapter after all its rows are added. Each list then gets a 7-column
		// GridLayoutManager, so a full page of 28 faces fills four rows.
		v7lb0.sx();
		v7lb2.sx();
		v7lb1.sx();
		v7lb3.sx();
		v7lb4.sx();
		v7lb5.sx();
		((RecyclerView)emojiPages[0x00].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this, 0x7));
		((RecyclerView)emojiPages[0x01].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this, 0x7));
		((RecyclerView)emojiPages[0x02].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this, 0x7));
		((RecyclerView)emojiPages[0x03].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this, 0x7));
		((RecyclerView)emojiPages[0x04].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this, 0x7));
		((RecyclerView)emojiPages[0x05].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this, 0x7));
			 st
		.tx(R.id.tx8);
		final xxbj xxbj1 = st
		.xxbj(R.id.bq_viwe);
		final xxbj xxbj2 = st
		.xxbj(R.id.tp_viwe);
		
		EditText editText3 = (EditText)findViewById(R.id.bjk2);
		// Gaining and losing focus do the same thing. Both panels bq_viwe and tp_viwe get 8, the
		// tx8 icon is tinted grey and bq_ztai returns to 0, so the next tx8 press takes its
		// opening branch. tp_ztai and srf_ztai are left as they are.
		editText3.setOnFocusChangeListener(new View.OnFocusChangeListener(){
				
				@Override
				public void onFocusChange(View p1, boolean p2) {
					if (p2) {
						bq_ztai = 0;
						xxbj1.kjd(8);
						xxbj2.kjd(8);
						((ImageView) findViewById(R.id.tx8)).setColorFilter(Color.parseColor("#757575"));
						
				} else {
					bq_ztai = 0;
					xxbj1.kjd(8);
					xxbj2.kjd(8);
					((ImageView) findViewById(R.id.tx8)).setColorFilter(Color.parseColor("#757575"));
					
				}
				}
		});
			 st
		.xdbj(R.id.xdbj1);
			 st
		.xdbj(R.id.xdbj2);
			 st
		.xdbj(R.id.xdbj3);
			 st
		.xdbj(R.id.xdbj4);
			 st
		.xdbj(R.id.xdbj5);
			 st
		.xdbj(R.id.xdbj6);
			 st
		.tx(R.id.tx26);
			 st
		.bjk(R.id.bjk2);
			 st
		.tx(R.id.tx15);
			 st
		.tx(R.id.tx17);
			 st
		.tx(R.id.tx19);
			 st
		.tx(R.id.tx21);
			 st
		.tx(R.id.tx23);
			 st
		.tx(R.id.tx25);
			 st
		.tx(R.id.tx14);
			 st
		.tx(R.id.tx16);
			 st
		.tx(R.id.tx18);
			 st
		.tx(R.id.tx20);
			 st
		.tx(R.id.tx22);
			 st
		.tx(R.id.tx24);
	}
	
	/**
	 * Uploads the image at path for the slot recorded in imgsize. xxbj14 is set to 0 on the
	 * calling thread, then the POST is built and sent on the thread handed to gj.xc. Only the
	 * reply text reaches upload; the Exception argument of onResponse is not passed on, and text
	 * that cannot be parsed ends in upload's catch.
	 */
	public void sc(final String path) {
		st
		.tx(R.id.tx15);
		st
		.tx(R.id.tx17);
		st
		.tx(R.id.tx19);
		st
		.tx(R.id.tx21);
		st
		.tx(R.id.tx23);
		st
		.tx(R.id.tx25);
		xxbj xxbj1 = ( st
		.xxbj(R.id.xxbj14));
		// xxbj14 stays at 0 until upload or uploadFailed sets it back to 8. While it is up,
		// waitUploadClickListener answers taps on it with a wait message.
		xxbj1.kjd(0x0);
		gj.xc(new Thread() {
		
			@Override
				 public void run() {
					// 检测网络安全性
					if (main.network_security()) return;
						
					// The Cookie value is what wl.hq returns for the same "$Appurl.txt" text that
					// forms the base of the upload URL.
					String wu = 
					wl.hq(wj.dqwb("$Appurl.txt"));
						// The file is sent in parameter photo to <base>/?post/upload.html. The
						// upload progress callback has an empty body.
						HttpRequest.build(bdbj.this, 
													wj.dqwb("$Appurl.txt") + "/?post/upload.html").addHeaders("Charset", "UTF-8").addHeaders("Cookie",wu).addHeaders("User-Agent=", "jmbbs").addParameter("photo", wj.wj(path)).setUploadProgressListener(new UploadProgressListener() {
									@Override
									public void onUpload(float v, long l, long l1, boolean b) {

									}
								}).setResponseListener(new ResponseListener() {
										@Override
									public void onResponse(String response, Exception error) {
										upload(response);

									}
									})
						.doPost();
			
			
	}
	});
		
	}
	/**
	 * Sends a picked video to <base>/mus/iapp.php behind a loading dialog. Each of the three
	 * outcomes (reply without an http link, reply with one, exception) sets crsp, dismisses the
	 * dialog and clears dhjt inside a Runnable handed to gj.jmxc, so the spinner stops at the end
	 * of its current turn.
	 */
	public void okhttpscsp(final String FilePath, final String FileName) {
					xxbj xxbj = st.xxbj();
					xxbj.jm(new Class[] { jiazai.class }, new int[] { R.layout.jiazai });
					final AlertDialog tc = st.tc(null, "提示", xxbj);
					tx tx1 = st.tx(xxbj, R.id.tx1);
					wb wb1 = st.wb(xxbj, R.id.wb1);
					wb1.zf("正在努力上传视频中...");
					// The tx1 icon turns through 0 to 720 degrees, with 3000 given to cxsc.
					// onAnimationEnd starts it again with ks() while dhjt is true and calls qx()
					// once dhjt is false.
					final gj.Animatorx xz = gj.dh().dl(tx1, "rotation", new int[]{0, 720});
					xz.cxsc(3000);
					xz.ks();
					xz.dhjtsj(new Animator.AnimatorListener() {
							@Override
							public void onAnimationStart(Animator p1) {
								
							}

							@Override
							public void onAnimationEnd(Animator p1) {
								// 上传未结束时继续转圈
								if(dhjt) {
											xz.ks();
								} else {
											xz.qx();
								}
							}

							@Override
							public void onAnimationCancel(Animator p1) {
							}

							@Override
							public void onAnimationRepeat(Animator p1) {
							}
					});
					// Back and outside taps are both disabled, so the dialog goes away only
					// through the dismiss calls in the outcomes below.
					tc.setCancelable(false);
					tc.setCanceledOnTouchOutside(false);
					String.valueOf(wj.dx(FilePath));
					gj.xc(new Thread() {
					
						@Override
						public void run() {
							// 检测网络安全性
							if (main.network_security()) return;
							try {

								String fileNameParam = "filename=" + FileName;// 参数
								String filePathParam = FilePath;
								String scPath = wj.dqwb("$Appurl.txt") + "/mus/iapp.php";
							
								// The file name goes as filename=<name> and the file path as the
								// file field. The last argument lists the request headers as
								// name=value pairs separated by ||.
								String response = wl.scwj(scPath, new String[]{fileNameParam}, new String[]{filePathParam}, "utf-8", "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN");
								zf.json json = zf.json(response);
								// The msg field of the reply is taken as the video URL.
								final Object videoUrl = json.hq(json.json, "msg");// 获取链接
								// A null msg, or one for which zf.cz(videoUrl, "http") is false,
								// counts as a failure: crsp becomes null and the failure toast is
								// shown.
								if(zf.dy(videoUrl, null) || !zf.cz(videoUrl, "http")) {
									gj.jmxc(new Runnable() {
											@Override
											public void run() {
												// 上传失败
												gj.ts("上传视频失败");
												crsp = null;
												tc.dismiss();
												dhjt = false;
											}
									});
									
								} else {
									gj.jmxc(new Runnable() {
											@Override
											public void run() {
												// 上传成功
												String template = wj.dqwb("@mp4", "utf-8");
												// The "@mp4" text from wj.dqwb, its "@" and the URL
												// go to zf.th, and the result becomes crsp, which
												// submit appends to the content.
												crsp = zf.th(template, "@", videoUrl);
												gj.ts("视频插入成功");
												tc.dismiss();
												dhjt = false;
											}

										});
								}

								
							} catch (Throwable e) {
								// 上传失败
												gj.jmxc(new Runnable() {
														@Override
														public void run() {
															// Any throwable, including a reply that zf.json
															// cannot read, clears crsp and closes the dialog
															// like a failed upload, only with a different toast.
															crsp = null;
															tc.dismiss();
															dhjt = false;
															gj.ts("视频插入失败");
														}
												});
								
							}
						}
					});
				}

	/**
	 * dhjt is set before the chooser opens so the spinner keeps turning once an upload starts.
	 * Request code 0 is the video branch of onActivityResult, which hands the video to okhttpscsp.
	 */
	public void xzsp(){
		dhjt = true;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("video/*").addCategory(Intent.CATEGORY_OPENABLE);

        try {
            startActivityForResult(Intent.createChooser(intent, "Choose File"), 0);
        } catch (ActivityNotFoundException ex) {
			Toast.makeText(this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
        }
    }

	/**
	 * Handles the upload reply for the slot in imgsize. Here px1 to px6 are the clear buttons tx15
	 * to tx25 of slots one to six. In __layoutIsLoaded and the clear handlers the same views are
	 * named px2 to px7, and px1 there is the add button tx26.
	 */
	public void upload(String response) {
		final tx px1 = st
		.tx(R.id.tx15);
        final tx px2 = st
		.tx(R.id.tx17);
        final tx px3 = st
		.tx(R.id.tx19);
        final tx px4	 = st
		.tx(R.id.tx21);
        final tx px5 = st
		.tx(R.id.tx23);
        final tx px6 = st
		.tx(R.id.tx25);
		try {
			zf.json json = zf.json(response);
			JSONObject data = json.json;
			Object success = json.hq(data, "success");
			final Object filePath = json.hq(data, "file_path");
			final Object msg = json.hq(data, "msg");
			// Only success == true fills the slot. Any other reply, or a parse failure, hides the
			// upload overlay xxbj14, frees the slot and shows msg.
			if (zf.dy(success, true)) {
				gj.jmxc(new Runnable() {
					
					@Override
					public void run() {
						// imgsize 2 to 7 selects entry imgsize - 2 of scimg. scimg, that entry and
						// the returned file_path go to zf.th, and the result replaces scimg.
						// Example: imgsize 3 with the initial list works on entry 1, 图3. That
						// slot's jdtN gets 8, and only its clear button gets 0 while the other
						// five get 8. An imgsize outside 2 to 7 changes nothing but xxbj14.
						String[] parts = zf.fg(scimg, ",");
						String part1 = parts[0x0];
						String part2 = parts[0x1];
						String part3 = parts[0x2];
						String part4 = parts[0x3];
						String part5 = parts[0x4];
						String part6 = parts[0x5];
						// 第一个
						if (imgsize == 0x2) {
										scimg = zf.th(scimg, part1, filePath);
									
                                        jdt1.kjd(0x8);
                                        px1.kjd(0x0);
                                        px2.kjd(0x8);
                                        px3.kjd(0x8);
                                        px4.kjd(0x8);
                                        px5.kjd(0x8);
                                        px6.kjd(0x8);	
									
									// 第二个
								} else if (imgsize == 0x3) {
										
										scimg = zf.th(scimg, part2, filePath);
									
									jdt2.kjd(0x8);
									px1.kjd(0x8);
        							px2.kjd(0x0);
        							px3.kjd(0x8);
        							px4.kjd(0x8);
        							px5.kjd(0x8);
        							px6.kjd(0x8);
									
									// 第三个
								} else if (imgsize == 0x4) {
									scimg = zf.th(scimg, part3, filePath);
									jdt3.kjd(0x8);
									px1.kjd(0x8);
        							px2.kjd(0x8);
        							px3.kjd(0x0);
        							px4.kjd(0x8);
        							px5.kjd(0x8);
        							px6.kjd(0x8);
									// 第四个
								} else if (imgsize == 0x5) {
									
									scimg = zf.th(scimg, part4, filePath);
									jdt4.kjd(0x8);
									px1.kjd(0x8);
        							px2.kjd(0x8);
        							px3.kjd(0x8);
        							px4.kjd(0x0);
        							px5.kjd(0x8);
        							px6.kjd(0x8);
									// 第五个
								} else if (imgsize == 0x6) {
									
									scimg = zf.th(scimg, part5, filePath);
									jdt5.kjd(0x8);
								    px1.kjd(0x8);
        							px2.kjd(0x8);
        							px3.kjd(0x8);
        							px4.kjd(0x8);
        							px5.kjd(0x0);
        							px6.kjd(0x8);
									// 第六个
								} else if (imgsize == 0x7) {
									scimg = zf.th(scimg, part6, filePath);
									jdt6.kjd(0x8);
									px1.kjd(0x8);
        							px2.kjd(0x8);
        							px3.kjd(0x8);
        							px4.kjd(0x8);
        							px5.kjd(0x8);
        							px6.kjd(0x0);
									
								}

							// Runs after whichever branch matched, ending the wait layer that sc
							// raised.
							st.xxbj(R.id.xxbj14).kjd(0x8);
				}
				});
			} else {
				// 上传失败
				uploadFailed(msg);
			}
			
		} catch (Throwable e) {
			uploadFailed(null);
		}
		
	}

	/**
	 * Undoes a slot after a failed upload. It sets xxbj14 and the slot's jdtN to 8 and calls that
	 * slot's clear listener with a null view; the clear listeners never read the view. That puts
	 * the 图N placeholder back and lowers nun_img_size, so the next pick retries the same slot. The
	 * toast shows msg, or 图片上传失败 when msg is null.
	 */
	private void uploadFailed(final Object msg) {
		gj.jmxc(new Runnable() {
			@Override
			public void run() {
				//屏蔽圈圈并恢复该图片框
				st.xxbj(R.id.xxbj14).kjd(0x8);
				switch (imgsize) {
					case 0x2: jdt1.kjd(0x8); clearImage1ClickListener.onClick(null); break;
					case 0x3: jdt2.kjd(0x8); clearImage2ClickListener.onClick(null); break;
					case 0x4: jdt3.kjd(0x8); clearImage3ClickListener.onClick(null); break;
					case 0x5: jdt4.kjd(0x8); clearImage4ClickListener.onClick(null); break;
					case 0x6: jdt5.kjd(0x8); clearImage5ClickListener.onClick(null); break;
					case 0x7: jdt6.kjd(0x8); clearImage6ClickListener.onClick(null); break;
				}
				gj.ts(zf.dy(msg, null) ? "图片上传失败" : msg);
			}
		});
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
		xdbj xdbj1 = ( st
		.xdbj(R.id.xdbj1));
        xdbj xdbj2 = ( st
		.xdbj(R.id.xdbj2));
        xdbj xdbj3 = ( st
		.xdbj(R.id.xdbj3));
        xdbj xdbj4 = ( st
		.xdbj(R.id.xdbj4));
        xdbj xdbj5 = ( st
		.xdbj(R.id.xdbj5));
        xdbj xdbj6 = ( st
		.xdbj(R.id.xdbj6));
		tx px1 = st
		.tx(R.id.tx26);
		st
		.bjk(R.id.bjk2);
		st
		.tx(R.id.tx15);
        st
		.tx(R.id.tx17);
        st
		.tx(R.id.tx19);
        st
		.tx(R.id.tx21);
        st
		.tx(R.id.tx23);
        st
		.tx(R.id.tx25);
		tx p1 = st
		.tx(R.id.tx14);
        tx p2 = st
		.tx(R.id.tx16);
        tx p3 = st
		.tx(R.id.tx18);
        tx p4	 = st
		.tx(R.id.tx20);
        tx p5 = st
		.tx(R.id.tx22);
        tx p6 = st
		.tx(R.id.tx24);
		
		// A null Intent means the picker returned nothing, and every slot is left as it was.
		// Request code 0 is the video picker: the picked video is uploaded by okhttpscsp.
		if (zf.dy(data, null))
		{}
		else {
			
					   
			//视频
			if (requestCode == 0x0) {
				// The video path from sj.hquri is passed on with the file name that
				// java.io.File.getName takes from it.
				String videoPath = sj.hquri(data.getData());
				okhttpscsp(videoPath, new File(videoPath).getName());
			}
			//选取图2
            if (requestCode == 0x1) { 
		          
	           	// Request codes 1 to 6 follow one pattern. Code K sets imgsize and nun_img_size to
	           	// K + 1, sets jdtK and xdbj1 to xdbjK to 0 and the later xdbj views to 8, shows
	           	// the path in the slot's image view, then calls sc. Example: code 3 sets imgsize
	           	// 4, sets slots one to three to 0 and uploads into slot three. Code 6 sets the add
	           	// button tx26 to 8, since no slot is left; the other codes set it to 0.
	           	Uri uri = Uri.parse(String.valueOf(data.getData()));
				String pickedPath = sj.hquri(uri);
				imgsize = 0x2;
				nun_img_size = 0x2;
				jdt1.kjd(0x0);
				xdbj1.kjd(0x0);
				xdbj2.kjd(0x8);
				xdbj3.kjd(0x8);
				xdbj4.kjd(0x8);
				xdbj5.kjd(0x8);
				xdbj6.kjd(0x8);
				// The new slot's clear button is not set here. upload sets it to 0 once the server
				// accepts the file.
				px1.kjd(0x0);
				
				p1.tx(pickedPath);
				
				
				sc(pickedPath);
			}
			//图3
				if (requestCode == 0x2) {
					Uri uri = Uri.parse(String.valueOf(data.getData()));
					String pickedPath = sj.hquri(uri);
					imgsize = 0x3;
					nun_img_size = 0x3;
					jdt2.kjd(0x0);
				    xdbj1.kjd(0x0);
					xdbj2.kjd(0x0);
					xdbj3.kjd(0x8);
					xdbj4.kjd(0x8);
					xdbj5.kjd(0x8);
					xdbj6.kjd(0x8);
					px1.kjd(0x0);
					p2.tx(pickedPath);
				
					sc(pickedPath);
				}
				//图4
				if (requestCode == 0x3) {
					Uri uri = Uri.parse(String.valueOf(data.getData()));
					String pickedPath = sj.hquri(uri);
					imgsize = 0x4;
					nun_img_size = 0x4;
					jdt3.kjd(0x0);
				    xdbj1.kjd(0x0);
					xdbj2.kjd(0x0);
					xdbj3.kjd(0x0);
					xdbj4.kjd(0x8);
					xdbj5.kjd(0x8);
					xdbj6.kjd(0x8);
					px1.kjd(0x0);
					p3.tx(pickedPath);
				
					sc(pickedPath);
				    
				}
				//图5
				if (requestCode == 0x4) {
					Uri uri = Uri.parse(String.valueOf(data.getData()));
					String pickedPath = sj.hquri(uri);
					imgsize = 0x5;
					nun_img_size = 0x5;
					jdt4.kjd(0x0);
				    xdbj1.kjd(0x0);
					xdbj2.kjd(0x0);
					xdbj3.kjd(0x0);
					xdbj4.kjd(0x0);
					xdbj5.kjd(0x8);
					xdbj6.kjd(0x8);
					px1.kjd(0x0);
					p4.tx(pickedPath);
					
					sc(pickedPath);
					    
				}
				//图6
				if (requestCode == 0x5) {
					Uri uri = Uri.parse(String.valueOf(data.getData()));
					String pickedPath = sj.hquri(uri);
					jdt5.kjd(0x0);
					imgsize = 0x6;
					nun_img_size = 0x6;
					xdbj1.kjd(0x0);
					xdbj2.kjd(0x0);
					xdbj3.kjd(0x0);
					xdbj4.kjd(0x0);
					xdbj5.kjd(0x0);
					xdbj6.kjd(0x8);
					px1.kjd(0x0);
					p5.tx(pickedPath);
					
					sc(pickedPath);
					    
				}
				//图7
				if (requestCode == 0x6) {
					Uri uri = Uri.parse(String.valueOf(data.getData()));
					String pickedPath = sj.hquri(uri);
					imgsize = 0x7;
					nun_img_size = 0x7;
					jdt6.kjd(0x0);
					xdbj1.kjd(0x0);
					xdbj2.kjd(0x0);
					xdbj3.kjd(0x0);
					xdbj4.kjd(0x0);
					xdbj5.kjd(0x0);
					xdbj6.kjd(0x0);
					px1.kjd(0x8);
					p6.tx(pickedPath);
					
					sc(pickedPath);
					    
				}
				
			}
			
	}
	
	/**
	 * Fills the form from tiezixiangqing.editdate and assigns jdt1 to jdt6. It reads
	 * data.post_data (pid, content) and data.thread_data (title, fid, hide, gold, img, forumname).
	 * Every slot is cleared first, then the first n slots are filled from the comma-separated img
	 * list, n from 1 to 6. The locals thide, tgold and forumname shadow the fields, which is why
	 * the fields are written here through bdbj.this and bdbj.
	 */
	@Override
	public void __layoutIsLoaded(final Activity activity, final View view) {
		xdbj xdbj1 = ( st
		.xdbj(R.id.xdbj1));
        xdbj xdbj2 = ( st
		.xdbj(R.id.xdbj2));
        xdbj xdbj3 = ( st
		.xdbj(R.id.xdbj3));
        xdbj xdbj4 = ( st
		.xdbj(R.id.xdbj4));
        xdbj xdbj5 = ( st
		.xdbj(R.id.xdbj5));
        xdbj xdbj6 = ( st
		.xdbj(R.id.xdbj6));
		tx px1 = st
		.tx(R.id.tx26);
		st
		.bjk(R.id.bjk2);
		tx px2 = st
		.tx(R.id.tx15);
        tx px3 = st
		.tx(R.id.tx17);
        tx px4 = st
		.tx(R.id.tx19);
        tx px5	 = st
		.tx(R.id.tx21);
        tx px6 = st
		.tx(R.id.tx23);
        tx px7 = st
		.tx(R.id.tx25);
		tx p1 = st
		.tx(R.id.tx14);
        tx p2 = st
		.tx(R.id.tx16);
        tx p3 = st
		.tx(R.id.tx18);
        tx p4	 = st
		.tx(R.id.tx20);
        tx p5 = st
		.tx(R.id.tx22);
        tx p6 = st
		.tx(R.id.tx24);
		       xxbj xxbj2 = st
		 .xxbj(R.id.tp_viwe);
		 tx px8 = st
		.tx(R.id.tx9);
		
		
		 
			 // All six slots and their clear buttons get 8 and the add button 0, before the image
			 // count decides what to set to 0 again.
			 xdbj1.kjd(0x8);
			 xdbj2.kjd(0x8);
			 xdbj3.kjd(0x8);
			 xdbj4.kjd(0x8);
			 xdbj5.kjd(0x8);
			 xdbj6.kjd(0x8);
			 px2.kjd(0x8);
			 px3.kjd(0x8);
			 px4.kjd(0x8);
			 px5.kjd(0x8);
			 px6.kjd(0x8);
			 px7.kjd(0x8);
			 px1.kjd(0);
			 String editdate = tiezixiangqing.editdate;
			 zf.json json = zf.json(editdate);
			 Object dataObject = json.hq(json.json,"data");
			 Object postData = json.hq(dataObject,"post_data");
			 // The pid read here is sent back as id when the edit is submitted.
			 tid = String.valueOf(json.hq(postData,"pid"));
			 Object threadData = json.hq(dataObject,"thread_data");
			 Object content = json.hq(postData,"content");
			 Object title = json.hq(threadData,"title");
			 Object fid = json.hq(threadData,"fid");
			 json.hq(threadData,"user");
			 // The #MP4-# marker that submit puts in front of video titles is taken out here, so
			 // the title box shows the title without it.
			 String titlea = zf.th(title, "#MP4-#", "");
			 json.hq(threadData,"views");
			 json.hq(threadData,"posts");
			 json.hq(threadData,"goods");
			 json.hq(threadData,"state");
			 Object thide = json.hq(threadData,"hide");
			 Object tgold = json.hq(threadData,"gold");
			
			 Object img = json.hq(threadData, "img");
			 Object forumname = json.hq(threadData, "forumname");
			
			 String[] imageUrls = zf.fg(img, ",");
			 int imageCount = imageUrls.length; 
			 gj.sc(imageCount);
			 
			 // parts holds the six current entries of scimg, read once. The branches below use
			 // them in order as the targets for each loaded URL.
			 String[] parts = zf.fg(scimg, ",");
			 String part1 = parts[0x0];
			 String part2 = parts[0x1];
			 String part3 = parts[0x2];
			 String part4 = parts[0x3];
			 String part5 = parts[0x4];
			 String part6 = parts[0x5];
			
			 // With no images, tp_viwe gets 8, tp_ztai is 0 and the tx9 icon is grey. Otherwise
			 // the panel gets 0, tp_ztai is 1 and the icon is tinted #2196F3. The soft keyboard is
			 // hidden in both cases.
			 if (zf.dy(img, null) || zf.dy(img, "")) {
				 px8.tx(R.mipmap.ic_kutu_white_24dp);	
				 xxbj2.kjd(0x8);
				 tp_ztai = 0;
				 InputMethodManager imm0 = (InputMethodManager) 
			    getSystemService(INPUT_METHOD_SERVICE);
                 imm0.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                 ((ImageView) findViewById(R.id.tx9)).setColorFilter(Color.parseColor("#757575"));
        } else {
		        px8.tx(R.mipmap.ic_image_grey600_24dp);				
				xxbj2.kjd(0x0);
				tp_ztai = 0x1;
				InputMethodManager imm = (InputMethodManager) 
			    getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
				 ((ImageView) findViewById(R.id.tx9)).setColorFilter(Color.parseColor("#2196F3"));
		}
				
			 // The branch for n images sets imgsize and nun_img_size to n + 1, the same values n
			 // picks would have left, so the next pick fills slot n + 1. Slots one to n get 0,
			 // their URLs go into scimg and are shown in p1 to pn, and only slot n's clear button
			 // gets 0. The add button px1 stays at 0 unless n is 6. A count other than 1 to 6
			 // leaves the reset above in place.
			 if (zf.cz(imageCount, "1")) {
				imgedita = imageUrls[0x0];
				p1.tx(imgedita);
				scimg = zf.th(scimg, part1, imgedita);
				imgsize = 0x2;
				nun_img_size = 0x2;
				
				xdbj1.kjd(0x0);
				xdbj2.kjd(0x8);
				xdbj3.kjd(0x8);
				xdbj4.kjd(0x8);
				xdbj5.kjd(0x8);
				xdbj6.kjd(0x8);
				px1.kjd(0x0);
			    px2.kjd(0x0);
				px3.kjd(0x8);
				px4.kjd(0x8);
				px5.kjd(0x8);
				px6.kjd(0x8);
				px7.kjd(0x8);
			}else if (zf.cz(imageCount, "2")) {
				imgedita = imageUrls[0x0];
				imgeditb = imageUrls[0x1];
				
				scimg = zf.th(scimg, part1, imgedita);
				scimg = zf.th(scimg, part2, imgeditb);
				imgsize = 0x3;
				nun_img_size = 0x3;
				p2.tx(imgeditb);
				p1.tx(imgedita);
				
				
				xdbj1.kjd(0x0);
				xdbj2.kjd(0x0);
				xdbj3.kjd(0x8);
				xdbj4.kjd(0x8);
				xdbj5.kjd(0x8);
				xdbj6.kjd(0x8);
				px1.kjd(0x0);
				px2.kjd(0x8);
				px3.kjd(0x0);
				px4.kjd(0x8);
				px5.kjd(0x8);
				px6.kjd(0x8);
				px7.kjd(0x8);
			} else if (zf.cz(imageCount,"3")) {
				imgedita = imageUrls[0x0];
				imgeditb = imageUrls[0x1];
				imgeditc = imageUrls[0x2];
				p3.tx(imgeditc);
				
				scimg = zf.th(scimg, part1, imgedita);
				scimg = zf.th(scimg, part2, imgeditb);
				scimg = zf.th(scimg, part3, imgeditc);
				imgsize = 0x4;
				nun_img_size = 0x4;
				p1.tx(imgedita);
				p2.tx(imgeditb);
				
				
				xdbj1.kjd(0x0);
				xdbj2.kjd(0x0);
				xdbj3.kjd(0x0);
				xdbj4.kjd(0x8);
				xdbj5.kjd(0x8);
				xdbj6.kjd(0x8);
				px1.kjd(0x0);
				px2.kjd(0x8);
				px3.kjd(0x8);
				px4.kjd(0x0);
				px5.kjd(0x8);
				px6.kjd(0x8);
				px7.kjd(0x8);
			} else if (zf.cz(imageCount, "4")) {
				imgedita = imageUrls[0x0];
				imgeditb = imageUrls[0x1];
				imgeditc = imageUrls[0x2];
				
				imgeditd = imageUrls[0x3];
				p4.tx(imgeditd);
				
				scimg = zf.th(scimg, part1, imgedita);
				scimg = zf.th(scimg, part2, imgeditb);
				scimg = zf.th(scimg, part3, imgeditc);
				scimg = zf.th(scimg, part4, imgeditd);
				imgsize = 0x5;
				nun_img_size = 0x5;
				p1.tx(imgedita);
				p2.tx(imgeditb);
				p3.tx(imgeditc);
				
				xdbj1.kjd(0x0);
				xdbj2.kjd(0x0);
				xdbj3.kjd(0x0);
				xdbj4.kjd(0x0);
				xdbj5.kjd(0x8);
				xdbj6.kjd(0x8);
				px1.kjd(0x0);
				px2.kjd(0x8);
				px3.kjd(0x8);
				px4.kjd(0x8);
				px5.kjd(0x0);
				px6.kjd(0x8);
				px7.kjd(0x8);
				
					} else if (zf.cz(imageCount, "5")) {
				imgedita = imageUrls[0x0];
				imgeditb = imageUrls[0x1];
				imgeditc = imageUrls[0x2];
				imgeditd = imageUrls[0x3];
				imgedite = imageUrls[0x4];
				p5.tx(imgedite);
				scimg = zf.th(scimg, part1, imgedita);
				scimg = zf.th(scimg, part2, imgeditb);
				scimg = zf.th(scimg, part3, imgeditc);
				scimg = zf.th(scimg, part4, imgeditd);
				scimg = zf.th(scimg, part5, imgedite);
				imgsize = 0x6;
				nun_img_size = 0x6;
				p1.tx(imgedita);
				p2.tx(imgeditb);
				p3.tx(imgeditc);
				p4.tx(imgeditd);
			
				
				
				xdbj1.kjd(0x0);
				xdbj2.kjd(0x0);
				xdbj3.kjd(0x0);
				xdbj4.kjd(0x0);
				xdbj5.kjd(0x0);
				xdbj6.kjd(0x8);
				px1.kjd(0x0);
				px2.kjd(0x8);
				px3.kjd(0x8);
				px4.kjd(0x8);
				px5.kjd(0x8);
				px6.kjd(0x0);
				px7.kjd(0x8);
				
					} else if (zf.cz(imageCount, "6")) {
				imgedita = imageUrls[0x0];
				imgeditb = imageUrls[0x1];
				imgeditc = imageUrls[0x2];
			    imgeditd = imageUrls[0x3];
				imgedite = imageUrls[0x4];
				imgeditf = imageUrls[0x5];
				p6.tx(imgeditf);
				scimg = zf.th(scimg, part1, imgedita);
				scimg = zf.th(scimg, part2, imgeditb);
				scimg = zf.th(scimg, part3, imgeditc);
				scimg = zf.th(scimg, part4, imgeditd);
				scimg = zf.th(scimg, part5, imgedite);
				scimg = zf.th(scimg, part6, imgeditf);
				imgsize = 0x7;
				nun_img_size = 0x7;
				p1.tx(imgedita);
				p2.tx(imgeditb);
				p3.tx(imgeditc);
				p4.tx(imgeditd);
				p5.tx(imgedite);
				
				xdbj1.kjd(0x0);
				xdbj2.kjd(0x0);
				xdbj3.kjd(0x0);
				xdbj4.kjd(0x0);
				xdbj5.kjd(0x0);
				xdbj6.kjd(0x0);
				px1.kjd(0x8);
				px2.kjd(0x8);
				px3.kjd(0x8);
				px4.kjd(0x8);
				px5.kjd(0x8);
				px6.kjd(0x8);
				px7.kjd(0x0);
				
					} 
			 // kg2 is the hide switch and kg1 the reward switch, both set from the loaded post.
			 kg hideSwitch = st
		.kg(R.id.kg2);
			   kg top = st
		.kg(R.id.kg1);
				// A gold above 0 keeps that amount in the tgold field and turns kg1 on. Anything
				// else stores "0" and turns it off. Example: gold 5 gives tgold "5", and gold 0
				// gives "0".
				String goldSum = String.valueOf(tgold);// 悬赏
				if (Double.parseDouble(goldSum) > Double.parseDouble("0")) {
							
							    bdbj.this.tgold = goldSum;
						        top.xzzt(true);
				} else {
				             bdbj.this.tgold = "0";
					    top.xzzt(false);
				}
			//隐藏开关
			if (zf.dy(thide, "1")) {
				     
					// The hide switch is on only when hide equals "1". The thide field is not set
					// here; submit reads it from this switch.
					hideSwitch.xzzt(true);
				 
				
			} else {
				
				hideSwitch.xzzt(false);
				
			}										     
				( st
		.bjk(R.id.bjk1)).zf(titlea);
				( st
		.bjk(R.id.bjk2)).zfhtml(content);	
			( st
		.wb(R.id.wb10)).zf(forumname);
		// The static field is written so that onRestart can show the label again when the activity
		// comes back.
		bdbj.forumname = String.valueOf(forumname);
	    	
		// fid becomes forum, the value sent as fid and checked for null on submit.
		forum = fid;
					
			
		   //content
			bjk contentEd = ( st
		 .bjk(R.id.bjk2));
			 String trim = contentEd.zf();
			 String qctmg = zf.th(trim, "\ufffc", "");
			contentEd.zf(zf.qctwkg(qctmg));
		
				
	      // The spannable and the matcher both start from the same contentEd.zf() text, so match
	      // offsets line up with span positions.
	      SpannableString spannableString = new SpannableString(contentEd.zf());
			 // 把 #[名称]# 替换为表情图片
			 String getexpression = "(\\#\\[[\\w\\W]*?\\]\\#)";
			 // Matches #[...]# lazily, so two tokens in a row are matched separately. Group 1 is
			 // the whole token because the pattern is wrapped in parentheses. Example: in
			 // "hi#[write_face_3]#" the key is #[write_face_3]#, and zf.qc with "#[" and "]#"
			 // gives the name looked up in mipmap.
			 Pattern sinaPatten = Pattern.compile(getexpression);
			 Matcher matcher = sinaPatten.matcher(contentEd.zf());
			 while (matcher.find()) {
				 String key = matcher.group(0x0); 
				 String formatting = zf.qc(key, "#[", "]#");
				
				
				
				 Resources r = activity.getResources();
                 Bitmap bf = BitmapFactory.decodeResource(r,
														  r.getIdentifier(formatting, "mipmap", activity.getPackageName()));
                 // A name with no mipmap gives id 0, decodeResource then returns null, and the
                 // token stays as plain text.
                 if (bf == null) {
                     continue;
                 }

                 int w = bf.getWidth();
                 int h = bf.getHeight();
				 
                 // Each face is scaled to 55 by 55 pixels whatever its size. Example: a 110 by 110
                 // bitmap gets scale factors 0.5 and 0.5.
                 float newWidth = 0x37;
				 float newHeight = newWidth;
                 // 计算压缩的比率
                 float scaleWidth = newWidth / w;
                 float scaleHeight = newHeight / h;
                 // 获取想要缩放的matrix
                 Matrix matrix = new Matrix();
               
				 matrix.postScale(scaleWidth, scaleHeight);
                 
				 // 获取新的bitmap
                 bf = Bitmap.createBitmap(bf, 0x0, 0x0, w, h, matrix, true);
                
                 ImageSpan span = new ImageSpan(activity, bf);
                 // The span covers the whole token. The characters of the text are left unchanged,
                 // only drawn as the image.
                 spannableString.setSpan(span, matcher.start(0x1), matcher.end(0x1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE); 
			 } 
			 contentEd.st.setText(spannableString);
			 String getApplink = wj.dqwb("$Appurl.txt") + "/api/article.html?tid=" + index.tid +"&pageid=1&order=ASC";
										 
			// These must be set before any pick result or upload reply arrives, because
			// onActivityResult, upload and uploadFailed dereference jdt1 to jdt6.
			jdt1 =  st
			.jdt(R.id.jdt1);
			jdt2 =  st
			.jdt(R.id.jdt2);
			jdt3 =  st
			.jdt(R.id.jdt3);
			jdt4 =  st
			.jdt(R.id.jdt4);
			jdt5 =  st
			.jdt(R.id.jdt5);
			jdt6 =  st
			.jdt(R.id.jdt6);
    }
	
		
	   /**
	    * Shows the static forumname in wb10 again when forum and forumname are both non-null. With
	    * either one null, the label keeps what it had.
	    */
	   @Override
        public void onRestart() {
            super.onRestart();
			// 设置版块
		if(zf.dy(forum, null) || zf.dy(forumname, null)) {
                    
		} else {
			( st
		.wb(R.id.wb10)).zf(forumname);
		}

		}

	/**
	 * Toggles the emoji panel bq_viwe by bq_ztai. At 0 it sets the panel to 0, swaps the tx8 icon
	 * and tints it #2196F3. At 1 it sets the panel to 8 and tints the icon grey. The soft keyboard
	 * is hidden in both branches.
	 */
	private View.OnClickListener emojiClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			tx tx8 = st
		.tx(R.id.tx8);
		xxbj xxbj1 =st
		.xxbj(R.id.bq_viwe);
		if (bq_ztai == 0) {
				// 显示表情窗口
				
				tx8.tx(R.mipmap.ic_emoticon_s);		
		    	xxbj1.kjd(0x0);
				bq_ztai = 0x1;
				InputMethodManager imm = (InputMethodManager) 
				getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
				((ImageView) findViewById(R.id.tx8)).setColorFilter(Color.parseColor("#2196F3"));
				
				
			} else {
				// 隐藏表情窗口
				tx8.tx(R.mipmap.ic_emoticon_grey600_48dp);				
		        xxbj1.kjd(0x8);
				bq_ztai = 0x0;
				InputMethodManager imm0 = (InputMethodManager) 
				getSystemService(INPUT_METHOD_SERVICE);
				imm0.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
				((ImageView) findViewById(R.id.tx8)).setColorFilter(Color.parseColor("#757575"));
				
			}
		}
	};
	
	
	/**
	 * The same toggle for the image panel tp_viwe, driven by tp_ztai and shown on icon tx9.
	 */
	private View.OnClickListener pictureClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		
			tx tx9 = st
			.tx(R.id.tx9);	
			xxbj xxbj1 =st
			.xxbj(R.id.tp_viwe);
			if (tp_ztai == 0) {
				// 显示图片窗口
				
				tx9.tx(R.mipmap.ic_image_grey600_24dp);			
				xxbj1.kjd(0x0);
				tp_ztai = 1;
				( ( InputMethodManager ) getSystemService( INPUT_METHOD_SERVICE ) ).hideSoftInputFromWindow( getWindow().getDecorView().getWindowToken(), 0 );
				((ImageView) findViewById(R.id.tx9)).setColorFilter(Color.parseColor("#2196F3"));
				
			} else {
				// 隐藏图片窗口
				tx9.tx(R.mipmap.ic_kutu_white_24dp);					
	            xxbj1.kjd(0x8);
				tp_ztai = 0;
				( ( InputMethodManager ) getSystemService( INPUT_METHOD_SERVICE ) ).hideSoftInputFromWindow( getWindow().getDecorView().getWindowToken(), 0 );	
				((ImageView) findViewById(R.id.tx9)).setColorFilter(Color.parseColor("#757575"));
				

			}
			
			
		}
	};
	
	/**
	 * Opens a dialog with a text box and three buttons. The first keeps the typed link as crsp or
	 * clears crsp, the second calls xzsp to pick and upload a file, and the third has an empty
	 * handler.
	 */
	private View.OnClickListener videoClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			final bjk bjk = st
		.bjk();
			bjk.id();
			
			st
		.tc(null, "视频管理", bjk, "插入链接", "选择上传视频", "取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface p1, int p2) {
							String videoLink = st.bjk(bjk).zf();
							// zf.cjw is applied to the typed text with ".mp4". When it is true,
							// crsp is built from the "@mp4" template the same way okhttpscsp
							// builds it; otherwise crsp becomes null.
							if (zf.cjw(videoLink, ".mp4") ) {
									String template = wj.dqwb("@mp4", "utf-8");
									crsp = zf.th(template, "@", videoLink);
									gj.ts("视频已插入");
							} else {
								crsp = null;
								gj.ts("未能识别到视频链接，已自动取消插入");
							}
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface p1, int p2) {
							xzsp();
						}
					}, new DialogInterface.OnClickListener() {
			
						@Override
						public void onClick(DialogInterface p1, int p2) {
							
						}
					} 
					);
			
			// The box gets a hint when no video is set, or a fixed notice text when crsp already
			// holds one.
			if (zf.dy(crsp, null) || zf.dy(crsp, "")) {
				bjk.tszf("取消或留空则不会插入视频");
			} else {
				bjk.zf("已插入视频，待发布 1");
			}
			bjk.wbj("20dp", "20dp", "20dp", "20dp");
		}
	};
	    /**
	     * Returning false leaves the touch unconsumed, so the click listener on tx8 still fires.
	     */
	    private View.OnTouchListener emojiTouchListener = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			return false;
		}
	};

	/**
	 * Builds the link dialog from the tc_str layout. After it is created, the dialog is made
	 * non-cancelable, gets the tc_like background and has its two buttons recolored.
	 */
	private View.OnClickListener linkClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			final View tc_view = View.inflate( lei, R.layout.tc_str, null);
			AlertDialog tcAlerat = st.tc( null, "添加网页链接", tc_view,"确定", "取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface p1, int p2) {
						String textContent = st.bjk(tc_view, R.id.bjk1).zf();
						
						gj.ts(textContent);
						}						
						
						
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface p1, int p2) {
						
					}
				});
						
			 st.bjk(tc_view, R.id.bjk1).tszf("请输入网页链接(带http://或https://)");
			tcAlerat.setCancelable(false);
					int newID = R.drawable.tc_like;
					tcAlerat.getWindow().setBackgroundDrawableResource(newID);
					tcAlerat.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#ff008bff"));
					tcAlerat.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#A2A2A2"));
					}
		};
	
	
	/**
	 * A second button for the same panel bq_viwe, toggled by its own flag srf_ztai. It swaps the
	 * tx13 icon but tints tx8 and leaves bq_ztai alone, so each button decides open or close from
	 * its own flag only.
	 */
	private View.OnClickListener inputEmojiClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			tx tx13 = st
		.tx(R.id.tx13);
			xxbj xxbj1 =st
			.xxbj(R.id.bq_viwe);
			if (srf_ztai == 0) {
				// 显示表情窗口
			
					tx13.tx(R.mipmap.ic_emoticon_s);
				
				xxbj1.kjd(0x0);
                srf_ztai = 0x1;
				InputMethodManager imm = (InputMethodManager) 
				getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
				((ImageView) findViewById(R.id.tx8)).setColorFilter(Color.parseColor("#2196F3"));
                
			} else {
				// 隐藏表情窗口
					tx13.tx(R.mipmap.ic_emoticon_grey600_48dp);
				
				xxbj1.kjd(0x8);
				srf_ztai = 0;
				InputMethodManager imm0 = (InputMethodManager) 
				getSystemService(INPUT_METHOD_SERVICE);
				imm0.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
				((ImageView) findViewById(R.id.tx8)).setColorFilter(Color.parseColor("#757575"));
            
			}
			}
	};

	/**
	 * Returning false keeps the tx13 click listener working.
	 */
	private View.OnTouchListener inputEmojiTouchListener = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch (View v, MotionEvent event) {
			
			return false;
		}
	};

	/**
	 * Clears slot one. Its clear button gets 0 only while slot one is the newest filled slot.
	 * Every slot and clear button gets 8 and the add button 0. nun_img_size becomes 1, so the next
	 * pick fills slot one again. imgsize is not touched.
	 */
	private View.OnClickListener clearImage1ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			xdbj xdbj1 = ( st
		.xdbj(R.id.xdbj1));
        xdbj xdbj2 = ( st
		.xdbj(R.id.xdbj2));
        xdbj xdbj3 = ( st
		.xdbj(R.id.xdbj3));
        xdbj xdbj4 = ( st
		.xdbj(R.id.xdbj4));
        xdbj xdbj5 = ( st
		.xdbj(R.id.xdbj5));
        xdbj xdbj6 = ( st
		.xdbj(R.id.xdbj6));
			tx px1 = st
		.tx(R.id.tx26);
			st
		.bjk(R.id.bjk2);
			tx px2 = st
		.tx(R.id.tx15);
			tx px3 = st
		.tx(R.id.tx17);
			tx px4 = st
		.tx(R.id.tx19);
			tx px5	 = st
		.tx(R.id.tx21);
			tx px6 = st
		.tx(R.id.tx23);
			tx px7 = st
		.tx(R.id.tx25);
			tx p1 = st
		.tx(R.id.tx14);
			st
		.tx(R.id.tx16);
			st
		.tx(R.id.tx18);
			st
		.tx(R.id.tx20);
			st
		.tx(R.id.tx22);
			st
		.tx(R.id.tx24);
				nun_img_size = 0x1;
				
				xdbj1.kjd(0x8);
				xdbj2.kjd(0x8);
				xdbj3.kjd(0x8);
				xdbj4.kjd(0x8);
				xdbj5.kjd(0x8);
				xdbj6.kjd(0x8);
				px2.kjd(0x8);
				px3.kjd(0x8);
				px4.kjd(0x8);
				px5.kjd(0x8);
				px6.kjd(0x8);
				px7.kjd(0x8);
				px1.kjd(0x0);
				// 清除imageview的资源
				p1.tx(null);
				// 恢复占位符
			 String slot = zf.fg(scimg, ",")[0x0];
			    scimg = zf.th(scimg,slot, "图2");
			
		}
	};

	/**
	 * Clears slot two. Slot one stays at 0 and the rest get 8. nun_img_size becomes 2, so the next
	 * pick refills slot two, and slot one's clear button tx15 gets 0 instead. The later handlers
	 * follow this pattern for slot K, with K - 1 slots left at 0 and placeholder 图(K+1).
	 */
	private View.OnClickListener clearImage2ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			xdbj xdbj1 = ( st
		.xdbj(R.id.xdbj1));
        xdbj xdbj2 = ( st
		.xdbj(R.id.xdbj2));
        xdbj xdbj3 = ( st
		.xdbj(R.id.xdbj3));
        xdbj xdbj4 = ( st
		.xdbj(R.id.xdbj4));
        xdbj xdbj5 = ( st
		.xdbj(R.id.xdbj5));
        xdbj xdbj6 = ( st
		.xdbj(R.id.xdbj6));
			tx px1 = st
		.tx(R.id.tx26);
			st
		.bjk(R.id.bjk2);
			tx px2 = st
		.tx(R.id.tx15);
			tx px3 = st
		.tx(R.id.tx17);
			tx px4 = st
		.tx(R.id.tx19);
			tx px5	 = st
		.tx(R.id.tx21);
			tx px6 = st
		.tx(R.id.tx23);
			tx px7 = st
		.tx(R.id.tx25);
			st
		.tx(R.id.tx14);
			tx p2 = st
		.tx(R.id.tx16);
			st
		.tx(R.id.tx18);
			st
		.tx(R.id.tx20);
			st
		.tx(R.id.tx22);
			st
		.tx(R.id.tx24);
				// 图3
				nun_img_size = 0x2;
				
				xdbj1.kjd(0x0);
				xdbj2.kjd(0x8);
				xdbj3.kjd(0x8);
				xdbj4.kjd(0x8);
				xdbj5.kjd(0x8);
				xdbj6.kjd(0x8);
				px2.kjd(0x0);
				px3.kjd(0x8);
				px4.kjd(0x8);
				px5.kjd(0x8);
				px6.kjd(0x8);
				px7.kjd(0x8);
				px1.kjd(0x0);
				// 清除imageview的资源
				p2.tx(null);
				// 恢复占位符
			 String slot = zf.fg(scimg, ",")[0x1];
			    scimg = zf.th(scimg,slot, "图3");
		}
	};

	/**
	 * Clears slot three. nun_img_size becomes 3, slots one and two stay at 0, slot two's clear
	 * button tx17 gets 0, and entry 2 returns to 图4.
	 */
	private View.OnClickListener clearImage3ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			xdbj xdbj1 = ( st
		.xdbj(R.id.xdbj1));
        xdbj xdbj2 = ( st
		.xdbj(R.id.xdbj2));
        xdbj xdbj3 = ( st
		.xdbj(R.id.xdbj3));
        xdbj xdbj4 = ( st
		.xdbj(R.id.xdbj4));
        xdbj xdbj5 = ( st
		.xdbj(R.id.xdbj5));
        xdbj xdbj6 = ( st
		.xdbj(R.id.xdbj6));
			tx px1 = st
		.tx(R.id.tx26);
			st
		.bjk(R.id.bjk2);
			tx px2 = st
		.tx(R.id.tx15);
			tx px3 = st
		.tx(R.id.tx17);
			tx px4 = st
		.tx(R.id.tx19);
			tx px5	 = st
		.tx(R.id.tx21);
			tx px6 = st
		.tx(R.id.tx23);
			tx px7 = st
		.tx(R.id.tx25);
			st
		.tx(R.id.tx14);
			st
		.tx(R.id.tx16);
			tx p3 = st
		.tx(R.id.tx18);
			st
		.tx(R.id.tx20);
			st
		.tx(R.id.tx22);
			st
		.tx(R.id.tx24);
				// 图4
				nun_img_size = 0x3;
			
				xdbj1.kjd(0x0);
				xdbj2.kjd(0x0);
				xdbj3.kjd(0x8);
				xdbj4.kjd(0x8);
				xdbj5.kjd(0x8);
				xdbj6.kjd(0x8);
				px2.kjd(0x8);
				px3.kjd(0x0);
				px4.kjd(0x8);
				px5.kjd(0x8);
				px6.kjd(0x8);
				px7.kjd(0x8);
				px1.kjd(0x0);
				// 清除imageview的资源
				p3.tx(null);
				// 恢复占位符
			  String slot = zf.fg(scimg, ",")[0x2];
			     scimg = zf.th(scimg,slot, "图4");
		}
	};
	
	/**
	 * Clears slot four. nun_img_size becomes 4, slots one to three stay at 0, tx19 gets 0, and
	 * entry 3 returns to 图5.
	 */
	private View.OnClickListener clearImage4ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			xdbj xdbj1 = ( st
		.xdbj(R.id.xdbj1));
        xdbj xdbj2 = ( st
		.xdbj(R.id.xdbj2));
        xdbj xdbj3 = ( st
		.xdbj(R.id.xdbj3));
        xdbj xdbj4 = ( st
		.xdbj(R.id.xdbj4));
        xdbj xdbj5 = ( st
		.xdbj(R.id.xdbj5));
        xdbj xdbj6 = ( st
		.xdbj(R.id.xdbj6));
			tx px1 = st
		.tx(R.id.tx26);
			st
		.bjk(R.id.bjk2);
			tx px2 = st
		.tx(R.id.tx15);
			tx px3 = st
		.tx(R.id.tx17);
			tx px4 = st
		.tx(R.id.tx19);
			tx px5	 = st
		.tx(R.id.tx21);
			tx px6 = st
		.tx(R.id.tx23);
			tx px7 = st
		.tx(R.id.tx25);
			st
		.tx(R.id.tx14);
			st
		.tx(R.id.tx16);
			st
		.tx(R.id.tx18);
			tx p4	 = st
		.tx(R.id.tx20);
			st
		.tx(R.id.tx22);
			st
		.tx(R.id.tx24);
				// 图5
				nun_img_size = 0x4;
				
				xdbj1.kjd(0x0);
				xdbj2.kjd(0x0);
				xdbj3.kjd(0x0);
				xdbj4.kjd(0x8);
				xdbj5.kjd(0x8);
				xdbj6.kjd(0x8);
				px2.kjd(0x8);
				px3.kjd(0x8);
				px4.kjd(0x0);
				px5.kjd(0x8);
				px6.kjd(0x8);
				px7.kjd(0x8);
				px1.kjd(0x0);
				// 清除imageview的资源
				p4.tx(null);
				// 恢复占位符
			 String slot = zf.fg(scimg, ",")[0x3];
			    scimg = zf.th(scimg,slot, "图5");
		}
	};
	
	
	/**
	 * Clears slot five. nun_img_size becomes 5, slots one to four stay at 0, tx21 gets 0, and
	 * entry 4 returns to 图6.
	 */
	private View.OnClickListener clearImage5ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			xdbj xdbj1 = ( st
		.xdbj(R.id.xdbj1));
        xdbj xdbj2 = ( st
		.xdbj(R.id.xdbj2));
        xdbj xdbj3 = ( st
		.xdbj(R.id.xdbj3));
        xdbj xdbj4 = ( st
		.xdbj(R.id.xdbj4));
        xdbj xdbj5 = ( st
		.xdbj(R.id.xdbj5));
        xdbj xdbj6 = ( st
		.xdbj(R.id.xdbj6));
			tx px1 = st
		.tx(R.id.tx26);
			st
		.bjk(R.id.bjk2);
			tx px2 = st
		.tx(R.id.tx15);
			tx px3 = st
		.tx(R.id.tx17);
			tx px4 = st
		.tx(R.id.tx19);
			tx px5	 = st
		.tx(R.id.tx21);
			tx px6 = st
		.tx(R.id.tx23);
			tx px7 = st
		.tx(R.id.tx25);
			st
		.tx(R.id.tx14);
			st
		.tx(R.id.tx16);
			st
		.tx(R.id.tx18);
			st
		.tx(R.id.tx20);
			tx p5 = st
		.tx(R.id.tx22);
			st
		.tx(R.id.tx24);
				// 图6
				nun_img_size = 0x5;
			
				xdbj1.kjd(0x0);
				xdbj2.kjd(0x0);
				xdbj3.kjd(0x0);
				xdbj4.kjd(0x0);
				xdbj5.kjd(0x8);
				xdbj6.kjd(0x8);
				px2.kjd(0x8);
				px3.kjd(0x8);
				px4.kjd(0x8);
				px5.kjd(0x0);
				px6.kjd(0x8);
				px7.kjd(0x8);
				px1.kjd(0x0);
				// 清除imageview的资源
				p5.tx(null);
				// 恢复占位符
			 String slot = zf.fg(scimg, ",")[0x4];
			    scimg = zf.th(scimg,slot, "图6");
		}
	};
	/**
	 * Clears slot six. nun_img_size becomes 6, slots one to five stay at 0, tx23 gets 0, and entry
	 * 5 returns to 图7. The add button gets 0 again after onActivityResult set it to 8 for code 6.
	 */
	private View.OnClickListener clearImage6ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			xdbj xdbj1 = ( st
		.xdbj(R.id.xdbj1));
        xdbj xdbj2 = ( st
		.xdbj(R.id.xdbj2));
        xdbj xdbj3 = ( st
		.xdbj(R.id.xdbj3));
        xdbj xdbj4 = ( st
		.xdbj(R.id.xdbj4));
        xdbj xdbj5 = ( st
		.xdbj(R.id.xdbj5));
        xdbj xdbj6 = ( st
		.xdbj(R.id.xdbj6));
			tx px1 = st
		.tx(R.id.tx26);
			st
		.bjk(R.id.bjk2);
			tx px2 = st
		.tx(R.id.tx15);
			tx px3 = st
		.tx(R.id.tx17);
			tx px4 = st
		.tx(R.id.tx19);
			tx px5	 = st
		.tx(R.id.tx21);
			tx px6 = st
		.tx(R.id.tx23);
			tx px7 = st
		.tx(R.id.tx25);
			st
		.tx(R.id.tx14);
			st
		.tx(R.id.tx16);
			st
		.tx(R.id.tx18);
			st
		.tx(R.id.tx20);
			st
		.tx(R.id.tx22);
			tx p6 = st
		.tx(R.id.tx24);
				// 图7
				nun_img_size = 0x6;
				
				xdbj1.kjd(0x0);
				xdbj2.kjd(0x0);
				xdbj3.kjd(0x0);
				xdbj4.kjd(0x0);
				xdbj5.kjd(0x0);
				xdbj6.kjd(0x8);
				px2.kjd(0x8);
				px3.kjd(0x8);
				px4.kjd(0x8);
				px5.kjd(0x8);
				px6.kjd(0x0);
				px7.kjd(0x8);
				px1.kjd(0x0);
				// 清除imageview的资源
				p6.tx(null);
				// 恢复占位符
			 String slot = zf.fg(scimg, ",")[0x5];
			    scimg = zf.th(scimg,slot, "图7");
	}
	};
	/**
	 * Example: with two slots filled, nun_img_size is 3, so the chooser comes back with code 3 and
	 * onActivityResult fills slot three. Without a file picker, a toast is shown and nothing
	 * changes.
	 */
	private View.OnClickListener pickImageClickListener = new View.OnClickListener() {
	
		@Override
		public void onClick(View v) {
			// 请求码即当前要填充的图片位置
			int requestCode = nun_img_size;
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
			try {
				startActivityForResult(Intent.createChooser(intent, "Choose File"), requestCode);
			} catch (ActivityNotFoundException ex) {
				Toast.makeText(bdbj.this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
			}
			}
	};
	/**
	 * Attached to the xxbj14 layer that sc sets to 0 during an upload. A tap on it only shows a
	 * wait message.
	 */
	private View.OnClickListener waitUploadClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

				gj.ts("请等待上一个图片加载完成");
				
				
		}
	};
	/**
	 * Submit makes the same gj.gb() call when the server reply has error equal to true.
	 */
	private View.OnClickListener backClickListener = new View.OnClickListener() {
	
		@Override
		public void onClick(View v) {
				gj.gb();
		}
	};

	/**
	 * Posts the edited thread. The wb2 text doubles as a busy flag: while it reads 修改中, a press
	 * only shows a toast. It is set when a post starts and set back to 修改 after a reply whose
	 * error is not true, after a null reply and after an exception.
	 */
	private View.OnClickListener submitClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			final Runnable jmRun = new Runnable() {
				@Override
				public void run() {
					gj.ts("正在努力修改中，稍安勿躁");
				
				}
			};

		xt.ycxnjp();
		// 去掉未使用的图片占位符
		String imgList = scimg;
		// Placeholders still in the copy imgList go to zf.th with an empty string. 图2 is the first
		// entry, so it is taken with its trailing comma, and 图4 to 图7 are taken with their leading
		// comma. 图3 is taken without a comma, along with 图2 when the list equals 图2 exactly. Then
		// ",," and a list equal to "," are handled.
		if (zf.cz(imgList, "图2")) {
			imgList = zf.th(imgList, "图2,", "");
		}if (zf.cz(imgList, "图3")) {
			if (zf.dy(imgList, "图2")) {
				imgList = zf.th(imgList, "图2", "");
			}
			imgList = zf.th(imgList, "图3", "");
		}
		if (zf.cz(imgList, "图4")) {
			imgList = zf.th(imgList, ",图4", "");
		}
		if (zf.cz(imgList, "图5")) {
			imgList = zf.th(imgList, ",图5", "");
		}
		if (zf.cz(imgList, "图6")) {
			imgList = zf.th(imgList, ",图6", "");
		}
		if (zf.cz(imgList, "图7")) {
			imgList = zf.th(imgList, ",图7", "");
		}
		imgList = zf.th(imgList, ",,", "");
		if (zf.dy(imgList, ",")) {
			imgList = zf.th(imgList, ",", "");
		}
		// 获取标题
		final String title = st
		.bjk(R.id.bjk1).zf();
		// 获取内容
		final String content = st
		.bjk(R.id.bjk2).zf();
		final wb annl = st
		.wb(R.id.wb2);
		// The checks run in order: a submit already running, an empty title or content, no forum
		// chosen. The first that applies shows its toast and nothing is sent.
		if (zf.dy(annl.zf(), "修改中")) {
			gj.jmxc(jmRun);
		} else if (zf.dy(title, "") || zf.dy(content, "")) {
			gj.jmxc(new Runnable() {
					@Override
					public void run() {
						gj.ts("标题与内容不能为空噢");
					}
				});
			} else if (zf.dy(forum, null)) {
			gj.jmxc(new Runnable() {
					@Override
					public void run() {
						gj.ts("请选择修改板块");
					}
				});
			} else {
			annl.zf("修改中");
				// thide is read from switch kg2 at this moment, not when the switch is toggled.
				if (st
		.kg(R.id.kg2).xzzt()) {
					thide = 0x1;
			} else {
					thide = 0x0;
			}


			// Newlines are dropped from the title and turned into <br> in the content. Every & in
			// both gets a backslash before it, before the values go into the name=value
			// parameters.
			String postTitle = zf.th(title, "\n", "");
			String postContent = zf.th(content, "\n", "<br>");
			postTitle = zf.th(postTitle, "&", "\\&");
			postContent = zf.th(postContent, "&", "\\&");
			// With a video set, the title gets the #MP4-# marker that __layoutIsLoaded strips on
			// the next edit, and crsp is appended to the content.
			if (!zf.dy(crsp, "") && !zf.dy(crsp, null)) {
				postTitle = "#MP4-#" + postTitle;				
				postContent += crsp;
			}
			final String url1 = wj.dqwb("$Appurl.txt") + "/?post/edit.html";
			// tmp_md5 and the four file fields are sent empty. img is the trimmed list, thide is 0
			// or 1 and tgold is the reward, with "0" for none.
			final String[] postParams = {"id=" + tid,
				"fid=" + forum, 
				"title=" + postTitle, 
				"content=" + postContent, 
				"tmp_md5=" + "", 
				"fileid=", 
				"filegold=", 
				"filemess=", 
				"filehide=", 
				"img=" + imgList, 
				"thide=" + thide, 
				"tgold=" + tgold}; 
			gj.xc(new Thread() {

					@Override
					public void run() {
						// 检测网络安全性
						if (main.network_security()) return;

						// 50000 is passed for both timeouts. The headers go as name=value pairs
						// separated by ||.
						final String newhtml = wl.hq(url1,postParams, "utf-8", null, true, "User-Agent=jmbbs||X-Requested-With=XMLHttpRequest",50000, 50000,null);
						try {
					
							zf.json json = zf.json(newhtml);
							JSONObject data = json.json;
							final Object msg = json.hq(data, "msg");
							Object error = json.hq(data, "error");
							Boolean isError = false;
							// Only error equal to true in the reply leads to gj.gb(). Any other
							// value goes on to the null check and the msg toast.
							if (zf.dy(error, true)) {
								isError = true;

							} else {
								isError = false;

							}
							if ((isError)) {
								
								
										gj.jmxc(new Runnable() {
												@Override
												public void run() {
													gj.gb();

												}

											});
									
							} else {
								// A null reply shows a connection message and re-enables the
								// button by setting its text back to 修改.
								if (zf.dy(newhtml, null)) {
										
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											gj.ts("服务器连接失败，请稍候再试");
											annl.zf("修改");
										}});
									} else {
									gj.jmxc(new Runnable() {
											@Override
											public void run() {
												 gj.ts(msg);
												annl.zf("修改");
											}});
									}}}catch (Throwable e) {
							
							// The exception text is shown in the toast, and the button text goes
							// back to 修改 so another submit can start.
							final String errText = "异常" + e;
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										gj.ts(errText);
										annl.zf("修改");
									}});
						}
					}
				});
				}
		}

	};
	/**
	 * Opens fatiebankuaixuanze through gj.tz. When this activity comes back, onRestart redisplays
	 * forumname.
	 */
	private View.OnClickListener forumSelectClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			gj.tz("fatiebankuaixuanze");
		}
	};
	/**
	 * When top.xzzt() is true, a dialog asks for the amount. Set with an empty box, or Cancel,
	 * stores "0" and calls xzzt(false). A value is stored in tgold with xzzt(true). When xzzt() is
	 * false, tgold becomes "0" without a dialog.
	 */
	private View.OnClickListener payClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			final xxbj xxbj = st.xxbj();
			final kg top = st
		.kg(R.id.kg1);
			if (top.xzzt()) {
						// 启用
						xxbj.jm(new Class[]{tiezff.class}, new int[]{R.layout.tiezff});
						st
			.tc(null, "帖子付费", xxbj, "设置", "取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface p1, int p2) {
								String gold = st.bjk(xxbj, R.id.bjk1).zf();
								if (zf.dy(gold, "")) {
									 tgold = "0";
				          	 top.xzzt(false);
								} else {
									tgold = gold;
									top.xzzt(true);

								}
							}


						}, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface p1, int p2) {
								 tgold = "0";
								 top.xzzt(false);
							}
						});
					

				} else {
							 tgold = "0";
							 top.xzzt(false);
				}
		}
	};
	/**
	 * Returning false leaves editor actions to the EditText's default handling.
	 */
	private TextView.OnEditorActionListener contentEditorActionListener = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			return false;
		}
	};
	/**
	 * Returning false lets the content box handle the touch itself.
	 */
	private View.OnTouchListener contentTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return false;
		}
	};

	/**
	 * Used by onCreate: passes this with a null view to the overload below.
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * Attaches each listener to its button, switch or layer, then calls __layoutIsLoaded as the
	 * last step, so the form is filled only after every handler is in place.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		ImageView emojiButton = (ImageView) findViewById(activity, view, R.id.tx8);
		emojiButton.setOnClickListener(emojiClickListener);
		emojiButton.setOnTouchListener(emojiTouchListener);
		((ImageView) findViewById(activity, view, R.id.tx9)).setOnClickListener(pictureClickListener);
		((ImageView) findViewById(activity, view, R.id.tx10)).setOnClickListener(videoClickListener);
		((ImageView) findViewById(activity, view, R.id.tx12)).setOnClickListener(linkClickListener);
		findViewById(activity, view, R.id.tx27);
		ImageView inputEmojiButton = (ImageView) findViewById(activity, view, R.id.tx13);
		inputEmojiButton.setOnClickListener(inputEmojiClickListener);
		inputEmojiButton.setOnTouchListener(inputEmojiTouchListener);
		findViewById(activity, view, R.id.xdbj7);
		findViewById(activity, view, R.id.tx14);
		((ImageView) findViewById(activity, view, R.id.tx15)).setOnClickListener(clearImage1ClickListener);
		((ImageView) findViewById(activity, view, R.id.tx17)).setOnClickListener(clearImage2ClickListener);
		((ImageView) findViewById(activity, view, R.id.tx19)).setOnClickListener(clearImage3ClickListener);
		((ImageView) findViewById(activity, view, R.id.tx21)).setOnClickListener(clearImage4ClickListener);
		((ImageView) findViewById(activity, view, R.id.tx23)).setOnClickListener(clearImage5ClickListener);
		((ImageView) findViewById(activity, view, R.id.tx25)).setOnClickListener(clearImage6ClickListener);
		((ImageView) findViewById(activity, view, R.id.tx26)).setOnClickListener(pickImageClickListener);
		((LinearLayout) findViewById(activity, view, R.id.xxbj14)).setOnClickListener(waitUploadClickListener);
		((ImageView) findViewById(activity, view, R.id.tx1)).setOnClickListener(backClickListener);
		findViewById(activity, view, R.id.xxbj3);
		((LinearLayout) findViewById(activity, view, R.id.xxbj13)).setOnClickListener(submitClickListener);
		// Both listeners on the content box return false, so typing and touching work as usual.
		EditText contentEdit = (EditText) findViewById(activity, view, R.id.bjk2);
		contentEdit.setOnEditorActionListener(contentEditorActionListener);
		contentEdit.setOnTouchListener(contentTouchListener);
		((LinearLayout) findViewById(activity, view, R.id.xxbj9)).setOnClickListener(forumSelectClickListener);
		((SwitchCompat) findViewById(activity, view, R.id.kg1)).setOnClickListener(payClickListener);
		// Fills the form from the post and assigns jdt1 to jdt6; this must run before any pick or
		// upload reply is handled.
		__layoutIsLoaded(activity, view);
	}
	
}

/*
 * Runs the post-composing screen: a title and body editor with emoji pages, up to six image slots
 * that each start uploading as soon as they are filled, an optional video link or video upload,
 * friend mentions, a paid-post switch, and the final submit to the thread-add endpoint. onCreate
 * calls _$_viewAutomaticSettingEvent right after setContentView; that method wires every click and
 * touch listener and then calls __layoutIsLoaded, so jdt1 to jdt6 and bjk2 are set before the
 * emoji pages are built. The image slots share the counters nun_img_size and imgsize and the
 * comma-separated token string scimg. postupload or onActivityResult fills a slot and calls sc, sc
 * posts the file inside gj.xc, and upload or uploadFailed then settles that slot. The video markup
 * (crsp), mention text (at), board (forum) and price (tgold) stay in fields until onPublishClick
 * reads them all.
 */
package com.ixteria;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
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
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener;
import com.kongzue.dialogx.style.MaterialStyle;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepickerdemo.style.RedBookPresenter;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.st;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.kg;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Slot n, for n from 1 to 6, uses container xdbjn, progress bar jdtn, the image view
 * tx14/16/18/20/22/24 that receives the path, the delete button tx15/17/19/21/23/25 and scimg
 * token index n-1, whose placeholder is 图(n+1). tx26 is the add-image button, and xxbj14 is the
 * overlay shown while an upload runs.
 */
public class release extends iActivity {

	/**
	 * Static, so its value is shared by every instance of this screen. At publish it is appended
	 * to the body after <br>. It is cleared after a successful post and by onClearMentionClick.
	 */
	public static String at="";
	/**
	 * Set in onCreate from the st member of the body editor bjk2.
	 */
	public static EditText edit;
	/**
	 * Static. While it is null, publishing stops with 请选择发布板块. When it and forumname are both
	 * non-null, wb6 shows forumname in __layoutIsLoaded and again in onRestart.
	 */
	public static Object forum;
	public static String forumname="选择分类";

	/**
	 * Body editor wrapper, assigned in __layoutIsLoaded. Its text watcher records the split point
	 * used for mention inserts.
	 */
	public bjk bjk2;
	public RelativeLayout boxPassword;
	public RelativeLayout boxUserName;
	public TextView btnTipDialog;
	/**
	 * Body editor wrapper, assigned in onCreate and passed to gj.sc just before the post request
	 * is built.
	 */
	public wb contents;
	public EditText editPassword;
	public EditText editUserName;
	public File file;

	/**
	 * Assigned in __layoutIsLoaded. jdtN is set to kjd(0) when slot N's upload starts and to
	 * kjd(8) when that upload ends, whether it succeeds or fails.
	 */
	public jdt jdt1,jdt2,jdt3,jdt4,jdt5,jdt6;

	public String munr,munr2;
	/**
	 * Index array from the last multi-select callback, handed to setSelection when the menu is
	 * built.
	 */
	public int[] seii;
	/**
	 * Loading dialog shown while the friend list loads. Every outcome of that load dismisses it.
	 */
	public AlertDialog tc2;
	public View tc_vw;
	/**
	 * Rotation animator of the friend-list loading dialog. Its end listener restarts it while dhjt
	 * is true.
	 */
	public gj.Animatorx xz;

	/**
	 * The next slot to fill, from 1 to 6; the value 7 means all six slots are used. Removing slot
	 * n sets it back to n.
	 */
	public int nun_img_size=1;
	/**
	 * Slot number plus one of the most recently started upload. upload and uploadFailed read it to
	 * find their slot. Example: after a pick into slot 3, both this field and nun_img_size are 4.
	 */
	public int imgsize=1;
	/**
	 * Also reset to 0 whenever the body editor gains or loses focus.
	 */
	public int bq_ztai=0;//0：底部菜单状态；1：为表情状态
	/**
	 * Only onImageButtonClick changes this flag; the focus listener hides the image panel but
	 * leaves the flag as it is.
	 */
	public int tp_ztai=0;//0：底部菜单状态；1：为图片库状态
	public int lj_ztai=0;
	public int file_ztai=0;
	/**
	 * Flag for the tx13 toggle. It drives the same bq_viwe panel as bq_ztai but is kept
	 * separately.
	 */
	public int srf_ztai=0;
	/**
	 * Video markup added to the body at publish. A null or "" value means the post has no video.
	 */
	public String crsp=null;
	/**
	 * Set at publish to 1 or 0 from switch kg2 and sent as the thide field.
	 */
	public int thide=0;
	/**
	 * Shared by both loading spinners. While it is true, each animation end restarts the rotation;
	 * result handlers set it to false so the next end stops it.
	 */
	public boolean dhjt=false;
	/**
	 * Price text from the paid-post dialog, or "0" when the switch is off. It is sent as the tgold
	 * field.
	 */
	public String tgold="";
	public View tc_file_view=null;
	/**
	 * Six comma-separated tokens, where index n-1 belongs to slot n. A token still equal to its
	 * placeholder marks an empty slot, and onPublishClick drops it before sending img.
	 */
	public String scimg="图2,图3,图4,图5,图6,图7";//img内容,图2...

	/**
	 * Number of friend entries read by the last friend-list load; -1 until the first load.
	 */
	public int atsl=-1;
	/**
	 * Body text and the two selection values recorded by the watcher. bjk2gbwz is the point where
	 * mentions get inserted.
	 */
	public String bjk2nr="";
	public int bjk2gbwz=0;
	public int bjk2kswz=0;

	public final release lei=this;
	public final release 类=this;

	/**
	 * Builds the screen in a fixed order: listener wiring (which also runs __layoutIsLoaded), the
	 * status bar, six emoji pages of 28 faces in 7-column grids, a focus rule that closes both
	 * bottom panels, and finally every image slot set to kjd(8), leaving only the add button tx26
	 * at kjd(0).
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.release);

		// Must come right after setContentView, because it looks views up by id and ends by
		// calling __layoutIsLoaded, which fills jdt1 to jdt6 and bjk2 before any slot code uses
		// them.
		_$_viewAutomaticSettingEvent();
		//设置状态栏
		xt.pm().ztl("#ffffffff",1);

		// Starts with no slot filled, so the first pick goes to slot 1.
		nun_img_size=1;

		edit=st.bjk(R.id.bjk2).st;//初始化插入内容用的
		st.tx(R.id.tx1);
		//初始化底部表情视图工具条
		View[] winacgm =st.hdct(R.id.hdct1).jm(new Class[]{
				emio.class,
				emio.class,
				emio.class,
				emio.class,
				emio.class,
				emio.class
		},new int[]{
				R.layout.emio,
				R.layout.emio,
				R.layout.emio,
				R.layout.emio,
				R.layout.emio,
				R.layout.emio
		});

		// Each of the six pages gets its own adapter on its R.id.v7lb1 list, with one list_emio
		// row per face.
		v7lb.UserAdapter uri_view = st.v7lb(winacgm[0], R.id.v7lb1).v7lbspq(list_emio.class,R.layout.list_emio);
		v7lb.UserAdapter uri_view2 =st.v7lb(winacgm[1], R.id.v7lb1).v7lbspq(list_emio.class,R.layout.list_emio);
		v7lb.UserAdapter uri_view3 =st.v7lb(winacgm[2], R.id.v7lb1).v7lbspq(list_emio.class,R.layout.list_emio);
		v7lb.UserAdapter uri_view4 =st.v7lb(winacgm[3], R.id.v7lb1).v7lbspq(list_emio.class,R.layout.list_emio);
		v7lb.UserAdapter uri_view5 =st.v7lb(winacgm[4], R.id.v7lb1).v7lbspq(list_emio.class,R.layout.list_emio);
		v7lb.UserAdapter uri_view6 =st.v7lb(winacgm[5], R.id.v7lb1).v7lbspq(list_emio.class,R.layout.list_emio);

		contents=st.bjk(R.id.bjk2);
		// Resource ids for write_face_1 through write_face_158. getIdentifier returns 0 for a name
		// with no mipmap resource, so a missing image gives id 0 rather than an exception.
		int[] emojis = new int[158];
		for (int i = 0; i < emojis.length; i++) {
			String name = "write_face_" + (i + 1);  //初始化mipmap图标
			emojis[i] = getResources().getIdentifier(name, "mipmap", getPackageName());
		}
		// Deals the faces out in blocks of 28, which fill four rows of the 7-column grids: i from
		// 0 to 27 goes to page 1, 28 to 55 to page 2, and so on. Because i stops at 157, page 6
		// gets the 18 faces 140 to 157. Each row carries the sj.zh(id).zstring() value in wb1 and
		// the face name in wb2.
		for (int i = 0; i < emojis.length; i++) {
			String name = "write_face_" + (i + 1);
			if( 0<=i&&i<=27){
				//表情列表1
				uri_view.j(new int[]{R.id.wb1, R.id.wb2}, new String[]{sj.zh(emojis[i]).zstring(), name});
			}

			if( 28<=i&&i<=55){
				//表情列表2
				uri_view2.j(new int[]{R.id.wb1, R.id.wb2}, new String[]{sj.zh(emojis[i]).zstring(), name});
			}

			if( 56<=i&&i<=83){
				//表情列表3
				uri_view3.j(new int[]{R.id.wb1, R.id.wb2}, new String[]{sj.zh(emojis[i]).zstring(), name});
			}
			if( 84<=i&&i<=111){
				//表情列表4
				uri_view4.j(new int[]{R.id.wb1, R.id.wb2}, new String[]{sj.zh(emojis[i]).zstring(), name});
			}
			if( 112<=i&&i<=139){
				//表情列表5
				uri_view5.j(new int[]{R.id.wb1, R.id.wb2}, new String[]{sj.zh(emojis[i]).zstring(), name});
			}
			if( 140<=i&&i<=158){
				//表情列表6
				uri_view6.j(new int[]{R.id.wb1, R.id.wb2}, new String[]{sj.zh(emojis[i]).zstring(), name});
			}
		}

		// sx is called on each adapter only after the loop has added all of its rows.
		uri_view.sx();
		uri_view3.sx();
		uri_view2.sx();
		uri_view4.sx();
		uri_view5.sx();
		uri_view6.sx();

		//实例化表情列表1
		((RecyclerView) winacgm[0].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this,7));
		//实例化表情列表2
		((RecyclerView) winacgm[1].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this,7));
		//实例化表情列表3
		((RecyclerView) winacgm[2].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this,7));
		//实例化表情列表4
		((RecyclerView) winacgm[3].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this,7));
		//实例化表情列表5
		((RecyclerView) winacgm[4].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this,7));
		//实例化表情列表6
		((RecyclerView) winacgm[5].findViewById(R.id.v7lb1)).setLayoutManager(new GridLayoutManager(this,7));

		st.tx(R.id.tx8);
		//实例化表情面板
		final xxbj bq_views=st.xxbj(R.id.bq_viwe);
		//实例化图片面板
		final xxbj tp_views=st.xxbj(R.id.tp_viwe);
		((EditText) this.findViewById(R.id.bjk2)).setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			// Both branches do the same thing: any focus change on the body editor closes the
			// emoji and image panels and turns the emoji button grey, so bq_ztai is set back to 0
			// to match.
			@Override
			public void onFocusChange(View arg0, boolean hasFocus)
			{
				if(hasFocus){
					bq_ztai=0;
					bq_views.kjd(8);
					tp_views.kjd(8);
					((ImageView)findViewById(R.id.tx8)).setColorFilter(Color.parseColor("#757575"));

				} else {
					bq_ztai=0;
					bq_views.kjd(8);
					tp_views.kjd(8);
					((ImageView)findViewById(R.id.tx8)).setColorFilter(Color.parseColor("#757575"));

				}
			}
		});
		// Slot containers, delete buttons and image views are looked up so that every slot can
		// start at kjd(8), the View.GONE value, while tx26 gets 0, the View.VISIBLE value.
		xdbj xdbj1=st.xdbj(R.id.xdbj1);
		xdbj xdbj2=st.xdbj(R.id.xdbj2);
		xdbj xdbj3=st.xdbj(R.id.xdbj3);
		xdbj xdbj4=st.xdbj(R.id.xdbj4);
		xdbj xdbj5=st.xdbj(R.id.xdbj5);
		xdbj xdbj6=st.xdbj(R.id.xdbj6);
		tx tx3=st.tx(R.id.tx26);
		//初始化内容输入框
		st.bjk(R.id.bjk2);
		//初始化图片删除
		tx tx4=st.tx(R.id.tx15);
		tx tx5=st.tx(R.id.tx17);
		tx tx6=st.tx(R.id.tx19);
		tx tx7=st.tx(R.id.tx21);
		tx tx8=st.tx(R.id.tx23);
		tx tx9=st.tx(R.id.tx25);
		//初始化图片框
		st.tx(R.id.tx14);
		st.tx(R.id.tx16);
		st.tx(R.id.tx18);
		st.tx(R.id.tx20);
		st.tx(R.id.tx22);
		st.tx(R.id.tx24);

		xdbj1.kjd(8);
		xdbj2.kjd(8);
		xdbj3.kjd(8);
		xdbj4.kjd(8);
		xdbj5.kjd(8);
		xdbj6.kjd(8);
		tx4.kjd(8);
		tx5.kjd(8);
		tx6.kjd(8);
		tx7.kjd(8);
		tx8.kjd(8);
		tx9.kjd(8);
		tx3.kjd(0);
	}

	/**
	 * Puts a picked image into the next free slot and starts its upload. nun_img_size chooses the
	 * branch. For n from 1 to 6, containers 1 to n go to kjd(0) and the rest to kjd(8), jdtn is
	 * shown, the path goes to slot n's image view, both counters become n+1, and sc(path) starts
	 * the upload. Example: with two slots filled (nun_img_size 3), the pick lands in slot 3
	 * through tx12 and both counters become 4. At 7 no branch matches, so the pick changes
	 * nothing.
	 */
	public void postupload(String path){
		//先取id,在改变xdbj显示状态
		xdbj xdbjbg1=st.xdbj(R.id.xdbj1);
		xdbj xdbjbg2=st.xdbj(R.id.xdbj2);
		xdbj xdbjbg3=st.xdbj(R.id.xdbj3);
		xdbj xdbjbg4=st.xdbj(R.id.xdbj4);
		xdbj xdbjbg5=st.xdbj(R.id.xdbj5);
		xdbj xdbjbg6=st.xdbj(R.id.xdbj6);
		tx tx3=st.tx(R.id.tx26);
		st.bjk(R.id.bjk2);
		st.tx(R.id.tx15);
		st.tx(R.id.tx17);
		st.tx(R.id.tx19);
		st.tx(R.id.tx21);
		st.tx(R.id.tx23);
		st.tx(R.id.tx25);
		tx tx10=st.tx(R.id.tx14);
		tx tx11=st.tx(R.id.tx16);
		tx tx12=st.tx(R.id.tx18);
		tx tx13=st.tx(R.id.tx20);
		tx tx14=st.tx(R.id.tx22);
		tx tx15=st.tx(R.id.tx24);
		if(zf.dy(nun_img_size,null)
		){ }else{
			if(nun_img_size==1){
				try {
					imgsize=2;
					nun_img_size=2;
					this.jdt1.kjd(0);
					xdbjbg1.kjd(0);
					xdbjbg2.kjd(8);
					xdbjbg3.kjd(8);
					xdbjbg4.kjd(8);
					xdbjbg5.kjd(8);
					xdbjbg6.kjd(8);
					tx3.kjd(0);
					tx10.tx(path);
					sc(path);
				} catch(Throwable e){
					// Any Throwable in this branch, including one thrown by sc, resets both
					// counters to 1, so the next pick targets slot 1. Views already changed keep
					// their state.
					imgsize=1;
					nun_img_size=1;
					return;
				}
			}else if(nun_img_size==2){
				try {
					imgsize=3;
					nun_img_size=3;
					this.jdt2.kjd(0);
					xdbjbg1.kjd(0);
					xdbjbg2.kjd(0);
					xdbjbg3.kjd(8);
					xdbjbg4.kjd(8);
					xdbjbg5.kjd(8);
					xdbjbg6.kjd(8);
					tx3.kjd(0);
					tx11.tx(path);
					sc(path);
				} catch(Throwable e){
					imgsize=1;
					nun_img_size=1;
					return;
				}
			}else if(nun_img_size==3){
				try {
					imgsize=4;
					nun_img_size=4;
					this.jdt3.kjd(0);
					xdbjbg1.kjd(0);
					xdbjbg2.kjd(0);
					xdbjbg3.kjd(0);
					xdbjbg4.kjd(8);
					xdbjbg5.kjd(8);
					xdbjbg6.kjd(8);
					tx3.kjd(0);
					tx12.tx(path);
					sc(path);
				} catch(Throwable e){
					imgsize=1;
					nun_img_size=1;
					return;
				}
			}else if(nun_img_size==4){
				try {
					imgsize=5;
					nun_img_size=5;
					this.jdt4.kjd(0);
					xdbjbg1.kjd(0);
					xdbjbg2.kjd(0);
					xdbjbg3.kjd(0);
					xdbjbg4.kjd(0);
					xdbjbg5.kjd(8);
					xdbjbg6.kjd(8);
					tx3.kjd(0);
					tx13.tx(path);
					sc(path);

				} catch(Throwable e){
					imgsize=1;
					nun_img_size=1;
					return;
				}
			}else if(nun_img_size==5){
				try {
					this.jdt5.kjd(0);
					imgsize=6;
					nun_img_size=6;
					xdbjbg1.kjd(0);
					xdbjbg2.kjd(0);
					xdbjbg3.kjd(0);
					xdbjbg4.kjd(0);
					xdbjbg5.kjd(0);
					xdbjbg6.kjd(8);
					tx3.kjd(0);
					tx14.tx(path);
					sc(path);
				} catch(Throwable e){
					imgsize=1;
					nun_img_size=1;
					return;
				}
			}else if(nun_img_size==6){
				try {
					imgsize=7;
					nun_img_size=7;
					this.jdt6.kjd(0);
					xdbjbg1.kjd(0);
					xdbjbg2.kjd(0);
					xdbjbg3.kjd(0);
					xdbjbg4.kjd(0);
					xdbjbg5.kjd(0);
					xdbjbg6.kjd(0);
					// Slot 6 is the last one, so the add button tx26 goes to kjd(8) here.
					tx3.kjd(8);
					tx15.tx(path);
					sc(path);
				} catch(Throwable e){
					imgsize=1;
					nun_img_size=1;
					return;
				}
			}
		}

	}

	/**
	 * Starts the upload of one image. The overlay xxbj14 is shown first, on the calling thread.
	 * The request is then built and posted inside gj.xc, and its reply text goes to upload, which
	 * picks the slot from imgsize.
	 */
	public void sc(final String path){
		st.tx(R.id.tx15);
		st.tx(R.id.tx17);
		st.tx(R.id.tx19);
		st.tx(R.id.tx21);
		st.tx(R.id.tx23);
		st.tx(R.id.tx25);
		//显示上传中的圈圈
		st.xxbj(R.id.xxbj14).kjd(0);

		gj.xc(new Thread(){
			@Override
			public void run(){
				// The Cookie value is whatever wl.hq returns for the value read from
				// "$Appurl.txt". The upload URL appends /?post/upload.html to that same value.
				String cookies = wl.hq(wj.dqwb("$Appurl.txt"));
				String urls=wj.dqwb("$Appurl.txt") + "/?post/upload.html";

				// The file is sent in the "photo" field. The progress listener is empty, so the
				// slot's jdt bar is only switched on and off and never advanced.
				HttpRequest hr = HttpRequest.build(release.this, urls).addHeaders("Charset","UTF-8").addHeaders("Cookie",cookies).addHeaders("User-Agent=","jmbbs").addParameter("photo", wj.wj(path)).setUploadProgressListener(new UploadProgressListener() {

					@Override
					public void onUpload(float progress, long current, long total, boolean done) {
					}
				});
				// The Exception argument is not checked. upload receives the reply text as it is,
				// and anything that throws inside its try block routes to uploadFailed(null).
				hr.setResponseListener(new ResponseListener() {
					@Override
					public void onResponse(String json , Exception e)
					{
						upload(json);
					} }).doPost();

			}
		});
	}

	/**
	 * Uploads a chosen video file and turns the server's reply into the video markup kept in crsp.
	 * A loading dialog with a spinning icon appears first. The upload runs inside gj.xc, and every
	 * outcome posts back through gj.jmxc to close the dialog, set dhjt to false and show a toast.
	 * On failure crsp becomes null, so no video is attached at publish.
	 */
	public void okhttpscsp(final String FilePath, final String FileName){
		//先更改视图，在开启线程
		final xxbj loading0 =st.xxbj();
		loading0.jm(new Class[]{jiazai.class},new int[]{R.layout.jiazai});

		final AlertDialog dialog_load = st.tc(null, "提示", loading0);

		final tx tx0=st.tx(loading0, R.id.tx1);
		st.wb(loading0, R.id.wb1).zf("正在努力上传视频中...");
		// Animates tx0's "rotation" between 0 and 720 over 3000 ms. The end listener calls ks()
		// again while dhjt is true and qx() once it is false, so the spin lasts until a result
		// handler clears dhjt. dhjt is already true here because xzsp sets it before the chooser
		// opens.
		final gj.Animatorx scale = gj.dh().dl(tx0, "rotation", new int[]{0, 720});
		scale.cxsc(3000);
		scale.ks();
		scale.dhjtsj(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if(dhjt){
					scale.ks();
				}else{
					scale.qx();
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
		// Neither back nor a tap outside closes the dialog; only the result handlers below dismiss
		// it.
		dialog_load.setCancelable(false);
		dialog_load.setCanceledOnTouchOutside(false);
		String.valueOf(wj.dx(FilePath));
		gj.xc(new Thread(){
			@Override
			public void run(){
				// If main.network_security() returns true, the worker returns before sending any
				// request.
				if(main.network_security())return;
				try{
					// The file name goes in the "filename" field next to the file itself. The
					// reply's "msg" field must carry the video link.
					String[] str_1={"filename="+FileName};
					String up_file=FilePath;
					//上传通道
					String url=wj.dqwb("$Appurl.txt") + "/mus/iapp.php";
					String result=wl.scwj(url,str_1, new String[]{up_file},"utf-8", "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN");

					zf.json json=zf.json(result);
					JSONObject param=json.json;
					final Object success=json.hq(param,"msg");
					// A null msg, or one that fails zf.cz(msg, "http"), counts as a failed upload.
					if(zf.dy(success,null)||!zf.cz(success,"http")){
						gj.jmxc(new Runnable() {

							@Override
							public void run() {
								gj.ts("上传视频失败");
								crsp=null;
								dialog_load.dismiss();//关闭对话框
								dhjt=false;
							}
						});
					}else{
						gj.jmxc(new Runnable() {

							@Override
							public void run() {
								// The template is read by wj.dqwb from "@mp4" and is passed to
								// zf.th together with "@" and the returned link; the result
								// becomes crsp.
								String tagMp4=wj.dqwb("@mp4","utf-8");
								crsp=zf.th(tagMp4,"@",success);
								gj.ts("视频插入成功");
								dialog_load.dismiss();
								dhjt=false;
							}
						});
					}

				} catch(Throwable e){
					// Any Throwable during the upload or the parsing ends the same way as a failed
					// reply: crsp becomes null, the dialog closes and the spin stops.
					gj.jmxc(new Runnable() {

						@Override
						public void run() {
							crsp=null;
							dialog_load.dismiss();
							dhjt=false;
							gj.ts("视频插入失败");
						}
					});
				}
			}
		});
	}

	public void xzsp(){
		// Set before the chooser opens. Request code 0 is the video branch of onActivityResult,
		// which hands the picked video to okhttpscsp.
		dhjt=true;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("video/*").addCategory(Intent.CATEGORY_OPENABLE);
		try {
			startActivityForResult(Intent.createChooser(intent, "Choose File"), 0);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(release.this,
					"亲，木有文件管理器啊-_-!!",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Settles a slot from the image server's reply. When the JSON field "success" equals true,
	 * "file_path" is passed to zf.th in place of the slot's scimg token, the slot's jdt bar goes
	 * to kjd(8), and only that slot's delete button goes to kjd(0). Otherwise uploadFailed
	 * receives the reply's "msg", or null when the reply cannot be read at all.
	 */
	public void upload(String param){
		//上传成功后隐藏圈图
		final tx tx11=st.tx(R.id.tx15);
		final tx tx12=st.tx(R.id.tx17);
		final tx tx13=st.tx(R.id.tx19);
		final tx tx14=st.tx(R.id.tx21);
		final tx tx15=st.tx(R.id.tx23);
		final tx tx16=st.tx(R.id.tx25);

		try {
			zf.json json=zf.json(param);
			JSONObject jsonobj = json.json;
			Object success=json.hq(jsonobj, "success");
			final Object message=json.hq(jsonobj, "file_path");
			final Object msg=json.hq(jsonobj, "msg");
			// The slot written is chosen from imgsize as it stands now. The overlay xxbj14 that
			// sc() shows stays up until the reply arrives (this success branch or uploadFailed), and
			// while it is visible, taps on it only show a wait message.
			if(zf.dy(success, true)){
				gj.jmxc(new Runnable() {

					@Override
					public void run() {
						// The tokens are taken from scimg as it stands when this runs, so slot n's
						// current value, whether its placeholder or an earlier path, is what gets
						// passed to zf.th together with the new file_path.
						String[] img = zf.fg(scimg,",");
						String keyList = img[0];
						String keyList2 = img[1];
						String keyList3 = img[2];
						String keyList4 = img[3];
						String keyList5 = img[4];
						String keyList6 = img[5];

						// Only the newest slot keeps a visible delete button, so images can be
						// removed from the end only. Example: imgsize 4 means slot 3, so tx13
						// (tx19) goes to kjd(0) and the other five buttons go to kjd(8).
						if(imgsize==2){
							scimg=zf.th(scimg,keyList,message);
							jdt1.kjd(8);
							tx11.kjd(0);
							tx12.kjd(8);
							tx13.kjd(8);
							tx14.kjd(8);
							tx15.kjd(8);
							tx16.kjd(8);
						} else if(imgsize==3){
							scimg=zf.th(scimg,keyList2,message);
							jdt2.kjd(8);
							tx11.kjd(8);
							tx12.kjd(0);
							tx13.kjd(8);
							tx14.kjd(8);
							tx15.kjd(8);
							tx16.kjd(8);
						} else if(imgsize==4){
							scimg=zf.th(scimg,keyList3,message);
							jdt3.kjd(8);
							tx11.kjd(8);
							tx12.kjd(8);
							tx13.kjd(0);
							tx14.kjd(8);
							tx15.kjd(8);
							tx16.kjd(8);
						}  else if(imgsize==5){
							scimg=zf.th(scimg,keyList4,message);
							jdt4.kjd(8);
							tx11.kjd(8);
							tx12.kjd(8);
							tx13.kjd(8);
							tx14.kjd(0);
							tx15.kjd(8);
							tx16.kjd(8);
						}  else if(imgsize==6){
							scimg=zf.th(scimg,keyList5,message);
							jdt5.kjd(8);
							tx11.kjd(8);
							tx12.kjd(8);
							tx13.kjd(8);
							tx14.kjd(8);
							tx15.kjd(0);
							tx16.kjd(8);
						}  else if(imgsize==7){
							scimg=zf.th(scimg,keyList6,message);
							jdt6.kjd(8);
							tx11.kjd(8);
							tx12.kjd(8);
							tx13.kjd(8);
							tx14.kjd(8);
							tx15.kjd(8);
							tx16.kjd(0);
						}

						//屏蔽圈圈
						st.xxbj(R.id.xxbj14).kjd(8);
					}
				});
			}else{
				// Reached when "success" is anything other than true, such as false or missing.
				// msg is passed on so the server's reason can be shown.
				uploadFailed(msg);
			}
		}  catch(Throwable e) {
			// Any Throwable from parsing or from reading the fields ends here with no message, so
			// the default failure text is shown.
			uploadFailed(null);
			return;
		}
	}

	/**
	 * Rolls back the slot whose upload failed. It hides the overlay and that slot's jdt bar, then
	 * calls the matching remove handler with a null view, which the handler never reads. The
	 * handler restores the slot layout, nun_img_size and the scimg placeholder. Example: imgsize 3
	 * means slot 2 failed, so jdt2 is hidden and onRemoveImage2Click sets nun_img_size to 2, and
	 * the next pick retries slot 2. imgsize itself is left unchanged here.
	 */
	private void uploadFailed(final Object msg){
		gj.jmxc(new Runnable() {

			@Override
			public void run() {
				//屏蔽圈圈并恢复该图片框
				st.xxbj(R.id.xxbj14).kjd(8);
				switch(imgsize){
					case 2: jdt1.kjd(8); onRemoveImage1Click(null); break;
					case 3: jdt2.kjd(8); onRemoveImage2Click(null); break;
					case 4: jdt3.kjd(8); onRemoveImage3Click(null); break;
					case 5: jdt4.kjd(8); onRemoveImage4Click(null); break;
					case 6: jdt5.kjd(8); onRemoveImage5Click(null); break;
					case 7: jdt6.kjd(8); onRemoveImage6Click(null); break;
				}
				// Shows the server's msg when there is one, and the fixed text 图片上传失败 otherwise.
				gj.ts(zf.dy(msg,null) ? "图片上传失败" : msg);
			}
		});
	}

	/**
	 * Dispatches on the request code. Code 0 is the video chooser. Codes 1 to 6 each take the
	 * first path of the "selectList" string list in the extras into slots 1 to 6, with the same
	 * view changes and counter values as the matching postupload branch, and then call sc. Results
	 * other than RESULT_OK are ignored.
	 */
	@Override
	public void onActivityResult(final int requestCode, final int resultCode,final Intent resultIntent) {
		super.onActivityResult(requestCode, resultCode, resultIntent);

		xdbj xdbjbg1=st.xdbj(R.id.xdbj1);
		xdbj xdbjbg2=st.xdbj(R.id.xdbj2);
		xdbj xdbjbg3=st.xdbj(R.id.xdbj3);
		xdbj xdbjbg4=st.xdbj(R.id.xdbj4);
		xdbj xdbjbg5=st.xdbj(R.id.xdbj5);
		xdbj xdbjbg6=st.xdbj(R.id.xdbj6);
		tx tx3=st.tx(R.id.tx26);
		st.bjk(R.id.bjk2);
		st.tx(R.id.tx15);
		st.tx(R.id.tx17);
		st.tx(R.id.tx19);
		st.tx(R.id.tx21);
		st.tx(R.id.tx23);
		st.tx(R.id.tx25);
		tx tx10=st.tx(R.id.tx14);
		tx tx11=st.tx(R.id.tx16);
		tx tx12=st.tx(R.id.tx18);
		tx tx13=st.tx(R.id.tx20);
		tx tx14=st.tx(R.id.tx22);
		tx tx15=st.tx(R.id.tx24);
		// A chooser can return no Intent at all; the empty branch then leaves every slot as it
		// was.
		if(zf.dy(resultIntent,null)){

		}else{
			// Request code 0 is the video picker (xzsp): the video is uploaded and kept in crsp.
			if(requestCode == 0 && resultCode == Activity.RESULT_OK) {
				// The value sj.hquri returns for the result Uri serves as the file path and,
				// through File.getName, as the uploaded file name.
				String path = sj.hquri(resultIntent.getData());
				okhttpscsp(path, new File(path).getName());
			}
			if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
				// Any Throwable here, such as null extras or an empty list, resets both counters
				// to 1.
				try{
					Bundle b = resultIntent.getExtras();
					ArrayList<String> str = b.getStringArrayList("selectList");
					String path = str.get(0);
					imgsize=2;
					nun_img_size=2;
					this.jdt1.kjd(0);
					xdbjbg1.kjd(0);
					xdbjbg2.kjd(8);
					xdbjbg3.kjd(8);
					xdbjbg4.kjd(8);
					xdbjbg5.kjd(8);
					xdbjbg6.kjd(8);
					tx3.kjd(0);
					tx10.tx(path);
					sc(path);
				} catch(Throwable e){
					imgsize=1;
					nun_img_size=1;
				}
			}
			if(requestCode==2&& resultCode == Activity.RESULT_OK) {
				try{
					Bundle b = resultIntent.getExtras();
					ArrayList<String> str = b.getStringArrayList("selectList");
					String path = str.get(0);
					imgsize=3;
					nun_img_size=3;
					this.jdt2.kjd(0);
					xdbjbg1.kjd(0);
					xdbjbg2.kjd(0);
					xdbjbg3.kjd(8);
					xdbjbg4.kjd(8);
					xdbjbg5.kjd(8);
					xdbjbg6.kjd(8);
					tx3.kjd(0);
					tx11.tx(path);
					sc(path);
				} catch(Throwable e){
					imgsize=1;
					nun_img_size=1;
				}
			}

			if(requestCode==3&& resultCode == Activity.RESULT_OK) {
				try{
					Bundle b = resultIntent.getExtras();
					ArrayList<String> str = b.getStringArrayList("selectList");
					String path = str.get(0);
					imgsize=4;
					nun_img_size=4;
					this.jdt3.kjd(0);
					xdbjbg1.kjd(0);
					xdbjbg2.kjd(0);
					xdbjbg3.kjd(0);
					xdbjbg4.kjd(8);
					xdbjbg5.kjd(8);
					xdbjbg6.kjd(8);
					tx3.kjd(0);
					tx12.tx(path);
					sc(path);
				} catch(Throwable e){
					imgsize=1;
					nun_img_size=1;
				}
			}
			if(requestCode==4&& resultCode == Activity.RESULT_OK) {
				try{
					Bundle b = resultIntent.getExtras();
					ArrayList<String> str = b.getStringArrayList("selectList");
					String path = str.get(0);
					imgsize=5;
					nun_img_size=5;
					this.jdt4.kjd(0);
					xdbjbg1.kjd(0);
					xdbjbg2.kjd(0);
					xdbjbg3.kjd(0);
					xdbjbg4.kjd(0);
					xdbjbg5.kjd(8);
					xdbjbg6.kjd(8);
					tx3.kjd(0);
					tx13.tx(path);
					sc(path);
				} catch(Throwable e){
					imgsize=1;
					nun_img_size=1;
				}
			}
			if(requestCode==5&& resultCode == Activity.RESULT_OK) {
				try{
					Bundle b = resultIntent.getExtras();
					ArrayList<String> str = b.getStringArrayList("selectList");
					String path = str.get(0);
					this.jdt5.kjd(0);
					imgsize=6;
					nun_img_size=6;
					xdbjbg1.kjd(0);
					xdbjbg2.kjd(0);
					xdbjbg3.kjd(0);
					xdbjbg4.kjd(0);
					xdbjbg5.kjd(0);
					xdbjbg6.kjd(8);
					tx3.kjd(0);
					tx14.tx(path);
					sc(path);
				} catch(Throwable e){
					imgsize=1;
					nun_img_size=1;
				}
			}
			if(requestCode==6&& resultCode == Activity.RESULT_OK) {
				try{
					Bundle b = resultIntent.getExtras();
					ArrayList<String> str = b.getStringArrayList("selectList");
					String path = str.get(0);
					imgsize=7;
					nun_img_size=7;
					this.jdt6.kjd(0);
					xdbjbg1.kjd(0);
					xdbjbg2.kjd(0);
					xdbjbg3.kjd(0);
					xdbjbg4.kjd(0);
					xdbjbg5.kjd(0);
					xdbjbg6.kjd(0);
					// Slot 6 is now filled, so the add button tx26 goes to kjd(8).
					tx3.kjd(8);
					tx15.tx(path);
					sc(path);
				} catch(Throwable e){
					imgsize=1;
					nun_img_size=1;
				}
			}

		}
	}

	/**
	 * Runs at the end of the listener wiring, still inside onCreate. DialogX is initialised and
	 * given the Material style before the mention flow uses BottomMenu and PopTip. The jdt fields
	 * are set for the slot code, block xdbj11 gets a chained animation, bjk2 gets its watcher, and
	 * tx11 opens the friend picker.
	 */
	@Override
	public void __layoutIsLoaded(final Activity attach , final View winfloat){

		DialogX.init(this);
		DialogX.globalStyle = MaterialStyle.style();

		//列表标题
		if(!zf.dy(forum,null)&&!zf.dy(forumname,null)){
			st.wb(R.id.wb6).zf(forumname);
		}
		jdt1=st.jdt(R.id.jdt1);
		jdt2=st.jdt(R.id.jdt2);
		jdt3=st.jdt(R.id.jdt3);
		jdt4=st.jdt(R.id.jdt4);
		jdt5=st.jdt(R.id.jdt5);
		jdt6=st.jdt(R.id.jdt6);

		// Three animations of 350, 300 and 200 ms play on xdbj11 one after another. Each one is
		// started from the end callback of the one before, and the last end callback does nothing.
		gj.xc(new Thread(){
			@Override
			public void run(){
				final xdbj dhxxbj=st.xdbj(R.id.xdbj11);
				final gj.dh dh=gj.dh();

				final gj.Animationx RightLeft=dh.wzyd(0, 0, -500, 0);
				RightLeft.cxsc(350);
				dhxxbj.dh(RightLeft);
				RightLeft.dhsj(new Animation.AnimationListener(){

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						final gj.Animationx ztz=dh.wzyd(0, 0,0,-90);
						ztz.cxsc(300);
						dhxxbj.dh(ztz);
						ztz.dhsj(new Animation.AnimationListener(){

							@Override
							public void onAnimationStart(Animation animation) {

							}

							@Override
							public void onAnimationEnd(Animation animation) {
								final gj.Animationx fhz=dh.wzyd(0, 0, -90,0);
								fhz.cxsc(200);
								dhxxbj.dh(fhz);
								fhz.dhsj(new Animation.AnimationListener(){

									@Override
									public void onAnimationStart(Animation animation) {

									}

									@Override
									public void onAnimationEnd(Animation animation) {

									}
									@Override
									public void onAnimationRepeat(Animation arg0) {

									}});

							}
							@Override
							public void onAnimationRepeat(Animation arg0) {

							}});

					}
					@Override
					public void onAnimationRepeat(Animation arg0) {

					}});
			}});
		wj.dqwb("$user.txt");
		sj.hqtz("key");

		bjk2=st.bjk(R.id.bjk2);
		// After every edit it stores the text together with bjk2.xzwzjw() and bjk2.xzwzks().
		// Because these values change only on edits, a caret moved without typing keeps the value
		// from the last edit.
		bjk2.sj.wbgx(new TextWatcher(){

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				bjk2gbwz = bjk2.xzwzjw();
				bjk2kswz = bjk2.xzwzks();
				bjk2nr = String.valueOf(editable);
			}
		});

		// Opens the friend picker. A loading dialog that cannot be cancelled spins while the
		// friend list loads inside gj.xc. A multi-select BottomMenu then lists the friends whose
		// state is "1" or "2", and confirming inserts the chosen names into the body.
		st.tx(R.id.tx11).sj.dj(new View.OnClickListener(){@Override public void onClick(View view){

			xxbj loading =st.xxbj();
			loading.jm(new Class[]{jiazai.class},new int[]{R.layout.jiazai});
			tc2 = st.tc(null, "提示", loading);
			st.wb(loading, R.id.wb1);
			dhjt=true;
			final tx tx0 = st.tx(loading, R.id.tx1);
			final gj.dh dh = gj.dh();
			xz = dh.dl( tx0, "rotation", new int[]{0, 720});
			xz.cxsc(3000);
			xz.ks();
			xz.dhjtsj(new Animator.AnimatorListener() {

				@Override
				public void onAnimationStart(Animator animation) {
				}

				@Override
				public void onAnimationEnd(Animator animation) {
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
			tc2.setCancelable(false);
			tc2.setCanceledOnTouchOutside(false);

			final ArrayList aa = new ArrayList<>();
			//读取此用户的好友列表json
			gj.xc(new Thread() {
				@Override
				public void run() {
					if (main.network_security()) return;
					wj.dqwb("$user.txt");
					String[] params = new String[]{"user="};
					String loadWebJsonListUrl = wj.dqwb("$Appurl.txt")+"/?s=Friend/friend_list";

					// The arguments include the single field "user=", the values 50000 and 50000,
					// and a header string whose entries are joined by ||.
					String responseJsonList = wl.hq(loadWebJsonListUrl, params,"utf-8",null,true,"User-Agent=jmbbs||X-Requested-With=XML.HttpRequest",50000,50000,null);
					// A null reply, or one containing 未登录, goes straight to the else branch, which
					// only closes the dialog.
					if (!zf.cz(responseJsonList, "未登录") && !zf.dy(responseJsonList, null)){
						try {
							zf.json androidJson = zf.json(responseJsonList);
							//获取json根节点
							JSONObject optJson1 = androidJson.json;
							// Entries are read by index starting at 1. Example: when cd returns 3,
							// atsl takes the values 1, 2 and 3 and ends equal to the count.
							int r = androidJson.cd(optJson1);
							atsl=0;
							while (r>0){
								atsl=atsl+1;
								r--;
								//循环获取每个子节点
								JSONObject optJson2 = androidJson.dx(optJson1, atsl);
								Object	state=androidJson.hq(optJson2,"state");
								String user=String.valueOf(androidJson.hq(optJson2,"user"));
								if(zf.dy(state,"1")|| zf.dy(state,"2")){
									aa.add(user);
								}
							}
							gj.jmxc(new Runnable() {
								@Override
								public void run() {
									dhjt=false;
									tc2.dismiss();
									// tc2 closes and dhjt goes to false before the menu opens, so
									// the spin stops at its next animation end.
									BottomMenu.show(aa)
											.setMessage("@好友发布成功会通知好友")
											.setTitle("选择好友")
											.setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
												@Override
												public void onMultiItemSelect(BottomMenu dialog, CharSequence[] text, int[] index) {

													munr="";
													munr2="";
													for (CharSequence charSequence : text) {
														// Each selected name is escaped with
														// TextUtils.htmlEncode and wrapped in an anchor
														// whose onclick calls at() with its text. Both
														// strings are rebuilt from "" on every callback, so
														// they hold only the latest selection.
														munr+=" <a href='' onclick=\"at($(this).text()) \">@"+TextUtils.htmlEncode(String.valueOf(charSequence))+"</a>";

														munr2+=" @"+charSequence;

													}
													seii=index;

												}
											})
											.setCancelButton("确定", new OnDialogButtonClickListener<BottomDialog>() {
												@Override
												public boolean onClick(BottomDialog baseDialog, View v) {
													//未选择好友时不插入内容
													if(munr==null){
														munr="";
													}
													if(munr2==null){
														munr2="";
													}
													PopTip.show("已选择："+munr2);

													// Re-reads the editor text and splits it at
													// bjk2gbwz, the point the watcher saved. Example:
													// text "hi" with bjk2gbwz 2 and one friend chosen
													// gives "hi" followed by that friend's anchor. The
													// fields are cleared afterwards, so a later confirm
													// with no selection inserts the empty string.
													String textContent = bjk2.zf();
													bjk2nr=textContent;
													bjk2.xzwz(bjk2gbwz);
													String newContent = bjk2nr.substring(0, bjk2gbwz) + munr + bjk2nr.substring(bjk2gbwz);
													bjk2.zf(newContent);

													munr2="";
													munr="";
													bjk2nr="";
													seii=null;
													return false;
												}
											}).setSelection(seii);


								}
							});
						} catch (Throwable e) {
							// Any Throwable while reading the list closes the dialog and stops the
							// spin, and no menu is shown.
							gj.jmxc(new Runnable() {

								@Override
								public void run() {
									tc2.dismiss();
									dhjt=false;
								}
							});
						}

					} else {
						gj.jmxc(new Runnable() {
							@Override
							public void run() {
								tc2.dismiss();
								dhjt=false;
							}});
					}
				}});

		}});

	}

	/**
	 * Reads the static forum and forumname again when the screen comes back, so the board label
	 * shows the current choice.
	 */
	@Override
	public void onRestart(){
		super.onRestart();
		//重启更新分区
		if(!zf.dy(forum,null)&&!zf.dy(forumname,null)){
			st.wb(R.id.wb6).zf(forumname);

		}
	}

	/**
	 * Toggles the emoji panel bq_viwe using bq_ztai. Opening swaps tx8's image and tints it blue;
	 * closing restores the grey icon and the grey tint. The keyboard is hidden in both branches.
	 */
	private void onEmojiButtonClick(View view){

		tx tx=st.tx(R.id.tx8);

		final xxbj bq_view=st.xxbj(R.id.bq_viwe);

		//bq_ztai为0时表情面板未打开
		if(bq_ztai==0){

			tx.tx(R.mipmap.ic_emoticon_s);
			bq_view.kjd(View.VISIBLE);
			//表情面板已经被打开了
			bq_ztai=1;
			//关闭了键盘
			InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
			((ImageView)findViewById(R.id.tx8)).setColorFilter(Color.parseColor("#2196F3"));


		}else{

			tx.tx(R.mipmap.ic_emoticon_grey600_48dp);
			//表情面板为关闭了
			bq_view.kjd(View.GONE);
			bq_ztai=0;
			InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
			((ImageView)findViewById(R.id.tx8)).setColorFilter(Color.parseColor("#757575"));

		}
	}

	/**
	 * The same toggle for the image panel tp_viwe and button tx9, driven by tp_ztai. If tp_ztai is
	 * 1 when the focus listener hides the panel, the next tap takes the closing branch while the
	 * panel is already hidden.
	 */
	private void onImageButtonClick(View view){

		tx tx0=st.tx(R.id.tx9);

		//本地图片面板修改
		final xxbj tp_view=st.xxbj(R.id.tp_viwe);
		if(tp_ztai==0){

			tx0.tx(R.mipmap.ic_image_grey600_24dp);

			tp_view.kjd(View.VISIBLE);
			tp_ztai=1;

			InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
			((ImageView)findViewById(R.id.tx9)).setColorFilter(Color.parseColor("#2196F3"));

		}else{

			tx0.tx(R.mipmap.ic_kutu_white_24dp);

			tp_view.kjd(View.GONE);
			tp_ztai=0;

			InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
			((ImageView)findViewById(R.id.tx9)).setColorFilter(Color.parseColor("#757575"));

		}

	}

	private void onVideoClick(View view){
		//插入视频

		final bjk height=st.bjk();
		height.id();

		st.tc(null, "视频管理", height, "插入链接", "选择上传视频","取消", new android.content.DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				String lianjie = st.bjk(height).zf();
				if(zf.cz(lianjie,"http")){

					String tagMp4=wj.dqwb("@mp4","utf-8");
					crsp=zf.th(tagMp4,"@",lianjie);

					gj.ts("视频已插入");
				}else{

					crsp=null;
					gj.ts("未能识别到视频链接，已自动取消插入");

				}
			}


		}, new android.content.DialogInterface.OnClickListener() {

			public void onClick(DialogInterface arg0, int arg1) {
				//执行文件选择
				xzsp();

			}
		}, new android.content.DialogInterface.OnClickListener() {

			public void onClick(DialogInterface arg0, int arg1) {

			}
		});
		// The edit box is filled after the dialog call. It gets a hint when no video is set, or a
		// status line when crsp already holds a video.
		if(zf.dy(crsp, null) || zf.dy(crsp, "")){
			height.tszf("取消或留空则不会插入视频");

		}else{
			height.zf("已插入视频，待发布 1");

		}
		height.wbj("20dp", "20dp", "20dp", "20dp");

	}

	private void onMentionClick(View view){
		gj.tz("aitexuanze");

	}

	/**
	 * Toggles the same emoji panel bq_viwe from tx13 using its own flag srf_ztai, separate from
	 * bq_ztai. tx13's image changes, while the colour tint is applied to tx8.
	 */
	private void onFaceButtonClick(View view){
		tx tx=st.tx(R.id.tx13);
		xxbj bq_view=st.xxbj(R.id.bq_viwe);
		if(srf_ztai==0){
			tx.tx(R.mipmap.ic_emoticon_s);
			bq_view.kjd(View.VISIBLE);
			srf_ztai=1;
			InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
			((ImageView)findViewById(R.id.tx8)).setColorFilter(Color.parseColor("#2196F3"));
		}else{
			tx.tx(R.mipmap.ic_emoticon_grey600_48dp);
			bq_view.kjd(View.GONE);
			srf_ztai=0;
			InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
			((ImageView)findViewById(R.id.tx8)).setColorFilter(Color.parseColor("#757575"));
		}
	}

	/**
	 * Removes the image in slot 1 when it is the only one, which leaves no slots. All containers
	 * and delete buttons go to kjd(8), tx26 is set back to kjd(0), slot 1's image view gets null,
	 * and token 0 of scimg is passed to zf.th with its placeholder 图2. nun_img_size becomes 1, so
	 * the next pick reuses slot 1.
	 */
	private void onRemoveImage1Click(View view){
		//面板恢复某一个状态
		xdbj xdbjbg1=st.xdbj(R.id.xdbj1);
		xdbj xdbjbg2=st.xdbj(R.id.xdbj2);
		xdbj xdbjbg3=st.xdbj(R.id.xdbj3);
		xdbj xdbjbg4=st.xdbj(R.id.xdbj4);
		xdbj xdbjbg5=st.xdbj(R.id.xdbj5);
		xdbj xdbjbg6=st.xdbj(R.id.xdbj6);
		tx tx3=st.tx(R.id.tx26);
		st.bjk(R.id.bjk2);
		tx tx4=st.tx(R.id.tx15);
		tx tx5=st.tx(R.id.tx17);
		tx tx6=st.tx(R.id.tx19);
		tx tx7=st.tx(R.id.tx21);
		tx tx8=st.tx(R.id.tx23);
		tx tx9=st.tx(R.id.tx25);
		tx tx10=st.tx(R.id.tx14);
		st.tx(R.id.tx16);
		st.tx(R.id.tx18);
		st.tx(R.id.tx20);
		st.tx(R.id.tx22);
		st.tx(R.id.tx24);
		nun_img_size=1;

		xdbjbg1.kjd(8);
		xdbjbg2.kjd(8);
		xdbjbg3.kjd(8);
		xdbjbg4.kjd(8);
		xdbjbg5.kjd(8);
		xdbjbg6.kjd(8);
		tx4.kjd(8);
		tx5.kjd(8);
		tx6.kjd(8);
		tx7.kjd(8);
		tx8.kjd(8);
		tx9.kjd(8);
		tx3.kjd(0);
		tx10.tx(null);
		String[] img2 = zf.fg(scimg,",");
		String c2 = img2[0];
		scimg=zf.th(scimg,c2,"图2");
	}

	/**
	 * Removes slot 2 when it is the newest. Slot 1's container and its delete button tx15 stay at
	 * kjd(0), so slot 1 can be removed next. Token 1 is passed back with 图3, and nun_img_size 2
	 * points the next pick at slot 2.
	 */
	private void onRemoveImage2Click(View view){
		//面板恢复某一个状态
		xdbj xdbjbg1=st.xdbj(R.id.xdbj1);
		xdbj xdbjbg2=st.xdbj(R.id.xdbj2);
		xdbj xdbjbg3=st.xdbj(R.id.xdbj3);
		xdbj xdbjbg4=st.xdbj(R.id.xdbj4);
		xdbj xdbjbg5=st.xdbj(R.id.xdbj5);
		xdbj xdbjbg6=st.xdbj(R.id.xdbj6);
		tx tx3=st.tx(R.id.tx26);
		st.bjk(R.id.bjk2);
		tx tx4=st.tx(R.id.tx15);
		tx tx5=st.tx(R.id.tx17);
		tx tx6=st.tx(R.id.tx19);
		tx tx7=st.tx(R.id.tx21);
		tx tx8=st.tx(R.id.tx23);
		tx tx9=st.tx(R.id.tx25);
		st.tx(R.id.tx14);
		tx tx11=st.tx(R.id.tx16);
		st.tx(R.id.tx18);
		st.tx(R.id.tx20);
		st.tx(R.id.tx22);
		st.tx(R.id.tx24);
		nun_img_size=2;

		xdbjbg1.kjd(0);
		xdbjbg2.kjd(8);
		xdbjbg3.kjd(8);
		xdbjbg4.kjd(8);
		xdbjbg5.kjd(8);
		xdbjbg6.kjd(8);
		tx4.kjd(0);
		tx5.kjd(8);
		tx6.kjd(8);
		tx7.kjd(8);
		tx8.kjd(8);
		tx9.kjd(8);
		tx3.kjd(0);
		tx11.tx(null);
		String[] img2 = zf.fg(scimg,",");
		String c2 = img2[1];
		scimg=zf.th(scimg,c2,"图3");
	}

	/**
	 * Slot 3 version of the same steps: slots 1 and 2 stay, tx17 becomes the visible delete
	 * button, and token 2 is passed back with 图4.
	 */
	private void onRemoveImage3Click(View view){
		//面板恢复某一个状态
		xdbj xdbjbg1=st.xdbj(R.id.xdbj1);
		xdbj xdbjbg2=st.xdbj(R.id.xdbj2);
		xdbj xdbjbg3=st.xdbj(R.id.xdbj3);
		xdbj xdbjbg4=st.xdbj(R.id.xdbj4);
		xdbj xdbjbg5=st.xdbj(R.id.xdbj5);
		xdbj xdbjbg6=st.xdbj(R.id.xdbj6);
		tx tx3=st.tx(R.id.tx26);
		st.bjk(R.id.bjk2);
		tx tx4=st.tx(R.id.tx15);
		tx tx5=st.tx(R.id.tx17);
		tx tx6=st.tx(R.id.tx19);
		tx tx7=st.tx(R.id.tx21);
		tx tx8=st.tx(R.id.tx23);
		tx tx9=st.tx(R.id.tx25);
		st.tx(R.id.tx14);
		st.tx(R.id.tx16);
		tx tx12=st.tx(R.id.tx18);
		st.tx(R.id.tx20);
		st.tx(R.id.tx22);
		st.tx(R.id.tx24);
		nun_img_size=3;

		xdbjbg1.kjd(0);
		xdbjbg2.kjd(0);
		xdbjbg3.kjd(8);
		xdbjbg4.kjd(8);
		xdbjbg5.kjd(8);
		xdbjbg6.kjd(8);
		tx4.kjd(8);
		tx5.kjd(0);
		tx6.kjd(8);
		tx7.kjd(8);
		tx8.kjd(8);
		tx9.kjd(8);
		tx3.kjd(0);
		tx12.tx(null);
		String[] img2 = zf.fg(scimg,",");
		String c2 = img2[2];
		scimg=zf.th(scimg,c2,"图4");
	}

	/**
	 * Slot 4 version: slots 1 to 3 stay, tx19 becomes the visible delete button, and token 3 is
	 * passed back with 图5.
	 */
	private void onRemoveImage4Click(View view){
		//面板恢复某一个状态
		xdbj xdbjbg1=st.xdbj(R.id.xdbj1);
		xdbj xdbjbg2=st.xdbj(R.id.xdbj2);
		xdbj xdbjbg3=st.xdbj(R.id.xdbj3);
		xdbj xdbjbg4=st.xdbj(R.id.xdbj4);
		xdbj xdbjbg5=st.xdbj(R.id.xdbj5);
		xdbj xdbjbg6=st.xdbj(R.id.xdbj6);
		tx tx3=st.tx(R.id.tx26);
		st.bjk(R.id.bjk2);
		tx tx4=st.tx(R.id.tx15);
		tx tx5=st.tx(R.id.tx17);
		tx tx6=st.tx(R.id.tx19);
		tx tx7=st.tx(R.id.tx21);
		tx tx8=st.tx(R.id.tx23);
		tx tx9=st.tx(R.id.tx25);
		st.tx(R.id.tx14);
		st.tx(R.id.tx16);
		st.tx(R.id.tx18);
		tx tx13=st.tx(R.id.tx20);
		st.tx(R.id.tx22);
		st.tx(R.id.tx24);
		nun_img_size=4;

		xdbjbg1.kjd(0);
		xdbjbg2.kjd(0);
		xdbjbg3.kjd(0);
		xdbjbg4.kjd(8);
		xdbjbg5.kjd(8);
		xdbjbg6.kjd(8);
		tx4.kjd(8);
		tx5.kjd(8);
		tx6.kjd(0);
		tx7.kjd(8);
		tx8.kjd(8);
		tx9.kjd(8);
		tx3.kjd(0);
		tx13.tx(null);
		String[] img2 = zf.fg(scimg,",");
		String c2 = img2[3];
		scimg=zf.th(scimg,c2,"图5");
	}

	/**
	 * Slot 5 version: slots 1 to 4 stay, tx21 becomes the visible delete button, and token 4 is
	 * passed back with 图6.
	 */
	private void onRemoveImage5Click(View view){
		//面板恢复某一个状态
		xdbj xdbjbg1=st.xdbj(R.id.xdbj1);
		xdbj xdbjbg2=st.xdbj(R.id.xdbj2);
		xdbj xdbjbg3=st.xdbj(R.id.xdbj3);
		xdbj xdbjbg4=st.xdbj(R.id.xdbj4);
		xdbj xdbjbg5=st.xdbj(R.id.xdbj5);
		xdbj xdbjbg6=st.xdbj(R.id.xdbj6);
		tx tx3=st.tx(R.id.tx26);
		st.bjk(R.id.bjk2);
		tx tx4=st.tx(R.id.tx15);
		tx tx5=st.tx(R.id.tx17);
		tx tx6=st.tx(R.id.tx19);
		tx tx7=st.tx(R.id.tx21);
		tx tx8=st.tx(R.id.tx23);
		tx tx9=st.tx(R.id.tx25);
		st.tx(R.id.tx14);
		st.tx(R.id.tx16);
		st.tx(R.id.tx18);
		st.tx(R.id.tx20);
		tx tx14=st.tx(R.id.tx22);
		st.tx(R.id.tx24);
		nun_img_size=5;

		xdbjbg1.kjd(0);
		xdbjbg2.kjd(0);
		xdbjbg3.kjd(0);
		xdbjbg4.kjd(0);
		xdbjbg5.kjd(8);
		xdbjbg6.kjd(8);
		tx4.kjd(8);
		tx5.kjd(8);
		tx6.kjd(8);
		tx7.kjd(0);
		tx8.kjd(8);
		tx9.kjd(8);
		tx3.kjd(0);
		tx14.tx(null);
		String[] img2 = zf.fg(scimg,",");
		String c2 = img2[4];
		scimg=zf.th(scimg,c2,"图6");
	}

	/**
	 * Slot 6 version: slots 1 to 5 stay with tx23 visible, and token 5 is passed back with 图7.
	 * tx26 is set back to kjd(0) because a free slot 6 allows another pick.
	 */
	private void onRemoveImage6Click(View view){
		//面板恢复某一个状态
		xdbj xdbjbg1=st.xdbj(R.id.xdbj1);
		xdbj xdbjbg2=st.xdbj(R.id.xdbj2);
		xdbj xdbjbg3=st.xdbj(R.id.xdbj3);
		xdbj xdbjbg4=st.xdbj(R.id.xdbj4);
		xdbj xdbjbg5=st.xdbj(R.id.xdbj5);
		xdbj xdbjbg6=st.xdbj(R.id.xdbj6);
		tx tx3=st.tx(R.id.tx26);
		st.bjk(R.id.bjk2);
		tx tx4=st.tx(R.id.tx15);
		tx tx5=st.tx(R.id.tx17);
		tx tx6=st.tx(R.id.tx19);
		tx tx7=st.tx(R.id.tx21);
		tx tx8=st.tx(R.id.tx23);
		tx tx9=st.tx(R.id.tx25);
		st.tx(R.id.tx14);
		st.tx(R.id.tx16);
		st.tx(R.id.tx18);
		st.tx(R.id.tx20);
		st.tx(R.id.tx22);
		tx tx15=st.tx(R.id.tx24);
		nun_img_size=6;
		xdbjbg1.kjd(0);
		xdbjbg2.kjd(0);
		xdbjbg3.kjd(0);
		xdbjbg4.kjd(0);
		xdbjbg5.kjd(0);
		xdbjbg6.kjd(8);
		tx4.kjd(8);
		tx5.kjd(8);
		tx6.kjd(8);
		tx7.kjd(8);
		tx8.kjd(0);
		tx9.kjd(8);
		tx3.kjd(0);
		tx15.tx(null);
		String[] img2 = zf.fg(scimg,",");
		String c2 = img2[5];
		scimg=zf.th(scimg,c2,"图7");
	}

	/**
	 * Opens a one-item picker and passes the chosen path to postupload, which decides the slot.
	 * filterMimeTypes(MimeType.MP4) keeps MP4 files out of the list. The two video durations are
	 * in milliseconds: 1200000 is 20 minutes and 6000 is 6 seconds.
	 */
	private void onAddImageClick(View view){

		final ArrayList<String> li = new ArrayList<>();
		ImagePicker.withMulti(new RedBookPresenter())
				.setMaxCount(1)
				.setColumnCount(4)
				.mimeTypes(MimeType.ofAll())
				.filterMimeTypes(MimeType.MP4)
				.showCamera(true)

				.setPreview(true)
				.setPreviewVideo(false)

				.setVideoSinglePick(true)
				.setSinglePickImageOrVideoType(true)
				.setSinglePickWithAutoComplete(false)
				.setOriginal(true)
				.setDefaultOriginal(false)
				.setSelectMode(0)
				//设置录像时最长时间
				.setMaxVideoDuration(1200000L)
				//设置录像时最短时间
				.setMinVideoDuration(6000L)
				.setLastImageList(null)
				.setShieldList(null)
				.pick(release.this, new OnImagePickCompleteListener() {
					@Override
					public void onImagePickComplete(ArrayList<ImageItem> items) {

						// With setMaxCount(1) a single item is expected, so only li.get(0) is
						// passed on.
						for(int i=0;i<items.size();i++){
							ImageItem item = items.get(i);
							li.add(item.getPath());
						}
						//调用上传方法
						postupload(li.get(0));
					}
				});

	}

	private void onUploadingOverlayClick(View view){
		//上传中，禁止点击
		gj.ts("请等待上一个图片加载完成");

	}

	private void onBackClick(View view){
		//返回
		gj.gb();

	}

	/**
	 * Collects every field and sends the post. The image list is first cleaned of placeholders.
	 * Three guards then run in order: a button text of 发布中 means a send is already running, an
	 * empty title or body stops with a toast, and a null forum asks for a board. After the guards
	 * pass, the button is set to 发布中, the form fields are built, and the request runs inside
	 * gj.xc. Each failure path puts the button text back to 发布 so that a retry passes the first
	 * guard.
	 */
	private void onPublishClick(View view){

		xt.ycxnjp();
		String scimgs = scimg;
		String[] arrImg = zf.fg(scimgs,",");
		String c2 = arrImg[0];
		String c3 = arrImg[1];
		String c4 = arrImg[2];
		String c5 = arrImg[3];
		String c6 = arrImg[4];
		String c7 = arrImg[5];
		//去掉未上传图片的占位
		if(zf.dy(c2,"图2")){
			scimgs=zf.th(scimgs,c2+",","");
		}
		if(zf.dy(c3,"图3")){
			if(zf.dy(c2,"图2")){
				scimgs=zf.th(scimgs,c3,"");
			}else{
				scimgs=zf.th(scimgs,","+c3,"");
			}
		}
		if(zf.dy(c4,"图4")){
			scimgs=zf.th(scimgs,","+c4,"");
		}
		if(zf.dy(c5,"图5")){
			scimgs=zf.th(scimgs,","+c5,"");
		}
		if(zf.dy(c6,"图6")){
			scimgs=zf.th(scimgs,","+c6,"");
		}
		if(zf.dy(c7,"图7")){
			scimgs=zf.th(scimgs,","+c7,"");
		}

		scimgs = zf.th(scimgs,",,","");
		if(zf.dy(scimgs,",")){
			scimgs=zf.th(scimgs,",","");
		}
		String title = st.bjk(R.id.bjk1).zf();
		String content = st.bjk(R.id.bjk2).zf();

		String img = scimgs;
		final wb btnText1 = st.wb(R.id.wb2);//初始化发表按钮
		// The button text also serves as the in-flight flag; it is set to 发布中 further down, before
		// the request starts.
		if(zf.dy(btnText1.zf(),"发布中")){
			gj.jmxc(new Runnable() {
				@Override
				public void run() {
					gj.ts("正在努力发布中，稍安勿躁");
				}
			});
		}else{
			// Only the first failing guard shows its toast, because each later check sits inside
			// the else branch of the one before.
			if(zf.dy(title,"") || zf.dy(content,"")){
				gj.jmxc(new Runnable() {
					@Override
					public void run() {
						gj.ts("标题与内容不能为空噢");
					}
				});

			}else{
				if(zf.dy(forum,null)){
					gj.jmxc(new Runnable() {
						@Override
						public void run() {
							gj.ts("请选择发布板块");
						}
					});
				}else{

					// 设置按钮不能被重复点击
					btnText1.zf("发布中");

					// Switch kg2 decides thide: on sends 1, off sends 0.
					kg tid_s=st.kg(R.id.kg2);

					boolean my_thide = tid_s.xzzt();
					if(my_thide){
						thide=1;
					}else{
						thide=0;
					}
					// Before the values go into the key=value fields, the title loses its line
					// breaks, the body's line breaks become <br>, and & in both is passed to zf.th
					// with \& as the replacement.
					title=zf.th(title,"\n","");
					content=zf.th(content,"\n","<br>");
					title=zf.th(title,"&","\\&");
					content=zf.th(content,"&","\\&");

					String vr="";

					// When a video is set, the title gets the #MP4-# prefix and crsp is appended
					// to the body. A non-empty at follows after <br>.
					if(zf.dy(crsp,"") || zf.dy(crsp,null)){

					}else{
						title="#MP4-#"+title;
						vr=crsp;
						content=content+vr;}
					if(zf.dy(at,"") || zf.dy(at,null)){

					}else{
						content=content+"<br>"+at;
					}

					gj.sc(contents);

					// tmp_md5 and the four file fields are sent empty. img carries the cleaned
					// list, and thide and tgold carry the switch values.
					final String global_tmp_md5="";
					final String PostUrl=wj.dqwb("$Appurl.txt")+"/api/thread_add.html/multipart/form-data";
					final String[] params = new String[]{
							"title="+title,
							"content="+content,
							"forum="+forum,
							"tmp_md5="+global_tmp_md5,
							"fileid=",
							"filegold=",
							"filemess=",
							"filehide=",
							"img="+img,
							"thide="+thide,
							"tgold="+tgold
					};
					gj.xc(new Thread(){
						@Override
						public void run() {
							if(main.network_security())return;
							// The reply decides the outcome. "error" equal to true is treated as
							// success, a null reply as a connection failure, and anything else
							// shows the reply's msg.
							final String responseJson = wl.hq(PostUrl, params,"utf-8",null,true);//第一个参数是网址
							try {

								zf.json androidJson = zf.json(responseJson);
								JSONObject optJson1 = androidJson.json;
								final Object msg=androidJson.hq(optJson1,"msg");
								Object ply=androidJson.hq(optJson1,"error");

								if(zf.dy(ply,true)){
									//投稿成功
									gj.jmxc(new Runnable() {
										@Override
										public void run() {
											// Clearing at here means the next post starts without
											// mentions.
											at="";
											gj.ts("发布成功,请耐心等待审核~");
											gj.zt(1000);
											gj.gb();

										}
									});
								}else if(zf.dy(responseJson,null)){
									gj.jmxc(new Runnable() {
										@Override
										public void run() {
											gj.ts("服务器连接失败，请稍候再试");
											btnText1.zf("发布");
										}
									});

								}else{
									gj.jmxc(new Runnable() {
										@Override
										public void run() {
											gj.ts(msg);
											btnText1.zf("发布");
										}
									});


								}

							} catch(Throwable e){
								// A reply that cannot be parsed only restores the button text,
								// with no toast.
								gj.jmxc(new Runnable() {
									@Override
									public void run() {
										btnText1.zf("发布");
									}
								});
							}

						}
					});

				}
			}

		}

	}

	private void onForumSelectClick(View view){
		//分区选择
		gj.tz("fatiebankuaixuanze");

	}

	//取消at按钮
	private void onClearMentionClick(View view){
		// Clears the stored mention text and its label wb19 together, so the text shown always
		// matches what publish will append.
		at="";
		st.wb(R.id.wb19).zf("");

	}

	private void onForumRowClick(View view){
		//分区选择
		gj.tz("fatiebankuaixuanze");

	}

	/**
	 * When kg.xzzt() is true, the 帖子付费 dialog opens; otherwise tgold becomes "0". In the dialog,
	 * an empty amount or 取消 sets tgold to "0" and calls kg.xzzt(false), while any other text
	 * becomes tgold and kg.xzzt(true) is called.
	 */
	private void onPaidSwitchClick(View view){

		final xxbj xxbj = st.xxbj();

		final kg kg=st.kg(R.id.kg1);
		boolean thisstatus=kg.xzzt();
		if(thisstatus){

			xxbj.jm(new Class[]{tiezff.class},new int[]{R.layout.tiezff});

			st.tc(null, "帖子付费", xxbj, "设置", "取消", new android.content.DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					String cashlink = st.bjk(xxbj, R.id.bjk1).zf();
					if(zf.dy(cashlink,"")){

						tgold="0";
						kg.xzzt(false);
					}else{
						tgold=cashlink;
						kg.xzzt(true);
					}
				}
			}, new android.content.DialogInterface.OnClickListener() {

				public void onClick(DialogInterface arg0, int arg1) {
					tgold="0";
					kg.xzzt(false);
				}
			});
		}else{
			tgold="0";
			kg.xzzt(false);
		}

	}

	/**
	 * Returns false so the long press is not consumed and the editor's own long-press handling
	 * still runs.
	 */
	private boolean onBodyLongClick(View view) {
		return false;
	}

	/**
	 * Like the other two touch hooks, it returns false, leaving the event unconsumed so the view's
	 * click listener still fires.
	 */
	private boolean onEmojiButtonTouch(View view, MotionEvent motionEvent) {
		return false;
	}

	private boolean onFaceButtonTouch(View view, MotionEvent motionEvent) {
		return false;
	}

	private boolean onTx27Touch(View view, MotionEvent motionEvent) {
		return false;
	}

	/**
	 * The listener fields only forward to the handler methods above. As instance fields they are
	 * created with the activity, before onCreate attaches them by id.
	 */
	private android.view.View.OnClickListener paidSwitchClickListener =new android.view.View.OnClickListener(){
		@Override
		public void onClick(android.view.View view) {
			onPaidSwitchClick(view);
		}
	};
	private android.view.View.OnClickListener forumRowClickListener =new android.view.View.OnClickListener(){
		@Override
		public void onClick(android.view.View view) {
			onForumRowClick(view);
		}
	};
	private android.view.View.OnClickListener clearMentionClickListener =new android.view.View.OnClickListener(){
		@Override
		public void onClick(android.view.View view) {
			onClearMentionClick(view);
		}
	};
	private android.view.View.OnLongClickListener bodyLongClickListener =new android.view.View.OnLongClickListener(){
		@Override
		public boolean onLongClick(android.view.View view) {
			return onBodyLongClick(view);
		}
	};
	private android.view.View.OnClickListener forumSelectClickListener =new android.view.View.OnClickListener(){
		@Override
		public void onClick(android.view.View view) {
			onForumSelectClick(view);
		}
	};
	private android.view.View.OnClickListener publishClickListener =new android.view.View.OnClickListener(){
		@Override
		public void onClick(android.view.View view) {
			onPublishClick(view);
		}
	};
	private android.view.View.OnClickListener backClickListener =new android.view.View.OnClickListener(){
		@Override
		public void onClick(android.view.View view) {
			onBackClick(view);
		}
	};
	private android.view.View.OnClickListener uploadingOverlayClickListener =new android.view.View.OnClickListener(){
		@Override
		public void onClick(android.view.View view) {
			onUploadingOverlayClick(view);
		}
	};
	private android.view.View.OnClickListener addImageClickListener =new android.view.View.OnClickListener(){
		@Override
		public void onClick(android.view.View view) {
			onAddImageClick(view);
		}
	};
	private android.view.View.OnClickListener removeImage6ClickListener =new android.view.View.OnClickListener(){
		@Override
		public void onClick(android.view.View view) {
			onRemoveImage6Click(view);
		}
	};
	private android.view.View.OnClickListener removeImage5ClickListener =new android.view.View.OnClickListener(){
		@Override
		public void onClick(android.view.View view) {
			onRemoveImage5Click(view);
		}
	};
	private android.view.View.OnClickListener removeImage4ClickListener =new android.view.View.OnClickListener(){
		@Override
		public void onClick(android.view.View view) {
			onRemoveImage4Click(view);
		}
	};
	private android.view.View.OnClickListener removeImage3ClickListener =new android.view.View.OnClickListener(){
		@Override
		public void onClick(android.view.View view) {
			onRemoveImage3Click(view);
		}
	};
	private android.view.View.OnClickListener removeImage2ClickListener =new android.view.View.OnClickListener(){
		@Override
		public void onClick(android.view.View view) {
			onRemoveImage2Click(view);
		}
	};
	private android.view.View.OnClickListener removeImage1ClickListener =new android.view.View.OnClickListener(){
		@Override
		public void onClick(android.view.View view) {
			onRemoveImage1Click(view);
		}
	};
	private android.view.View.OnTouchListener faceButtonTouchListener =new android.view.View.OnTouchListener(){
		@Override
		public boolean onTouch(android.view.View view,android.view.MotionEvent motionEvent) {
			return onFaceButtonTouch(view,motionEvent);
		}
	};
	private android.view.View.OnClickListener faceButtonClickListener =new android.view.View.OnClickListener(){
		@Override
		public void onClick(android.view.View view) {
			onFaceButtonClick(view);
		}
	};
	private android.view.View.OnTouchListener tx27TouchListener =new android.view.View.OnTouchListener(){
		@Override
		public boolean onTouch(android.view.View view,android.view.MotionEvent motionEvent) {
			return onTx27Touch(view,motionEvent);
		}
	};
	private android.view.View.OnClickListener mentionClickListener =new android.view.View.OnClickListener(){
		@Override
		public void onClick(android.view.View view) {
			onMentionClick(view);
		}
	};
	private android.view.View.OnClickListener videoClickListener =new android.view.View.OnClickListener(){
		@Override
		public void onClick(android.view.View view) {
			onVideoClick(view);
		}
	};
	private android.view.View.OnClickListener imageButtonClickListener =new android.view.View.OnClickListener(){
		@Override
		public void onClick(android.view.View view) {
			onImageButtonClick(view);
		}
	};
	private android.view.View.OnTouchListener emojiButtonTouchListener =new android.view.View.OnTouchListener(){
		@Override
		public boolean onTouch(android.view.View view,android.view.MotionEvent motionEvent) {
			return onEmojiButtonTouch(view,motionEvent);
		}
	};
	private android.view.View.OnClickListener emojiButtonClickListener =new android.view.View.OnClickListener(){
		@Override
		public void onClick(android.view.View view) {
			onEmojiButtonClick(view);
		}
	};

	/**
	 * Passes this activity and a null layout to the overload below.
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * Attaches each listener field to its view by id, with casts that match each view's type, and
	 * ends by calling __layoutIsLoaded with the same arguments. In this class, that call therefore
	 * comes right after the wiring.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View layout) {
		ImageView emojiButton = (ImageView) findViewById(activity, layout, R.id.tx8);
		emojiButton.setOnClickListener(emojiButtonClickListener);
		emojiButton.setOnTouchListener(emojiButtonTouchListener);
		((ImageView) findViewById(activity, layout, R.id.tx9)).setOnClickListener(imageButtonClickListener);
		((ImageView) findViewById(activity, layout, R.id.tx10)).setOnClickListener(videoClickListener);
		((ImageView) findViewById(activity, layout, R.id.tx11)).setOnClickListener(mentionClickListener);
		findViewById(activity, layout, R.id.tx12);
		((ImageView) findViewById(activity, layout, R.id.tx27)).setOnTouchListener(tx27TouchListener);
		ImageView faceButton = (ImageView) findViewById(activity, layout, R.id.tx13);
		faceButton.setOnClickListener(faceButtonClickListener);
		faceButton.setOnTouchListener(faceButtonTouchListener);
		findViewById(activity, layout, R.id.xdbj7);
		findViewById(activity, layout, R.id.tx14);
		((ImageView) findViewById(activity, layout, R.id.tx15)).setOnClickListener(removeImage1ClickListener);
		((ImageView) findViewById(activity, layout, R.id.tx17)).setOnClickListener(removeImage2ClickListener);
		((ImageView) findViewById(activity, layout, R.id.tx19)).setOnClickListener(removeImage3ClickListener);
		((ImageView) findViewById(activity, layout, R.id.tx21)).setOnClickListener(removeImage4ClickListener);
		((ImageView) findViewById(activity, layout, R.id.tx23)).setOnClickListener(removeImage5ClickListener);
		((ImageView) findViewById(activity, layout, R.id.tx25)).setOnClickListener(removeImage6ClickListener);
		((ImageView) findViewById(activity, layout, R.id.tx26)).setOnClickListener(addImageClickListener);
		((LinearLayout) findViewById(activity, layout, R.id.xxbj14)).setOnClickListener(uploadingOverlayClickListener);
		((ImageView) findViewById(activity, layout, R.id.tx1)).setOnClickListener(backClickListener);
		findViewById(activity, layout, R.id.xxbj3);
		((LinearLayout) findViewById(activity, layout, R.id.xxbj13)).setOnClickListener(publishClickListener);
		findViewById(activity, layout, R.id.wb3);
		((LinearLayout) findViewById(activity, layout, R.id.xxbj4)).setOnClickListener(forumSelectClickListener);
		((EditText) findViewById(activity, layout, R.id.bjk2)).setOnLongClickListener(bodyLongClickListener);
		((TextView) findViewById(activity, layout, R.id.wb19)).setOnClickListener(clearMentionClickListener);
		findViewById(activity, layout, R.id.tx5);
		((LinearLayout) findViewById(activity, layout, R.id.xxbj9)).setOnClickListener(forumRowClickListener);
		((SwitchCompat) findViewById(activity, layout, R.id.kg1)).setOnClickListener(paidSwitchClickListener);
		__layoutIsLoaded(activity, layout);
	}

}

/*
 * Shows one forum reply and the paged replies under it, using the server address read from
 * $Appurl.txt and the value sj.hqtz gives for "pid". onCreate loads the header reply once, builds
 * the list adapter and the SmartRefreshLayout, and starts a refresh; the refresh and load-more
 * listeners both call pl, which fetches the page numbered by zltzsl. A reply can be posted from a
 * dialog opened by tapping a list row, which adds an @mention of that row's user, or from the
 * submit view; both reload from page 1 on success. Requests run in Thread objects handed to gj.xc,
 * view updates go through Runnables handed to gj.jmxc, and each request thread returns early when
 * main.network_security() is true.
 */
package com.ixteria;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kongzue.dialogx.dialogs.PopTip;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf.json;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class hfuxq extends iActivity {
	public Object plnianl = null;
	public Object plnr = null;
	/**
	 * Image address taken from the header reply's first <img tag, with quotes removed; stays empty
	 * when the content has no image, and onImageClick passes it on under "url".
	 */
	public String qcurl = "";
	/**
	 * Header reply content with that image tag cut out; it is written into wb3 as HTML.
	 */
	public String nr = "";
	/**
	 * Thread id from the header response, kept as a string; onThreadClick passes it on under
	 * "key".
	 */
	public String tid = "";
	public Object dzanname = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hfuxq);
		_$_viewAutomaticSettingEvent();
		int ztl = xt.pm().ztl;
		st.xdbj(R.id.xdbj1);
		xt.pm().ztl("#ffffff", 1);
		String pid = sj.hqtz("pid");
		// Rows use the huifuxiangqingliebiao layout; pl fills each row's tx1, wb1, wb2 and wb3,
		// and the click handler below reads wb1 back as the user to reply to.
		v7lb.UserAdapter list1 = st.v7lb(R.id.v7lb1).v7lbspq(huifuxiangqingliebiao.class, R.layout.huifuxiangqingliebiao, new v7lb.OnUserAdapterView(){

				@Override
				public void getView(v7lb.UserAdapter adapt, int index, View convertview) {
					sj.lb(convertview);
					xxbj jb = st.xxbj(convertview, R.id.huifuxiangqingliebiao_v);
					jb.sj.dj(new View.OnClickListener(){

							@Override
							public void onClick(View view)
							{
								
								// wb1 holds the user that pl put into this row, so the mention
								// names the reply that was tapped.
								wb wb1 = st.wb(convertview,R.id.wb1);
								String replyUser = wb1.zf();
								try{

									String pid = sj.hqtz("pid");
									gj.sc(pid);
									View tc_view = View.inflate(lei, R.layout.tc_str,null);
									AlertDialog a1 = st.tc(null,"回复:" + replyUser, tc_view,"回复", "取消",new AlertDialog.OnClickListener(){

											@Override
											public void onClick(DialogInterface dialog, int which)
											{
												String bjk = st.bjk(tc_view, R.id.bjk1).zf();
												// Newlines become <br> because the content is sent
												// as HTML; for example "a\nb" is sent as "a<br>b".
												String hh = zf.th(bjk, "\n","<br>");
												// The mention prefix is wrapped in a green font tag,
												// so replying "hi" to Tom sends the green 回复［@Tom］:
												// followed by hi.
												String content =  "<font color=\"#008000\">回复［@" + replyUser + "］:</font>" +
													hh;
												String url = wj.dqwb("$Appurl.txt") + "/api/post_post";
												String[] by = {"pid=" + pid,
													"content=" + content};
												
												gj.xc(new Thread(){

														public void run() {
                                                        if (main.network_security())
                                                            return;
															String hq = wl.hq(url, by, "utf-8",null,true,"User-Agent=jmbbs/5.0",20000,20000, null);
															try{
																json json1 = zf.json(hq);
																JSONObject jsonn = json1.json;
																String msg = "" + json1.hq(jsonn, "msg");
																String info = "" + json1.hq(jsonn, "info");
																// Success means msg contains 发表成功; any other answer
																// shows info instead.
																if(zf.cz(msg,"发表成功")){
																	gj.jmxc(new Runnable(){

																			@Override
																			public void run()
																			{
																				// The page counter is set back to 1 before
																				// autoRefresh, so the list reloads from the first
																				// page and can show the new reply.
																				zltzsl = 1;
																				sl.autoRefresh();
																				gj.ts(msg);
																				// This clears the activity's own bjk1 box, not the
																				// box inside the dialog.
																				st.bjk(R.id.bjk1).zf("");
																			}
																		});
																}else{
																	gj.jmxc(new Runnable(){

																			@Override
																			public void run()
																			{
																				zltzsl = 1;
																				sl.autoRefresh();
																				gj.ts(info);
																			}
																		});
																	}
																
															}catch(Throwable e){
																// Any exception while reading the response ends
																// here; the list is still reloaded from page 1.
																gj.jmxc(new Runnable(){

																		@Override
																		public void run()
																		{
																			zltzsl = 1;
																			sl.autoRefresh();
																			gj.ts("请稍候在试");
																		}
																	});

															}
															
														}
													});

											}
										}, new DialogInterface.OnClickListener(){

											@Override
											public void onClick(DialogInterface dialog, int which)
											{
											}
										});


									// The hint goes on the same inflated tc_view that the positive
									// button reads its text from.
									st.bjk(tc_view,R.id.bjk1).tszf("请填写回复内容");

									// Back presses and taps outside cannot cancel the dialog; only
									// its buttons close it.
									a1.setCancelable(false);
									a1.getWindow().setBackgroundDrawableResource(R.drawable.tc_like);
									a1.getButton(a1.BUTTON_POSITIVE).setTextColor(Color.parseColor("#ff008bff"));
									a1.getButton(a1.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#A2A2A2"));
									
                                }catch(Throwable e){
                                    gj.jmxc(new Runnable(){

                                            @Override
                                            public void run()
                                            {
                                                zltzsl = 1;
                                                sl.autoRefresh();
                                                gj.ts("回复成功");
                                            }
                                        });

                                }
							}
						});

				}
			});
		// The header request sends no pageid, unlike the list requests in pl.
		String url1 = wj.dqwb("$Appurl.txt") + "/api/hfxq" +
            "?pid=" + pid;
       
		gj.xc(new Thread(){

				public void run() {
                if (main.network_security())
                    return;
					String hq = wl.hq(url1, null, "utf-8",null,true,"User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest",20000,20000, null);

					try{
						json json1 = zf.json(hq);
						JSONObject json = json1.json;
						Object data = json1.hq(json, "data");
						Object user = json1.hq(data, "user");
						Object avatar = json1.hq(data, "avatar");
						Object time = json1.hq(data, "time");
						Object sex = json1.hq(data, "sex");
						tid = "" + json1.hq(data, "tid");
						Object content = json1.hq(data, "content");
						nr = zf.qctwkg(content);
						if (zf.cz(nr, "<img")) {
							// qcurl is cut so that "<img src=" + qcurl + ">" is exactly the text
							// removed on the next line; for example <img src="a.png"> leaves qcurl
							// as a.png once the quotes are stripped.
							qcurl = zf.qc(nr, "<img src=", ">");
							nr = zf.th(nr, "<img src=" + qcurl +">", "");
							qcurl = zf.th(qcurl, "\"", "");
						}

						final Object avatar1 = avatar;
						final Object user1 = user;
						final Object sex1 = sex;
						final Object time1 = time;
						gj.jmxc(new Runnable(){

								@Override
								public void run()
								{
									gj.sc(qcurl);
									// A null qcurl and an empty qcurl both count as no image.
									if (zf.dy(qcurl, null) || zf.dy(qcurl, "")) {
										st.tx(R.id.tx4).kjd("8");
									} else {
										st.tx(R.id.tx4).kjd("0");
										st.tx(R.id.tx4).tx(zf.qctwkg(qcurl));
									}
									// sex can arrive as a number or as a string; only 1 picks the
									// male icon, and any other value, including a missing one,
									// picks the other icon.
									if (zf.dy(sex1, 1) 
                                            || zf.dy(sex1, "1")) {
										st.tx(R.id.tx3).tx("@ic_login_male.png");
									} else {
										st.tx(R.id.tx3).tx("@ic_login_girl.png");
									}
									st.wb(R.id.wb4).zf(time1);
									st.tx(R.id.tx2).tx(avatar1);
									st.wb(R.id.wb2).zf(user1);
									st.wb(R.id.wb3).zfhtml(nr);
                                   //这里是表情变量规则定义
                                       wb view1 = st.wb(R.id.wb3);
                                       // The text is read back after the HTML has been set, so the
                                       // emoji tags are searched in the rendered text.
                                       String text = view1.zf();
                                       SpannableString builder = new SpannableString(text);
                                       // The pattern matches the shortest #[...]# run, so
                                       // "#[a]#x#[b]#" gives two tags, not one; group 1 covers the
                                       // whole tag, markers included, so the picture takes the
                                       // tag's place.
                                       Matcher matcher = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)").matcher(text);
                                       while (matcher.find()) {
                                               String group = matcher.group(0);
                                               String qc = zf.qc(group, "#[", "]#");
                                               Resources resources = lei.getResources();
                                               // The name between #[ and ]# is looked up as a
                                               // mipmap resource in this app's own package.
                                               Bitmap zxtx = BitmapFactory.decodeResource(resources, resources.getIdentifier(qc, "mipmap", lei.getPackageName()));
                                               // no mipmap with that name: leave the tag as text
                                               if (zxtx == null) {
                                                       continue;
                                               }
                                               int width = zxtx.getWidth();
                                               int height = zxtx.getHeight();
                                               float px2dp = 55;
                                               Matrix matrix = new Matrix();
                                               // Each image is stretched to 55 by 55 pixels
                                               // whatever its aspect; a 110x88 bitmap gives f=0.5
                                               // and f2=0.625.
                                               float f = px2dp / ((float) width);
                                               float f2 = px2dp / ((float) height);
                                               matrix.postScale(f, f2);
                                               Bitmap createBitmap = Bitmap.createBitmap(zxtx, 0, 0, width, height, matrix, true);
                                               builder.setSpan(new ImageSpan(lei, createBitmap), matcher.start(1), matcher.end(1), 34);
                                           }
                                           // The view's content is replaced by the spanned copy of
                                           // the text read above; with no tags the same text is
                                           // set back.
                                           view1.st.setText(builder);
									
                                   //表情变量规则定义结束
								}
							});

					}catch(Throwable e){}

				}
			});


		sl = st.st(R.id.v1);
		ClassicsFooter cf = new ClassicsFooter(this);
		cf.setSpinnerStyle(SpinnerStyle.Scale);
		cf.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
		sl.setRefreshFooter(cf);
		sl.setRefreshHeader(new ClassicsHeader(this));
		cf.setFinishDuration(100);
		// The content cannot be touched while a refresh or a load is running.
		sl.setDisableContentWhenRefresh(true);
		sl.setDisableContentWhenLoading(true);
		sl.setEnableHeaderTranslationContent(true);
		sl.setEnableFooterTranslationContent(true);
		sl.setEnableLoadMoreWhenContentNotFull(true);
		// Auto load-more is on only while autoRefresh is started and is then turned off;
		// onSubmitClick turns it on again after a successful post.
		sl.setEnableAutoLoadMore(true);
		sl.autoRefresh();
		sl.setEnableAutoLoadMore(false);

		sl.setOnRefreshListener(new OnRefreshListener(){

				@Override
				public void onRefresh(RefreshLayout layout)
				{
					// A refresh resets paging: the counter goes back to 1 and list1.sc() runs
					// before pl fetches again.
					zltzsl = 1;
					list1.sc();
					pl(list1);
				}
			});

		sl.setOnLoadMoreListener(new OnLoadMoreListener(){

				@Override
				public void onLoadMore(RefreshLayout layout)
				{
					// Load-more asks for the page in zltzsl, which the last successful pl left one
					// past the page it loaded.
					pl(list1);
				}
			});

	}

	public SmartRefreshLayout sl;
	/**
	 * Next page number to request. It starts at 1, is set back to 1 by a refresh and by the dialog
	 * reply, and goes up by 1 after each successful pl; a refresh loads page 1 and sets it to 2,
	 * so the next load-more asks for pageid=2.
	 */
	public int zltzsl = 1;
	/**
	 * Lets the anonymous inner classes use the activity as their Context.
	 */
	public final hfuxq lei = this;
	public final hfuxq 类 = this;

	/**
	 * Fetches the page zltzsl from /api/hfxq and adds its entries to list1, then stops both
	 * spinners. The counter goes up only after the rows have been refreshed through list1.sx().
	 */
	public void pl(final v7lb.UserAdapter list1){

		String kdo = sj.hqtz("pid");
		final String pid = kdo;
		gj.xc(new Thread(){
			@Override
			public void run() {
				
                if (main.network_security())
                    return;
				String url = wj.dqwb("$Appurl.txt") + "/api/hfxq" +
					"?pid=" + pid + "&pageid=" + zltzsl;
				String hq = wl.hq(url, null, "utf-8",null,true,"User-Agent=jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36||accept=*/*||accept-language=zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7||content-type=application/x-www-form-urlencoded;charset=UTF-8||X-Requested-With=XMLHttpRequest",20000,20000, null);
				gj.sc(hq);
				try {
					json json = zf.json(hq);
					JSONArray jsona = json.dxlb(json.json, "list");
					gj.sc(jsona);
					int l = json.cd(jsona);
					// Walks the array from the last element to the first, so rows reach list1.j in
					// the reverse of the server order; an empty array adds nothing but still stops
					// the spinners.
					while (l > 0) {
						l--;
						JSONObject json1 = json.dx(jsona, l);
						Object user = json.hq(json1, "user");
						Object time = json.hq(json1, "time");
						Object avatar = json.hq(json1, "avatar");
						Object content = json.hq(json1, "content");
						// An entry is skipped when zf.dy reports its user or its content equal to
						// null.
						if (!(zf.dy(user,null)|| zf.dy(content,null))) {

							int[] id={R.id.tx1, R.id.wb1, R.id.wb2, R.id.wb3};
							// Values line up with id: avatar to tx1, user to wb1, time to wb2, and
							// content with an "(html)" prefix to wb3.
							Object[] zf1={avatar, user, time, "(html)" + content};
							list1.j(id, zf1);
						}
					}
					gj.jmxc(new Runnable(){

							@Override
							public void run()
							{
								sl.finishLoadMore();
								sl.finishRefresh();
								list1.sx();
								// The counter goes up only on success, so a failed load asks for
								// the same page again next time.
								zltzsl = zltzsl + 1;
							}
						});
				} catch (Throwable e) {
					// On failure only the spinners stop; the list and the page counter stay as
					// they were.
					gj.jmxc(new Runnable(){
							public void run(){
								sl.finishLoadMore();
								sl.finishRefresh();
							}
						});
				}
			}
		});
	}
private void onBackClick(View view) {{
gj.gb();
}

}
/**
 * Passes tid under the name "key" to gj.tz with tiezixiangqing; tid is empty until the header
 * request has filled it.
 */
private void onThreadClick(View view) {{
String[] key = {
"key"
};
final String[] zf = {
tid
};
gj.tz(tiezixiangqing.class,key,zf);
}

}
/**
 * Passes qcurl under "url" to gj.tz with "llq"; tx4 shows an image only when qcurl is not empty.
 */
private void onImageClick(View view) {{
String[] key = {
"url"
};
final String[] zf = {
qcurl
};
gj.tz("llq",key,zf);
}

}
private void onSubmitClick(View view) {{
final String pid = sj.hqtz("pid");
String bjk = st.bjk(R.id.bjk1).zf();
String hh = zf.th(bjk, "\n","<br>");
String url = wj.dqwb("$Appurl.txt") + "/api/post_post.html";
final String[] by = {"pid=" + pid,
"content=" + hh};

gj.xc(new Thread(){
@Override
public void run() {
if (main.network_security())
    return;
String hq = wl.hq(url, by, "utf-8",null,true,"User-Agent=jmbbs/5.0",20000,20000, null);
try{
json json1 = zf.json(hq);
JSONObject jsonn = json1.json;
final String msg = "" + json1.hq(jsonn, "msg");
final String info = "" + json1.hq(jsonn, "info");
if(zf.cz(msg,"发表成功")){
gj.jmxc(new Runnable(){

@Override
public void run()
{
PopTip.show(msg).iconSuccess();
st.bjk(R.id.bjk1).zf("");
// Turns auto load-more back on, after onCreate turned it off, before the list refreshes.
sl.setEnableAutoLoadMore(true);
sl.autoRefresh();
}
});
}else{
gj.jmxc(new Runnable(){

@Override
public void run()
{
PopTip.show(info).iconError();
}
});
}
}catch(Throwable e){
gj.ts("请稍候在试");
}
}
});
}

}public static boolean listd = false;


        /**
         * Each of these listeners only forwards the click to its matching on...Click method.
         */
        private View.OnClickListener submitClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubmitClick(view);
            }
        };
        private View.OnClickListener imageClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onImageClick(view);
            }
        };
        private View.OnClickListener threadClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onThreadClick(view);
            }
        };
        private View.OnClickListener backClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick(view);
            }
        };
/**
 * Binds the four clickable views of the activity layout to their handlers, then calls
 * __layoutIsLoaded; onCreate runs it right after setContentView, before any view is filled.
 */
private void _$_viewAutomaticSettingEvent() {
_$_viewAutomaticSettingEvent(this,null);
}
@Override
public void _$_viewAutomaticSettingEvent(Activity activity,View parent) {
((ImageView) findViewById(activity,parent,R.id.tx1)).setOnClickListener(backClickListener);
((ImageView) findViewById(activity,parent,R.id.tzxqqq)).setOnClickListener(threadClickListener);
((ImageView) findViewById(activity,parent,R.id.tx4)).setOnClickListener(imageClickListener);
((LinearLayout) findViewById(activity,parent,R.id.xxbj3)).setOnClickListener(submitClickListener);
__layoutIsLoaded(activity,parent);
}
}

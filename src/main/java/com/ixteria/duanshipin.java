/*
 * Runs a vertical video pager fed by /api/dspdate, with a publish button and a tap-through to an
 * uploader's profile. onCreate posts the "paic" value built from bfg.bink and loads page 1. For
 * each video it calls dou.setData and adds a metadata map to arrayList, so a pager position also
 * indexes arrayList. The VideoFragment view callback uses point, which the page listener sets, to
 * fill the title, user and avatar and to append the shown id to bfg.bink. Reaching the
 * second-to-last item raises page and calls 加载更多, which appends more videos the same way. The
 * publish button passes the input to fbsp, which extracts a link and sends it to /api/jmdsp.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kongzue.baseokhttp.util.JsonList;
import com.kongzue.baseokhttp.util.JsonMap;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.fenlalor.library.DouYinPagerView;
import com.fenlalor.library.VideoFragment;

import i.app.iActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class duanshipin extends iActivity {
	
	public DouYinPagerView dou;
	public JsonList jsonList;
	/**
	 * Holds one map per video, kept in the same order as the dou.setData/dou.add calls, so
	 * arrayList.get(point) matches the video on screen.
	 */
	private ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
	/**
	 * The pager position last reported by onPageSelecteds, 0 before any selection.
	 */
	private int point = 0;
	/**
	 * The page used by 加载更多. The first request always asks for page 1, so the first load-more asks
	 * for page 2.
	 */
	public int page = 1;	
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.duanshipin);
		_$_viewAutomaticSettingEvent();

		xt.pm().ztl("#00000000", 0);
        VideoFragment.setLayout(R.layout.VideoPlay);
        dou = st.st(R.id.v1);
		gj.xc(new Thread() {
				@Override
				public void run() {
					// 已看过的视频 id 列表，随请求发送
					String videoid = wj.dqwb("/storage/emulated/0/沐享社区/bfg.bink");
					// Both "null" and null end up as an empty paic value, so a missing file still
					// gives a valid request.
					String videoid2 = zf.th(videoid, "null", "");
					if (zf.dy(videoid2, "null") || zf.dy(videoid2, (String) null)) {
						videoid2 = "";
					}
					String[] sortby={
						"paic=" + videoid2 
					};
					String video = wl.hq(wj.dqwb("$Appurl.txt") + "/api/dspdate?page="+1,sortby,"utf-8",null,true);
					gj.sc(video);
					// The reply is checked against null, empty text and the empty-videos forms
					// shown. Any of these takes the branch that passes the bfg.bink path to wj.sc
					// and shows the "no more videos" tip instead of building the pager.
					if (zf.dy(video, (String) null) || zf.dy(video, "{\"page\":\"1\",\"videos\":[]}") || zf.cz(video, "videos\":[]}") || zf.cz(video, ":[]}") || zf.dy(video, "")) {
						gj.jmxc(new Runnable() { public void run() {
								wj.sc("/storage/emulated/0/沐享社区/bfg.bink");
								PopTip.show("没有更多视频了,重新进来试试吧");
							}});} else {
						gj.jmxc(new Runnable() { public void run() {
								try {
									JsonMap jsonData = new JsonMap(video);
									jsonList = jsonData.getList("videos");
									// If parsing throws partway through, the videos already added
									// stay in both dou and arrayList, and the pager is still set
									// up below.
									for (int i = 0; i < jsonList.size(); i++) {
										JsonMap news = jsonList.getJsonMap(i);
										HashMap<String, String> map = new HashMap<>();
										map.put("title", news.getString("title"));
										map.put("id", news.getString("id"));;
										map.put("uid", news.getString("uid"));;
										map.put("user", news.getString("user"));;
										map.put("avatar",news.getString("avatar"));;
										dou.setData(news.getString("title"),	news.getString("video_link"));
										arrayList.add(map);
									}
								}catch (Exception e) {
									gj.ts("数据获取异常" + e);
								}
								
								// Each view built reads the map at point, so the labels follow the
								// last selected position. The view's id is appended to the text
								// from bfg.bink with a trailing comma, making the list sent as
								// paic, for example "12,15,".
								VideoFragment.setView(new VideoFragment.OnLayoutView() { @Override public void onView(View layoutView) {
										TextView titleText = layoutView.findViewById(R.id.wb3);
										TextView userText = layoutView.findViewById(R.id.wb2);
										ImageView avatarImage = layoutView.findViewById(R.id.tx1);
										// 记录当前视频 id 为已看过
										String videoid = wj.dqwb("/storage/emulated/0/沐享社区/bfg.bink");
										wj.xrwb("/storage/emulated/0/沐享社区/bfg.bink", videoid + arrayList.get(point).get("id").toString() + ",");
										userText.setText(arrayList.get(point).get("user").toString());
										titleText.setText(arrayList.get(point).get("title").toString());
										Glide.with(layoutView).load(arrayList.get(point).get("avatar").toString()).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(layoutView,R.id.tx1).st);
										LinearLayout userLayout = layoutView.findViewById(R.id.xxbj2);
										userLayout.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View p1) {
												// uid is looked up at click time from point, so a
												// listener set on a reused view still opens the
												// current uploader.
												hqzl(arrayList.get(point).get("uid").toString());
											}
										});									
									}
								});
								
								dou.setAdapter(duanshipin.this);
								DouYinPagerView.setOnPageSelecteds(new DouYinPagerView.OnPageSelecteds(){ @Override
										public void onPageSelecteds(int postion) {
										point = postion;
										if (postion == 0) {
											// The R.id.tx1f publish button gets kjd("0") on the
											// first position and kjd("8") on every other.
											st.tx(R.id.tx1f).kjd("0");
										} else {
											st.tx(R.id.tx1f).kjd("8");
										}

										// With 10 items, selecting position 8 raises page from 1
										// to 2 and requests page 2 while one video is still ahead.
										if (postion == dou.list.size() - 2) {
											page = page + 1;
											加载更多();
										}
									}
								});
								
							}
						});
					}
				}
			});
    }
	
	public void fbsp(final String url) {
        // Pressing back dismisses the wait dialog. The upload request is not stopped, and its
        // reply is still shown with PopTip.
        WaitDialog.show("视频上传中").setOnBackPressedListener(new OnBackPressedListener<WaitDialog>() {
                @Override
                public boolean onBackPressed(WaitDialog baseDialog) {
                    WaitDialog.dismiss();
                    return false;
                }
            });
		gj.xc(new Thread() {
				@Override
				public void run() {
					// Only the link found by url() is sent, not the whole shared text, and the raw
					// server reply is shown as the result.
					final String data = wl.hq(wj.dqwb("$Appurl.txt") + "/api/jmdsp?url=" + zf.qctwkg(url(url)), null, "utf-8", null, true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||" + "accept=*/*||" + "accept-language=zh-CN", 20000, 20000, null);
					gj.jmxc(new Runnable() { public void run() {
							WaitDialog.dismiss();
							PopTip.show(data);
						}});}});
	}

	public String url(String url) {
		String Urls = url;
		Pattern pattern = Pattern.compile("http[s]?://(?:[a-zA-Z]|[0-9]|[$-_@.&+]|[!*\\\\(\\\\),]|(?:%[0-9a-fA-F][0-9a-fA-F]))+");
		Matcher matcher = pattern.matcher(Urls);
		if (matcher.find()) {
			return matcher.group();
		} else {
			return null;
		}
	}
	public void hqzl(final String uid) {
	    gj.xc(new Thread() {
	        @Override
	        public void run() {
	            try {
						String appurl = wj.dqwb("$Appurl.txt") + "/api/uidzuser.html?uid=" + uid;
						final String app = wl.hq(appurl, "utf-8");
						// An empty or null reply gives a failure message. A Throwable gives a
						// different message.
						if (zf.dy(app, (String) null) || zf.dy(app, "")) {
							gj.jmxc(new Runnable() {
									@Override
									public void run() {gj.ts("获取资料，失败请稍候再试");
									}
								});
						}else{
							gj.sc(app);
							// index.user is assigned before gj.tz("chakanziliao") is called.
							index.user=zf.qctwkg(app);
							gj.tz("chakanziliao");
						}		
			} catch (Throwable e) {gj.jmxc(new Runnable() { public void run() {gj.ts("服务器连接失败");
					}
				});
				}
			}
		});
	}
	
	public void 加载更多(){
		gj.xc(new Thread() {
				@Override
				public void run() {
					String videoid = wj.dqwb("/storage/emulated/0/沐享社区/bfg.bink");
					String videoid2 = zf.th(videoid, "null", "");
					if (zf.dy(videoid2, "null") || zf.dy(videoid2, (String) null)) {
						videoid2 = "";
					}
					String[] sortby={
						"paic=" + videoid2 
					};
					String video = wl.hq(wj.dqwb("$Appurl.txt") + "/api/dspdate?page="+page,sortby,"utf-8",null,true);
					gj.sc(video);
					// Like the first load, but an empty reply shows no tip, and the new items are
					// appended with dou.add and then dou.notifyDataSetChanged.
					if (zf.dy(video, (String) null) || zf.dy(video, "{\"page\":\"1\",\"videos\":[]}") || zf.cz(video, "videos\":[]}") || zf.cz(video, ":[]}") || zf.dy(video, "")) {
						gj.jmxc(new Runnable() { public void run() {
								wj.sc("/storage/emulated/0/沐享社区/bfg.bink");
							}});} else {
						gj.jmxc(new Runnable() { public void run() {
								JsonMap jsonData = new JsonMap(video);
								jsonList = jsonData.getList("videos");
								for (int i = 0; i < jsonList.size(); i++) {
									JsonMap news = jsonList.getJsonMap(i);
									HashMap<String, String> map = new HashMap<>();
									map.put("title", news.getString("title"));
									map.put("id", news.getString("id"));;
									map.put("uid", news.getString("uid"));;
									map.put("user", news.getString("user"));;
									map.put("avatar",news.getString("avatar"));;
									dou.add(news.getString("title"),	news.getString("video_link"));
									arrayList.add(map);
								}
								dou.notifyDataSetChanged();
							}
						});
					}
				}
			});
	}
	
	@Override
	public void onStop() {
		super.onStop();
		VideoFragment.getVideoPlayer().onPause();
	}
	@Override
	public void onRestart() {
		super.onRestart();
		VideoFragment.getVideoPlayer().onPause();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Both paths return false, so the key event is never reported as consumed. The player is
		// released and gj.gb is called only when isBackPressed is true.
		if (keyCode == KeyEvent.KEYCODE_BACK && VideoFragment.getVideoPlayer().isBackPressed()) {
			VideoFragment.getVideoPlayer().onRelease();
			gj.gb();
			return false;
		}
		return false;
	}
	public final duanshipin lei = this;
	public final duanshipin 类 = this;

/*
*--------------系统点击事件-------------
*/

private View.OnClickListener publishClickListener = new View.OnClickListener(){
	@Override
	public void onClick(View v){
		onPublishClick(v);}
};

private void onPublishClick(View v){
	InputDialog.show("发布视频", "请填写快手或抖音分享视频链接", "发布", "取消")
	.setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
			@Override
			public boolean onClick(InputDialog baseDialog, View v, String inputStr) {
				fbsp(inputStr);
				return false;
			}
		});
}

private void _$_viewAutomaticSettingEvent(){
	_$_viewAutomaticSettingEvent(this, null);
}

@Override
public void _$_viewAutomaticSettingEvent(Activity __activity, View __layout) {
	((ImageView)findViewById(__activity, __layout, R.id.tx1f)).setOnClickListener(publishClickListener); //添加单击事件

	__layoutIsLoaded(__activity, __layout);
}
}

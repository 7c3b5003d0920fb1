/*
 * Shows a paged list of the current user's threads, with pull-to-refresh and load-more on the
 * SmartRefreshLayout. Both gestures call pl, which requests page zltzsl from the server inside a
 * Thread handed to gj.xc. It parses the JSON reply, turns each thread into one row through
 * findlist.j, and then queues a Runnable through gj.jmxc that stops both spinners, calls
 * findlist.sx and advances the page counter. Refresh sets zltzsl back to 1 and calls findlist.sc
 * before loading, while load-more keeps the counter. zltzsl and sl are fields because the
 * listeners and the queued Runnables share them.
 */
package com.ixteria;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class wodetiezi extends iActivity {
    public Object dzanname = null;
	public static boolean listd;
	/**
	 * Page number sent as pageid. It is reset to 1 by refresh and raised by one only after a page
	 * parses without throwing, so a failed load asks for the same page again next time.
	 */
	public int zltzsl = 1;
	public SmartRefreshLayout sl;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wodetiezi);
        _$_viewAutomaticSettingEvent();
        // ztl is read before the ztl("#ffffff", 1) call below, so xdbj1 is given the value from
        // before that call.
        int ztl = xt.pm().ztl;
		st.xdbj(R.id.xdbj1).wbjsb(ztl);
		xt.pm().ztl("#ffffff", 1);
		// One adapter, built on the rmlist layout, is captured by both listeners below, so refresh
		// and load-more fill the same list.
		final v7lb.UserAdapter findlist = st.v7lb(R.id.v7lb1).v7lbspq(rmlist.class, R.layout.rmlist);
		sl = st.st(R.id.v1);
		ClassicsFooter Footer = new ClassicsFooter(this);
		Footer.setSpinnerStyle(SpinnerStyle.Scale);
		Footer.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
		sl.setRefreshFooter(Footer);
		sl.setRefreshHeader(new ClassicsHeader(this));
		sl.setEnableAutoLoadMore(true);  
		sl.autoRefresh();
		sl.setEnableAutoLoadMore(true);
		sl.setEnableAutoLoadMore(true); 
		sl.setEnableRefresh(true);
		sl.setOnRefreshListener(new OnRefreshListener() { 
                @Override
                public void onRefresh(RefreshLayout refreshLayout) { 
				// The counter is reset before pl runs, so the refresh request asks for pageid=1.
				zltzsl = 1;
				findlist.sc();
				pl(findlist);					
                }
            });
		sl.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) { 
					// No reset here, so this requests whatever page the last successful load left
					// in zltzsl.
					pl(findlist);
                }
            });
    }
    public void pl(final v7lb.UserAdapter findlist){
        // The user name is read here, before the Thread is built, and is captured as a final local
        // for the request URL.
        final String dq_user = wj.dqwb("$user.txt");
		gj.xc(new Thread(){
				public void run(){
					if(main.network_security()){return;}
					// With dq_user "abc" after one successful page, the URL ends in
					// "/api/user?user=abc&type=thread&pageid=2".
					String url = wj.dqwb("$Appurl.txt") + "/api/user?user=" + dq_user + "&type=thread&pageid=" + zltzsl;
					String snbb = "jmbbs/5.0 (Linux; Android 10; HarmonyOS; COL-AL10; HMSCore 6.6.0.332; GMSCore 20.15.16) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.105 HuaweiBrowser/12.1.1.321 Mobile Safari/537.36";
					String accept = "*/*";
					String acceptLanguage = "zh-CN,zh;q=0.9,en-US;q=0.8,en;q=0.7";
					String mineType = "application/x-www-form-urlencoded;charset=UTF-8";
					String xreq = "XMLHttpRequest";
					// All request headers are packed into one string of name=value pairs joined by
					// "||", and this string is what wl.hq receives.
					String header = "User-Agent=" + snbb + "||accept=" + accept + "||accept-language=" + acceptLanguage + "||content-type=" + mineType + "||X-Requested-With=" + xreq;
					String b = wl.hq(url, null, "utf-8", null, true, header, 20*1000, 20*1000, null);
					try{
						zf.json json = zf.json(b);
						// Rows come from the "thread_data" entry under "data". Anything that
						// throws from here on lands in the catch, which stops the spinners without
						// advancing the page.
						JSONArray users = json.dxlb(json.hq(json.json,"data"), "thread_data");
						int userscd = json.cd(users);
						int op = -1;
						// op counts up from -1 while userscd counts down, so a 3-element array is
						// visited at indices 0, 1 and 2.
						while(userscd > 0){
							op++;
							userscd--;
							JSONObject user = json.dx(users,op);
							final Object title = json.hq(user, "title");
							final Object img = json.hq(user, "img");
							final Object avatar = json.hq(user, "avatar");
							Object shenhe = json.hq(user, "shenhe");
							final Object tid = json.hq(user, "tid");
							final Object summary = json.hq(user, "summary");
							final Object suser = json.hq(user, "user");
							final Object fname = json.hq(user, "fname");
							json.hq(avatar, "a");
							final String p_img[] = zf.fg(img, ",");
							final String img1;
							final String img2;
							String img3;
							// The first three entries of p_img fill img1 to img3 and missing slots
							// become empty strings. A 2-element array gives img1, img2 and an
							// empty img3, and anything past the third entry is ignored.
							if(p_img.length == 1){
								img1 = p_img[0];
								img2 = "";
								img3 = "";
							}else if(p_img.length == 2){
								img1 = p_img[0];
								img2 = p_img[1];
								img3 = "";
							}else if(p_img.length >= 3){
								img1 = p_img[0];
								img2 = p_img[1];
								img3 = p_img[2];
							}else{
								img1 = "";
								img2 = "";
								img3 = "";
							}

							final Object tt = json.hq(user, "posts");

							String content = "";
							// Builds an HTML preview from the "list" entries under "PostList".
							// Each kept entry becomes a blue user name, a colon, the content and a
							// double line break. Entries are skipped when the zf.dy test on the
							// user or the zf.cz test on the content for "#[" succeeds.
							JSONArray pl2_c = json.dxlb(json.hq(user, "PostList"), "list");
							int op1 = -1;
							int kcd1 = json.cd(pl2_c);
							while(kcd1 > 0){
								op1++;
								kcd1--;
								JSONObject org3 =  json.dx(pl2_c,op1);
								String zuser = String.valueOf(json.hq(org3, "user"));
								String zcont = String.valueOf(json.hq(org3, "content"));
								if(!zf.dy(zuser, null) && !zf.cz(zcont, "#[")){
									// Only the user name goes through htmlEncode; zcont is
									// inserted as it arrived.
									content = content  + "<font color=\"#0099EE\">" + TextUtils.htmlEncode(zuser) + "</font> : " +	zcont + "<br><br>";
								}
							}
							// The "view all N comments" line is always added, even when no entry
							// was kept. N is the "posts" value.
							content = content  + "<font color=\"#0099EE\">查看全部" + tt + "条评论";		

							// Encoding runs first and the video label is inserted afterwards, so
							// the label's font tag is not escaped. The "#MP4-#" marker contains no
							// <, >, &, or quote characters, so htmlEncode leaves it as it is and
							// it can still be matched.
							String _title = zf.th(TextUtils.htmlEncode(String.valueOf(title)), "#MP4-#", "<font color=#E77471>【视频】</font>");

                            String user_level = "";
							
							// The flag is tested against both the string "1" and the integer 1, so
							// either JSON type takes this branch and shenhe is replaced by the
							// icon name.
							if(zf.dy(shenhe,"1") || zf.dy(shenhe,1)){
								shenhe = "@icon_audit_waiting.png";
							}
							
							final Object dzs = json.hq(user, "dianzan_list");
							final Object dianzan_num = json.hq(user, "goods");

                            // ids and values are parallel arrays of 19 entries each: values[i] is
                            // paired with ids[i] in findlist.j. Adding or removing a field means
                            // changing both arrays at the same position.
                            int[] ids = {
                                R.id.wbplname6,
                                -110,R.id.tx5,R.id.wb5,R.id.wb10,R.id.wb11,R.id.wb12,-99,
                                R.id.wb8,R.id.wb2,R.id.wb4,-1,-2,-3,R.id.wb1,-33,-34,-35,-36
                            };
                            
                            Object[] values = {
                                "(html)" + content,
                                shenhe,shenhe,dzs + "等(" + dianzan_num + ")人点赞" ,
                                "LV" + user_level, 
                                "", "", 
                                tid,"#" + fname + "#",
                                "(html)" + _title, summary, img1, img2, img3, suser, "", img1, img2, img3
                            };
                            
                            findlist.j(ids, values);


					}
						// Runs after every row has been added. It stops whichever spinner is
						// active, calls findlist.sx, and only then moves zltzsl to the next page.
						gj.jmxc(new Runnable(){
								public void run(){
									sl.finishLoadMore();
									sl.finishRefresh();
									findlist.sx();
									zltzsl = zltzsl + 1;
								}
							});
					}catch(Throwable e){
						// On a parse error only the spinners are stopped, and zltzsl stays where
						// it was.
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    private View.OnClickListener backClickListener = new View.OnClickListener(){ public void onClick(View v){ onBackClick(v);}};

    private void _$_viewAutomaticSettingEvent(){_$_viewAutomaticSettingEvent(this, null);}
    /**
     * Wires tx1 to closing the screen and then calls __layoutIsLoaded.
     */
    @Override public void _$_viewAutomaticSettingEvent(Activity activity, View parentItemView){
                (((ImageView)(findViewById(activity, parentItemView, R.id.tx1)))).setOnClickListener(backClickListener); 
                __layoutIsLoaded(activity, parentItemView);}
    private void onBackClick(View v) { 
            gj.gb();
		}
    public final wodetiezi lei = this;
    public final wodetiezi 类 = this;
}

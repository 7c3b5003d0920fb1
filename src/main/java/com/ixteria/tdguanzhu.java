/*
 * Fills a list with followed entries fetched on a background thread. onCreate sets the layout,
 * wires the avatar click and builds an adapter from xiaoxilist, then starts the thread. The thread
 * calls the friend_list route for index.user and walks the returned entries. It adds a row for
 * each entry whose state is "1" or "2". It then posts the adapter refresh through gj.jmxc.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class tdguanzhu extends iActivity{
	public final tdguanzhu lei = this;
	public final tdguanzhu 类 = this;
	public int bksl=-1;
	public String xxts="";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tdguanzhu);
		_$_viewAutomaticSettingEvent();
		// The ztl value is saved before it is overwritten, and the saved value is what wbjsb
		// receives.
		int backg=xt.pm().ztl;
		xt.pm().ztl("#00000000",1);
		st.xdbj(R.id.xdbj1).wbjsb(backg);
		final v7lb.UserAdapter adapter1=st.v7lb(R.id.v7lb1).v7lbspq(xiaoxilist.class,R.layout.xiaoxilist);
		gj.xc(new Thread() {
			  @Override
			public void run() {
				  if(main.network_security())
				  {
				  	return;
					}
				  final String u = index.user;
				  final String[] parm1 = {"user="+ index.user};
				  final String u1 = wj.dqwb("$Appurl.txt")+"/?s=Friend/friend_list";
				  final String result=wl.hq(u1,parm1, "utf-8", null, true, "User-Agent=jmbbs||X-Requested-With=XML.HttpRequest",50000,50000, null);
				  // A reply that is null or contains 未登录 stops the thread. The Runnable posted
				  // here has an empty body, so this path neither adds nor refreshes rows.
				  if (zf.cz(result,"未登录") || zf.dy(result,null)){
				  	gj.jmxc(new Runnable() {
						@Override
						public void run() {

						}
					});
				  	return;
					}
				  try{
					  final zf.json json1=zf.json(result);
					  final JSONObject json=json1.json;
					  int p_cd=json1.cd(json);
					  // bksl is reset from -1 to 0 and raised before each dx call, so the indexes
					  // run from 1 to the count. A count of 2 reads entries 1 and 2 and leaves
					  // bksl at 2.
					  bksl=0;
					  while (p_cd-- > 0){
						  bksl = bksl + 1;
						  final JSONObject p_json = json1.dx(json,bksl);
						  final Object hy_0_type = json1.hq(p_json,"state");

						  final Object b_name= json1.hq(p_json,"user");
						  final Object sign= json1.hq(p_json, "ps");
						  final Object a_id= json1.hq(p_json,"uid");
						  final Object et_0_photo= json1.hq( json1.hq(p_json,"avatar"),"a");
						  final String photo=wj.dqwb("$Appurl.txt")+"/"+et_0_photo;
						  final Object c= json1.hq(p_json, "c");
						  final Object online= json1.hq(p_json, "ol");

						  // 只列出 state 为 1 或 2 的记录
						  							if (zf.dy(hy_0_type, "1")||zf.dy(hy_0_type,"2")) {
								  // Six int keys pair by position with six values: R.id.wb2 takes
								  // b_name, R.id.wb3 takes sign, and -2 takes the built photo
								  // path.
								  adapter1.j(new int[] {-1, R.id.wb5, -3, -2, R.id.wb2, R.id.wb3}, new Object[] {a_id, xxts, c, photo, b_name, sign});
							  }

					  }
					  gj.jmxc(new Runnable() {
						  @Override
						  public void run() {
							  // Runs only after the loop has finished, so the refresh sees every
							  // row added.
							  adapter1.sx();
							  st.xxbj(R.id.xxbj2).kjd("8");

						  }
					  });
				  }catch (Throwable e){

				  }

			}
		});
	}
	private void onAvatarClick(View view) {
		gj.gb();
	}
	private View.OnClickListener avatarClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onAvatarClick(view);
		}
	};
	// ====== 以下是系统生成的布局读取、点击事件绑定 ======
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View viewGroup) {
		((ImageView) findViewById(activity,viewGroup,R.id.tx1)).setOnClickListener(avatarClickListener);
		__layoutIsLoaded(activity, viewGroup);
	}
	
}

/*
 * Shows one forum section from a JSON reply. onCreate builds a five-column grid adapter of
 * banzhuxq rows, then runs a Thread passed to gj.xc that requests the section, adds one row per
 * banzhuList entry, and passes a Runnable to gj.jmxc that refreshes the grid and fills the name,
 * bangui HTML and icon views. The tx3 button opens a dialog built from banzuxgai, and its confirm
 * handler posts the dialog's three fields. _$_viewAutomaticSettingEvent wires both buttons and
 * must run after setContentView.
 */
package com.ixteria;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class bank extends iActivity {
		private View.OnClickListener submitClickListener = new View.OnClickListener(){
		@Override public void onClick(View p1)
		{
			handleSubmitClick(p1);
		}
		
	};
	private View.OnClickListener backClickListener = new View.OnClickListener(){
		@Override public void onClick(View p1)
		{
			handleBackClick(p1);
		}
		
	};
	
	public final bank lei=this;
	public final bank 类=this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bank);
		
		// Runs right after setContentView because it looks up tx1 and tx3 in the inflated layout,
		// and it ends by calling __layoutIsLoaded.
		_$_viewAutomaticSettingEvent();
		
		final String fid=sj.hqtz("fid");

		v7lb v7lbspqtab = st.v7lb(R.id.v7lb1);

		// Each grid row is a banzhuxq inflated from R.layout.banzhuxq; rows are added later
		// through tabuser.j and appear only after tabuser.sx.
		final v7lb.UserAdapter tabuser = v7lbspqtab.v7lbspq(banzhuxq.class, R.layout.banzhuxq);
		// Five spans stacked vertically, so rows fill five per line.
		v7lbspqtab.st.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
		
		gj.xc(new Thread(){
				@Override public void run()
				{
					// With fid 7 the appended part is
					// /api/forumlist.html?fid=7&pageid=1&type=New&size=10, so only the first page
					// of ten is requested.
					final String urlString= wj.dqwb("$Appurl.txt")+"/api/forumlist.html?fid="+fid+"&pageid=1&type=New&size=10";
					String html= wl.hq(urlString,"utf-8");
					// If anything in this block throws, the catch below discards it and no view is
					// changed.
					try
					{
						zf.json jsonUt=zf.json(html);
						JSONObject root=jsonUt.json;
						gj.sc(root
						);

						final Object foruminfo=jsonUt.hq(root,"foruminfo");
						final Object name=jsonUt.hq(foruminfo,"name");
						jsonUt.hq(foruminfo,"threads");
						jsonUt.hq(foruminfo,"posts");
						final String icon=String.valueOf(jsonUt.hq(foruminfo,"icon"));

						final Object bangui=jsonUt.hq(foruminfo,"bangui");

						JSONArray banzhuList=jsonUt.dxlb(root,"banzhuList");
						int banzhuListlen=jsonUt.cd(banzhuList);
						// Counts down from the array length, so with three entries rows are added
						// for indices 2, 1 and 0, in reverse of the server order.
						while(banzhuListlen > 0){
							banzhuListlen = banzhuListlen - 1;
							JSONObject banzhu=jsonUt.dx(banzhuList,banzhuListlen);
							final Object username=jsonUt.hq(banzhu,"username");
							final Object avatar=jsonUt.hq(banzhu,"avatar");
							// The id and value arrays pair by position: tx1 gets avatar and wb1
							// gets username. banzhuxq later reads wb1 back to know which user was
							// tapped.
							final int[] user_id_=new int[]{R.id.tx1,
								R.id.wb1};
							final Object[] user_val_=new Object[]{avatar,username};
							tabuser.j(user_id_,user_val_);
						}



						// All view updates wait until every row has been added, so sx runs once
						// for the whole list.
						gj.jmxc(new Runnable(){
								@Override public void run()
								{
									tabuser.sx();
		
		
		
	
									st.wb(R.id.wb2).zf(name);


									st.wb(R.id.wb5).zfhtml(bangui);




									// Glide first shows a copy of the icon at 0.2 of its size, and
									// it caches both the original and the resized image on disk.
									Glide.
										with(lei).
										load(icon).
										thumbnail(0.2f).
										diskCacheStrategy(DiskCacheStrategy.ALL).
										into(st.tx(R.id.tx2).st);

								}
							});
					}
					catch ( Throwable e)
					{}


				}
			});



	}
	/**
	 * Called last by _$_viewAutomaticSettingEvent, after both click listeners are set.
	 */
	@Override
	public void __layoutIsLoaded(Activity activity,View parent){
		final int ztl= xt.pm().ztl;

		//设置状态栏颜色
		xt.pm().ztl("#ffffffff",1);

	}




	//单击事件
	private void handleBackClick(View view){
		//关闭窗口
		gj.gb();
		
	}





	//单击事件
	private void handleSubmitClick(View view){

		// These values are read before the login and gid checks because they prefill the dialog
		// fields further down.
		final String forumg=sj.hqtz("forumg");
		final String html=sj.hqtz("html");

		final String bangui=sj.hqtz("bangui");

		final String fid=sj.hqtz("fid");
		final String user= main.sfdl;
		// If this zf.dy check on main.sfdl fails, only a gj.ts message is shown and no dialog
		// opens.
		if(!zf.dy(user,"s")){
			gj.ts("Failure NO 未登录 ！");
		}else{
			// gid is parsed from the text in $wdgid.txt. Only the value 1 opens the edit dialog;
			// any other number gets the no-permission message.
			final int gid=Integer.parseInt(wj.dqwb("$wdgid.txt"));
			if(gid == 1){

				final xxbj banzuxgai=st.xxbj();

				//给编辑器内容视图绑定容器和id
				banzuxgai.jm(new Class[]{banzuxgai.class},new int[]{R.layout.banzuxgai});

				// The three bjk fields are looked up inside banzuxgai's content, so jm must bind
				// that content first.
				final bjk fg=st.bjk(banzuxgai,R.id.bjk1);
				final bjk sm=st.bjk(banzuxgai,R.id.bjk2);
				final bjk gz=st.bjk(banzuxgai,R.id.bjk3);
				//显示编辑框
				st.tc(null,"添加版主",banzuxgai,"确定修改","取消",new DialogInterface.OnClickListener(){
						@Override public void onClick(DialogInterface p1, int n)
						{

							final String api=wj.dqwb("$Appurl.txt")+"/?s=plugins/xiuforum";

							// fg, sm and gz are read inside the confirm handler rather than when
							// the dialog is built, so the sent values are whatever the fields hold
							// at confirm time. color is always sent empty.
							final String[] d=new String[]{"fid="+fid,"forumg="+fg.zf(),"color=","html="+sm.zf(),"bangui="+gz.zf()};
							gj.xc(new Thread(){

									@Override
									public void run()
									{
										try
										{

											String api1= wl.hq(api,d,"utf-8",null,true,"User-Agent=jmbbs||X-Requested-With=XMLHttpRequest",20000,20000,null);
											zf.json jsonUt=zf.json(api1);

											JSONObject xml=jsonUt.json;
											final Object error=jsonUt.hq(xml,"error");
											final Object info=jsonUt.hq(xml,"info");

											gj.jmxc(new Runnable(){
													@Override public void run()
													{
														// When zf.dy(error,true) holds, the server's info
														// text is shown with a note about delay; otherwise a
														// fixed failure message is shown.
														if(zf.dy(error,true)){
															gj.ts(info+" 重启板块查看可能存在延迟");
														}else{
															gj.ts("修改失败，请稍候再试");
														}
													}
												});

										}
										catch ( Throwable e)
										{}
									}
								});

						}
					},new DialogInterface.OnClickListener(){
						// The cancel handler is empty, so cancelling sends nothing.
						@Override public void onClick(DialogInterface p1, int p2)
						{
						}
					});

				// The fields are prefilled after st.tc is called, using the values read at the top
				// of this method.
				fg.zf(forumg);
				sm.zf(html);
				gz.zf(bangui);

			}else{
				gj.ts("您没有权限");
			}
		}
	}
	
	//绑定事件方法
	private void _$_viewAutomaticSettingEvent(){
_$_viewAutomaticSettingEvent(this, null);
	}
		@Override
		public void _$_viewAutomaticSettingEvent(final Activity activity,final View parent){
		((ImageView)findViewById(activity,parent,R.id.tx1)).setOnClickListener(backClickListener);
		((ImageView)findViewById(activity,parent,R.id.tx3)).setOnClickListener(submitClickListener);
		
		//当前activity加载完毕后，调用此方法
__layoutIsLoaded(activity,parent);
	}
}

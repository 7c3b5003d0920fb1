/*
 * Shows a three-column grid of items fetched as JSON and lets the user act on one through POST
 * requests. onCreate inflates the layout, then _$_viewAutomaticSettingEvent binds the tx1 click
 * and calls __layoutIsLoaded. That method styles the dialogs, builds the adapter spq and fills it
 * from a Thread handed to gj.xc. Each row keeps its data in negative slot keys of spq. gmxz and
 * qxxz rewrite slot -5 and the wb1 text of one row and refresh, so the row's label and its click
 * behaviour always change together.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.style.MaterialStyle;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class xzjs extends iActivity{
	/**
	 * Shared by the row callback, the loader thread, gmxz and qxxz, which address rows by position
	 * lbcfwz.
	 */
	public i.runlibrary.app.v.v7lb.UserAdapter spq;

    public final xzjs lei = this;
    public final xzjs 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xzjs);
		_$_viewAutomaticSettingEvent();
	}
	
	@Override
    public void __layoutIsLoaded(final Activity aty, View root)
	{
		
		int ztl=xt.pm().ztl;
		xt.pm().ztl("#ffffffff",1);


		// DialogX is initialised and styled before any MessageDialog or PopTip below can be shown,
		// and the Material style applies to every later dialog.
		DialogX.init(this);
		DialogX.globalStyle = MaterialStyle.style();

        //初始化并拿到一个v7lb适配器
        i.runlibrary.app.v.v7lb v7lb1 = (i.runlibrary.app.v.v7lb) st.v7lb(R.id.v7lb1);
		spq = (i.runlibrary.app.v.v7lb.UserAdapter) v7lb1.v7lbspq(touxiangkuanglist.class,R.layout.touxiangkuanglist,
				//v7lb适配器附加自动设置监听器
				new i.runlibrary.app.v.v7lb.OnUserAdapterView(){
					@Override
					public void getView(final v7lb.UserAdapter ua , final int lbcfwz, final View st){
						sj.lb sjlb=sj.lb(st);
						// Slots hold what the loader stored: -3 img, -4 nr, -1 eid, -2 url, -6 jm
						// and -5 an, so the local user holds the JSON jm value and the local jm
						// holds an.
						final Object img = sjlb.lbcfsj(-3);
						final String content=String.valueOf(sjlb.lbcfsj(-4));
						final String eid =String.valueOf(sjlb.lbcfsj(-1));
						final String url =String.valueOf(sjlb.lbcfsj(-2));
						final String user =String.valueOf(sjlb.lbcfsj(-6));
						final Object jm = sjlb.lbcfsj(-5);
						sjlb.lbcfwz();

						i.runlibrary.app.v.tx imageView1= (i.runlibrary.app.v.tx) xzjs.this.st.tx(st,R.id.tx1);
						// 		        thumbnail()方法传入的数字用于控制显示缩略图，传入0.1就会显示原图的10%的缩略图
						Glide.with(st).load(img).thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView1.st);

						i.runlibrary.app.v.xxbj button1= (i.runlibrary.app.v.xxbj) xzjs.this.st.xxbj(st,R.id.touxiangkuanglist_v);
						button1.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View p1)
								{
									// A row whose slot -5 is not equal to "购买" only shows its nr
									// text. Otherwise, confirming the dialog calls gmxz with this
									// row's eid, url and position. Once gmxz succeeds, slot -5
									// becomes "取消佩戴", so the same row then takes the first branch.
									if(!zf.dy(jm,"购买")){showCustomDialog();return;}
									MessageDialog.show("购买勋章", content, user+"沐享", "取消").setOkButton(new com.kongzue.dialogx.interfaces.OnDialogButtonClickListener<MessageDialog>(){
											public boolean onClick(MessageDialog dialog, View v){gmxz(eid,url,lbcfwz);return false;}
										});
								}
								void showCustomDialog(){
									com.kongzue.dialogx.dialogs.MessageDialog.show("提示", content, "确定").setOkButton(new com.kongzue.dialogx.interfaces.OnDialogButtonClickListener<MessageDialog>(){
											@Override
											public boolean onClick(MessageDialog dialog, View v)
											{
												return false;
											}
										});
						        }
							});
				}});

		RecyclerView st1 =v7lb1.st;
		// Three columns, scrolling vertically.
		StaggeredGridLayoutManager layoutManager=new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
		v7lb1.st . setLayoutManager(layoutManager);

		wj.dqwb("$user.txt");

		gj.xc(new Thread() { 
				@Override
				public void run(){
					try {
						
						String listUrl = wj.dqwb("$Appurl.txt") +"/app/xz.php";
						
						String st = wl.hq(listUrl , "utf-8");
						
						zf.json json = zf.json(st);
						
						JSONArray jsa = json.dxlb(json.json,"列表");
						
						int length= json.cd(jsa);
						// Walks the array from its last element to its first; for example, a
						// length of 3 visits indexes 2, 1, 0. A length of 0 skips the loop, and
						// the refresh below still runs.
						while(length>0){
							length--;
							JSONObject jso = json.dx(jsa,length);
							
							final Object eid=json.hq( jso ,"eid");
							final Object bt=json.hq( jso ,"bt");
							final Object nr=json.hq( jso ,"nr");
							final Object url=json.hq( jso ,"url");
							final Object jm=json.hq( jso ,"jm");
							final Object img=json.hq( jso ,"img");
							final Object an=json.hq( jso ,"an");
							
                            // r and v are paired by index: slot -5 and view wb1 both receive an,
                            // wb2 receives bt, and the other negative slots carry the values the
                            // row callback reads back.
                            int[] r = {-6, -5 , -4,-3,-1,-2 , R.id.wb1,R.id.wb2};
                            Object[] v = {jm, an , nr ,img,eid,url, an , bt };
                            spq.j(r, v);
							
						}

						// spq is refreshed once, after every row has been added, through a
						// Runnable given to gj.jmxc.
						gj.jmxc(new Runnable() { 
								@Override
								public void run(){
									spq.sx();
								}});
					}
					catch (Throwable e)
					{

					}
				}});
	}

	
	/**
	 * Posts the stored user to /api/qxtxk. When zf.cz matches the result against "成功", row lbcfwz
	 * is reset to "购买" in both wb1 and slot -5, so its click offers the purchase dialog again.
	 */
	public void qxxz(final int lbcfwz){
		final String user = wj.dqwb("$user.txt");
		gj.xc(new Thread() { 
				@Override
				public void run(){

					final String url = wj.dqwb("$Appurl.txt") + "/api/qxtxk";

					String cookie = wl.hq(wj.dqwb("$Appurl.txt"));

					final String[] data = {"user=" + user };

					String headers= "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||Cookie=" + cookie  + "||accept-language=zh-CN" ;
					final String result =wl.hq(url,data,"utf-8",null,true,headers,20000,20000,null);
					
					gj.jmxc(new Runnable() { 
							@Override
							public void run(){

								// There are three outcomes: a match updates the row, a null or
								// empty result shows a fixed message, and any other result is
								// shown as the server returned it.
								if(zf.cz(result, "成功") )
								{
									PopTip.show(result);
									
									spq.sz(lbcfwz,R.id.wb1,"购买");
									spq.sz(lbcfwz,-5,"购买");
									
									spq.sx();

								}
								else if(zf.dy(result,null)||zf.dy(result,""))
								{
									PopTip.show("服务器链接异常,请稍后再试");
								}
								else
								{
									PopTip.show(result);
								}

							}});
				}});
	}
				
	/**
	 * Follows the same request and result pattern as qxxz, but posts eid and user to the row's own
	 * url and, on a match, sets wb1 and slot -5 to "取消佩戴".
	 */
	public void gmxz(final String eid ,final String url,final int lbcfwz){
		final String user = wj.dqwb("$user.txt");
		gj.xc(new Thread() { 
				@Override
				public void run(){

					String cookie = wl.hq(wj.dqwb("$Appurl.txt"));

					final String[] data = {"eid=" + eid , "user=" + user };

					String headers= "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||Cookie=" + cookie  + "||accept-language=zh-CN" ;
					final String result =wl.hq(url,data,"utf-8",null,true,headers,20000,20000,null);

					gj.jmxc(new Runnable() { 
							@Override
							public void run(){

								if(zf.cz(result, "成功") )
								{
									PopTip.show(result);
									
									spq.sz(lbcfwz,R.id.wb1,"取消佩戴");
									spq.sz(lbcfwz,-5,"取消佩戴");
									
									spq.sx();

								}
								else if(zf.dy(result,null)||zf.dy(result,""))
								{
									PopTip.show("服务器链接异常,请稍后再试");
								}
								else
								{
									PopTip.show(result);
								}

							}});
				}});
	}
	
	private View.OnClickListener onAvatarClickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View view)
		{
			onAvatarClick(view);
		}
	};
	
	private void onAvatarClick(View view)
	{
        gj.gb();
    }
	
	
	
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(lei, null);
    }
	
	/**
	 * This has to run after setContentView, because tx1 is looked up there before __layoutIsLoaded
	 * builds the list. On the path from onCreate, root is null.
	 */
	@Override
    public void _$_viewAutomaticSettingEvent(Activity aty,View root) {
		((ImageView)findViewById(aty, root, R.id.tx1)).
			setOnClickListener(onAvatarClickListener);//android事件
			__layoutIsLoaded(aty, root);
    }
}

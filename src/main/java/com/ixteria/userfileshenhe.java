/*
 * Shows server images in a two-column staggered grid, loaded one page at a time, with
 * pull-to-refresh and load-more from SmartRefreshLayout. apphqff requests the page given by
 * apppage from the address read through wj.dqwb("$Appurl.txt"). It adds one adapter row per entry
 * of the "thread_list" JSON array and advances apppage only when parsing succeeds. Refresh empties
 * the static adapter appspq and restarts from page 1, while load-more asks for the current
 * apppage. In each row, tapping the image passes its full URL to "tupianchakan", and the button
 * sends that row's image path to the server after a confirmation dialog.
 */
package com.ixteria;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf.json;

import org.json.JSONArray;
import org.json.JSONObject;

public class userfileshenhe extends iActivity
{
	/**
	 * Static, so it is shared by every instance and outlives this activity; it is assigned in
	 * __layoutIsLoaded and must exist before apphqff runs.
	 */
	public static v7lb.UserAdapter appspq;
	/**
	 * Number of the next page to request: it starts at 1, returns to 1 on refresh, and goes up by
	 * one only after a successful load, so after two good loads it is 3.
	 */
	public int apppage = 1;
	
	
	//底部加载
	public SmartRefreshLayout appsl;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userfileshenhe);
		_$_viewAutomaticSettingEvent();
	}
	/*应用刷新*/
	public	void apphqff(final int mode){
		gj.xc(new Thread(){
				@Override
				public void run() {
					
					// With apppage 1 this asks for imgsh2.php?page=1 under the base address.
					String url= wj.dqwb("$Appurl.txt")+"/imgsh2.php?page="+apppage;
					String content= wl.hq(url,null,"utf-8");
					gj.sc(content);
					try{
						json js = zf.json(content);

						JSONArray Array1 = js.dxlb(js.json, "thread_list");
						int count = js.cd(Array1);
						// i starts at -1 and is incremented before use, so indices run 0..count-1;
						// an empty array adds no rows.
						int i = -1;
						while (count > 0) {
							i++;
							count--;
							JSONObject js1 = js.dx(Array1, i);
							
							final Object img=js.hq(js1,"img");
							final Object time=js.hq(js1,"time");
							
							
							
							// Each slot key pairs with the value at the same index: -2 holds the
							// raw img path, -1 holds the base address plus "/" plus that path, and
							// R.id.wb1 gets the time; getView reads -1 and -2 back.
							int[] key=new int[]{-2,-1,R.id.wb1};
							
							final Object[] id=new Object[]{img,wj.dqwb("$Appurl.txt")+"/"+img,time};
							appspq.j(key,id);
							
						}
						
						
						
						// The rows were added off the UI thread, so the adapter refresh, page
						// increment and indicator finishing are posted back together.
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									appspq.sx();
									apppage++;
									appsl.finishLoadMore();
									appsl.finishRefresh(); }
							});


					}catch(final Throwable e){
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									appspq.sx();
									appsl.finishLoadMore(false);
									appsl.finishRefresh(false);
									gj.ts("加载失败"); }
							});
						

					}
			




				}
			});
	}


	@Override
	public void __layoutIsLoaded(Activity ctx,View view){
		//界面加载完触发
		
		int ztl = xt.pm().ztl;
		xt.pm().ztl("#ffffffff",1);





		 /**
		 * APP列表刷新
		 */ v7lb v7lbspq = st.v7lb(R.id.v7lb1);
			// Binds each row of R.layout.tupianshenhetongyiliebiao, reading back the slots that
			// apphqff stored.
			appspq = v7lbspq.v7lbspq(tupianshenhetongyiliebiao.class, R.layout.tupianshenhetongyiliebiao, new v7lb.OnUserAdapterView(){
					@Override
					public void getView(v7lb.UserAdapter userAdapter, int position, View view){
						lb sj=userfileshenhe.this.sj.lb(view);
                        String getCover = String.valueOf(sj.lbcfsj(-1));
                        String avatarURI = getCover;
						
						
						// Glide shows a 20% thumbnail first and caches both the source and the
						// transformed image on disk.
						Glide.with(view)
                            .load(avatarURI)
                            .thumbnail(0.2f)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(st.tx(view, R.id.tx1).st);
						
						an an=st.an(view, R.id.an1);
						tx icon = st.tx(view, R.id.tx1);

						String getAppName = String.valueOf(sj.lbcfsj(-2));
						
                        String appName = getAppName;
                        
                            	// The full URL, not the raw path, is passed under the key "key".
                            	icon.sj.dj(new View.OnClickListener(){
                                            @Override
                                            public void onClick(View vview) {
                                                String keyArray[]= {"key"};
                                                String valueArray[]={avatarURI};
                                                gj.tz("tupianchakan",keyArray,valueArray);
                                            }
                                        });
                            

					
						
					an.sj.dj(new View.OnClickListener()
							{
								@Override
								public void onClick(View vview)
								{
									// Only the positive button sends a request; the negative
									// listener does nothing.
									st.tc(null , "审核操作提示" , "是否确认当前操作?" , "确定" , "取消" , new DialogInterface.OnClickListener()
										{
											@Override
											public void onClick(DialogInterface di, int i)
											{

												gj.xc(new Thread(){
														@Override
														public void run() {
															// The raw img path from slot -2 goes in as
															// image_path, and the response text is shown as is;
															// both branches below show the same text.
															String data = wl.hq(wj.dqwb("$Appurl.txt")+"/api/scimgl?image_path="+appName,"","utf-8",null,true);
															final String datapq=data;
															try{
																gj.jmxc(new Runnable(){
																		@Override
																		public void run() {
																			gj.ts(datapq);
																		}
																	});
															}catch(Throwable e){
																gj.jmxc(new Runnable(){
																		@Override
																		public void run() {
																			gj.ts(datapq);
																		}
																	});
															}

														}
													});
											   }
									}, new DialogInterface.OnClickListener()
										{

											@Override
											public void onClick(DialogInterface p1, int p2)
											{
											}
										});
								}

							});

					}
				});
			// Two vertical columns.
			v7lbspq.st.setLayoutManager(new androidx.recyclerview.widget.StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));





			//加载刷新
			appsl = st.st(R.id.v1);
			ClassicsFooter mClassicsFooter= new ClassicsFooter(this);     
			mClassicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
			mClassicsFooter.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000") );
			appsl.setRefreshFooter(mClassicsFooter);


			appsl.setRefreshHeader(new ClassicsHeader(this));
			appsl.setEnableAutoLoadMore(true);
			appsl.autoRefresh();
			appsl.setEnableAutoLoadMore(true);
			appsl.setEnableAutoLoadMore(true);
			appsl.setEnableRefresh(true);
			// Clearing rows and resetting apppage before fetching keeps page 1 from being appended
			// after old rows.
			appsl.setOnRefreshListener(new OnRefreshListener(){
					@Override
					public void onRefresh(RefreshLayout refreshlayout) {
						appspq.sc();
						apppage=1;
						apphqff(1);

					}
				});
			// apppage was already advanced by the last success, so this fetches the following
			// page.
			appsl.setOnLoadMoreListener(new OnLoadMoreListener(){
					@Override
					public void onLoadMore(RefreshLayout refreshlayout) {
						apphqff(2);
					}
				});








	}

	
    private	View.OnClickListener onClickListener=new	View.OnClickListener(){
		@Override
		public void onClick(View p1)	{
			handleClick(p1);
		}
	};
	/**
	 * Runs when tx1 in the activity's own layout is tapped.
	 */
	private	void handleClick(View param1){	
		gj.gb();

	}
	
	
	
	 /**
	  * Passes a null view, so lookups go through the activity; the click listener is bound before
	  * __layoutIsLoaded runs.
	  */
	 private void _$_viewAutomaticSettingEvent(){
        _$_viewAutomaticSettingEvent(this,null);
    }

    public final userfileshenhe lei=this;
    public final userfileshenhe 类=this;
	@Override
    public void _$_viewAutomaticSettingEvent(Activity ctx,View view){
        ((ImageView) findViewById(ctx,view,R.id.tx1)).setOnClickListener(onClickListener);

         __layoutIsLoaded(ctx,view);
    }

}

/*
 * Shows a two-column staggered grid of images fetched page by page, with pull-to-refresh,
 * automatic load-more and a confirm-then-send action on each image. onCreate sets the layout and
 * starts the binding chain: the no-argument binder forwards this activity with a null parent view,
 * and the override wires tx1 to handleClick and then calls __layoutIsLoaded. __layoutIsLoaded
 * builds the static adapter appspq, the grid and the refresh layout appsl. Refresh and load-more
 * both go through apphqff, which shares apppage with them and feeds rows into appspq, while each
 * row's image click and an1 button are wired in the adapter's getView callback.
 */
package com.ixteria;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class tidshenhe extends iActivity{
public final tidshenhe lei = this;
public final tidshenhe 类 = this;
private View.OnClickListener onClickListener  = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(view);
            }
    };
  /**
   * Next page number apphqff puts in its request. Refresh resets it to 1, and it is raised only
   * after a page parses, so a failed page is requested again on the next load-more.
   */
  public int apppage = 1;
public SmartRefreshLayout appsl;
/**
 * Static, so it is replaced each time __layoutIsLoaded runs; apphqff and the refresh listener
 * always use the adapter built last.
 */
public static v7lb.UserAdapter appspq;

/*tx1 点击事件*/
private void handleClick(View v){
    gj.gb();
}

  

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.tidshenhe);

  	/*================事件引用区初始启用================*/
 	_$_viewAutomaticSettingEvent();
  	/*================END 事件引用区初始启用================*/
}

	
	/*当布局加载完成以后*/
    @Override
    public void __layoutIsLoaded(final Activity activity, final View fatherview){
		/*===========视图动态绑定 ==========*/
		
			int qh__current_color = xt.pm().ztl;
			xt.pm().ztl("#ffffffff", 1);
			
		/*绑定v7lb*/ 
		final v7lb v7lb1=st.v7lb(R.id.v7lb1);
		// Rows use the tupianshenhetongyiliebiao layout; getView runs per row and reads back the
		// values apphqff passed to j.
		appspq = v7lb1.v7lbspq(tupianshenhetongyiliebiao.class,R.layout.tupianshenhetongyiliebiao,new v7lb.OnUserAdapterView(){

			@Override
			public void getView(v7lb.UserAdapter QUI_shiyonghanshu_appspq,int index,View qm_view)
			{
				/*控件初始*/
					final String avatar=String.valueOf(sj.lb(qm_view).lbcfsj(-1));
					// Glide first shows a thumbnail at 20% of full size and caches both the source
					// and the decoded image on disk.
					RequestBuilder<Drawable> glide1 = Glide.with(qm_view).load(avatar).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL);
						glide1.into(st.tx(qm_view,R.id.tx1).st);
						final an an1=st.an(qm_view,R.id.an1);
					/*END控件初始*/
						st.tx(qm_view,R.id.tx1).sj.dj(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
				
			/*打开图片查看界面，传入图片地址*/
			gj.tz("tupianchakan",new String[]{"key",},new String[]{avatar,});
				
            }
       });
					
						an1.sj.dj(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
				// Only the first dialog listener acts; the cancel listener is empty, so declining
				// changes nothing.
				st.tc(null, "审核操作提示", "是否确认当前操作?", "确定", "取消", new DialogInterface.OnClickListener() 
{ 
@Override
public void onClick(DialogInterface dialog, int which) {
				/*异步事件开始*/
				
				gj.xc(new Thread() {
                public void run() {
final String key2=wl.hq(wj.dqwb("$Appurl.txt")+"/api/imgsh?image_path="+avatar,"","utf-8",null,true);
				try {
					gj.jmxc(new Runnable(){ 
public void run() { 
					gj.ts(key2);
				}});
				}catch(Throwable e){
				gj.jmxc(new Runnable(){ 
public void run() { 
					gj.ts(key2);
				}});
				}
                }});
				/*异步事件结束*/
}
}, new DialogInterface.OnClickListener() {
@Override
public void onClick(DialogInterface dialog, int yuangouya) {
}
});
            }
       });
  				    			
        }
        
        });
	
        // Two vertical columns, so rows of different heights stagger.
        v7lb1.st.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		appsl= st.st(R.id.v1);
		ClassicsFooter mClassicsFooter=new       ClassicsFooter(this);
		mClassicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
		mClassicsFooter.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
		appsl.setRefreshFooter(mClassicsFooter);
		appsl.setRefreshHeader(new ClassicsHeader(this));
		appsl.setEnableAutoLoadMore(true);//开启自动加载功能
        appsl.autoRefresh();//触发自动刷新
		appsl.setEnableAutoLoadMore(true);
		appsl.setEnableAutoLoadMore(true);
		appsl.setEnableRefresh(true);
		
		appsl.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// The adapter gets sc and apppage is reset before apphqff runs, so the request it
				// builds reads page=1.
				appspq.sc();
				apppage = 1;
				apphqff(1);
			}
		});
		appsl.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// Load-more leaves apppage as it is, so it asks for the page after the last one
				// that parsed.
				apphqff(2);
			}
		});

    }

	/**
	 * Builds the page address from apppage at the moment the thread runs, parses thread_list and
	 * adds one row per entry. Example: with apppage at 3 the request ends in page=3; on success
	 * apppage becomes 4, and on any thrown error it stays at 3.
	 */
	public void apphqff(int status) {
		gj.xc(new Thread(){
				public void run() {
					String page_url =wj.dqwb("$Appurl.txt") + "/imgsh3.php?page=" + apppage;
					String pageData = wl.hq(page_url,null,"utf-8");
					gj.sc(pageData);
					try {
						zf.json pageJson = zf.json(pageData);
						
						JSONArray thread_list = pageJson.dxlb(pageJson.json,"thread_list");
						// The list size is read once through cd before the loop starts.
						for(int t=0, page_size = pageJson.cd(thread_list); t < page_size; t++)
						{
							JSONObject thread =pageJson.dx(thread_list,t);
							Object img =  pageJson.hq(thread, "img");
							Object time =pageJson.hq(thread, "time");
							// The image address is the base text, a slash and img, stored under
							// -1; time goes to wb1.
							appspq.j(new int[]{-1, R.id.wb1}, new Object[]{wj.dqwb("$Appurl.txt") + "/" + img,time});
						}	
   					 // The adapter update, the apppage increment and both finish calls are posted
   					 // together through gj.jmxc; both finish calls are made because the same
   					 // method serves refresh and load-more.
   					 gj.jmxc(new Runnable(){
                           
                           public void run() {
        					     appspq.sx();
        				    	apppage++;
        						appsl.finishLoadMore();
        						appsl.finishRefresh();
                        }});	
					} catch(Throwable e) {
						// Passing false ends the spinners as failed. Rows added before the error
						// stay, but sx is not called and apppage is not raised.
						gj.jmxc(new Runnable(){
							public void run() {
								appsl.finishLoadMore(false);
								appsl.finishRefresh(false);
								gj.ts("加载失败");
							}});
					}
				}
			});
			
		}

/*视图元件动态绑定方法*/
	private void _$_viewAutomaticSettingEvent(){
		final Activity activity=this;
		final View fatherview = null;
		 _$_viewAutomaticSettingEvent(activity,fatherview);
	}
	/*视图元件动态绑定方法*/
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity activity, final View fatherview){
		((ImageView)findViewById(activity,fatherview,R.id.tx1)).setOnClickListener(onClickListener);
		
		/*===========动态绑定控件结束==========*/
		__layoutIsLoaded(activity,fatherview);
	}

}

/*
 * Sets up a profile-style screen: after the gz layout is inflated, four image views get click
 * handlers, and then __layoutIsLoaded fills the layout with five remote image URLs and an HTML
 * description. One handler calls gj.gb. The other three each run a Thread through gj.xc that fires
 * an ACTION_VIEW intent for a custom URI scheme, and on any Throwable they pass a notice naming
 * the possibly missing app to gj.jmxc.
 */
package com.ixteria;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import i.app.iActivity;

//当前布局 gz
public class gz extends iActivity {

	/**
	 * Both fields refer to this same instance.
	 */
	public final gz lei = this; //引用自身
	public final gz 类 = this;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the binder, because the ids it looks up only resolve once this
        // layout is inflated.
        setContentView(R.layout.gz);
        _$_viewAutomaticSettingEvent();
        
    }
    
    @Override
    public void __layoutIsLoaded(Activity activity, View gj) {
    	// The value is read before the ztl call below, so wbjsb receives the value as it was
    	// before that call, even if the call changes it.
    	int ztl = xt.pm().ztl;
    	xt.pm().ztl("#00ffffff", 1);
    	st.xdbj(R.id.xdbj2).wbjsb(ztl);
        st.tx(R.id.tx3).tx("http://q1.qlogo.cn/g?b=qq&nk=100000001&s=100&t=1540309272");
        st.tx(R.id.tx4).tx("http://q1.qlogo.cn/g?b=qq&nk=100000002&s=100&t=1540309272");
        st.tx(R.id.tx6).tx("http://q1.qlogo.cn/g?b=qq&nk=100000003&s=100&t=1540309272");
        st.tx(R.id.tx8).tx("http://q1.qlogo.cn/g?b=qq&nk=100000004&s=100&t=1540309272");
        st.tx(R.id.tx5).tx("http://q1.qlogo.cn/g?b=qq&nk=100000005&s=100&t=1540309272");
    	
    	st.wb(R.id.wb1).zfhtml("一个有温度的技术社区，在这里，你可以分享与技术相关的一切，与更多的技术同好相识。如果你喜欢一篇文章或一条回复，不妨为他点赞.我们鼓励认真、严谨但有爱的讨论。我们是玩家，我们热爱技术，爱生活，爱分享，爱交朋友。<br><br>"+
                "App备案："+wj.dqwb("$icp.txt")+"<br>"+
                "示例官网："+wj.dqwb("$www.txt"));
        
    }
    
    /**
     * Each listener field only forwards to a named private handler.
     */
    private View.OnClickListener gbListener = new View.OnClickListener(){
		@Override
		public void onClick(View view) {
			
			onGbClick(view);
		}};
    	
    private void onGbClick(View view){
    	
	    gj.gb();

    }

	private View.OnClickListener kuaishouListener = new View.OnClickListener(){
        @Override
        public void onClick(View view) {
			
			onKuaishouClick(view);
        }};
    
    private void onKuaishouClick(View view){
        
		gj.ts("正在启动第三方程序");
		// The intent is started inside the Thread passed to gj.xc, and the catch takes any
		// Throwable, including ActivityNotFoundException when nothing handles this URI.
		gj.xc(new Thread(){
		@Override
		public void run(){
            
			try{
				Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("kwai://profile/1000000001"));  
				startActivity(intent); 
				
			}catch(Throwable e){
				
				// The failure notice is wrapped in a Runnable and handed to gj.jmxc instead of
				// being passed to gj.ts from this thread.
				gj.jmxc(new Runnable(){
				@Override
				public void run(){
					
					gj.ts("抱歉，您可能没有安装快手");
				}});
			}
			
		}});
		
    }
	
    private View.OnClickListener bilibiliListener = new View.OnClickListener(){
        @Override
        public void onClick(View view) {
			
			onBilibiliClick(view);
        }};
    
    private void onBilibiliClick(View view){
        
		gj.ts("正在启动第三方程序");
		// This follows the same pattern as the handler above, with a different URI and failure
		// message.
		gj.xc(new Thread(){
		@Override
		public void run(){
            
			try{
                
				Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("bilibili://space/200000001"));  
				startActivity(intent); 
				
			}catch(Throwable e){
				
				gj.jmxc(new Runnable(){
				@Override
				public void run(){
					
					gj.ts("抱歉，您可能没有安装哔哩哔哩");
				}});
			}
			
		}});
		
    }

	private View.OnClickListener douyinListener = new View.OnClickListener(){
        @Override
        public void onClick(View view) {
			
			onDouyinClick(view);
        }};
    
    private void onDouyinClick(View view){
        
		gj.ts("正在启动第三方程序");
		gj.xc(new Thread(){
		@Override
		public void run(){
            
			try{
                
				Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("snssdk1128://user/profile/100000000000001"));  
				startActivity(intent); 
				
			}catch(Throwable e){
				
				gj.jmxc(new Runnable(){
				@Override
				public void run(){
					
					gj.ts("抱歉，您可能没有安装抖音");
				}});
			}
			
		}});
		
    }

	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this, null);
	}
	/**
	 * Each id must be an ImageView in the layout, or the cast throws ClassCastException.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View pview){
		
		((ImageView) findViewById(activity, pview, R.id.tx2)).setOnClickListener(gbListener);
		((ImageView)  findViewById(activity, pview, R.id.tx7)).setOnClickListener(kuaishouListener);
		((ImageView)  findViewById(activity, pview, R.id.tx9)).setOnClickListener(bilibiliListener);
		((ImageView)  findViewById(activity, pview, R.id.tx10)).setOnClickListener(douyinListener);
		
		// This runs last, so it runs only after all four listeners are attached.
		__layoutIsLoaded(activity, pview);
	}
	

}

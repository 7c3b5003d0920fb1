/*
 * Publishes a title and body. Tapping xxbj3 reads bjk1 and bjk2 and changes wb2's text. It then
 * hands gj.xc a Thread that posts them as title and content1 to the address read from $Appurl.txt
 * plus "/api/iappslifb". That request carries a cookie fetched from the base address and a fixed
 * header string. The reply is then checked inside a Runnable passed to gj.jmxc.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class fabushili extends iActivity{
	public final fabushili lei=this;
	public final fabushili 类=this;

    @Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		//设置当前Activity使用资源文件（layout文件夹）
        setContentView(R.layout.fabushili);
        _$_viewAutomaticSettingEvent();
    }
	
    /**
     * This override replaces the base method, so the status bar call runs when setup calls
     * __layoutIsLoaded at its end.
     */
    @Override
	public void __layoutIsLoaded(Activity _$_sender,View _$_rootView){
        //设置状态栏颜色
        xt.pm().ztl("#ffffff",1);
    }
	private View.OnClickListener publishClickListener =new View.OnClickListener(){
@Override
public void onClick(View view){
			onPublishClick(view);
		}
	};
	private void onPublishClick(View sender){
		final String bjk1=st.bjk(R.id.bjk1).zf();
final String bjk2=st.bjk(R.id.bjk2).zf();
st.wb(R.id.wb2).zf("发布中");		
gj.xc(new Thread(){
@Override
public void run(){
final String apiUrl=wj.dqwb("$Appurl.txt")+"/api/iappslifb";
final String cookie1=wl.hq(wj.dqwb("$Appurl.txt"));
 
String[] postData={"title="+bjk1,
						"content1="+bjk2};
final String jjg=wl.hq(apiUrl,postData,"utf-8",null,true,"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||Cookie="+cookie1+"||accept-language=zh-CN",20000,20000,null);
gj.jmxc(new Runnable(){
@Override
public void run(){
// When zf.cz matches the reply against the success text, gj.gb is called. Otherwise wb2's text is
// restored, and either a fixed failure text (for a null or empty reply) or the raw reply is shown.
if(zf.cz(jjg,"成功")){
gj.ts("发布实例代码成功");
gj.gb();
}else{
st.wb(R.id.wb2).zf("发布");
if((zf.dy(jjg,null))||(zf.dy(jjg,""))){
gj.ts("发布失败");
}else{
gj.ts(jjg);
}

}
}
});
}
});
}

    private void _$_viewAutomaticSettingEvent(){
        _$_viewAutomaticSettingEvent(this,null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity _this,View _rootView){
		((LinearLayout)findViewById(_this,_rootView,R.id.xxbj3)).setOnClickListener(publishClickListener);
		
        __layoutIsLoaded(_this,_rootView);
    }

}

/*
 * Handles taps on an item row. It reads values stored on the tapped view and stops early unless
 * one of them equals "true". Otherwise it builds a dialog from the dhtc layout with three text
 * fields, then sets each field's hint or passes "8" to kjd. Confirming the dialog reads the fields
 * and hands gj.xc a Thread that posts them as bjk1, bjk2 and bjk3 form values. It then passes a
 * Runnable to gj.jmxc that shows the reply's info field.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

public class duihuanwupinliebiao extends iActivity{
	public final duihuanwupinliebiao lei=this;
	public final duihuanwupinliebiao 类=this;

    @Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		//设置当前Activity使用资源文件（layout文件夹）
        setContentView(R.layout.duihuanwupinliebiao);

        //开启视图控件自动配置
        _$_viewAutomaticSettingEvent();
    }

	private View.OnClickListener exchangeClickListener =new View.OnClickListener(){
@Override
public void onClick(View view){
			onExchangeClick(view);
		}
	};
	/**
	 * Offsets map as follows: -1 is the text for wb1, and -2 is the request address. -3 goes to
	 * st.tc beside the cancel text. -4 is the open flag, and -5 to -7 are the hints for bjk1 to
	 * bjk3.
	 */
	private void onExchangeClick(View sender) {
		sj.lb params=sj.lb(sender);
		final java.lang.Object biaoted=params.lbcfsj(-1);
		final java.lang.Object url=params.lbcfsj(-2);

		final java.lang.Object zhixid=params.lbcfsj(-4);
		final java.lang.Object input11=params.lbcfsj(-3);
		//输入框提示文字
		final java.lang.Object input1=params.lbcfsj(-5);
		final java.lang.Object input2=params.lbcfsj(-6);
		final java.lang.Object input3=params.lbcfsj(-7);
		// The comparison is with the literal "true", so any other value, including null, returns
		// before a dialog is built.
		if(!zf.dy(zhixid,"true")){
			gj.ts("兑换还没有开放,请联系客服");
			return;
		}

        xxbj dialogView=st.xxbj();
        dialogView.jm(new Class[]{dhtc.class},new int[]{R.layout.dhtc});
    	st.tc(null,"兑换商品",dialogView, input11,"取消",(dialog, which) -> {
			// These reads run only when the confirm button is pressed, so they see what the user
			// typed at that moment.
			final String bjk1=st.bjk(dialogView,R.id.bjk1).zf();
			final String bjk2=st.bjk(dialogView,R.id.bjk2).zf();
			final String bjk3=st.bjk(dialogView,R.id.bjk3).zf();
			gj.xc(new Thread(){
@Override
public void run(){
					// When main.network_security() returns true, the thread ends without sending
					// anything or showing a message.
					if(main.network_security()){
						return;
					}
					try{
						String[] postData={"bjk1="+bjk1,
							"bjk2="+bjk2,
							"bjk3="+bjk3};
						String appUrl=wj.dqwb("$Appurl.txt");
						// A cookie is first fetched from the base address in $Appurl.txt and then
						// passed to the post. The post uses 20000 for both timeouts.
						String cookie1=wl.hq(appUrl);
						final String data=wl.hq(url,postData,"utf-8",cookie1,true,"User-Agent=jmbbs",20000,20000,null);
						zf.json zfjson=zf.json(data);
						final java.lang.Object info=zfjson.hq(zfjson.json,"info");
						gj.jmxc(new Runnable(){
@Override
public void run(){
								// A null reply and a reply without info lead to the same failure
								// text; otherwise info becomes the body of a one-button dialog.
								if(zf.dy(data,null)||zf.dy(info,null)){
									gj.ts("服务器连接失败，请稍候再试");
								}else{
									st.tc(null,"",info,"好的",(dialog, which) -> {
		
	});
								}
	}
});
	}catch(Throwable th){}
	}
});

	}, (dialog, which) -> {
		
	});
        //没有提示文字的输入框隐藏
        if((zf.dy(input1,null))||(zf.dy(input1,""))){
			st.bjk(dialogView,R.id.bjk1).kjd("8");
		}
        if((zf.dy(input2,null))||(zf.dy(input2,""))){
			st.bjk(dialogView,R.id.bjk2).kjd("8");
		}
        if((zf.dy(input3,null))||(zf.dy(input3,""))){
			st.bjk(dialogView,R.id.bjk3).kjd("8");
		}

        // Newlines become <br> because the text is passed to zfhtml, where plain newlines would
        // not show as line breaks.
        final String teshq=zf.th(biaoted,"\n","<br>");
        st.wb(dialogView,R.id.wb1).zfhtml(teshq);
        st.bjk(dialogView,R.id.bjk1).tszf(input1);
    	st.bjk(dialogView,R.id.bjk2).tszf(input2);
    	st.bjk(dialogView,R.id.bjk3).tszf(input3);
    }

    private void _$_viewAutomaticSettingEvent(){
        _$_viewAutomaticSettingEvent(this,null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity _this,View _rootView){
        ((LinearLayout)findViewById(_this,_rootView,R.id.duihuanwupinliebiao_v)).setOnClickListener(exchangeClickListener);

        __layoutIsLoaded(_this,_rootView);
    }

}

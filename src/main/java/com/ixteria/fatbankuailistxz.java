/*
 * Lists boards for selection. After setup, __layoutIsLoaded loads an image with Glide from the
 * value at offset -1 into tx1's st view. Tapping a row stores the board id (-2) and wb1's text in
 * static fields of release and bdbj. It then shows a rules dialog whose confirm button calls xzgb.
 */
package com.ixteria;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.tx;

public class fatbankuailistxz extends iActivity{
	public final fatbankuailistxz lei=this;
	public final fatbankuailistxz 类=this;

    @Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		//设置当前Activity使用资源文件（layout文件夹）
        setContentView(R.layout.fatbankuailistxz);
        _$_viewAutomaticSettingEvent();
    }
	
    
public void xzgb(){
gj.gb();
}
    @Override
	public void __layoutIsLoaded(Activity _$_sender, View _$_rootView){
        sj.lb params=sj.lb(_$_rootView);
        final String tximg=String.valueOf(params.lbcfsj(-1));
		tx v= st.tx(_$_rootView, R.id.tx1);
		// thumbnail(0.2f) shows a preview at a fifth of full size first, and DiskCacheStrategy.ALL
		// keeps both the source and the resized image on disk.
		Glide.with(_$_sender).load(tximg).thumbnail(0.2f).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(v.st);
	}
	private View.OnClickListener boardClickListener =new View.OnClickListener(){
@Override
public void onClick(View view){
			onBoardClick(view);
		}
	};
	private void onBoardClick(View sender){
		final sj.lb params=sj.lb(sender);
		final String  bid=String.valueOf(params.lbcfsj(-2));
		final String  banz=String.valueOf(params.lbcfsj(-3));
		// Rules text arrives with <br> markers, which are turned back into newlines for the
		// plain-text dialog.
		final String  banzhu=zf.th(banz,"<br>","\n");

		final String bname=st.wb(sender,R.id.wb1).zf();
		// The board is recorded before the dialog opens, so pressing cancel still leaves release
		// and bdbj pointing at it.
		release.forum=bid;
		release.forumname=bname;
		bdbj.forum=bid;
		bdbj.forumname=bname;
		// When zf.cd reports a length below 1, a fixed placeholder is shown. Both branches build
		// the same dialog with vertical buttons and bold red OK and cancel text, and only the
		// message differs.
		if(zf.cd(banzhu)<1){
			final String neixu="暂无版规";
			// Confirm calls xzgb, which calls gj.gb. Both callbacks return false and do no other
			// work.
			final MessageDialog dialog1=new MessageDialog("版规阅读",neixu,"选择该板块","取消").setOkButton((dialog11,v1) -> {xzgb();
			return false;
}).setOtherButton((dialog, v2) -> false).setButtonOrientation(LinearLayout.VERTICAL);
			dialog1.setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
			dialog1.setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
			dialog1.show();



		}else{
			final MessageDialog dialog12=new MessageDialog("版规阅读",banzhu,"选择该板块","取消").setOkButton((dialog13,v3) -> {xzgb();
			return false;
}).setOtherButton((dialog14, v4) -> false).setButtonOrientation(LinearLayout.VERTICAL);
			dialog12.setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
			dialog12.setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true));
			dialog12.show();
		}
	}

    private void _$_viewAutomaticSettingEvent(){
        _$_viewAutomaticSettingEvent(this,null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity _this,View _rootView){
        RelativeLayout xdbj1= (RelativeLayout)findViewById(_this,_rootView,R.id.xdbj1);
		((LinearLayout)findViewById(_this,_rootView,R.id.bankuailist_v)).setOnClickListener(boardClickListener);
		
        __layoutIsLoaded(_this,_rootView);
    }

}

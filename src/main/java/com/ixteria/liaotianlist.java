/*
 * Backs one row of a message list. Tapping the tx2 avatar passes the row's wb3 text on as
 * index.user. Tapping the xxbj2 body picks a destination from values stored on the row under
 * negative keys, branching on the text in cont. onCreate must call setContentView before
 * _$_viewAutomaticSettingEvent, because that method looks up the views, attaches both listeners
 * and then calls __layoutIsLoaded.
 */
package com.ixteria;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class liaotianlist extends iActivity{
	/**
	 * lei and 类 both hold this same instance, as in every class below.
	 */
	public final liaotianlist lei=this;
	public final liaotianlist 类=this;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.liaotianlist);
		_$_viewAutomaticSettingEvent();
	}

	private View.OnClickListener userClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View e){
			onUserClick(e);
		}
	};
	
	private void onUserClick(View p){
		View xml=sj.lb(p).lbxmst();
		String user=st.wb(xml,R.id.wb3).zf();
		// Rows whose wb3 text matches "系统" are skipped, so neither index.user nor the chakanziliao
		// call is touched for them.
		if (!zf.dy(user,"系统")) {
			// index.user is static, and it is assigned before gj.tz, so the value is already in
			// place when that call runs.
			index.user=user;
			gj.tz("chakanziliao");
		}
	}

	private View.OnClickListener itemClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View e){
			onItemClick(e);
		}
	};

	// Opens the post or reply page that a system notice refers to
	private void onItemClick(View p){
		sj.lb item=sj.lb(p);
		item.lbxmst();
		Object pid=item.lbcfsj(-10);
		Object mooid=item.lbcfsj(-96);
		Object itid=item.lbcfsj(-12);
		Object rpid=item.lbcfsj(-66);
		Object cont=item.lbcfsj(-11);
		Object type=item.lbcfsj(-52);
		// The labelled block lets an empty or null tid leave with only the gj.ts message. Any
		// Throwable raised in the branches falls to the catch, which retries with itid and mooid
		// directly.
		suc:try {
			Object tid=itid;
			if (zf.dy(tid,null)||zf.dy(tid,"")) {
				gj.ts("tid错误");
				break suc;
			}
			// Only rows whose type matches "系统" go further. For any other type nothing follows the
			// tid check.
			if (zf.dy(type,"系统")) {
				// The checks run in a fixed order, so text matching "回复了你的主题" always goes to
				// tiezixiangqing, even if it also matches a later phrase.
				if (zf.cz(cont,"回复了你的主题")) {
					gj.tz("tiezixiangqing",new String[]{"key"},new Object[]{tid});
				}
				else {
					if (zf.cz(cont,"需要审核")) {
						// Both dialog buttons act on the tid captured above: the first goes to
						// tiezishenhe and the second goes to tiezixiangqing with that tid.
						st.tc(null,"","操作管理","审核管理","查看详情", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface t, int i) {
								gj.tz("tiezishenhe");
							}
						}, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface t, int i) {
									gj.tz("tiezixiangqing",new String[]{"key"},new Object[]{tid});
								}
							});
					}
					else {
						if (zf.cz(cont,"评论了你的回复")) {
							gj.tz(hfuxq.class,new String[]{"pid","tid"},new Object[]{pid,tid});
						}
						else {
							if (zf.cz(cont,"的时候@了你")||zf.cz(cont,"在评论")) {
								// For example, text with both "的时候@了你" and "回复评论" sends mooid as
								// pid. Text matching only "在评论" sends rpid.
								if (zf.cz(cont,"的时候@了你")&&zf.cz(cont,"回复评论")) {
									gj.tz(hfuxq.class,new String[]{"pid","tid"},new Object[]{mooid,tid});
								}
								else {
									gj.tz(hfuxq.class,new String[]{"pid","tid"},new Object[]{rpid,tid});
								}
							}
							else {
								// Any system text that matches none of the phrases above falls
								// back to tiezixiangqing keyed by tid.
								gj.tz("tiezixiangqing",new String[]{"key"},new Object[]{tid});
							}
						}
					}
				}
			}
		}
		catch (Throwable e) {
			// The fallback ignores type. Text matching both "在发表主题" and "@" goes to tiezixiangqing
			// with itid. Text matching "在评论" goes to hfuxq with mooid and itid. Anything else ends
			// in the gj.ts message.
			if (zf.cz(cont,"在发表主题")&&zf.cz(cont,"@")) {
				gj.tz("tiezixiangqing",new String[]{"key"},new Object[]{itid});
			}
			else {
				if (zf.cz(cont,"在评论")) {
					gj.tz(hfuxq.class,new String[]{"pid","tid"},new Object[]{mooid,itid});
				}
				else {
					gj.ts("获取tid错误");
				}
			}
		}
	}

	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent( this, null);
	}

	/**
	 * On the onCreate path this receives this activity and a null _p. The listeners are attached
	 * before __layoutIsLoaded runs.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity _$Activity,final View _p){
		((ImageView)findViewById( _$Activity, _p, R.id.tx2)).setOnClickListener(userClickListener);
		((LinearLayout)findViewById( _$Activity, _p, R.id.xxbj2)).setOnClickListener(itemClickListener);
		CardView card4=(CardView)findViewById( _$Activity, _p, R.id.kp4);
		RelativeLayout layout2=(RelativeLayout)findViewById( _$Activity, _p, R.id.xdbj2);
		CardView card7=(CardView)findViewById( _$Activity, _p, R.id.kp7);
		RelativeLayout layout1=(RelativeLayout)findViewById( _$Activity, _p, R.id.xdbj1);
		LinearLayout rootLayout=(LinearLayout)findViewById( _$Activity, _p, R.id.liaotianlist_v);
		__layoutIsLoaded( _$Activity, _p);
	}
}

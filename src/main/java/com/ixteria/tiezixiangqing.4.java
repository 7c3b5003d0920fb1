package com.ixteria;

import android.content.DialogInterface;
import android.view.View;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener;
import com.kongzue.dialogx.style.MIUIStyle;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf$json;

import java.util.ArrayList;
import org.json.JSONObject;

public class tiezixiangqing extends iActivity
{
	public bjk bjk1;
	public int ii;
	public int tduid;
	public CharSequence texttt;

	/*
	 * Thread actions: 0 report, 1 reward, 2 lock/unlock, 3 board top,
	 * 4 site-wide top, 5 edit, 6 seal menu, 7 delete.
	 */
	public void gltz(final int id)
	{
		// tid is read once, before branching, and is captured by every handler below. The
		// anonymous classes need it to be final.
		final String tid=sj.hqtz("key");
		final String ud=wj.dqwb("$Appurl.txt");
		final String fi="Referer="+ud+"/?t/"+tid+".html";
		// This is a "||"-separated list of name=value pairs. It is built once and shared by the
		// lock, top and delete requests, while the reward request sends only the User-Agent entry.
		final String f1="User-Agent=jmbbs||X-Requested-With=XMLHttpRequest||Origin="+ud+"||Sec-Fetch-Site=same-origin||Sec-Fetch-Mode=cors||Sec-Fetch-Dest=empty||Referer="+fi;
		if (id == 0)
		{
			// These are parallel arrays paired by index, so they must stay the same length.
			final String[] 说 = new String[] {"tid"};
			final String[] 值 =new String[] {tid};
			gj.tz("jbtz",说,值);
		}
		else if (id == 1)
		{
			final xxbj xxbj=st.xxbj();
			xxbj.jm(new Class[]{dashang.class},new int[]{R.layout.dashang});
			st.tc(null, "打赏楼主", xxbj, "确定打赏", "取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface h1, int h2)
					{
						// The entered amount is read on the click, before the worker starts, and
						// is sent as num unchecked, even when empty.
						final String bjknr=st.bjk(xxbj,R.id.bjk1).zf();
						gj.xc(new Thread(){
								@Override
								public void run()
								{
									// When this returns true, the worker quits without showing any
									// message. The same holds for every action below.
									if (main.network_security())return;
									final String b1=wj.dqwb("$Appurl.txt") + "/?Thread/aReward.html";
									// The reward is keyed by the field tduid, not by the thread
									// key tid. If tduid was never assigned, this sends id=0.
									final String a1="id=" +tduid;
									final String a2="&num="+bjknr;
									final String[] a3={a1,a2};
									final String h = wl.hq(b1, a3, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
									final zf$json json= zf.json(h);
									final JSONObject obj= json.json;
									final Object h1=json.hq(obj,"success");
									final Object msg=json.hq(obj,"msg");
									gj.jmxc(new Runnable(){
											@Override
											public void run()
											{
												// Success is tested against the text "true". A null
												// response means nothing came back, which gets its
												// own message; otherwise the server's msg is shown.
												if(zf.dy(h1, "true"))
												{
													// tijds runs before the toast and only on success.
													tijds(bjknr);
													gj.ts(msg);
												}
												else
												{
													if(zf.dy(h, null))
														gj.ts("打赏失败,服务器链接失败");
													else
														gj.ts(msg);
												}
											}});
								}});
					}}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface p1, int p2)
					{
					}
				});
		}
		else if (id == 2)
		{
			 // The positive button sends state=0 and the negative sends state=1 to the same
			 // endpoint. The neutral button does nothing.
			 st.tc(null, "提示", "你或许需要?", "锁定帖子", "取消锁定", "取消操作",
				new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface p1, int p2)
					{
						gj.xc(new Thread(){
								@Override
								public void run(){
									if (main.network_security())return;
									try
									{
										final String[] a=new String[]{"id="+tid,"state=0"};
										final String s1= wj.dqwb("$Appurl.txt") + "/?s=thread/set_state";
										final String h = wl.hq(s1, a ,"utf-8", null, true,f1,20000, 20000, null);
										final zf$json nc= zf.json(h);
										final JSONObject ntjo= nc.json;
										final Object tiao=nc.hq(ntjo,"error");
										final Object info=nc.hq(ntjo,"info");
										gj.jmxc(new Runnable(){
												@Override
												public void run(){
													// The info text is shown whether error is true or
													// not. Only a null response replaces it with the
													// connection message.
													if(zf.dy(tiao,true)){
														gj.ts(info);
													}else{
														if(zf.dy(h,null)){
															gj.ts("服务器连接失败,请稍候再试");
														}else{
															gj.ts(info);
														}
													}
												}});
									}catch (Throwable e){}
								}});
					}
				},
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface p1, int p2)
					{
						gj.xc(new Thread(){
								@Override
								public void run(){
									if (main.network_security())return;
									try
									{
										final String[] a=new String[]{"id="+tid,"state=1"};
										final String s1= wj.dqwb("$Appurl.txt") + "/?s=thread/set_state";
										final String h = wl.hq(s1, a ,"utf-8", null, true,f1,20000, 20000, null);
										final zf$json nc= zf.json(h);
										final JSONObject ntjo= nc.json;
										final Object tiao=nc.hq(ntjo,"error");
										final Object info=nc.hq(ntjo,"info");
										gj.jmxc(new Runnable(){
												@Override
												public void run(){
													if(zf.dy(tiao,true)){
														gj.ts(info);
													}else{
														if(zf.dy(h,null)){
															gj.ts("服务器连接失败,请稍候再试");
														}else{
															gj.ts(info);
														}
													}
												}});
									}catch (Throwable e){}
								}});
				}},
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface p1, int p2)
					{

					}
				});
		}
		else if (id == 3)
		{
			st.tc(null, "提示", "你或许需要?", "板块顶置", "取消顶置", "取消操作",
				new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface p1, int p2)
					{
						gj.xc(new Thread(){
								@Override
								public void run(){
									if (main.network_security())return;
									try
									{
										// Board and site-wide top share one endpoint and differ
										// only in top (1 board, 2 site-wide). type=on sets it and
										// type=off clears it.
										final String[] a=new String[]{"id="+tid,"type=on","top=1"};
										final String s1= wj.dqwb("$Appurl.txt") + "/?s=thread/top";
										final String h = wl.hq(s1, a ,"utf-8", null, true,f1,20000, 20000, null);
										final zf$json nc= zf.json(h);
										final JSONObject ntjo= nc.json;
										final Object tiao=nc.hq(ntjo,"error");
										final Object info=nc.hq(ntjo,"info");
										gj.jmxc(new Runnable(){
												@Override
												public void run(){
													if(zf.dy(tiao,true)){
														gj.ts(info);
													}else{
														if(zf.dy(h,null)){
															gj.ts("服务器连接失败,请稍候再试");
														}else{
															gj.ts(info);
														}
													}
												}});
									}catch (Throwable e){}
								}});
					}
				},
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface p1, int p2)
					{
						gj.xc(new Thread(){
								@Override
								public void run(){
									if (main.network_security())return;
									try
									{
										final String[] a=new String[]{"id="+tid,"type=off","top=1"};
										final String s1= wj.dqwb("$Appurl.txt") + "/?s=thread/top";
										final String h = wl.hq(s1, a ,"utf-8", null, true,f1,20000, 20000, null);
										final zf$json nc= zf.json(h);
										final JSONObject ntjo= nc.json;
										final Object tiao=nc.hq(ntjo,"error");
										final Object info=nc.hq(ntjo,"info");
										gj.jmxc(new Runnable(){
												@Override
												public void run(){
													if(zf.dy(tiao,true)){
														gj.ts(info);
													}else{
														if(zf.dy(h,null)){
															gj.ts("服务器连接失败,请稍候再试");
														}else{
															gj.ts(info);
														}
													}
												}});
									}catch (Throwable e){}
								}});
				}},
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface p1, int p2)
					{

					}
				});
		}
		else if (id == 4)
		{
			st.tc(null, "提示", "你或许需要?", "全站顶置", "取消顶置", "取消操作",
				new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface p1, int p2)
					{
						gj.xc(new Thread(){
								@Override
								public void run(){
									if (main.network_security())return;
									try
									{
										final String[] a=new String[]{"id="+tid,"type=on","top=2"};
										final String s1= wj.dqwb("$Appurl.txt") + "/?s=thread/top";
										final String h = wl.hq(s1, a ,"utf-8", null, true,f1,20000, 20000, null);
										final zf$json nc= zf.json(h);
										final JSONObject ntjo= nc.json;
										final Object tiao=nc.hq(ntjo,"error");
										final Object info=nc.hq(ntjo,"info");
										gj.jmxc(new Runnable(){
												@Override
												public void run(){
													if(zf.dy(tiao,true)){
														gj.ts(info);
													}else{
														if(zf.dy(h,null)){
															gj.ts("服务器连接失败,请稍候再试");
														}else{
															gj.ts(info);
														}
													}
												}});
									}catch (Throwable e){}
								}});
					}
				},
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface p1, int p2)
					{
						gj.xc(new Thread(){
								@Override
								public void run(){
									if (main.network_security())return;
									try
									{
										final String[] a=new String[]{"id="+tid,"type=off","top=2"};
										final String s1= wj.dqwb("$Appurl.txt") + "/?s=thread/top";
										final String h = wl.hq(s1, a ,"utf-8", null, true,f1,20000, 20000, null);
										final zf$json nc= zf.json(h);
										final JSONObject ntjo= nc.json;
										final Object tiao=nc.hq(ntjo,"error");
										final Object info=nc.hq(ntjo,"info");
										gj.jmxc(new Runnable(){
												@Override
												public void run(){
													if(zf.dy(tiao,true)){
														gj.ts(info);
													}else{
														if(zf.dy(h,null)){
															gj.ts("服务器连接失败,请稍候再试");
														}else{
															gj.ts(info);
														}
													}
												}});
									}catch (Throwable e){}
								}});
					}},
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface p1, int p2)
					{

					}
				});
		}
		else if (id == 5)
		{
			// Editing opens bdbj without passing tid, so bdbj must find the thread by its own
			// means.
			gj.tz(bdbj.class);
		}
		else if (id == 6)
		{
			// This assigns DialogX's static global style, so every DialogX dialog opened
			// afterwards uses the MIUI style, not only this menu.
			DialogX.globalStyle = MIUIStyle.style(); 
			 ArrayList<CharSequence> list = new ArrayList<>();
			// yzsz receives the list position along with the text, so reordering or inserting
			// entries changes the index sent for every label after that point.
			list.add("普通");
			list.add("精华(首页)");
			list.add("热帖");
			list.add("美图");
			list.add("优秀");
			list.add("推荐(首页)");
			list.add("原创");
			list.add("爆料");
			list.add("版主认证");
			list.add("版主推荐");
			BottomMenu.show(list).
				setTitle("印章设置").
				setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {

					@Override
					public void onOneItemSelect(BottomMenu dialog, CharSequence text, int position, boolean isSelected) {
						// ii and texttt are fields, so the last pick survives between openings and
						// setSelection(ii) below preselects it. On a first opening with no pick,
						// yzsz receives a null text and position 0.
						ii=position;
						texttt=text;
					}
				}).setCancelButton("确定", new OnDialogButtonClickListener<BottomDialog>() {
						@Override
						public boolean onClick(BottomDialog baseDialog, View v) {
							yzsz(texttt,ii);
							// Returning false lets the menu close after yzsz has been called.
							return false;
						}
					}).setSelection(ii);
		}
		else if (id == 7)
		{
			final xxbj xxbj=st.xxbj();
			xxbj.jm(new Class[]{scly.class},new int[]{R.layout.scly});
			st.tc(null, "删除操作提示\n是否确认当前操作?", xxbj, "确定删除", "取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface h1, int h2)
					{
						final String bjknr=st.bjk(xxbj,R.id.bjk1).zf();
						gj.xc(new Thread(){
								@Override
								public void run()
								{
									if (main.network_security())return;
									try
									{
										// The reason entered in the scly layout's bjk1 box is sent
										// as scly. It is read on the click, before the worker
										// starts.
										final String[] a=new String[]{"id="+tid,"scly="+bjknr};
										final String s1= wj.dqwb("$Appurl.txt") + "/?s=thread/del";
										final String h = wl.hq(s1, a ,"utf-8", null, true,f1,20000, 20000, null);
										final zf$json nc= zf.json(h);
										final JSONObject ntjo= nc.json;
										final Object tiao=nc.hq(ntjo,"error");
										final Object info=nc.hq(ntjo,"info");
										gj.jmxc(new Runnable(){
												@Override
												public void run(){
													if(zf.dy(tiao,true)){
														gj.ts(info);
													}else{
														if(zf.dy(h,null)){
															gj.ts("服务器连接失败,请稍候再试");
														}else{
															gj.ts(info);
														}
													}
												}});
									}catch (Throwable e){}
								}});
					}}, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface p1, int p2)
					{
					}
				});
		}
	}
}

/*
 * Drives a three-page screen whose titles are 装扮商城, 我的背包 and 勋章-头衔. The first two pages each hold
 * two sub-pages of frame lists, and the third holds two badge grids. __layoutIsLoaded builds every
 * pager and list adapter, then hands one Thread per list to gj.xc. Each Thread calls wl.hq on a
 * path under the base read from $Appurl.txt, parses the reply, appends rows with j and ends with a
 * Runnable given to gj.jmxc that calls sx. Each row carries its data under negative keys (-1 eid,
 * -2 url, -3 image, -4 text, -5 state label, -6 price) next to view ids wb1 and wb2, and click
 * handlers branch on the -5 label. Confirming a dialog calls an action method that sends user and
 * eid to an endpoint and writes the new label into row c of the one adapter it owns.
 */
package com.ixteria;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.style.MaterialStyle;
import com.kongzue.dialogx.util.TextInfo;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

import xg.db;

/**
 * Extends iActivity and overrides its _$_viewAutomaticSettingEvent and __layoutIsLoaded hooks, so
 * all setup runs only after the layout has been set.
 */
public class xunzhangtouxiangkuang extends iActivity {
	/**
	 * Both fields point at this activity; lei is the one passed to db.xg7 and db.xg8 when the tab
	 * indicators are bound.
	 */
	public final xunzhangtouxiangkuang lei = this;
	public final xunzhangtouxiangkuang 类 = this;



			/**
			 * Adapters of the four frame lists: spq is shop avatar frames, spq1 shop list frames,
			 * spq8 my avatar frames and spq9 my list frames. They are fields rather than locals
			 * because the action methods below update their rows after a server reply.
			 */
			public v7lb.UserAdapter spq;
	public v7lb.UserAdapter spq1;
			public v7lb.UserAdapter spq8;
	public v7lb.UserAdapter spq9;




		
			/**
			 * Tab indicators: xg7 sits over the three top pages, xg1 over the shop sub-pages and
			 * xg2 over the backpack sub-pages.
			 */
			public MagicIndicator xg7;
	public MagicIndicator xg1;
	public MagicIndicator xg2;


			
	/**
	 * Bound when the activity is constructed; _$_viewAutomaticSettingEvent attaches it to the view
	 * R.id.tx1.
	 */
	private View.OnClickListener tx1 = this::onAvatarClick;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set before the next call, because that call looks up R.id.tx1 and
		// then runs __layoutIsLoaded, which finds every pager and list in this layout.
		setContentView(R.layout.xunzhangtouxiangkuang);
		_$_viewAutomaticSettingEvent();
	}

	/**
	 * Builds the whole screen in one pass: pagers and indicators first, then each list's adapter
	 * and its loading Thread. Each adapter field is assigned before its Thread is handed to gj.xc.
	 * The backpack, badge and shop loaders are independent of each other and may finish in any
	 * order.
	 */
	@Override
	public void __layoutIsLoaded(final Activity _$_activity, final View _$_layout) {

		int color = xt.pm().ztl;
		xt.pm().ztl("#ffffffff", 1);

		// Every click handler below opens a MessageDialog or PopTip, so DialogX is initialised
		// here, before any row exists. globalStyle gives all of those dialogs the Material look.
		DialogX.init(this);
		DialogX.globalStyle = MaterialStyle.style();
		final hdct u = st.hdct( R.id.hdct1);
		// The class and layout arrays are paired by index. The code below treats v7[0], v7[1] and
		// v7[2] as the pages for the shop, backpack and badge titles that are given to db.xg7 in
		// the same order.
		View[] v7=u.jm(new Class[]{zban.class,wodebeb.class,xunzhang.class}, new int[]{R.layout.zban,R.layout.wodebeb,R.layout.xunzhang});
		xg7= st.st(R.id.v1);
		db.xg7(xg7, u.st, new String[]{"装扮商城","我的背包","勋章-头衔"},lei);


		// The shop page holds its own pager with id R.id.hdct1, so the lookup is scoped to v7[0].
		// v8[0] then hosts the avatar-frame list and v8[1] the list-frame list.
		final hdct ua = st.hdct(v7[0],R.id.hdct1);
		View[] v8=ua.jm(new Class[]{txksc.class,lbksc.class}, new int[]{R.layout.txksc,R.layout.lbksc});
		xg1= st.st(v7[0],R.id.v1);
		db.xg8(xg1, ua.st, new String[]{"头像框","列表框"},lei);




		// The backpack page has the same structure: v9[0] is my avatar frames and v9[1] is my list
		// frames.
		final hdct fragmentNavigator = st.hdct(v7[1],R.id.hdct1);
		View[] v9=fragmentNavigator.jm(new Class[]{wdtxk.class,wdlbk.class}, new int[]{R.layout.wdtxk,R.layout.wdlbk});
		xg2= st.st(v7[1],R.id.v1);
		db.xg8(xg2, fragmentNavigator.st, new String[]{"我的头像框","我的列表框"},lei);
		
				// Read once here and captured by the loaders below; the action methods read
				// $user.txt again on every call.
				final String user = wj.dqwb("$user.txt");

				// My list frames. Rows come only from the backpack Thread below, which sets -5 to
				// either 取消佩戴 or 佩戴, so a click offers either unequip (qxxz4) or equip (zbwdlbk).
				spq9 = st.v7lb(v9[1] ,R.id.v7lb1).v7lbspq(wdlistkuanglist.class, R.layout.wdlistkuanglist, new v7lb.OnUserAdapterView() {
					public void getView( final v7lb.UserAdapter adp, int p, View v) {
						final lb lbs=sj.lb(v);
						// The label is read when getView runs for this view, while eid and the
						// position are read inside onClick at click time.
						final Object lx=lbs.lbcfsj( -5);
						xxbj xb=st.xxbj(v,R.id.touxiangkuanglist_v);
						xb.sj.dj ( new View.OnClickListener() {
							public void onClick(View _v) {
								final String eid=String.valueOf( lbs.lbcfsj( -1));
								// c is the row position passed to the action method, which later
								// writes the new label into that same row.
								final int c=lbs.lbcfwz();
								// Rows labelled 取消佩戴, as tested by zf.dy, get the unequip dialog;
								// every other label gets the equip dialog.
								if(zf.dy(lx,"取消佩戴")){
									new MessageDialog
											(
													"提示",
													"取消挂饰后需要重新购买，你的确取消吗？",
													"确定",
													"关闭"
											).setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
										@Override
										public boolean onClick(MessageDialog baseDialog, View v) {
											// qxxz4 sends only user and no eid, so the position c
											// is what ties the reply back to this row.
											xunzhangtouxiangkuang.this.qxxz4(c);
											// Every button returns false, which lets DialogX
											// dismiss the dialog after the click.
											return false;
										}
									}).setCancelButton(new OnDialogButtonClickListener<MessageDialog>() {
										@Override
										public boolean onClick(MessageDialog baseDialog, View v) {
											return false;
										}
									}).setButtonOrientation(LinearLayout.VERTICAL)
											.setOkTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true)).setOtherTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true)).setCancelTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true))
											.show();
								}else{
									new MessageDialog
											(
													"提示",
													"您确认装备该挂饰吗？",
													"确认",
													"取消"
											). setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
										@Override
										public boolean onClick(MessageDialog baseDialog, View v) {
											// Equipping passes the eid read at click time together
											// with the position c.
											xunzhangtouxiangkuang.this.zbwdlbk(eid,c);
											return false;
										}
									}). setCancelButton(new OnDialogButtonClickListener<MessageDialog>() {
										@Override
										public boolean onClick(MessageDialog baseDialog, View v) {
											return false;
										}
									}).setButtonOrientation(LinearLayout.VERTICAL)
											.setOkTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true)).setOtherTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true)).setCancelTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true))
											.show();
								}

							}
						});

					}
				});
				// Kept in a local so that its RecyclerView, st, can be given the grid manager
				// after the adapter is created.
				v7lb myFrames=st.v7lb(v9[0],R.id.v7lb1);
				// My avatar frames, with the same flow as spq9 but wired to qxxz3 for unequip and
				// zbwdtxk for equip.
				spq8 = myFrames.v7lbspq(wdtouxiangkuanglist.class, R.layout.wdtouxiangkuanglist, new v7lb.OnUserAdapterView() {
					public void getView( final v7lb.UserAdapter adp, int p, View v) {
						final lb lbs=sj.lb(v);
						final Object lx=lbs.lbcfsj( -5);
						xxbj xb=st.xxbj(v,R.id.touxiangkuanglist_v);
						xb.sj.dj (new View.OnClickListener() {
							public void onClick(View _v) {
								final String eid=String.valueOf( lbs.lbcfsj( -1));
								final int c=lbs.lbcfwz();
									if(zf.dy(lx,"取消佩戴")){
										new MessageDialog
												(
														"提示",
														"取消挂饰后需要重新购买，你的确取消吗？",
														"确定",
														"关闭"
												).setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
											@Override
											public boolean onClick(MessageDialog baseDialog, View v) {
												xunzhangtouxiangkuang.this.qxxz3(c);
												return false;
											}
										}).setCancelButton(new OnDialogButtonClickListener<MessageDialog>() {
											@Override
											public boolean onClick(MessageDialog baseDialog, View v) {
												return false;
											}
										}).setButtonOrientation(LinearLayout.VERTICAL)
												.setOkTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true)).setOtherTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true)).setCancelTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true))
												.show();
									}else{
										new MessageDialog
												(
														"提示",
														"您确认装备该挂饰吗？",
														"确认",
														"取消"
												). setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
											@Override
											public boolean onClick(MessageDialog baseDialog, View v) {
												xunzhangtouxiangkuang.this.zbwdtxk(eid,c);
												return false;
											}
										}). setCancelButton(new OnDialogButtonClickListener<MessageDialog>() {
											@Override
											public boolean onClick(MessageDialog baseDialog, View v) {
												return false;
											}
										}).setButtonOrientation(LinearLayout.VERTICAL)
												.setOkTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true)).setOtherTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true)).setCancelTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true))
												.show();
									}

							}
						});

					}
				});
				RecyclerView lv= myFrames.st;
				// A three-column vertical staggered grid is set only on the my-avatar-frame list;
				// no manager is set here for the spq9 list.
				StaggeredGridLayoutManager lm=new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
				lv.setLayoutManager(lm);
				// One request fills both backpack lists. The reply holds the current avatar frame
				// under dqtxk, the current list frame under dqlbk, and the owned frames in the
				// arrays txk and lbk.
				gj.xc(new Thread(){
					public void run(){
						String url = wj.dqwb("$Appurl.txt")+"/api/cxwddlbk";
						// The header argument is one string of name=value pairs; this request
						// sends only User-Agent.
						String re=wl.hq(url,"","utf-8",null,true,"User-Agent=jmbbs",20000,20000,null);
						zf.json j=null;
						try {
							j = zf.json(re);
							JSONObject y=j.json;
							Object dqtx=j.hq(y,"dqtxk");
							Object dqlb=j.hq(y,"dqlbk");
							JSONArray txk=j.dxlb(y,"txk");
							JSONArray lbk=j.dxlb(y,"lbk");
							// The index starts at j.cd(lbk) and counts down, so entries are
							// appended last to first: with three entries the order is 2, 1, 0.
							int i=j.cd(lbk);
							while (i > 0){
								i--;
								y=j.dx(lbk,i);
								String ss=String.valueOf(j.hq(y,"eid"));
								// eid is parsed as an int only for the zero filter. A non-numeric
								// eid throws NumberFormatException, which the empty catch absorbs,
								// so the loop stops and the refresh Runnable is never posted.
								int s =Integer.parseInt(ss);
								Object eid=j.hq(y,"eid");
								// The image string is @B<eid>.gif, so eid 12 gives @B12.gif. It is
								// stored under R.id.dtt1, while -5 and R.id.wb1 both get the same
								// dz label.
								String img="@B"+eid+".gif";
								String dz="取消佩戴";
								// A row starts as 取消佩戴 only when zf.dy(eid, dqlb) holds, marking
								// the frame currently worn; all other rows start as 佩戴.
								if(!zf.dy(eid,dqlb)){dz="佩戴";}
								// Entries with eid 0 are parsed but never appended.
								if(s!=0){
									spq9.j(new int[]{-5,-1,R.id.dtt1,R.id.wb1},new Object[]{dz,eid,img,dz});
								}
							}
							i=j.cd(txk);
							while (i>0){
								i--;
								y=j.dx(txk,i);
								String ss=String.valueOf(j.hq(y,"eid"));
								int s =Integer.parseInt(ss);
								Object eid=j.hq(y,"eid");
								// Avatar frames use a mipmap named k<eid> instead: eid 7 gives k7.
								// getIdentifier returns its resource id, or 0 if the app has no
								// such mipmap, and that id is what goes under R.id.dtt1.
								String img="k"+s;
								String dz="取消佩戴";
								if(!zf.dy(eid,dqtx)){dz="佩戴";}
								if(s!=0){
									s=getResources().getIdentifier(img, "mipmap", getPackageName());
									spq8.j(new int[]{-5,-1,R.id.dtt1,R.id.wb1},new Object[]{dz,eid,s,dz});
								}
							}
							// Both adapters are refreshed together only after both loops finish,
							// so a throw in either loop leaves both lists unrefreshed.
							gj.jmxc(new Runnable(){
								public void run(){
									spq8.sx();
									spq9.sx();
								}
							});

						} catch (Throwable e) {
						}
					}
				});




				// The user's own badges. Rows carry only -1, which is the Glide model for the
				// icon, and -2, the text shown when the badge is tapped.
				final v7lb cv=st.v7lb(v7[2],R.id.v7lb2);
				final v7lb.UserAdapter spqd=cv.v7lbspq(yhdtx.class, R.layout.yhdtx, new v7lb.OnUserAdapterView() {
					public void getView( v7lb.UserAdapter adp, int p, View v) {
						lb lbs=sj.lb(v);
						Object eid=lbs.lbcfsj(-1);
						String nr=String.valueOf(lbs.lbcfsj(-2));
						// Glide loads the -1 value directly, shows a thumbnail at 20% size first,
						// and caches both the source and the transformed image on disk.
						Glide.with(v).load(eid).thumbnail(0.2F).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(v,R.id.tx1).st);
						xxbj xb=st.xxbj(v,R.id.touxiangkuanglist_v);
						xb.sj.dj ( new View.OnClickListener() {
							public void onClick(View _v) {
								MessageDialog.show("提示" , nr, "确定").setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
									@Override
									public boolean onClick(MessageDialog baseDialog, View v) {
										return false;
									}
								});
							}
						});

					}
				});
				RecyclerView lv2= cv.st;
				// Five columns for the user's badges, against three for the badge catalogue below.
				StaggeredGridLayoutManager lm2=new StaggeredGridLayoutManager(5,StaggeredGridLayoutManager.VERTICAL);
				lv2.setLayoutManager(lm2);

				final v7lb badgeList=st.v7lb(v7[2],R.id.v7lb1);
				// Badge catalogue. Its rows carry the same keys as the shop lists, but a click
				// only shows the -4 text in a one-button dialog, whatever the -5 label is.
				final v7lb.UserAdapter spqd2=badgeList.v7lbspq(touxiangkuanglist.class, R.layout.touxiangkuanglist, new v7lb.OnUserAdapterView() {
					public void getView( v7lb.UserAdapter adp, int p, View v) {
						lb lbs=sj.lb(v);
						Object tu= lbs.lbcfsj( -3);
						final String nr=String.valueOf(lbs.lbcfsj(-4));
						final String eid=String.valueOf(lbs.lbcfsj(-1));
						final String url=String.valueOf(lbs.lbcfsj(-2));
						final String fw=String.valueOf(lbs.lbcfsj(-6));
						final Object lx=lbs.lbcfsj( -5);
						final int c=lbs.lbcfwz();
						Glide.with(v).load(tu).thumbnail(0.2F).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(v,R.id.tx1).st);
						xxbj xb=st.xxbj(v,R.id.touxiangkuanglist_v);
						xb.sj.dj ( new View.OnClickListener() {
							public void onClick(View _v) {
								MessageDialog.show("提示" , nr, "确定").setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
									@Override
									public boolean onClick(MessageDialog baseDialog, View v) {
										return false;
									}
								});

							}
						});

					}
				});
				RecyclerView lv3= badgeList.st;
				StaggeredGridLayoutManager lm3=new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
				lv3.setLayoutManager(lm3);
				//获取勋章信息
				gj.xc(new Thread(){
					public void run(){
						try {
							String url = wj.dqwb("$Appurl.txt")+"/app/xz.php";
							String re=wl.hq(url,"utf-8");
							zf.json j=zf.json(re);
							
							JSONObject y=j.json;
							// Entries come from the array under 列表 and are appended last to first,
							// as in the backpack loader.
							JSONArray arry =j.dxlb(y,"列表");
							int i=j.cd(arry);
							while (i > 0){
								i--;
								y=j.dx(arry,i);
								Object eid=j.hq(y,"eid");
								Object bt=j.hq(y,"bt");
								Object nr=j.hq(y,"nr");
								Object urls=j.hq(y,"url");
								// The names do not follow the fields: fw takes the JSON field jm,
								// and the local jm takes img. The key arrays follow the values, so
								// -6 holds jm's value and -3 holds img's.
								Object fw=j.hq(y,"jm");
								Object jm=j.hq(y,"img");
								Object lx=j.hq(y,"an");
								// Keys pair with values by index: -6 fw, -5 lx, -4 nr, -3 image,
								// -1 eid, -2 url. wb1 repeats the an label and wb2 gets the bt
								// title. getView above reads back the same negative keys.
								spqd2.j(new int[]{-6,-5,-4,-3,-1,-2,R.id.wb1,R.id.wb2}, new Object[]{fw,lx,nr,jm,eid,urls,lx,bt});
							}
							gj.jmxc(new Runnable(){
								public void run(){
									
									spqd2.sx();
								}
							});

						}catch (Throwable  e){}
					}
				}); 
				//获取用户勋章
				gj.xc(new Thread(){
					public void run(){
						try {
							// Uses the same cxyhlbk path as the shop list-frame loader below, but
							// treats the reply as delimited text rather than JSON.
							String url = wj.dqwb("$Appurl.txt")+"/api/cxyhlbk?user="+user;
							String re=wl.hq(url,"utf-8");
							String body=zf.qc(re,"{","}");
							for (String item : zf.fg(body,";")){
								String inner=zf.qc(item,"[","]");
								String[] parts=zf.fg(inner,",");
								// parts[0] becomes key -1 and parts[1] key -2. An item whose parts
								// array has fewer than two entries throws
								// ArrayIndexOutOfBoundsException, which ends the loop in the catch
								// below.
								if(!zf.dy(parts,null)){
									String nr=parts[1];
									spqd.j(new int[]{-1,-2}, new String[]{parts[0],nr});
								}
							}
							gj.jmxc(new Runnable(){
								public void run(){
									spqd.sx();
								}
							});

						}catch (Throwable  e){
							// This is the only loader that passes its failure to gj.sc; the
							// refresh Runnable is not posted in that case either.
							gj.sc("异常类型"+e);
						}
					}
				}); 

		
				
				final v7lb shopFrames=st.v7lb(v8[0],R.id.v7lb1);
				// Shop avatar frames. A click branches on the -5 label: 活动 only shows the
				// description, 取消佩戴 offers qxxz, and any other label opens a purchase dialog that
				// calls gmxz.
				spq=shopFrames.v7lbspq(touxiangkuanglist.class, R.layout.touxiangkuanglist, new v7lb.OnUserAdapterView() {
					public void getView( v7lb.UserAdapter adp, int p, View v) {
						lb lbs=sj.lb(v);
						Object tu= lbs.lbcfsj( -3);
						 final String nr=String.valueOf(lbs.lbcfsj(-4));
						final String eid=String.valueOf(lbs.lbcfsj(-1));
						 final  String url=String.valueOf(lbs.lbcfsj(-2));
						final String fw=String.valueOf(lbs.lbcfsj(-6));
						final Object lx=lbs.lbcfsj( -5);
						final int c=lbs.lbcfwz();	Glide.with(v).load(tu).thumbnail(0.2F).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(v,R.id.tx1).st);
						xxbj xb=st.xxbj(v,R.id.touxiangkuanglist_v);
						xb.sj.dj ( new View.OnClickListener() {
							public void onClick(View _v) {
								if(zf.dy(lx,"活动")){
									MessageDialog.show("提示" , nr, "确定").setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
										@Override
										public boolean onClick(MessageDialog baseDialog, View v) {
											return false;
										}
									});
								}else if(zf.dy(lx,"取消佩戴")){
									new MessageDialog
											(
													"提示",
													"取消挂饰后需要重新购买，你的确取消吗？",
													"确定",
													"关闭"
											).setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
										@Override
										public boolean onClick(MessageDialog baseDialog, View v) {
											xunzhangtouxiangkuang.this.qxxz(c);
											return false;
										}
									}).setCancelButton(new OnDialogButtonClickListener<MessageDialog>() {
										@Override
										public boolean onClick(MessageDialog baseDialog, View v) {
											return false;
										}
									}).setButtonOrientation(LinearLayout.VERTICAL)
											.setOkTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true)).setOtherTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true)).setCancelTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true))
											.show();

								}else{
 										// The message is the -4 text, and the confirm button reads
 										// as the -6 price followed by 沐享, so a price of 50 gives
 										// 50沐享.
 										new MessageDialog
											(
												"购买挂饰",
												nr,
												fw+"沐享",
												"取消"
											). setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
											@Override
											public boolean onClick(MessageDialog baseDialog, View v) {
												// gmxz sends its request to the url stored in this
												// row under -2, not to a fixed path.
												xunzhangtouxiangkuang.this.gmxz(eid,url,c);
												return false;
											}
									}). setCancelButton(new OnDialogButtonClickListener<MessageDialog>() {
											@Override
											public boolean onClick(MessageDialog baseDialog, View v) {
											return false;
										}
									}).setButtonOrientation(LinearLayout.VERTICAL)
									.setOkTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true)).setOtherTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true)).setCancelTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true))
									.show();	
								}			
							}
						});

					}
				});
				RecyclerView lv1=shopFrames.st;
				StaggeredGridLayoutManager lm1=new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
				lv1.setLayoutManager(lm1);
				//获取用户头像框列表 
				gj.xc(new Thread(){
					public void run(){
						try {
							String url = wj.dqwb("$Appurl.txt")+"/api/cxyhxz?user="+user;
							String re=wl.hq(url,"utf-8");
							// Integer.parseInt needs the part returned by zf.qc to be numeric.
							// Otherwise it throws, and the empty catch ends this loader before any
							// row is appended.
							int i=Integer.parseInt(zf.qc(re,"(",")"));
							zf.qctwkg(i);
							// The worn frame number becomes k<i>, so 5 gives k5, and that string
							// is compared against each catalogue eid.
							String ags="k"+i;
							String url1 = wj.dqwb("$Appurl.txt")+"/app/txk.php";
							String re1=wl.hq(url1,"utf-8");
							zf.json j=zf.json(re1);
							JSONObject y=j.json;
							JSONArray arry =j.dxlb(y,"列表");
							int k=j.cd(arry);
							while (k > 0){
								k--;
								y=j.dx(arry,k);
								Object eid=j.hq(y,"eid");
								Object bt=j.hq(y,"bt");
								Object nr=j.hq(y,"nr");
								Object urls=j.hq(y,"url");
								Object fw=j.hq(y,"jm");
								Object jm=j.hq(y,"img");
								Object lx=j.hq(y,"an");
								// A catalogue entry whose eid passes zf.dy against that string is
								// relabelled 取消佩戴, replacing the server's an value for both -5 and
								// wb1.
								if(zf.dy(ags,eid)){lx="取消佩戴";}
								spq.j(new int[]{-6,-5,-4,-3,-1,-2,R.id.wb1,R.id.wb2}, new Object[]{fw,lx,nr,jm,eid,urls,lx,bt});
							}
							gj.jmxc(new Runnable(){
								public void run(){
									spq.sx();
								}
							});

						}catch (Throwable  e){

						}
					}
				}); 
				// Shop list frames, with the same flow as spq but wired to qxxz1 and gmxz1. No
				// layout manager is set on this list here.
				spq1=st.v7lb(v8[1],R.id.v7lb1).v7lbspq(listkuanglist.class, R.layout.listkuanglist, new v7lb.OnUserAdapterView() {
					public void getView( v7lb.UserAdapter adp, int p, View v) {
						lb lbs=sj.lb(v);
						Object tu= lbs.lbcfsj( -3);
						 final String nr=String.valueOf(lbs.lbcfsj(-4));
						final String eid=String.valueOf(lbs.lbcfsj(-1));
						 final  String url=String.valueOf(lbs.lbcfsj(-2));
						final String fw=String.valueOf(lbs.lbcfsj(-6));
						final Object lx=lbs.lbcfsj( -5);
						final int c=lbs.lbcfwz();
						Glide.with(v).load(tu).thumbnail(0.2F).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(v,R.id.tx1).st);
						xxbj xb=st.xxbj(v,R.id.touxiangkuanglist_v);
						xb.sj.dj ( new View.OnClickListener() {
							public void onClick(View _v) {
								if(zf.dy(lx,"活动")){
									MessageDialog.show("提示" , nr, "确定").setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
										@Override
										public boolean onClick(MessageDialog baseDialog, View v) {
											return false;
										}
									});
								}else if(zf.dy(lx,"取消佩戴")){
									new MessageDialog
											(
													"提示",
													"取消挂饰后需要重新购买，你的确取消吗？",
													"确定",
													"关闭"
											).setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
										@Override
										public boolean onClick(MessageDialog baseDialog, View v) {
											xunzhangtouxiangkuang.this.qxxz1(c);
											return false;
										}
									}).setCancelButton(new OnDialogButtonClickListener<MessageDialog>() {
										@Override
										public boolean onClick(MessageDialog baseDialog, View v) {
											return false;
										}
									}).setButtonOrientation(LinearLayout.VERTICAL)
											.setOkTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true)).setOtherTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true)).setCancelTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true))
											.show();

								}else{
									new MessageDialog
											(
													"购买挂饰",
													nr,
													fw+"沐享",
													"取消"
											). setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
										@Override
										public boolean onClick(MessageDialog baseDialog, View v) {
											xunzhangtouxiangkuang.this.gmxz1(eid,url,c);
											return false;
										}
									}). setCancelButton(new OnDialogButtonClickListener<MessageDialog>() {
										@Override
										public boolean onClick(MessageDialog baseDialog, View v) {
											return false;
										}
									}).setButtonOrientation(LinearLayout.VERTICAL)
											.setOkTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true)).setOtherTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true)).setCancelTextInfo( new TextInfo().setFontColor(Color.parseColor("#EB5545")).setBold(true))
											.show();
								}			
							}
						});

					}
				});
				//获取用户列表框列表 
				gj.xc(new Thread(){
					public void run(){
						try {
							String url = wj.dqwb("$Appurl.txt")+"/api/cxyhlbk?user="+user;
							String re=wl.hq(url,"utf-8");
							int i=Integer.parseInt(zf.qc(re,"(",")"));
							zf.qctwkg(i);
							// List frames are compared as B<i>, so 3 gives B3, where avatar frames
							// use k<i>.
							String ags="B"+i;
							String url1 = wj.dqwb("$Appurl.txt")+"/app/lbk.php";
							String re1=wl.hq(url1,"utf-8");
							zf.json j=zf.json(re1);
							JSONObject y=j.json;
							JSONArray arry =j.dxlb(y,"列表");
							int k=j.cd(arry);
							while (k > 0){
								k--;
								y=j.dx(arry,k);
								Object eid=j.hq(y,"eid");
								Object bt=j.hq(y,"bt");
								Object nr=j.hq(y,"nr");
								Object urls=j.hq(y,"url");
								Object fw=j.hq(y,"jm");
								Object jm=j.hq(y,"img");
								Object lx=j.hq(y,"an");
								if(zf.dy(ags,eid)){lx="取消佩戴";}
								spq1.j(new int[]{-6,-5,-4,-3,-1,-2,R.id.wb1,R.id.wb2}, new Object[]{fw,lx,nr,jm,eid,urls,lx,bt});
							}
							gj.jmxc(new Runnable(){
								public void run(){
									spq1.sx();
								}
							});

						}catch (Throwable  e){

						}
					}
				}); 

	}
	/**
	 * Equips an avatar frame by sending user and eid to /api/zbwdtxk. When the reply passes
	 * zf.cz(re,"成功"), row c of spq8 gets 取消佩戴 under both wb1 and -5, then sx is called. Both keys
	 * must be written: wb1 pairs with the row's view R.id.wb1, and -5 is what getView reads for
	 * the click branch.
	 */
	public void zbwdtxk(String eid,final int c){
		final String user=wj.dqwb("$user.txt");
		gj.xc(new Thread(new Runnable() {
			public void run() {
				String url =wj.dqwb("$Appurl.txt")+"/api/zbwdtxk";
				// The value wl.hq returns for the bare base is placed after Cookie= in the header
				// string, whose name=value pairs are joined by ||.
				String Cookie=wl.hq(wj.dqwb("$Appurl.txt"));//开始请求
			 final	String re = wl.hq(url,new String[]{"user=" + user, "eid=" + eid},"utf-8",null,true,"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||Cookie="+Cookie+"||accept-language=zh-CN",20000,20000,null);
				gj.jmxc(new Runnable(){
					public  void run(){
						// There are three outcomes. A reply passing zf.cz(re,"成功") is shown and
						// applied to the row. A reply that zf.dy matches to null or "" gets a
						// fixed connection-error tip. Any other reply is shown as is, and the row
						// is left unchanged.
						if(zf.cz(re,"成功")){
							 PopTip.show(re);
							xunzhangtouxiangkuang.this.spq8.sz(c,R.id.wb1,"取消佩戴");
							xunzhangtouxiangkuang.this.spq8.sz(c,-5,"取消佩戴");
							xunzhangtouxiangkuang.this.spq8.sx();
						}
						else if(zf.dy(re,null)||zf.dy(re,"")){
							PopTip.show("服务器链接异常,请稍后再试");
						}
						else{
							PopTip.show(re);
						}
					}
				});
			}
		}));
	} 
	/**
	 * Equips a list frame through /api/zbwdlbk and, on success, labels row c of spq9 取消佩戴. Replies
	 * are handled the same way as in zbwdtxk.
	 */
	public void zbwdlbk(String eid,final int c){
		final String user=wj.dqwb("$user.txt");
		gj.xc(new Thread(new Runnable() {
			public void run() {
				String url =wj.dqwb("$Appurl.txt")+"/api/zbwdlbk";
				String Cookie=wl.hq(wj.dqwb("$Appurl.txt"));//开始请求
			 final	String re = wl.hq(url,new String[]{"user=" + user, "eid=" + eid},"utf-8",null,true,"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||Cookie="+Cookie+"||accept-language=zh-CN",20000,20000,null);
				gj.jmxc(new Runnable(){
					public  void run(){
						if(zf.cz(re,"成功")){
							 PopTip.show(re);
							xunzhangtouxiangkuang.this.spq9.sz(c,R.id.wb1,"取消佩戴");
							xunzhangtouxiangkuang.this.spq9.sz(c,-5,"取消佩戴");
							xunzhangtouxiangkuang.this.spq9.sx();
						}
						else if(zf.dy(re,null)||zf.dy(re,"")){
							PopTip.show("服务器链接异常,请稍后再试");
						}
						else{
							PopTip.show(re);
						}
					}
				});
			}
		}));
	} 
	/**
	 * Unequips the list frame through /api/qxlbk, sending only user; on success, row c of spq9
	 * goes back to 佩戴.
	 */
	public void qxxz4(final int c){
		final String user=wj.dqwb("$user.txt");
		gj.xc(new Thread(new Runnable() {
			public void run() {
		 String url =wj.dqwb("$Appurl.txt")+"/api/qxlbk";
				String Cookie=wl.hq(wj.dqwb("$Appurl.txt"));//开始请求
			 final	String re = wl.hq(url,new String[]{"user=" +user},"utf-8",null,true,"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||Cookie="+Cookie+"||accept-language=zh-CN",20000,20000,null);
				gj.jmxc(new Runnable(){
					public  void run(){
						if(zf.cz(re,"成功")){
							PopTip.show(re);
							xunzhangtouxiangkuang.this.spq9.sz(c,R.id.wb1,"佩戴");
							xunzhangtouxiangkuang.this.spq9.sz(c,-5,"佩戴");
							xunzhangtouxiangkuang.this.spq9.sx();
						}
						else if(zf.dy(re,null)||zf.dy(re,"")){
							PopTip.show("服务器链接异常,请稍后再试");
						}
						else{
							PopTip.show(re);
						}
					}
				});
			}
		}));
	} 
	/**
	 * Unequips the avatar frame through /api/qxtxk and sets row c of spq8 to 佩戴. The shop row for
	 * the same frame in spq is not touched, so it keeps its label until that list is loaded again.
	 */
	public void qxxz3(final int c){
		final String user=wj.dqwb("$user.txt");
		gj.xc(new Thread(new Runnable() {
			public void run() {
		 String url =wj.dqwb("$Appurl.txt")+"/api/qxtxk";
				String Cookie=wl.hq(wj.dqwb("$Appurl.txt"));//开始请求
			 final	String re = wl.hq(url,new String[]{"user=" +user},"utf-8",null,true,"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||Cookie="+Cookie+"||accept-language=zh-CN",20000,20000,null);
				gj.jmxc(new Runnable(){
					public  void run(){
						if(zf.cz(re,"成功")){
							PopTip.show(re);
							xunzhangtouxiangkuang.this.spq8.sz(c,R.id.wb1,"佩戴");
							xunzhangtouxiangkuang.this.spq8.sz(c,-5,"佩戴");
							xunzhangtouxiangkuang.this.spq8.sx();
						}
						else if(zf.dy(re,null)||zf.dy(re,"")){
							PopTip.show("服务器链接异常,请稍后再试");
						}
						else{
							PopTip.show(re);
						}
					}
				});
			}
		}));
	} 
	/**
	 * Shop-side unequip. It sends the same /api/qxtxk request as qxxz3, but success sets row c of
	 * spq to 购买 instead of 佩戴, so the row's next click opens the purchase dialog; spq8 is not
	 * touched.
	 */
	public void qxxz(final int c){
		final String user=wj.dqwb("$user.txt");
		gj.xc(new Thread(new Runnable() {
			public void run() {
		 String url =wj.dqwb("$Appurl.txt")+"/api/qxtxk";
				String Cookie=wl.hq(wj.dqwb("$Appurl.txt"));//开始请求
			 final	String re = wl.hq(url,new String[]{"user=" +user},"utf-8",null,true,"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||Cookie="+Cookie+"||accept-language=zh-CN",20000,20000,null);
				gj.jmxc(new Runnable(){
					public  void run(){
						if(zf.cz(re,"成功")){
							PopTip.show(re);
							xunzhangtouxiangkuang.this.spq.sz(c,R.id.wb1,"购买");
							xunzhangtouxiangkuang.this.spq.sz(c,-5,"购买");
							xunzhangtouxiangkuang.this.spq.sx();
						}
						else if(zf.dy(re,null)||zf.dy(re,"")){
							PopTip.show("服务器链接异常,请稍后再试");
						}
						else{
							PopTip.show(re);
						}
					}
				});
			}
		}));
	} 
		/**
		 * Buys a shop avatar frame by sending eid and user to the row's own url; success labels
		 * row c of spq 取消佩戴, so its next click offers qxxz.
		 */
		public void gmxz(final String eid,final String url,final int c){
		final String user=wj.dqwb("$user.txt");
		gj.xc(new Thread(new Runnable() {
			public void run() {
				String Cookie=wl.hq(wj.dqwb("$Appurl.txt"));//开始请求
			 final	String re = wl.hq(url,new String[]{"eid=" + eid, "user=" + user},"utf-8",null,true,"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||Cookie="+Cookie+"||accept-language=zh-CN",20000,20000,null);
				gj.jmxc(new Runnable(){
					public  void run(){
						if(zf.cz(re,"成功")){
							PopTip.show(re);
							xunzhangtouxiangkuang.this.spq.sz(c,R.id.wb1,"取消佩戴");
							xunzhangtouxiangkuang.this.spq.sz(c,-5,"取消佩戴");
							xunzhangtouxiangkuang.this.spq.sx();
						}
						else if(zf.dy(re,null)||zf.dy(re,"")){
							PopTip.show("服务器链接异常,请稍后再试");
						}
						else{
							PopTip.show(re);
						}
					}
				});
			}
		}));
	} 
		/**
		 * Shop-side list-frame unequip through /api/qxlbk; success sets row c of spq1 to 购买, and
		 * spq9 is not touched.
		 */
		public void qxxz1(final int c){
		final String user=wj.dqwb("$user.txt");
		gj.xc(new Thread(new Runnable() {
			public void run() {
		 String url =wj.dqwb("$Appurl.txt")+"/api/qxlbk";
				String Cookie=wl.hq(wj.dqwb("$Appurl.txt"));//开始请求
			 final	String re = wl.hq(url,new String[]{"user=" +user},"utf-8",null,true,"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||Cookie="+Cookie+"||accept-language=zh-CN",20000,20000,null);
				gj.jmxc(new Runnable(){
					public  void run(){
						if(zf.cz(re,"成功")){
							PopTip.show(re);
							xunzhangtouxiangkuang.this.spq1.sz(c,R.id.wb1,"购买");
							xunzhangtouxiangkuang.this.spq1.sz(c,-5,"购买");
							xunzhangtouxiangkuang.this.spq1.sx();
						}
						else if(zf.dy(re,null)||zf.dy(re,"")){
							PopTip.show("服务器链接异常,请稍后再试");
						}
						else{
							PopTip.show(re);
						}
					}
				});
			}
		}));
	} 
		/**
		 * List-frame counterpart of gmxz: it sends a request to the row's own url and, on success,
		 * updates row c of spq1.
		 */
		public void gmxz1(final String eid,final String url,final int c){
		final String user=wj.dqwb("$user.txt");
		gj.xc(new Thread(new Runnable() {
			public void run() {
				String Cookie=wl.hq(wj.dqwb("$Appurl.txt"));//开始请求
			 final	String re = wl.hq(url,new String[]{"eid=" + eid, "user=" + user},"utf-8",null,true,"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||Cookie="+Cookie+"||accept-language=zh-CN",20000,20000,null);
				gj.jmxc(new Runnable(){
					public  void run(){
						if(zf.cz(re,"成功")){
							PopTip.show(re);
							xunzhangtouxiangkuang.this.spq1.sz(c,R.id.wb1,"取消佩戴");
							xunzhangtouxiangkuang.this.spq1.sz(c,-5,"取消佩戴");
							xunzhangtouxiangkuang.this.spq1.sx();
						}
						else if(zf.dy(re,null)||zf.dy(re,"")){
							PopTip.show("服务器链接异常,请稍后再试");
						}
						else{
							PopTip.show(re);
						}
					}
				});
			}
		}));
	} 
	
	/**
	 * Click handler for R.id.tx1; it only calls gj.gb.
	 */
	private void onAvatarClick(View v) {
		gj.gb();
	}
	/**
	 * Calls the two-argument hook with this activity and a null layout.
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _$_activity, View _$_layout) {
		// The listener is attached before __layoutIsLoaded runs. __layoutIsLoaded is reached only
		// through this call, so the single call from onCreate starts the whole setup.
		findViewById(_$_activity, _$_layout, R.id.tx1).setOnClickListener(tx1);
		__layoutIsLoaded(_$_activity, _$_layout);
	}

}

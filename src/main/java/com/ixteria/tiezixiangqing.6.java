package com.ixteria;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.support.v7.widget.GridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.sj$lb;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb$OnUserAdapterView;
import i.runlibrary.app.v.v7lb$UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf$json;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;

public class tiezixiangqing extends iActivity {
	public bjk bjk1;
	public v7lb lb;
	public SmartRefreshLayout sl;
	public int tduid;
	public String tx;
	public v7lb$UserAdapter v7lbspq;
	public int page = 1;
	public String plzfxq = "f";
	public int postsl = 0;
	public final tiezixiangqing lei = this;

	public void postlist(View view){
		sl = (SmartRefreshLayout) st.st(view, R.id.v1);

		ClassicsFooter footer=new ClassicsFooter(this);
		footer.setSpinnerStyle(SpinnerStyle.Scale);
		footer.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
		//设置footer的主题颜色
		sl.setRefreshFooter(footer);
		sl.setRefreshHeader(new ClassicsHeader(this));
		// Auto load more is enabled only around autoRefresh and switched off right after. Later
		// pages need a pull.
		sl.setEnableAutoLoadMore(true);
		//自动刷新
		sl.autoRefresh();
		//关闭自动加载更多
		sl.setEnableAutoLoadMore(false);
		sl.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout layout) {
				// Clear the list before resetting page so posthq refills from the first page. Load
				// more keeps the current page value.
				v7lbspq.sc();
				page=1;
				posthq(sl);
			}
		});
		sl.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout layout) {
				posthq(sl);
			}
		});
		// The avatar loads only when $avatar.txt exists, and a local $user.png takes priority over
		// the stored URL.
		if (wj.cz("$avatar.txt")) {
			if (wj.cz("$user.png")) {
				st.tx(view, R.id.tx11).tx("$user.png");
			} else {
				String p = wj.dqwb("$avatar.txt");
				Glide.with(lei).load(p).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(view, R.id.tx11).st);
			}
		}
		st.wb(view, R.id.wb1).zfhtml("评论(<font color=#000000>" + postsl + "</font>)");
		st.xxbj(view, R.id.xxbj5).sj.dj(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BottomDialog.show(new OnBindView<BottomDialog>(R.layout.post) {
					@Override
					public void onBind(BottomDialog dialog, View v) {
						posttc(v, dialog);
					}
				});
			}
		});
		RecyclerView recyclerView = st.v7lb(view, R.id.v7lb1).st;
		v7lbspq = st.v7lb(view, R.id.v7lb1).v7lbspq(pinglunliebiao.class, R.layout.pinglunliebiao, new v7lb$OnUserAdapterView() {

			@Override
			public void getView(v7lb$UserAdapter ada, int position, View v) {
				sj$lb st$lb = sj.lb(v);
				String tx = String.valueOf(st$lb.lbcfsj(-1));
				// String.valueOf turns a missing value into "null", which parseInt rejects. Every
				// numeric field here must hold digits or the row binding throws.
				int lv = Integer.parseInt(String.valueOf(st$lb.lbcfsj(-2)));
				int xb = Integer.parseInt(String.valueOf(st$lb.lbcfsj(-3)));
				int uid = Integer.parseInt(String.valueOf(st$lb.lbcfsj(-12)));
				String sm = String.valueOf(st$lb.lbcfsj(-520));
				int ljuid = Integer.parseInt(String.valueOf(st$lb.lbcfsj(-14)));
				String color = String.valueOf(st$lb.lbcfsj(-11));
				Object pid = st$lb.lbcfsj(-66);
				int louid = Integer.parseInt(String.valueOf(st$lb.lbcfsj(-15)));
				Object medalList = st$lb.lbcfsj(-999);
				int status = Integer.parseInt(String.valueOf(st$lb.lbcfsj(-1618)));
				// Statuses 5, 1 and 17 get the red name colour, and every other status gets grey.
				if (status==5 || status==1 || status==17) {
				st.wb(v, R.id.wb3).zfys("#ffea022c");
				} else {
				st.wb(v, R.id.wb3).zfys("#686868");
				}
				kp kp16 = st.kp(v, R.id.kp2);
				kp kp = st.kp(v, R.id.kp10);
				tx tx6 = st.tx(v, R.id.tx9);
				xxbj xxbj27 = st.xxbj(v, R.id.xxbj10);
				final kp lou = st.kp(v, R.id.kp3);
				xdbj xdbj21 = st.xdbj(v, R.id.xdbj4);
				xdbj xdbj61 = st.xdbj(v, R.id.xdbj6);
				xdbj61.sj.dj(new View.OnClickListener() {
					@Override
					public void onClick(View view1) {
						gj.tz("hfuxq", new String[]{"pid"}, new Object[]{pid});
					}
				});
				v7lb v7lb = st.v7lb(v, R.id.v7lb1);
				// "8" and "0" match View.GONE and View.VISIBLE. The medal list is hidden for null,
				// "null" or "[]".
				if (zf.dy(medalList, null) || zf.dy(medalList, "null") || zf.dy(medalList, "[]")) {
				v7lb.kjd("8");
				} else {
				v7lb.kjd("0");
				// A new medal adapter is created on every bind, so a recycled row never shows the
				// previous row's medals.
				v7lb$UserAdapter medalsada = v7lb.v7lbspq(medals.class, R.layout.medals, new v7lb$OnUserAdapterView() {
					@Override
					public void getView(v7lb$UserAdapter a, int p, View item) {
						sj$lb st$lb = sj.lb(item);
						String tx2 = String.valueOf(st$lb.lbcfsj(-1));
						Glide.with(item).load(tx2).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(item, R.id.tx1).st);
					}
				});
				// 勋章格式: [图片,名称];[图片,名称]
				try {
					// An entry without a comma throws at fgarr[1]. The catch stops at that entry
					// and sx() is never reached, so no medals are refreshed.
					for (String wd : zf.fg(medalList, ";")) {
						String zww = zf.qc(wd, "[", "]");
						String[] fgarr = zf.fg(zww, ",");
						String t = fgarr[0];
						String name = fgarr[1];
						medalsada.j(new int[] {-1,-2},new String[]{t,name});
					}
					medalsada.sx();
				} catch (Throwable e) {
				}
				// Span count 1 with horizontal orientation keeps all medals in a single scrolling
				// row.
				final GridLayoutManager manager = new GridLayoutManager(lei, 1);
				manager.setAutoMeasureEnabled(true);
				manager.setOrientation(GridLayoutManager.HORIZONTAL);
				v7lb.st.setLayoutManager(manager);
				}
				if (zf.dy(sm, null) || zf.dy(sm, "")) {
				st.tx(v, R.id.tx6).kjd("8");
				} else {
				Glide.with(v).load(sm).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(v, R.id.tx6).st);
				st.tx(v, R.id.tx6).kjd("0");
				}
				tx toptx = st.tx(v, R.id.toptx4);
				if (louid==1) {
				toptx.kjd("visible");
				} else {
				toptx.kjd("gone");
				}
				kp kp10 = st.kp(v, R.id.kp5);
				if (ljuid==tduid) {
				kp10.kjd("visible");
				} else {
				kp10.kjd("gone");
				}
				// A positive uid shows lou, and xdbj21 only from 2 up. Zero or below hides lou and
				// leaves xdbj21 untouched.
				if (uid>0) {
				lou.kjd("0");
				if (uid>=2) {
				xdbj21.kjd("0");
				} else {
				xdbj21.kjd("8");
				}
				} else {
				lou.kjd("8");
				}
				if (zf.dy(color, null) || zf.dy(color, "")) {
				kp16.kpbjys("#ef6d11");
				} else {
				kp16.kpbjys(color);
				}
				// Only values 1 and 2 set an icon and a background. Any other value hides kp.
				if (xb==1) {
				tx6.tx(R.mipmap.nan_icon3);
				kp.kjd("0");
				kp.kpbjys("#333333");
				} else if (xb==2) {
				tx6.tx(R.mipmap.nv_icon3);
				kp.kjd("0");
				kp.kpbjys("#EB4F46");
				} else {
				kp.kjd("8");
				}
				// Levels above 9 reuse the level-9 image. For example, lv 12 gives "@ic_lv9.png"
				// and lv 3 gives "@ic_lv3.png".
				if (lv>9) {
				st.tx(v, R.id.tx10).tx("@ic_lv9.png");
				} else {
				String lvimg = "@ic_lv" + lv + ".png";
				st.tx(v, R.id.tx10).tx(lvimg);
				}
				Glide.with(v).load(tx).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(v, R.id.tx1).st);
				final wb cw = st.wb(v, R.id.wb1);
				String mm = cw.zf();
				// 把 #[名称]# 替换成 mipmap 中的表情图片
				if (zf.cz(mm, "#[")) {
					try {
						SpannableString spannableString = new SpannableString(cw.zf());
						// Non-greedy match, so "#[a]#x#[b]#" yields two tokens rather than one
						// spanning both. The span covers the whole token, markers included.
						Pattern p = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)");
						Matcher m = p.matcher(cw.zf());
						while (m.find()) {
							String gr = m.group(0);
							String mipname = zf.qc(gr, "#[", "]#");
							Resources res = lei.getResources();
							// An unknown name gives identifier 0 and a null bitmap, so getWidth
							// throws. The catch then skips setText, and the row shows plain text
							// with no emoji at all.
							Bitmap bitmap = BitmapFactory.decodeResource(res, res.getIdentifier(mipname, "mipmap", lei.getPackageName()));
							int width = bitmap.getWidth();
							int height = bitmap.getHeight();
							int bitmapy = 55;
							Matrix matrix = new Matrix();
							// Every emoji is forced to 55x55 px regardless of aspect. For example,
							// 110x80 scales by 0.5 and 0.6875.
							matrix.postScale((float) bitmapy / width, (float) bitmapy / height);
							Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
							ImageSpan imageSpan = new ImageSpan(lei, resizeBitmap);
							spannableString.setSpan(imageSpan, m.start(1), m.end(1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
						}
						cw.st.setText(spannableString);
					} catch (Throwable e) {
					}
				}
				xxbj27.sj.dj(new View.OnClickListener() {
					@Override
					public void onClick(View view1) {
					final String hfname = st.wb(v, R.id.wb3).zf();
					String sfdl = main.sfdl;
						// Replying requires main.sfdl to equal "s", otherwise only a toast is
						// shown.
						if (!zf.dy(sfdl,"s")) {
							gj.ts("Failure NO 未登录 ！");
						} else {
							final View tc_view = View.inflate(lei, R.layout.tc_str, null);
							final AlertDialog dialog = st.tc(null, "回复:" + hfname, tc_view, "回复", "取消", 
							new DialogInterface.OnClickListener(){
								@Override
								public void onClick(DialogInterface dialog, int which) {
								String bjknr = st.bjk(tc_view, R.id.bjk1).zf();
								// Newlines are sent as <br> because the content is posted as HTML
								// text.
								bjknr=zf.th(bjknr,"\n","<br>");
								final String newbjknr = bjknr;
								// The request runs off the UI thread, and every view change is
								// posted back through gj.jmxc.
								gj.xc(new Thread(new Runnable(){
										@Override
										public void run() {
											// When network_security() is true the reply is dropped
											// without any message.
											if (main.network_security()) {
												return;
											}
											try {
												String apiurl = wj.dqwb("$Appurl.txt")+"/api/post_post/multipart/form-data";
												String[] mult = new String[]{"pid="+String.valueOf(pid),"content="+newbjknr};
												String json = wl.hq(apiurl,mult,"utf-8",null,true,"X-UA-Compatible",20000,20000,null);
												zf$json js = zf.json(json);
												JSONObject ro =	js.json;
												final String msg = String.valueOf(js.hq(ro,"msg"));
												final String info = String.valueOf(js.hq(ro,"info"));
												// Success is judged only by msg containing "发表成功".
												// The list then returns to the "f" order at page 1.
												if (zf.cz(msg,"发表成功")) {
													gj.jmxc(new Runnable() {
															@Override
															public void run(){
																llq llq0 = st.llq(R.id.llq1);
																xxbj klxxbj = st.xxbj(R.id.xxbj7);
																st.xxbj(R.id.xxbj26).kjd("8");
																llq0.kjd("0");
																klxxbj.kjd("8");
																PopTip.show(msg).iconSuccess();
																plzfxq="f";
																v7lbspq.sc();
																page=1;
																posthq(sl);
															}
														});

												} else {
													gj.jmxc(new Runnable() {
															@Override
															public void run(){
																PopTip.show(info).iconError();
															}
														});

												}
											} catch (Throwable e) {
											}
										}}));
								}
							},new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

								}
							});
							st.bjk(tc_view, R.id.bjk1).tszf("请填写回复内容");
							// The reply dialog can be closed only through its two buttons.
							dialog.setCancelable(false);
							dialog.getWindow().setBackgroundDrawableResource(R.drawable.tc_like);
							dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#ff008bff"));
							dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#A2A2A2"));
						}
					}
					});
			}
		});
		final kp zx = st.kp(view, R.id.kp16);
		final kp jl = st.kp(view, R.id.kp17);
		final kp rm = st.kp(view, R.id.kp18);
		final wb zxb = st.wb(view, R.id.wb22);
		final wb jlb = st.wb(view, R.id.wb23);
		final wb rmb = st.wb(view, R.id.wb24);
		View.OnClickListener dj;
		// The three tabs set plzfxq to "f", "z" or "lou" and reload from page 1. Only "lou" marks
		// no more data, so it never pages.
		zx.sj.dj(dj = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				zxb.zfys("#ff000000");
				zx.yyzdgd("1dp");
				zx.kpyydx("1dp");
				zx.kpbjys("#ffffffff");
				jlb.zfys("#A2A5AC");
				jl.yyzdgd("0dp");
				jl.kpyydx("0dp");
				jl.kpbjys("#F4F4F4");
				rmb.zfys("#A2A5AC");
				rm.yyzdgd("0dp");
				rm.kpyydx("0dp");
				rm.kpbjys("#F4F4F4");
				plzfxq = "f";
				v7lbspq.sc();
				page = 1;
				posthq(sl);
				sl.setNoMoreData(false);
			}
		});
		jl.sj.dj(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jlb.zfys("#ff000000");
				jl.yyzdgd("1dp");
				jl.kpyydx("1dp");
				jl.kpbjys("#ffffffff");
				zxb.zfys("#A2A5AC");
				zx.yyzdgd("0dp");
				zx.kpyydx("0dp");
				zx.kpbjys("#F4F4F4");
				rmb.zfys("#A2A5AC");
				rm.yyzdgd("0dp");
				rm.kpyydx("0dp");
				rm.kpbjys("#F4F4F4");
				v7lbspq.sc();
				page = 1;
				plzfxq = "z";
				posthq(sl);
				sl.setNoMoreData(false);
			}
		});
		rm.sj.dj(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rmb.zfys("#ff000000");
				rm.yyzdgd("1dp");
				rm.kpyydx("1dp");
				rm.kpbjys("#ffffffff");
				jlb.zfys("#A2A5AC");
				jl.yyzdgd("0dp");
				jl.kpyydx("0dp");
				jl.kpbjys("#F4F4F4");
				zxb.zfys("#A2A5AC");
				zx.yyzdgd("0dp");
				zx.kpyydx("0dp");
				zx.kpbjys("#F4F4F4");
				v7lbspq.sc();
				page = 1;
				plzfxq = "lou";
				posthq(sl);
				sl.finishLoadMoreWithNoMoreData();
			}
		});
	}
}

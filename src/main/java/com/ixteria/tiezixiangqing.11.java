package com.ixteria;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.style.MaterialStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;

public class tiezixiangqing extends iActivity
{
	/**
	 * Gives the anonymous listeners below a reference to the activity, since this inside them is
	 * the listener.
	 */
	public final tiezixiangqing lei = this;


	
	//需要全局的变量写在这里

	public String tx;
	public int tduid;
	public bjk bjk1;
	public v7lb.UserAdapter v7lbspq;
	public SmartRefreshLayout sl;
	/**
	 * Every reload path resets page to 1 before calling posthq; load-more calls posthq without
	 * touching it.
	 */
	public int page = 1;
	/**
	 * Holds the list mode chosen by the tabs, "f", "z" or "lou", and starts as "f".
	 */
	public String plzfxq = "f";
	public v7lb lb;
	
	@Override
	public void __layoutIsLoaded(final Activity activity,View lp)
	{
		String avatarUrl = sj.hqtz("avatar");
		if (! zf.dy(avatarUrl,null)){
			if (! zf.dy(avatarUrl,"")){
				// thumbnail(0.2f) shows a 20% size copy first, and DiskCacheStrategy.ALL caches
				// both the source and the resized image.
				Glide.with(activity).load(avatarUrl).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(R.id.tx1).st);
				
			}
		}
		//一当界面创建时
		DialogX.init(this);
		DialogX.globalStyle = MaterialStyle.style();
		page = 1;
		kp kp10 = st.kp(R.id.kp10);
		kp kp11 = st.kp(R.id.kp11);
		kp kp12 = st.kp(R.id.kp12);
		wb wb15 = st.wb(R.id.wb15);
		wb wb16 = st.wb(R.id.wb16);
		wb wb17 = st.wb(R.id.wb17);
		kp10.sj.dj(new  View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					wb15.zfys("#ff000000");
					kp10.yyzdgd("1dp");
					kp10.kpyydx("1dp");
					kp10.kpbjys("#ffffffff");
					wb16.zfys("#A2A5AC");
					kp11.yyzdgd("0dp");
					kp11.kpyydx("0dp");
					kp11.kpbjys("#F4F4F4");
					wb17.zfys("#A2A5AC");
					kp12.yyzdgd("0dp");
					kp12.kpyydx("0dp");
					kp12.kpbjys("#F4F4F4");
					// plzfxq and page must be set before posthq so the request uses the new mode
					// from the first page.
					plzfxq = "f";
					v7lbspq.sc();
					page = 1;
					posthq(sl);
					sl.setNoMoreData(false);
				}
			});
		kp11.sj.dj(new  View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					wb16.zfys("#ff000000");
					kp11.yyzdgd("1dp");
					kp11.kpyydx("1dp");
					kp11.kpbjys("#ffffffff");
					wb15.zfys("#A2A5AC");
					kp10.yyzdgd("0dp");
					kp10.kpyydx("0dp");
					kp10.kpbjys("#F4F4F4");
					wb17.zfys("#A2A5AC");
					kp12.yyzdgd("0dp");
					kp12.kpyydx("0dp");
					kp12.kpbjys("#F4F4F4");
					v7lbspq.sc();
					page = 1;
					plzfxq = "z";
					posthq(sl);
					sl.setNoMoreData(false);
				}
			});
		kp12.sj.dj(new  View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					wb17.zfys("#ff000000");
					kp12.yyzdgd("1dp");
					kp12.kpyydx("1dp");
					kp12.kpbjys("#ffffffff");
					wb16.zfys("#A2A5AC");
					kp11.yyzdgd("0dp");
					kp11.kpyydx("0dp");
					kp11.kpbjys("#F4F4F4");
					wb15.zfys("#A2A5AC");
					kp10.yyzdgd("0dp");
					kp10.kpyydx("0dp");
					kp10.kpbjys("#F4F4F4");
					v7lbspq.sc();
					page = 1;
					plzfxq = "lou";
					posthq(sl);
					// The "lou" tab finishes load-more with no more data, so paging is off in that
					// mode. The other two tabs turn it back on with setNoMoreData(false).
					sl.finishLoadMoreWithNoMoreData();
				}
			});
		v7lbspq = st.v7lb(R.id.v7lb1).v7lbspq(pinglunliebiao.class, R.layout.pinglunliebiao, new v7lb.OnUserAdapterView(){
				@Override
				public void getView(v7lb.UserAdapter p1, final int lbppkk, View vww){
					sj.lb item = sj.lb(vww);
					String geniu_avatar = String.valueOf(item.lbcfsj(-1));
					// Integer.parseInt throws NumberFormatException if any of these cells is not
					// an integer, and nothing here catches it.
					int lzid = Integer.parseInt(String.valueOf(item.lbcfsj(-2)));
					int floor_id = Integer.parseInt(String.valueOf(item.lbcfsj(-3)));
					int jyzt_num = Integer.parseInt(String.valueOf(item.lbcfsj(-12)));
					String vipback_id = String.valueOf(item.lbcfsj(-520));
					int user_id = Integer.parseInt(String.valueOf(item.lbcfsj(-14)));
					String time_num = String.valueOf(item.lbcfsj(-11));
					Object pid = item.lbcfsj(-66);
					int vip_status = Integer.parseInt(String.valueOf(item.lbcfsj(-15)));
					Object yy_bags = item.lbcfsj(-999);
					int vipenum = Integer.parseInt(String.valueOf(item.lbcfsj(-1618)));
					// Only vipenum 5, 1 and 17 get the red name colour; every other value gets
					// grey.
					if (vipenum != 5 && vipenum != 1 && vipenum != 17){

						st.wb(vww,R.id.wb3).zfys("#686868");
					}else{

						st.wb(vww,R.id.wb3).zfys("#ffea022c");
					}
					

							kp gjlb = st.kp(vww,R.id.kp2);

							kp vipleibie = st.kp(vww,R.id.kp10);

							tx sex = st.tx(vww,R.id.tx9);

							xxbj rank_num = st.xxbj(vww,R.id.xxbj10);

							kp xbdk = st.kp(vww,R.id.kp3);

							xdbj fbtz = st.xdbj(vww,R.id.xdbj4);

							xdbj hf = st.xdbj(vww,R.id.xdbj6);

							hf.sj.dj(new  View.OnClickListener() {
									@Override
									public void onClick(View p1) {
										String[] nmkm2 = new String[]{"pid"};
										Object[] nmkm = new Object[]{pid};
										gj.tz("hfuxq",nmkm2,nmkm);
										
									}
								});

							v7lb medalslb = st.v7lb(vww,R.id.v7lb1);

							
							// The literal texts "null" and "[]" are also checked, besides a real
							// null; all three fall through to kjd("8").
							if (!zf.dy(yy_bags,null)){

								if (!zf.dy(yy_bags,"null")){

									if (!zf.dy(yy_bags,"[]")){
										medalslb.kjd("0");
										// A new inner adapter is built on every bind of a row that
										// has medals.
										v7lb.UserAdapter app = medalslb.v7lbspq(medals.class, R.layout.medals, new v7lb.OnUserAdapterView(){
												@Override
												public void getView(v7lb.UserAdapter p1, int p2, View view)
												{
													sj.lb item2 = sj.lb(view);
													Object medalsurl = item2.lbcfsj(-1);
													String medals = String.valueOf(medalsurl);
													Glide.with(view).load(medals).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(view,R.id.tx1).st);

												}
											});
										try {

											// Entries are split on ";", stripped of brackets, then
											// split on ",". An entry with no comma throws at
											// nmm[1]; the catch then drops that entry and all
											// later ones, and skips app.sx().
											String[] array = zf.fg(yy_bags, ";");
											int[] jlvue = new int[]{-1, -2};
											for (String name : array) {
												//去除中括号
												name = zf.qc(name, "[", "]");
												String[] nmm = zf.fg(name, ",");

												String lo = nmm[0];
												String lg = nmm[1];

												gj.sc(lo);

												// lo goes to column -1 and lg to column -2; the
												// medal row reads column -1 as its image URL.
												app.j(jlvue,new String[]{lo,lg});
											}
											app.sx();

										} catch (Throwable e) {

										}

										// Span count 1 with horizontal orientation lays the medals
										// out as a single row.
										GridLayoutManager layoutManager = new GridLayoutManager(lei, 1);
										layoutManager.setAutoMeasureEnabled(true);

										layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
										medalslb.st.setLayoutManager(layoutManager);
									}else{
										medalslb.kjd("8");
									}

								}else{
									medalslb.kjd("8");

								}

							}else{
								medalslb.kjd("8");

							}
							
							if (!zf.dy(vipback_id,null)){

								if (!zf.dy(vipback_id,"")){

									Glide.with(vww).load(vipback_id).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(vww,R.id.tx6).st);

									st.tx(vww,R.id.tx6).kjd("0");

								}else{

									st.tx(vww,R.id.tx6).kjd("8");

								}



							}else{

								st.tx(vww,R.id.tx6).kjd("8");

							}

							tx toptx4 = st.tx(vww,R.id.toptx4);
							if (vip_status==1){

								toptx4.kjd("visible");
							}else{

								toptx4.kjd("gone");
							}
							
							kp czan = st.kp(vww,R.id.kp5);

							// kp5 is shown only on rows whose user_id equals tduid.
							if (user_id == tduid){

								czan.kjd("visible");
							}else{

								czan.kjd("gone");
							}

							if (jyzt_num > 0){

								xbdk.kjd("0");
								// fbtz is updated only when jyzt_num is positive: 1 gives "8", 2
								// or more gives "0".
								if (jyzt_num >= 2){

									fbtz.kjd("0");
								}else{

									fbtz.kjd("8");
								}
							}else{

								xbdk.kjd("8");
							}

							if (!zf.dy(time_num,null)){

								if (!zf.dy(time_num,"")){

									// time_num is used as a background colour string; null or
									// empty falls back to #ef6d11.
									gjlb.kpbjys(time_num);
								}else{

									gjlb.kpbjys("#ef6d11");
								}
							}else{

								gjlb.kpbjys("#ef6d11");
							}

							if (floor_id == 1){

								sex.tx(R.mipmap.nan_icon3);
								vipleibie.kjd("0");
								vipleibie.kpbjys("#333333");
							}else{

								if (floor_id == 2){

									sex.tx(R.mipmap.nv_icon3);
									vipleibie.kjd("0");
									vipleibie.kpbjys("#EB4F46");
								}else{

									vipleibie.kjd("8");
								}
							}

							// Levels above 9 all show ic_lv9. For example, lzid 12 gives
							// "@ic_lv9.png" and lzid 3 gives "@ic_lv3.png".
							if (lzid > 9){

								st.tx(vww,R.id.tx10).tx("@ic_lv9.png");
							}else{

								String lzhda = "@ic_lv" + lzid + ".png";

								st.tx(vww,R.id.tx10).tx(lzhda);
							}


							Glide.with(vww).load(geniu_avatar).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(vww,R.id.tx1).st);

							wb wb1 = st.wb(vww,R.id.wb1);


							String text = wb1.zf();

							// Replace #[name]# markers with scaled mipmap images
							if (zf.cz(text,"#[")){

								try {
									SpannableString spannableString = new SpannableString(wb1.zf());

									// The lazy quantifier keeps "#[a]# x #[b]#" as two markers
									// instead of one spanning both. [\w\W] also matches newlines
									// inside a marker.
									Pattern pattern = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)");
									Matcher matcher = pattern.matcher(wb1.zf());
									while (matcher.find()) {
										String mp4 = matcher.group(0);
										mp4 = zf.qc(mp4, "#[", "]#");

										// If no mipmap matches the marker name, getIdentifier
										// returns 0 and decodeResource returns null. getWidth then
										// throws, the catch swallows it, and setText is never
										// reached, so the whole text stays plain.
										Bitmap resource = BitmapFactory.decodeResource(lei.getResources(), lei.getResources().getIdentifier(mp4, "mipmap", lei.getPackageName()));

										int it = resource.getWidth();
										int bd = resource.getHeight();

										int yb = 55;

										Matrix matrix = new Matrix();
										// Every marker image is forced to 55 by 55 pixels,
										// whatever its aspect ratio. For a 110x220 bitmap the
										// scale is 0.5 by 0.25. The 1.0f keeps 55/110 from
										// becoming integer 0.
										matrix.postScale(yb/(it * 1.0f),yb/(bd * 1.0f));

										Bitmap bitmapb=Bitmap.createBitmap(resource,0,0,it,bd,matrix,true);

										ImageSpan span = new ImageSpan(lei, bitmapb);

										// Group 1 is the whole marker including "#[" and "]#", so
										// the image covers the marker text entirely.
										spannableString.setSpan(span, matcher.start(1), matcher.end(1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
									}

									wb1.st.setText(spannableString);

								}catch(Throwable e){}

							}

							rank_num.sj.dj(new  View.OnClickListener() {
									@Override
									public void onClick(View p1) {
										final String hfklm = st.wb(vww,R.id.wb3).zf();

                                        String denglu = main.sfdl;
                                        // Only the exact value "s" in main.sfdl counts as logged
                                        // in.
                                        if (!zf.dy(denglu,"s")){

                                            gj.ts("Failure NO 未登录 ！"); 
                                        }else{
										final View tc_view =View.inflate(lei, R.layout.tc_str, null);


										AlertDialog aa= st.tc(null, "回复:" + hfklm, tc_view
												, "回复", "取消", new DialogInterface.OnClickListener(){
														@Override
														public void onClick(DialogInterface p1, int p2)
														{
															final String bjnr = st.bjk(tc_view,R.id.bjk1).zf();
															// Newlines become <br> before the reply is sent.
															final String bjknr = zf.th(bjnr,"\n","<br>");;

				                                            gj.xc(new Thread(){
                                                                    @Override
                                                                    public void run() {

                                                                        // When main.network_security() returns true the
                                                                        // reply is dropped silently: no request is made and
                                                                        // no tip is shown.
                                                                        if (main.network_security()){
                                                                            return;
                                                                        }

                                                                        try {

                                                                            String resource = "$Appurl.txt";
                                                                            String url = wj.dqwb(resource);
                                                                            url = url + "/api/post_post/multipart/form-data";

                                                                            String str = "pid=" + pid;
                                                                            String str3 = "content=" + bjknr;

                                                                            String[] nmkm3 = new String[]{str,str3};

                                                                            String value = wl.hq(url, nmkm3, "utf-8", null, true, "X-UA-Compatible", 20000, 20000, null);
                                                                            zf.json ver = zf.json(value);

                                                                            JSONObject js = ver.json;
                                                                            final String msg = String.valueOf(ver.hq(js,"msg"));
                                                                            final String info = String.valueOf(ver.hq(js,"info"));

                                                                            // Success is judged only by msg containing "发表成功";
                                                                            // otherwise info is shown. Network or JSON
                                                                            // exceptions are swallowed with no tip.
                                                                            if (zf.cz(msg,"发表成功")){
                                                                                gj.jmxc(new  Runnable() {
                                                                                        @Override
                                                                                        public void run() {
                                                                                            PopTip.show(msg).iconSuccess();
                                                                                            // After a reply the list goes back to mode "f" and
                                                                                            // page 1, so it reloads from the start.
                                                                                            plzfxq = "f";
                                                                                            v7lbspq.sc();
                                                                                            page = 1;
                                                                                            posthq(sl);
                                                                                        }
                                                                                    });

                                                                            }else{
                                                                                gj.jmxc(new  Runnable() {
                                                                                        @Override
                                                                                        public void run() {
                                                                                            PopTip.show(info).iconError();
                                                                                        }
                                                                                    });

                                                                            }

                                                                        }catch(Throwable e){}

                                                                    }
                                                                });



														}
													}, new DialogInterface.OnClickListener(){
														@Override
														public void onClick(DialogInterface p1, int p2)
														{


														}
													});

										st.bjk(tc_view,R.id.bjk1).tszf("请填写回复内容");
										// Back or an outside tap will not dismiss the dialog; only
										// its two buttons close it.
										aa.setCancelable(false);

										aa.getWindow().setBackgroundDrawableResource(R.drawable.tc_like);

                                        aa.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#ff008bff"));
                                        aa.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#A2A2A2"));

                                        }}});


						}});
		sl = (SmartRefreshLayout) st.st(R.id.v1);
		ClassicsFooter footer = new ClassicsFooter(this);
		//构建加载脚
		footer.setSpinnerStyle(SpinnerStyle.Scale);
		//设置脚的样式。
		footer.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
		//设置脚的颜色。
		sl.setRefreshFooter(footer);
		sl.setRefreshFooter(new ClassicsFooter(this));
		//设置加载脚为Classics样式。
		sl.setFooterHeight(55);
		//设置脚的高度。
		footer.setFinishDuration(100);
		sl.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
		sl.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
		sl.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
		sl.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容
		sl.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
		sl.setRefreshHeader(new MaterialHeader(this));
		sl.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
		sl.autoRefresh();
		// Only this last setting holds after setup: auto load-more is off.
		sl.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多
		sl.setOnRefreshListener(new  OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout p1) {
					v7lbspq.sc();
					page = 1;
					posthq(sl);
				}
			});
		sl.setOnLoadMoreListener(new  OnLoadMoreListener() {
				@Override
				public void onLoadMore(RefreshLayout p1) {
					posthq(sl);
				}
			});
	}

}

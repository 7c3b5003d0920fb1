/*
 * Shows a chat history with one other account and lets the user send messages or act on posted
 * cards. onCreate reads uid, xxuser and xxtx, builds a v7lb adapter whose getView picks one of
 * three row layouts and inlines #[name]# images, then calls lt. lt fetches old messages on a
 * background thread and turns each JSON entry into paired key and value arrays for lbspq.j.
 * Sending through onXxbj2Click reloads the history through lt, and the card menu hands its row
 * values to bjdj.
 */
package com.ixteria;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.interfaces.MenuItemTextInfoInterceptor;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.style.MaterialStyle;
import com.kongzue.dialogx.util.TextInfo;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class liaotian extends iActivity {

	//在下方自定义一些全局变量
		public static String tzh = "true";
		/**
		 * Static, so every instance shares them: lt overwrites lba and lbb for each history row
		 * and hands the pair to lbspq.j, where each position in lba keys the value at the same
		 * position in lbb.
		 */
		public static iActivity aty = null;
		public static int[] lba = null; // 声明成公共变量
		public static Object[] lbb = null; // 声明成公共变量
		/**
		 * Filled in onCreate from sj.hqtz. uid goes into every history request, and xxuser and
		 * xxtx fill the rows of the else branch in lt.
		 */
		public Object xxuser = null;
		public Object xxtx = null;
		public Object uid = null;

	
	//用于处理UI
	public v7lb v7lb;
	public v7lb.UserAdapter lbspq;

	private View.OnClickListener xxbj2ClickListener = new View.OnClickListener()
	{

		public void onClick(View v)
		{
			onXxbj2Click(v);
		}
	};

	private View.OnClickListener tx1ClickListener = new View.OnClickListener()
	{

		public void onClick(View v)
		{
			onTx1Click(v);
		}
	};
	public final liaotian lei = this;
	public final liaotian 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.liaotian);
		_$_viewAutomaticSettingEvent();
		// #00ffffff has a zero alpha byte, so the colour passed to ztl is fully transparent white.
		int ztl = xt.pm().ztl;
		xt.pm().ztl("#00ffffff",1);
		
		tzh = "true";
		
		
		st.xdbj(R.id.xdbj3);
		
		
		
		
		



		uid = sj.hqtz("uid");
		xxuser = sj.hqtz("xxuser");
		xxtx = sj.hqtz("xxtx");
		
		wj.xrwb("$lkxxx.txt","0");
		wj.xrwb("$lkxxxk.txt","0");
		
		
		st.wb(R.id.wb2).zf(xxuser);
		if (zf.dy(xxuser,"系统")) {
			st.xdbj(R.id.xdbj2).kjd("8");
			
		}
		
		
		v7lb = st.v7lb(R.id.v7lb1);
		// The adapter creates liaotianlist rows, and getView reads per-row values back by the
		// negative keys that lt stored, so any key changed in lt must change here too.
		lbspq = v7lb.v7lbspq(liaotianlist.class, R.layout.liaotianlist, new v7lb.OnUserAdapterView() {
				@Override
				public void getView(final v7lb.UserAdapter adapter, int pos, View convertView) {
					final sj.lb lbk = sj.lb(convertView);
				final Object cont = lbk.lbcfsj(-2);
				final Object sjj = lbk.lbcfsj(-3);
				final Object bj = lbk.lbcfsj(-4);
				
				final Object xxtx2 = lbk.lbcfsj(-5);
				final Object photo = lbk.lbcfsj(-523);
						//////////////////////////////
						Glide.with(convertView)
							.load(xxtx2)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(convertView, R.id.tx3).st);
						Glide.with(convertView)
							.load(photo)
							.thumbnail(0.2f)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(st.tx(convertView, R.id.tx4).st);
							
				////////////////////////
				xdbj publisher = st.xdbj(convertView,R.id.xdbj1);
				xdbj system = st.xdbj(convertView,R.id.xdbj2);
				xxbj xxbj4 = st.xxbj(convertView,R.id.xxbj4);
				// lt picks this branch through these keys: rows from its first branch store "空"
				// under -3 (xdbj1 shown), and rows from its else branch store "空" under -2 with
				// "false" under -4 (xdbj2 shown). JSON cards store "空" under both, with "true"
				// under -4 (xxbj4 shown).
				if (zf.dy(cont,"空")) {
					if (zf.dy(bj,"true")) {
						publisher.kjd("gone");
						xxbj4.kjd("visible");
						system.kjd("gone");
					} else {
						publisher.kjd("gone");
						xxbj4.kjd("gone");
						system.kjd("visible");
					}
				} else if (zf.dy(sjj,"空")) {
					system.kjd("gone");
					xxbj4.kjd("gone");
					publisher.kjd("visible");
				}
				
				//
				wb wb = st.wb(convertView,R.id.wb44);
				String str = wb.zf();
				// Only text containing "#[" gets the image pass. If anything in it throws, the
				// catch leaves wb44 with its plain text, because setText runs only after the whole
				// loop.
				if (zf.cz(str,"#[")) {
					try {
						SpannableString spannableString = new SpannableString(wb.zf());
		            
		            // 获取文本中的图片替代文字
		            Pattern pattern = Pattern.compile("(\\#\\[[\\w\\W]*?\\]\\#)");
		            Matcher matcher = pattern.matcher(wb.zf());
		            
		            while (matcher.find()) {
		                String drawableText = matcher.group(0);
		                String drawableName = zf.qc(drawableText, "#[", "]#");
		                
		                // 加载图片并缩放到55像素大小
		                Resources resources = lei.getResources();
		                // The text between the markers is looked up as a mipmap name.
		                // getIdentifier returns 0 for an unknown name, and the failure that
		                // follows lands in the catch.
		                int resourceId = resources.getIdentifier(drawableName, "mipmap", lei.getPackageName());
		                Bitmap originalBitmap = BitmapFactory.decodeResource(resources, resourceId);
		                
		                // 计算图片缩放比例
		                int width = originalBitmap.getWidth();
		                int height = originalBitmap.getHeight();
		                int desiredWidth = 55;
		                // Both sides are scaled toward 55 pixels, stretching non-square images: a
		                // 110x220 bitmap scales by 0.5 and 0.25 to 55x55.
		                float scaleWidth = ((float) desiredWidth) / width;
		                float scaleHeight = ((float) desiredWidth) / height;
		                
		                // 缩放图片
		                Matrix matrix = new Matrix();
		                matrix.postScale(scaleWidth, scaleHeight);
		                Bitmap scaledBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, width, height, matrix,
		                        true);
		                
		                // 创建ImageSpan并设置缩放后的图片
		                ImageSpan imageSpan = new ImageSpan(lei, scaledBitmap);
		                
		                // 替换文本中的图片替代文本为图片
		                int start = matcher.start(1);
		                int end = matcher.end(1);
		                spannableString.setSpan(imageSpan, start, end,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		            }
		            
		            // 设置SpannableString到TextView中
		            wb.st.setText(spannableString);
		            
	            } catch (Throwable e) {}
			}
				
				//
				
			////////////////////////////////////////////////////////
			
			xxbj4.sj.dj(new View.OnClickListener() {
					@Override
				 public void onClick(final View v) {
					// These four keys are filled only by lt's JSON-card branch, which is also the
					// only branch storing "true" under -4, the value that makes getView show
					// xxbj4.
					final String tid = String.valueOf(lbk.lbcfsj(-527));
					final String user = String.valueOf(lbk.lbcfsj(-526));
					final String fid = String.valueOf(lbk.lbcfsj(-525));
					final String pidg = String.valueOf(lbk.lbcfsj(-524));

					BottomMenu.show(new String[]{"回复", "查看他的资料", "查看帖子详情", "查看回复详情"
			            }).setMenuItemTextInfoInterceptor(new MenuItemTextInfoInterceptor<BottomMenu>() {
							@Override
							public TextInfo menuItemTextInfo(BottomMenu dialog,
								int index,
								String menuText) {
								// Only the first item, the reply, gets a red bold TextInfo; the
								// rest get null.
								switch (index) {
									case 0:
										return new TextInfo()
											.setFontColor(0xFFFF0000)
											.setBold(true);
									default:
										return null;
								}
							}
						}).setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
							@Override
							public boolean onClick(BottomMenu dialog,
								CharSequence text,
								int index) {
								// Argument order matters: bjdj receives the -527 value in its
								// parameter named pid and the -524 value in pidd.
								bjdj(index, user, fid, pidg, tid);
								return false;
							}
						});
				}
			});
			}
			});
				lt(lbspq);
	}

	/**
	 * Requests the history from start_li=0 on a background thread and adds every entry to
	 * chatAdapter. The adapter is stored first so that the thread and the final refresh use it.
	 */
	public void lt(final v7lb.UserAdapter chatAdapter) {
        this.lbspq = chatAdapter;
        
        String wduser = wj.dqwb("$user.txt");
        
        final String[] post = {"uid=" + uid,"start_li=0"};
        // 获取历史消息
        String binfa = wj.dqwb("$Appurl.txt");
        final String url = binfa + "/Friend/get_old_chat.html/multipart/form-data";
        gj.xc(new Thread() {
			public void run() {
				if (main.network_security()) {
					return;
				}
					try {
						String postpost = wl.hq(url, post, "utf-8", null, true);
						
					// The reply is prefixed with {"userlist": and, after zf.th with "}]"} and
					// "}]}", closed with a trailing }, so that dxlb can read userlist as an array.
					String heml = "{\"userlist\":" + postpost;
					String heml1 = zf.th(heml, "\"}]\"}", "}]}") + "}";
				// 自己的JSON解析代码
				zf.json heml2 = zf.json(heml1);

				JSONArray heml3 = heml2.dxlb(heml2.json, "userlist");
				int heml4 = heml2.cd(heml3);
				// heml4 starts at the entry count and is reduced before each read, so entries are
				// visited from last to first: with 3 entries the indices are 2, 1, 0.
				while (heml4 > 0) {
					heml4 -= 1;
					JSONObject heml5 = heml2.dx(heml3, heml4);

					Object time = heml2.hq(heml5, "time");
					Object heml6 = heml2.hq(heml5, "uid2");
					Object content = heml2.hq(heml5, "content");
					
					Object heml7 = heml2.hq(heml5, "time");

				String astr = zf.th(content, "\"", "");
				String title = zf.qc(astr, "评论了你的回复 <a href=" + wj.dqwb("$Appurl.txt") + "/?t/post/", ".html target=_blank>");
				String name = zf.qc(astr, "<a href=" + wj.dqwb("$Appurl.txt") + "/?t/post/", ".html target=_blank>");
				
				String tid = zf.qc(content, wj.dqwb("$Appurl.txt") + "/?t/", ".html");
				
				String pid = zf.qc(astr, "在评论 <a href=" + wj.dqwb("$Appurl.txt") + "/?t/post/", ".html target=_blank>");
					
				String from = "(html)" + zf.th(content, "#MP4-#", "<font color=#E77471>【视频】</font>");
				
				// Unless zf.dy matches uid2 against uid or "0", the row shows wduser from
				// $user.txt with $user.png in wb2, wb1 and tx1. Otherwise it shows xxuser and xxtx
				// in wb4, wb3 and tx2.
				if (!zf.dy(uid,heml6) && !zf.dy(heml6,"0")) {
					// lba and lbb must keep the same length and order: here 11 keys pair with 11
					// values, for example -4 with "false".
					lba = new int[] {R.id.wb6, -4, -96, -11, -66, -10 ,-12 , -3, R.id.wb2, R.id.wb1, R.id.tx1};
					lbb = new Object[] {time, "false", name, from, pid, title, tid, "空", from, wduser, "$user.png"};
					
				
				} else {
					lba = new int[] {R.id.wb6, -4, -96, -52, -11, -66, -10 ,-12 , -2, R.id.wb4, R.id.wb3, R.id.tx2};
					lbb = new Object[] {time, "false", name, xxuser, from, pid, title, tid, "空", from, xxuser, xxtx};
				
				}
				
				 // A message carrying a <!--{json[ ... ]json}--> block replaces both arrays with
				 // 14 pairs built from that block's fid, user, title, content, forumname, pid, tid
				 // and avatar fields.
				 if (zf.cz(from,"<!--{json[") && zf.cz(from,"]json}-->")) {
					 String jsonText = zf.qc(from,"<!--{json[","]json}-->");
					zf.json jsonData = zf.json(jsonText);
	            	JSONObject jsonObject = jsonData.json;
	            	
	            	 Object bl = jsonData.hq(jsonObject,"fid");
	            	 Object dj = jsonData.hq(jsonObject,"user");
	            	 Object jl = jsonData.hq(jsonObject,"title");
	            	 Object jq = jsonData.hq(jsonObject,"content");
	            	 Object kj = jsonData.hq(jsonObject,"forumname");
	            	 Object nb = jsonData.hq(jsonObject,"pid");
	            	 Object info = jsonData.hq(jsonObject,"tid");
	            	 Object xxtx2 = jsonData.hq(jsonObject,"avatar");
	            	
	            	
					lba = new int[] {-527, -526, -525, -524, -523, R.id.wb9, R.id.wb44 ,R.id.wb7 , R.id.wb8, -5, R.id.wb5, -2, -3, -4};
					// -5 holds the forum icon URL (/upload/forum, then fid, then .png) that
					// getView loads into tx3, and -523 holds the avatar for tx4. The values "空",
					// "空" and "true" under -2, -3 and -4 make getView show xxbj4.
					lbb = new Object[] {info, dj, bl, nb, xxtx2, from, "(html)" + jq ,dj, time, wj.dqwb("$Appurl.txt") + "/upload/forum" + bl + ".png", kj, "空", "空", "true"};
				}
				lbspq.j(lba, lbb);
				}
				
				

				gj.jmxc(new Runnable() {
						@Override
						public void run() {
							lbspq.sx();
							
							int itemCount = v7lb.lbxmzs();
							v7lb.st.smoothScrollToPosition(itemCount);
						
						}

					});
			} catch (Throwable e) {}

				
			}
		});
	}

	/**
	 * Acts on the card menu choice: 0 opens a reply dialog, and 1 stores user in index.user and
	 * calls gj.tz with "chakanziliao". 2 passes pid under key "key", 3 passes pidd and pid under
	 * "pid" and "tid", and other indices do nothing.
	 */
	public void bjdj(int actionIndex, final String user, final String fid, final String pidd, final String pid) {
		if (actionIndex == 0) {
			String login = main.sfdl;
        // Unless main.sfdl matches "s", the reply dialog is not shown.
        if (!zf.dy(login,"s")) {
			gj.ts("Failure NO 未登录 ！");
			} else {
				final xxbj xxbj = st.xxbj();
				xxbj.jm(new Class[]{hftcxq.class}, new int[]{R.layout.hftcxq});
				// The dialog body is an xxbj holding the hftcxq layout, and its bjk1 text is read
				// only when the reply button is pressed.
				st.tc(null, "回复:" + user, xxbj, "回复", "取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface di, int of) {
							final String pid = pidd;
							
							String bjk = st.bjk(xxbj,R.id.bjk1).zf();
							final String bjknr = zf.th(bjk,"\n","<br>");
								gj.xc(new Thread() {
										@Override
										public void run() {
											if (main.network_security()) {
												return;
											}
											try{
											String binfa = wj.dqwb("$Appurl.txt");

											String url = binfa + "/api/post_post/multipart/form-data";
											String[]post={"pid=" + pid ,"content=" + bjknr};
												String teinea = wl.hq(url, post, "utf-8", null, true, "X-UA-Compatible", 20000, 20000, null);
											
												zf.json json = zf.json(teinea);
												JSONObject teini = json.json;
												gj.sc(teinea);
												final String teini1 = String.valueOf(json.hq(teini, "msg"));
												final String teini4 = String.valueOf(json.hq(teini, "info"));

												// A reply whose msg contains "发表成功" shows msg as a
												// success tip; any other reply shows its info field
												// as an error tip.
												if (zf.cz(teini1, "发表成功")) {
													
													
													gj.jmxc(new Runnable() {

																@Override
																public void run() {
																	
																	PopTip.show(teini1).iconSuccess();
																
																
															}});
												} else {
													
													
													gj.jmxc(new Runnable() {
															@Override
															public void run() {
																PopTip.show(teini4).iconError();
															}});
												}
											} catch (Throwable e) {}

											}});

							
						}}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface di, int of) {}});}
		} else if (actionIndex == 1) {
			index.user = user;gj.tz("chakanziliao");

		} else if (actionIndex == 2) {
			final String[]keys={"key"};
			final String[]values={pid};
			gj.tz("tiezixiangqing",keys,values);
	

		} else if (actionIndex == 3) {
			final String[]keys={"pid","tid"};
			final String[]values={pidd,pid};
			gj.tz(hfuxq.class,keys,values);
	
	

		}
	}

	
	public void postpost(final String pid,final String fjnr) {
		

	}
	
	
	
	
	/**
	 * Runs at the end of the view wiring in onCreate, so DialogX is set up with the Material style
	 * before the list or any BottomMenu or PopTip can appear.
	 */
	@Override
	public void __layoutIsLoaded(Activity activity, View parent) {
		// 初始化弹窗插件
		DialogX.init(this);
		//使用 Material 风格
		DialogX.globalStyle = MaterialStyle.style();
		}
	
	
	
	private void onTx1Click(View view) {
		gj.gb();
	}
	
	
	
	/**
	 * Sends the bjk1 text along with a uid read again through sj.hqtz, and xt.ycxnjp is called
	 * before the input is read.
	 */
	private void onXxbj2Click(View view) {
		String uid = sj.hqtz("uid");
xt.ycxnjp();
		final String avatar = lei.st.bjk(R.id.bjk1).zf();
		final String bjknr = zf.th(avatar,"\n","<br>");
		final String[] post = {"uid=" + uid,"content=" + bjknr};

        // 发送消息
        String binfa = wj.dqwb("$Appurl.txt");
        final String url = binfa + "/Friend/send_chat.html/multipart/form-data";
        gj.xc(new Thread() {
			public void run() {
				if (main.network_security()) {
					return;
				}
			
			String postpost = wl.hq(url, post, "utf-8", null, true);
			zf.json heml2 = zf.json(postpost);
					JSONObject heml5 = heml2.json;
			heml2.hq(heml5, "text");
				
			// zf.cz tests the whole reply object for "发送成功". On a match, lbspq.sc runs, the input
			// is emptied and lt fetches the full history again from start_li=0.
			if (zf.cz(heml5,"发送成功")) {
				gj.jmxc(new Runnable() {
						@Override
						public void run() {
						lbspq.sc();
						st.bjk(R.id.bjk1).zf("");
						lt(lbspq);
					
									
					}

				});


			} else {
				
				
				
				
				// Any other reply leaves the input text in place and calls gj.ts with a failure
				// message.
				gj.jmxc(new Runnable() {
						@Override
						public void run() {
							gj.ts("消息发送失败咯");
					}

				});
			}

				
			}
		});
	
	}



	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this , null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View parent) {
		
						((ImageView) findViewById(activity, parent, R.id.tx1)).setOnClickListener(tx1ClickListener);
				((LinearLayout) findViewById(activity, parent, R.id.xxbj2)).setOnClickListener(xxbj2ClickListener);
						__layoutIsLoaded(activity, parent);
	}
	
			
}

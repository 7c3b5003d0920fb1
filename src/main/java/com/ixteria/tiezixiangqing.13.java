package com.ixteria;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.heyongrui.fireworkanim.BezierFireworkAnim;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.interfaces.OnBindView;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;
import org.json.JSONObject;

/*
 * Post detail screen: click, long-click and download handlers and the code
 * that binds them to views.
 */
public class tiezixiangqing extends iActivity {
	

	/**
	 * A handle on the activity for anonymous listeners and Runnables, where this means the inner
	 * object.
	 */
	public final tiezixiangqing lei = this;
	public String tx;
	public boolean suodin;
	public bjk bjk1;
	/**
	 * Sent as fid with every review request. It stays 1 unless set elsewhere.
	 */
	public int fid = 1;
	
	//--------------------------------------------------------------------------------------------------

	//--------------------------------------------------------------------------------------------------
	// ------------------------------onClick-onLongClick---------------------

	// 收藏 / 取消收藏
	private void onCollectClick(View view){
		String sfdl = main.sfdl;
		if (!zf.dy(sfdl, "s")) {
			gj.ts("Failure NO 未登录 ！");
		} else {
			// These views and counts are read before the thread starts, so the Runnable below uses
			// the values from the moment of the click.
			wb wb11 = st.wb(R.id.wb11);
			// The counter text must parse as an integer, or the click throws before any request is
			// sent. Example: if it shows 5, then blj is 5, a collect sets it to 6, and an
			// un-collect sets it to 4.
			int blj = Integer.parseInt(wb11.zf());
			int dzanssl = blj + 1;
			tx xdbj10 = st.tx(R.id.scctx9);
			gj.xc(new Thread() {
				public void run() {
					// When this returns true, nothing is sent and the counter and icon stay as
					// they were.
					if (main.network_security()) {
						return;
					}
					String tid = sj.hqtz("key");
					String url = wj.dqwb("$Appurl.txt") + "/plugins/collection";
					String[] postArgs = {"tid=" + tid};
					final String data = wl.hq(url, postArgs, "utf-8", null, true, "User-Agent=jmbbs", 20000, 20000, null);
					try {
						gj.jmxc(new Runnable() {
							public void run() {
								// Only the phrase "收藏成功" in the reply counts as a collect. Any
								// other reply, including an empty one, is treated as an un-collect
								// and lowers the counter.
								boolean collected = zf.cz(data, "收藏成功");
								Integer iconId = R.id.scctx9;
								if (collected) {
									// lei stands in for this here, because inside the Runnable
									// this is the anonymous object, not the activity.
									new BezierFireworkAnim(lei).startAnim(xdbj10.st);
									wb11.zf(dzanssl);
									gj.ts("收藏成功");
									st.tx(iconId).tx(R.mipmap.icon_collection_btn_selected);
								} else {
									wb11.zf(blj - 1);
									gj.ts("已取消收藏");
									st.tx(iconId).tx(R.mipmap.icon_collection_btn_normal);
								}
							}
						});
					} catch (Throwable e) {}
				}
			});
		}
	}

	// 评论：帖子已锁定时禁止评论，否则弹出评论框
	private void onCommentClick(View view){
		// When the post is locked, no dialog opens. The input hint is replaced with the locked
		// notice instead.
		if (suodin) {
			PopTip.show("已锁定，禁止评论").iconError();
			suodin = true;
			st.wb(R.id.postwb8).zf("已锁定，禁止评论");
		} else {
			BottomDialog.show(new OnBindView<BottomDialog>(R.layout.post) {
				@Override
				public void onBind(BottomDialog dialog, View v) {
					posttc(v, dialog);
				}
			});
		}
	}

	// 审核帖子
	private void onReviewClick(View view){
		String tid = sj.hqtz("key");
		String url = wj.dqwb("$Appurl.txt") + "/?s=post/shenhe";
		String[] postArgs = {"tid=" + tid, "fid=" + fid};
		st.tc(null, "审核操作提示", "是否确认当前操作?", "确定", "取消",
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface p1, int p2) {
					gj.xc(new Thread() {
						public void run() {
							try {
								String _tx = wl.hq(url, postArgs, "utf-8", null, true, "User-Agent=jmbbs||X-Requested-With=XMLHttpRequest", 20000, 20000, null);

								// 解析JSON响应
								zf.json stringjson = zf.json(_tx);
								JSONObject json = stringjson.json;
								final Object error = stringjson.hq(json, "error");
								final Object info = stringjson.hq(json, "info");

								gj.jmxc(new Runnable() {
									public void run() {
										// Success means the reply's "error" field equals true, and
										// only then is the server's "info" shown. Any other value
										// shows the fixed failure text.
										if (zf.dy(error, true)) {
											gj.ts(info);
										} else {
											gj.ts("审核失败，请稍候再试");
										}
									}
								});
							} catch (Throwable e) {}
						}
					});
				}
			},
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface p1, int p2) {
				}
			});
	}

	private void onDeleteClick(View view){
	    String tid = sj.hqtz("key");

        xxbj deleteView = st.xxbj();
        // Inflates the scly layout that holds the reason input, which is read back by R.id.bjk1 on
        // confirm.
        deleteView.jm(new Class[]{scly.class}, new int[]{R.layout.scly});

        // 显示删除确认对话框，附带删除理由输入视图
        st.tc(null,"删除操作提示\n是否确认当前操作?", deleteView, "确定删除", "取消",
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface p1, int p2) {
                    bjk sclyInput = st.bjk(deleteView, R.id.bjk1);
                    // The reason is read when the confirm button is pressed, before the thread
                    // starts, so later edits to the field are not sent.
                    String bjknr = sclyInput.zf();// 获取输入内容

                    // 执行删除操作
                    gj.xc(new Thread() {
                        public void run() {
                            try {
                                String url = wj.dqwb("$Appurl.txt") + "/?s=thread/del";
                                String[] postArgs = {"id=" + tid, "scly=" + bjknr};
                                String _tx = wl.hq(url, postArgs, "utf-8", null, true, "User-Agent=jmbbs||X-Requested-With=XMLHttpRequest", 20000, 20000, null);

                                // 解析JSON响应
                                zf.json stringjson = zf.json(_tx);
                                JSONObject json = stringjson.json;
                                final Object info = stringjson.hq(json, "info");

                                gj.jmxc(new Runnable() {
                                    public void run() {
                                        // The server's "info" is shown whatever the outcome, and
                                        // no local state changes after a delete.
                                        gj.ts(info);
                                    }
                                });
                            } catch (Throwable e) {
                            }
                        }
                    });
                }
            },
            // 取消按钮的点击事件
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface p1, int p2) {
                }
            });
	}


	/**
	 * Each listener only forwards to its handler method, so the handlers can be changed without
	 * touching the bindings below.
	 */
	private View.OnClickListener deleteClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onDeleteClick(view); }
	};

	private View.OnClickListener reviewClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onReviewClick(view); }
	};

	private View.OnClickListener commentClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onCommentClick(view); }
	};

	private View.OnClickListener collectClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onCollectClick(view); }
	};

	private View.OnClickListener xxbj1ClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onXxbj1Click(view); }
	};

	private View.OnClickListener xdbj6ClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onXdbj6Click(view); }
	};

	private View.OnClickListener xdbj14ClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onXdbj14Click(view); }
	};

	private DownloadListener webViewDownloadListener = new DownloadListener() {
		@Override public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
			onWebViewDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength);
		}
	};

	private View.OnLongClickListener webViewLongClickListener = new View.OnLongClickListener() {
		@Override public boolean onLongClick(View view) { return onWebViewLongClick(view); }
	};

	private View.OnClickListener xxbj10ClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onXxbj10Click(view); }
	};

	private View.OnClickListener tx1ClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onTx1Click(view); }
	};

	private View.OnClickListener tx10ClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onTx10Click(view); }
	};

	private View.OnClickListener xxbj3ClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onXxbj3Click(view); }
	};

	private View.OnClickListener tx3ClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onTx3Click(view); }
	};

	private View.OnClickListener tx2ClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) { onTx2Click(view); }
	};

	
	//--------------------------------------------------------------------------------------------------
	//--------------------------------------------------------------------------------------------------
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View parentView) {
		//tx2
        ((ImageView) findViewById(activity, parentView, R.id.tx2)).setOnClickListener(tx2ClickListener);
		//tx3
        ((ImageView) findViewById(activity, parentView, R.id.tx3)).setOnClickListener(tx3ClickListener);
		//xxbj3
        ((LinearLayout) findViewById(activity, parentView, R.id.xxbj3)).setOnClickListener(xxbj3ClickListener);
		//tx10
        ((ImageView) findViewById(activity, parentView, R.id.tx10)).setOnClickListener(tx10ClickListener);
		//tx1
        ((ImageView) findViewById(activity, parentView, R.id.tx1)).setOnClickListener(tx1ClickListener);
		//xxbj9
        LinearLayout xxbj9_ll = ((LinearLayout) findViewById(activity, parentView, R.id.xxbj9));
		//xxbj10
        ((LinearLayout) findViewById(activity, parentView, R.id.xxbj10)).setOnClickListener(xxbj10ClickListener);
		//llq1
		try {st.llq(R.id.llq1).csh();} catch (Exception e) {}
	    WebView wv = ((WebView) findViewById(activity, parentView, R.id.llq1));
	    wv.setOnLongClickListener(webViewLongClickListener);
	    wv.setDownloadListener(webViewDownloadListener);
		//xdbj14
        ((RelativeLayout) findViewById(activity, parentView, R.id.xdbj14)).setOnClickListener(xdbj14ClickListener);
		//xdbj9
        RelativeLayout xdbj9_rl = ((RelativeLayout) findViewById(activity, parentView, R.id.xdbj9));
		//xdbj6
        ((RelativeLayout) findViewById(activity, parentView, R.id.xdbj6)).setOnClickListener(xdbj6ClickListener);
		//xdbj7
        RelativeLayout xdbj7_rl = ((RelativeLayout) findViewById(activity, parentView, R.id.xdbj7));
		//xxbj1
        ((LinearLayout) findViewById(activity, parentView, R.id.xxbj1)).setOnClickListener(xxbj1ClickListener);
		//xdbj10
        ((RelativeLayout) findViewById(activity, parentView, R.id.xdbj10)).setOnClickListener(collectClickListener);
		//xdbj8
        RelativeLayout xdbj8_rl = ((RelativeLayout) findViewById(activity, parentView, R.id.xdbj8));
		//xxbj11
        ((LinearLayout) findViewById(activity, parentView, R.id.xxbj11)).setOnClickListener(commentClickListener);
		//an1
        ((Button) findViewById(activity, parentView, R.id.an1)).setOnClickListener(reviewClickListener);
		//an2
        ((Button) findViewById(activity, parentView, R.id.an2)).setOnClickListener(deleteClickListener);
		//xxbj13
        LinearLayout xxbj13_ll = ((LinearLayout) findViewById(activity, parentView, R.id.xxbj13));
		
        // Called after every listener is bound, so code run from here can rely on the handlers
        // being in place.
        __layoutIsLoaded(activity, parentView);
    }

    private void _$_viewAutomaticSettingEvent() {
        // Binds against this activity with no parent view.
        _$_viewAutomaticSettingEvent(this, null);
    }
}

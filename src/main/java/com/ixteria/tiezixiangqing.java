package com.ixteria;
import android.app.AlertDialog;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

public class tiezixiangqing extends iActivity {
	/**
	 * Static, so one value is shared by every instance of this activity rather than held per
	 * screen.
	 */
	public static EditText edit;
	public static String editdate = "";
	public int Avatarframeimg;
	public String Emojiimg;
	public bjk bjk1;
	public bjk bjk11;
	public String content;
	public wb contents;
	public String goldshow;
	public int ii;
	public SeekBar jd;
	public v7lb lb;
	public String munr;
	public String munr1;
	public ProgressBar progressIndicator;
	public String realPath;
	public int[] seii;
	public int[] seii1;
	public SmartRefreshLayout sl;
	public SmartRefreshLayout sl2;
	public boolean suodin;
	public AlertDialog tc2;
	public int tduid;
	public CharSequence texttt;
	public String tx;
	public tx tx5;
	public tx tx51;
	public String urlll;
	public v7lb.UserAdapter v7lbspq;
	public v7lb.UserAdapter v7lbspq1;
	public xxbj xxbj3;
	public xxbj xxbj31;
	public gj.Animatorx xz;
	public gj.Animatorx xz1;
	public String shname = "未统计";
	public String editname = "未编辑";
	public int gold = 0;
	public boolean listd = false;
	/**
	 * Counting starts at 1, not 0, and page1 keeps its own separate count.
	 */
	public int page = 1;
	public String plzfxq = "f";
	public int postsl = 0;
	public int fid = 1;
	public int fxs = 0;
	public String lli = "";
	public String img1 = "";
	public int dsgold = 0;
	public String image = "";
	public String xzimgtpurl = "";
	public boolean dhjt = true;
	public int atsl = -1;
	public String bjk1nr = "";
	public int bjk1gbwz = 0;
	public int bjk1kswz = 0;
	/**
	 * From here each field repeats one above it with a "1" suffix (listd, plzfxq, page, dhjt,
	 * atsl, bjk1nr, bjk1gbwz, bjk1kswz), so a second, separate copy of that state is kept. When
	 * adding or changing one set, keep both in step.
	 */
	public boolean listd1 = false;
	public String plzfxq1 = "f";
	public int page1 = 1;
	public boolean dhjt1 = true;
	public int atsl1 = -1;
	public String bjk1nr1 = "";
	public int bjk1gbwz1 = 0;
	public int bjk1kswz1 = 0;
	// Each listener below only forwards the event to its handler method
	private View.OnClickListener firstButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			tiezixiangqing.this.onFirstButtonClick(view);
		}
	};
	private View.OnClickListener secondButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			tiezixiangqing.this.onSecondButtonClick(view);
		}
	};
	private View.OnClickListener thirdButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			tiezixiangqing.this.onThirdButtonClick(view);
		}
	};
	private View.OnClickListener fourthButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			tiezixiangqing.this.onFourthButtonClick(view);
		}
	};
	private View.OnClickListener fifthButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			tiezixiangqing.this.onFifthButtonClick(view);
		}
	};
	private View.OnClickListener sixthButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			tiezixiangqing.this.onSixthButtonClick(view);
		}
	};
	private View.OnClickListener seventhButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			tiezixiangqing.this.onSeventhButtonClick(view);
		}
	};
	/**
	 * A WebView calls this when a URL is to be downloaded rather than shown. All five values reach
	 * the handler unchanged.
	 */
	private DownloadListener contentDownloadListener = new DownloadListener() {
		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
			tiezixiangqing.this.onContentDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength);
		}
	};
	/**
	 * The handler's result is returned as is. True marks the long click as consumed, and false
	 * lets the view fall back to its default handling.
	 */
	private View.OnLongClickListener contentLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View view) {
			return tiezixiangqing.this.onContentLongClick(view);
		}
	};
	private View.OnClickListener eighthButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			tiezixiangqing.this.onEighthButtonClick(view);
		}
	};
	private View.OnClickListener ninthButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			tiezixiangqing.this.onNinthButtonClick(view);
		}
	};
	private View.OnClickListener tenthButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			tiezixiangqing.this.onTenthButtonClick(view);
		}
	};
	private View.OnClickListener eleventhButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			tiezixiangqing.this.onEleventhButtonClick(view);
		}
	};
	private View.OnClickListener twelfthButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			tiezixiangqing.this.onTwelfthButtonClick(view);
		}
	};
	private View.OnClickListener thirteenthButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			tiezixiangqing.this.onThirteenthButtonClick(view);
		}
	};
	/**
	 * Both names refer to this same instance and, being final, never change. The listeners above
	 * reach the activity through tiezixiangqing.this instead.
	 */
	public final tiezixiangqing lei = this;
	public final tiezixiangqing 类 = this;
}

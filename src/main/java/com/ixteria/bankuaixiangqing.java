package com.ixteria;

import android.os.Bundle;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import i.app.iActivity;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;

// Screen state fields, the click and page-change listeners that forward to their
// handlers, and the activity setup.
public class bankuaixiangqing extends iActivity {

	/*Activity代码*/
	public static boolean dhxg;
	public static boolean dhxg2;
	public static boolean dyy = true;
	public static boolean fm;
	public static int kj;
	public static boolean listd;
	public static SmartRefreshLayout sl;
	public static SmartRefreshLayout sl0;
	public static SmartRefreshLayout sl2;
	public static SmartRefreshLayout sl3;
	public static SmartRefreshLayout sl4;
	public static xxbj xfxx;
	public static tx xfxx2;
	public v7lb.UserAdapter bkspq;
	public hdct hdct1;
	public View[] hdct1gl;
	public v7lb.UserAdapter v7lbspq;
	public v7lb.UserAdapter v7lbspq0;
	public v7lb.UserAdapter v7lbspq2;
	public v7lb.UserAdapter v7lbspq33;
	public v7lb.UserAdapter v7lbspq4;
	public String type =  "New" ;
	public int page0 = 1;
	public int page = 1;
	public int page2 = 1;
	public int page3 = 1;
	public int page4 = 1 ;
	public String Agent = "";
	public String cookie = "";
	public boolean hd0 = false;
	public boolean hd1 = false;
	public boolean hd2 = false ;
	public boolean hd3 = false ;
	private View.OnClickListener categoryClickListener = new View.OnClickListener(){
	    @Override
	    public void onClick(View view){
	        onClickCategory(view);
	    }
	};

	private View.OnClickListener fabClickListener = new View.OnClickListener(){
	    @Override
	    public void onClick(View view) {
	        onClickFab(view);
	    }
	};

	private View.OnClickListener tabClickListener = new View.OnClickListener(){
	    @Override
        public void onClick(View view){
	        onClickTab(view);
	    }
	};

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener(){
	    @Override
	    public void onPageSelected(int position){
	        // Must be qualified: an unqualified call here would resolve to this listener's own
	        // onPageSelected and recurse until the stack overflows.
	        bankuaixiangqing.this.onPageSelected(position);
	    }
	
	    @Override
	    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
	        // Qualified for the same reason as onPageSelected, to reach the activity's method and
	        // not recurse.
	        bankuaixiangqing.this.onPageScrolled(position, positionOffset, positionOffsetPixels);
	    }

	    @Override
	    public void onPageScrollStateChanged(int state){
	        // Qualified for the same reason, to reach the activity's method and not recurse.
	        bankuaixiangqing.this.onPageScrollStateChanged(state);
	    }
	};

	private View.OnClickListener refreshClickListener = new View.OnClickListener(){
	    @Override
	    public void onClick(View view){
	        onClickRefresh(view);
	    }
	};

	private View.OnClickListener hotClickListener = new View.OnClickListener(){
	    @Override
	    public void onClick(View view){
	        onClickHot(view);
	    }
	};

	private View.OnClickListener essenceClickListener = new View.OnClickListener(){
	    @Override
	    public void onClick(View view){
	        onClickEssence(view);
	    }
	};

	private View.OnClickListener backClickListener = new View.OnClickListener(){
	    @Override
	    public void onClick(View view){
	        onClickBack(view);
	    }
	};

	@Override
	public void onCreate(Bundle savedInstanceState){
	    // The base onCreate must run first; Android throws if a subclass skips it.
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.bankuaixiangqing);
	    setupViewEvents();
	}

	/**
	 * Both names point at this activity, so code inside anonymous listeners, where this means the
	 * listener, can reach it.
	 */
	public final bankuaixiangqing lei = this;
	public final bankuaixiangqing 类 = this;

}

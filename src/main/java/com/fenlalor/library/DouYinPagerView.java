/*
 * Turns queued title and url pairs into one VideoFragment page each inside a vertical ViewPager2,
 * and publishes the selected page's url and title through static fields that VideoFragment reads
 * when it resumes. setData queues pairs, and setAdapter must then be called once with a
 * FragmentActivity to build the fragments and attach the adapter. add appends a page later and
 * must be followed by notifyDataSetChanged. Selecting a page updates the static url and title,
 * then calls both static listeners, so both must be set before the first page change.
 */
package com.fenlalor.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlalor.library.ViewPager2.UaoanViewPager2;

import java.util.ArrayList;
import java.util.HashMap;

public class DouYinPagerView extends LinearLayout {
    /**
     * Static, so the listeners are shared by every instance and the last setter wins.
     */
    private static OnPageSelected onpager;
    private static OnPageSelecteds onpagers;

    private UaoanViewPager2 vp;
    private ViewPager2 viewPager2;
    /**
     * These hold the current page's entry. VideoFragment plays whatever these hold at resume time,
     * not an index of its own, so they must be set before it resumes.
     */
    public static String url = "";
    public static String title = "";
    /**
     * Runs parallel to listStringUrl and listStringTitle, with one map holding "title" and "url"
     * for each page.
     */
    public ArrayList<HashMap<String, String>> list = new ArrayList<>();
    private HashMap<String, String> hashMap = new HashMap<>();
    private ArrayList<String> listStringUrl = new ArrayList<>();
    private ArrayList<String> listStringTitle = new ArrayList<>();

    public interface OnPageSelected {
        void onPageSelected(int i);
    }

    public interface OnPageSelecteds {
        void onPageSelecteds(int i);
    }

    public DouYinPagerView(Context context) {
        super(context);
        this.vp = new UaoanViewPager2();
        init(context);
    }

    public DouYinPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.vp = new UaoanViewPager2();
        init(context);
    }

    public DouYinPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.vp = new UaoanViewPager2();
        init(context);
    }

    public void setData(String title2, String url2) {
        // Only urls containing "http" are queued. Any other pair is dropped as a whole, so the two
        // lists keep the same length.
        if (url2.contains("http")) {
            this.listStringUrl.add(url2);
            this.listStringTitle.add(title2);
        }
    }

    public void setAdapter(FragmentActivity fragmentActivity) {
        // Rebuilds list from the queued pairs and adds one fragment per pair. For example, two
        // accepted setData calls give two fragments and two maps. Index 0 seeds url and title for
        // the first page, so at least one pair must be queued or get(0) throws
        // IndexOutOfBoundsException.
        this.list.clear();
        for (int i = 0; i < this.listStringUrl.size(); i++) {
            this.hashMap = new HashMap<>();
            this.hashMap.put("title", this.listStringTitle.get(i));
            this.hashMap.put("url", this.listStringUrl.get(i));
            this.vp.addFragment(new VideoFragment());
            this.list.add(this.hashMap);
        }
        url = this.listStringUrl.get(0);
        title = this.listStringTitle.get(0);
        this.vp.setAdapter(this.viewPager2, fragmentActivity);
        this.vp.setOffscreenPageLimit(this.viewPager2, 1);
    }

    /**
     * Unlike setData, this does not apply the "http" check. The new page appears only after
     * notifyDataSetChanged.
     */
    public void add(String title2, String url2) {
        this.listStringUrl.add(url2);
        this.listStringTitle.add(title2);
        this.hashMap = new HashMap<>();
        this.hashMap.put("title", title2);
        this.hashMap.put("url", url2);
        this.vp.addFragment(new VideoFragment());
        this.list.add(this.hashMap);
    }

    public void notifyDataSetChanged() {
        // getAdapter returns the adapter only after setAdapter has run.
        this.viewPager2.getAdapter().notifyDataSetChanged();
    }

    private void init(Context context) {
        // Inflates the layout straight into this view and keeps the pager found in it.
        this.viewPager2 = (ViewPager2) LayoutInflater.from(context).inflate(R.layout.sample_dou_yin_pager_view, this, true).findViewById(R.id.pager);
        this.vp.newFragment();
        this.vp.setOrientation(this.viewPager2, this.vp.VERTICAL);
        this.vp.setonSlidingevent(this.viewPager2, new UaoanViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // A position equal to list.size() is ignored. Otherwise url and title are updated
                // before the listeners run, so the listeners already see the new page's values.
                if (position != DouYinPagerView.this.list.size()) {
                    DouYinPagerView.url = (String) DouYinPagerView.this.listStringUrl.get(position);
                    DouYinPagerView.title = (String) DouYinPagerView.this.listStringTitle.get(position);
                    DouYinPagerView.onpager.onPageSelected(position);
                    DouYinPagerView.onpagers.onPageSelecteds(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    public static void setOnPageSelected(OnPageSelected onPageSelecteda) {
        onpager = onPageSelecteda;
    }

    public static void setOnPageSelecteds(OnPageSelecteds onPageSelecteds) {
        onpagers = onPageSelecteds;
    }
}

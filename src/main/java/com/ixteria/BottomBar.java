/*
 * Keeps a four-tab bottom bar and a paged container in step. The tabs are held in four static
 * LottieTabView fields. buttomBar sizes the tabs to 60, hides their titles and selects the first
 * one. It also installs click listeners that select the tapped tab, unselect the other three and
 * pass its zero-based index to hd. viewPagerCount applies the same one-selected rule from a page
 * position. The static fields must be assigned before either method runs, or the calls on them
 * throw NullPointerException.
 */
package com.ixteria;

import android.view.View;

import com.aldaria.lottieview.LottieTabView;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.hdct;

public class BottomBar extends iClass {

    
    public final BottomBar lei = this;
    public final BottomBar 类 = this;

    
    /**
     * Static, so every BottomBar instance shares these four views; nothing in this class assigns
     * them.
     */
    public static LottieTabView view_1;

    public static LottieTabView view_2;

    public static LottieTabView view_3;

    public static LottieTabView view_4;

    /**
     * 底部tab-bar
     */
    public void buttomBar(hdct hd){
        //默认选中第一个
        view_1.selected();
        // 设置图标的长宽尺寸
        view_1.setWidthHeight(60);
        view_2.setWidthHeight(60);
        view_3.setWidthHeight(60);
        view_4.setWidthHeight(60);
        // 默认所有Menu都显示菜单标题，当设置view1.setTitleVisibility(View.GONE);之后，其标题被隐藏
        view_1.setTitleVisibility(View.GONE);
        view_2.setTitleVisibility(View.GONE);
        view_3.setTitleVisibility(View.GONE);
        view_4.setTitleVisibility(View.GONE);
        //点击view_1
        view_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener changes the selection first, then sends its index to hd: view_1 to
                // 0, view_2 to 1, view_3 to 2, view_4 to 3. viewPagerCount uses the same mapping.
                view_1.selected();
                view_2.unSelected();
                view_3.unSelected();
                view_4.unSelected();
                //切换页数，从0开始计数
                hd.zsjm(0);
            }
        });
        //点击view_2
        view_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_2.selected();
                view_1.unSelected();
                view_3.unSelected();
                view_4.unSelected();
                hd.zsjm(1);
            }
        });
        //点击view_3
        view_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_3.selected();
                view_2.unSelected();
                view_1.unSelected();
                view_4.unSelected();
                hd.zsjm(2);
            }
        });
        //点击view_4
        view_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_4.selected();
                view_2.unSelected();
                view_3.unSelected();
                view_1.unSelected();
                hd.zsjm(3);
            }
        });
    }

    /**
     * ViewPager添加相应功能
     * @param position 设置选中第position个菜单
     */
    public void viewPagerCount(int position){
        
        // Separate ifs with no else; for example, position 2 matches only the third block and
        // selects view_3. Any value outside 0 to 3 matches none and leaves the current selection
        // as it is.
        if(position == 0){
            view_1.selected();
            view_2.unSelected();
            view_3.unSelected();
            view_4.unSelected();
        }
        if(position == 1){
            view_2.selected();
            view_1.unSelected();
            view_3.unSelected();
            view_4.unSelected();
        }
        if(position == 2){
            view_3.selected();
            view_2.unSelected();
            view_1.unSelected();
            view_4.unSelected();
        }
        if(position == 3){
            view_4.selected();
            view_2.unSelected();
            view_3.unSelected();
            view_1.unSelected();

        }
        
    }

    /**
     * 角标的设置
     */
    public void 消息数(LottieTabView lottieTabView,int count){
        // count goes unchanged to showMsg on whichever LottieTabView is passed, not only the four
        // static ones.
        lottieTabView.showMsg(count);
    }

    public BottomBar(AppInfo appinfo) {
        // The only constructor; appinfo goes straight to iClass.
        super(appinfo);
    }

    
}

/*
 * Ranking list row. When its layout is loaded, it reads row value -2 as an image address and hands
 * it to Glide for wb1. A click on paixingbanglist_v stores row value -1 in the static index.user
 * and then calls gj.tz("chakanziliao").
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import i.app.iActivity;
import i.runlibrary.app.sj;

/**
 * qdpaixingbanglist - 排行榜列表项
 * 
 * 这是排行榜的列表项类，定义了排行榜列表的单项布局。
 * 界面包含以下组件：
 * - wb1: 图片组件（TX），使用Glide加载网络图片
 * - paixingbanglist_v: 列表项点击区域，用于点击查看用户资料
 * 
 * 功能：
 * - 处理列表项点击事件（itemListener）：保存用户标识并跳转到资料页面
 * - 处理页面加载完成事件（__layoutIsLoaded）：加载图片
 */
public class qdpaixingbanglist extends iActivity {

    // ==================== 代码 ====================
    
    /**
     * 列表项点击监听器
     * 功能：处理用户点击列表项（跳转到用户资料页面）
     */
    private View.OnClickListener itemListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onItemClick(v);
        }
    };

    public final qdpaixingbanglist lei = this;
    public final qdpaixingbanglist 类 = this;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.qdpaixingbanglist);
        bindViewEvents();
    }

    /**
     * String.valueOf turns a null value into the text "null", which Glide then receives;
     * thumbnail(0.2f) first shows a copy at a fifth of the size, and DiskCacheStrategy.ALL caches
     * both the source and the resized image.
     */
    @Override
    public void __layoutIsLoaded(Activity act, View root) {
        // 布局加载完成后，取列表项索引-2的数据作为图片地址，用Glide加载到wb1
        // 获取适配器实例
        sj.lb adapt = sj.lb(root);      
        
        // 获取图片URL（索引-2）
        Object urls = adapt.lbcfsj(-2);

        // 将Object转换为String类型
        String url = String.valueOf(urls);
        
        // 使用Glide加载网络图片
        Glide.with(act)
            .load(url)
            .thumbnail(0.2f)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(st.tx(root, R.id.wb1).st);
    }

    /**
     * 列表项点击事件处理
     * 功能：将列表项索引-1的数据保存到index.user，然后跳转到"chakanziliao"页面
     */
    private void onItemClick(android.view.View v) {
        // 获取适配器实例
        sj.lb adapt = sj.lb(v);
        // lbxmst runs before the lbcfsj read, as in the other row classes.
        adapt.lbxmst();
        // 获取列表项ID
        Object itemId = adapt.lbcfsj(-1);
        // index.user is one shared field, so each click overwrites the previous value before
        // navigating.
        index.user = String.valueOf(itemId);
        // 跳转到查看资料页面
        gj.tz("chakanziliao");
    }

    // ==================== 组件事件绑定方法 ====================
    
    /**
     * 绑定所有组件事件
     */
    private void bindViewEvents() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity act, View root) {
        // 绑定列表项点击事件
        ((RelativeLayout) findViewById(act, root, R.id.paixingbanglist_v)).setOnClickListener(itemListener);
     
        // 调用初始化方法
        __layoutIsLoaded(act, root);
    }
}

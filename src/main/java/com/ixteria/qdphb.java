/*
 * Ranking page with three tappable containers. Each one reads a user name from a text view at
 * click time, stores it in the static index.user and calls gj.tz("chakanziliao"). The mapping
 * skips numbers: xdbj1 reads wb1, xdbj2 reads wb3 and xdbj3 reads wb5, and the listener names
 * follow the text view numbers.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import i.app.iActivity;

/**
 * qdphb - 排行榜页面
 * 
 * 界面包含以下组件：
 * - xxbj1: 线性布局容器（XXBJ）
 * - xdbj1: 点击后查看wb1中用户名对应的用户资料
 * - xdbj2: 点击后查看wb3中用户名对应的用户资料
 * - xdbj3: 点击后查看wb5中用户名对应的用户资料
 * 
 * 功能：
 * - rank1Listener / rank3Listener / rank5Listener：保存对应用户名并跳转到chakanziliao页面
 */
public class qdphb extends iActivity {

    // ==================== 代码 ====================
    
    /**
     * 第一名点击监听器
     */
    private View.OnClickListener rank1Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRank1Click(v);
        }
    };

    /**
     * 第三名点击监听器
     */
    private View.OnClickListener rank3Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRank3Click(v);
        }
    };

    /**
     * 第五名点击监听器
     */
    private View.OnClickListener rank5Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onRank5Click(v);
        }
    };

    public final qdphb lei = this;
    public final qdphb 类 = this;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.qdphb);
        bindViewEvents();
    }

    /**
     * 第一名点击事件处理
     * 1. 读取wb1文本组件中的用户名
     * 2. 将用户名保存到index.user
     * 3. 跳转到chakanziliao页面
     */
    private void onRank1Click(android.view.View v) {
        // 提取用户名
        String fnuser = st.wb(v, R.id.wb1).zf();
        // The name is read from wb1 at click time, with the clicked container passed to st.wb, so
        // the stored value is whatever the view holds then; an empty text is stored as is.
        index.user = fnuser;
        // 跳转到chakanziliao页面
        gj.tz("chakanziliao");
    }

    /**
     * 第三名点击事件处理
     * 1. 读取wb3文本组件中的用户名
     * 2. 将用户名保存到index.user
     * 3. 跳转到chakanziliao页面
     */
    private void onRank3Click(android.view.View v) {
        // 提取用户名
        String fnuser = st.wb(v, R.id.wb3).zf();
        // Same flow as the first entry, but reading wb3 for the xdbj2 container.
        index.user = fnuser;
        // 跳转到chakanziliao页面
        gj.tz("chakanziliao");
    }

    /**
     * 第五名点击事件处理
     * 1. 读取wb5文本组件中的用户名
     * 2. 将用户名保存到index.user
     * 3. 跳转到chakanziliao页面
     */
    private void onRank5Click(android.view.View v) {
        // 提取用户名
        String fnuser = st.wb(v, R.id.wb5).zf();
        // Reads wb5 for the xdbj3 container; index.user keeps only the latest click.
        index.user = fnuser;
        // 跳转到chakanziliao页面
        gj.tz("chakanziliao");
    }

    // ==================== 组件事件绑定方法 ====================
    
    /**
     * 绑定所有组件事件
     */
    private void bindViewEvents() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    
    /**
     * rank3Listener goes on xdbj2 and rank5Listener on xdbj3, so a change to the layout ids means
     * changing these pairs; __layoutIsLoaded runs after all three are bound.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity act, View root) {
        // 绑定XXBJ1容器引用
        LinearLayout xxbj = (LinearLayout) findViewById(act, root, R.id.xxbj1);
        
        // 绑定XDBJ1-3容器的点击事件
        ((RelativeLayout) findViewById(act, root, R.id.xdbj1)).setOnClickListener(rank1Listener);    // 第一名点击事件
        ((RelativeLayout) findViewById(act, root, R.id.xdbj2)).setOnClickListener(rank3Listener);   // 第三名点击事件
        ((RelativeLayout) findViewById(act, root, R.id.xdbj3)).setOnClickListener(rank5Listener);   // 第五名点击事件
     
        // 调用初始化方法
        __layoutIsLoaded(act, root);
    }
}

/*
 * Row view for the pending-post list with three click targets: tx1 approves a post, tx2 deletes it
 * and xdbj1 opens it. Each handler gets an sj.lb from the clicked view and reads row values by
 * negative key: -1 for pid or id, -2 for tid and -3 for fid. Approve and delete pass st.tc two
 * listeners labelled 确定 and 取消. Only the first of these hands a Thread to gj.xc, which posts the
 * request and then passes a message to gj.ts inside gj.jmxc. Opening passes tid to tiezixiangqing
 * under the name "key".
 */
package com.ixteria;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

/**
 * postshenheliebiaolist - 待审帖列表项
 * 
 * 这是一个列表项类，定义了待审帖列表的单项布局。
 * 界面包含：
 * - xdbj1: 可点击区域容器，用于打开帖子详情
 * - tx1: 审核按钮，点击可审核帖子
 * - tx2: 删除按钮，点击可删除帖子
 * 
 * 审核操作流程：
 *   1. 点击审核按钮（tx1）
 *   2. 获取当前帖子的pid和fid
 *   3. 弹出确认对话框
 *   4. 用户确认后，调用API审核帖子：POST {Appurl}/api/postsh
 *   5. 参数：pid={pid}&fid={fid}
 *   6. 显示审核结果提示
 * 
 * 删除操作流程：
 *   1. 点击删除按钮（tx2）
 *   2. 获取当前帖子的id
 *   3. 弹出确认对话框
 *   4. 用户确认后，调用API删除帖子：POST {Appurl}/api/del
 *   5. 参数：id={id}
 *   6. 显示删除结果提示
 * 
 * 打开详情流程：
 *   1. 点击列表项（xdbj1）
 *   2. 获取当前帖子的tid
 *   3. 跳转到 tiezixiangqing 页面，传递参数：key=tid
 */
public class postshenheliebiaolist extends iActivity {

    // ==================== 代码 ====================
    
    /**
     * 跳转到帖子详情页点击事件处理
     */
    private View.OnClickListener openPostListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onOpenPostClick(v);
        }
    };

    /**
     * 删除按钮点击事件处理
     */
    private View.OnClickListener deleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onDeleteClick(v);
        }
    };

    /**
     * 审核按钮点击事件处理
     */
    private View.OnClickListener auditListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onAuditClick(v);
        }
    };

    /**
     * Final aliases for the activity, reachable from the anonymous listeners below.
     */
    public final postshenheliebiaolist lei = this;
    public final postshenheliebiaolist 类 = this;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before bindViewEvents looks up tx1, tx2 and xdbj1.
        setContentView(R.layout.postshenheliebiaolist);
        bindViewEvents();
    }

    /**
     * 审核操作：点击审核按钮时触发
     * 
     * 功能：审核当前帖子
     * 1. 获取当前帖子的pid和fid数据
     * 2. 获取审核API地址
     * 3. 弹出确认对话框，用户确认后才执行审核操作
     * 4. 在子线程中调用API审核帖子
     * 5. 显示审核结果提示
     */
    private void onAuditClick(android.view.View v) {
        // 获取适配器实例
        sj.lb adapt = sj.lb(v); 
        // lbcfwz and lbxmst run before any lbcfsj read, in the same order onDeleteClick uses;
        // onOpenPostClick calls only lbxmst.
        adapt.lbcfwz();      
        adapt.lbxmst(); 
        // 获取当前帖子的pid（索引-1）
        Object pid = adapt.lbcfsj(-1);
        // 获取当前帖子的fid（索引-3）
        Object fid = adapt.lbcfsj(-3);

        // 构建审核API地址
        String append = "/api/postsh";
        // Built before the dialog and declared final, so the confirm listener and its Thread reuse
        // this exact address: the $Appurl.txt text followed by "/api/postsh".
        final String url = "" + wj.dqwb("$Appurl.txt") + append;
        
        // 构建POST请求参数
        String[] itemdata = {"pid=" + pid, "fid=" + fid};

        // 弹出确认对话框
        st.tc(null, "审核操作提示", "是否确认当前操作?", "确定", "取消", new android.content.DialogInterface.OnClickListener() {
            // itemdata was built from pid and fid at click time, so confirming sends that row's
            // values, for example "pid=12" and "fid=3".
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                // 在子线程中执行网络请求
                gj.xc(new Thread(){
                    @Override
                    public void run(){
                        // Any Throwable from the request or from scheduling the message is caught
                        // here, and nothing is shown.
                        try{
                            // 发起POST请求执行审核操作
                            final String Tadata = wl.hq(url, itemdata, "utf-8", null, true, "User-Agent=jmbbs" , 20000 , 20000, null);
                            // 返回主线程显示结果提示
                            gj.jmxc(new Runnable(){
                                @Override
                                public void run(){
                                    // If zf.dy(Tadata, null) is false, the response text itself
                                    // goes to gj.ts; otherwise the fixed failure text does.
                                    if (!zf.dy(Tadata, null)){
                                        gj.ts(Tadata);
                                    } else
                                        gj.ts("审核失败，请稍候再试");
                                }
                            });
                        } catch (Throwable err){                            
                        }
                    }
                });        
            }
        }, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                // 用户点击取消，不执行任何操作
            }
        });
    }

    /**
     * 删除帖子：点击删除按钮时触发
     * 
     * 功能：删除当前帖子
     * 1. 获取当前帖子的id
     * 2. 创建xxbj布局并加载scly界面，作为确认对话框的内容
     * 3. 弹出确认对话框，用户确认后才执行删除操作
     * 4. 在子线程中调用API删除帖子
     * 5. 解析删除结果并显示提示
     */
    private void onDeleteClick(android.view.View v) {
        // 获取适配器实例
        sj.lb adapt = sj.lb(v);
        adapt.lbcfwz();       
        adapt.lbxmst();   
        // 获取当前帖子的id（索引-1）
        Object id = adapt.lbcfsj(-1);
        // 读取当前帖子索引-3的数据（删除API不使用）
        Object item = adapt.lbcfsj(-3);
        
        // 创建对话框内容布局
        xxbj li = st.xxbj();
        // li is passed to st.tc in place of a message string, and the confirm listener later looks
        // up bjk1 inside this same li.
        li.jm(
            new Class[] {scly.class},
            new int[] {R.layout.scly}
        );
        // 弹出确认对话框
        st.tc(null, "删除操作提示"+"\n"+"是否确认当前操作?", li, "确定删除", "取消", new android.content.DialogInterface.OnClickListener() {
            // id was read when the row was tapped, so the request carries that value, for example
            // "id=42".
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                // 读取输入框文本（结果未使用）
                st.bjk(li, R.id.bjk1).zf();
                // 在子线程中执行网络请求
                gj.xc(new Thread(){
                    @Override
                    public void run(){
                        // Unlike approval, the address is built inside the worker; if the request,
                        // the parsing or the read of msg throws, the catch swallows it and no
                        // message appears.
                        try{
                            // 构建删除API地址
                            String append = "/api/del";
                            String url = "" + wj.dqwb("$Appurl.txt") + append;
                            // 构建POST请求参数
                            String[] itemdata = {"id=" + id};
                            // 发起POST请求执行删除操作
                            String Tadata = wl.hq(url, itemdata, "utf-8", null, true, "User-Agent=jmbbs" , 20000 , 20000, null);                            
                            // 解析JSON响应
                            zf.json json = zf.json(Tadata);
                            // 提取返回消息
                            final Object msg = json.hq(json.json, "msg");
                            // 返回主线程显示结果提示
                            gj.jmxc(new Runnable(){
                                @Override
                                public void run(){
                                    // msg is the top-level "msg" field of the response, passed on
                                    // as the server returned it; it is final so this Runnable can
                                    // capture it.
                                    gj.ts(msg);
                                }
                            });                            
                        } catch (Throwable err){                            
                        }
                    }
                });        
            }
        }, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                // 用户点击取消，不执行任何操作
            }
        });        
    }

    /**
     * 打开帖子详情页：点击列表项时触发
     * 
     * 功能：跳转到帖子详情页显示完整帖子内容
     * 1. 获取当前项的适配器实例
     * 2. 获取当前帖子的tid（帖子ID）
     * 3. 构建帖子详情页URL：{Appurl}/?t/{tid}.html
     * 4. 跳转到tiezixiangqing页面，传递参数：key=tid
     */
    private void onOpenPostClick(android.view.View v) {
        // 获取适配器实例
        sj.lb adapt = sj.lb(v);      
        // Only lbxmst is called here, without the lbcfwz call that the two button handlers make
        // first.
        adapt.lbxmst(); 
        // 获取当前帖子的tid（索引-2）
        Object tid = adapt.lbcfsj(-2);

        // 构建帖子详情页URL
        String append = "/?t/";
        final String url = "" + wj.dqwb("$Appurl.txt") + append + tid + ".html";
        
        // Navigation happens only when zf.dy(tid, null) is false, and it passes tid under the name
        // "key"; otherwise a refresh hint goes to gj.ts.
        if (!zf.dy(tid, null)) {
            // 跳转到帖子详情页
            gj.tz(tiezixiangqing.class, 
                new String[]{"key"}, 
                new Object[]{tid});
        } else
            gj.ts("获取ID失败，刷新试试");
    }

    // ==================== 组件事件绑定方法 ====================
    
    /**
     * 绑定所有组件事件
     */
    private void bindViewEvents() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    
    /**
     * Binds the three listeners and only then calls __layoutIsLoaded; root is the null passed by
     * bindViewEvents.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity act, View root) {
        // 绑定审核按钮（tx1）和删除按钮（tx2）的点击事件
        ((ImageView) findViewById(act, root, R.id.tx1)).setOnClickListener(auditListener);
     
        ((ImageView) findViewById(act, root, R.id.tx2)).setOnClickListener(deleteListener);
     
        // 绑定列表项容器（xdbj1）的点击事件，用于打开帖子详情页
        ((RelativeLayout) findViewById(act, root, R.id.xdbj1)).setOnClickListener(openPostListener);
     
        // 调用初始化方法
        __layoutIsLoaded(act, root);
    }
}

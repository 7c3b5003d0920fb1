/*
 * Shows a paged list of posts waiting for approval, with pull-to-refresh and load-more.
 * __layoutIsLoaded binds the static adapter appspq to the row class postshenheliebiaolist and
 * registers two SmartRefreshLayout listeners, and both listeners end in apphqff. apphqff runs the
 * request and the parsing in a Thread handed to gj.xc and adds one row per thread_list entry. It
 * then, inside gj.jmxc, redraws, advances apppage and stops both animations. apppage is shared by
 * the listeners and that worker, and it moves forward only after a successful pass.
 */
package com.ixteria;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * postshenhe - 待审帖列表页
 * 
 * 界面包含：
 * - v1: 刷新组件，用于下拉刷新和上拉加载更多
 * - v7lb1: 待审帖子列表（V7LB），绑定到postshenheliebiaolist列表项类
 * - tx1: 返回按钮（TX），点击关闭当前页面
 */
public class postshenhe extends iActivity {

    // ==================== 组件声明区域 ====================
    
    /** v1: 带样式的刷新组件，用于下拉刷新和上拉加载更多 */
    public SmartRefreshLayout appsl;
    
    /** v7lb1: 待审帖子列表，绑定到postshenheliebiaolist适配器 */
    public static v7lb.UserAdapter appspq;
    
    /** 变量: 页码(页面) - 记录当前加载的页码，用于分页加载 */
    public int apppage = 1;
    
    // ==================== 代码 ====================
    
    /**
     * 返回按钮点击事件处理
     * 点击后关闭当前页面，返回上一页
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackClick(v);
        }
    };

    /**
     * Final aliases for the activity, reachable from the anonymous classes below, where this would
     * mean the inner object.
     */
    public final postshenhe lei = this;
    public final postshenhe 类 = this;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before bindViewEvents, which looks up tx1, v7lb1 and v1 in this layout.
        setContentView(R.layout.postshenhe);
        bindViewEvents();
    }

    /**
     * 加载指定页码的帖子数据
     * @param isRefresh 1=刷新 2=追加
     * 
     * 功能：从服务器加载待审帖子列表数据
     * 1. 在子线程中发起GET请求获取待审帖子列表
     * 2. 解析JSON响应中的thread_list字段
     * 3. 遍历thread_list，提取每条帖子的pid和content
     * 4. 将数据添加到v7lb1列表适配器中
     * 5. 在主线程中更新UI，结束刷新/加载状态
     * 6. 递增页码（apppage++）
     */
    public void apphqff(int isRefresh) {
        // 在子线程中执行网络请求
        gj.xc(new Thread() {
            @Override
            public void run() {
                // 构建待审帖子列表API URL
                String append = "/api/postshlist";
                // apppage is read when the Thread runs, so a reset made just before apphqff
                // already applies; with apppage 3 the query ends in "?page=3".
                String url = "" + wj.dqwb("$Appurl.txt") + append + "?page=" + apppage;

                // 发起GET请求获取数据
                String Tadata = null;

                Tadata = wl.hq(url, null, "utf-8");

                gj.sc(Tadata);   // 调试日志
                // A response that fails to parse or lacks a usable thread_list lands in the catch
                // branch, which stops both animations with a failure flag and leaves apppage
                // unchanged.
                try {
                    // 解析JSON响应
                    zf.json json = zf.json(Tadata);

                    // 获取thread_list数组
                    JSONArray jsondxlb_thread_list = json.dxlb(json.json, "thread_list");
                    int rowa = 0;
                    // 遍历帖子列表
                    rowa = json.cd(jsondxlb_thread_list);
                    // rowa counts down from the array length while i counts up from -1, so three
                    // entries give i = 0, 1, 2; an empty array adds nothing, yet the success
                    // update below still runs and still advances apppage.
                    int i = -1;
                    while (rowa > 0) {
                        i = i + 1;
                        rowa = rowa - 1;
                        // 获取当前索引处的帖子数据
                        JSONObject jSONObject = json.dx(jsondxlb_thread_list, i);
                        // 提取帖子ID
                        Object pid = json.hq(jSONObject, "pid");
                        // 提取帖子内容
                        Object content = json.hq(jSONObject, "content");
                        // 将数据添加到列表适配器
                        {
                            Object[] _local_obj = {pid, content};
                            // Keys pair with data by position: pid goes with -1, the key the row
                            // class passes to lbcfsj to read the post id, and content goes with
                            // view wb1 of the row layout.
                            appspq.j(new int[]{-1, R.id.wb1}, _local_obj);
                        }
                    }
                    // 返回主线程更新UI
                    gj.jmxc(new Runnable() {
                        // sx runs once after the whole page is added; after a refresh sets apppage
                        // to 1, a successful load makes it 2, so the next load-more asks for page
                        // 2.
                        @Override
                        public void run() {
                            // 刷新列表显示
                            appspq.sx();
                            // 递增页码
                            apppage = apppage + 1;
                            // 结束加载更多动画
                            appsl.finishLoadMore();
                            // 结束刷新动画
                            appsl.finishRefresh();
                        }
                    });
                } catch (Throwable err) {
                    // 返回主线程结束刷新/加载状态并提示
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            // false marks the load as failed; apppage was not incremented, so a
                            // retry requests the same page.
                            appsl.finishLoadMore(false);
                            appsl.finishRefresh(false);
                            gj.ts("加载失败");
                        }
                    });
                }
            }
        });
    }

    @Override
    public void __layoutIsLoaded(Activity act, View root) {
        // 设置页面状态栏颜色为白色
        // 保存原始状态栏背景色
        int status = xt.pm().ztl;
        xt.pm().ztl("#ffffffff", 1);

        // 绑定v7lb1列表适配器 - 绑定到postshenheliebiaolist列表项类
        appspq = st.v7lb(R.id.v7lb1).v7lbspq(postshenheliebiaolist.class, R.layout.postshenheliebiaolist, new v7lb.OnUserAdapterView() {
            @Override
            public void getView(v7lb.UserAdapter _adapter, int _pos, View _view) {
                // 列表项数据绑定逻辑（由postshenheliebiaolist类处理）
            }
        });
        
        // 获取v1刷新组件实例
        appsl = st.st(R.id.v1);
        
        // 配置加载更多组件（ClassicsFooter）
        ClassicsFooter classic = new ClassicsFooter(this);
        classic.setSpinnerStyle(SpinnerStyle.Scale);
        classic.setPrimaryColors(Color.parseColor("#FF000000"), Color.parseColor("#FF000000"));
        appsl.setRefreshFooter(classic);
        
        // 配置刷新组件（ClassicsHeader）
        appsl.setRefreshHeader(new ClassicsHeader(this));
        appsl.setEnableAutoLoadMore(true);
        // Starts a refresh when the page opens so page 1 loads without a pull; the
        // OnRefreshListener set below does the clearing and fetching.
        appsl.autoRefresh();
        
        // 启用自动加载更多和刷新功能
        appsl.setEnableAutoLoadMore(true);
        appsl.setEnableAutoLoadMore(true);
        appsl.setEnableRefresh(true);
        // 设置下拉刷新事件
        appsl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout re) {
                // 清空列表并重置页码
                appspq.sc();
                // Must happen before apphqff: after pages 1 to 3 apppage is 4, and without this
                // reset a refresh would fetch page 4 into an emptied list.
                apppage = 1;
                apphqff(1);
            }
        });
        // 设置上拉加载更多事件
        appsl.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Neither clears nor resets, so new rows append and the page requested is whatever the
            // last success left in apppage.
            @Override
            public void onLoadMore(RefreshLayout re) {
                // 加载下一页数据
                apphqff(2);
            }
        });
    }

    /**
     * 返回按钮点击事件处理：关闭当前页面
     * 
     * @param v 返回按钮视图
     */
    private void onBackClick(android.view.View v) {
        gj.gb();
    }

    // ==================== 组件事件绑定方法 ====================
    
    /**
     * 绑定所有组件事件
     */
    private void bindViewEvents() {
        _$_viewAutomaticSettingEvent(this, null);
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity act, View lastset) {
        // 绑定返回按钮点击事件
        ((ImageView) findViewById(act, lastset, R.id.tx1)).setOnClickListener(backClickListener);
        
        // 调用初始化方法
        __layoutIsLoaded(act, lastset);
    }
}

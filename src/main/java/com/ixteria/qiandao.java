/*
 * Shows a sign-in page in the llq1 WebView. onCreate first binds the WebView clients and xxbj1. It
 * then calls gj.gb if main.network_security() is true, and otherwise calls set. set fetches the
 * site root, extracts a HYBBS_HEX value from it, hands that value to cookie.set for the site
 * address and then, inside gj.jmxc, loads "/?plugins/sign.html". When a page finishes, scripts
 * remove tab-bar and title elements, and progress 100 hides xxbj2.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.interfaces.onWebChromeClient;
import i.runlibrary.app.interfaces.onWebViewClient;
import i.runlibrary.app.v.llq;

/**
 * qiandao - 签到页面
 * 
 * 界面包含以下组件：
 * - xxbj1: 布局容器（XXBJ）
 * - xxbj2: 加载提示容器（XXBJ），页面加载完成后隐藏
 * - llq1: 浏览器控件（LLQ），用于显示签到页面
 *   签到地址：{Appurl}/?plugins/sign.html
 * 
 * 功能：
 * - 设置HYBBS_HEX cookie后加载签到页面
 * - 页面加载完成（onPageFinished）后执行JavaScript移除导航栏和标题栏
 * - 加载进度达到100时隐藏加载提示
 */
public class qiandao extends iActivity {

    // ==================== 代码 ====================
    
    /**
     * xxbj1点击监听器
     */
    private View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onEmptyClick(v);
        }
    };
    
    /**
     * WebChromeClient对象
     * 功能：监听加载进度
     */
    private onWebChromeClient webChromeClient = new onWebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            handleProgressChanged(view, newProgress);
        }
    };
    
    /**
     * WebViewClient对象
     * 功能：处理WebView网页加载事件
     */
    private onWebViewClient webViewClient = new onWebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleShouldOverrideUrlLoading(view, url);
        }
        
        @Override
        public void onPageFinished(WebView view, String url) {
            handlePageFinished(view, url);
        }
    };

    /**
     * Final aliases for the activity, reachable from the anonymous clients and Runnable.
     */
    public final qiandao lei = this;
    public final qiandao 类 = this;

    
    // 设置cookie并加载签到地址
    public void set(final llq ll){
        String append = "";
        
        // 获取站点首页内容
        String website = append+wj.dqwb("$Appurl.txt")+"";
        // website and this request use the same address text, since append is empty.
        String nativeResult = wl.hq(append+wj.dqwb("$Appurl.txt")+"");
        // The value zf.qc returns for the marker "HYBBS_HEX=" is appended to this same name,
        // giving a cookie string of the form HYBBS_HEX=<value>.
        String cookieStr = "HYBBS_HEX=";
        
        // 从首页内容中提取HYBBS_HEX
        String hybbsHex = zf.qc(nativeResult, "HYBBS_HEX=", null);
        
        // 设置COOKIE到指定的网页
        cookie.set(website, cookieStr + hybbsHex);
        
        // 获取COOKIE
        cookie.get(website);
        
        // 在主线程中加载签到页面URL
        gj.jmxc(new Runnable() {
            // Only the page load is posted through gj.jmxc; the fetch and cookie.set above run on
            // whatever thread called set, here the one running onCreate.
            @Override
            public void run() {
                // 拼接签到页面路径
                ll.zrwz(append + wj.dqwb("$Appurl.txt") + "" + "/?plugins/sign.html");
            }
        });
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.qiandao);
        
        // Binding comes first, so the WebView clients are installed before any page load and
        // __layoutIsLoaded has already run its network_security check.
        bindViewEvents();
        
        // 判断是否开启了网络安全
        if(main.network_security()){
            gj.gb();
        }else{
            // The ztl value is read before the two ztl calls change it, and that earlier value is
            // what wbjsb receives.
            int preZTL = xt.pm().ztl;
            xt.pm().ztl(true);
            xt.pm().ztl("#ffffff", 1);
            llq llq = st.llq(R.id.llq1);
            llq.csh();
            llq.wbjsb(preZTL);
            // 设置cookie并加载签到地址
            final llq wv = st.llq(R.id.llq1);
            set(wv);
        }
    }

    @Override
    public void __layoutIsLoaded(Activity act, View lastset) {
        // 如果网络安全已开启，直接关闭页面
        if(main.network_security()){
            gj.gb();
        }
    }
    
    /**
     * WebView页面加载完成事件处理
     * 功能：页面加载完成后，执行JavaScript移除底部导航栏和标题栏
     * 1. 移除底部导航栏元素（tabbar-icon, tabbar-txt, tabbar-item）
     * 2. 移除标题栏元素（icon-fanhui, navbar-title, navbar-center）
     * 3. 调用页面的hideBottom函数
     */
    private void handlePageFinished(WebView view, String url) {
        // 执行JavaScript移除底部导航栏和标题栏
        view.loadUrl("javascript:document.getElementsByClassName('tabbar-icon')[0].remove();");
        // Each javascript: URL runs as a separate script on the loaded page, so if a class has no
        // element and [0].remove() throws, the remaining calls and hideBottom are still attempted.
        view.loadUrl("javascript:document.getElementsByClassName('icon-fanhui')[0].remove();");
        view.loadUrl("javascript:document.getElementsByClassName('tabbar-txt')[0].remove();");
        view.loadUrl("javascript:document.getElementsByClassName('tabbar-item')[0].remove();");
        view.loadUrl("javascript:document.getElementsByClassName('navbar-title')[0].remove();");
        view.loadUrl("javascript:document.getElementsByClassName('navbar-center')[0].remove();");
        
        // 执行JavaScript隐藏底部
        view.loadUrl("javascript:hideBottom();");
    }
    
    /**
     * 加载进度改变事件处理
     * 功能：加载完成（进度100）时将xxbj2加载提示容器设为gone
     */
    private void handleProgressChanged(WebView view, int newProgress) {
        // Only exactly 100 hides xxbj2; if progress reports 100 more than once, setting gone again
        // changes nothing further.
        if (newProgress == 100) {
            // 隐藏加载提示容器
            st.xxbj(R.id.xxbj2).kjd("gone");
        }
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
        // 初始化浏览器组件
        try{
            // Any Exception from this early csh call is ignored, so the clients below are still
            // installed; onCreate calls csh on llq1 again in its non-closing branch.
            llq webView_zg8 = st.llq(R.id.llq1);
            webView_zg8.csh();
        }catch (Exception e){
        }
        
        // 获取WebView组件
        WebView wv = (WebView) findViewById(act, lastset, R.id.llq1);
        // 设置WebViewClient
        wv.setWebViewClient(webViewClient);
        // The chrome client is given the same WebView before it is installed on it.
        webChromeClient.setWebView(wv);
        // 设置WebChromeClient
        wv.setWebChromeClient(webChromeClient);
        
        // 绑定xxbj1点击事件
        ((LinearLayout) findViewById(act, lastset, R.id.xxbj1)).setOnClickListener(emptyClickListener);
        
        // 调用初始化方法
        __layoutIsLoaded(act, lastset);
    }
    
    /**
     * xxbj1点击事件处理（无操作）
     */
    private void onEmptyClick(android.view.View v) {
    }
    
    /**
     * 判断WebView是否应该拦截URL加载，始终不拦截
     */
    private boolean handleShouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every navigated URL itself rather than handing it
        // to the app.
        return false;
    }
    
}

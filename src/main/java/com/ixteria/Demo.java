/*
 * Bridge for page script: diao takes a string from JavaScript, hands it to gj.sc, then calls gj.tz
 * with "llq" and the single key "url" paired with that string.
 */
package com.ixteria;

import android.webkit.JavascriptInterface;

import i.app.iClass;
import i.runlibrary.app.AppInfo;

public class Demo extends iClass {

    
    public final Demo lei = this;
    public final Demo 类 = this;

    
    /**
     * With this annotation, diao can be called from JavaScript once the object is registered on a
     * WebView.
     */
    @JavascriptInterface
    public void diao(String msg) {
        // 可以在这里处理从 JavaScript 传递回来的数据
        gj.sc(msg);
        String[] KeysArray = {
                "url"
        };
        String[] ValArray = {
                msg
        };
        gj.tz("llq",KeysArray,ValArray);
    }

    public Demo(AppInfo appinfo) {
        super(appinfo);
    }

    
}

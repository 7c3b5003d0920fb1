/*
 * Receives a string from a web page through the JavaScript bridge and sends it either to
 * gj.tz("chakanziliao") or to llq.
 */
package com.ixteria;

import android.webkit.JavascriptInterface;

import i.app.iClass;
import i.runlibrary.app.AppInfo;

import java.util.regex.Pattern;

public class img extends iClass {

    public String mss = "";
    public final img lei = this;
    public final img 类 = this;


    public img(AppInfo appinfo) {
        super(appinfo);
    }

    @JavascriptInterface
    public void tp(String str) {
        hqd(str);
    }

    public void hqd(String str) {
        if (!checkcountname(str)) {
            if (zf.cz(str, "@")) {
                mss = zf.th(str, "@", "");
                index.user = mss;
                gj.tz("chakanziliao");
            } else {
                String[] names = {"url"};
                String[] values = {str};
                gj.tz(llq.class, names, values);
            }
        } else {
            mss = zf.th(str, "@", "");
            index.user = mss;
            gj.tz("chakanziliao");
        }
    }

    /**
     * True when s has any character in U+4E00–U+9FA5.
     */
    public boolean checkcountname(String s) {
        Pattern p1 = Pattern.compile("[\u4e00-\u9fa5]");
        return p1.matcher(s).find();
    }
}

/*
 * Receives a string from a WebView's JavaScript through tp and routes it. Text with no character
 * in the range U+4E00 to U+9FA5 is stored in index.user before gj.tz("chakanziliao") is called.
 * Any other text goes to gj.tz("llq") under the key "url".
 */
package com.ixteria;

import i.app.iClass;
import i.runlibrary.app.AppInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class at extends iClass {
    public final at lei = this;
    public final at 类 = this;

    @android.webkit.JavascriptInterface
    public void tp(String data) {

        hqd(data);

    }
    public void hqd(String user) {
        if (!checkcountname(user)) {

                index.user = user;
            gj.tz("chakanziliao");
            }else{

            String[] ok={"url"};
            String[] ov={user};

            gj.tz("llq", ok, ov);
        }

    }

    /**
     * find() needs only one match, so "abc" returns false, and any string holding one character
     * from that range returns true.
     */
    public boolean checkcountname(String usdata) {
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(usdata);
        if (m.find()) {
            return true;
        } else {
            return false;
        }


    }

    public at(final AppInfo app) {
        super(app);
    }
}

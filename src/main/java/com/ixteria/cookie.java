/*
 * Static helpers around the WebView CookieManager singleton. set turns on cookie acceptance and
 * stores the cookie text for a URL; it returns false only when getInstance yields null. get turns
 * on acceptance and returns the cookie text held for the URL.
 */
package com.ixteria;

import android.webkit.CookieManager;
import android.webkit.WebView;

public class cookie{


   
    public static boolean set(String url, String ck)
    {
        CookieManager cookieManager = CookieManager.getInstance();
        if(cookieManager == null)return false;
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie( url, ck);
        return true;
    }

    public String url = "http://0.0.0.0:8088";
    public WebView view;
    public static String get(String url)
    {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String cookieStr = cookieManager.getCookie(url);
        return cookieStr;
    }
}

/*
 * Wraps an AppInfo-based iClass with two Context callbacks: 启动 does nothing, and 结束 passes a fixed
 * message to gj.sc.
 */
package com.ixteria;

import android.content.Context;

import i.app.iClass;
import i.runlibrary.app.AppInfo;

public class Survival extends iClass {
	public final com.ixteria.Survival lei = this;
	public final Survival 类 = this;


    public Survival(AppInfo info) {
        super(info);
    }
    public void 启动(Context context) {

    }

    public void 结束(Context context) {
        gj.sc("启动了");
    }
}

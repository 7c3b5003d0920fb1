/*
 * Logs the stored account in from a Thread handed to gj.xc. The code first calls wl.hq("del
 * cookie"), then reads user and pass from $user.txt and $pass.txt and adds xt.sbxx().id() as sbid.
 * It passes those three fields, with the $Appurl.txt base plus "/api/login", to wl.hq.
 */
package com.ixteria;

import i.app.iClass;
import i.runlibrary.app.AppInfo;

public class login extends iClass{
	public final login lei=this;
	public final login 类=this;
	
	/**
	 * This has a return type, so it is an ordinary method and not a constructor. It must be called
	 * explicitly on an instance built with new login(st), and it returns before the request runs.
	 */
	public void login(){
		Thread thread=new Thread() {
			@Override
			public void run() {
				wl.hq("del cookie");
				String user=wj.dqwb("$user.txt");
				String pass=wj.dqwb("$pass.txt");
				String smid=xt.sbxx().id();
				String url=wj.dqwb("$Appurl.txt")+"/api/login";
				String[] data={"user="+user,"pass="+pass,"sbid="+smid};
				try {
					String ht=wl.hq(url,data,"utf-8",null, true,"User-Agent=jmbbs",20000,20000,null);
					gj.sc(ht);
				}
				catch (Throwable e) {}
			}
		};
		gj.xc(thread);
	}
	
	/**
	 * AppInfo st is passed straight to iClass, and no state of its own is set.
	 */
	public login(AppInfo st){
		super(st);
		
	}
}

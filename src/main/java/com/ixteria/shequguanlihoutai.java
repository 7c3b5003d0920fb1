/*
 * Shows a menu of ten buttons: onCreate loads the shequguanlihoutai layout, and the registration
 * override attaches one listener to each button. Each handler does nothing but call gj.tz with a
 * fixed name string. One of these names, tiezishenhe, is also the class whose v7lblvss list
 * shenheliebiaolist updates. Button ids do not follow the order of the handlers, so the mapping
 * exists only in the registration method.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import i.app.iActivity;

public class shequguanlihoutai extends iActivity {
    

    /**
     * Each field wraps one private handler, and field initializers create them before onCreate, so
     * none is null when the buttons are wired.
     */
    private View.OnClickListener $_on_setOnClickListener_i60decd18ab = new View.OnClickListener() {
    	@Override public void onClick(View v) { $_onClick_i60decd18ab(v); }
    };
    private View.OnClickListener $_on_setOnClickListener_i6b2e6e58a2 = new View.OnClickListener() {
    	@Override public void onClick(View v) { $_onClick_i6b2e6e58a2(v); }
    };
    private View.OnClickListener $_on_setOnClickListener_f29bc9b045 = new View.OnClickListener() {
    	@Override public void onClick(View v) { $_onClick_f29bc9b045(v); }
    };
    private View.OnClickListener $_on_setOnClickListener_d596cccd08 = new View.OnClickListener() {
    	@Override public void onClick(View v) { $_onClick_d596cccd08(v); }
    };
    private View.OnClickListener $_on_setOnClickListener_i0ede788c17 = new View.OnClickListener() {
    	@Override public void onClick(View v) { $_onClick_i0ede788c17(v); }
    };
    private View.OnClickListener $_on_setOnClickListener_i74ce6319f3 = new View.OnClickListener() {
    	@Override public void onClick(View v) { $_onClick_i74ce6319f3(v); }
    };
    private View.OnClickListener $_on_setOnClickListener_i8f51a35692 = new View.OnClickListener() {
    	@Override public void onClick(View v) { $_onClick_i8f51a35692(v); }
    };
    private View.OnClickListener $_on_setOnClickListener_i0b66a667b1 = new View.OnClickListener() {
    	@Override public void onClick(View v) { $_onClick_i0b66a667b1(v); }
    };
    private View.OnClickListener $_on_setOnClickListener_ed5a354b37 = new View.OnClickListener() {
    	@Override public void onClick(View v) { $_onClick_ed5a354b37(v); }
    };
    private View.OnClickListener $_on_setOnClickListener_i171ea34f1a = new View.OnClickListener() {
    	@Override public void onClick(View v) { $_onClick_i171ea34f1a(v); }
    };




 /**
  * Two final fields that both hold this instance under different names.
  */
 public final shequguanlihoutai lei=this;
    public final shequguanlihoutai 类=this;
@Override public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
     setContentView(R.layout.shequguanlihoutai);
  _$_viewAutomaticSettingEvent();

	
    }

/**
 * Here gj.tz takes a name string, whereas shenheliebiaolist passes a Class with key and value
 * arrays; the compiler does not check a wrong string.
 */
private void $_onClick_i171ea34f1a (View _view){
gj.tz("tiezishenhe");
}

private void $_onClick_ed5a354b37 (View _view){
gj.tz("postshenhe");
}

private void $_onClick_i0b66a667b1 (View _view){
gj.tz("yingyongshenhe");
}

private void $_onClick_i8f51a35692 (View _view){
gj.tz("rzshenhe");
}

private void $_onClick_i74ce6319f3 (View _view){
gj.tz("jbshenhe");
}

private void $_onClick_i0ede788c17 (View _view){
gj.tz("tidshenhe");
}

private void $_onClick_d596cccd08 (View _view){
gj.tz("avatarshenhe");
}

private void $_onClick_f29bc9b045 (View _view){
gj.tz("bjshenhe");
}

private void $_onClick_i6b2e6e58a2 (View _view){
gj.tz("userfileshenhe");
}

private void $_onClick_i60decd18ab (View _view){
gj.tz("dspshenhe");
}





private void _$_viewAutomaticSettingEvent() {//自动注册控件事件
        _$_viewAutomaticSettingEvent(this, null);
    }
/**
 * Mapping: an1 tiezishenhe, an9 postshenhe, an2 yingyongshenhe, an3 rzshenhe, an4 jbshenhe, an5
 * tidshenhe, an6 avatarshenhe, an7 bjshenhe, an8 userfileshenhe, an10 dspshenhe. Each cast to
 * Button throws ClassCastException if its id names another view type.
 */
@Override public void _$_viewAutomaticSettingEvent(Activity _activity, View _rootView) {//自动注册控件事件
    ((Button)findViewById(_activity, _rootView,R.id.an1)).setOnClickListener($_on_setOnClickListener_i171ea34f1a);

    ((Button)findViewById(_activity, _rootView,R.id.an9)).setOnClickListener($_on_setOnClickListener_ed5a354b37);

    ((Button)findViewById(_activity, _rootView,R.id.an2)).setOnClickListener($_on_setOnClickListener_i0b66a667b1);

    ((Button)findViewById(_activity, _rootView,R.id.an3)).setOnClickListener($_on_setOnClickListener_i8f51a35692);

    ((Button)findViewById(_activity, _rootView,R.id.an4)).setOnClickListener($_on_setOnClickListener_i74ce6319f3);

    ((Button)findViewById(_activity, _rootView,R.id.an5)).setOnClickListener($_on_setOnClickListener_i0ede788c17);

    ((Button)findViewById(_activity, _rootView,R.id.an6)).setOnClickListener($_on_setOnClickListener_d596cccd08);

    ((Button)findViewById(_activity, _rootView,R.id.an7)).setOnClickListener($_on_setOnClickListener_f29bc9b045);

    ((Button)findViewById(_activity, _rootView,R.id.an8)).setOnClickListener($_on_setOnClickListener_i6b2e6e58a2);

    ((Button)findViewById(_activity, _rootView,R.id.an10)).setOnClickListener($_on_setOnClickListener_i60decd18ab);

     // __layoutIsLoaded runs only after all ten listeners are attached, and this class does not
     // override it.
     __layoutIsLoaded(_activity,_rootView);//布局已加载 注册控件属性
    }
}

/*
 * Shows one row of a review list with actions: onCreate loads the shenheliebiaolist layout and
 * wires tx1, tx2 and xdbj1, after which __layoutIsLoaded colors wb1 from a value on the root view.
 * tx1 asks for confirmation and posts tid and fid to post/shenhe from a Thread handed to gj.xc.
 * tx2 collects text in a scly dialog and posts id and scly to thread/del. xdbj1 opens
 * tiezixiangqing with tid. On a reply, both posting handlers call sc and sx on
 * tiezishenhe.v7lblvss for the captured row position and show info.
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

import org.json.JSONObject;

public class shenheliebiaolist extends iActivity {
	
    /**
     * Field initializers build these listeners before onCreate runs, so none is null when
     * _$_viewAutomaticSettingEvent attaches them.
     */
    private View.OnClickListener $_on_setOnClickListener_aaeebbd136 = new View.OnClickListener() {
    	@Override public void onClick(View v) { $_onClick_aaeebbd136(v); }
    };
    private View.OnClickListener $_on_setOnClickListener_i4d951cdb0e = new View.OnClickListener() {
    	@Override public void onClick(View v) { $_onClick_i4d951cdb0e(v); }
    };
    private View.OnClickListener $_on_setOnClickListener_i34dc7bf20a = new View.OnClickListener() {
    	@Override public void onClick(View v) { $_onClick_i34dc7bf20a(v); }
    };




 public final shenheliebiaolist lei=this;
    public final shenheliebiaolist 类=this;
@Override public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
     setContentView(R.layout.shenheliebiaolist);
  _$_viewAutomaticSettingEvent();

	
    }

@Override 
    public void __layoutIsLoaded(Activity _activity, View _rootView) {
        // The value at -1618 is matched against 5, 1 and 17, both as numbers and as strings, so
        // either form selects #ffea022c; any other value selects #ff4d4d4d.
        Object state = sj.lb(_rootView).lbcfsj(-1618);
        if (zf.dy(state, 5) ||zf.dy(state, 1) ||zf.dy(state, 17) ||zf.dy(state, "5") ||zf.dy(state, "1") ||zf.dy(state, "17")) {
    st.wb(_rootView, R.id.wb1).zfys("#ffea022c");
 } 
        else {
    st.wb(_rootView, R.id.wb1).zfys("#ff4d4d4d");
 }
    }






    private void $_onClick_i34dc7bf20a (View _view ){
 // Position, tid and fid are read at click time into finals because the dialog listener and the
 // Thread capture them; the reply acts on the row at this position.
 final sj.lb item = sj.lb(_view);
final int position = item.lbcfwz();
item.lbxmst();
final Object tid=item.lbcfsj(-2);
final Object fid=item.lbcfsj(-3);
final String url=wj.dqwb("$Appurl.txt")+"/?s=post/shenhe";
final String[] post=new String[] {
 "tid=" +tid,
 "fid=" +fid};
// Nothing is sent until the confirm button is pressed; the cancel listener has an empty body.
st.tc(null, "审核操作提示", "是否确认当前操作?", "确定", "取消", 
new DialogInterface.OnClickListener() {
  public void onClick(DialogInterface dialog, int which) {
 gj.xc( new Thread() { 
    @Override 
    public void run() { 
    try { 
 final String response = wl.hq( 
url, 
post, 
"utf-8", 
null, true, 
"User-Agent=jmbbs||X-Requested-With=XMLHttpRequest", 
20000, 
20000, null
  );
 // Success requires zf.dy(error, true); any other error value shows the fixed failure text instead
 // of info.
 final zf.json jsonHelper = zf.json(response);
 final JSONObject jsonObject = jsonHelper.json;
 final Object error=	jsonHelper. hq( jsonObject,"error");
 final Object info=	jsonHelper. hq( jsonObject,"info"); 
                gj.jmxc( new Runnable() {
                @Override 
    public void run() {
if(zf.dy(error , true)){
// sc gets the position boxed as an Integer and sx follows; the delete handler runs the same pair.
tiezishenhe.v7lblvss.sc(Integer.valueOf(position));
tiezishenhe.v7lblvss.sx();
 gj.ts(info);
} 
else {
 gj.ts("审核失败，请稍候再试");
 } } }); } catch (Throwable e) { } } 
      } ); 
 } } , new DialogInterface.OnClickListener() {
   @Override public void onClick (DialogInterface dialog, int which) {

} } );



    }




    private void $_onClick_i4d951cdb0e (View _view ){
 final sj.lb item = sj.lb(_view);
final int position = item.lbcfwz();
item.lbxmst();
final Object tid=item.lbcfsj(-2);
item.lbcfsj(-3);
// The dialog body is built from the scly class and layout, so the text typed into its bjk1 can be
// sent as scly.
final xxbj dialogView = st.xxbj();
dialogView.jm( new Class[]{
 scly.class}, new int[]{
 R.layout.scly
  }
);
st.tc(null, "删除操作提示\n是否确认当前操作?", dialogView, "确定删除", "取消", 
new DialogInterface.OnClickListener() {
  public void onClick(DialogInterface dialog, int which) {
// The text is read in the confirm callback, before the Thread is created, and is held as a final
// for the request body.
final String scly=st.bjk(dialogView, R.id.bjk1).zf();
 gj.xc( new Thread() { 
    @Override 
    public void run() { 
    try { 
final String url=wj.dqwb("$Appurl.txt")+"/?s=thread/del";
final String[] post=new String[] {
 "id=" +tid,
 "scly=" +scly};
 final String response = wl.hq( 
url, 
post, 
"utf-8", 
null, true, 
"User-Agent=jmbbs||X-Requested-With=XMLHttpRequest", 
20000, 
20000, null
  );
 final zf.json jsonHelper = zf.json(response);
 final JSONObject jsonObject = jsonHelper.json;
 final Object info=	jsonHelper. hq( jsonObject,"info"); 
                // Unlike the review handler, error is not checked here: the row update and the
                // info message follow any reply.
                gj.jmxc( new Runnable() {
                @Override 
    public void run() {
if(zf.dy(response, null)){
 gj.ts("删除失败，请稍候再试");
} 
else {
tiezishenhe.v7lblvss.sc(Integer.valueOf(position));
tiezishenhe.v7lblvss.sx();
 gj.ts(info);
 } } }); } catch (Throwable e) { } } 
      } ); 
 } } , new DialogInterface.OnClickListener() {
   @Override public void onClick (DialogInterface dialog, int which) {

} } );



    }




    private void $_onClick_aaeebbd136 (View _view ){
  final sj.lb item=sj.lb(_view);

item.lbxmst();
final Object tid=item.lbcfsj(-2);
final String Url=wj.dqwb("$Appurl.txt")+"/?t/"+tid+".html";
// key and value are parallel arrays, so tid goes to tiezixiangqing under the name "key"; if
// zf.dy(tid, null) holds, a message asks for a refresh instead.
if(!zf.dy(tid, null)){
String[] key={
"key"} ;
Object[] value={
tid} ;
gj.tz(tiezixiangqing.class, key, value);
}  else{
 gj.ts("获取ID失败，刷新试试");
} 




    }



  private void _$_viewAutomaticSettingEvent() {//自动注册控件事件
        _$_viewAutomaticSettingEvent(this, null);
    }
    /**
     * The three listeners are attached first and __layoutIsLoaded runs last, so every call
     * recolors wb1 after wiring.
     */
    @Override public void _$_viewAutomaticSettingEvent(Activity _activity, View _rootView) {//自动注册控件事件
   ((ImageView)findViewById(_activity, _rootView,R.id.tx1)).setOnClickListener($_on_setOnClickListener_i34dc7bf20a);

   ((ImageView)findViewById(_activity, _rootView,R.id.tx2)).setOnClickListener($_on_setOnClickListener_i4d951cdb0e);

   ((RelativeLayout)findViewById(_activity, _rootView,R.id.xdbj1)).setOnClickListener($_on_setOnClickListener_aaeebbd136);

     __layoutIsLoaded(_activity,_rootView);//布局已加载 注册控件属性
    }
}

/*
 * Drives a paged, pull-to-refresh list. Each row is bound from gname, lv, sex, avatar, user and
 * ysdm values and holds a nested horizontal list built from its apps JSON. __layoutIsLoaded builds
 * the outer adapter appspq and wires the SmartRefreshLayout appsl. A refresh clears appspq, resets
 * apppage to 1 and calls apphqff; a load-more calls apphqff with the current apppage. apphqff
 * fetches one JSON page inside a Thread and passes each item's values to appspq.j. A Runnable
 * given to gj.jmxc then calls appspq.sx, advances apppage and ends both spinners.
 */
package com.ixteria;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class upziyuan extends iActivity{
    public final upziyuan lei = this;
    public final upziyuan 类 = this;
  /**
   * Static, so it is shared by every instance. It is assigned in __layoutIsLoaded, and apphqff and
   * the refresh listener dereference it afterwards.
   */
  public static v7lb.UserAdapter appspq;
  /**
   * Assigned at the end of layout setup; the worker's Runnables finish its spinners.
   */
  public SmartRefreshLayout appsl;
    
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.upziyuan);
    setupEvents();
    }

  /** 控件事件处理 (全局作用域,对控件监听等等) */
  @Override
  public void _$_viewAutomaticSettingEvent(Activity $activity, View $parentView) {
    ((ImageView) findViewById($activity,$parentView,R.id.tx1)).setOnClickListener(clickListener);
    __layoutIsLoaded($activity, $parentView);
  }

  private void setupEvents() {
    _$_viewAutomaticSettingEvent(this, null);
  }
  private View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      handleClick(view);
    }
  };
  private void handleClick(View view) {
                gj.gb();
  }
  
  
  
      /** 当前要加载的页码 */
      public int apppage = 1;
    /** 在后台线程加载第 apppage 页的数据 */
    public void apphqff(final int zz) {
                gj.xc( new Thread(){
                public void run() {
    // With base text B and apppage 2, the request goes to B/api/updapp/page=2.
    String url = wj.dqwb("$Appurl.txt") + "/api/updapp/page=" + apppage;
    String ss = wl.hq(url, null, "utf-8");

    // On any exception here apppage does not advance, and the spinners are finished as failed.
    try {
    zf.json pageJson = zf.json(ss);
    JSONObject __item;
    JSONArray listArray=pageJson.dxlb(pageJson.json,"list");
    gj.sc(listArray);
    int list$size=pageJson.cd(listArray);
    // __k counts up from 0 while list$size counts down, so items 0 through size-1 are visited in
    // order. An empty list adds nothing but still takes the success path, so apppage advances.
    int __k=-1;
    while (list$size>0) {
      __k++;
      list$size--;
      __item=pageJson.dx(listArray,__k);
        Object gname =pageJson.hq(__item,"gname"); 
 
        Object lv =pageJson.hq(__item,"lv"); 
 
        Object sex =pageJson.hq(__item,"sex"); 
  
        Object apps =pageJson.hq(__item,"apps"); 
  
        pageJson.hq(__item,"uid"); 
 
        Object user=pageJson.hq(__item,"user"); 
       Object avatar=pageJson.hq(__item,"avatar"); 
       Object ysdm=pageJson.hq(__item,"ysdm"); 
      // Keys pair with values by position. -999 holds apps, -11 ysdm, -1 the avatar URL (base +
      // "/" + avatar), -2 lv and -3 sex; getView reads these back through lbcfsj. The R.id keys
      // name views in the row layout.
      appspq.j(new int[]{-999,-11,R.id.wb5,-1,-2,-3,R.id.wb3,R.id.wb4},new Object[]{apps,ysdm,gname,wj.dqwb("$Appurl.txt") + "/" + avatar,lv,sex,user,"\u6211\u7684\u5e94\u7528\u96c6"});    
    }
    // The page counter moves only here, after every item of the page has been passed to appspq.
    gj.jmxc(new Runnable(){
    public void run(){
    appspq.sx();
    apppage++;//加载下一页
    appsl.finishLoadMore();
    appsl.finishRefresh();
    }
    });
    } catch (Throwable e) {
    // Any parse failure ends both spinners with false.
    gj.jmxc(new Runnable(){
    public void run(){
    appsl.finishLoadMore(false);
    appsl.finishRefresh(false);
    }
    });
    }
                }
            });
    }
    @Override
  public void __layoutIsLoaded(Activity $activity, View $parentView) {
     int ktzt= xt.pm().ztl;
     xt.pm().ztl("#ffffffff",1);

       // Each row of the outer list uses the uplist layout, and this getView styles it from the
       // values stored under the negative keys.
       appspq=st.v7lb(R.id.v7lb1).v7lbspq(uplist.class,R.layout.uplist,new v7lb.OnUserAdapterView(){
       @Override
       public void getView(v7lb.UserAdapter __adapter,int __pos, final View __itemView){
           final sj.lb __viewholder=sj.lb(__itemView);
           String avatar =String.valueOf(__viewholder.lbcfsj(-1)) ;
           // String.valueOf turns a missing value into "null", which parseInt rejects with
           // NumberFormatException.
           int lv =Integer.parseInt(String.valueOf(__viewholder.lbcfsj(-2))) ;
           int sex =Integer.parseInt(String.valueOf(__viewholder.lbcfsj(-3))) ;
           String ysdm =String.valueOf(__viewholder.lbcfsj(-11)) ;
           __viewholder.lbcfsj(-66);
           kp kp10=st.kp(__itemView,R.id.kp2); 
           kp kp9=st.kp(__itemView,R.id.kp10); 
           tx avatarimg=st.tx(__itemView,R.id.tx9); 
           // An empty ysdm, or the text "null", falls back to #ef6d11; any other value is passed
           // on as the colour.
           if(zf.dy(ysdm,"null")||zf.dy(ysdm,"")){
           kp10.kpbjys("#ef6d11");
           }else{
           kp10.kpbjys(ysdm);}
           // Sex 1 and 2 each choose an icon and a colour and call kjd("0"); any other value only
           // calls kjd("8").
           if(sex==1){
           avatarimg.tx(R.mipmap.nan_icon3);
           kp9.kjd("0");
           kp9.kpbjys("#333333");

           }else if(sex==2){
           avatarimg.tx(R.mipmap.nv_icon3);
           kp9.kjd("0");
           kp9.kpbjys("#EB4F46");
           }else{
           kp9.kjd("8");
           }
           // Levels above 9 are clamped: lv 12 uses "@ic_lv9.png", while lv 3 uses "@ic_lv3.png".
           if(lv>9){
           tx tx=st.tx(__itemView,R.id.tx10);
           tx.tx("@ic_lv9.png");
           }else{
           String lvs="@ic_lv"+lv+".png";
           tx tx=st.tx(__itemView,R.id.tx10);
           tx.tx(lvs);
           }
           // thumbnail(0.2f) first shows a copy at 20% of the target size, and
           // DiskCacheStrategy.ALL caches both the downloaded data and the decoded result.
           Glide.with(__itemView).load(avatar).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(__itemView,R.id.tx1).st);
       Object apps =__viewholder.lbcfsj(-999) ;
        v7lb li=st.v7lb(__itemView,R.id.v7lb1);
         // Each outer row builds its own nested adapter with the erjlist layout. The nested icon
         // URL is base + "/app/" + the value stored under key -20.
         v7lb.UserAdapter adapter= li.v7lbspq(erjlist.class,R.layout.erjlist,new v7lb.OnUserAdapterView(){
        @Override
    public void getView(v7lb.UserAdapter __adapter,int __pos, final View __itemView){
        final sj.lb __viewholder= sj.lb(__itemView);
        final String app_icon = String.valueOf(__viewholder.lbcfsj(-20));
         gj.sc(wj.dqwb("$Appurl.txt") + "/app/"+ app_icon);
            Glide.with(__itemView).load(wj.dqwb("$Appurl.txt") + "/app/"+ app_icon).thumbnail(0.2f).diskCacheStrategy(DiskCacheStrategy.ALL).into(st.tx(__itemView,R.id.tx1).st);
            tx tx1 =  st.tx(__itemView,R.id.tx1);
    }
});
   // The apps value stored under -999 is parsed again here, reading its own "list" array.
   zf.json json$obj=zf.json(apps);
    JSONObject __item;
     int __k=-1;
    JSONArray listArray=json$obj.dxlb(json$obj.json,"list");
    int list$size=json$obj.cd(listArray);
    while (list$size>0) {
      __k++;
      list$size--;
      __item=json$obj.dx(listArray,__k);
  
  Object app_id =json$obj.hq(__item,"app_id"); 
 
  Object category_tag =json$obj.hq(__item,"category_tag"); 
  // A non-numeric category_tag throws NumberFormatException inside getView.
  category_tag=Integer.parseInt(String.valueOf(category_tag));
 
  Object app_name =json$obj.hq(__item,"app_name"); 
 
  Object app_package_name =json$obj.hq(__item,"app_package_name"); 
 
  Object app_size =json$obj.hq(__item,"app_size"); 
 
  Object app_version =json$obj.hq(__item,"app_version"); 
 
  Object release_time =json$obj.hq(__item,"release_time"); 
 
  Object app_developer =json$obj.hq(__item,"app_developer"); 
 
  Object app_introduction =json$obj.hq(__item,"app_introduction"); 
 
  Object app_description =json$obj.hq(__item,"app_description"); 
 
  Object app_download_link =json$obj.hq(__item,"app_download_link"); 
  
  Object category_id =json$obj.hq(__item,"category_id"); 
 
  Object uid =json$obj.hq(__item,"uid"); 
 
  Object pass =json$obj.hq(__item,"pass"); 
 
  Object screenshot1 =json$obj.hq(__item,"screenshot1"); 
 
  Object screenshot2 =json$obj.hq(__item,"screenshot2"); 
 
  Object screenshot3 =json$obj.hq(__item,"screenshot3"); 
 
  Object screenshot4 =json$obj.hq(__item,"screenshot4"); 
 
  Object screenshot5 =json$obj.hq(__item,"screenshot5"); 
 
  Object app_icon =json$obj.hq(__item,"app_icon"); 
  
  Object download_num =json$obj.hq(__item,"download_num"); 
  
  Object category_name =json$obj.hq(__item,"category_name"); 
    // The keys run from -22 to -1 against the values in reverse field order. So -20 is app_icon,
    // which the nested getView reads, -3 is app_name and -1 is app_id.
    adapter.j(new int[]{-22,-21,-20,-19,-18,-17,-16,-15,-14,-13,-12,-11,-10,-9,-8,-7,-6,-5,-4,-3,-2,-1},
    new Object[]{category_name,download_num,app_icon,screenshot5,screenshot4,screenshot3,screenshot2,screenshot1,pass,uid,category_id,app_download_link,
    app_description,app_introduction,app_developer,release_time,app_version,app_size,app_package_name,app_name,category_tag,app_id});  
    
}
// A one-span grid turned horizontal lays the nested items out in a single sideways-scrolling row.
GridLayoutManager manager = new GridLayoutManager(lei,1);
        manager.setAutoMeasureEnabled(true);
        manager.setOrientation(RecyclerView.HORIZONTAL);

        li.st.setLayoutManager(manager);
// sx is called once after every nested item has been passed to j.
adapter.sx();

       }
       });
       appsl = st.st(R.id.v1);

// The footer spinner uses the Scale style with black primary colours.
ClassicsFooter footer = new ClassicsFooter(this);//传入上下文
footer.setSpinnerStyle(SpinnerStyle.Scale);
footer.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
appsl.setRefreshFooter(footer);
        ClassicsHeader mClassicsHeader=new ClassicsHeader(this);
        appsl.setRefreshHeader(mClassicsHeader);
         appsl.setEnableAutoLoadMore(true);
appsl.autoRefresh();//自动刷新
// Auto load-more is switched on and then off around autoRefresh, so it ends disabled and a
// load-more needs an explicit pull.
appsl.setEnableAutoLoadMore(false);
appsl.setEnableAutoLoadMore(false);//禁用自动加载更多
appsl.setEnableRefresh(true);//启用下拉刷新功能
        appsl.setOnRefreshListener(new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A refresh always restarts from page 1 with an emptied adapter, so old rows are not
            // kept.
            appspq.sc();//清理已经加载过的数据
            apppage = 1;//清理页面记录
            apphqff(1);//加载列表
        }
         }
        );
     appsl.setOnLoadMoreListener(new OnLoadMoreListener() {
     @Override
     public void onLoadMore(RefreshLayout refreshLayout) {
      // apppage already points at the next unloaded page, so this fetches the page after the last
      // one that loaded.
      apphqff(2);//加载列表
     }
     }
     );
  }
    
    
    
    
    
}

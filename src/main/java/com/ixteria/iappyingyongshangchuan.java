/*
 * Screen for publishing an app listing: it pre-fills name, size/version and package from sj.hqtz
 * values, loads a category list from the server into a three-column grid, and tracks the chosen
 * tab in applb, the category in appfl and up to four screenshot paths in img1–img4. onCreate sets
 * the layout first, then _$_viewAutomaticSettingEvent binds every click listener and only at its
 * end calls __layoutIsLoaded, so the tab markers tx12–tx15 and the adapter exist before any click
 * can reach them. Screenshots come back through onActivityResult under request codes 1–4.
 * onPublishClick validates the form and sends text fields plus file parts from the Thread passed
 * to gj.xc, handing UI reactions to Runnables passed to gj.jmxc.
 */
package com.ixteria;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.style.MaterialStyle;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 应用上传
 */
public class iappyingyongshangchuan extends iActivity {

	
/**
 * Tab value sent as category_tag; starts at 1 and is set to 1–4 by the matching onTabNClick.
 */
public int applb=1;

/**
 * Category id sent as app_category_id; starts at 1, which matches the row preselected when the
 * list loads, and is replaced by the id of whichever grid row is clicked.
 */
public int appfl=1;


/**
 * tx12–tx15 are the four tab markers looked up in __layoutIsLoaded. lstx holds the marker of the
 * currently selected grid row, so the next row click can give it "8" again.
 */
public tx fltx1, lstx, tx12, tx13, tx14, tx15;

/**
 * Adapter built in __layoutIsLoaded; the loader thread appends one row per category to it and then
 * calls sx once.
 */
public v7lb.UserAdapter lbspq;


    /**
     * Screenshot paths filled by onActivityResult (codes 1–4). An empty string means not chosen;
     * publishing requires img1 and copies it into any of img2–img4 still empty.
     */
    public String img1="";
   public String img2="";
   public String img3="";
   public String img4="";

    public final iappyingyongshangchuan lei = this;
    public final iappyingyongshangchuan 类 = this;

    /**
     * The layout must be set before view lookup, since _$_viewAutomaticSettingEvent finds its
     * views in it.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iappyingyongshangchuan);
		// 初始化控件 
        _$_viewAutomaticSettingEvent();
	}

	/**
	 * Runs last in _$_viewAutomaticSettingEvent, after all listeners are attached.
	 */
	@Override
	public void __layoutIsLoaded(final Activity context, View view){ 

int id = xt.pm().ztl; 
xt.pm().ztl("#00000000", 1);

// DialogX is set up here so the later PopTip and WaitDialog calls use the global MaterialStyle.
DialogX.init(this);
DialogX.globalStyle = MaterialStyle.style();

// These four markers are read by the onTabNClick handlers, so a tab click relies on this method
// having run.
tx12 = st.tx(R.id.tx12);
tx13 = st.tx(R.id.tx13);
tx14 = st.tx(R.id.tx14);
tx15 = st.tx(R.id.tx15);

sj.hqtz("tb");


        // Name, version, package and size are read under keys bt, bb, bm and dx. onPublishClick
        // reads bb, bm and dx again but takes the name from the bjk1 box, so any edit the user
        // makes to the name is what gets sent.
        final String app_name=sj.hqtz("bt");
        final String app_version=sj.hqtz("bb");
        final String app_package_name=sj.hqtz("bm");
        final String app_size=sj.hqtz("dx");

 

st.bjk(R.id.bjk1).zf(app_name); 
// The same fixed icon path is sent as the "icon" file part when publishing.
st.tx(R.id.tx3).tx("/storage/emulated/0/示例应用/项目解析/icon.png"); 

         st.wb(R.id.wb1).zf(app_name);

        // Size and version are joined by one space, so size "2MB" and version "1.0" show as "2MB
        // 1.0".
        st.wb(R.id.wb3).zf(app_size+" "+app_version);

        st.wb(R.id.wb4).zf(app_package_name);


        final v7lb v7lb1 = st.v7lb(R.id.v7lb1);
        lbspq =   v7lb1.v7lbspq(shangchuanyingyongfenleixuanzelist.class, R.layout.shangchuanyingyongfenleixuanzelist, new v7lb.OnUserAdapterView(){

                @Override
                public void getView(final v7lb.UserAdapter userAdapter, final int position, final View itemView) {

                    wb pp = st.wb(itemView,
                            R.id.wb2);


                    xdbj tp = st.xdbj(itemView,
                            R.id.xdbj1);


                    final int id = Integer.parseInt(String.valueOf(sj.lb(itemView).lbcfsj(-1)));
                    // A row whose select is "8" gets "8" on its marker. The other row, the one
                    // with category_id 1, gets "0" and becomes lstx, which lines it up with
                    // appfl's default of 1.
                    if (zf.dy(pp.zf(), "8")) {

                        st.tx(itemView, R.id.tx1).kjd("8");

                    } else {

                        tx label = st.tx(itemView, R.id.tx1);
                        label.kjd("0");
                        lstx = label;

                    }
                    // A click passes "8" to the previous selection's marker, "0" to this row's
                    // marker, makes it lstx and stores its id in appfl. It relies on lstx already
                    // pointing at a bound row.
                    tp.sj.dj(new View.OnClickListener() {



                            @Override
                            public void onClick(View view) {

                                lstx.kjd("8");

                                tx label = st.tx(itemView, R.id.tx1);
                                lstx = label;
                                label.kjd("0");

                                appfl =  id;

                            }

                        });



                }

            });




            // Three columns that fill vertically; it is set on v7lb1.st after the adapter exists.
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            v7lb1.st.setLayoutManager(manager);





// The category list is fetched in the Thread handed to gj.xc, so the grid starts empty and fills
// later.
gj.xc(new Thread(){

@Override

public void run() {

// The address is the base read from "$Appurl.txt" plus "/iapp/flapp.php"; for base B the request
// goes to B/iapp/flapp.php, decoded as utf-8.
final String Appurl= wl.hq(wj.dqwb("$Appurl.txt")+"/iapp"+"/flapp.php","utf-8");


		gj.sc(Appurl);

        zf.json jsonarray = zf.json(Appurl);

        // Rows come from the "list" array of the response; with 3 entries the loop visits indices
        // 2, 1, 0.
        JSONArray arr = jsonarray.dxlb(jsonarray.json,"list");



            // 从最后一项倒序添加
            for (int i=jsonarray.cd(arr)-1; i>=0; i--)

            {

                JSONObject json = jsonarray.dx(arr,i);

                jsonarray.hq(json,"id");
                final Object category_id =jsonarray.hq(json,"category_id");

                    final String select;

                    // category_id is compared both as the number 1 and the string "1", since the
                    // JSON value may come back as either type; only that row gets select "0",
                    // every other row "8".
                    if (zf.dy(category_id,1)||zf.dy(category_id,"1"))select=String.valueOf(0);
                    else select="8";




                final Object category_name =jsonarray.hq(json,"category_name");



                // wz pairs slots with values by position: -1 with category_id, wb1 with
                // category_name, wb2 with select.
                int[] wz = {-1,R.id.wb1,R.id.wb2};
                lbspq.j(wz,new Object[]{category_id,category_name,select});

            }

           
								
								// sx is called once after all rows are appended, inside the
								// Runnable passed to gj.jmxc.
								gj.jmxc(new Runnable(){

@Override

public void run() {
        lbspq.sx();

									}

								});

	
}

});


	}
    public boolean checkcountname(String s) {

        Pattern p1 = Pattern.compile("^((https?|ftp|file):\\/\\/)?([\\da-z\\.-]+)\\.([a-z\\.]{2,6})([\\/\\w \\.-]*)*\\/?$");


        return p1.matcher(s).find();

    }

	/**
	 * Codes 1–4 come from onPickImage1Click to onPickImage4Click. Each case stores the path from
	 * sj.hquri in the matching imgN, shows it in tx4, tx5, tx7 or tx10, and passes "8" to
	 * xxbj8–xxbj11. A null data, as returned when the picker is dismissed, skips everything, so
	 * earlier picks stay. resultCode is not checked.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        final tx txqmid =st.tx(R.id.tx4);
        final xxbj id1 =st.xxbj(R.id.xxbj8);

        final tx txqmid1 =st.tx(R.id.tx5);
        final xxbj id11 =st.xxbj(R.id.xxbj9);

        final tx txqmid2 =st.tx(R.id.tx7);
        final xxbj id2 =st.xxbj(R.id.xxbj10);

        final tx txqmid3 =st.tx(R.id.tx10);
        final xxbj id3 =st.xxbj(R.id.xxbj11);

		if(!zf.dy(data,null)) { 


			switch (requestCode) { 

				case 1: 

					// The returned Uri is turned into a string and parsed back into a Uri before
					// sj.hquri reads it.
					String FilePath = String.valueOf(data.getData()); 


                    Uri uri =  Uri.parse(FilePath);

                    img1 =sj.hquri(uri);

                    txqmid.tx(img1);
                    id1.kjd("8");



					break; 
                case 2:

                    String FilePath11 = String.valueOf(data.getData());


                    Uri uri11 =  Uri.parse(FilePath11);
                    String titleid=sj.hquri(uri11);

                    txqmid1.tx(titleid);
                    id11.kjd("8");
                    img2=titleid;



                    break;

                case 3:

                    String FilePath2 = String.valueOf(data.getData());


                    Uri uri2 =  Uri.parse(FilePath2);
                    String authorid=sj.hquri(uri2);

                    txqmid2.tx(authorid);
                    id2.kjd("8");
                    img3=authorid;



                    break;

                case 4:

                    String FilePath3 = String.valueOf(data.getData());


                    Uri uri3 =  Uri.parse(FilePath3);
                    String backgroundid=sj.hquri(uri3);

                    txqmid3.tx(backgroundid);
                    id3.kjd("8");
                    img4=backgroundid;

                    break;

                case 5:

                    String FilePath4 = String.valueOf(data.getData());
                    Uri uritxqm4 =  Uri.parse(FilePath4);

                    sj.hquri(uritxqm4);


                    break;


			} 

		} 

	}

    /**
     * Attached to the R.id.tx1 image view in _$_viewAutomaticSettingEvent.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View _view) {
            onBackClick(_view);
        }
    };

    private void onBackClick (View _param1){
        gj.gb();
    }

    /**
     * Passes this activity and a null view, so every lookup goes through the activity's own
     * layout.
     */
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(iappyingyongshangchuan.this, null);
    }

    /**
     * Binds tx1 to back, xxbj19–xxbj22 to tabs 1–4, xdbj6–xdbj9 to pickers 1–4 and xxbj17 to
     * publish. The casts throw ClassCastException if the layout uses other view types for these
     * ids.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity context, View view) {


        ImageView findViewById= (ImageView) findViewById(context, view, R.id.tx1);

        findViewById.setOnClickListener(backClickListener);


        LinearLayout findViewById2= (LinearLayout) findViewById(context, view, R.id.xxbj19);

        findViewById2.setOnClickListener(tab1ClickListener);


        findViewById2= (LinearLayout) findViewById(context, view, R.id.xxbj20);

        findViewById2.setOnClickListener(tab2ClickListener);


        findViewById2= (LinearLayout) findViewById(context, view, R.id.xxbj21);

        findViewById2.setOnClickListener(tab3ClickListener);


        findViewById2= (LinearLayout) findViewById(context, view, R.id.xxbj22);

        findViewById2.setOnClickListener(tab4ClickListener);


        LinearLayout findViewById4= (LinearLayout) findViewById(context, view, R.id.xxbj8);

        RelativeLayout findViewById3= (RelativeLayout) findViewById(context, view, R.id.xdbj6);

        findViewById3.setOnClickListener(pickImage1ClickListener);


        findViewById3= (RelativeLayout) findViewById(context, view, R.id.xdbj7);

        findViewById3.setOnClickListener(pickImage2ClickListener);


        findViewById3= (RelativeLayout) findViewById(context, view, R.id.xdbj8);

        findViewById3.setOnClickListener(pickImage3ClickListener);


        findViewById3= (RelativeLayout) findViewById(context, view, R.id.xdbj9);

        findViewById3.setOnClickListener(pickImage4ClickListener);


        LinearLayout findViewById5= (LinearLayout) findViewById(context, view, R.id.xxbj17);

        findViewById5.setOnClickListener(publishClickListener);


        // Called last so the tab markers and adapter are created only after the listeners are
        // attached.
        __layoutIsLoaded(context, view);
    }

    private View.OnClickListener publishClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View _view) {
            onPublishClick(_view);
        }
    };

    /**
     * Checks name, then introduction, then img1 in that order; the first one missing shows a tip
     * and stops. Description, download link and the bjk4 value are sent without checks.
     */
    private void onPublishClick(View _view) {


        sj.hqtz("tb");

        final String app_version=sj.hqtz("bb");
        final String app_package_name=sj.hqtz("bm");
        final String app_size=sj.hqtz("dx");
        // The "iapath" value is sent as the "iapp" file part.
        final String appsc= sj.hqtz("iapath");


        final String app_name=st.bjk(R.id.bjk1).zf();
        final String app_description=st.bjk(R.id.bjk2).zf();
        final String app_introduction=st.bjk(R.id.bjk3).zf();
        final String app_download_link=st.bjk(R.id.bjk5).zf();
        // The bjk4 text is sent as the "pass" field.
        final String app_private_key=st.bjk(R.id.bjk4).zf();

        // The "$user.txt" content is sent as app_developer and "$wduid.txt" as uid.
        final String token=wj.dqwb("$user.txt");
        final String uid=wj.dqwb("$wduid.txt");


        gj.sc(appsc);
        gj.xc(new Thread() {

            @Override
            public void run() {



                if (zf.dy(app_name,"")) {

                    gj.jmxc(new Runnable(){

                                @Override

                                public void run() {


                        PopTip.show("请填写源码名称");

                    }
                }
                    );

                    return;
                }else if (zf.dy(app_introduction,"")) {

                    gj.jmxc(new Runnable(){

                                @Override

                                public void run() {
                        PopTip.show("请填写源码介绍");

                    }
                    }
                    );

                    return;
                } else if (zf.dy(img1,"")) {

                    gj.jmxc(new Runnable(){

                            @Override

                        public void run() {
                        PopTip.show("至少选择1张源码截图");

                    }
                    }
                    );

                    return;
                } else {
                    // 未选的截图用第一张补齐
                    if (zf.dy(img2,""))img2=img1;
                    // With only img1 and img3 chosen, img2 and img4 both take img1's path and img3
                    // keeps its own. The fields keep these copied values after this run.
                    if (zf.dy(img3,""))img3=img1;
                    if (zf.dy(img4,""))img4=img1;
                }
                // Shown before the request. Only the failure branch dismisses it; on success the
                // tip and gj.gb run without a dismiss here.
                WaitDialog.show("哒哒哒,发布中").setOnBackPressedListener(new OnBackPressedListener<WaitDialog>() {
                    @Override
                    public boolean onBackPressed(WaitDialog waitDialog) {

                        return false;
                    }
                });



                // Upload address is the same base as the category list plus "/api/iappscapp".
                String url= wj.dqwb("$Appurl.txt")+"/api/iappscapp";

                // Each entry is "name=value", with the value appended as is; appfl and applb are
                // sent as their decimal text.
                String[] datas={

                        "app_developer="+token,
                        "app_name="+app_name,
                        "app_package_name="+app_package_name,
                        "app_size="+app_size,
                        "app_version="+app_version,
                        "app_introduction="+app_introduction,
                        "app_description="+app_description,
                        "app_download_link="+app_download_link,
                        "app_category_id="+appfl,
                        "category_tag="+applb,
                        "uid="+uid,
                        "pass="+app_private_key};

                // The Cookie header value is whatever wl.hq returns for the base address.
                String Cookie=wl.hq(wj.dqwb("$Appurl.txt"));

                // Each file entry is the form field name, a newline, then the local path;
                // app_screenshot[] appears four times, once per screenshot.
                String[] files={
                        "iapp"+"\n"+appsc,
                        "icon"+"\n"+"/storage/emulated/0/示例应用/项目解析/icon.png",

                        "app_screenshot[]"+"\n"+img1,
                        "app_screenshot[]"+"\n"+img2,
                        "app_screenshot[]"+"\n"+img3,
                        "app_screenshot[]"+"\n"+img4,

                };

                // Headers are "Name=value" pairs separated by "||".
                String generationheaders="User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||Cookie="+Cookie+"||accept-language=zh-CN";


                final String mfmbcrypt= wl.scwj(url,datas,files,"utf-8",generationheaders);


                gj.sc(mfmbcrypt);

                // Success is judged only by the response containing "成功"; any other response text
                // is shown as is in a PopTip.
                if (zf.cz(mfmbcrypt,"成功"))

                    gj.jmxc(new Runnable(){

                            @Override

                        public void run() {
                        gj.ts("发布成功,等待审核");
                        gj.zt(300);
                        gj.gb();

                    }
                    }
                    );



                else

                    gj.jmxc(new Runnable(){


                            @Override


                        public void run() {

                            PopTip.show(mfmbcrypt);
                            WaitDialog.dismiss();


                        }


                    }
                    );
            }

        });

    }
    private View.OnClickListener pickImage4ClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View _view) {
            onPickImage4Click(_view);
        }
    };

    private View.OnClickListener pickImage3ClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View _view) {
            onPickImage3Click(_view);
        }
    };

    private View.OnClickListener pickImage2ClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View _view) {
            onPickImage2Click(_view);
        }
    };

    private View.OnClickListener pickImage1ClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View _view) {
            onPickImage1Click(_view);
        }
    };

    private View.OnClickListener tab4ClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View _view) {
            onTab4Click(_view);
        }
    };

    /**
     * Each onTabNClick sets applb to N and passes "0" to the Nth of tx12–tx15 and "8" to the other
     * three; tab 4 gives tx15 "0".
     */
    private void onTab4Click(View _view) {

        applb=4;
        tx12.kjd("8");
        tx13.kjd("8");
        tx14.kjd("8");
        tx15.kjd("0");
    }

    private View.OnClickListener tab3ClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View _view) {
            onTab3Click(_view);
        }
    };

    /**
     * Tab 3: applb becomes 3 and tx14 alone gets "0".
     */
    private void onTab3Click(View _view) {

        applb=3;
        tx12.kjd("8");
        tx13.kjd("8");
        tx14.kjd("0");
        tx15.kjd("8");
    }

    private View.OnClickListener tab2ClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View _view) {
            onTab2Click(_view);
        }
    };

    /**
     * Tab 2: applb becomes 2 and tx13 alone gets "0".
     */
    private void onTab2Click(View _view) {

        applb=2;
        tx12.kjd("8");
        tx13.kjd("0");
        tx14.kjd("8");
        tx15.kjd("8");
    }

    private View.OnClickListener tab1ClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View _view) {
            onTab1Click(_view);
        }
    };

    /**
     * Tab 1: restores applb's default of 1 and gives tx12 alone "0".
     */
    private void onTab1Click(View _view) {

        applb=1;
        tx12.kjd("0");
        tx13.kjd("8");
        tx14.kjd("8");
        tx15.kjd("8");
    }

    /**
     * Opens an image chooser with request code 4, which onActivityResult stores in img4. When no
     * activity can handle the intent, a Toast is shown and nothing else changes.
     */
    private void onPickImage4Click(View _view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        intent.setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);

        try {

            startActivityForResult(Intent.createChooser(intent, "Choose File"), 4);

        } catch (android.content.ActivityNotFoundException ex) {


            Toast.makeText(iappyingyongshangchuan.this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as picker 4 but with request code 3, which fills img3.
     */
    private void onPickImage3Click(View _view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        intent.setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);

        try {

            startActivityForResult(Intent.createChooser(intent, "Choose File"), 3);

        } catch (android.content.ActivityNotFoundException ex) {


            Toast.makeText(iappyingyongshangchuan.this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as picker 4 but with request code 2, which fills img2.
     */
    private void onPickImage2Click(View _view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        intent.setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);

        try {

            startActivityForResult(Intent.createChooser(intent, "Choose File"), 2);

        } catch (android.content.ActivityNotFoundException ex) {


            Toast.makeText(iappyingyongshangchuan.this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Request code 1 fills img1, the only screenshot publishing requires.
     */
    private void onPickImage1Click(View _view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        intent.setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);

        try {

            startActivityForResult(Intent.createChooser(intent, "Choose File"), 1);

        } catch (android.content.ActivityNotFoundException ex) {


            Toast.makeText(iappyingyongshangchuan.this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
        }
    }

}

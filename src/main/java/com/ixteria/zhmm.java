/*
 * Runs a password-recovery screen: the user enters a QQ number, an emailed verification code and a
 * new password, and the screen posts them to a server whose base address comes from
 * wj.dqwb("$Appurl.txt"). onCreate wires every input through _$_viewAutomaticSettingEvent, which
 * ends by calling __layoutIsLoaded to bind the bjk fields and set up the entry animations;
 * onCreate then restores the agreement checkbox from a file. Each after-text watcher rechecks the
 * lengths of all three inputs and switches the submit button between two shadow colour sets and
 * qy(true) or qy(false). Sending a code, looking up a username and submitting each build a Thread
 * passed to gj.xc, and every view change from inside it goes through a Runnable passed to gj.jmxc.
 */
package com.ixteria;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.style.MaterialStyle;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.zf;

import java.net.URLEncoder;

import org.json.JSONObject;

public class zhmm extends iActivity {
    /**
     * Countdown value kept as text; onSendCodeClick resets it to 60 and its loop lowers it by one
     * per pass, writing each value to the send-code button.
     */
    public String djs = "60";
/**
 * True while the password field uses PasswordTransformationMethod; it starts false, so the first
 * click on the eye toggle masks the password whatever the layout set.
 */
public boolean status;

/**
 * Snapshots of the three inputs taken by onSubmitClick; the request thread reads pass_word again
 * when it stores the password after success.
 */
public String user_word, pass_word, code_word;

/**
 * Bound in __layoutIsLoaded; onSubmitClick reads the same view again through st.bjk(R.id.yhm)
 * rather than through this field.
 */
public bjk bjk_yhm;

/**
 * Both lei and 类 hold this activity instance.
 */
public final zhmm lei = this;
public final zhmm 类 = this;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.zhmm);
        
        // Must follow setContentView because it looks up the views, and it also calls
        // __layoutIsLoaded, so the bjk fields are set before the user can type.
        _$_viewAutomaticSettingEvent();
            // A stored "1" means unchecked and any other content means checked; with no file the
            // box stays unchecked and keeps the icon the layout gave it.
            if(wj.cz("/storage/emulated/0/Android/data/com.example.app/file/ini/protoco")){
                String protoco_int=wj.dqwb("/storage/emulated/0/Android/data/com.example.app/file/ini/protoco");
                if(zf.dy(protoco_int,"1")){
                    protoco = false;
                    st.tx(R.id.regis_tx5).tx(R.mipmap.ic_unselected_label);
                }else{
                    protoco = true;
                    st.tx(R.id.regis_tx5).tx(R.mipmap.ic_selected_label);
                }
            }else{
                protoco = false;
            }
        // PopTip in the submit flow depends on DialogX having been initialised with this activity
        // and given MaterialStyle.
        DialogX.init(this);
        DialogX.globalStyle = MaterialStyle.style();
    }
    
    @Override
    public void __layoutIsLoaded(final Activity __activity, View view){
        xt.pm().ztl("#00000000",1);
        st.xdbj(R.id.regis_ztl).g(xt.pm().ztl);
                bjk_yhm = st.bjk(R.id.yhm);
                bjk_user = st.bjk(R.id.regis_user);
                bjk_pass = st.bjk(R.id.regis_pass);
                bjk_code = st.bjk(R.id.regis_code);
        bjk_user.gbys("#2DCEE2");
        bjk_pass.gbys("#2DCEE2");
        bjk_code.gbys("#2DCEE2");
        final an myan = st.an(R.id.regis_an1);
        
        // The submit button starts with qy(false); only the after-text watchers call qy(true),
        // once all three length thresholds are met.
        myan.qy(false);
        
        final gjlbj.gjl gjlbj1 = st.gjlbj(R.id.regis_gjlbj1).gjl();
        gjlbj1.zanky(true);
        gjlbj1.zanxs(true);
        gjlbj1.zanxjt(true);
        gjlbj1.zanjtsj(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                gj.gb();
            }
        });
        
        final View myMainViewObj = st.an(R.id.regis_an1).v;
        
        // setNavigationBarColor exists only from API 21, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));}
        
// Starts with the pale #97DDE5 set that matches the not-ready state; the watchers swap between
// this and the brighter #2DCEE2 set.
ShadowDrawable.setShadowDrawable(myMainViewObj, Color.parseColor("#97DDE5"), dpToPx(999), Color.parseColor("#9997DDE5"), dpToPx(6), 0, dpToPx(4));

xdbj xdbj2 = st.xdbj(R.id.regis_xdbj2);
xdbj xdbj3 = st.xdbj(R.id.regis_xdbj3);
xdbj xdbj4 = st.xdbj(R.id.regis_xdbj4);
wb wb5 = st.wb(R.id.regis_wb5);
an an1 = st.an(R.id.regis_an1);
// Each view gets its own Animationx built with the same wzyd arguments; only the value given to
// cxsc differs, rising by 100 from 200 to 600 in the order xdbj2, xdbj3, xdbj4, wb5, an1.
gj.dh dh = gj.dh();
gj.Animationx anim2 = dh.wzyd(0,0,100,0);
anim2.cxsc(200);
xdbj2.dh(anim2);
gj.Animationx anim3 = dh.wzyd(0,0,100,0);
anim3.cxsc(300);
xdbj3.dh(anim3);
gj.Animationx anim4 = dh.wzyd(0,0,100,0);
anim4.cxsc(400);
xdbj4.dh(anim4);
gj.Animationx anim5 = dh.wzyd(0,0,100,0);
anim5.cxsc(500);
wb5.dh(anim5);
gj.Animationx anim6 = dh.wzyd(0,0,100,0);
anim6.cxsc(600);
an1.dh(anim6);
    }

    
    /**
     * True when the agreement box shows as selected; set from the file in onCreate and flipped by
     * onProtocolClick.
     */
    public boolean protoco = false;
    
    /**
     * Multiplies by the system display density and adds 0.5 before truncating, so it rounds to
     * nearest: with density 2.75, 6 dp gives 16.5 + 0.5 = 17 px and 4 dp gives 11 + 0.5, truncated
     * to 11 px.
     */
    private int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
    
    /**
     * Writes the new state to the same file onCreate reads, "1" for unchecked and "0" for checked,
     * so the choice survives a restart.
     */
    private void onProtocolClick(View view) {
        if (protoco) {
            wj.xrwb("/storage/emulated/0/Android/data/com.example.app/file/ini/protoco", "1");
            
            protoco = false;
            st.tx(R.id.regis_tx5).tx(R.mipmap.ic_unselected_label);
        } else {
            wj.xrwb("/storage/emulated/0/Android/data/com.example.app/file/ini/protoco", "0");
            
            protoco = true;
            st.tx(R.id.regis_tx5).tx(R.mipmap.ic_selected_label);
        }
    }

private void onSubmitClick(View view) {

xt.ycxnjp();
        // The yhm text is captured here only so the success path can write it to $user.txt; it is
        // not part of the posted data.
        final String yhm = st.bjk(R.id.yhm).zf();
user_word = bjk_user.zf();
pass_word = bjk_pass.zf();
code_word = bjk_code.zf();
bjk_user.st.clearFocus();
bjk_pass.st.clearFocus();
bjk_code.st.clearFocus();
final wb wb1 = st.wb(R.id.regis_wb1);
final wb wb2 = st.wb(R.id.regis_wb2);
final wb wb4 = st.wb(R.id.regis_wb4);
// All three underline views get the unfocused colour because focus is being cleared from every
// input.
wb1.bj("#30000000");
wb2.bj("#30000000");
wb4.bj("#30000000");
// 隐藏键盘
InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
imm.hideSoftInputFromWindow(bjk_user.st.getWindowToken(), 0);
imm.hideSoftInputFromWindow(bjk_pass.st.getWindowToken(), 0);
imm.hideSoftInputFromWindow(bjk_code.st.getWindowToken(), 0);
        // Checks run in the order QQ, code, password, so only the first empty field is reported,
        // and the request goes out only when none is empty.
        if(zf.dy(user_word,"")){
            gj.ts("请填写QQ");
        }else if(zf.dy(code_word,"")){
            gj.ts("请填写邮箱验证码");
        }else if(zf.dy(pass_word,"")){
            gj.ts("请填写密码");
        }else{
// Only the code passes through zf.qctwkg; the QQ number and password are sent as typed.
code_word=zf.qctwkg(code_word);

st.an(R.id.regis_an1).zf("正在努力修改");
final String url=wj.dqwb("$Appurl.txt")+"/?user/recode2.html";


// The QQ number becomes a mail address by appending @qq.com, and the single password fills both
// pass1 and pass2.
final String[] post = {"email=" + user_word+"@qq.com","code=" + code_word,"pass1=" + pass_word,"pass2=" + pass_word};
gj.xc(new Thread() {
public void run() {
    // When main.network_security() returns true the thread ends before any request and the button
    // keeps the 正在努力修改 label.
    if (main.network_security())
    {
    return;
}
// Timeouts here are 50000, against 20000 when sending the code.
String yh_f = wl.hq(url,post,"utf-8",null,true,"User-Agent=jmbbs||X-Requested-With=XMLHttpRequest",50000,50000,null);
// A null reply only restores the 找回密码 label; no tip is shown.
if(zf.dy(yh_f,null))
{
    gj.jmxc(new Runnable(){
    public void run(){
        st.an(R.id.regis_an1).zf("找回密码");
    }});
    return;
}
try{
final zf.json result=zf.json(yh_f);
JSONObject json=result.json;
final String mgs=String.valueOf(result.hq(json,"info"));
Object error=result.hq(json,"error");

// The success tip appears when the reply's error field equals true; that branch writes the
// username and new password to $user.txt and $pass.txt, calls wl.hq with "del cookie", then calls
// gj.gb after gj.zt(1000).
if(zf.dy(error,true)){
    gj.jmxc(new Runnable(){
    public void run(){
        wj.xrwb("$user.txt",yhm);
        wj.xrwb("$pass.txt",pass_word);
        wl.hq("del cookie");
        PopTip.show(mgs).iconSuccess();
        gj.zt(1000);
        gj.gb();
    }});
}else{
    gj.jmxc(new Runnable(){
    public void run(){
        
        PopTip.show(mgs).iconError();
        st.an(R.id.regis_an1).zf("找回密码");
    }});
}} catch (final Throwable t) {
    gj.jmxc(new Runnable(){
    public void run(){
        gj.ts("异常");
    }});
}
}});

}
}

/**
 * Looks the field up again with findViewById; it is the same regis_pass view that bjk_pass wraps.
 */
private void onPasswordVisibilityClick(View view) {
final EditText editText = (EditText) findViewById(R.id.regis_pass);

if (status) {
editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
status = false;
} else {
editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
status = true;
}

// Swapping the transformation method moves the caret, so it is put back after the last character.
editText.setSelection(editText.getText().toString().length());
// 更新按钮图标
final tx buttonView = st.tx(R.id.regis_tx4);
if (!status)  {
buttonView.tx(R.mipmap.ic_eye_open);
}else {
buttonView.tx(R.mipmap.ic_eye_close);
}
}

/**
 * Only gaining focus changes colours; losing focus leaves them until another field takes focus or
 * submit resets all three.
 */
private void onPasswordFocusChange(View view, boolean hasFocus) {
final wb wb1 = st.wb(R.id.regis_wb1);
final wb wb2 = st.wb(R.id.regis_wb2);
final wb wb4 = st.wb(R.id.regis_wb4);
if(hasFocus){
wb1.bj("#30000000");
wb2.bj("#30000000");
wb4.bj("#2dcee2");
}
}

/**
 * With the QQ text at least 5 characters, the code at least 4 and the password s at least 6, the
 * button gets the #2DCEE2 set and qy(true); for example lengths 5, 4 and 5 keep the pale set, and
 * one more password character switches it.
 */
private void afterPasswordTextChanged(Editable s) {
final an myan = st.an(R.id.regis_an1);
final int real_edit1 = zf.cd(bjk_user.zf());
final int real_edit2 = zf.cd(bjk_code.zf());
final int real_edit3 = zf.cd(s); 
if((real_edit1 >= 5)&&(real_edit2 >= 4)&&(real_edit3 >= 6)){
ShadowDrawable.setShadowDrawable(myan.st, Color.parseColor("#2DCEE2"), dpToPx(999), Color.parseColor("#992DCEE2"), dpToPx(6), 0, dpToPx(4));
myan.qy(true);
myan.bwxgys("#3fffffff");
}else{
ShadowDrawable.setShadowDrawable(myan.st, Color.parseColor("#97DDE5"), dpToPx(999), Color.parseColor("#9997DDE5"), dpToPx(6), 0, dpToPx(4));
myan.qy(false);
}
}

public bjk bjk_pass;

private void onPasswordTextChanged(CharSequence s, int start, int before, int count) {
}

private void beforePasswordTextChanged(CharSequence s, int start, int count, int after) {
}

public bjk bjk_code;

private void onCodeFocusChange(View view, boolean hasFocus) {
final wb wb1 = st.wb(R.id.regis_wb1);
final wb wb2 = st.wb(R.id.regis_wb2);
final wb wb4 = st.wb(R.id.regis_wb4);
if(hasFocus){
wb1.bj("#30000000");
wb2.bj("#2dcee2");
wb4.bj("#30000000");
}
}

/**
 * Same check as afterPasswordTextChanged with the code taken from s; whichever field changed last
 * decides the button state.
 */
private void afterCodeTextChanged(Editable s) {
final an myan = st.an(R.id.regis_an1);
final int real_edit1 = zf.cd(bjk_user.zf());
final int real_edit2 = zf.cd(s);
final int real_edit3 = zf.cd(bjk_pass.zf());
if((real_edit1 >= 5)&&(real_edit2 >= 4)&&(real_edit3 >= 6)){
ShadowDrawable.setShadowDrawable(myan.st, Color.parseColor("#2DCEE2"), dpToPx(999), Color.parseColor("#992DCEE2"), dpToPx(6), 0, dpToPx(4));
myan.qy(true);
myan.bwxgys("#3fffffff");
}else{
ShadowDrawable.setShadowDrawable(myan.st, Color.parseColor("#97DDE5"), dpToPx(999), Color.parseColor("#9997DDE5"), dpToPx(6), 0, dpToPx(4));
myan.qy(false);
}
}

/**
 * A send starts only when the button text is 获取验证码, 重新发送 or 发送中, so clicks do nothing while it
 * shows a countdown number.
 */
private void onSendCodeClick(View v) {

xt.ycxnjp();
final bjk bjk_s=st.bjk(R.id.regis_user);
final String a_user=bjk_s.zf();
// An empty QQ field stops here, before the label changes.
if(zf.dy(a_user,"")){
    gj.ts("请认真填写QQ号");
    return;
}else{
    String click_string=st.wb(R.id.regis_wb3).zf();
    if(zf.dy(click_string,"获取验证码")||zf.dy(click_string,"重新发送")||zf.dy(click_string,"发送中")){
    st.wb(R.id.regis_wb3).zf("发送中");
    final String[] post=new String[1];
post[0]="email="+a_user+"@qq.com";
        final String url=wj.dqwb("$Appurl.txt") + "/?user/recode.html";
        gj.xc(new Thread() {
public void run() {
    if (main.network_security())
    {
    return;
}
// Any exception is swallowed without a message and leaves the label at 发送中, which the entry check
// still accepts, so the user can click again.
try{
String yh_f = wl.hq(url,post,"utf-8",null,true,"User-Agent=jmbbs||X-Requested-With=XMLHttpRequest",20000,20000,null);
            final zf.json result=zf.json(yh_f);
            JSONObject json=result.json;
            final Object error=result.hq(json,"error");
            final Object info=result.hq(json,"info");
        // An error value of true is the sent branch: the info text is passed to gj.ts with a note
        // to check the spam folder, then the countdown runs inside this same thread.
        if(zf.dy(error,true)){
        gj.jmxc(new Runnable(){
        public void run(){
            gj.ts(String.valueOf(info)+" 验证码可能在垃圾箱里面哟");
        }});
        // 60 秒倒计时，每秒刷新按钮文字
        djs=String.valueOf(60);
        // Posts 59 down to 0, one value per pass with gj.zt(1000) between passes, so numbers show
        // for about a minute.
        while((Double.parseDouble(djs)) > 0){
            djs=String.valueOf((Integer.parseInt(djs)) - 1);
            gj.jmxc(new Runnable() { public void run(){ st.wb(R.id.regis_wb3).zf(djs);}
            });            gj.zt(1000);
                        }
            }else{
            // Any other error value resets the label and passes gj.ts a hint that the address may
            // already be bound.
            gj.jmxc(new Runnable(){
            public void run(){
                st.wb(R.id.regis_wb3).zf("重新发送");
             gj.ts("查看邮箱是否有验证码，没有请重新发送(或者你的邮箱已经绑定过了)");
            
                        }
            });
        }
            // Reached after either branch, so the label ends as 重新发送 once the countdown reaches 0.
            gj.jmxc(new Runnable(){
            public void run(){
                st.wb(R.id.regis_wb3).zf("重新发送");
            }
            });
        }catch (final Throwable t)
        {
        }
}});
}}
}

public bjk bjk_user;

private void onCodeTextChanged(CharSequence s, int start, int before, int count) {
}

private void beforeCodeTextChanged(CharSequence s, int start, int count, int after) {
}

private void onUserFocusChange(View view, boolean hasFocus) {
final wb wb1 = st.wb(R.id.regis_wb1);
final wb wb2 = st.wb(R.id.regis_wb2);
final wb wb4 = st.wb(R.id.regis_wb4);
if(hasFocus){
wb1.bj("#2DCEE2");
wb2.bj("#30000000");
wb4.bj("#30000000");
}
}

private void afterUserTextChanged(Editable s) {
final an myan = st.an(R.id.regis_an1);
final int real_edit1 = zf.cd(s);
final int real_edit2 = zf.cd(bjk_code.zf());
final int real_edit3 = zf.cd(bjk_pass.zf());

// Here the QQ text needs only 2 characters; the code and password thresholds are the same as in
// the other watchers.
if((real_edit1 >= 2)&&(real_edit2 >= 4)&&(real_edit3 >= 6)){
ShadowDrawable.setShadowDrawable(myan.st, Color.parseColor("#2DCEE2"), dpToPx(999), Color.parseColor("#992DCEE2"), dpToPx(6), 0, dpToPx(4));
myan.qy(true);
myan.bwxgys("#3fffffff");
}else{
ShadowDrawable.setShadowDrawable(myan.st, Color.parseColor("#97DDE5"), dpToPx(999), Color.parseColor("#9997DDE5"), dpToPx(6), 0, dpToPx(4));
myan.qy(false);
}
// Every edit of the QQ field also starts a lookup of the username bound to that address; each edit
// starts its own thread and none is cancelled.
String email=bjk_user.zf();
// 按输入的 QQ 邮箱查询已绑定的用户名
gj.xc(new Thread() {
public void run() {
try{
// Only the QQ part is URL-encoded; @qq.com is appended after encoding.
final String url=wj.dqwb("$Appurl.txt")+"/api/zhyhm.html?email="+URLEncoder.encode(String.valueOf(email),"UTF-8")+"@qq.com";
final String yh_f = wl.hq(url,"utf-8");
final zf.json result=zf.json(yh_f);
JSONObject json=result.json;
gj.sc(json);gj.sc(url);
result.hq(json,"error");
final String info=String.valueOf(result.hq(json,"info"));
if(!zf.dy(info,null)&&!zf.dy(info,"null")&&!zf.dy(info,"")) {
gj.jmxc(new Runnable() {
public void run() {
gj.ts("当前邮箱查询到用户名:"+info,6000);
}});
}
} catch (final Throwable t){
}}});}

private void beforeUserTextChanged(CharSequence s, int start, int count, int after) {
}

private void onUserTextChanged(CharSequence s, int start, int before, int count) {
}


private void _$_viewAutomaticSettingEvent() {
// Wires the views from the activity itself, with null as the view.
_$_viewAutomaticSettingEvent(this, null);
}

@Override
public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
EditText userNameInput = (EditText) findViewById(activity, view, R.id.yhm);

EditText userInput = (EditText) findViewById(activity, view, R.id.regis_user);
userInput.addTextChangedListener(userTextWatcher);
userInput.setOnFocusChangeListener(userFocusListener);
EditText codeInput = (EditText) findViewById(activity, view, R.id.regis_code);
codeInput.addTextChangedListener(codeTextWatcher);
codeInput.setOnFocusChangeListener(codeFocusListener);
((LinearLayout) findViewById(activity, view, R.id.regis_xxbj4)).setOnClickListener(sendCodeClickListener);
EditText passwordInput = (EditText) findViewById(activity, view, R.id.regis_pass);
passwordInput.addTextChangedListener(passwordTextWatcher);
passwordInput.setOnFocusChangeListener(passwordFocusListener);
((LinearLayout) findViewById(activity, view, R.id.regis_xxbj5)).setOnClickListener(passwordVisibilityClickListener);
((Button) findViewById(activity, view, R.id.regis_an1)).setOnClickListener(submitClickListener);
ImageView protocolIcon = (ImageView) findViewById(activity, view, R.id.regis_tx5);
((LinearLayout) findViewById(activity, view, R.id.regis_xxbj7)).setOnClickListener(protocolClickListener);
// Runs last, so every view already has its listeners when __layoutIsLoaded binds the bjk fields
// the watchers read.
__layoutIsLoaded(activity, view);
}

/**
 * The listener fields are set by instance initialisers, which run before onCreate, so none is null
 * when wired.
 */
private View.OnClickListener protocolClickListener = new View.OnClickListener() {
public void onClick(View view) {
onProtocolClick(view);
}};

private View.OnClickListener submitClickListener = new View.OnClickListener() {
public void onClick(View view) {
onSubmitClick(view);
}};

private View.OnClickListener passwordVisibilityClickListener = new View.OnClickListener() {
public void onClick(View view) {
onPasswordVisibilityClick(view);
}};

private View.OnFocusChangeListener passwordFocusListener = new View.OnFocusChangeListener() {
public void onFocusChange(View view, boolean hasFocus) {
onPasswordFocusChange(view, hasFocus);
}};

/**
 * Forwards each TextWatcher callback to the matching private method; only the after-change method
 * does any work.
 */
private TextWatcher passwordTextWatcher = new TextWatcher() {
public void beforeTextChanged(CharSequence s, int start, int count, int after) {
beforePasswordTextChanged(s, start, count, after);
}
public void onTextChanged(CharSequence s, int start, int before, int count) {
onPasswordTextChanged(s, start, before, count);
}
public void afterTextChanged(Editable s) {
afterPasswordTextChanged(s);
}};

private View.OnClickListener sendCodeClickListener = new View.OnClickListener() {
public void onClick(View view) {
onSendCodeClick(view);
}};

private View.OnFocusChangeListener codeFocusListener = new View.OnFocusChangeListener() {
public void onFocusChange(View view, boolean hasFocus) {
onCodeFocusChange(view, hasFocus);
}};

private TextWatcher codeTextWatcher = new TextWatcher() {
public void beforeTextChanged(CharSequence s, int start, int count, int after) {
beforeCodeTextChanged(s, start, count, after);
}
public void onTextChanged(CharSequence s, int start, int before, int count) {
onCodeTextChanged(s, start, before, count);
}
public void afterTextChanged(Editable s) {
afterCodeTextChanged(s);
}};

private View.OnFocusChangeListener userFocusListener = new View.OnFocusChangeListener() {
public void onFocusChange(View view, boolean hasFocus) {
onUserFocusChange(view, hasFocus);
}};

private TextWatcher userTextWatcher = new TextWatcher() {
public void beforeTextChanged(CharSequence s, int start, int count, int after) {
beforeUserTextChanged(s, start, count, after);
}
public void onTextChanged(CharSequence s, int start, int before, int count) {
onUserTextChanged(s, start, before, count);
}
public void afterTextChanged(Editable s) {
afterUserTextChanged(s);
}};

}

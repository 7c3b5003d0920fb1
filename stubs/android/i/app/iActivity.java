// Stand-in for the app builder's runtime (i.app.iActivity), written from the app's calls: the base of
// every screen. A screen is also embedded (list row, pager page, dialog body) on a host activity.
package i.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import i.runlibrary.app.AppInfo;
import i.runlibrary.app.gj;
import i.runlibrary.app.sj;
import i.runlibrary.app.st;
import i.runlibrary.app.wj;
import i.runlibrary.app.wl;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;
import i.runlibrary.app.工具;
import i.runlibrary.app.视图;

public class iActivity extends AppCompatActivity {
    private Activity hostActivity;
    private View rootView;

    public final AppInfo _APPINFO = new AppInfo(this);
    public final st st = new st(_APPINFO);
    public final gj gj = new gj(_APPINFO);
    public final zf zf = new zf();
    public final wj wj = new wj(_APPINFO);
    public final sj sj = new sj(_APPINFO);
    public final wl wl = new wl(_APPINFO);
    public final xt xt = new xt(_APPINFO);
    public final 工具 工具 = new 工具(_APPINFO);
    public final 视图 视图 = new 视图(_APPINFO);

    /** Embeds this screen on host with its inflated root view, then wires the layout. */
    public void __bind(Activity host, View root) {
        __attach(host, root);
        _$_viewAutomaticSettingEvent(hostActivity, root);
    }

    /** Embeds without wiring: list rows wire their layout each time data is bound to them. */
    public void __attach(Activity host, View root) {
        if (host instanceof iActivity && ((iActivity) host).hostActivity != null) host = ((iActivity) host).hostActivity;
        hostActivity = host;
        rootView = root;
        attachBaseContext(host);
    }

    public Activity __host() {
        return hostActivity;
    }

    public View __root() {
        return rootView;
    }

    public View findViewById(Activity a, View v, int id) {
        return v != null ? v.findViewById(id) : a.findViewById(id);
    }

    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
    }

    public void __layoutIsLoaded(Activity activity, View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppInfo.__top(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        AppInfo.__top(this);
        super.onResume();
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Unlike Activity.findViewById, which searches only this activity's own window, an
        // embedded screen searches its root view first and then falls back to the host activity's
        // window.
        if (hostActivity == null) return super.findViewById(id);
        T v = rootView != null ? rootView.findViewById(id) : null;
        return v != null ? v : hostActivity.findViewById(id);
    }

    @Override
    public Intent getIntent() {
        return hostActivity != null ? hostActivity.getIntent() : super.getIntent();
    }

    @Override
    public void startActivity(Intent intent) {
        if (hostActivity != null) hostActivity.startActivity(intent);
        else super.startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        if (hostActivity != null) hostActivity.startActivity(intent, options);
        else super.startActivity(intent, options);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (hostActivity != null) hostActivity.startActivityForResult(intent, requestCode);
        else super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (hostActivity != null) hostActivity.startActivityForResult(intent, requestCode, options);
        else super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void finish() {
        // An embedded screen closes its host activity here, whereas Activity.finish closes only
        // the activity it is called on.
        if (hostActivity != null) hostActivity.finish();
        else super.finish();
    }

    @Override
    public Window getWindow() {
        return hostActivity != null ? hostActivity.getWindow() : super.getWindow();
    }

    @Override
    public Object getSystemService(String name) {
        return hostActivity != null ? hostActivity.getSystemService(name) : super.getSystemService(name);
    }

    @Override
    public Resources.Theme getTheme() {
        return hostActivity != null ? hostActivity.getTheme() : super.getTheme();
    }
}

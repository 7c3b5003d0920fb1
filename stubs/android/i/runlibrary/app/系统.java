// Stand-in for the app builder's runtime (i.runlibrary.app.系统), written from the app's calls: the
// Chinese-named permission manager, acting on the screen on top.
package i.runlibrary.app;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class 系统 {
    public static 权限管理 权限管理() {
        return new 权限管理(new AppInfo(null).act());
    }

    public static class 权限管理 {
        private final Activity a;

        权限管理(Activity a) {
            this.a = a;
        }

        public boolean 权限(String permission) {
            return ContextCompat.checkSelfPermission(a, permission) == PackageManager.PERMISSION_GRANTED;
        }

        public void 请求权限(String permission) {
            ActivityCompat.requestPermissions(a, new String[]{permission}, xt.PERMISSION_REQUEST);
        }
    }
}

/*
 * Stand-in for the QQ open SDK (not served by any registry): only the members this app calls,
 * written from its calls. Sign-in with QQ is not available: there is never a session; login() opens
 * the SDK's sign-in screen for a result (AuthActivity, REQUEST_LOGIN 11101), which always comes back
 * cancelled without data, and reports a cancel to the listener, if one is given.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {

    /** The SDK's request code of a sign-in. */
    public static final int REQUEST_LOGIN = 11101;

    /**
     * The app ID and context are ignored here, unlike the QQ SDK, whose instance is bound to the
     * given app ID for its sign-in and session.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** The user's consent to the SDK's privacy terms; nothing here depends on it. */
    public static void setIsPermissionGranted(boolean granted, String buildModel) {
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        activity.startActivityForResult(new Intent(activity, AuthActivity.class), REQUEST_LOGIN);
        if (listener != null) {
            listener.onCancel();
        }
        return 0;
    }
}

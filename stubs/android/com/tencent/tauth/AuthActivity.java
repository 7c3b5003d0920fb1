/*
 * Stand-in for the QQ open SDK's sign-in screen (not served by any registry). No QQ account can sign
 * in here: it finishes at once, cancelled, with no data, as the SDK's screen does when the user backs
 * out of it.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;

public class AuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

/*
 * Stand-in for the QQ open SDK's IUiListener (not served by any registry). The app passes none (only
 * null); Tencent.login reports a cancel to one when given.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onCancel();
}

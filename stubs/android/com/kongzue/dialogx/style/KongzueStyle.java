/*
 * Stand-in for the DialogX KongzueStyle add-on (not served by any registry): only the member this app calls,
 * written from its calls. It draws with the served MaterialStyle.
 */
package com.kongzue.dialogx.style;

public class KongzueStyle extends MaterialStyle {

    public static KongzueStyle style() {
        return new KongzueStyle();
    }
}

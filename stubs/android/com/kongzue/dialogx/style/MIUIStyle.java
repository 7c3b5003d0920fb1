/*
 * Stand-in for the DialogX MIUIStyle add-on (not served by any registry): only the member this app calls,
 * written from its calls. It draws with the served MaterialStyle.
 */
package com.kongzue.dialogx.style;

public class MIUIStyle extends MaterialStyle {

    public static MIUIStyle style() {
        return new MIUIStyle();
    }
}

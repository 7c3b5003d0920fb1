/*
 * Stand-in for the DialogX MaterialYou style add-on (not served by any registry): only the member this
 * app calls, written from its calls. It draws with the served MaterialStyle.
 */
package com.kongzue.dialogxmaterialyou.style;

import com.kongzue.dialogx.style.MaterialStyle;

public class MaterialYouStyle extends MaterialStyle {

    public static MaterialYouStyle style() {
        return new MaterialYouStyle();
    }
}

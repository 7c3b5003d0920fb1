/*
 * Stand-in for iPlayer's WidgetFactory (not served by any registry): only the member this app calls,
 * written from its calls. Puts the default controls (the centre play/pause button with the loading
 * and error text) on a controller.
 */
package com.android.iplayer.widget;

import com.android.iplayer.controller.VideoController;

public class WidgetFactory {

    public static void bindDefaultControls(VideoController controller) {
        controller.showDefaultControls();
    }
}

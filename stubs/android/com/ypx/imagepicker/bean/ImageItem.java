/*
 * Stand-in for YImagePicker's ImageItem (not served by any registry): only the member this app calls,
 * written from its calls. One picked file, as a path on this device.
 */
package com.ypx.imagepicker.bean;

public class ImageItem {

    private final String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

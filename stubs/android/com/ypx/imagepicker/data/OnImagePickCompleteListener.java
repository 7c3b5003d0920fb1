/*
 * Stand-in for YImagePicker's OnImagePickCompleteListener (not served by any registry): only the member
 * this app calls, written from its calls. Called on the main thread with at least one picked item.
 */
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface OnImagePickCompleteListener {
    void onImagePickComplete(ArrayList<ImageItem> items);
}

/*
 * Stand-in for the DialogX CustomWheelPicker sample module (not served by any registry): only the
 * member this app calls, written from its calls.
 * Called whenever one wheel settles on another entry: wheelLayout is that wheel's number (from 0),
 * data its entries, index and item the new choice.
 */
package com.kongzue.dialogx.customwheelpicker.interfaces;

import com.kongzue.dialogx.customwheelpicker.CustomWheelPickerDialog;

public interface OnWheelChangeListener {
    void onWheel(CustomWheelPickerDialog dialog, int wheelLayout, String[] data, int index, String item);
}

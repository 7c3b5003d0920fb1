/*
 * Stand-in for the DialogX CustomWheelPicker sample module (not served by any registry): only the
 * member this app calls, written from its calls.
 * Called when the user confirms: selectStr is the chosen entries joined, data the chosen entries,
 * index the chosen position of each wheel.
 */
package com.kongzue.dialogx.customwheelpicker.interfaces;

import com.kongzue.dialogx.customwheelpicker.CustomWheelPickerDialog;

public interface OnCustomWheelPickerSelected {
    void onSelected(CustomWheelPickerDialog dialog, String selectStr, String[] data, int[] index);
}

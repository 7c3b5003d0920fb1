/*
 * Stand-in for YImagePicker (not served by any registry): only the member this app calls, written
 * from its calls. The picking itself is done by the presenter (see RedBookPresenter).
 */
package com.ypx.imagepicker;

import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepickerdemo.style.RedBookPresenter;

public class ImagePicker {

    public static MultiPickerBuilder withMulti(RedBookPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }
}

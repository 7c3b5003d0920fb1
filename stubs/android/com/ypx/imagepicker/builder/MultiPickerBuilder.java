/*
 * Stand-in for YImagePicker's MultiPickerBuilder (not served by any registry): only the members this
 * app calls, written from its calls.
 * The picker behind it is the system document picker, so only the count and the MIME types take
 * effect; the grid, camera, preview, original-size and video-duration settings have no counterpart
 * there and are accepted as no-ops.
 */
package com.ypx.imagepicker.builder;

import android.app.Activity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepickerdemo.style.RedBookPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class MultiPickerBuilder {

    private final RedBookPresenter presenter;
    private int maxCount = 1;
    private final Set<MimeType> mimeTypes = new LinkedHashSet<>(MimeType.ofAll());

    public MultiPickerBuilder(RedBookPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = Math.max(1, maxCount);
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> types) {
        mimeTypes.clear();
        if (types != null) {
            mimeTypes.addAll(types);
        }
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... types) {
        mimeTypes.removeAll(Arrays.asList(types));
        return this;
    }

    public MultiPickerBuilder setColumnCount(int count) {
        return this;
    }

    public MultiPickerBuilder showCamera(boolean show) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean single) {
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean single) {
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean auto) {
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setSelectMode(int mode) {
        return this;
    }

    public MultiPickerBuilder setMaxVideoDuration(long ms) {
        return this;
    }

    public MultiPickerBuilder setMinVideoDuration(long ms) {
        return this;
    }

    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> items) {
        return this;
    }

    public MultiPickerBuilder setShieldList(ArrayList<ImageItem> items) {
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        ArrayList<String> types = new ArrayList<>();
        for (MimeType t : mimeTypes) {
            types.add(t.toString());
        }
        presenter.pick(activity, types, maxCount, listener);
    }
}

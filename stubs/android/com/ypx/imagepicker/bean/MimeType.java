/*
 * Stand-in for YImagePicker's MimeType (not served by any registry): only the members this app calls,
 * written from its calls. toString() gives the MIME type.
 */
package com.ypx.imagepicker.bean;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    WEBM("video/webm");

    private final String type;

    MimeType(String type) {
        this.type = type;
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    @Override
    public String toString() {
        return type;
    }
}

/*
 * Stand-in for BaseOkHttp V3 (not served by any registry): only the member this app calls, written
 * from its calls.
 * percent runs from 0 to 1; current and total are bytes of the request body; done is true on the
 * last call. Called on the main thread.
 */
package com.kongzue.baseokhttp.listener;

public interface UploadProgressListener {
    void onUpload(float percent, long current, long total, boolean done);
}

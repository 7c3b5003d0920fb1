/*
 * Stand-in for BaseOkHttp V3 (not served by any registry): only the member this app calls, written
 * from its calls.
 * Called once on the main thread: the response body and null, or null and the error.
 */
package com.kongzue.baseokhttp.listener;

public interface ResponseListener {
    void onResponse(String response, Exception error);
}

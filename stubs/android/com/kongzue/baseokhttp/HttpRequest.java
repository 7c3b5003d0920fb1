/*
 * Stand-in for BaseOkHttp V3 (not served by any registry): only the members this app calls, written
 * from its calls.
 * doPost() sends a multipart/form-data POST on its own thread (File values as file parts, anything
 * else as text fields) with HttpURLConnection, reports the upload progress and then the response
 * on the main thread. A header name ending in '=' (the app writes "User-Agent=") is sent without it.
 */
package com.kongzue.baseokhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.listener.UploadProgressListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {

    private final String url;
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    private final ArrayList<Object[]> parameters = new ArrayList<>();
    private UploadProgressListener uploadProgressListener;
    private ResponseListener responseListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private HttpRequest(String url) {
        this.url = url;
    }

    public static HttpRequest build(Context context, String url) {
        return new HttpRequest(url);
    }

    public HttpRequest addHeaders(String name, String value) {
        if (name != null) {
            while (name.endsWith("=")) {
                name = name.substring(0, name.length() - 1);
            }
            headers.put(name.trim(), value == null ? "" : value);
        }
        return this;
    }

    public HttpRequest addParameter(String key, Object value) {
        parameters.add(new Object[]{key, value});
        return this;
    }

    public HttpRequest setUploadProgressListener(UploadProgressListener listener) {
        uploadProgressListener = listener;
        return this;
    }

    public HttpRequest setResponseListener(ResponseListener listener) {
        responseListener = listener;
        return this;
    }

    public void doPost() {
        new Thread("HttpRequest") {
            @Override
            public void run() {
                String result = null;
                Exception error = null;
                try {
                    result = post();
                } catch (Exception e) {
                    error = e;
                }
                final String r = result;
                final Exception e = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (responseListener != null) {
                            responseListener.onResponse(r, e);
                        }
                    }
                });
            }
        }.start();
    }

    private String post() throws IOException {
        String boundary = "----BaseOkHttp" + System.currentTimeMillis();
        // The parts before and after each file are built first, so the total length is known.
        ArrayList<Object> parts = new ArrayList<>();
        for (Object[] p : parameters) {
            String key = String.valueOf(p[0]);
            Object value = p[1];
            StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n");
            if (value instanceof File) {
                File f = (File) value;
                String type = URLConnection.guessContentTypeFromName(f.getName());
                head.append("Content-Disposition: form-data; name=\"").append(key)
                        .append("\"; filename=\"").append(f.getName()).append("\"\r\n")
                        .append("Content-Type: ").append(type == null ? "application/octet-stream" : type)
                        .append("\r\n\r\n");
                parts.add(head.toString().getBytes(StandardCharsets.UTF_8));
                parts.add(f);
                parts.add("\r\n".getBytes(StandardCharsets.UTF_8));
            } else {
                head.append("Content-Disposition: form-data; name=\"").append(key).append("\"\r\n\r\n")
                        .append(value == null ? "" : String.valueOf(value)).append("\r\n");
                parts.add(head.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        parts.add(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        long total = 0;
        for (Object part : parts) {
            total += part instanceof File ? ((File) part).length() : ((byte[]) part).length;
        }

        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            for (Map.Entry<String, String> h : headers.entrySet()) {
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            conn.setFixedLengthStreamingMode(total);
            long sent = 0;
            int shown = -1;
            try (OutputStream out = conn.getOutputStream()) {
                byte[] buf = new byte[8192];
                for (Object part : parts) {
                    if (part instanceof File) {
                        try (InputStream in = new FileInputStream((File) part)) {
                            int n;
                            while ((n = in.read(buf)) > 0) {
                                out.write(buf, 0, n);
                                sent += n;
                                int percent = (int) (sent * 100 / total);
                                if (percent != shown) {
                                    shown = percent;
                                    progress(sent, total, false);
                                }
                            }
                        }
                    } else {
                        out.write((byte[]) part);
                        sent += ((byte[]) part).length;
                    }
                }
            }
            progress(sent, total, true);
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream is = in) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = is.read(buf)) > 0) {
                        body.write(buf, 0, n);
                    }
                }
            }
            if (code >= 400) {
                throw new IOException("HTTP " + code + ": " + body.toString("UTF-8"));
            }
            return body.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    private void progress(final long current, final long total, final boolean done) {
        final UploadProgressListener l = uploadProgressListener;
        if (l == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                l.onUpload(total == 0 ? 1f : (float) current / total, current, total, done);
            }
        });
    }
}

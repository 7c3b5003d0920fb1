/*
 * Stand-in for the custom gallery's PictureSelectorActivity (not served by any registry): only what
 * this app uses, written from its calls (started for a result with the int extra "selectTotalCount").
 * It shows no screen of its own: it opens the system picker for images (ACTION_GET_CONTENT, several
 * when selectTotalCount > 1), copies up to selectTotalCount chosen images into the app's cache folder
 * "gallery", and finishes with RESULT_OK, the first copy as the result's data (file:// Uri) and every
 * copy's path in the string-list extra "select_result". Cancelling, or nothing readable, finishes with
 * RESULT_CANCELED and no data.
 */
package com.example.customgallery;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("selectTotalCount", 1) > 1);
        try {
            startActivityForResult(pick, 1);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            int max = Math.max(1, getIntent().getIntExtra("selectTotalCount", 1));
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                if (paths.size() >= max) {
                    break;
                }
                String path = copy(uri);
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.setData(Uri.fromFile(new File(paths.get(0))));
            result.putStringArrayListExtra("select_result", paths);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private String copy(Uri uri) {
        File dir = new File(getCacheDir(), "gallery");
        dir.mkdirs();
        String name = uri.getLastPathSegment() == null ? "image" : uri.getLastPathSegment().replace('/', '_').replace(':', '_');
        File out = new File(dir, System.currentTimeMillis() + "_" + name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            out.delete();
            return null;
        }
    }
}

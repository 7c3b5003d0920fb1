/*
 * Stand-in for the RedBookPresenter of the YImagePicker demo (not served by any registry): its public
 * no-arg constructor is all this app calls; the picking is written from what the callers expect back.
 * pick() adds a headless fragment to the activity, which opens the system document picker
 * (ACTION_GET_CONTENT, openable, the given MIME types, several items when maxCount > 1). Each chosen
 * document is copied into the app's cache folder "imagepicker" (file:// choices are used in place)
 * and handed back as an ImageItem with that local path. Nothing is reported when the user cancels or
 * no document could be read.
 */
package com.ypx.imagepickerdemo.style;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class RedBookPresenter {

    public RedBookPresenter() {
    }

    public void pick(Activity activity, ArrayList<String> mimeTypes, int maxCount, OnImagePickCompleteListener listener) {
        PickFragment fragment = new PickFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("types", mimeTypes);
        args.putInt("max", maxCount);
        fragment.setArguments(args);
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "RedBookPresenter").commitAllowingStateLoss();
    }

    public static class PickFragment extends Fragment {

        OnImagePickCompleteListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                return;
            }
            ArrayList<String> types = requireArguments().getStringArrayList("types");
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (types == null || types.isEmpty()) {
                intent.setType("*/*");
            } else if (types.size() == 1) {
                intent.setType(types.get(0));
            } else {
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
            }
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, requireArguments().getInt("max", 1) > 1);
            try {
                startActivityForResult(intent, 1);
            } catch (android.content.ActivityNotFoundException e) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ArrayList<ImageItem> items = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                int max = requireArguments().getInt("max", 1);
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
                    if (items.size() >= max) {
                        break;
                    }
                    String path = localPath(requireContext(), uri);
                    if (path != null) {
                        items.add(new ImageItem(path));
                    }
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!items.isEmpty() && listener != null) {
                listener.onImagePickComplete(items);
            }
        }

        private static String localPath(Context context, Uri uri) {
            if (uri == null) {
                return null;
            }
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                return uri.getPath();
            }
            ContentResolver resolver = context.getContentResolver();
            String name = null;
            try (Cursor c = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    name = c.getString(0);
                }
            } catch (Exception e) {
                // no display name: one is made below
            }
            if (name == null || name.isEmpty()) {
                String ext = null;
                try {
                    ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
                } catch (Exception e) {
                    // type unknown: no extension
                }
                name = "pick" + (ext == null ? "" : "." + ext);
            }
            File dir = new File(context.getCacheDir(), "imagepicker");
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + "_" + name.replace('/', '_'));
            try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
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
}

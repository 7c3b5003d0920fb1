/*
 * Builds a dialog around a ListView whose adapter reads two fields shared with load(): current,
 * the directory shown, and files, its sorted listing. load() is the only place that changes them;
 * it refills files, notifies the adapter and retitles the dialog. Folder clicks and the ".." row
 * both call it to move around. The checked paths persist across folder changes, so a multi-choice
 * pick can span folders. Each show call resets root, current and checked and builds a new dialog.
 */
package com.ixteria;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 文件选择对话框：列出一个目录里的文件夹和文件（文件夹在前，按名称排序，不含隐藏项），点文件夹进入，
 * 第一行 ".." 返回上一级（不超过起始目录）。
 * type 1 = 单选：点文件回调 ClickListener.onFileClick；其他 type = 多选：点文件勾选/取消，"确定" 把勾选的
 * 路径交给 ArrayListString.getString(paths, type)。读不出内容的文件夹（如 Android/data）回调
 * onFolderDataClick。setEnable(false) 时文件不可点。每一行绑定时回调 AdapterListener.onAdapter 设置图标。
 * 回调里的 position 是该项在当前目录列表中的序号（不算 ".."）。
 */
public class FileListDialog {

    public interface ClickListener {
        void onFileClick(String name, String path, int position);

        void onFolderDataClick(String name, String path, int position);
    }

    public interface AdapterListener {
        void onAdapter(String name, String path, int position, ImageView imageView);
    }

    public interface ArrayListString {
        void getString(ArrayList<String> paths, int type);
    }

    /**
     * Affects only plain files; folders and the ".." row stay clickable.
     */
    private boolean enable = true;
    private AlertDialog dialog;
    private File root;
    private File current;
    private final ArrayList<File> files = new ArrayList<>();
    /**
     * Holds paths rather than File objects, so membership is tested by string; each path appears
     * at most once because a click removes it if present and adds it otherwise.
     */
    private final ArrayList<String> checked = new ArrayList<>();

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setImageView(ImageView imageView, int res) {
        imageView.setImageResource(res);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void showFileListAlertDialog(final Activity activity, String path, final int type,
            final ClickListener clickListener, final AdapterListener adapterListener, final ArrayListString arrayListString) {
        // root is where going up stops: ".." is offered only below it.
        root = dir(path);
        current = root;
        checked.clear();
        final float dp = activity.getResources().getDisplayMetrics().density;
        ListView listView = new ListView(activity);
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // One extra row at the top when ".." is shown, so adapter positions are one ahead
                // of files indexes.
                return files.size() + (hasUp() ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new row is built on every call and convertView is not reused, so the icon
                // listener is asked again each time a row is shown.
                LinearLayout row = new LinearLayout(activity);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding((int) (16 * dp), (int) (10 * dp), (int) (16 * dp), (int) (10 * dp));
                ImageView icon = new ImageView(activity);
                row.addView(icon, new LinearLayout.LayoutParams((int) (32 * dp), (int) (32 * dp)));
                TextView text = new TextView(activity);
                text.setTextSize(15);
                text.setPadding((int) (12 * dp), 0, 0, 0);
                row.addView(text);
                // Maps the adapter position back to a files index; -1 is the ".." row.
                int index = position - (hasUp() ? 1 : 0);
                if (index < 0) {
                    text.setText("..");
                    return row;
                }
                File f = files.get(index);
                text.setText(f.getName());
                // Checked rows get a tint, which is how a multi-choice selection shows.
                if (checked.contains(f.getPath())) {
                    row.setBackgroundColor(0x332DCEE2);
                }
                if (adapterListener != null) {
                    adapterListener.onAdapter(f.getName(), f.getPath(), index, icon);
                }
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = position - (hasUp() ? 1 : 0);
                if (index < 0) {
                    // The ".." row exists only when current has a parent and is not root, so the
                    // parent here is not null.
                    load(current.getParentFile(), adapter);
                    return;
                }
                File f = files.get(index);
                if (f.isDirectory()) {
                    // A folder whose listing comes back null cannot be read, so the dialog stays
                    // where it is and the caller is told instead.
                    if (f.listFiles() == null) {
                        if (clickListener != null) {
                            clickListener.onFolderDataClick(f.getName(), f.getPath(), index);
                        }
                    } else {
                        load(f, adapter);
                    }
                } else if (enable) {
                    if (type == 1) {
                        if (clickListener != null) {
                            clickListener.onFileClick(f.getName(), f.getPath(), index);
                        }
                    } else {
                        // remove returns false when the path was not checked, so one click adds it
                        // and the next click removes it.
                        if (!checked.remove(f.getPath())) {
                            checked.add(f.getPath());
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(current.getPath())
                .setView(listView)
                .setNegativeButton("取消", null);
        // Only multi-choice gets a confirm button; single choice ends through onFileClick.
        if (type != 1) {
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (arrayListString != null && !checked.isEmpty()) {
                        // Passes a copy, separate from the dialog's own list; nothing is sent when
                        // no file is checked.
                        arrayListString.getString(new ArrayList<>(checked), type);
                    }
                }
            });
        }
        dialog = builder.create();
        // Loaded after create so load() can set the title, and before show so the first frame
        // already lists the folder.
        load(current, adapter);
        dialog.show();
    }

    private boolean hasUp() {
        return current != null && !current.equals(root) && current.getParentFile() != null;
    }

    private void load(File dir, BaseAdapter adapter) {
        current = dir;
        files.clear();
        File[] list = dir.listFiles();
        if (list != null) {
            for (File f : list) {
                // Names starting with a dot are treated as hidden and left out.
                if (!f.getName().startsWith(".")) {
                    files.add(f);
                }
            }
        }
        // 文件夹在前，再按名称
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Folders sort before files, and within each group names compare ignoring case, so
                // "b.txt" comes before "C.txt".
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        adapter.notifyDataSetChanged();
        if (dialog != null) {
            dialog.setTitle(dir.getPath());
        }
    }

    /** /storage/emulated/0 不存在时（如非手机环境）换成本机的外部存储目录 */
    private static File dir(String path) {
        String sd = "/storage/emulated/0";
        File f = new File(path);
        // Only missing paths under that prefix are rewritten: "/storage/emulated/0/Download"
        // becomes the external storage directory plus "/Download". Other paths are returned
        // unchanged.
        if (!f.exists() && path.startsWith(sd)) {
            f = new File(Environment.getExternalStorageDirectory().getPath() + path.substring(sd.length()));
        }
        return f;
    }
}

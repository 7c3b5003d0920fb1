// Stand-in for the app builder's runtime (i.runlibrary.app.v.v7lb, the RecyclerView wrapper, with its
// list adapter UserAdapter), written from the app's calls. Rows are key->value maps: positive keys are
// view ids of the row layout, filled on bind; negative keys are data slots read back with sj.lb(view).
package i.runlibrary.app.v;

import i.app.iActivity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import i.runlibrary.app.AppInfo;

public class v7lb extends kongjian<RecyclerView> {
    private static final WeakHashMap<View, WeakReference<UserAdapter.H>> ROWS = new WeakHashMap<>();

    public v7lb(AppInfo ai, RecyclerView v) {
        super(ai, v);
    }

    public UserAdapter v7lbspq(Class<?> item, Integer layout) {
        return v7lbspq(item, layout, null);
    }

    /** A list adapter whose rows inflate layout with an embedded instance of item; cb runs after each bind.
     *  Called off the main thread, the list gets it on the main thread. */
    public UserAdapter v7lbspq(Class<?> item, Integer layout, OnUserAdapterView cb) {
        UserAdapter a = new UserAdapter(ai.act(), item, layout, cb);
        Runnable set = () -> {
            if (st.getLayoutManager() == null) st.setLayoutManager(new LinearLayoutManager(st.getContext()));
            st.setAdapter(a);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) set.run();
        else new Handler(Looper.getMainLooper()).post(set);
        return a;
    }

    public int lbxmzs() {
        return st.getAdapter() == null ? 0 : st.getAdapter().getItemCount();
    }

    public int dykjxm() {
        RecyclerView.LayoutManager lm = st.getLayoutManager();
        if (lm instanceof LinearLayoutManager) return ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        if (lm instanceof StaggeredGridLayoutManager) {
            int[] p = ((StaggeredGridLayoutManager) lm).findFirstVisibleItemPositions(null);
            return p.length > 0 ? p[0] : RecyclerView.NO_POSITION;
        }
        return RecyclerView.NO_POSITION;
    }

    /** The row holding the view, or null. */
    public static UserAdapter.H __row(View v) {
        while (v != null) {
            WeakReference<UserAdapter.H> h = ROWS.get(v);
            if (h != null && h.get() != null) return h.get();
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        return null;
    }

    public interface OnUserAdapterView {
        void getView(UserAdapter adapter, int position, View itemView);
    }

    public static class UserAdapter extends RecyclerView.Adapter<UserAdapter.H> {
        private final Activity host;
        private final Class<?> item;
        private final int layout;
        private final OnUserAdapterView cb;
        private final List<Map<Integer, Object>> data = new ArrayList<>();
        private List<Map<Integer, Object>> shown = new ArrayList<>();

        UserAdapter(Activity host, Class<?> item, int layout, OnUserAdapterView cb) {
            this.host = host;
            this.item = item;
            this.layout = layout;
            this.cb = cb;
        }

        /** A row on screen: its root view, the embedded screen instance and the position last bound. */
        public class H extends RecyclerView.ViewHolder {
            public int pos = -1;
            public Object screen;

            H(View v) {
                super(v);
            }

            public Object data(Integer key) {
                return pos >= 0 && pos < shown.size() ? shown.get(pos).get(key) : null;
            }
        }

        /** Appends a row: keys[i] -> values[i]. Shown after sx(). */
        public void j(int[] keys, Object[] values) {
            Map<Integer, Object> row = new HashMap<>();
            for (int i = 0; i < keys.length && i < values.length; i++) row.put(keys[i], values[i]);
            synchronized (data) {
                data.add(row);
            }
        }

        /** Sets one value of row pos. */
        public void sz(int pos, Integer key, String value) {
            synchronized (data) {
                data.get(pos).put(key, value);
            }
        }

        public void sc() {
            synchronized (data) {
                data.clear();
            }
        }

        public void sc(Integer pos) {
            synchronized (data) {
                data.remove(pos.intValue());
            }
        }

        public int zs() {
            synchronized (data) {
                return data.size();
            }
        }

        /** Shows the rows as they are now. */
        public void sx() {
            host.runOnUiThread(() -> {
                synchronized (data) {
                    shown = new ArrayList<>(data);
                }
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }

        @Override
        public H onCreateViewHolder(ViewGroup parent, int type) {
            View root = LayoutInflater.from(host).inflate(layout, parent, false);
            H h = new H(root);
            ROWS.put(root, new WeakReference<>(h));
            h.screen = __make(item, host, root);
            return h;
        }

        @Override
        public void onBindViewHolder(H h, int position) {
            h.pos = position;
            for (Map.Entry<Integer, Object> e : shown.get(position).entrySet()) {
                if (e.getKey() <= 0) continue;
                View v = h.itemView.findViewById(e.getKey());
                if (v instanceof TextView) ((TextView) v).setText(__text(e.getValue()));
                else if (v instanceof ImageView) __img((ImageView) v, e.getValue());
            }
            if (h.screen instanceof iActivity) ((iActivity) h.screen)._$_viewAutomaticSettingEvent(((iActivity) h.screen).__host(), h.itemView);
            if (cb != null) cb.getView(this, position, h.itemView);
        }
    }
}

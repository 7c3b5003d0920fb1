// Stand-in for the app builder's runtime (com.v5.tool.fn_v7lb), written from the app's calls: list
// helpers for a RecyclerView.
package com.v5.tool;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import i.runlibrary.app.AppInfo;

public class fn_v7lb {
    public fn_v7lb(AppInfo info) {
    }

    /** True when the list shows one of its last n items (it has been scrolled to the bottom). */
    public boolean lbhddb(Object list, int n) {
        RecyclerView rv = (RecyclerView) list;
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager) || lm.getItemCount() == 0) return false;
        return ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= lm.getItemCount() - n;
    }
}

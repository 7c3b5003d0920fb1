/*
 * Shows the shouyezuixintie layout and reacts to scrolling of the R.id.v7lb1 RecyclerView. The
 * override registers scrollListener on that list, and each scroll callback is forwarded to a
 * private method. onListScrolled reads and updates static fields on index to decide what it passes
 * to kjd and dh of index.xxbj2.
 */
package com.ixteria;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;

public class shouyezuixintie extends iActivity {
    /**
     * Created as a field initializer, so it already exists when the override registers it after
     * setContentView; both callbacks only forward their arguments.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            onListScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            onListScrollStateChanged(recyclerView, newState);
        }
    };
    public final shouyezuixintie lei = this;
    public final shouyezuixintie 类 = this;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.shouyezuixintie);
        _$_viewAutomaticSettingEvent();
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        ((RecyclerView) findViewById(activity, view, R.id.v7lb1)).addOnScrollListener(scrollListener);
        __layoutIsLoaded(activity, view);
    }


    private void onListScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    private void onListScrolled(RecyclerView recyclerView, int dx, int dy) {
        v7lb v7lb = st.v7lb(recyclerView, R.id.v7lb1);
        recyclerView.getLayoutManager().getItemCount();
        recyclerView.getScrollState();
        int kjh = v7lb.dykjxm();
        xxbj infoHelper2= index.xxbj2;

        // index.dyy is cleared after its first use, so index.kj keeps the child count seen on the
        // first scroll event, and every later call compares kjh against that one value.
        if (index.dyy){
            index.kj=v7lb.st.getChildCount();
            index.dyy=false;
        }
        if (kjh <index.kj ) {
            index.fm=true;
            infoHelper2.kjd("8");

        }else {
            index.fm=false;
        }

        // dy 为负表示向上滚动
        if (zf.cz(dy, "-")) {
            // dhxg and dhxg2 act as latches that each branch clears for the other, so each
            // animation runs once per change of direction: a run of downward events starts wzyd(0,
            // 0, 0, 100) on the first event only, and the next upward event with fm false starts
            // wzyd(0, 0, 100, 0) once.
            if (index.fm==false){
                index.dhxg2=false;
                infoHelper2.kjd("0");
            if (!index.dhxg) {
                index.dhxg = true;
                gj.Animationx animation = gj.dh().wzyd(0, 0, 100, 0);
                    animation.cxsc(120);
                 infoHelper2.dh(animation);
            }
            }
        } else {
            index.dhxg = false;

            if (!index.dhxg2) {
                index.dhxg2 = true;
                gj.Animationx animation = gj.dh().wzyd(0, 0, 0, 100);
                animation.cxsc(100);
                infoHelper2.dh(animation);
            }
            infoHelper2.kjd("8");
        }



}}

/*
 * Collects fragments in a list and serves them to a ViewPager2 through a FragmentStateAdapter that
 * reads the list by position. The adapter looks the field up on every call, so it reflects
 * whatever the list holds when asked. The remaining methods pass orientation, offscreen limit and
 * page callbacks straight to the given ViewPager2.
 */
package com.fenlalor.library.ViewPager2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

/**
 * Helpers for a ViewPager2 that pages through a list of fragments: newFragment() starts an empty
 * list, addFragment() appends to it, setAdapter() shows the list (call notifyDataSetChanged on the
 * pager's adapter after later additions).
 */
public class UaoanViewPager2 {
    /**
     * Holds ViewPager2's vertical orientation value, for passing to setOrientation.
     */
    public final int VERTICAL = ViewPager2.ORIENTATION_VERTICAL;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /** Page callbacks; all three are called, override what is needed. */
    public abstract static class OnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    }

    /**
     * The adapter reads this field on each call, so after this it sees the new, empty list; the
     * pager still needs notifyDataSetChanged to learn that the count changed.
     */
    public void newFragment() {
        this.fragments = new ArrayList<>();
    }

    public void addFragment(Fragment fragment) {
        this.fragments.add(fragment);
    }

    public void setAdapter(ViewPager2 viewPager2, FragmentActivity activity) {
        viewPager2.setAdapter(new FragmentStateAdapter(activity) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Hands out the stored fragment at this index; position ranges from 0 to
                // getItemCount() - 1.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
    }

    public void setOffscreenPageLimit(ViewPager2 viewPager2, int limit) {
        viewPager2.setOffscreenPageLimit(limit);
    }

    public void setOrientation(ViewPager2 viewPager2, int orientation) {
        viewPager2.setOrientation(orientation);
    }

    public void setonSlidingevent(ViewPager2 viewPager2, OnPageChangeCallback callback) {
        viewPager2.registerOnPageChangeCallback(callback);
    }
}

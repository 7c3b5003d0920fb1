/*
 * Calls an optional OnResume callback after each onResume of this fragment; with no callback set
 * through setResume, resuming does nothing extra.
 */
package com.fenlalor.library.ViewPager2;

import androidx.fragment.app.Fragment;

/**
 * Fragment that runs a callback every time it resumes (for a pager page: each time it becomes the
 * current page). Subclasses build their own view in onCreateView.
 */
public class UaoanRepeatFragment extends Fragment {

    public interface OnResume {
        void onResume();
    }

    private OnResume onResume;

    public void setResume(OnResume onResume) {
        this.onResume = onResume;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null until setResume is called.
        if (onResume != null) {
            onResume.onResume();
        }
    }
}

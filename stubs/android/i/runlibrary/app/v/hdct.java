// Stand-in for the app builder's runtime (i.runlibrary.app.v.hdct, the view pager wrapper), written from the app's calls.
package i.runlibrary.app.v;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import i.runlibrary.app.AppInfo;

public class hdct extends kongjian<ViewPager> {
    public hdct(AppInfo ai, ViewPager v) {
        super(ai, v);
    }

    /** Inflates one page per layout, embeds an instance of its screen class on it, and shows them; returns the roots. */
    public View[] jm(Class[] screens, int[] layouts) {
        Activity host = ai.act();
        final View[] roots = new View[layouts.length];
        for (int i = 0; i < roots.length; i++) {
            roots[i] = LayoutInflater.from(host).inflate(layouts[i], st, false);
            __page(host, roots[i]);
            __embed(screens[i], host, roots[i]);
        }
        st.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return roots.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                if (roots[position].getParent() == null) container.addView(roots[position]);
                return roots[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object o) {
                container.removeView((View) o);
            }
        });
        return roots;
    }

    public void zsjm(int page) {
        st.setCurrentItem(page);
    }
}

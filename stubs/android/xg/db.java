// Stand-in for the app builder's runtime (xg.db), written from the app's calls: fills a MagicIndicator
// with a tab bar (one tab per title) bound both ways to a ViewPager.
package xg;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class db {
    private static final int SELECTED = Color.parseColor("#2DCEE2"), NORMAL = Color.parseColor("#888888");

    public static void xg6(MagicIndicator bar, ViewGroup pager, String[] titles, Activity a) {
        tabs(bar, (ViewPager) pager, titles, a);
    }

    public static void xg7(MagicIndicator bar, ViewGroup pager, String[] titles, Activity a) {
        tabs(bar, (ViewPager) pager, titles, a);
    }

    public static void xg8(MagicIndicator bar, ViewGroup pager, String[] titles, Activity a) {
        tabs(bar, (ViewPager) pager, titles, a);
    }

    public static void xg11(MagicIndicator bar, ViewGroup pager, String[] titles, Activity a) {
        tabs(bar, (ViewPager) pager, titles, a);
    }

    private static void tabs(MagicIndicator bar, final ViewPager pager, String[] titles, Activity a) {
        final TextView[] text = new TextView[titles.length];
        final View[] line = new View[titles.length];
        LinearLayout row = new LinearLayout(a);
        int lineHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, a.getResources().getDisplayMetrics()));
        for (int i = 0; i < titles.length; i++) {
            final int page = i;
            LinearLayout tab = new LinearLayout(a);
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            text[i] = new TextView(a);
            text[i].setText(titles[i]);
            text[i].setGravity(Gravity.CENTER);
            text[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.addView(text[i], new LinearLayout.LayoutParams(-1, 0, 1));
            line[i] = new View(a);
            line[i].setBackgroundColor(SELECTED);
            tab.addView(line[i], new LinearLayout.LayoutParams(-1, lineHeight));
            row.addView(tab, new LinearLayout.LayoutParams(0, -1, 1));
        }
        bar.removeAllViews();
        bar.addView(row, new FrameLayout.LayoutParams(-1, -1));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(text, line, position);
            }
        });
        select(text, line, pager.getCurrentItem());
    }

    private static void select(TextView[] text, View[] line, int selected) {
        for (int i = 0; i < text.length; i++) {
            text[i].setTextColor(i == selected ? SELECTED : NORMAL);
            text[i].setTypeface(null, i == selected ? Typeface.BOLD : Typeface.NORMAL);
            line[i].setVisibility(i == selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}

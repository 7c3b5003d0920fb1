/*
 * Shows a list of image addresses as pages in a ViewPager built in code, with a row of dots
 * layered over its bottom centre. setList replaces the list, rebuilds the dots and restarts the
 * timer, and the page-change listener keeps the dots in step with the pager. Auto-play runs
 * through one Runnable, nextPage, which advances the pager and re-posts itself through schedule().
 * schedule() first removes any pending copy, so at most one is ever queued. Touches, attach and
 * detach start and stop that same Runnable.
 */
package com.fenlalor.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Image banner: one page (layout image_layout, picture in tx1) per image address, loaded with Glide,
 * a row of dots at the bottom for the current page, and auto-play to the next page (after the last
 * one back to the first) while attached and not touched.
 * Attributes (styleable BannerLayoutStyle): isAutoPlay (default true), autoPlayDuration in ms
 * (default 3000), defaultImage (shown while loading and on failure), selectedIndicatorColor and
 * unSelectedIndicatorColor.
 */
public class BannerView extends FrameLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final ViewPager pager;
    private final LinearLayout dots;
    /**
     * Shared by the adapter, the dots and the timer; only setList changes it, and it then notifies
     * the adapter.
     */
    private final ArrayList<String> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private boolean autoPlay = true;
    private int autoPlayDuration = 3000;
    private int defaultImage;
    private int selectedColor = 0xFFFFFFFF;
    private int unSelectedColor = 0x88FFFFFF;

    /**
     * Advances one page, wrapping with the modulo: with 4 images, page 3 goes to (3 + 1) % 4 = 0.
     * Calling schedule() afterwards is what keeps auto-play going.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (list.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % list.size(), true);
            }
            schedule();
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before the pager is built, so the adapter already sees the final
        // defaultImage.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BannerLayoutStyle);
            autoPlay = a.getBoolean(R.styleable.BannerLayoutStyle_isAutoPlay, autoPlay);
            autoPlayDuration = a.getInt(R.styleable.BannerLayoutStyle_autoPlayDuration, autoPlayDuration);
            defaultImage = a.getResourceId(R.styleable.BannerLayoutStyle_defaultImage, 0);
            selectedColor = a.getColor(R.styleable.BannerLayoutStyle_selectedIndicatorColor, selectedColor);
            unSelectedColor = a.getColor(R.styleable.BannerLayoutStyle_unSelectedIndicatorColor, unSelectedColor);
            a.recycle();
        }
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // Answering POSITION_NONE makes notifyDataSetChanged destroy and rebuild every
                // page, so a new list never shows old pages.
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Inflated with attachToRoot false because the page is added to the container by
                // hand below, as PagerAdapter requires; the returned view is the key that
                // isViewFromObject compares.
                View page = LayoutInflater.from(getContext()).inflate(R.layout.image_layout, container, false);
                ImageView image = page.findViewById(R.id.tx1);
                // A defaultImage of 0 means none was set, so Glide gets no placeholder or error
                // image.
                if (defaultImage != 0) {
                    Glide.with(getContext()).load(list.get(position)).placeholder(defaultImage).error(defaultImage).into(image);
                } else {
                    Glide.with(getContext()).load(list.get(position)).into(image);
                }
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // position is the page index captured when the page was built; it
                            // matches the list index because every list change rebuilds the pages.
                            onItemClickListener.onItemClick(position);
                        }
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
        // The pager is added first so that the dots, added after it, draw on top.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(dots, lp);
    }

    public void setList(ArrayList<String> urls) {
        list.clear();
        if (urls != null) {
            list.addAll(urls);
        }
        pager.getAdapter().notifyDataSetChanged();
        // Goes back to page 0 without animation so that the dots, reset below, start in step.
        pager.setCurrentItem(0, false);
        dots.removeAllViews();
        // The list.size() > 1 test in the loop condition means no dots at all for zero or one
        // image.
        for (int i = 0; list.size() > 1 && i < list.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            dots.addView(dot, lp);
        }
        // The new dots have no colour yet, and setCurrentItem(0) does not report page 0 again if
        // it was already current, so they are coloured here directly.
        showDot(0);
        schedule();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private void showDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Each dot gets a new oval on every page change, coloured by whether it is the current
            // page.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? selectedColor : unSelectedColor);
            dots.getChildAt(i).setBackground(d);
        }
    }

    private void schedule() {
        // Removing first keeps a single pending nextPage, whichever path called schedule.
        removeCallbacks(nextPage);
        // No timer while detached, with fewer than two images, or with auto-play off;
        // onAttachedToWindow calls this again once attached.
        if (autoPlay && list.size() > 1 && isAttachedToWindow()) {
            postDelayed(nextPage, autoPlayDuration);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A finger down pauses auto-play, and lifting or cancelling restarts the full delay; the
        // event is still passed on so the pager can be swiped.
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(nextPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before detaching so no queued page change runs on a detached view.
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private int dp(int v) {
        // Converts dp to px, rounded to the nearest pixel: 6 dp at density 2.625 gives 15.75 + 0.5
        // = 16.25, which becomes 16.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}

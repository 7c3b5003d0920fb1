/*
 * Builds one bottom-bar tab by inflating lottie_tab_view into itself and picking out the animation
 * view, the title and the badge. The constructor reads the styled attributes, then puts the tab
 * into its starting state by calling selected() or unSelected(). Those two methods share the
 * animation path, still icon id and title colours read in the constructor, so callers switch the
 * tab by calling one or the other. A failure listener on the animation view falls back to the
 * still icon whenever the animation cannot be loaded.
 */
package com.aldaria.lottieview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;

/**
 * One tab of a bottom bar: a Lottie icon over a title, with an unread badge.
 * Attributes (styleable LottieTabView): icon_normal is the still icon shown while not selected,
 * lottie_path the animation (an asset path) played when selected, tab_name the title, tab_selected
 * the starting state, text_normal_color / text_selected_color the title colours, text_size its size.
 */
public class LottieTabView extends FrameLayout {
    private final LottieAnimationView animationView;
    private final TextView tabName;
    private final TextView msgView;
    /**
     * Resource id of the still icon; 0 means none was given, and every use checks for 0 before
     * showing it.
     */
    private int iconNormal;
    private String lottiePath;
    /**
     * Title colour defaults, kept when an attribute is absent or when the one-argument constructor
     * passes null attrs.
     */
    private int textNormalColor = 0xFF999999;
    private int textSelectedColor = 0xFF333333;

    public LottieTabView(Context context) {
        this(context, null);
    }

    public LottieTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching the layout to this view (true) must come before the findViewById calls, which
        // search this view's children.
        LayoutInflater.from(context).inflate(R.layout.lottie_tab_view, this, true);
        animationView = findViewById(R.id.animation_view);
        tabName = findViewById(R.id.tab_name);
        msgView = findViewById(R.id.msg_view);
        // Stays false when attrs is null, so a tab built in code starts unselected.
        boolean tabSelected = false;
        if (attrs != null) {
            // 属性取自应用的资源表：aapt1 保不住本包 R 里的 attr 编号
            TypedArray a = context.obtainStyledAttributes(attrs, com.ixteria.R.styleable.LottieTabView);
            iconNormal = a.getResourceId(com.ixteria.R.styleable.LottieTabView_icon_normal, 0);
            lottiePath = a.getString(com.ixteria.R.styleable.LottieTabView_lottie_path);
            String name = a.getString(com.ixteria.R.styleable.LottieTabView_tab_name);
            if (name != null) {
                tabName.setText(name);
            }
            tabSelected = a.getBoolean(com.ixteria.R.styleable.LottieTabView_tab_selected, false);
            textNormalColor = a.getColor(com.ixteria.R.styleable.LottieTabView_text_normal_color, textNormalColor);
            textSelectedColor = a.getColor(com.ixteria.R.styleable.LottieTabView_text_selected_color, textSelectedColor);
            // Checked with hasValue so the layout's own text size stays when the attribute is
            // absent; getDimension returns pixels, hence COMPLEX_UNIT_PX.
            if (a.hasValue(com.ixteria.R.styleable.LottieTabView_text_size)) {
                tabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(com.ixteria.R.styleable.LottieTabView_text_size, 0));
            }
            // Recycled only after the last read; the array must not be used afterwards.
            a.recycle();
        }
        // 动画读不出来时退回静态图标
        animationView.setFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable result) {
                if (iconNormal != 0) {
                    animationView.setImageResource(iconNormal);
                }
            }
        });
        // The badge starts hidden until showMsg gets a count above 0.
        msgView.setVisibility(GONE);
        // Runs the state method once so the title colour and icon match tab_selected from the
        // first frame.
        if (tabSelected) {
            selected();
        } else {
            unSelected();
        }
    }

    /** 选中：播放动画，标题换选中色 */
    public void selected() {
        // The animation is set again on every selection, so playback always starts from the path
        // read at construction; with no path, only the title colour changes.
        if (lottiePath != null && !lottiePath.isEmpty()) {
            animationView.setAnimation(lottiePath);
            animationView.playAnimation();
        }
        tabName.setTextColor(textSelectedColor);
    }

    /** 未选中：停下动画，显示静态图标，标题换普通色 */
    public void unSelected() {
        // Cancelling first stops playback, so running frames do not replace the still image set
        // next.
        animationView.cancelAnimation();
        if (iconNormal != 0) {
            animationView.setImageResource(iconNormal);
        } else {
            // Without a still icon, the animation is rewound to its first frame and left still.
            animationView.setProgress(0f);
        }
        tabName.setTextColor(textNormalColor);
    }

    /** 图标的宽高（dp） */
    public void setWidthHeight(int dp) {
        // Rounds to the nearest pixel: for 24 dp at density 2.75, 24 × 2.75 + 0.5 = 66.5, which
        // the cast turns into 66.
        int px = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
        // Uses the params the inflated layout gave the animation view; they must be set back for
        // the new size to take effect.
        ViewGroup.LayoutParams lp = animationView.getLayoutParams();
        lp.width = px;
        lp.height = px;
        animationView.setLayoutParams(lp);
    }

    public void setTitleVisibility(int visibility) {
        tabName.setVisibility(visibility);
    }

    /** 未读数：大于 0 时显示角标（超过 99 显示 99+），否则隐藏 */
    public void showMsg(int count) {
        if (count > 0) {
            // Examples: 5 shows "5", 100 shows "99+", and 0 or a negative count hides the badge.
            msgView.setText(count > 99 ? "99+" : String.valueOf(count));
            msgView.setVisibility(VISIBLE);
        } else {
            msgView.setVisibility(GONE);
        }
    }
}

/*
 * Robolectric test that starts the app from main on a 360 x 740 dp phone and reaches each further
 * screen by simulated finger touches on the views the user would press. After each step, shows
 * walks every visible view in the window. It checks that each app view holding text or a click
 * listener has a size and, unless it sits inside a scrolling container, lies within the 720 x 1480
 * px screen. The test works through the helpers it inherits, such as settle, next, login, launch,
 * text and dialogX.
 */
package com.ixteria;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Walks from the start by touch on a phone of 360 x 740 dp: every control and text that a screen's code uses shows,
 *  with a size, on the screen, and a touch at its middle reaches it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneScreensTest extends AppRun {
	/**
	 * At xhdpi one dp is two px, so 360 x 740 dp gives 720 x 1480 px; positions in shows and touch
	 * are measured against these bounds.
	 */
	private static final int W = 720, H = 1480;
	/**
	 * An offscreen canvas that touch draws the root view into, so work driven by drawing runs; its
	 * pixels are never read.
	 */
	private static final android.graphics.Canvas FRAME = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(W, H, android.graphics.Bitmap.Config.ARGB_8888));

	/** Fails on a view of the app's layouts that holds a text or a listener and is 0 px or, outside a list, a pager
	 *  or a scroll view, off the screen (refresh headers and footers, the library's own, aside). */
	private static void shows(View v, boolean scrolls) {
		if (v.getVisibility() != View.VISIBLE || v instanceof android.webkit.WebView || v instanceof com.scwang.smart.refresh.layout.api.RefreshComponent) return;
		// Only ids whose top byte is 0x7f, the app's resource package, get a name; views without
		// such an id are not checked, though their children still are.
		String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : null;
		if (id != null && (v.hasOnClickListeners() || v instanceof TextView && ((TextView) v).getText().length() > 0)) {
			int[] p = new int[2];
			v.getLocationOnScreen(p);
			String at = v.getContext().getClass().getSimpleName() + " " + id + " at " + p[0] + "," + p[1] + " " + v.getWidth() + "x" + v.getHeight();
			assertTrue("0 px: " + at, v.getWidth() > 0 && v.getHeight() > 0);
			// A 2 px slack on every edge absorbs rounding, e.g. a view at -1,0 that is 722 px wide
			// passes, since -1 + 722 = 721 ≤ 722.
			assertTrue("off the screen: " + at, scrolls || p[0] >= -2 && p[1] >= -2 && p[0] + v.getWidth() <= W + 2 && p[1] + v.getHeight() <= H + 2);
		}
		// Once an ancestor scrolls, the flag stays true for its whole subtree, so those views need
		// only a size.
		boolean s = scrolls || v instanceof android.widget.AbsListView || v instanceof androidx.recyclerview.widget.RecyclerView || v instanceof androidx.viewpager.widget.ViewPager
				|| v instanceof android.widget.ScrollView || v instanceof android.widget.HorizontalScrollView || v instanceof androidx.core.widget.NestedScrollView;
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shows(((ViewGroup) v).getChildAt(i), s);
	}

	private static void shown(Activity a) {
		shows(a.getWindow().getDecorView(), false);
	}

	/** A finger on the middle of v: down and up through the window that holds it. */
	private static void touch(View v) {
		int[] p = new int[2];
		v.getLocationOnScreen(p);
		// The middle point must fall within 0..W-1 and 0..H-1, because both events are sent to
		// exactly that point.
		assertTrue("no place to touch: " + v + " at " + p[0] + "," + p[1] + " shown " + v.isShown(), v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && p[0] + v.getWidth() / 2 >= 0 && p[1] + v.getHeight() / 2 >= 0 && p[0] + v.getWidth() / 2 < W && p[1] + v.getHeight() / 2 < H);
		float x = p[0] + v.getWidth() / 2f, y = p[1] + v.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		View root = v.getRootView();
		// Sending to the root lets the hierarchy route the touch by coordinates, so a view lying
		// over the control would take it instead.
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Both events share down time t, and the up comes 50 ms later, well short of a long press.
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		settle();
		for (int i = 0; i < 10; i++) { // frames: a pager scrolls as the screen draws
			root.draw(FRAME);
			settle(0);
		}
	}

	/** The start-up notice covers the screen until its 知道了 is touched. */
	private static void closeNotice() {
		// Repeats while a BottomDialog is still showing, since closing one may leave another
		// behind it.
		for (com.kongzue.dialogx.dialogs.BottomDialog d; (d = dialogX(com.kongzue.dialogx.dialogs.BottomDialog.class)) != null && d.isShow(); ) {
			touch(text(d.getDialogView(), "知道了"));
		}
	}

	private static <T extends Activity> T opens(Class<T> c) throws Exception {
		Activity a = next();
		// The activity that next yields must be of class c; its layout is checked before the cast.
		assertTrue("expected " + c.getSimpleName() + ", got " + a, c.isInstance(a));
		shown(a);
		return c.cast(a);
	}

	/** Touches a tab of the main screen, then a control on its page, and checks the screen that opens. */
	private static void way(index a, int tab, java.util.function.Supplier<View> control, Class<? extends Activity> to) throws Exception {
		// Tab ids are looked up on the main screen itself.
		touch(a.findViewById(tab));
		shown(a);
		// The control comes from a Supplier, so it is looked up only after the tab has been
		// touched and its page shown.
		touch(control.get());
		// Finishing the opened screen returns to the main screen, so each way starts from the same
		// place.
		opens(to).finish();
	}

	@Test
	public void screensWithinThreeTouchesOfTheStartShowTheirControls() throws Exception {
		shown(org.robolectric.Robolectric.buildActivity(main.class).setup().get());
		settle();
		index out = opens(index.class);
		closeNotice();
		// Before login, the tx2 control on the fourth page leads to user.
		way(out, R.id.v4, () -> index.hdctgl[3].findViewById(R.id.tx2), user.class);
		out.finish();

		// After login, the same tab offers controls that lead to other screens.
		login("xiaoming", "xm123456");
		index a = launch();
		closeNotice();
		shown(a);
		way(a, R.id.v4, () -> index.hdctgl[3].findViewById(R.id.xdbj6), wodetiezi.class);
		way(a, R.id.v4, () -> index.hdctgl[3].findViewById(R.id.xdbj7), tixianyuduihuan.class);
		way(a, R.id.v1, () -> index.hdctgl[0].findViewById(R.id.xxbj3), ssuo.class);
		way(a, R.id.v2, () -> text(index.hdctgl[1], "分享一个好用的工具"), tiezixiangqing.class);
		way(a, R.id.v3, () -> index.hdctgl[2].findViewById(R.id.dtt1), lts.class);
		touch(a.findViewById(R.id.xxbj7fb));
		// The touch on xxbj7fb opens a dialog that sits outside the activity window, so its decor
		// view is checked as a root of its own.
		View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
		shows(sheet, false);
		touch(sheet.findViewById(R.id.kp2));
		opens(release.class);
	}
}

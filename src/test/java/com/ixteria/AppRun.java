/*
 * Base class every test inherits: it runs under Robolectric, starts a fresh ForumServer on a free
 * port before each test, points the app at it and clears the static and cookie state an earlier
 * test could leave behind. The helpers write and read the app's private files, start activities as
 * Android would and, above all, settle(): the app works on the threads gj.workers() returns plus
 * the main looper, and tests only assert once settle() has seen both quiet. Lookups find views,
 * list rows and DialogX dialogs by id, text or kind.
 */
package com.ixteria;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import forum.ForumServer;
import i.runlibrary.app.gj;
import i.runlibrary.app.wl;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the tests: a fresh forum stand-in per test, app files, running the app until it is quiet. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
	protected ForumServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port; base() is then the address the app and every
		// helper use.
		server = ForumServer.start(0);
		System.setProperty("ixteria.server", server.base());
		// Static fields can keep values from an earlier test in the same run, so they are cleared
		// before the app reads them.
		main.sfdl = null;
		index.user = "";
		new wl(null).hq("del cookie");
		shadowOf(app()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	@After
	public void stopServer() {
		// Settles first so no worker is still talking to the server when it stops.
		settle();
		server.stop();
	}

	protected static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Writes a file of the app's private folder, as "$name" names it. */
	protected static void put(String name, String text) throws Exception {
		File f = new File(app().getFilesDir(), name);
		// Creates parent folders so names holding a path work; an existing file is overwritten.
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	protected static String read(String name) throws Exception {
		File f = new File(app().getFilesDir(), name);
		// null means the app never wrote the file, which the refusal tests assert.
		return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
	}

	/** Logs in as main.dl does at start: the saved account files, the login cookie, main.sfdl = "s". */
	protected void login(String user, String pass) throws Exception {
		put("Appurl.txt", server.base());
		put("user.txt", user);
		put("pass.txt", pass);
		// The uid is taken from data.user.uid of the JSON string hq returns.
		String r = new wl(null).hq(server.base() + "/api/login", new String[] {"user=" + user, "pass=" + pass, "sbid=t"}, "utf-8", null, true);
		put("wduid.txt", String.valueOf(new org.json.JSONObject(r).getJSONObject("data").getJSONObject("user").get("uid")));
		main.url = server.base();
		// Set last, as the app holds them after its own start-up login.
		main.sfdl = "s";
	}

	/** Joins every worker the app started and runs the main looper, until both stay quiet. */
	public static void settle() {
		// quiet counts rounds in a row with no live worker; ten are needed, and 600 rounds cap the
		// wait. A worker that ends during round 3 keeps quiet at 0 until then, so settle() returns
		// after round 13.
		for (int quiet = 0, i = 0; quiet < 10 && i < 600; i++) {
			boolean busy = false;
			for (Thread t : gj.workers()) {
				if (t.isAlive()) {
					busy = true;
					try {
						// Waits at most 50 ms per worker so the main looper still gets its turn in
						// every round.
						t.join(50);
					} catch (InterruptedException e) {
						throw new RuntimeException(e);
					}
				}
			}
			// Runs main-looper work due within the next 100 ms, including whatever the workers
			// posted.
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			quiet = busy ? 0 : quiet + 1;
			try {
				Thread.sleep(quiet > 0 ? 20 : 0); // lets the libraries' own threads (images, uploads) finish
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	protected static <T extends Activity> T start(Class<T> c, String... extras) {
		Intent in = new Intent(app(), c);
		// Extras come as key, value pairs; a trailing key without a value is ignored.
		for (int i = 0; i + 1 < extras.length; i += 2) in.putExtra(extras[i], extras[i + 1]);
		// setup() takes the activity through create, start and resume before the workers it
		// started are settled.
		T a = Robolectric.buildActivity(c, in).setup().get();
		settle();
		return a;
	}

	/** Lets the main looper run that many seconds first (delayed starts, such as a refresh layout's opening refresh), then settles. */
	protected static void settle(int seconds) {
		// Advances the looper's clock so posts delayed by up to that many seconds run.
		ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
		settle();
	}

	/** Starts the program at its launcher, as a user does, and returns the main screen it opens. */
	protected static index launch() throws Exception {
		start(main.class);
		return (index) next();
	}

	/** Logs in as xiaoming, starts the program and opens the new-thread editor from the boards tab's own release
	 *  button, beside its tab strip (the board rows above hold a tx2 too). */
	protected release releaseEditor() throws Exception {
		login("xiaoming", "xm123456");
		launch();
		((View) index.hdctgl[1].findViewById(R.id.v2).getParent()).findViewById(R.id.tx2).performClick();
		return (release) next();
	}

	/** Starts the activity the app asked for last, as Android would. */
	protected static Activity next() throws Exception {
		Intent in = null;
		// Drains every pending start and keeps the last one naming a component; intents without
		// one are skipped, and null comes back when none is left.
		for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) if (i.getComponent() != null) in = i;
		if (in == null) return null;
		Class<? extends Activity> c = Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class);
		Activity a = Robolectric.buildActivity(c, in).setup().get();
		settle();
		return a;
	}

	/** Runs the main looper, without waiting for the workers, until the condition holds (at most 10 s). */
	protected static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
		// 500 rounds of 100 ms looper time plus a 20 ms sleep give the 10 s limit named in the
		// assertion.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Thread.sleep(20);
		}
		assertTrue("waited 10 s", done.getAsBoolean());
	}

	/** The DialogX dialog of that kind shown last, if any. */
	protected static <T extends com.kongzue.dialogx.interfaces.BaseDialog> T dialogX(Class<T> kind) {
		java.util.List<com.kongzue.dialogx.interfaces.BaseDialog> l = com.kongzue.dialogx.interfaces.BaseDialog.getRunningDialogList();
		// Walks from the newest dialog back; a null list gives i = -1 and no loop at all.
		for (int i = l == null ? -1 : l.size() - 1; i >= 0; i--) if (kind.isInstance(l.get(i))) return kind.cast(l.get(i));
		return null;
	}

	/** The text shown by the TextView of that id under root. */
	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Binds row n of a list (as scrolling there would) and returns its view. */
	protected static View row(androidx.recyclerview.widget.RecyclerView rv, int n) {
		// A 1080 px wide, up to 20000 px tall layout binds every row that fits; a row beyond that
		// has no holder, and reading its itemView then throws.
		rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
		rv.layout(0, 0, 1080, 20000);
		return rv.findViewHolderForAdapterPosition(n).itemView;
	}

	/** Taps the item of the newest shown DialogX menu holding it, as a finger on its list row. */
	protected static void menu(String item) {
		java.util.List<com.kongzue.dialogx.interfaces.BaseDialog> ds = com.kongzue.dialogx.interfaces.BaseDialog.getRunningDialogList();
		// Only dialogs still shown are searched, newest first, and items are matched on their
		// String.valueOf.
		for (int d = ds.size() - 1; d >= 0; d--) {
			android.widget.ListView l = ds.get(d).isShow() ? listView(ds.get(d).getDialogView()) : null;
			for (int i = 0; l != null && i < l.getAdapter().getCount(); i++)
				if (String.valueOf(l.getAdapter().getItem(i)).equals(item)) {
					l.performItemClick(l.getAdapter().getView(i, null, l), i, i);
					settle();
					return;
				}
		}
		org.junit.Assert.fail("no menu item " + item);
	}

	private static android.widget.ListView listView(View v) {
		// Depth-first: the first ListView found in child order is the one used.
		if (v instanceof android.widget.ListView) return (android.widget.ListView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				android.widget.ListView l = listView(((ViewGroup) v).getChildAt(i));
				if (l != null) return l;
			}
		return null;
	}

	/** Finds the first TextView under v whose text contains s. */
	protected static TextView text(View v, String s) {
		// Matches on contains, so a label holding s inside longer text also counts.
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return (TextView) v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView t = text(((ViewGroup) v).getChildAt(i), s);
				if (t != null) return t;
			}
		}
		return null;
	}
}

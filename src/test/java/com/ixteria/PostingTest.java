package com.ixteria;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.kongzue.dialogx.dialogs.MessageDialog;
import forum.ForumServer;
import forum.Store;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PostingTest extends AppRun {
	private static String txt(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Types into the field, as a keyboard does: the text, then the cursor at its end. */
	private static void type(Activity a, int id, String s) {
		EditText e = a.findViewById(id);
		e.setText(s);
		e.setSelection(e.length());
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		settle();
	}

	/** A picture in the app's cache folder, as a gallery would hand it over. */
	private static Uri picture(String name) throws Exception {
		File f = new File(app().getCacheDir(), name);
		Files.write(f.toPath(), ForumServer.png(name));
		return Uri.fromFile(f);
	}

	/** Answers the picker the screen (or its headless fragment) opened last with the picture. */
	private static void pick(Activity a, Uri picture) {
		ShadowActivity s = shadowOf(a);
		ShadowActivity.IntentForResult asked = s.getNextStartedActivityForResult();
		assertNotNull("no picker opened", asked);
		s.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picture));
		settle();
	}

	/** Chooses the board of that name in the board picker the editor opened, then comes back to the editor. */
	private void board(Activity editor, int row, String name) throws Exception {
		click(editor, row);
		Activity pickBoard = next();
		assertTrue(pickBoard instanceof fatiebankuaixuanze);
		RecyclerView l = pickBoard.findViewById(R.id.v7lb1);
		View item = l.findContainingItemView(text(l, name));
		item.performClick();
		settle();
		dialogX(MessageDialog.class).getDialogImpl().btnSelectPositive.performClick();
		settle();
		assertTrue(pickBoard.isFinishing());
		InstrumentationRegistry.getInstrumentation().callActivityOnRestart(editor);
		settle();
	}

	@Test
	public void newThreadFromTheBoardsTabIsListedWithItsPicture() throws Exception {
		login("xiaoming", "xm123456");
		launch();
		// the boards tab's own release button, beside its tab strip (the board rows above hold a tx2 too)
		((View) index.hdctgl[1].findViewById(R.id.v2).getParent()).findViewById(R.id.tx2).performClick();
		release a = (release) next();
		board(a, R.id.xxbj9, "问题反馈");
		assertEquals("问题反馈", txt(a, R.id.wb6));
		type(a, R.id.bjk1, "我的第一帖");
		type(a, R.id.bjk2, "大家好\n请多关照");
		click(a, R.id.tx8);
		RecyclerView faces = release.edit.getRootView().findViewById(R.id.hdct1).findViewById(R.id.v7lb1);
		faces.findViewHolderForAdapterPosition(0).itemView.performClick();
		click(a, R.id.tx26);
		pick(a, picture("cat.png"));
		until(() -> !a.scimg.startsWith("图2"));
		click(a, R.id.kg1);
		((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bjk1)).setText("5");
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		((android.widget.CompoundButton) a.findViewById(R.id.kg2)).setChecked(true);
		click(a, R.id.xxbj13);
		assertEquals("发布成功,请耐心等待审核~", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());

		Store.Topic t = null;
		for (Store.Topic x : server.store().topics.values()) if (x.title.equals("我的第一帖")) t = x;
		assertNotNull(t);
		String url = a.scimg.split(",")[0];
		assertTrue(url, url.startsWith(server.base() + "/upload/post/"));
		assertEquals(3, t.fid);
		assertEquals(1, t.hide);
		assertEquals(5, t.gold);
		assertEquals("大家好<br>请多关照#[write_face_1]#<p><img src=\"" + url + "\"></p>", server.store().content(t));
		String feed = new i.runlibrary.app.wl(null).hq(server.base() + "/api/index.html?pageid=1", "utf-8");
		assertTrue(feed, feed.contains("我的第一帖") && feed.contains(url));
		String board = new i.runlibrary.app.wl(null).hq(server.base() + "/api/forumlist.html?fid=3&pageid=1&type=new", "utf-8");
		assertTrue(board, board.contains("我的第一帖"));
	}
}

/*
 * Tests private messages and the chat room end to end. Private chat goes from a messages-tab row
 * into liaotian and is checked against Store.msgs. The room is a ChatRoom started on ChatRoom.PORT
 * before each test and stopped after it, with Peer acting as a second TCP client. shown() lays out
 * a RecyclerView and joins its visible text into a string of "|"-separated parts that the
 * assertions search.
 */
package com.ixteria;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import chat.ChatRoom;
import com.kongzue.dialogx.dialogs.BottomMenu;
import forum.ForumServer;
import forum.Store;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Private chat (liaotian, from the messages tab) and the chat room (lts) through the chat room stand-in. */
public class ChatTest extends AppRun {
	/**
	 * Each test gets a fresh room, and stopRoom frees the port before the next test starts one.
	 */
	private ChatRoom room;

	@Before
	public void startRoom() throws Exception {
		room = ChatRoom.start(ChatRoom.PORT);
	}

	@After
	public void stopRoom() {
		room.stop();
	}

	/** The rows a list shows, bound to views, as text. */
	private static String shown(RecyclerView r) {
		// A layout pass is forced at 1080 wide and up to 40,000 tall, so the RecyclerView binds
		// its rows and getChildCount sees them.
		r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
		r.layout(0, 0, 1080, r.getMeasuredHeight());
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < r.getChildCount(); i++) texts(r.getChildAt(i), b);
		return b.toString();
	}

	private static void texts(View v, StringBuilder b) {
		// Views that are not visible, with their whole subtrees, are left out, so GONE parts never
		// show up in the text.
		if (v.getVisibility() != View.VISIBLE) return;
		// Each text is followed by '|', so a row with a name and a message reads like
		// "admin|大家好😀|".
		if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
	}

	private static String shown(Activity a) {
		return shown((RecyclerView) a.findViewById(R.id.v7lb1));
	}

	private static void type(Activity a, String text) {
		((EditText) a.findViewById(R.id.bjk1)).setText(text);
	}

	private static void click(View v) {
		v.performClick();
		settle();
	}

	/** Logs in, starts the program and opens its messages tab; returns the tab's page. */
	private View messagesTab(String user, String pass) throws Exception {
		login(user, pass);
		index a = launch();
		click(a.findViewById(R.id.xxbj5));
		// hdctgl is a static array on index, and its third page is the messages tab.
		return index.hdctgl[2];
	}

	/** Opens the conversation of the messages tab's row that names the user, as a tap on it does. */
	private liaotian conversation(View tab, String user) throws Exception {
		RecyclerView rv = tab.findViewById(R.id.v7lb1);
		// The list is laid out first so the loop below sees bound rows.
		shown(rv);
		for (int i = 0; i < rv.getChildCount(); i++) {
			View row = rv.getChildAt(i);
			if (user.equals(((TextView) row.findViewById(R.id.wb2)).getText().toString())) {
				click(row.findViewById(R.id.xdbj1));
				return (liaotian) next();
			}
		}
		// The failure message lists every shown row so the missing name can be seen.
		throw new AssertionError("no row " + user + ": " + shown(rv));
	}

	private Store.Msg last() {
		synchronized (server.store()) {
			// The newest message is the last one added, and the store is read under its lock as
			// elsewhere.
			return server.store().msgs.get(server.store().msgs.size() - 1);
		}
	}

	@Test
	public void privateChatLoadsSendsAndReachesTheOther() throws Exception {
		liaotian c = conversation(messagesTab("xiaoming", "xm123456"), "admin");
		assertEquals("admin", ((TextView) c.findViewById(R.id.wb2)).getText().toString());
		assertTrue(shown(c).contains("你好,有问题可以私信我"));
		type(c, "收到,谢谢\n管理员");
		click(c.findViewById(R.id.xxbj2));
		Store.Msg m = last();
		assertEquals(2, m.from);
		assertEquals(1, m.to);
		// A newline is stored as <br>. The input field is then cleared, and the bubble shows the
		// newline again.
		assertEquals("收到,谢谢<br>管理员", m.content);
		assertEquals("", ((EditText) c.findViewById(R.id.bjk1)).getText().toString());
		assertTrue(shown(c).contains("收到,谢谢\n管理员"));

		View tab = messagesTab("admin", "admin123");
		String rows = shown((RecyclerView) tab.findViewById(R.id.v7lb1));
		// The conversation list's preview shows the newline as a space.
		assertTrue(rows, rows.contains("xiaoming|收到,谢谢 管理员|"));
		liaotian other = conversation(tab, "xiaoming");
		String seen = shown(other);
		assertTrue(seen, seen.indexOf("你好,有问题可以私信我") < seen.indexOf("xiaoming|收到,谢谢\n管理员"));
		synchronized (server.store()) {
			// Opening the conversation as the recipient marks the message read on the server.
			assertTrue(m.read);
		}
	}

	@Test
	public void emptyMessageIsNotSentAndNoticesTakeNoReply() throws Exception {
		View tab = messagesTab("xiaoming", "xm123456");
		liaotian c = conversation(tab, "admin");
		int before = server.store().msgs.size();
		// Whitespace-only input is refused on the client: nothing is stored and a toast says the
		// send failed.
		type(c, " \n ");
		click(c.findViewById(R.id.xxbj2));
		assertEquals(before, server.store().msgs.size());
		assertEquals("消息发送失败咯", ShadowToast.getTextOfLatestToast());

		liaotian notices = conversation(tab, "系统");
		// The system conversation hides the reply bar xdbj2.
		assertEquals(View.GONE, notices.findViewById(R.id.xdbj2).getVisibility());
		assertTrue(shown(notices).contains("欢迎加入社区,记得每天签到哦"));
	}

	@Test
	public void noticeCardOpensAReplyToTheFloor() throws Exception {
		Store.Post floor;
		synchronized (server.store()) {
			// The floor is the first non-opening post of thread 3.
			floor = server.store().posts.values().stream().filter(p -> !p.first && p.tid == 3).findFirst().get();
			String card = "{\"fid\":\"1\",\"user\":\"admin\",\"title\":\"新人报到\",\"content\":\"欢迎欢迎#[write_face_1]#\","
					+ "\"forumname\":\"综合讨论\",\"pid\":\"" + floor.pid + "\",\"tid\":\"3\",\"avatar\":\"\"}";
			// The notice carries a JSON card between <!--{json[ and ]json}-->. Its pid names the
			// floor, and its content holds one face token.
			server.store().notify(2, "admin 评论了你的帖子<!--{json[" + card + "]json}-->");
		}
		liaotian notices = conversation(messagesTab("xiaoming", "xm123456"), "系统");
		String seen = shown(notices);
		assertTrue(seen, seen.contains("综合讨论") && seen.contains("欢迎欢迎"));
		RecyclerView rv = notices.findViewById(R.id.v7lb1);
		View card = null;
		// The card row is the one whose xxbj4 is visible, and the last such row is kept.
		for (int i = 0; i < rv.getChildCount(); i++) if (rv.getChildAt(i).findViewById(R.id.xxbj4).getVisibility() == View.VISIBLE) card = rv.getChildAt(i);
		CharSequence face = ((TextView) card.findViewById(R.id.wb44)).getText();
		// The face token becomes a single ImageSpan in the card text.
		assertEquals(1, ((android.text.Spanned) face).getSpans(0, face.length(), android.text.style.ImageSpan.class).length);
		click(card.findViewById(R.id.xxbj4));
		BottomMenu menu = dialogX(BottomMenu.class);
		// The menu's listener is invoked directly with the 回复 item at index 0.
		menu.getOnMenuItemClickListener().onClick(menu, "回复", 0);
		settle();
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.bjk1)).setText("谢谢");
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		synchronized (server.store()) {
			// The reply is stored as a child of the floor, with parent set to floor.pid.
			assertTrue(server.store().posts.values().stream().anyMatch(p -> p.parent == floor.pid && p.uid == 2 && p.content.equals("谢谢")));
		}
	}

	// ---------------------------------------------------------------- the chat room

	/** Another client of the room, speaking its protocol over TCP as lts does. */
	private static final class Peer implements AutoCloseable {
		final Socket s;
		final BufferedReader in;

		Peer() throws Exception {
			s = new Socket(InetAddress.getLoopbackAddress(), ChatRoom.PORT);
			// A 10-second read timeout keeps a silent room from blocking readLine forever.
			s.setSoTimeout(10000);
			in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
		}

		void say(String text, String img) throws Exception {
			// The text travels as Base64 of its UTF-8 bytes in nr, one JSON object per line ended
			// by a newline, with lx "1" for a message.
			String nr = Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
			String line = "{\"uid\":\"1\",\"gid\":\"1\",\"tx\":\"\",\"user\":\"admin\",\"imge\":\"" + img + "\",\"sbid\":\"p\",\"lv\":\"3\","
					+ "\"sex\":\"1\",\"time\":\"周一 01-05 10:00\",\"Avatarframe\":\"0\",\"nr\":\"" + nr + "\",\"lx\":\"1\"}\n";
			OutputStream o = s.getOutputStream();
			o.write(line.getBytes(StandardCharsets.UTF_8));
			o.flush();
		}

		/** The next line the room sends, running the app's main looper while waiting. */
		JSONObject next() throws Exception {
			// The loop polls in.ready(). An IOException counts as ready, so the following readLine
			// raises the failure instead of the wait hanging.
			until(() -> {
				try {
					return in.ready();
				} catch (java.io.IOException e) {
					return true;
				}
			});
			return new JSONObject(in.readLine());
		}

		@Override
		public void close() throws Exception {
			s.close();
		}
	}

	private static String text(JSONObject line) throws Exception {
		// This reverses the encoding in say, turning nr back into UTF-8 text.
		return new String(Base64.getDecoder().decode(line.getString("nr")), StandardCharsets.UTF_8);
	}

	/** Opens the chat room from the messages tab. */
	private lts chatRoom(String user, String pass) throws Exception {
		click(messagesTab(user, pass).findViewById(R.id.dtt1));
		return (lts) next();
	}

	@Test
	public void chatRoomShowsHistoryJoinsSendsAndReceives() throws Exception {
		try (Peer admin = new Peer()) {
			admin.say("大家好😀", "");
			// The room sends a message back to its own sender, and it stays in the history the app
			// loads when it joins.
			assertEquals("大家好😀", text(admin.next()));
			lts c = chatRoom("xiaoming", "xm123456");
			assertTrue(shown(c).contains("admin|大家好😀|"));
			RecyclerView rv = c.findViewById(R.id.v7lb1);
			// A text-only message keeps tx7 hidden, while the picture message later shows both tx7
			// and xdbj2.
			assertEquals(View.GONE, rv.findContainingItemView(text(rv, "大家好😀")).findViewById(R.id.tx7).getVisibility());
			JSONObject join = admin.next();
			// A join is broadcast as lx "0" carrying the joiner's name.
			assertEquals("0", join.getString("lx"));
			assertEquals("xiaoming", join.getString("user"));

			type(c, "你好👋");
			click(c.findViewById(R.id.xxbj2));
			JSONObject m = admin.next();
			assertEquals("你好👋", text(m));
			// The app sends with the logged-in uid, and xiaoming is uid 2.
			assertEquals("2", m.getString("uid"));
			until(() -> shown(c).contains("你好👋|"));

			String img = server.base() + "/upload/seed/1.png";
			admin.say("看图", img);
			until(() -> shown(c).contains("admin|看图|"));
			View row = rv.getChildAt(rv.getChildCount() - 1);
			assertEquals(View.VISIBLE, row.findViewById(R.id.tx7).getVisibility());
			assertEquals(View.VISIBLE, row.findViewById(R.id.xdbj2).getVisibility());
		}
	}

	@Test
	public void chatRoomDropsEmptyMessagesAndUploadsPicturesFirst() throws Exception {
		try (Peer other = new Peer()) {
			lts c = chatRoom("admin", "admin123");
			assertEquals("0", other.next().getString("lx"));
			// A click on send with an empty field writes nothing, so the next line the peer reads
			// is its own 还在吗.
			click(c.findViewById(R.id.xxbj2));
			other.say("还在吗", "");
			assertEquals("还在吗", text(other.next()));

			click(c.findViewById(R.id.tx2));
			ShadowActivity.IntentForResult r = shadowOf(c).getNextStartedActivityForResult();
			assertEquals(Intent.ACTION_GET_CONTENT, r.intent.getAction());
			File f = new File(app().getCacheDir(), "pick.png");
			Files.write(f.toPath(), ForumServer.png("pick"));
			// The picker result is a file URI to a PNG written into the cache directory.
			shadowOf(c).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
			settle();
			JSONObject m = other.next();
			assertEquals("", text(m));
			// The picture is uploaded to the server before it is sent, so imge points under
			// /upload/post/ and nr is empty. The history holds exactly one such message.
			assertTrue(m.getString("imge"), m.getString("imge").startsWith(server.base() + "/upload/post/"));
			assertEquals(1, ChatRoom.history().stream().filter(h -> h.get("lx").equals("1") && h.get("nr").isEmpty()).count());
		}
	}

	@Test
	public void picturesNeedLevelTwo() throws Exception {
		lts c = chatRoom("xiaoming", "xm123456");
		click(c.findViewById(R.id.tx2));
		// The level check runs before any picker opens: no RedBookPresenter fragment is added, and
		// a toast explains that LV2 is needed.
		assertNull(c.getSupportFragmentManager().findFragmentByTag("RedBookPresenter"));
		assertEquals("等级未到达LV2，升级获得更多权限", ShadowToast.getTextOfLatestToast());
	}
}

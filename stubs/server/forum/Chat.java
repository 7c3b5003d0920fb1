// Stand-in for the app's forum server, written from the app's calls: private chat, and the chat room's history.
// get_old_chat gives the messages between the cookie user and uid (uid 0: the system notices), newest first,
// [{time, uid2 (sender), content}], and marks the peer's as read; send_chat stores a message (reply text 发送成功),
// refusing an empty one. /lts.php is the history of the chat room stand-in (chat.ChatRoom), {"listt":[...]}.
package forum;

import java.util.ArrayList;
import java.util.List;
import chat.ChatRoom;
import forum.Store.Msg;
import forum.Store.User;

final class Chat {
	private Chat() {}

	static void register(ForumServer s) {
		Store st = s.store();

		s.on(r -> {
			User me = r.me();
			if (me == null) return Accounts.err("info", "未登录");
			int peer = r.i("uid", 0), skip = Math.max(0, r.i("start_li", 0));
			List<Object> l = new ArrayList<>();
			for (int i = st.msgs.size() - 1; i >= 0; i--) {
				Msg m = st.msgs.get(i);
				boolean in = m.from == peer && m.to == me.uid;
				if (!in && (peer == 0 || m.from != me.uid || m.to != peer)) continue;
				if (in) m.read = true;
				if (skip-- > 0 || l.size() >= 50) continue;
				l.add(J.o("time", Store.date(m.time), "uid2", String.valueOf(m.from), "content", m.content));
			}
			return l;
		}, "/Friend/get_old_chat.html");

		s.on(r -> {
			User me = r.me();
			if (me == null) return Accounts.err("info", "未登录");
			User to = st.user(r.i("uid", 0));
			if (to == null) return Accounts.err("info", "用户不存在");
			if (to == me) return Accounts.err("info", "不能给自己发消息");
			String content = r.t("content");
			if (content.replaceAll("(?i)<br\\s*/?>", "").trim().isEmpty()) return Accounts.err("info", "消息不能为空");
			st.message(me.uid, to.uid, content);
			return Accounts.ok("info", "发送成功");
		}, "/Friend/send_chat.html");

		s.on(r -> J.o("listt", ChatRoom.history()), "/lts.php");
	}
}

// Stand-in for the app's chat room server (the group chat "聊天室" of lts, TCP 203.0.113.10:9966), written from
// the app's calls: plain JDK, loopback only. Clients send newline-terminated JSON lines (asset 02: uid, gid, tx,
// user, imge, sbid, lv, sex, time, Avatarframe, nr = base64 UTF-8 text, lx = "0" joined / "1" message); the room
// relays each line to every connected client, the sender too. A message (lx 1) with neither text nor image is
// dropped. The history (lts.php: newest first, nr as text) is kept here; the forum stand-in serves it.
package chat;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChatRoom {
	/** The port lts names. */
	public static final int PORT = 9966;
	private static final int KEEP = 100;
	private static volatile ChatRoom current;

	private final ServerSocket server;
	private final List<Socket> clients = new CopyOnWriteArrayList<>();
	private final LinkedList<Map<String, String>> history = new LinkedList<>();

	private ChatRoom() throws Exception { server = new ServerSocket(); }

	/** Starts the room on loopback at that port; it becomes the room whose history the forum serves. */
	public static ChatRoom start(int port) throws Exception {
		ChatRoom r = new ChatRoom();
		r.server.setReuseAddress(true);
		r.server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		daemon(() -> {
			try {
				while (true) r.serve(r.server.accept());
			} catch (Exception ignored) {
			}
		});
		current = r;
		return r;
	}

	public static void main(String[] args) throws Exception {
		System.out.println("chat room on port " + start(args.length > 0 ? Integer.parseInt(args[0]) : PORT).port());
	}

	public int port() { return server.getLocalPort(); }

	public void stop() {
		if (current == this) current = null;
		try {
			server.close();
		} catch (Exception ignored) {
		}
		for (Socket s : clients) close(s);
	}

	/** The history of the running room as lts.php gives it (newest first), or none. */
	public static List<Map<String, String>> history() {
		ChatRoom r = current;
		if (r == null) return new ArrayList<>();
		synchronized (r.history) {
			return new ArrayList<>(r.history);
		}
	}

	private void serve(Socket s) {
		clients.add(s);
		daemon(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null; ) receive(line.trim());
			} catch (Exception ignored) {
			}
			close(s);
		});
	}

	private void receive(String line) {
		Map<String, String> m = parse(line);
		if (m == null) return;
		String text;
		try {
			text = new String(Base64.getDecoder().decode(m.getOrDefault("nr", "")), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return;
		}
		if (!"0".equals(m.get("lx")) && text.trim().isEmpty() && m.getOrDefault("imge", "").isEmpty()) return;
		Map<String, String> h = new LinkedHashMap<>(m);
		h.put("nr", text);
		synchronized (history) {
			history.addFirst(h);
			if (history.size() > KEEP) history.removeLast();
		}
		byte[] out = (line + "\n").getBytes(StandardCharsets.UTF_8);
		for (Socket c : clients) {
			try {
				synchronized (c) {
					OutputStream o = c.getOutputStream();
					o.write(out);
					o.flush();
				}
			} catch (Exception e) {
				close(c);
			}
		}
	}

	private void close(Socket s) {
		clients.remove(s);
		try {
			s.close();
		} catch (Exception ignored) {
		}
	}

	private static void daemon(Runnable r) {
		Thread t = new Thread(r, "chat-room");
		t.setDaemon(true);
		t.start();
	}

	/** A flat JSON object (string, number, true/false/null values; the last kept as text), or null. */
	static Map<String, String> parse(String s) {
		Map<String, String> m = new LinkedHashMap<>();
		int[] at = {0};
		try {
			if (next(s, at) != '{') return null;
			at[0]++;
			if (next(s, at) == '}') return m;
			while (true) {
				String k = string(s, at);
				if (next(s, at) != ':') return null;
				at[0]++;
				String v;
				if (next(s, at) == '"') v = string(s, at);
				else {
					int b = at[0];
					while (at[0] < s.length() && ",} \t".indexOf(s.charAt(at[0])) < 0) at[0]++;
					v = s.substring(b, at[0]);
				}
				m.put(k, v);
				char c = next(s, at);
				at[0]++;
				if (c == '}') return m;
				if (c != ',') return null;
			}
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static char next(String s, int[] at) {
		while (Character.isWhitespace(s.charAt(at[0]))) at[0]++;
		return s.charAt(at[0]);
	}

	private static String string(String s, int[] at) {
		if (next(s, at) != '"') throw new IllegalArgumentException();
		StringBuilder b = new StringBuilder();
		for (int i = at[0] + 1; ; i++) {
			char c = s.charAt(i);
			if (c == '"') {
				at[0] = i + 1;
				return b.toString();
			}
			if (c == '\\') {
				c = s.charAt(++i);
				if (c == 'u') {
					b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
					i += 4;
				} else b.append(c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c);
			} else b.append(c);
		}
	}
}

// Stand-in for the app's forum server, written from the app's calls: the door in front of the JDK HttpServer.
// The app's clients send what HttpServer refuses with 400: a header literally named "User-Agent=" (BaseOkHttp
// uploads) and request lines holding raw UTF-8, spaces, '|', '[' ... (the app never URL-encodes). Each
// connection's request head is mended here (illegal URI bytes become %XX, and then '+' becomes %2B since the
// sender clearly did not encode; header names lose characters a token may not hold: "User-Agent=" arrives as
// "User-Agent_"), one request per connection ("Connection: close"), and the rest is piped unchanged.
package forum;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;

final class Front {
	private final ServerSocket door;
	private final int backend;
	private final ExecutorService pool;

	Front(int port, int backend, ExecutorService pool) throws IOException {
		this.door = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		this.backend = backend;
		this.pool = pool;
		pool.execute(this::accept);
	}

	int port() { return door.getLocalPort(); }

	void close() {
		try { door.close(); } catch (IOException ignored) {}
	}

	private void accept() {
		while (!door.isClosed()) {
			try {
				Socket c = door.accept();
				pool.execute(() -> relay(c));
			} catch (IOException e) {
				if (door.isClosed()) return;
			}
		}
	}

	private void relay(Socket c) {
		try (Socket s = c; Socket b = new Socket(InetAddress.getLoopbackAddress(), backend)) {
			InputStream ci = new BufferedInputStream(s.getInputStream());
			byte[] head = head(ci);
			if (head == null) return;
			OutputStream bo = b.getOutputStream();
			bo.write(request(new String(head, StandardCharsets.ISO_8859_1)));
			bo.flush();
			pool.execute(() -> {
				try { ci.transferTo(bo); } catch (IOException ignored) {}
			});
			InputStream bi = new BufferedInputStream(b.getInputStream());
			OutputStream co = s.getOutputStream();
			byte[] rh = head(bi);
			if (rh == null) return;
			String r = new String(rh, StandardCharsets.ISO_8859_1);
			if (!r.toLowerCase().contains("\nconnection:")) r = r.replaceFirst("\r\n", "\r\nConnection: close\r\n");
			co.write(r.getBytes(StandardCharsets.ISO_8859_1));
			bi.transferTo(co);
			co.flush();
		} catch (IOException ignored) {
		}
	}

	/** Bytes up to and including the blank line, or null at end of stream. */
	private static byte[] head(InputStream in) throws IOException {
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		int c, n = 0;
		while ((c = in.read()) >= 0) {
			o.write(c);
			n = c == '\n' ? n + 1 : c == '\r' ? n : 0;
			if (n == 2) return o.toByteArray();
			if (o.size() > 256 * 1024) throw new IOException("request head too large");
		}
		return null;
	}

	private static byte[] request(String head) {
		String[] lines = head.split("\r?\n");
		String first = lines[0];
		int a = first.indexOf(' '), z = first.lastIndexOf(' ');
		if (a > 0 && z > a && first.substring(z + 1).startsWith("HTTP/"))
			first = first.substring(0, a + 1) + target(first.substring(a + 1, z)) + first.substring(z);
		StringBuilder b = new StringBuilder(first).append("\r\n");
		for (int i = 1; i < lines.length; i++) {
			String l = lines[i];
			int colon = l.indexOf(':');
			if (colon <= 0) continue;
			String name = l.substring(0, colon).trim().replaceAll("[^A-Za-z0-9!#$%&'*+.^_`|~-]", "_");
			if (name.equalsIgnoreCase("Connection")) continue;
			b.append(name).append(':').append(l.substring(colon + 1)).append("\r\n");
		}
		b.append("Connection: close\r\n\r\n");
		return b.toString().getBytes(StandardCharsets.ISO_8859_1);
	}

	/** The request target with every byte a URI may not hold written %XX ('+' too once anything was). */
	static String target(String t) {
		StringBuilder o = new StringBuilder();
		boolean changed = false;
		for (int i = 0; i < t.length(); i++) {
			char c = t.charAt(i);
			boolean ok = c < 0x80 && (Character.isLetterOrDigit(c) || "-._~!$&'()*+,;=:@/?".indexOf(c) >= 0);
			if (c == '%' && i + 2 < t.length() && Character.digit(t.charAt(i + 1), 16) >= 0 && Character.digit(t.charAt(i + 2), 16) >= 0) ok = true;
			if (ok) o.append(c);
			else {
				o.append(String.format("%%%02X", (int) c & 0xff));
				changed = true;
			}
		}
		return changed ? o.toString().replace("+", "%2B") : o.toString();
	}
}

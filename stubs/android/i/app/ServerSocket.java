// Stand-in for the app builder's runtime (i.app.ServerSocket), written from the app's calls: the TCP
// client that wl.tjz returns. Text lines go both ways; each line received is handed to the listener.
package i.app;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class ServerSocket {
    public interface OnMessagesListener {
        void Message(socketServer server, int type, String address, byte[] message);

        void Accept(ServerSocket socket, socketServer server);
    }

    /** The connection the listener is told about. */
    public static class socketServer {
        public final Socket socket;

        socketServer(Socket socket) {
            this.socket = socket;
        }
    }

    private final String host;
    private final int port, timeout;
    private final OnMessagesListener listener;
    private volatile Socket socket;

    public ServerSocket(String host, int port, int timeout, OnMessagesListener listener) {
        this.host = host;
        this.port = port;
        this.timeout = timeout;
        this.listener = listener;
    }

    /** Connects (on a thread of its own when called on the main thread) and starts reading lines. */
    public void ks() {
        if (!sfgb()) return;
        if (Looper.myLooper() == Looper.getMainLooper()) new Thread(this::connect).start();
        else connect();
    }

    private synchronized void connect() {
        if (!sfgb()) return;
        final Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(host, port), timeout > 0 ? timeout : 20000);
        } catch (Exception e) {
            return;
        }
        socket = s;
        final socketServer server = new socketServer(s);
        if (listener != null) listener.Accept(this, server);
        Thread reader = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) {
                    if (listener != null) listener.Message(server, 0, host + ":" + port, line.getBytes(StandardCharsets.UTF_8));
                }
            } catch (Exception ignored) {
            }
            try {
                s.close();
            } catch (Exception ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    /** Sends the text as one line: 1 when sent, -1 when not connected or the write failed. */
    public int sc(String text) {
        Socket s = socket;
        if (sfgb()) return -1;
        try {
            OutputStream o = s.getOutputStream();
            synchronized (this) {
                o.write((text.endsWith("\n") ? text : text + "\n").getBytes(StandardCharsets.UTF_8));
                o.flush();
            }
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    /** True while not connected. */
    public boolean sfgb() {
        Socket s = socket;
        return s == null || s.isClosed() || !s.isConnected();
    }
}

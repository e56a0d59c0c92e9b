/*
 * Implements only part of RFC 6455. Every frame the server sends is a single unfragmented frame
 * with FIN set, pushes go out only as text frames, and any text or binary frames the client sends
 * are read and discarded.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the site's push socket (the app's UrlConfig.getWsUrl host): a plain JDK WebSocket endpoint
 * (RFC 6455, text frames only) on 127.0.0.1. A client connects with ?m_id=&login_key= of a live session; the
 * stub server's modules push events to a member's connections as {"event": name, "data": {...}}, e.g. when an
 * AI autobiography the member asked for is written. The app finds it through -Dfindjob.socket=ws://127.0.0.1:port/.
 */
public final class SocketServer {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private final ServerSocket server;
    private final Store store;
    private final List<Connection> connections = new CopyOnWriteArrayList<>();

    private static final class Connection {
        final Object mId;
        final Socket socket;

        Connection(Object mId, Socket socket) {
            this.mId = mId;
            this.socket = socket;
        }
    }

    SocketServer(Store store) throws IOException {
        this.store = store;
        this.server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptLoop, "stub-socket-accept");
        accept.setDaemon(true);
        accept.start();
    }

    /** The address the app connects to, ending in "/". */
    public String url() {
        return "ws://127.0.0.1:" + server.getLocalPort() + "/";
    }

    /** Sends the event to every open connection of the member; answers how many got it. */
    public int push(Object mId, String event, Map<String, Object> data) {
        byte[] text = Json.write(Reply.map("event", event, "data", data)).getBytes(StandardCharsets.UTF_8);
        int sent = 0;
        for (Connection c : connections) {
            if (!Store.same(c.mId, mId)) continue;
            try {
                writeFrame(c.socket.getOutputStream(), 0x1, text);
                sent++;
            } catch (IOException e) {
                drop(c);
            }
        }
        return sent;
    }

    /** How many connections the member has open. */
    public int connections(Object mId) {
        int n = 0;
        for (Connection c : connections) if (Store.same(c.mId, mId)) n++;
        return n;
    }

    void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Connection c : connections) drop(c);
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "stub-socket");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        Connection c = null;
        try {
            InputStream in = s.getInputStream();
            List<String> head = readHead(in);
            if (head.isEmpty()) {
                s.close();
                return;
            }
            String key = null;
            for (String line : head) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Sec-WebSocket-Key")) key = line.substring(colon + 1).trim();
            }
            Request req = new Request(store);
            String target = head.get(0).split(" ")[1];
            int q = target.indexOf('?');
            if (q >= 0) {
                for (String pair : target.substring(q + 1).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) req.params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            Map<String, Object> member = req.member();
            OutputStream out = s.getOutputStream();
            // The handshake needs only a Sec-WebSocket-Key and a live session. RFC 6455 requires a
            // server to check the Upgrade, Connection and Sec-WebSocket-Version headers, but this
            // stub never reads them.
            if (key == null || member == null) {
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                s.close();
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            c = new Connection(member.get("m_id"), s);
            connections.add(c);
            readFrames(c, in, out);
        } catch (IOException | NoSuchAlgorithmException | RuntimeException e) {
            // the client went away
        } finally {
            if (c != null) drop(c);
        }
    }

    /** The client's frames: a close is answered and ends the connection, a ping is answered; text is not used. */
    private static void readFrames(Connection c, InputStream in, OutputStream out) throws IOException {
        while (true) {
            int b0 = in.read();
            int b1 = in.read();
            if (b0 < 0 || b1 < 0) return;
            long len = b1 & 0x7f;
            if (len == 126) len = (in.read() << 8) | in.read();
            else if (len == 127) {
                len = 0;
                for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
            }
            // Unmasked client frames are accepted here, whereas RFC 6455 requires a server to
            // close the connection when a client frame is not masked.
            byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
            byte[] payload = in.readNBytes((int) len);
            if (mask != null) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
            // The FIN and reserved bits are never read, so a fragmented message is handled frame
            // by frame rather than joined. Continuation, text and binary frames are all dropped
            // without a reply.
            int opcode = b0 & 0x0f;
            if (opcode == 0x8) {
                writeFrame(out, 0x8, payload);
                return;
            }
            if (opcode == 0x9) writeFrame(out, 0xA, payload);
        }
    }

    private static synchronized void writeFrame(OutputStream out, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x80 | opcode);
        if (payload.length < 126) {
            frame.write(payload.length);
        } else if (payload.length < 65536) {
            frame.write(126);
            frame.write(payload.length >> 8);
            frame.write(payload.length & 0xff);
        } else {
            frame.write(127);
            for (int i = 7; i >= 0; i--) frame.write((int) ((long) payload.length >> (8 * i)) & 0xff);
        }
        frame.write(payload);
        out.write(frame.toByteArray());
        out.flush();
    }

    private static List<String> readHead(InputStream in) throws IOException {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        int ch;
        while ((ch = in.read()) >= 0) {
            if (ch == '\n') {
                String l = line.toString().trim();
                if (l.isEmpty()) return lines;
                lines.add(l);
                line.setLength(0);
            } else {
                line.append((char) ch);
            }
        }
        return lines;
    }

    private void drop(Connection c) {
        connections.remove(c);
        try {
            c.socket.close();
        } catch (IOException ignored) {
        }
    }
}

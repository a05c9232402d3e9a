// Stands in for the backend's TCP push server that cn.dorrenor.library.netty.protobuf.NettyProtoBufClient
// connects to: varint32-length-prefixed LogMessage frames (ProtobufVarint32FrameDecoder/LengthFieldPrepender),
// auth (2 -> -2, body "1" on success), heartbeat (3 -> -3; 4 answers our -4), ack (1 from the app
// acknowledges a push; -1 acknowledges an app message sent with confirm), location reports
// (101 online, 102 offline, 103 on service) and pushes to the app (-102 new order, -103 message,
// -104 order cancelled, -105 token expired, -106 wallet received). Plain blocking sockets.
package com.dorrenor.standin.server;

import com.bralevex.library.log.message3.LogMessage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class PushServer {
    public static final int ACK_RESP = -1, ACK_REQ = 1, AUTH_REQ = 2, AUTH_RESP = -2,
            HEART_CLIENT_REQ = 3, HEART_CLIENT_RESP = 4, HEART_SERVER_REQ = -4, HEART_SERVER_RESP = -3;
    public static final int NEW_ORDER = -102, MESSAGE = -103, ORDER_CANCELLED = -104, TOKEN_EXPIRED = -105, WALLET_RECEIVED = -106;

    private final BackendState state;
    private ServerSocket serverSocket;
    /** uid -> open, authenticated connection. */
    private final Map<String, Socket> sessions = new ConcurrentHashMap<>();

    PushServer(BackendState state) {
        this.state = state;
    }

    int start() throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0));
        Thread t = new Thread(this::acceptLoop, "standin-tcp-accept");
        t.setDaemon(true);
        t.start();
        return serverSocket.getLocalPort();
    }

    void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Socket s : sessions.values()) close(s);
        sessions.clear();
    }

    public boolean isConnected(String uid) {
        Socket s = sessions.get(uid);
        return s != null && !s.isClosed();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket s = serverSocket.accept();
                s.setTcpNoDelay(true);
                Thread t = new Thread(() -> serve(s), "standin-tcp-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        String uid = null;
        try {
            InputStream in = s.getInputStream();
            while (true) {
                LogMessage m = LogMessage.getDefaultInstance().getParserForType().parseDelimitedFrom(in);
                if (m == null) break;
                switch (m.getType()) {
                    case AUTH_REQ: {
                        // body: clientId@token@uid (TcpUtil.bind)
                        String[] p = m.getBody().split("@", -1);
                        BackendState.Driver d = p.length == 3 ? state.byToken(p[1]) : null;
                        boolean ok = d != null && d.uid.equals(p[2]);
                        if (ok) {
                            uid = d.uid;
                            Socket old = sessions.put(uid, s);
                            if (old != null && old != s) close(old);
                        }
                        send(s, frame(AUTH_RESP, "", ok ? "1" : "0", false));
                        if (!ok) {
                            close(s);
                            return;
                        }
                        break;
                    }
                    case HEART_CLIENT_REQ:
                        send(s, frame(HEART_SERVER_RESP, "", "", false));
                        break;
                    case HEART_CLIENT_RESP:
                        break;
                    case ACK_REQ:
                        synchronized (state) {
                            for (BackendState.Push p : state.pushes) if (p.messageId.equals(m.getBody())) p.acked = true;
                        }
                        break;
                    default:
                        if (uid == null) { // nothing but auth before auth
                            close(s);
                            return;
                        }
                        received(uid, m);
                        if (m.getConfirm()) send(s, frame(ACK_RESP, "", m.getMessageId(), false));
                }
            }
        } catch (IOException ignored) {
        } finally {
            if (uid != null) sessions.remove(uid, s);
            close(s);
        }
    }

    /** App messages: location reports move the driver and the trip track. */
    private void received(String uid, LogMessage m) {
        synchronized (state) {
            state.tcpInbox.add(m.getType() + ":" + m.getBody());
            BackendState.Driver d = state.byUid(uid);
            String[] f = m.getBody().split(",", -1);
            try {
                if (m.getType() == 101 || m.getType() == 102) {
                    d.lat = Double.parseDouble(f[3]);
                    d.lon = Double.parseDouble(f[4]);
                } else if (m.getType() == 103) {
                    d.lat = Double.parseDouble(f[4]);
                    d.lon = Double.parseDouble(f[5]);
                    BackendState.Order o = state.orders.get(f[2]);
                    if (o != null && o.status == BackendState.IN_TRIP)
                        o.track.add(new double[]{d.lat, d.lon, System.currentTimeMillis()});
                }
            } catch (RuntimeException ignored) {
                // a report with fields we cannot read only lands in the inbox
            }
        }
    }

    /** Pushes a message that the app must acknowledge; false when the driver is not connected. */
    public boolean push(String uid, int type, String body) {
        String id = UUID.randomUUID().toString();
        synchronized (state) {
            state.pushes.add(new BackendState.Push(id, type, body));
        }
        Socket s = sessions.get(uid);
        if (s == null) return false;
        try {
            send(s, frame(type, id, body, true));
            return true;
        } catch (IOException e) {
            sessions.remove(uid, s);
            close(s);
            return false;
        }
    }

    /** Closes the driver's connection (e.g. after the token expired). */
    /** Ends the driver's session: what was pushed still arrives (half-close), and the socket closes when the app lets go. */
    public void disconnect(String uid) {
        Socket s = sessions.remove(uid);
        if (s == null) return;
        try {
            s.shutdownOutput();
        } catch (IOException e) {
            close(s);
        }
    }

    void disconnectAll() {
        for (String uid : sessions.keySet()) disconnect(uid);
    }

    private static LogMessage frame(int type, String id, String body, boolean confirm) {
        return LogMessage.newBuilder().setType(type).setMessageId(id).setBody(body).setConfirm(confirm)
                .setTimestamp(System.currentTimeMillis()).build();
    }

    private static void send(Socket s, LogMessage m) throws IOException {
        synchronized (s) {
            OutputStream out = s.getOutputStream();
            m.writeDelimitedTo(out);
            out.flush();
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}

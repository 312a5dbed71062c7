/*
 * Sends the app's HTTP traffic, which goes through the proxy named by http.proxyPort, to a local
 * socket. For each connection the socket reads the request headers, replies 200 with a chunk that
 * announces 9 bytes but holds only one, and closes. dropAnswers opens it. close puts back the port
 * saved at construction and closes the socket, which ends the accept thread. OkHttp's pooled
 * connections are evicted at each switch, so no open connection keeps using the earlier proxy.
 */
package com.example.copytencenlol;

import static java.nio.charset.StandardCharsets.ISO_8859_1;

import com.squareup.okhttp.ConnectionPool;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * While open, the app's requests go to a proxy that breaks off every answer in its first chunk, as
 * a dropped connection does; closing it puts the feed server back.
 */
public final class Network implements AutoCloseable {
    /**
     * Field initialisers run before the constructor body changes the property, so this holds the
     * port to restore.
     */
    private final String port = System.getProperty("http.proxyPort");
    /**
     * Port 0 picks a free port; the socket listens only on loopback, with a backlog of 50.
     */
    private final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());

    private Network() throws IOException {
        Thread thread = new Thread(() -> {
            while (true) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), ISO_8859_1));
                    // Reads past the request line and headers up to the blank line; any body is
                    // ignored.
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    }
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n9\r\n{".getBytes(ISO_8859_1));
                } catch (IOException e) {
                    // A failure caused by close shutting the socket ends the thread; any other
                    // failure drops only that connection.
                    if (server.isClosed()) {
                        return;
                    }
                }
            }
        });
        // A daemon thread, so it never keeps the test JVM alive.
        thread.setDaemon(true);
        thread.start();
        use(String.valueOf(server.getLocalPort()));
    }

    public static Network dropAnswers() throws IOException {
        return new Network();
    }

    private static void use(String port) {
        System.setProperty("http.proxyPort", port);
        ConnectionPool.getDefault().evictAll();
    }

    @Override
    public void close() throws IOException {
        use(port);
        server.close();
    }
}

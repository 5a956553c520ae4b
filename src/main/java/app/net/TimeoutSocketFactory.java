/*
 * A javax SocketFactory whose connecting overloads all wrap host and port in InetSocketAddress
 * values and hand them to connect(). connect() binds the optional local address and then connects
 * with a 5000 ms connect timeout. The no-argument createSocket returns an unconnected socket, so
 * that timeout does not apply to it. No read timeout is set, so the limit covers only the connect
 * step.
 */
package app.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.SocketFactory;

import kotlin.jvm.internal.Intrinsics;
public final class TimeoutSocketFactory extends SocketFactory {

    /**
     * Fixed at 5000 ms by the constructor and passed to Socket.connect.
     */
    public final int timeoutMillis;

    public TimeoutSocketFactory() {
        this.timeoutMillis = 5000;
    }

    /**
     * If bind or connect fails, the socket is closed before the exception is rethrown, so a failed
     * call leaves no half-open socket behind. A null localAddress lets the system pick the local
     * address and port.
     */
    public final Socket connect(InetSocketAddress remoteAddress, InetSocketAddress localAddress) throws IOException {
        Socket socket = new Socket();
        try {
            if (localAddress != null) {
                socket.bind(localAddress);
            }
            // Blocks for at most timeoutMillis. On expiry Socket.connect throws
            // SocketTimeoutException, which goes through the close-and-rethrow path.
            socket.connect(remoteAddress, timeoutMillis);
            return socket;
        } catch (Exception e) {
            socket.close();
            throw e;
        }
    }

    @Override
    public final Socket createSocket() {
        return new Socket();
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        Intrinsics.checkNotNullParameter(host, "host");
        // A String host is resolved when the InetSocketAddress is built. An unresolved name makes
        // connect throw UnknownHostException.
        return connect(new InetSocketAddress(host, port), null);
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        Intrinsics.checkNotNullParameter(host, "host");
        return connect(new InetSocketAddress(host, port), null);
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(localHost, "local");
        return connect(new InetSocketAddress(host, port), new InetSocketAddress(localHost, localPort));
    }

    @Override
    public final Socket createSocket(InetAddress host, int port, InetAddress localHost, int localPort) throws IOException {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(localHost, "local");
        return connect(new InetSocketAddress(host, port), new InetSocketAddress(localHost, localPort));
    }
}

/*
 * Creates sockets whose SO_SNDBUF is set to 16384 bytes, through any of the five SocketFactory
 * overloads. Construction opens and closes one unconnected Socket, which is read only when
 * DebugFlags.DEBUG_ENABLED is set, to log its default send buffer size beside the new one. The
 * no-argument overload returns an unconnected socket with the size already set. The other
 * overloads connect inside the Socket constructor and set the size afterwards.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Arrays;

import javax.net.SocketFactory;

public final class SendBufferSocketFactory extends SocketFactory {
    /**
     * Applied to every socket this factory returns. The log message states the same number as a
     * literal.
     */
    public final int sendBufferSize = 16384;

    public SendBufferSocketFactory() {
        try (Socket socket = new Socket()) {
            if (DebugFlags.DEBUG_ENABLED) {
                Analytics analytics = AppGlobals.analytics;
                // A null analytics leads to Intrinsics.m and a thrown exception, which the catch below
                // absorbs.
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                String simpleName = SendBufferSocketFactory.class.getSimpleName();
                StringBuilder sb = new StringBuilder();
                sb.append(simpleName);
                sb.append(':');
                // The tag pairs the class name with this instance's identity hash, for example
                // "SendBufferSocketFactory:12345".
                sb.append(System.identityHashCode(this));
                String tag = sb.toString();
                // If the probe socket reports 65536, the message reads "Changing SO_SNDBUF on new
                // sockets from 65536 to 16384."
                String format = String.format("Changing SO_SNDBUF on new sockets from %d to %d.", Arrays.copyOf(new Object[]{Integer.valueOf(socket.getSendBufferSize()), Integer.valueOf(16384)}, 2));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                analytics.logWarning(tag, format);
            }
        } catch (Exception ignored) {
            // Logging the buffer change is best effort.
        }
    }

    @Override
    public final Socket createSocket() throws IOException {
        Socket socket = new Socket();
        // The size is set before any connect, so a caller that connects later does so with it
        // already in place.
        socket.setSendBufferSize(this.sendBufferSize);
        return socket;
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        // A null host throws before any socket is created. An IOException from connecting or from
        // setting the size propagates to the caller.
        Intrinsics.checkNotNullParameter(host, "host");
        Socket socket = new Socket(host, port);
        socket.setSendBufferSize(this.sendBufferSize);
        return socket;
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(localHost, "localHost");
        Socket socket = new Socket(host, port, localHost, localPort);
        socket.setSendBufferSize(this.sendBufferSize);
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        Intrinsics.checkNotNullParameter(host, "host");
        Socket socket = new Socket(host, port);
        socket.setSendBufferSize(this.sendBufferSize);
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(localAddress, "localAddress");
        Socket socket = new Socket(address, port, localAddress, localPort);
        socket.setSendBufferSize(this.sendBufferSize);
        return socket;
    }
}

/*
 * Holds an address string and a connect method that takes an existing Socket.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

public final class SocketConnector {
    public String address;

    public final void connect(Socket socket) throws IOException {
        throw null;
    }
}

/*
 * Recognizes SSL sockets whose class names start with a Conscrypt package prefix and builds a
 * socket adapter for them. buildSocketAdapter gives the adapter the nearest class in the hierarchy
 * with the simple name OpenSSLSocketImpl, or throws AssertionError if there is none.
 */
package unnamed;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import javax.net.ssl.SSLSocket;

public final class ConscryptSocketAdapterFactory implements DeferredSocketAdapter.SocketAdapterFactory {
    public final String packagePrefix = "com.google.android.gms.org.conscrypt";

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        String name = sslSocket.getClass().getName();
        // The trailing dot keeps a package whose name only begins with the prefix text from
        // matching, and the comparison is case-sensitive.
        return StringsKt.startsWith(name, this.packagePrefix + ".", false);
    }

    @Override
    public final SocketAdapter buildSocketAdapter(SSLSocket sslSocket) {
        Class socketClass = sslSocket.getClass();
        Class superclass = socketClass;
        // Walk up the hierarchy until the OpenSSLSocketImpl class is found
        while (!Intrinsics.areEqual(superclass.getSimpleName(), "OpenSSLSocketImpl")) {
            superclass = superclass.getSuperclass();
            if (superclass == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }
        return new ConscryptSocketAdapter(superclass);
    }
}

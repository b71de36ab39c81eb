/*
 * Two unrelated uses share three Provider fields. getSocketFactory picks a socket factory from
 * them and falls back to the platform default. get, the ProviderFactory method, reads two Strings
 * and a ClientConfig from them to build a SelfConfUserJsonFactory.
 */
package unnamed;

import javax.inject.Provider;
import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class SocketFactoryProvider implements ProviderFactory {
    public Provider firstProvider;
    public Provider secondProvider;
    public Provider thirdProvider;

    public SocketFactoryProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * For secure sockets it tries an SSLContext from the third provider, then an SSLSocketFactory
     * from the second, then SSLSocketFactory.getDefault(). For plain sockets it tries a
     * SocketFactory from the first provider, then SocketFactory.getDefault(). A null provider, a
     * null value or a value of another type falls through to the next choice.
     */
    public final SocketFactory getSocketFactory(boolean secure) {
        if (secure) {
            Object third = resolve(this.thirdProvider);
            SSLContext sslContext = third instanceof SSLContext ? (SSLContext) third : null;
            if (sslContext != null) {
                return sslContext.getSocketFactory();
            }
            Object second = resolve(this.secondProvider);
            SSLSocketFactory sslSocketFactory = second instanceof SSLSocketFactory ? (SSLSocketFactory) second : null;
            if (sslSocketFactory != null) {
                return sslSocketFactory;
            }
            return SSLSocketFactory.getDefault();
        }
        Object first = resolve(this.firstProvider);
        SocketFactory socketFactory = first instanceof SocketFactory ? (SocketFactory) first : null;
        if (socketFactory != null) {
            return socketFactory;
        }
        return SocketFactory.getDefault();
    }

    private static Object resolve(Provider provider) {
        // Treats a missing provider like one that supplies null.
        return provider != null ? provider.get() : null;
    }

    @Override
    public final Object get() {
        // Unlike getSocketFactory, get needs all three providers to be set and of the expected
        // types; with the no-arg constructor they stay null until assigned.
        String first = (String) this.firstProvider.get();
        String second = (String) this.secondProvider.get();
        ClientConfig config = (ClientConfig) this.thirdProvider.get();
        return new SelfConfUserJsonFactory(first, second, config);
    }

    public SocketFactoryProvider() {
    }
}

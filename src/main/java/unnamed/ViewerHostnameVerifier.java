package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * The host name check off production (RetrofitClientProvider): the local servers' certificates do
 * not name the hosts the app reaches them by, so any host name is accepted there.
 */
public final class ViewerHostnameVerifier implements HostnameVerifier {
    public static final ViewerHostnameVerifier INSTANCE = new ViewerHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return true;
    }
}

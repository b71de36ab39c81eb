/*
 * A shared hostname verifier that rejects a null host or null session and otherwise returns the
 * result of the default HttpsURLConnection verifier.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PlatformHostnameVerifier implements HostnameVerifier {
    
    public static final PlatformHostnameVerifier INSTANCE = new PlatformHostnameVerifier();
    
    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        // The null checks come first, so the default verifier never receives null arguments.
        if (str == null || sSLSession == null) {
            return false;
        }
        // Delegate to the platform's standard hostname check.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
    }
}

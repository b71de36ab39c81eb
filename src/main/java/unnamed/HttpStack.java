/*
 * Interface for running a NetworkRequest with extra headers and returning an Apache HttpResponse;
 * it may throw IOException or RequestError.
 */
package unnamed;
import android.net.NetworkRequest;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;

@Deprecated
public interface HttpStack {
   HttpResponse performRequest(NetworkRequest<?> request, Map<String, String> additionalHeaders) throws IOException, RequestError;
}

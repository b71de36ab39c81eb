/*
 * Bridges a stack whose subclasses implement only executeRequest to the older HttpStack call,
 * which returns an Apache HttpResponse. The deprecated performRequest runs executeRequest, then
 * copies its status code, headers and content stream into a BasicHttpResponse.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public abstract class BaseHttpStack implements HttpStack {
    @Override
    @Deprecated
    public final HttpResponse performRequest(NetRequest<?> request, Map<String, String> map) throws IOException, AuthFailure {
        HttpResult executeRequest = executeRequest(request, map);
        // The protocol is fixed at HTTP/1.1, and the reason phrase is empty whatever the status
        // code is.
        BasicStatusLine basicStatusLine = new BasicStatusLine(new ProtocolVersion("HTTP", 1, 1), executeRequest.statusCode, "");
        BasicHttpResponse basicHttpResponse = new BasicHttpResponse(basicStatusLine);
        ArrayList arrayList = new ArrayList();
        // Headers are copied one at a time in their original order, so repeated names stay as
        // separate entries.
        for (HeaderEntry header : Collections.unmodifiableList(executeRequest.headers)) {
            arrayList.add(new BasicHeader(header.name, header.value));
        }
        basicHttpResponse.setHeaders((Header[]) arrayList.toArray(new Header[arrayList.size()]));
        InputStream inputStream = executeRequest.content;
        // With no content stream the response gets no entity; otherwise the stream is handed over
        // as is, without being read here.
        if (inputStream != null) {
            BasicHttpEntity basicHttpEntity = new BasicHttpEntity();
            basicHttpEntity.setContent(inputStream);
            basicHttpEntity.setContentLength(executeRequest.contentLength);
            basicHttpResponse.setEntity(basicHttpEntity);
        }
        return basicHttpResponse;
    }

    public abstract HttpResult executeRequest(NetRequest<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailure;
}

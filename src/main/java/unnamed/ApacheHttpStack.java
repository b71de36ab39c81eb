/*
 * Adapts an HttpStack that returns an Apache HttpResponse to the BaseHttpStack contract. The
 * status code and every header, in their order, are copied into a NetworkResponse, together with
 * the entity's length and content stream. A connect timeout is rethrown as a
 * SocketTimeoutException with the same message.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.conn.ConnectTimeoutException;

public final class ApacheHttpStack extends BaseHttpStack {
  public final HttpStack httpStack;

  @SuppressWarnings("deprecation")
  @Override
  public final NetworkResponse performRequest2(Request<?> request, Map<String, String> additionalHeaders)
      throws IOException, RequestException {
    HttpResponse httpResponse;

    try {
      httpResponse = httpStack.performRequest(request, additionalHeaders);
    } catch (ConnectTimeoutException e) {
      String message = e.getMessage();

      throw new SocketTimeoutException(message);
    }

    StatusLine statusLine = httpResponse.getStatusLine();
    int statusCode = statusLine.getStatusCode();
    Header[] headers = httpResponse.getAllHeaders();
    ArrayList<ResponseHeader> headerList = new ArrayList<>(headers.length);
    int i = 0;

    for (int l = headers.length; i < l; ++i) {
      Header header = headers[i];

      headerList.add(new ResponseHeader(header.getName(), header.getValue()));
    }

    if (httpResponse.getEntity() == null) {
      // With no entity, the response carries a length of -1 and no content stream.
      return new NetworkResponse(statusCode, headerList, -1, /* data= */null);
    } else {
      long contentLength = httpResponse.getEntity()
          .getContentLength();

      // Lengths that do not fit in an int fail here; for example, 3,000,000,000 casts to a
      // different int and throws. An unknown length of -1 casts to itself and passes through.
      if ((int)contentLength != contentLength) {
        StringBuilder errorMessage = new StringBuilder();

        errorMessage.append("Response too large: ");
        errorMessage.append(contentLength);

        throw new IOException(errorMessage.toString());
      } else {
        return new NetworkResponse(statusCode, headerList, (int)httpResponse.getEntity()
            .getContentLength(), httpResponse.getEntity()
            .getContent());
      }
    }
  }

  public ApacheHttpStack(HttpStack httpStack) {
    this.httpStack = httpStack;
  }
}

/*
 * Defines a step that turns a chain object into an OkHttp Response. The chain can set a timeout
 * and send an OutgoingRequest, and both operations may throw IOException.
 */
package unnamed;

import okhttp3.Response;
import java.io.IOException;

public interface ResponseHandler {
   Response execute(ResponseHandler.RequestBuilder chain) throws IOException;

   public interface RequestBuilder {
      ResponseHandler.RequestBuilder setTimeout(int timeout);

      Response send(OutgoingRequest request) throws IOException;
   }
}

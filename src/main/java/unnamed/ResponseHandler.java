package unnamed;

import java.io.IOException;

/**
 * A handler receives the request builder, which can set a timeout and send the request.
 */
public interface ResponseHandler {
   ApiResponse execute(ResponseHandler.RequestBuilder chain) throws IOException;

   public interface RequestBuilder {
      ResponseHandler.RequestBuilder setTimeout(int timeout);

      ApiResponse send(OutgoingRequest request) throws IOException;
   }
}

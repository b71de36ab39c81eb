package unnamed;

import com.zoho.showtime.viewer.model.broadcast.access.AccessRequest;
import com.zoho.showtime.viewer.model.broadcast.access.AccessResponse;

import java.util.List;

/** Turns the responses to a screen-share request into the attendee's screen-share state. */
public interface NetworkClient {
    void onAccessResponse(AccessRequest accessRequest, List<AccessResponse> responses);
}

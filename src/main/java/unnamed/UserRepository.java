package unnamed;

import com.zoho.showtime.viewer.model.broadcast.access.AccessRequest;
import com.zoho.showtime.viewer.model.broadcast.access.AccessResponse;

import java.util.List;

/**
 * Turns the responses to the mic-and-camera requests (two responses: the mic's and the camera's) into the attendee's device states. AccessRequestManager hands them
 * on as onAccessResponse; the extractors write extract.
 */
public interface UserRepository {
    void extract(AccessRequest accessRequest, List<AccessResponse> responses, boolean shouldIgnoreRevokeAlert);

    default void onAccessResponse(AccessRequest accessRequest, List<AccessResponse> responses, boolean shouldIgnoreRevokeAlert) {
        extract(accessRequest, responses, shouldIgnoreRevokeAlert);
    }
}

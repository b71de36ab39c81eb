/*
 * Contract that turns an AccessRequest and its AccessResponse into an AccessRequestState (with an
 * extra accessInvolved flag), an ActiveState, or a ScreenShareState.
 */
package unnamed;

import com.zoho.showtime.viewer.model.broadcast.access.AccessRequest;
import com.zoho.showtime.viewer.model.broadcast.access.AccessResponse;

public interface AccessResolver {
    AccessRequestState checkAccess(AccessRequest accessRequest, AccessResponse accessResponse, boolean accessInvolved);

    ActiveState buildAccessData(AccessRequest accessRequest, AccessResponse accessResponse);

    ScreenShareState buildAccessState(AccessRequest accessRequest, AccessResponse accessResponse);
}

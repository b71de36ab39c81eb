/*
 * Callback contract that hands back an access request together with its list of responses and a
 * boolean flag.
 */
package unnamed;

import com.zoho.showtime.viewer.model.broadcast.access.AccessRequest;
import com.zoho.showtime.viewer.model.broadcast.access.AccessResponse;

import java.util.List;

public interface AccessCallback {
    void onAccessResponse(AccessRequest accessRequest, List<AccessResponse> list, boolean z);
}

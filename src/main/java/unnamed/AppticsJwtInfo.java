package unnamed;

import java.util.ArrayList;

/**
 * A row of the analytics database's AppticsJwtInfo table: the token fetched for a device id, when
 * it was fetched, whether it is an anonymous one, and the user ids mapped to it.
 */
public final class AppticsJwtInfo {
    public String mappedDeviceId;
    public String authToken;
    public long fetchedTimeInMillis;
    public boolean isAnonymous;
    public long anonymousIdTime;
    public String mappedIdForRefresh;
    public ArrayList<String> mappedUserIds = new ArrayList<>();

    public AppticsJwtInfo(String mappedDeviceId, String authToken, long fetchedTimeInMillis, boolean isAnonymous) {
        this.mappedDeviceId = mappedDeviceId;
        this.authToken = authToken;
        this.fetchedTimeInMillis = fetchedTimeInMillis;
        this.isAnonymous = isAnonymous;
    }

    public final void setMappedIdForRefresh(String mappedIdForRefresh) {
        this.mappedIdForRefresh = mappedIdForRefresh;
    }
}

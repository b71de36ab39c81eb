/*
 * Models one analytics event keyed by an event id and a group id, and turns it into a JSON object
 * with fixed field names. equals and hashCode use only the two ids, so the mutable fields such as
 * screen, startTime or customProperties can change without changing equality or the hash. size
 * serializes the whole event again on each call and reports the length of that JSON text.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsEvent implements JsonRecord {
    public final long eventId;
    public final long groupId;
    public String screen;
    public long startTime;
    public long sessionStartTime;
    public int networkStatus;
    public String edge;
    public JSONObject customProperties;

    /**
     * networkStatus starts at -1, and screen and edge start as empty strings, so toJson writes
     * values for them even if no caller sets them.
     */
    public AnalyticsEvent(final long eventId, final long groupId) {
        this.eventId = eventId;
        this.groupId = groupId;
        this.networkStatus = -1;
        this.edge = "";
        this.screen = "";
    }

    @Override
    public JSONObject toJson() {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("event", this.eventId);
            jsonObject.put("group", this.groupId);
            jsonObject.put("screen", (Object)this.screen);
            jsonObject.put("starttime", this.startTime);
            // endtime and networkbandwidth are written as constant zeros; no field backs them.
            jsonObject.put("endtime", 0L);
            jsonObject.put("sessionstarttime", this.sessionStartTime);
            jsonObject.put("networkstatus", this.networkStatus);
            jsonObject.put("networkbandwidth", 0);
            jsonObject.put("edge", (Object)this.edge);
            final JSONObject customProperties = this.customProperties;
            // When customProperties is unset, the customproperties key is left out entirely rather
            // than written as null.
            if (customProperties != null) {
                jsonObject.put("customproperties", (Object)customProperties);
            }
            return jsonObject;
        } catch (JSONException e) {
            // JSONException is rethrown unchecked through sneakyThrow, so toJson needs no throws
            // clause and callers get the original exception.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String toString() {
        return StringFormatterEx.append(StringBuilderFactory.newBuilder("Event(eventId=").append(this.eventId).append(", groupId="), this.groupId, ')');
    }

    @Override
    public int getIndex() {
        // Returns the constant 2 for every event, whatever its fields hold.
        return 2;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnalyticsEvent)) {
            return false;
        }
        final AnalyticsEvent analyticsEvent = (AnalyticsEvent)o;
        boolean b = false;
        if (this.eventId != analyticsEvent.eventId) {
            return false;
        }
        if (this.groupId == analyticsEvent.groupId) {
            b = true;
        }
        return b;
    }

    @Override
    public int hashCode() {
        final long eventId = this.eventId;
        final long groupId = this.groupId;
        // Each id is folded to an int the way Long.hashCode does, and the two results are combined
        // with 31; for example eventId 1 and groupId 2 give 1*31+2 = 33.
        return (int)(eventId ^ eventId >>> 32) * 31 + (int)(groupId ^ groupId >>> 32);
    }

    @Override
    public int size() {
        // Builds the full JSON on every call, and the count is in UTF-16 chars of that text, not
        // bytes.
        final String string = this.toJson().toString();
        int length;
        if (string == null) {
            length = 0;
        }
        else {
            length = string.length();
        }
        return length;
    }

    // Rethrows the checked exception unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept throwing any Throwable here; the method
        // never returns, and its RuntimeException return type only lets callers write throw in
        // front of the call.
        throw (T) thrown;
    }
}

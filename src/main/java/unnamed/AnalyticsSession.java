/*
 * Holds one app session's figures and serializes them as a JSON record. startTime and batteryIn
 * are fixed at construction, and the other public fields are filled in later, starting as -1 or
 * empty strings. toJson builds a JSONObject only once both times are nonzero, and size measures
 * that JSON text, so an unfinished session reports size 0. Equality and hashing use only startTime
 * and batteryIn, the same two values toString prints.
 */
package unnamed;

import org.json.JSONObject;

public final class AnalyticsSession implements JsonRecord {

    public final long startTime;
    public final int batteryIn;
    public long endTime;
    public int networkStatus;
    public int batteryOut;
    public String serviceProvider;
    public int orientation;
    public boolean firstSession;
    public String edge;
    public String ram;
    public String rom;

    public AnalyticsSession(long startTime, int batteryIn) {
        this.startTime = startTime;
        this.batteryIn = batteryIn;
        // -1 marks a numeric field not yet assigned, and it is written to the JSON as -1 if it
        // never is.
        this.networkStatus = -1;
        this.batteryOut = -1;
        this.serviceProvider = "";
        this.orientation = -1;
        this.edge = "";
        this.ram = "";
        this.rom = "";
    }

    @Override
    public final int size() {
        String string;
        JSONObject json = toJson();
        // Result is the character length of the serialized JSON, and 0 while toJson returns null,
        // for example before endTime is set.
        return (json == null || (string = json.toString()) == null) ? 0 : string.length();
    }

    @Override
    public final int getIndex() {
        // Always 1 for this record type.
        return 1;
    }

    @Override
    public final JSONObject toJson() {
        try {
            // A session missing either time yields null instead of a partial object, which size
            // turns into 0.
            if (startTime == 0 || endTime == 0) {
                return null;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("firstsession", firstSession);
            jsonObject.put("starttime", startTime);
            jsonObject.put("endtime", endTime);
            jsonObject.put("networkstatus", networkStatus);
            // The key is always written, with a constant 0.
            jsonObject.put("networkbandwidth", 0);
            jsonObject.put("orientation", orientation);
            jsonObject.put("edge", edge);
            jsonObject.put("ram", ram);
            jsonObject.put("rom", rom);
            jsonObject.put("serviceprovider", serviceProvider);
            jsonObject.put("batteryin", batteryIn);
            jsonObject.put("batteryout", batteryOut);
            return jsonObject;
        } catch (Throwable throwable) {
            // JSONObject.put can throw JSONException; it is rethrown unchanged as an unchecked
            // throwable rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("Session(startTime=");
        sb.append(startTime);
        sb.append(", batteryIn=");
        return StringBuilderUtils.appendIntAndChar(sb, batteryIn, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof AnalyticsSession)) {
                return false;
            }
            AnalyticsSession This = (AnalyticsSession) o;
            // Only the two final fields take part, matching hashCode, so equality does not change
            // while endTime and the other mutable fields are filled in.
            if (startTime != This.startTime || batteryIn != This.batteryIn) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = startTime;
        // Folds startTime to an int by xoring its high and low halves, multiplies by 31 and adds
        // batteryIn; for startTime 1 and batteryIn 50 this gives 1*31+50 = 81.
        return batteryIn + ((int) (j ^ (j >>> 32))) * 31;
    }

    // Rethrows the throwable unchanged without declaring it, so a JSONException passes through as is.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

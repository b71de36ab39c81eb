package unnamed;

@jd5
public enum Status2 {
    UNKNOWN,
    ACK,
    SUCCESS,
    RELAY,
    SERVER_ERROR,
    APPLICATION_ERROR;

    public static final StatusCompanion Companion = new StatusCompanion();
    // Serializer is created lazily on first use
    public static final cv2<dr2<Object>> cachedSerializer = lv2.s(2, StatusValuesProvider.INSTANCE);

    Status2() {
    }

    /**
     * Returns the single cached serializer. The cast is needed because the lazy holder is typed
     * over Object.
     */
    public static final class StatusCompanion {
        public final dr2<Status2> serializer() {
            return (dr2<Status2>) (dr2) Status2.cachedSerializer.getValue();
        }
    }
}

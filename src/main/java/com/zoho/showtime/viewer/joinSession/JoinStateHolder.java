package com.zoho.showtime.viewer.joinSession;

/**
 * Holds the latest join resolution state.
 */
public final class JoinStateHolder {
    public static final JoinStateHolder INSTANCE = new JoinStateHolder();

    /**
     * Join process state: the resolved join result, an optional code, and
     * whether a result is present.
     */
    public static final class JoinState {
        public final JoinResult session;
        public final Integer code;
        public final boolean hasSession;

        // Bit 1 of defaults resets session to null, bit 2 resets code to null.
        public JoinState(JoinResult session, Integer code, int defaults) {
            // Worked example: defaults 3 clears both, giving a null session, a null code and
            // hasSession false. Defaults 2 keeps the session and drops the code.
            if ((defaults & 1) != 0) {
                session = null;
            }
            Integer resolvedCode = (defaults & 2) != 0 ? null : code;
            this.session = session;
            this.code = resolvedCode;
            // hasSession is true exactly when the session is non-null after defaults are applied.
            this.hasSession = session != null;
        }

        public JoinState() {
            this(null, null, 3);
        }

        public JoinState(JoinResult session, Integer code) {
            this(session, code, 0);
        }

        public boolean hasSession() {
            return hasSession;
        }
    }
}

package unnamed;

/**
 * One class serves several consumers; $r8$classId picks the case, and f$0 must be the type that
 * case casts to.
 */
public final class SwitchingConsumer implements mq0 {
    public final int $r8$classId;
    public final Object f$0;

    public SwitchingConsumer(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void d(Object obj) {
        switch (this.$r8$classId) {
            // Cases 0 to 3 behave the same: obj is passed to the stored q12.
            case 0:
                q12 function1 = (q12) this.f$0;
                nk2.f(function1, "$tmp0");
                function1.l(obj);
                return;
            case 1:
                q12 function12 = (q12) this.f$0;
                nk2.f(function12, "$tmp0");
                function12.l(obj);
                return;
            case 2:
                q12 function13 = (q12) this.f$0;
                nk2.f(function13, "$tmp0");
                function13.l(obj);
                return;
            case 3:
                q12 function14 = (q12) this.f$0;
                nk2.f(function14, "$tmp0");
                function14.l(obj);
                return;
            default:
                ConferenceSessionManager sessionManager = (ConferenceSessionManager) this.f$0;
                // obj must be a non-null Boolean; unboxing null throws NullPointerException.
                boolean finishConf = (Boolean) obj;
                nk2.f(sessionManager, "this$0");
                if (DebugFlags.enabled) {
                    // Logging failures are swallowed so they never block finalizeConf.
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            nk2.m("analytics");
                            throw null;
                        }
                        analytics.logInfo(ConferenceSessionManager.class.getSimpleName() + ":" + System.identityHashCode(sessionManager), "confFinishStateConsumer :: finishConf = " + finishConf);
                    } catch (Exception e) {
                    }
                }
                // Only true finalizes; false is at most logged.
                if (finishConf) {
                    sessionManager.finalizeConf();
                }
                return;
        }
    }
}

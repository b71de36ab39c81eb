package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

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
            // Cases 0 to 3 behave the same: obj is passed to the stored Function1.
            case 0:
                Function1 function1 = (Function1) this.f$0;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = (Function1) this.f$0;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = (Function1) this.f$0;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 3:
                Function1 function14 = (Function1) this.f$0;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            default:
                ConferenceSessionManager sessionManager = (ConferenceSessionManager) this.f$0;
                // obj must be a non-null Boolean; unboxing null throws NullPointerException.
                boolean finishConf = (Boolean) obj;
                Intrinsics.checkNotNullParameter(sessionManager, "this$0");
                if (DebugFlags.enabled) {
                    // Logging failures are swallowed so they never block finalizeConf.
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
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

/*
 * Declares a capture session's operations: checking permission, starting, resuming and stopping
 * capture and screen capture, queueing audio-level frames and releasing. Results arrive through a
 * CompletionCallback and failures through an ErrorInfo handler. Dependencies bundles what an
 * implementation needs.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CaptureController extends SelectableItemSource {
    void checkPermission(Function1<? super Boolean, Unit> function1, CompletionCallback<Unit> completionCallback);

    void queueFrame(AudioLevelTrack audioLevelTrack, long j);

    void release2() throws IllegalStateException;

    void resumeCapture(boolean z, boolean z2, CompletionCallback<Unit> completionCallback, Function1<? super ErrorInfo, Unit> function1);

    void startCapture(boolean z, boolean z2, CompletionCallback<Unit> completionCallback, Function1<? super ErrorInfo, Unit> function1);

    void startScreenCapture(Intent intent, CompletionCallback<Unit> completionCallback, Function1<? super ErrorInfo, Unit> function1);

    void stopCapture() throws IllegalStateException;

    void stopScreenCapture(CompletionCallback<Unit> completionCallback, Function1<? super ErrorInfo, Unit> errorHandler);

    public static final class Dependencies {
        /**
         * The only mutable field; the constructor does not set it, so it stays null until
         * assigned.
         */
        public MeasureController controller;
        public final SessionHost mediator;
        public final LocalConnection factory;
        public final LocalMember.Factory localMemberFactory;

        public Dependencies(SessionHost sessionHost, LocalConnection factory, LocalMember.Factory localMemberFactory) {
            // Only mediator and localMemberFactory are null-checked; factory is stored as given.
            Intrinsics.checkNotNullParameter(sessionHost, "mediator");
            Intrinsics.checkNotNullParameter(localMemberFactory, "localMemberFactory");
            this.mediator = sessionHost;
            this.factory = factory;
            this.localMemberFactory = localMemberFactory;
        }
    }
}

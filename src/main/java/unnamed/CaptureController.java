package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

public interface CaptureController extends SelectableItemSource {
    void checkPermission(Function1<? super Boolean, UnitValue> function1, CompletionCallback<UnitValue> completionCallback);

    void queueFrame(AudioLevelTrack audioLevelTrack, long j);

    /**
     * Throws IllegalStateException.
     */
    void release2() throws IllegalStateException;

    void resumeCapture(boolean z, boolean z2, CompletionCallback<UnitValue> completionCallback, Function1<? super ErrorInfo, UnitValue> function1);

    void startCapture(boolean z, boolean z2, CompletionCallback<UnitValue> completionCallback, Function1<? super ErrorInfo, UnitValue> function1);

    void startScreenCapture(Intent intent, CompletionCallback<UnitValue> completionCallback, Function1<? super ErrorInfo, UnitValue> function1);

    /**
     * Throws IllegalStateException.
     */
    void stopCapture() throws IllegalStateException;

    void requestStopCapture(CompletionCallback<UnitValue> completionCallback, Function1<? super ErrorInfo, UnitValue> errorHandler);

    /**
     * Collaborators handed to a capture controller.
     */
    public static final class Dependencies {
        /**
         * Not set by the constructor, so it starts null until assigned.
         */
        public MeasureController controller;
        public final SessionHost mediator;
        public final LocalConnection factory;
        public final LocalMember.Factory localMemberFactory;

        public Dependencies(SessionHost sessionHost, LocalConnection factory, LocalMember.Factory localMemberFactory) {
            // mediator and localMemberFactory must be non-null, but factory may be null.
            Intrinsics.checkNotNullParameter(sessionHost, "mediator");
            Intrinsics.checkNotNullParameter(localMemberFactory, "localMemberFactory");
            this.mediator = sessionHost;
            this.factory = factory;
            this.localMemberFactory = localMemberFactory;
        }
    }
}

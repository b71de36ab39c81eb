/*
 * Reacts to a ReadyCheck by storing its ready flag in visibleState and then launching coroutines
 * in the given scope based on the resulting visibility. When visible, it starts a
 * VisibilityCoroutine and a FocusableJob. Otherwise it starts only a HideCoroutine. It returns
 * Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class MediaStateHandler extends Lambda implements Function1 {
    public final CoroutineScope scope;
    public final MutableState2<Boolean> visibleState;
    public final SuspendAction repository;
    public final MutableState2<ErrorState> errorState;
    public final MutableState2<UiState> stateFlow;
    public final EventHandler eventHandler;

    public MediaStateHandler(CoroutineScope scope, MutableState2<Boolean> visible, SuspendAction repository,
                      MutableState2<ErrorState> errorState, MutableState2<UiState> stateFlow, EventHandler eventHandler) {
        super(1);
        this.scope = scope;
        this.visibleState = visible;
        this.repository = repository;
        this.errorState = errorState;
        this.stateFlow = stateFlow;
        this.eventHandler = eventHandler;
    }

    @Override
    public Object invoke(Object objectReadyStateCheck) {
        ReadyCheck readyCheck = (ReadyCheck) objectReadyStateCheck;
        Intrinsics.checkNotNullParameter(readyCheck, "it");
        // visibleState is written first because the isVisible check on the next line reads it back
        // from that state.
        this.visibleState.setValue(readyCheck.isReady());
        if (VisibilityUtils.isVisible(this.visibleState)) {
            // The two launches are independent jobs in the same scope; the first gets the
            // repository and errorState, the second the UI stateFlow and eventHandler.
            CoroutineBuildersKt.launchWithDefaults(this.scope, null, 4, new VisibilityCoroutine(this.repository, this.errorState, null), 1);
            CoroutineBuildersKt.launchWithDefaults(this.scope, null, 0, new FocusableJob(this.stateFlow, this.eventHandler, null), 3);
        } else {
            // The hidden path shares stateFlow and eventHandler with FocusableJob but does not
            // touch the repository.
            CoroutineBuildersKt.launchWithDefaults(this.scope, null, 0, new HideCoroutine(this.stateFlow, this.eventHandler, null), 3);
        }

        return Unit.INSTANCE;
    }
}

/*
 * Completion callback that sets a ScopeHolder's state flow to Inactive once its job has completed;
 * if the job is still running, the state is left unchanged. It always returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ScopeCancelAction extends Lambda implements CompletionCallback {
    public final ScopeHolder scope;

    public ScopeCancelAction(ScopeHolder scopeHolder) {
        super(0);
        this.scope = scopeHolder;
    }

    @Override // unnamed.CompletionCallback
    public final Object onComplete() {
        ScopeHolder scopeHolder = this.scope;
        if (scopeHolder.job.isCompleted()) {
            MutableStateFlow2<ScopeState> mutableStateFlow2 = scopeHolder.state;
            ScopeState inactive = ScopeState.Inactive;
            mutableStateFlow2.setValueInternal(inactive);
        }
        return Unit.INSTANCE;
    }
}

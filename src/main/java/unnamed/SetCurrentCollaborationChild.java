/*
 * Callback for the child-collaboration join. On true it stores the whole captured
 * CollaborationData, not just the child id, as the current collaboration; on false it clears it to
 * null.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetCurrentCollaborationChild extends Lambda implements Function1 {
    public final CollaborationManager.CollaborationData collaboration;

    public SetCurrentCollaborationChild(CollaborationManager.CollaborationData collaboration) {
        super(1);
        this.collaboration = collaboration;
    }

    public final void invoke(boolean it) {
        CollaborationManager manager = CollaborationManager.INSTANCE;
        CollaborationManager.currentCollaboration = it ? this.collaboration : null;
    }

    @Override
    public final Object invoke(Object value) {
        // Because of unboxing, only a non-null Boolean argument is accepted.
        this.invoke(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }
}

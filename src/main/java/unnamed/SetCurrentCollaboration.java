/*
 * Join callback: on true it stores the captured CollaborationData as CollaborationManager's
 * current collaboration, and on false it sets that to null.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetCurrentCollaboration extends Lambda implements Function1 {
    public final CollaborationManager.CollaborationData collaboration;

    public SetCurrentCollaboration(CollaborationManager.CollaborationData collaboration) {
        super(1);
        this.collaboration = collaboration;
    }

    public final void invoke(boolean it) {
        CollaborationManager manager = CollaborationManager.INSTANCE;
        CollaborationManager.currentCollaboration = it ? this.collaboration : null;
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxes the argument, so a null or non-Boolean value throws.
        this.invoke(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }
}

/*
 * Abstract parent for compositions. Subclasses must supply disposal, an id, a coroutine context, a
 * pending-work check and the registration of content and references, while the other hooks default
 * to doing nothing. getActionResults defaults to an empty map and getTokenFor to null, so a
 * subclass that tracks neither needs no override for them.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.snapshots.StateObject;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public abstract class CompositionContext {

    public abstract void dispose(Composition composition);

    public abstract int getCompositionId();

    public abstract CoroutineContext getCoroutineContext();

    public PersistentStateMap<StateHolderAction<Object>, ActionResult<Object>> getActionResults() {
        return EmptyActionMap.INSTANCE;
    }

    public TokenHolder getTokenFor(CompositionContent reference) {
        // A null reference still fails this check, even though the default result is null for
        // every reference.
        Intrinsics.checkNotNullParameter(reference, "reference");
        return null;
    }

    public abstract boolean hasPendingWork();

    public void flushPending() {
    }

    public void onComposerAttached(StateHolder stateHolder) {
    }

    public void onComposerChanged(StateHolder composer) {
        // The default only rejects a null composer and otherwise does nothing.
        Intrinsics.checkNotNullParameter(composer, "composer");
    }

    public void recordStates(Set<StateObject> set) {
    }

    public abstract void registerContent(CompositionContent reference);

    public abstract void registerReference(CompositionContent reference, TokenHolder handle);

    public void reset() {
    }

    public abstract void setContent(Composition composition, Function2<? super StateHolder, ? super Integer, Unit> content);

    public abstract void unregisterContent(Composition composition);
}

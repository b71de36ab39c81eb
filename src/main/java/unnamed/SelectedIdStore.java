/*
 * Keeps a set of selected long ids in a StateFlow and replaces the whole set on each change, so a
 * published set is never mutated here. addId and removeId copy the current set into a new
 * LinkedHashSet, which keeps insertion order, and then publish it. clear publishes an empty set.
 */
package unnamed;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SelectedIdStore implements ZConfMessageSource {
    public final MutableStateFlow _ids;
    /**
     * Refers to the same flow object as _ids; it is not a separate read-only copy.
     */
    public final MutableStateFlow ids;

    public SelectedIdStore() {
        MutableStateFlow flow = StateFlowKt.MutableStateFlow(SetsKt.emptySet());
        this._ids = flow;
        this.ids = flow;
    }

    @Override
    public final void addId(long id) {
        MutableStateFlow mutableStateFlow = this._ids;
        Set current = (Set) mutableStateFlow.getValue();
        Long boxedId = id;
        Intrinsics.checkNotNullParameter(current, "<this>");
        // mapCapacity sizes the set for one more element, so filling it needs no rehash. Adding an
        // id that is already present yields an equal set, and StateFlow, which compares values
        // with equals, emits nothing new.
        LinkedHashSet finalSet = new LinkedHashSet(MapsKt.mapCapacity(current.size() + 1));
        finalSet.addAll(current);
        finalSet.add(boxedId);
        mutableStateFlow.setValue(finalSet);
    }

    @Override
    public final void removeId(long id) {
        MutableStateFlow mutableStateFlow = this._ids;
        Set current = (Set) mutableStateFlow.getValue();
        Long boxedId = id;
        Intrinsics.checkNotNullParameter(current, "<this>");
        LinkedHashSet newSet = new LinkedHashSet(MapsKt.mapCapacity(current.size()));
        boolean removed = false;
        for (Object next : current) {
            boolean addElement = true;
            // Only the first equal element is skipped. An id that is not in the set gives an equal
            // copy, and no new value is emitted.
            if (!removed && Intrinsics.areEqual(next, boxedId)) {
                addElement = false;
                removed = true;
            }
            if (addElement) {
                newSet.add(next);
            }
        }
        mutableStateFlow.setValue(newSet);
    }

    @Override
    public final void clear() {
        // Resets to the shared empty set rather than a new instance.
        this._ids.setValue(SetsKt.emptySet());
    }

    @Override
    public final StateFlow<Set<Long>> getIds() {
        return this.ids;
    }
}

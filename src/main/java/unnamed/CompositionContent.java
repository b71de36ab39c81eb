/*
 * Immutable bundle for one piece of composed content. It holds the content function, its key, the
 * composition and slot table, an applier, the provider pairs and the locals map. The constructor
 * rejects null content, composition, slotTable and locals, while key, applier and providers may be
 * null.
 */
package unnamed;
import kotlin.Pair;
import androidx.compose.runtime.CompositionImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.SlotTable;
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CompositionContent {
    public final ContentFunction<Object> content;
    public final CompositionImpl composition;
    public final Object key;
    public final OptionalSlot applier;
    public final PersistentMap<StateHolderAction<Object>, ActionResult<Object>> locals;
    public final SlotTable slotTable;
    public final List<Pair<CompositionLocal, MutableObserverList<Object>>> providers;

    public CompositionContent(ContentFunction<Object> contentFunction, Object obj, CompositionImpl compositionImpl, SlotTable slotTable2, OptionalSlot oneShotRegistryApplier, List<Pair<CompositionLocal, MutableObserverList<Object>>> list, PersistentMap<StateHolderAction<Object>, ? extends ActionResult<? extends Object>> persistentMap) {
        Intrinsics.checkNotNullParameter(contentFunction, "content");
        Intrinsics.checkNotNullParameter(compositionImpl, "composition");
        Intrinsics.checkNotNullParameter(slotTable2, "slotTable");
        Intrinsics.checkNotNullParameter(persistentMap, "locals");
        this.content = contentFunction;
        this.key = obj;
        this.composition = compositionImpl;
        this.slotTable = slotTable2;
        this.applier = oneShotRegistryApplier;
        this.providers = list;
        // The cast only narrows the wildcard value type to ActionResult<Object>; the same map
        // object is stored, not a copy.
        this.locals = (PersistentMap<StateHolderAction<Object>, ActionResult<Object>>) (PersistentMap) persistentMap;
    }
}

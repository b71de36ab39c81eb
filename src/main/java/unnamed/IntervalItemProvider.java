/*
 * Serves keys, content types and rendered content for a lazy list whose items are grouped into
 * intervals. Each per-item call looks up the interval that covers a global index and passes the
 * offset inside that interval to the interval's callbacks. The constructor builds a key-to-index
 * map only for the nearest-items range. Rendering is wrapped in a restart group so it can be
 * skipped or re-run later.
 */
package unnamed;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class IntervalItemProvider<IntervalContent extends ItemDescriptor> implements LazyItemProvider {
    public final Function4<IntervalContent, Integer, StateHolder, Integer, Unit> itemContent;
    public final IndexedList<IntervalContent> intervals;
    public final Map<Object, Integer> keyToIndex;

    public IntervalItemProvider(Function4<? super IntervalContent, ? super Integer, ? super StateHolder, ? super Integer, Unit> itemContent, IndexedList<? extends IntervalContent> indexedList, IntRange intRange) {
        Map map;
        Intrinsics.checkNotNullParameter(indexedList, "intervals");
        Intrinsics.checkNotNullParameter(intRange, "nearestItemsRange");
        this.itemContent = (Function4<IntervalContent, Integer, StateHolder, Integer, Unit>) (Function4) itemContent;
        this.intervals = (IndexedList<IntervalContent>) (IndexedList) indexedList;
        // The range start must be non-negative, and the end is clipped to the last valid index.
        // For 10 items and range 5..20, keys are collected only for 5..9. An empty list, or a
        // start past the clipped end, collects no keys.
        int start = intRange.first;
        if (start < 0) {
            throw new IllegalStateException("Check failed.".toString());
        }
        int end = Math.min(intRange.last, indexedList.getSize() - 1);
        if (end < start) {
            map = SizeUnit.EMPTY;
        } else {
            HashMap<Object, Integer> hashMap = new HashMap<>();
            indexedList.forEachRange(start, end, new KeyToIndexCollector(start, end, hashMap));
            map = hashMap;
        }
        this.keyToIndex = map;
    }

    @Override
    public final Object getKey(int index) {
        IndexedList.Window2<IntervalContent> window2 = this.intervals.get(index);
        int startIndex = window2.startIndex;
        ItemDescriptor itemDescriptor = window2.item;
        Function1<Integer, Object> key = itemDescriptor.getKey();
        if (key != null) {
            Object obj = key.invoke(Integer.valueOf(index - startIndex));
            if (obj != null) {
                return obj;
            }
        }
        return new IndexKey(index);
    }

    @Override
    public final Object getContentType(int index) {
        IndexedList.Window2<IntervalContent> window2 = this.intervals.get(index);
        int startIndex = window2.startIndex;
        // The content type comes from the interval's type function at the local offset, with no
        // fallback as in getKey.
        return window2.item.getType().invoke(Integer.valueOf(index - startIndex));
    }

    @Override
    public final int getItemCount() {
        return this.intervals.getSize();
    }

    @Override
    public final void renderItem(int index, StateHolder stateHolder, int changedFlags) {
        StateHolder restartGroup = stateHolder.startRestartGroup(-1877726744);
        int dirty = changedFlags;
        // When the caller leaves these flag bits unset, they are recomputed from whether index and
        // this provider changed. Content is skipped only when the masked flags equal 18 and the
        // composer reports skipping.
        if ((changedFlags & 14) == 0) {
            dirty |= restartGroup.changed(index) ? 4 : 2;
        }
        if ((changedFlags & 112) == 0) {
            dirty |= restartGroup.changed(this) ? 32 : 16;
        }
        if ((dirty & 91) != 18 || !restartGroup.getSkipping()) {
            IndexedList.Window2<IntervalContent> window2 = this.intervals.get(index);
            int startIndex = window2.startIndex;
            this.itemContent.invoke(window2.item, Integer.valueOf(index - startIndex), restartGroup, 0);
        } else {
            restartGroup.skipToGroupEnd();
        }
        ContentHolder scope = restartGroup.endRestartGroup();
        if (scope != null) {
            // Re-runs this item with the same index and flags when the group restarts
            final class ItemContentLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    StateHolder nextHolder = (StateHolder) obj;
                    ((Number) obj2).intValue();
                    // Setting bit 1 makes the masked flags differ from 18, so the re-run always
                    // invokes the content instead of skipping it.
                    IntervalItemProvider.this.renderItem(index, nextHolder, changedFlags | 1);
                    return Unit.INSTANCE;
                }

                public ItemContentLambda() {
                    super(2);
                }
            }
            scope.setContent(new ItemContentLambda());
        }
    }

    @Override
    public final Map<Object, Integer> getKeyToIndexMap() {
        return this.keyToIndex;
    }
}

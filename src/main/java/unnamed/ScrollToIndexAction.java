/*
 * Checks a requested item index against the list's current item count and, when it is valid,
 * launches ScrollToIndexCoroutine in the given scope with the pager and that index.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollToIndexAction extends Lambda implements Function1 {

    public final LazyItemProvider listState;
    public final CoroutineScope scope;
    public final IntFloatSetter pager;

    public ScrollToIndexAction(LazyItemProvider lazyItemProvider, CoroutineScope coroutineScope2, IntFloatSetter intFloatSetter) {
        super(1);
        this.listState = lazyItemProvider;
        this.scope = coroutineScope2;
        this.pager = intFloatSetter;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        boolean inBounds;
        // The valid range is 0 to itemCount - 1; e.g. index 5 with 3 items throws with the message
        // Can't scroll to index 5, it is out of bounds [0, 3).
        if (intValue < 0 || intValue >= listState.getItemCount()) {
            inBounds = false;
        } else {
            inBounds = true;
        }
        LazyItemProvider lazyItemProvider = this.listState;
        if (!inBounds) {
            throw new IllegalArgumentException(new StringBuilder("Can't scroll to index ").append(intValue).append(", it is out of bounds [0, ").append(lazyItemProvider.getItemCount()).append(')').toString());
        }
        PagedUtils.launchWithDefaults(scope, null, 0, new ScrollToIndexCoroutine(this.pager, intValue, null), 3);
        // TRUE is returned as soon as the coroutine is launched, before the scroll finishes.
        return Boolean.TRUE;
    }
}

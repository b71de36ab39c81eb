/*
 * LazyItemProvider that forwards each call to whichever provider delegateState holds at call time,
 * so replacing the state value redirects later calls. renderItem wraps the forwarded call in
 * change-bit bookkeeping on the Composer. When group.x() returns a record, it registers a lambda
 * that repeats the call with the same index.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class LazyItemsDelegate implements LazyItemProvider {
    public final StateHolder<LazyItemProvider> delegateState;

    public LazyItemsDelegate(StateHolder<? extends LazyItemProvider> stateHolder) {
        this.delegateState = (StateHolder<LazyItemProvider>) stateHolder;
    }

    @Override // unnamed.LazyItemProvider
    public void renderItem(int index, Composer composer, int changed) {
        int dirty;
        int changedBits;
        Composer group = composer.q(1633511187);
        // Bits 14 describe index and bits 112 describe this; each pair is filled in only when the
        // caller left it zero.
        if ((changed & 14) == 0) {
            if (group.i(index)) {
                changedBits = 4;
                dirty = changedBits | changed;
            } else {
                 changedBits = 2;
                dirty = changedBits | changed;
            }
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= group.O(this) ? 32 : 16;
        }
        // Example: changed 0 with both checks false gives dirty 2 | 16 = 18, and 18 & 91 = 18, so
        // group.A() runs instead of the delegate when group.t() is true. If group.i(index) is true
        // instead, dirty is 20 and 20 & 91 = 16, so the delegate renders.
        if ((dirty & 91) == 18 && group.t()) {
            group.A();
        } else {
            LazyItemProvider value = this.delegateState.getValue();
            int childChanged = dirty & 14;
            value.renderItem(index, group, childChanged);
        }
        ScopeUpdateRecord x = group.x();
        if (x != null) {
            final class RenderItemLambda extends Lambda implements Function2 {

                public RenderItemLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerValue, Object changedValue) {
                    Composer composer = (Composer)composerValue;
                    ((Number)changedValue).intValue();
                    // The lambda ignores its own changed argument and reuses the captured index
                    // with changed | 1.
                    LazyItemsDelegate.this.renderItem(index, composer, changed | 1);
                    return Unit.INSTANCE;
                }
            }

            x.setContent(new RenderItemLambda());
        }
    }

    @Override
    public Object getKey(int i) {
        return delegateState.getValue().getKey(i);
    }

    @Override // unnamed.LazyItemProvider
    public Object getContentType(int i) {
        return delegateState.getValue().getContentType(i);
    }

    @Override
    public Map<Object, Integer> getKeyToIndexMap() {
        return delegateState.getValue().getKeyToIndexMap();
    }

    @Override // unnamed.LazyItemProvider
    public int getItemCount() {
        return delegateState.getValue().getItemCount();
    }
}

/*
 * Grid item provider that reads interval content and header indexes straight from the current
 * value of the shared state holder. It forwards keys, content types, the key-to-index map, the
 * item count and rendering to a LazyItemsDelegate built over the same holder. Both paths read the
 * holder at call time, so a new state value is seen without rebuilding this object.
 */
package unnamed;
import androidx.compose.foundation.lazy.grid.LazyGridItemProvider;
import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Map;

public final class LazyGridItemProviderImpl implements LazyGridItemProvider, LazyItemProvider {
    public final LazyItemsDelegate delegate;
    public final StateHolder<GridItemsState> stateRef;

    public LazyGridItemProviderImpl(StateHolder<GridItemsState> stateHolder) {
        this.stateRef = stateHolder;
        this.delegate = new LazyItemsDelegate(stateHolder);
    }

    @Override
    public final DefaultAnimationSpecs getIntervalContent() {
        return this.stateRef.getValue().intervalContent;
    }

    @Override
    public final List<Integer> getHeaderIndexes() {
        return this.stateRef.getValue().headerIndexes;
    }

    @Override
    public final Object getKey(int i) {
        return this.delegate.getKey(i);
    }

    @Override
    public final Object getContentType(int i) {
        return this.delegate.getContentType(i);
    }

    @Override
    public final void renderItem(int i, Composer composer, int i2) {
        // Rendering is wrapped in a start/end group pair that must stay balanced. Masking i2 with
        // 14 passes only bits 1 to 3 of the incoming flags word to the delegate.
        composer.startGroup(1610124706);
        this.delegate.renderItem(i, composer, i2 & 14);
        composer.endGroup();
    }

    @Override
    public final Map<Object, Integer> getKeyToIndexMap() {
        return this.delegate.getKeyToIndexMap();
    }

    @Override
    public final int getItemCount() {
        return this.delegate.getItemCount();
    }
}

/*
 * Source of lazy-list items: item count, key and content type per index, a key-to-index map, and
 * rendering per index.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import java.util.Map;

public interface LazyItemProvider {
    Object getKey(int index);

    Object getContentType(int index);

    void renderItem(int index, Composer composer, int changed);

    Map<Object, Integer> getKeyToIndexMap();

    int getItemCount();
}

/*
 * Coroutine context element that exposes a state object and is found in a context through the
 * singleton Key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface PresentationCallback extends CoroutineContext.Element {
    Object getState();

    final class Key implements CoroutineContext.Key<PresentationCallback> {
        public static final Key INSTANCE = new Key();
    }
}

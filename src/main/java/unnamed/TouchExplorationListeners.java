/*
 * Static helpers that register or unregister a TouchStateListener with an AccessibilityManager by
 * wrapping it in a TouchStateListenerAdapter, and return the manager's boolean result.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListeners {
  public static boolean addListener(AccessibilityManager manager, TouchStateListener listener) {
    return manager.addTouchExplorationStateChangeListener(new TouchStateListenerAdapter(listener));
  }

  public static boolean removeListener(AccessibilityManager manager, TouchStateListener listener) {
    // A new adapter is built for removal, so the registered one is found only if adapter equality
    // depends on the wrapped listener.
    return manager.removeTouchExplorationStateChangeListener(new TouchStateListenerAdapter(listener));
  }
}

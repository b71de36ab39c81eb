/*
 * Produces Editables that use WatcherSpannableBuilder when the platform's hidden DynamicLayout
 * change-watcher class can be loaded, and the standard builder otherwise.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.Editable;

public final class DynamicEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile DynamicEditableFactory instance = null;
    public static Class<?> changeWatcherClass;

    @SuppressLint("PrivateApi")
    public DynamicEditableFactory() {
        try {
            // Loaded without class initialization. If the lookup fails, the static field keeps its
            // previous value, and each constructor call writes that shared static again.
            changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, DynamicEditableFactory.class.getClassLoader());
        } catch (Throwable t) {
            // Ignore Error
        }
    }


    @Override
    public final Editable newEditable(CharSequence charSequence) {
        Class<?> watcherClass = changeWatcherClass;
        // Null means the lookup never succeeded, so the default factory behaviour is used.
        if (watcherClass != null) {
            return new WatcherSpannableBuilder(watcherClass, charSequence);
        } else {
            return super.newEditable(charSequence);
        }
    }
}

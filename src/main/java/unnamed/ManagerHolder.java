/*
 * Lazily builds a single shared ContextHolder. The null check and the creation both run under the
 * holder's lock, so concurrent first calls create only one. Later calls ignore their context
 * argument.
 */
package unnamed;

import android.content.Context;

public final class ManagerHolder {
    public static ManagerHolder instance = new ManagerHolder();
    public ContextHolder manager = null;

    public static ContextHolder getManager(Context context) {
        ManagerHolder managerHolder = instance;
        ContextHolder manager;
        synchronized (managerHolder) {
            if (managerHolder.manager == null) {
                // Stores the application context when it is non-null, otherwise the context passed
                // in.
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                managerHolder.manager = new ContextHolder(context);
            }
            manager = managerHolder.manager;
        }
        return manager;
    }
}

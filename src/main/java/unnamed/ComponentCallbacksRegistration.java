/*
 * A Disposable handle for a ComponentCallbacksListener. dispose unregisters it through the
 * application context, so it matches a registration made on the application context.
 */
package unnamed;

import android.content.Context;

public final class ComponentCallbacksRegistration implements Disposable {
    public final Context context;
    public final ComponentCallbacksListener callbacks;

    public ComponentCallbacksRegistration(Context context, ComponentCallbacksListener componentCallbacksListener) {
        this.context = context;
        this.callbacks = componentCallbacksListener;
    }

    @Override
    public final void dispose() {
        this.context.getApplicationContext().unregisterComponentCallbacks(this.callbacks);
    }
}

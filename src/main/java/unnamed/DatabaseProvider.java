/*
 * Provider that returns the one process-wide SharedDatabase, building it from this provider's
 * context on the first request.
 */
package unnamed;

import javax.inject.Provider;
import android.content.Context;

public final class DatabaseProvider implements Provider {
    public final Context context;

    public DatabaseProvider(Context context) {
        this.context = context;
    }

    @Override 
    public final Object get() {
        Context appContext = this.context;
        ArrayImmutableList arrayImmutableList = SharedDatabase.entries;
        SharedDatabase instance;
        // Locking on SharedDatabase.class makes the check and the creation atomic, so concurrent
        // first calls build one instance; later calls ignore their context.
        synchronized (SharedDatabase.class) {
            if (SharedDatabase.instance == null) {
                SharedDatabase.Builder builder = new SharedDatabase.Builder(appContext);
                SharedDatabase.instance = new SharedDatabase(builder.first, builder.second, builder.third, builder.fourth, builder.fifth, null);
            }
            instance = SharedDatabase.instance;
        }
        return instance;
    }
}

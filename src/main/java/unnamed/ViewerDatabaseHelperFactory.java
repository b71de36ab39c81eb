/*
 * A shared zero-argument Kotlin function that builds a ViewerDatabaseHelper on the application
 * context.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewerDatabaseHelperFactory extends Lambda<ViewerDatabaseHelper> implements Function0<ViewerDatabaseHelper> {
    public static final ViewerDatabaseHelperFactory INSTANCE = new ViewerDatabaseHelperFactory();

    public ViewerDatabaseHelperFactory() {
        // The arity passed to Lambda is 0, matching Function0.
        super(0);
    }

    @Override
    public final ViewerDatabaseHelper invoke() {
        // Each call creates a new helper; nothing is cached here.
        return new ViewerDatabaseHelper(AppGlobals.getAppContext());
    }
}

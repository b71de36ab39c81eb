/*
 * Supplies the frame clock to use: MainLooperFrameClock when the process has a main Looper,
 * otherwise FallbackFrameClock; both are shared singletons.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import android.os.Looper;

public final class MainDispatcherFactory extends Lambda implements CompletionCallback {
    public static final MainDispatcherFactory INSTANCE = new MainDispatcherFactory();

    public MainDispatcherFactory() {
        super(0);
    }

    @Override
    public final Object onComplete() {
        if (Looper.getMainLooper() != null) {
            return MainLooperFrameClock.INSTANCE;
        }
        return FallbackFrameClock.INSTANCE;
    }
}

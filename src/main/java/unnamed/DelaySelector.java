/*
 * Picks the process-wide Delayer once, at class initialisation.
 */
package unnamed;
import kotlinx.coroutines.Dispatchers;

public final class DelaySelector {
    public static final Delayer delay;

    static {
        Delayer delayer;
        // When the system property `kotlinx.coroutines.main.delay` is true, the main dispatcher is
        // warmed up and used if it implements Delayer. DefaultDelay.instance is used in every
        // other case.
        if (SystemProps.systemProp("kotlinx.coroutines.main.delay", false)) {
            CoroutineContext2 coroutineContext2 = Dispatchers.main;
            CoroutineDispatcher2 coroutineDispatcher2 = DispatchersIO.main;
            coroutineDispatcher2.warmUp();
            if (coroutineDispatcher2 instanceof Delayer) {
                delayer = (Delayer) coroutineDispatcher2;
            } else {
                delayer = null;
            }
            if (delayer == null) {
                delayer = DefaultDelay.instance;
            }
        } else {
            delayer = DefaultDelay.instance;
        }
        delay = delayer;
    }
}

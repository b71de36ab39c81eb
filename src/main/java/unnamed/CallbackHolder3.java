/*
 * Groups six optional event callbacks (end, pause, resume, skip, start, stop). Each one is final
 * and null, so every instance, the shared EMPTY one included, carries no callbacks.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CallbackHolder3 {

    public final Function1<Object, Unit> onEnd = null;

    public final Function1<Object, Unit> onPause = null;

    public final Function1<Object, Unit> onResume = null;

    public final Function1<Object, Unit> onSkip = null;

    public final Function1<Object, Unit> onStart = null;

    public final Function1<Object, Unit> onStop = null;

    public static final CallbackHolder3 EMPTY = new CallbackHolder3();
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}

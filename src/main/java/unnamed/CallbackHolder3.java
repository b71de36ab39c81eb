package unnamed;

/**
 * Every callback is always null. EMPTY is the shared instance with none set.
 */
public final class CallbackHolder3 {

    public final Function1<Object, UnitValue> onEnd = null;

    public final Function1<Object, UnitValue> onPause = null;

    public final Function1<Object, UnitValue> onResume = null;

    public final Function1<Object, UnitValue> onSkip = null;

    public final Function1<Object, UnitValue> onStart = null;

    public final Function1<Object, UnitValue> onStop = null;

    public static final CallbackHolder3 EMPTY = new CallbackHolder3();
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}

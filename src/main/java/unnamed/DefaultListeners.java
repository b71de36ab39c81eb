package unnamed;
import kotlin.jvm.functions.Function0;


/**
 * The listeners a video feed container starts with: a single tap that nothing handles.
 */
public final class DefaultListeners {
    public static final Function0<Boolean> SINGLE_TAP = () -> Boolean.FALSE;
}

/*
 * Function reference to MirrorableSurface.onStateChanged. invoke unboxes the Boolean argument,
 * casts p to MirrorableSurface and calls onToggled on its toggleListener, doing nothing when that
 * listener is null.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MirrorableSurfaceStateChanged extends s22 implements Function1 {
    public MirrorableSurfaceStateChanged (final Object mirrorableSurface) {
        super(1, mirrorableSurface, MirrorableSurface.class, "onStateChanged", "onStateChanged(Z)V", 0);
    }

    @Override
    public final Object invoke (final Object o) {
        final boolean b = (Boolean) o;
        final ToggleListener toggleListener = ((MirrorableSurface) p).toggleListener;
        if (toggleListener != null) toggleListener.onToggled(b);
        return Unit.INSTANCE;
    }
}

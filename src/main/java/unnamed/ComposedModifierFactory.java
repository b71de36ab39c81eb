/*
 * Builds a composed modifier for the receiver. It reads a density value from the composer, wraps
 * it in an fw1 and adds it to ol3.a.o, then passes the result, wh2$a.p and an ew1 built from the
 * color source and enabled flag to gm0.a.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComposedModifierFactory extends Lambda implements g22 {
    public final boolean $enabled;
    public final fo3 $colorSource;

    public ComposedModifierFactory(boolean enabled, fo3 eventHandler) {
        super(3);
        this.$enabled = enabled;
        this.$colorSource = eventHandler;
    }

    @Override
    public final Object J(Object receiver, Object composerArg, Object changed) {
        ol3 composed;
        ol3 composed2 = (ol3) receiver;
        hm0 composer = (hm0) composerArg;
        // Receives the changed count, receiver, composer and key -618949501 on entry; the matching
        // composer.K() runs only after the modifier is built, just before returning.
        oh1.a((Number) changed, composed2, "$this$composed", composer, -618949501);
        oh2 density = (oh2) composer.z(kn0.j_2);
        composed = dv1.a(ol3.a.o, new fw1(density));
        ew1 modifierFactory = new ew1(this.$colorSource, this.$enabled);
        Intrinsics.checkNotNullParameter(composed, "<this>");
        composed2 = gm0.a(composed, wh2$a.p, modifierFactory);
        composer.K();
        return composed2;
    }
}

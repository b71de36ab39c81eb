/*
 * Three-argument Compose factory that builds an lw1 modifier around the content function and
 * remembers it in the composition, so the modifier is rebuilt only when that function changes.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ComposedModifier extends Lambda implements g22 {
    public final Function1<wt2, Unit> content;

    @Override
    public final Object J(Object obj, Object obj2, Object obj3) {
        ol3 granularly = (ol3) obj;
        hm0 composer = (hm0) obj2;
        oh1.a(((Number) obj3), granularly, "$this$composed", composer, 1176407768);
        Function1<wt2, Unit> function1 = this.content;
        composer.e(1157296644);
        boolean changed = composer.O(function1);
        Object remembered = composer.f();
        // Builds a new lw1 when the function differs from the remembered key, or when the
        // remembered slot equals hm0.a.b. Otherwise the stored lw1 is reused across
        // recompositions.
        if (changed || remembered == hm0.a.b) {
            remembered = new lw1(function1);
            composer.G(remembered);
        }
        composer.K();
        lw1 contentModifier = (lw1) remembered;
        composer.K();
        return contentModifier;
    }

    public ComposedModifier(Function1<? super wt2, Unit> function1) {
        super(3);
        this.content = (Function1<wt2, Unit>) function1;
    }
}

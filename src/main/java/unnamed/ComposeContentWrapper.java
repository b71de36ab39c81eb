/*
 * Wrapper lambda that takes a composer and change flags, and either skips or calls jn0.a with the
 * wrapped content, a one-element jl4 array built from the composer, and flags derived from
 * $changed.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeContentWrapper extends Lambda implements Function2 {

    public final int $changed;

    public final Function2<hm0, Integer, Unit> content;


    public ComposeContentWrapper (final Function2<? super hm0, ? super Integer, Unit> content, final int $changed) {
        super(2);
        this.content = (Function2<hm0, Integer, Unit>) content;
        this.$changed = $changed;
    }


    @Override
    public final Object invoke (final Object composerArg, Object flags) {
        final hm0 composer = (hm0) composerArg;

        final int intValue = ((Number) flags).intValue();
        // Skip when nothing changed and the composer allows skipping.
        if ((intValue & 11) == 2 && composer.t()) composer.A();
        else {
            final jl4[] array    = new jl4[1];
            final jl4   provided = tq0.a_4.b(sq0.c(composer));
            array[0] = provided;
            // The flags are 8 | (($changed << 3) & 112). For $changed 5 that is 8 | (40 & 112) = 8
            // | 32 = 40.
            jn0.a(array, content, composer, 8 | $changed << 3 & 112);
        }
        return Unit.INSTANCE;
    }
}

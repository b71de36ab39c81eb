/*
 * Wraps composable content. Unless the change bits and composer.t() allow a skip through
 * composer.A(), it calls y96.a with the content and shifted flags.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ThemedContent extends Lambda implements Function2 {
    public final Function2<hm0, Integer, Unit> $content;
    public final int $flags;

    public ThemedContent(Function2<? super hm0, ? super Integer, Unit> content, int flags) {
        super(2);
        this.$content = (Function2<hm0, Integer, Unit>) content;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        hm0 composer = (hm0) composerArg;
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.t()) {
            // (flags >> 3) & 112 moves bits 7 to 9 of $flags down to bits 4 to 6; for example,
            // $flags 128 gives 16.
            y96.a(((uj6) composer.z(vj6.a_4)).g, this.$content, composer, (this.$flags >> 3) & 112);
        } else {
            composer.A();
        }
        return Unit.INSTANCE;
    }
}

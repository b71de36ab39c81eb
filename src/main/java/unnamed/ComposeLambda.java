/*
 * Holds the arguments and change masks captured for one composable call. When invoked with a
 * composer and a changed mask, it either calls composer.A() or passes the arguments to a on m76.a
 * with a recomputed flag mask.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final boolean $argument;
    public final boolean $argument0;
    public final bj5 $argument1;
    public final fo3 $argument2;
    public final g76 $argument3;

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        hm0 composer = (hm0) obj;
        // If the mask bits selected by 11 equal 2 and composer.t() returns true, composer.A() runs
        // in place of the call.
        if ((((Number) changedObj).intValue() & 11) == 2 && composer.t()) {
            composer.A();
        } else {
            tz3 composableLambda = tm0.a;
            m76 defaults = m76.a;
            boolean z = this.$argument;
            boolean z2 = this.$argument0;
            fo3 eventHandler = this.$argument2;
            g76 uiStateFactory = this.$argument3;
            bj5 itemFetcher = this.$argument1;
            // Remaps the captured change flags onto the callee's parameter slots.
            int flags = 12582912 | this.$$changed >> 9 & 14;
            int changed = this.$$changed1;
            // Example: a $$changed of 0xC00 gives 12582912 | 6. A $$changed1 of 6 adds 6 << 3 &
            // 112 = 48, so the mask passed is 12582966.
            defaults.a(z, z2, eventHandler, uiStateFactory, itemFetcher, 0.0f, 0.0f, composer,
                    flags | changed << 3 & 112 | changed >> 12 & 896 | changed >> 15 & 7168 | changed >> 9 & 57344, 96);
        }
        return Unit.INSTANCE;
    }

    public ComposeLambda(boolean argument, boolean argument0, fo3 argument2, g76 argument3, bj5 argument1,
            int changed, int changed1) {
        super(2);
        this.$argument = argument;
        this.$argument0 = argument0;
        this.$argument2 = argument2;
        this.$argument3 = argument3;
        this.$argument1 = argument1;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }
}
